// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter host is not served): one handler
// per channel name. send(...) is the Dart side's entry: it hands a MethodCall to the channel's handler and gets
// the Result. Calls the app makes with invokeMethod are kept per channel for the Dart side to read.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> invocations = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    void invoked(String channel, MethodCall call) {
        invocations.computeIfAbsent(channel, name -> new ArrayList<>()).add(call);
    }

    /**
     * The Dart side sends a call on the channel. No handler: notImplemented. A handler that throws
     * replies the error "error", as Flutter does.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** send with a Reply that keeps the answer. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        send(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    /** The calls the app made on the channel with invokeMethod, oldest first. */
    public List<MethodCall> getInvocations(String channel) {
        return invocations.getOrDefault(channel, new ArrayList<>());
    }

    /** A Result that keeps what it was given. */
    public static final class Reply implements MethodChannel.Result {
        public boolean replied;
        public boolean notImplemented;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;

        @Override
        public void success(Object result) {
            replied = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            replied = true;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
        }

        @Override
        public void notImplemented() {
            replied = true;
            notImplemented = true;
        }

        @Override
        public String toString() {
            if (!replied) {
                return "no reply";
            }
            if (notImplemented) {
                return "notImplemented";
            }
            return errorCode != null ? "error " + errorCode + ": " + errorMessage : "success: " + value;
        }
    }
}
