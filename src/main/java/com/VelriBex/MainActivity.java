/*
 * Hosts the main screens, picking the root screen with a Conductor router and reacting to app
 * events and notification intents. On first creation it roots the Chinese privacy screen, the
 * onboarding screen or the trips list, depending on two boolean flags in the "SystemConfiguration"
 * preferences. ActionHandler sets those flags and calls back into openTripsScreen and
 * proceedToOnboarding as the user completes each step. onStart subscribes one ActionHandler per
 * event class to the inherited event bus. An intent carrying a highlight ID, at launch or later,
 * pushes a highlight detail screen above whatever root is showing.
 */
package com.VelriBex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.highlight.BaseActivity;
import app.highlight.event.AppEvent;
import app.highlight.event.EventBus;
import app.highlight.event.OpenTripsEvent;
import app.highlight.event.OnboardingDoneEvent;
import app.highlight.event.ChinesePrivacyAcceptedEvent;
import app.listeners.OnboardingController;
import app.highlight.media.HighlightDetailControllerFactory;
import app.highlight.media.Logger;

import com.VelriBex.controllers.ChineseOnboardingController;
import com.VelriBex.controllers.TripsController;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

import io.realm.Realm;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class MainActivity extends BaseActivity {
  /**
   * Static entry point used by ActionHandler for OpenTripsEvent and OnboardingDoneEvent; it does the same as
   * openTrips().
   */
  public static final void openTripsScreen(MainActivity activity) {
    // setRoot replaces the whole backstack, so back navigation from trips cannot return to the
    // privacy or onboarding screen.
    Router router = activity.getRouter();
    TripsController controller = new TripsController();
    router.setRoot(RouterTransaction.with(controller));
  }

  /**
   * Instance form used by showOnboardingOrTrips; like openTripsScreen, it replaces the backstack
   * with a fresh TripsController.
   */
  public final void openTrips() {
    Router router = getRouter();
    TripsController controller = new TripsController();
    router.setRoot(RouterTransaction.with(controller));
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // Root-screen selection is skipped whenever router.hasRootController() is true, so only the intent handling
    // below runs.
    if(!getRouter().hasRootController()) {
      // On the Tencent channel the Chinese privacy screen comes first until
      // DID_ACCEPT_CHINESE_PRIVACY_KEY is stored true; ActionHandler stores it on ChinesePrivacyAcceptedEvent.
      if (isTencentChannel()) {
        Context context = this;
        Intrinsics.checkNotNullParameter(context, "context");

        // ActionHandler and BadgeReceivedController read and write the
        // same file name and keys, so any rename must be made in every place.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");

        // The flag defaults to false, so a first install or cleared app data roots the privacy
        // screen.
        if (!sharedPreferences.getBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", false)) {
          Router router = getRouter();
          ChineseOnboardingController controller = new ChineseOnboardingController();
          router.setRoot(RouterTransaction.with(controller));
        } else {
          showOnboardingOrTrips();
        }
      } else {
        showOnboardingOrTrips();
      }
    }

    // The launch intent goes through the same path as later intents, so a cold start from a
    // notification also opens the highlight. It runs after the root screen is set, and not when a
    // recreated activity restores its screens.
    if(bundle == null && getIntent() != null) {
      onNewIntent(getIntent());
    }
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    if(intent != null) {
      // Only intents with this extra do anything here; any other intent is ignored after the
      // superclass call.
      String highlightId = intent.getStringExtra("com.VelriBex.NOTIFICATION_HIGHLIGHT_ID");
      if(highlightId != null) {
        Logger.logDebugMessage(3, "onNewIntent with highlightID: "+highlightId);
        Realm realm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(realm, "Realm.getDefaultInstance()");
        // A null result from the factory leaves the current screen unchanged.
        BaseHighlightDetailController controller = HighlightDetailControllerFactory.INSTANCE.create(realm, highlightId, null, false, true);

        if (controller != null) {
          RouterTransaction transaction = RouterTransaction.with(controller);
          Intrinsics.checkNotNullExpressionValue(transaction, "RouterTransaction.with(controller)");
          // The fade handlers apply both when the detail screen is pushed and when it is popped
          // back off.
          transaction.popChangeHandler(new FadeChangeHandler());
          transaction.pushChangeHandler(new FadeChangeHandler());

          Router router = getRouter();
          // push the detail screen on top of the current backstack
          router.pushController(transaction);
        }
      }
    }
  }

  @Override public void onStart() {
    super.onStart();

    {
      // Each of the three blocks gets or creates the LinkedHashSet of listeners for one event
      // class in the bus's map, then adds an ActionHandler whose kind matches that class. The
      // blocks differ only in the class and the kind.
      EventBus bus = eventBus;
      KClass openTripsEventClass = Reflection.getOrCreateKotlinClass(OpenTripsEvent.class);
      Map<KClass<? extends AppEvent>, Set<Function1<AppEvent, Unit>>> listeners = bus.listeners;
      Set<Function1<AppEvent, Unit>> set = listeners.get(openTripsEventClass);
      if (set == null) {
        set = new LinkedHashSet<>();
        listeners.put(openTripsEventClass, set);
      }
      // Kind 0 makes the handler open the trips screen on OpenTripsEvent.
      set.add(new ActionHandler(0, this));
    }
    {
      EventBus bus = eventBus;
      KClass onboardingDoneEventClass = Reflection.getOrCreateKotlinClass(OnboardingDoneEvent.class);
      Map<KClass<? extends AppEvent>, Set<Function1<AppEvent, Unit>>> listeners = bus.listeners;
      Set<Function1<AppEvent, Unit>> set = listeners.get(onboardingDoneEventClass);
      if (set == null) {
        set = new LinkedHashSet<>();
        listeners.put(onboardingDoneEventClass, set);
      }
      // Kind 1 stores the onboarding flag and then opens trips.
      set.add(new ActionHandler(1, this));
    }
    {
      EventBus bus = eventBus;
      KClass privacyAcceptedEventClass = Reflection.getOrCreateKotlinClass(ChinesePrivacyAcceptedEvent.class);
      Map<KClass<? extends AppEvent>, Set<Function1<AppEvent, Unit>>> listeners = bus.listeners;
      Set<Function1<AppEvent, Unit>> set = listeners.get(privacyAcceptedEventClass);
      if (set == null) {
        set = new LinkedHashSet<>();
        listeners.put(privacyAcceptedEventClass, set);
      }
      // Kind 2 stores the privacy flag and then continues to onboarding or trips.
      set.add(new ActionHandler(2, this));
    }
  }

  public final void showOnboardingOrTrips() {
    Context context = this;
    Intrinsics.checkNotNullParameter(context, "context");

    SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");

    // The flag is false by default, so onboarding stays the root until ActionHandler stores it on
    // OnboardingDoneEvent.
    if(sharedPreferences.getBoolean("DID_SEE_ONBOARDING_KEY", false)) {
      openTrips();
    } else {
      Router router = getRouter();
      OnboardingController controller = new OnboardingController();
      router.setRoot(RouterTransaction.with(controller));
    }
  }

  /**
   * Static bridge for ActionHandler's privacy branch, called after the privacy flag has been
   * stored.
   */
  public static final void proceedToOnboarding(MainActivity activity) {
    activity.showOnboardingOrTrips();
  }

  public static final boolean isTencentChannel() {
    return "tencent".contentEquals("tencent");
  }
}
