/*
 * Activity lifecycle callback set whose only work happens in onActivityResumed; every other
 * callback just rejects null arguments. The constructor stores a function, and onActivityResumed
 * calls it after the location check. The function is held as a KFunction but invoked through a
 * Function0 cast, so it has to be a zero-argument reference such as LifecycleCallbackRemover.
 */
package app.highlight;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.highlight.media.GeofenceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Invoked once a resumed AppCompatActivity has been handled; a function not implementing
     * Function0 would fail the cast with ClassCastException.
     */
    public final KFunction<?> removeCallback;

    public LifecycleCallbacks(KFunction<?> removeLifecycleCallback) {
        Intrinsics.checkNotNullParameter(removeLifecycleCallback, "removeLifecycleCallback");
        this.removeCallback = removeLifecycleCallback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    /** On the first resumed app activity, starts location updates if permitted, then removes these callbacks. */
    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Other activity types do nothing here, so the callbacks wait for a later
        // AppCompatActivity.
        if (activity instanceof AppCompatActivity) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // The function below is invoked whether or not the permission is granted, so a denied
            // permission is not checked again on later resumes.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                new GeofenceManager(activity).start();
            }
            ((Function0) this.removeCallback).invoke();
        }
    }
}
