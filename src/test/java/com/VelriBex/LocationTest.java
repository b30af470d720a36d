/*
 * Exercises location handling end to end under Robolectric. Trips are started with the
 * GeofenceManager that obtain() returns once the fine location permission is granted, and
 * locations are fed in through the shadow LocationManager's simulateLocation. Outcomes are read
 * back from Realm for the visited flags, from SharedPreferences for the per-highlight push flags,
 * and from the shadow NotificationManager, the activity's shadow and its router. setUp clears the
 * resumed flag and enables GPS before every test, so behaviour is that of an app in the background
 * until a test launches MainActivity. Tests that expect a geofence to fire call startTrip before
 * moveTo, and every move drains the main looper before anything is asserted.
 */
package com.VelriBex;

import static com.VelriBex.Screens.click;
import static com.VelriBex.Screens.idle;
import static com.VelriBex.Screens.latestDialog;
import static com.VelriBex.Screens.launch;
import static com.VelriBex.Screens.pastConsentAndOnboarding;
import static com.VelriBex.Screens.text;
import static com.VelriBex.Screens.texts;
import static com.VelriBex.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.highlight.media.GeofenceManager;
import app.highlight.media.GeofenceResult;
import app.highlight.media.StartTripTransaction;
import app.highlight.media.AskPermissionException;
import app.highlight.media.ExplainPermissionException;
import app.highlight.model.Highlight;
import app.highlight.model.Trip;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.LocationRequestController;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.VelriBex.utils.GeofenceBroadcastReceiver;
import com.VelriBex.utils.LocationUpdateService;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

