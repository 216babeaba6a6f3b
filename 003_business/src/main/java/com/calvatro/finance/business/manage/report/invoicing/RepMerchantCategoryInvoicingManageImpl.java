/*
 * Serves the merchant-category day invoicing report with two paged list queries and one summary
 * query, all through RepMerchantCategoryInvoicingDayPOMapper. Both list methods check the pager
 * request, copy the query DTO into a PO and start PageHelper paging. They then run a mapper
 * select, copy each row back to a DTO and add display strings for the gross rate and tax rates.
 * The summary method scopes the filter to the current company, runs a purchase-side sum and a
 * sale-side sum, and merges them into one DTO. The class keeps no state besides the injected
 * mapper.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.rep.invoicing.RepMerchantCategoryInvoicingDayPOMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepCategoryInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepMerchantCategoryInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (Rep_merchant_category_invoicing_day)表服务实现类
 */
@Service("repMerchantCategoryInvoicingManage")
public class RepMerchantCategoryInvoicingManageImpl implements RepMerchantCategoryInvoicingManage {
    /**
     * Used by all three methods; the list methods depend on its select calls returning a
     * PageHelper Page.
     */
    @Autowired
    RepMerchantCategoryInvoicingDayPOMapper repMerchantCategoryInvoicingDayMapper;

    private static final transient Logger log = LogUtils.getLogger(RepMerchantCategoryInvoicingManageImpl.class);

