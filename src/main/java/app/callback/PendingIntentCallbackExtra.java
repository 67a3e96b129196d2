/*
 * Another binder-style callback with the identical single method taking a Status and a
 * PendingIntent.
 */
package app.callback;

import android.app.PendingIntent;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface PendingIntentCallbackExtra extends IInterface {
    void onResolution(Status status, PendingIntent pendingIntent);
}
