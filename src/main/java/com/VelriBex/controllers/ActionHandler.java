/*
 * Event-bus callback for the onboarding legal links. A matching event builds a Bundle with
 * filename and trackingScreen, then pushes an animated ChineseWebViewController onto the
 * controller it holds. An event of the wrong class is logged as an error instead of thrown, and
 * both branches return Unit.
 */
package com.VelriBex.controllers;

import android.os.Bundle;

import app.highlight.event.AppEvent;
import app.highlight.event.PrivacyPolicyClickEvent;
import app.highlight.event.ServiceAgreementClickEvent;
import app.highlight.media.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class for both onboarding links: kind 0 expects ServiceAgreementClickEvent and opens the service agreement,
 * kind 1 expects PrivacyPolicyClickEvent and opens the privacy policy.
 */
public final class ActionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object controller;

    @Override
    public final Object invoke(Object event) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException through throw null.
                throw null;
            }
            AppEvent action = (AppEvent)event;
            // A null action fails here, before the instanceof check.
            Intrinsics.checkNotNullParameter(action, "action");
            if (action instanceof PrivacyPolicyClickEvent) {
                // controller must be a ChineseOnboardingController, otherwise this cast throws
                // ClassCastException.
                ChineseOnboardingController onboarding = (ChineseOnboardingController)this.controller;

                Bundle bundle = new Bundle();
                // filename picks the asset page that ChineseWebViewController loads;
                // trackingScreen becomes that screen's view name for show_view tracking.
                bundle.putString("filename", "chinese_privacy_policy");
                bundle.putString("trackingScreen", "chinese_privacy_policy");
                // The page animates in over onboarding, which stays on the back stack.
                onboarding.pushController(new ChineseWebViewController(bundle), true);
            } else {
                // A handler registered under the wrong event class only logs, so the app keeps
                // running.
                Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
            }
            return Unit.INSTANCE;
        }
        AppEvent action = (AppEvent)event;
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof ServiceAgreementClickEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("filename", "chinese_service_agreement");
            bundle.putString("trackingScreen", "chinese_service_agreement");
            ((ChineseOnboardingController)this.controller).pushController(new ChineseWebViewController(bundle), true);
        } else {
            Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return Unit.INSTANCE;
    }

    public ActionHandler(int kind, Object controller) {
        // Declares an arity of one for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        this.kind = kind;
        this.controller = controller;
    }
}
