/*
 * REST endpoints for stock amount adjustment orders: paging, lookup by order code, submit and
 * delete gated on the order's status, audit, a check on whether a merchant may add an order, and
 * building a new order code with merchant details. Every endpoint reads its inputs from the
 * request's filters map and hands queries, rule checks and transactional writes to the injected
 * order service. Results are mapped into DTOs, each with a dictionary label for its approval
 * status. newAdjustCode only builds an unsaved order; the header row is written later by the
 * product controller's batchAdd when it first sees that code.
 */
package com.calvatro.finance.web.adjust;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.adjust.StockAmountAdjustOrderService;
import com.calvatro.finance.model.dto.adjust.FinStockAmountAdjustOrderDTO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustOrderVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "库存金额调整单")
@RestController
@RequestMapping("stockAmountAdjustOrder")
public class StockAmountAdjustOrderController extends BaseController {

    /**
     * Order service that runs every query, status check, transactional write and log entry for
     * these endpoints.
     */
    @Resource
    private StockAmountAdjustOrderService service;

    /**
     * Merchant lookup, used only by newAdjustCode to copy the merchant code and name onto the new
     * order.
     */
    @Resource
    private MerchantServiceFacade merchantServiceFacade;

    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/listPage")
    public PageResult<FinStockAmountAdjustOrderDTO> listPage(@RequestBody PageQueryArgs args) {
        // Each filter key is applied only when present and non-null, so an empty filters map pages
        // through all orders; the code filter is a like match and the other keys are exact
        // matches.
        Map<String, Object> filter = args.getFilters();
        QueryParam q = new Q();
        if (Objects.nonNull(filter.get("stockAmountAdjustCode"))) {
            q.like("stockAmountAdjustCode", filter.get("stockAmountAdjustCode"));
        }
        if (Objects.nonNull(filter.get("approvalStatus"))) {
            q.eq("approvalStatus", filter.get("approvalStatus"));
        }
        if (Objects.nonNull(filter.get("merchantId"))) {
            q.eq("merchantId", filter.get("merchantId"));
        }
        // The two create-time bounds are inclusive and independent, so either one alone gives an
        // open-ended range.
        if (Objects.nonNull(filter.get("createTimeStart"))) {
            q.gte("createTime", filter.get("createTimeStart"));
        }
        if (Objects.nonNull(filter.get("createTimeEnd"))) {
            q.lte("createTime", filter.get("createTimeEnd"));
        }
        PageVO<FinStockAmountAdjustOrderVO> pageVO = service.listPage(q, args.getPage(), args.getLimit());
        // Page rows are copied into DTOs, and each gets its approval status label from the
        // ADJUST_APPROVAL_STATUS dictionary; the total comes from the service's page, not from the
        // size of this list.
        List<FinStockAmountAdjustOrderDTO> resultList = FinBeanUtils.transferObjectList(pageVO.getList(), FinStockAmountAdjustOrderDTO.class);
        resultList.forEach(val -> {
            val.setApprovalStatusStr(DictUtils.getName("ADJUST_APPROVAL_STATUS", val.getApprovalStatus()));
        });
        return PageResult.ok(resultList).withTotal(pageVO.getTotal());
    }

    @ApiOperation(value = "根据单据号查询", notes = "{\"filters\":{\"stockAmountAdjustCode\":value1}}")
    @PostMapping("/getByCode")
    public Result getByCode(@RequestBody PageQueryArgs args) {
        String stockAmountAdjustCode = (String) args.getFilters().get("stockAmountAdjustCode");
        // The code is required, but the whole args object is passed on, so any other filters also
        // reach the service query; when several rows match, only the first is returned.
        notNull(stockAmountAdjustCode);
        List<FinStockAmountAdjustOrderVO> list = service.list(args);
        List<FinStockAmountAdjustOrderDTO> resultList = FinBeanUtils.transferObjectList(list, FinStockAmountAdjustOrderDTO.class);
        resultList.forEach(val -> {
            val.setApprovalStatusStr(DictUtils.getName("ADJUST_APPROVAL_STATUS", val.getApprovalStatus()));
        });
        if (CollectionUtils.isNotEmpty(resultList)) {
            return ObjectResult.ok(resultList.get(0));
        } else {
            return Result.error("未找到相关库存金额调整单");
        }
    }

