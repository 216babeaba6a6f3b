/*
 * Wraps a single String payload as a serializable bean; the class neither parses nor validates it.
 */
package com.calvatro.finance.model.dto.cap.refund;

import java.io.Serializable;

public class OpenApiInDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
