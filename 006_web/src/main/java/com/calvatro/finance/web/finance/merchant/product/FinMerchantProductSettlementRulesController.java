/*
 * Manages merchant product settlement rules under merchant/product/settlement/rules. listPage and
 * add delegate to FinMerchantProductSettlementRulesService, and add first runs bean validation on
 * the body. The batch update turns each incoming DTO into a FinMerchantProductSettlementRulesPO
 * carrying nine fields and sends the whole list to batchUpdateSkipNullFields in one call.
 */
package com.calvatro.finance.web.finance.merchant.product;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementRulesService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementRulesDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementRulesPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementRulesVO;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.base.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("商家商品结算规则Controller")
@RequestMapping("merchant/product/settlement/rules")
@RestController
public class FinMerchantProductSettlementRulesController extends BaseController {
    @Resource
    private FinMerchantProductSettlementRulesService service;

    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/listPage")
    public PageResult<FinMerchantProductSettlementRulesVO> listPage(@RequestBody PageRequestVO<FinMerchantProductSettlementRulesDTO> pageRequestDTO){
        PageVO<FinMerchantProductSettlementRulesVO> vo = this.service.listPage(pageRequestDTO);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "添加/编辑配置")
    @PostMapping("/add")
    public Result add(@RequestBody @Valid FinMerchantProductSettlementRulesDTO finMerchantProductSettlementRulesDTO) throws Exception {
        return this.service.addRules(finMerchantProductSettlementRulesDTO);
    }

    @ApiOperation(value = "批量修改配置")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid FinMerchantProductSettlementRulesDTO[] finMerchantProductSettlementRulesDTOs) throws Exception {
        // Arrays.asList wraps the array without copying it, giving a fixed-size list.
        List<FinMerchantProductSettlementRulesDTO> list = Arrays.asList(finMerchantProductSettlementRulesDTOs);
        // An empty array, "[]", skips the service call entirely but still reaches Result.OK.
        if(CollectionUtils.isNotEmpty(list)){
            List<FinMerchantProductSettlementRulesPO> dbList = list.stream().map(i -> {
                // Only id, productCode, merchantCode, settlementYear, targetNum, costPrice,
                // settlementPrice, beforeRatio and afterRatio are carried over, and any other DTO
                // field is dropped.
                return new FinMerchantProductSettlementRulesPO(i.getId(), i.getProductCode(), i.getMerchantCode(), i.getSettlementYear(), i.getTargetNum(), i.getCostPrice(), i.getSettlementPrice(), i.getBeforeRatio(), i.getAfterRatio());
            }).collect(Collectors.toList());
            this.service.batchUpdateSkipNullFields(dbList);
        }
        // Result.OK is returned whatever the batch update did, as long as it threw nothing.
        return Result.OK;
    }

}
