/*
 * Declares no fields of its own, so it holds only what BaseVO carries.
 */
package com.calvatro.finance.model.vo.stm.brand;

import com.calvatro.project.support.base.model.BaseVO;

public class SubOrderGoodsVO extends BaseVO {
}
