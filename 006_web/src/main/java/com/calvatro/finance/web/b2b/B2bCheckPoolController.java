/*
 * Serves the B2B reconciliation difference pool through a paged list of pool records, an
 * asynchronous Excel export, and two drill-down endpoints for the OMS-side and ERP-side bill items
 * behind one pool record. Each drill-down works in two steps. It first loads the bill headers that
 * match the channel and pool code, then pages through items whose keys match those headers.
 * Whenever the first step finds nothing, it returns an empty page. The export picks its row layout
 * from the project type. Its file name joins the project name, the status text, the date and a
 * small random digit.
 */
package com.calvatro.finance.web.b2b;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2b.B2bCheckDetailQueryDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolPurchaseAmountNotmatchExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolReturnAmountNotmatchExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolVO;
import com.calvatro.finance.model.vo.b2b.B2bErpBillItemVO;
import com.calvatro.finance.model.vo.b2b.B2bErpBillVO;
import com.calvatro.finance.model.vo.b2b.B2bOmsBillItemVO;
import com.calvatro.finance.model.vo.b2b.B2bOmsBillVO;
import com.calvatro.finance.service.b2b.B2bCheckPoolService;
import com.calvatro.finance.service.b2b.B2bErpBillItemService;
import com.calvatro.finance.service.b2b.B2bErpBillService;
import com.calvatro.finance.service.b2b.B2bOmsBillItemService;
import com.calvatro.finance.service.b2b.B2bOmsBillService;
import com.calvatro.finance.service.b2b.export.B2bCheckPoolExportHandler;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description b2b对账差异池
 */
@RestController
@RequestMapping("/b2bCheckPool")
public class B2bCheckPoolController {

    @Resource
    private B2bCheckPoolService b2BCheckPoolService;

    @Resource
    private B2bOmsBillService b2bOmsBillService;

    @Resource
    private B2bOmsBillItemService b2bOmsBillItemService;

    @Resource
    private B2bErpBillService b2bErpBillService;

    @Resource
    private B2bErpBillItemService b2bErpBillItemService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private B2bCheckPoolExportHandler b2bCheckPoolExportHandler;


    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    public PageResult<B2bCheckPoolVO> listPage(@RequestBody PageRequestVO<B2bCheckCommonQueryDTO> queryParam) {
        return PageResult.ok(b2BCheckPoolService.pageList(queryParam));
    }


