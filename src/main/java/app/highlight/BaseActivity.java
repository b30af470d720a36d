/*
 * Base activity that fixes portrait orientation, hosts a Conductor router in the layout's
 * container and sends back presses through it. Each resume applies remote-config settings and one
 * boolean default, registers the event bus for local broadcasts, subscribes to its stream and
 * records this activity on the application class. Each pause unregisters the bus, disposes the
 * subscription and clears the resumed flag. onCreate must run before getRouter or onBackPressed,
 * because both throw until router is set.
 */
package app.highlight;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.highlight.event.EventBus;
import app.highlight.media.RemoteConfigFetcher;
import app.highlight.media.RemoteConfigHolder;

import butterknife.ButterKnife;

import com.VelriBex.GTToSApplication;
import com.VelriBex.R;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Built on first access by the factory below, using this activity as the context.
	 */
	public final Lazy analytics;
	public Router router;

	/**
	 * One bus per activity: onResume registers it and onPause unregisters it, so broadcasts reach
	 * it only while the activity is resumed.
	 */
	public EventBus eventBus = new EventBus();
	/**
	 * Set in onResume; onPause requires it to be non-null, so each pause must follow a resume.
	 */
	public Disposable subscription;

	public BaseActivity() {
		final class AnalyticsFactory extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
			AnalyticsFactory() {
				super(0);
			}

			@Override
			public FirebaseAnalytics invoke() {
				FirebaseAnalytics instance = FirebaseAnalytics.getInstance(BaseActivity.this);
				Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(this)");
				return instance;
			}
		}
		analytics = LazyKt.lazy(new AnalyticsFactory());
	}

	/**
	 * Throws Kotlin's uninitialized-property exception if called before onCreate assigns router.
	 */
	public final Router getRouter() {
		Router router = this.router;
		if (router == null) {
			Intrinsics.throwUninitializedPropertyAccessException("router");
			throw null;
		}
		return router;
	}

	/**
	 * Throws before onCreate sets router; super.onBackPressed() runs only when router.handleBack()
	 * returns false.
	 */
	@Override
	public void onBackPressed() {
		Router router = this.router;
		if (router == null) {
			Intrinsics.throwUninitializedPropertyAccessException("router");
			throw null;
		}
		if (!router.handleBack()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);
		// Binding comes after setContentView so that the views exist in the inflated layout.
		ButterKnife.bind(this);

		// Attaches a Conductor router to the container, restoring its saved state
		ViewGroup container = findViewById(R.id.conductor_container);
		Router attachedRouter = Conductor.attachRouter(this, container, savedInstanceState);
		Intrinsics.checkNotNullExpressionValue(attachedRouter, "Conductor.attachRouter(t\u2026iner, savedInstanceState)");
		this.router = attachedRouter;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The bus is unregistered first, so no new broadcast arrives while the subscription is
		// being disposed.
		eventBus.unregister(this);
		Disposable subscription = this.subscription;
		Intrinsics.checkNotNull(subscription);
		subscription.dispose();
		GTToSApplication.activityResumed = false;
	}

	@Override
	public void onResume() {
		// Fetches the remote config in the background
		// Runs on every resume, not once per launch, along with the defaults below.
		FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
		FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
		FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
		// onSuccessTask chains RemoteConfigFetcher.instance to run after the settings are applied;
		// the settings are the builder's defaults.
		remoteConfig.setConfigSettingsAsync(configSettings).onSuccessTask(RemoteConfigFetcher.instance);

		// Sets the remote config defaults
		Map<String, Boolean> lindtActive = Collections.singletonMap("IS_LINDT_COUPON_ACTIVE", Boolean.TRUE);
		Intrinsics.checkNotNullExpressionValue(lindtActive, "java.util.Collections.si\u2026(pair.first, pair.second)");
		FirebaseRemoteConfig defaultsConfig = RemoteConfigHolder.remoteConfig;
		if (defaultsConfig == null) {
			throw null;
		}
		// Sets one key to true, used by Firebase whenever no fetched value exists for it.
		defaultsConfig.setDefaultsAsync((Map) lindtActive);

		eventBus.register(this);

		// subscribe() with no consumer still drives the doOnNext in observe(), so per-class
		// listeners run for each broadcast event.
		subscription = eventBus.observe().subscribe();

		Intrinsics.checkNotNullParameter(this, "activity");
		// onPause clears activityResumed but not lastResumedActivity, so lastResumedActivity keeps the last resumed
		// activity.
		GTToSApplication.activityResumed = true;
		GTToSApplication.lastResumedActivity = this;
		super.onResume();
	}
}
