/*
 * Lists the three remote image variants of a highlight, each with its file suffix, and builds
 * their URLs. applyImage shows a bundled mipmap for fact, coupon, stamp and finish highlights, and
 * loads a remote URL only for must-see and excursion ones.
 */
package app.highlight.media;

import com.VelriBex.R;

import app.highlight.model.Highlight;

import com.facebook.drawee.view.SimpleDraweeView;

public enum ImageKind {
    COUPON("image_coupon"),
    DETAIL("image_detail"),
    OPTIONAL_DETAIL("image_detail_optional");

    public final String resourcePrefix;

    private ImageKind(String resourcePrefix) {
        this.resourcePrefix = resourcePrefix;
    }

    /**
     * The id, an underscore and the suffix: id "H1" with OPTIONAL_DETAIL gives
     * "H1_image_detail_optional".
     */
    public final String fileName(Highlight highlight) {
        return highlight.getId() + "_" + resourcePrefix;
    }

    public final String buildUrl(Highlight highlight) {
        // ImageResources.iosDensity must be set before any URL is built. Example: key "H1" gives
        // ".../H1_image_detail.jpg". The system property com.VelriBex.IMAGE_BASE_URL points the
        // app at another image server.
        return System.getProperty("com.VelriBex.IMAGE_BASE_URL", "https://cdn.example/v1/images/") + ImageResources.iosDensity + '/' + fileName(highlight) + ".jpg";
    }

    public final void applyImage(SimpleDraweeView view, Highlight highlight) {
        int imageRes;
        switch (highlight.highlightType()) {
            case FACT: {
                view.setActualImageResource(R.mipmap.img_fact);
                break;
            }
            case COUPON: {
                view.setActualImageResource(R.mipmap.img_coupon);
                break;
            }
            case STAMP: {
                // For a non-coupon type isExpired only checks for a redeem date, so a stamped
                // highlight shows the collected background and an unstamped one shows the empty
                // one.
                imageRes = highlight.isExpired() ? R.mipmap.bg_stamp_collected : R.mipmap.bg_stamp_empty;

                view.setActualImageResource(imageRes);
                break;
            }
            case FINISH: {
                view.setActualImageResource(R.mipmap.img_destination);
                break;
            }
            // Only these two types load from the network, and the kind of the URL is the constant
            // this method is called on.
            case MUST_SEE:
            case EXCURSION: {
                view.setImageURI(this.buildUrl(highlight));
                break;
            }
        }
    }
}
