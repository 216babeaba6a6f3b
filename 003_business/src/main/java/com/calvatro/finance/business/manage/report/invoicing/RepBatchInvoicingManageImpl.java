/*
 * Serves the batch sales report by turning a pager request into a persistence filter, running one
 * mapper query and filling display fields on the returned rows. Every paged method first rejects a
 * null request, a null obj or missing page fields with business exceptions. The two list methods
 * set a limit offset and size and report a fixed total, so real totals come only from the separate
 * count methods. Empty category-id lists are set to null before querying. sumBatchInvoicing adds
 * change sums and, on request, end sums from which it derives beginning figures.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.rep.invoicing.RepBatchInvoicingDayMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepBatchInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按批次动销率
 *
 */
@Service("repBatchInvoicingManage")
public class RepBatchInvoicingManageImpl implements RepBatchInvoicingManage {
    /**
     * The only data source here: every public method reads through it, and none writes.
     */
    @Autowired
    RepBatchInvoicingDayMapper repBatchInvoicingDayMapper;

    /**
     * Validates and prepares the filter like selectBatchInvoicingTotalList but sets no limit
     * clause; the figure goes into total and listObj stays null.
     */
    @Override
    public PageResult<RepBatchInvoicingDayDTO> countBatchInvoicingTotalList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception {
        PageResult<RepBatchInvoicingDayDTO> pageResult = new PageResult<>();
        RepBatchInvoicingDayPO batchInvoicingDay = new RepBatchInvoicingDayPO();

        // The page fields are required even though this method never pages, so a count request
        // must carry them too.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        if (pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }

        RepBatchInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
        batchInvoicingDay = FinBeanUtils.transferObject(queryDTO, RepBatchInvoicingDayPO.class);
        // An empty list becomes null, so an empty selection reaches the mapper in the same form as
        // no selection at all.
        if (CollectionUtils.isEmpty(batchInvoicingDay.getFirstCategoryIds())) {
            batchInvoicingDay.setFirstCategoryIds(null);
        }
        if (CollectionUtils.isEmpty(batchInvoicingDay.getMerchantCategoryIds())) {
            batchInvoicingDay.setMerchantCategoryIds(null);
        }

        Long count;
        // Only an explicit TRUE picks the without-end-amount query; null and false both fall
        // through to the full count.
        if (queryDTO.getNotShowEndAmount() != null && queryDTO.getNotShowEndAmount()) {
            count = repBatchInvoicingDayMapper.countTotalWithoutEndAmountByParam(batchInvoicingDay);
        } else {
            count = repBatchInvoicingDayMapper.countTotalByParam(batchInvoicingDay);
        }
        // A null count from the mapper becomes 0.
        count = count == null ? 0 : count;
        pageResult.setListObj(null);
        pageResult.setTotal(count.intValue());
        return pageResult;
    }

    @Override
    public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingTotalList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception {
        PageResult<RepBatchInvoicingDayDTO> pageResult = new PageResult<>();
        RepBatchInvoicingDayPO batchInvoicingDay = new RepBatchInvoicingDayPO();
        List<RepBatchInvoicingDayDTO> batchInvoicingDayList = new ArrayList<>();

        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        if (pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }

        RepBatchInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
        // Converts the page number and page size into the row offset written to the limit clause
        // below.
        int startItem = Pagination.getStartItem(pagerRequestVO
                        .getCurrentPage(),
                pagerRequestVO.getItemsPerPage());

        batchInvoicingDay = FinBeanUtils.transferObject(queryDTO, RepBatchInvoicingDayPO.class);
        batchInvoicingDay.setLimitClauseStartItem(startItem);
        batchInvoicingDay.setLimitClauseCount(pagerRequestVO.getItemsPerPage());
        if (CollectionUtils.isEmpty(batchInvoicingDay.getFirstCategoryIds())) {
            batchInvoicingDay.setFirstCategoryIds(null);
        }
        if (CollectionUtils.isEmpty(batchInvoicingDay.getMerchantCategoryIds())) {
            batchInvoicingDay.setMerchantCategoryIds(null);
        }

        // Same switch as the count method: only an explicit TRUE selects the without-end-amount
        // query.
        if (queryDTO.getNotShowEndAmount() != null && queryDTO.getNotShowEndAmount()) {
            batchInvoicingDayList = repBatchInvoicingDayMapper.selectTotalWithoutEndAmountByParam(batchInvoicingDay);
        } else {
            batchInvoicingDayList = repBatchInvoicingDayMapper.selectTotalByParam(batchInvoicingDay);
        }
        // changeData runs only on a non-empty list; an empty result is handed back unchanged as
        // listObj.
        if (CollectionUtils.isNotEmpty(batchInvoicingDayList)) {
            batchInvoicingDayList = changeData(batchInvoicingDayList, queryDTO);
        }
        pageResult.setListObj(batchInvoicingDayList);
        // 总数使用固定值，不单独统计
        pageResult.setTotal(10000);
        return pageResult;
    }

