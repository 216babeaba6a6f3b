/*
 * Serves the order reconciliation pool over HTTP: a paged list with readable status text,
 * per-order bill detail, Excel export, saving a responsible department, and a diff-locating tree
 * for amount mismatches. Most endpoints fill a missing platform code from the channel code through
 * PlatformCodeEnum before querying, because pool and bill lookups filter on platformCode. Order
 * detail reads comma-separated bill id lists from one of three pool services, then loads those
 * bills from the actual, freight and ERP bill services. Export only builds a DataExportParamCustom
 * and passes it, with CheckPoolExportHandler, to DataExporterCustom, returning the task the
 * exporter reports.
 */
package com.calvatro.finance.web.b2c;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.b2c.CheckDiffOperationLogDTO;
import com.calvatro.finance.model.dto.b2c.CheckOrderDetailDTO;
import com.calvatro.finance.model.dto.b2c.CheckPoolQueryDTO;
import com.calvatro.finance.model.dto.b2c.LocalDiffInfoDTO;
import com.calvatro.finance.model.enums.b2c.OrderDetailTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckActualBillVO;
import com.calvatro.finance.model.vo.b2c.CheckErpBillVO;
import com.calvatro.finance.model.vo.b2c.CheckFreightBillVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAgreementVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAllExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAloneActualExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAloneErpExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolNotMatchExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolProcessedVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolVO;
import com.calvatro.finance.process.task.b2c.LocateDiffTree;
import com.calvatro.finance.process.task.b2c.check.LocationDiffNode;
import com.calvatro.finance.service.b2c.ICheckActualBillService;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
import com.calvatro.finance.service.b2c.ICheckFreightBillService;
import com.calvatro.finance.service.b2c.ICheckPoolAgreementService;
import com.calvatro.finance.service.b2c.ICheckPoolProcessedService;
import com.calvatro.finance.service.b2c.ICheckPoolService;
import com.calvatro.finance.service.b2c.export.CheckPoolExportHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订单对账池 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkPool")
public class CheckPoolController {
    @Resource
    private ICheckPoolService checkPoolService;
    @Resource
    private CheckPoolExportHandler checkPoolExportHandler;
    /**
     * Runs exports together with checkPoolExportHandler; export reads the resulting DataTask from
     * the context this returns.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private ICheckPoolAgreementService checkPoolAgreementService;
    @Resource
    private ICheckPoolProcessedService checkPoolProcessedService;

    @Resource
    private ICheckActualBillService checkActualBillService;
    @Resource
    private ICheckErpBillService checkErpBillService;
    @Resource
    private ICheckFreightBillService checkFreightBillService;
    /**
     * Supplies the two diff trees: classify 1 selects getClassifyOne, and any other value selects
     * getClassifyTwo.
     */
    @Resource
    private LocationDiffNode locationDiffNode;

    @ApiOperation("订单详情查询")
    @PostMapping("/orderDetail")
    @DataAuth
    public ObjectResult<Map<String, Object>> orderDetail(@RequestBody CheckOrderDetailDTO orderDetailDTO) {

        // The channel is mandatory here because it is the fallback source for the platform code
        // below.
        String channelCode = orderDetailDTO.getChannelCode();
        //判断是否有渠道
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        // 如果没有传入平台，根据渠道获取平台
        if (ObjectUtil.isEmpty(orderDetailDTO.getPlatformCode())) {
            // The platform is derived from the channel only when the caller sent none; an explicit
            // platformCode is kept as sent.
            orderDetailDTO.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode());
        }

