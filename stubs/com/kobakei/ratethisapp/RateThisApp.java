// Stand-in for RateThisApp: keeps the callback; no rating dialog is shown.
package c.f.a;

public class b_2 {
    static f_2 callback;

    // setCallback
    public static void i(f_2 callback) {
        b_2.callback = callback;
    }

    // Callback
    public interface f_2 {
        void a();

        void b();

        void c();
    }
}