/**
 * Location through the app's own code on the Play-services and permission stand-ins: geofences of
 * a started trip fire on locations that Robolectric's LocationManager reports, the receiver marks
 * and announces the highlight, its notification opens it, the service runs in the foreground, and
 * the location request screen asks for the permission.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
  /**
   * Extra key holding the highlight id in the intent that a notification or the foreground dialog
   * starts; assertions read it back from both.
   */
  private static final String HIGHLIGHT_EXTRA = "com.VelriBex.NOTIFICATION_HIGHLIGHT_ID";
  /**
   * Trip that the tests start and take highlights from; announcedHighlight throws an
   * AssertionError if this trip has none that meets its conditions.
   */
  private static final String TRIP = "E01";

  private Application app;
  private SharedPreferences prefs;
  private ShadowLocationManager locations;

  @Before
  public void setUp() {
    // Each test is a fresh process, with no activity in front until one is launched.
    GTToSApplication.activityResumed = false;
    app = RuntimeEnvironment.getApplication();
    // Kept for the per-highlight push flags the receiver writes under the DID_PUSH_HIGHLIGHT_
    // prefix.
    prefs = pastConsentAndOnboarding(app);
    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    locations = shadowOf(locationManager);
    // Both location and the GPS provider are switched on; simulateLocation reports through
    // GPS_PROVIDER, and the listener counts below are read for that provider.
    locations.setLocationEnabled(true);
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  @Test
  public void enteringAGeofenceInTheBackgroundMarksTheHighlightAndPostsANotification() {
    // Granted before startTrip, whose assertion fails unless obtain() succeeds.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    startTrip();
    Highlight highlight = announcedHighlight();
    String id = highlight.getId();
    assertFalse(visited(id));

    moveTo(highlight);

    assertTrue(visited(id));
    assertTrue(prefs.getBoolean("DID_PUSH_HIGHLIGHT_" + id, false));
    Notification notification = notificationFor(id);
    assertNotNull("no notification for " + id, notification);
    String title = highlight.localizedTitle(app);
    assertEquals(app.getString(R.string.notification_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(app.getString(R.string.notifications_highlight_text, title), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // getSavedIntent reads the intent wrapped in the PendingIntent, so the test checks where a tap
    // leads without firing it.
    Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    assertEquals(id, opens.getStringExtra(HIGHLIGHT_EXTRA));

    // A second pass through the same place announces nothing new.
    int posted = notifications().getAllNotifications().size();
    // Moving far away first makes the next move a fresh entry rather than a repeated fix inside
    // the fence; the notification count must not change.
    moveTo(far(highlight));
    moveTo(highlight);
    assertEquals(posted, notifications().getAllNotifications().size());
  }

  @Test
  public void leavingAGeofenceMarksItsHighlightVisited() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    startTrip();
    Highlight highlight = announcedHighlight();
    moveTo(highlight);
    // Entering has already set the flag; clearing it leaves the exit as the only thing that can
    // set it again.
    resetVisited(highlight.getId());
    assertFalse(visited(highlight.getId()));

    // Half a degree of latitude is about 55 km, so this is an exit for any radius below that.
    moveTo(far(highlight));

    assertTrue(visited(highlight.getId()));
  }

  @Test
  public void enteringAGeofenceWithTheAppInFrontShowsADialogThatOpensTheHighlight() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Launching first puts the app in front, so the same entry yields a dialog and no
    // notification.
    MainActivity activity = launch().get();
    startTrip();
    Highlight highlight = announcedHighlight();
    String id = highlight.getId();

    moveTo(highlight);

    assertTrue(visited(id));
    assertNull(notificationFor(id));
    AlertDialog dialog = latestDialog();
    String title = highlight.localizedTitle(app);
    assertTrue(texts(dialog.getWindow().getDecorView()).contains(title));
    assertTrue(texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.notifications_highlight_text, title)));

    // The positive button starts MainActivity again with the highlight extra instead of changing
    // screens in place.
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(id, started.getStringExtra(HIGHLIGHT_EXTRA));
  }

  @Test
  public void anErrorOrAnInvalidTransitionChangesNothing() {
    // No trip is started and no permission granted: both broadcasts are built by hand with
    // geofencing extras, so only how the receiver reads them is tested.
    Highlight highlight = announcedHighlight();
    ArrayList<String> ids = new ArrayList<>(Collections.singletonList(highlight.getId()));
    // The error code comes with transition 1 and a valid id list, so only the error can stop it.
    Intent error = new Intent(app, GeofenceBroadcastReceiver.class).putExtra("gms_error_code", 1000)
        .putExtra("com.google.android.location.intent.extra.transition", 1)
        .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_list", ids);
    // Dwelling (4) is no transition the receiver handles.
    Intent dwell = new Intent(app, GeofenceBroadcastReceiver.class).putExtra("com.google.android.location.intent.extra.transition", 4)
        .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_list", ids);
    // Clearing the log first means only lines from these two broadcasts are matched below.
    ShadowLog.clear();

    // Sent as Play services would, to the receiver the manifest declares.
    app.sendBroadcast(error);
    app.sendBroadcast(dwell);
    idle();

    assertFalse(visited(highlight.getId()));
    assertFalse(prefs.getBoolean("DID_PUSH_HIGHLIGHT_" + highlight.getId(), false));
    assertTrue(notifications().getAllNotifications().isEmpty());
    List<String> logged = new ArrayList<>();
    // Lines are gathered from the tag the receiver logs to; the error line is matched by its
    // ending, so any text before the code does not matter.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
      logged.add(item.msg);
    }
    assertTrue(logged.toString(), logged.stream().anyMatch(line -> line.endsWith("Geofence Errordode: 1000")));
    assertTrue(logged.toString(), logged.contains("E/ContosoGeofence invalid transition, 4"));
  }

  @Test
  public void theNotificationIntentOpensItsHighlightOnAColdStart() {
    // The highlight is read from Realm without starting a trip, so opening it depends only on the
    // intent extra.
    Highlight highlight = announcedHighlight();
    Intent intent = new Intent(app, MainActivity.class).putExtra(HIGHLIGHT_EXTRA, highlight.getId());

    // setup() creates, starts and resumes the activity with this intent, as a tap on the
    // notification does when no activity is running.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    idle();
    assertShowsHighlight(controller.get(), highlight);
    int screens = controller.get().getRouter().getBackstackSize();

    // Turned, the activity restores its screens and does not open the highlight once more.
    controller.recreate();
    idle();
    assertEquals(screens, controller.get().getRouter().getBackstackSize());
  }

  @Test
  public void theNotificationIntentOpensItsHighlightInTheRunningApp() {
    Highlight highlight = announcedHighlight();
    ActivityController<MainActivity> controller = launch();
    MainActivity activity = controller.get();
    assertFalse(top(activity) instanceof BaseHighlightDetailController);

    // Delivered to the running instance as a new intent rather than through a fresh activity.
    controller.newIntent(new Intent(app, MainActivity.class).putExtra(HIGHLIGHT_EXTRA, highlight.getId()));
    idle();

    assertShowsHighlight(activity, highlight);
  }

  @Test
  public void startingATripStartsTheLocationService() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    startTrip();
    // getNextStartedService returns the oldest start not yet read, so this is the first service
    // started in the test.
    Intent service = shadowOf(app).getNextStartedService();
    assertNotNull(service);
    assertEquals(LocationUpdateService.class.getName(), service.getComponent().getClassName());
  }

  @Test
  public void theLocationServicePostsItsForegroundNotificationAndListensUntilDestroyed() {
    // create() and then startCommand with flags 0 and start id 1 run the service as if it had been
    // started.
    ServiceController<LocationUpdateService> controller = Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
    LocationUpdateService service = controller.get();

    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertNotNull(notification);
    assertEquals(12345678, shadowOf(service).getLastForegroundNotificationId());
    assertEquals(app.getString(R.string.notification_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(app.getString(R.string.location_service_notification), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    // The count is read rather than assumed to be one; destroy() must remove exactly one listener,
    // the service's.
    int listening = locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size();
    assertTrue(listening > 0);

    controller.destroy();
    assertEquals(listening - 1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
  }

  @Test
  public void theFirstResumedActivityStartsLocationUpdatesWhenPermitted() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // With the permission granted, launching alone must register a GPS listener.
    launch();
    assertFalse(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
  }

  @Test
  public void withoutThePermissionNoLocationUpdatesStart() {
    // Without the grant, the same launch must leave GPS with no listener.
    launch();
    assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
  }

  @Test
  public void theManagerIsOnlyHadWithThePermission() {
    MainActivity activity = launch().get();
    // Not asked yet: explain first.
    GeofenceResult result = GeofenceManager.obtain(activity);
    assertTrue(result instanceof GeofenceResult.Failure);
    assertTrue(((GeofenceResult.Failure) result).cause instanceof ExplainPermissionException);
    // Refused before: ask again at once.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    result = GeofenceManager.obtain(activity);
    assertTrue(((GeofenceResult.Failure) result).cause instanceof AskPermissionException);

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Once granted, obtain() succeeds even though the rationale flag is still set.
    assertTrue(GeofenceManager.obtain(activity) instanceof GeofenceResult.Success);
  }

  @Test
  public void theLocationRequestExplainsAndGrantingOpensTheHighlights() {
    MainActivity activity = launch().get();
    LocationRequestController request = openLocationRequest(activity);
    View view = request.getView();
    assertFalse(text(view, R.id.location_text).isEmpty());
    // The privacy line opens the privacy policy page.
    click(view.findViewById(R.id.data_privacy));
    assertEquals("com.VelriBex.controllers.ChineseWebViewController", top(activity).getClass().getName());
    activity.onBackPressed();
    idle();
    assertSame(request, top(activity));

    // The confirm button asks through the activity, so the request is read from the activity's
    // shadow and its first permission must be fine location.
    click(request.getView().findViewById(R.id.confirm_button));
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    assertNotNull(asked);
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

    // The grant is made on the shadow before the callback, and the result 0 is PERMISSION_GRANTED,
    // so later permission checks and the callback agree.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
    idle();

    assertTrue(top(activity) instanceof HighlightsController);
    // The request screen must be gone from the whole back stack, not just from the front, so going
    // back from the highlights cannot return to it.
    for (RouterTransaction transaction : activity.getRouter().getBackstack()) {
      assertFalse(transaction.controller() instanceof LocationRequestController);
    }
  }

  @Test
  public void refusingThePermissionStaysAndOffersTheAppSettings() {
    MainActivity activity = launch().get();
    LocationRequestController request = openLocationRequest(activity);

    click(request.getView().findViewById(R.id.confirm_button));
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    // Clears earlier starts so the next activity read is the one that handling the refusal
    // started.
    shadowOf(activity).clearNextStartedActivities();
    // -1 is PERMISSION_DENIED; the rationale flag was never set in this test.
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
    idle();

    assertSame(request, top(activity));
    // Refused without a rationale to show means refused for good: the app's settings open.
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertNotNull(settings);
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());
  }

  // Marks the trip started as the highlights screen does, with the manager the permission allows.
  private void startTrip() {
    // Called on the application, so it works before any activity is launched; the caller must
    // already have granted the permission or the assertion fails.
    GeofenceResult result = GeofenceManager.obtain(app);
    assertTrue(result instanceof GeofenceResult.Success);
    // The transaction is given the manager so the started trip gets its geofences, and idle() then
    // lets the work it posted to the main looper finish.
    Realm.getDefaultInstance().executeTransaction(
        new StartTripTransaction(((GeofenceResult.Success) result).geofenceManager, TRIP, app));
    idle();
  }

  /** The first highlight of the trip that gets a geofence and is announced on entering it. */
  private static Highlight announcedHighlight() {
    Trip trip = Realm.getDefaultInstance().where(Trip.class).equalTo("id", TRIP).findFirst();
    for (Highlight highlight : trip.getHighlights()) {
      // The first highlight in the trip's order with no badge type, a latitude and a radius
      // present, and a long-distance transport type; moveTo needs the coordinates and a geofence
      // needs the radius.
      if (!highlight.hasBadgeType() && highlight.getLatitude() != null && highlight.getRadius() != null
          && highlight.transportType().isLongDistance()) {
        return highlight;
      }
    }
    throw new AssertionError("no announced highlight in " + TRIP);
  }

  private static boolean visited(String id) {
    // Queries again on each call so a flag written by the receiver's own transaction is seen; an
    // unknown id leaves findFirst with null and fails here.
    return Realm.getDefaultInstance().where(Highlight.class).equalTo("id", id).findFirst().isVisited();
  }

  private static void resetVisited(final String id) {
    // Changing a managed Realm object has to happen inside a transaction.
    Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        realm.where(Highlight.class).equalTo("id", id).findFirst().setVisited(false);
      }
    });
  }

  private void moveTo(Highlight highlight) {
    moveTo(highlight.getLatitude(), highlight.getLongitude());
  }

  private void moveTo(double[] place) {
    moveTo(place[0], place[1]);
  }

  private void moveTo(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // Gives the fix an accuracy of 5 m and current timestamps on both the wall clock and the
    // elapsed-realtime clock; idle() after the report lets listeners and any receiver they trigger
    // run.
    location.setAccuracy(5f);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    locations.simulateLocation(location);
    idle();
  }

  /** A place 0.5 degrees north, far outside every geofence of the trip. */
  private static double[] far(Highlight highlight) {
    // For a highlight at latitude 48.1 this returns 48.6 with the same longitude.
    return new double[] {highlight.getLatitude() + 0.5, highlight.getLongitude()};
  }

  private NotificationManager notificationManager() {
    return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private org.robolectric.shadows.ShadowNotificationManager notifications() {
    return shadowOf(notificationManager());
  }

  private Notification notificationFor(String id) {
    for (Notification notification : notifications().getAllNotifications()) {
      // Notifications without a content intent are skipped; the first whose intent carries the id
      // is returned, and null means none was posted for it.
      Intent intent = notification.contentIntent == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
      if (intent != null && id.equals(intent.getStringExtra(HIGHLIGHT_EXTRA))) {
        return notification;
      }
    }
    return null;
  }

  private LocationRequestController openLocationRequest(MainActivity activity) {
    Bundle args = new Bundle();
    args.putString("com.VelriBex.TRIP_ID", TRIP);
    LocationRequestController request = new LocationRequestController(args);
    // Pushed straight onto the router with only the trip id as its argument, not reached through
    // the app's own screens.
    activity.getRouter().pushController(RouterTransaction.with(request));
    idle();
    assertSame(request, top(activity));
    return request;
  }

  private void assertShowsHighlight(MainActivity activity, Highlight highlight) {
    Controller top = top(activity);
    assertTrue("highlight detail expected, was " + top, top instanceof BaseHighlightDetailController);
    // The detail screen must have been opened for this highlight's id and must show its localized
    // title somewhere in its views.
    assertEquals(highlight.getId(), top.getArgs().getString("com.VelriBex.HIGHLIGHT_ID"));
    assertTrue(texts(top.getView()).contains(highlight.localizedTitle(app)));
  }
}
