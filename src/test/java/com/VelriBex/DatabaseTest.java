/*
 * Checks the Realm file that the app creates and keeps, using Robolectric's application and a
 * default Realm opened before each test. Tests write through transactions and read back through
 * the Extensions lookups; one test parses the raw file as JSON and finds rows with the row helper.
 * The migration tests build an old gttos.realm with writeOldFile. They expect
 * RealmMigrator.migrateRealm either to copy trip state, direction and highlight dates into the
 * current file and delete the old one, or, when a code is invalid, to keep both files exactly as
 * they were.
 */
package com.VelriBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.common.util.Extensions;
import app.highlight.media.SystemConfigPrefs;
import app.highlight.media.TripStopper;
import app.highlight.model.Highlight;
import app.highlight.model.PlayDirection;
import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;
import app.migration.RealmMigrator;

import common.shared.helpers.Helpers;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database through the app's own code: the application's first start (run by Robolectric
 * before each test), a later start, the migration of an old file and stopping a trip.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
  private Context context;
  private Realm realm;

  @Before
  public void openDefaultRealm() {
    context = RuntimeEnvironment.getApplication();
    realm = Realm.getDefaultInstance();
  }

  @Test
  public void firstStartHoldsTheBundledTrips() {
    // The first start leaves the current file, gttos_v2.realm, in the app's files folder.
    assertTrue(new File(context.getFilesDir(), "gttos_v2.realm").exists());
    RealmResults<Trip> trips = realm.where(Trip.class).sort("id").findAll();
    assertEquals(8, trips.size());
    // Sorted by id as strings, the trips run from E01 to E08: i = 0 gives E01 and i = 7 gives E08.
    // String order matches number order here because every id has two digits.
    for (int i = 0; i < 8; i++) {
      Trip trip = trips.get(i);
      assertEquals("E0" + (i + 1), trip.getId());
      // Bundled trips start unplayed, with state NONE and direction UNSTARTED.
      assertEquals(PlaybackStatus.NONE, trip.getState());
      assertEquals(PlayDirection.UNSTARTED, trip.getDirection());
      assertFalse(trip.getHighlights().isEmpty());
      for (Highlight highlight : trip.getHighlights()) {
        // Each linked highlight is the stored one, with a type the app knows.
        assertTrue(highlight == Extensions.Functions.findHighlightById(realm, highlight.getId()));
        assertNotNull(highlight.highlightType());
        assertNotNull(highlight.transportType());
      }
    }
    assertNotNull(Extensions.Functions.findHighlightById(realm, "H999"));
    assertNotNull(Extensions.Functions.findHighlightById(realm, "C000"));
    // No bundled badge has a redeem date, so the count is 0, and the master badge, which needs 8,
    // is not earned.
    assertEquals(0L, Helpers.Functions.getNumberOfUnlockedBadges(realm));
    assertFalse(Extensions.Functions.isMasterBadgeEarned(realm));
  }

  @Test
  public void aSecondStartKeepsAChangeMadeBeforeIt() throws Exception {
    // A fixed timestamp makes the exact date comparison after the restart possible.
    final Date redeemed = new Date(1_600_000_000_000L);
    realm.executeTransaction(r -> {
      Trip trip = Extensions.Functions.findTripById(r, "E03");
      trip.setState(PlaybackStatus.PAUSED);
      trip.setDirection(PlayDirection.BACKWARD);
      Extensions.Functions.findHighlightById(r, "H001").setDate(redeemed);
    });

    // The file holds the change once the transaction is over.
    JSONObject file = new JSONObject(new String(Files.readAllBytes(
        new File(context.getFilesDir(), "gttos_v2.realm").toPath()), StandardCharsets.UTF_8));
    // The file holds one array per class; the E03 entry stores the enums by their code fields, not
    // by name.
    JSONObject storedTrip = row(file.getJSONArray("Trip"), "E03");
    assertEquals(PlaybackStatus.PAUSED.code, storedTrip.getInt("rawPlayState"));
    assertEquals(PlayDirection.BACKWARD.code, storedTrip.getInt("rawPlayDirection"));

    // A second start finds the file in place: no copy of the bundled data over it.
    ((GTToSApplication) context).onCreate();
    Realm again = Realm.getDefaultInstance();
    Trip trip = Extensions.Functions.findTripById(again, "E03");
    assertEquals(PlaybackStatus.PAUSED, trip.getState());
    assertEquals(PlayDirection.BACKWARD, trip.getDirection());
    // Date equality holds to the millisecond, so the stored redeem date must come back unchanged.
    assertEquals(redeemed, Extensions.Functions.findHighlightById(again, "H001").getDate());
  }

  @Test
  public void migrationCarriesTheOldFilesProgressOver() {
    final Date redeemed = new Date(1_500_000_000_000L);
    // The old file gets E02 paused and backward, and H002 redeemed at a fixed time and visited.
    writeOldFile(PlaybackStatus.PAUSED.code, PlayDirection.BACKWARD.code, redeemed);

    // The argument names the target file; after a successful run the old gttos.realm is gone.
    RealmMigrator.migrateRealm("gttos_v2.realm", context);

    assertFalse(new File(context.getFilesDir(), "gttos.realm").exists());
    Trip trip = Extensions.Functions.findTripById(realm, "E02");
    assertEquals(PlaybackStatus.PAUSED, trip.getState());
    assertEquals(PlayDirection.BACKWARD, trip.getDirection());
    Highlight highlight = Extensions.Functions.findHighlightById(realm, "H002");
    assertEquals(redeemed, highlight.getDate());
    assertTrue(highlight.isVisited());
    // Rows the old file doesn't name keep their values.
    assertEquals(PlaybackStatus.STARTED, Extensions.Functions.findTripById(realm, "E01").getState());
    // E03 and H003 appear nowhere in the old file, so they keep their bundled values.
    assertEquals(PlaybackStatus.NONE, Extensions.Functions.findTripById(realm, "E03").getState());
    assertNull(Extensions.Functions.findHighlightById(realm, "H003").getDate());
  }

  @Test
  public void anInvalidStateCodeLeavesTheOldFile() {
    // 7 matches no PlaybackStatus code, so the migration must reject it with the exact message
    // asserted below.
    writeOldFile(7, PlayDirection.FORWARD.code, new Date());
    try {
      RealmMigrator.migrateRealm("gttos_v2.realm", context);
      fail("the migration went through an invalid state code");
    } catch (Exception expected) {
      assertEquals("Value 7 is not a valid PlayState", expected.getMessage());
    }

    // A failed migration keeps the old file, so its data can still be migrated later.
    assertTrue(new File(context.getFilesDir(), "gttos.realm").exists());
    // Nothing of the aborted migration is kept, not even the trip before the invalid one.
    assertEquals(PlaybackStatus.NONE, Extensions.Functions.findTripById(realm, "E01").getState());
    assertEquals(PlayDirection.UNSTARTED, Extensions.Functions.findTripById(realm, "E01").getDirection());
    assertNull(Extensions.Functions.findHighlightById(realm, "H002").getDate());
  }

  @Test
  public void stopTripResetsStateDirectionAndSavedPosition() {
    realm.executeTransaction(r -> {
      Trip trip = Extensions.Functions.findTripById(r, "E04");
      trip.setState(PlaybackStatus.STARTED);
      trip.setDirection(PlayDirection.FORWARD);
    });
    // Saves position 3 as E04's last visible highlight before the trip is stopped.
    SystemConfigPrefs.saveLastVisibleHighlight(context, "E04", 3);

    TripStopper.stopTrip("E04", PlaybackStatus.NONE, context, null);

    Trip trip = Extensions.Functions.findTripById(Realm.getDefaultInstance(), "E04");
    assertEquals(PlaybackStatus.NONE, trip.getState());
    assertEquals(PlayDirection.UNSTARTED, trip.getDirection());
    // Stopping writes 0 under the key rather than removing it; -1, the default for a missing key,
    // would fail here.
    assertEquals(0, SystemConfigPrefs.getPrefs(context).getInt("LAST_VISIBLE_HIGHLIGHT_E04", -1));
  }

  /**
   * An old gttos.realm as the app's earlier version left it: trip E01 forward and started, trip
   * E02 with the given codes, highlight H002 redeemed and visited.
   */
  private void writeOldFile(int e02State, int e02Direction, Date h002Redeemed) {
    // A separate configuration opens the old file by name, apart from the default Realm the app
    // uses.
    Realm old = Realm.getInstance(new RealmConfiguration.Builder().name("gttos.realm").build());
    old.executeTransaction(r -> {
      Trip e01 = new Trip();
      e01.setId("E01");
      e01.setState(PlaybackStatus.STARTED);
      e01.setDirection(PlayDirection.FORWARD);
      r.copyToRealmOrUpdate(e01);
      Trip e02 = new Trip();
      e02.setId("E02");
      // E02 uses the raw setters, so codes with no matching enum constant, such as 7, can be
      // stored.
      e02.setRawPlayState(e02State);
      e02.setRawPlayDirection(e02Direction);
      r.copyToRealmOrUpdate(e02);
      Highlight h002 = new Highlight();
      h002.setId("H002");
      h002.setDate(h002Redeemed);
      h002.setVisited(true);
      r.copyToRealmOrUpdate(h002);
    });
    old.close();
  }

  private static JSONObject row(JSONArray rows, String id) throws Exception {
    for (int i = 0; i < rows.length(); i++) {
      if (id.equals(rows.getJSONObject(i).getString("id"))) {
        return rows.getJSONObject(i);
      }
    }
    // A missing id fails the test with that id in the message, instead of a null pointer later.
    throw new AssertionError("no row " + id);
  }
}
