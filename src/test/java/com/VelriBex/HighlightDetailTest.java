/*
 * Drives MainActivity under Robolectric through the ways a highlight's detail screen is opened and
 * its main button is pressed. It then checks the Realm rows, dialogs, toasts, Conductor back stack
 * and logged analytics events that follow. setUp takes each test past consent and onboarding,
 * grants fine location and clears FileProvider's cached roots. Most tests open a detail with
 * openFromNotification, which hands MainActivity a new intent carrying the highlight id; tests
 * that depend on location first set a last known GPS fix with setLocation.
 */
package com.VelriBex;

import static com.VelriBex.Screens.await;
import static com.VelriBex.Screens.awaitHighlights;
import static com.VelriBex.Screens.children;
import static com.VelriBex.Screens.click;
import static com.VelriBex.Screens.idle;
import static com.VelriBex.Screens.idleFor;
import static com.VelriBex.Screens.latestDialog;
import static com.VelriBex.Screens.launchToTrips;
import static com.VelriBex.Screens.openDetail;
import static com.VelriBex.Screens.pageView;
import static com.VelriBex.Screens.pastConsentAndOnboarding;
import static com.VelriBex.Screens.text;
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.highlight.media.HighlightVisitedTransaction;
import app.highlight.model.Highlight;
import app.highlight.model.PlayDirection;
import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;
import app.listeners.highlight.FactDetailController;
import app.listeners.highlight.FinishDetailController;
import app.listeners.highlight.MustSeeDetailController;

