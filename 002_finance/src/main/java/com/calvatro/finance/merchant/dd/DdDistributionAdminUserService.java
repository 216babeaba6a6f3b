package com.calvatro.finance.merchant.dd;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.vo.fin.merchant.dd.DdDistributionUserOrTeamInfoVO;

/**
 * Paging query over users or teams below a given parent.
 */
public interface DdDistributionAdminUserService {


    /**
     * 根据用户类型和上级id分页查询用户或团队信息
     * @param userType
     * @param parentId
     * @param page
     * @param limit
     * @return
     */
    PageVO<DdDistributionUserOrTeamInfoVO> queryUserOrTeamInfos(Integer userType, Long parentId, Integer page, Integer limit);


}
