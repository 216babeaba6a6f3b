package com.calvatro.finance.model.vo.transfer;

import com.calvatro.project.support.base.model.BaseVO;

public class TransferVO extends BaseVO {
}