    /**
     * Builds the total report page from selectTotalByParam. Unlike the detail list, it stamps
     * every row with the queried date range and always fills both tax-rate strings, using a fixed
     * label when no rate was chosen.
     */
    @Override
    public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingTotalList(PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) throws Exception {
        PageResult<RepCategoryInvoicingDayDTO> pageResult = new PageResult<>();
        RepMerchantCategoryInvoicingDayPO invoicingDay = new RepMerchantCategoryInvoicingDayPO();
        List<RepCategoryInvoicingDayDTO> invoicingDayList = new ArrayList<>();
        // A missing request or query object is rejected with a business exception before any query
        // runs. Both paging numbers are then required because PageHelper needs them.
        if(pagerRequestVO==null||pagerRequestVO.getObj()==null){
            throw OdyExceptionFactory.businessException("060045");
        }
        if(pagerRequestVO.getCurrentPage()==null||pagerRequestVO.getItemsPerPage()==null){
            throw OdyExceptionFactory.businessException("060084");
        }
        RepCategoryInvoicingDayDTO queryDTO = pagerRequestVO.getObj();

        // PageHelper pages the next MyBatis query on this thread, so this call must stay just
        // before the mapper select with no other query in between. The cast to Page below depends
        // on that.
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        invoicingDay = FinBeanUtils.transferObject(queryDTO,RepMerchantCategoryInvoicingDayPO.class);

        // Empty filter lists become null, so the mapper gets the same value whether a list was
        // empty or absent.
        if(CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
            invoicingDay.setMerchantIds(null);
        }
        if(CollectionUtils.isEmpty(invoicingDay.getFirstCategoryIds())){
            invoicingDay.setFirstCategoryIds(null);
        }
        // Built once from the PO's start and end dates and set on every row of the page.
        String reportDateStr = DateUtil.getFormatDate(invoicingDay.getReportDateStart())+ "-" +DateUtil.getFormatDate(invoicingDay.getReportDateEnd());

        Page<RepMerchantCategoryInvoicingDayPO> page = (Page<RepMerchantCategoryInvoicingDayPO>)repMerchantCategoryInvoicingDayMapper.selectTotalByParam(invoicingDay);
        if(!CollectionUtils.isEmpty(page.getResult())) {
            for(RepMerchantCategoryInvoicingDayPO po:page.getResult()) {
                RepCategoryInvoicingDayDTO invoicingDayDTO = new RepCategoryInvoicingDayDTO();
                invoicingDayDTO = FinBeanUtils.transferObject(po,RepCategoryInvoicingDayDTO.class);
                // A gross rate of -1 counts as no rate and leaves the string unset. Otherwise the
                // fraction becomes a percentage rounded half up to two places, for example 0.12345
                // -> 12.345 -> "12.35%".
                if(invoicingDayDTO.getGrossRate()!=null&&invoicingDayDTO.getGrossRate().compareTo(new BigDecimal(-1))!=0){
                    invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP)+"%");
                }
                // Tax-rate strings come from the query filter, not from the row, so every row
                // shows the same value. The rate is floored to a whole percent, for example 0.065
                // -> 6.5 -> "6%", and a null or -1 rate gives the fixed label.
                if(queryDTO.getSaleTaxRate()!=null&&queryDTO.getSaleTaxRate().compareTo(new BigDecimal(-1))!=0){
                    invoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR)+"%");
                }else{
                    invoicingDayDTO.setSaleTaxRateStr("全部");
                }
                if(queryDTO.getPurchaseTaxRate()!=null&&queryDTO.getPurchaseTaxRate().compareTo(new BigDecimal(-1))!=0){
                    invoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR)+"%");
                }else{
                    invoicingDayDTO.setPurchaseTaxRateStr("全部");
                }
                invoicingDayDTO.setReportDateStr(reportDateStr);
                invoicingDayList.add(invoicingDayDTO);
            }
        }
        pageResult.setListObj(invoicingDayList);
        // PageHelper's long total count is narrowed to int for PageResult.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Builds the detail report page with the same checks, paging and gross-rate formatting as the
     * total list. Tax-rate strings stay unset when the filter has no rate, and no date-range
     * string is set.
     */
    @Override
    public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingDetailList(PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) throws Exception {
        PageResult<RepCategoryInvoicingDayDTO> pageResult = new PageResult<>();
        RepMerchantCategoryInvoicingDayPO invoicingDay = new RepMerchantCategoryInvoicingDayPO();
        List<RepCategoryInvoicingDayDTO> invoicingDayList = new ArrayList<>();
        if(pagerRequestVO==null||pagerRequestVO.getObj()==null){
            throw OdyExceptionFactory.businessException("060045");
        }
        if(pagerRequestVO.getCurrentPage()==null||pagerRequestVO.getItemsPerPage()==null){
            throw OdyExceptionFactory.businessException("060084");
        }
        RepCategoryInvoicingDayDTO queryDTO = pagerRequestVO.getObj();

        // Same ordering rule as in the total list: paging must be started right before the select.
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        invoicingDay = FinBeanUtils.transferObject(queryDTO,RepMerchantCategoryInvoicingDayPO.class);
        if(CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
            invoicingDay.setMerchantIds(null);
        }
        if(CollectionUtils.isEmpty(invoicingDay.getFirstCategoryIds())){
            invoicingDay.setFirstCategoryIds(null);
        }

        Page<RepMerchantCategoryInvoicingDayPO> page = (Page<RepMerchantCategoryInvoicingDayPO>)repMerchantCategoryInvoicingDayMapper.selectDetailByParam(invoicingDay);
        if(!CollectionUtils.isEmpty(page.getResult())) {
            for(RepMerchantCategoryInvoicingDayPO po:page.getResult()) {
                RepCategoryInvoicingDayDTO invoicingDayDTO = new RepCategoryInvoicingDayDTO();
                invoicingDayDTO = FinBeanUtils.transferObject(po,RepCategoryInvoicingDayDTO.class);
                if(invoicingDayDTO.getGrossRate()!=null&&invoicingDayDTO.getGrossRate().compareTo(new BigDecimal(-1))!=0){
                    invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP)+"%");
                }
                if(queryDTO.getSaleTaxRate()!=null&&queryDTO.getSaleTaxRate().compareTo(new BigDecimal(-1))!=0){
                    invoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR)+"%");
                }
                if(queryDTO.getPurchaseTaxRate()!=null&&queryDTO.getPurchaseTaxRate().compareTo(new BigDecimal(-1))!=0){
                    invoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR)+"%");
                }
                invoicingDayList.add(invoicingDayDTO);
            }
        }
        pageResult.setListObj(invoicingDayList);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Sums the report for the current company over rows whose deletion flag is 0. A null record
     * still gives a company-wide sum with no other filters. When the purchase-side sum is null the
     * method returns an empty DTO, never null.
     */
    @Override
    public RepCategoryInvoicingDayDTO sumCategoryInvoicing(RepCategoryInvoicingDayDTO record) throws Exception  {
        RepMerchantCategoryInvoicingDayPO invoicingDay = new RepMerchantCategoryInvoicingDayPO();
        RepCategoryInvoicingDayDTO invoicingDayDTO = new RepCategoryInvoicingDayDTO();

        if(record!=null){
            invoicingDay = FinBeanUtils.transferObject(record,RepMerchantCategoryInvoicingDayPO.class);
        }
        // The company scope, and below it the deletion flag, always override whatever the record
        // carried.
        invoicingDay.setCompanyId(SystemContext.getCompanyId());
        if(CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
            invoicingDay.setMerchantIds(null);
        }
        if(CollectionUtils.isEmpty(invoicingDay.getFirstCategoryIds())){
            invoicingDay.setFirstCategoryIds(null);
        }
        invoicingDay.setCompanyId(SystemContext.getCompanyId());
        invoicingDay.setIsDeleted(0);
        RepMerchantCategoryInvoicingDayPO purchaseSumAmount = repMerchantCategoryInvoicingDayMapper.sumCategoryInvoicingAmount(invoicingDay);
        RepMerchantCategoryInvoicingDayPO saleSumAmount = repMerchantCategoryInvoicingDayMapper.sumCategoryInvoicingSaleAmount(invoicingDay);
        // Only when both sums exist are the sale-side totals added field by field onto the
        // purchase-side row, so the result carries both. Each summed field must be non-null on
        // both rows, or BigDecimal.add throws.
        if(saleSumAmount!=null&&purchaseSumAmount!=null){
            purchaseSumAmount.setSaleAmountCount(purchaseSumAmount.getSaleAmountCount().add(saleSumAmount.getSaleAmountCount()));
            purchaseSumAmount.setSaleAmountWithoutTax(purchaseSumAmount.getSaleAmountWithoutTax().add( saleSumAmount.getSaleAmountWithoutTax()));
            purchaseSumAmount.setSaleAmountWithTax(purchaseSumAmount.getSaleAmountWithTax().add( saleSumAmount.getSaleAmountWithTax()));
            purchaseSumAmount.setPoolSaleCount(purchaseSumAmount.getPoolSaleCount().add( saleSumAmount.getPoolSaleCount()));
            purchaseSumAmount.setPoolSaleAmountWithTax(purchaseSumAmount.getPoolSaleAmountWithTax().add( saleSumAmount.getPoolSaleAmountWithTax()));
            purchaseSumAmount.setPoolSaleAmountWithoutTax(purchaseSumAmount.getPoolSaleAmountWithoutTax().add( saleSumAmount.getPoolSaleAmountWithoutTax()));
            purchaseSumAmount.setRentSaleCount(purchaseSumAmount.getRentSaleCount().add( saleSumAmount.getRentSaleCount()));
            purchaseSumAmount.setRentSaleAmountWithTax(purchaseSumAmount.getRentSaleAmountWithTax().add (saleSumAmount.getRentSaleAmountWithTax()));
            purchaseSumAmount.setRentSaleAmountWithoutTax(purchaseSumAmount.getRentSaleAmountWithoutTax().add( saleSumAmount.getRentSaleAmountWithoutTax()));
            purchaseSumAmount.setSaleTaxAmount(purchaseSumAmount.getSaleTaxAmount().add( saleSumAmount.getSaleTaxAmount()));
            purchaseSumAmount.setGrossAmount(purchaseSumAmount.getGrossAmount().add(saleSumAmount.getGrossAmount()));
        }
        // The result DTO is copied from the purchase-side row; without that row the fresh empty
        // DTO is returned.
        if(purchaseSumAmount!=null) {
            invoicingDayDTO = FinBeanUtils.transferObject(purchaseSumAmount,RepCategoryInvoicingDayDTO.class);
        }
        return invoicingDayDTO;
    }
}
