/*
 * Adds no fields or methods; it carries only what BaseVO defines.
 */
package com.calvatro.finance.model.vo.common.rule.settle;

import com.calvatro.project.support.base.model.BaseVO;

public class PromotionReducePointVO extends BaseVO {
}
