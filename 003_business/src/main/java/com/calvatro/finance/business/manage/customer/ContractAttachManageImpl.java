/*
 * Manages contract attachment records through ContractAttachMapper. Listing by contract id sets a
 * not-deleted flag as a query condition. Removal is a soft delete that sets the deleted flag on
 * the record through a selective update rather than removing it. Single-record insert, update and
 * confirm/cancel calls pass the caller's PO to the mapper unchanged.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.business.mapper.customer.ContractAttachMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractAttachPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>Title: ContractAttachManageImpl</p>
 * <p>Description: 合同附件Service
 */
@Service("contractAttachManage")
public class ContractAttachManageImpl implements ContractAttachManage {

    @Autowired
    private ContractAttachMapper contractAttachMapper;


    /**
     * @param contractId
     * @Description : 获取合同附件列表通过合同ID
     * @return List<ContractAttachPO>
     */
    @Override
    public List<ContractAttachPO> getListByContractId(Long contractId) throws FinanceException {
        ContractAttachPO po = new ContractAttachPO();
        po.setContractId(contractId);
        // Pairs with deleteWithTx: that method flags records deleted, and this condition asks only
        // for records not so flagged.
        po.setIsDeleted(CommonConst.IS_DELETED_NO);
        return contractAttachMapper.queryList(po);
    }

    /**
     * @Description : 新增合同附件
     * @param record
     * @return void
     */
    @Override
    public void addWithTx(ContractAttachPO record) throws FinanceException {
        contractAttachMapper.insert(record);
    }

    /**
     * @Description : 修改合同附件
     * @param record
     * @return void
     */
    @Override
    public void upateWithTx(ContractAttachPO record) throws FinanceException {
        contractAttachMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * @Description : 删除合同附件
     * @param id
     * @return void
     */
    @Override
    public void deleteWithTx(Long id) throws FinanceException {
        ContractAttachPO record = new ContractAttachPO();
        record.setId(id);
        // Only the id and the deleted flag are set on the record, so the update carries no other
        // values.
        record.setIsDeleted(CommonConst.IS_DELETED_YES);
        contractAttachMapper.updateByPrimaryKeySelective(record);
    }

	@Override
	public void setConfirmCancelWithTx(ContractAttachPO record) throws FinanceException {
		contractAttachMapper.setConfirmCancel(record);
	}

	@Override
	public void saveListWithTx(ContractAttachPO record) throws Exception {
		// Inserts the single record it receives, through the same mapper call as addWithTx.
		contractAttachMapper.insert(record);
	}

}
