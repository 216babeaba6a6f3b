/*
 * Builds the sheets of a combined bookkeeping bill export as a list of lists, choosing the summary
 * groupings from the bookkeeping business and type on the query DTO. For each sheet it sets a
 * group type on the shared DTO and fetches the grouped rows and their total from
 * ErpSaleOutBookkeepingStatisticsMapper. It then numbers the rows with setSeq, appends the total
 * labelled "合计" when one exists, and adds the list to the result. The groupings and their order
 * depend only on the branch taken, and a business and type that match no branch give an empty
 * result.
 */
package com.calvatro.finance.service.erp.export;

import com.github.pagehelper.Page;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ErpBookkeepingBillAllExportHandler extends IDataExportHandlerCustom<List> {

    @Autowired
    private ErpSaleOutBookkeepingStatisticsMapper erpSaleoutBookkeepingStatisticsMapper;

    /**
     * The query data is cast to ErpBookkeepingBillDTO, so this export must be started with that
     * DTO. The same instance is changed throughout and ends up holding the last group type set.
     */
    public List<List> listManyTableExport(DataExportParamCustom<?> param) {
        List<List> resultList = new ArrayList<>();
        ErpBookkeepingBillDTO queryData = (ErpBookkeepingBillDTO) param.getQueryData();
        Integer bookkeepingType = queryData.getBookkeepingType();
        Integer bookkeepingBusiness = queryData.getBookkeepingBusiness();
        // Branches are tested in order, so SELF_A wins even when the bookkeeping type is one of
        // the constituent-company types tested in the last branch.
        if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_A.getCode())) {
            queryData.setGroupType(BookkeepingGroupTypeEnum.CUSTOMER.getCode());
            Page<ErpBookkeepingBillVO.CustomerSummaryVO> customerSummaryList = erpSaleoutBookkeepingStatisticsMapper.customerPage(queryData);
            ErpBookkeepingBillVO.CustomerSummaryVO customerSummaryVO = erpSaleoutBookkeepingStatisticsMapper.customerPageTotalAmount(queryData);
            // Numbering runs before the total and empty rows are added, so only the grouped rows
            // get sequence numbers. For example, three customer rows get 1, 2 and 3, and this
            // method leaves the total unnumbered.
            setSeq(customerSummaryList);
            // The total label goes into the field each sheet groups by: customer name here, and
            // billing type, order flag, org name or store check custom name in the other sheets.
            if (customerSummaryVO!=null){
                customerSummaryVO.setCustomName("合计");
                customerSummaryList.add(customerSummaryVO);
            }
            // An empty VO is added after the total. Within each branch, every sheet except the
            // last one gets this empty row.
            customerSummaryList.add(new ErpBookkeepingBillVO.CustomerSummaryVO());
            resultList.add(customerSummaryList);
            // The group type is changed on the same DTO before each pair of mapper calls, so a
            // sheet's rows and its total are both read with that sheet's grouping.
            queryData.setGroupType(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getCode());
            Page<ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO> customerBillingTypeTaxRateSummaryList = erpSaleoutBookkeepingStatisticsMapper.customerBillingTypeTaxRatePage(queryData);
            ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO customerBillingTypeTaxRateSummaryVO = erpSaleoutBookkeepingStatisticsMapper.customerBillingTypeTaxRatePageTotalAmount(queryData);
            setSeq(customerBillingTypeTaxRateSummaryList);
            if (customerBillingTypeTaxRateSummaryVO!=null){
                customerBillingTypeTaxRateSummaryVO.setErpBillingType("合计");
                customerBillingTypeTaxRateSummaryList.add(customerBillingTypeTaxRateSummaryVO);
            }
            resultList.add(customerBillingTypeTaxRateSummaryList);
        } else if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_B.getCode())
                ||Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SUBSIDIARY_B.getCode())) {
            // SELF_B and SUBSIDIARY_B share the order flag sheet first and the order flag plus
            // customer check code sheet last; only the middle sheet differs.
            queryData.setGroupType(BookkeepingGroupTypeEnum.ORDER_FLAG.getCode());
            Page<ErpBookkeepingBillVO.OrderFlagSummaryVO> orderFlagSummaryList = erpSaleoutBookkeepingStatisticsMapper.orderFlagPage(queryData);
            ErpBookkeepingBillVO.OrderFlagSummaryVO orderFlagSummaryVO = erpSaleoutBookkeepingStatisticsMapper.orderFlagPageTotalAmount(queryData);
            setSeq(orderFlagSummaryList);
            if (orderFlagSummaryVO!=null){
                orderFlagSummaryVO.setOrderFlag("合计");
                orderFlagSummaryList.add(orderFlagSummaryVO);
            }
            orderFlagSummaryList.add(new ErpBookkeepingBillVO.OrderFlagSummaryVO());
            resultList.add(orderFlagSummaryList);

            // For the middle sheet, SELF_B groups by billing type and tax rate, while SUBSIDIARY_B
            // groups by organisation name.
            if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_B.getCode())){
                queryData.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
                Page<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRateSummaryList = erpSaleoutBookkeepingStatisticsMapper.billingTypeTaxRatePage(queryData);
                ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO billingTypeTaxRateSummaryVO = erpSaleoutBookkeepingStatisticsMapper.billingTypeTaxRatePageTotalAmount(queryData);
                setSeq(billingTypeTaxRateSummaryList);
                if (billingTypeTaxRateSummaryVO!=null){
                    billingTypeTaxRateSummaryVO.setErpBillingType("合计");
                    billingTypeTaxRateSummaryList.add(billingTypeTaxRateSummaryVO);
                }
                billingTypeTaxRateSummaryList.add(new ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO());
                resultList.add(billingTypeTaxRateSummaryList);
            }else {
                queryData.setGroupType(BookkeepingGroupTypeEnum.ORGNAME.getCode());
                Page<ErpBookkeepingBillVO.OrgNameSummaryVO> orgNameSummaryList = erpSaleoutBookkeepingStatisticsMapper.orgNamePage(queryData);
                ErpBookkeepingBillVO.OrgNameSummaryVO orgNameSummaryVO = erpSaleoutBookkeepingStatisticsMapper.orgNamePageTotalAmount(queryData);
                setSeq(orgNameSummaryList);
                if (orgNameSummaryVO!=null){
                    orgNameSummaryVO.setOrgName("合计");
                    orgNameSummaryList.add(orgNameSummaryVO);
                }
                orgNameSummaryList.add(new ErpBookkeepingBillVO.OrgNameSummaryVO());
                resultList.add(orgNameSummaryList);
            }

            // This is the last sheet of this branch, so no empty row is added after its total.
            queryData.setGroupType(BookkeepingGroupTypeEnum.ORDERFLAG_CUSTOMERCHECKCODE.getCode());
            Page<ErpBookkeepingBillVO.CheckCustomCodeSummaryVO> checkCustomCodeSummaryList = erpSaleoutBookkeepingStatisticsMapper.checkCustomCodePage(queryData);
            ErpBookkeepingBillVO.CheckCustomCodeSummaryVO checkCustomCodeSummaryVO = erpSaleoutBookkeepingStatisticsMapper.checkCustomCodePageTotalAmount(queryData);
            setSeq(checkCustomCodeSummaryList);
            if (checkCustomCodeSummaryVO!=null){
                checkCustomCodeSummaryVO.setStoreCheckCustomName("合计");
                checkCustomCodeSummaryList.add(checkCustomCodeSummaryVO);
            }
            resultList.add(checkCustomCodeSummaryList);
        }else if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_CARRY_OVER_COST.getCode())
                 || Objects.equals(BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.getCode(),bookkeepingType)
                 || Objects.equals(BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.getCode(),bookkeepingType)
        ) {
            // Reached for the carry-over-cost business or for either constituent-company
            // bookkeeping type, and produces a single billing type and tax rate sheet.
            queryData.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            Page<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRateSummaryList = erpSaleoutBookkeepingStatisticsMapper.billingTypeTaxRatePage(queryData);
            ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO billingTypeTaxRateSummaryVO = erpSaleoutBookkeepingStatisticsMapper.billingTypeTaxRatePageTotalAmount(queryData);
            setSeq(billingTypeTaxRateSummaryList);
            if (billingTypeTaxRateSummaryVO!=null){
                billingTypeTaxRateSummaryVO.setErpBillingType("合计");
                billingTypeTaxRateSummaryList.add(billingTypeTaxRateSummaryVO);
            }
            resultList.add(billingTypeTaxRateSummaryList);
        }
        // The list is empty when no branch matched.
        return resultList;
    }

    /**
     * Numbers items from 1 upward in list order using a long counter; an empty list is left
     * unchanged.
     */
    private <T extends ErpBookkeepingBillVO.SqeBase> void setSeq(List<T> list) {
        long i = 0L;
        for (T t : list) {
            t.setSeq(++i);
        }
    }
}
