package com.VelriBex.controllers;

import app.highlight.event.AppEvent;

import k.a.q.c;

/**
 * The cast rejects any emitted value that is not an AppEvent.
 */
public final class ActionConsumer implements c {
    public static final ActionConsumer INSTANCE = new ActionConsumer();

    @Override
    public void d(Object it) {
        AppEvent action = (AppEvent)it;
    }
}
