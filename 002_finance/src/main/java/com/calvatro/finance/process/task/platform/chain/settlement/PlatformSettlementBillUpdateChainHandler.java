/*
 * On month-end bill dates, marks the settlement bill whose code is in the parameters as
 * successfully generated; this is step 7 of the same settlement chain in which the order tax split
 * is step 3. It builds a partial PO holding only the code, the status, the update time and, for
 * regenerate runs, a regeneration time. It then hands that PO to the settlement bill service.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "platformChainTypeSettlement", sort = 7)
public class PlatformSettlementBillUpdateChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformSettlementBillService platformSettlementBillService;

    /**
     * 月结日才更新结算单生成状态
     * @param platformSettlementParamDTO
     * @return
     */
    @MethodLog
    @Override
    public boolean support(PlatformSettlementParamDTO platformSettlementParamDTO) {
        Date billDate = platformSettlementParamDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @MethodLog
    @Override
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // Only the fields set below are filled in, so the update is meant to touch just the
            // generation status and timestamps of the bill matched by code.
            PlatformSettlementBillPO platformSettlementBillPO = new PlatformSettlementBillPO();
            platformSettlementBillPO.setCode(settlementParamDTO.getSettlementBillCode());

            //结算单生成状态改为成功
            platformSettlementBillPO.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());

            //重新生成结算单状态修改
            if(settlementParamDTO.getRegenerateFlag()){
                //平台结算单重跑记录重新生成时间
                platformSettlementBillPO.setAgainCreateTime(new Date());
            }

            // A fresh Date is taken here, so the update time can differ by a few milliseconds from
            // the regeneration time set above.
            platformSettlementBillPO.setUpdateTime(new Date());
            platformSettlementBillService.updatePlatformSettlementBill(platformSettlementBillPO);
            return null;
        }catch (Exception e){
            // Rewraps the failure with a prefixed message and the original stack trace, but
            // without a cause.
            String localeErrMessage = "平台记账更新结算单生成状态:"+e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
    }
}
