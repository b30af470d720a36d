package app.highlight.media;

import android.location.Location;
import android.os.Handler;

public final class LocationObservable<T> implements k.a.m_2<Location> {
    public final GeofenceManager manager;

    public LocationObservable(GeofenceManager geofenceManager) {
        this.manager = geofenceManager;
    }

    /**
     * Each subscription sends one new location request; its outcome ends the emitter via exactly
     * one listener type.
     */
    @Override
    public final void a(k.a.k_2<Location> emitter) {
        m.m.c.j_2.e(emitter, "emitter");
        d.i.a.b.c.l.c locationClient = (d.i.a.b.g.a) this.manager.locationClient.getValue();
        d.i.a.b.g.s request = new d.i.a.b.g.s();
        d.i.a.b.j.h_2 taskSource = new d.i.a.b.j.h_2<>();
        d.i.a.b.c.l.k.e_2 apiManager = locationClient.i;
        d.i.a.b.c.l.k.a apiKey = locationClient.h;
        d.i.a.b.c.l.k.n0 call = new d.i.a.b.c.l.k.n0<>(0, request, taskSource, apiKey);
        // Queue the call on the Play services handler, then forward the task's outcome to the emitter.
        Handler handler = apiManager.m;
        handler.sendMessage(handler.obtainMessage(4, new d.i.a.b.c.l.k.a0(call, apiManager.h.get(), locationClient)));
        d.i.a.b.j.d0 task = taskSource.a;
        // All three listeners run on d.i.a.b.j.i_2.a.
        task.a(d.i.a.b.j.i_2.a, new EmitterCompleteListener(emitter));
        task.b(d.i.a.b.j.i_2.a, new EmitterErrorListener(emitter));
        task.c(d.i.a.b.j.i_2.a, new EmitterSuccessListener<>(emitter));
    }
}
