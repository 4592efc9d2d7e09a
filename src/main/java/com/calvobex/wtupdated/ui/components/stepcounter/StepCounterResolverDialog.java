/*
 * Holds the settings for a dialog that explains a step counter issue and offers a button into
 * settings, and shows them as an AlertDialog. The nested builder is the only way to fill the
 * private settings, and it writes straight into the one dialog instance that build returns. show
 * then reads them all, so they must be set before show.
 */
package com.calvobex.wtupdated.ui.components.stepcounter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvobex.wtupdated.R;

public class StepCounterResolverDialog {

    private Context context;
    private int negativeButtonResId;
    private OnSettingsClickListener listener;
    private int messageResId;
    private int titleResId;

    public StepCounterResolverDialog(Context context) {
        this.context = context;
    }

    private void setNegativeButtonResId(int negativeButtonResId) {
        this.negativeButtonResId = negativeButtonResId;
    }

    private void setListener(OnSettingsClickListener listener) {
        this.listener = listener;
    }

    private void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }

    private void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * Builds a new AlertDialog on each call, so calling show twice opens two dialogs from the same
     * settings.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        // The empty handler still adds a button, and AlertDialog dismisses itself when any of its
        // own buttons is pressed.
        builder.setNegativeButton(negativeButtonResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_step_counter_resolver, null, false);
        TextView tvStepCounterMessage = view.findViewById(R.id.tvStepCounterMessage);
        // The message string is parsed as HTML, so markup in the resource is rendered as styled
        // text.
        tvStepCounterMessage.setText(Html.fromHtml(context.getString(messageResId)));
        // This button sits in the inflated layout, not among the dialog's buttons, so pressing it
        // leaves the dialog open; with no listener it does nothing.
        view.findViewById(R.id.btnOpenStepCounterSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettingsClick();
                }
            }
        });
        builder.setView(view);
        builder.show();
    }

    public static class StepCounterResolverDialogBuilder implements StepCounterDialogBuilder {

        private StepCounterResolverDialog dialog;

        public StepCounterResolverDialogBuilder(Context context) {
            dialog = new StepCounterResolverDialog(context);
        }

        @Override
        public StepCounterResolverDialog build() {
            // Returns the same instance every time, so later setter calls still change a dialog
            // already built.
            return dialog;
        }

        @Override
        public StepCounterDialogBuilder setNegativeButtonResId(int negativeButtonResId) {
            setNegativeButton(negativeButtonResId);
            return this;
        }

        @Override
        public StepCounterDialogBuilder setListener(OnSettingsClickListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public StepCounterResolverDialogBuilder setNegativeButton(int negativeButtonResId) {
            dialog.setNegativeButtonResId(negativeButtonResId);
            return this;
        }

        /**
         * Returns the interface type, so after this call only the interface's setters remain in a
         * chain.
         */
        public StepCounterDialogBuilder setMessageResId(int messageResId) {
            dialog.setMessageResId(messageResId);
            return this;
        }

        public StepCounterResolverDialogBuilder setTitleResId(int titleResId) {
            dialog.setTitleResId(titleResId);
            return this;
        }
    }
}
