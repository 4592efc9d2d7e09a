// Stand-in for AndroidX AppCompatDelegate: the framework inflates vector drawables itself, so there is nothing to switch on.
package androidx.appcompat.app;

public class AppCompatDelegate {
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
