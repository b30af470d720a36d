package app.highlight;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import app.highlight.event.EventBus;
import app.highlight.media.RemoteConfigFetcher;
import app.highlight.media.RemoteConfigHolder;

import butterknife.ButterKnife;

import com.VelriBex.GTToSApplication;
import com.VelriBex.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.transaction.j_2;
import d.i.a.b.f.e.e0;
import d.i.b.r.f_2;
import d.i.b.r.g_2;

import f.b.a.i_2;
import f.b.a.l_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import m.m.c.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for screens. It attaches a Conductor router in onCreate. While resumed it keeps eventBus
 * registered and subscribed.
 */
public abstract class BaseActivity extends i_2 {

	public final m.b analytics;
	public j_2 router;

	public EventBus eventBus = new EventBus();
	public k.a.o.b subscription;

	public BaseActivity() {
		final class AnalyticsFactory extends k_2 implements m.m.b.a<FirebaseAnalytics> {
			AnalyticsFactory() {
				super(0);
			}

			@Override
			public FirebaseAnalytics invoke() {
				FirebaseAnalytics instance = FirebaseAnalytics.getInstance(BaseActivity.this);
				m.m.c.j_2.d(instance, "FirebaseAnalytics.getInstance(this)");
				return instance;
			}
		}
		analytics = e0.N(new AnalyticsFactory());
	}

	/**
	 * Throws until onCreate has set router.
	 */
	public final j_2 getRouter() {
		j_2 router = this.router;
		if (router == null) {
			m.m.c.j_2.j("router");
			throw null;
		}
		return router;
	}

	/**
	 * Throws before onCreate sets router; h.b() runs only when router.j() returns false.
	 */
	@Override
	public void onBackPressed() {
		j_2 router = this.router;
		if (router == null) {
			m.m.c.j_2.j("router");
			throw null;
		}
		if (!router.j()) {
			h.b();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
		setRequestedOrientation(1);
		setContentView(2131492892);
		ButterKnife.a(this);

		// Attaches a Conductor router to the container, restoring its saved state
		ViewGroup container = (ViewGroup) findViewById(R.id.conductor_container);
		l_2.i_2.o0();
		d.e.a.o.a lifecycleHandler = d.e.a.o.a.b(this);
		// A new handler is added under tag "LifecycleHandler" only when b() found none for this
		// activity.
		if (lifecycleHandler == null) {
			lifecycleHandler = new d.e.a.o.a();
			getFragmentManager().beginTransaction().add(lifecycleHandler, "LifecycleHandler").commit();
		}
		lifecycleHandler.e(this);
		d.e.a.a attachedRouter = lifecycleHandler.l.get(container.getId());
		// One router per container id. A router already held is bound to the new container again,
		// without restoring saved state.
		if (attachedRouter == null) {
			attachedRouter = new d.e.a.a();
			attachedRouter.I(lifecycleHandler, container);
			if (savedInstanceState != null) {
				ViewGroup routerContainer = attachedRouter.h;
				// Key is "LifecycleHandler.routerState" plus the container id, or 0 without one;
				// id 42 reads "LifecycleHandler.routerState42".
				Bundle routerState = savedInstanceState.getBundle("LifecycleHandler.routerState"
						+ (routerContainer != null ? routerContainer.getId() : 0));
				if (routerState != null) {
					attachedRouter.B(routerState);
				}
			}
			lifecycleHandler.l.put(container.getId(), attachedRouter);
		} else {
			attachedRouter.I(lifecycleHandler, container);
		}
		attachedRouter.A();
		m.m.c.j_2.d(attachedRouter, "Conductor.attachRouter(t\u2026iner, savedInstanceState)");
		this.router = attachedRouter;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Undoes onResume's register and subscribe, so onResume must have run first to set
		// subscription.
		eventBus.unregister(this);
		k.a.o.b subscription = this.subscription;
		m.m.c.j_2.c(subscription);
		subscription.g();
		GTToSApplication.initialized = false;
	}

	@Override
	public void onResume() {
		// Fetches the remote config in the background
		RemoteConfigHolder holder = RemoteConfigHolder.instance;
		// Runs on every resume, not once per launch, along with the defaults below.
		d.i.b.r.l_2.b settingsBuilder = new d.i.b.r.l_2.b();
		g_2 remoteConfig = RemoteConfigHolder.remoteConfig;
		d.i.b.r.l_2 configSettings = new d.i.b.r.l_2(settingsBuilder, null);
		e0.i(remoteConfig.b, new f_2(remoteConfig, configSettings)).k(RemoteConfigFetcher.instance);

		// Sets the remote config defaults
		Map<String, Boolean> lindtActive = Collections.singletonMap("IS_LINDT_COUPON_ACTIVE", Boolean.TRUE);
		m.m.c.j_2.d(lindtActive, "java.util.Collections.si\u2026(pair.first, pair.second)");
		g_2 defaultsConfig = RemoteConfigHolder.remoteConfig;
		if (defaultsConfig == null) {
			throw null;
		}
		HashMap<String, String> defaultsStringMap = new HashMap<>();
		// Byte arrays become Strings and other values use toString(), so Boolean.TRUE is stored as
		// "true".
		for (Map.Entry<String, Boolean> entry : lindtActive.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof byte[]) {
				defaultsStringMap.put(entry.getKey(), new String((byte[]) value));
			} else {
				defaultsStringMap.put(entry.getKey(), value.toString());
			}
		}
		try {
			d.i.b.r.q.f_2.b defaultsBuilder = d.i.b.r.q.f_2.b();
			defaultsBuilder.a = new JSONObject(defaultsStringMap);
			d.i.b.r.q.f_2 defaults = defaultsBuilder.a();
			defaultsConfig.e.e(defaults).k(d.i.b.r.a.a);
		} catch (JSONException e2) {
			// A map that cannot become JSON is logged and the defaults are not applied; the resume
			// continues.
			Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
			e0.z(null);
		}

		eventBus.register(this);

		subscription = eventBus.observe().g(k.a.r.b.a.c, k.a.r.b.a.d_5, k.a.r.b.a.b, k.a.r.b.a.c);

		m.m.c.j_2.e(this, "activity");
		// onPause clears initialized but not instance, so instance keeps the last resumed
		// activity.
		GTToSApplication.initialized = true;
		GTToSApplication.instance = this;
		super.onResume();
	}
}
