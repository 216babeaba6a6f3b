/*
 * Exposes a paged query of operation logs over HTTP POST at /public/log/listOperaActionPage. The
 * JSON body binds to a LogQueryVO and is handed unchanged to ActionLogService, whose PageResult
 * becomes the response body.
 */
package com.calvatro.finance.web.common;

import com.calvatro.finance.business.manage.ActionLogService;
import com.calvatro.finance.model.vo.golog.LogQueryVO;
import com.calvatro.finance.model.vo.golog.LogVO;
import com.calvatro.project.model.vo.PageResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "日志")
@RestController
@RequestMapping("/public/log")
public class LogMgtController {

    @Resource
    private ActionLogService service;


    /**
     * 分页查询操作日志列表
     *
     * @param args
     * @return
     */
    @ApiOperation(value = "分页查询操作日志列表", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listOperaActionPage")
    public PageResult<LogVO> listOperaActionPage(@RequestBody LogQueryVO args) {
        // No validation or error mapping happens here, so any exception from the service
        // propagates out of the handler.
        PageResult<LogVO> ret = service.listOperaActionPage(args);
        return ret;
    }

}
