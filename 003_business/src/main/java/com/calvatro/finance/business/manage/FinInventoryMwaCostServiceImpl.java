/*
 * Produces inventory cost reports: a detail page, a summary page and a single summary result. Each
 * public method first rewrites the trade-time filters from text into Date values with changeDate
 * and then runs a mapper query. The paged methods wrap that query in PageHelper and pass the rows
 * through changeList. changeList adds merchant code and name, formatted trade time and a bill type
 * label, and for summary pages it recomputes the closing quantity, closing amount and unit costs.
 */
package com.calvatro.finance.business.manage;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.DateUtil;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.mapper.FinInventoryMwaCostMapper;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.vo.FinInventoryMwaCostVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.cache.DictUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FinInventoryMwaCostServiceImpl extends OdyEntityService<FinInventoryMwaCostPO, FinInventoryMwaCostVO, PageQueryArgs, QueryArgs,FinInventoryMwaCostMapper>
		implements FinInventoryMwaCostService {

	@Resource
	private FinInventoryMwaCostMapper mapper;

	@Autowired
    private MerchantServiceFacade merchantServiceFacade;

	/**
	 * Hands the injected mapper to the base OdyEntityService.
	 */
	@Override
	protected FinInventoryMwaCostMapper getMapper() {
		return mapper;
	}

	@Override
	public boolean byJdbcOnBatchUpdate(){
		return false;
	}

	@Override
	public PageVO<FinInventoryMwaCostVO> listFinInventoryMwaCostPage(PageQueryArgs args) {
		args = changeDate(args);
		// PageHelper pages the next query run on this thread, so startPage must come directly
		// before listPage.
		PageHelper.startPage(args.getPage(), args.getLimit());
		Page<FinInventoryMwaCostVO> data = mapper.listPage(args.getFilters());
		// The total and page count come from the Page that PageHelper filled, so they cover all
		// matching rows, not only this page.
		PageVO<FinInventoryMwaCostVO> result = new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
		// Passing false skips the summary recalculation, so detail rows keep the closing and unit
		// figures that the query returned.
		result = changeList(result, false);
		return result;
	}

	@Override
	public FinInventoryMwaCostVO querySummary(PageQueryArgs args) {
		args = changeDate(args);
		// This result gets no paging and no changeList enrichment; the mapper's summary result is
		// returned as it is.
		FinInventoryMwaCostVO resultVO = mapper.querySummaryFinInventoryMwaCostInfo(args.getFilters());
		return resultVO;
	}

	@Override
	public PageVO<FinInventoryMwaCostVO> listSummaryFinInventoryMwaCostPage(PageQueryArgs args) {
		args = changeDate(args);
		PageHelper.startPage(args.getPage(), args.getLimit());
		Page<FinInventoryMwaCostVO> data = mapper.listSummaryPage(args.getFilters());
		PageVO<FinInventoryMwaCostVO> result = new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
		result = changeList(result, true);
		return result;
	}

	/**
	 * Fills display fields on each row in place and returns the same PageVO; an empty list is
	 * returned untouched, without calling the merchant facade.
	 */
	private PageVO<FinInventoryMwaCostVO> changeList(PageVO<FinInventoryMwaCostVO> result, boolean isSummary) {
		if(CollectionUtils.isNotEmpty(result.getList())) {
			// Collects one id per row, nulls and duplicates included, so the facade is queried
			// once per page rather than once per row.
			List<Long> merchantIds = result.getList().stream().map((FinInventoryMwaCostVO::getMerchantId)).collect(Collectors.toList());
			Map<Long, MerchantGetMerchantPageResponse> merchantMap = null;
			// A failed merchant lookup is logged and swallowed; merchantMap then stays null and
			// the rows are returned without merchant code or name.
			try {
				merchantMap = merchantServiceFacade.queryMerchantByIds(merchantIds);
			}catch (Exception e){
				OdyExceptionFactory.log(e);
				logger.error("根据商家ids查询信息异常",e);
			}
			for(FinInventoryMwaCostVO finInventoryMwaCostVO : result.getList()){
				if(finInventoryMwaCostVO.getMerchantId()!=null&&merchantMap!=null&&merchantMap.get(finInventoryMwaCostVO.getMerchantId())!=null){
					finInventoryMwaCostVO.setMerchantCode(merchantMap.get(finInventoryMwaCostVO.getMerchantId()).getMerchantCode());
					finInventoryMwaCostVO.setMerchantName(merchantMap.get(finInventoryMwaCostVO.getMerchantId()).getMerchantName());
				}
				if(finInventoryMwaCostVO.getTradeTime()!=null){
					finInventoryMwaCostVO.setTradeTimeStr(DateUtil.getFormatDate(finInventoryMwaCostVO.getTradeTime()));
				}
				if(finInventoryMwaCostVO.getBillType()!=null){
					finInventoryMwaCostVO.setBillTypeStr(DictUtils.getName("INVENTORY_BILL_TYPE",finInventoryMwaCostVO.getBillType()));
				}
				// Summary mode needs openNum, inNum, outNum and the matching without-tax amounts
				// to be non-null, because they are compared and added directly.
				if(isSummary){
					// The computed fields are zeroed first, so a row whose quantity or amount is
					// zero shows 0.
					finInventoryMwaCostVO.setEndNum(BigDecimal.ZERO);
					finInventoryMwaCostVO.setEndWithoutTaxBcAmt(BigDecimal.ZERO);
					finInventoryMwaCostVO.setEndCostWithoutTaxUnitBcAmt(BigDecimal.ZERO);
					finInventoryMwaCostVO.setInCostWithoutTaxUnitBcAmt(BigDecimal.ZERO);
					finInventoryMwaCostVO.setOutCostWithoutTaxUnitBcAmt(BigDecimal.ZERO);
					// Divides only when both the quantity and the amount are nonzero; for example,
					// an amount of 10 over a quantity of 3 gives 3.333333, rounded half up to six
					// places.
					if(finInventoryMwaCostVO.getInNum().compareTo(BigDecimal.ZERO) != 0&&
							finInventoryMwaCostVO.getInWithoutTaxBcAmt().compareTo(BigDecimal.ZERO) != 0){
						finInventoryMwaCostVO.setInCostWithoutTaxUnitBcAmt(
								finInventoryMwaCostVO.getInWithoutTaxBcAmt().divide(
										finInventoryMwaCostVO.getInNum(),6, BigDecimal.ROUND_HALF_UP));
					}
					if(finInventoryMwaCostVO.getOutNum().compareTo(BigDecimal.ZERO) != 0&&
							finInventoryMwaCostVO.getOutWithoutTaxBcAmt().compareTo(BigDecimal.ZERO) != 0){
						finInventoryMwaCostVO.setOutCostWithoutTaxUnitBcAmt(
								finInventoryMwaCostVO.getOutWithoutTaxBcAmt().divide(
										finInventoryMwaCostVO.getOutNum(),6, BigDecimal.ROUND_HALF_UP));
					}
					// The closing quantity is opening plus in minus out, for example 5 + 3 - 2 =
					// 6.
					finInventoryMwaCostVO.setEndNum(finInventoryMwaCostVO.getOpenNum().add(finInventoryMwaCostVO.getInNum()).subtract(finInventoryMwaCostVO.getOutNum()));
					// The closing amount follows the same rule and is set to six places, for
					// example 20 + 10 - 4 = 26.000000, which then gives a closing unit cost of 26
					// / 6 = 4.333333.
					finInventoryMwaCostVO.setEndWithoutTaxBcAmt(finInventoryMwaCostVO.getOpenWithoutTaxBcAmt()
							.add(finInventoryMwaCostVO.getInWithoutTaxBcAmt()).subtract(finInventoryMwaCostVO.getOutWithoutTaxBcAmt())
							.setScale(6,BigDecimal.ROUND_HALF_UP));
					if(finInventoryMwaCostVO.getEndNum().compareTo(BigDecimal.ZERO) != 0&&
							finInventoryMwaCostVO.getEndWithoutTaxBcAmt().compareTo(BigDecimal.ZERO) != 0){
						finInventoryMwaCostVO.setEndCostWithoutTaxUnitBcAmt(
								finInventoryMwaCostVO.getEndWithoutTaxBcAmt().divide(
										finInventoryMwaCostVO.getEndNum(),6, BigDecimal.ROUND_HALF_UP));
					}
				}
			}
		}
		return result;
	}

	/**
	 * Replaces tradeTimeStart and tradeTimeEnd in the caller's own filter map with the Dates
	 * returned by the finance DateUtil's dayStart and dayEnd. Both keys must be present and
	 * non-null, or toString throws NullPointerException, and afterwards the entries hold Dates,
	 * not text.
	 */
	private PageQueryArgs changeDate(PageQueryArgs args) {
		Date startDate = com.calvatro.finance.model.common.DateUtil.dayStart(args.getFilters().get("tradeTimeStart").toString());
		Date endDate = com.calvatro.finance.model.common.DateUtil.dayEnd(args.getFilters().get("tradeTimeEnd").toString());
		args.getFilters().put("tradeTimeStart",startDate);
		args.getFilters().put("tradeTimeEnd",endDate);
		return args;
	}
}
