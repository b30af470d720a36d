/*
 * Opens the default Realm when invoked. TripStopper's lazy field uses this to create its Realm on
 * first use.
 */
package app.highlight.media;

import io.realm.Realm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultRealmProvider extends Lambda<Realm> implements Function0<Realm> {
    public static final DefaultRealmProvider INSTANCE = new DefaultRealmProvider();

    public DefaultRealmProvider() {
        super(0);
    }

    @Override
    public Realm invoke() {
        return Realm.getDefaultInstance();
    }
}
