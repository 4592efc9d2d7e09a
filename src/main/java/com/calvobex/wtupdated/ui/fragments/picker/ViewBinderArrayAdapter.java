/*
 * Adapts an array of items to spinner-style views and hands per-item rendering to Binder objects.
 * Each new row inflates its own layout, builds a binder from that view through a converter, and
 * keeps the binder in the view's tag. Recycled views reuse their binder and only rebind data.
 */
package com.calvobex.wtupdated.ui.fragments.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.calvobex.wtupdated.function.Converter;
import com.calvobex.wtupdated.ui.fragments.picker.binder.Binder;

public class ViewBinderArrayAdapter<T> extends ArrayAdapter<T> {

    private final int itemLayout;
    private final int dropDownLayout;
    private Converter<View, Binder<T>> viewCreator;
    private Converter<View, Binder<T>> dropDownCreator;


    public ViewBinderArrayAdapter(Context context, int itemLayout, int dropDownLayout, Converter<View, Binder<T>> viewCreator, Converter<View, Binder<T>> dropDownCreator, T[] objects) {
        // The layout given to super only serves as a base value, because both overridden methods
        // inflate and bind their own views.
        super(context, itemLayout, objects);
        this.itemLayout = itemLayout;
        this.dropDownLayout = dropDownLayout;
        this.viewCreator = viewCreator;
        this.dropDownCreator = dropDownCreator;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view;
        Binder<T> binder;
        if (convertView == null) {
            view = View.inflate(getContext(), dropDownLayout, null);
            binder = dropDownCreator.convert(view);
            view.setTag(binder);
        } else {
            view = convertView;
            // Unchecked cast: the recycled view is expected to carry the binder stored by the
            // inflating branch of this same method.
            binder = (Binder<T>) view.getTag();
        }

        binder.bind(getItem(position));
        return view;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        Binder<T> binder;
        if (convertView == null) {
            view = View.inflate(getContext(), itemLayout, null);
            binder = viewCreator.convert(view);
            view.setTag(binder);
        } else {
            view = convertView;
            binder = (Binder<T>) view.getTag();
        }

        binder.bind(getItem(position));
        return view;
    }

}
