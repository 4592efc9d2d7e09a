/*
 * Subclasses supply only a layout id and a title string id; the ButterKnife binding made in
 * onCreateView is what fills their @BindView fields before onActivityCreated runs.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base fragment that inflates its layout, binds its views and provides its title.
 */
public abstract class TitledLayoutFragment extends Fragment {

    protected abstract int getLayoutId();

    public abstract int getTitleResId();

    public String getTitle(Context context) { return context.getString(getTitleResId());
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        return v;
    }
}
