/*
 * LiteFlow node that builds ERP sale-out bills for each store check project setting in the chain's
 * request DTO. It runs B2bGenerateErpSaleOutProcess once for the purchase project and once for the
 * returned project.
 */
package com.calvatro.finance.process.task.b2b.bill;

import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.process.task.b2b.bill.process.B2bGenerateErpSaleOutProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("b2BGenerateErpBillNode")
public class B2bGenerateErpBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void process() throws Exception {
        ErpOmsChainDTO dto = (ErpOmsChainDTO) this.getRequestData();
        List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList = dto.getStoreCheckProjectSettingDTOList();
        // The list itself must be non-null, but the Optional guard skips null settings inside it.
        for (StoreCheckProjectSettingDTO storeCheckProjectSettingDTO : storeCheckProjectSettingDTOList) {
            Optional.ofNullable(storeCheckProjectSettingDTO).ifPresent(x -> {
                // A process runs only when both the project info and its id are present. A setting
                // with both a purchase id and a returned id yields two runs, purchase first, and
                // each run is tagged with its B2BCheckProjectEnum value.
                Optional.ofNullable(x.getPurchaseProjectInfo()).ifPresent(y -> {
                    Optional.ofNullable(y.getId()).ifPresent(z -> {
                        new B2bGenerateErpSaleOutProcess(dto, storeCheckProjectSettingDTO, B2BCheckProjectEnum.PURCHASE).process();
                    });

                });
                Optional.ofNullable(x.getReturnedProjectInfo()).ifPresent(y -> {
                    Optional.ofNullable(y.getId()).ifPresent(z -> {
                        new B2bGenerateErpSaleOutProcess(dto, storeCheckProjectSettingDTO, B2BCheckProjectEnum.RETURNED).process();
                    });
                });
            });
        }
    }
}
