/*
 * Shows a hint screen that lets the user open the system location settings and then confirm to
 * move on. The host activity is captured as the callback in onAttach, views are bound in
 * onCreateView, and the click listeners are wired in onActivityCreated. Pressing start hands
 * control back to the host through onGpsHintConfirmed.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.wtupdated.R;

public class CustomizeGpsHintFragment extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and null before that, so it is only used from
     * onActivityCreated onward.
     */
    @BindView(R.id.btnOpenLocationSettings)
    ImageButton btnOpenLocationSettings;

    @BindView(R.id.startButton)
    Button startButton;

    /**
     * Callback to the host activity
     */
    private LocationCallback callback;

    /**
     * The host activity must implement this, because onAttach casts the context to it and throws
     * otherwise.
     */
    public interface LocationCallback {
        void onGpsHintConfirmed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnOpenLocationSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 10 reaches onActivityResult, which only defers to the superclass,
                // so returning from settings triggers no further work here.
                startActivityForResult(intent, 10);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is needed because onAttach, which sets callback, runs before
                // onActivityCreated.
                callback.onGpsHintConfirmed();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Rethrowing with the context's name makes a wrongly hosted fragment fail when it is
            // attached rather than at the first click.
            callback = (LocationCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement CustomizeGPSCallback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize_gps, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
