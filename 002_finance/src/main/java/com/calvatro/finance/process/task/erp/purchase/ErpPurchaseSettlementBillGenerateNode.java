/*
 * A LiteFlow node that creates or refreshes one purchase settlement bill header for the current
 * loop item's company configuration and month. It runs only for month-end loop items. process
 * looks up an existing bill by month, company, purchase type, business and refund price type, and
 * rejects the run in two cases: the chain is ALL and a bill already exists, or the existing bill
 * is reviewed. Otherwise it fills the bill with a new settlement code, zero amounts, a to-do check
 * status and an in-progress generate status, and saves it. It then writes the code onto the shared
 * company config DTO so later nodes in the chain can use it.
 */
package com.calvatro.finance.process.task.erp.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;

import javax.annotation.Resource;

@LiteflowComponent(value = "erpPurchaseSettlementBillGenerateNode")
public class ErpPurchaseSettlementBillGenerateNode extends NodeComponent {

    /**
     * Used for the lookup of an existing bill and for saving the header, either through update or
     * through updateMaxMonth followed by add.
     */
    @Resource
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;


    /**
     * Gates the node on DateUtils.isMonthEnd for the loop item's bill date, so a bill is generated
     * only from month-end items.
     */
    @Override
    public boolean isAccess() {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        //当前迭代执行账期单据生成所需要的参数
        Date currMonthFistDay = DateUtils.getFirstDayOfMonth(purchaseSettlementDateIteratorDTO.getBillDate());
        ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
        Integer bookkeepingBusiness = companyConfigDTO.getBookkeepingBusiness();
        Integer refundPriceType = companyConfigDTO.getRefundPriceType();

        Long bookkeepingCompanyId = companyConfigDTO.getBookkeepingCompanyId();

        //查询参数
        QueryParam queryParam = new Q();
        // billMonth is keyed on the first day of the month taken from the bill date, so the lookup
        // and the saved billMonth use the same value for every date in that month.
        queryParam.eq("billMonth", currMonthFistDay);
        queryParam.eq("bookkeepingCompanyId", bookkeepingCompanyId);
        queryParam.eq("bookkeepingType", purchaseConfigType.getCode());
        queryParam.eq("bookkeepingBusiness", bookkeepingBusiness);
        // A null refund price type uses nvl on the column instead of an equality test with null.
        // Configs with and without a price type are therefore looked up as separate bills.
        if (ObjectUtil.isNotEmpty(refundPriceType)) {//防止空指针异常
            queryParam.eq("refundPriceType", refundPriceType);
        } else {
            queryParam.nvl("refundPriceType");
        }

        //消息提示参数
        String bookkeepingCompanyName = companyConfigDTO.getBookkeepingCompanyName();
        // These names feed only the error messages and the denormalised name columns of the bill.
        String bookkeepingTypeName = purchaseConfigType.getName();
        String bookkeepingBusinessName = companyConfigDTO.getBookkeepingBusinessName();
        String refundPriceTypeName = companyConfigDTO.getRefundPriceTypeName();


        //1、获取生成账单对象
        ErpPurchaseSettlementBillPO billPO = erpPurchaseSettlementBillMapper.get(queryParam);
        // The chain enum in the request data decides whether an existing bill is an error (ALL) or
        // may be regenerated (any other value).
        ErpPurchaseSettlementChainDTO requestData = this.getRequestData();
        if (ObjectUtil.isNotEmpty(billPO)) {
            // A full generation run never overwrites a bill. Only the regeneration chain reaches
            // the update path for an existing bill.
            if (ErpPurchaseSettlementChainEnum.ALL.equals(requestData.getChainEnum())) {
                String messageFormat = "记账业务:{0}-{1}-{2}-{3},账期:{4}, 账单已经生成,不允许再次执行生成指令，可以执行重新生成指令rePurchaseSettlement";
                String errorMessage = MessageFormat.format(messageFormat, bookkeepingCompanyName, bookkeepingTypeName, bookkeepingBusinessName, refundPriceTypeName, FinDateUtils.transferDateStr(currMonthFistDay));
                throw new VisibleException(errorMessage);
            }
            // A reviewed bill is blocked whatever the chain type. It must go back to a
            // non-reviewed status before it can be regenerated.
            if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(billPO.getCheckStatus())) {//已复核的账单不允许重新生成，如果想重新生成先值为待复核
                String messageFormat = "记账业务:{0}-{1}-{2}-{3},账期:{4}, 账单状态为已复核,不允许重新生成";
                String errorMessage = MessageFormat.format(messageFormat, bookkeepingCompanyName, bookkeepingTypeName, bookkeepingBusinessName, refundPriceTypeName, FinDateUtils.transferDateStr(currMonthFistDay));
                throw new VisibleException(errorMessage);
            }
        }

        // A reused PO keeps its id, which sends saveChannelSettleBillWithTx down the update
        // branch. A new PO has no id and is inserted.
        if (ObjectUtil.isEmpty(billPO)) {
            billPO = new ErpPurchaseSettlementBillPO();
        }

        //2、封装账单数据
        String settlementCode = SequenceUtil.getSeqNo("PURCHASE_SETTLEMENT_BILL", "");
        // Each run draws a fresh sequence number, so regenerating an existing bill replaces its
        // previous settlement code.
        billPO.setSettlementCode(settlementCode);
        billPO.setBookkeepingCompanyId(bookkeepingCompanyId);
        //记账主体名称
        billPO.setBookkeepingCompanyName(bookkeepingCompanyName);
        //业务方
        billPO.setBookkeepingBusiness(bookkeepingBusiness);
        billPO.setBookkeepingBusinessName(bookkeepingBusinessName);
        //采购价格
        billPO.setRefundPriceType(refundPriceType);
        billPO.setRefundPriceTypeName(refundPriceTypeName);
        //采购类型
        billPO.setBookkeepingType(purchaseConfigType.getCode());
        billPO.setBookkeepingTypeName(purchaseConfigType.getName());
        //记账月份
        billPO.setBillMonth(currMonthFistDay);
        // The amounts are reset to zero on every run, so a regenerated bill does not carry over
        // totals from its earlier run.
        billPO.setNotIncludeTaxAmount(BigDecimal.ZERO);
        billPO.setIncludeTaxAmount(BigDecimal.ZERO);
        billPO.setTaxAmount(BigDecimal.ZERO);

        //复核状态
        billPO.setCheckStatus(TaskStatusEnum.TODO.getKey());
        //生成状态
        billPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        //执行生成账单保存
        saveChannelSettleBillWithTx(billPO);
        //3、设置账单code到配置类
        companyConfigDTO.setSettlementCode(settlementCode);
    }

    /**
     * Chooses update or insert by whether the id is set. Updates match on id only.
     */
    private void saveChannelSettleBillWithTx(ErpPurchaseSettlementBillPO billPO) {
        if (billPO.getId() != null) {
            UpdateParam updateParam = new UpdateParam(billPO).eqField("id");
            erpPurchaseSettlementBillMapper.update(updateParam);
        } else {
            // New bills are flagged as max month, and updateMaxMonth is called with this bill
            // before the insert. The update therefore runs before the new row exists.
            billPO.setMaxMonth(true);
            InsertParam insertParam = new InsertParam((IBaseId) billPO);
            erpPurchaseSettlementBillMapper.updateMaxMonth(billPO);
            erpPurchaseSettlementBillMapper.add(insertParam);
        }
    }
}
