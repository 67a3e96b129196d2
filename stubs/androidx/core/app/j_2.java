// Stand-in for androidx.core.app.NotificationCompat and its Builder (outside code under obfuscated names);
// android.app.Notification.Builder underneath.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public final class j_2 {
    private j_2() {
    }

    @SuppressWarnings("deprecation")
    public static class e_2 {
        private final Notification.Builder builder;

        public e_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Title. */
        public e_2 o(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public e_2 n(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Small icon. */
        public e_2 K(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Priority. */
        public e_2 E(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Ongoing. */
        public e_2 C(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** Auto-cancel. */
        public e_2 g(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Group. */
        public e_2 v(String groupKey) {
            builder.setGroup(groupKey);
            return this;
        }

        /** Category. */
        public e_2 h(String category) {
            builder.setCategory(category);
            return this;
        }

        /** Delete intent. */
        public e_2 s(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        /** Content intent. */
        public e_2 m(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Sound. */
        public e_2 M(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Action button. */
        public e_2 a(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        /** Builds the notification. */
        public Notification d() {
            return builder.build();
        }
    }
}
