/*
 * Shows every stamp as a row in a linear container and opens a stamp's detail screen when its row
 * is tapped. The stamp list is queried from Realm once in the constructor, and setupViews builds
 * one row per entry from that list. Each row fills the width, wraps its height and gets a small
 * top and bottom margin. In a LinearLayout neighbouring margins add, so rows sit twice that margin
 * apart.
 */
package com.VelriBex.controllers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.common.util.Extensions;
import app.highlight.media.HighlightDetailControllerFactory;
import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;

import butterknife.BindView;

import com.VelriBex.R;
import com.VelriBex.views.StampListItem;

import java.util.List;

/**
 * Main controller that displays the stamp overview.
 */
public final class StampsController extends BaseController {

   /**
    * List of stamps to be displayed.
    */
   public List<? extends Highlight> stamps;

   /**
    * The container where the {@link StampListItem} can be added .
    */
   @BindView(R.id.stamps_container)
   public LinearLayout stampContainer;

   /**
    * Main constructor.
    */
   public StampsController() {
      super("stamp_overview", null);
      // The query runs at construction, before any view exists.
      stamps = Extensions.Functions.findHighlightsByType(getRealm(), HighlightType.STAMP);
   }

   @Override
   public void setupViews(View view) {
      super.setupViews(view);

      // An empty list leaves the container without rows.
      for (Highlight stamp : stamps) {
         Context context = view.getContext();
         StampListItem item = new StampListItem(context);
         item.setStamp(stamp);

         LinearLayout.LayoutParams params =
               new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         // The margin is read in pixels from a dimension resource and applied to both the top and
         // the bottom.
         int margin = context.getResources().getDimensionPixelOffset(R.dimen.margin_base_tiny);
         params.topMargin = margin;
         params.bottomMargin = margin;

         item.setLayoutParams(params);
         // A tap on the item opens the stamp's detail.
         item.setOnClickListener(clicked -> pushController(HighlightDetailControllerFactory.createWithDefaults(
               HighlightDetailControllerFactory.INSTANCE, getRealm(), stamp.getId(), null, false, false, 24)));
         // Rows are appended in list order.
         stampContainer.addView(item);
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.controller_stamps;
   }
}
