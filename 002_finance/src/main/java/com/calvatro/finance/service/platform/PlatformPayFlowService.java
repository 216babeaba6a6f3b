/*
 * Handles online-payment channel flows for a platform. Every operation takes the same pair of
 * PlatformBaseParamDTO and PlatformParamDTO, so the pull, bill generation, compensation and
 * summing steps all run against one platform scope; only the summing step hands data back, as a
 * PlatformSettlementBillPO.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;

/**
 * 渠道流水为线上支付的服务
 */
public interface PlatformPayFlowService {



    /**
     * 拉取平台收款流水
     * @param paramDTO
     * @param par
     */
    void pull(PlatformBaseParamDTO paramDTO, PlatformParamDTO par) throws RuntimeException;

    /**
     * 生成实际收款账单信息
     * @param param
     */
    void generateChannelActualPayBill(PlatformBaseParamDTO param, PlatformParamDTO platformParamDTO) throws RuntimeException;


    /**
     * 补偿账单
     * @param paramDTO
     */
    void compensateActualPay(PlatformBaseParamDTO paramDTO, PlatformParamDTO paltformParamDTO);

    PlatformSettlementBillPO sumFlowAmount(PlatformBaseParamDTO platformBaseParamDTO, PlatformParamDTO platformSharingParamDTO);
}
