/*
 * Carries a key store and a trust store as raw byte arrays, each paired with its password, through
 * plain accessors with no checks.
 */
package com.calvatro.finance.model.dto.invoice;

/**
 * 密钥内容以byte数组形式保存
 */
public class SSLContentDTO {

    private byte[] keyStoreFile;
    private String keyStorePassword;
    private byte[] trustStoreFile;
    private String trustStorePassword;

    public String getKeyStorePassword() {
        return keyStorePassword;
    }

    public void setKeyStorePassword(String keyStorePassword) {
        this.keyStorePassword = keyStorePassword;
    }

    public String getTrustStorePassword() {
        return trustStorePassword;
    }

    public void setTrustStorePassword(String trustStorePassword) {
        this.trustStorePassword = trustStorePassword;
    }

    /**
     * Returns the stored array itself, and the setter keeps the caller's array, so later changes
     * made by either side show through here.
     */
    public byte[] getKeyStoreFile() {
        return keyStoreFile;
    }

    public void setKeyStoreFile(byte[] keyStoreFile) {
        this.keyStoreFile = keyStoreFile;
    }

    public byte[] getTrustStoreFile() {
        return trustStoreFile;
    }

    public void setTrustStoreFile(byte[] trustStoreFile) {
        this.trustStoreFile = trustStoreFile;
    }

    /**
     * Byte arrays print as their type and identity hash, not their contents. A password prints as
     * null when unset and as six asterisks otherwise, so the output shows only whether a password
     * is set.
     */
    @Override
    public String toString() {
        // passwords are masked so they never end up in logs
        return "SSLContentDTO{" +
                "keyStoreFile='" + keyStoreFile + '\'' +
                ", keyStorePassword='" + (keyStorePassword == null ? null : "******") + '\'' +
                ", trustStoreFile='" + trustStoreFile + '\'' +
                ", trustStorePassword='" + (trustStorePassword == null ? null : "******") + '\'' +
                '}';
    }
}
