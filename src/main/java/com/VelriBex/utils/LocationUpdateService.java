package com.VelriBex.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.VelriBex.MainActivity;
import com.VelriBex.R;
import com.google.android.gms.location.LocationRequest;

import d.i.a.b.c.l.c;
import d.i.a.b.c.l.k.a0;
import d.i.a.b.c.l.k.b0;
import d.i.a.b.c.l.k.e_2;
import d.i.a.b.c.l.k.h0;
import d.i.a.b.c.l.k.i_2;
import d.i.a.b.c.l.k.m0;
import d.i.a.b.c.l.k.o0;
import d.i.a.b.f.e.y;
import d.i.a.b.g.g_2;
import d.i.a.b.g.h_2;
import d.i.a.b.g.t;
import d.i.a.b.g.u;

import f.b.a.l_2;
import f.h.b.a;

import java.util.ArrayList;

/**
 * Foreground service that keeps receiving location updates through one listener instance, from
 * start until destroy.
 */
public final class LocationUpdateService extends Service {

	public final g_2 listener = new g_2();


	@Override
	public IBinder onBind(Intent intent) {
		// Start-only service; binding is not supported.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregister the location listener
		c client = h_2.a(this);
		g_2 listener = this.listener;
		// The key must be built from the same listener and the same simple class name as at
		// registration, or the unregister call matches nothing.
		String listenerType = g_2.class.getSimpleName();
		l_2.i_2.A(listener, "Listener must not be null");
		l_2.i_2.A(listenerType, "Listener type must not be null");
		l_2.i_2.t(listenerType, "Listener type must not be empty");
		i_2.a listenerKey = new i_2.a<>(listener, listenerType);
		l_2.i_2.A(listenerKey, "Listener key cannot be null.");
		e_2 apiManager = client.i;
		if (apiManager == null) {
			// throw null raises a NullPointerException when the client has no manager.
			throw null;
		}
		d.i.a.b.j.h_2 taskSource = new d.i.a.b.j.h_2<>();
		o0 unregisterCall = new o0(listenerKey, taskSource);
		Handler handler = apiManager.m;
		handler.sendMessage(handler.obtainMessage(13, new a0(unregisterCall, apiManager.h.get(), client)));
		taskSource.a.d(new h0());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PendingIntent contentIntent = PendingIntent.getActivity(this, 4029,
				new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		f.h.a.g_2 builder = new f.h.a.g_2(this, "com.VelriBex.NotificationChannel.tencent");
		builder.c(getString(2131822637));
		builder.d(getString(R.string.notification_title));
		builder.e(2, true);
		// Silent foreground notification
		Notification silentNotification = builder.s;
		// An empty vibration pattern and a null sound keep the ongoing notification silent each
		// time the service starts.
		silentNotification.vibrate = new long[0];
		silentNotification.sound = null;
		silentNotification.audioStreamType = -1;
		silentNotification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
		builder.g = -1;
		builder.s.icon = R.drawable.notification_icon;
		builder.l = a.c(this, R.color.red_500);
		builder.f = contentIntent;
		Notification notification = builder.a();
		// The service goes to the foreground before requesting updates. startForeground needs a
		// non-zero id.
		startForeground(12345678, notification);

		LocationRequest request = new LocationRequest();
		request.d_5 = 100;
		request.j = 1500.0F;
		request.e = 120000L;
		if (!request.g) {
			// Unless that flag is already set, the second interval becomes a sixth of the first:
			// 120000 / 6.0 = 20000 ms.
			request.f_4 = (long) (120000L / 6.0);
		}
		new ArrayList<>().add(request);

		// Register the location listener
		d.i.a.b.g.a client = h_2.a(this);
		g_2 listener = this.listener;
		Looper looper = Looper.myLooper();
		y internalRequest = new y(request, y.k, null, false, false, false, null);
		// If this thread has no Looper, the check fails with the Looper.prepare() message;
		// otherwise registration uses this looper.
		if (looper == null) {
			l_2.i_2.F(Looper.myLooper() != null,
					"Can't create handler inside thread that has not called Looper.prepare()");
			looper = Looper.myLooper();
		}
		String listenerType = g_2.class.getSimpleName();
		l_2.i_2.A(listener, "Listener must not be null");
		l_2.i_2.A(looper, "Looper must not be null");
		l_2.i_2.A(listenerType, "Listener type must not be null");
		i_2 listenerHolder = new i_2<>(looper, listener, listenerType);
		d.i.a.b.c.l.k.j_2 registerMethod = new t(listenerHolder, internalRequest, listenerHolder);
		d.i.a.b.c.l.k.l_2 unregisterMethod = new u(client, listenerHolder.c);
		l_2.i_2.z(registerMethod);
		l_2.i_2.z(unregisterMethod);
		l_2.i_2.A(registerMethod.a.c, "Listener has already been released.");
		l_2.i_2.A(unregisterMethod.a, "Listener has already been released.");
		// Registration and unregistration must share one holder so the later removal releases the
		// same listener.
		l_2.i_2.n(registerMethod.a.c.equals(unregisterMethod.a),
				"Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
		e_2 apiManager = client.i;
		if (apiManager == null) {
			throw null;
		}
		d.i.a.b.j.h_2<Void> taskSource = new d.i.a.b.j.h_2<>();
		m0 registerCall = new m0(new b0(registerMethod, unregisterMethod), taskSource);
		Handler handler = apiManager.m;
		handler.sendMessage(handler.obtainMessage(8, new a0(registerCall, apiManager.h.get(), client)));
		return super.onStartCommand(intent, flags, startId);
	}
}
