// Stand-in for io.realm.Realm (Realm Java, the database, a native library that neither runs on the JVM nor is
// served). A Realm reads and writes the objects of one file in the app's filesDir (see Store); instances on
// the same file share them, and each write transaction ends by saving the file.
package io.realm;

import android.content.Context;

import java.io.File;

public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private Context context;
    private Store store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.context = applicationContext;
        this.store = Store.open(configuration);
    }

    /**
     * The store of this realm's file. A Realm kept in a static field outlives its application under
     * Robolectric, which starts a new one with its own filesDir for each test: it then opens its file there.
     */
    private Store store() {
        if (context != applicationContext) {
            context = applicationContext;
            store = Store.open(configuration);
        }
        return store;
    }

    /** Keeps the application context (whose filesDir holds the files) and sets the default configuration. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // A new instance on every call; Realm returns one cached, reference-counted instance per
        // thread and configuration.
        return new Realm(configuration);
    }

    /** A query over the stored objects of this class; its results are those objects themselves. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store().table(clazz).values());
    }

    /** Runs the transaction and saves the file; if it throws, its changes are undone and the exception rethrown. */
    public void executeTransaction(Transaction transaction) {
        store().write(() -> transaction.execute(this));
    }

    /** Runs the transaction at once, on the calling thread. */
    public void executeTransactionAsync(Transaction transaction) {
        // Realm runs the transaction on a background thread and returns before it ends.
        executeTransaction(transaction);
    }

    /** Stores the object, or copies its values onto the stored object with the same primary key; returns the stored one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // No open transaction is needed here, and nothing reaches the file until the next write;
        // Realm throws IllegalStateException outside a transaction.
        return store().copyToRealmOrUpdate(object);
    }

    /** Writes this realm's objects, in the stand-in's file format, to the destination file. */
    public void writeCopyTo(File destination) {
        store().writeTo(destination);
    }

    public void close() {
        store().close();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
