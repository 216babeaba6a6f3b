/*
 * Holds no data; serializable, with serialVersionUID fixed at one.
 */
package com.calvatro.finance.model.dto.common.rule.settle;

import java.io.Serializable;

public class PromotionReducePointDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
