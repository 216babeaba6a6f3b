package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

public class CheckRecordVO extends BaseVO {
}
