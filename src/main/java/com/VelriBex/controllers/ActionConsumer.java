/*
 * Subscriber that casts each bus item to AppEvent and takes no other action; an item that is not
 * an AppEvent throws ClassCastException.
 */
package com.VelriBex.controllers;

import app.highlight.event.AppEvent;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer<Object> {
    public static final ActionConsumer INSTANCE = new ActionConsumer();

    @Override
    public void accept(Object it) {
        AppEvent action = (AppEvent)it;
    }
}
