// Stand-in for AndroidX Fragment: a piece of UI that a FragmentManager attaches to its activity and moves through the activity's lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    int id;
    String tag;
    ViewGroup layoutParent; // set for a fragment declared by a <fragment> tag: its view is not added to a container
    boolean inLayout;
    FragmentManager manager;
    FragmentActivity host;
    View view;

    public Fragment() {
    }

    void moveTo(int target) {
        if (state < CREATED && target >= CREATED) {
            host = manager.activity;
            onAttach(host);
            // Saved state is always null here; AndroidX passes the saved bundle to a restored
            // fragment.
            onCreate(null);
            // Outside a layout, the id is always looked up, so a fragment with id 0 and no
            // matching view throws below. AndroidX gives it a null container instead.
            ViewGroup container = inLayout ? layoutParent : (ViewGroup) host.findViewById(id);
            if (container == null && !inLayout) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment " + this);
            }
            view = onCreateView(host.getLayoutInflater(), container, null);
            if (view != null) {
                if (!inLayout) {
                    container.addView(view);
                }
                onViewCreated(view, null);
            }
            state = CREATED;
        }
        if (state < ACTIVITY_CREATED && target >= ACTIVITY_CREATED) {
            // AndroidX follows this with onViewStateRestored, which this stub lacks.
            onActivityCreated(null);
            state = ACTIVITY_CREATED;
        }
        if (state < STARTED && target >= STARTED) {
            onStart();
            state = STARTED;
        }
        if (state < RESUMED && target >= RESUMED) {
            onResume();
            state = RESUMED;
        }
        if (state > STARTED && target <= STARTED) {
            onPause();
            state = STARTED;
        }
        if (state > ACTIVITY_CREATED && target <= ACTIVITY_CREATED) {
            onStop();
            state = ACTIVITY_CREATED;
        }
        if (state > INITIALIZING && target == INITIALIZING) {
            onDestroyView();
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
            onDestroy();
            onDetach();
            host = null;
            manager = null;
            state = INITIALIZING;
        }
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public Context getContext() {
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public View getView() {
        return view;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        // Without a host this throws NullPointerException; AndroidX throws IllegalStateException.
        host.startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult through the activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, host.registerRequest(this, requestCode));
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        host.requestPermissions(permissions, host.registerRequest(this, requestCode));
    }

    public String getTag() {
        return tag;
    }

    public boolean isAdded() {
        return manager != null && manager.added.contains(this);
    }

    public FragmentManager getFragmentManager() {
        return manager;
    }
}
