/*
 * Serves CRUD endpoints for merchant rule records under stmMerchantRules, and every read and write
 * goes to the injected StmMerchantRulesService. listPage fetches one merchant's active rows,
 * meaning placeOnFileFlag 0 and is_deleted 0, and fills the derived paymentRatio on each row
 * before returning them. update requires an active rule to be unique per merchant, settlement type
 * and channel, and it picks update or add by whether the DTO carries an id. add and delete pass
 * their input straight to the service.
 */
package com.calvatro.finance.web.merchant;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.merchant.StmMerchantRulesService;
import com.calvatro.finance.model.dto.StmMerchantRulesDTO;
import com.calvatro.finance.model.vo.StmMerchantRulesVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "stm_merchant_rules")
@RequestMapping("stmMerchantRules")
@RestController
public class StmMerchantRulesAction extends BaseController {

    @Resource
    private StmMerchantRulesService stmMerchantRulesService;

    // 分页查询
    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<StmMerchantRulesVO> listPage(@RequestBody StmMerchantRulesVO requestBody) {
        // The merchant id is the only value the query takes from the request body, so other fields
        // set on it do not filter the result.
        if(null==requestBody.getMerchantId())  throw OdyExceptionFactory.businessException("商家id不能为空");
        List<StmMerchantRulesVO> listVo=stmMerchantRulesService.list(new Q()
                .eq("merchantId",requestBody.getMerchantId())
                .eq("placeOnFileFlag", 0).eq("is_deleted",0));

        // vo虚字段手续费比例处理
        for(StmMerchantRulesVO v:listVo){
            // A row with no stored ratio stops the whole listing with a business exception instead
            // of skipping that row, because the subtraction below needs a value.
            if(null==v.getMerchantPaymentFreeRatio()){
                throw OdyExceptionFactory.businessException("20211202");
            }
            // 手续费比例，为“支付费比例”的反义词
            v.setPaymentRatio(100-v.getMerchantPaymentFreeRatio().intValue());
        }
        // The whole filtered list, with ratios filled in, is returned in one PageResult.
        return PageResult.ok(listVo);
    }

    @ApiOperation("查询")
    @GetMapping("/getById")
    public ObjectResult<StmMerchantRulesVO> getById(@RequestParam("id") Long id) {
        // Wraps whatever the service returns for this id; this method makes no checks.
        return ObjectResult.ok(stmMerchantRulesService.getById(id));

    }

    @ApiOperation("添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid StmMerchantRulesDTO u) throws Exception {
        notNull(u);
        // The service returns the new record's id, which becomes the response payload. Unlike
        // update, no uniqueness lookup runs before the insert.
        return ObjectResult.ok(stmMerchantRulesService.addWithTx(u));
    }

    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid StmMerchantRulesDTO u) throws Exception {
        notNull(u);
        // 非空判断
        if(null==u.getSettlementType())  throw OdyExceptionFactory.businessException("报表类型不能为空");
        if(null==u.getChannelCode())  throw OdyExceptionFactory.businessException("渠道不能为空");
        if(null==u.getMerchantId())  throw OdyExceptionFactory.businessException("商家id不能为空");

        // 新增的时候需要进行校验，商家id+报表类型+结算渠道唯一，如果存在记录直接报错
        List<StmMerchantRulesVO> voList = stmMerchantRulesService.list(new Q()
                .eq("merchantId",u.getMerchantId())
                .eq("settlementType",u.getSettlementType())
                .eq("placeOnFileFlag", 0).eq("is_deleted",0));

        if(CollectionUtils.isNotEmpty(voList)){
            HashMap<String,StmMerchantRulesVO> merchantRulesVOHashMap = new HashMap<>();
            for (StmMerchantRulesVO stmMerchantRulesVO : voList) {
                // Rows are keyed by settlement type joined with channel code. All rows already
                // share the merchant and settlement type, so the key in effect tells channels
                // apart, and a later row with the same key replaces an earlier one.
                merchantRulesVOHashMap.put(stmMerchantRulesVO.getSettlementType()+stmMerchantRulesVO.getChannelCode(), stmMerchantRulesVO);
            }

            // A null result means no active row exists for this merchant, type and channel.
            StmMerchantRulesVO stmMerchantRulesVO = merchantRulesVOHashMap.get(u.getSettlementType()+u.getChannelCode()) ;

            if(u.getId()!=null){
                // Editing record 5 while the match is record 7 counts as a duplicate and fails. If
                // the match is record 5 itself, the edit goes ahead.
                if(stmMerchantRulesVO!=null && !u.getId().equals(stmMerchantRulesVO.getId())){
                    throw OdyExceptionFactory.businessException("869512");
                }
                stmMerchantRulesService.updateWithTx(u);
            }else{
                // Without an id the request is a new rule, so any existing match counts as a
                // duplicate.
                if(stmMerchantRulesVO!=null){
                    throw OdyExceptionFactory.businessException("869512");
                }
                stmMerchantRulesService.addWithTx(u);
            }
        }else{
            // When no active row matches merchant and type, the DTO is updated if it carries an
            // id and added otherwise.
            if(u.getId()!=null){
                stmMerchantRulesService.updateWithTx(u);
            }else{
                stmMerchantRulesService.addWithTx(u);
            }
        }
        return Result.OK;
    }

    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        notNull(ids);
        stmMerchantRulesService.deletesWithTx(ids);
        return Result.OK;
    }
}
