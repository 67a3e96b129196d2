// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor (the Flutter host is not served): gives
// the engine's BinaryMessenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
