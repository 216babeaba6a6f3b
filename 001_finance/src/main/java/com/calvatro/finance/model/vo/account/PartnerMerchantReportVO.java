/*
 * Declares no fields of its own, carrying only what BaseVO provides.
 */
package com.calvatro.finance.model.vo.account;

import com.calvatro.project.support.base.model.BaseVO;

public class PartnerMerchantReportVO extends BaseVO {
}
