// Stand-in for AndroidX FragmentActivity: hosts fragments, forwards its lifecycle, results and <fragment> layout tags to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class FragmentActivity extends Activity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final FragmentManager fragments = new FragmentManager(this);
    private final HashMap<Integer, Fragment> requests = new HashMap<>();
    private int nextRequest = 1;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The upper 16 bits name the request, the lower 16 keep the fragment's own code. */
    int registerRequest(Fragment fragment, int requestCode) {
        // A requestCode that does not fit in 16 bits is silently cut to its low bits here, while
        // FragmentActivity throws IllegalArgumentException for it.
        int code = (nextRequest++ << 16) | (requestCode & 0xffff);
        requests.put(code, fragment);
        return code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment f = requests.remove(requestCode);
        if (f != null) {
            f.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment f = requests.remove(requestCode);
        if (f != null) {
            f.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        }
    }

    /** A <fragment> tag creates its class, adds it under the tag's id and stands for its view. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        if (className == null) {
            className = attrs.getAttributeValue(null, "class");
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        Fragment f;
        try {
            f = (Fragment) Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new InflateException("Cannot create fragment " + className, e);
        }
        f.inLayout = true;
        f.layoutParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        f.tag = attrs.getAttributeValue(ANDROID_NS, "tag");
        fragments.add(f, id);
        if (f.view == null) {
            throw new IllegalStateException("Fragment " + className + " did not create a view.");
        }
        f.view.setId(id);
        return f.view;
    }
}
