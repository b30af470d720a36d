/*
 * A ConstraintLayout that shows one train's trip detail: duration, distance, an image and a
 * timetable link. The two-argument constructor lets the view be inflated from XML, and it inflates
 * the view's own layout. showTripDetail then copies a TrainInformation's text and image into the
 * bound views and makes the timetable view open train.timetableLink through a view intent. Getters
 * throw while a field is still null, and setters replace fields without checks.
 */
package com.VelriBex.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;

import app.common.util.Extensions;

import app.train.ui.TrainInformation;

import kotlin.jvm.internal.Intrinsics;

public final class TripDetailTrainView extends ConstraintLayout {

    @BindView(R.id.duration)
    public TextView duration;

    @BindView(R.id.distance)
    public TextView distance;

    @BindView(R.id.trainImage)
    public ImageView image;

    @BindView(R.id.timetable)
    public TextView timetable;

    /**
     * Can be called again for another train; each call replaces the timetable's touch and click
     * listeners, so only the most recent train's link is opened.
     */
    public final void showTripDetail(TrainInformation train) {
        TextView duration = this.duration;
        if (duration != null) {
            duration.setText(train.duration);
            distance.setText(train.distance);
            image.setImageResource(train.trainImage);
            TextView timetable = this.timetable;
            if (timetable != null) {
                // onTouch returns the result of handleTouchFeedback; under Android's touch rules,
                // a true result consumes the event and keeps the view's own click handling from
                // running.
                timetable.setOnTouchListener((view, event) -> Extensions.Functions.handleTouchFeedback(timetable, timetable, view, event));
                timetable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The listener captures train, so the link is read when the view is
                        // tapped, not when it is bound. ACTION_VIEW with the parsed URI lets the
                        // system choose an app, and startActivity throws ActivityNotFoundException
                        // if no app can handle it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(train.timetableLink));
                        TripDetailTrainView.this.getContext().startActivity(intent);
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timetable");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("duration");
            throw null;
        }
    }

    public TripDetailTrainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Extensions.Functions.inflateAndBind(this, R.layout.view_trip_detail_train);
    }

    /**
     * Each getter returns the bound view or throws an exception naming the field.
     */
    public final TextView getDistance() {
        TextView textView = this.distance;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("distance");
        throw null;
    }

    public final TextView getDuration() {
        TextView textView = this.duration;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("duration");
        throw null;
    }

    public final ImageView getImage() {
        ImageView imageView = this.image;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("image");
        throw null;
    }

    public final TextView getTimetable() {
        TextView textView = this.timetable;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timetable");
        throw null;
    }

    public final void setDistance(final TextView textView) {
        this.distance = textView;
    }

    public final void setDuration(final TextView textView) {
        this.duration = textView;
    }

    public final void setImage(final ImageView imageView) {
        this.image = imageView;
    }

    public final void setTimetable(final TextView textView) {
        this.timetable = textView;
    }

}
