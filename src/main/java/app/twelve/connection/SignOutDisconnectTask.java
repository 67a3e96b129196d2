/*
 * When run, takes the D_2 held by the given SignOutListener and calls d on the object its M()
 * returns. The message begins with that object's class name.
 */
package app.twelve.connection;

import java.util.Objects;

public final class SignOutDisconnectTask implements Runnable {
    public final SignOutListener source;

    public SignOutDisconnectTask(SignOutListener signOutListener) {
        this.source = Objects.requireNonNull(signOutListener);
    }

    @Override
    public final void run() {
        D_2 connectionController = this.source.controller;
        // M() is called twice, once for the name and once for the call. The text reads, for
        // example, "x.Y disconnecting because it was signed out.".
        String name = connectionController.M().getClass().getName();
        connectionController.M().d(name + " disconnecting because it was signed out.");
    }
}
