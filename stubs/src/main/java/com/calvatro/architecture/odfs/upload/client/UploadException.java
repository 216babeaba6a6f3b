// Stand-in for the vendor's UploadException: a failed file upload or delete.
package com.calvatro.architecture.odfs.upload.client;

public class UploadException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
