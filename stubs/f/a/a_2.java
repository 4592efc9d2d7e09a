// Stand-in for RxJava 2's Completable, under its shrunk name: wraps io.reactivex.Completable.
package f.a;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class a_2 {
    private final Completable source;

    private a_2(Completable source) {
        this.source = source;
    }

    // fromAction
    public static a_2 d(f.a.o.a_2 action) {
        return new a_2(Completable.fromAction(action));
    }

    // doOnComplete
    public a_2 b(f.a.o.a_2 onComplete) {
        return new a_2(source.doOnComplete(onComplete));
    }

    // subscribeOn
    public a_2 i(Scheduler scheduler) {
        return new a_2(source.subscribeOn(scheduler));
    }

    // observeOn
    public a_2 e(Scheduler scheduler) {
        return new a_2(source.observeOn(scheduler));
    }

    // subscribe(onComplete)
    public Disposable g(f.a.o.a_2 onComplete) {
        return source.subscribe(onComplete);
    }

    // subscribe()
    public Disposable f() {
        return source.subscribe();
    }
}
