/*
 * Manages supplier fee bills, each a header row plus item rows tied to it by the header's bill
 * code, through the two mappers. Queries load rows and then fill their display text fields from
 * DictionaryUtil. The paged variants call PageHelper.startPage just before the mapper query, so
 * the returned list is a Page carrying the total. Create and update recompute the header totals
 * from the submitted items and the exchange rate, and update then splits items into batch deletes,
 * updates and inserts. Audit, reject and settlement calls write status fields on existing rows,
 * and delete removes items before the header.
 */
package com.calvatro.finance.business.manage.ap.fee;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.mapper.ap.fee.ApSupplierFeeBillItemPOMapper;
import com.calvatro.finance.business.mapper.ap.fee.ApSupplierFeeBillPOMapper;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillItemDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ap.fee.ApSupplierFeeBillItemPO;
import com.calvatro.finance.model.po.ap.fee.ApSupplierFeeBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商费用单相关处理
 */
@Service("ApSupplierFeeBillManage")
public class ApSupplierFeeBillManageImpl implements ApSupplierFeeBillManage {
    /**
     * Mapper for header rows. Its list query returns DTOs directly, while its sum query returns a
     * PO holding only the aggregated amounts.
     */
    @Autowired
    private ApSupplierFeeBillPOMapper apSupplierFeeBillPoMapper;
    /**
     * Mapper for item rows. Items are selected by fee bill code and deleted in batches by id.
     */
    @Autowired
    private ApSupplierFeeBillItemPOMapper apSupplierFeeBillItemPoMapper;
    /**
     * Supplies the currency code to name map used only by the paged item query.
     */
    @Autowired
    private CurrencyTypeManage currencyTypeManage;

    /**
     * 查询出所有的费用明细
     *
     * @param apSupplierFeeBillItemDTO
     * @return
     */
    @Override
    public List<ApSupplierFeeBillItemDTO> queryApSupplierFeeBillItems(ApSupplierFeeBillItemDTO apSupplierFeeBillItemDTO) {
        // An empty bill code returns null before any query runs. updateApSupplierFeeBill turns
        // that null into an empty stored list, so nothing gets marked for deletion.
        if (StringUtils.isEmpty(apSupplierFeeBillItemDTO.getFeeBillCode())) {
            return null;
        }
        List<ApSupplierFeeBillItemDTO> resultFeeBillItemList = apSupplierFeeBillItemPoMapper.selectApSupplierFeeBillItemList(apSupplierFeeBillItemDTO);
        if(CollectionUtils.isNotEmpty(resultFeeBillItemList)){
            for(ApSupplierFeeBillItemDTO feeBillItemDto : resultFeeBillItemList){
                // Each item gets three display texts looked up from its raw codes under fixed
                // dictionary keys. Codes missing from the dictionary give whatever getDicValue
                // returns for them.
                feeBillItemDto.setFeeTransactionTypeText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.item.feeTransactionType", feeBillItemDto.getFeeTransactionType()));
                feeBillItemDto.setSettlementStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.settlementStatus", feeBillItemDto.getSettlementStatus()));
                feeBillItemDto.setPaymentStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.payStatus", feeBillItemDto.getPaymentStatus()));
            }
        }
        return resultFeeBillItemList;
    }

