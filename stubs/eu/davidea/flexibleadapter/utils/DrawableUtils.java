// Stand-in for FlexibleAdapter's DrawableUtils: row backgrounds that show the activated (selected) state.
package eu.davidea.flexibleadapter.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

public class DrawableUtils {
    /** A ripple over the normal colour that turns to the second colour while activated. */
    public static Drawable getSelectableBackgroundCompat(int normalColor, int activatedColor, int rippleColor) {
        StateListDrawable content = new StateListDrawable();
        content.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(activatedColor));
        content.addState(new int[]{}, new ColorDrawable(normalColor));
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, null);
    }

    /** The theme's colorControlHighlight. */
    public static int getColorControlHighlight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true);
        return value.data;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
