package app.highlight.model;

import android.content.Context;

import app.highlight.media.ContentKey;
import app.util.text.StringUtils;

import d.i.a.b.f.e.e0;

import io.realm.RealmObject;

import java.util.Date;

import app.trip.p0;

/**
 * Realm model for one highlight. The interface getters below expose its fields, and several of
 * them return fixed constants instead of stored data.
 */
public class Highlight extends RealmObject implements p0 {

    public String key;
    public String typeName;
    public String transportName;
    public Date date;
    public boolean visited;


    /**
     * Realm requires this public no-arg constructor. The string fields start non-null, so their
     * getters never return null for a new object.
     */
    public Highlight() {
        setKey("");
        setTypeName("");
        setTransportName("");
    }

    /**
     * Enum valueOf throws IllegalArgumentException unless typeName matches a constant name
     * exactly, so set the type first.
     */
    public HighlightType highlightType() { return HighlightType.valueOf(s()); }

    /**
     * Same rule: transportName must equal a TransportType constant name.
     */
    public TransportType transportType() { return TransportType.valueOf(c()); }

    public String localizedTitle(Context context) {
        String highlightKey = a();
        String identifier = StringUtils.resolveKey(context, "context", highlightKey, "identifier",
                ContentKey.HIGHLIGHT_TITLE, "type", highlightKey);
        // getIdentifier returns 0 when no string resource has that name, which leads to the
        // fallback below.
        int stringResId = context.getResources().getIdentifier(identifier, "string", context.getPackageName());
        if (stringResId > 0) {
            return StringUtils.getStringFromContext(context, stringResId, "context.resources.getString(stringKey)");
        }
        // A missing translation shows "TBT: " plus the resource name instead of failing.
        return StringUtils.concat("TBT: ", identifier);
    }

    public String localizedSubtitle(Context context) {
        // Returns null whenever j() is false. Otherwise the subtitle key is resolved the same way
        // as in localizedTitle.
        if (!j()) {
            return null;
        }
        String highlightKey = a();
        String subtitleKey = StringUtils.resolveKey(context, "context", highlightKey, "identifier",
                ContentKey.HIGHLIGHT_SUBTITLE, "type", highlightKey);

        int stringResId = context.getResources().getIdentifier(subtitleKey, "string", context.getPackageName());
        if (stringResId > 0) {
            return StringUtils.getStringFromContext(context, stringResId, "context.resources.getString(stringKey)");
        }
        return StringUtils.concat("TBT: ", subtitleKey);
    }

    public boolean hasExtraInfo() {
        return i() != null;
    }

    /**
     * A coupon expires once its countdown drops below zero. Any other type counts as expired as
     * soon as it has a date. An undated coupon gets 0 remaining, so it is not expired.
     */
    public boolean isExpired() {
        if (highlightType() == HighlightType.COUPON) {
            return remainingMillis() < 0;
        } else {
            return v() != null;
        }
    }

    /**
     * Milliseconds left in the window that starts at date, or 0 when no date is set. Example: the
     * 30-minute default is 1,800,000 ms, so a date 10 minutes old leaves 1,200,000 and one 40
     * minutes old gives -600,000.
     */
    public long remainingMillis() {
        Date nativeStamp = v();
        if (nativeStamp != null) {
            long currentTime = new Date().getTime();
            long stampTime = nativeStamp.getTime();
            // Time elapsed since the stamp. It is positive when the date is in the past.
            long diff = currentTime - stampTime;

            String durationString = u();
            int minutesInt;
            if (durationString != null) {
                // trim leading and trailing whitespace before parsing
                int start = 0;
                int end = durationString.length() - 1;
                boolean startFound = false;
                while (start <= end) {
                    boolean whitespace = e0.L(durationString.charAt(!startFound ? start : end));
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
            long durationTime = minutesInt * 60 * 1000;
            return durationTime - diff;
        }
        return 0;
    }

    @Override
    public String a() { return key; }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean j() { return false; }

    @Override
    public boolean k() { return false; }

    @Override
    public boolean l() { return visited; }

    public void setVisited(boolean visited) { this.visited = visited; }

    @Override
    public Double b() { return null; }

    @Override
    public String c() { return transportName; }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    @Override
    public boolean d() { return false; }

    @Override
    public Double h() { return null; }

    @Override
    public String i() { return null; }

    @Override
    public String s() { return typeName; }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String u() { return null; }

    @Override
    public Date v() { return date; }

    public void setDate(Date date) { this.date = date; }

    @Override
    public Long t() { return null; }

    /**
     * Setting the date starts the coupon countdown and makes other types report expired.
     */
    public void stampNow() { setDate(new Date()); }
}
