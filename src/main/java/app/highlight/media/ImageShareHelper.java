/*
 * Shares an image stored as a raw resource. The resource is copied to filesDir/shares/<name>.jpg,
 * exposed through a FileProvider, and offered in a system chooser together with a share message.
 */
package app.highlight.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.VelriBex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageShareHelper {
    public static final void shareRawImage(Context context, String imageName) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageName, "imageName");
            // getIdentifier returns 0 when no raw resource has this name, and openRawResource(0)
            // below then throws Resources.NotFoundException.
            int identifier = context.getResources().getIdentifier(imageName, "raw", context.getPackageName());
            File filesDir = context.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
            File sharesDir = new File(filesDir.getAbsolutePath() + "/shares");
            // The result of mkdirs is ignored. An existing directory is fine, and a directory that
            // could not be created makes the FileOutputStream below fail.
            sharesDir.mkdirs();
            // A file left by an earlier share of the same image is truncated and rewritten.
            File shareImage = new File(sharesDir, imageName + ".jpg");
            // Copy the raw resource into a file that the FileProvider can expose.
            FileOutputStream outputStream = new FileOutputStream(shareImage);
            try {
                InputStream inputStream = context.getResources().openRawResource(identifier);
                // Both streams go through CloseableKt.closeFinally on success and on failure, input before output, and
                // the first error is rethrown.
                try {
                    // Copies the bytes in chunks of 8192 bytes.
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable error) {
                    CloseableKt.closeFinally(inputStream, error);
                    throw error;
                }
                CloseableKt.closeFinally(inputStream, null);
            } catch (Throwable error) {
                CloseableKt.closeFinally(outputStream, error);
                throw error;
            }
            CloseableKt.closeFinally(outputStream, null);
            // The authority is the package name plus ".provider", and must match a FileProvider
            // declared under that name. Otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", shareImage);
            Intrinsics.checkNotNullExpressionValue(uri, "FileProvider.getUriForFi… \".provider\", shareImage)");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.share_message));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            // The read grant lets the chosen receiving app open the content URI without having
            // access to the app's private files.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_picture)));
        } catch (Throwable error) {
            // Any failure, checked or not, propagates unchanged and unwrapped to the caller.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so a checked exception escapes even though
        // the method does not declare it.
        throw (T) thrown;
    }
}
