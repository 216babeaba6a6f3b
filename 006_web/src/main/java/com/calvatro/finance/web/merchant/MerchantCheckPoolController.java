/*
 * Serves merchant order reconciliation pools: a paged list, an Excel export, and a detail lookup
 * that expands one pool into the actual-pay bills and receivable bills it references. A pool
 * stores those references as comma-separated id strings. The detail endpoint turns each string
 * into numeric ids for an "in" query on MerchantActualPayBillService or
 * MerchantReceivableBillService. The list and export pass client filters on to
 * MerchantCheckPoolService and DataExporter; the list first fixes the sort and defaults the status
 * filter.
 */
package com.calvatro.finance.web.merchant;

import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.merchant.CheckPoolDetailDTO;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.vo.merchant.MerchantActualPayBillVO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckPoolVO;
import com.calvatro.finance.model.vo.merchant.MerchantReceivableBillVO;
import com.calvatro.finance.service.merchant.MerchantActualPayBillService;
import com.calvatro.finance.service.merchant.MerchantCheckPoolExportHandler;
import com.calvatro.finance.service.merchant.MerchantCheckPoolService;
import com.calvatro.finance.service.merchant.MerchantReceivableBillService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.helper.StringUtil;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("merchantCheckPool")
@RestController
public class MerchantCheckPoolController extends BaseController {

    @Resource
    private MerchantCheckPoolService    merchantCheckPoolService;
    @Resource
    private MerchantActualPayBillService merchantActualPayBillService;
    @Resource
    private MerchantReceivableBillService merchantReceivableBillService;
    @Resource
    private DataExporter dataExporter;
    @Resource
    private MerchantCheckPoolExportHandler merchantCheckPoolHandler;


    @PostMapping("/listPage")
    public PageResult<MerchantCheckPoolVO> listPage(@RequestBody PageQueryArgs args) {
        // Any sorts sent by the client are replaced with a single createTime sort whose flag is
        // false, so the ordering is always set here.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        // When checkStatus is absent or empty (hutool's ObjectUtil.isEmpty covers null, "" and
        // empty collections), the filter defaults to the four MerchantCheckStatusEnum keys listed.
        // A status list the client sends is kept as given.
        if (ObjectUtil.isEmpty(args.getFilters().get("checkStatus"))) {
            args.getFilters().put("checkStatus", Lists.newArrayList(MerchantCheckStatusEnum.TO_CHECK.getKey(), MerchantCheckStatusEnum.CHECK_CONSISTENT.getKey(), MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey()));
        }
        PageVO<MerchantCheckPoolVO> vo = merchantCheckPoolService.listPage(args);

        return PageResult.ok(vo);
    }

    @ApiOperation("订单对账-导出")
    @PostMapping("/export")
    @ResponseBody
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The export uses a fixed .xlsx file name and receives the client's filters unchanged; it
        // gets neither the default status nor the sort that listPage applies.
        DataExportParam param = new DataExportParam("订单对账导出.xlsx");
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporter.exportData(merchantCheckPoolHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @PostMapping("queryZyyOrderBillDetails")
    @ResponseBody
    public ObjectResult<Map<String, Object> > queryZyyOrderBillDetails(@RequestBody CheckPoolDetailDTO requestVO) {
        QueryParam param = new QueryParam();
        param.eq("poolCode", requestVO.getPoolCode());
        Map<String, Object> response = new HashMap<>();
        // The pool found by poolCode is read directly; if no pool exists, the response is empty.
        MerchantCheckPoolVO merchantCheckPoolVOS = merchantCheckPoolService.get(param);
        if (merchantCheckPoolVOS == null) {
            return ObjectResult.ok(response);
        }
        String actualPayBillIds = merchantCheckPoolVOS.getActualPayBillIds();
        if (!ObjectUtil.isEmpty(actualPayBillIds)) {
            QueryParam actualPayBillParam = new QueryParam();
            // The string is split on commas and tokens that are not all digits are dropped before
            // parsing; for example "12,,x3,7" gives [12, 7]. A digit run too long for a long makes
            // Long.parseLong throw NumberFormatException.
            actualPayBillParam.in("id", Stream.of(actualPayBillIds.split(",")).filter(StringUtil::isNumeric).map(Long::parseLong).collect(Collectors.toList()));
            List<MerchantActualPayBillVO> merchantActualPayBillVOS = merchantActualPayBillService.list(actualPayBillParam);
            response.put("merchantActualPayBillVOS",merchantActualPayBillVOS);
        }


        String receivableBillIds = merchantCheckPoolVOS.getReceivableBillIds();
        if (!ObjectUtil.isEmpty(receivableBillIds)) {
            QueryParam receivableBillParam = new QueryParam();
            // Same parsing as for the actual-pay ids, applied to the receivable id string.
            receivableBillParam.in("id", Stream.of(receivableBillIds.split(",")).filter(StringUtil::isNumeric).map(Long::parseLong).collect(Collectors.toList()));
            List<MerchantReceivableBillVO> merchantReceivableBillVOS = merchantReceivableBillService.list(receivableBillParam);
            response.put("merchantReceivableBillVOS",merchantReceivableBillVOS);
        }
        return ObjectResult.ok(response);
    }
}
