/*
 * Persists a trip in Realm with its text, its highlights, optional duration and distance strings,
 * and the playback state and direction as raw ints. The state and direction properties convert
 * those ints to and from enums, so only the ints are stored. Title and image lookups build Android
 * resource names from the id. setStateAndRemoveGeofences writes the new status and then, if given
 * a manager, removes the geofences of the trip's non-badge highlights.
 */
package app.highlight.model

import android.content.Context
import app.highlight.media.GeofenceManager
import app.highlight.media.ContentKey
import app.util.text.StringUtils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Locale

/**
 * Every constructor parameter has a default, so the class can be built without arguments, and it
 * is open; Realm model classes need both.
 */
open class Trip(@PrimaryKey var id: String = "",
                var title: String = "",
                var subtitle: String = "",
                var rawPlayState: Int = 0,
                var rawPlayDirection: Int = 0,
                var highlights: RealmList<Highlight> = RealmList()) : RealmObject() {

    var duration: String? = null

    var duration2: String? = null

    var distance: String? = null

    var distance2: String? = null

    /**
     * Stored as the int code in rawPlayState. Reading it throws for any code that is not one of the
     * four listed statuses.
     */
    var state: PlaybackStatus
        get() {
            val value = rawPlayState
            return when (value) {
                PlaybackStatus.NONE.code -> PlaybackStatus.NONE
                PlaybackStatus.STARTED.code -> PlaybackStatus.STARTED
                PlaybackStatus.PAUSED.code -> PlaybackStatus.PAUSED
                PlaybackStatus.COMPLETED.code -> PlaybackStatus.COMPLETED
                else -> throw Exception("Value $value is not a valid PlayState")
            }
        }
        set(value) {
            rawPlayState = value.code
        }

    /**
     * Stored as the int code in rawPlayDirection. Reading it throws for any code that does not match
     * UNSTARTED, FORWARD or BACKWARD.
     */
    var direction: PlayDirection
        get() {
            val value = rawPlayDirection
            return when (value) {
                PlayDirection.UNSTARTED.code -> PlayDirection.UNSTARTED
                PlayDirection.FORWARD.code -> PlayDirection.FORWARD
                PlayDirection.BACKWARD.code -> PlayDirection.BACKWARD
                else -> throw Exception("Value $value is not a valid PlayDirection")
            }
        }
        set(value) {
            rawPlayDirection = value.code
        }

    /**
     * Returns the string resource named by the resolved key, or the visible placeholder "TBT: "
     * plus the key when no such resource exists.
     */
    fun getLocalizedTitle(context: Context): String {

        val key = StringUtils.resolveKey(context, "context", id, "identifier", ContentKey.TRIP_TITLE, "type", id)

        context.resources.getIdentifier(key, "string", context.packageName).let {
            // getIdentifier returns 0 for an unknown name, so any positive id means the string
            // resource exists.
            return if (it > 0) context.resources.getString(it) else "TBT: $key"
        }
    }

    fun getSectionImageRes(context: Context) =
            resolveImageRes(context, "img_section_%s")

    fun resolveImageRes(context: Context, format: String): Int {
        // The id is lowercased because Android resource names are lowercase, e.g. id "Alps" with
        // "img_section_%s" gives "img_section_alps".
        val fileName = String.format(format, id.lowercase(Locale.GERMAN))
        // Yields 0 when no mipmap of that name is bundled, so callers must check for 0 before
        // using the id.
        return context.resources.getIdentifier(fileName, "mipmap", context.packageName)
    }

    fun setStateAndRemoveGeofences(geofenceManager: GeofenceManager?, playbackStatus: PlaybackStatus) {
        // The status is written even when the manager is null; only the geofence removal depends
        // on it.
        state = playbackStatus
        geofenceManager?.let { manager -> // runs only when geofence manager is not null
            val geofenceIds: List<String> = highlights.filter { it.hasBadgeType().not() }.map { it.id }
            manager.geofencingClient.removeGeofences(geofenceIds)
        }

    }
}
