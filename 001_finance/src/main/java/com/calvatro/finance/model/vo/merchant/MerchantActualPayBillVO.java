package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;

public class MerchantActualPayBillVO extends BaseVO {
}
