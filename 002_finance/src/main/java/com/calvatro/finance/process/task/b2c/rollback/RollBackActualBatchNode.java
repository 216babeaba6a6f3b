/*
 * Builds a CheckImportBatchDTO filter from the chain's ErpPaymentChainDTO and passes it to
 * CheckImportBatchService.updateGenerateBillToDO. The filter holds the first day of the start
 * date's month, the channel and platform codes, the OFFLINE_ACTUAL_FLOW input type, and a store ID
 * only when the chain lists exactly one store.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.model.dto.b2c.CheckImportBatchDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.service.b2c.CheckImportBatchService;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.List;

import javax.annotation.Resource;

/**
 * Registered under this id so LiteFlow chain definitions can refer to the node by name.
 */
@LiteflowComponent("rollbackActualBatchNode")
public class RollBackActualBatchNode extends NodeComponent {

    @Resource
    private CheckImportBatchService checkImportBatchService;

    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = (ErpPaymentChainDTO) this.getRequestData();
        CheckImportBatchDTO checkImportBatchDTO = new CheckImportBatchDTO();
        // The bill date comes from DateUtils.getFirstDayOfMonth of the chain start date, so the
        // batch is selected by month, not by the exact start day.
        checkImportBatchDTO.setBillDate(DateUtils.getFirstDayOfMonth(erpPaymentChainDTO.getStartDate()));

        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        // A store ID is set only for a single store; with several stores the filter carries none.
        // The list must be non-null because size() is called on it directly.
        if(storeSettingDTOList.size() == 1){
            checkImportBatchDTO.setStoreId(erpPaymentChainDTO.getStoreSettingDTOList().get(0).getStoreId());
        }

        checkImportBatchDTO.setChannelCode(erpPaymentChainDTO.getChannelCode());
        checkImportBatchDTO.setPlatformCode(erpPaymentChainDTO.getPlatformCode());
        // Only the input type differs from the ERP and wallet rollback nodes.
        checkImportBatchDTO.setInputType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());

        checkImportBatchService.updateGenerateBillToDO(checkImportBatchDTO);
    }

}
