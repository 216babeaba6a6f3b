/*
 * Receives transfer requests over the SOA layer, stores them as transfer records, and reports
 * stored transfers by business number. createTransfer validates the request and copies it into a
 * new record stamped with the environment and company. It then skips a business number that
 * already exists and picks automatic or manual review from the review threshold configured for the
 * business type. Finally it inserts the row and notifies customer service once the insert
 * succeeds. queryTransfer returns the stored records for a list of business numbers.
 */
package com.calvatro.finance.service.transfer.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.finance.business.mapper.transfer.TransferConfigMapper;
import com.calvatro.finance.business.mapper.transfer.TransferMapper;
import com.calvatro.finance.model.enums.trade.transfer.TransferBusinessTypeEnum;
import com.calvatro.finance.model.enums.trade.transfer.TransferStatusEnum;
import com.calvatro.finance.model.po.transfer.TransferConfigPO;
import com.calvatro.finance.model.po.transfer.TransferPO;
import com.calvatro.finance.service.transfer.TransferWebService;
import com.calvatro.finance.utils.ValidUtil;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;
import ody.soa.finance.TransferService;
import ody.soa.finance.request.TransferCreateRequest;
import ody.soa.finance.request.TransferQueryRequest;
import ody.soa.finance.response.TransferQueryResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("transferService")
@SoaServiceRegister(interfaceClass = TransferService.class)
public class TransferServiceImpl implements TransferService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private TransferMapper transferMapper;

    @Resource
    private TransferConfigMapper transferConfigMapper;


    @Resource
    private TransferWebService transferWebService;

    /**
     * Both values are read once when this bean is created; every transfer carries env, while its
     * company is read on each call. If the context has no company at that moment, companyId falls back to
     * CommonConstant.COMPANY_ID.
     */
    final String env = OccPropertiesLoaderUtils.getNamespace();

    final Long companyId = SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : CommonConstant.COMPANY_ID;

    /**
     * 创建转账信息
     *
     * @param inputDTO
     * @return
     */
    @Override
    public OutputDTO<Boolean> createTransfer(InputDTO<TransferCreateRequest> inputDTO) {
        if (Objects.isNull(inputDTO) || Objects.isNull(inputDTO.getData())) {
            logger.error("createTransfer 请求参数为空");
            return SoaUtil.resultError("请求参数为空");
        }
        logger.info("TransferServiceImpl createTransfer inputDTO {}", JSONObject.toJSONString(inputDTO));

        TransferCreateRequest request = inputDTO.getData();
        //必要参数校验
        String errMessage = ValidUtil.fastFail(request);
        // A non-blank message from ValidUtil.fastFail means validation failed, and that message is
        // returned unchanged as the error.
        if (!StringUtil.isBlank(errMessage)) {
            return SoaUtil.resultError(errMessage);
        }

        TransferPO transferPO = new TransferPO();
        transferPO.setEnv(env);
        transferPO.setCompanyId(SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : CommonConstant.COMPANY_ID);
        transferPO.setStoreId(request.getStoreId());
        transferPO.setStoreName(request.getStoreName());
        transferPO.setMerchantId(request.getMerchantId());
        transferPO.setMerchantName(request.getMerchantName());
        transferPO.setChannelCode(request.getChannelCode());
        transferPO.setChannelName(request.getChannelName());
        transferPO.setBusinessType(request.getBusinessType());
        transferPO.setBusinessNo(request.getBusinessNo());
        transferPO.setBusinessDescription(request.getBusinessDescription());
        transferPO.setBusinessRemark(request.getBusinessRemark());
        transferPO.setAmount(request.getAmount());
        transferPO.setCollectionAccount(request.getCollectionAccount());
        transferPO.setCollectionPayee(request.getCollectionPayee());
        transferPO.setCollectionOrgName(request.getCollectionOrgName());
        transferPO.setPaymentConfigId(request.getPaymentConfigId());


        // result stays FALSE unless the insert reports exactly one row, so a duplicate business
        // number ends as a success response carrying false, and the finally block sends no
        // notification.
        Boolean result = Boolean.FALSE;
        try {
            //查询单号是否存在
            List<TransferPO> list = transferMapper.list(new Q().eq("businessNo", transferPO.getBusinessNo()));
            // Only an unused business number goes on; matching rows leave result false with no
            // config lookup or insert.
            if (CollectionUtils.isEmpty(list)) {
                //获取审核配置
                TransferConfigPO transferConfigPO = transferConfigMapper.selectByBusinessType(request.getBusinessType() == null ? null : Integer.valueOf(request.getBusinessType()));
                if (Objects.isNull(transferConfigPO)) {
                    return SoaUtil.resultError("审核条件未配置");
                }
                //人工审核DB为1,自动审核DB为0
                if (transferConfigPO.getAuditMinAmount().compareTo(request.getAmount()) > 0) {
                    //自动审核
                    transferPO.setStatus(TransferStatusEnum.TOBETRANSFERRED.getValue());
                    // This branch needs the configured minimum to exceed the amount: with
                    // auditMinAmount 1000, an amount of 999.99 lands here and is stamped as
                    // approved now by system user 0, while 1000 or more takes the manual branch.
                    transferPO.setAuditMethod(0);
                    transferPO.setAuditTime(new Date());
                    transferPO.setAuditUserid(0l);
                    transferPO.setAuditUsername("系统审核");
                } else {
                    //人工审核
                    transferPO.setStatus(TransferStatusEnum.TOBEREVIEWED.getValue());
                    // Manual review leaves the audit time and auditor unset, and the record waits
                    // in the to-be-reviewed status.
                    transferPO.setAuditMethod(1);
                }
                result = transferMapper.insertSelective(transferPO) == 1;
            }

        } catch (Exception ex) {
            // A failed lookup or insert is logged and answered as an error, unlike a duplicate.
            logger.error(ex.toString());
            return SoaUtil.resultError(ex.getMessage());
        } finally {
            // Customer service is notified only after a successful insert.
            if (Boolean.TRUE.equals(result)) {
                transferWebService.notifyCustomerService(transferPO);
            }
        }

        // Reaching this line means nothing threw: the payload is true after an insert and false
        // for a duplicate business number.
        return SoaUtil.resultSucess(result);
    }

    /**
     * 根据BusinessNoList查询转账结果
     *
     * @param inputDTO
     * @return
     */
    @Override
    public OutputDTO<List<TransferQueryResponse>> queryTransfer(InputDTO<TransferQueryRequest> inputDTO) {
        // Matches the stored rows whose businessNo is in the request list, so numbers with no
        // record are simply absent; DeepCopier turns the rows into response objects.
        List<TransferPO> list = transferMapper.list(new Q().in("businessNo", inputDTO.getData().getBusinessNoList()));
        return SoaUtil.resultSucess(DeepCopier.copy(list, TransferQueryResponse.class));
    }
}
