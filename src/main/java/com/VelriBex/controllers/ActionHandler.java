package com.VelriBex.controllers;

import android.os.Bundle;

import app.highlight.event.AppEvent;
import app.highlight.event.RefreshEvent;
import app.highlight.event.ReloadEvent;
import app.highlight.media.Logger;

import m.i_2;
import m.m.b.l_2;
import m.m.c.j_2;
import m.m.c.k_2;

/**
 * One class for both onboarding links: kind 0 expects ReloadEvent and opens the service agreement,
 * kind 1 expects RefreshEvent and opens the privacy policy.
 */
public final class ActionHandler extends k_2 implements l_2 {
    public final int kind;
    public final Object controller;

    @Override
    public final Object d(Object p1) {
        int kind = this.kind;
        if (kind != 0) {
            // Only kinds 0 and 1 are valid; any other fails.
            if (kind != 1) {
                throw null;
            }
            AppEvent action = (AppEvent)p1;
            j_2.e(action, "action");
            if (action instanceof RefreshEvent) {
                RefreshEvent linkAction = (RefreshEvent)action;

                ChineseOnboardingController onboarding = (ChineseOnboardingController)this.controller;

                Bundle bundle = new Bundle();
                // filename selects the asset page; trackingScreen becomes the pushed controller's
                // view_name.
                bundle.putString("filename", "chinese_privacy_policy");
                bundle.putString("trackingScreen", "chinese_privacy_policy");
                // Mask 4 forces popPrevious false while animated stays true, so the page animates
                // in over onboarding.
                BaseController.pushController$default(onboarding, new ChineseWebViewController(bundle), true, false, 4, null);
            } else {
                // A mismatched event is only logged; the handler still returns normally.
                Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
            }
            return i_2.a;
        }
        AppEvent action = (AppEvent)p1;
        j_2.e(action, "action");
        if (action instanceof ReloadEvent) {
            ReloadEvent linkAction = (ReloadEvent)action;

            Bundle bundle = new Bundle();
            bundle.putString("filename", "chinese_service_agreement");
            bundle.putString("trackingScreen", "chinese_service_agreement");
            BaseController.pushController$default((ChineseOnboardingController)this.controller, new ChineseWebViewController(bundle), true, false, 4,
                    null);
        } else {
            Logger.logErrorMessage(2, "Action " + action + " is not of the correct type.");
        }
        return i_2.a;
    }

    public ActionHandler(int kind, Object controller) {
        super(1);
        this.kind = kind;
        this.controller = controller;
    }
}
