// Stand-in for RxJava 2's Single, under its shrunk name: wraps io.reactivex.Single.
package f.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class i_2<T> {
    private final Single<T> source;

    private i_2(Single<T> source) {
        this.source = source;
    }

    // fromCallable
    public static <T> i_2<T> d(Callable<? extends T> callable) {
        return new i_2<>(Single.fromCallable(callable));
    }

    // map
    public <R> i_2<R> e(Function<? super T, ? extends R> mapper) {
        return new i_2<>(source.map(mapper));
    }

    // delay
    public i_2<T> b(long time, TimeUnit unit) {
        return new i_2<>(source.delay(time, unit));
    }

    // subscribeOn
    public i_2<T> i(Scheduler scheduler) {
        return new i_2<>(source.subscribeOn(scheduler));
    }

    // observeOn
    public i_2<T> f(Scheduler scheduler) {
        return new i_2<>(source.observeOn(scheduler));
    }

    // subscribe(BiConsumer)
    public Disposable g(BiConsumer<? super T, ? super Throwable> onCallback) {
        return source.subscribe(onCallback);
    }
}
