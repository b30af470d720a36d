/*
 * Shows the detail screen for a stamp highlight. When the view is created, it fills in the title,
 * type label and details. For an expired stamp it labels the button as redeemed and shows the
 * stamp image; otherwise it labels the button as an enter-code action. A redeem request on a stamp
 * that is not expired pushes StampEnterCodeController with the stamp id in its arguments.
 */
package com.VelriBex.controllers.highlights;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.VelriBex.R;
import com.VelriBex.controllers.StampEnterCodeController;

import app.highlight.media.ImageResources;
import app.highlight.model.Highlight;

import com.bluelinelabs.conductor.Controller;

/**
 * A controller that displays a highlight detail screen for a specific stamp.
 */
public final class StampDetailController extends BaseHighlightDetailController
{
  @BindView(R.id.stamp_image)
  public ImageView stampImage;

  /**
   * Creates a new stamp detail controller.
   * @param args The argument bundle with which it was instantiated
   */
  public StampDetailController(Bundle args)
  {
    super("stamp_detail", args);
    // RETAIN_DETACH keeps this controller's view across a detach instead of destroying it.
    setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
  }

  @Override
  public void onContentViewCreated(View view)
  {
    // The title and subtitle over the image are hidden.
    getImageTitle().setVisibility(View.GONE);
    getImageSubtitle().setVisibility(View.GONE);
    Highlight highlight = this.highlight;
    if (highlight != null)
    {
      bindTitle(view.getContext(), highlight);
      addTypeLabel(view.getContext(), highlight, R.dimen.standard_margin);
      bindDetails(view.getContext(), highlight);
      if (highlight.isExpired())
      {
        Resources resources = getResources();
        getBeenThereButton().setText(resources != null ? resources.getString(R.string.action_redeemed) : null);
        // The stamp image is set only for expired stamps; a stamp that is not expired keeps
        // whatever the layout provides.
        stampImage.setImageResource(ImageResources.instance.getStampResourceId(view.getContext(), highlight.getId()));
      }
      else
      {
        Resources resources = getResources();
        getBeenThereButton().setText(resources != null ? resources.getString(R.string.action_stamp_enter_code) : null);
      }
    }
  }

  @Override
  public void onRedeemRequested(Highlight highlight, Context context)
  {
    // Expired stamps ignore the request, so no enter-code screen is pushed for them.
    if (!highlight.isExpired())
    {
      Bundle args = new Bundle();
      args.putString("com.VelriBex.STAMP_ID", highlight.getId());
      pushController(new StampEnterCodeController(args));
    }
  }
}
