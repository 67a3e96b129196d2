/*
 * Binder-style callback with two entry points: a plain boolean result or a Status.
 */
package app.callback;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusBoolCallback extends IInterface {
    void onResult(boolean result);

    void onStatus(Status status);
}
