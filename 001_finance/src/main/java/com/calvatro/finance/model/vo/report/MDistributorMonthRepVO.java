package com.calvatro.finance.model.vo.report;

import com.calvatro.project.support.base.model.BaseVO;

public class MDistributorMonthRepVO extends BaseVO {
}
