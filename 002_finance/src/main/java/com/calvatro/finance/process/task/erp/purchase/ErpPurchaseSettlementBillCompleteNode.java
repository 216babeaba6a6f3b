/*
 * Completes a purchase settlement bill on month-end dates only, because this node is entered just
 * when the current loop date is the last day of its month. It loads the bill by the config's
 * settlement code while generation is still DOING. It then sums the bookkeeping amounts for that
 * month, type, business and company, and copies the include-tax, not-include-tax and tax totals
 * onto the bill. Finally it marks the bill SUCCESS and updates it by id. A missing in-progress
 * bill raises a visible error, and a re-settlement chain also stamps the regeneration time.
 */
package com.calvatro.finance.process.task.erp.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseAmountTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingPO;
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

@LiteflowComponent("erpPurchaseSettlementBillCompleteNode")
public class ErpPurchaseSettlementBillCompleteNode extends NodeComponent {

    @Resource
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;

    @Resource
    private ErpPurchaseBookkeepingMapper erpPurchaseBookkeepingMapper;


    /**
     * Returning false on every other day skips process. When the loop walks the days of a month,
     * only the last day finalises that month's bill.
     */
    @Override
    public boolean isAccess() {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        return DateUtils.isMonthEnd(purchaseSettlementDateIteratorDTO.getBillDate());
    }

    @Override
    public void process() throws Exception {
        // The current loop object supplies both the date and the config whose settlement code an
        // earlier node set.
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        // All month-level lookups below use the first day of the bill date's month. A month-end
        // date such as the 30th maps to the 1st.
        Date billMonth = DateUtils.getFirstDayOfMonth(purchaseSettlementDateIteratorDTO.getBillDate());
        //log记账业务快照
        ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
        Integer bookkeepingBusiness = companyConfigDTO.getBookkeepingBusiness();
        Integer refundPriceType = companyConfigDTO.getRefundPriceType();
        Long bookkeepingCompanyId = companyConfigDTO.getBookkeepingCompanyId();

        QueryParam queryParam = new Q();
        String settlementCode = companyConfigDTO.getSettlementCode();
        // Both conditions must hold. A bill whose generate status is already something other than
        // DOING is not found and leads to the error below.
        queryParam.eq("settlementCode",settlementCode);
        queryParam.eq("generateStatus", TaskStatusEnum.DOING.getKey());
        ErpPurchaseSettlementBillPO settlementBillPO = erpPurchaseSettlementBillMapper.get(queryParam);
        //记账异常日志快照
        String bookkeepingCompanyName = companyConfigDTO.getBookkeepingCompanyName();
        String bookkeepingTypeName = purchaseConfigType.getName();
        String bookkeepingBusinessName = companyConfigDTO.getBookkeepingBusinessName();
        String refundPriceTypeName = companyConfigDTO.getRefundPriceTypeName();
        //首判没有账单的情况
        if(settlementBillPO == null ){
            String messageFormat = "记账业务:{0}-{1}-{2}-{3},账期:{4}, 账单生成失败";
            String errorMessage = MessageFormat.format(messageFormat,bookkeepingCompanyName,bookkeepingTypeName,bookkeepingBusinessName,refundPriceTypeName,FinDateUtils.transferDateStr(billMonth) );
            throw new VisibleException(errorMessage);
        }

        //按账期计算总金额
        ErpPurchaseCommonQueryDTO erpPurchaseCommonQueryDTO = new ErpPurchaseCommonQueryDTO();
        erpPurchaseCommonQueryDTO.setBookkeepingType(purchaseConfigType.getCode());
        erpPurchaseCommonQueryDTO.setBillMonth(billMonth);
        erpPurchaseCommonQueryDTO.setBookkeepingBusiness(bookkeepingBusiness);
        erpPurchaseCommonQueryDTO.setBookkeepingCompanyId(bookkeepingCompanyId);
        // Refund price type filtering is requested only when the config type is REFUND. All other
        // types pass false.
        erpPurchaseCommonQueryDTO.setQueryRefundPriceType(ErpPurchaseConfigTypeEnum.REFUND.equals(purchaseConfigType));
        erpPurchaseCommonQueryDTO.setSettlementCode(settlementCode);
        // Each returned row carries an amount type and that type's summed amount for this bill's
        // scope.
        List<ErpPurchaseBookkeepingPO> sumBookkeepingPOList = erpPurchaseBookkeepingMapper.sumAmount(erpPurchaseCommonQueryDTO);
        // Each row fills the bill field matching its amount type, and unknown types are ignored. A
        // type with no row leaves that bill field as loaded. If one type appears twice, the later
        // row wins.
        for(ErpPurchaseBookkeepingPO erpPurchaseBookkeepingPO : sumBookkeepingPOList){
            if(ObjectUtil.equals(ErpPurchaseAmountTypeEnum.INCLUDE_TAX.getKey(),erpPurchaseBookkeepingPO.getAmountType())){
                settlementBillPO.setIncludeTaxAmount(erpPurchaseBookkeepingPO.getAmount());
            }else if(ObjectUtil.equals(ErpPurchaseAmountTypeEnum.NOT_INCLUDE_TAX.getKey(),erpPurchaseBookkeepingPO.getAmountType())){
                settlementBillPO.setNotIncludeTaxAmount(erpPurchaseBookkeepingPO.getAmount());
            }else if(ObjectUtil.equals(ErpPurchaseAmountTypeEnum.TAX.getKey(),erpPurchaseBookkeepingPO.getAmountType())){
                settlementBillPO.setTaxAmount(erpPurchaseBookkeepingPO.getAmount());
            }
        }
        // Setting SUCCESS moves the bill out of DOING, so a second run on the same bill no longer
        // matches the query above.
        settlementBillPO.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());
        ErpPurchaseSettlementChainDTO requestData = this.getRequestData();
        //如果为重新结算 设置重新生成账单时间
        if(ErpPurchaseSettlementChainEnum.RE_SETTLEMENT.equals(requestData.getChainEnum())){
            settlementBillPO.setAgainCreateTime(new Date());
        }
        settlementBillPO.setUpdateTime(new Date());
        //更新账对象
        erpPurchaseSettlementBillMapper.update(new UpdateParam(settlementBillPO).eqField("id"));

    }
}
