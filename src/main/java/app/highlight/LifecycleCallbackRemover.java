package app.highlight;

import com.VelriBex.GTToSApplication;

import m.m.c.i_2;

/** Reference to the application's removeLifecycleCallback(). */
public final class LifecycleCallbackRemover extends i_2 implements m.m.b.a<m.i_2> {
	/**
	 * Bound to the given application; invoke() sets its lifecycleCallback field to null.
	 */
	public LifecycleCallbackRemover(GTToSApplication application) {
		super(0, application, GTToSApplication.class, "removeLifecycleCallback", "removeLifecycleCallback()V", 0);
	}

	@Override
	public m.i_2 invoke() {
		((GTToSApplication) e).lifecycleCallback = null;
		return m.i_2.a;
	}
}
