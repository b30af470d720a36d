package com.VelriBex.controllers;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.VelriBex.R;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsFragmentCompat;

import java.lang.reflect.Field;

/**
 * Shows the licence list that libsFragment builds inside content.
 */
public final class LicenceController extends BaseController {
    public final LibsFragmentCompat libsFragment = new LibsFragmentCompat();
    @BindView(R.id.content)
    public LinearLayout content;

    @Override
    public int getLayoutId() {
        return R.layout.controller_licence;
    }

    /**
     * Unbinds here and nulls unbinder, so the bindings are never cleared twice, since a second
     * unbind throws.
     */
    @Override
    public void onDestroyView(View view) {
        this.unbinder.unbind();
        this.unbinder = null;

        // Any task still held in libsFragment is cancelled with interruption and forgotten.
        libsFragment.onDestroyView();
    }

    @Override
    public void setupViews(final View view) {
        super.setupViews(view);

        LibsBuilder config = new LibsBuilder();
        config.aboutShowIcon = true;
        config.aboutShowVersion = true;
        config.aboutShowVersionName = true;
        config.aboutShowVersionCode = true;
        config.showLicense = true;

        // The names of all string resources are handed to the library list
        Field[] fields = R.string.class.getFields();
        String[] names = Libs.toStringArray(fields);
        config.fields = names;

        Bundle bundle = new Bundle();
        // The config reaches the adapter only through the bundle entry "data".
        bundle.putSerializable("data", config);

        Context context = view.getContext();

        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        // The view is built first, added to content, and only then handed to onViewCreated together
        // with content.
        View libsView = libsFragment.onCreateView(context, inflater, content, null, bundle);

        content.addView(libsView);
        libsFragment.onViewCreated(content, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflater is cloned with a theme wrapper, so this screen's layout inflates under that
        // theme.
        LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), R.style.LicenceTheme));

        return super.onCreateView(themedInflater, container);
    }

    public LicenceController() {
        super("licences", null);
    }
}
