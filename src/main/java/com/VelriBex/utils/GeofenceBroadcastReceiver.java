/*
 * Reacts to geofence transitions delivered by broadcast, turning the triggering geofences into
 * stored Highlight records and marking them visited in a Realm transaction. onReceive rebuilds the
 * event, then calls loadHighlights to map each geofence request id to a highlight, stripping an
 * "EXTENDED_" prefix first. On entry, a long-distance highlight reached through a plain geofence
 * and not yet pushed raises an in-app dialog or a system notification and is then recorded as
 * pushed. After that, entry dispatches a DidVisitHighlightsEvent with the ids; exits only mark
 * highlights visited. The dialog path depends on the shared GTToSApplication.activityResumed and
 * lastResumedActivity state.
 */
package com.VelriBex.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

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
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import app.common.util.Extensions;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Holds no fields, so each broadcast is handled only from its intent, the Realm data and shared
 * application state.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		// Rebuild the geofencing event from the intent extras
		GeofencingEvent geofencingEvent;
		if (intent == null) {
			geofencingEvent = null;
		} else {
			geofencingEvent = GeofencingEvent.fromIntent(intent);
		}
		// A failed event carries no usable transition, so the error code is logged and nothing is
		// read or written.
		boolean error = geofencingEvent.hasError();
		if (error) {
			Logger.logErrorMessage(5, "Geofence Errordode: " + geofencingEvent.getErrorCode());
			return;
		}

		// The transition picks the branch below; only enter and exit do work, and both look up the
		// same triggering geofences.
		int geofenceTransition = geofencingEvent.getGeofenceTransition();
		List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
		Map<String, Highlight> highlights;
		switch (geofenceTransition) {
			case Geofence.GEOFENCE_TRANSITION_ENTER: {
				Logger.logDebugMessage(5, "Geofence onReceive GEOFENCE_TRANSITION_ENTER");
				// The map is keyed by geofence request id, so one highlight can appear twice,
				// under "42" and "EXTENDED_42".
				highlights = loadHighlights(triggeringGeofences);
				List<Highlight> enteredHighlights = new ArrayList<>(highlights.size());
				for (Map.Entry<String, Highlight> entry : highlights.entrySet()) {
					enteredHighlights.add(entry.getValue());
				}
				// distinct drops values equal to an earlier one and keeps first-seen order, so a
				// highlight reached through both fences is passed to the transaction at most once
				// if its equals treats the two as equal.
				List<Highlight> visitedHighlights =
						CollectionsKt.distinct(enteredHighlights);
				// Skipping the empty case avoids opening a write transaction when no geofence
				// matched a stored highlight.
				if (!visitedHighlights.isEmpty()) {
					Realm.getDefaultInstance().executeTransaction(new MarkHighlightsVisitedTransaction(visitedHighlights));
				}
				boolean newlyEnteredHighlights = !highlights.isEmpty();
				// Preferences, alerts and the event dispatch all need a context; without one, only
				// the visited marking above takes effect.
				if (newlyEnteredHighlights && context != null) {
					Logger.logDebugMessage(5, "Geofence onReceive newlyEnteredHighlights");

					for (Map.Entry<String, Highlight> entry : highlights.entrySet()) {
						String geofenceId = entry.getKey();
						Highlight highlight = entry.getValue();
						String highlightId = highlight.getId();
						SharedPreferences sharedPreferences = context
								.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
						// A missing key reads as false, so a highlight never pushed before is
						// treated as not yet notified.
						boolean didPushHighlightNotification = sharedPreferences
								.getBoolean("DID_PUSH_HIGHLIGHT_" + highlightId, false);
						boolean onTheRoad = highlight.transportType().isLongDistance();
						// The prefix check is case-sensitive: "EXTENDED_42" matches, "extended_42"
						// does not.
						boolean extendedGeofence = StringsKt.startsWith(geofenceId, "EXTENDED_", false);
						// All three must hold: a long-distance transport, a plain rather than
						// extended geofence, and no earlier push recorded for this highlight.
						if (onTheRoad && !extendedGeofence && !didPushHighlightNotification) {
							Logger.logDebugMessage(5,
									"Geofence onReceive newlyEnteredHighlights is on the road");
							DigitParser digitParser = new DigitParser(context);
							// With an activity resumed and available, an in-app dialog
							// is shown; otherwise a system notification is posted. If an activity is
							// resumed but none is available, nothing is shown, yet the highlight
							// is still marked as pushed below.
							if (GTToSApplication.activityResumed) {
								Activity activity = GTToSApplication.lastResumedActivity;
								if (activity != null) {
									// The title fills the placeholder in the message resource
									// through getString's format argument.
									String highlightTitle = highlight.localizedTitle(digitParser.context);
									String message =
											activity.getResources().getString(R.string
													.notifications_highlight_text, highlightTitle);
									AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
									alert.setTitle(highlightTitle);
									alert.setMessage(message);

									// The highlight id travels as an extra so MainActivity can
									// open that highlight when the positive button starts it.
									Intent launchIntent =
											new Intent(digitParser.context, MainActivity.class);
									launchIntent
											.putExtra("com.VelriBex.NOTIFICATION_HIGHLIGHT_ID", highlight
													.getId());
									alert.setNegativeButton(R.string.dialog_ok, DismissDialogListener.instance);
									alert.setPositiveButton(R.string.start_trip_button,

											new StartActivityListener(activity, launchIntent));
									alert.show();

								}
							} else {
								Intent launchIntent = new Intent(digitParser.context, MainActivity.class);
								launchIntent.putExtra("com.VelriBex.NOTIFICATION_HIGHLIGHT_ID", highlight.getId());
								// Offsetting by 4029 gives each highlight its own request code,
								// and FLAG_UPDATE_CURRENT refreshes the extras of an existing
								// intent with the same code.
								int requestCode = digitParser.parseDigits(highlight.getId()) + 4029;
								PendingIntent pendingIntent =
										PendingIntent.getActivity(digitParser.context, requestCode,
												launchIntent,
												PendingIntent.FLAG_UPDATE_CURRENT);

								String title = highlight.localizedTitle(digitParser.context);
								String message =
										digitParser.context.getString(R.string.notifications_highlight_text);

								NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
								bigStyle.setBigContentTitle(title);
								// The raw resource string is formatted here by hand; the same text
								// is built again for the collapsed content line.
								String message1 = String.format(message, title);
								bigStyle.bigText(message1);
								NotificationCompat.Builder builder =
										new NotificationCompat.Builder(digitParser.context,
												"com.VelriBex.NotificationChannel.tencent");
								builder.setSmallIcon(R.drawable.notification_icon);
								builder
										.setColor(ContextCompat
										.getColor(digitParser.context, R.color.red_500));
								builder
										.setContentTitle(digitParser.context
												.getString(R.string.notification_title));
								String format = String.format(message, title);
								builder.setContentText(format);
								builder
										.setPriority(NotificationCompat.PRIORITY_DEFAULT);
								builder.setStyle(bigStyle);
								builder.setAutoCancel(true);
								builder.setContentIntent(pendingIntent);
								NotificationManagerCompat notificationManager =
										NotificationManagerCompat.from(digitParser.context);
								// The id comes from the same highlight id as the request code, so
								// a later notification for the same highlight replaces the earlier
								// one.
								int notificationId = digitParser.parseDigits(highlight.getId());
								Notification notification = builder.build();
								notificationManager.notify(notificationId, notification);


							}
							// Recording the push comes after either branch, so it happens whether
							// or not anything was shown.
							SystemConfigPrefs.markHighlightPushed(context, highlight.getId());
							SystemConfigPrefs.markHighlightPushed(context, entry.getValue().getId());

						}
					}
					// Every entered geofence contributes an id, including ones that were skipped
					// for notification, so the event can hold a repeated id when both fences fire.
					ArrayList<String> highlightIds = new ArrayList<>(highlights.size());
					for (Map.Entry<String, Highlight> visitedEntry : highlights.entrySet()) {
						highlightIds.add(visitedEntry.getValue().getId());
					}
					Extensions.Functions.dispatchAction(context,
							new DidVisitHighlightsEvent(highlightIds));
				}
				break;
			}

			// Exits only mark visited; they send no alert and dispatch no event.
			case Geofence.GEOFENCE_TRANSITION_EXIT: {
				Logger.logDebugMessage(5, "Geofence onReceive GEOFENCE_TRANSITION_EXIT");
				highlights = loadHighlights(triggeringGeofences);
				List<Highlight> exitedHighlights =
						new ArrayList<>(highlights.size());
				for (Highlight highlight : highlights.values()) {
					exitedHighlights.add(highlight);
				}
				List<Highlight> visitedHighlights =
						CollectionsKt.distinct(exitedHighlights);
				if (!visitedHighlights.isEmpty()) {
					Realm.getDefaultInstance().executeTransaction(new MarkHighlightsVisitedTransaction(visitedHighlights));
				}
				break;
			}

			// Any transition other than enter or exit, such as dwell, is logged with its value and
			// ignored.
			default: // handle invalid transitions
				Logger.logError("Geofence invalid transition", geofenceTransition);
		}
	}

	/**
	 * Resolves each triggering geofence to the first Highlight whose id equals the request id
	 * without its prefix; unmatched geofences are left out, and the map keeps trigger order.
	 */
	public final Map<String, Highlight> loadHighlights(List<? extends Geofence> triggeringGeofences) {
		Map<String, Highlight> highlights = new LinkedHashMap<>();
		// collectionSizeOrDefault returns the list's size here, since a List is a Collection; 10
		// is used only for non-collection iterables.
		ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(triggeringGeofences, 10));
		for (Geofence triggeredGeofence : triggeringGeofences) {
			ids.add(triggeredGeofence.getRequestId());
		}
		Realm realm = Realm.getDefaultInstance();
		for (String geofenceId : ids) {
			RealmQuery<Highlight> query = realm.where(Highlight.class);
			// Extended geofences carry the highlight id behind an "EXTENDED_" prefix
			String id = StringsKt.replace(geofenceId, "EXTENDED_", "", false);
			query.equalTo("id", id);
			Highlight highlight = query.findFirst();
			if (highlight == null) continue;
			// A repeated request id overwrites the same key, so each geofence id appears at most
			// once in the result.
			highlights.put(geofenceId, highlight);
		}
		return highlights;
	}


}
