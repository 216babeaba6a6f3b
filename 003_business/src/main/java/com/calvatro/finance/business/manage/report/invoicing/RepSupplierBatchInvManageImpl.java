/*
 * Serves the supplier batch invoicing report with two paged queries (totals and per-day detail)
 * and one aggregate sum. Each method converts the query DTO to a PO with FinBeanUtils, passes it
 * to RepSupplierBatchInvoicingDayPOMapper, and converts the returned rows back to DTOs. The paged
 * methods validate the request and start PageHelper paging just before the mapper call. They then
 * format the gross, sale-tax and purchase-tax rates as percentage strings and can zero the opening
 * and closing fields. The sum method runs separate purchase and sale aggregates and adds the
 * sale-side consumption figures onto the purchase result.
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
import com.calvatro.finance.business.mapper.rep.invoicing.RepSupplierBatchInvoicingDayPOMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepSupplierBatchInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepSupplierBatchInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repSupplierBatchInvManage")
public class RepSupplierBatchInvManageImpl implements RepSupplierBatchInvManage{

	/**
	 * Every row list and aggregate in this class comes through this mapper, so it is the only data
	 * source the three methods share.
	 */
	@Autowired
	RepSupplierBatchInvoicingDayPOMapper repSupplierBatchInvoicingDayPOMapper;
	private final static transient Logger log = LogUtils.getLogger(RepSupplierBatchInvManageImpl.class);
	/**
	 * Returns one page of totals. All rows share a single date-range label, and the tax-rate
	 * strings come from the query rather than the row, so every row on the page gets identical
	 * ones.
	 */
	@Override
	public PageResult<RepSupplierBatchInvoicingDayDTO> selectSupplierBatchInvoicingTotalList(
			PagerRequestVO<RepSupplierBatchInvoicingDayDTO> record)  throws Exception {
		PageResult<RepSupplierBatchInvoicingDayDTO> pageResult = new PageResult();
		RepSupplierBatchInvoicingDayPO invoicingDay = new RepSupplierBatchInvoicingDayPO();
		List<RepSupplierBatchInvoicingDayDTO> invoicingDayList= new ArrayList();
		// 参数校验
		if(record==null||record.getObj()==null){
			// A missing request or query object and missing paging values raise different business
			// error codes, so callers can tell the two cases apart.
			throw OdyExceptionFactory.businessException("060045");
		}
		if(record.getCurrentPage()==null||record.getItemsPerPage()==null){
			throw OdyExceptionFactory.businessException("060084");
		}
		RepSupplierBatchInvoicingDayDTO queryDTO = record.getObj();
		// 开启分页
		PageHelper.startPage(record.getCurrentPage(), record.getItemsPerPage());
		// PageHelper paging is bound to the current thread and applies to the next query run, so
		// nothing that queries the database may be placed between startPage and
		// selectTotalByParam.
		invoicingDay = FinBeanUtils.transferObject(queryDTO, RepSupplierBatchInvoicingDayPO.class);
		// An empty merchant list is replaced with null, so the mapper receives null instead of an
		// empty collection.
		if(CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
			invoicingDay.setMerchantIds(null);
	    }
		// Built once per call from the formatted start and end dates joined by a hyphen, then set
		// on every row below.
		String reportDateStr=DateUtil.getFormatDate(invoicingDay.getReportDateStart())+"-"+DateUtil.getFormatDate(invoicingDay.getReportDateEnd());
		// 分页查询
		Page<RepSupplierBatchInvoicingDayPO> page = (Page<RepSupplierBatchInvoicingDayPO>) repSupplierBatchInvoicingDayPOMapper.selectTotalByParam(invoicingDay);
		// 处理金额格式
		if(!CollectionUtils.isEmpty(page.getResult())){	
		for (RepSupplierBatchInvoicingDayPO po:page.getResult()) {
			RepSupplierBatchInvoicingDayDTO invoicingDayDTO = new RepSupplierBatchInvoicingDayDTO();
			invoicingDayDTO= FinBeanUtils.transferObject(po, RepSupplierBatchInvoicingDayDTO.class);
			// A gross rate of -1 or null gets no string; otherwise it is scaled to percent and
			// rounded half up to two places, so 0.12345 becomes 12.345 and then "12.35%".
			if(invoicingDayDTO.getGrossRate()!=null&&invoicingDayDTO.getGrossRate().compareTo(new BigDecimal(-1))!=0){			
			invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100))
			.setScale(2, BigDecimal.ROUND_HALF_UP)+"%");	
			}
			// Tax rates are read from the query DTO, not the row, and floored to a whole percent,
			// so 0.135 gives 13.5 and then "13%"; null or -1 leaves the string unset.
			if(queryDTO.getSaleTaxRate()!=null&&queryDTO.getSaleTaxRate().compareTo(new BigDecimal(-1))!=0){
			invoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100))
			.setScale(0, BigDecimal.ROUND_FLOOR)+"%");
			}
			if(queryDTO.getPurchaseTaxRate()!=null&&queryDTO.getPurchaseTaxRate().compareTo(new BigDecimal(-1))!=0){
			invoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100))
					.setScale(0, BigDecimal.ROUND_FLOOR)+"%");
			}
			  //设置0值
			if(record.getObj().isChangeZeroFlag()){
			  // When the query's change-zero flag is set, the opening and closing amounts and
			  // counts are cleared on each row, while all other converted fields are kept.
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
		// The total comes from PageHelper's count for the whole query, not from the size of this
		// page, and is narrowed from long to int.
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
	}

	/**
	 * Uses the same validation, paging and rate formatting as the totals query, but rows come from
	 * selectDetailByParam and each row's label is its own report date.
	 */
	@Override
	public PageResult<RepSupplierBatchInvoicingDayDTO> selectSupplierBatchInvoicingDetailList(
			PagerRequestVO<RepSupplierBatchInvoicingDayDTO> record) throws Exception {
		PageResult<RepSupplierBatchInvoicingDayDTO> pageResult = new PageResult();
		RepSupplierBatchInvoicingDayPO invoicingDay = new RepSupplierBatchInvoicingDayPO();
		List<RepSupplierBatchInvoicingDayDTO> invoicingDayList= new ArrayList();
		// 参数校验
		if(record==null||record.getObj()==null){
			throw OdyExceptionFactory.businessException("060045");
		}
		if(record.getCurrentPage()==null||record.getItemsPerPage()==null){
			throw OdyExceptionFactory.businessException("060084");
		}
		RepSupplierBatchInvoicingDayDTO queryDTO = record.getObj();
		// 开启分页
		PageHelper.startPage(record.getCurrentPage(), record.getItemsPerPage());
		// As in the totals query, this conversion sits between startPage and the mapper call, and
		// the pending page must reach selectDetailByParam.
		invoicingDay = FinBeanUtils.transferObject(queryDTO, RepSupplierBatchInvoicingDayPO.class);
		if(CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
			invoicingDay.setMerchantIds(null);
	    }
		// 分页查询
		Page<RepSupplierBatchInvoicingDayPO> page = (Page<RepSupplierBatchInvoicingDayPO>) repSupplierBatchInvoicingDayPOMapper.selectDetailByParam(invoicingDay);
		// 处理金额格式
		if(!CollectionUtils.isEmpty(page.getResult())){	
			for (RepSupplierBatchInvoicingDayPO po:page.getResult()) {
				RepSupplierBatchInvoicingDayDTO invoicingDayDTO = new RepSupplierBatchInvoicingDayDTO();		
				invoicingDayDTO= FinBeanUtils.transferObject(po, RepSupplierBatchInvoicingDayDTO.class);
				// The date comes from each row's own reportDate, unlike the totals query, which
				// uses one range label for all rows.
				invoicingDayDTO.setReportDateStr(DateUtil.getFormatDate(po.getReportDate()));
				//毛利率为-1时不格式化
				if(invoicingDayDTO.getGrossRate()!=null&&invoicingDayDTO.getGrossRate().compareTo(new BigDecimal(-1))!=0){			
						invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100))
						.setScale(2, BigDecimal.ROUND_HALF_UP)+"%");
						}
						if(queryDTO.getSaleTaxRate()!=null&&queryDTO.getSaleTaxRate().compareTo(new BigDecimal(-1))!=0){
						invoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100))
						.setScale(0, BigDecimal.ROUND_FLOOR)+"%");
						}
						if(queryDTO.getPurchaseTaxRate()!=null&&queryDTO.getPurchaseTaxRate().compareTo(new BigDecimal(-1))!=0){
						invoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100))
								.setScale(0, BigDecimal.ROUND_FLOOR)+"%");
						}
						if(record.getObj().isChangeZeroFlag()){
						  invoicingDayDTO.setBeginAmountWithoutTax(BigDecimal.ZERO);
						  invoicingDayDTO.setBeginAmountWithTax(BigDecimal.ZERO);
						  invoicingDayDTO.setBeginCount(BigDecimal.ZERO);
						  invoicingDayDTO.setEndAmountWithoutTax(BigDecimal.ZERO);
						  invoicingDayDTO.setEndAmountWithTax(BigDecimal.ZERO);
						  invoicingDayDTO.setEndCount(BigDecimal.ZERO);
						}
				invoicingDayList.add(invoicingDayDTO);
			}
		}
		pageResult.setListObj(invoicingDayList);
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
	}

	/**
	 * Not paged. A null record still runs both sums, using an empty filter plus the company and
	 * isDeleted conditions set below.
	 */
	@Override
	public RepSupplierBatchInvoicingDayDTO sumSupplierBatchInvoicing(RepSupplierBatchInvoicingDayDTO record)  throws Exception {
		RepSupplierBatchInvoicingDayPO invoicingDay = new RepSupplierBatchInvoicingDayPO();	
		RepSupplierBatchInvoicingDayDTO invoicingDayDTO = new RepSupplierBatchInvoicingDayDTO();	
		if(record!=null){		
		invoicingDay = FinBeanUtils.transferObject(record, RepSupplierBatchInvoicingDayPO.class);
		}
		if(CollectionUtils.isEmpty(invoicingDay.getMerchantIds())){
			invoicingDay.setMerchantIds(null);
	    }
		// The filter's company is always taken from SystemContext, overriding any company id
		// copied from the caller, and isDeleted is fixed at 0.
		invoicingDay.setCompanyId(SystemContext.getCompanyId());
		invoicingDay.setIsDeleted(0);
		//获取采购数据
		RepSupplierBatchInvoicingDayPO purchaseSumAmount = repSupplierBatchInvoicingDayPOMapper.sumSupplierBatchInvoicingAmount(invoicingDay);
		//获取售卖数据
		RepSupplierBatchInvoicingDayPO saleSumAmount = repSupplierBatchInvoicingDayPOMapper.sumSupplierBatchInvoicingSaleAmount(invoicingDay);

		//构造期初期末为0 购销存无限次控制0条件下
		if(record!=null&&record.isChangeZeroFlag()){			
			//采购期初期末0	
			if(purchaseSumAmount!=null){
		    // Zeroing is applied to each aggregate only if the mapper returned one, since either
		    // sum may come back null.
		    purchaseSumAmount.setBeginAmountWithoutTax(BigDecimal.ZERO);
            purchaseSumAmount.setBeginAmountWithTax(BigDecimal.ZERO);
            purchaseSumAmount.setBeginCount(BigDecimal.ZERO);
            purchaseSumAmount.setEndAmountWithoutTax(BigDecimal.ZERO);
            purchaseSumAmount.setEndAmountWithTax(BigDecimal.ZERO);
            purchaseSumAmount.setEndCount(BigDecimal.ZERO);
			}
                      
            //售卖期初期末0		    
			if(saleSumAmount!=null){
            saleSumAmount.setBeginAmountWithoutTax(BigDecimal.ZERO);
            saleSumAmount.setBeginAmountWithTax(BigDecimal.ZERO);
            saleSumAmount.setBeginCount(BigDecimal.ZERO);
            saleSumAmount.setEndAmountWithoutTax(BigDecimal.ZERO);
            saleSumAmount.setEndAmountWithTax(BigDecimal.ZERO);
            saleSumAmount.setEndCount(BigDecimal.ZERO);
			}
		}
		//构造总消耗（售卖和采购的消耗汇总）
		if(saleSumAmount!=null&&purchaseSumAmount!=null){		
		// Only when both aggregates exist are the sale-side counts, amounts, pool, rent, tax and
		// gross figures added onto the purchase aggregate. For example, a purchase count of 5 plus
		// a sale count of 3 gives 8.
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
		//总毛利包含 采购，已售卖 
		purchaseSumAmount.setGrossAmount(purchaseSumAmount.getGrossAmount().add(saleSumAmount.getGrossAmount()));
		}
		
		//初始化DTO 避免空指针
		if(purchaseSumAmount != null){			
   			// If the purchase aggregate is null, the empty DTO is returned even when a sale
   			// aggregate exists, because sale figures reach the result only through the purchase
   			// object.
   			invoicingDayDTO = FinBeanUtils.transferObject(purchaseSumAmount, RepSupplierBatchInvoicingDayDTO.class);
		}

		return invoicingDayDTO;
	}
}
