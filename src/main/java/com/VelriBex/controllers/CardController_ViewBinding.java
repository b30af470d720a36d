package com.VelriBex.controllers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.highlight.event.LogoutEvent;

import f.b.a.l_2;

import h.c.b;
import h.c.c;

public final class CardController_ViewBinding extends BaseController_ViewBinding {
    public CardController target;
    public View startButtonView;

    public CardController_ViewBinding(final CardController target, View source) {
        super(target, source);
        this.target = target;
        target.cardImage = (ImageView) c.c(source, 2131296376, "field 'cardImage'", ImageView.class);
        target.cardTitle = (TextView) c.c(source, 2131296380, "field 'cardTitle'", TextView.class);
        target.cardBody = (TextView) c.c(source, 2131296374, "field 'cardBody'", TextView.class);
        // The start view is kept in startButtonView so unbind can remove its click listener.
        View startView = c.b(source, 2131296732, "field 'startButton' and method 'onStartClick'");
        target.startButton = (Button) c.a(startView, 2131296732, "field 'startButton'", Button.class);
        this.startButtonView = startView;
        // Posts through the controller's activity from k(), which can be null once detached.
        startView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                l_2.i_2.Q1(target.k(), new LogoutEvent());
            }
        });
    }

    /**
     * Clears all fields and the click listener before super.unbind; a second call throws.
     */
    @Override
    public void unbind() {
        CardController target = this.target;
        if (target != null) {
            this.target = null;
            target.cardImage = null;
            target.cardTitle = null;
            target.cardBody = null;
            target.startButton = null;
            this.startButtonView.setOnClickListener(null);
            this.startButtonView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
