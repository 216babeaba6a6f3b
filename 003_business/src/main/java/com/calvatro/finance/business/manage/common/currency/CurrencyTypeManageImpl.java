/*
 * Manages currency type records through a single mapper. Create and edit first probe for
 * duplicates by name, code and symbol. The paged list, the code-to-name map and the code lookup
 * are scoped to the company from SystemContext, while other reads and writes use whatever company
 * the caller's DTO carries. Status changes and deletion rewrite the row through the same update
 * call as editing. Incoming DTOs are copied into persistence objects before they reach the mapper,
 * and the paged list copies rows back into DTOs with added display text.
 */
package com.calvatro.finance.business.manage.common.currency;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.mapper.common.CurrencyTypeMapper;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("currencyTypeManage")
public class CurrencyTypeManageImpl  implements CurrencyTypeManage {

    /**
     * The same mapper serves the duplicate probes and every read and write in this class.
     */
    @Autowired
	private CurrencyTypeMapper currencyTypeWriteMapper;
    private static Logger logger = LoggerFactory.getLogger(CurrencyTypeManageImpl.class);
	/**
	 * Runs three duplicate probes in a fixed order: name, then code, then symbol. Each previous
	 * field is cleared before the next is filled, so each probe holds only one field plus
	 * companyId. The first hit throws its own business error and nothing is inserted. For example,
	 * a DTO with a new name but an existing code passes the first probe and fails the second.
	 */
	@Override
	 public CurrencyTypePO insertWithTx(CurrencyTypeDTO currencyType) throws Exception {
		CurrencyTypePO temp = new CurrencyTypePO();
		temp.setCurrencyName(currencyType.getCurrencyName());
		temp.setCompanyId(currencyType.getCompanyId());
		if(currencyTypeWriteMapper.isExists(temp) != null){
			throw OdyExceptionFactory.businessException("060317");
		}
		temp.setCurrencyName(null);
		temp.setCurrencyCode(currencyType.getCurrencyCode());
		if(currencyTypeWriteMapper.isExists(temp) != null){
			throw OdyExceptionFactory.businessException("060318");
		}
		temp.setCurrencyCode(null);
		temp.setSymbol(currencyType.getSymbol());
		if(currencyTypeWriteMapper.isExists(temp) != null){
			throw OdyExceptionFactory.businessException("060319");
		}
		CurrencyTypePO currencyTypePo = FinBeanUtils.transferObject(currencyType, CurrencyTypePO.class);
		// The creator and creation time from the converted DTO are recorded as the enabling user
		// and time of the new currency.
		currencyTypePo.setEnableUserid(currencyTypePo.getCreateUserid());
		currencyTypePo.setEnableTime(currencyTypePo.getCreateTime());
		currencyTypeWriteMapper.insert(currencyTypePo);
		return currencyTypePo;
	}
    
	/**
	 * Runs the same three ordered probes as insert, but the probe also carries the record's own id
	 * for all three checks. The whole converted DTO then goes to update, whose row count is
	 * returned.
	 */
	@Override
    public int updateWithTx(CurrencyTypeDTO currencyTypeDTO)throws Exception {
		if (currencyTypeDTO == null) {
            logger.error(JSonUtils.toJsonString(currencyTypeDTO));
            throw OdyExceptionFactory.businessException("060002");
        }
		CurrencyTypePO currencyType = FinBeanUtils.transferObject(currencyTypeDTO, CurrencyTypePO.class);
		CurrencyTypePO tempPo = new CurrencyTypePO();
		tempPo.setId((currencyTypeDTO.getId()));
		tempPo.setCurrencyName(currencyTypeDTO.getCurrencyName());
		tempPo.setCompanyId(currencyTypeDTO.getCompanyId());
		if(currencyTypeWriteMapper.isExists(tempPo) != null){
			throw OdyExceptionFactory.businessException("060317");
		}
		tempPo.setCurrencyName(null);
		tempPo.setCurrencyCode(currencyTypeDTO.getCurrencyCode());
		if(currencyTypeWriteMapper.isExists(tempPo) != null){
			throw OdyExceptionFactory.businessException("060318");
		}
		tempPo.setCurrencyCode(null);
		tempPo.setSymbol(currencyTypeDTO.getSymbol());
		if(currencyTypeWriteMapper.isExists(tempPo) != null){
			throw OdyExceptionFactory.businessException("060319");
		}
		return currencyTypeWriteMapper.update(currencyType);
    }
    
