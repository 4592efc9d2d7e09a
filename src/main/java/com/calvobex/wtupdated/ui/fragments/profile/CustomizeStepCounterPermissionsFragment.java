/*
 * Shows an explanation screen about step counter permissions, with the second message rendered
 * from HTML, and lets the user confirm. The host activity becomes the callback in onAttach and
 * views are bound in onCreateView. onActivityCreated then fills the text and wires the start
 * button to onConfirm.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.wtupdated.R;

public class CustomizeStepCounterPermissionsFragment extends Fragment {

    @BindView(R.id.message_second)
    TextView tvSecondMessage;

    @BindView(R.id.startButton)
    Button startButton;

    /**
     * Callback to the host activity
     */
    private PermissionsCallback callback;

    /**
     * The host activity must implement this, and onAttach rejects any other context with a
     * ClassCastException.
     */
    public interface PermissionsCallback {
        void onConfirm();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Html.fromHtml turns the markup in the string resource into styled spans, so tags in that
        // resource appear as formatting rather than as literal text.
        Spanned message = Html.fromHtml(getString(R.string.customize_step_counter_message2));
        tvSecondMessage.setText(message);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is needed because onAttach, which sets callback, runs before
                // onActivityCreated.
                callback.onConfirm();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (PermissionsCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement CustomizeStepCounterCallback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize_step_counter_permissions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
