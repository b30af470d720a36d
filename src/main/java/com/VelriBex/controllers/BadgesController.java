/*
 * Shows a badge overview that lists every highlight with a badge type, two per row, below a master
 * badge. The constructor queries Realm for these highlights and works out whether the master badge
 * is unlocked. It also subscribes a handler that opens a detail screen when the master badge
 * present is clicked. setupViews then sets up the master badge view, splits the badge list into
 * rows, fills one BadgePair per row and appends each pair to the container. The view fields it
 * uses are assigned by the generated view binding.
 */
package com.VelriBex.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.VelriBex.R;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.VelriBex.views.Badge;
import com.VelriBex.views.BadgePair;
import com.VelriBex.views.HighlightDetailBadge;

import app.highlight.event.AppEvent;
import app.highlight.event.MasterBadgePresentClickEvent;
import app.highlight.model.Highlight;
import app.highlight.media.HighlightDetailControllerFactory;

import common.shared.helpers.Helpers;
import app.util.text.StringUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class BadgesController extends BaseController {
  @Override public void setupViews(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.setupViews(view);
    HighlightDetailBadge masterBadgeView = masterBadge;
    if(masterBadgeView != null) {
      // The master badge view is told whether the master badge is unlocked, a value computed once
      // in the constructor.
      masterBadgeView.setHighlight("MASTER_B", hasMasterBadge);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("masterBadge");
      throw null;
    }

    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "view.context");
    List<Highlight> badgeList = this.badges;
    int windowSize = badgesPerRow;
    Intrinsics.checkNotNullParameter(badgeList, "$this$chunked");
    Intrinsics.checkNotNullParameter(badgeList, "$this$windowed");

    // inlined Kotlin chunked(): split the badges into rows of windowSize
    if (windowSize <= 0 || windowSize <= 0) {
      throw new IllegalArgumentException(((windowSize != windowSize) ? "Both size " + windowSize + " and step " + windowSize + " must be greater than zero." : "size " + windowSize + " must be greater than zero.").toString());
    }
    List<List<Highlight>> rows;
    if ((badgeList instanceof RandomAccess)) {
      int size = badgeList.size();
      // This rounds up: 5 badges with a windowSize of 2 give 5/2 = 2, plus 1 for the remainder, so
      // 3 rows.
      int resultCapacity = size / windowSize + ((size % windowSize == 0) ? 0 : 1);
      List<List<Highlight>> chunks = new ArrayList<>(resultCapacity);
      // Each pass copies up to windowSize items starting at index. With 5 badges the rows are
      // [0,1], [2,3] and [4], so the last row is shorter.
      for (int index = 0; index >= 0 && index < size; index += windowSize) {
        int count = (size - index);
        if (windowSize < count) {
          count = windowSize;
        }
        List<Highlight> row = new ArrayList<>(count);
        for (int offset = 0; offset < count; offset++) {
          row.add(badgeList.get(offset + index));
        }
        chunks.add(row);
      }
      rows = chunks;
    } else {
      List<List<Highlight>> chunks = new ArrayList<>();
      Iterator iterator = badgeList.iterator();
      Intrinsics.checkNotNullParameter(iterator, "iterator");
      Iterator windows;
      // An empty list yields no rows, so no BadgePair is added. Otherwise Kotlin's chunked
      // produces the same rows as the branch above.
      if (!iterator.hasNext()) {
        windows = Collections.emptyIterator();
      } else {
        windows = CollectionsKt.chunked(badgeList, windowSize).iterator();
      }
      while (windows.hasNext()) {
        chunks.add((List<Highlight>) windows.next());
      }
      rows = chunks;
    }

    for (List<Highlight> row : rows) {
      // Every row has at least one element, so index 0 is always present; index 1 is missing only
      // in a short last row.
      Highlight badgeLeft = row.get(0);
      // inlined getOrNull(1)
      Intrinsics.checkNotNullParameter(row, "$this$getOrNull");
      // getLastIndex is size - 1, so a one-item row gives 0 and badgeRight is null.
      Highlight badgeRight = ((1 <= CollectionsKt.getLastIndex(row)) ? row.get(1) : null);

      // A new BadgePair view is built for each row, and its left slot is always filled.
      BadgePair pair = new BadgePair(context);
      Intrinsics.checkNotNullParameter(badgeLeft, "badgeLeft");
      Badge badgeLeftView = pair.badgeLeft;
      if(badgeLeftView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("badgeLeft");
        throw null;
      }
      badgeLeftView.setBadge(badgeLeft);

      // With no right badge, the right view is neither filled nor made visible here.
      if(badgeRight != null) {
        Badge rightView = pair.badgeRight;
        if(rightView != null) {
          rightView.setBadge(badgeRight);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("badgeRight");
          throw null;
        }

        Badge shownRightView = pair.badgeRight;
        if(shownRightView != null) {
          shownRightView.setVisibility(View.VISIBLE);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("badgeRight");
          throw null;
        }
      }

      Badge rightView = pair.badgeRight;
      if(rightView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("badgeRight");
        throw null;
      }

      // The title lengths decide which badge gets a zero height. The left badge gets it when the
      // right title is longer; otherwise the right badge gets it, including when the two lengths
      // are equal.
      CharSequence rightTitle = rightView.getTitle().getText();
      Intrinsics.checkNotNullExpressionValue(rightTitle, "this.badgeRight.title.text");
      int length = rightTitle.length();

      Badge leftView = pair.badgeLeft;
      if(leftView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("badgeLeft");
        throw null;
      }

      CharSequence leftTitle = leftView.getTitle().getText();
      Intrinsics.checkNotNullExpressionValue(leftTitle, "this.badgeLeft.title.text");

      if(length > leftTitle.length()) {
        Badge shortView = pair.badgeLeft;
        if(shortView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("badgeLeft");
          throw null;
        }
        ViewGroup.LayoutParams layoutParams = shortView.getLayoutParams();
        layoutParams.height = 0;

        Badge resizedView = pair.badgeLeft;
        if(resizedView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("badgeLeft");
          throw null;
        } else {
          resizedView.setLayoutParams(layoutParams);
        }
      } else {
        Badge shortView = pair.badgeRight;
        if(shortView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("badgeRight");
          throw null;
        }
        ViewGroup.LayoutParams layoutParams = shortView.getLayoutParams();
        layoutParams.height = 0;

        Badge resizedView = pair.badgeRight;
        if(resizedView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("badgeRight");
          throw null;
        } else {
          resizedView.setLayoutParams(layoutParams);
        }
      }

      // Each pair fills the container's width and is sized to its content, with a small top margin
      // and a tiny bottom margin taken from dimension resources.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      Resources resources = context.getResources();
      int topMargin = resources.getDimensionPixelOffset(R.dimen.standard_margin_small);
      int bottomMargin = resources.getDimensionPixelOffset(R.dimen.standard_margin_tiny);
      layoutParams.topMargin = topMargin;
      layoutParams.bottomMargin = bottomMargin;
      pair.setLayoutParams(layoutParams);

      LinearLayout container = badgeContainer;
      if(container == null) {
        Intrinsics.throwUninitializedPropertyAccessException("badgeContainer");
        throw null;
      }
      // Pairs are appended in row order, so the badges appear in the query's id order.
      container.addView(pair);
    }
  }

  public BadgesController() {
    super("badge_overview", null);

    Realm realm = getRealm();
    // inlined getBadges() query
    Intrinsics.checkNotNullParameter(realm, "$this$getBadges");
    RealmQuery query = realm.where(Highlight.class);
    Intrinsics.checkNotNullExpressionValue(query, "this.where(T::class.java)");
    // Only highlights with a non-null rawBadgeType count as badges. They are sorted by id so the
    // rows come out in a fixed order.
    query.isNotNull("rawBadgeType");
    query.sort("id");
    RealmResults results = query.findAll();
    Intrinsics.checkNotNullExpressionValue(results, "this.where<Highlight>().\u2026pe\").sort(\"id\").findAll()");
    badges = results;

    Realm masterRealm = getRealm();
    Intrinsics.checkNotNullParameter(masterRealm, "$this$hasMasterBadge");
    // The master badge is unlocked at 8 or more badges: 7 gives false and 8 gives true.
    hasMasterBadge = (Helpers.Functions.getNumberOfUnlockedBadges(masterRealm) >= 8L);

    KClass eventClass = Reflection.getOrCreateKotlinClass(MasterBadgePresentClickEvent.class);
    // The listener set for MasterBadgePresentClickEvent is fetched or created in the bus's map, in
    // the same way MainActivity.onStart does for its events.
    Map listeners = eventBus.listeners;
    Object set = listeners.get(eventClass);
    if (set == null) {
      set = new LinkedHashSet<>();
      listeners.put(eventClass, set);
    }

    final class ClickHandler extends Lambda<Unit> implements Function1<AppEvent, Unit> {
      @Override
      public Unit invoke(AppEvent action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof MasterBadgePresentClickEvent) {
          MasterBadgePresentClickEvent event = (MasterBadgePresentClickEvent) action;
          // Builds a detail screen for the event's couponId; when the factory returns null, the
          // click does nothing.
          BaseHighlightDetailController controller = HighlightDetailControllerFactory.createWithDefaults(
              HighlightDetailControllerFactory.INSTANCE, BadgesController.this.getRealm(), event.couponId, null, false, false, 24);
          if (controller != null) {
            pushController(controller);
          }
        } else {
          StringUtils.logWithLevel("Action ", action, " is not of the correct type.", 2);
        }
        return Unit.INSTANCE;
      }

      ClickHandler() {
        super(1);
      }
    }
    ((Set) set).add(new ClickHandler());
  }

  @Override
  public int getLayoutId() {
    return R.layout.controller_badges;
  }

  @BindView(R.id.badgeContainer)
  public LinearLayout badgeContainer;
  public final boolean hasMasterBadge;
  @BindView(R.id.badgeMaster)
  public HighlightDetailBadge masterBadge;
  public final List<Highlight> badges;
  /**
   * Fixed at 2, matching BadgePair's left and right slots; setupViews splits the badges into rows
   * of this size.
   */
  public final int badgesPerRow = 2;
}