    @ApiOperation(value = "提交操作", notes = "{\"filters\":{\"id\":value1}}")
    @PostMapping("/submitByCode")
    public Result submitByCode(@RequestBody PageQueryArgs args) throws Exception {
        // The order is fetched by code with allowed statuses 0 and 4, the same pair deleteByCode
        // uses; it is then stamped with the session user and the current time and moved to status
        // 1 before the update.
        FinStockAmountAdjustOrderVO vo = service.assertStatusAndGetByCode( (String) args.getFilters().get("stockAmountAdjustCode"), new Integer[]{0, 4});
        UserInfo userCache = SessionHelper.getUser();
        vo.setCommitUserid(userCache.getUserId());
        vo.setCommitUsername(userCache.getUsername());
        vo.setCommitTime(new Date());
        vo.setApprovalStatus(1);
        service.updateWithTx(vo);
        // The submit log entry is written after the update and is keyed by the order id.
        service.addLog(vo.getId(), "提交");
        return Result.OK;
    }

    @ApiOperation(value = "删除操作", notes = "{\"filters\":{\"id\":value1}}")
    @PostMapping("/deleteByCode")
    public Result deleteByCode(@RequestBody PageQueryArgs args) throws Exception {
        String stockAmountAdjustCode = (String) args.getFilters().get("stockAmountAdjustCode");
        // Deletion goes through the same status check as submit, then removes the order by its id.
        FinStockAmountAdjustOrderVO vo = service.assertStatusAndGetByCode(stockAmountAdjustCode, new Integer[]{0, 4});
        service.deleteWithTx(vo.getId());
        return Result.OK;
    }

    @ApiOperation(value = "审核操作", notes = "{\"filters\":{\"id\":value1,, \"pass\":boolean}}")
    @PostMapping("/aduitByCode")
    public Result aduitByCode(@RequestBody PageQueryArgs args) throws Exception {
        String stockAmountAdjustCode = (String) args.getFilters().get("stockAmountAdjustCode");
        notNull(stockAmountAdjustCode);
        // pass must arrive as a JSON boolean; a string such as "true" fails this cast with a
        // ClassCastException before the null check runs.
        Boolean pass = (Boolean) args.getFilters().get("pass");
        notNull(pass);
        // Any status change for the audit happens inside the service; this method only checks that
        // both inputs are present.
        service.aduitWithTx(stockAmountAdjustCode, pass);
        return Result.OK;
    }

    @ApiOperation(value = "判断是否允许新增")
    @PostMapping("/allowAdd")
    public Result allowAdd(@RequestBody QueryArgs args) {
        // Wrapping the filters in a JSONObject lets getLong accept the merchant id as a number or
        // a numeric string, e.g. 42 or "42".
        Long merchantId = new JSONObject(args.getFilters()).getLong("merchantId");
        notNull(merchantId);
        return ObjectResult.ok(service.allowAdd(merchantId));
    }

    @ApiOperation(value = "生成一个新的调整单号")
    @PostMapping("/newAdjustCode")
    public Result newAdjustCode(@RequestBody QueryArgs args) {
        Long merchantId = new JSONObject(args.getFilters()).getLong("merchantId");
        notNull(merchantId);
        // The returned order is never saved here; it only carries the merchant fields and a new
        // code for the client to send back with its products.
        FinStockAmountAdjustOrderVO vo = new FinStockAmountAdjustOrderVO();
        vo.setMerchantId(merchantId);
        try {
            MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(merchantId);
            vo.setMerchantCode(merchantDTO.getMerchantCode());
            vo.setMerchantName(merchantDTO.getMerchantName());
            // The code is the prefix TZ followed by the sequence client's UUID, and it is set only
            // after the merchant lookup succeeds.
            vo.setStockAmountAdjustCode("TZ" + SEQUtil.getUUID());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return Result.error("生成新单号失败");
        }
        return ObjectResult.ok(vo);
    }
}
