/*
 * Shows a custom yes/no dialog whose text, buttons, optional hint image and optional opt-out
 * checkbox are fixed at construction by YesNoDialogBuilder. onCreate inflates the layout and wires
 * the buttons, while show asks PreferencesManager and opens the dialog only while the flag stored
 * under prefKey is set. Ticking the checkbox and pressing the positive button clears that flag, so
 * every later show call with the same key does nothing. A button whose text is null is hidden.
 */
package com.calvobex.wtupdated.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.prefs.PreferencesManager;

public class YesNoDialog extends Dialog {
    private String positiveText;
    private String negativeText;
    private String message;
    private String title;
    private final boolean cancelable;
    private final boolean showImage;
    private final View.OnClickListener onPositiveClick;
    private final View.OnClickListener onNegativeClick;
    private final boolean showNotAgain;
    private final String prefKey;

    private YesNoDialog(Context context, String positiveText, String negativeText, String title, String message,
                        View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick,
                        boolean cancelable, boolean showNotAgain, boolean showImage, String prefKey) {
        super(context);
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.showNotAgain = showNotAgain;
        this.showImage = showImage;
        this.prefKey = prefKey;
    }

    /**
     * Picks the message's line cap from the smallest screen width in dp; for example, a 360 dp
     * device falls in the 341–400 band and gets 8 lines. Any width outside the listed bands,
     * including 481–570, 641–680 and above 840, keeps the default of 5.
     */
    private int maxLinesForScreen() {
        int sw = getContext().getResources().getConfiguration().smallestScreenWidthDp;
        int res = 5;
        if (sw > 320 && sw <= 340) {
            res = 6;
        } else if (sw > 340 && sw <= 400) {
            res = 8;
        } else if (sw > 400 && sw <= 480) {
            res = 10;
        } else if (sw > 570 && sw <= 640) {
            res = 16;
        } else if (sw > 680 && sw <= 840) {
            res = 20;
        }

        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yes_no);
        TextView title = findViewById(R.id.title);
        TextView message = findViewById(R.id.message);
        Button positive = findViewById(R.id.dlgOkButton);
        Button negative = findViewById(R.id.dlgCancelButton);
        ImageView image = findViewById(R.id.ivImageHint);
        CheckBox checkBox = findViewById(R.id.not_show_again);
        // Scrolling movement lets text beyond the line cap set next be scrolled inside the view.
        message.setMovementMethod(new ScrollingMovementMethod());
        message.setMaxLines(maxLinesForScreen());
        // The title is only made visible when non-empty; otherwise it keeps whatever visibility
        // the layout gives it.
        if (this.title != null && !this.title.isEmpty()) title.setVisibility(View.VISIBLE);
        title.setText(this.title);
        // The message is parsed as HTML, so callers can pass markup such as bold or line-break
        // tags.
        message.setText(Html.fromHtml(this.message));
        positive.setVisibility(this.positiveText == null ? View.GONE : View.VISIBLE);
        positive.setText(this.positiveText);
        negative.setVisibility(this.negativeText == null ? View.GONE : View.VISIBLE);
        negative.setText(this.negativeText);
        // The hint image is loaded every time, and only its visibility depends on showImage.
        Glide.with(getContext())
                .load(R.raw.gps_settings)
                .into(image);
        image.setVisibility(showImage ? View.VISIBLE : View.GONE);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag here, before the callback and dismissal, is what stops show
                // from opening this dialog again for the same key; the negative button never
                // clears it.
                if (showNotAgain && checkBox.isChecked()) {
                    new PreferencesManager(getContext()).clearFlag(prefKey);
                }
                if (onPositiveClick != null) onPositiveClick.onClick(view);
                dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the positive path, the dialog is dismissed before the negative callback
                // runs.
                dismiss();
                if (onNegativeClick != null) onNegativeClick.onClick(view);
            }
        });
        // With cancelable false, which is the builder default, back presses and outside taps do
        // not close the dialog.
        setCancelable(this.cancelable);
        // The checkbox is only revealed when showNotAgain is set; otherwise the layout's
        // visibility applies.
        if (this.showNotAgain) {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Only shown while the stored flag for this key allows it
        PreferencesManager pm = new PreferencesManager(getContext());
        if (pm.isFlagSet(prefKey)) {
            super.show();
        }
    }

    /**
     * Collects optional settings and passes them all to the private constructor in create, so each
     * create call builds a new dialog.
     */
    public static class YesNoDialogBuilder {
        private final Context context;
        private View.OnClickListener onPositiveClick;
        private View.OnClickListener onNegativeClick;
        private String positiveText;
        private String negativeText;
        private String title;
        private boolean cancelable = false;
        private boolean showNotAgain = false;
        private boolean showImage = false;
        private String message;
        private String prefKey = "";

        public YesNoDialogBuilder(Context context) {
            this.context = context;
        }

        public YesNoDialog create() {
            return new YesNoDialog(context, positiveText, negativeText, title, message,
                    onPositiveClick, onNegativeClick, cancelable, showNotAgain, showImage, prefKey);
        }

        public YesNoDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public YesNoDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public YesNoDialogBuilder setOnNegativeClick(View.OnClickListener onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        public YesNoDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * Enables the checkbox and names the preference key that show checks and the positive
         * button clears.
         */
        public YesNoDialogBuilder setNotShowAgain(boolean notShowAgain, String prefKey) {
            this.showNotAgain = notShowAgain;
            this.prefKey = prefKey;
            return this;
        }

        public YesNoDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public YesNoDialogBuilder setShowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public YesNoDialogBuilder setOnPositiveClick(View.OnClickListener onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }
    }
}
