/*
 * Moves state from a legacy realm file into a realm with a new name. It looks in the app's files
 * directory for the first listed legacy file and reads its Trip and Highlight rows through a
 * schema-less DynamicRealm into plain snapshot objects. It then closes that realm, replays the
 * snapshots with MigrationTransaction in the new realm, and deletes the legacy file.
 */
package app.migration;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RealmMigrator {
    /**
     * Candidate legacy file names, checked in list order; the first one that exists is migrated.
     */
    public static final List<String> realmFileNames = CollectionsKt.listOf("gttos.realm");

    public static final void migrateRealm(String newName, Context context) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(context, "context");
        Iterable<String> iterable = realmFileNames;
        // The capacity hint is the list size, or 10 for an iterable that is not a collection.
        ArrayList<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String fileName : iterable) {
            files.add(new File(context.getFilesDir(), fileName));
        }
        Iterator<File> it = files.iterator();
        File existing;
        while (true) {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            File next = it.next();
            if (next.exists()) {
                existing = next;
                break;
            }
        }
        File file = existing;
        // With no legacy file present, the method returns without opening any realm, so after a
        // successful delete later calls do nothing.
        if (file != null) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            RealmConfiguration.Builder oldConfig = new RealmConfiguration.Builder();
            oldConfig.name(name);
            // A DynamicRealm reads classes and fields by string name, so the old schema can be
            // read without matching model classes.
            DynamicRealm oldRealm = DynamicRealm.getInstance(oldConfig.build());
            Intrinsics.checkNotNullExpressionValue(oldRealm, "oldRealm");
            Iterable trips = oldRealm.where("Trip").findAll();
            Intrinsics.checkNotNullExpressionValue(trips, "realm.where(\"Trip\").findAll()");
            ArrayList tripMigrations = new ArrayList(CollectionsKt.collectionSizeOrDefault(trips, 10));
            for (DynamicRealmObject trip : (Iterable<DynamicRealmObject>) trips) {
                // The column names here are the old schema's; a null id fails the not-null check
                // and aborts the migration.
                String id = trip.getString("id");
                Intrinsics.checkNotNullExpressionValue(id, "it.getString(\"id\")");
                int rawPlayState = trip.getInt("rawPlayState");
                int rawPlayDirection = trip.getInt("rawPlayDirection");
                // Each trip row becomes a TripMigration that keeps the raw codes, so validation
                // waits for MigrationTransaction.
                tripMigrations.add(new TripMigration(id, rawPlayState, rawPlayDirection));
            }
            Iterable highlights = oldRealm.where("Highlight").findAll();
            Intrinsics.checkNotNullExpressionValue(highlights, "realm.where(\"Highlight\").findAll()");
            ArrayList highlightMigrations = new ArrayList(CollectionsKt.collectionSizeOrDefault(highlights, 10));
            for (DynamicRealmObject highlight : (Iterable<DynamicRealmObject>) highlights) {
                String id = highlight.getString("id");
                Intrinsics.checkNotNullExpressionValue(id, "it.getString(\"id\")");
                // Reads the nullable date column directly from the row
                // A null date cell becomes null rather than a Date.
                Date redeemDate = highlight.getDate("redeemDate");
                boolean enteredLocationCircle = highlight.getBoolean("enteredLocationCircle");
                highlightMigrations.add(new HighlightMigration(id, redeemDate, enteredLocationCircle));
            }
            // Rows are copied into plain objects before this close, because they are used later
            // while the new realm is open.
            oldRealm.close();
            RealmConfiguration.Builder newConfig = new RealmConfiguration.Builder();
            newConfig.name(newName);
            Realm realm = Realm.getInstance(newConfig.build());
            // If the transaction throws, the realm is still closed, the delete below is skipped and
            // the old file stays in place.
            try {
                realm.executeTransaction(new MigrationTransaction(tripMigrations, highlightMigrations));
            } finally {
                realm.close();
            }
            file.delete();
        }
    }
}
