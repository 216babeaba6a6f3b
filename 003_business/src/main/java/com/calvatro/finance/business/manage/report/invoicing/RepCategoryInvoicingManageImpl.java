/*
 * Backs the category invoicing report: two paged queries turn mapper rows into display DTOs with
 * percentage and date strings, a totals method merges two mapper sums into one DTO, and the
 * remaining methods hand a RepInvoicingDTO straight to the mapper to delete, insert or update
 * stored rows. Both paged queries call PageHelper.startPage just before their mapper select, so
 * the returned list is a Page that also carries the total row count. In all three query methods,
 * empty merchant and first-category lists are replaced by null before the mapper call. When the
 * request's change-zero flag is set, the six begin and end stock fields are forced to zero in
 * every result.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.rep.invoicing.RepCategoryInvoicingDayPOMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepCategoryInvoicingDayDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.po.report.invoicing.RepCategoryInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repCategoryInvoicingManage")
public class RepCategoryInvoicingManageImpl implements RepCategoryInvoicingManage {

	/**
	 * Single mapper used by every method; this class keeps no other shared state besides the
	 * logger.
	 */
	@Autowired
	RepCategoryInvoicingDayPOMapper repCategoryInvoicingDayMapper;

	/**
	 * Only sumCategoryInvoicing writes to this logger, dumping each intermediate sum as JSON.
	 */
	private static final transient Logger log = LogUtils.getLogger( RepCategoryInvoicingManageImpl.class );

	/**
	 *  类目进销存统计 - 根据查询条件分页查询汇总列表
	 *  页面只统计数量、金额、并计算毛利率
	 *
	 * @param pagerRequest  条件查询对象
	 * @return
	 * @throws Exception
	 */
	@Override
	public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingTotalList( PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequest) throws Exception {

		// invoicingDay gets a placeholder here and is replaced by the bean copy below; the list
		// stays empty if the page has no rows.
		PageResult<RepCategoryInvoicingDayDTO> pageResult = new PageResult();
		RepCategoryInvoicingDayPO invoicingDay = new RepCategoryInvoicingDayPO();
		List<RepCategoryInvoicingDayDTO> invoicingDayList = new ArrayList<>();

		// The query object is required because its filters and flags are read for every row below.
		if (pagerRequest == null || pagerRequest.getObj() == null){
			throw OdyExceptionFactory.businessException("060045");
		}

		// Both paging values must be present because they are passed straight to
		// PageHelper.startPage.
		if (pagerRequest.getCurrentPage() == null || pagerRequest.getItemsPerPage() == null){
			throw OdyExceptionFactory.businessException("060084");
		}

		RepCategoryInvoicingDayDTO queryDTO = pagerRequest.getObj();
		// PageHelper applies paging to the next MyBatis query run on this thread, which must be
		// selectTotalByParam below; adding another query between the two would take the paging
		// instead.
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());

		invoicingDay = FinBeanUtils.transferObject(queryDTO, RepCategoryInvoicingDayPO.class);

		// An empty list is sent to the mapper as null, so the mapper sees the same value for an
		// absent filter as for an empty one.
		if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
			invoicingDay.setMerchantIds(null);
		}

		if (CollectionUtils.isEmpty(invoicingDay.getFirstCategoryIds())){
			invoicingDay.setFirstCategoryIds(null);
		}
		// Built once and put on every row: the formatted start date and end date joined with a
		// hyphen.
		String reportDateStr = DateUtil.getFormatDate(invoicingDay.getReportDateStart())+"-"+(DateUtil.getFormatDate(invoicingDay.getReportDateEnd()));
		// The cast to Page only holds because startPage was called; the Page gives both this
		// page's rows and the overall total.
		Page<RepCategoryInvoicingDayPO> page1 = (Page) repCategoryInvoicingDayMapper.selectTotalByParam(invoicingDay);

		if (!CollectionUtils.isEmpty(page1.getResult())){
			RepCategoryInvoicingDayDTO invoicingDayDTO = null;
			for (RepCategoryInvoicingDayPO po: page1.getResult()){
				invoicingDayDTO = new RepCategoryInvoicingDayDTO();
				invoicingDayDTO = FinBeanUtils.transferObject(po, RepCategoryInvoicingDayDTO.class);
				// A gross rate of -1 is skipped, and compareTo also matches -1.00; otherwise the
				// ratio is shown as a percentage, e.g. 0.12345 times 100 is 12.345, which rounds
				// half-up to "12.35%".
				if(invoicingDayDTO.getGrossRate() != null && !(invoicingDayDTO.getGrossRate().compareTo(new BigDecimal(-1)) == 0)){
					invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP) + "%");
				}
				// The tax rate comes from the query, not the row, so every row shows the same
				// text; it is floored to a whole percent, e.g. 0.135 becomes "13%", and null or -1
				// shows the all label.
				if(queryDTO.getSaleTaxRate() != null && !(queryDTO.getSaleTaxRate().compareTo(new BigDecimal(-1)) == 0)){
					invoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}else{
					invoicingDayDTO.setSaleTaxRateStr("全部");
				}
				if(queryDTO.getPurchaseTaxRate() != null && !(queryDTO.getPurchaseTaxRate().compareTo(new BigDecimal(-1)) == 0)){
					invoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}else{
					invoicingDayDTO.setPurchaseTaxRateStr("全部");
				}
				// Only the begin and end count and amount fields are zeroed; sales and gross
				// fields keep the mapper's values.
				if(pagerRequest.getObj().isChangeZeroFlag()){
					invoicingDayDTO.setBeginAmountWithoutTax(BigDecimal.ZERO);
					invoicingDayDTO.setBeginAmountWithTax(BigDecimal.ZERO);
					invoicingDayDTO.setBeginCount(BigDecimal.ZERO);
					invoicingDayDTO.setEndAmountWithoutTax(BigDecimal.ZERO);
					invoicingDayDTO.setEndAmountWithTax(BigDecimal.ZERO);
					invoicingDayDTO.setEndCount(BigDecimal.ZERO);
				}
				invoicingDayDTO.setReportDateStr(reportDateStr);
				invoicingDayList.add(invoicingDayDTO);
			}
		}
		pageResult.setListObj(invoicingDayList);
		// The total comes from the Page even when this page is empty; the long is narrowed to int
		// for PageResult.
		pageResult.setTotal((int)page1.getTotal());
		return pageResult;
	}

	/**
	 *  类目进销存统计 - 根据查询条件分页查询明细列表
	 * 页面查询明细数据
	 * @param pagerRequest 条件查询对象
	 * @return
	 * @throws Exception
	 */
	@Override
	public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingDetailList(PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequest) throws Exception {

		PageResult<RepCategoryInvoicingDayDTO> pageResult = new PageResult();
		RepCategoryInvoicingDayPO invoicingDay = new RepCategoryInvoicingDayPO();
		List<RepCategoryInvoicingDayDTO> invoicingDayList = new ArrayList<>();

		if (pagerRequest == null || pagerRequest.getObj() == null){
			throw OdyExceptionFactory.businessException("060045");
		}

		if (pagerRequest.getCurrentPage() == null || pagerRequest.getItemsPerPage() == null){
			throw OdyExceptionFactory.businessException("060084");
		}

		RepCategoryInvoicingDayDTO queryDTO = pagerRequest.getObj();
		// Same paging rule as the summary query: startPage must come just before
		// selectDetailByParam.
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());

		invoicingDay = FinBeanUtils.transferObject(queryDTO,RepCategoryInvoicingDayPO.class);
		if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
			invoicingDay.setMerchantIds(null);
		}

		if (CollectionUtils.isEmpty(invoicingDay.getFirstCategoryIds())){
			invoicingDay.setFirstCategoryIds(null);
		}

		// Unlike the summary query, no report date range string is built; each row gets only the
		// formatted start date.
		Page<RepCategoryInvoicingDayPO> page1 = (Page) repCategoryInvoicingDayMapper.selectDetailByParam(invoicingDay);

		if (!CollectionUtils.isEmpty(page1.getResult())){
			RepCategoryInvoicingDayDTO invoicingDayDto = null;
			for (RepCategoryInvoicingDayPO po: page1.getResult()){
				invoicingDayDto = new RepCategoryInvoicingDayDTO();
				invoicingDayDto = FinBeanUtils.transferObject(po, RepCategoryInvoicingDayDTO.class);
				invoicingDayDto.setReportDateStr( DateUtil.getFormatDate(invoicingDay.getReportDateStart()));
				// Same -1 check and half-up rounding to two decimals as in the summary list.
				if(invoicingDayDto.getGrossRate() != null && !(invoicingDayDto.getGrossRate().compareTo(new BigDecimal(-1)) == 0)){
					invoicingDayDto.setGrossRateStr(invoicingDayDto.getGrossRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP) + "%");
				}
				// Here there is no all-label fallback: when a tax rate is null or -1, the tax rate
				// string stays as the bean copy left it.
				if(queryDTO.getSaleTaxRate() != null && !(queryDTO.getSaleTaxRate().compareTo(new BigDecimal(-1)) == 0)){
					invoicingDayDto.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}
                if(queryDTO.getPurchaseTaxRate() != null && !(queryDTO.getPurchaseTaxRate().compareTo(new BigDecimal(-1)) == 0)){
                    invoicingDayDto.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
                }
				// Same zeroing of the six begin and end fields as in the summary list.
				if(pagerRequest.getObj().isChangeZeroFlag()){
					invoicingDayDto.setBeginAmountWithoutTax(BigDecimal.ZERO);
					invoicingDayDto.setBeginAmountWithTax(BigDecimal.ZERO);
					invoicingDayDto.setBeginCount(BigDecimal.ZERO);
					invoicingDayDto.setEndAmountWithoutTax(BigDecimal.ZERO);
					invoicingDayDto.setEndAmountWithTax(BigDecimal.ZERO);
					invoicingDayDto.setEndCount(BigDecimal.ZERO);
				}
				invoicingDayList.add(invoicingDayDto);
			}
		}

		pageResult.setListObj(invoicingDayList);
		pageResult.setTotal((int)page1.getTotal());
		return pageResult;
	}

	/**
	 *  类目进销存统计 - 合计
	 *  有库存变动的销售数据与纯销售数据的销售金额相加
	 * @param record
	 * @return
	 * @throws Exception
	 */
	@Override
	public RepCategoryInvoicingDayDTO sumCategoryInvoicing(RepCategoryInvoicingDayDTO record) throws Exception {
		// With a null record, the sums run on an empty filter that carries only the company id and
		// the isDeleted value set below.
		RepCategoryInvoicingDayPO invoicingDay = new RepCategoryInvoicingDayPO();
		RepCategoryInvoicingDayDTO invoicingDayDto = new RepCategoryInvoicingDayDTO();
		if (record != null){
			invoicingDay = FinBeanUtils.transferObject(record, RepCategoryInvoicingDayPO.class);
		}
		// The company id always comes from SystemContext, replacing any value copied from the
		// record; it is set again to the same value further down.
		invoicingDay.setCompanyId(SystemContext.getCompanyId());
		if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
			invoicingDay.setMerchantIds(null);
		}
		if (CollectionUtils.isEmpty(invoicingDay.getFirstCategoryIds())){
			invoicingDay.setFirstCategoryIds(null);
		}
		invoicingDay.setCompanyId(SystemContext.getCompanyId());
		// The filter is always sent with isDeleted set to 0, whatever the record held.
		invoicingDay.setIsDeleted(0);
		// Two separate sums run on the same filter; the first becomes the base of the result and
		// the second supplies only extra sales figures.
		RepCategoryInvoicingDayPO purchaseSumAmount = repCategoryInvoicingDayMapper.sumCategoryInvoicingAmount(invoicingDay);
		log.info("既有库存变动的销售数据为：" + JSON.toJSONString(purchaseSumAmount));
		RepCategoryInvoicingDayPO saleSumAmount = repCategoryInvoicingDayMapper.sumCategoryInvoicingSaleAmount(invoicingDay);
		log.info("没有库存变动的纯销售数据为：" + JSON.toJSONString(saleSumAmount));
		// Zeroing happens before the merge, so the merge cannot bring back begin or end values;
		// these fields are not part of the merge anyway.
		if(record != null && record.isChangeZeroFlag()){
			if(purchaseSumAmount != null){
				purchaseSumAmount.setBeginAmountWithoutTax(BigDecimal.ZERO);
				purchaseSumAmount.setBeginAmountWithTax(BigDecimal.ZERO);
				purchaseSumAmount.setBeginCount(BigDecimal.ZERO);
				purchaseSumAmount.setEndAmountWithoutTax(BigDecimal.ZERO);
				purchaseSumAmount.setEndAmountWithTax(BigDecimal.ZERO);
				purchaseSumAmount.setEndCount(BigDecimal.ZERO);
			}
			if(saleSumAmount != null){
				saleSumAmount.setBeginAmountWithoutTax(BigDecimal.ZERO);
				saleSumAmount.setBeginAmountWithTax(BigDecimal.ZERO);
				saleSumAmount.setBeginCount(BigDecimal.ZERO);
				saleSumAmount.setEndAmountWithoutTax(BigDecimal.ZERO);
				saleSumAmount.setEndAmountWithTax(BigDecimal.ZERO);
				saleSumAmount.setEndCount(BigDecimal.ZERO);
			}
		}
		// Merging happens only when both sums exist: eleven sales count, amount, tax and gross
		// fields of the second sum are added into the first, e.g. a sale amount with tax of 100
		// plus 40 gives 140. Begin, end and purchase fields come only from the first sum.
		if(saleSumAmount != null && purchaseSumAmount != null){
			purchaseSumAmount.setSaleAmountCount(purchaseSumAmount.getSaleAmountCount().add(saleSumAmount.getSaleAmountCount()));
			purchaseSumAmount.setSaleAmountWithoutTax(purchaseSumAmount.getSaleAmountWithoutTax().add(saleSumAmount.getSaleAmountWithoutTax()));
			purchaseSumAmount.setSaleAmountWithTax(purchaseSumAmount.getSaleAmountWithTax().add(saleSumAmount.getSaleAmountWithTax()));
			purchaseSumAmount.setPoolSaleCount(purchaseSumAmount.getPoolSaleCount().add(saleSumAmount.getPoolSaleCount()));
			purchaseSumAmount.setPoolSaleAmountWithTax(purchaseSumAmount.getPoolSaleAmountWithTax().add(saleSumAmount.getPoolSaleAmountWithTax()));
			purchaseSumAmount.setPoolSaleAmountWithoutTax(purchaseSumAmount.getPoolSaleAmountWithoutTax().add(saleSumAmount.getPoolSaleAmountWithoutTax()));
			purchaseSumAmount.setRentSaleCount(purchaseSumAmount.getRentSaleCount().add(saleSumAmount.getRentSaleCount()));
			purchaseSumAmount.setRentSaleAmountWithTax(purchaseSumAmount.getRentSaleAmountWithTax().add(saleSumAmount.getRentSaleAmountWithTax()));
			purchaseSumAmount.setRentSaleAmountWithoutTax(purchaseSumAmount.getRentSaleAmountWithoutTax().add(saleSumAmount.getRentSaleAmountWithoutTax()));
			purchaseSumAmount.setSaleTaxAmount(purchaseSumAmount.getSaleTaxAmount().add(saleSumAmount.getSaleTaxAmount()));
			purchaseSumAmount.setGrossAmount(purchaseSumAmount.getGrossAmount().add(saleSumAmount.getGrossAmount()));
		}
		// If the first sum is null, the empty DTO created at the start is returned and the second
		// sum is not used.
		if(purchaseSumAmount != null){
			invoicingDayDto = FinBeanUtils.transferObject(purchaseSumAmount, RepCategoryInvoicingDayDTO.class);
		}
		log.info("最终类目统计数据为：" + JSON.toJSONString(invoicingDayDto));
		return invoicingDayDto;
	}
	
	/**
	 * Passes the DTO unchanged to the mapper's delete; this class does no validation or filtering
	 * here.
	 */
	@Override
    public void deleteRepCategoryInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception {
		repCategoryInvoicingDayMapper.deleteRepCategoryInvoicingByParameter(dto);
	}

    /**
     * Inserts report rows through the mapper using the DTO's parameters as given.
     */
    @Override
    public void saveRepCategoryInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    	repCategoryInvoicingDayMapper.insertRepCategoryInvoicingByParameter(dto);
    }

    /**
     * The four update methods below each pass the DTO to a matching mapper update (change,
     * beginning, end, gross); any required order between them is left to the caller.
     */
    @Override
    public void updateRepCategoryInvoicingChangeInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    	repCategoryInvoicingDayMapper.updateRepCategoryInvoicingChangeInfoByParameter(dto);
    }

    /**
     * Forwards to the mapper's update of beginning figures.
     */
    @Override
    public void updateRepCategoryInvoicingBeginningInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    	repCategoryInvoicingDayMapper.updateRepCategoryInvoicingBeginningInfoByParameter(dto);
    }

    /**
     * Forwards to the mapper's update of end figures.
     */
    @Override
    public void updateRepCategoryInvoicingEndInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    	repCategoryInvoicingDayMapper.updateRepCategoryInvoicingEndInfoByParameter(dto);
    }

    /**
     * Forwards to the mapper's update of gross figures.
     */
    @Override
    public void updateRepCategoryInvoicingGrossInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    	repCategoryInvoicingDayMapper.updateRepCategoryInvoicingGrossInfoByParameter(dto);
    }
}
