/*
 * Serializable type with no data; it declares only its serialVersionUID.
 */
package com.calvatro.finance.model.dto.stm.so;

import java.io.Serializable;

public class StmSoItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
