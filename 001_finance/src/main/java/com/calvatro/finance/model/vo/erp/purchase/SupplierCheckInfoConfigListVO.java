package com.calvatro.finance.model.vo.erp.purchase;

import com.calvatro.project.support.base.model.BaseVO;

public class SupplierCheckInfoConfigListVO extends BaseVO {
}
