package com.VelriBex.controllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.highlight.BaseActivity;
import app.highlight.event.EventBus;
import app.highlight.media.Logger;
import app.util.text.StringUtils;

import com.VelriBex.R;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import app.common.util.Extensions;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for screens: inflates getLayoutId(), binds views, sends a show_view event and keeps
 * eventBus registered with the view's context between onAttach and onDetach.
 */
public abstract class BaseController extends Controller {

  public final Lazy<Realm> realmHolder;
  public final Lazy realmDelegate;
  public final String viewName;
  public final EventBus eventBus;
  public Disposable subscription;
  public Unbinder unbinder;
  @BindView(R.id.back_button) public ImageView backButton;
  @BindView(R.id.menu_button) public View menuButton;

  public BaseController(String viewName, Bundle args) {
    super(args);
    this.viewName = viewName;
    this.eventBus = new EventBus();
    this.realmHolder = LazyKt.lazy(RealmFactory.INSTANCE);
    // Both fields refer to one holder built from RealmFactory, so getRealm reads the value that
    // holder yields.
    this.realmDelegate = this.realmHolder;
  }

  public BaseController(String viewName, Bundle args, int defaultsMask) {
    this(viewName, null);
  }

  public abstract int getLayoutId();

  public final Realm getRealm() {
    return (Realm) this.realmDelegate.getValue();
  }

  /**
   * In here, we want to do all the view/clicklistener setups that we want to add to every Controller.
   */
  public void setupViews(View view) {
    // Touch listeners are set only when the layout has these views; layouts without them work
    // unchanged.
    View backButton = this.backButton;
    if (backButton != null) {
      backButton.setOnTouchListener((tempView, tempEvent) -> {
        return Extensions.Functions.handleTouchFeedback(backButton, backButton, tempView, tempEvent);
      });
    }
    View menuButton = this.menuButton;
    if (menuButton != null) {
      menuButton.setOnTouchListener((tempView, tempEvent) -> {
        return Extensions.Functions.handleTouchFeedback(menuButton, menuButton, tempView, tempEvent);
      });
    }

    // A null viewName skips the show_view analytics event.
    String viewName = this.viewName;
    if (viewName != null) {
      Bundle params = new Bundle();
      params.putString("view_name", viewName);
      this.trackEvent("show_view", params);
    }
  }

  /**
   * Applies the default arguments selected by the mask, then pushes the controller.
   */
  public static void pushController(BaseController source, BaseController controller, boolean animated, boolean popPrevious, int mask, Object marker) {
    // Bit 2 forces animated to false and bit 4 forces popPrevious to false; mask 4 keeps the
    // caller's animated flag and never pops. Other bits are ignored.
    if ((mask & 2) != 0) {
      animated = false;
    }

    if ((mask & 4) != 0) {
      popPrevious = false;
    }

    // A null source fails before any transaction is built.
    if (source == null) {
      throw null;
    }
    Intrinsics.checkNotNullParameter(controller, "controller");
    RouterTransaction transaction = RouterTransaction.with(controller);
    Intrinsics.checkNotNullExpressionValue(transaction, "RouterTransaction.with(controller)");
    source.pushTransaction(transaction, animated, popPrevious);
  }

  public final void pushController(BaseController controller, boolean animated) {
    pushController(this, controller, animated, false, 4, null);
  }

  public final void pushController(BaseController controller) {
    pushController(this, controller, false, false, 6, null);
  }

  /**
   * Always pushes without animation and without popping the current top.
   */
  public final void pushWithTag(BaseController controller, String tag) {
    Intrinsics.checkNotNullParameter(controller, "controller");
    Intrinsics.checkNotNullParameter(tag, "tag");
    RouterTransaction transaction = RouterTransaction.with(controller).tag(tag);
    Intrinsics.checkNotNullExpressionValue(transaction, "RouterTransaction.with(controller).tag(tag)");
    this.pushTransaction(transaction, false, false);
  }

  /**
   * Animated pushes use FadeChangeHandler, others HorizontalChangeHandler. With popPrevious the current top is removed first, so
   * back skips it.
   */
  public final void pushTransaction(RouterTransaction transaction, boolean animated, boolean popPrevious) {
    AnimatorChangeHandler changeHandler;
    if (animated) {
      changeHandler = new FadeChangeHandler();
    } else {
      changeHandler = new HorizontalChangeHandler();
    }

    if (popPrevious) {
      // Replaces the top of the backstack with the new transaction.
      Router router = this.getRouter();

      // The same handler is set for both directions before the router sees the transaction.
      transaction.popChangeHandler(changeHandler);
      transaction.pushChangeHandler(changeHandler);

      if (router == null) {
        throw null;
      }

      router.replaceTopController(transaction);
    } else {
      Router router = this.getRouter();

      transaction.popChangeHandler(changeHandler);
      transaction.pushChangeHandler(changeHandler);

      if (router == null) {
        throw null;
      }

      router.pushController(transaction);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(container, "container");

    // attachToRoot is false, so container only supplies layout params here.
    int layoutId = this.getLayoutId();
    View view = inflater.inflate(layoutId, container, false);

    // Binding must come before setupViews, which reads backButton and menuButton.
    this.unbinder = ButterKnife.bind(this, view);

    Intrinsics.checkNotNullExpressionValue(view, "view");
    this.setupViews(view);

    Router router = this.getRouter();
    Intrinsics.checkNotNullExpressionValue(router, "getRouter()");
    router.getBackstack();

    return view;
  }

  @Override
  public void onDestroyView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    // A second call without a new onCreateView fails, because unbinder is set to null.
    Unbinder unbinder = this.unbinder;
    Intrinsics.checkNotNull(unbinder);
    unbinder.unbind();
    this.unbinder = null;
  }

  @Override
  public void onAttach(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    EventBus eventBus = this.eventBus;
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "view.context");
    eventBus.register(context);

    // Replaces any earlier subscription; onDetach disposes it, so onAttach and onDetach must come
    // in pairs.
    this.subscription = this.eventBus.observe()
            .subscribe(ActionConsumer.INSTANCE);
  }

  @Override
  public void onDetach(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    EventBus eventBus = this.eventBus;
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "view.context");
    eventBus.unregister(context);

    // Assumes onAttach ran first; the subscription is disposed but the field is not cleared.
    Disposable subscription = this.subscription;
    Intrinsics.checkNotNull(subscription);

    subscription.dispose();
  }

  /**
   * The log and send run when the chain is subscribed at the end, on the io scheduler.
   */
  public final void trackEvent(String eventName, Bundle params) {
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    Intrinsics.checkNotNullParameter(params, "params");

    Action run = new Action() {
      @Override
      public final void run() {
        Logger.logDebugMessage(9, StringUtils.newBuilder("Track Event: ").append(eventName).append(" with Bundle: ").append(params).toString());

        // getActivity() is null once detached; the event is then logged but not sent.
        BaseActivity activity = (BaseActivity)BaseController.this.getActivity();
        if (activity != null) {
          FirebaseAnalytics analytics = (FirebaseAnalytics) activity.analytics.getValue();
          if (analytics != null) {
            analytics.logEvent(eventName, params);
          }
        }
      }
    };

    Completable.fromAction(run).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
  }

}
