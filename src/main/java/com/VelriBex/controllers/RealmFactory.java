package com.VelriBex.controllers;

import app.trip.w;

import m.m.b.a;
import m.m.c.k_2;

/**
 * Zero-argument factory returning w.S() for BaseController's realm holder.
 */
public final class RealmFactory extends k_2 implements a {
    public static final RealmFactory INSTANCE = new RealmFactory();

    @Override
    public Object invoke() {
        return w.S();
    }

    public RealmFactory() {
        super(0);
    }
}
