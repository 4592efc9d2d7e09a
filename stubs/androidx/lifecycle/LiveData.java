// Stand-in for AndroidX Lifecycle's LiveData: keeps the latest value and hands each new one to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private final Map<Observer<? super T>, Object> observers = new LinkedHashMap<>();
    private T value;

    // Call on the main thread. An observer whose owner, a fragment, has been removed is dropped.
    public void observe(Object owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        // A held null is not delivered here, while LiveData delivers any value once one has been
        // set, null included.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> {
            value = newValue;
            for (Map.Entry<Observer<? super T>, Object> entry : new ArrayList<>(observers.entrySet())) {
                if (entry.getValue() instanceof Fragment && !((Fragment) entry.getValue()).isAdded()) {
                    observers.remove(entry.getKey());
                } else {
                    entry.getKey().onChanged(newValue);
                }
            }
        });
    }
}
