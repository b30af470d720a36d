/*
 * Handles the three app events that MainActivity subscribes to. There is one instance per event
 * class, and kind picks the branch in invoke. Each branch first checks the event's runtime type.
 * For any other type it logs an error at level 2 and returns Unit without doing anything. The
 * onboarding and privacy branches store a flag in the shared "SystemConfiguration" preferences
 * before navigating, so MainActivity's start-up checks skip those screens on later launches.
 */
package com.VelriBex;

import android.content.Context;
import android.content.SharedPreferences;

import app.highlight.event.AppEvent;
import app.highlight.event.OpenTripsEvent;
import app.highlight.event.OnboardingDoneEvent;
import app.highlight.event.ChinesePrivacyAcceptedEvent;
import app.highlight.media.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Event callback for MainActivity. The field kind only selects the branch; the function arity
 * passed to Lambda is always 1.
 */
public final class ActionHandler extends Lambda<Unit>
    implements Function1<AppEvent, Unit> {
  public ActionHandler(int kind, MainActivity activity) {
    super(1);
    this.kind = kind;
    this.activity = activity;
  }
  @Override
  public final Unit invoke(AppEvent action) {
    // Kind 0 handles OpenTripsEvent, 1 handles OnboardingDoneEvent and 2 handles
    // ChinesePrivacyAcceptedEvent, matching the kinds that MainActivity.onStart registers.
    switch(kind) {
      case 0: {
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof OpenTripsEvent) {
          MainActivity.openTripsScreen(activity);
        } else {
          Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof OnboardingDoneEvent) {
          Context context = activity;
          Intrinsics.checkNotNullParameter(context, "context");
          SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
          // apply() writes to disk asynchronously but updates the in-memory preferences at once,
          // so a later showOnboardingOrTrips or onCreate reads true even before the write
          // finishes.
          sharedPreferences.edit().putBoolean("DID_SEE_ONBOARDING_KEY", true).apply();
          MainActivity.openTripsScreen(activity);
        } else {
          Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof ChinesePrivacyAcceptedEvent) {
          Context context = activity;
          Intrinsics.checkNotNullParameter(context, "context");
          SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
          // Once this key is stored, onCreate no longer roots the privacy screen.
          // proceedToOnboarding then chooses onboarding or trips from DID_SEE_ONBOARDING_KEY
          // alone.
          sharedPreferences.edit().putBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", true).apply();
          MainActivity.proceedToOnboarding(activity);
        } else {
          Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
      }
      // Any kind other than 0, 1 or 2 throws a NullPointerException.
      default: throw null;
    }
  }
  /**
   * Fixed at construction; any value outside 0 to 2 makes invoke throw.
   */
  public final int kind;
  public final MainActivity activity;
}
