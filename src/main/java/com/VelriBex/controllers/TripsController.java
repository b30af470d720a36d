/*
 * Shows all trips, sorted by id, as cards in a view pager above a map image whose overlay follows
 * the selected page. It also remembers the last selected trip in shared preferences. The
 * constructor queries the trips and registers an event-bus handler that turns a
 * TripDetailClickEvent from a card into a push of that trip's detail screen. setupViews resolves
 * one overlay drawable per trip by name, sets the pager's padding and page transformer, shows the
 * first overlay and restores the saved page. Page items come straight from the trip list, and each
 * page index gets a TripCardController for the trip at that index.
 */
package com.VelriBex.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.highlight.event.AppEvent;
import app.highlight.event.TripDetailClickEvent;
import app.highlight.media.Logger;
import app.highlight.model.Trip;
import app.train.ui.ElevationPageTransformer;

import butterknife.BindView;

import app.common.util.Extensions;

import com.VelriBex.R;
import com.bluelinelabs.conductor.Controller;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Main controller for trip overview.
 */
public final class TripsController extends ViewPagerController {

   /**
    * List of trips from realm database.
    */
   public List<? extends Trip> trips;

   /**
    * Stores image ids to overlay over map.
    */
   public final ArrayList<Integer> overlayImageIds;

   /**
    * Overlay to be placed over the map.
    */
   @BindView(R.id.trip_map_overlay)
   public ImageView mapOverlay;

   /**
    * Main constructor.
    */
   public TripsController() {
      super("trip_overview", null, 2);
      Realm realm = getRealm();
      RealmQuery<Trip> query = realm.where(Trip.class);
      // Ascending id order fixes the page order and which overlay number each page gets.
      query.sort("id");
      RealmResults<Trip> results = query.findAll();
      trips = results;
      overlayImageIds = new ArrayList<>();

      // Open the trip details when a trip card is clicked
      KClass actionClass = Reflection.getOrCreateKotlinClass(TripDetailClickEvent.class);
      // The handler set for an event class is created on first use and kept in the shared listener
      // map. Further handlers are added to the same set.
      Map<KClass<? extends AppEvent>, Set<Function1<AppEvent, Unit>>> listeners = eventBus.listeners;
      Set<Function1<AppEvent, Unit>> handlers = listeners.get(actionClass);
      if (handlers == null) {
         handlers = new LinkedHashSet<>();
         listeners.put(actionClass, handlers);
      }
      handlers.add(action -> {
         // Handlers are typed on AppEvent, so the type is checked before reading tripId.
         if (action instanceof TripDetailClickEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("com.VelriBex.TRIP_ID", ((TripDetailClickEvent) action).tripId);
            pushController(new TripDetailController(bundle));
         } else {
            Logger.logDebugMessage(Log.VERBOSE, "Action " + action + " is not of the correct type.");
         }
         // Function1 needs a return value, so Unit is returned.
         return Unit.INSTANCE;
      });
   }

   @Override
   public void setupViews(View view) {
      super.setupViews(view);

      Extensions.Functions.addTouchFeedback(menuButton, menuButton);
      // Cleared first so a repeated setupViews does not append a second set of ids.
      overlayImageIds.clear();

      Context context = view.getContext();
      String packageName = context.getPackageName();
      int count = trips.size();

      for (int position = 1; position <= count; position++) {
         // Position 3 gives ic_img_trip_overlay_e03 and position 12 gives ic_img_trip_overlay_e12,
         // numbered from 1 while pages count from 0.
         String overlayName = String.format("ic_img_trip_overlay_e%02d", position);
         Resources res = getResources();
         Integer resId = res != null ? Integer.valueOf(res.getIdentifier(overlayName, "drawable", packageName)) : null;
         if (resId != null) {
            // An entry is added for each position while resources exist, which keeps index i of
            // overlayImageIds lined up with trip i and page i.
            overlayImageIds.add(resId);
         }
      }

      // With clipping off, neighbouring cards are drawn into the padding on each side of the
      // centred page.
      getViewPager().setClipToPadding(false);
      Resources res = getResources();

      if (res != null) {
         int padding = res.getDimensionPixelOffset(R.dimen.margin_large);
         getViewPager().setPadding(padding, 0, padding, 0);

         Point size = new Point();
         Activity activity = getActivity();

         WindowManager wm = activity != null ? activity.getWindowManager() : null;
         Display display = wm != null ? wm.getDefaultDisplay() : null;

         // Without a display the size stays 0 by 0, and the offset below becomes padding over
         // minus twice the padding: 48 / -96 = -0.5.
         if (display != null) {
            display.getSize(size);
         }

         float minElevation = 16;
         float minScale = 0.85f;
         // The centred page's position: padding 48 on a width of 1080 gives 48 / 984.
         float offset = (float) padding / (size.x - (2 * padding));

         getViewPager().setPageTransformer(false, new ElevationPageTransformer(minElevation, 0, minScale, offset));
      }

      // A last index of 0 or more means the list is non-empty. The first overlay is shown then,
      // and a transparent color otherwise.
      mapOverlay.setImageResource(
            CollectionsKt.getLastIndex(overlayImageIds) >= 0 ? overlayImageIds.get(0) : android.R.color.transparent);

      ViewPager viewPager = getViewPager();
      SharedPreferences prefs = view.getContext().getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
      // Page 0 is used when nothing has been saved yet.
      viewPager.setCurrentItem(prefs.getInt("LAST_VISIBLE_TRIP", 0));
   }

   @Override
   public List<Object> getPageItems() {
      // The trip list itself is returned through an unchecked cast, so the pager reads the same
      // list object.
      return (List<Object>) (List) trips;
   }

   @Override
   public Controller createPageController(int page) {
      // page must lie between 0 and the trip count minus 1.
      String tripId = trips.get(page).getId();
      Bundle arguments = new Bundle();

      // This key is the one TripCardController reads its trip id from.
      arguments.putString("TRIP_CARD_SERIALIZATION_KEY", tripId);

      return new TripCardController(arguments);
   }

   @Override
   public int getLayoutId() {
      return R.layout.controller_trip_overview;
   }

   @Override
   public void onPageSelected(int page) {
      super.onPageSelected(page);
      // With 5 overlays, pages 0 to 4 show their own image and any other page shows transparent.
      mapOverlay.setImageResource(page >= 0 && page <= CollectionsKt.getLastIndex(overlayImageIds)
            ? overlayImageIds.get(page) : android.R.color.transparent);

      Context context = getActivity();
      if (context != null) {
         SharedPreferences prefs = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
         // apply writes in the background, and setupViews reads the value back the next time the
         // views are built.
         prefs.edit().putInt("LAST_VISIBLE_TRIP", page).apply();
      }
   }
}