	@Override
    public CurrencyTypePO getCurrencyTypeById(Long id) throws Exception {
		CurrencyTypePO currencyType = currencyTypeWriteMapper.selectCurrencyTypeByid(id);
		return currencyType;
    }
    
	/**
	 * The count and page queries share one probe whose companyId is overwritten from
	 * SystemContext, so a company in the request is ignored. The probe's limit fields carry the
	 * offset that Pagination derives from currentPage and itemsPerPage, plus the page size.
	 */
	@Override
    public PageResult<CurrencyTypeDTO> getCurrencyTypePageListByParam(PagerRequestVO<CurrencyTypeDTO> pagerRequestVO) throws Exception {
        if(pagerRequestVO!=null && pagerRequestVO.getObj()==null){
        }
        int itemsPerPage = pagerRequestVO.getItemsPerPage();
        int start = Pagination.getStartItem(pagerRequestVO.getCurrentPage(), itemsPerPage);
        CurrencyTypePO currencyType = FinBeanUtils.transferObject(pagerRequestVO.getObj(), CurrencyTypePO.class);
        currencyType.setCompanyId(SystemContext.getCompanyId());
        currencyType.setLimitClauseStart((long)start);
        currencyType.setLimitClauseCount((long)itemsPerPage);
		// 查询列表前同步查询一下总数
		int count = currencyTypeWriteMapper.selectCurrencyTypeCountByParam(currencyType);
		List<CurrencyTypePO> currencyTypeList = currencyTypeWriteMapper.selectCurrencyTypePageListByParam(currencyType);
		List<CurrencyTypeDTO> result = new ArrayList<CurrencyTypeDTO>();
		// Only the value 1 counts as true for each flag. For example, isSystem 1 gives 是, while
		// isSystem null or 2 gives 否, and currencyStatus 1 gives 启用 while anything else gives 禁用.
		for(CurrencyTypePO po : currencyTypeList) {
			CurrencyTypeDTO dto = FinBeanUtils.transferObject(po, CurrencyTypeDTO.class);
			if(po.getIsSystem() != null && po.getIsSystem() == 1){
				dto.setIsSystemText("是");
			} else {
				dto.setIsSystemText("否");
			}
			if(po.getIsBaseCurrency() != null && po.getIsBaseCurrency() == 1){
				dto.setIsBaseCurrencyText("是");
			} else {
				dto.setIsBaseCurrencyText("否");
			}
			if(po.getCurrencyStatus() != null && po.getCurrencyStatus() == 1){
				dto.setCurrencyStatusText("启用");
			} else {
				dto.setCurrencyStatusText("禁用");
			}
			result.add(dto);
		}
		PageResult<CurrencyTypeDTO> pageResult = new PageResult<>();
		pageResult.setListObj(result);
		// The total comes from the separate count query, not from the size of this page.
		pageResult.setTotal(count);
		return pageResult;
    }
    
	/**
	 * When the caller gives no status, the list is limited to status 1. Other filters, including
	 * company, come only from the DTO.
	 */
	@Override
    public List<CurrencyTypePO> getCurrencyTypeAllList(CurrencyTypeDTO currencyTypeDTO) throws Exception {
		CurrencyTypePO currencyType = FinBeanUtils.transferObject(currencyTypeDTO, CurrencyTypePO.class);
		if(currencyType.getCurrencyStatus() == null){
			currencyType.setCurrencyStatus(1);
		}
		List<CurrencyTypePO> result = currencyTypeWriteMapper.selectCurrencyTypeListByParam(currencyType);
		return result;
    }
	
