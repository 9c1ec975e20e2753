// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: an error found on the device.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override public String toString() {
        return "ClientException{code=" + code + ", message=" + getMessage() + "}";
    }
}
