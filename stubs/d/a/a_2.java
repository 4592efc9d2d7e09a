// Stand-in for Dagger's DoubleCheck, under its shrunk name: hands on to dagger.internal.DoubleCheck.
package d.a;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public class a_2 {
    // provider
    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
