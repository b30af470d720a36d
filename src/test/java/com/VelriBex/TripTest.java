/*
 * Drives trip flows end to end through MainActivity. setUp points TripStopper's cached realm at
 * this test's database, gets past consent and onboarding, grants fine location and stores trips
 * E01 and E04. Each test then opens a trip detail, clicks views and checks the Realm records,
 * shared preferences, started or stopped services, toasts and dialogs that follow. The private
 * helpers build unmanaged Trip and Highlight objects, copy them into the default Realm in
 * transactions, and read back trips, detail rows and label texts. Tests that need image downloads
 * set a system property to an image server address, and tearDown clears it.
 */
package com.VelriBex;

import static com.VelriBex.Screens.await;
import static com.VelriBex.Screens.awaitHighlights;
import static com.VelriBex.Screens.children;
import static com.VelriBex.Screens.click;
import static com.VelriBex.Screens.idle;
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.listeners.highlight.FactDetailController;
import app.highlight.media.ImageKind;
import app.highlight.media.TripStopper;
import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;
import app.highlight.model.PlayDirection;
import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.SelectDirectionController;
import com.VelriBex.controllers.TripDetailController;
import com.VelriBex.controllers.TripsController;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.VelriBex.utils.LocationUpdateService;
import com.VelriBex.views.HighlightListItem;
import com.VelriBex.views.HighlightsProgressIndicator;
import com.bluelinelabs.conductor.Controller;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import imageserver.ImageServer;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Trip detail, choosing a direction and the highlights pager, driven through MainActivity: a trip
 * card's event opens the detail, buttons are clicked, the database and the started services are
 * read afterwards. The trips are made up (E01 has one timetable link, E04 a second one); their
 * highlights are facts and stamps, whose images are bundled, so starting needs no download. The
 * bundled trip E05 fetches its images from the image server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {
  /**
   * Set to the image server's base URL by the tests that fetch images; tearDown clears it so later
   * tests in the same JVM do not inherit the address.
   */
  private static final String IMAGE_BASE_URL = "com.VelriBex.IMAGE_BASE_URL";

  private Application app;
  /**
   * Seeded and read by the tests under keys such as LAST_VISIBLE_HIGHLIGHT_E01 and
   * SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT, where the app's writes show up.
   */
  private SharedPreferences prefs;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // TripStopper keeps the realm it first opened in a static lazy, and Robolectric keeps statics
    // from test to test while giving each test new files: point it at this test's realm.
    Field value = TripStopper.realmLazy.getClass().getDeclaredField("_value");
    // The field is not public, so reflection must lift the access check before it can be written.
    value.setAccessible(true);
    // This overwrites whatever realm an earlier test left in the lazy, and it runs before any
    // launch can start or stop a trip.
    value.set(TripStopper.realmLazy, Realm.getDefaultInstance());
    prefs = pastConsentAndOnboarding(app);
    // Starting a trip is expected to start LocationUpdateService; the permission is granted before
    // any launch so that no permission request comes in between.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

    // Highlights in trip order: a long-distance one, two local ones, a long-distance one, a local one.
    store(trip("E01", "3 h 10 min", "210 km", null, null,
        highlight("T101", "FACT", "TRAIN_LONG_DISTANCE"),
        highlight("T102", "STAMP", "TRAM"),
        highlight("T103", "FACT", "TRAM"),
        highlight("T104", "FACT", "TRAIN_LONG_DISTANCE"),
        highlight("T105", "STAMP", "OTHER")));
    // Unlike E01, which has null second values, E04 fills duration2 and distance2, which the
    // detail shows as a second train row.
    store(trip("E04", "1 h 20 min", "80 km", "0 h 45 min", "35 km",
        highlight("T401", "FACT", "TRAIN"),
        highlight("T402", "FACT", "TRAIN")));
  }

  @After
  public void tearDown() {
    // This runs even when a test fails, since the finally blocks in those tests only stop the
    // server.
    System.clearProperty(IMAGE_BASE_URL);
  }

  @Test
  public void tripDetailWithOneTrainRow() {
    MainActivity activity = launchToTrips().get();
    TripDetailController detail = openDetail(activity, "E01");
    View view = detail.getView();

    assertEquals(app.getString(R.string.E01_title), text(view, R.id.header));
    assertEquals(app.getString(R.string.E01_lead), text(view, R.id.lead));
    View train = view.findViewById(R.id.train_cell1);
    assertEquals("3 h 10 min", text(train, R.id.duration));
    assertEquals("210 km", text(train, R.id.distance));
    // With E01's null second values, both the second cell and its separator are GONE rather than
    // INVISIBLE.
    assertEquals(View.GONE, view.findViewById(R.id.train_cell2).getVisibility());
    assertEquals(View.GONE, view.findViewById(R.id.train_separator).getVisibility());

    // The timetable link opens the trip's timetable page.
    click(train.findViewById(R.id.timetable));
    // getNextStartedActivity removes the recorded intent, so a further call would give the next
    // one or null.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(app.getString(R.string.E01_timetable_link), intent.getDataString());

    // One row per highlight, first without the upper line, last without the lower one.
    List<HighlightListItem> rows = rows(detail);
    // Five rows for E01's five stored highlights; the closing H999 that the pager shows is not a
    // row in the detail.
    assertEquals(5, rows.size());
    assertEquals("T101", rows.get(0).highlightId);
    // highlight() sets no title, so this expected text is produced by the app from the id T101.
    assertEquals("TBT: T101_title", rows.get(0).title.getText().toString());
    // Rows 0, 2 and 4 stand for first, middle and last: the connecting line is hidden above the
    // first row and below the last, and kept on both sides in between.
    assertEquals(View.GONE, rows.get(0).upperLine.getVisibility());
    assertEquals(View.VISIBLE, rows.get(0).lowerLine.getVisibility());
    assertEquals(View.VISIBLE, rows.get(2).upperLine.getVisibility());
    assertEquals(View.VISIBLE, rows.get(2).lowerLine.getVisibility());
    assertEquals(View.VISIBLE, rows.get(4).upperLine.getVisibility());
    assertEquals(View.GONE, rows.get(4).lowerLine.getVisibility());

    // A trip not begun offers Start only.
    assertEquals(app.getString(R.string.tripDetailStartAction), text(view, R.id.start_button));
    assertEquals(View.GONE, view.findViewById(R.id.cancel_button).getVisibility());
  }

  @Test
  public void tripDetailWithTwoTrainRows() {
    MainActivity activity = launchToTrips().get();
    View view = openDetail(activity, "E04").getView();

    assertEquals(app.getString(R.string.E04_title), text(view, R.id.header));
    View second = view.findViewById(R.id.train_cell2);
    // duration2 and distance2 are set, so the second row and its separator are shown.
    assertEquals(View.VISIBLE, second.getVisibility());
    assertEquals(View.VISIBLE, view.findViewById(R.id.train_separator).getVisibility());
    assertEquals("1 h 20 min", text(view.findViewById(R.id.train_cell1), R.id.duration));
    assertEquals("0 h 45 min", text(second, R.id.duration));
    assertEquals("35 km", text(second, R.id.distance));

    click(second.findViewById(R.id.timetable));
    // The second row's link opens its own string resource, E04_timetable_link_2, not the first
    // row's link.
    assertEquals(app.getString(R.string.E04_timetable_link_2), shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test
  public void startingATripForwardShowsItsHighlightsAndStartsTheService() {
    MainActivity activity = launchToTrips().get();
    TripDetailController detail = openDetail(activity, "E01");
    click(detail.getView().findViewById(R.id.start_button));

    // On an unstarted trip, Start opens the direction choice, and the two buttons below carry the
    // trip's forward and backward titles.
    SelectDirectionController select = (SelectDirectionController) top(activity);
    View view = select.getView();
    assertEquals(app.getString(R.string.E01_title), text(view, R.id.select_direction_forward));
    assertEquals(app.getString(R.string.E01_backward_title), text(view, R.id.select_direction_backward));

    click(view.findViewById(R.id.select_direction_forward));
    // The database and service checks come after this wait, so they see what the start wrote.
    HighlightsController highlights = awaitHighlights(activity);

    Trip trip = findTrip("E01");
    assertEquals(PlaybackStatus.STARTED, trip.getState());
    assertEquals(PlayDirection.FORWARD, trip.getDirection());
    // getNextStartedService takes the first recorded service start, which must be the location
    // service.
    Intent service = shadowOf(app).getNextStartedService();
    assertNotNull(service);
    assertEquals(LocationUpdateService.class.getName(), service.getComponent().getClassName());

    // The direction screen is gone: back from the highlights leads to the trip detail.
    assertEquals(3, activity.getRouter().getBackstackSize());
    assertSame(detail, activity.getRouter().getBackstack().get(1).controller());
    assertNotNull(activity.getRouter().getControllerWithTag("com.VelriBex.HIGHLIGHTS_ROUTER_TAG"));

    // Trip order, the finish last; one page each.
    assertEquals(List.of("T101", "T102", "T103", "T104", "T105", "H999"), ids(highlights.getHighlights()));
    assertEquals(6, highlights.getViewPager().getAdapter().getCount());

    // Back on the detail, the trip is offered to continue or to cancel.
    activity.getRouter().handleBack();
    idle();
    assertSame(detail, top(activity));
    // A STARTED trip turns Start into Continue and shows Cancel.
    assertEquals(app.getString(R.string.tripDetailContinueAction), text(detail.getView(), R.id.start_button));
    assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.cancel_button).getVisibility());
  }

  @Test
  public void highlightCardsShowTheirTypeAndOpenTheirDetail() {
    // The trip is marked STARTED before launch, so Start (shown as Continue) opens the highlights
    // without the direction screen.
    setTrip("E01", PlaybackStatus.STARTED, PlayDirection.FORWARD);
    MainActivity activity = launchToTrips().get();
    click(openDetail(activity, "E01").getView().findViewById(R.id.start_button));
    HighlightsController highlights = awaitHighlights(activity);

    // Pages follow E01's stored order: page 0 is T101, a FACT, and page 1 is T102, a STAMP.
    View fact = pageView(highlights, 0);
    assertEquals(app.getString(R.string.highlight_type_fact), text(fact, R.id.card_title));
    // card_type shows the raw type string that highlight() stored.
    assertEquals("FACT", text(fact, R.id.card_type));
    // card_redeemed is hidden on this fact card.
    assertEquals(View.GONE, fact.findViewById(R.id.card_redeemed).getVisibility());
    View stamp = pageView(highlights, 1);
    assertEquals(app.getString(R.string.highlight_type_stamp), text(stamp, R.id.card_title));
    assertEquals("STAMP", text(stamp, R.id.card_type));

    click(fact.findViewById(R.id.card_container));
    Controller opened = top(activity);
    assertTrue(String.valueOf(opened), opened instanceof FactDetailController);
    // Opened from the pager of a running trip, the detail gets HIGHLIGHT_OUTSIDE_TRIP false; the
    // next test shows the true case.
    assertEquals("T101", opened.getArgs().getString("com.VelriBex.HIGHLIGHT_ID"));
    assertFalse(opened.getArgs().getBoolean("com.VelriBex.HIGHLIGHT_OUTSIDE_TRIP"));
  }

  @Test
  public void aHighlightRowOfTheTripDetailOpensItsDetail() {
    MainActivity activity = launchToTrips().get();
    TripDetailController detail = openDetail(activity, "E01");
    // Row 2 is T103, a FACT; the trip was never started here.
    click(rows(detail).get(2).container);

    Controller opened = top(activity);
    assertTrue(String.valueOf(opened), opened instanceof FactDetailController);
    assertEquals("T103", opened.getArgs().getString("com.VelriBex.HIGHLIGHT_ID"));
    // Opened from a detail row of a trip that has not started, the flag is true.
    assertTrue(opened.getArgs().getBoolean("com.VelriBex.HIGHLIGHT_OUTSIDE_TRIP"));
  }

  @Test
  // Fresco decodes into bitmaps of its pool, which only Robolectric's native graphics reuse.
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void startingABundledTripFetchesItsImagesFromTheImageServer() throws IOException {
    // The server serves the files of a folder relative to the working directory; its base URL goes
    // into the property set on the next line.
    ImageServer server = ImageServer.start(new File("stubs/imageserver/images"));
    System.setProperty(IMAGE_BASE_URL, server.baseUrl());
    // finally stops the server even when an assertion fails, so its port is released before the
    // next test.
    try {
      MainActivity activity = launchToTrips().get();
      // E05 is not stored by setUp; it is opened the same way as the made-up trips.
      click(openDetail(activity, "E05").getView().findViewById(R.id.start_button));
      click(top(activity).getView().findViewById(R.id.select_direction_forward));
      HighlightsController highlights = awaitHighlights(activity);

      assertEquals(PlaybackStatus.STARTED, findTrip("E05").getState());
      assertEquals(PlayDirection.FORWARD, findTrip("E05").getDirection());
      assertEquals(LocationUpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
      // The images of its must-sees, excursions and coupons came from the server before the start.
      int mustSee = -1;
      for (int i = 0; i < highlights.getHighlights().size(); i++) {
        Highlight highlight = highlights.getHighlights().get(i);
        HighlightType type = highlight.highlightType();
        if (type == HighlightType.MUST_SEE || type == HighlightType.EXCURSION || type == HighlightType.COUPON) {
          // The disk cache is checked for the exact DETAIL URL built for each highlight of the
          // three fetched types, and the highlight id is the failure message.
          assertTrue(highlight.getId(), Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(ImageKind.DETAIL.buildUrl(highlight))));
        }
        if (mustSee < 0 && type == HighlightType.MUST_SEE) {
          mustSee = i;
        }
      }

      // Its card opens the must-see's detail, which shows the image from the server.
      highlights.getViewPager().setCurrentItem(mustSee);
      idle();
      click(pageView(highlights, mustSee).findViewById(R.id.card_container));
      // The image arrives after the click, so its check is handed to await as a condition instead
      // of being asserted at once.
      SimpleDraweeView image = ((BaseHighlightDetailController) top(activity)).detailImage;
      await(() -> image.getHierarchy().hasImage());
    } finally {
      server.stop();
    }
  }

  @Test
  // Fresco decodes the app's own mipmaps into bitmaps of its pool too.
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aBundledTripDetailShowsItsSectionImageAndMustSeeThumbnails() {
    MainActivity activity = launchToTrips().get();
    TripDetailController detail = openDetail(activity, "E05");
    // No server runs in this test, and the section image still has to appear, so it comes from the
    // app's own resources.
    await(() -> detail.detailImage.getHierarchy().hasImage());

    // Must-see rows take the bundled mipmap named after their detail image.
    int mustSees = 0;
    for (HighlightListItem row : rows(detail)) {
      // The type is read from Realm through the row's highlightId.
      Highlight highlight = Realm.getDefaultInstance().where(Highlight.class).equalTo("id", row.highlightId).findFirst();
      if (highlight.highlightType() == HighlightType.MUST_SEE) {
        mustSees++;
        await(() -> row.imageView.getHierarchy().hasImage());
      }
    }
    // This prevents a pass in which no row was checked: without any MUST_SEE row, the loop would
    // assert nothing.
    assertTrue(mustSees > 0);
  }

  @Test
  public void aFailedImageDownloadLeavesTheTripUnstarted() throws IOException {
    // A must-see's image is fetched before the start; no server listens at the image address.
    ImageServer stopped = ImageServer.start(new File("stubs/imageserver/images"));
    // Starting and then stopping the server gives a real base URL on which nothing listens any
    // more, so the download attempt fails.
    stopped.stop();
    System.setProperty(IMAGE_BASE_URL, stopped.baseUrl());
    // T301 is a MUST_SEE, so starting E03 has an image to fetch; facts and stamps use bundled
    // images.
    Highlight mustSee = highlight("T301", "MUST_SEE", "TRAIN");
    store(trip("E03", "2 h", "120 km", null, null, mustSee));
    MainActivity activity = launchToTrips().get();
    click(openDetail(activity, "E03").getView().findViewById(R.id.start_button));
    SelectDirectionController select = (SelectDirectionController) top(activity);

    click(select.getView().findViewById(R.id.select_direction_forward));
    // The failure is reported by a toast that appears later, so the test waits for it before
    // checking.
    await(() -> ShadowToast.getLatestToast() != null);

    assertEquals(app.getString(R.string.alert_download_failed), ShadowToast.getTextOfLatestToast());
    // After the failure, the direction screen stays on top with its loader hidden, and E03 keeps
    // UNSTARTED and NONE, so no start was recorded.
    assertSame(select, top(activity));
    assertEquals(View.GONE, select.getView().findViewById(R.id.select_direction_loader).getVisibility());
    assertEquals(PlayDirection.UNSTARTED, findTrip("E03").getDirection());
    assertEquals(PlaybackStatus.NONE, findTrip("E03").getState());
  }

  @Test
  public void backwardTripReversesTheLongDistanceLegsButNotTheLocalRuns() {
    MainActivity activity = launchToTrips().get();
    click(openDetail(activity, "E01").getView().findViewById(R.id.start_button));
    click(top(activity).getView().findViewById(R.id.select_direction_backward));
    HighlightsController highlights = awaitHighlights(activity);

    assertEquals(PlayDirection.BACKWARD, findTrip("E01").getDirection());
    assertEquals(PlaybackStatus.STARTED, findTrip("E01").getState());
    // Forward groups are [T101 long-distance], [T102, T103 tram], [T104 long-distance], [T105
    // other]. Backward reverses the group order to T105, T104, T102 T103, T101, but keeps T102
    // before T103 inside the tram run, and H999 still ends the list.
    assertEquals(List.of("T105", "T104", "T102", "T103", "T101", "H999"), ids(highlights.getHighlights()));
  }

  @Test
  public void theWarningAboutTheRunningTripIsShownAtMostTwice() {
    // E04 is already running, so starting E01 raises the warning that the running trip will be
    // stopped.
    setTrip("E04", PlaybackStatus.STARTED, PlayDirection.FORWARD);
    MainActivity activity = launchToTrips().get();
    click(openDetail(activity, "E01").getView().findViewById(R.id.start_button));
    View forward = top(activity).getView().findViewById(R.id.select_direction_forward);

    // First time: the warning; Close leaves everything as it was.
    click(forward);
    // The counter checked below already counts this dialog before any button is pressed.
    AlertDialog dialog = latestDialog();
    assertEquals(app.getString(R.string.dialog_title_attention),
        ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertEquals(app.getString(R.string.start_trip_stops_active_trip),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertEquals(1, prefs.getInt("SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT", 0));
    // The negative button only closes the dialog: the direction screen stays and E01 remains
    // UNSTARTED.
    click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
    assertFalse(dialog.isShowing());
    assertTrue(top(activity) instanceof SelectDirectionController);
    assertEquals(PlayDirection.UNSTARTED, findTrip("E01").getDirection());

    // Second time: the warning again; Start goes on and pauses the running trip.
    click(forward);
    dialog = latestDialog();
    assertEquals(2, prefs.getInt("SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT", 0));
    // The positive button carries on with the start, and the running E04 becomes PAUSED, not
    // reset.
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    awaitHighlights(activity);
    assertEquals(PlaybackStatus.STARTED, findTrip("E01").getState());
    assertEquals(PlaybackStatus.PAUSED, findTrip("E04").getState());

    // Third time, another trip while E01 runs: no warning, the trip starts at once.
    store(trip("E02", "2 h", "150 km", null, null, highlight("T201", "FACT", "TRAIN")));
    // E02 was stored just before; popToRoot goes back to the first screen, and idle lets that
    // change finish before the next detail opens.
    activity.getRouter().popToRoot();
    idle();
    click(openDetail(activity, "E02").getView().findViewById(R.id.start_button));
    // reset clears the latest dialog Robolectric remembers, so the null check cannot see the
    // earlier warning.
    ShadowDialog.reset();
    click(top(activity).getView().findViewById(R.id.select_direction_forward));
    assertNull(ShadowDialog.getLatestDialog());
    awaitHighlights(activity);
    // The counter stays at 2: the third start raised no warning and counted none.
    assertEquals(2, prefs.getInt("SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT", 0));
    assertEquals(PlaybackStatus.STARTED, findTrip("E02").getState());
    // E01, running until now, is paused by E02's start just as E04 was paused by E01's.
    assertEquals(PlaybackStatus.PAUSED, findTrip("E01").getState());
  }

  @Test
  public void theProgressIndicatorLabelsEachTransportGroupUnderItsMarker() {
    // Five groups: tram, long-distance train, tram, long-distance train, other (the finish joins it).
    store(trip("E06", "2 h", "150 km", null, null,
        highlight("T601", "FACT", "TRAM"),
        highlight("T602", "FACT", "TRAIN_LONG_DISTANCE"),
        highlight("T603", "FACT", "TRAM"),
        highlight("T604", "FACT", "TRAIN_LONG_DISTANCE"),
        highlight("T605", "FACT", "OTHER")));
    // The trip is marked STARTED, so Start goes straight to the highlights.
    setTrip("E06", PlaybackStatus.STARTED, PlayDirection.FORWARD);
    MainActivity activity = launchToTrips().get();
    click(openDetail(activity, "E06").getView().findViewById(R.id.start_button));
    HighlightsController highlights = awaitHighlights(activity);
    HighlightsProgressIndicator indicator = highlights.highlightsProgressIndicator;

    String tram = app.getString(R.string.transport_type_tram);
    String longDistance = app.getString(R.string.transport_type_train_long_distance);
    // Labels follow group order, and five groups fill all five slots, label0 to label4.
    assertEquals(List.of(tram, longDistance, tram, longDistance, app.getString(R.string.transport_type_other)),
        labels(indicator.label0, indicator.label1, indicator.label2, indicator.label3, indicator.label4));
    // The third highlight is in group 2: the third marker is lit, above its own label.
    highlights.getViewPager().setCurrentItem(2);
    idle();
    View[] markers = {indicator.progress0, indicator.progress1, indicator.progress2, indicator.progress3, indicator.progress4};
    for (int i = 0; i < markers.length; i++) {
      // Only marker 2 must use the selected drawable; drawables loaded from the same resource
      // share a ConstantState, which is what is compared here.
      int expected = i == 2 ? R.drawable.progress_indicator_selected : R.drawable.progress_indicator_unselected;
      assertSame(app.getDrawable(expected).getConstantState(), markers[i].getBackground().getConstantState());
    }

    // A bundled trip of three groups uses the first, middle and last markers.
    setTrip("E05", PlaybackStatus.STARTED, PlayDirection.FORWARD);
    // E05 was marked STARTED just before, so its Start also skips the direction choice.
    activity.getRouter().popToRoot();
    idle();
    click(openDetail(activity, "E05").getView().findViewById(R.id.start_button));
    indicator = awaitHighlights(activity).highlightsProgressIndicator;
    // Three groups use slots 0, 2 and 4, in group order.
    assertEquals(List.of(tram, longDistance, app.getString(R.string.transport_type_other)),
        labels(indicator.label0, indicator.label2, indicator.label4));
    // The unused slots are GONE, such as label1 and marker 3.
    assertEquals(View.GONE, indicator.label1.getVisibility());
    assertEquals(View.GONE, indicator.progress3.getVisibility());
  }

  @Test
  public void continuingReturnsToTheRememberedHighlight() {
    setTrip("E01", PlaybackStatus.STARTED, PlayDirection.FORWARD);
    // Index 2 is seeded as E01's last visible page under its per-trip key.
    prefs.edit().putInt("LAST_VISIBLE_HIGHLIGHT_E01", 2).commit();
    MainActivity activity = launchToTrips().get();
    click(openDetail(activity, "E01").getView().findViewById(R.id.start_button));

    HighlightsController highlights = awaitHighlights(activity);
    // Continuing opens the pager at the saved index instead of 0.
    assertEquals(2, highlights.getViewPager().getCurrentItem());
    highlights.getViewPager().setCurrentItem(4);
    idle();
    // The -1 default would show through if nothing were stored, so 4 proves the pager move wrote
    // the new index.
    assertEquals(4, prefs.getInt("LAST_VISIBLE_HIGHLIGHT_E01", -1));
  }

  @Test
  public void cancellingResetsTheTrip() {
    setTrip("E01", PlaybackStatus.STARTED, PlayDirection.BACKWARD);
    prefs.edit().putInt("LAST_VISIBLE_HIGHLIGHT_E01", 3).commit();
    MainActivity activity = launchToTrips().get();
    TripDetailController detail = openDetail(activity, "E01");
    View cancel = detail.getView().findViewById(R.id.cancel_button);
    assertEquals(View.VISIBLE, cancel.getVisibility());
    assertEquals(app.getString(R.string.cancel), ((TextView) cancel).getText().toString());

    // One click resets the state and direction, sets the saved index to 0, stops the location
    // service and returns to the trips list.
    click(cancel);

    Trip trip = findTrip("E01");
    assertEquals(PlaybackStatus.NONE, trip.getState());
    assertEquals(PlayDirection.UNSTARTED, trip.getDirection());
    // The index is written as 0, not removed: without the key, the -1 default would be read.
    assertEquals(0, prefs.getInt("LAST_VISIBLE_HIGHLIGHT_E01", -1));
    // getNextStoppedService takes the first recorded service stop, which must be the location
    // service.
    Intent stopped = shadowOf(app).getNextStoppedService();
    assertNotNull(stopped);
    assertEquals(LocationUpdateService.class.getName(), stopped.getComponent().getClassName());
    // Back on the trips overview.
    assertTrue(top(activity) instanceof TripsController);
  }

  // ---- helpers ----

  private static Trip trip(String id, String duration, String distance, String duration2, String distance2,
                           Highlight... highlights) {
    // Builds an unmanaged Trip; null duration2 and distance2 give a detail with one train row.
    Trip trip = new Trip();
    trip.setId(id);
    trip.setDuration(duration);
    trip.setDistance(distance);
    trip.setDuration2(duration2);
    trip.setDistance2(distance2);
    for (Highlight highlight : highlights) {
      trip.getHighlights().add(highlight);
    }
    return trip;
  }

  /**
   * Every highlight gets the same coordinates and a radius of 300; only the id, raw type and
   * transport name differ between them.
   */
  private static Highlight highlight(String id, String type, String transport) {
    Highlight highlight = new Highlight();
    highlight.setId(id);
    highlight.setRawType(type);
    highlight.setTransportName(transport);
    highlight.latitude = 46.9;
    highlight.longitude = 7.4;
    highlight.radius = 300L;
    return highlight;
  }

  /**
   * copyToRealmOrUpdate writes the trip and its highlights in one transaction, updating records
   * that already share a primary key, so a trip id stored twice holds the later data.
   */
  private static void store(Trip trip) {
    Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(trip));
  }

  /**
   * findTrip returns a managed object, so the setters must run inside the transaction; an unknown
   * id gives null, and the first setter then throws.
   */
  private static void setTrip(String id, PlaybackStatus state, PlayDirection direction) {
    Realm.getDefaultInstance().executeTransaction(realm -> {
      Trip trip = findTrip(id);
      trip.setState(state);
      trip.setDirection(direction);
    });
  }

  /**
   * findFirst gives null when no stored trip has this id.
   */
  private static Trip findTrip(String id) {
    return Realm.getDefaultInstance().where(Trip.class).equalTo("id", id).findFirst();
  }

  /**
   * Rows are collected by type from the detail's linearLayout, in view order, which is the trip
   * order.
   */
  private static List<HighlightListItem> rows(TripDetailController detail) {
    return children(detail.getView().findViewById(R.id.linearLayout), HighlightListItem.class);
  }

  private static List<String> labels(TextView... labels) {
    List<String> texts = new ArrayList<>();
    for (TextView label : labels) {
      texts.add(label.getText().toString());
    }
    return texts;
  }

  private static List<String> ids(List<Highlight> highlights) {
    List<String> ids = new ArrayList<>();
    for (Highlight highlight : highlights) {
      ids.add(highlight.getId());
    }
    return ids;
  }
}
