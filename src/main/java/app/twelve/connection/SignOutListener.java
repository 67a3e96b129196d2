/*
 * Receives the sign-out callback from Google Play services' BaseGmsClient. Instead of acting
 * directly, it passes a SignOutDisconnectTask to post on the object returned by g() on the D_2's
 * field A.
 */
package app.twelve.connection;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Objects;

public final class SignOutListener implements BaseGmsClient.SignOutCallbacks {
    public final D_2 controller;

    public SignOutListener(D_2 connectionController) {
        this.controller = Objects.requireNonNull(connectionController);
    }

    @Override
    public final void onSignOutComplete() {
        // The task is handed off here rather than run inside this callback.
        this.controller.A.g().post(new SignOutDisconnectTask(this));
    }
}
