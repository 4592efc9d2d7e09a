// Stand-in for AndroidX AlertDialog under its obfuscated name: a_2 is the same Builder.
package androidx.appcompat.app;

import android.content.Context;

public class c_2 {

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
