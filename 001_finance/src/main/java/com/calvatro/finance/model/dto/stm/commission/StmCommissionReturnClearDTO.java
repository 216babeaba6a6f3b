/*
 * Declares a serializable type with no fields besides its serialVersionUID.
 */
package com.calvatro.finance.model.dto.stm.commission;

import java.io.Serializable;

public class StmCommissionReturnClearDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
