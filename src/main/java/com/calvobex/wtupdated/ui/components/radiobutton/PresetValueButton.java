/*
 * A checkable framed button that shows a text value and an icon read from layout attributes, and
 * becomes checked when pressed. Construction reads the attributes, inflates the child layout,
 * fills in the text and icon, and then installs its own touch handler. A press calls
 * setChecked(true), which notifies the check listeners and swaps the border and check mark.
 * Release then calls the stored click listener.
 */
package com.calvobex.wtupdated.ui.components.radiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.wtupdated.AttrStyleables;
import com.calvobex.wtupdated.R;

import java.util.ArrayList;

/**
 * Basic button with text, icon and check state
 */

public class PresetValueButton extends FrameLayout implements CheckChangeNotifier {
    /**
     * Filled by ButterKnife.bind in inflateView from the inflated layout; null before that, yet
     * dereferenced by bindView and both state methods.
     */
    @BindView(R.id.tvButtonText)
    TextView tvButtonText;
    @BindView(R.id.icon)
    ImageView ivIcon;
    @BindView(R.id.checkedIcon)
    ImageView checkedIcon;

    private String mValue;
    private Drawable mIcon;
    private boolean mChecked;

    /**
     * Click and touch listeners set from outside are kept here instead of on the view, because the
     * view's own touch handler consumes every event and calls them itself.
     */
    private OnClickListener mOnClickListener;
    private OnTouchListener mOnTouchListener;
    private ArrayList<OnCheckChangeListener> mOnCheckedChangeListeners = new ArrayList<>();

    public PresetValueButton(Context context) {
        super(context);
        initView();
    }

    public PresetValueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are parsed before initView so that bindView already sees mValue and mIcon;
        // the one-argument constructor skips this, so text and icon start null.
        parseAttributes(attrs);
        initView();
    }

    public PresetValueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        initView();
    }

    private void inflateView() {
        // Attaches the layout's views as children of this frame; ButterKnife.bind looks them up
        // afterwards, so it must run after the inflate.
        LayoutInflater.from(getContext()).inflate(R.layout.radiobutton_gender, this, true);
        ButterKnife.bind(this);
    }

    private void initView() {
        inflateView();
        bindView();
        setCustomTouchListener();
    }

    private void parseAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrStyleables.PresetValueButton, 0, 0);

        try {
            // index 1: button text, index 0: icon
            mValue = a.getString(R.styleable.PresetValueButton_presetValue);
            mIcon = a.getDrawable(R.styleable.PresetValueButton_presetIcon);

        } finally {
            // Recycled in finally so the TypedArray is released even if reading a value throws.
            a.recycle();
        }
    }

    @Override
    public void addOnCheckChangeListener(OnCheckChangeListener listener) {
        mOnCheckedChangeListeners.add(listener);
    }

    protected void bindView() {
        tvButtonText.setText(mValue);
        ivIcon.setImageDrawable(mIcon);

        setBackground(getResources().getDrawable(R.drawable.gender_border));
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void removeOnCheckChangeListener(OnCheckChangeListener listener) {
        mOnCheckedChangeListeners.remove(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so listeners hear only real changes; e.g.
        // a second press on an already checked button causes no callback.
        if (mChecked != checked) {
            mChecked = checked;

            // Listeners run before the visuals change, so while they run the flag is already new
            // but the border and check mark still show the old state.
            if (!mOnCheckedChangeListeners.isEmpty()) {
                for (int i = 0; i < mOnCheckedChangeListeners.size(); i++) {
                    mOnCheckedChangeListeners.get(i).onCheckedChanged(this, mChecked);
                }
            }

            if (mChecked) {
                setCheckedState();

            } else {
                setNormalState();
            }
        }
    }

    public void setCheckedState() {
        // Text colour is white in both states; only the background and the check mark differ.
        tvButtonText.setTextColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.gender_border_selected);
        checkedIcon.setVisibility(VISIBLE);
    }

    protected void setCustomTouchListener() {
        // Goes through super because this class overrides setOnTouchListener to only store an
        // outside listener.
        super.setOnTouchListener(new TouchHandler());
    }

    public void setNormalState() {
        tvButtonText.setTextColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.gender_border);
        checkedIcon.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Stored for TouchHandler to call on ACTION_UP, since the frame's own click handling never
        // sees the consumed touches.
        mOnClickListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    /**
     * Changes only what getValue returns; the shown text was set once by bindView and is not
     * updated.
     */
    public void setValue(String value) {
        mValue = value;
    }

    private final class TouchHandler implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(event);
                    break;

                case MotionEvent.ACTION_UP:
                    onTouchUp(event);
                    break;
            }

            if (mOnTouchListener != null) {
                // The outside listener's return value is ignored.
                mOnTouchListener.onTouch(v, event);
            }

            // Returning true consumes every event, so this view receives the whole gesture up to
            // ACTION_UP.
            return true;
        }
    }

    private void onTouchDown(MotionEvent event) {
        // A press only ever checks; unchecking needs setChecked(false) or toggle.
        setChecked(true);
    }

    private void onTouchUp(MotionEvent event) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

}
