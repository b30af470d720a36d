package app.migration;

import android.content.Context;

import d.i.a.b.f.e.e0;

import io.realm.RealmFieldType;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.trip.a0;
import app.trip.i_2;
import app.trip.w;
import app.trip.y;

import m.m.c.j_2;

public final class RealmMigrator {
    /**
     * Old file names are checked in list order, and only the first one that exists is migrated.
     */
    public static final List<String> realmFileNames = e0.P("gttos.realm");

    /**
     * Does nothing if no old file exists. Once the file has been deleted, later calls have no work
     * to do.
     */
    public static final void migrateRealm(String newName, Context context) {
        j_2.e(newName, "newName");
        j_2.e(context, "context");
        Iterable<String> iterable = realmFileNames;
        ArrayList files = new ArrayList(e0.n(iterable, 10));
        for (String fileName : iterable) {
            files.add(new File(context.getFilesDir(), fileName));
        }
        Iterator it = files.iterator();
        Object existing;
        while (true) {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            Object next = it.next();
            if (((File) next).exists()) {
                existing = next;
                break;
            }
        }
        File file = (File) existing;
        if (file != null) {
            String name = file.getName();
            j_2.d(name, "it.name");
            a0.a oldConfig = new a0.a(k.b.a.k_3);
            oldConfig.b(name);
            i_2 oldRealm = i_2.D(oldConfig.a());
            j_2.d(oldRealm, "oldRealm");
            Iterable trips = oldRealm.H("Trip").e();
            j_2.d(trips, "realm.where(\"Trip\").findAll()");
            ArrayList tripMigrations = new ArrayList(e0.n(trips, 10));
            // All old rows are copied into plain objects here, because the old realm is closed
            // before the new one is opened.
            for (k.b.j_2 trip : (Iterable<k.b.j_2>) trips) {
                String id = trip.A("id");
                j_2.d(id, "it.getString(\"id\")");
                int rawPlayState = trip.z("rawPlayState");
                int rawPlayDirection = trip.z("rawPlayDirection");
                tripMigrations.add(new TripMigration(id, rawPlayState, rawPlayDirection));
            }
            Iterable highlights = oldRealm.H("Highlight").e();
            j_2.d(highlights, "realm.where(\"Highlight\").findAll()");
            ArrayList highlightMigrations = new ArrayList(e0.n(highlights, 10));
            for (k.b.j_2 highlight : (Iterable<k.b.j_2>) highlights) {
                String id = highlight.A("id");
                j_2.d(id, "it.getString(\"id\")");
                // Reads the nullable date column directly from the row
                highlight.a_5.c.a();
                long redeemDateColumn = highlight.a_5.b.h("redeemDate");
                highlight.y("redeemDate", redeemDateColumn, RealmFieldType.DATE);
                // A null date cell becomes null rather than a Date.
                Date redeemDate = highlight.a_5.b.u(redeemDateColumn) ? null : highlight.a_5.b.p(redeemDateColumn);
                // Reads the boolean column, validating its type on failure
                highlight.a_5.c.a();
                long enteredColumn = highlight.a_5.b.h("enteredLocationCircle");
                boolean enteredLocationCircle;
                try {
                    enteredLocationCircle = highlight.a_5.b.G(enteredColumn);
                } catch (IllegalArgumentException e) {
                    // The column type is checked against BOOLEAN before the original error is
                    // rethrown.
                    highlight.y("enteredLocationCircle", enteredColumn, RealmFieldType.BOOLEAN);
                    throw e;
                }
                highlightMigrations.add(new HighlightMigration(id, redeemDate, enteredLocationCircle));
            }
            // The old realm is closed before the new realm is opened and before its file is
            // deleted.
            oldRealm.close();
            a0.a newConfig = new a0.a(k.b.a.k_3);
            newConfig.b(newName);
            w realm = y.c(newConfig.a(), w.class);
            // If the transaction throws, the steps below are skipped and the old file stays in
            // place.
            realm.J(new MigrationTransaction(tripMigrations, highlightMigrations));
            realm.close();
            file.delete();
        }
    }
}
