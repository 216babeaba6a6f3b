// Stand-in for the vendor's VisibleException: an unchecked error whose message is shown to the user.
package com.calvatro.project.exception;

public class VisibleException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public VisibleException(String message) {
        super(message);
    }
}
