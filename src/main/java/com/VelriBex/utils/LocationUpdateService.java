package com.VelriBex.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.VelriBex.MainActivity;
import com.VelriBex.R;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Foreground service that keeps receiving location updates through one listener instance, from
 * start until destroy.
 */
public final class LocationUpdateService extends Service {

	public final LocationCallback locationCallback = new LocationCallback();


	@Override
	public IBinder onBind(Intent intent) {
		// Start-only service; binding is not supported.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregister the location listener
		// The removal must name the same listener as at
		// registration, or the unregister call matches nothing.
		LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(this.locationCallback);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PendingIntent contentIntent = PendingIntent.getActivity(this, 4029,
				new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.VelriBex.NotificationChannel.tencent");
		builder.setContentText(getString(R.string.location_service_notification));
		builder.setContentTitle(getString(R.string.notification_title));
		builder.setOngoing(true);
		// Silent foreground notification
		// An empty vibration pattern and a null sound keep the ongoing notification silent each
		// time the service starts.
		builder.setVibrate(new long[0]);
		builder.setSound(null);
		builder.setPriority(NotificationCompat.PRIORITY_LOW);
		builder.setSmallIcon(R.drawable.notification_icon);
		builder.setColor(ContextCompat.getColor(this, R.color.red_500));
		builder.setContentIntent(contentIntent);
		Notification notification = builder.build();
		// The service goes to the foreground before requesting updates. startForeground needs a
		// non-zero id.
		startForeground(12345678, notification);

		LocationRequest request = new LocationRequest();
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		request.setSmallestDisplacement(1500.0F);
		// setInterval makes the fastest interval a sixth of it:
		// 120000 / 6.0 = 20000 ms.
		request.setInterval(120000L);

		// Register the location listener
		Looper looper = Looper.myLooper();
		// Registration and unregistration must share one holder so the later removal releases the
		// same listener.
		LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(request, this.locationCallback, looper);
		return super.onStartCommand(intent, flags, startId);
	}
}
