package app.highlight;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.highlight.media.GeofenceManager;

import f.b.a.l_2;

import m.m.c.j_2;
import m.o.d_2;

/**
 * Only onActivityResumed acts; the other callbacks just check their arguments.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final d_2<m.i_2> removeCallback;

    public LifecycleCallbacks(d_2<m.i_2> removeLifecycleCallback) {
        j_2.e(removeLifecycleCallback, "removeLifecycleCallback");
        this.removeCallback = removeLifecycleCallback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        j_2.e(activity, "activity");
        j_2.e(outState, "outState");
    }

    /** On the first resumed app activity, starts location updates if permitted, then removes these callbacks. */
    @Override
    public void onActivityResumed(Activity activity) {
        j_2.e(activity, "activity");
        // Other activities are ignored and do not invoke removeCallback, so a later resume tries
        // again.
        if (activity instanceof f.b.a.i_2) {
            j_2.e(activity, "context");
            // Only a result of 0 starts GeofenceManager; removeCallback is invoked either way.
            if (l_2.i_2.B(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                new GeofenceManager(activity, null).start();
            }
            ((m.m.b.a) this.removeCallback).invoke();
        }
    }
}