    /**
     * 查询出所有的费用单
     *
     * @param apSupplierFeeBillDTO
     * @return
     */
    @Override
    public List<ApSupplierFeeBillDTO> queryApSupplierFeeBills(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception {
        // The filter DTO goes to the mapper unchanged, unlike the paged variant, which widens the
        // date bounds to whole days first.
        List<ApSupplierFeeBillDTO> resultList = apSupplierFeeBillPoMapper.selectApSupplierFeeBillList(apSupplierFeeBillDTO);
        if (resultList != null) {
            for (ApSupplierFeeBillDTO dto : resultList) {
                dto.setBillStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.billStatus", dto.getBillStatus()));
                dto.setPaymentMethodText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.payMethod", dto.getPaymentMethod()));
                dto.setSettlementStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.settlementStatus", dto.getSettlementStatus()));
                dto.setBillTypeText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.billType", dto.getBillType()));
                dto.setCreateTypeText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.createType", dto.getCreateType()));
            }
        }
        return resultList;
    }

    /**
     * Looks up one bill by the list query, using the same DTO as the filter, and returns its first
     * row. When both bill code and id are absent it returns null, so an unfiltered list is never
     * read. For example, an input with only id 5 runs the list query and gives back its first row,
     * or null if the list is empty.
     */
    @Override
    public ApSupplierFeeBillDTO queryApSupplierFeeBill(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception {
        if (StringUtils.isEmpty(apSupplierFeeBillDTO.getBillCode()) && apSupplierFeeBillDTO.getId() == null) {
            return null;
        }
        List<ApSupplierFeeBillDTO> resultList = queryApSupplierFeeBills(apSupplierFeeBillDTO);
        if (resultList == null || resultList.isEmpty()) {
            return null;
        }
        return resultList.get(0);
    }

    @Override
    public PageResult<ApSupplierFeeBillDTO> queryApSupplierFeeBills(PagerRequestVO<ApSupplierFeeBillDTO> pagerRequestVO) throws Exception {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierFeeBillDTO queryDTO = pagerRequestVO.getObj();
        if (queryDTO != null) {
            // Each start bound is moved to the start of its day and each end bound to the end of
            // its day, so a range given as two dates covers both whole days.
            queryDTO.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentTimeStart()));
            queryDTO.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentTimeEnd()));
            queryDTO.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getAuditTimeStart()));
            queryDTO.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getAuditTimeEnd()));
            queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
            queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        }
        // PageHelper applies the paging to the next query on this thread, so the mapper call must
        // come right after it. The cast to Page below depends on that.
        PageHelper.startPage(pagerRequestVO.getCurrentPage(),pagerRequestVO.getItemsPerPage());
        Page<ApSupplierFeeBillDTO> page = (Page<ApSupplierFeeBillDTO>) apSupplierFeeBillPoMapper.selectApSupplierFeeBillList(queryDTO);
        List<ApSupplierFeeBillDTO> resultList = page.getResult();
        List<ApSupplierFeeBillDTO> resultDeal = new ArrayList<ApSupplierFeeBillDTO>();
        if (CollectionUtils.isNotEmpty(resultList)) {

            // Dictionary texts are filled for six codes and each row is copied into resultDeal,
            // which becomes the returned list.
            for (ApSupplierFeeBillDTO apSupplierFeeBillDTO : page.getResult()) {
                apSupplierFeeBillDTO.setBillTypeText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.billType",apSupplierFeeBillDTO.getBillType()));
                apSupplierFeeBillDTO.setBillStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.billStatus", apSupplierFeeBillDTO.getBillStatus()));
                apSupplierFeeBillDTO.setPaymentStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.payStatus", apSupplierFeeBillDTO.getPaymentStatus()));
                apSupplierFeeBillDTO.setPaymentMethodText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.payMethod", apSupplierFeeBillDTO.getPaymentMethod()));
                apSupplierFeeBillDTO.setCreateTypeText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.createType", apSupplierFeeBillDTO.getCreateType()));
                apSupplierFeeBillDTO.setSettlementStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.settlementStatus", apSupplierFeeBillDTO.getSettlementStatus()));
                resultDeal.add(apSupplierFeeBillDTO);
            }
        }
        PageResult<ApSupplierFeeBillDTO> pageResult = new PageResult<>();
        pageResult.setListObj(resultDeal);
        // The total counts all matching rows, not just this page, and is narrowed from long to
        // int.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Only the payment method, bill status and settlement status texts are filled here. The list
     * queries fill more.
     */
    @Override
    public ApSupplierFeeBillDTO queryApSupplierFeeBillByCode(String billCode) {
        if (StringUtils.isEmpty(billCode)) {
            return null;
        }
        ApSupplierFeeBillDTO resultFeeBillDTO = apSupplierFeeBillPoMapper.selectByCode(billCode);
        if (resultFeeBillDTO == null) {
            return null;
        }
        resultFeeBillDTO.setPaymentMethodText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.payMethod",resultFeeBillDTO.getPaymentMethod()));
        resultFeeBillDTO.setBillStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.billStatus",resultFeeBillDTO.getBillStatus()));
        resultFeeBillDTO.setSettlementStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.settlementStatus",resultFeeBillDTO.getSettlementStatus()));
        return resultFeeBillDTO;
    }

    /**
     * The mapper aggregates over the bills matching the filter. Only the fee and paid amounts are
     * copied into a fresh DTO, and they stay unset when the mapper returns null.
     */
    @Override
    public ApSupplierFeeBillDTO sumApSupplierFeeBills(ApSupplierFeeBillDTO feeBillDTO) throws Exception {
        if (feeBillDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierFeeBillPO feeBillPo = apSupplierFeeBillPoMapper.sumApSupplierFeeBills(feeBillDTO);
        ApSupplierFeeBillDTO apSupplierFeeBillDTO = new ApSupplierFeeBillDTO();
        if (feeBillPo != null) {
            apSupplierFeeBillDTO.setFeeAmt(feeBillPo.getFeeAmt());
            apSupplierFeeBillDTO.setPaidAmt(feeBillPo.getPaidAmt());
        }
        return apSupplierFeeBillDTO;
    }

    /**
     * Only the id is taken from the input. The update sets bill status 2 together with the current
     * user's name and the present time as the audit fields.
     */
    @Override
    public void auditFeeBillWithTx(ApSupplierFeeBillDTO feeBillDTO) throws FinanceException {
        if (feeBillDTO == null) {
            throw OdyExceptionFactory.businessException("060078");
        }
        ApSupplierFeeBillPO feeBillPo = new ApSupplierFeeBillPO();
        feeBillPo.setId(feeBillDTO.getId());
        feeBillPo.setBillStatus(2);
        feeBillPo.setAuditUsername(UserContainer.getUserInfo().getUsername());
        feeBillPo.setAuditTime(new Date());
        apSupplierFeeBillPoMapper.updateApSupplierFeeBill(feeBillPo);
    }

    /**
     * Same as the audit call except that the bill status written is 3.
     */
    @Override
    public void auditRejectFeeBillWithTx(ApSupplierFeeBillDTO feeBillDTO) throws FinanceException {
        if (feeBillDTO == null) {
            throw OdyExceptionFactory.businessException("060078");
        }
        ApSupplierFeeBillPO feeBillPo = new ApSupplierFeeBillPO();
        feeBillPo.setId(feeBillDTO.getId());
        feeBillPo.setBillStatus(3);
        feeBillPo.setAuditUsername(UserContainer.getUserInfo().getUsername());
        feeBillPo.setAuditTime(new Date());
        apSupplierFeeBillPoMapper.updateApSupplierFeeBill(feeBillPo);
    }

    /**
     * Paged item query. Only the payment time bounds are widened to whole days, and the currency
     * map is read once per call rather than once per row.
     */
    @Override
    public PageResult<ApSupplierFeeBillItemDTO> queryApSupplierFeeBillItems(PagerRequestVO<ApSupplierFeeBillItemDTO> pagerRequestVO) throws Exception {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierFeeBillItemDTO queryDTO = pagerRequestVO.getObj();
        if (queryDTO != null) {
            queryDTO.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentTimeStart()));
            queryDTO.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentTimeEnd()));
        }
        PageHelper.startPage(pagerRequestVO.getCurrentPage(),pagerRequestVO.getItemsPerPage());
        Page<ApSupplierFeeBillItemDTO> page = (Page<ApSupplierFeeBillItemDTO>) apSupplierFeeBillItemPoMapper.selectApSupplierFeeBillItemList(queryDTO);
        List<ApSupplierFeeBillItemDTO> resultList = page.getResult();
        Map<String,String> currencyMap = currencyTypeManage.getCurrencyTypeMap();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ApSupplierFeeBillItemDTO apSupplierFeeBillItemDTO : page.getResult()) {
                // A currency code missing from the map leaves the currency name as whatever
                // Map.get returns for it.
                apSupplierFeeBillItemDTO.setCurrencyName(currencyMap.get(apSupplierFeeBillItemDTO.getCurrencyCode()));
                apSupplierFeeBillItemDTO.setFeeTransactionTypeText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.item.feeTransactionType", apSupplierFeeBillItemDTO.getFeeTransactionType()));
                apSupplierFeeBillItemDTO.setSettlementStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.settlementStatus", apSupplierFeeBillItemDTO.getSettlementStatus()));
                apSupplierFeeBillItemDTO.setPaymentStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.payStatus", apSupplierFeeBillItemDTO.getPaymentStatus()));
            }
        }
        PageResult<ApSupplierFeeBillItemDTO> pageResult = new PageResult<>();
        // Rows are modified in place, so the page's own result list is returned with its texts
        // filled.
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }
    /**
     * Like sumApSupplierFeeBills, but copies the item amount and paid amount from the aggregated
     * item PO.
     */
    @Override
    public ApSupplierFeeBillItemDTO sumApSupplierFeeBillItems(ApSupplierFeeBillItemDTO feeBillItemDTO) throws Exception {
        if (feeBillItemDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierFeeBillItemPO feeBillItemPo = apSupplierFeeBillItemPoMapper.sumApSupplierFeeBillItems(feeBillItemDTO);
        ApSupplierFeeBillItemDTO apSupplierFeeBillItemDTO = new ApSupplierFeeBillItemDTO();
        if (feeBillItemPo != null) {
            apSupplierFeeBillItemDTO.setFeeItemAmt(feeBillItemPo.getFeeItemAmt());
            apSupplierFeeBillItemDTO.setPaidAmt(feeBillItemPo.getPaidAmt());
        }
        return apSupplierFeeBillItemDTO;
    }

    /**
     * Inserts the header first and then the items in one batch. The items carry the header's bill
     * code rather than a generated id, so billCode must be set on the input.
     */
    @Override
    public void createApSupplierFeeBill(ApSupplierFeeBillDTO inputFeeBillDTO) throws Exception {
        if (inputFeeBillDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // 处理费用单
        ApSupplierFeeBillPO feeBillPo = new ApSupplierFeeBillPO();
        // 计算各个费用明细之和
        BigDecimal sumFeeAmt = BigDecimal.ZERO;
        BigDecimal sumFeeBcAmt = BigDecimal.ZERO;

        // A null item list gives zero totals, and every item present needs a non-null amount. A null amount
        // makes add throw before anything is written.
        if (inputFeeBillDTO.getFeeBillItemDTOs() != null) {
            for (ApSupplierFeeBillItemDTO feeBillItemDTO : inputFeeBillDTO.getFeeBillItemDTOs()) {
                sumFeeAmt = sumFeeAmt.add(feeBillItemDTO.getFeeItemAmt());
            }
        }
        // The base-currency total is the original total times the exchange rate, taken before
        // FinNumUtils.to2Sacle. For example, items of 10 and 5.5 sum to 15.5, and a rate of 7
        // gives 108.5. A null exchange rate makes multiply throw before the insert.
        sumFeeBcAmt = sumFeeAmt.multiply(inputFeeBillDTO.getExchangeRate());

        feeBillPo.setMerchantId(inputFeeBillDTO.getMerchantId());
        feeBillPo.setMerchantCode(inputFeeBillDTO.getMerchantCode());
        feeBillPo.setMerchantName(inputFeeBillDTO.getMerchantName());
        feeBillPo.setSupplierCode(inputFeeBillDTO.getSupplierCode());
        feeBillPo.setSupplierName(inputFeeBillDTO.getSupplierName());
        feeBillPo.setBillCode(inputFeeBillDTO.getBillCode());
        feeBillPo.setBillName(inputFeeBillDTO.getBillName());
        feeBillPo.setBillType(inputFeeBillDTO.getBillType());
        feeBillPo.setBillStatus(inputFeeBillDTO.getBillStatus());
        feeBillPo.setPaymentMethod(inputFeeBillDTO.getPaymentMethod());
        feeBillPo.setStoreId(inputFeeBillDTO.getStoreId());
        feeBillPo.setStoreCode(inputFeeBillDTO.getStoreCode());
        feeBillPo.setStoreName(inputFeeBillDTO.getStoreName());
        feeBillPo.setFeeAmt(FinNumUtils.to2Sacle(sumFeeAmt)); // 设置原币总金额
        feeBillPo.setFeeBcAmt(FinNumUtils.to2Sacle(sumFeeBcAmt));  // 设置本币总金额
        // A new header gets settlement status 1 no matter what the input says, while bill status
        // is copied from the input.
        feeBillPo.setSettlementStatus(1);
        feeBillPo.setContractCode(inputFeeBillDTO.getContractCode());
        feeBillPo.setContractName(inputFeeBillDTO.getContractName());
        feeBillPo.setContractType(inputFeeBillDTO.getContractType());
        feeBillPo.setCurrencyCode(inputFeeBillDTO.getCurrencyCode());
        feeBillPo.setBcCurrencyCode(inputFeeBillDTO.getBcCurrencyCode());
        feeBillPo.setExchangeRate(inputFeeBillDTO.getExchangeRate());
        feeBillPo.setCreateTime(inputFeeBillDTO.getCreateTime());
        feeBillPo.setCreateUsername(inputFeeBillDTO.getCreateUsername());
        feeBillPo.setRemark(inputFeeBillDTO.getRemark());

        // The header is written before the item check, so a bill with no items still gets a header
        // row, with zero totals.
        apSupplierFeeBillPoMapper.insertApSupplierFeeBill(feeBillPo);

        // 费用单入库完成后，开始处理 费用明细
        List<ApSupplierFeeBillItemDTO> result = inputFeeBillDTO.getFeeBillItemDTOs();
        if (result == null || result.isEmpty()) {
            return;
        }
        List<ApSupplierFeeBillItemPO> feeBillItemPoList = new ArrayList<>();
        for (ApSupplierFeeBillItemDTO feeBillItemDto : result) {
            ApSupplierFeeBillItemPO feeBillItemPo = new ApSupplierFeeBillItemPO();
            // transferObject builds a new item PO from the DTO. The fields set after it override
            // whatever it copied.
            feeBillItemPo = FinBeanUtils.transferObject(feeBillItemDto, ApSupplierFeeBillItemPO.class);
            // Each item gets its own code from DBAspect.getUUID, converted to a string.
            feeBillItemPo.setFeeItemCode(String.valueOf(DBAspect.getUUID()));
            feeBillItemPo.setFeeBillCode(inputFeeBillDTO.getBillCode());
            feeBillItemPo.setFeeItemAmt(feeBillItemDto.getFeeItemAmt());
            // Currency codes come from the header, so all items of a bill share its currencies.
            feeBillItemPo.setCurrencyCode(inputFeeBillDTO.getCurrencyCode());
            feeBillItemPo.setBcCurrencyCode(inputFeeBillDTO.getBcCurrencyCode());
            feeBillItemPo.setSettlementStatus(1);
            feeBillItemPo.setPaymentStatus(1);
            // The base amount is computed per item from its own amount times the header rate,
            // rather than split from the header total.
            feeBillItemPo.setFeeItemBcAmt(FinNumUtils.to2Sacle(feeBillItemDto.getFeeItemAmt().multiply(inputFeeBillDTO.getExchangeRate())));
            feeBillItemPo.setCreateTime(inputFeeBillDTO.getCreateTime());
            feeBillItemPo.setCreateUsername(inputFeeBillDTO.getCreateUsername());
            feeBillItemPoList.add(feeBillItemPo);
        }
        if(CollectionUtils.isNotEmpty(feeBillItemPoList)){
            apSupplierFeeBillItemPoMapper.batchInsert(feeBillItemPoList);
        }
    }

    /**
     * Rewrites the header and syncs its items to the submitted list. Totals are recomputed from
     * the submitted items, and the header's bill status is set back to 1. Currency codes, exchange
     * rate, bill code and bill type are not written to the header here.
     */
    @Override
    public void updateApSupplierFeeBill(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception {
        if (apSupplierFeeBillDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // 计算各个费用明细之和
        BigDecimal sumFeeAmt = BigDecimal.ZERO;
        BigDecimal sumFeeBcAmt = BigDecimal.ZERO;
        // The totals are recomputed from the submitted items only. This needs a non-null list
        // and, as on create, non-null amounts.
        for (ApSupplierFeeBillItemDTO feeBillItemDTO : apSupplierFeeBillDTO.getFeeBillItemDTOs()) {
            sumFeeAmt = sumFeeAmt.add(feeBillItemDTO.getFeeItemAmt());
        }
        // The same calculation as on create. Items of 10 and 5.5 at rate 7 give a fee total of
        // 15.5 and a base total of 108.5, both before to2Sacle.
        sumFeeBcAmt = sumFeeAmt.multiply(apSupplierFeeBillDTO.getExchangeRate());
        // The bill code from the input is used to find the stored items, so it has to match the
        // bill whose id is being updated.
        String feeBillCode = apSupplierFeeBillDTO.getBillCode();
        List<ApSupplierFeeBillItemDTO> feeBillItemInputList = apSupplierFeeBillDTO.getFeeBillItemDTOs();

        // 更新费用单
        ApSupplierFeeBillPO feeBillPo = new ApSupplierFeeBillPO();
        feeBillPo.setId(apSupplierFeeBillDTO.getId());
        feeBillPo.setBillName(apSupplierFeeBillDTO.getBillName());
        feeBillPo.setSupplierCode(apSupplierFeeBillDTO.getSupplierCode());
        feeBillPo.setSupplierName(apSupplierFeeBillDTO.getSupplierName());
        feeBillPo.setMerchantId(apSupplierFeeBillDTO.getMerchantId());
        feeBillPo.setMerchantCode(apSupplierFeeBillDTO.getMerchantCode());
        feeBillPo.setMerchantName(apSupplierFeeBillDTO.getMerchantName());
        feeBillPo.setStoreCode(apSupplierFeeBillDTO.getStoreCode());
        feeBillPo.setStoreName(apSupplierFeeBillDTO.getStoreName());
        feeBillPo.setPaymentMethod(apSupplierFeeBillDTO.getPaymentMethod());
        feeBillPo.setFeeAmt(FinNumUtils.to2Sacle(sumFeeAmt));// 设置原币总金额
        feeBillPo.setFeeBcAmt(FinNumUtils.to2Sacle(sumFeeBcAmt)); // 设置本币总金额
        feeBillPo.setBillStatus(1);
        feeBillPo.setRemark(apSupplierFeeBillDTO.getRemark());
        apSupplierFeeBillPoMapper.updateApSupplierFeeBill(feeBillPo);

        // 更新费用明细
        // 需要更新的明细
        List<ApSupplierFeeBillItemPO> updateFeeBillDetailPos = new ArrayList<>();
        // 需要新增的明细
        List<ApSupplierFeeBillItemPO> saveFeeBillDetailPos = new ArrayList<>();
        // 需要删除的明细
        List<Long> deteleFeeBillDetailPos = new ArrayList<>();
        // 入参中已有的明细ids
        List<Long> inputFeeBillItemIds = new ArrayList<>();

        // 查询数据库中 feeBillCode 所有的费用明细
        ApSupplierFeeBillItemDTO queryDTO = new ApSupplierFeeBillItemDTO();
        queryDTO.setFeeBillCode(feeBillCode);
        // Stored items are read after the header update but before any item writes, so items
        // inserted below are never taken for deletion.
        List<ApSupplierFeeBillItemDTO> feeBillItemResultList = queryApSupplierFeeBillItems(queryDTO);
        if (feeBillItemResultList == null) {
            feeBillItemResultList = new ArrayList<>();
        }

        // Any non-null id is collected here, including zero or negative ones. Those ids still go
        // down the insert branch below.
        for (ApSupplierFeeBillItemDTO apSupplierFeeBillItemDTO : feeBillItemInputList) {
            if (apSupplierFeeBillItemDTO.getId() != null) {
                inputFeeBillItemIds.add(apSupplierFeeBillItemDTO.getId());
            }
        }

        // A stored item whose id is not among the submitted ids goes on the delete list. For
        // example, stored ids 1, 2 and 3 with submitted ids 2 and none give deletes for 1 and 3,
        // an update for 2 and one insert.
        for (ApSupplierFeeBillItemDTO resultFeeBillItem : feeBillItemResultList) {
            if (!inputFeeBillItemIds.contains(resultFeeBillItem.getId())) {
                ApSupplierFeeBillItemPO deletePo = new ApSupplierFeeBillItemPO();
                // Only the id is passed on to batchDelete. The flag set on this PO is not.
                deletePo.setIsDeleted(1L);
                deletePo.setId(resultFeeBillItem.getId());
                deteleFeeBillDetailPos.add(deletePo.getId());
            }
        }
        for (ApSupplierFeeBillItemDTO inputFeeBillItem : feeBillItemInputList) {
            // Only a positive id counts as an existing item to update. A null, zero or negative id
            // is treated as a new item.
            if (inputFeeBillItem.getId() != null && inputFeeBillItem.getId() > 0) {
                ApSupplierFeeBillItemPO updatePo = new ApSupplierFeeBillItemPO();
                updatePo = FinBeanUtils.transferObject(inputFeeBillItem, ApSupplierFeeBillItemPO.class);
                updatePo.setId(inputFeeBillItem.getId());
                // Updated items have settlement and payment status reset to 1. Their fee bill code
                // and currency codes are whatever transferObject copied from the input.
                updatePo.setSettlementStatus(1);
                updatePo.setPaymentStatus(1);
                updatePo.setFeeItemBcAmt(FinNumUtils.to2Sacle(inputFeeBillItem.getFeeItemAmt().multiply(apSupplierFeeBillDTO.getExchangeRate())));
                updatePo.setRemark(inputFeeBillItem.getRemark());

                updateFeeBillDetailPos.add(updatePo);
            } else {
                ApSupplierFeeBillItemPO insertPo = new ApSupplierFeeBillItemPO();
                insertPo  = FinBeanUtils.transferObject(inputFeeBillItem, ApSupplierFeeBillItemPO.class);
                // New items get a fresh code, the header's bill code and currencies, and a base
                // amount of their item amount times the header rate.
                insertPo.setFeeItemCode(String.valueOf(DBAspect.getUUID()));
                insertPo.setFeeBillCode(feeBillCode);
                insertPo.setCurrencyCode(apSupplierFeeBillDTO.getCurrencyCode());
                insertPo.setBcCurrencyCode(apSupplierFeeBillDTO.getBcCurrencyCode());
                insertPo.setSettlementStatus(1);
                insertPo.setPaymentStatus(1);
                insertPo.setFeeItemBcAmt(FinNumUtils.to2Sacle(inputFeeBillItem.getFeeItemAmt().multiply(apSupplierFeeBillDTO.getExchangeRate())));
                saveFeeBillDetailPos.add(insertPo);
            }
        }

        // Each batch runs only when it has entries, so an empty list is never handed to the
        // mapper.
        if(!deteleFeeBillDetailPos.isEmpty()){
            apSupplierFeeBillItemPoMapper.batchDelete(deteleFeeBillDetailPos);
        }
        if(!updateFeeBillDetailPos.isEmpty()){
            apSupplierFeeBillItemPoMapper.batchUpdate(updateFeeBillDetailPos);
        }
        if(!saveFeeBillDetailPos.isEmpty()) {
            apSupplierFeeBillItemPoMapper.batchInsert(saveFeeBillDetailPos);
        }
    }

    /**
     * Looks the bill up by the input's id alone, then deletes its items by bill code and the
     * header by id. A null id, or an id with no row, returns without deleting anything, because
     * queryApSupplierFeeBill gets neither a code nor a match.
     */
    @Override
    public void deleteApSupplierFeeBill(ApSupplierFeeBillDTO feeBillDTO) throws Exception {
        if (feeBillDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierFeeBillDTO apSupplierFeeBillDTO = new ApSupplierFeeBillDTO();
        apSupplierFeeBillDTO.setId(feeBillDTO.getId());
        ApSupplierFeeBillDTO resultDTO = queryApSupplierFeeBill(apSupplierFeeBillDTO);
        if (resultDTO == null) {
            return;
        }
        //根据费用单code，查询出所有明细并删除
        ApSupplierFeeBillItemDTO feeBillItemDTO = new ApSupplierFeeBillItemDTO();
        feeBillItemDTO.setFeeBillCode(resultDTO.getBillCode());
        // Items are found through the stored bill code, not one taken from the input.
        List<ApSupplierFeeBillItemDTO> result = apSupplierFeeBillItemPoMapper.selectApSupplierFeeBillItemList(feeBillItemDTO);
        if (result != null && !result.isEmpty()) {
            List<Long> longs = new ArrayList<>();
            for (ApSupplierFeeBillItemDTO apSupplierFeeBillItemDTO : result) {
                longs.add(apSupplierFeeBillItemDTO.getId());
            }
            apSupplierFeeBillItemPoMapper.batchDelete(longs);
        }
        //根据费用单id，删除费用单
        apSupplierFeeBillPoMapper.deleteApSupplierFeeBill(resultDTO.getId());
    }

    /**
     * Null input, a null id list or a null settlement status throws. An empty id list returns
     * without writing anything, and otherwise the whole DTO goes to the mapper as the batch
     * criteria.
     */
    @Override
    public void batchUpdateSettleStatusWithTx(ApSupplierFeeBillDTO feeBillDTO) throws Exception {
        if(feeBillDTO==null || feeBillDTO.getIdList() == null || feeBillDTO.getSettlementStatus() ==null){
            throw OdyExceptionFactory.businessException("060078");
        }
        if(feeBillDTO.getIdList().size()>0){
            apSupplierFeeBillPoMapper.batchUpdateSettleStatus(feeBillDTO);
        }
    }

    /**
     * 检查是否满足对应的付款状态、结算状态
     * @param queryDTO
     * @throws Exception
     */
    private void checkFeeBillConditon(ApSupplierFeeBillDTO queryDTO) throws Exception {
        // Throws when no bill matches the query. Otherwise it throws when the payment status or
        // the settlement status is set to anything other than 1. A null status passes the check.
        ApSupplierFeeBillDTO checkBillDTO = queryApSupplierFeeBill(queryDTO);
        if(checkBillDTO==null){
            throw OdyExceptionFactory.businessException("060106");
        }
        if ((checkBillDTO.getPaymentStatus() != null && checkBillDTO.getPaymentStatus().intValue() != 1)
                || ( checkBillDTO.getSettlementStatus() != null && checkBillDTO.getSettlementStatus().intValue() != 1)) {
            throw OdyExceptionFactory.businessException("060107");
        }
    }

}
