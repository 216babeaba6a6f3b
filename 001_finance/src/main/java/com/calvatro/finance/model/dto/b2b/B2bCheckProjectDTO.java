package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;

public class B2bCheckProjectDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
