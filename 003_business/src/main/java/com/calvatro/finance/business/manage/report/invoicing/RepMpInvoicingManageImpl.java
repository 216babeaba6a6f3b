/*
 * Serves the Mp invoicing day report: it counts and pages summary and detail rows, sums amounts,
 * and passes write operations straight to the mapper. Each read method copies the request filter
 * into a PO, normalises an empty merchantIds list to null, adds a limit offset and count for list
 * queries, and calls RepMpInvoicingDayPOMapper. Result POs are then copied into DTOs and given
 * percentage labels. Count methods return only a total with a null list, list methods only rows,
 * and notShowEndAmount picks which summary statements run.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.rep.invoicing.RepMpInvoicingDayPOMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepMpInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepMpInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repMpInvoicingManage")
public class RepMpInvoicingManageImpl implements RepMpInvoicingManage {

    /**
     * The only state this class holds; every method reads or writes through this mapper, so the
     * methods need no call order.
     */
    @Autowired
    RepMpInvoicingDayPOMapper repMpInvoicingDayMapper;

    private static final transient Logger log = LogUtils.getLogger(RepMpInvoicingManageImpl.class);


    /**
     * Returns only the number of matching summary rows, with the list set to null; the rows
     * themselves come from selectMpInvoicingTotalList using the same filter.
     */
    @Override
    public PageResult<RepMpInvoicingDayDTO> countMpInvoicingTotalList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception {
        //查询结果
        PageResult<RepMpInvoicingDayDTO> pageResult = new PageResult<>();
        //数据库查询条件
        RepMpInvoicingDayPO invoicingDay = new RepMpInvoicingDayPO();

        if (pagerRequestVO != null && pagerRequestVO.getObj() != null) {
            RepMpInvoicingDayDTO queryDTO  = pagerRequestVO.getObj();
            invoicingDay = FinBeanUtils.transferObject(queryDTO,RepMpInvoicingDayPO.class);
            //如果merchantIds为空，设置为null
            if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
                invoicingDay.setMerchantIds(null);
            }
            Long purchaseCount = 0l;
            // Only an explicit TRUE picks the statement without end amounts, while null and false
            // use countTotalByParam, the same rule the summary list applies.
            if (queryDTO.getNotShowEndAmount()!=null&&queryDTO.getNotShowEndAmount()){
                purchaseCount = repMpInvoicingDayMapper.countTotalWithoutEndAmountByParam(invoicingDay);
            }else {
                purchaseCount = repMpInvoicingDayMapper.countTotalByParam(invoicingDay);
            }
            // A null count becomes 0 so intValue below cannot throw.
            purchaseCount = purchaseCount == null ? 0 : purchaseCount;
            pageResult.setListObj(null);
            pageResult.setTotal(purchaseCount.intValue());
        } else {
            // Reached when the request or its filter object is null, in which case no query runs.
            throw OdyExceptionFactory.businessException("060045");
        }
        return pageResult;
    }

    @Override
    public PageResult<RepMpInvoicingDayDTO> selectMpInvoicingTotalList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception {
        //查询结果
        PageResult<RepMpInvoicingDayDTO> pageResult = new PageResult<>();
        //数据库查询条件
        RepMpInvoicingDayPO invoicingDay = new RepMpInvoicingDayPO();
        //返回给前端的结果
        List<RepMpInvoicingDayDTO> invoicingDayList = new ArrayList<>();
        if (pagerRequestVO != null && pagerRequestVO.getObj() != null) {

            // Both paging fields are required, and a missing one throws a different business
            // exception than a missing filter.
            if (pagerRequestVO.getCurrentPage() != null && pagerRequestVO.getItemsPerPage() != null) {
                RepMpInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
                // Pagination turns page number and page size into a row offset, which with
                // itemsPerPage as the count forms the query's limit clause.
                int startItem = Pagination.getStartItem(pagerRequestVO.getCurrentPage(),
                        pagerRequestVO.getItemsPerPage());

                invoicingDay = FinBeanUtils.transferObject(queryDTO,RepMpInvoicingDayPO.class);
                invoicingDay.setLimitClauseStartItem(startItem);
                invoicingDay.setLimitClauseCount(pagerRequestVO.getItemsPerPage());
                //如果merchantIds为空，设置为null
                if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
                    invoicingDay.setMerchantIds(null);
                }
                List<RepMpInvoicingDayPO> invoicingDayListPos;
                if (queryDTO.getNotShowEndAmount()!=null&&queryDTO.getNotShowEndAmount()){
                    invoicingDayListPos = repMpInvoicingDayMapper.selectTotalWithoutEncAmountByParam(invoicingDay);
                }else {
                    invoicingDayListPos = repMpInvoicingDayMapper.selectTotalByParam(invoicingDay);
                }
                // A null or empty result leaves the list empty rather than null, so the page still
                // carries a list.
                if (!CollectionUtils.isEmpty(invoicingDayListPos)) {
                    //添加毛利率、销项税率、进项税率的描述
                    for (RepMpInvoicingDayPO po : invoicingDayListPos) {
                        RepMpInvoicingDayDTO invoicingDayDTO = new RepMpInvoicingDayDTO();
                        invoicingDayDTO = FinBeanUtils.transferObject(po,RepMpInvoicingDayDTO.class);
                        //计算百分比,利润率
                        if (invoicingDayDTO.getGrossRate() != null) {
                            // Gross rate is a fraction shown as a percent: 0.12345 × 100 = 12.345,
                            // which HALF_UP at two places makes "12.35%".
                            invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
                        }
                        //销项税率转成对应中文描述
                        if(queryDTO.getSaleTaxRate()!=null){
                            invoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
                        }else{
                            invoicingDayDTO.setSaleTaxRateStr("全部");
                        }
                        //进项税率转成对应中文描述
                        if(queryDTO.getPurchaseTaxRate()!=null){
                            invoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
                        }else{
                            invoicingDayDTO.setPurchaseTaxRateStr("全部");
                        }

                        invoicingDayList.add(invoicingDayDTO);
                    }
                }
                pageResult.setListObj(invoicingDayList);
                // The total is a fixed 10000 rather than a count; countMpInvoicingTotalList is the
                // method here that returns the matching count.
                pageResult.setTotal(10000);
            } else {
                throw OdyExceptionFactory.businessException("060084");
            }
        } else {
            throw OdyExceptionFactory.businessException("060045");
        }
        return pageResult;
    }

    /**
     * Detail counterpart of the summary count: it always calls countDetailByParam, whatever
     * notShowEndAmount holds, and returns a null list.
     */
    @Override
    public PageResult<RepMpInvoicingDayDTO> countMpInvoicingDetailList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception {
        //查询结果
        PageResult<RepMpInvoicingDayDTO> pageResult = new PageResult<>();
        //数据库查询条件
        RepMpInvoicingDayPO invoicingDay = new RepMpInvoicingDayPO();
        if (pagerRequestVO != null && pagerRequestVO.getObj() != null) {
            RepMpInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
            invoicingDay = FinBeanUtils.transferObject(queryDTO,RepMpInvoicingDayPO.class);
            //如果merchantIds为空，设置为null
            if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
                invoicingDay.setMerchantIds(null);
            }
            Long count = repMpInvoicingDayMapper.countDetailByParam(invoicingDay);
            pageResult.setListObj(null);
            pageResult.setTotal(count.intValue());
        } else {
            throw OdyExceptionFactory.businessException("060045");
        }
        return pageResult;
    }

    @Override
    public PageResult<RepMpInvoicingDayDTO> selectMpInvoicingDetailList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception {
        //查询结果
        PageResult<RepMpInvoicingDayDTO> pageResult = new PageResult<>();
        //数据库查询条件
        RepMpInvoicingDayPO invoicingDay = new RepMpInvoicingDayPO();
        //返回给前端的结果
        List<RepMpInvoicingDayDTO> invoicingDayList = new ArrayList<>();
        List<RepMpInvoicingDayPO> invoicingDayListPos = null;
        if (pagerRequestVO != null && pagerRequestVO.getObj() != null) {

            if (pagerRequestVO.getCurrentPage() != null && pagerRequestVO.getItemsPerPage() != null) {
                int startItem = Pagination.getStartItem(pagerRequestVO.getCurrentPage(),
                        pagerRequestVO.getItemsPerPage());
                RepMpInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
                invoicingDay = FinBeanUtils.transferObject(queryDTO,RepMpInvoicingDayPO.class);

                invoicingDay.setLimitClauseStartItem(startItem);
                invoicingDay.setLimitClauseCount(pagerRequestVO.getItemsPerPage());
                //如果merchantIds为空，设置为null
                if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
                    invoicingDay.setMerchantIds(null);
                }
                // Detail rows come from a single statement, and notShowEndAmount is not consulted
                // here.
                invoicingDayListPos = repMpInvoicingDayMapper.selectDetailByParam(invoicingDay);
                if (!CollectionUtils.isEmpty(invoicingDayListPos)) {
                    //添加报表日期、毛利率、销项税率、进项税率的描述
                    for (RepMpInvoicingDayPO po : invoicingDayListPos) {
                        RepMpInvoicingDayDTO invoicingDayDTO = new RepMpInvoicingDayDTO();
                        invoicingDayDTO = FinBeanUtils.transferObject(po,RepMpInvoicingDayDTO.class);
                        // Detail rows also carry their report date, formatted to a string by
                        // DateUtil.
                        invoicingDayDTO.setReportDateStr(DateUtil.getFormatDate(invoicingDayDTO.getReportDate()));
                        //计算百分比,利润率
                        if (invoicingDayDTO.getGrossRate() != null) {
                            invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
                        }
                        //销项税率转成对应中文描述
                        if(queryDTO.getSaleTaxRate()!=null){
                            // Here the filter only decides whether a rate is shown; the percent is
                            // the row's own sale tax rate floored to a whole number, so 0.09
                            // becomes "9%".
                            invoicingDayDTO.setSaleTaxRateStr(invoicingDayDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
                        }else{
                            invoicingDayDTO.setSaleTaxRateStr("全部");
                        }
                        //进项税率转成对应中文描述
                        if(queryDTO.getPurchaseTaxRate()!=null){
                            // Same rule as the sale rate: the row's own purchase tax rate,
                            // floored, and shown only when the filter sets one.
                            invoicingDayDTO.setPurchaseTaxRateStr(invoicingDayDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
                        }else{
                            invoicingDayDTO.setPurchaseTaxRateStr("全部");
                        }
                        invoicingDayList.add(invoicingDayDTO);
                    }
                }
                pageResult.setListObj(invoicingDayList);
                // The total is a fixed 20000; countMpInvoicingDetailList returns the matching
                // count.
                pageResult.setTotal(20000);
            } else {
                throw OdyExceptionFactory.businessException("060084");
            }
        } else {
            throw OdyExceptionFactory.businessException("060045");
        }
        return pageResult;
    }

    /**
     * Returns one DTO of summed amounts. A null record still runs, filtered only by company and
     * isDeleted.
     */
    @Override
    public RepMpInvoicingDayDTO sumMpInvoicing(RepMpInvoicingDayDTO record) throws Exception {
        //查询条件
        RepMpInvoicingDayPO invoicingDay = new RepMpInvoicingDayPO();
        //返回的结果
        RepMpInvoicingDayDTO invoicingDayDTO = new RepMpInvoicingDayDTO();
        if (record != null) {
            invoicingDay = FinBeanUtils.transferObject(record,RepMpInvoicingDayPO.class);
        }
        if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
            invoicingDay.setMerchantIds(null);
        }
        // The company comes from SystemContext and replaces any company id copied from the record,
        // and only rows with isDeleted 0 are summed.
        invoicingDay.setCompanyId(SystemContext.getCompanyId());
        invoicingDay.setIsDeleted(0);
        //汇总出来的变动金额
        RepMpInvoicingDayPO changeAmount = repMpInvoicingDayMapper.sumMpInvoicingChangeAmount(invoicingDay);
        // 显示期末时，由期末和变动金额推算期初
        if(record != null && null!=record.getNotShowEndAmount()&&!record.getNotShowEndAmount()){
            RepMpInvoicingDayPO endAmount = repMpInvoicingDayMapper.sumMpInvoicingEndAmount(invoicingDay);
            // If either sum query returns null, the begin/end derivation is skipped.
            if (changeAmount != null && endAmount != null) {
                changeAmount.setBeginAmountWithTax(endAmount.getEndAmountWithTax().subtract(changeAmount.getChangeAmountWithTax()));
                changeAmount.setBeginAmountWithoutTax(endAmount.getEndAmountWithoutTax().subtract(changeAmount.getChangeAmountWithoutTax()));
                changeAmount.setBeginCount(endAmount.getEndCount().subtract(changeAmount.getChangeCount()));
                changeAmount.setEndAmountWithTax(endAmount.getEndAmountWithTax());
                changeAmount.setEndAmountWithoutTax(endAmount.getEndAmountWithoutTax());
                changeAmount.setEndCount(endAmount.getEndCount());
            }
        }

        // With no change sums, the empty DTO created above is returned instead of null.
        if(changeAmount!=null){
            invoicingDayDTO = FinBeanUtils.transferObject(changeAmount,RepMpInvoicingDayDTO.class);
        }
        return invoicingDayDTO;
    }

    /**
     * Each ...WithTx method passes the DTO straight to one mapper statement, with no checks and no
     * result.
     */
    @Override
    public void deleteRepMpInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception {
        repMpInvoicingDayMapper.deleteRepMpInvoicingByParameter(dto);
    }

    @Override
    public void saveRepMpInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception {
        repMpInvoicingDayMapper.insertRepMpInvoicingByParameter(dto);
    }

    @Override
    public void updateRepMpInvoicingChangeInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
        repMpInvoicingDayMapper.updateRepMpInvoicingChangeInfoByParameter(dto);
    }

    @Override
    public void updateRepMpInvoicingBeginningInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
        repMpInvoicingDayMapper.updateRepMpInvoicingBeginningInfoByParameter(dto);
    }

    @Override
    public void updateRepMpInvoicingEndInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
        repMpInvoicingDayMapper.updateRepMpInvoicingEndInfoByParameter(dto);
    }

    @Override
    public void updateRepMpInvoicingGrossInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
        repMpInvoicingDayMapper.updateRepMpInvoicingGrossInfoByParameter(dto);
    }

}
