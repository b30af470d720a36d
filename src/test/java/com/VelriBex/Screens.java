/*
 * Static helpers shared by the screen tests: they launch MainActivity, find the top controller of
 * its router, find and read views, and click them. Every helper that can post work (launch, click,
 * openDetail) ends by idling the main looper, so the assertions that follow see its effect. await
 * polls a condition, running the main looper between polls, for work that finishes asynchronously.
 * Preferences have to be written, for example through pastConsentAndOnboarding, before launch,
 * because the activity reads them when it starts.
 */
package com.VelriBex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.common.util.Extensions;
import app.highlight.event.TripDetailClickEvent;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.TripDetailController;
import com.VelriBex.controllers.TripsController;
import com.VelriBex.controllers.ViewPagerController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: launching MainActivity, running the main looper, reading and
 * clicking the views of its screens.
 */
final class Screens {
  /** The app's preferences file. */
  static final String PREFS = "com.VelriBex.SystemConfiguration";

  private Screens() {
  }

  /** Marks the consent given and the onboarding seen, so a launch opens the trips; returns the preferences. */
  static SharedPreferences pastConsentAndOnboarding(Context context) {
    // Opens the app's own preferences file in private mode, so the app reads these values.
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    // commit writes before it returns, so a following launch sees both flags.
    prefs.edit().putBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", true)
        .putBoolean("DID_SEE_ONBOARDING_KEY", true).commit();
    return prefs;
  }

  /** Launches MainActivity and runs what its start posted. */
  static ActivityController<MainActivity> launch() {
    // setup drives create, start, postCreate, resume and visible in that order.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Runs what the lifecycle calls posted, so screens set up by posted work are in place before
    // get is called.
    idle();
    return controller;
  }

  /** Launches MainActivity, which must show the trips. */
  static ActivityController<MainActivity> launchToTrips() {
    ActivityController<MainActivity> controller = launch();
    assertTrue(top(controller.get()) instanceof TripsController);
    return controller;
  }

  /** Runs the main looper's due work. */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the given time pass on the main looper, running what falls due. */
  static void idleFor(Duration duration) {
    shadowOf(Looper.getMainLooper()).idleFor(duration);
  }

  /** The controller on top of the activity's router. */
  static Controller top(MainActivity activity) {
    List<RouterTransaction> backstack = activity.getRouter().getBackstack();
    // The last backstack entry is the visible controller; an empty backstack throws.
    return backstack.get(backstack.size() - 1).controller();
  }

  /** The text of the TextView with the id under root. */
  static String text(View root, int id) {
    // The id must name a TextView under root; otherwise the cast or the null result throws.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The text of the activity's TextView with the id. */
  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The texts of every TextView at or under root, depth first. */
  static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView) {
      // Pre-order: a view's own text comes before the texts of its children.
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** The direct children of group that are of type, in order. */
  static <T extends View> List<T> children(ViewGroup group, Class<T> type) {
    List<T> children = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      // Other child types are skipped, and grandchildren are never visited.
      if (type.isInstance(group.getChildAt(i))) {
        children.add(type.cast(group.getChildAt(i)));
      }
    }
    return children;
  }

  /** Clicks the view, which must take the click, and runs what it posted (the debounced buttons re-enable themselves that way). */
  static void click(View view) {
    assertNotNull(view);
    // performClick returns false when no listener takes the click, which fails the test.
    assertTrue(view.performClick());
    idle();
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  static void await(BooleanSupplier condition) {
    // The deadline is by the wall clock; the condition is checked before each wait, so one that
    // already holds returns at once.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      // Each pass runs posted work, so results delivered to the main thread can make the condition
      // true.
      idle();
    }
  }

  /** What a tap on the trip's card sends. */
  static TripDetailController openDetail(MainActivity activity, String tripId) {
    // Sends the event that a card tap sends, without touching any view.
    Extensions.Functions.dispatchAction(activity, new TripDetailClickEvent(tripId));
    idle();
    // The cast fails if the event did not push a trip detail.
    return (TripDetailController) top(activity);
  }

  /** Lets the start chain (io thread, then the main thread) run until the highlights show. */
  static HighlightsController awaitHighlights(MainActivity activity) {
    await(() -> top(activity) instanceof HighlightsController);
    return (HighlightsController) top(activity);
  }

  /** The view of the page controller at position, which the pager has instantiated. */
  static View pageView(ViewPagerController pager, int position) {
    // getRouter gives null for a position the pager has not instantiated.
    Router router = pager.adapter.getRouter(position);
    assertNotNull("page " + position + " not instantiated", router);
    // The page controller is the first entry of its page's router.
    View view = router.getBackstack().get(0).controller().getView();
    assertNotNull(view);
    return view;
  }

  /** The dialog shown last, which must still show. */
  static AlertDialog latestDialog() {
    // This is Robolectric's record of the last dialog created; it may have been dismissed since,
    // hence the isShowing check.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no dialog shown", dialog);
    assertTrue(dialog.isShowing());
    return (AlertDialog) dialog;
  }
}
