package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.support.base.model.BaseVO;

public class NovoSettlementBillVO extends BaseVO {
}
