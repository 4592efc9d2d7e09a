// Stand-in for RxJava 2's Schedulers, under its shrunk name: hands on to io.reactivex.schedulers.Schedulers.
package f.a.r;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {
    // io()
    public static Scheduler c() {
        return Schedulers.io();
    }
}
