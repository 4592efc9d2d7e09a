// Stand-in for Google Maps' SupportMapFragment: a plain view; hands out a GoogleMap that keeps what is drawn on it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BitmapDescriptorFactory.init(inflater.getContext());
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    // The map is ready once the view exists.
    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here; the library throws when getMapAsync is called off the main
        // thread.
        callbacks.add(callback);
        if (getView() != null) {
            deliver();
        }
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnMapReadyCallback> ready = new ArrayList<>(callbacks);
            callbacks.clear();
            for (OnMapReadyCallback callback : ready) {
                callback.onMapReady(map);
            }
        });
    }
}
