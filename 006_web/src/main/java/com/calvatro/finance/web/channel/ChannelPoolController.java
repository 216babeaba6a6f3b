/*
 * Exposes channel check pool endpoints under channel/pool. A GET runs ChannelBaseTask directly
 * with a fixed parameter string, and a POST handles the paged pool query. The query passes the
 * posted pager request to ChannelCheckPoolService and wraps the returned PageVO in a PageResult.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.finance.process.task.channel.ChannelBaseTask;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.project.model.vo.PageResult;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("channel/pool")
public class ChannelPoolController {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;
    @Resource
    private ChannelBaseTask channelBaseTask;

    /**
     * 手动触发渠道任务，以固定参数拉取ERP账单
     */
    @GetMapping("task")
    public void doTask() throws Exception {

        // The task parameters are one query-style string of key=value pairs joined by &, and the
        // instruction key names the action for the task.
        String param="date=2022-11-20&instruction=pullChannelErpBill";

        // Called inline on the request thread; any exception it throws propagates out, and the
        // endpoint returns no body.
        channelBaseTask.execute(param);
    }

    @DataAuth
    @PostMapping("listPoolByParams")
    public PageResult<ChannelCheckPoolVO> listPoolByParams(@RequestBody PagerRequestVO<ChannelCheckPoolListParamsDTO> query) {
        // The service receives the whole pager request, filters and paging together.
        PageVO<ChannelCheckPoolVO> vo = channelCheckPoolService.queryList(query);
        return PageResult.ok(vo);
    }
}
