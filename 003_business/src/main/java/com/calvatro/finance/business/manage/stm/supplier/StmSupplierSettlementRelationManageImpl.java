/*
 * Manages the rows that link a supplier settlement to its trade documents, with all storage done
 * by StmSupplierSettlementRelationMapper. Queries and code-based deletes are scoped to the current
 * company taken from SystemContext. Inserts copy each DTO into a new PO and write them in one
 * batch, while id-based deletes pass the ids straight through. A null or blank required argument
 * raises a business exception instead of returning an empty result.
 */
package com.calvatro.finance.business.manage.stm.supplier;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.stm.supplier.StmSupplierSettlementRelationMapper;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementRelationDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementRelationPO;
import com.calvatro.soa.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商结算单与交易单关系
 */
@Service
public class StmSupplierSettlementRelationManageImpl implements StmSupplierSettlementRelationManage{
	@Autowired
	private StmSupplierSettlementRelationMapper stmSupplierSettlementRelationMapper;

	@Override
	public List<StmSupplierSettlementRelationPO> querySettlementRelationList(StmSupplierSettlementRelationDTO requestDTO) throws Exception {
		if(requestDTO ==null || StringUtils.isBlank(requestDTO.getSettlementCode())) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// Replaces any company id the caller set, so the query only returns the current company's
		// rows; note that this changes the caller's DTO in place.
		requestDTO.setCompanyId(SystemContext.getCompanyId());
		return stmSupplierSettlementRelationMapper.queryStmSupplierSettlementRelationList(requestDTO);
	}

	@Override
	public void batchInsertSettlementRelationWithTx(List<StmSupplierSettlementRelationDTO> relationList) throws Exception {
		if(relationList ==null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// An empty list is accepted and skips the mapper entirely, so no empty batch insert is
		// sent; only a null list is rejected.
		if(relationList.size()>0) {
			List<StmSupplierSettlementRelationPO> insertList = new ArrayList<>();
			for(StmSupplierSettlementRelationDTO dto:relationList) {
				StmSupplierSettlementRelationPO po = new StmSupplierSettlementRelationPO();
				BeanUtils.copyProperties(dto, po);
				insertList.add(po);
			}
			stmSupplierSettlementRelationMapper.batchInsert(insertList);
		}
	}

	
	@Override
	public void deleteSettlementRelationWithTx(String code) throws Exception {
		if(StringUtils.isBlank(code))
			throw OdyExceptionFactory.businessException("060045");
		
		StmSupplierSettlementRelationDTO dto = new StmSupplierSettlementRelationDTO();
		dto.setCompanyId(SystemContext.getCompanyId());
		dto.setSettlementCode(code);
		// Looks the code up within the current company first and deletes only when at least one
		// row comes back, so an unknown or already-cleared code is a silent no-op rather than an
		// error.
		List<StmSupplierSettlementRelationPO> list =stmSupplierSettlementRelationMapper.queryStmSupplierSettlementRelationList(dto);
		if(list!=null && list.size()>0) {
			stmSupplierSettlementRelationMapper.deleteStmSupplierSettlementRelationByCode(code);
		}
	
	}

	@Override
	public void deleteSettlementRelationWithTx(List<Long> ids) throws Exception {
		// Unlike the code-based variant, an empty id list is rejected as missing input, and no
		// company scoping is added before the delete.
		if(ids == null || ids.size() == 0 )
			throw OdyExceptionFactory.businessException("060045");
		stmSupplierSettlementRelationMapper.deleteStmSupplierSettlementRelationByIds(ids);
	}
}
