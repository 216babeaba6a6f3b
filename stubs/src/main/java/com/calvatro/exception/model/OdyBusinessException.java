// Stand-in for the vendor's OdyBusinessException: an unchecked business error with a code (or text) and arguments.
package com.calvatro.exception.model;

import com.calvatro.exception.BusinessException;

import java.text.MessageFormat;
import java.util.Arrays;

public class OdyBusinessException extends BusinessException {

    private static final long serialVersionUID = 1L;

    public OdyBusinessException(String code) {
        this(code, new Object[0]);
    }

    public OdyBusinessException(String code, Object[] args) {
        this(null, code, args);
    }

    public OdyBusinessException(Throwable cause, String code, Object[] args) {
        super(format(code, args), cause);
    }

    /**
     * There is no message bundle: the message is the code (or text) itself, with {n} placeholders
     * filled from the arguments, or the arguments appended when it has none.
     */
    static String format(String code, Object[] args) {
        if (args == null || args.length == 0 || code == null) {
            return code;
        }
        if (code.contains("{0")) {
            return MessageFormat.format(code, args);
        }
        return code + " " + Arrays.toString(args);
    }
}
