/*
 * Serves one paged query under channel/agreement that lists channel check records found
 * consistent: it passes the whole paged request to ChannelCheckAgreementService and wraps the
 * PageVO it gets back in a PageResult.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementVO;
import com.calvatro.finance.service.channel.ChannelCheckAgreementService;
import com.calvatro.project.model.vo.PageResult;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 渠道核对一致查询
 *
 */
@RestController
@RequestMapping("channel/agreement")
public class ChannelCheckAgreementController {

    @Resource
    private ChannelCheckAgreementService channelCheckAgreementService;

    @ApiOperation("查询核对一致")
    @PostMapping("listPoolByParams")
    @DataAuth
    public PageResult<ChannelCheckAgreementVO> listPoolByParams(@RequestBody PagerRequestVO<ChannelCheckPoolListParamsDTO> query) {
        // The wrapper goes to the service whole, paging included, instead of having its paging
        // copied into the inner DTO as in the flow controllers, and no criterion is required
        // before the query runs.
        PageVO<ChannelCheckAgreementVO> vo = channelCheckAgreementService.queryList(query);
        return PageResult.ok(vo);
    }
}
