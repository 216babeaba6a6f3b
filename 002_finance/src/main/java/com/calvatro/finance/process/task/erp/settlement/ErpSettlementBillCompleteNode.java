/*
 * Month-end step of a LiteFlow loop that finalizes the settlement bill of one bookkeeping business
 * for one month. For the current loop element it loads the bill still in DOING state, which is the
 * state ErpSettlementBillGenerateNode stores. It then sums that month's amounts from the
 * bookkeeping statistics and zeroes the tax or untaxed figures for certain businesses. Finally it
 * marks the bill SUCCESS and saves it through ErpSettlementBillService. Without a DOING bill for
 * that business and month, a VisibleException stops the step and no amounts are written.
 */
package com.calvatro.finance.process.task.erp.settlement;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.business.mapper.erp.ErpSettlementBillMapper;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
import com.calvatro.finance.service.erp.ErpSettlementBillService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;

import javax.annotation.Resource;

@LiteflowComponent("erpSettlementBillCompleteNode")
public class ErpSettlementBillCompleteNode extends NodeComponent {

    @Resource
    private ErpSettlementBillService erpSettlementBillService;

    @Resource
    private ErpSettlementBillMapper erpSettlementBillMapper;

    @Resource
    private ErpSaleOutBookkeepingStatisticsMapper erpSaleOutBookkeepingStatisticsMapper;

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
        BookkeepingTypeEnum typeEnum = bookkeepingBusinessEnum.getTypeEnum();
        SaleOutSettlementChainDTO requestData = this.getRequestData();
        // Bills are keyed by the first day of the month, so a bill date at month end maps to the
        // 1st of that same month.
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(saleOutSettlementElementDTO.getBillDate());

        // The generateStatus condition means only a bill still in DOING state matches; a bill
        // already set to SUCCESS is not found by this query.
        QueryParam eq = ((new Q()).eq("billMonth", firstDayOfMonth)
                .eq("generateStatus", TaskStatusEnum.DOING.getKey())
                .eq("bookkeepingBusiness", bookkeepingBusinessEnum.getCode()));
        ErpSettlementBillPO erpSettlementBillPO = erpSettlementBillMapper.get(eq);
        if (erpSettlementBillPO == null) {
            // The message names the business and the period and reports that bill generation
            // failed; throwing here leaves the bill table unchanged by this step.
            String messageFormat = "记账业务:{0}账期:{1}, 账单生成失败";
            String errorMessage = MessageFormat.format(messageFormat, bookkeepingBusinessEnum.getName(),
                    FinDateUtils.transferDateStr(firstDayOfMonth));
            throw new VisibleException(errorMessage);
        }
        // Totals come from the statistics rows of this business over a one-month range, returned
        // packed in an ErpSettlementBillPO.
        ErpCommonQueryDTO queryDTO = buildErpQueryData(bookkeepingBusinessEnum, firstDayOfMonth);
        ErpSettlementBillPO erpSettlementAmount = erpSaleOutBookkeepingStatisticsMapper.sumSaleOutAmount(queryDTO);

        // The sums overwrite the zero amounts the generate step stored; the rules below then
        // override some of them.
        erpSettlementBillPO.setIncludeTaxAmount(erpSettlementAmount.getIncludeTaxAmount());
        erpSettlementBillPO.setNotIncludeTaxAmount(erpSettlementAmount.getNotIncludeTaxAmount());
        // 只有子公司乙类记账类型不含税金额为0
        if (bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SUBSIDIARY_B)){
            erpSettlementBillPO.setNotIncludeTaxAmount(BigDecimal.ZERO);
        }
        // Tax is copied first and then zeroed for SUBSIDIARY_B, for SELF_CARRY_OVER_COST, and for
        // any business of type CONSTITUENT_COMPANY_CARRY_OVER_COST. For example, SUBSIDIARY_B sums
        // of 113 including tax, 100 excluding tax and 13 tax are saved as 113, 0 and 0.
        erpSettlementBillPO.setTaxAmount(erpSettlementAmount.getTaxAmount());
        // 以下业务类型税额为0: 子公司B类; 自营结转成本
        if (bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SUBSIDIARY_B)||
                bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SELF_CARRY_OVER_COST)) {
            erpSettlementBillPO.setTaxAmount(BigDecimal.ZERO);
        }
        // 构成公司结转成本记账的税额都为0
        if (typeEnum.equals(BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST)){
            erpSettlementBillPO.setTaxAmount(BigDecimal.ZERO);
        }
        // Setting SUCCESS moves the bill out of the DOING state that the lookup above requires.
        erpSettlementBillPO.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());
        // againCreateTime is stamped only on a re-settlement chain; any other chain leaves its
        // existing value.
        if (SaleOutSettlementChainEnum.RE_SETTLEMENT.equals(requestData.getChainEnum())) {
            erpSettlementBillPO.setAgainCreateTime(new Date());
        }
        erpSettlementBillPO.setUpdateTime(new Date());
        erpSettlementBillService.updateChannelSettlementBill(erpSettlementBillPO);

    }

    /**
     * Builds the statistics query with the same month as both start and end, so the sum covers
     * exactly one billMonth. It also sets a groupType chosen by business, and leaves groupType
     * unset for any business not matched below.
     */
    private ErpCommonQueryDTO buildErpQueryData(BookkeepingBusinessEnum bookkeepingBusinessEnum, Date firstDayOfMonth) {
        BookkeepingTypeEnum typeEnum = bookkeepingBusinessEnum.getTypeEnum();
        ErpCommonQueryDTO queryDTO = new ErpCommonQueryDTO();
        queryDTO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        queryDTO.setBillMonthStart(firstDayOfMonth);
        queryDTO.setBillMonthEnd(firstDayOfMonth);
        // The first matching branch wins. SELF_A groups by CUSTOMER_ERPBILLTYPE_ERPRATE; SELF_B,
        // SELF_CARRY_OVER_COST and both constituent-company types use ERPBILLTYPE_ERPRATE;
        // SUBSIDIARY_B uses ORGNAME.
        if (bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SELF_A)) {
            queryDTO.setGroupType(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getCode());
        } else if (bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SELF_B)) {
            queryDTO.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
        } else if (bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SUBSIDIARY_B)) {
            queryDTO.setGroupType(BookkeepingGroupTypeEnum.ORGNAME.getCode());
        } else if (bookkeepingBusinessEnum.equals(BookkeepingBusinessEnum.SELF_CARRY_OVER_COST)
                || BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.equals(typeEnum) || BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.equals(typeEnum)) {
            queryDTO.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
        }
        return queryDTO;
    }
}
