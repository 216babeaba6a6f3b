/*
 * Adds no fields or methods; only BaseVO's own members are available.
 */
package com.calvatro.finance.model.vo.common.rule;

import com.calvatro.project.support.base.model.BaseVO;

public class SaleRebateRuleVO extends BaseVO {
}
