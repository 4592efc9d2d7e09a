// Stand-in for FlexibleAdapter's UndoHelper: removes items at once and offers an undo bar until a timeout confirms the removal.
package eu.davidea.flexibleadapter.helpers;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class UndoHelper {
    private static final int ACTION_REMOVE = 0;
    /** Dismiss event passed to onActionConfirmed when the removal is confirmed. */
    private static final int EVENT_TIMEOUT = 2;

    /** The confirmation of the removal whose bar still shows; a new removal runs it first, as a new message takes the old one's place. */
    private static Runnable pending;

    private final FlexibleAdapter adapter;
    private final OnActionListener listener;

    public UndoHelper(FlexibleAdapter adapter, OnActionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    public interface OnActionListener {
        /** Undo pressed: the caller restores the items. */
        void onActionCanceled(int action, List<Integer> positions);

        /** Removal confirmed when the bar timed out or a new removal took its place. */
        void onActionConfirmed(int action, int event);
    }

    // The payload only refreshes linked headers in the library; every row here is rebound after a removal.
    public UndoHelper withPayload(Object payload) {
        return this;
    }

    /** Removes the items and shows the message with an undo button at the bottom of the window. */
    public void start(List<Integer> positions, View parent, CharSequence message, CharSequence action, int timeoutMs) {
        if (pending != null) {
            pending.run();
        }
        List<Integer> removed = new ArrayList<>(positions);
        adapter.removeItems(removed);

        // The library shows the message in a Snackbar; this stub adds a plain bar to the content
        // view instead, and that bar cannot be swiped away.
        ViewGroup root = parent.getRootView().findViewById(android.R.id.content);
        LinearLayout bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xff323232);
        TextView text = new TextView(parent.getContext());
        text.setText(message);
        text.setTextColor(0xffffffff);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button undo = new Button(parent.getContext());
        undo.setText(action);
        bar.addView(undo);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable confirm = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(this);
                pending = null;
                root.removeView(bar);
                // The timeout event is sent even when a new removal cuts the bar short; with the
                // library's Snackbar the event passed is Snackbar's own dismiss event, which
                // differs in that case.
                listener.onActionConfirmed(ACTION_REMOVE, EVENT_TIMEOUT);
                adapter.emptyBin();
            }
        };
        pending = confirm;
        handler.postDelayed(confirm, timeoutMs);
        undo.setOnClickListener(v -> {
            handler.removeCallbacks(confirm);
            pending = null;
            root.removeView(bar);
            listener.onActionCanceled(ACTION_REMOVE, removed);
        });
    }
}
