/*
 * Builds a single-sheet export of the bookkeeping records of one platform settlement bill. It
 * loads the bill detail by the code found in the parameters and returns those records as the only
 * element of the outer list.
 */
package com.calvatro.finance.service.platform.export;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillDetailDTO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillDetailVO;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PlatformBigBookkeepingExportHandler extends IDataExportHandlerCustom<List> {

    @Resource
    private PlatformSettlementBillService platformSettlementBillService;

    public List<List> listManyTableExport(DataExportParamCustom<?> param) {
        // Each element of the outer list holds the rows of one sheet.
        List<List> resultList = new ArrayList<>();
        Map<String, Object> parameters = param.getParameters();
        String code = (String) parameters.get("code");
        PlatformSettlementBillDetailDTO detailDTO = new PlatformSettlementBillDetailDTO();
        detailDTO.setCode(code);
        PlatformSettlementBillDetailVO detailVO = platformSettlementBillService.queryDetail(detailDTO);
        // 记账记录
        List<PlatformBookkeepingRecordVO> list = detailVO.getBookkeepingRecords();
        resultList.add(list);
        return resultList;
    }

    /**
     * Key that identifies this export type and must match exactly.
     */
    public String getExportType() {
        return "platformBigBookkeepingExportHandler";
    }
}
