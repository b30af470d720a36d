/*
 * Maps stamp and badge ids to bundled mipmap resources by putting a lowercased id into a name
 * pattern and looking the name up at runtime. The static iosDensity string is the density path
 * part that ImageKind puts into remote URLs.
 */
package app.highlight.media;

import com.VelriBex.R;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.Locale;

public final class ImageResources {

    public static String iosDensity;

    private ImageResources() {
    }

    public static final ImageResources instance;

    /**
     * Lowercases with German locale rules and fills the %s slot: pattern "img_stamp_%s" with id
     * "AB" gives "img_stamp_ab".
     */
    public final String formatFileName(String filePattern, String stampId) {
        Object[] args = new Object[]{stampId.toLowerCase(Locale.GERMAN)};
        return String.format(filePattern, args);
    }

    public final int getResourceId(String stampId, Context context, String fileNamePattern) {
        String fileName = this.formatFileName(fileNamePattern, stampId);
        // getIdentifier returns 0 when no mipmap of that name exists in the app package.
        int stampResId = context.getResources().getIdentifier(fileName, "mipmap", context.getPackageName());
        return stampResId;
    }

    public final int getStampResourceId(Context context, String stampId) {
        return getResourceId(stampId, context, "img_stamp_%s");
    }

    public final void bindBadge(ImageView imageView, Context context, String badgeId, boolean isTapped) {
        // "MASTER_B" uses a fixed resource; other badges use the full image when tapped and the
        // "_small" variant when not.
        int imageResource = "MASTER_B".equals(badgeId) ? R.mipmap.img_badge_master_b
                : this.getResourceId(badgeId, context, isTapped ? "img_badge_%s" : "img_badge_%s_small");

        imageView.setImageResource(imageResource);
        String resourceEntryName = context.getResources().getResourceEntryName(imageResource);
        Uri uri = Uri.parse(resourceEntryName);

        String lastSegment = uri.getLastPathSegment();
        // The tag is the entry name without "_small", so the small and full variants of one badge
        // carry the same tag.
        String stickerTag = lastSegment != null ? lastSegment.replace("_small", "") : null;
        imageView.setTag(stickerTag);
    }

    static {
        instance = new ImageResources();
    }
}
