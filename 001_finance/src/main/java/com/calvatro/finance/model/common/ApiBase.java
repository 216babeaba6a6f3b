package com.calvatro.finance.model.common;

import java.io.Serializable;

public class ApiBase implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ApiBase{}";
    }
}
