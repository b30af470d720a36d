package app.highlight;

import com.VelriBex.GTToSApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Reference to the application's removeLifecycleCallback(). */
public final class LifecycleCallbackRemover extends FunctionReferenceImpl implements Function0 {
	/**
	 * Bound to the given application; invoke() sets its lifecycleCallbacks field to null.
	 */
	public LifecycleCallbackRemover(GTToSApplication application) {
		super(0, application, GTToSApplication.class, "removeLifecycleCallback", "removeLifecycleCallback()V", 0);
	}

	@Override
	public Unit invoke() {
		((GTToSApplication) receiver).removeLifecycleCallback();
		return Unit.INSTANCE;
	}
}
