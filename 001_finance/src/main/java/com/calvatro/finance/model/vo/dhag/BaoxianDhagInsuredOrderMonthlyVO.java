package com.calvatro.finance.model.vo.dhag;

import com.calvatro.project.support.base.model.BaseVO;

public class BaoxianDhagInsuredOrderMonthlyVO extends BaseVO {
}
