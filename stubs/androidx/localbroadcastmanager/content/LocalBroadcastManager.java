// Stand-in for AndroidX LocalBroadcastManager: in-process broadcasts, delivered later on the main looper.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final List<Pair<BroadcastReceiver, IntentFilter>> registrations = new ArrayList<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    // A new application (as in each Robolectric test) gets a new manager.
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new LocalBroadcastManager(appContext);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registrations.add(new Pair<>(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).first == receiver) {
                registrations.remove(i);
            }
        }
    }

    // true when at least one receiver matches
    public synchronized boolean sendBroadcast(Intent intent) {
        boolean matched = false;
        for (Pair<BroadcastReceiver, IntentFilter> registration : registrations) {
            if (registration.second.match(appContext.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                matched = true;
                new Handler(Looper.getMainLooper()).post(() -> deliver(registration, intent));
            }
        }
        return matched;
    }

    private void deliver(Pair<BroadcastReceiver, IntentFilter> registration, Intent intent) {
        synchronized (this) {
            if (!registrations.contains(registration)) {
                return;
            }
        }
        registration.first.onReceive(appContext, intent);
    }
}
