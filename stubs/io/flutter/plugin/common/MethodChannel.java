// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel with MethodCallHandler and Result (the Flutter
// host is not served): a named channel on a BinaryMessenger.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Replaces the channel's handler; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** A call to the Dart side: the messenger keeps it for the Dart side to read. */
    public void invokeMethod(String method, Object arguments) {
        messenger.invoked(name, new MethodCall(method, arguments));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
