// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: holds the secret key.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
