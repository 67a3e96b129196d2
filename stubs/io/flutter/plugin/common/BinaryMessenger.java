// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter host is not served): one handler
// per channel name. send(...) is the Dart side's entry: it hands a MethodCall to the channel's handler and gets
// the Result, whose value passes the standard codec's type check. Calls the app makes with invokeMethod are kept per
// channel for the Dart side to read.
package io.flutter.plugin.common;

import android.util.Log;

import java.math.BigInteger;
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
     * The Dart side sends a call on the channel. No handler: notImplemented. A handler that throws,
     * or replies a value that Flutter's standard codec can't encode, gets the error "error", as
     * Flutter does.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        MethodChannel.Result encoded = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                result.success(encodable(value));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                result.error(errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                result.notImplemented();
            }
        };
        try {
            handler.onMethodCall(call, encoded);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** The value when the standard codec takes it: null, booleans, numbers, strings, arrays, lists and maps of these. */
    private static Object encodable(Object value) {
        if (value instanceof List) {
            ((List<?>) value).forEach(BinaryMessenger::encodable);
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).forEach((key, item) -> {
                encodable(key);
                encodable(item);
            });
        } else if (!(value == null || value instanceof Boolean || value instanceof Integer || value instanceof Long
                || value instanceof Short || value instanceof Byte || value instanceof Float || value instanceof Double
                || value instanceof BigInteger || value instanceof String || value instanceof byte[]
                || value instanceof int[] || value instanceof long[] || value instanceof float[]
                || value instanceof double[])) {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
        return value;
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
