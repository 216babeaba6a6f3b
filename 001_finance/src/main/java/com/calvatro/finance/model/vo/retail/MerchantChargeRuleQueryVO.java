package com.calvatro.finance.model.vo.retail;

import java.io.Serializable;

public class MerchantChargeRuleQueryVO implements Serializable {
}