        String platformCode = orderDetailDTO.getPlatformCode();
        // 根据 platformCode 池子编码获取订单 ，查询数据在不在
        QueryParam queryParam = new Q();
        queryParam.eq("platformCode", platformCode);
        queryParam.eq("poolCode", orderDetailDTO.getPoolCode());
        List<Long> actualBillIds = new ArrayList<>();
        List<Long> freightBillIds = new ArrayList<>();
        List<Long> erpBillIds = new ArrayList<>();
        // 获取对应账单id
        if (OrderDetailTypeEnum.AGREEMENT.getValue().equals(orderDetailDTO.getOrderDetailType())) {
            CheckPoolAgreementVO checkPoolAgreementVO = checkPoolAgreementService.get(queryParam);
            // When no pool row matches, all three id lists stay empty, so the method returns two
            // empty lists instead of failing.
            if (ObjectUtil.isNotEmpty(checkPoolAgreementVO)) {
                addAllIds(checkPoolAgreementVO.getActualPayBills(), actualBillIds);
                addAllIds(checkPoolAgreementVO.getFreightBills(), freightBillIds);
                addAllIds(checkPoolAgreementVO.getErpBills(), erpBillIds);
            }
        } else if (OrderDetailTypeEnum.DIFF.getValue().equals(orderDetailDTO.getOrderDetailType())) {
            CheckPoolVO checkPoolVO = checkPoolService.get(queryParam);
            if (ObjectUtil.isNotEmpty(checkPoolVO)) {
                addAllIds(checkPoolVO.getActualPayBills(), actualBillIds);
                addAllIds(checkPoolVO.getFreightBills(), freightBillIds);
                addAllIds(checkPoolVO.getErpBills(), erpBillIds);
            }
        } else {
            CheckPoolProcessedVO checkPoolProcessedVO = checkPoolProcessedService.get(queryParam);
            if (ObjectUtil.isNotEmpty(checkPoolProcessedVO)) {
                addAllIds(checkPoolProcessedVO.getActualPayBills(), actualBillIds);
                addAllIds(checkPoolProcessedVO.getFreightBills(), freightBillIds);
                addAllIds(checkPoolProcessedVO.getErpBills(), erpBillIds);
            }
        }

        Map<String, Object> result = new HashMap<>();
        List<CheckActualBillVO> actualBillVOS = new ArrayList<>();
        List<CheckErpBillVO> erpBillVOS = new ArrayList<>();

