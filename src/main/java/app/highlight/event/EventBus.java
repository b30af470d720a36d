/*
 * Bridges local broadcasts into an Rx stream. While registered, it takes intents with the app's
 * action, reads a Serializable extra and, if that is an AppEvent, emits it on a PublishSubject.
 * observe() wraps the subject so each event is first passed to the listener set stored under the
 * event's Kotlin class. A PublishSubject keeps no history, so only events emitted while something
 * is subscribed reach the listeners.
 */
package app.highlight.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class EventBus extends BroadcastReceiver {
	public PublishSubject<AppEvent> mActionSubject;
	/**
	 * Keyed by exact runtime class, so listeners stored for one event class never see events of
	 * another class.
	 */
	public final Map<KClass<? extends AppEvent>, Set<Function1<AppEvent, Unit>>> listeners;

	public EventBus() {
		PublishSubject<AppEvent> subject = PublishSubject.create();
		Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create()");
		mActionSubject = subject;
		listeners = new LinkedHashMap<>();
	}

	/** Forwards events broadcast with the app's action to the subject. */
	@Override
	public void onReceive(Context context, Intent intent) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(intent, "intent");
		// Intents without that extra, or whose extra is not an AppEvent, are dropped without
		// error.
		Serializable event = intent.getSerializableExtra("com.VelriBex.GTToS_ACTION_DATA");
		if (event instanceof AppEvent) {
			mActionSubject.onNext((AppEvent) event);
		}
	}

	/** Removes this receiver from the local broadcast manager. */
	public final void unregister(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}

	/** Registers this receiver with the local broadcast manager for the app's action. */
	public final void register(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
		IntentFilter filter = new IntentFilter("com.VelriBex.GTToS_ACTION");
		broadcastManager.registerReceiver(this, filter);
	}

	/** Events from the subject, each first passed to the listeners registered for its class. */
	public final Observable<AppEvent> observe() {
		PublishSubject<AppEvent> subject = this.mActionSubject;
		Consumer<AppEvent> onNext = new Consumer<AppEvent>() {
			@Override
			public void accept(AppEvent o) {
				AppEvent action = (AppEvent) o;
				// If no set exists for the class, no listener runs, but the event still passes
				// downstream.
				Set<Function1<AppEvent, Unit>> actionListeners = EventBus.this.listeners.get(Reflection.getOrCreateKotlinClass(action.getClass()));
				if (actionListeners != null) {
					for (Function1<AppEvent, Unit> listener : actionListeners) {
						Intrinsics.checkNotNullExpressionValue(action, "action");
						listener.invoke(action);
					}
				}
			}
		};
		if (subject == null) {
			throw null;
		}
		// doOnNext runs once per subscriber, so two subscriptions to observe() call each listener
		// twice per event.
		Observable<AppEvent> observable = subject.doOnNext(onNext);
		Intrinsics.checkNotNullExpressionValue(observable, "mActionSubject.doOnNext(\u2026}\n            }\n        }");
		return observable;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(", ");
		// Appends the listener map, which prints as {} when it is empty.
		builder.append(this.listeners);
		return builder.toString();
	}
}
