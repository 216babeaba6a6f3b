/*
 * Pulls merchant payment statements from Alipay and WeChat Pay for a list of bill dates, and
 * answers reconciliation-file queries directly through ActualPayFlowMapper. pull walks the dates
 * in order and, for each date, calls orderReceiptManage once for each channel whose app id is set.
 * The same PopBillVO is reused across those calls, with its bill date overwritten on each pass.
 * getMapper hands the same mapper to the OdyEntityService base for its generic entity operations.
 */
package com.calvatro.finance.service.merchant.impl;

import cn.hutool.core.date.DateUtil;

import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManageImpl;
import com.calvatro.finance.business.mapper.merchant.ActualPayFlowMapper;
import com.calvatro.finance.model.constant.retail.RetailConst;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.model.vo.merchant.ActualPayFlowVO;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.finance.service.merchant.ActualPayFlowService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.SoaUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ActualPayFlowServiceImpl extends OdyEntityService<ActualPayFlowPO,
ActualPayFlowVO,
PageQueryArgs,
QueryArgs, ActualPayFlowMapper> implements ActualPayFlowService {


    @Resource
    private ActualPayFlowMapper actualPayFlowMapper;

    @Resource
    private ChkPaymentOrderManage orderReceiptManage;

    @Resource
    private ChkPaymentOrderManageImpl chkPaymentOrderManage;

    @Override
    protected ActualPayFlowMapper getMapper() {
        return actualPayFlowMapper;
    }

    @Override
    public List<ActualPayFlowPO> queryReconciliationFileList(ActualPayFlowDTO baseParam) {
        return actualPayFlowMapper.selectReconciliationFileList(baseParam);
    }

    /**
     * Count companion to queryReconciliationFileList, taking the same filter DTO so a caller can
     * page the list and report its total.
     */
    @Override
    public Integer queryReconciliationFileListCount(ActualPayFlowDTO baseParam) {
        return actualPayFlowMapper.selectReconciliationFileListCount(baseParam);
    }

    /**
     * A channel is pulled only when its app id is non-null. If both ids are null, or the date list
     * is empty, nothing is fetched and success is still returned. The first exception on any date
     * stops the loop and returns an error result carrying its message, so dates already processed
     * stay pulled and later dates are not tried.
     */
    @Override
    public Object pull(MerchantBaseDataTaskParamDTO dto) {
        PopBillVO popBillVO = new PopBillVO();
        Long merchantId = dto.getMerchantInfoDTO().getMerchantId();
        List<Date> dates = dto.getDates();
        for (Date date : dates) {
            // DateUtil.formatDate gives the date part only (yyyy-MM-dd), so any time of day on the
            // incoming Date is dropped.
            String billDate = DateUtil.formatDate(date);
            // Both channel calls receive this one popBillVO, so its bill date must be set before
            // either call runs.
            popBillVO.setBillDate(billDate);
            try {
                // 支付宝流水
                if (dto.getAliPayAppId() != null) {
                    String aliPayAppId = dto.getAliPayAppId();
                    logger.info("拉取支付宝流水 日期为{}，source为{}", billDate, aliPayAppId);
                    orderReceiptManage.queryAllZfbPayStatementInfo(popBillVO, aliPayAppId, merchantId, RetailConst.FLOW_TYPE_MERCHANT);
                }
                // 微信支付
                if (dto.getWechatPayAppId() != null) {
                    String wechatPayAppId = dto.getWechatPayAppId();
                    logger.info("拉取微信流水 日期为{}，source为{}", billDate, wechatPayAppId);
                    orderReceiptManage.wxPayStatement(popBillVO, wechatPayAppId, merchantId, RetailConst.FLOW_TYPE_MERCHANT);
                }
            } catch (Exception e) {
                return SoaUtil.resultError(e.getMessage());
            }
        }
        return SoaUtil.resultSucess(true);
    }
}
