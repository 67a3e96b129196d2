/*
 * Binder-style callback interface that delivers a Play services Status together with a
 * PendingIntent through one method.
 */
package app.callback;

import android.app.PendingIntent;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface PendingIntentCallback extends IInterface {
    void onResolution(Status status, PendingIntent pendingIntent);
}
