package com.cyvetix.common;

/**
 * The parsed reply that HttpCallback hands on. Declared in Java so that overrides may take the
 * message and data as String or String?.
 */
public interface HttpResponse {
    void onResponse(int code, String message, String data);
}
