/*
 * Serializable class with only its serialVersionUID; instances hold no state to read or set.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import java.io.Serializable;

public class ReconciliateCommissionDetialOutputDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
