package com.calvatro.finance.model.vo.fin.merchant.dd;

import com.calvatro.project.support.base.model.BaseVO;

public class DdDistributionUserOrTeamInfoVO extends BaseVO {
}
