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
 * Event callback for MainActivity. The field arity only selects the branch; the function arity
 * passed to Lambda is always 1.
 */
public final class ActionHandler extends Lambda<Unit>
    implements Function1<AppEvent, Unit> {
  public ActionHandler(int arity, Object obj) {
    super(1);
    this.arity = arity;
    activity = obj;
  }
  @Override
  public final Unit invoke(AppEvent action) {
    // Each branch checks the event type again and only logs when it does not match, so a handler
    // registered under the wrong class does nothing.
    switch(arity) {
      case 0: {
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof OpenTripsEvent) {
          MainActivity.openTripsScreen((MainActivity)activity);
        } else {
          Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof OnboardingDoneEvent) {
          Context context = (MainActivity) activity;
          Intrinsics.checkNotNullParameter(context, "context");
          SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", 0);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
          // The flag is written before trips opens, so the next start skips onboarding.
          sharedPreferences.edit().putBoolean("DID_SEE_ONBOARDING_KEY", true).apply();
          MainActivity.openTripsScreen((MainActivity)activity);
        } else {
          Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof ChinesePrivacyAcceptedEvent) {
          Context context = (MainActivity) activity;
          Intrinsics.checkNotNullParameter(context, "context");
          SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", 0);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
          // Acceptance is stored before proceeding, so the next onCreate skips
          // ChineseOnboardingController.
          sharedPreferences.edit().putBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", true).apply();
          MainActivity.proceedToOnboarding((MainActivity)activity);
        } else {
          Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
      }
      // Any selector other than 0, 1 or 2 throws a NullPointerException.
      default: throw null;
    }
  }
  public final int arity;
  public final Object activity;
}
