// Stand-in for AndroidX ContextCompat (obfuscated): a = checkSelfPermission, handed on to the Context.
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
