/*
 * Exposes one paged POST query under merchant/dd that returns user or team info records. It takes
 * userType and parentUserId from the filter map and page and limit from the query args. All four
 * go to DdDistributionAdminUserService.queryUserOrTeamInfos, and the page that comes back is
 * wrapped in a PageResult.
 */
package com.calvatro.finance.web.finance.merchant.dd;

import com.calvatro.finance.merchant.dd.DdDistributionAdminUserService;
import com.calvatro.finance.model.vo.fin.merchant.dd.DdDistributionUserOrTeamInfoVO;
import com.calvatro.finance.web.BaseController;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("地推用户/组织Controller")
@RequestMapping("merchant/dd")
@RestController
public class DdDistributionUserController extends BaseController {

    @Resource
    private DdDistributionAdminUserService service;

    @ApiOperation(value = "分页查询", notes = "{}")
    @PostMapping("/listPage")
    public PageResult<DdDistributionUserOrTeamInfoVO> listPage(@RequestBody PageQueryArgs pageQueryArgs) {
        Map<String, Object> filters = pageQueryArgs.getFilters();
        // A missing userType yields null here, and that null is passed on to the service.
        Integer userType = (Integer) filters.get("userType");
        // The userType cast requires an Integer filter value. parentUserId accepts any
        // numeric value, read as Long, and is null when the filter is missing.
        Long parentUserId = filters.get("parentUserId") == null ? null : ((Number) filters.get("parentUserId")).longValue();
        // page and limit are forwarded unchecked and are null when absent from the request.
        Integer page = pageQueryArgs.getPage();
        Integer limit = pageQueryArgs.getLimit();

        return PageResult.ok(service.queryUserOrTeamInfos(userType, parentUserId, page, limit));
    }

}
