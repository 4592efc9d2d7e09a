/*
 * Renders one finished workout as a selectable row in a FlexibleAdapter list and is the child type
 * of HeaderItem. The constructor fixes the distance formatter from the user's unit preference.
 * bindViewHolder fills in the date or a custom name, the duration, the distance with its unit
 * label, and the step count with a word that agrees in number. A FlipView mirrors the selection
 * state, and a highlighted flag swaps the row background.
 */
package com.calvobex.wtupdated.ui.fragments.picker.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.steps.units.DistanceUnit;
import com.calvobex.wtupdated.steps.units.DurationUnit;
import com.calvobex.wtupdated.util.TimeUtils;
import com.calvobex.wtupdated.steps.units.UnitFactory;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.DrawableUtils;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.flipview.FlipView;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

public class WorkoutItem
        extends BaseItem<WorkoutItem.WorkoutViewHolder>
        implements IFilterable<String> {

    private final FinishedWorkoutEntity entry;
    private final Context context;
    private final boolean highlighted;
    private final DistanceUnit formatter;

    /**
     * Each item reads preferences only once, here, so a later change of distance units shows only
     * in items created afterwards.
     */
    public WorkoutItem(String title, FinishedWorkoutEntity entry, Context context, boolean highlighted) {
        super(title);
        this.entry = entry;
        this.context = context;
        PreferencesManager manager = new PreferencesManager(context);
        formatter = UnitFactory.distanceUnitOf(manager.getUnitSettings().getDistanceUnits());
        this.highlighted = highlighted;
    }

    // Picks the plural form of "steps" for the given count; 11-19 always take the "many" form
    private int getStepsStringRes(int steps) {
        // Examples: 112 gives 12 and 2, so the 11-19 check wins and steps_5_0 is used. 21 gives
        // steps_1, 23 gives steps_2_4, and 0 and 25 give steps_5_0. A negative count such as -1
        // yields negative remainders and falls through to steps_5_0.
        int lastTwoDigits = steps % 100;
        int lastDigit = steps % 10;

        if (lastTwoDigits >= 11 && lastTwoDigits <= 19) {
            return R.string.steps_5_0;
        }
        if (lastDigit == 1) {
            return R.string.steps_1;
        }
        if (lastDigit >= 2 && lastDigit <= 4) {
            return R.string.steps_2_4;
        }
        return R.string.steps_5_0;
    }

    public FinishedWorkoutEntity getEntry() {
        return entry;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycler_item;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, WorkoutViewHolder holder, int position, List<Object> payloads) {
        if (payloads.size() == 0) {
            // Background drawables are built only on a full bind with no payloads, so partial
            // binds keep the current background. The two variants differ only in their first
            // colour, white or finished_workout_bg2, and the chosen drawable is applied to both
            // itemView and frontView.
            Drawable activatedNormalMode = DrawableUtils.getSelectableBackgroundCompat(Color.WHITE,
                    Color.parseColor("#dddddd"),
                    DrawableUtils.getColorControlHighlight(context));
            Drawable activatedHighlitedMode = DrawableUtils.getSelectableBackgroundCompat(context.getResources().getColor(R.color.finished_workout_bg2),
                    Color.parseColor("#dddddd"),
                    DrawableUtils.getColorControlHighlight(context));

            DrawableUtils.setBackgroundCompat(holder.itemView, highlighted ? activatedHighlitedMode : activatedNormalMode);
            DrawableUtils.setBackgroundCompat(holder.frontView, highlighted ? activatedHighlitedMode : activatedNormalMode);
        }

        // Runs on every bind and sets the flip state without animation, so a recycled holder
        // matches the adapter's selection for this position.
        holder.flipView.flipSilently(adapter.isSelected(position));

        // In this branch only dateView is rebound, from the subtitle and the query given by getFilter.
        // The other views keep their earlier text.
        if (adapter.hasFilter()) {
            Context context = holder.itemView.getContext();
            String query = adapter.getFilter(String.class);
            FlexibleUtils.highlightText(holder.dateView, getSubtitle(), query, context.getResources().getColor(R.color.app_gray));
        } else {
            String displayName = entry.displayName;
            // A null or empty display name falls back to the date layout. The two layouts are
            // switched together so that exactly one of them is visible.
            if (displayName == null || displayName.isEmpty()) {
                holder.defaultDateLayout.setVisibility(View.VISIBLE);
                holder.displayName.setVisibility(View.GONE);

                // The day-and-date text gets a trailing period, and the time of day goes in its
                // own view.
                holder.dateView.setText(String.format("%s.", TimeUtils.formatDayAndDate(entry.date)));
                holder.dateTimeView.setText(TimeUtils.formatTime(entry.date));
            } else {
                holder.defaultDateLayout.setVisibility(View.GONE);
                holder.displayName.setVisibility(View.VISIBLE);
                holder.displayName.setText(displayName);
            }

            // The duration always uses the TIME unit, while the distance follows the stored
            // preference.
            holder.timeView.setText(DurationUnit.TIME.format(entry.time));

            holder.distanceView.setText(formatter.format(entry.distance));
            holder.distanceUnitsView.setText(formatter.getLabel(context));

            int steps = entry.steps;
            holder.stepsView.setText(String.format(Locale.getDefault(), "%d", steps));
            holder.stepsFormattedView.setText(context.getString(getStepsStringRes(steps)));
            // A count of -1 or lower hides the whole steps block, although the views inside it are
            // still filled.
            holder.stepsLayout.setVisibility(steps > -1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public WorkoutViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new WorkoutViewHolder(view, adapter);
    }

    @Override
    public boolean filter(String query) {
        return false;
    }

    static final class WorkoutViewHolder
            extends FlexibleViewHolder {

        View frontView;
        TextView displayName;
        TextView dateView;
        TextView dateTimeView;
        TextView timeView;
        TextView distanceView;
        TextView distanceUnitsView;
        TextView stepsView;
        TextView stepsFormattedView;
        View stepsLayout;
        LinearLayout defaultDateLayout;
        FlipView flipView;

        WorkoutViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            frontView = view.findViewById(R.id.frontView);
            defaultDateLayout = view.findViewById(R.id.layoutDefaultDate);
            displayName = view.findViewById(R.id.tvDisplayName);
            dateView = view.findViewById(R.id.tvDate);
            dateTimeView = view.findViewById(R.id.tvDateTime);
            timeView = view.findViewById(R.id.tvTime);
            distanceView = view.findViewById(R.id.tvDistance);
            distanceUnitsView = view.findViewById(R.id.tvDistanceUnits);
            stepsView = view.findViewById(R.id.tvSteps);
            stepsFormattedView = view.findViewById(R.id.tvStepsFormatted);
            stepsLayout = view.findViewById(R.id.stepsLayout);

            flipView = view.findViewById(R.id.image);
            // With no long-click listener the click is ignored; otherwise the listener gets the position and
            // then toggleActivation animates the flip.
            flipView.setOnClickListener(view1 -> {
                // mAdapter is the adapter passed to the constructor. The long-click listener is
                // read on each tap, so a listener set later still applies.
                FlexibleAdapter.OnItemLongClickListener longClickListener = mAdapter.mItemLongClickListener;
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(this.getAdapterPosition());
                    this.toggleActivation();
                }
            });
        }

        @Override
        public float getActivationElevation() {
            // Converts 4 dp to pixels for the current screen density, e.g. 8 px at a density
            // factor of 2.
            return FlexibleUtils.dpToPx(itemView.getContext(), 4f);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        /**
         * After the base handling, animates the flip to the state isSelected reports for this row.
         */
        @Override
        public void toggleActivation() {
            super.toggleActivation();
            flipView.flip(mAdapter.isSelected(this.getAdapterPosition()));
        }
    }
}
