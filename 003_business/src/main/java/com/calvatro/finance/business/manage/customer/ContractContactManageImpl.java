/*
 * Manages contract contact records through ContractContactMapper. Methods either take a PO
 * directly or build a fresh PO from a ContractContactDTO with the project's BeanUtils before
 * calling the mapper. Listing by contract id adds a not-deleted condition. Deletion is a soft
 * delete that sets the deleted flag on the record by id.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.business.mapper.customer.ContractContactMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractContactDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractContactPO;
import com.calvatro.soa.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>Title: ContractContactManageImpl</p>
 * <p>Description: 合同联系人Service
 */
@Service("contractContactManage")
public class ContractContactManageImpl implements ContractContactManage {

    @Autowired
    private ContractContactMapper contractContactMapper;

    /**
     * @param queryVO
     * @Description : 查询列表
     * @return List<ContractContactPO>
     */
    @Override
    public List<ContractContactPO> queryList(ContractContactDTO queryVO) throws FinanceException {
        ContractContactPO query = new ContractContactPO();
        // The DTO's fields become the filter as given, with no not-deleted condition added, unlike
        // queryListByContractId; the caller therefore decides whether deleted contacts are
        // matched.
        BeanUtils.copyProperties(queryVO, query);
        return contractContactMapper.queryList(query);
    }

    /**
     * @Description : 通过合同ID查询列表
     * @param contractId
     * @return List<ContractContactPO>
     */
    @Override
    public List<ContractContactPO> queryListByContractId(Long contractId) throws FinanceException {
        ContractContactPO query = new ContractContactPO();
        query.setContractId(contractId);
        query.setIsDeleted(CommonConst.IS_DELETED_NO);
        return contractContactMapper.queryList(query);
    }

    /**
     * @Description : 通过联系人ID查询
     * @param id
     * @return ContractContactPO
     */
    @Override
    public ContractContactPO queryById(Long id) throws FinanceException {
        // Looks up by primary key alone, with no deleted-flag condition set here.
        return contractContactMapper.selectByPrimaryKey(id);
    }

    /**
     * @Description : 增加联系人
     * @param record
     * @return void
     */
    @Override
    public void addWithTx(ContractContactPO record) throws FinanceException {
        contractContactMapper.insert(record);
    }

    /**
     * @param records
     * @Description : 批量增加联系人
     * @return void
     */
    @Override
    public void addWithTx(List<ContractContactPO> records) throws FinanceException {
        // The whole list goes to one batchInsert mapper call rather than one insert per record.
        contractContactMapper.batchInsert(records);
    }

    /**
     * @Description : 增加联系人
     * @param record
     * @return void
     */
    @Override
    public void addWithTx(ContractContactDTO record) throws FinanceException {
        ContractContactPO contractContact = new ContractContactPO();
        contractContact.setId(record.getId());
        BeanUtils.copyProperties(record, contractContact);
        contractContactMapper.insert(contractContact);
    }

    /**
     * @Description : 更新联系人
     * @param record
     * @return void
     */
    @Override
    public void updateWithTx(ContractContactDTO record) throws FinanceException {
        ContractContactPO contractContact = new ContractContactPO();
        // A fresh PO receives the DTO's properties, so only what the DTO carries reaches the
        // selective update keyed by its id.
        BeanUtils.copyProperties(record, contractContact);
        contractContactMapper.updateByPrimaryKeySelective(contractContact);
    }

    /**
     * @Description : 删除联系人
     * @param id
     * @return void
     */
    @Override
    public void deleteWithTx(Long id) throws FinanceException {
        ContractContactPO po = new ContractContactPO();
        po.setId(id);
        // Only the id and the deleted flag are set, so the update carries no other values.
        po.setIsDeleted(CommonConst.IS_DELETED_YES);
        contractContactMapper.updateByPrimaryKeySelective(po);
    }


}
