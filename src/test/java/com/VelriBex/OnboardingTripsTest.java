/*
 * Tests launch MainActivity under Robolectric and check which screen ends up on top of its router,
 * depending on flags committed to the app's preferences. The before-method reopens ButterKnife
 * clicks and commits the consent flag. Each test then sets or leaves unset the onboarding flag
 * before launching, because MainActivity reads these flags when it starts. Pages are changed by
 * swipeToNext, which feeds touch events to the pager and then steps its scroll by hand. Cards are
 * read through Screens.pageView, so the page being read must already have been instantiated by the
 * pager.
 */
package com.VelriBex;

import static com.VelriBex.Screens.await;
import static com.VelriBex.Screens.click;
import static com.VelriBex.Screens.idle;
import static com.VelriBex.Screens.launch;
import static com.VelriBex.Screens.pageView;
import static com.VelriBex.Screens.text;
import static com.VelriBex.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.listeners.OnboardingController;

import butterknife.internal.DebouncingOnClickListener;

import com.VelriBex.controllers.TripsController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Onboarding and the trips overview, driven through MainActivity as a user would: the
 * consent is given beforehand, views are clicked and swiped, texts are read off the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTripsTest {
  private Context context;
  private SharedPreferences prefs;

  @Before
  public void acceptConsent() throws Exception {
    // ButterKnife ignores clicks until a posted runnable reopens them; a click at the end of an
    // earlier test may have left them closed with that runnable dropped from the reset looper.
    Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    // The field is static, so the receiver is null; this has to run before any click of the test.
    enabled.setBoolean(null, true);
    context = RuntimeEnvironment.getApplication();
    prefs = context.getSharedPreferences(Screens.PREFS, Context.MODE_PRIVATE);
    // commit writes before it returns, so the flag is on disk before launch reads it.
    prefs.edit().putBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", true).commit();
  }

  @Test
  public void onboardingLeadsFromTheFirstCardToTheTrips() {
    // launch runs setup and idles the main looper, so the first screen is in place when get
    // returns; without the onboarding flag it is the onboarding.
    MainActivity activity = launch().get();
    OnboardingController onboarding = (OnboardingController) top(activity);
    ViewPager pager = onboarding.getViewPager();
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());

    int[] titles = {R.string.onboarding_l1_title, R.string.onboarding_l2_title, R.string.onboarding_l3_title};
    int[] texts = {R.string.onboarding_l1_text, R.string.onboarding_l2_text, R.string.onboarding_l3_text};
    for (int page = 0; page < 3; page++) {
      if (page > 0) {
        // Page 0 is checked where launch left it; each later page is reached by one swipe from the
        // previous one.
        swipeToNext(pager);
      }
      assertEquals(page, pager.getCurrentItem());
      View card = pageView(onboarding, page);
      assertEquals(context.getString(titles[page]), text(card, R.id.card_title));
      assertEquals(context.getString(texts[page]), text(card, R.id.card_body));
      // Only the last card offers the start button.
      assertEquals(page == 2 ? View.VISIBLE : View.GONE, card.findViewById(R.id.start_button).getVisibility());
      // The indicator has one step per card and marks the current one.
      assertEquals(page, onboarding.progressIndicator.getProgress());
      RecyclerView steps = onboarding.progressIndicator.findViewById(R.id.progress_recycler_view);
      assertEquals(3, steps.getAdapter().getItemCount());
      for (int step = 0; step < 3; step++) {
        View marker = steps.getLayoutManager().findViewByPosition(step);
        int expected = step == page ? R.drawable.progress_indicator_selected : R.drawable.progress_indicator_unselected;
        // getDrawable builds a new instance on each call, so the check compares ConstantState,
        // which drawables loaded from the same resource share.
        assertSame(marker.getContext().getDrawable(expected).getConstantState(), marker.getBackground().getConstantState());
      }
    }

    // Reaching the last card does not set the flag; only the start button below does.
    assertFalse(prefs.getBoolean("DID_SEE_ONBOARDING_KEY", false));
    click(pageView(onboarding, 2).findViewById(R.id.start_button));

    assertTrue(prefs.getBoolean("DID_SEE_ONBOARDING_KEY", false));
    assertTrue(top(activity) instanceof TripsController);
    // A backstack of one shows that the trips replaced the onboarding rather than being pushed
    // over it.
    assertEquals(1, activity.getRouter().getBackstackSize());
  }

  @Test
  public void aSecondStartAfterOnboardingOpensTheTrips() {
    prefs.edit().putBoolean("DID_SEE_ONBOARDING_KEY", true).commit();
    assertTrue(top(launch().get()) instanceof TripsController);
  }

  @Test
  public void tripsOverviewShowsEveryTripTitle() {
    prefs.edit().putBoolean("DID_SEE_ONBOARDING_KEY", true).commit();
    TripsController trips = (TripsController) top(launch().get());
    ViewPager pager = trips.getViewPager();
    int count = pager.getAdapter().getCount();
    assertEquals(8, count);
    for (int page = 0; page < count; page++) {
      if (page > 0) {
        swipeToNext(pager);
      }
      assertEquals(page, pager.getCurrentItem());
      // Pages come in query order, E01 first.
      String expected = context.getString(context.getResources().getIdentifier(
          String.format("E%02d_title", page + 1), "string", context.getPackageName()));
      // The title is looked up by resource name: page 0 gives E01_title and page 7 gives
      // E08_title, because %02d pads the number to two digits.
      assertEquals(expected, text(pageView(trips, page), R.id.card_title));
    }
  }

  @Test
  // Fresco decodes the app's own mipmaps into bitmaps of its pool, which only native graphics reuse.
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theFirstTripCardShowsItsSectionImage() {
    prefs.edit().putBoolean("DID_SEE_ONBOARDING_KEY", true).commit();
    TripsController trips = (TripsController) top(launch().get());
    SimpleDraweeView image = pageView(trips, 0).findViewById(R.id.card_image);
    // The image arrives asynchronously, so await polls for up to ten seconds and runs the main
    // looper between polls.
    await(() -> image.getHierarchy().hasImage());
  }

  @Test
  public void theSwipedToTripIsShownOnTheNextStart() {
    prefs.edit().putBoolean("DID_SEE_ONBOARDING_KEY", true).commit();
    ActivityController<MainActivity> first = launch();
    TripsController trips = (TripsController) top(first.get());
    assertEquals(0, trips.getViewPager().getCurrentItem());
    swipeToNext(trips.getViewPager());
    swipeToNext(trips.getViewPager());
    assertEquals(2, trips.getViewPager().getCurrentItem());
    // The position is stored as soon as the pager settles, before any pause; the default of -1
    // makes a missing value fail.
    assertEquals(2, prefs.getInt("LAST_VISIBLE_TRIP", -1));
    // The first activity is torn down before the second launch, so the second start can only learn
    // the position from the preferences.
    first.pause().stop().destroy();

    TripsController again = (TripsController) top(launch().get());
    assertEquals(2, again.getViewPager().getCurrentItem());
    // Position 2 holds the third trip, E03.
    assertEquals(context.getString(R.string.E03_title), text(pageView(again, 2), R.id.card_title));
  }

  /** Drags the pager from its right edge to its left edge and lets go, as a finger would. */
  private static void swipeToNext(ViewPager pager) {
    // Within one page's width: the trips pager shows its neighbours in its padding.
    int y = pager.getHeight() / 2;
    // For example, a width of 400 with no padding gives from = 360 and to = 40: a drag of 320 px,
    // which is 80% of a page.
    int page = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
    float from = pager.getPaddingLeft() + page * 0.9f;
    float to = pager.getPaddingLeft() + page * 0.1f;
    long down = SystemClock.uptimeMillis();
    touch(pager, down, down, MotionEvent.ACTION_DOWN, from, y);
    int steps = 10;
    for (int i = 1; i <= steps; i++) {
      // Slow enough to count as a drag, not a fling; the distance alone decides the page.
      SystemClock.sleep(50);
      // Each step moves a tenth of the way, which is 32 px to the left in the example above; each
      // timestamp is taken after the sleep.
      touch(pager, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from + (to - from) * i / steps, y);
    }
    touch(pager, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y);
    // The pager settles on its page frame by frame as it is drawn; nothing draws here, so the
    // frames are stepped through by hand.
    for (int frame = 0; frame < 60; frame++) {
      SystemClock.sleep(16);
      // computeScroll advances the pager's scroller by the clock; 60 steps of 16 ms give about a
      // second for the settle animation.
      pager.computeScroll();
    }
    // Runs whatever the scroll and the page change posted to the main looper.
    idle();
  }

  private static void touch(ViewPager pager, long downTime, long time, int action, float x, float y) {
    MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
    pager.dispatchTouchEvent(event);
    // The event goes back to the pool once it has been dispatched; each call obtains a fresh one.
    event.recycle();
  }
}
