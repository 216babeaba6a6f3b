/*
 * Implements month-end voucher check-out on top of two MyBatis mappers and VoucherManage.
 * produceCheckOutRecord picks a fixed list of voucher types by root merchant id. assembleRecord
 * then queries VoucherManage for each type over the check-out month and stamps the results as new
 * records, which batchInsertRecord writes. resetExceptionRecordWithTx walks the rows the mapper
 * reports as exceptions, sets each one's version to "0" and resets the voucher records linked to
 * it by checkOutId. The two list methods run PageHelper queries and add display text from
 * DictionaryUtil.
 */
package com.calvatro.finance.business.manage.voucher;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.voucher.CheckOutVoucherPOMapper;
import com.calvatro.finance.business.mapper.voucher.VoucherRecordPOMapper;
import com.calvatro.finance.model.constant.voucher.VoucherConst;
import com.calvatro.finance.model.dto.voucher.CheckOutVoucherDTO;
import com.calvatro.finance.model.dto.voucher.VoucherDTO;
import com.calvatro.page.PageResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "checkOutVoucherManage")
public class VoucherCheckOutManageImpl implements VoucherCheckOutManage {
	
	@Autowired
	private CheckOutVoucherPOMapper checkOutVoucherMapper;
	
	@Autowired
	private VoucherRecordPOMapper voucherRecordMapper;
	
	@Resource(name="voucherManage")
	private VoucherManage voucherManage;
	
	public PageResult<CheckOutVoucherDTO> getCheckOutVoucherList(CheckOutVoucherDTO inDto) {
		
		if(inDto==null || inDto.getCurrentPage()==null || inDto.getItemsPerPage()==null){
			throw OdyExceptionFactory.businessException("060017");
		}
		// PageHelper.startPage binds paging to the current thread and applies it only to the next
		// mapper query, so it must stay directly before the mapper call. That is also why the
		// returned list can be cast to Page.
		PageHelper.startPage(inDto.getCurrentPage(), inDto.getItemsPerPage());
		Page<CheckOutVoucherDTO> page = (Page<CheckOutVoucherDTO>) checkOutVoucherMapper.getCheckOutvoucherList(inDto);
		PageResult<CheckOutVoucherDTO> pageResult = new PageResult<CheckOutVoucherDTO>();
		List<CheckOutVoucherDTO> resultList = page.getResult();
		// A check-out date formatted as yyyy-MM gives a voucher code of the six digits yyyyMM, and
		// splitting on the dash yields the year and the two-digit month.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
		if(CollectionUtils.isNotEmpty(resultList)){
			for (CheckOutVoucherDTO obj : resultList) {
				// Rows without a check-out date are skipped, so they get no voucher code, year,
				// month or status text.
				if(obj.getCheckOutDate()==null) continue;
				String checkOutDate = dateFormat.format(obj.getCheckOutDate());
				obj.setVoucherCode(checkOutDate.replace("-", ""));//凭证编码
				String[] date = checkOutDate.split("-");
				obj.setYear(date[0]);
				obj.setMonth(date[1]);
				obj.setCheckOutStatusText(DictionaryUtil.getDicValue("checkOutStatus", obj.getCheckOutStatus()));
			}
		}
		// page.getResult() is the same list edited above, so the filled-in fields reach the
		// caller. The long total is narrowed to int.
		pageResult.setListObj(page.getResult());
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
		
	}
	
	public PageResult<VoucherDTO> getVoucherList(VoucherDTO inDto){
		
		if(inDto==null || inDto.getCurrentPage()==null || inDto.getItemsPerPage()==null){
			throw OdyExceptionFactory.businessException("060017");
		}
		PageHelper.startPage(inDto.getCurrentPage(), inDto.getItemsPerPage());
		Page<VoucherDTO> page = (Page<VoucherDTO>) voucherRecordMapper.getVoucherList(inDto);
		PageResult<VoucherDTO> pageResult = new PageResult<VoucherDTO>();
		List<VoucherDTO> resultList = page.getResult();
		if(CollectionUtils.isNotEmpty(resultList)){
			for (VoucherDTO obj : resultList) {
				obj.setVoucherTypeText(DictionaryUtil.getDicValue("voucherType", obj.getVoucherType()));
			}
		}
		pageResult.setListObj(page.getResult());
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
		
	}

	public void checkOutWithTx(CheckOutVoucherDTO inDto) {
		if(inDto==null || inDto.getId()==null){
			throw OdyExceptionFactory.businessException("060017");
		}
		// The id is required because the update is keyed on it. Which other fields get written is
		// decided by the mapper's selective update.
		checkOutVoucherMapper.updateByPrimaryKeySelective(inDto);
	}

