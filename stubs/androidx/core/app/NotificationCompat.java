// Stand-in for AndroidX NotificationCompat: its Builder hands on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        // setContent
        public Builder h(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        // setSmallIcon
        public Builder q(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        // setVisibility
        public Builder t(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        // setPriority
        @SuppressWarnings("deprecation")
        public Builder p(int priority) {
            builder.setPriority(priority);
            return this;
        }

        // setColor
        public Builder g(int color) {
            builder.setColor(color);
            return this;
        }

        // setAutoCancel
        public Builder e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        // setOngoing
        public Builder o(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        // setContentIntent
        public Builder i(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        // build
        public Notification b() {
            return builder.build();
        }
    }
}
