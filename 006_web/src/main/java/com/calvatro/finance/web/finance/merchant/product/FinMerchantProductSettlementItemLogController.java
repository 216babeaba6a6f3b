/*
 * Lists change records for settlement detail lines through a single paged POST endpoint,
 * adjustment, under merchant/product/settlement/item/log. The page request goes straight to
 * FinMerchantProductSettlementItemLogService.updateListPage, and the result is wrapped in a
 * PageResult. Unlike the sibling controllers, this one does not extend any BaseController.
 */
package com.calvatro.finance.web.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementItemLogService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemLogDTO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemLogVO;
import com.calvatro.project.model.vo.PageResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("商家商品结算明细日志Controller")
@RequestMapping("merchant/product/settlement/item/log")
@RestController
public class FinMerchantProductSettlementItemLogController {

    @Resource
    private FinMerchantProductSettlementItemLogService service;

    @ApiOperation(value = "修改记录", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/adjustment")
    public PageResult<FinMerchantProductSettlementItemLogVO> adjustment(@RequestBody PageRequestVO<FinMerchantProductSettlementItemLogDTO> pageRequestDTO){
        // Filters and paging arrive in pageRequestDTO and are not inspected here.
        PageVO<FinMerchantProductSettlementItemLogVO> vo = this.service.updateListPage(pageRequestDTO);
        return PageResult.ok(vo);
    }
}
