/*
 * A toggle button whose text and colour show an on or off state: off shows textOn, or textResume
 * when the ResumeStateListener reports canResume, in app_green, and on shows textOff in app_red. A
 * click with a ButtonClickListener attached only reports onStart or onStop and leaves the state
 * for the caller to set through setStateOn; without one the button flips its own state. The state
 * survives recreation through ButtonSavedState.
 */
package com.calvobex.wtupdated.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.calvobex.wtupdated.R;

/**
 * Custom button defining color of text and text value depends of state
 */

public class StartStopButton extends AppCompatButton implements View.OnClickListener {

    private String textOn;
    private String textOff;
    private String textResume;
    private boolean isOn = false;
    private ButtonClickListener listener;
    private ResumeStateListener resumeStateListener;

    /**
     * Reads no attributes and registers no click handler, so the texts stay null and clicks do not
     * toggle.
     */
    public StartStopButton(Context context) {
        super(context);
    }

    public StartStopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each string is null when its attribute is not set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StartStopButton);
        textOn = a.getString(R.styleable.StartStopButton_textOn);
        textOff = a.getString(R.styleable.StartStopButton_textOff);
        textResume = a.getString(R.styleable.StartStopButton_textResume);
        a.recycle();
        // resumeStateListener is still null here, so the off state starts with textOn.
        updateText();
        // The button is its own click listener; a later setOnClickListener call replaces this
        // handler and disables toggling.
        setOnClickListener(this);
    }

    public void listenResumeState(ResumeStateListener listener) {
        // Does not refresh the text; call updateText afterwards for textResume to appear.
        resumeStateListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a listener, the state stays unchanged here and changes only when setStateOn is
        // called.
        if (listener != null) {
            if (isOn) {
                listener.onStop(this);
            } else {
                listener.onStart(this);
            }
            return;
        }
        isOn = !isOn;
        updateText();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not saved by this class, such as a plain super state, are passed through
        // untouched.
        if (!(state instanceof ButtonSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final ButtonSavedState savedState = (ButtonSavedState) state;
        // Restores the super state first, then the flag, then refreshes text and colour to match.
        super.onRestoreInstanceState(savedState.getSuperState());
        this.isOn = savedState.isOn;
        updateText();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final ButtonSavedState savedState = new ButtonSavedState(superState);
        savedState.isOn = isOn;
        return (savedState);
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setStateOn(boolean isOn) {
        this.isOn = isOn;
        updateText();
    }

    public void updateText() {
        // Example: off with canResume true gives textResume, off with no listener gives textOn,
        // and on gives textOff whatever the listener says.
        String text = isOn ? textOff : (resumeStateListener != null && resumeStateListener.canResume()) ? textResume : textOn;
        setText(text);
        setTextColor(getResources().getColor(isOn ? R.color.app_red : R.color.app_green));
    }

    public interface ButtonClickListener {

        void onStart(StartStopButton button);

        void onStop(StartStopButton button);
    }

    public interface ResumeStateListener {
        boolean canResume();
    }

    static class ButtonSavedState extends BaseSavedState {

        /**
         * Stored in the parcel as one byte, 1 for on and 0 for off.
         */
        boolean isOn;

        /**
         * Reads the super fields and then the byte, matching the order writeToParcel writes them.
         */
        private ButtonSavedState(Parcel in) {
            super(in);
            isOn = (in.readByte() == 1);
        }

        ButtonSavedState(Parcelable state) {
            super(state);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeByte((byte) (isOn ? 1 : 0));
        }

        /**
         * The framework uses this Creator to rebuild the saved state from a parcel.
         */
        public static final Creator<ButtonSavedState> CREATOR = new Creator<ButtonSavedState>() {

            public ButtonSavedState createFromParcel(Parcel in) {
                return new ButtonSavedState(in);
            }

            public ButtonSavedState[] newArray(int size) {
                return new ButtonSavedState[size];
            }
        };
    }
}
