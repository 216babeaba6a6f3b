/*
 * Manages sale contracts through MyBatis mappers: paged listings, creation, editing, logical
 * deletion and a status workflow over the main contract row and its child tables. The status
 * starts at 0 on creation. confirmContractInfoWithTx moves it from 0 to 1, and
 * auditContractInfoWithTx moves it from 1 to 2 or back to 0. Pause, resume and renew require
 * status 2. Renewal inserts a copy that points back through oldContractId. Approving a contract
 * whose isChange is 1 runs handleOldContract, which moves its data onto the old contract id and
 * marks the approved row deleted. The company scope is read from SystemContext on each call.
 */
package com.calvatro.finance.business.manage.customer;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.mapper.customer.ContractAttachMapper;
import com.calvatro.finance.business.mapper.customer.ContractCategoryMapper;
import com.calvatro.finance.business.mapper.customer.ContractContactMapper;
import com.calvatro.finance.business.mapper.customer.ContractFeeMapper;
import com.calvatro.finance.business.mapper.customer.ContractPOMapper;
import com.calvatro.finance.business.mapper.customer.ContractProductPOMapper;
import com.calvatro.finance.business.mapper.customer.ContractStoreMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractAuditDTO;
import com.calvatro.finance.model.dto.customer.ContractCategoryDTO;
import com.calvatro.finance.model.dto.customer.ContractContactDTO;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.customer.ContractAttachPO;
import com.calvatro.finance.model.po.customer.ContractCategoryPO;
import com.calvatro.finance.model.po.customer.ContractContactPO;
import com.calvatro.finance.model.po.customer.ContractFeePO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.po.customer.ContractProductPO;
import com.calvatro.finance.model.po.customer.ContractStorePO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleContractManage")
public class SaleContractManageImpl implements SaleContractManage {

    /**
     * Mapper for the main contract table. Most writes below build a sparse ContractPO holding only
     * the id and the fields to change, and pass it to updateByPrimaryKeySelective.
     */
    @Autowired
    private ContractPOMapper contractInfoMapper;

    @Resource
    private ContractProductPOMapper contractProductMapper;

    @Autowired
    private ContractStoreMapper contractStoreMapper;

    @Autowired
    private ContractAttachMapper contractAttachMapper;

    @Autowired
    private ContractCategoryMapper contractCategoryMapper;

    @Autowired
    private ContractFeeMapper contractFeeMapper;

    @Autowired
    private ContractContactMapper contractContactMapper;


    @Override
    public PageResult<ContractDTO> queryContractList(ContractDTO queryDTO) throws Exception {
        // Overwrites any companyId the caller set with the one from SystemContext, so the listing
        // is built for the current company.
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        PageResult<ContractDTO> pageResult = new PageResult<>();
        List<ContractDTO> list = new ArrayList<>();
        // PageHelper applies the page to the next query run on this thread, so startPage must come
        // directly before getList. That is also why the result can be cast to Page, whose total is
        // the full match count rather than the page size.
        PageHelper.startPage(queryDTO.getCurrentPage(), queryDTO.getItemsPerPage());
        Page<ContractPO> page = (Page<ContractPO>) contractInfoMapper.getList(queryDTO);
        // With no matches the list stays empty and the total is still set to 0, so callers always
        // get a non-null list.
        if (page.getTotal() != 0) {
            ContractDTO contractDTO = null;
            for (ContractPO po : page.getResult()) {
                contractDTO = new ContractDTO();
                BeanUtils.copyProperties(po, contractDTO);
                list.add(contractDTO);
            }
        }
        pageResult.setListObj(list);
        // Page.getTotal is a long and is narrowed to int here.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;

    }

    @Override
    public void updateContractInfoWithTx(ContractPO po) throws Exception {
        if (po == null || po.getId() == null) {
            return;
        }
        contractInfoMapper.updateByPrimaryKeySelective(po);
    }

