/*
 * Builds a multi-sheet export for one platform settlement bill. It reads the bill code from the
 * parameters, loads the bill detail through PlatformSettlementBillService.queryDetail, and returns
 * four lists in fixed order: business statistics, settlement store statistics, three-order tax
 * split, and channel store compensation. The business statistics list is flattened by inserting
 * the children of one row after that row. The lists come straight from the detail object and are
 * modified in place.
 */
package com.calvatro.finance.service.platform.export;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillDetailDTO;
import com.calvatro.finance.model.vo.platform.ChannelStoreCompensationRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformBusinessStaticsRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillDetailVO;
import com.calvatro.finance.model.vo.platform.PlatformStoreStaticsRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformTaxSplitRecordVO;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PlatformAllBookkeepingExportHandler extends IDataExportHandlerCustom<List> {

    /**
     * Position of the business statistics row whose children are expanded, so that list needs at
     * least four rows.
     */
    private static final Integer childrenIndex = 3;

    @Resource
    private PlatformSettlementBillService platformSettlementBillService;

    public List<List> listManyTableExport(DataExportParamCustom<?> param) {
        List<List> resultList = new ArrayList<>();
        Map<String, Object> parameters = param.getParameters();
        String code = (String) parameters.get("code");
        PlatformSettlementBillDetailDTO detailDTO = new PlatformSettlementBillDetailDTO();
        detailDTO.setCode(code);
        PlatformSettlementBillDetailVO detailVO = platformSettlementBillService.queryDetail(detailDTO);
        // 业务统计记录
        List<PlatformBusinessStaticsRecordVO> businessStaticsRecords = detailVO.getBusinessStaticsRecords();
        // The list is added before the insert below, but it is the same reference, so the inserted
        // children still appear in the export.
        resultList.add(businessStaticsRecords);
        List<PlatformBusinessStaticsRecordVO> children = businessStaticsRecords.get(childrenIndex).getChildren();
        // Inserts at index 4 and keeps the parent row. With six rows and two children, the
        // children become rows 4 and 5 and the old rows 4 and 5 move to 6 and 7.
        businessStaticsRecords.addAll(childrenIndex + 1,children);
        // 结算店铺统计
        List<PlatformStoreStaticsRecordVO> storeStaticsRecords = detailVO.getStoreStaticsRecords();
        // 末尾追加一条空记录
        storeStaticsRecords.add(new PlatformStoreStaticsRecordVO());
        resultList.add(storeStaticsRecords);
        // 三单税金拆分
        List<PlatformTaxSplitRecordVO> threeTaxSplitRecords = detailVO.getThreeTaxSplitRecords();
        // 末尾追加一条空记录
        threeTaxSplitRecords.add(new PlatformTaxSplitRecordVO());
        resultList.add(threeTaxSplitRecords);
        // 渠道店铺补偿记录
        List<ChannelStoreCompensationRecordVO> channelStoreCompensationRecords = detailVO.getChannelStoreCompensationRecords();
        resultList.add(channelStoreCompensationRecords);
        return resultList;
    }

    /**
     * Key that identifies this export type.
     */
    public String getExportType() {
        return "platformAllSettlementBillExport";
    }
}
