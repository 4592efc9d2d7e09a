// Stand-in for AndroidX ContextCompat: checkSelfPermission, handed on to the Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
