/*
 * Realm model of one highlight, stored as raw strings, numbers and flags and read through typed
 * accessors. Type and transport are kept as enum names and converted on each call. Title and
 * subtitle are string resources looked up by a key built from the id, with a "TBT: " placeholder
 * when the resource is missing. The redeem date and the coupon duration decide expiry and the
 * remaining time.
 */
package app.highlight.model;

import android.content.Context;

import app.highlight.media.ContentKey;
import app.util.text.StringUtils;

import kotlin.text.CharsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for one highlight. The getters below expose its stored fields.
 */
public class Highlight extends RealmObject {

    /**
     * The id is the Realm primary key, so two stored highlights cannot share an id.
     */
    @PrimaryKey
    public String id;
    public String rawType;
    public String transportName;
    /**
     * Null until stampNow or setDate runs; a coupon's remaining time is counted from this moment.
     */
    public Date redeemDate;
    /**
     * Backs isVisited and setVisited; the visited transactions in the media package set it to
     * true.
     */
    public boolean enteredLocationCircle;
    public String rawBadgeType;
    public Double latitude;
    public Double longitude;
    public Long radius;
    /**
     * Duration in minutes as text, which may have surrounding whitespace; null means 30 minutes.
     */
    public String couponDuration;
    public String validationCode;
    public boolean hasSubtitle;
    public boolean hasFurtherInformation;
    /**
     * Decides whether HighlightImageUrls adds the OPTIONAL_DETAIL URL.
     */
    public boolean hasOptionalImage;
    public boolean hasOptionalDetailImage;
    public boolean canRedeemAnywhere;


    /**
     * Empty defaults keep id, type and transport non-null, but highlightType and transportType
     * still throw on these empty values until real ones are set.
     */
    public Highlight() {
        setId("");
        setRawType("");
        setTransportName("");
    }

    /**
     * Enum valueOf throws IllegalArgumentException unless rawType matches a constant name
     * exactly, so set the type first.
     */
    public HighlightType highlightType() { return HighlightType.valueOf(getRawType()); }

    /**
     * Same rule as highlightType: the transport name must exactly match a TransportType constant.
     */
    public TransportType transportType() { return TransportType.valueOf(getTransportName()); }

    public String localizedTitle(Context context) {
        String highlightKey = getId();
        String identifier = StringUtils.resolveKey(context, "context", highlightKey, "identifier",
                ContentKey.HIGHLIGHT_TITLE, "type", highlightKey);
        int stringResId = context.getResources().getIdentifier(identifier, "string", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so a missing string resource falls back to
        // "TBT: " plus the resolved identifier.
        if (stringResId > 0) {
            return StringUtils.getStringFromContext(context, stringResId, "context.resources.getString(stringKey)");
        }
        return StringUtils.concat2("TBT: ", identifier);
    }

    public String localizedSubtitle(Context context) {
        // Returns null whenever hasSubtitle() is false. Otherwise the subtitle key is resolved the same way
        // as in localizedTitle.
        if (!hasSubtitle()) {
            return null;
        }
        String highlightKey = getId();
        String subtitleKey = StringUtils.resolveKey(context, "context", highlightKey, "identifier",
                ContentKey.HIGHLIGHT_SUBTITLE, "type", highlightKey);

        int stringResId = context.getResources().getIdentifier(subtitleKey, "string", context.getPackageName());
        if (stringResId > 0) {
            return StringUtils.getStringFromContext(context, stringResId, "context.resources.getString(stringKey)");
        }
        return StringUtils.concat2("TBT: ", subtitleKey);
    }

    public boolean hasBadgeType() {
        return getRawBadgeType() != null;
    }

    public boolean isExpired() {
        // A never-redeemed coupon has remainingMillis 0 and so is not expired; any other type
        // counts as expired once it has a date.
        if (highlightType() == HighlightType.COUPON) {
            return remainingMillis() < 0;
        } else {
            return getDate() != null;
        }
    }

    /**
     * Returns the duration minus the time since the redeem date, negative once it has run out.
     * Duration " 15 " redeemed 10 minutes ago gives 900000 - 600000 = 300000.
     */
    public long remainingMillis() {
        Date nativeStamp = getDate();
        if (nativeStamp != null) {
            long currentTime = new Date().getTime();
            long stampTime = nativeStamp.getTime();
            long diff = currentTime - stampTime;

            String durationString = getCouponDuration();
            int minutesInt;
            if (durationString != null) {
                // trim leading and trailing whitespace before parsing
                int start = 0;
                int end = durationString.length() - 1;
                boolean startFound = false;
                // The loop moves start past leading whitespace, then moves end back past trailing
                // whitespace. An empty or all-whitespace duration leaves an empty range, and
                // parseInt then throws NumberFormatException, as it does for any text that is not
                // a number.
                while (start <= end) {
                    boolean whitespace = CharsKt.isWhitespace(durationString.charAt(!startFound ? start : end));
                    if (!startFound) {
                        if (!whitespace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!whitespace) {
                            break;
                        }
                        end--;
                    }
                }
                minutesInt = Integer.parseInt(durationString.subSequence(start, end + 1).toString());
            } else {
                // default duration in minutes
                minutesInt = 30;
            }
            // Minutes to milliseconds: the default 30 gives 1800000.
            long durationTime = minutesInt * 60 * 1000;
            return durationTime - diff;
        }
        // Without a redeem date there is nothing to count down, so 0 is returned.
        return 0;
    }

    public String getId() { return id; }

    public void setId(String id) {
        this.id = id;
    }

    public boolean hasSubtitle() { return hasSubtitle; }

    public boolean hasOptionalImage() { return hasOptionalImage; }

    public boolean hasOptionalDetailImage() { return hasOptionalDetailImage; }

    public boolean canRedeemAnywhere() { return canRedeemAnywhere; }

    public boolean isVisited() { return enteredLocationCircle; }

    public void setVisited(boolean visited) { this.enteredLocationCircle = visited; }

    public Double getLatitude() { return latitude; }

    public String getTransportName() { return transportName; }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public boolean hasFurtherInformation() { return hasFurtherInformation; }

    public Double getLongitude() { return longitude; }

    public String getRawBadgeType() { return rawBadgeType; }

    public String getRawType() { return rawType; }

    public void setRawType(String rawType) {
        this.rawType = rawType;
    }

    public String getCouponDuration() { return couponDuration; }

    public Date getDate() { return redeemDate; }

    public void setDate(Date date) { this.redeemDate = date; }

    public Long getRadius() { return radius; }

    public String getValidationCode() { return validationCode; }

    /**
     * Stores the current time as the redeem date, which starts a coupon's countdown and makes
     * other types count as expired.
     */
    public void stampNow() { setDate(new Date()); }
}
