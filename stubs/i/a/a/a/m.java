// Stand-in for Checkout's Checkout: loads the inventory of f_2 on the main looper.
package i.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class m {
    // forActivity
    public static a_2 c(Activity activity, f_2 billing) {
        return new a_2();
    }

    // start: there is no billing service to bind
    public void f() {
    }

    // loadInventory
    public void d(w.d_2 request, w.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new w.c_2()));
    }
}