        // Each bill query runs only when ids were found, and it repeats the platformCode filter so
        // the ids are resolved within the same platform.
        if (ObjectUtil.isNotEmpty(actualBillIds)) {
            List<CheckActualBillVO> checkActualBillVOS = checkActualBillService.list((QueryParam) new Q().in("id", actualBillIds).eq("platformCode", platformCode));
            actualBillVOS.addAll(checkActualBillVOS);
        }
        if (ObjectUtil.isNotEmpty(freightBillIds)) {
            List<CheckFreightBillVO> checkFreightBillVOS = checkFreightBillService.list((QueryParam) new Q().in("id", freightBillIds).eq("platformCode", platformCode));
            // Freight bills are copied by matching property names into CheckActualBillVO and
            // appended after the actual bills, so the caller sees both under actualBills.
            actualBillVOS.addAll(checkFreightBillVOS.stream()
                .map(freightBill -> BeanUtil.copyProperties(freightBill, CheckActualBillVO.class))
                .collect(Collectors.toList()));
        }
        if (ObjectUtil.isNotEmpty(erpBillIds)) {
            List<CheckErpBillVO> checkErpBillVOS = checkErpBillService.list((QueryParam) new Q().in("id", erpBillIds).eq("platformCode", platformCode));
            erpBillVOS.addAll(checkErpBillVOS);
        }
        // The response map always carries both keys, and either list may be empty.
        result.put("actualBills", actualBillVOS);
        result.put("erpBills", erpBillVOS);
        return ObjectResult.ok(result);
    }

    /**
     * Splits a comma-separated id string and appends each id; for example, "12,34" adds 12 and 34.
     * Null or empty input adds nothing, while a piece that is not a plain number, such as " 34",
     * makes Long.valueOf throw NumberFormatException.
     */
    private static void addAllIds(String billIdsStr, List<Long> billIds) {
        if (ObjectUtil.isNotEmpty(billIdsStr)){
        billIds.addAll(Arrays.stream(billIdsStr.split(",")).map(Long::valueOf).collect(Collectors.toList()));}
    }

    @ApiOperation("分页查询")
    @PostMapping("/listPage")
    @DataAuth
    public PageResult<CheckPoolVO> listPage(@RequestBody PageRequestVO<CheckPoolQueryDTO> queryParam) {
        // queryDTO sits inside queryParam, so the platform default set on it is seen by the page
        // query.
        CheckPoolQueryDTO queryDTO = queryParam.getObj();
        // 如果没有传入平台，根据渠道获取平台
        if (ObjectUtil.isEmpty(queryDTO.getPlatformCode())) {
            queryDTO.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(queryDTO.getChannelCode()).getCode());
        }
        PageVO<CheckPoolVO> checkPoolVOS = checkPoolService.pageList(queryParam);
        // Each row's numeric check status is turned into its enum display text for the caller.
        checkPoolVOS.getList().forEach(checkPoolVO -> {
            checkPoolVO.setCheckStatusStr(ChannelCheckStatusEnum.getByKey(checkPoolVO.getCheckStatus()).getValue());
        });
        return PageResult.ok(checkPoolVOS);
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> export(@RequestBody CheckPoolQueryDTO queryParam) throws Exception {
        // 如果没有传入平台，根据渠道获取平台
        if (ObjectUtil.isEmpty(queryParam.getPlatformCode())) {
            // Same platform default as the other endpoints, applied before the channel check
            // below.
            queryParam.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(queryParam.getChannelCode()).getCode());
        }
        // 判断渠道
        String channelCode = queryParam.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        // A status that maps to no enum entry gives null, which selects the all-status export and
        // the file name 全部.xlsx; otherwise the file is named after the enum's value plus .xlsx.
        ChannelCheckStatusEnum statusEnum = ChannelCheckStatusEnum.getByKey(queryParam.getCheckStatus());
        String fileName = (ObjectUtil.isEmpty(statusEnum) ? "全部" : statusEnum.getValue()) + ".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<Object>(fileName);
        param.setQueryData(queryParam);
        // Each branch pairs an Excel row class with a task type string for the export handler:
        // AMOUNT_NOT_MATCH and RECEIVABLE_UNILATERAL get their own layouts, and every other known
        // status uses the actual-bill-only layout.
        if (ObjectUtil.isEmpty(statusEnum)) {
            param.setClassType(CheckPoolAllExcelVO.class);
            param.setTaskType("checkPoolAllExport");
        } else if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.equals(statusEnum)) {
            param.setClassType(CheckPoolNotMatchExcelVO.class);
            param.setTaskType("checkPoolNotMatchExport");
        } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.equals(statusEnum)) {
            param.setClassType(CheckPoolAloneErpExcelVO.class);
            param.setTaskType("checkPoolAloneErpExport");
        } else {
            param.setClassType(CheckPoolAloneActualExcelVO.class);
            param.setTaskType("checkPoolAloneActualExport");
        }
        // The exporter returns a context, and the DataTask stored under "task" is what the client
        // gets back.
        ExportContext ctx = dataExporterCustom.exportData(checkPoolExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("保存责任部门")
    @PostMapping("/saveResponsibleDept")
    @DataAuth
    public ObjectResult<Boolean> saveResponsibleDept(@RequestBody CheckDiffOperationLogDTO checkDiffOperationLogDTO) {
        // The endpoint answers true whenever the service call returns without throwing.
        checkPoolService.saveResponsibleDept(checkDiffOperationLogDTO);
        return ObjectResult.ok(true);
    }

    //B2C账单金额不符定位差异树
    @GetMapping("/locateDiff/treeInfo")
    public ObjectResult treeInfo(Integer classify) {
        // classify 1 returns the first tree, and null or any other number returns the second.
        return ObjectResult.ok(classify != null && classify == 1 ? locationDiffNode.getClassifyOne() : locationDiffNode.getClassifyTwo());
    }

    @PostMapping("/locateDiff/treeExecute")
    public ObjectResult treeExecute(@RequestBody LocalDiffInfoDTO localDiffInfoDTO, Integer classify) {
        // Walks the chosen tree against the submitted diff info and keeps the node the walk
        // returns.
        LocateDiffTree result = LocateDiffTree.recursionLocateDiff(classify != null && classify == 1 ? locationDiffNode.getClassifyOne() : locationDiffNode.getClassifyTwo(), localDiffInfoDTO);
        Map<String, Object> map = new HashMap<>();
        map.put("resultNode", result);
        // The same DTO object goes back next to the node, in whatever state it holds after the
        // walk.
        map.put("localDiffInfoDTO", localDiffInfoDTO);
        return ObjectResult.ok(map);
    }
}
