/*
 * Serves one POST endpoint that returns a page of channel check-pool records from the service's
 * no-order query. The handler turns off the session's merchant-id and store-id filtering, passes
 * the paging request unchanged to the service, and wraps the returned page in a success result.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.session.SessionHelper;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("channel/actualPayBill")
public class ChannelActualPayBillController {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @PostMapping("listPoolByParams")
    @ApiOperation("查询无订单号回款单边")
    public PageResult<ChannelCheckPoolVO> listPoolByParams(@RequestBody PagerRequestVO<ChannelCheckPoolListParamsDTO> query) {
        // Both filters are disabled before the service call so that they are already off when the
        // query runs.
        SessionHelper.disableFilterMerchantIds();
        SessionHelper.disableFilterStoreIds();
        PageVO<ChannelCheckPoolVO> vo =  channelCheckPoolService.notOrderQueryList(query);
        // The page from the service is returned as is inside an ok result.
        return PageResult.ok(vo);
    }
}
