// Not a Play services class: the part the location stand-ins (FusedLocationProviderClient,
// GeofencingClient) share, one client per application, like the device's one Play services.
package com.google.android.gms.location;

import android.content.Context;

import java.util.function.Function;

final class PerApplication<T> {
    private final Function<Context, T> create;
    private Context application;
    private T client;

    PerApplication(Function<Context, T> create) {
        this.create = create;
    }

    // The client of the context's application, made anew when the application changed.
    T get(Context context) {
        Context application = context.getApplicationContext();
        if (client == null || this.application != application) {
            this.application = application;
            client = create.apply(application);
        }
        return client;
    }
}
