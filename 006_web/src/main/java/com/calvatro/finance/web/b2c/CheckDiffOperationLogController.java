/*
 * Exposes one POST endpoint that returns a page of difference operation log entries. It passes the
 * client's paging arguments to the injected service and wraps the returned page in a PageResult.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffOperationLogVO;
import com.calvatro.finance.service.b2c.CheckDiffOperationLogService;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "checkDiffOperationLog")
public class CheckDiffOperationLogController {


    @Resource
    private CheckDiffOperationLogService checkDiffOperationLogService;

    @ApiOperation(value = "分类统计列表查询")
    @PostMapping(value = "list")
    public PageResult<CheckDiffOperationLogVO> list(@RequestBody PageQueryArgs args) {
        // The arguments go to the service unchecked. A missing body is rejected by Spring because
        // @RequestBody is required by default, and any other range checks are left to the service.
        PageVO<CheckDiffOperationLogVO> list = checkDiffOperationLogService.queryList(args);
        return PageResult.ok(list);
    }

}
