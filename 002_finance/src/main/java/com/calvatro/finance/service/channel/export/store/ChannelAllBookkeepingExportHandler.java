/*
 * Builds the tables of the full settlement-bill workbook from one bill detail, looked up by the
 * request's code and channelCode. listManyTableExport returns an ordered list of tables: business
 * statistics with the fourth record's children spliced in, the two-tax splits, one or more
 * three-tax split tables, and then, optionally, the four-tax table. listFillTableExport returns
 * the business statistics and the two-tax splits under data1 and data2. Both methods change the
 * detail object's lists in place.
 */
package com.calvatro.finance.service.channel.export.store;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.vo.channel.BookkeepingRecordVO;
import com.calvatro.finance.model.vo.channel.BusinessStaticsRecordVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillDetailVO;
import com.calvatro.finance.model.vo.channel.MainBusinessTable;
import com.calvatro.finance.model.vo.channel.TaxSplitRecordVO;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 全景Excel
 */

@Component
public class ChannelAllBookkeepingExportHandler extends IDataExportHandlerCustom<List> {

    /**
     * Index of the business-statistics record whose children are expanded into the table; both
     * methods need at least four records, or get throws IndexOutOfBoundsException.
     */
    private static final Integer childrenIndex = 3;

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    public List<List> listManyTableExport(DataExportParamCustom<?> param) {
        List<List> resultList = new ArrayList<>();
        Map<String, Object> parameters = param.getParameters();
        String code = (String) parameters.get("code");
        String channelCode = (String) parameters.get("channelCode");
        ChannelSettlementBillDetailDTO detailDTO = new ChannelSettlementBillDetailDTO();
        detailDTO.setCode(code);
        detailDTO.setChannelCode(channelCode);
        ChannelSettlementBillDetailVO detailVO = channelSettlementBillService.queryDetail(detailDTO);
        List<BusinessStaticsRecordVO> list2 = detailVO.getBusinessStaticsRecords();
        List<BusinessStaticsRecordVO> children = list2.get(childrenIndex).getChildren();
        // Inserts the children right after their parent: records a,b,c,d,e, where d has children
        // d1,d2, become a,b,c,d,d1,d2,e.
        list2.addAll(childrenIndex + 1, children);
        resultList.add(list2);

        List<TaxSplitRecordVO> list3 = detailVO.getTwoTaxSplitRecords();
        // Each of these tables except the four-tax one ends with an appended empty record.
        list3.add(new TaxSplitRecordVO());
        resultList.add(list3);

        if (detailVO.getMainBusinessSplitTableFlag()) {
            List<MainBusinessTable> threeOneTaxSplitRecords = detailVO.getThreeTaxSplitRecords();
            int size = 0;
            // size counts from 1, so every table except the last gets an empty record appended;
            // with three tables, only the first two get one.
            for (MainBusinessTable threeOneTaxSplitRecord : threeOneTaxSplitRecords) {
                size++;
                if (size < threeOneTaxSplitRecords.size()) {
                    threeOneTaxSplitRecord.getThreeSubTaxSplitRecords().add(new TaxSplitRecordVO());
                }
                resultList.add(threeOneTaxSplitRecord.getThreeSubTaxSplitRecords());
            }
        } else {
            MainBusinessTable threeTaxSplitRecords = detailVO.getThreeTaxSplitRecord();
            threeTaxSplitRecords.getThreeSubTaxSplitRecords().add(new TaxSplitRecordVO());
            resultList.add(threeTaxSplitRecords.getThreeSubTaxSplitRecords());
        }

        // The four-tax table is added unchanged, with no empty record appended.
        if (detailVO.getFourMainBusinessSplitTableFlag()) {
            MainBusinessTable fourTaxSplitRecord = detailVO.getFourTaxSplitRecord();
            resultList.add(fourTaxSplitRecord.getThreeSubTaxSplitRecords());
        }
        return resultList;
    }

    public Map<String, Object> listFillTableExport(DataExportParamCustom<?> param) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> parameters = param.getParameters();
        String code = (String) parameters.get("code");
        String channelCode = (String) parameters.get("channelCode");
        ChannelSettlementBillDetailDTO detailDTO = new ChannelSettlementBillDetailDTO();
        detailDTO.setCode(code);
        detailDTO.setChannelCode(channelCode);
        ChannelSettlementBillDetailVO detailVO = channelSettlementBillService.queryDetail(detailDTO);
        List<BookkeepingRecordVO> list = detailVO.getBookkeepingRecords();
        list.add(new BookkeepingRecordVO());
        List<BusinessStaticsRecordVO> list2 = detailVO.getBusinessStaticsRecords();
        list2.add(new BusinessStaticsRecordVO());
        resultMap.put("data1", list2);
        List<BusinessStaticsRecordVO> children = list2.get(childrenIndex).getChildren();
        // The map already holds this same list under data1, so the splice shows in the result.
        // Children go two places from the end, counted after the empty record was appended:
        // records r0..r5 plus the empty one give size 7, so the children are inserted at index 5,
        // ahead of r5 and the empty record.
        list2.addAll(list2.size() - 2, children);

        List<TaxSplitRecordVO> list3 = detailVO.getTwoTaxSplitRecords();
        list3.add(new TaxSplitRecordVO());
        resultMap.put("data2", list3);
        return resultMap;
    }

    public String getExportType() {
        return "allSettlementBillExport";
    }
}
