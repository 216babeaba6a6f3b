/*
 * Applies an imported sheet of settlement statuses in three passes. First, one IN query fetches
 * every settlement row whose number appears in the sheet, grouped by number. Next, a loop checks
 * each sheet row and keeps the last valid status for each number. Finally, every fetched row of
 * each kept number takes that status, and all of them are written in one batch update of
 * settlementStatus. A failing row adds an ExcelMsg to the returned list but never stops the rows
 * after it.
 */
package com.calvatro.finance.practitioner;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.dto.StmDoctorMDTO;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 导入结算结果: each row names a settlement number of the doctors' income settlement and its
 * settlement status (0 未结算, 1 已结算; empty means 已结算). Every settlement row with that number
 * takes the status. Rows with an unknown number or another status are returned as errors.
 */
@Component
public class SettlementResultsImportHandler implements IAsyncDataImportHandler<StmDoctorMDTO> {

    private static final Logger logger = LogUtils.getLogger(SettlementResultsImportHandler.class);

    @Resource
    private IAsyncDataImportAware<StmDoctorMDTO> asyncDataImportAware;

    @Resource
    private StmDoctorMService stmDoctorMService;

    @Override
    public List<ExcelMsg> importData(List<StmDoctorMDTO> list, DataImportParam dataImportParam) throws Exception {
        List<ExcelMsg> errors = Lists.newArrayList();
        if (CollectionUtils.isEmpty(list)) {
            return errors;
        }
        // Numbers are trimmed and deduplicated before the IN query, so " S1" and "S1" cost one
        // lookup. Blank numbers are left out here and reported in the loop below.
        List<String> settlementNos = list.stream().map(StmDoctorMDTO::getSettlementNo).filter(StringUtils::isNotBlank)
                .map(String::trim).distinct().collect(Collectors.toList());
        // With no usable numbers there is no query, and every row then fails the lookup below.
        Map<String, List<StmDoctorMPO>> existing = settlementNos.isEmpty() ? new LinkedHashMap<>()
                : stmDoctorMService.listPO(new Q().in("settlementNo", settlementNos)).stream()
                        .collect(Collectors.groupingBy(StmDoctorMPO::getSettlementNo, LinkedHashMap::new, Collectors.toList()));
        // A settlement number given twice takes the status of its last row.
        Map<String, Integer> statusByNo = new LinkedHashMap<>();
        for (StmDoctorMDTO dto : list) {
            if (StringUtils.isBlank(dto.getSettlementNo())) {
                errors.add(new ExcelMsg(dto.getRow(), "结算编号不能为空！"));
                continue;
            }
            String settlementNo = dto.getSettlementNo().trim();
            Integer status = dto.getSettlementStatus() == null ? RetailSettlementStatusEnum.SETTLED.getKey() : dto.getSettlementStatus();
            // Only the two enum keys pass, so a sheet value of 2 is reported here.
            if (!RetailSettlementStatusEnum.SETTLED.getKey().equals(status) && !RetailSettlementStatusEnum.NOT_SETTLED.getKey().equals(status)) {
                errors.add(new ExcelMsg(dto.getRow(), "结算状态只能为0（未结算）或1（已结算）"));
                continue;
            }
            // This check comes after the status check, so a row with both a bad status and an
            // unknown number reports only the status error.
            if (!existing.containsKey(settlementNo)) {
                errors.add(new ExcelMsg(dto.getRow(), "该结算编号不存在！"));
                continue;
            }
            // Only rows that pass all three checks reach the map. An invalid later row therefore
            // leaves an earlier valid status for the same number in place.
            statusByNo.put(settlementNo, status);
        }
        List<StmDoctorMPO> toUpdate = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : statusByNo.entrySet()) {
            // The get always finds a list here, because a number is put into statusByNo only after
            // containsKey succeeded.
            for (StmDoctorMPO po : existing.get(entry.getKey())) {
                // The fetched POs are changed in place and passed whole, and only settlementStatus
                // is named for the update.
                po.setSettlementStatus(entry.getValue());
                toUpdate.add(po);
            }
        }
        // No update call is made when every row failed.
        if (!toUpdate.isEmpty()) {
            stmDoctorMService.batchUpdateFieldsByIdWithTx(toUpdate, "settlementStatus");
        }
        logger.info("导入结算结果 rows:{} updated settlement rows:{} errors:{}", list.size(), toUpdate.size(), errors.size());
        return errors;
    }

    @Override
    public IAsyncDataImportAware<StmDoctorMDTO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        return "settlementResultsImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }
}
