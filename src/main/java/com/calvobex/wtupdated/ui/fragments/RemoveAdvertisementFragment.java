/*
 * Shows one button that calls purchaseAdvertFree on the hosting activity when tapped. The host is
 * captured in onAttach as an AdvertisementHost, and the listener is set in onActivityCreated,
 * after the base class has inflated the layout and bound removeAdvert in onCreateView.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.fragments.advert.AdvertisementHost;

/**
 * Screen with a button that asks the host activity to remove advertisements.
 */
public class RemoveAdvertisementFragment extends TitledLayoutFragment {
    @BindView(R.id.removeAdvert)
    Button removeAdvert;

    private AdvertisementHost callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remove_advertisement;
    }

    @Override
    public int getTitleResId() {
        return R.string.remove_advert_title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        removeAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.purchaseAdvertFree();
            }
        });
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement AdvertisementHost, or this cast throws
        // ClassCastException.
        callback = (AdvertisementHost)context;
    }
}
