package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

public class ChannelFreightBillVO extends BaseVO {
}
