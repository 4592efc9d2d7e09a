/*
 * Collects settings for a two-button confirmation alert and builds a fresh AlertDialog from them
 * each time show runs. The nested ConfirmDialogBuilder wraps one ConfirmDialog and forwards each
 * chained setter to it, so create returns that same instance and later builder calls still change
 * it. Both click callbacks and the custom view are optional and are skipped when null.
 */
package com.calvobex.wtupdated.ui.components;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calvobex.wtupdated.R;

public class ConfirmDialog {
    private Context context;
    private Runnable onPositive;
    private Runnable onNegative;
    private View view;
    private int messageId;
    /**
     * Button labels are string resource ids, and these defaults apply unless the matching setter
     * replaces them.
     */
    private int positiveTextId = R.string.default_dialog_button_ok;
    private int negativeTextId = R.string.default_dialog_button_cancel;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setOnNegative(Runnable onNegative) {
        this.onNegative = onNegative;
    }

    public void setNegativeTextId(int negativeTextId) {
        this.negativeTextId = negativeTextId;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setOnPositive(Runnable onPositive) {
        this.onPositive = onPositive;
    }

    public void setPositiveTextId(int positiveTextId) {
        this.positiveTextId = positiveTextId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * The fields are read at call time, so setters called between shows affect only later dialogs.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message resource is used as the dialog title, and no separate body text is set.
        builder.setTitle(messageId);
        builder.setPositiveButton(positiveTextId, (dialog, which) -> {
            if (onPositive != null) onPositive.run();
        });
        builder.setNegativeButton(negativeTextId, (dialog, which) -> {
            if (onNegative != null) onNegative.run();
        });
        if (view != null) {
            builder.setView(view);
        }
        builder.show();
    }

    public static class ConfirmDialogBuilder  {
        private ConfirmDialog dialog;

        public ConfirmDialogBuilder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        /**
         * Returns the instance made in the constructor rather than a copy, so calling create twice
         * gives the same dialog.
         */
        public ConfirmDialog create() {
            return dialog;
        }

        public ConfirmDialogBuilder setNegativeText(int text) {
            dialog.setNegativeTextId(text);
            return this;
        }

        public ConfirmDialogBuilder setOnNegative(Runnable onNegative) {
            dialog.setOnNegative(onNegative);
            return this;
        }

        public ConfirmDialogBuilder setView(View view) {
            dialog.setView(view);
            return this;
        }

        public ConfirmDialogBuilder setPositiveText(int text) {
            dialog.setPositiveTextId(text);
            return this;
        }

        public ConfirmDialogBuilder setOnPositive(Runnable onPositive) {
            dialog.setOnPositive(onPositive);
            return this;
        }

        public ConfirmDialogBuilder setMessage(int message) {
            dialog.setMessageId(message);
            return this;
        }
    }
}
