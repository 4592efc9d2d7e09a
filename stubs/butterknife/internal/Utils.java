// Stand-in for ButterKnife's internal Utils: view lookups that name the field when they fail.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // The message lacks ButterKnife's hint to add @Nullable or @Optional for optional
            // views.
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + who + " was of the wrong type.");
        }
        return cls.cast(view);
    }
}
