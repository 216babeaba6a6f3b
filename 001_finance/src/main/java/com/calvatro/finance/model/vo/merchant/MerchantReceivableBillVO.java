package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;

public class MerchantReceivableBillVO extends BaseVO {
}
