// Stand-in for AndroidX LocalBroadcastManager, under its shrunk name: in-process broadcasts, delivered later on the main looper.
package b.o.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static a_2 instance;

    private final Context appContext;
    private final List<Pair<BroadcastReceiver, IntentFilter>> registrations = new ArrayList<>();

    private a_2(Context appContext) {
        this.appContext = appContext;
    }

    // getInstance; a new application (as in each Robolectric test) gets a new manager.
    public static synchronized a_2 b(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new a_2(appContext);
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

    // sendBroadcast: true when at least one receiver matches
    public synchronized boolean d(Intent intent) {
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
