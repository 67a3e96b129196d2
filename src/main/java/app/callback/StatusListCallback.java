/*
 * Binder-style callback that receives either an untyped List result or a Status.
 */
package app.callback;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import java.util.List;

public interface StatusListCallback extends IInterface {
    void onResultList(List list);

    void onStatus(Status status);
}
