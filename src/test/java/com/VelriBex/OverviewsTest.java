/*
 * Tests open the menu and its screens from the trips overview and check their rows against
 * progress written into the bundled Realm database. setUp commits the consent and onboarding flags
 * and clears FileProvider's cache of roots. Each test then launches to the trips and writes visit
 * dates with setDate, plus any gift flag or remote default. Only after that does it open a screen
 * through the menu, because a screen's rows are built when it opens. Share buttons are checked
 * through the chooser intent that the shadow application records, and row taps through the
 * controller left on top.
 */
package com.VelriBex;

import static com.VelriBex.Screens.children;
import static com.VelriBex.Screens.click;
import static com.VelriBex.Screens.launchToTrips;
import static com.VelriBex.Screens.pastConsentAndOnboarding;
import static com.VelriBex.Screens.text;
import static com.VelriBex.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import app.highlight.media.RemoteConfigHolder;
import app.highlight.model.Highlight;
import app.listeners.highlight.MustSeeDetailController;

import com.VelriBex.controllers.BadgesController;
import com.VelriBex.controllers.BeenTheresController;
import com.VelriBex.controllers.CouponsController;
import com.VelriBex.controllers.ImprintController;
import com.VelriBex.controllers.MenuController;
import com.VelriBex.controllers.StampsController;
import com.VelriBex.controllers.TripsController;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.VelriBex.controllers.highlights.CouponDetailController;
import com.VelriBex.controllers.highlights.StampDetailController;
import com.VelriBex.views.Badge;
import com.VelriBex.views.BadgePair;
import com.VelriBex.views.HighlightDetailBadge;
import com.VelriBex.views.ListItem;
import com.VelriBex.views.StampListItem;
import com.bluelinelabs.conductor.Controller;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The menu, and the stamps, badges, coupons and been-there overviews opened from it over the bundled
 * database with made-up progress stored beforehand; rows are read and tapped as a user would.
 * The bundled database holds 14 stamps, 9 badges (H003 … H076), 25 coupons (C000 the gift).
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewsTest {
  /**
   * These are the badge ids in the order the badges screen is expected to lay them out; badges()
   * returns the shown badges in that order, so shown.get(i) pairs with BADGES[i].
   */
  private static final String[] BADGES = {"H003", "H010", "H012", "H030", "H052", "H053", "H056", "H068", "H076"};

  private Application app;
  private SharedPreferences prefs;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Both flags are committed before any test launches, so launchToTrips finds the trips on top.
    prefs = pastConsentAndOnboarding(app);
    // FileProvider keeps the roots it read per authority; each test here has its own files folder.
    ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
  }

  // ---- menu ----

  @Test
  public void eachMenuEntryOpensItsScreenAndBackReturns() {
    MainActivity activity = launchToTrips().get();
    TripsController trips = (TripsController) top(activity);

    int[] entries = {R.id.menu_coupons, R.id.menu_been_there, R.id.menu_badges, R.id.menu_stamps, R.id.menu_imprint};
    Class<?>[] screens = {CouponsController.class, BeenTheresController.class, BadgesController.class,
        StampsController.class, ImprintController.class};
    // Each round starts and ends on the trips overview: open the menu, tap the entry, go back to
    // the menu, then close it back to the trips.
    for (int i = 0; i < entries.length; i++) {
      click(trips.getView().findViewById(R.id.menu_button));
      MenuController menu = (MenuController) top(activity);
      // This channel names the imprint entry in Chinese.
      assertEquals("联系我们", text(menu.getView(), R.id.menu_imprint));

      click(menu.getView().findViewById(entries[i]));
      Controller screen = top(activity);
      // The message names both the expected class and the controller found, since isInstance alone
      // gives no detail.
      assertTrue(screens[i].getSimpleName() + " expected, was " + screen, screens[i].isInstance(screen));

      click(screen.getView().findViewById(R.id.back_button));
      // Back pops only the opened screen, leaving the same menu controller instance on top.
      assertSame(menu, top(activity));
      click(menu.getView().findViewById(R.id.menu_close));
      assertSame(trips, top(activity));
    }

    // The guide entry leads back to the trips overview as the only screen.
    click(trips.getView().findViewById(R.id.menu_button));
    click(top(activity).getView().findViewById(R.id.menu_guide));
    assertTrue(top(activity) instanceof TripsController);
    // A backstack of one shows that the menu and everything under it were removed, not covered by
    // a new trips screen.
    assertEquals(1, activity.getRouter().getBackstackSize());
  }

  // ---- stamps ----

  @Test
  public void stampsShowEachStampAndShareOnlyTheCollectedOnes() {
    MainActivity activity = launchToTrips().get();
    // The date is written after launch but before the stamps screen opens, so the screen's rows
    // see it.
    setDate("H009", new Date());
    StampsController stamps = (StampsController) open(activity, R.id.menu_stamps);

    List<StampListItem> items = children(stamps.stampContainer, StampListItem.class);
    assertEquals(14, items.size());
    // The only dated stamp is expected in row 0, and its title is its subtitle string.
    StampListItem collected = items.get(0);
    assertEquals("H009", collected.stampId);
    assertEquals(app.getString(R.string.H009_subtitle), collected.getTitle().getText().toString());
    assertTrue(collected.getShare().isEnabled());
    assertNotNull(collected.getImage().getDrawable());
    StampListItem open = items.get(1);
    assertFalse(open.getShare().isEnabled());
    assertEquals(null, open.getImage().getDrawable());

    // Sharing the collected stamp sends its bundled image.
    click(collected.getShare());
    assertSharesFile("img_stamp_h009.jpg");

    // A tap on a row opens that stamp's detail.
    click(open);
    assertDetail(activity, StampDetailController.class, open.stampId);
  }

  // ---- badges ----

  @Test
  public void badgesWithNoneEarned() {
    MainActivity activity = launchToTrips().get();
    BadgesController badges = (BadgesController) open(activity, R.id.menu_badges);

    List<Badge> shown = badges(badges);
    // With nothing dated, all nine badges show, each with its title resolved by name and none
    // shareable.
    assertEquals(BADGES.length, shown.size());
    for (int i = 0; i < BADGES.length; i++) {
      assertEquals(title(BADGES[i]), shown.get(i).getTitle().getText().toString());
      assertFalse(shown.get(i).getShare().isEnabled());
    }
    // Nine badges make five rows; the last one's right half stays hidden.
    List<BadgePair> pairs = children(badges.badgeContainer, BadgePair.class);
    // Each row holds two badges, so nine badges need ceil(9 / 2) = 5 rows, and the fifth row holds
    // only H076, on the left.
    assertEquals(5, pairs.size());
    assertEquals(View.VISIBLE, pairs.get(3).getBadgeRight().getVisibility());
    assertEquals(View.INVISIBLE, pairs.get(4).getBadgeRight().getVisibility());
    // In a row, the badge with the shorter title (the right one on a tie) takes the row's height.
    for (BadgePair pair : pairs) {
      // The comparison is strict, so equal lengths make leftShorter false and the right badge gets
      // height 0. For example, a left title of 6 characters and a right title of 9 give the left
      // badge height 0 and the right one WRAP_CONTENT.
      boolean leftShorter = pair.getBadgeRight().getTitle().length() > pair.getBadgeLeft().getTitle().length();
      assertEquals(0, (leftShorter ? pair.getBadgeLeft() : pair.getBadgeRight()).getLayoutParams().height);
      assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, (leftShorter ? pair.getBadgeRight() : pair.getBadgeLeft()).getLayoutParams().height);
    }

    HighlightDetailBadge master = badges.masterBadge;
    assertEquals(app.getString(R.string.badges_master_title), master.getHeader().getText().toString());
    assertEquals(app.getString(R.string.badges_master_detail_locked), master.getText().getText().toString());
    assertEquals(View.GONE, master.getShare().getVisibility());
    // The present row is offered while the remote flag is on, but not yet usable.
    assertEquals(View.VISIBLE, master.getPresentContainer().getVisibility());
    assertFalse(master.getPresent().isEnabled());
  }

  @Test
  public void badgesWithSomeEarned() {
    MainActivity activity = launchToTrips().get();
    setDate("H010", new Date());
    setDate("H068", new Date());
    BadgesController badges = (BadgesController) open(activity, R.id.menu_badges);

    List<Badge> shown = badges(badges);
    for (int i = 0; i < BADGES.length; i++) {
      boolean earned = BADGES[i].equals("H010") || BADGES[i].equals("H068");
      // The badge id is the assertion message, so a failure names the badge.
      assertEquals(BADGES[i], earned, shown.get(i).getShare().isEnabled());
    }
    // H010 is second in BADGES, so it is shown.get(1); the tag of its image holds the image's
    // name.
    assertEquals("img_badge_h010", shown.get(1).getImage().getTag());
    assertEquals(app.getString(R.string.badges_master_detail_locked), badges.masterBadge.getText().getText().toString());

    // Sharing an earned badge sends its full-size image.
    click(shown.get(1).getShare());
    assertSharesFile("img_badge_h010.jpg");
  }

  @Test
  public void badgesWithAllEarnedAndTheGiftOpenTheGiftCoupon() {
    MainActivity activity = launchToTrips().get();
    for (String id : BADGES) {
      setDate(id, new Date());
    }
    // The gift flag is committed before the screen opens; together with all badges dated, it
    // selects the present text and enables the present button.
    prefs.edit().putBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", true).commit();
    BadgesController badges = (BadgesController) open(activity, R.id.menu_badges);

    for (Badge badge : badges(badges)) {
      assertTrue(badge.getShare().isEnabled());
    }
    HighlightDetailBadge master = badges.masterBadge;
    assertEquals(app.getString(R.string.badges_master_detail_present), master.getText().getText().toString());
    assertEquals(View.VISIBLE, master.getShare().getVisibility());
    assertTrue(master.getShare().isEnabled());
    assertEquals(View.VISIBLE, master.getPresentContainer().getVisibility());
    assertTrue(master.getPresent().isEnabled());

    click(master.getShare());
    assertSharesFile("img_badge_master_b.jpg");

    // The present button opens the gift coupon.
    click(master.getPresent());
    // The present button opens the detail of the gift coupon, C000.
    assertDetail(activity, CouponDetailController.class, "C000");
  }

  @Test
  public void masterBadgeWithoutTheGiftHidesThePresent() {
    MainActivity activity = launchToTrips().get();
    for (String id : BADGES) {
      setDate(id, new Date());
    }
    // All badges are dated but no gift flag is set, so the master badge reads as unlocked while
    // the present row is gone.
    BadgesController badges = (BadgesController) open(activity, R.id.menu_badges);

    HighlightDetailBadge master = badges.masterBadge;
    assertEquals(app.getString(R.string.badges_master_detail_unlocked), master.getText().getText().toString());
    assertEquals(View.GONE, master.getPresentContainer().getVisibility());
    assertTrue(master.getShare().isEnabled());
  }

  // ---- coupons ----

  @Test
  public void couponsLeaveOutTheGiftCouponUntilItIsEarned() {
    MainActivity activity = launchToTrips().get();
    CouponsController coupons = (CouponsController) open(activity, R.id.menu_coupons);

    List<String> ids = ids(children(coupons.getContainer(), ListItem.class));
    // The 25 coupons minus the gift coupon C000 leave 24, starting at C001.
    assertEquals(24, ids.size());
    assertFalse(ids.contains("C000"));
    assertEquals("C001", ids.get(0));
  }

  @Test
  public void couponsLeaveOutTheGiftCouponWhileTheRemoteFlagIsOff() {
    MainActivity activity = launchToTrips().get();
    prefs.edit().putBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", true).commit();
    // The default is replaced after launch but before the coupons screen opens; since the gift is
    // already earned, this flag alone keeps C000 out.
    RemoteConfigHolder.remoteConfig.setDefaultsAsync(Collections.<String, Object>singletonMap("IS_LINDT_COUPON_ACTIVE", false));
    CouponsController coupons = (CouponsController) open(activity, R.id.menu_coupons);

    assertFalse(ids(children(coupons.getContainer(), ListItem.class)).contains("C000"));
  }

  @Test
  public void couponsShowTheEarnedGiftCouponAndOpenTheTappedOne() {
    MainActivity activity = launchToTrips().get();
    prefs.edit().putBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", true).commit();
    // Redeemed an hour ago: its 30-minute countdown has run out.
    setDate("C002", new Date(System.currentTimeMillis() - 60 * 60_000));
    CouponsController coupons = (CouponsController) open(activity, R.id.menu_coupons);

    List<ListItem> items = children(coupons.getContainer(), ListItem.class);
    assertEquals(25, items.size());
    // With the gift earned, all 25 coupons show and the gift coupon leads, so C001 is at index 1
    // and the redeemed C002 at index 2.
    assertEquals("C000", items.get(0).highlightId);
    assertEquals(app.getString(R.string.C000_title), items.get(0).getTitle().getText().toString());
    // A redeemed coupon carries the done mark.
    assertEquals(View.VISIBLE, items.get(2).getCouponRedeemedIcon().getVisibility());
    assertEquals(View.GONE, items.get(1).getCouponRedeemedIcon().getVisibility());

    // The tap goes to the row's container view, not to the row itself.
    click(items.get(1).getCouponListItemContainer());
    assertDetail(activity, CouponDetailController.class, "C001");
  }

  // ---- been there ----

  @Test
  public void beenTheresShowTheEmptyPageWithoutVisits() {
    MainActivity activity = launchToTrips().get();
    BeenTheresController beenTheres = (BeenTheresController) open(activity, R.id.menu_been_there);

    View view = beenTheres.getView();
    assertEquals(View.VISIBLE, view.findViewById(R.id.placeholder_container).getVisibility());
    // The list is hidden and holds no rows.
    assertEquals(View.INVISIBLE, beenTheres.getContainer().getVisibility());
    assertEquals(0, beenTheres.getContainer().getChildCount());
  }

  @Test
  public void beenTheresListVisitedMustSeesAndExcursionsNewestFirst() {
    MainActivity activity = launchToTrips().get();
    Highlight mustSee = first("MUST_SEE");
    Highlight excursion = first("EXCURSION");
    long now = System.currentTimeMillis();
    setDate(mustSee.getId(), new Date(now - 60_000));
    setDate(excursion.getId(), new Date(now));
    // Visited facts and coupons are no been-theres.
    setDate(first("FACT").getId(), new Date(now));
    setDate("C001", new Date(now));
    // Four highlights are dated, but only the must-see and the excursion are expected to become
    // rows.
    BeenTheresController beenTheres = (BeenTheresController) open(activity, R.id.menu_been_there);

    assertEquals(View.GONE, beenTheres.getView().findViewById(R.id.placeholder_container).getVisibility());
    List<ListItem> items = children(beenTheres.getContainer(), ListItem.class);
    List<String> ids = ids(items);
    List<String> expected = new ArrayList<>();
    expected.add(excursion.getId());
    expected.add(mustSee.getId());
    // The excursion is dated now and the must-see a minute earlier, so newest first puts the
    // excursion ahead.
    assertEquals(expected, ids);

    // Row 1 is the must-see, so its detail is a MustSeeDetailController.
    click(items.get(1).getCouponListItemContainer());
    assertDetail(activity, MustSeeDetailController.class, mustSee.getId());
  }

  // ---- helpers ----

  /** Opens the menu from the trips overview and taps the entry. */
  private static Controller open(MainActivity activity, int entry) {
    // The top controller's view must have a menu button, as the trips overview does.
    click(top(activity).getView().findViewById(R.id.menu_button));
    assertTrue(top(activity) instanceof MenuController);
    click(top(activity).getView().findViewById(entry));
    // Returns whatever controller the entry pushed; callers cast it to the screen they expect.
    return top(activity);
  }

  private static void assertDetail(MainActivity activity, Class<?> type, String highlightId) {
    Controller top = top(activity);
    assertTrue(String.valueOf(top), type.isInstance(top));
    // Every detail type checked here is read as a BaseHighlightDetailController to get the id the
    // detail was opened with.
    assertEquals(highlightId, ((BaseHighlightDetailController) top).getHighlightId());
  }

  private void assertSharesFile(String fileName) {
    // getNextStartedActivity removes the intent from the shadow's queue, so each share is consumed
    // by one check.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertNotNull(chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // Only the file name at the end of the URI is compared, not the authority or the folder.
    assertEquals(fileName, uri.getLastPathSegment());
  }

  private static void setDate(String id, Date date) {
    // Writes in a transaction on the default Realm, matching the id exactly; the highlight must
    // exist.
    Realm.getDefaultInstance().executeTransaction(realm ->
        realm.where(Highlight.class).equalTo("id", id).findFirst().setDate(date));
  }

  private static Highlight first(String type) {
    // Sorting by id makes the result the lowest id of that rawType, so the pick is the same on
    // every run.
    return Realm.getDefaultInstance().where(Highlight.class).equalTo("rawType", type).sort("id").findFirst();
  }

  private String title(String id) {
    // Resolves the string named id + "_title"; for example, H003 gives the H003_title string.
    return app.getString(app.getResources().getIdentifier(id + "_title", "string", app.getPackageName()));
  }

  private static List<Badge> badges(BadgesController controller) {
    List<Badge> badges = new ArrayList<>();
    for (BadgePair pair : children(controller.badgeContainer, BadgePair.class)) {
      badges.add(pair.getBadgeLeft());
      // The hidden right half of an odd last row is skipped, so nine badges give nine entries, not
      // ten.
      if (pair.getBadgeRight().getVisibility() == View.VISIBLE) {
        badges.add(pair.getBadgeRight());
      }
    }
    return badges;
  }

  private static List<String> ids(List<ListItem> items) {
    List<String> ids = new ArrayList<>();
    for (ListItem item : items) {
      // Ids are taken straight from the rows, in row order.
      ids.add(item.highlightId);
    }
    return ids;
  }
}
