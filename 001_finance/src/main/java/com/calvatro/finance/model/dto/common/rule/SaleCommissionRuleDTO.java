/*
 * Carries no data: a serializable class whose sole member is serialVersionUID.
 */
package com.calvatro.finance.model.dto.common.rule;

import java.io.Serializable;

public class SaleCommissionRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
