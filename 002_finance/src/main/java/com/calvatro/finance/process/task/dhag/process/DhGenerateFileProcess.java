/*
 * Sets up a batch job over monthly claim statistics rows that are frozen for one billing month.
 * The constructor takes the mapper beans from the Spring context and fills the inherited
 * selectMapper, resultMapper and queryParam fields. It builds the query from the bill start date
 * of the given parameter DTO. The job declares logisticsFee as its only update field.
 */
package com.calvatro.finance.process.task.dhag.process;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimStatisticsMonthlyMapper;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagInsuredOrderMonthlyMapper;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.enums.dhag.PayStatusEnums;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.finance.process.task.AbstractCustomerKeyBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both record type arguments are the claim statistics PO, and selectMapper and resultMapper are
 * the same mapper bean, so rows are read and written through one mapper.
 */
public class DhGenerateFileProcess extends AbstractCustomerKeyBatchProcess<BaoxianDhagClaimStatisticsMonthlyPO, BaoxianDhagClaimStatisticsMonthlyPO, String> {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    private final GenerateRecordBaseParamDTO generateRecordBaseParamDTO;
    private final BaoxianDhagInsuredOrderMonthlyMapper BaoxianDhagInsuredOrderMonthlyMapper;

    public DhGenerateFileProcess(GenerateRecordBaseParamDTO generateRecordBaseParamDTO) {
        this.generateRecordBaseParamDTO = generateRecordBaseParamDTO;
        // Beans are fetched from the Spring context, not injected, so the context must already be
        // running when this object is constructed.
        this.selectMapper = (BaseMapper) SpringApplicationContext.getBean(BaoxianDhagClaimStatisticsMonthlyMapper.class);
        this.BaoxianDhagInsuredOrderMonthlyMapper = SpringApplicationContext.getBean(BaoxianDhagInsuredOrderMonthlyMapper.class);
        this.resultMapper = (BaseMapper) SpringApplicationContext.getBean(BaoxianDhagClaimStatisticsMonthlyMapper.class);

        // billMonth is compared directly with the bill start date, so that value must match how
        // billMonth is stored, or no rows are selected.
        this.queryParam = new Q().distinct()
            .eq("payStatus", PayStatusEnums.FREEZE.getCode())
            .eq("billMonth",generateRecordBaseParamDTO.getBillStartDate());

    }


    @Override
    protected String[] getUpdateFields() {
        // Lists logisticsFee as the single field to update; no other column is named here.
        return new String[]{"logisticsFee"};
    }

    @Override
    protected void innerBatchProcess(List<BaoxianDhagClaimStatisticsMonthlyPO> toProcessList) {
        return ;
    }

    /**
     * 临时对象  收付款对象
     */
    @Data
    @Accessors(chain = true)
    public static class PaymentReconciliationDTO {
        /**
         * 理赔
         */
        private BaoxianDhagClaimStatisticsMonthlyPO BaoxianDhagClaimStatisticsMonthlyPO;

        /**
         * 账单
         */
        private List<BaoxianDhagInsuredOrderMonthlyPO> accountList;

    }

}
