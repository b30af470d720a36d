package com.VelriBex.controllers;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.VelriBex.R;

import com.VelriBex.views.onboarding.ProgressIndicator;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.List;

/**
 * This type of controller offers the possibility to display a number of different pages. It does
 * this by using a view pager for navigation.
 */
public abstract class ViewPagerController extends BaseController implements ViewPager.OnPageChangeListener
{
  /**
   * Built in setupViews; null until then.
   */
  public RouterPagerAdapter adapter;

  @BindView(R.id.view_pager)
  public ViewPager viewPager;

  @BindView(R.id.progress_indicator)
  public ProgressIndicator progressIndicator;

  /**
   * Creates a new view pager controller.
   * @param args The argument bundle with which it was instantiated
   */
  public ViewPagerController(String trackingScreenName, Bundle args)
  {
    super(trackingScreenName, args);
  }

  /**
   * Creates a new view pager controller without an argument bundle.
   * @param args Ignored, the controller is created with a null bundle
   * @param mask The default argument mask
   */
  public ViewPagerController(String trackingScreenName, Bundle args, int mask)
  {
    super(trackingScreenName, null);
  }

  /**
   * Returns a list of pages to display.
   * @return The list of pages
   */
  public abstract List<Object> getPageItems();

  /**
   * Returns a page controller for the given position.
   * @param position The position of a given page
   * @return A page controller
   */
  public abstract Controller createPageController(int position);

  @Override
  public void setupViews(View view)
  {
    super.setupViews(view);
    // The page count is read from getPageItems() on every call, so it follows the current list
    // rather than a copy taken here.
    adapter = new RouterPagerAdapter(this)
    {
      @Override
      public int getCount()
      {
        return getPageItems().size();
      }

      // Each page gets its own router; its root is the page controller for that position.
      @Override
      public void configureRouter(Router router, int position)
      {
        if (!router.hasRootController()) {
          router.setRoot(RouterTransaction.with(createPageController(position)));
        }
      }
    };
    viewPager.setAdapter(adapter);
    // Runs after the adapter is set: progress starts at 0 with one step per page, and an empty
    // list gives zero steps.
    resetProgress();
    // Registers this controller for page changes.
    viewPager.addOnPageChangeListener(this);
  }

  public void resetProgress()
  {
    progressIndicator.setProgress(0);
    progressIndicator.setNumberOfSteps(getPageItems().size());
  }

  /**
   * Scroll offsets are not used; only page selection moves the indicator.
   */
  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels)
  {
  }

  // Moves the progress indicator to the given page.
  @Override
  public void onPageSelected(int position)
  {
    progressIndicator.setProgress(position);
  }

  /**
   * Scroll state changes need no handling here.
   */
  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  /**
   * Returns the view pager used by this controller.
   * @return The view pager object
   */
  public final ViewPager getViewPager()
  {
    return viewPager;
  }
}
