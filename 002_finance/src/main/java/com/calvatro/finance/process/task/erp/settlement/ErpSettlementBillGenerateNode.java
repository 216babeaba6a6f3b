package com.calvatro.finance.process.task.erp.settlement;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.ErpSettlementBillMapper;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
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

import org.apache.commons.lang3.ObjectUtils;

/**
 * 结算单生成
 */
@LiteflowComponent("erpSettlementBillGenerateNode")
public class ErpSettlementBillGenerateNode extends NodeComponent {

    @Resource
    private ErpSettlementBillMapper erpSettlementBillMapper;

    @Override
    public boolean isAccess() {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        Date billDate = saleOutSettlementElementDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    public void process() throws Exception {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        BookkeepingBusinessEnum bookkeepingBusinessEnum = saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO().getBookkeepingBusinessEnum();
        Long companyBookkeepingBaseRuleId = bookkeepingBusinessEnum.getCompanyBookkeepingBaseRuleId();
        Date currMonthFistDay = DateUtils.getFirstDayOfMonth(saleOutSettlementElementDTO.getBillDate());

        ErpCommonQueryDTO queryDTO = new ErpCommonQueryDTO();
        BookkeepingTypeEnum typeEnum = bookkeepingBusinessEnum.getTypeEnum();
        queryDTO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        queryDTO.setBillMonthStart(currMonthFistDay);
        QueryParam queryParam = new Q();
        // Unlike the complete step, this lookup ignores generateStatus, so it finds the month's
        // bill whatever its state.
        queryParam.eq("billMonth", currMonthFistDay);
        queryParam.eq("bookkeepingBusiness", queryDTO.getBookkeepingBusiness());

        // When no bill exists, a blank PO is used. Its id and checkStatus are null, so the
        // REVIEWED check passes and the save below inserts a new row.
        ErpSettlementBillPO billPO = ObjectUtils.defaultIfNull(erpSettlementBillMapper.get(queryParam), new ErpSettlementBillPO());
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(billPO.getCheckStatus())) {
            String messageFormat = "记账业务:{0},账期:{1}, 账单状态为已复核,不允许重新生成";
            String errorMessage = MessageFormat.format(messageFormat, bookkeepingBusinessEnum.getName(),
                    FinDateUtils.transferDateStr(currMonthFistDay));
            throw new VisibleException(errorMessage);
        }
        // A new sequence number is drawn on every run, so regenerating an existing bill replaces
        // its settlement code.
        String settlementCode = SequenceUtil.getSeqNo("SETTLEMENT_BILL", "");
        billPO.setSettlementCode(settlementCode);
        billPO.setCompanyBookkeepingBaseRuleId(companyBookkeepingBaseRuleId);
        billPO.setBookkeepingType(typeEnum.getCode());
        billPO.setBookkeepingTypeName(typeEnum.getName());
        billPO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        billPO.setBookkeepingBusinessName(bookkeepingBusinessEnum.getName());
        billPO.setBillMonth(currMonthFistDay);
        // Amounts are reset to zero here and stay zero until the complete step writes the
        // statistics totals.
        billPO.setNotIncludeTaxAmount(BigDecimal.ZERO);
        billPO.setIncludeTaxAmount(BigDecimal.ZERO);
        billPO.setTaxAmount(BigDecimal.ZERO);
        billPO.setCheckStatus(TaskStatusEnum.TODO.getKey());
        billPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        saveChannelSettleBillWithTx(billPO);
    }

    private void saveChannelSettleBillWithTx(ErpSettlementBillPO billPO) {
        // A non-null id means the bill was loaded above, so it is updated by id. A new bill is
        // flagged as max month, passed to updateMaxMonth and only then inserted.
        if (billPO.getId() != null) {
            UpdateParam updateParam = (new UpdateParam(billPO)).eqField("id");
            erpSettlementBillMapper.update(updateParam);
        } else {
            billPO.setMaxMonth(true);
            InsertParam insertParam = new InsertParam((IBaseId) billPO);
            erpSettlementBillMapper.updateMaxMonth(billPO);
            erpSettlementBillMapper.add(insertParam);
        }
    }


}
