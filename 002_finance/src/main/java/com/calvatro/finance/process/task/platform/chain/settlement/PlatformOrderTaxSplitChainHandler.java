/*
 * Runs only when the bill date is the last day of its month, as the settlement chain step with
 * sort 3. It first deletes, in batches, the stored order tax split rows for that bill month and
 * for the platform's payment type, account main and merchant account. It then asks each platform
 * bookkeeping in the settlement parameters to do its own order tax split. Deletion comes first so
 * that data from an earlier run for the same month is cleared before new split data is generated.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "platformChainTypeSettlement", sort = 3)
public class PlatformOrderTaxSplitChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformBookkeepingOrderTaxDetailMapper platformBookkeepingOrderTaxDetailMapper;

    @MethodLog
    @Override
    public boolean support(PlatformSettlementParamDTO settlementParamDTO) {
        //月结日才进行订单税额拆分
        Date billDate = settlementParamDTO.getBillDate();
        if (DateUtils.isMonthEnd(billDate)){
            return true;
        }
        return false;
    }

    @MethodLog
    @Override
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // Normalises the bill date to the first day of its month, so any bill date in a month
            // maps to the same month key used for deletion.
            Date billMonth = DateUtils.getFirstDayOfMonth(settlementParamDTO.getBillDate());
            PlatformParamDTO platformParamDTO = settlementParamDTO.getPlatformParamDTO();
            //删除平台记账订单税额拆分历史数据
            delOrderMergeData(platformParamDTO,billMonth);
            //生成平台记账订单税额拆分数据
            settlementParamDTO.getPlatformBookkeepings().forEach(x -> {
                x.orderTaxSplit(settlementParamDTO);
            });

            return null;
        }catch (Exception e){
            // Rewraps any failure as a plain Exception with a prefixed message; the original stack
            // trace is copied, but the original is not attached as the cause.
            String localeErrMessage = "订单税额拆分出现异常:"+e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
    }

    /**
     * 删除平台已生成数据
     * @param paramDTO
     * @param billMonth
     */
    private void delOrderMergeData(PlatformParamDTO paramDTO, Date billMonth) {
        int count;
        // Deletes at most 40000 rows per call; a full batch means more may remain, so it repeats.
        // For example, 90000 rows take three calls (40000, 40000, 10000), and exactly 80000 rows
        // also take three calls, the last returning 0.
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("billMonth",billMonth);
            params.put("paymentPlatformType",paramDTO.getPaymentPlatformType());
            params.put("accountMain",paramDTO.getAccountMain());
            params.put("merchantAccountNo",paramDTO.getMerchantAccountNo());
            params.put("count", 40000);
            count = platformBookkeepingOrderTaxDetailMapper.delByParams(params);
        } while (count == 40000);
    }
}
