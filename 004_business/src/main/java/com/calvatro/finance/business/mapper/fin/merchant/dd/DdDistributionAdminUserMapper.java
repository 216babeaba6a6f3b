/*
 * Declares a single query returning DdDistributionUserOrTeamInfoVO rows selected by
 * distributionAreaType and pid.
 */
package com.calvatro.finance.business.mapper.fin.merchant.dd;

import com.calvatro.finance.model.vo.fin.merchant.dd.DdDistributionUserOrTeamInfoVO;

import java.util.List;

public interface DdDistributionAdminUserMapper {

    List<DdDistributionUserOrTeamInfoVO> queryChildrenAreaOrgUsers(Integer distributionAreaType, Long pid);
}
