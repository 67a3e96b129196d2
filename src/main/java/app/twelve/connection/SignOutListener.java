package app.twelve.connection;

import java.util.Objects;

public final class SignOutListener implements com.google.android.gms.common.internal.a_2.e_2 {
    public final D_2 controller;

    public SignOutListener(D_2 connectionController) {
        this.controller = (D_2) Objects.requireNonNull(connectionController);
    }

    @Override // com.google.android.gms.common.internal.a_2.e_2
    public final void a() {
        // Defers the work by posting it instead of running it inside this callback.
        SignOutDisconnectTask task = new SignOutDisconnectTask(this);
        this.controller.A.g().post(task);
    }
}
