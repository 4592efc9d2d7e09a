// Stand-in for AndroidX Lifecycle's LiveData: keeps the latest value and hands each new one to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;

    // observe; call on the main thread. The owner's lifecycle is not followed: the observer stays.
    public void g(Object owner, Observer<? super T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> {
            value = newValue;
            for (Observer<? super T> observer : new ArrayList<>(observers)) {
                observer.onChanged(newValue);
            }
        });
    }
}
