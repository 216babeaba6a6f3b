/*
 * Builds paged supplier sale reports (a summary list and a detail list) and one summed row from
 * batch invoicing data, all through RepSupplierSaleDetailMapper. Each entry point copies the
 * incoming DTO to a PO, turns empty merchant and category id lists into null, runs one mapper
 * query and copies the rows back into DTOs. The two list methods start PageHelper paging just
 * before their query, so the mapper returns a Page holding both the rows and the total count. They
 * then add display strings for contract type, gross rate and tax rates.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.rep.invoicing.RepSupplierSaleDetailMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepBatchInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repSupplierSaleDetailManage")
public class RepSupplierSaleDetailManageImpl implements RepSupplierSaleDetailManage {

	/**
	 * The only data source; each public method issues exactly one query through it.
	 */
	@Autowired
	RepSupplierSaleDetailMapper repSupplierSaleDetailMapper;
	
	@Override
	public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingTotalList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequest) throws Exception {
		RepBatchInvoicingDayPO batchInvoicingDay = new RepBatchInvoicingDayPO();
		if(pagerRequest == null || pagerRequest.getObj() == null) {
    		throw OdyExceptionFactory.businessException("060045");//请求参数不能为空
    	}
		if(pagerRequest.getCurrentPage() == null || pagerRequest.getItemsPerPage() == null) {
    		throw OdyExceptionFactory.businessException("060084");//分页参数不能为空
    	}
    	RepBatchInvoicingDayDTO query = pagerRequest.getObj();
    	
    	// PageHelper binds paging to the next mapper query on this thread, so no other query may
    	// be added between here and selectTotalByParam, or that query would take the paging
    	// instead.
    	PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
    	
    	batchInvoicingDay = FinBeanUtils.transferObject(query, RepBatchInvoicingDayPO.class);
		// Empty id lists become null, so the mapper gets the same value whether a filter was left
		// out or sent empty.
		if(CollectionUtils.isEmpty(batchInvoicingDay.getMerchantIds())){
			batchInvoicingDay.setMerchantIds(null);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getFirstCategoryIds())){
			batchInvoicingDay.setFirstCategoryIds(null);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getMerchantCategoryIds())){
			batchInvoicingDay.setMerchantCategoryIds(null);
		}
		PageResult<RepBatchInvoicingDayDTO> pageResult = new PageResult<>();
		
		// The cast holds only because paging was started above; without it the mapper result would
		// not be a Page.
		Page<RepBatchInvoicingDayPO> page1 = (Page<RepBatchInvoicingDayPO>)repSupplierSaleDetailMapper.selectTotalByParam(batchInvoicingDay);
		// The same period text, start and end joined by a hyphen, is attached to every row.
		String reportDateStr = DateUtil.getFormatDate(batchInvoicingDay.getReportDateStart()) + "-" + DateUtil.getFormatDate(batchInvoicingDay.getReportDateEnd());
		List<RepBatchInvoicingDayPO> resultList = page1.getResult();
		List<RepBatchInvoicingDayDTO> resultDtos = new ArrayList<RepBatchInvoicingDayDTO>();
		if(!CollectionUtils.isEmpty(resultList)){
			for (RepBatchInvoicingDayPO po : resultList) {
				RepBatchInvoicingDayDTO batchInvoicingDayDTO = FinBeanUtils.transferObject(po, RepBatchInvoicingDayDTO.class);
				batchInvoicingDayDTO.setContractTypeText(DictionaryUtil.getDicValue("contractType", batchInvoicingDayDTO.getContractType()));
				if(batchInvoicingDayDTO.getGrossRate() != null){
					// Gross rate is stored as a fraction and shown as a percent with two decimals,
					// rounded half up, e.g. 0.12345 → 12.345 → "12.35%".
					batchInvoicingDayDTO.setGrossRateStr(batchInvoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP) + "%");
				}
				// Tax rate text comes from the query filter, not from the row, so every row shows
				// the same value. The rate is floored to a whole percent, e.g. 0.095 → 9.5 → "9%".
				// With no filter, a fixed text is written instead.
				if(query.getSaleTaxRate() != null){
					batchInvoicingDayDTO.setSaleTaxRateStr(query.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}else {
					batchInvoicingDayDTO.setSaleTaxRateStr("全部");
				}
				if(query.getPurchaseTaxRate() != null){
					batchInvoicingDayDTO.setPurchaseTaxRateStr(query.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}else {
					batchInvoicingDayDTO.setPurchaseTaxRateStr("全部");
				}
				batchInvoicingDayDTO.setReportDateStr(reportDateStr);
				resultDtos.add(batchInvoicingDayDTO);
			}
		}
		pageResult.setListObj(resultDtos);
		// The total is the count PageHelper ran for this query, narrowed from long to int.
		pageResult.setTotal((int)page1.getTotal());
		return pageResult;
	}

	@Override
	public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingDetailList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception {
		// Works the same way as the summary list, but queries selectDetailByParam and sets no
		// report date text on the rows.
		PageResult<RepBatchInvoicingDayDTO> pageResult = new PageResult<>();
		RepBatchInvoicingDayPO batchInvoicingDay = new RepBatchInvoicingDayPO();
		if(pagerRequestVO == null || pagerRequestVO.getObj() == null) {
    		throw OdyExceptionFactory.businessException("060045");//请求参数不能为空
    	}
		if(pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
    		throw OdyExceptionFactory.businessException("060084");//分页参数不能为空
    	}
		RepBatchInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
		batchInvoicingDay = FinBeanUtils.transferObject(queryDTO, RepBatchInvoicingDayPO.class);
		
    	// Paging must still be started right before the detail query, so that this call, not an
    	// earlier one, is paged and counted.
    	PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
    	if(CollectionUtils.isEmpty(batchInvoicingDay.getMerchantIds())){
			batchInvoicingDay.setMerchantIds(null);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getFirstCategoryIds())){
			batchInvoicingDay.setFirstCategoryIds(null);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getMerchantCategoryIds())){
			batchInvoicingDay.setMerchantCategoryIds(null);
		}
		Page<RepBatchInvoicingDayPO> page1 = (Page<RepBatchInvoicingDayPO>)repSupplierSaleDetailMapper.selectDetailByParam(batchInvoicingDay);
		List<RepBatchInvoicingDayPO> resultList = page1.getResult();
		List<RepBatchInvoicingDayDTO> resultDtos = new ArrayList<RepBatchInvoicingDayDTO>();
		if(!CollectionUtils.isEmpty(resultList)){
			for (RepBatchInvoicingDayPO po : resultList) {
				RepBatchInvoicingDayDTO batchInvoicingDayDTO = FinBeanUtils.transferObject(po, RepBatchInvoicingDayDTO.class);
				batchInvoicingDayDTO.setContractTypeText(DictionaryUtil.getDicValue("contractType", batchInvoicingDayDTO.getContractType()));
				if(batchInvoicingDayDTO.getGrossRate() != null){
					batchInvoicingDayDTO.setGrossRateStr(batchInvoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP) + "%");
				}
				if(queryDTO.getSaleTaxRate() != null){
					batchInvoicingDayDTO.setSaleTaxRateStr(queryDTO.getSaleTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}else {
					batchInvoicingDayDTO.setSaleTaxRateStr("全部");
				}
				if(queryDTO.getPurchaseTaxRate() != null){
					batchInvoicingDayDTO.setPurchaseTaxRateStr(queryDTO.getPurchaseTaxRate().multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_FLOOR) + "%");
				}else {
					batchInvoicingDayDTO.setPurchaseTaxRateStr("全部");
				}
				resultDtos.add(batchInvoicingDayDTO);
			}
		}
		pageResult.setListObj(resultDtos);
		pageResult.setTotal((int)page1.getTotal());
		return pageResult;
	}

	@Override
	public RepBatchInvoicingDayDTO sumBatchInvoicing(RepBatchInvoicingDayDTO record) throws Exception {
		RepBatchInvoicingDayPO batchInvoicingDay = new RepBatchInvoicingDayPO();
		RepBatchInvoicingDayDTO batchInvoicingDayDto = new RepBatchInvoicingDayDTO();
		if(record != null){
			batchInvoicingDay = FinBeanUtils.transferObject(record, RepBatchInvoicingDayPO.class);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getMerchantIds())){
			batchInvoicingDay.setMerchantIds(null);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getFirstCategoryIds())){
			batchInvoicingDay.setFirstCategoryIds(null);
		}
		if(CollectionUtils.isEmpty(batchInvoicingDay.getMerchantCategoryIds())){
			batchInvoicingDay.setMerchantCategoryIds(null);
		}
		batchInvoicingDay.setCompanyId(SystemContext.getCompanyId());
		batchInvoicingDay.setIsDeleted(0L);
		RepBatchInvoicingDayPO changeAmount = repSupplierSaleDetailMapper.sumTotalAmount(batchInvoicingDay);
		if(changeAmount != null){
			batchInvoicingDayDto = FinBeanUtils.transferObject(changeAmount, RepBatchInvoicingDayDTO.class);
		}
		return batchInvoicingDayDto;
	}
	
}
