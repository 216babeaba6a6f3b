package com.calvatro.finance.service.kingdee;

import com.calvatro.finance.model.dto.kingdee.ChannelSettlementImportDTO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;

import java.util.Map;

/**
 * @Description 金蝶凭证服务接口
 **/
public interface VoucherImportService {


    /**
     * 对账单导入凭证到金蝶
     * @param voucherImportDTO
     * @param channelBill
     * @param platformBill
     * @param contextMap
     */
    void importVoucherToKingdee(ChannelSettlementImportDTO voucherImportDTO, ChannelSettlementBillPO channelBill, PlatformSettlementBillPO platformBill, Map<String,String> contextMap);

    /**
     * 写入凭证系统完成后的更新相关操作
     * 
     * @param settlementBillPO
     * @param platformSettlementBillPO
     * @param voucherNo
     */
    void updateSysConfigLog(ChannelSettlementBillPO settlementBillPO, PlatformSettlementBillPO platformSettlementBillPO,
            String voucherNo);
}
