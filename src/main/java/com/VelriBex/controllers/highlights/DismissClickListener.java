package com.VelriBex.controllers.highlights;

import android.content.DialogInterface;

/**
 * A simple click listener that dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener
{
  /**
   * The listener holds no state, so one shared instance serves every dialog.
   */
  public static final DismissClickListener INSTANCE = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.dismiss();
  }
}
