package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.project.support.base.model.BaseVO;

public class ComReceiptSubjectVO extends BaseVO {
}
