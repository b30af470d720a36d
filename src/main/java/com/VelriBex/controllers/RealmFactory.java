/*
 * Each invoke opens a new reference to Realm's default instance; this needs a default
 * configuration to be set. BaseController's lazy holder calls it at most once.
 */
package com.VelriBex.controllers;

import io.realm.Realm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory returning Realm.getDefaultInstance() for BaseController's realm holder.
 */
public final class RealmFactory extends Lambda implements Function0 {
    public static final RealmFactory INSTANCE = new RealmFactory();

    @Override
    public Object invoke() {
        return Realm.getDefaultInstance();
    }

    public RealmFactory() {
        // Declares an arity of zero for the Kotlin Lambda base.
        super(0);
    }
}
