/*
 * LiteFlow node that walks the store check project settings of the chain's request DTO. It
 * generates OMS sales orders for purchase projects and sales-order returns for returned projects.
 */
package com.calvatro.finance.process.task.b2b.bill;

import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.process.task.b2b.bill.process.B2bGenerateOmsSoProcess;
import com.calvatro.finance.process.task.b2b.bill.process.B2bGenerateOmsSoReturnProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("b2bGenerateOmsBillNode")
public class B2bGenerateOmsBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void process() throws Exception {
        ErpOmsChainDTO dto = (ErpOmsChainDTO) this.getRequestData();
        List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList = dto.getStoreCheckProjectSettingDTOList();
        // Every element must be non-null here. Only the presence of the project info is tested,
        // not its id as the ERP node does.
        for (StoreCheckProjectSettingDTO storeCheckProjectSetting : storeCheckProjectSettingDTOList) {
            if (storeCheckProjectSetting.getPurchaseProjectInfo() != null) {
                new B2bGenerateOmsSoProcess(dto, storeCheckProjectSetting).process();
            }
            // The two checks are independent, so one setting can produce a sales order and then a
            // return.
            if (storeCheckProjectSetting.getReturnedProjectInfo() != null) {
                new B2bGenerateOmsSoReturnProcess(dto, storeCheckProjectSetting).process();
            }
        }
    }
}
