/*
 * Manages the stores attached to contracts through ContractStoreMapper: paged and plain reads
 * limited to rows not flagged as deleted, single and batch inserts, supplier updates, and soft
 * deletes. The single-record add rejects a store code already on the contract. The batch
 * association looks up which store and contract pairs already exist, removes them from the request
 * list, inserts the rest, and reports each skipped store in a message string.
 */
package com.calvatro.finance.business.manage.customer;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.mapper.customer.ContractStoreMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractStoreDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractStorePO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同关联门店
 */
@Service("contractStoreManage")
public class ContractStoreManageImpl implements ContractStoreManage {

	/**
	 * The only data access used by this class; every method reads or writes through it.
	 */
	@Autowired
	private ContractStoreMapper contractStoreMapper;

	@Override
	public List<ContractStorePO> queryContractInfoList(Long contractInfoId) throws FinanceException {
		ContractStoreDTO queryDTO = new ContractStoreDTO();
		queryDTO.setContractId(contractInfoId);
		// Only rows not flagged as deleted are returned.
		queryDTO.setIsDeleted(CommonConst.IS_DELETED_NO);
		List<ContractStorePO> list = contractStoreMapper.queryList(queryDTO);
		return list;
	}

	@Override
	public PageResult<ContractStoreDTO> queryList(ContractStoreDTO queryDTO) throws FinanceException {
		PageResult<ContractStoreDTO> pageResult = new PageResult<ContractStoreDTO>();
		PageHelper.startPage(queryDTO.getCurrentPage(), queryDTO.getItemsPerPage());
		// The deleted filter is set on the caller's query object, so the DTO passed in is changed.
		queryDTO.setIsDeleted(CommonConst.IS_DELETED_NO);
		Page<ContractStorePO> page1 = (Page<ContractStorePO>) contractStoreMapper.queryList(queryDTO);
		pageResult.setListObj(getContractStorePOTVO(page1.getResult()));
		pageResult.setTotal((int) page1.getTotal());
		return pageResult;
	}

	@Override
	public void addWithTx(List<ContractStoreDTO> list) throws FinanceException {
		for (ContractStoreDTO dto : list) {
			addWithTx(dto);
		}
	}

	@Override
	public void addWithTx(ContractStoreDTO record) throws FinanceException {
		ContractStoreDTO queryDTO = new ContractStoreDTO();
		queryDTO.setContractId(record.getContractId());
		queryDTO.setStoreCode(record.getStoreCode());
		// Duplicates are detected by contract id plus store code; any existing match throws 060363
		// before the insert.
		int count = contractStoreMapper.count(queryDTO);
		if (count > 0) {
			throw OdyExceptionFactory.businessException("060363");
		}
		ContractStorePO po = FinModelUtils.copy(record, ContractStorePO.class);
		contractStoreMapper.insert(po);
	}

	@Override
	public void saveWithTx(ContractStorePO record) throws FinanceException {
		// Inserts the PO as given, without the duplicate check.
		contractStoreMapper.insert(record);
	}

	@Override
	public void updateSupplierWithTx(ContractStoreDTO record) throws FinanceException {
		ContractStorePO po = FinModelUtils.copy(record, ContractStorePO.class);
		contractStoreMapper.updateSupplierByPrimaryKey(po);
	}

	@Override
	public void updateSupplierWithTx(List<ContractStoreDTO> records) throws FinanceException {
		for (ContractStoreDTO record : records) {
			updateSupplierWithTx(record);
		}
	}

	@Override
	public void deleteWithTx(Long id) throws FinanceException {
		ContractStorePO po = new ContractStorePO();
		po.setId(id);
		po.setIsDeleted(CommonConst.IS_DELETED_YES);
		contractStoreMapper.updateByPrimaryKeySelective(po);
	}

	@Override
	public String associateContractStoreWithTx(List<ContractStoreDTO> list) {
		StringBuffer operationMsg = new StringBuffer();
		//批量查询合同关联的门店
		ArrayList<Long> storeIdList = new ArrayList<>();
		ArrayList<Long> contractIdList = new ArrayList<>();
		for (ContractStoreDTO contractStoreDTO : list) {
			storeIdList.add(contractStoreDTO.getStoreId());
			contractIdList.add(contractStoreDTO.getContractId());
		}
		ContractStoreDTO batchQueryVO = new ContractStoreDTO();
		batchQueryVO.setStoreIdList(storeIdList);
		batchQueryVO.setContractIdList(contractIdList);
		batchQueryVO.setCompanyId(SystemContext.getCompanyId());
		List<ContractStoreDTO> existStoreList = contractStoreMapper.batchQueryExistStoreList(batchQueryVO);
		// 从请求列表中移除合同中已存在的门店
		for (ContractStoreDTO existStoreVO : existStoreList) {
			ListIterator<ContractStoreDTO> listIterator = list.listIterator();
			while (listIterator.hasNext()) {
				ContractStoreDTO requestStoreVO = listIterator.next();
				if (requestStoreVO.getStoreId().equals(existStoreVO.getStoreId())
						&& requestStoreVO.getContractId().equals(existStoreVO.getContractId())) {
					operationMsg.append(existStoreVO.getStoreName() + ":"
							+ FinExceptionEnum.ERR_CONTRACT_28.getName() + "|");
					listIterator.remove();
				}
			}
		}
		List<ContractStorePO> insertStorePoList = new ArrayList<>();
		// Whatever remains in the list after the removals is inserted in one batch.
		for (ContractStoreDTO contractStoreDTO : list) {
			ContractStorePO po = FinModelUtils.copy(contractStoreDTO, ContractStorePO.class);
			insertStorePoList.add(po);
		}
		if (CollectionUtils.isNotEmpty(insertStorePoList)) {
			contractStoreMapper.batchInsert(insertStorePoList);
		}
		return operationMsg.toString();
	}

	/**
	 * A blank source list gives an empty result rather than null.
	 */
	private List<ContractStoreDTO> getContractStorePOTVO(List<ContractStorePO> sourceList) {
		List<ContractStoreDTO> vos = new ArrayList<ContractStoreDTO>();
		if (!CollectionUtil.isBlank(sourceList)) {
			for (ContractStorePO po : sourceList) {
				ContractStoreDTO vo = FinModelUtils.copy(po, ContractStoreDTO.class);
				vos.add(vo);
			}
		}
		return vos;
	}
}
