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

import app.transaction.e_2;
import app.transaction.g_2;
import app.transaction.m_2;
import d.e.a.n.c;
import d.i.a.b.f.e.e0;

import f.b.a.l_2;

import java.util.ArrayList;

import k.a.i_2;
import k.a.r.d.d_2;
import app.trip.w;

import m.m.c.j_2;

/**
 * Base for screens: inflates getLayoutId(), binds views, sends a show_view event and keeps
 * lifecycleHelper registered with the view's context between u and B.
 */
public abstract class BaseController extends e_2 {

  public final m.b<w> realmHolder;
  public final m.b realmDelegate;
  public final String viewName;
  public final EventBus lifecycleHelper;
  public k.a.o.b subscription;
  public Unbinder unbinder;
  @BindView public ImageView backButton;
  @BindView public View menuButton;

  public BaseController(String viewName, Bundle args) {
    super(args);
    this.viewName = viewName;
    this.lifecycleHelper = new EventBus();
    this.realmHolder = e0.N(RealmFactory.INSTANCE);
    // Both fields refer to one holder built from RealmFactory, so getRealm reads the value that
    // holder yields.
    this.realmDelegate = this.realmHolder;
  }

  public BaseController(String viewName, Bundle args, int defaultsMask) {
    this(viewName, null);
    int argsDefaulted = defaultsMask & 2;
  }

  public abstract int getLayoutId();

