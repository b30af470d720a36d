/*
 * Supplies a Bitmap for a given image asset on request.
 */
package app.animation.lottie;

import android.graphics.Bitmap;

public interface BitmapProvider {

  Bitmap fetchBitmap(ImageAsset asset);
}
