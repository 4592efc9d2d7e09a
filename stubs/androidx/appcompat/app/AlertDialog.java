// Stand-in for AndroidX AlertDialog: its Builder (obfuscated members) hands on to the framework AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        /** setTitle */
        public Builder p(int titleId) {
            setTitle(titleId);
            return this;
        }

        /** setTitle */
        public Builder q(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** setPositiveButton */
        public Builder m(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        /** setNegativeButton */
        public Builder h(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        /** setCancelable */
        public Builder d(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** setView */
        public Builder r(View view) {
            setView(view);
            return this;
        }

        /** show */
        public android.app.AlertDialog s() {
            return show();
        }
    }
}
