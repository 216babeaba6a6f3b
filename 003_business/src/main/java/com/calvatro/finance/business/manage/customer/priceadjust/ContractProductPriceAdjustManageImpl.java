/*
 * Manages price adjustment orders using a header mapper and a detail mapper, and applies approved
 * prices through the contract product and contract price managers. Creating an order inserts the
 * header and then all of its detail rows. Updating an order first loads the stored header,
 * requires status 0 or 1, rewrites the header, and then reconciles the detail rows against the
 * submitted list. A status change checks the order's current status against the target; a move to
 * status 2 also copies each detail's sale tax rate and unit amounts onto the contract products and
 * contract sale prices of the current company. Order queries copy persistence objects into DTOs
 * and fill statusText from the "contractPriceAdjustStatus" dictionary.
 */
package com.calvatro.finance.business.manage.customer.priceadjust;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.customer.ContractProductManage;
import com.calvatro.finance.business.manage.customer.price.ContractProductPriceManage;
import com.calvatro.finance.business.mapper.customer.productprice.ContractPriceAdjustDetailMapper;
import com.calvatro.finance.business.mapper.customer.productprice.ContractPriceAdjustMapper;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDetailDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.productprice.ContractPriceAdjustDetailPO;
import com.calvatro.finance.model.po.customer.productprice.ContractPriceAdjustPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractPriceAdjustManage")
public class ContractProductPriceAdjustManageImpl implements ContractProductPriceAdjustManage {
    /**
     * Receives the contract product rows built from an order's details when the order moves to
     * status 2.
     */
    @Autowired
    private ContractProductManage contractProductManage;
    @Autowired
    private ContractProductPriceManage contractProductPriceManage;
    /**
     * Reads and writes adjustment order header rows, matched by id or adjust code.
     */
    @Autowired
    private ContractPriceAdjustMapper priceAdjustMapper;
    /**
     * Reads and writes adjustment detail rows, which are linked to their order by adjust code.
     */
    @Autowired
    private ContractPriceAdjustDetailMapper priceAdjustDetailMapper;

    @Override
    public void createContractPriceAdjustWithTx(ContractProductPriceAdjustDTO record) throws FinanceException {
        // An order must arrive with at least one detail line; a null record or an empty detail
        // list fails with 060028 before anything is written.
        if (record == null || CollectionUtils.isEmpty(record.getDetails())) {
            throw OdyExceptionFactory.businessException("060028");
        }
        ContractPriceAdjustPO adjust = FinModelUtils.copy(record, ContractPriceAdjustPO.class);
        // The header is inserted first, and its id is then read back from the same PO, so the
        // insert must fill that id; it becomes the object id of the operation log.
        this.priceAdjustMapper.insert(adjust);
        Long objectId = adjust.getId();
        List<ContractPriceAdjustDetailPO> detailList = FinModelUtils.copyList(record.getDetails(), ContractPriceAdjustDetailPO.class);
        String defaultString = "none";
        // Every detail row gets "none" as its supplier code and supplier name, which replaces any
        // values copied from the DTOs.
        for (ContractPriceAdjustDetailPO contractPriceAdjustDetail : detailList) {
            contractPriceAdjustDetail.setSupplierCode(defaultString);
            contractPriceAdjustDetail.setSupplierName(defaultString);
        }
        // All detail rows go in through one batch insert.
        this.priceAdjustDetailMapper.batchInsert(detailList);
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        LogHelper.logOperation("创建合同商品调价单", "ContractProductPriceAdjust", objectId.toString(), context);
    }

