package app.twelve.connection;

import java.util.Objects;

/**
 * Defers controller.I(index) until this runnable executes; the index is fixed at construction.
 */
public final class ConnectionRetryTask implements Runnable {
    public final D_2 controller;
    public final int index;

    public ConnectionRetryTask(D_2 controller, int index) {
        this.index = index;
        this.controller = Objects.requireNonNull(controller);
    }

    @Override
    public final void run() {
        this.controller.I(this.index);
    }
}
