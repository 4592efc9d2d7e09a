// Stand-in for RxAndroid's AndroidSchedulers, under its shrunk name: a scheduler posting to the main Looper.
package f.a.l.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {
    private static final Scheduler MAIN_THREAD =
            Schedulers.from(runnable -> new Handler(Looper.getMainLooper()).post(runnable));

    // mainThread()
    public static Scheduler a() {
        return MAIN_THREAD;
    }
}
