package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for Flutter's MethodCall, with a map of arguments. */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Null arguments throw NullPointerException here; Flutter's MethodCall returns null.
        return (T) ((Map<?, ?>) arguments).get(key);
    }
}
