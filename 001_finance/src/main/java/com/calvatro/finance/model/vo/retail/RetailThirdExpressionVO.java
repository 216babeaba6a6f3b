package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

public class RetailThirdExpressionVO extends BaseVO {
}