import com.VelriBex.controllers.BadgeReceivedController;
import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.StampDetailReceivedController;
import com.VelriBex.controllers.StampEnterCodeController;
import com.VelriBex.controllers.TripsController;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.VelriBex.controllers.highlights.CouponDetailController;
import com.VelriBex.controllers.highlights.StampDetailController;
import com.bluelinelabs.conductor.Controller;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Highlight details opened as the app opens them (a notification's highlight id, a tap on a
 * highlight card), used through their buttons; locations come from the location shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class HighlightDetailTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    pastConsentAndOnboarding(app);
    // Granting fine location up front lets GeofenceManager.obtain return Success, so no test
    // reaches the permission prompt.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ShadowLog.clear();
    // FileProvider keeps the roots it read per authority; each test here has its own files folder.
    ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
  }

  /** Runs what a click left queued (the debounced buttons re-enable themselves that way). */
  @After
  public void tearDown() {
    idle();
  }

  @Test
  public void eachTypeOpensItsDetail() {
    ActivityController<MainActivity> launched = launchToTrips();
    MainActivity activity = launched.get();

    // Must-see: title and subtitle over the image, the lead below it.
    MustSeeDetailController mustSee = (MustSeeDetailController) openFromNotification(launched, "H003");
    View view = mustSee.getView();
    assertEquals(app.getString(R.string.H003_title), text(view, R.id.highlight_detail_image_title));
    assertEquals(app.getString(R.string.H003_subtitle), text(view, R.id.highlight_detail_image_subtitle));
    assertTrue(texts(view).contains(app.getString(R.string.H003_lead)));
    // The visible button container sets the must-see apart from the fact detail below, which hides
    // it.
    assertEquals(View.VISIBLE, view.findViewById(R.id.highlight_detail_button_container).getVisibility());
    // Its badge panel shows, not yet earned.
    assertEquals(View.VISIBLE, view.findViewById(R.id.highlight_detail_badge_container).getVisibility());

    // An excursion uses the must-see screen.
    assertTrue(openFromNotification(launched, "H008") instanceof MustSeeDetailController);

    // Fact: the title moves into the text and no button is offered.
    FactDetailController fact = (FactDetailController) openFromNotification(launched, "H001");
    view = fact.getView();
    assertEquals(View.GONE, view.findViewById(R.id.highlight_detail_image_title).getVisibility());
    assertEquals(View.GONE, view.findViewById(R.id.highlight_detail_button_container).getVisibility());
    List<String> factTexts = texts(view);
    // Index 0 is the title, moved into the text list, and index 1 is the type label, so the order
    // in which the TextViews are added is part of what is tested.
    assertEquals(app.getString(R.string.H001_title), factTexts.get(0));
    assertEquals(app.getString(R.string.highlight_type_fact), factTexts.get(1));
    assertTrue(factTexts.contains(app.getString(R.string.H001_lead)));

    CouponDetailController coupon = (CouponDetailController) openFromNotification(launched, "C001");
    view = coupon.getView();
    // A coupon's main button reads redeem, and its counter stays hidden until the coupon is
    // redeemed.
    assertEquals(app.getString(R.string.action_redeem), text(view, R.id.highlight_been_there));
    assertEquals(View.VISIBLE, view.findViewById(R.id.coupon_logo).getVisibility());
    assertEquals(View.GONE, view.findViewById(R.id.coupon_counter_container).getVisibility());
    List<String> couponTexts = texts(view);
    assertEquals(app.getString(R.string.C001_title), couponTexts.get(0));
    assertEquals(app.getString(R.string.highlight_type_coupon), couponTexts.get(1));
    assertTrue(couponTexts.contains(app.getString(R.string.C001_lead)));

    StampDetailController stamp = (StampDetailController) openFromNotification(launched, "H009");
    assertEquals(app.getString(R.string.action_stamp_enter_code), text(stamp.getView(), R.id.highlight_been_there));
    assertEquals(app.getString(R.string.highlight_type_stamp), texts(stamp.getView()).get(1));

    FinishDetailController finish = (FinishDetailController) openFromNotification(launched, "H999");
    assertEquals(app.getString(R.string.finish_trip), text(finish.getView(), R.id.highlight_been_there));

    // A notification's detail is an overlay above the trips; back closes it.
    assertEquals(7, activity.getRouter().getBackstackSize());
    click(finish.getView().findViewById(R.id.back_button));
    // Back pops only the top detail and uncovers the stamp detail that was opened just before it.
    assertSame(stamp, top(activity));
  }

  @Test
  public void redeemingAnUnlockedCouponStartsTheCountdown() {
    // Passing the coupon's place unlocks it.
    Realm.getDefaultInstance().executeTransaction(new HighlightVisitedTransaction("C001"));
    ActivityController<MainActivity> launched = launchToTrips();
    CouponDetailController coupon = (CouponDetailController) openFromNotification(launched, "C001");
    View view = coupon.getView();

    click(view.findViewById(R.id.highlight_been_there));
    // The redeem button asks for confirmation first, and latestDialog returns the dialog it has
    // just shown.
    AlertDialog dialog = latestDialog();
    // Cancel changes nothing.
    click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
    assertFalse(dialog.isShowing());
    assertNull(highlight("C001").getDate());

    click(view.findViewById(R.id.highlight_been_there));
    dialog = latestDialog();
    // Confirming writes the redeem date, hides the button and shows the countdown.
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

    assertNotNull(highlight("C001").getDate());
    assertEquals(View.GONE, view.findViewById(R.id.highlight_been_there).getVisibility());
    assertEquals(View.VISIBLE, view.findViewById(R.id.coupon_counter_container).getVisibility());
    // Lets two seconds of scheduled work run, so the countdown has had the chance to tick.
    idleFor(java.time.Duration.ofSeconds(2));
    String counter = text(view, R.id.coupon_counter_time);
    // The pattern accepts 29 or 30 in the leading field, so the test passes whether or not the two
    // idle seconds crossed a tick boundary. The counter text is used as the failure message.
    assertTrue(counter, counter.matches("(29|30): \\d\\d"));
    // The redeem_coupon event is logged on another thread, so the test waits for it instead of
    // asserting at once.
    awaitEvent("redeem_coupon");
  }

  @Test
  public void theLockedGiftCouponOnlyTellsWhy() {
    ActivityController<MainActivity> launched = launchToTrips();
    CouponDetailController coupon = (CouponDetailController) openFromNotification(launched, "C000");
    click(coupon.getView().findViewById(R.id.highlight_been_there));
    // A locked gift coupon answers a tap with a toast only: no confirmation dialog and no redeem
    // date.
    assertEquals(app.getString(R.string.alert_gift_coupon_locked), ShadowToast.getTextOfLatestToast());
    assertNull(ShadowDialog.getLatestDialog());
    assertNull(highlight("C000").getDate());
  }

  @Test
  public void aWrongOrEmptyStampCodeChangesNothingTheRightOneStamps() {
    ActivityController<MainActivity> launched = launchToTrips();
    MainActivity activity = launched.get();
    StampDetailController stamp = (StampDetailController) openFromNotification(launched, "H009");
    click(stamp.getView().findViewById(R.id.highlight_been_there));

    StampEnterCodeController enter = (StampEnterCodeController) top(activity);
    TextView code = enter.getView().findViewById(R.id.enter_code_edittext);
    View correct = enter.getView().findViewById(R.id.enter_code_correct_imageview);
    View delete = enter.getView().findViewById(R.id.enter_code_delete_button);

    // With four digits that are not the code, the field stays enabled, the delete button appears,
    // no tick is shown and nothing is written.
    code.setText("9999");
    // Lets the app react to the text change before the assertions run.
    idle();
    assertEquals(View.VISIBLE, delete.getVisibility());
    assertEquals(View.GONE, correct.getVisibility());
    assertTrue(code.isEnabled());
    assertSame(enter, top(activity));
    assertNull(highlight("H009").getDate());

    // The delete button empties the field.
    click(delete);
    assertEquals("", code.getText().toString());
    assertEquals(View.GONE, delete.getVisibility());
    assertSame(enter, top(activity));
    assertNull(highlight("H009").getDate());

    // The validation code is read from the stored row rather than written into the test, so the
    // test follows whatever code the bundled data holds.
    code.setText(highlight("H009").getValidationCode());
    idle();
    // Accepting the code disables further input, shows the tick, stamps H009 and moves on to
    // StampDetailReceivedController.
    assertFalse(code.isEnabled());
    assertEquals(View.VISIBLE, correct.getVisibility());
    assertNotNull(highlight("H009").getDate());

    StampDetailReceivedController received = (StampDetailReceivedController) top(activity);
    assertEquals(app.getString(R.string.stamp_received_title, app.getString(R.string.H009_subtitle)),
        text(received.getView(), R.id.stamp_detail_received_title));
    // The code screen was replaced: back leads to the stamp detail.
    assertSame(stamp, activity.getRouter().getBackstack().get(activity.getRouter().getBackstackSize() - 2).controller());
    awaitEvent("redeem_stamp");

    // Its share sends the stamp's picture.
    click(received.getView().findViewById(R.id.stamp_detail_received_share));
    // assertSharesFile checks the chooser that was started and the copied file named after the
    // stamp.
    assertSharesFile(activity, "img_stamp_h009.jpg");
  }

  @Test
  public void theStampThatCompletesTheBadgesShowsTheMasterBadge() {
    // Eight badges already collected.
    Realm.getDefaultInstance().executeTransaction(realm -> {
      // Goes through every highlight with a badge type and leaves only H076 unstamped.
      for (Highlight badge : realm.where(Highlight.class).isNotNull("rawBadgeType").findAll()) {
        if (!badge.getId().equals("H076")) {
          badge.stampNow();
        }
      }
    });
    ActivityController<MainActivity> launched = launchToTrips();
    MainActivity activity = launched.get();
    StampDetailController stamp = (StampDetailController) openFromNotification(launched, "H009");
    click(stamp.getView().findViewById(R.id.highlight_been_there));
    // The test relies on the literal 1234 being accepted for H009, and expects the resulting
    // screen to be the master badge rather than the stamp's own receipt.
    StampEnterCodeController enter = (StampEnterCodeController) top(activity);
    ((TextView) enter.getView().findViewById(R.id.enter_code_edittext)).setText("1234");
    idle();

    BadgeReceivedController badge = (BadgeReceivedController) top(activity);
    // The master badge is reported with the id MASTER_B, not a highlight id, unlike the H003 badge
    // in the test below.
    assertEquals("MASTER_B", badge.badgeId);
    assertEquals(app.getString(R.string.badges_master_title_received), text(badge.getView(), R.id.badge_received_title));
  }

  @Test
  public void beenThereOutsideTheRadiusOnlyToasts() {
    ActivityController<MainActivity> launched = launchToTrips();
    MainActivity activity = launched.get();
    MustSeeDetailController detail = (MustSeeDetailController) openFromNotification(launched, "H003");

    // About 1.6 km north of the highlight (radius 200 m).
    setLocation(46.02 + 0.015, 7.02);
    click(detail.getView().findViewById(R.id.highlight_been_there));

    // Outside the radius nothing is recorded: a toast appears, the detail stays on top, and
    // visited and date remain unset.
    assertEquals(app.getString(R.string.msg_could_not_log_activity), ShadowToast.getTextOfLatestToast());
    assertSame(detail, top(activity));
    Highlight highlight = highlight("H003");
    assertFalse(highlight.isVisited());
    assertNull(highlight.getDate());
  }

  @Test
  public void beenThereInsideTheRadiusMarksItAndShowsTheBadge() {
    ActivityController<MainActivity> launched = launchToTrips();
    MainActivity activity = launched.get();
    MustSeeDetailController detail = (MustSeeDetailController) openFromNotification(launched, "H003");

    // About 110 m from the highlight.
    setLocation(46.02 + 0.001, 7.02);
    click(detail.getView().findViewById(R.id.highlight_been_there));

    Highlight highlight = highlight("H003");
    // Inside the radius both the visited flag and the date are set, and the been_there event is
    // logged after that.
    assertTrue(highlight.isVisited());
    assertNotNull(highlight.getDate());
    awaitEvent("been_there");

    BadgeReceivedController badge = (BadgeReceivedController) top(activity);
    // The badge screen is keyed by the highlight's own id, and its image view carries the drawable
    // name as its tag, which is how the test tells which picture it shows.
    assertEquals("H003", badge.badgeId);
    assertEquals("img_badge_h003", badge.image.getTag());
    assertEquals(app.getString(R.string.badge_title, app.getString(R.string.H003_title)),
        text(badge.getView(), R.id.badge_received_title));

    // Its share sends the badge's picture through the file provider.
    click(badge.getView().findViewById(R.id.badge_received_share));
    assertSharesFile(activity, "img_badge_h003.jpg");
  }

  @Test
  public void beenThereWithoutABadgeGoesBack() {
    ActivityController<MainActivity> launched = launchToTrips();
    MainActivity activity = launched.get();
    MustSeeDetailController detail = (MustSeeDetailController) openFromNotification(launched, "H002");

    // 0.001° of longitude at latitude 46.01 is about 111 km × cos 46° × 0.001 ≈ 77 m, which the
    // test expects to lie within H002's radius.
    setLocation(46.01, 7.01 + 0.001);
    click(detail.getView().findViewById(R.id.highlight_been_there));

    assertNotNull(highlight("H002").getDate());
    // H002 has no badge to show, so after marking it the app goes back and the trips screen is on
    // top.
    assertTrue(top(activity) instanceof TripsController);
  }

  @Test
  public void finishingEndsTheTripAndReturnsToTheTrips() {
    // E01 is put into a started, forward state so that its card offers Continue instead of a fresh
    // start.
    Realm.getDefaultInstance().executeTransaction(realm -> {
      Trip trip = trip("E01");
      trip.setState(PlaybackStatus.STARTED);
      trip.setDirection(PlayDirection.FORWARD);
    });
    MainActivity activity = launchToTrips().get();
    // A tap on the trip's card, then Continue.
    click(openDetail(activity, "E01").getView().findViewById(R.id.start_button));
    HighlightsController highlights = awaitHighlights(activity);

    // The finish is the last page; its card opens it.
    int last = highlights.getViewPager().getAdapter().getCount() - 1;
    highlights.getViewPager().setCurrentItem(last);
    idle();
    click(pageView(highlights, last).findViewById(R.id.card_container));
    FinishDetailController finish = (FinishDetailController) top(activity);

    click(finish.getView().findViewById(R.id.highlight_been_there));

    // Finishing marks the trip COMPLETED and clears the back stack down to the trips screen alone,
    // and end_tour is logged after that.
    assertEquals(PlaybackStatus.COMPLETED, trip("E01").getState());
    assertTrue(top(activity) instanceof TripsController);
    assertEquals(1, activity.getRouter().getBackstackSize());
    awaitEvent("end_tour");
  }

  // ---- helpers ----

  /** What a tap on the highlight's notification delivers. */
  private static BaseHighlightDetailController openFromNotification(ActivityController<MainActivity> launched, String id) {
    // newIntent repeats a notification tap while the activity is already running; the extra
    // carries the highlight id that MainActivity uses to choose the detail.
    launched.newIntent(new Intent(launched.get(), MainActivity.class)
        .putExtra("com.VelriBex.NOTIFICATION_HIGHLIGHT_ID", id));
    idle();
    Controller top = top(launched.get());
    // Every detail type extends BaseHighlightDetailController, so the type is checked before the
    // cast, and the id confirms that the right highlight opened.
    assertTrue(top instanceof BaseHighlightDetailController);
    assertEquals(id, ((BaseHighlightDetailController) top).getHighlightId());
    return (BaseHighlightDetailController) top;
  }

  private void setLocation(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // The app reads this last known GPS location when the button is pressed, so it must be set
    // before the click.
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
  }

  private void assertSharesFile(MainActivity activity, String fileName) {
    // The share goes out as an ACTION_CHOOSER wrapping an ACTION_SEND, so the send intent is taken
    // from EXTRA_INTENT.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertNotNull(chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/*", send.getType());
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // The image is passed as a content URI under the app's provider authority, not as a file path,
    // and its last path segment is the file name.
    assertEquals("content", uri.getScheme());
    assertEquals("com.VelriBex.provider", uri.getAuthority());
    assertEquals(fileName, uri.getLastPathSegment());
    // Without the read-grant flag, the receiving app could not open the content URI.
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    // The provider serves a copy under files/shares, and a non-empty copy shows that the picture
    // was actually written.
    File copy = new File(new File(app.getFilesDir(), "shares"), fileName);
    assertTrue(copy.length() > 0);
  }

  /** Analytics events are sent from the io thread; waits until the stand-in has logged this one. */
  private static void awaitEvent(String name) {
    // The trailing comma ends the name, so waiting for been_there does not match a longer event
    // name that starts with it.
    await(() -> ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("name=" + name + ",")));
  }

  private static Highlight highlight(String id) {
    // Looks the row up in the default instance on the test thread and returns null for an unknown
    // id.
    return Realm.getDefaultInstance().where(Highlight.class).equalTo("id", id).findFirst();
  }

  private static Trip trip(String id) {
    return Realm.getDefaultInstance().where(Trip.class).equalTo("id", id).findFirst();
  }

  /** The texts the detail added below its image, in order. */
  private static List<String> texts(View view) {
    List<String> texts = new java.util.ArrayList<>();
    // Only TextView children of the detail's linear layout are collected, in layout order, so the
    // index checks above depend on that order.
    for (TextView text : children(view.findViewById(R.id.highlight_detail_linear_layout), TextView.class)) {
      texts.add(text.getText().toString());
    }
    return texts;
  }
}