	@Override
    public Map<String, String> getCurrencyTypeMap() throws Exception {
		CurrencyTypePO currencyType = new CurrencyTypePO();
		currencyType.setCurrencyStatus(1);
		currencyType.setCompanyId(SystemContext.getCompanyId());
		List<CurrencyTypePO> currencyList = currencyTypeWriteMapper.selectCurrencyTypeListByParam(currencyType);
		Map<String , String> currencyMap = new HashMap<String , String>();
		// A null or empty result gives an empty map. Rows that share a currency code keep the name
		// of the last one returned.
		if(CollectionUtils.isNotEmpty(currencyList)){
			for(CurrencyTypePO po : currencyList){
				currencyMap.put(po.getCurrencyCode(), po.getCurrencyName());
			}
		}
		return currencyMap;
    }
	
	@Override
	public CurrencyTypePO getCurrencyTypeByCode(String code) throws Exception {
		CurrencyTypePO currencyType = new CurrencyTypePO();
		currencyType.setCurrencyCode(code);
		currencyType.setCompanyId(SystemContext.getCompanyId());
		return currencyTypeWriteMapper.getCurrencyTypeByCode(currencyType);
	}

	/**
	 * Spring's BeanUtils copies every matching DTO property into the probe, so any filter the
	 * caller sets reaches selectBaseCurrencyType.
	 */
	@Override
    public CurrencyTypePO getBaseCurrencyType(CurrencyTypeDTO currencyTypeDTO) throws Exception {
		CurrencyTypePO currencyType = new CurrencyTypePO();
		BeanUtils.copyProperties(currencyTypeDTO, currencyType);
		CurrencyTypePO result = currencyTypeWriteMapper.selectBaseCurrencyType(currencyType);
		return result;
    }
	
	@Override
    public int updateStatusWithTx(CurrencyTypeDTO currencyTypeDTO) throws Exception {
		if (currencyTypeDTO == null) {
            logger.error(JSonUtils.toJsonString(currencyTypeDTO));
            throw OdyExceptionFactory.businessException("060002");
        }
		CurrencyTypePO currencyType =FinBeanUtils.transferObject(currencyTypeDTO, CurrencyTypePO.class);
		// Only statuses 1 and 0 add audit stamps from UserContainer: 1 sets the enable time and
		// user, and 0 sets the disable time and user. A null status skips the user lookup, and any
		// other value is updated with no stamps.
		if(currencyType.getCurrencyStatus()!=null){
			UserInfo userCache = UserContainer.getUserInfo();
			if(currencyType.getCurrencyStatus() == 1){
				currencyType.setEnableTime(new Date());
				currencyType.setEnableUserid(userCache.getUserId());
				currencyType.setEnableUsername(userCache.getUsername());
			}
			if(currencyType.getCurrencyStatus() == 0){
				currencyType.setDisableTime(new Date());
				currencyType.setDisableUserid( userCache.getUserId());
				currencyType.setDisableUsername( userCache.getUsername());
			}
		}
        return currencyTypeWriteMapper.update(currencyType);
    }
	
	/**
	 * Refuses deletion when the DTO itself marks the currency as base or system; the row is not
	 * reloaded to check. Deletion is soft: the row's own id is written into isDeleted and saved
	 * through the normal update.
	 */
	@Override
    public int deleteWithTx(CurrencyTypeDTO currencyTypeDTO) throws Exception {
		CurrencyTypePO currencyType = FinBeanUtils.transferObject(currencyTypeDTO, CurrencyTypePO.class);
		if(currencyType.getIsBaseCurrency() != null && currencyType.getIsBaseCurrency() == 1){
			throw OdyExceptionFactory.businessException("060321");
		}
		if(currencyType.getIsSystem() != null && currencyType.getIsSystem() == 1){
			throw OdyExceptionFactory.businessException("060322");
		}
		currencyType.setIsDeleted(currencyType.getId());
		return currencyTypeWriteMapper.update(currencyType);
    }
    

}
