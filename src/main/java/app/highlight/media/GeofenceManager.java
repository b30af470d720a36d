/*
 * Turns a trip's highlights into Play services geofences and keeps location fixes coming, so that
 * their enter and exit transitions fire. Callers go through obtain, which builds a manager only
 * when fine location is granted. Without the permission, requestPermissions or
 * FailureHandler.handle run the runtime prompt from an AppCompatActivity. Each manager creates its
 * location client, geofencing client and PendingIntent lazily on first use, while the
 * LocationCallback is one static object shared by every manager. addGeofences and start do not
 * depend on each other, and neither needs the other to have run.
 */
package app.highlight.media;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import app.highlight.model.Highlight;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Watches the highlights of a running trip through Play services geofences, whose transitions
 * reach GeofenceBroadcastReceiver. A manager is only handed out while the location permission is
 * held (obtain); otherwise the Failure's cause says how to ask for it: AskPermissionException when the user
 * refused it before and may be asked again at once, ExplainPermissionException when it was never asked
 * (or was refused for good), which first shows the explanation of LocationRequestController.
 */
public final class GeofenceManager {
    /**
     * The same permission is checked by obtain and requested by requestPermissions, so the two
     * always agree.
     */
    private static final String PERMISSION = "android.permission.ACCESS_FINE_LOCATION";

    // One callback for the whole app, so a second start replaces the first request.
    private static final LocationCallback locationCallback = new LocationCallback();

    public final Context context;
    /**
     * Each provider runs on the first getValue, so a manager built by obtain touches no Play
     * services client until addGeofences or start needs one.
     */
    public final Lazy<FusedLocationProviderClient> locationClient;
    private final Lazy<GeofencingClient> geofencingClient;
    private final Lazy<PendingIntent> geofenceIntent;

    public GeofenceManager(Context context) {
        this.context = context;
        this.locationClient = LazyKt.lazy(new LocationClientProvider(this));
        this.geofencingClient = LazyKt.lazy(new GeofencingClientProvider(this));
        this.geofenceIntent = LazyKt.lazy(new GeofenceIntentProvider(this));
    }

    public final GeofencingClient getGeofencingClient() {
        return geofencingClient.getValue();
    }

    /**
     * Success with a manager when the location permission is held, else Failure telling whether
     * to ask for it directly or to explain first.
     */
    public static GeofenceResult obtain(Context context) {
        // A granted permission is the only way to get Success; the manager keeps the caller's
        // context.
        if (ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            return new GeofenceResult.Success(new GeofenceManager(context));
        }
        // Only an Activity can be asked whether to show a rationale. For any other context the
        // check is skipped, so a non-activity caller without the permission always gets
        // ExplainPermissionException.
        if (context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, PERMISSION)) {
            return new GeofenceResult.Failure(new AskPermissionException());
        }
        return new GeofenceResult.Failure(new ExplainPermissionException());
    }

    /**
     * Asks for the location permission once ask() is called; the callbacks given to onAccepted
     * run when it is granted. Refused for good, the app's settings page opens instead.
     */
    public static RuntimePermission requestPermissions(final AppCompatActivity activity) {
        // askPermission does not prompt yet. Callers configure the returned object further
        // (FailureHandler adds onAccepted), and ask() starts the request.
        return RuntimePermission.askPermission(activity, PERMISSION).onForeverDenied(new ForeverDeniedCallback() {
            @Override
            public void onForeverDenied(PermissionResult result) {
                // A permanent refusal can no longer be prompted, so the user is sent to the app's
                // settings page to grant it by hand.
                new OpenAppSettingsAction(result).invoke(activity);
            }
        });
    }

    /**
     * Adds one geofence per highlight that has a place and a radius (stamps and badges, which
     * carry a badge type, have none; Trip.setStateAndRemoveGeofences removes the same ids), reporting enter
     * and exit. A highlight the traveller is already in is entered at once.
     */
    public final void addGeofences(List<Highlight> highlights) {
        List<Geofence> geofences = new ArrayList<>();
        for (Highlight highlight : highlights) {
            // A highlight with a badge type, or one missing latitude, longitude or radius, gives
            // no geofence. For example, of three highlights where one is a stamp and one lacks a
            // radius, only one geofence is built.
            if (highlight.hasBadgeType() || highlight.getLatitude() == null || highlight.getLongitude() == null
                    || highlight.getRadius() == null) {
                continue;
            }
            // The highlight id becomes the request id, which is how a transition is matched back
            // to its highlight and how the geofence is removed later. Adding an id that is already
            // registered replaces that geofence.
            geofences.add(new Geofence.Builder()
                    .setRequestId(highlight.getId())
                    .setCircularRegion(highlight.getLatitude(), highlight.getLongitude(), highlight.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        // Play services refuses a request without geofences.
        if (geofences.isEmpty()) {
            return;
        }
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        // Both listeners only log. The task completes asynchronously, after this method has
        // returned, and a failed add is not retried.
        getGeofencingClient().addGeofences(request, geofenceIntent.getValue())
                .addOnSuccessListener(GeofenceAddedLogger.instance)
                .addOnFailureListener(GeofenceFailureLogger.instance);
    }

    /**
     * Starts location updates, so the geofences are judged on fresh fixes.
     */
    public final void start() {
        // High accuracy at a 120000 ms (two-minute) interval. The fixes go to a plain
        // LocationCallback that does nothing with them; they only keep the location fresh for the
        // geofences.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(120000L);
        // Updates are delivered on the main looper, whatever thread calls start.
        locationClient.getValue().requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    /**
     * Building the handler does nothing by itself; only handle starts the permission request.
     */
    public static FailureHandler failureHandler(AppCompatActivity activity) {
        return new FailureHandler(activity);
    }

    /**
     * Mends what kept a location fix from being taken: asks for the permission, and once it is
     * granted opens the location settings if location is switched off.
     */
    public static final class FailureHandler {
        public final AppCompatActivity activity;

        public FailureHandler(AppCompatActivity activity) {
            this.activity = activity;
        }

        /**
         * The accepted callback is attached before ask(), so it is already in place when the
         * prompt resolves.
         */
        public void handle() {
            requestPermissions(activity).onAccepted(new AcceptedCallback() {
                @Override
                public void onAccepted(PermissionResult result) {
                    LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                    // Permission alone does not give fixes. With location switched off
                    // system-wide, the user is sent to the location settings; with it on, nothing
                    // more happens.
                    if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                        new OpenLocationSettingsAction(activity).invoke(activity);
                    }
                }
            }).ask();
        }
    }
}
