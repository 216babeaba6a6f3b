/*
 * Adds no fields or methods; only BaseVO's own members are available.
 */
package com.calvatro.finance.model.vo.commission;

import com.calvatro.project.support.base.model.BaseVO;

public class RewardExtraCommissionGoodsVO extends BaseVO {
}
