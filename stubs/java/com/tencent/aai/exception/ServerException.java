// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: an error reported by the cloud service.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override public String toString() {
        return "ServerException{code=" + code + ", message=" + getMessage() + "}";
    }
}