	public void resetExceptionRecordWithTx()  {
		// Which rows count as exceptions is decided by the mapper query.
		List<CheckOutVoucherDTO> list = checkOutVoucherMapper.selectExceptionRecord();
		if(CollectionUtils.isNotEmpty(list)){
			for (CheckOutVoucherDTO obj : list) {
				// A fresh DTO carrying only the id and version "0" is passed, so nothing else from
				// the selected row is sent to the update.
				CheckOutVoucherDTO checkOutVoucherDTO = new CheckOutVoucherDTO();
				checkOutVoucherDTO.setId(obj.getId());
				checkOutVoucherDTO.setVersionNo("0");
				this.checkOutWithTx(checkOutVoucherDTO);
				VoucherDTO voucherDTO = new VoucherDTO();
				voucherDTO.setCheckOutId(obj.getId());
				// Next, the voucher records carrying this check-out id are reset through the
				// mapper.
				this.checkOutResetWithTx(voucherDTO);
			}
		}
	}
	
	public void checkOutResetWithTx(VoucherDTO in) {
		if(in==null || in.getCheckOutId()==null){
			throw OdyExceptionFactory.businessException("060017");
		}
		voucherRecordMapper.resetVoucherList(in);
	}

	public List<VoucherDTO> produceCheckOutRecord(CheckOutVoucherDTO inDto) throws Exception  {
		// Only the root merchant id and the check-out date are checked. inDto's id is not checked
		// and is copied as-is into each record's checkOutId.
		if(inDto==null || inDto.getRootMerchantId()==null || inDto.getCheckOutDate()==null){
			throw OdyExceptionFactory.businessException("060017");
		}
		List<VoucherDTO> resultList = new ArrayList<VoucherDTO>();
		// The root merchant id selects a fixed list of voucher types: two id pairs each get their
		// own list (40 and 24 types), and any other id uses types 1 to 12.
		if(inDto.getRootMerchantId()==368 || inDto.getRootMerchantId()==24){
			Integer[] voucherType = new Integer[] {13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,44,45,46,47,48,49,50,51,52,53};
			resultList = assembleRecord(inDto, voucherType);
		}else if(inDto.getRootMerchantId()==366 || inDto.getRootMerchantId()==751605){
			Integer[] voucherType = new Integer[] {8001,8002,8003,8004,8005,8006,8007,8008,8009,8010,8011,8012,8013,8014,8015,8016,8017,8018,8019,8020,8021,8022,8023,8024};
			resultList = assembleRecord(inDto, voucherType);
		}else if(inDto.getRootMerchantId()==366 || inDto.getRootMerchantId()==751605){
			Integer[] voucherType = new Integer[] {4201,4202,4203,4204,4205,4206,4207,4208,4209};
			resultList = assembleRecord(inDto, voucherType);
		}else{
			Integer[] voucherType = new Integer[] {1,2,3,4,5,6,7,8,9,10,11,12};
			resultList = assembleRecord(inDto, voucherType);
		}
		
		return resultList;
		
	}
	
	List<VoucherDTO> assembleRecord(CheckOutVoucherDTO inDto,Integer[] voucherType) throws Exception{
		// Moving to day 1 makes the range cover the whole check-out month, whatever day the
		// check-out date falls on. The start and end times come from FinDateUtils.
		Calendar cal = Calendar.getInstance();
		cal.setTime(inDto.getCheckOutDate());
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date startDate = FinDateUtils.getStartTimeOfDay(cal.getTime());
		Date endDate = FinDateUtils.getEndTimeOfDay(FinDateUtils.getLastDayOfMonth(cal.getTime()));
		List<VoucherDTO> result = new ArrayList<VoucherDTO>();
		for (int i = 0; i < voucherType.length; i++) {
			VoucherDTO voucherDTO = new VoucherDTO();
			voucherDTO.setVoucherType(voucherType[i]);
			voucherDTO.setStartDate(startDate);
			voucherDTO.setEndDate(endDate);
			voucherDTO.setCurrentPage(1);
			// Only page 1 with 20000 rows is requested, so a voucher type with more records in the
			// month contributes just its first 20000.
			voucherDTO.setItemsPerPage(20000);
			voucherDTO.setRootMerchantId(inDto.getRootMerchantId());
			PageResult<VoucherDTO> voucherList = voucherManage.getVoucherPageList(voucherDTO);
			// A type with no records in the month adds nothing to the result.
			if(voucherList.getTotal()>0){
				for (VoucherDTO obj : voucherList.getListObj()) {
					obj.setCheckOutId(inDto.getId());
					obj.setVoucherDate(inDto.getCheckOutDate());
					obj.setStartDate(startDate);
					obj.setEndDate(endDate);
					obj.setCheckOutStatus(VoucherConst.CHECK_OUT_STATUS.CHECK_OUT);
					obj.setRootMerchantId(inDto.getRootMerchantId());
					// Each fetched record gets a new id from DBAspect.getUUID(), and that id's
					// string form becomes its voucher code, so every row to insert has its own id
					// and code.
					obj.setId(DBAspect.getUUID());
					obj.setVoucherCode(obj.getId().toString());
				}
				result.addAll(voucherList.getListObj());
			}
			
		}
		return result;
	}

	public void batchInsertRecord(List<VoucherDTO> inputData) {
		// A null or empty list is skipped, so batchInsert never receives one.
		if(CollectionUtils.isNotEmpty(inputData)){
			voucherRecordMapper.batchInsert(inputData);
		}
	}

}
