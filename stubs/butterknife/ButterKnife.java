// Stand-in for ButterKnife's runtime: finds the target's <Class>_ViewBinding class by reflection and runs it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    /** Uses the binding of the nearest class up the hierarchy that has one, or EMPTY. */
    public static Unbinder bind(Object target, View source) {
        // Looks the binding up again on every call and walks up to Object, where ButterKnife
        // caches constructors and stops at android. and java. classes.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, target.getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create binding " + binding.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
