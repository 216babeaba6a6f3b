/*
 * Declares a single query returning DdDistributionUserOrTeamInfoVO rows for an orgUserId, the same
 * row type as the two user mappers.
 */
package com.calvatro.finance.business.mapper.fin.merchant.dd;

import com.calvatro.finance.model.vo.fin.merchant.dd.DdDistributionUserOrTeamInfoVO;

import java.util.List;

public interface DdDistributionTeamMapper {

    List<DdDistributionUserOrTeamInfoVO> queryTeamsByOrgUserId(Long orgUserId);
}
