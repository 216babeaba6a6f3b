/*
 * Receives bill data pushed over SOA for one channel and stores it as a single bill item.
 * meituanPushData builds the item through the meituanThirdOriginBillProcessService bean and sets a
 * short-lived Redis key per thirdUniqueCode. It inserts only when that key call returns true and
 * no row with the same code is stored. The caller always gets an OutputDTO: success by default, or
 * an error code with flag false when any exception is caught.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.FinThirdPlatformBillProcessService;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;

import javax.annotation.Resource;

import ody.soa.finance.FinanceService;
import ody.soa.finance.request.MeituanPushDataRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service("financeService")
@SoaServiceRegister(interfaceClass = FinanceService.class)
public class FinanceServiceImpl implements FinanceService {
    public Logger logger =  LoggerFactory.getLogger(this.getClass());
    @Resource
    private RedisCacheProxy redisCacheProxy;
    @Resource
    private FinThirdPlatformBillProcessService meituanThirdOriginBillProcessService;
    @Resource
    private FinThirdOriginBillItemService finThirdOriginBillItemService;

    @Override
    public OutputDTO meituanPushData(InputDTO<MeituanPushDataRequest> inputDTO) {
        // Combined with the bill's thirdUniqueCode to form the Redis key for the time window.
        String kePrefix = "retail_third_bill_meituan_";
        logger.info("receive {}",JSONObject.toJSON(inputDTO));
        OutputDTO outputDTO = new OutputDTO();
        outputDTO.setCode(FinExceptionEnum.SUCCESS.getCode());
        outputDTO.setSuccessMsg(FinExceptionEnum.SUCCESS.getName());
        outputDTO.setFlag(true);
        try {
            FinThirdOriginBillItemPO finThirdOriginBillItemPO = meituanThirdOriginBillProcessService.buildOneBillItem(inputDTO);
            // A null or empty item is reported as success without storing anything.
            if(ObjectUtils.isEmpty(finThirdOriginBillItemPO)){
                return outputDTO;
            }
            String thirdUniqueCode = finThirdOriginBillItemPO.getThirdUniqueCode();
            // 10 秒内同一账单只处理一次
            boolean existsCacheFlag = redisCacheProxy.addBySecond(kePrefix.concat(thirdUniqueCode),1,10);
            // When a row with this code already exists, nothing is written and the response still
            // reports success. The key set above stays until its 10 seconds run out.
            if(existsCacheFlag && !((IBaseService) finThirdOriginBillItemService).exists((QueryParam) new Q().eq("thirdUniqueCode",thirdUniqueCode))){
                try {
                    finThirdOriginBillItemService.addWithTx(finThirdOriginBillItemPO);
                } catch (RuntimeException e) {
                    // A bill that was not stored frees its key, so the caller's retry stores it.
                    redisCacheProxy.remove(kePrefix.concat(thirdUniqueCode));
                    // Rethrown so that the outer catch turns the failure into an error response.
                    throw e;
                }
                logger.info("receive done with thirdUniqueCode : {}",thirdUniqueCode);
            }
        } catch (Exception e) {
            logger.error("MeituanOriginDataReceive receive error", e);
            outputDTO.setCode(FinExceptionEnum.COMMON_SYSTEM_ERROR.getCode());
            outputDTO.setErrorMessage(FinExceptionEnum.COMMON_SYSTEM_ERROR.getName());
            outputDTO.setFlag(false);
        }
        return outputDTO;
    }

}
