/*
 * Pages through distribution users or teams under a parent id. The user type decides which one of
 * three mappers is queried. PageHelper.startPage makes the next mapper query on this thread return
 * one page. The resulting Page is then copied into a PageVO holding the total, the page count and
 * the rows.
 */
package com.calvatro.finance.merchant.dd.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.fin.merchant.dd.DdDistributionAdminUserMapper;
import com.calvatro.finance.business.mapper.fin.merchant.dd.DdDistributionTeamMapper;
import com.calvatro.finance.business.mapper.fin.merchant.dd.DdDistributionUserMapper;
import com.calvatro.finance.merchant.dd.DdDistributionAdminUserService;
import com.calvatro.finance.model.enums.fin.merchant.distribution.DdDistributionUserTeamTypeEnum;
import com.calvatro.finance.model.vo.fin.merchant.dd.DdDistributionUserOrTeamInfoVO;

import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DdDistributionAdminUserServiceImpl implements DdDistributionAdminUserService {
    @Resource
    private DdDistributionAdminUserMapper mapper;
    @Resource
    private DdDistributionTeamMapper teamMapper;
    @Resource
    private DdDistributionUserMapper userMapper;

    @Override
    public PageVO<DdDistributionUserOrTeamInfoVO> queryUserOrTeamInfos(Integer userType, Long parentId, Integer page, Integer limit) {
        PageVO<DdDistributionUserOrTeamInfoVO> result = null;
        // A null type returns an empty PageVO before any paging is set up.
        if(Objects.isNull(userType)){
            return new PageVO();
        }else{
            // If the code maps to no type and the lookup returns null, requireNonNull throws
            // before startPage runs.
            DdDistributionUserTeamTypeEnum typeEnum = Objects.requireNonNull(DdDistributionUserTeamTypeEnum.getTypeByCode(userType));
            // This must come before the mapper call, because startPage applies to the next query
            // run on this thread.
            PageHelper.startPage(page,limit);
            Page<DdDistributionUserOrTeamInfoVO> data = null;
            switch (typeEnum){
                case USER_TYPE_1:
                    // USER_TYPE_1 runs no query and gets an empty PageVO.
                    result = new PageVO<>();
                    break;
                case USER_TYPE_2:
                case USER_TYPE_3:
                    Long  parentUserId = parentId;
                    // Types 2 and 3 share one query, with userType passed through. The cast holds
                    // because PageHelper returns a Page for a query it paged.
                    data = (Page<DdDistributionUserOrTeamInfoVO>) mapper.queryChildrenAreaOrgUsers(userType, parentUserId);
                    break;
                case USER_TYPE_4:
                    data = (Page<DdDistributionUserOrTeamInfoVO>) teamMapper.queryTeamsByOrgUserId(parentId);
                    break;
                case USER_TYPE_5:
                    data = (Page<DdDistributionUserOrTeamInfoVO>) userMapper.queryUsersByTeamId(parentId);
                    break;
                default:
                    break;
            }
            if (Objects.nonNull(data)) {
                result = new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
            } else {
                // When no query ran (USER_TYPE_1 or the default case), the pending paging is
                // cleared so it is not applied to a later, unrelated query on this thread; in the
                // default case result stays null.
                PageHelper.clearPage();
            }
        }
        return result;
    }
}