    @ApiOperation(value = "oms详情查询")
    @PostMapping("/omsDetail")
    public PageResult<B2bOmsBillItemVO> omsDetail(@RequestBody PageRequestVO<B2bCheckDetailQueryDTO> queryParam) {
        B2bCheckDetailQueryDTO queryDTO = queryParam.getObj();
        // Only channel and pool code filter the OMS headers here. The bill type is applied later,
        // to the items.
        final QueryParam omsBillParam = new Q();
        omsBillParam.eq("channelCode", queryDTO.getChannelCode());
        omsBillParam.eq("poolCode", queryDTO.getPoolCode());
        final List<B2bOmsBillVO> omsBillVOList = b2bOmsBillService.list(omsBillParam);
        // With no headers there are no keys to match items against. An empty page with zero totals
        // is returned instead of querying items with an empty IN list.
        if (ObjectUtil.isEmpty(omsBillVOList)) {
            return PageResult.ok(new PageVO<>(0, 0, new ArrayList<>()));
        }
        final QueryParam omsBillItemParam = new Q();
        omsBillItemParam.eq("channelCode", queryDTO.getChannelCode());
        // Purchase details match items by the headers' outer order codes. Other bill types match
        // by the non-empty outer return codes, and if every header lacks one, an empty page is
        // returned.
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(queryDTO.getBillType())) {
            omsBillItemParam.in("outOrderCode", omsBillVOList.stream().map(B2bOmsBillVO::getOutOrderCode).collect(Collectors.toList()));
        } else {
            final List<String> outReturnCodes = omsBillVOList.stream().map(B2bOmsBillVO::getOutReturnCode).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
            if (ObjectUtil.isEmpty(outReturnCodes)) {
                return PageResult.ok(new PageVO<>(0, 0, new ArrayList<>()));
            }
            omsBillItemParam.in("outReturnCode", outReturnCodes);
        }
        final List<String> outReturnCodes = omsBillVOList.stream().map(B2bOmsBillVO::getOutReturnCode).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(outReturnCodes)) {
            omsBillItemParam.in("outReturnCode", outReturnCodes);
        }
        // The bill type and the requested page number and size are applied only to the item query.
        // The headers were loaded unpaged.
        omsBillItemParam.eq("billType", queryDTO.getBillType());
        return PageResult.ok(b2bOmsBillItemService.listPage(omsBillItemParam, queryParam.getCurrentPage().intValue(), queryParam.getItemsPerPage().intValue()));
    }


    @ApiOperation(value = "erp详情查询")
    @PostMapping("/erpDetail")
    public PageResult<B2bErpBillItemVO> erpDetail(@RequestBody PageRequestVO<B2bCheckDetailQueryDTO> queryParam) {
        B2bCheckDetailQueryDTO queryDTO = queryParam.getObj();
        // Unlike the OMS path, the bill type already filters the ERP headers. Items are then
        // matched only by channel and the headers' bill codes.
        final QueryParam erpBillParam = new Q();
        erpBillParam.eq("channelCode", queryDTO.getChannelCode());
        erpBillParam.eq("poolCode", queryDTO.getPoolCode());
        erpBillParam.eq("billType", queryDTO.getBillType());
        final List<B2bErpBillVO> omsBillVOList = b2bErpBillService.list(erpBillParam);
        // This is the same empty-page short-circuit as in omsDetail. The list holds ERP bills
        // despite its name.
        if (ObjectUtil.isEmpty(omsBillVOList)) {
            return PageResult.ok(new PageVO<>(0, 0, new ArrayList<>()));
        }
        final QueryParam erpBillItemParam = new Q();
        erpBillItemParam.eq("channelCode", queryDTO.getChannelCode());
        erpBillItemParam.in("billCode", omsBillVOList.stream().map(B2bErpBillVO::getBillCode).collect(Collectors.toList()));
        return PageResult.ok(b2bErpBillItemService.listPage(erpBillItemParam, queryParam.getCurrentPage().intValue(), queryParam.getItemsPerPage().intValue()));
    }

    @ApiOperation(value = "快照导出")
    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody B2bCheckCommonQueryDTO queryParam) throws Exception {
        // The enum is resolved from the request's check status, and its display value becomes part
        // of the file name.
        ChannelCheckStatusEnum statusEnum = ChannelCheckStatusEnum.getByKey(queryParam.getCheckStatus());
        String dateStr = DateUtils.dateToStr(new Date(), "yyyy-MM-dd");
        int random = new Random().nextInt(4);//生成0到3的随机数
        // The name is the project name, the status text, the yyyy-MM-dd date and a single random
        // digit from 0 to 3, followed by ".xlsx".
        String fileName = queryParam.getProjectName() + statusEnum.getValue() + dateStr + random + ".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryParam);
        // A purchase project code selects the purchase difference layout. Any other code,
        // including null, selects the return layout.
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(queryParam.getCheckProjectType())) {
            param.setClassType(B2bCheckPoolPurchaseAmountNotmatchExcelVO.class);
        } else {
            param.setClassType(B2bCheckPoolReturnAmountNotmatchExcelVO.class);
        }
        // The export runs through the difference-pool handler, and the started task is taken from
        // the context's "task" entry.
        ExportContext ctx = dataExporterCustom.exportData(b2bCheckPoolExportHandler, param);
        DataTask task = ctx.get("task");
        return ObjectResult.ok(task);
    }
}