    /**
     * Unlike the other methods, copies the filter with Spring's BeanUtils.copyProperties, which
     * copies properties with matching names and assignable types. It has no notShowEndAmount
     * switch, so selectDetailByParam is the only query.
     */
    @Override
    public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingDetailList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception {
        PageResult<RepBatchInvoicingDayDTO> pageResult = new PageResult<>();
        RepBatchInvoicingDayPO repBatchInvoicingDay = new RepBatchInvoicingDayPO();
        List<RepBatchInvoicingDayDTO> repInvoicingList = new ArrayList<>();

        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        if (pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }

        RepBatchInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
        BeanUtils.copyProperties(queryDTO, repBatchInvoicingDay);

        int itemsPerPage = pagerRequestVO.getItemsPerPage();
        // The page size is unboxed once and used for both the offset and the limit count.
        int start = Pagination.getStartItem(pagerRequestVO.getCurrentPage(), itemsPerPage);
        repBatchInvoicingDay.setLimitClauseStartItem(start);
        repBatchInvoicingDay.setLimitClauseCount(itemsPerPage);
        if (CollectionUtils.isEmpty(repBatchInvoicingDay.getFirstCategoryIds())) {
            repBatchInvoicingDay.setFirstCategoryIds(null);
        }
        if (CollectionUtils.isEmpty(repBatchInvoicingDay.getMerchantCategoryIds())) {
            repBatchInvoicingDay.setMerchantCategoryIds(null);
        }

        repInvoicingList = repBatchInvoicingDayMapper.selectDetailByParam(repBatchInvoicingDay);
        if (CollectionUtils.isNotEmpty(repInvoicingList)) {
            repInvoicingList = changeData(repInvoicingList, queryDTO);
        }
        pageResult.setListObj(repInvoicingList);
        // 总数使用固定值，不单独统计
        pageResult.setTotal(20000);
        return pageResult;
    }

    /**
     * Detail counterpart of the summary count: always calls countDetailByParam, with no
     * notShowEndAmount branch.
     */
    @Override
    public PageResult<RepBatchInvoicingDayDTO> countBatchInvoicingDetailList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception {
        PageResult<RepBatchInvoicingDayDTO> pageResult = new PageResult<>();
        RepBatchInvoicingDayPO batchInvoicingDay = new RepBatchInvoicingDayPO();

        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        if (pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }

        RepBatchInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
        batchInvoicingDay = FinBeanUtils.transferObject(queryDTO, RepBatchInvoicingDayPO.class);
        if (CollectionUtils.isEmpty(batchInvoicingDay.getFirstCategoryIds())) {
            batchInvoicingDay.setFirstCategoryIds(null);
        }
        if (CollectionUtils.isEmpty(batchInvoicingDay.getMerchantCategoryIds())) {
            batchInvoicingDay.setMerchantCategoryIds(null);
        }
        Long count = repBatchInvoicingDayMapper.countDetailByParam(batchInvoicingDay);
        count = count == null ? 0 : count;
        pageResult.setListObj(null);
        pageResult.setTotal(count.intValue());
        return pageResult;
    }

