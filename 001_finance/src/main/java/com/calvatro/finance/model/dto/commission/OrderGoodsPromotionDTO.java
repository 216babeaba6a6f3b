/*
 * Declares a serializable class with no fields, so its instances carry no data of their own.
 */
package com.calvatro.finance.model.dto.commission;

import java.io.Serializable;

public class OrderGoodsPromotionDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
