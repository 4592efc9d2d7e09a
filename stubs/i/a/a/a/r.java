// Stand-in for Checkout's EmptyRequestListener.
package i.a.a.a;

public class r<T> {
    // onSuccess
    public void a(T result) {
    }
}
