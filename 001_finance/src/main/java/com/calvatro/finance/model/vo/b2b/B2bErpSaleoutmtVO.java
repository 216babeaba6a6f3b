package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

public class B2bErpSaleoutmtVO extends BaseVO {
}