  public final w getRealm() {
    return (w) this.realmDelegate.getValue();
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
        return l_2.i_2.u1(backButton, backButton, tempView, tempEvent);
      });
    }
    View menuButton = this.menuButton;
    if (menuButton != null) {
      menuButton.setOnTouchListener((tempView, tempEvent) -> {
        return l_2.i_2.u1(menuButton, menuButton, tempView, tempEvent);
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
  public static void pushController$default(BaseController source, BaseController controller, boolean animated, boolean popPrevious, int mask, Object marker) {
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
    j_2.e(controller, "controller");
    m_2 transaction = new m_2(controller);
    j_2.d(transaction, "RouterTransaction.with(controller)");
    source.pushTransaction(transaction, animated, popPrevious);
  }

  /**
   * Always pushes without animation and without popping the current top.
   */
  public final void pushWithTag(BaseController controller, String tag) {
    j_2.e(controller, "controller");
    j_2.e(tag, "tag");
    m_2 transaction = new m_2(controller);
    // A transaction already added to a Router cannot be retagged.
    if (transaction.e) {
      throw new RuntimeException(m_2.class.getSimpleName()
              + "s can not be modified after being added to a Router.");
    }
    transaction.b_3 = tag;
    j_2.d(transaction, "RouterTransaction.with(controller).tag(tag)");
    this.pushTransaction(transaction, false, false);
  }

  /**
   * Animated pushes use d.e.a.n.b, others c. With popPrevious the current top is removed first, so
   * back skips it.
   */
  public final void pushTransaction(m_2 transaction, boolean animated, boolean popPrevious) {
    d.e.a.n.a changeHandler;
    if (animated) {
      changeHandler = new d.e.a.n.b();
    } else {
      changeHandler = new c();
    }

    if (popPrevious) {
      // Replaces the top of the backstack with the new transaction.
      d.e.a.j_2 router = this.m_3;

      // The same handler is set for both directions before the router sees the transaction.
      transaction.b(changeHandler);
      transaction.d(changeHandler);

      if (router == null) {
        throw null;
      }

      l_2.i_2.o0();

      // Captured before removal so the change below starts from the replaced entry.
      m_2 oldEntry = router.a_5.c();

      // On an empty backstack nothing is removed.
      if (!router.a_5.isEmpty()) {
        router.G(router.a_5.d());
      }

      g_2 transition = transaction.c();
      if (oldEntry != null) {
        boolean oldRemovesViews = oldEntry.c() == null || oldEntry.c().i();
        boolean newRemovesViews = transition == null || transition.i();

        // Runs only when the old entry has a handler whose i() is false while the new one is
        // absent or i() is true; each remaining entry then goes through router.v with the new
        // transition.
        if (!oldRemovesViews && newRemovesViews) {
          for (m_2 entry : (ArrayList<m_2>) (ArrayList) router.i(router.a_5.iterator())) {
            router.v(null, entry, true, transition);
          }
        }
      }

      router.z(transaction);
      if (transition != null) {
        transition.d_5 = true;
      }
      transaction.d(transition);

      router.u(transaction, oldEntry, true);
    } else {
      d.e.a.j_2 router = this.m_3;

      transaction.b(changeHandler);
      transaction.d(changeHandler);

      if (router == null) {
        throw null;
      }

      l_2.i_2.o0();

      m_2 oldEntry = router.a_5.c();
      router.z(transaction);
      router.u(transaction, oldEntry, true);
    }
  }

  @Override
  public View z(LayoutInflater inflater, ViewGroup container) {
    j_2.e(inflater, "inflater");
    j_2.e(container, "container");

    // attachToRoot is false, so container only supplies layout params here.
    int layoutId = this.getLayoutId();
    View view = inflater.inflate(layoutId, container, false);

    // Binding must come before setupViews, which reads backButton and menuButton.
    this.unbinder = ButterKnife.bind((BaseController)this, view);

    j_2.d(view, "view");
    this.setupViews(view);

    d.e.a.j_2 router = this.m_3;
    j_2.d(router, "getRouter()");
    router.c();

    return view;
  }

  @Override
  public void A(View view) {
    j_2.e(view, "view");

    // A second call without a new z fails, because unbinder is set to null.
    Unbinder unbinder = this.unbinder;
    j_2.c(unbinder);
    unbinder.unbind();
    this.unbinder = null;
  }

  @Override
  public void u(View view) {
    j_2.e(view, "view");

    EventBus eventBus = this.lifecycleHelper;
    Context context = view.getContext();
    j_2.d(context, "view.context");
    eventBus.register(context);

    // Replaces any earlier subscription; B disposes it, so u and B must come in pairs.
    this.subscription = this.lifecycleHelper.observe()
            .g(ActionConsumer.INSTANCE, k.a.r.b.a.d_5, k.a.r.b.a.b, k.a.r.b.a.c);
  }

  @Override
  public void B(View view) {
    j_2.e(view, "view");
    EventBus eventBus = this.lifecycleHelper;
    Context context = view.getContext();
    j_2.d(context, "view.context");
    eventBus.unregister(context);

    // Assumes u ran first; the subscription is disposed but the field is not cleared.
    k.a.o.b subscription = this.subscription;
    j_2.c(subscription);

    subscription.g();
  }

  /**
   * The log and send run when the chain is subscribed at the end, on scheduler k.a.s.a.a_5.
   */
  public final void trackEvent(String eventName, Bundle params) {
    j_2.e(eventName, "eventName");
    j_2.e(params, "params");

    k.a.q.a run = new k.a.q.a() {
      @Override
      public final void run() {
        Logger.logDebugMessage(9, d.d.a.a.a.g("Track Event: ").append(eventName).append(" with Bundle: ").append(params).toString());

        // k() is null once detached; the event is then logged but not sent.
        BaseActivity activity = (BaseActivity)BaseController.this.k();
        if (activity != null) {
          FirebaseAnalytics analytics = (FirebaseAnalytics) activity.analytics.getValue();
          if (analytics != null) {
            analytics.a.d(null, eventName, params, false, true, null);
          }
        }
      }
    };

    k.a.r.b.b.a(run, "run is null");
    k.a.r.e.a.b completable = new k.a.r.e.a.b(run);
    i_2 subscribeScheduler = k.a.s.a.a_5;
    k.a.r.b.b.a(subscribeScheduler, "scheduler is null");
    k.a.r.e.a.f_2 subscribed = new k.a.r.e.a.f_2(completable, subscribeScheduler);
    i_2 observeScheduler = k.a.s.a.a_5;
    k.a.r.b.b.a(observeScheduler, "scheduler is null");
    new k.a.r.e.a.d_2(subscribed, observeScheduler).a(new d_2());
  }

}
