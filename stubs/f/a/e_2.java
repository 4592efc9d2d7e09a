// Stand-in for RxJava 2's Observable, under its shrunk name: wraps io.reactivex.Observable.
package f.a;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class e_2<T> {
    private final Observable<T> source;

    private e_2(Observable<T> source) {
        this.source = source;
    }

    // range
    public static e_2<Integer> n(int start, int count) {
        return new e_2<>(Observable.range(start, count));
    }

    // just
    public static <T> e_2<T> j(T item) {
        return new e_2<>(Observable.just(item));
    }

    // flatMap
    public <R> e_2<R> f(Function<? super T, e_2<R>> mapper) {
        return new e_2<>(source.flatMap(item -> mapper.apply(item).source));
    }

    // subscribeOn
    public e_2<T> s(Scheduler scheduler) {
        return new e_2<>(source.subscribeOn(scheduler));
    }

    // observeOn
    public e_2<T> l(Scheduler scheduler) {
        return new e_2<>(source.observeOn(scheduler));
    }

    // subscribe(onNext)
    public Disposable p(Consumer<? super T> onNext) {
        return source.subscribe(onNext);
    }
}
