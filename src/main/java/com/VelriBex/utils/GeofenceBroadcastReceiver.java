package com.VelriBex.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

import androidx.appcompat.app.AlertController;

import com.VelriBex.GTToSApplication;
import com.VelriBex.MainActivity;
import com.VelriBex.R;

import app.highlight.media.DismissDialogListener;
import app.highlight.media.Logger;
import app.highlight.media.MarkHighlightsVisitedTransaction;
import app.highlight.media.StartActivityListener;
import app.highlight.media.DigitParser;
import app.highlight.media.SystemConfigPrefs;
import app.highlight.model.Highlight;
import app.highlight.event.DidVisitHighlightsEvent;
import d.i.a.b.f.e.c0;
import d.i.a.b.f.e.e0;
import d.i.a.b.g.b;
import d.i.a.b.g.e_2;

import f.b.a.l_2;
import f.h.a.k_2;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.trip.w;

import m.q.h_2;

/**
 * Receives geofence transitions and maps each triggering geofence id to a stored Highlight.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(m.m.c.f_2 marker) {
		}
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		// Rebuild the geofencing event from the intent extras
		e_2 geofencingEvent;
		if (intent == null) {
			geofencingEvent = null;
		} else {
			int errorCode = intent.getIntExtra("gms_error_code", -1);
			int transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
			// Only transition values 1, 2 and 4 are kept; anything else becomes -1, which reaches
			// the default branch. Value 4 also reaches it, since only 1 and 2 have cases.
			if (transition == -1 || transition != 1 && transition != 2 && transition != 4) {
				transition = -1;
			}
			ArrayList serializedGeofences = (ArrayList) intent
					.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
			ArrayList<b> geofences;
			if (serializedGeofences == null) {
				geofences = null;
			} else {
				geofences = new ArrayList<>(serializedGeofences.size());
				int size = serializedGeofences.size();
				int i = 0;
				while (i < size) {
					Object serialized = serializedGeofences.get(i);
					i++;
					// Each list element is a marshalled Parcel; it has to be rewound to position 0
					// before reading, and recycled once the geofence is built.
					byte[] bytes = (byte[]) serialized;
					Parcel parcel = Parcel.obtain();
					parcel.unmarshall(bytes, 0, bytes.length);
					parcel.setDataPosition(0);
					c0 geofence = c0.CREATOR.createFromParcel(parcel);
					parcel.recycle();
					geofences.add(geofence);
				}
			}
			Location triggeringLocation = (Location) intent
					.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
			geofencingEvent = new e_2(errorCode, transition, geofences, triggeringLocation);
		}
		// -1 is the "no error" code, so any other value stops processing before highlights are
		// touched.
		boolean error = geofencingEvent.a != -1;
		if (error) {
			Logger.logError(5, "Geofence Errordode: " + geofencingEvent.a);
			return;
		}

		int geofenceTransition = geofencingEvent.b;
		List<b> triggeringGeofences = geofencingEvent.c;
		Map<String, Highlight> highlights;
		switch (geofenceTransition) {
			case 1: { // Geofence.GEOFENCE_TRANSITION_ENTER
				Logger.log(5, "Geofence onReceive GEOFENCE_TRANSITION_ENTER");
				// A highlight can appear twice here when both its plain and its EXTENDED_ geofence
				// fired, because the map is keyed by geofence id.
				highlights = loadHighlights(triggeringGeofences);
				List<Highlight> enteredHighlights = new ArrayList<>(highlights.size());
				for (Map.Entry<String, Highlight> entry : highlights.entrySet()) {
					enteredHighlights.add(entry.getValue());
				}
				List<Highlight> visitedHighlights =
						m.j.f_2.a(enteredHighlights);
				if (!visitedHighlights.isEmpty()) {
					w.S().J(new MarkHighlightsVisitedTransaction(visitedHighlights));
				}
				boolean newlyEnteredHighlights = !highlights.isEmpty();
				if (newlyEnteredHighlights && context != null) {
					Logger.log(5, "Geofence onReceive newlyEnteredHighlights");

					for (Map.Entry<String, Highlight> entry : highlights.entrySet()) {
						String geofenceId = entry.getKey();
						Highlight highlight = entry.getValue();
						String highlightId = highlight.getKey();
						// A highlight is announced only when it is on the road, the hit came from
						// its plain geofence rather than an EXTENDED_ one, and its
						// DID_PUSH_HIGHLIGHT_<id> flag is still unset.
						SharedPreferences sharedPreferences = context
								.getSharedPreferences("com.VelriBex.SystemConfiguration", 0);
						boolean didPushHighlightNotification = sharedPreferences
								.getBoolean("DID_PUSH_HIGHLIGHT_" + highlightId, false);
						boolean onTheRoad = highlight.getRoadInfo().isOnTheRoad();
						boolean extendedGeofence = h_2.b(geofenceId, "EXTENDED_", false, 2);
						if (onTheRoad && !extendedGeofence && !didPushHighlightNotification) {
							Highlight highlight2 = entry.getValue();
							Logger.log(5,
									"Geofence onReceive newlyEnteredHighlights is on the road");
							DigitParser digitParser = new DigitParser(context);
							// With the app initialized and an activity available, an in-app dialog
							// is shown; otherwise a system notification is posted. If the app is
							// initialized but has no activity, nothing is shown, yet the highlight
							// is still marked as pushed below.
							if (GTToSApplication.initialized) {
								Activity activity2 = GTToSApplication.instance;
								Activity activity = activity2;
								if (activity != null) {
									String highlightTitle = highlight2.localizedTitle(digitParser.context);
									String message =
											activity.getResources().getString(R.string
													.notifications_highlight_text, highlightTitle);
									f.b.a.h_2.a alert = new f.b.a.h_2.a(activity, 2131886084);
									AlertController.b alertParams = alert.a;
									alertParams.f = highlightTitle;
									alertParams.h = message;

									Intent launchIntent =
											new Intent(digitParser.context, MainActivity.class);
									launchIntent
											.putExtra("com.VelriBex.NOTIFICATION_HIGHLIGHT_ID", highlight2
													.getKey());
									alert.b(R.string.dialog_ok, DismissDialogListener.instance);
									alert.c(R.string.start_trip_button,

											new StartActivityListener(activity, launchIntent));
									alert.d();

								}
							} else {
								Intent launchIntent = new Intent(digitParser.context, MainActivity.class);
								launchIntent.putExtra("com.VelriBex.NOTIFICATION_HIGHLIGHT_ID", highlight2.getKey());
								// The request code differs per highlight so FLAG_UPDATE_CURRENT
								// does not overwrite another highlight's intent extras. For
								// example, a key whose parseDigits result is 17 gets 4046.
								int requestCode = digitParser.parseDigits(highlight2.getKey()) + 4029;
								PendingIntent pendingIntent =
										PendingIntent.getActivity(digitParser.context, requestCode,
												launchIntent,
												PendingIntent.FLAG_UPDATE_CURRENT);

								String title = highlight2.localizedTitle(digitParser.context);
								String message =
										digitParser.context.getString(R.string.notifications_highlight_text);

								f.h.a.f_2 bigStyle = new f.h.a.f_2();
								bigStyle.b = f.h.a.g_2.b(title);
								String message1 = String.format(message, /*args:*/Arrays.copyOf(
										new Object[]{title}, 1));
								bigStyle.d = f.h.a.g_2.b(message1);
								f.h.a.g_2 mBuilder =
										new f.h.a.g_2(digitParser.context,
												"com.VelriBex.NotificationChannel.tencent");
								mBuilder.s.icon = R.drawable.notification_icon;
								mBuilder
										.l = f.h.b.a
										.c(digitParser.context, R.color.red_500);
								mBuilder
										.d(digitParser.context
												.getString(R.string.notification_title));
								String format = String.format(message, Arrays.copyOf(new Object[]{title}, 1));
								mBuilder.c(format);
								mBuilder
										.g = 0;
								mBuilder.f(bigStyle);
								mBuilder.e(16, true);
								mBuilder.f = pendingIntent;
								k_2 compat =
										new k_2(digitParser.context);
								// The notification id comes from the key, so a later push for the
								// same highlight replaces its earlier notification instead of
								// stacking.
								int notificationId = digitParser.parseDigits(highlight2.getKey());
								Notification notification = mBuilder.a();
								Bundle extras = notification.extras;
								// The "android.support.useSideChannel" extra decides between
								// queueing the notification through the shared side-channel
								// handler and posting it directly.
								if (extras != null && extras.getBoolean(
										"android.support.useSideChannel")) {
									k_2.a task = new k_2.a(compat
											.a_5.getPackageName(), notificationId,

											/*tag=*/null, notification);
									// The shared handler is created lazily under the lock, so
									// concurrent deliveries cannot create two of them.
									synchronized (k_2.f_4) {
										if (k_2.g == null) {
											k_2.g = new k_2.c(compat
													.a_5.getApplicationContext());
										}
										k_2.g.c.obtainMessage(0, task).sendToTarget();
									}
									compat.b.cancel((String) null, notificationId);
								} else {
									compat.b.notify((String) null, notificationId, notification);
								}


							}
							SystemConfigPrefs.markHighlightPushed(context, highlight2.getKey());
							SystemConfigPrefs.markHighlightPushed(context, entry.getValue().getKey());

						}
						// This list holds highlight keys, not geofence ids, so the same key can
						// occur twice.
						ArrayList<String> highlightIds = new ArrayList<>(highlights.size());
						for (Map.Entry<String, Highlight> visitedEntry : highlights.entrySet()) {
							highlightIds.add(visitedEntry.getValue().getKey());
						}
						l_2.i_2.Q1(context,
								new DidVisitHighlightsEvent(highlightIds));
					}
				}
				break;
			}

			case 2: { // Geofence.GEOFENCE_TRANSITION_EXIT
				Logger.log(5, "Geofence onReceive GEOFENCE_TRANSITION_EXIT");
				highlights = loadHighlights(triggeringGeofences);
				List<Highlight> exitedHighlights =
						new ArrayList<>(highlights.size());
				for (Highlight highlight : highlights.values()) {
					exitedHighlights.add(highlight);
				}
				List<Highlight> visitedHighlights =
						m.j.f_2.a(exitedHighlights);
				if (!visitedHighlights.isEmpty()) {
					w.S().J(new MarkHighlightsVisitedTransaction(visitedHighlights));
				}
				break;
			}

			default: // handle invalid transitions
				Logger.logInvalidTransition(geofenceTransition);
		}
	}

	/**
	 * Returns geofence id to Highlight in trigger order. Ids with no stored Highlight are dropped,
	 * and an empty trigger list gives an empty map.
	 */
	public final Map<String, Highlight> loadHighlights(List<? extends b> triggeringGeofences) {
		Map<String, Highlight> highlights = new LinkedHashMap<>();
		ArrayList<String> ids = new ArrayList<>(e0.n(triggeringGeofences, 10));
		for (b triggeredGeofence : triggeringGeofences) {
			ids.add(triggeredGeofence.c());
		}
		w realm = w.S();
		for (String geofenceId : ids) {
			realm.a();
			RealmQuery query = new RealmQuery<>(realm, Highlight.class);
			// Extended geofences carry the highlight id behind an "EXTENDED_" prefix
			String id = h_2.o(geofenceId, "EXTENDED_", "", false, 4);
			query.d("id", id);
			Highlight highlight = (Highlight) query.f();
			if (highlight == null) continue;
			highlights.put(geofenceId, highlight);
		}
		return highlights;
	}


}
