package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

public class FinOuserOrgInfoVO extends BaseVO {
}