    @Override
    public void deleteByContractPriceAdjustIdWithTx(Long id) {
        if (id == null) {
            return;
        }
        this.priceAdjustMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateContractPriceAdjustWithTx(ContractProductPriceAdjustDTO updateDTO) throws FinanceException {
        if (updateDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // The stored order is looked up with both the id and the adjust code from the DTO, and the
        // first match is used.
        ContractProductPriceAdjustDTO queryDTO = new ContractProductPriceAdjustDTO();
        queryDTO.setId(updateDTO.getId());
        queryDTO.setAdjustCode(updateDTO.getAdjustCode());
        List<ContractProductPriceAdjustDTO> resultList = queryContractPriceAdjustList(queryDTO);
        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060374");
        }
        ContractProductPriceAdjustDTO resultDTO = resultList.get(0);
        // Only orders in status 0 or 1 can be edited; any other stored status fails with 060375.
        if (!resultDTO.getStatus().equals(0) && !resultDTO.getStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060375");
        }
        ContractPriceAdjustPO adjust = FinModelUtils.copy(updateDTO, ContractPriceAdjustPO.class);
        // The header id is forced to the stored row's id, so the update hits the matched order
        // even when the caller sent only an adjust code.
        adjust.setId(resultDTO.getId());
        this.priceAdjustMapper.updateContractPriceAdjustById(adjust);
        // The stored adjust code is copied onto the DTO so that detail reconciliation reads the
        // right order's rows and new rows are tagged with it.
        updateDTO.setAdjustCode(resultDTO.getAdjustCode());
        updateDetailList(updateDTO);
    }

    @Override
    public void changeStatusByAdjustCodeWithTx(ContractProductPriceAdjustDTO changeDTO, Integer status) throws FinanceException {
        if (changeDTO == null || StringUtils.isBlank(changeDTO.getAdjustCode())) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ContractPriceAdjustPO query = new ContractPriceAdjustPO();
        query.setAdjustCode(changeDTO.getAdjustCode());
        List<ContractPriceAdjustPO> poList = this.priceAdjustMapper.queryContractPriceAdjustList(query);
        if (CollectionUtils.isEmpty(poList)) {
            throw OdyExceptionFactory.businessException("060374");
        }
        ContractPriceAdjustPO result = poList.get(0);
        // Target 2 requires current status 1. It stamps the audit time, then pushes the order's
        // prices to contract products and then to contract sale prices, before the new status
        // itself is saved.
        if (status.equals(2)) {
            if (!result.getStatus().equals(1)) {
                throw OdyExceptionFactory.businessException("060376");
            }
            result.setAuditTime(new Date());

            // This call receives the header while it still holds the old status but already
            // carries the new audit time.
            this.priceAdjustMapper.updateContractProductPriceByAdjustOrder(result);
            List<ContractProductDTO> contractProductList = buildContractProducts(changeDTO.getAdjustCode());
            this.contractProductManage.batchUpdateWithTx(contractProductList);
            // The sale price rows are derived from the same contract product list, so both updates
            // use the same contract, mp and amount values.
            List<ContractProductPriceDTO> contractProductPriceList = buildContractProductPrice(contractProductList);
            this.contractProductPriceManage.batchUpdateSalePriceWithTx(contractProductPriceList);
        } else if (status.equals(3)) {
            if (!result.getStatus().equals(1)) {
                throw OdyExceptionFactory.businessException("060376");
            }
            result.setAuditTime(new Date());
        } else if (status.equals(1)) {
            if (!result.getStatus().equals(0)) {
                throw OdyExceptionFactory.businessException("060376");
            }
        } else if (!result.getStatus().equals(0) && !result.getStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060376");
        }
        // Status and any audit time are saved through the same by-id update that header edits use.
        result.setStatus(status);
        this.priceAdjustMapper.updateContractPriceAdjustById(result);
    }

    /**
     * Maps each contract product to a sale price row with the same contract id, mp id, tax rate
     * and unit amounts, plus the current company id. An empty list, or a row without a contract id
     * or mp id, fails with 060377.
     */
    private List<ContractProductPriceDTO> buildContractProductPrice(List<ContractProductDTO> contractProductList) {
        if (CollectionUtils.isEmpty(contractProductList)) {
            throw OdyExceptionFactory.businessException("060377");
        }
        List<ContractProductPriceDTO> contractProductPriceList = new ArrayList<>(contractProductList.size());
        for (ContractProductDTO contractProductPriceAdjustDetailDTO : contractProductList) {
            if (contractProductPriceAdjustDetailDTO.getContractId() == null || contractProductPriceAdjustDetailDTO.getMpId() == null) {
                throw OdyExceptionFactory.businessException("060377");
            }
            ContractProductPriceDTO contractProductPriceDTO = new ContractProductPriceDTO();
            contractProductPriceDTO.setContractId(contractProductPriceAdjustDetailDTO.getContractId());
            contractProductPriceDTO.setMpId(contractProductPriceAdjustDetailDTO.getMpId());
            contractProductPriceDTO.setSaleTaxRate(contractProductPriceAdjustDetailDTO.getSaleTaxRate());
            contractProductPriceDTO.setSaleWithoutTaxUnitAmt(contractProductPriceAdjustDetailDTO.getSaleWithoutTaxUnitAmt());
            contractProductPriceDTO.setSaleWithTaxUnitAmt(contractProductPriceAdjustDetailDTO.getSaleWithTaxUnitAmt());
            contractProductPriceDTO.setCompanyId(SystemContext.getCompanyId());
            contractProductPriceList.add(contractProductPriceDTO);
        }
        return contractProductPriceList;
    }

    /**
     * Loads the details of the adjust code within the current company and turns each one into a
     * contract product row. If no details are found, approving the order fails with 060377, and
     * each detail must carry both a contract id and an mp id.
     */
    private List<ContractProductDTO> buildContractProducts(String adjustCode) {
        ContractPriceAdjustDetailPO contractPriceAdjustDetail = new ContractPriceAdjustDetailPO();
        contractPriceAdjustDetail.setAdjustCode(adjustCode);
        contractPriceAdjustDetail.setCompanyId(SystemContext.getCompanyId());
        List<ContractProductPriceAdjustDetailDTO> detailList = this.priceAdjustDetailMapper.queryContractPriceAdjustDetailList(contractPriceAdjustDetail);
        if (CollectionUtils.isEmpty(detailList)) {
            throw OdyExceptionFactory.businessException("060377");
        }
        List<ContractProductDTO> contractProductList = new ArrayList<>(detailList.size());
        for (ContractProductPriceAdjustDetailDTO contractProductPriceAdjustDetailDTO : detailList) {
            if (contractProductPriceAdjustDetailDTO.getContractId() == null || contractProductPriceAdjustDetailDTO.getMpId() == null) {
                throw OdyExceptionFactory.businessException("060377");
            }
            ContractProductDTO contractProductDTO = new ContractProductDTO();
            contractProductDTO.setContractId(contractProductPriceAdjustDetailDTO.getContractId());
            contractProductDTO.setMpId(contractProductPriceAdjustDetailDTO.getMpId());
            contractProductDTO.setSaleTaxRate(contractProductPriceAdjustDetailDTO.getSaleTaxRate());
            contractProductDTO.setSaleWithoutTaxUnitAmt(contractProductPriceAdjustDetailDTO.getSaleWithoutTaxUnitAmt());
            contractProductDTO.setSaleWithTaxUnitAmt(contractProductPriceAdjustDetailDTO.getSaleWithTaxUnitAmt());
            contractProductDTO.setCompanyId(SystemContext.getCompanyId());
            contractProductList.add(contractProductDTO);
        }
        return contractProductList;
    }

    @Override
    public ContractProductPriceAdjustDTO queryContractPriceAdjustByCode(String adjustCode) {
        // A blank code returns null without a query, and statusText is filled only when a DTO
        // results from the lookup.
        if (StringUtils.isBlank(adjustCode)) {
            return null;
        }
        ContractPriceAdjustPO adjust = this.priceAdjustMapper.selectContractPriceAdjustByCode(adjustCode);
        ContractProductPriceAdjustDTO adjustDTO = FinModelUtils.copy(adjust, ContractProductPriceAdjustDTO.class);
        if (adjustDTO != null) {
            adjustDTO.setStatusText(DictionaryUtil.getDicValue("contractPriceAdjustStatus", adjustDTO.getStatus()));
        }
        return adjustDTO;
    }

    @Override
    public List<ContractProductPriceAdjustDTO> queryContractPriceAdjustList(ContractProductPriceAdjustDTO condition) throws FinanceException {
        if (condition == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // The DTO condition is copied into a PO filter, and each result gets its status label from
        // the dictionary by status value.
        ContractPriceAdjustPO poCondition = FinModelUtils.copy(condition, ContractPriceAdjustPO.class);
        List<ContractPriceAdjustPO> poList = this.priceAdjustMapper.queryContractPriceAdjustList(poCondition);
        List<ContractProductPriceAdjustDTO> dtoList = FinModelUtils.copyList(poList, ContractProductPriceAdjustDTO.class);
        if (CollectionUtils.isNotEmpty(dtoList)) {
            for (ContractProductPriceAdjustDTO resultDTO : dtoList) {
                resultDTO.setStatusText(DictionaryUtil.getDicValue("contractPriceAdjustStatus", resultDTO.getStatus()));
            }
        }
        return dtoList;
    }

    @Override
    public PageResult<ContractProductPriceAdjustDTO> queryContractPriceAdjustPage(PageRequestVO<ContractProductPriceAdjustDTO> condition) throws FinanceException {
        // The page number, the page size and the filter object are all required; if any one is
        // missing, the call fails with 060045.
        if (condition == null || condition.getCurrentPage() == null || condition.getItemsPerPage() == null || condition.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        PageResult<ContractProductPriceAdjustDTO> pageResult = new PageResult();
        ContractProductPriceAdjustDTO queryDto = condition.getObj();
        ContractPriceAdjustPO query = FinModelUtils.copy(queryDto, ContractPriceAdjustPO.class);
        // PageHelper applies the page to the next query run on this thread, so startPage must come
        // directly before the mapper call, whose result is then cast to Page to read the total.
        PageHelper.startPage(condition.getCurrentPage().intValue(), condition.getItemsPerPage().intValue());
        Page<ContractPriceAdjustPO> page = (Page)this.priceAdjustMapper.queryContractPriceAdjustList(query);
        List<ContractPriceAdjustPO> resultList = page.getResult();
        List<ContractProductPriceAdjustDTO> dtoList = FinModelUtils.copyList(resultList, ContractProductPriceAdjustDTO.class);
        if (CollectionUtils.isNotEmpty(dtoList)) {
            for (ContractProductPriceAdjustDTO resultDTO : dtoList) {
                resultDTO.setStatusText(DictionaryUtil.getDicValue("contractPriceAdjustStatus", resultDTO.getStatus()));
            }
        }
        pageResult.setListObj(dtoList);
        // The total is the number of matching rows across all pages, narrowed from long to int.
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }

    @Override
    public List<ContractProductPriceAdjustDetailDTO> queryContractPriceAdjustDetailList(ContractProductPriceAdjustDetailDTO condition) throws FinanceException {
        if (condition == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ContractPriceAdjustDetailPO detail = FinModelUtils.copy(condition, ContractPriceAdjustDetailPO.class);
        return this.priceAdjustDetailMapper.queryContractPriceAdjustDetailList(detail);
    }

    /**
     * Reconciles the submitted details with the stored ones for the adjust code. Rows with an id
     * are updated, rows without one are inserted with a new id, and stored ids that are missing
     * from the submission are deleted. For example, with stored ids 10, 11 and 12 and a submission
     * of 10, 12 and one row without an id, rows 10 and 12 are updated, the new row is inserted,
     * and row 11 is deleted.
     */
    private void updateDetailList(ContractProductPriceAdjustDTO updateDTO) throws FinanceException {
        List<Long> detailIdList = new ArrayList<>();
        List<ContractPriceAdjustDetailPO> insertDetailList = new ArrayList<>();
        List<ContractPriceAdjustDetailPO> updateDetailList = new ArrayList<>();
        List<Long> deleteDetailIdList = new ArrayList<>();
        for (ContractProductPriceAdjustDetailDTO detailDTO : updateDTO.getDetails()) {
            ContractPriceAdjustDetailPO adjustDetail = FinModelUtils.copy(detailDTO, ContractPriceAdjustDetailPO.class);
            if (adjustDetail.getId() != null) {
                detailIdList.add(adjustDetail.getId());
                updateDetailList.add(adjustDetail);
            } else {
                try {
                    // New rows take their id from DBAspect.getUUID(); if that fails, the error is
                    // logged and rethrown as 060002.
                    adjustDetail.setId(DBAspect.getUUID());
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    throw OdyExceptionFactory.businessException(e, "060002", new Object[0]);
                }
                // New rows start as not deleted and are tagged with the stored adjust code.
                adjustDetail.setIsDeleted(Long.valueOf(0L));
                adjustDetail.setAdjustCode(updateDTO.getAdjustCode());
                insertDetailList.add(adjustDetail);
            }
        }
        // existing details that are no longer submitted get deleted
        ContractPriceAdjustDetailPO detailQuery = new ContractPriceAdjustDetailPO();
        detailQuery.setAdjustCode(updateDTO.getAdjustCode());
        List<ContractProductPriceAdjustDetailDTO> detailList = this.priceAdjustDetailMapper.queryContractPriceAdjustDetailList(detailQuery);
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (ContractProductPriceAdjustDetailDTO detailDTO : detailList) {
                // List.contains does a linear scan, so the comparison costs the number of stored
                // rows times the number of submitted ids.
                if (!detailIdList.contains(detailDTO.getId())) {
                    deleteDetailIdList.add(detailDTO.getId());
                }
            }
        }
        // The same query object is reused to carry the id list for the delete, with its adjust
        // code still set.
        detailQuery.setIdList(deleteDetailIdList);
        if (CollectionUtils.isNotEmpty(deleteDetailIdList)) {
            // The steps run in a fixed order: deletes first, then updates, then inserts.
            this.priceAdjustDetailMapper.deleteByIds(detailQuery);
        }
        if (CollectionUtils.isNotEmpty(updateDetailList)) {
            this.priceAdjustDetailMapper.batchUpdateByIds(updateDetailList);
        }
        if (CollectionUtils.isNotEmpty(insertDetailList))
            this.priceAdjustDetailMapper.batchInsert(insertDetailList);
    }
}