    @Override
    public PageResult<ContractDTO> queryContractFeeList(ContractDTO vo) throws Exception {
        // Same company override and PageHelper pairing as queryContractList, but run against the
        // fee listing query.
        vo.setCompanyId(SystemContext.getCompanyId());
        PageResult<ContractDTO> pageResult = new PageResult<>();
        List<ContractDTO> list = new ArrayList<>();
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        Page<ContractPO> page = (Page<ContractPO>) contractInfoMapper.getFeeList(vo);

        if (page.getTotal() != 0) {
            ContractDTO contract = null;
            for (ContractPO po : page.getResult()) {
                contract = new ContractDTO();
                BeanUtils.copyProperties(po, contract);
                list.add(contract);
                // Each contract on the page costs one extra category query, scoped to the current
                // company. Adding the DTO to the list before filling it is fine because the list
                // holds the same reference.
                contract.setContractCategoryDTOS(getCategoriesByContractId(contract.getId()));
            }
        }

        pageResult.setListObj(list);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    @Override
    public List<ContractPO> queryContractCodeRepeat(ContractDTO query) {
        // A null query returns null rather than an empty list, so callers must null-check the
        // result.
        if (query != null) {
            return contractInfoMapper.queryContractCodeRepeat(query);
        } else {
            return null;
        }
    }

    @Override
    public ContractPO saveContractInfoWithTx(ContractDTO query) throws Exception {
        ContractPO insert = new ContractPO();
        insert.setContractType(query.getContractType());
        insert.setMerchantId(query.getMerchantId());
        insert.setMerchantCode(query.getMerchantCode());
        insert.setMerchantName(query.getMerchantName());
        insert.setCurrencyCode(query.getCurrencyCode());
        // A new contract starts in status 0, the only status confirmContractInfoWithTx and
        // deleteContractInfoWithTx accept. It also starts not valid and paused (isPause 1).
        insert.setContractStatus(0);
        insert.setIsChange(0);
        insert.setIsValid(0);
        insert.setIsReturn(1);
        insert.setIsPause(1);
        // Codes made here are "HT" plus DBAspect.getUUID(). Renewals use "HT" plus a timestamp
        // instead.
        insert.setContractCode("HT" + DBAspect.getUUID());
        insert.setCreateUsername(query.getCreateUsername());
        insert.setCreateTime(new Date());
        contractInfoMapper.insert(insert);
        if (query.getContractContactDTO() != null) {
            ContractContactDTO contractContactDTO = query.getContractContactDTO();
            // The contact is linked through insert.getId(), so it must be read after the contract
            // insert. The caller's contact DTO is changed in place.
            contractContactDTO.setContractId(insert.getId());
            ContractContactPO contractContact = new ContractContactPO();
            BeanUtils.copyProperties(contractContactDTO, contractContact);
            contractContactMapper.insert(contractContact);
        }
        return insert;
    }

    @Override
    public void updateContractInfoWithTx(ContractDTO queryDTO) throws Exception {
        // Overload taking a DTO. The ContractPO overload above only runs a selective update and
        // skips a null po or id.
        ContractPO record = FinModelUtils.copy(queryDTO, ContractPO.class);
        // The effective time is moved to the start of its day. The expire time goes through
        // getEndTimeOfDay and then FinDateUtils.getLastDay before it is stored.
        Date startDate = FinDateUtils.getStartTimeOfDay(queryDTO.getEffectiveTime());
        Date endDate = FinDateUtils.getEndTimeOfDay(queryDTO.getExpireTime());
        record.setEffectiveTime(startDate);
        record.setExpireTime(FinDateUtils.getLastDay(endDate));
        contractInfoMapper.updateByPrimaryKeySelective(record);
        // The category list must be non-null. An empty list leaves the contract with no categories
        // once the old rows are deleted.
        List<ContractCategoryDTO> contractCategoryList = queryDTO.getContractCategoryDTOS();
        List<ContractCategoryPO> contractCategoryPos = contractCategoryMapper.selectByContractId(queryDTO.getId(), SystemContext.getCompanyId());
        if (CollectionUtils.isNotEmpty(contractCategoryPos)) {
            // Categories are replaced wholesale: the existing rows for this contract and company
            // are deleted, then every DTO entry is inserted again. Changing a single category
            // therefore means sending the full list.
            contractCategoryMapper.delete(queryDTO.getId(), SystemContext.getCompanyId());
        }
        for (ContractCategoryDTO contractCategoryDto : contractCategoryList) {
            ContractCategoryPO contractCategory = new ContractCategoryPO();
            contractCategory.setCategoryCode(contractCategoryDto.getCategoryCode());
            contractCategory.setCategoryName(contractCategoryDto.getCategoryName());
            contractCategory.setContractId(queryDTO.getId());
            contractCategory.setContractCode(queryDTO.getContractCode());
            contractCategory.setIsDeleted(0);
            contractCategory.setCompanyId(SystemContext.getCompanyId());
            contractCategoryMapper.insert(contractCategory);
        }

    }

    @Override
    public void deleteContractInfoWithTx(ContractDTO vo) throws Exception {
        //更改合同信息状态
        ContractPO po = contractInfoMapper.selectByPrimaryKey(vo.getId());
        // Only draft contracts (status 0) can be deleted. The id must exist, because a missing row
        // gives a null po.
        if (po.getContractStatus() != 0) {
            throw OdyExceptionFactory.businessException("060055");
        }
        ContractPO record = new ContractPO();
        record.setId(vo.getId());
        // The contract row is only flagged deleted, while the five child tables below are cleared
        // through their mapper delete calls.
        record.setIsDeleted((long) CommonConst.IS_DELETED_YES);
        contractInfoMapper.updateByPrimaryKeySelective(record);
        //删除商品信息
        ContractProductPO productPo = new ContractProductPO();
        productPo.setContractId(vo.getId());
        contractProductMapper.deleteGoodsByContractId(productPo);
        //删除门店信息
        ContractStorePO contractStore = new ContractStorePO();
        contractStore.setContractId(vo.getId());
        contractStoreMapper.deleteStoreByContractId(contractStore);
        //删除附件信息
        ContractAttachPO contractAttach = new ContractAttachPO();
        contractAttach.setContractId(vo.getId());
        contractAttachMapper.deleteOriginalByContractId(contractAttach);

        //删除 费用条款信息信息
        ContractFeePO contractFee = new ContractFeePO();
        contractFee.setContractId(vo.getId());
        contractFeeMapper.deleteFeeTermByContractId(contractFee);
        //删除联系人信息
        ContractContactPO contractContact = new ContractContactPO();
        contractContact.setContractId(vo.getId());
        contractContactMapper.deleteConcatByContractId(contractContact);
    }


    @Override
    public void auditContractInfoWithTx(ContractAuditDTO vo) throws Exception {
        // type 1 means approve and any other non-null value means reject. A null type is refused
        // before the contract is loaded.
        if (vo.getType() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        ContractPO po = contractInfoMapper.selectByPrimaryKey(vo.getId());
        // Only contracts waiting for audit (status 1) can be audited, so a repeated approve or
        // reject fails here.
        if (po.getContractStatus() != 1) {
            throw OdyExceptionFactory.businessException("060055");
        }
        ContractPO record = new ContractPO();
        if (vo.getType() == 1) {
            record.setContractStatus(2);
            record.setIsPause(0);
            // isChange is compared with equals, so it must be non-null on the stored row.
            if (po.getIsChange().equals(1)) {
                handleOldContract(po);
            }
            // Validity is computed from the stored effective and expire times, so both must be
            // set. confirmContractInfoWithTx checks this through checkConfirm before status 1 can
            // be reached.
            setValid(record, po);
        } else {
            // Rejection returns the contract to status 0, where it can be edited, confirmed again
            // or deleted.
            record.setContractStatus(0);
        }
        record.setId(vo.getId());
        // When handleOldContract ran, this row has already been flagged deleted. The record here
        // sets status, pause and validity but not isDeleted, so that flag stays.
        contractInfoMapper.updateByPrimaryKeySelective(record);

        if (record.getContractStatus() == 2) {
            ContractProductDTO queryDTO = new ContractProductDTO();
            queryDTO.setContractId(vo.getId());
            // Counts the products on the approved contract. Above 1000 products, the ContractPO
            // overload is called with a record holding only the id.
            int count = contractProductMapper.count(queryDTO);
            if (count > 1000) {
                ContractPO update = new ContractPO();
                update.setId(vo.getId());
                updateContractInfoWithTx(update);
            }
        }
    }

    /**
     * 合同间变更 审核通过
     */
    @Override
    public void auditExchangeContractInfo(ContractAuditDTO vo) throws Exception {
        // Contract-to-contract change approval follows exactly the same checks and updates as a
        // normal audit.
        auditContractInfoWithTx(vo);
    }

    /**
     * 变更合同审核通过后，将变更内容写回原合同，并删除变更合同
     */
    public void handleOldContract(ContractPO po) {
        // Reads the contract the change was made from. It is re-inserted as a new row with its id,
        // creator and create time cleared, flagged deleted, and oldContractId pointing at itself.
        // This keeps a deleted snapshot of the pre-change data.
        ContractPO contract = contractInfoMapper.selectByPrimaryKey(po.getOldContractId());
        contract.setId(null);
        contract.setCreateTime(null);
        contract.setCreateUserid(null);
        contract.setCreateUsername(null);
        contract.setIsDeleted((long) CommonConst.IS_DELETED_YES);
        contract.setOldContractId(po.getOldContractId());
        contractInfoMapper.insert(contract);
        //修改合同商品信息
        ContractProductPO contractProduct = new ContractProductPO();
        contractProduct.setOldContractId(po.getOldContractId());
        contractProduct.setNewContractId(po.getId());
        // Every child table gets the same key set: oldContractId and contractId set to the old
        // contract, and newContractId set to the approved change contract. In each pair the delete
        // call runs before the update call.
        contractProduct.setContractId(po.getOldContractId());
        contractProductMapper.deleteGoodsByContractId(contractProduct);
        contractProductMapper.updateConcatByContractId(contractProduct);
        //修改合同类目信息
        ContractCategoryPO contractCategory = new ContractCategoryPO();
        contractCategory.setOldContractId(po.getOldContractId());
        contractCategory.setNewContractId(po.getId());
        contractCategory.setContractId(po.getOldContractId());
        contractCategoryMapper.deleteCategoriesByContractId(contractCategory);
        contractCategoryMapper.updateConcatByContractId(contractCategory);
        //修改合同联系人信息
        ContractContactPO contractContact = new ContractContactPO();
        contractContact.setOldContractId(po.getOldContractId());
        contractContact.setNewContractId(po.getId());
        contractContact.setContractId(po.getOldContractId());
        contractContactMapper.deleteConcatByContractId(contractContact);
        contractContactMapper.updateConcatByContractId(contractContact);
        //修改合同费用信息
        ContractFeePO contractFee = new ContractFeePO();
        contractFee.setOldContractId(po.getOldContractId());
        contractFee.setNewContractId(po.getId());
        contractFee.setContractId(po.getOldContractId());
        contractFeeMapper.deleteFeeTermByContractId(contractFee);
        contractFeeMapper.updateTermByContractId(contractFee);
        //修改合同门店信息
        ContractStorePO contractStore = new ContractStorePO();
        contractStore.setOldContractId(po.getOldContractId());
        contractStore.setNewContractId(po.getId());
        contractStore.setContractId(po.getOldContractId());
        contractStoreMapper.deleteStoreByContractId(contractStore);
        contractStoreMapper.updateStoreByContractId(contractStore);
        //修改合同附件信息
        ContractAttachPO contractAttach = new ContractAttachPO();
        contractAttach.setOldContractId(po.getOldContractId());
        contractAttach.setNewContractId(po.getId());
        contractAttach.setContractId(po.getOldContractId());
        contractAttachMapper.deleteOriginalByContractId(contractAttach);
        contractAttachMapper.updateOriginalByContractId(contractAttach);
        //修改老合同信息
        ContractPO contractPo = new ContractPO();
        // Copies every field of the approved change contract onto the old contract id. The create
        // and update audit fields are nulled so the selective update leaves the old row's values
        // in place.
        BeanUtils.copyProperties(po, contractPo);
        contractPo.setId(po.getOldContractId());
        contractPo.setCreateTime(null);
        contractPo.setCreateUserid(null);
        contractPo.setCreateUsername(null);
        contractPo.setUpdateTime(null);
        contractPo.setUpdateUserid(null);
        contractPo.setUpdateUsername(null);
        // The old contract ends up approved, unpaused and valid by the change contract's dates,
        // matching what auditContractInfoWithTx writes for the change row.
        contractPo.setContractStatus(2);
        contractPo.setIsPause(0);
        setValid(contractPo, po);
        contractInfoMapper.updateByPrimaryKeySelective(contractPo);

        // The change contract row is flagged deleted, leaving the old contract id as the live one.
        ContractPO old = new ContractPO();
        old.setId(po.getId());
        old.setIsDeleted((long) CommonConst.IS_DELETED_YES);
        contractInfoMapper.updateByPrimaryKeySelective(old);

    }

    private void checkConfirm(ContractAuditDTO vo) throws Exception {
        ContractPO po = contractInfoMapper.selectByPrimaryKey(vo.getId());
        // Needs at least one of payment period type or payment period day, plus both dates. For
        // example, a null type with a day of 30 passes, but both null throws.
        if ((po.getPaymentPeriodType() == null && po.getPaymentPeriodDay() == null) || po.getEffectiveTime() == null || po.getExpireTime() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
    }

    @Override
    public void confirmContractInfoWithTx(ContractAuditDTO vo) throws Exception {
        // checkConfirm loads the contract itself, so the row is read twice. The status check
        // relies on the second read.
        checkConfirm(vo);
        ContractPO po = contractInfoMapper.selectByPrimaryKey(vo.getId());
        // Only status 0 can be confirmed, moving it to 1, which is the status
        // auditContractInfoWithTx requires.
        if (po.getContractStatus() != 0) {
            throw OdyExceptionFactory.businessException("060055");
        }
        ContractPO record = new ContractPO();
        record.setId(vo.getId());
        record.setContractStatus(1);
        contractInfoMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * Sets isValid to 1 only when the current time is strictly after effectiveTime and strictly
     * before expireTime. Example: effective yesterday and expire tomorrow gives 1, while expire an
     * hour ago gives 0. Both dates must be non-null.
     */
    public void setValid(ContractPO record, ContractPO po) {
        Date date = new Date();
        if (po.getEffectiveTime().before(date) && po.getExpireTime().after(date)) {
            record.setIsValid(1);
        } else {
            record.setIsValid(0);
        }
    }


    @Override
    public void pauseContractInfoWithTx(ContractAuditDTO vo) throws Exception {
        ContractPO po = contractInfoMapper.selectByPrimaryKey(vo.getId());
        // Pausing and resuming require an approved contract (status 2), and both branches raise
        // the same error code.
        if (po.getContractStatus() != 2) {
            if (vo.getType() == 1) {
                throw OdyExceptionFactory.businessException("060055");
            } else {
                throw OdyExceptionFactory.businessException("060055");
            }
        }
        ContractPO record = new ContractPO();
        record.setId(vo.getId());
        // type 1 pauses the contract and forces isValid to 0. Any other type resumes it and
        // recomputes validity from the stored dates, so resuming an expired contract still leaves
        // it invalid.
        if (vo.getType() == 1) {
            record.setIsPause(1);
            record.setIsValid(0);
        } else {
            record.setIsPause(0);
            setValid(record, po);
        }
        contractInfoMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public ContractPO renewContractInfoWithTx(ContractAuditDTO vo) throws Exception {
        ContractPO contract = contractInfoMapper.selectByPrimaryKey(vo.getId());
        if (contract.getContractStatus() != 2) {
            throw OdyExceptionFactory.businessException("060055");
        }
        // Only one renewal may be open per contract code. Any row returned for this code blocks a
        // new renewal.
        List<ContractPO> list = contractInfoMapper.getRenewingContractByContractCode(contract.getContractCode());
        if (list != null && list.size() > 0) {
            throw OdyExceptionFactory.businessException("060055");
        }
        // The fetched row is reused as the renewal: the new row keeps every other field of the
        // source and links back through oldContractCode and oldContractId.
        contract.setOldContractCode(contract.getContractCode());
        // The new code is "HT" plus a 15-digit timestamp down to milliseconds, in yyMMddHHmmssSSS
        // format.
        contract.setContractCode("HT" + DateUtil.getCurrentDateString("yyMMddHHmmssSSS"));
        contract.setIsValid(0);
        contract.setContractStatus(0);
        contract.setOldContractId(contract.getId());
        // The id is cleared so the insert creates a new row. The returned object is the inserted
        // renewal, now in status 0 and not valid.
        contract.setId(null);
        contractInfoMapper.insert(contract);
        return contract;
    }

    @Override
    public void delayContractInfoWithTx(ContractAuditDTO vo) throws Exception {
        ContractPO po = contractInfoMapper.selectByPrimaryKey(vo.getId());
        if (po.getContractStatus() != 2) {
            throw OdyExceptionFactory.businessException("060055");
        }
    }

    @Override
    public ContractDTO findById(Long id) throws Exception {
        // Returns null when no contract has this id, instead of throwing.
        ContractPO contract = contractInfoMapper.selectByPrimaryKey(id);
        if (contract == null) {
            return null;
        } else {
            ContractDTO contractDTO = FinModelUtils.copy(contract, ContractDTO.class);
            return contractDTO;
        }
    }

    @Override
    public List<ContractDTO> queryContractByMpIds(ContractDTO queryDTO) {
        // A null query or an empty mp id list is refused with 060354 before any lookup.
        if (queryDTO == null || CollectionUtils.isEmpty(queryDTO.getMpIdList())) {
            throw OdyExceptionFactory.businessException("060354");
        }
        List<ContractPO> list = contractInfoMapper.queryContractByMpIdList(queryDTO);
        List<ContractDTO> resultList = new ArrayList<>();
        // Returns an empty list, not null, when nothing matches.
        if (!CollectionUtils.isEmpty(list)) {
            resultList = FinModelUtils.copyList(list, ContractDTO.class);
        }

        return resultList;
    }

    /**
     * Also called once per row by queryContractFeeList. The categories are limited to the current
     * company from SystemContext.
     */
    public List<ContractCategoryDTO> getCategoriesByContractId(Long contractId) {
        List<ContractCategoryPO> contractCategoryList = contractCategoryMapper.selectByContractId(contractId, SystemContext.getCompanyId());
        List<ContractCategoryDTO> contractCategoryDtos = new ArrayList<>();
        for (ContractCategoryPO po : contractCategoryList) {
            ContractCategoryDTO contractCategoryDto = new ContractCategoryDTO();
            BeanUtils.copyProperties(po, contractCategoryDto);
            contractCategoryDtos.add(contractCategoryDto);
        }
        return contractCategoryDtos;
    }

    /**
     * Takes no input and sets no company id. Invalidation runs before reactivation, and both
     * mapper statements decide which rows they touch.
     */
    @Override
    public void updateContractValidStatusWithTx() {
        //合同失效：合同状态为"已生效"且当前系统日期在合同服务的结束日期之后的合同，自动变更状态为"已失效"
        contractInfoMapper.updateNotValidContractInfo();
        //激活失效合同：合同有效状态为"失效"且当前系统时间在合同服务起始之间并且合同状态是"已生效"
        contractInfoMapper.updateValidContractInfo();
    }

}