    /**
     * A null filter is accepted: the fresh PO is then used, carrying only the companyId and
     * isDeleted set below.
     */
    @Override
    public RepBatchInvoicingDayDTO sumBatchInvoicing(RepBatchInvoicingDayDTO record) throws Exception {
        RepBatchInvoicingDayPO repBatchInvoicingDay = new RepBatchInvoicingDayPO();
        if (record != null) {
            repBatchInvoicingDay = FinBeanUtils.transferObject(record, RepBatchInvoicingDayPO.class);
        }
        // Unlike the paged methods, this also turns an empty merchantIds list into null.
        if (CollectionUtils.isEmpty(repBatchInvoicingDay.getMerchantIds())) {
            repBatchInvoicingDay.setMerchantIds(null);
        }
        if (CollectionUtils.isEmpty(repBatchInvoicingDay.getFirstCategoryIds())) {
            repBatchInvoicingDay.setFirstCategoryIds(null);
        }
        if (CollectionUtils.isEmpty(repBatchInvoicingDay.getMerchantCategoryIds())) {
            repBatchInvoicingDay.setMerchantCategoryIds(null);
        }
        // Both fields are overwritten whatever the caller sent: companyId from SystemContext and
        // isDeleted as 0.
        repBatchInvoicingDay.setCompanyId(SystemContext.getCompanyId());
        repBatchInvoicingDay.setIsDeleted(0L);
        RepBatchInvoicingDayDTO changeAmountDTO = repBatchInvoicingDayMapper.sumBatchInvoicingChangeAmount(repBatchInvoicingDay);

        // Needs notShowEndAmount to be an explicit FALSE; null or TRUE returns only the change
        // sums, without filling begin or end fields here. In the paged methods, by contrast, null
        // selects the query that includes end amounts.
        if (record != null && record.getNotShowEndAmount() != null && !record.getNotShowEndAmount()) {
            // 期初金额：期末减去变化
            RepBatchInvoicingDayDTO endAmountDTO = repBatchInvoicingDayMapper.sumBatchInvoicingEndAmount(repBatchInvoicingDay);
            // If either query returns null, the change result is returned as is, possibly null,
            // with no begin or end values set.
            if (changeAmountDTO != null && endAmountDTO != null) {
                // Beginning equals end minus change. Example: end with tax 500.00 and change with
                // tax 120.00 give a beginning of 380.00; the untaxed amount and the count follow
                // the same subtraction.
                changeAmountDTO.setBeginAmountWithTax(endAmountDTO.getEndAmountWithTax().subtract(changeAmountDTO.getChangeAmountWithTax()));
                changeAmountDTO.setBeginAmountWithoutTax(endAmountDTO.getEndAmountWithoutTax().subtract(changeAmountDTO.getChangeAmountWithoutTax()));
                changeAmountDTO.setBeginCount(endAmountDTO.getEndCount().subtract(changeAmountDTO.getChangeCount()));

                // End figures are copied over, so the returned DTO carries begin, change and end
                // together.
                changeAmountDTO.setEndAmountWithTax(endAmountDTO.getEndAmountWithTax());
                changeAmountDTO.setEndAmountWithoutTax(endAmountDTO.getEndAmountWithoutTax());
                changeAmountDTO.setEndCount(endAmountDTO.getEndCount());
            }
        }
        return changeAmountDTO;
    }

    /**
     * Fills display fields on each row in place and returns the same list. The tax-rate strings
     * come from the query filter, not from the row, so every row in one call gets the same sale
     * and purchase rate text.
     */
    private List<RepBatchInvoicingDayDTO> changeData(List<RepBatchInvoicingDayDTO> repInvoicingList, RepBatchInvoicingDayDTO query) {
        if (!CollectionUtils.isEmpty(repInvoicingList)) {
            for (RepBatchInvoicingDayDTO batchInvoicingDay : repInvoicingList) {
                // The row's contractType code is looked up in the contractType dictionary to
                // produce its display text.
                batchInvoicingDay.setContractTypeText(DictionaryUtil.getDicValue("contractType", batchInvoicingDay.getContractType()));
                // A null grossRate leaves grossRateStr unset. Otherwise the fraction is shown as a
                // percentage rounded half up to two decimals: 0.12345 becomes 12.35%.
                if (batchInvoicingDay.getGrossRate() != null) {
                    batchInvoicingDay.setGrossRateStr(batchInvoicingDay.getGrossRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
                }
                if (query.getSaleTaxRate() != null) {
                    // Rates are floored to whole percentages: 0.135 becomes 13.500, then 13%. A
                    // null rate in the filter shows 全部 instead.
                    batchInvoicingDay.setSaleTaxRateStr(query.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_FLOOR) + "%");
                } else {
                    batchInvoicingDay.setSaleTaxRateStr("全部");
                }
                if (query.getPurchaseTaxRate() != null) {
                    batchInvoicingDay.setPurchaseTaxRateStr(query.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_FLOOR) + "%");
                } else {
                    batchInvoicingDay.setPurchaseTaxRateStr("全部");
                }
                // The row's reportDate becomes reportDateStr in DateUtil.getFormatDate's format.
                batchInvoicingDay.setReportDateStr(DateUtil.getFormatDate(batchInvoicingDay .getReportDate()));
            }
        }
        return repInvoicingList;
    }
}
