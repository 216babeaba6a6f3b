/*
 * Lists processed check pool rows, stores imported processing rows, and finds existing rows that
 * imported order numbers refer to. pageList checks the store config service and then filters
 * through getQueryParam, following the same pattern as the other check pool services but with a
 * checkStatus filter. saveImportOriginalData converts the import DTOs into origin records for one
 * import batch and writes them in chunks. queryB2bCheckPoolList and queryB2bCheckPooProcesselList
 * share buildQueryParam, so one DTO list and one project type match rows the same way in the check
 * pool table and the processed table.
 */
package com.calvatro.finance.service.b2b.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.b2b.B2bProcessedOrderImportOriginMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2b.ProcessedOrderImportDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.b2b.B2bProcessedOrderImportOriginPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolProcessedVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bCheckPoolProcessedService;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BCheckPoolProcessedServiceImpl extends OdyEntityService<B2bCheckPoolProcessedPO, B2bCheckPoolProcessedVO, PageQueryArgs, QueryArgs, B2bCheckPoolProcessedMapper>
        implements B2bCheckPoolProcessedService {

    @Resource
    private B2bCheckPoolProcessedMapper b2BCheckPoolProcessedMapper;
    @Resource
    private B2bProcessedOrderImportOriginMapper b2bProcessedOrderImportOriginMapper;
    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;
    @Resource
    private B2bCheckPoolMapper b2bCheckPoolMapper;

    @Override
    protected B2bCheckPoolProcessedMapper getMapper() {
        // The inherited listPage used by pageList runs against this mapper; the other three
        // mappers are called directly.
        return b2BCheckPoolProcessedMapper;
    }

    @Override
    public PageVO<B2bCheckPoolProcessedVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> dtoParam) {
        B2bCheckCommonQueryDTO queryDTO = dtoParam.getObj();
        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(queryDTO.getCheckProjectId(), queryDTO.getStoreCheckProjectId(), queryDTO.getChannelCode());
        // No matching store config means no row can pass the storeCheckProjectId filter, so an
        // empty page is returned without a query.
        if (ObjectUtil.isEmpty(configVOS)) {
            return new PageVO<>();
        }
        QueryParam queryParam = this.getQueryParam(queryDTO, configVOS);
        queryParam.desc("id");
        // Page number and page size are unboxed with intValue, so a request missing either one
        // throws a NullPointerException.
        return this.listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
    }

    /**
     * Optional fields are filtered only when ObjectUtil.isNotEmpty holds; storeCheckProjectId and
     * channelCode are always applied. This version has no checkAgreementDate range and adds
     * checkStatus instead.
     */
    private QueryParam getQueryParam(B2bCheckCommonQueryDTO queryDTO, List<B2bStoreCheckProjectConfigVO> configVOS) {
        QueryParam queryParam = new Q();

        if (ObjectUtil.isNotEmpty(queryDTO.getCheckProjectId())) {
            queryParam.eq("checkProjectId", queryDTO.getCheckProjectId());
        }
        queryParam.in("storeCheckProjectId", configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList()));
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // The bill month range applies only when both ends are present; a single end is ignored.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("billMonth", billMonthStart);
            queryParam.lte("billMonth", billMonthEnd);
        }

        String platformPurchaseCode = queryDTO.getPlatformPurchaseCode();
        if (ObjectUtil.isNotEmpty(platformPurchaseCode)) {
            queryParam.eq("platformPurchaseCode", platformPurchaseCode);
        }

        String platformReturnedCode = queryDTO.getPlatformReturnedCode();
        if (ObjectUtil.isNotEmpty(platformReturnedCode)) {
            queryParam.eq("platformReturnedCode", platformReturnedCode);
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getGoodsBusinessLine())) {
            queryParam.eq("goodsBusinessLine", queryDTO.getGoodsBusinessLine());
        }

        Integer checkStatus = queryDTO.getCheckStatus();
        // A null status means no status filter, so rows in every status are listed.
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            queryParam.eq("checkStatus", checkStatus);
        }
        queryParam.eq("channelCode", queryDTO.getChannelCode());
        return queryParam;
    }

    @Override
    public void saveImportOriginalData(ChannelDiffProcessImportBatchPO po, Integer projectType, List<ProcessedOrderImportDTO> updateList, Integer source) {
        List<B2bProcessedOrderImportOriginPO> detailList = updateList.stream().map(p -> {
            B2bProcessedOrderImportOriginPO detail = new B2bProcessedOrderImportOriginPO();
            detail.setBatchId(po.getTaskId());
            detail.setChannelCode(po.getChannelCode());
            detail.setChannelName(po.getChannelName());
            detail.setPurchaseOrderNumber(p.getPurchaseOrderNumber());
            detail.setReturnOrderNumber(p.getReturnOrderNumber());
            // Stored as a String on the record, and left unset when the import row gave no status.
            Integer manualProcessingStatus = p.getManualProcessingStatus();
            if (manualProcessingStatus != null) {
                detail.setManualProcessingStatus(String.valueOf(manualProcessingStatus));
            }
            detail.setProjectType(projectType);
            detail.setRemark(p.getRemark());
            detail.setRemark(p.getRemark());
            detail.setSource(source);
            return detail;
        }).collect(Collectors.toList());

        // Inserts go out in chunks of at most 1000 rows per batchAdd call; for example, 2500
        // records make three calls with 1000, 1000 and 500 rows.
        List<List<B2bProcessedOrderImportOriginPO>> split = ListUtil.split(detailList, 1000);
        split.forEach(p -> b2bProcessedOrderImportOriginMapper.batchAdd(new BatchInsertParam(p)));
    }

    @Override
    public List<B2bCheckPoolPO> queryB2bCheckPoolList(List<ProcessedOrderImportDTO> data, String channelCode, Integer projectType) {
        // Reads from the check pool table using the shared order-number filter.
        QueryParam queryParam = buildQueryParam(data, channelCode, projectType);
        return b2bCheckPoolMapper.list(queryParam);
    }

    /**
     * Always filters by channel. The PURCHASE code selects matching on platformPurchaseCode by
     * purchase order numbers. Any other projectType, including null (equals then returns false),
     * matches platformReturnedCode against return order numbers instead.
     */
    private static QueryParam buildQueryParam(List<ProcessedOrderImportDTO> data, String channelCode, Integer projectType) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(projectType)) {
            // One list entry per DTO; repeated order numbers are carried into the in filter as
            // they are.
            List<String> platformPurchaseCodeList = data.stream().map(ProcessedOrderImportDTO::getPurchaseOrderNumber).collect(Collectors.toList());
            queryParam.in("platformPurchaseCode", platformPurchaseCodeList);
        } else {
            List<String> platformPurchaseCodeList = data.stream().map(ProcessedOrderImportDTO::getReturnOrderNumber).collect(Collectors.toList());
            queryParam.in("platformReturnedCode", platformPurchaseCodeList);
        }
        return queryParam;
    }

    @Override
    public List<B2bCheckPoolProcessedPO> queryB2bCheckPooProcesselList(List<ProcessedOrderImportDTO> data, String channelCode, Integer projectType) {
        // Same filter as queryB2bCheckPoolList, but run against the processed table, so both
        // lookups cover the same set of orders.
        QueryParam queryParam = buildQueryParam(data, channelCode, projectType);
        return b2BCheckPoolProcessedMapper.list(queryParam);
    }
}
