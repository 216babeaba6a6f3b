/*
 * Finds the existing purchase settlement bill for the chain's single company config and stores its
 * settlement code on that config for later nodes. The bill is matched by bookkeeping company,
 * bookkeeping business, the first day of the start date's month, and the refund price type. An
 * empty config list, or one with more than one entry, is rejected with a visible error. A missing
 * bill is only logged, and a reviewed bill stops the chain with an error.
 */
package com.calvatro.finance.process.task.erp.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;

@LiteflowComponent("erpPurchaseGetSettlementCodeNode")
public class ErpPurchaseGetSettlementCodeNode extends NodeComponent {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;


    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = (ErpPurchaseSettlementChainDTO)this.getRequestData();
        List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList = chainDTO.getPurchaseSettlementCompanyConfigDTOList();
        // Exactly one config is accepted. With two configs, for example, the error message quotes
        // the chain's raw params so the misconfiguration can be traced.
        if(ObjectUtil.isEmpty(purchaseSettlementCompanyConfigDTOList) || purchaseSettlementCompanyConfigDTOList.size() != 1){
            String messageFormat = "购进记账业务参数错误,请检查配置:{0}";
            String errorMessage = MessageFormat.format(messageFormat,chainDTO.getErpPurchaseSettlementChainParamDTO().getParams());
            throw new VisibleException(errorMessage);
        }else{
            ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementCompanyConfigDTOList.get(0);
            Integer bookkeepingBusiness = companyConfigDTO.getBookkeepingBusiness();
            Integer refundPriceType = companyConfigDTO.getRefundPriceType();
            QueryParam queryParam = new Q("settlementCode");
            // The start date is normalised to the first day of its month. A start date on the 17th
            // therefore looks up the same bill as one on the 1st.
            Date billMonth = DateUtils.getFirstDayOfMonth(chainDTO.getStartDate());
            queryParam.eq("bookkeepingCompanyId",companyConfigDTO.getBookkeepingCompanyId());
            queryParam.eq("bookkeepingBusiness",companyConfigDTO.getBookkeepingBusiness());
            queryParam.eq("billMonth",billMonth);
            ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
            // Only a non-null refund price type adds an equality match. Without one, the nvl
            // condition on that column is applied instead.
            if(ObjectUtil.isNotEmpty(refundPriceType)){
                queryParam.eq("refundPriceType",refundPriceType);
            }else{
                queryParam.nvl("refundPriceType");
            }
            //记账异常日志快照
            String bookkeepingCompanyName = companyConfigDTO.getBookkeepingCompanyName();
            // The config type name is read before the query runs, so a config without a type
            // throws here even when a bill would be found.
            String bookkeepingTypeName = purchaseConfigType.getName();
            String bookkeepingBusinessName = companyConfigDTO.getBookkeepingBusinessName();
            String refundPriceTypeName = companyConfigDTO.getRefundPriceTypeName();

            // The result is a single bill or null. The month date used in the query is also the
            // period shown in both messages below.
            ErpPurchaseSettlementBillPO billPO = erpPurchaseSettlementBillMapper.get(queryParam);
            if(ObjectUtil.isEmpty(billPO)){
                String messageFormat = "购进记账业务:{0}-{1}-{2}-{3},账期:{4}, 账单不存在";
                String errorMessage = MessageFormat.format(messageFormat,bookkeepingCompanyName,bookkeepingTypeName,bookkeepingBusinessName,refundPriceTypeName,FinDateUtils.transferDateStr(billMonth) );
                logger.warn(errorMessage);
                // The node returns without setting a settlement code, so the config keeps whatever
                // code it already held and the chain continues.
                return;
            }
            // A reviewed bill ends the chain with an error, so a reviewed bill is never
            // regenerated. A null check status does not equal the key, so that bill passes.
            if(ChannelReviewStatusEnum.REVIEWED.getKey().equals(billPO.getCheckStatus())){
                String messageFormat = "购进记账业务:{0}-{1}-{2}-{3},账期:{4}, 账单状态为已复核,不允许重新生成";
                String errorMessage = MessageFormat.format(messageFormat,bookkeepingCompanyName,bookkeepingTypeName,bookkeepingBusinessName,refundPriceTypeName,FinDateUtils.transferDateStr(billMonth) );
                throw new VisibleException(errorMessage);
            }
            //设置当前业务的 settlementCode
            companyConfigDTO.setSettlementCode(billPO.getSettlementCode());
        }


    }
}
