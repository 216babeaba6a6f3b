package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;

public class PlatformBookkeepingOrderMergeVO extends BaseVO {
}
