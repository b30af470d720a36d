package app.highlight.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import m.m.b.l_2;
import m.m.c.j_2;
import m.m.c.p;

/**
 * Turns app broadcasts into AppEvents on mActionSubject; observe() calls the listeners keyed by
 * event class.
 */
public final class EventBus extends BroadcastReceiver {
	public k.a.t.a<AppEvent> mActionSubject;
	public final Map<m.o.b<? extends AppEvent>, Set<l_2<AppEvent, m.i_2>>> listeners;

	public EventBus() {
		k.a.t.a<AppEvent> subject = new k.a.t.a<>();
		j_2.d(subject, "PublishSubject.create()");
		mActionSubject = subject;
		listeners = new LinkedHashMap<>();
	}

	/** Forwards events broadcast with the app's action to the subject. */
	@Override
	public void onReceive(Context context, Intent intent) {
		j_2.e(context, "context");
		j_2.e(intent, "intent");
		// Extras under other keys, and values that are not AppEvents, are dropped.
		Serializable event = intent.getSerializableExtra("com.VelriBex.GTToS_ACTION_DATA");
		if (event instanceof AppEvent) {
			((k.a.t.a) mActionSubject).e(event);
		}
	}

	/** Removes this receiver from the local broadcast manager. */
	public final void unregister(Context context) {
		j_2.e(context, "context");
		f.p.a.a broadcastManager = f.p.a.a.a(context);
		// Both maps change under the lock on broadcastManager.b, so b and c stay consistent with
		// each other.
		synchronized (broadcastManager.b) {
			ArrayList<f.p.a.a.c> records = broadcastManager.b.remove(this);
			if (records != null) {
				for (int i = records.size() - 1; i >= 0; i--) {
					f.p.a.a.c record = records.get(i);
					record.d = true;
					for (int j = 0; j < record.a.countActions(); j++) {
						String action = record.a.getAction(j);
						ArrayList<f.p.a.a.c> entries = broadcastManager.c.get(action);
						if (entries != null) {
							// Runs backwards so remove(k) does not shift entries still to visit;
							// an action left with no entries leaves c.
							for (int k = entries.size() - 1; k >= 0; k--) {
								f.p.a.a.c entry = entries.get(k);
								if (entry.b == this) {
									entry.d = true;
									entries.remove(k);
								}
							}
							if (entries.size() <= 0) {
								broadcastManager.c.remove(action);
							}
						}
					}
				}
			}
		}
	}

	/** Registers this receiver with the local broadcast manager for the app's action. */
	public final void register(Context context) {
		j_2.e(context, "context");
		f.p.a.a broadcastManager = f.p.a.a.a(context);
		// Only this action is received; onReceive reads the event from its extra.
		IntentFilter filter = new IntentFilter("com.VelriBex.GTToS_ACTION");
		synchronized (broadcastManager.b) {
			f.p.a.a.c record = new f.p.a.a.c(filter, this);
			ArrayList<f.p.a.a.c> records = broadcastManager.b.get(this);
			// Registering twice adds a second record for the same receiver and action; unregister
			// removes all of them.
			if (records == null) {
				records = new ArrayList<>(1);
				broadcastManager.b.put(this, records);
			}
			records.add(record);
			for (int i = 0; i < filter.countActions(); i++) {
				String action = filter.getAction(i);
				ArrayList<f.p.a.a.c> entries = broadcastManager.c.get(action);
				if (entries == null) {
					entries = new ArrayList<>(1);
					broadcastManager.c.put(action, entries);
				}
				entries.add(record);
			}
		}
	}

	/** Events from the subject, each first passed to the listeners registered for its class. */
	public final k.a.d_2<AppEvent> observe() {
		k.a.t.a<AppEvent> subject = this.mActionSubject;
		k.a.q.c onNext = new k.a.q.c() {
			@Override
			public void d(Object o) {
				AppEvent action = (AppEvent) o;
				Set<l_2<AppEvent, m.i_2>> actionListeners = EventBus.this.listeners.get(p.a(action.getClass()));
				// An event class with no entry in listeners passes on without any calls.
				if (actionListeners != null) {
					for (l_2<AppEvent, m.i_2> listener : actionListeners) {
						j_2.d(action, "action");
						listener.d(action);
					}
				}
			}
		};
		if (subject == null) {
			throw null;
		}
		k.a.q.c onError = k.a.r.b.a.c;
		k.a.q.a onComplete = k.a.r.b.a.b;
		k.a.r.b.b.a(onNext, "onNext is null");
		k.a.r.b.b.a(onError, "onError is null");
		k.a.r.b.b.a(onComplete, "onComplete is null");
		k.a.r.b.b.a(onComplete, "onAfterTerminate is null");
		// onComplete is passed twice, once for completion and once for after-terminate.
		k.a.r.e.b.c observable = new k.a.r.e.b.c<>(subject, onNext, onError, onComplete, onComplete);
		j_2.d(observable, "mActionSubject.doOnNext(\u2026}\n            }\n        }");
		return observable;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(", ");
		builder.append(this.listeners);
		return builder.toString();
	}
}
