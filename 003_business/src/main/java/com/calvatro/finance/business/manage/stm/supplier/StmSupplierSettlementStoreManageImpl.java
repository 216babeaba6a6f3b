/*
 * Manages the rows that link a supplier settlement to warehouses, wrapping
 * StmSupplierSettlementStoreMapper. Lookups by settlement code are limited to the company in
 * SystemContext. Batch insert and batch update each copy every DTO into a new PO and then make one
 * mapper call. Deletes come in two forms: by settlement code after confirming that rows exist, or
 * directly by a list of row ids.
 */
package com.calvatro.finance.business.manage.stm.supplier;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.stm.supplier.StmSupplierSettlementStoreMapper;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementStoreDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementStorePO;
import com.calvatro.soa.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商结算仓库关系
 *
 */
@Service
public class StmSupplierSettlementStoreManageImpl implements StmSupplierSettlementStoreManage {
	@Autowired
	private StmSupplierSettlementStoreMapper stmSupplierSettlementStoreMapper;
	
	@Override
	public void deleteSettlementStoreWithTx(String code) throws Exception {
		
		if(StringUtils.isBlank(code))
			throw OdyExceptionFactory.businessException("060045");
		
		StmSupplierSettlementStoreDTO dto = new StmSupplierSettlementStoreDTO();
		dto.setCompanyId(SystemContext.getCompanyId());
		dto.setSettlementCode(code);
		// The delete by code runs only when this company-scoped lookup finds rows, so deleting an
		// unknown or already-cleared code does nothing and raises no error.
		List<StmSupplierSettlementStorePO>list= stmSupplierSettlementStoreMapper.queryStmSupplierSettlementStoreList(dto);
		if(list!=null && list.size()>0) {
			stmSupplierSettlementStoreMapper.deleteStmSupplierSettlementStoreByCode(code);
		}
		return;
		
	}
	@Override
	public void deleteSettlementStoreWithTx(List<Long> ids) throws Exception {
		// An empty id list counts as missing input and raises the same business exception as null.
		if(ids ==null || ids.size()==0)
			throw OdyExceptionFactory.businessException("060045");
		stmSupplierSettlementStoreMapper.deleteStmSupplierSettlementStoreByIds(ids);
		return;
	}
	

	@Override
	public void batchInsertSettlementStoreWithTx(List<StmSupplierSettlementStoreDTO> storeList) throws Exception{
		if(storeList ==null)
			throw OdyExceptionFactory.businessException("060045");
		// An empty list is allowed and skips the mapper; only null is an error, which is stricter
		// than nothing but looser than batch update below.
		if(storeList.size()>0) {
			List<StmSupplierSettlementStorePO>insertlist = new ArrayList<StmSupplierSettlementStorePO>();
			for(StmSupplierSettlementStoreDTO dto:storeList) {
				StmSupplierSettlementStorePO po = new StmSupplierSettlementStorePO();
				BeanUtils.copyProperties(dto, po);
				insertlist.add(po);
			}
			stmSupplierSettlementStoreMapper.batchInsert(insertlist);
		}
		return;
	}
	
	
	@Override
	public void batchUpdateSettlementStoreWithTx(List<StmSupplierSettlementStoreDTO> storeList) throws Exception {
		// Unlike batch insert, an empty list is an error here, so a caller with nothing to update
		// must not call this method.
		if(storeList ==null || storeList.size()==0)
			throw OdyExceptionFactory.businessException("060045");
		
		// Each DTO is turned into a new PO so the input list stays untouched, and the whole
		// converted list goes to a single batchUpdate call.
		List<StmSupplierSettlementStorePO>insertlist = new ArrayList<StmSupplierSettlementStorePO>();
		for(StmSupplierSettlementStoreDTO dto:storeList) {
			StmSupplierSettlementStorePO po = new StmSupplierSettlementStorePO();
			BeanUtils.copyProperties(dto, po);
			insertlist.add(po);
		}
		stmSupplierSettlementStoreMapper.batchUpdate(insertlist);
	}
	@Override
	public List<StmSupplierSettlementStorePO> queryStmSupplierSettlementStoreList(StmSupplierSettlementStoreDTO requestDTO) throws Exception {
		if(requestDTO ==null || StringUtils.isBlank(requestDTO.getSettlementCode())) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// The company id from SystemContext overwrites whatever the caller set, so results never
		// mix companies; the caller's DTO is changed in place.
		requestDTO.setCompanyId(SystemContext.getCompanyId());
		return stmSupplierSettlementStoreMapper.queryStmSupplierSettlementStoreList(requestDTO);
	}
}
