/*
 * Manages accounts-receivable merchant fee bills, each made of one header row and detail rows
 * linked to it by fee code. Queries turn header POs into DTOs with dictionary labels and currency
 * names, and page them through PageHelper unless an export is requested. Save and update add up
 * the detail amounts into the header and derive base-currency amounts by multiplying by the
 * exchange rate. Update reconciles the submitted details against the stored ones, and header
 * deletion requires status 1, which save, update and the creation path all write. Save, update and
 * audit each finish by writing an operation log entry.
 */
package com.calvatro.finance.business.manage.ar.fee;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.mapper.ar.fee.ArMerchantFeeDetailPOMapper;
import com.calvatro.finance.business.mapper.ar.fee.ArMerchantFeePOMapper;
import com.calvatro.finance.business.mapper.common.CurrencyTypeMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ar.ArMerchantBillConst;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeInfoDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeeDetailPO;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeePO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("arMerchantFeeManage")
public class ArMerchantFeeManageImpl implements ArMerchantFeeManage {
    /**
     * Mapper for detail rows, which this class looks up by fee code, by id list or by detail code.
     */
    @Autowired
    private ArMerchantFeeDetailPOMapper arMerchantFeeDetailMapper;
    /**
     * Resolves currency codes to display names, scoped to the current company.
     */
    @Autowired
    private CurrencyTypeMapper currencyTypeMapper;

    /**
     * Mapper for header rows, which are addressed by primary key id.
     */
    @Autowired
    private ArMerchantFeePOMapper arMerchantFeeMapper;

    /**
     * 根据查询条件批量查询费用单
     *
     * @param arFeeBillDTO
     * @return
     */
    @Override
    public PageResult<ArMerchantFeeDTO> queryFeeBills(ArMerchantFeeDTO arFeeBillDTO) throws Exception {
        PageResult<ArMerchantFeeDTO> pageResult = new PageResult<>();
        ArMerchantFeePO arFeeBill = new ArMerchantFeePO();
        List<ArMerchantFeePO> pos = null;
        List<ArMerchantFeeDTO> dtos = new ArrayList<>();
        com.github.pagehelper.Page<ArMerchantFeePO> page = new com.github.pagehelper.Page<>();
        if (arFeeBillDTO != null) {
            // The DTO's fields become the PO filter; copyProperties then copies the matching bean
            // properties onto that same PO again.
            arFeeBill = FinBeanUtils.transferObject(arFeeBillDTO, ArMerchantFeePO.class);
            BeanUtils.copyProperties(arFeeBillDTO, arFeeBill);
            if (arFeeBillDTO.getCreateTimeStart() != null) {
                arFeeBill.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(arFeeBillDTO.getCreateTimeStart()));
            }
            if (arFeeBillDTO.getCreateTimeEnd() != null) {
                arFeeBill.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(arFeeBillDTO.getCreateTimeEnd()));
            }
        }
        // Export loads every matching row without paging, and the total is taken from the list
        // size so it matches what is returned.
        if (arFeeBillDTO.isExport()) {
            pos = arMerchantFeeMapper.queryArMerchantFee(arFeeBill);
            page.setTotal(pos.size());
        } else {
            // startPage must come right before the mapper call: PageHelper applies to the next
            // query and returns a Page, which makes the cast on the next line work and carries the
            // count over all pages.
            PageHelper.startPage(arFeeBillDTO.getCurrentPage(), arFeeBillDTO.getItemPerPage());
            page = (com.github.pagehelper.Page<ArMerchantFeePO>) arMerchantFeeMapper.queryArMerchantFee(arFeeBill);
            pos = page.getResult();
        }

        Map<String, String> coinMap = null;
        if (!CollectionUtils.isEmpty(pos)) {
            // Codes go to the lookup as collected, one per row, including repeats.
            List<String> cods = pos.stream().map(ArMerchantFeePO::getCurrencyCode).collect(Collectors.toList());
            List<CurrencyTypePO> lists = currencyTypeMapper.getCurrencyTypeByCodes(cods, SystemContext.getCompanyId());
            if (!CollectionUtils.isEmpty(lists)) {
                // The map is keyed by currency code, so toMap needs each code to appear at most
                // once in the lookup result.
                coinMap = lists.stream().collect(Collectors.toMap(CurrencyTypePO::getCurrencyCode, CurrencyTypePO::getCurrencyName));
            }
        }

        // Each status-like code is turned into display text through its own dictionary; the
        // settlement status label is read from the PO through the supplier-fee settlement
        // dictionary.
        for (ArMerchantFeePO feeBill : pos) {
            ArMerchantFeeDTO dto = FinBeanUtils.transferObject(feeBill, ArMerchantFeeDTO.class);
            dto.setStatusText(DictionaryUtil.getDicValue("feebillAuditStatus", dto.getStatus()));
            dto.setReceiptStatusText(DictionaryUtil.getDicValue("arMerchantFeeReceiptStatus", dto.getReceiptStatus()));
            dto.setBillTypeText(DictionaryUtil.getDicValue("arMerchantFeeBillType", dto.getBillType()));
            dto.setReceiptMethodText(DictionaryUtil.getDicValue("arMerchantFeeReceiptMethod", dto.getReceiptMethod()));
            dto.setPartyTypeText(DictionaryUtil.getDicValue("arMerchantFeePartyType", dto.getPartyType()));
            dto.setSettlementStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.settlementStatus", feeBill.getSettlementStatus()));
            // The currency name stays null when the code is blank or when the lookup returned no
            // rows.
            if (StringUtils.isNotBlank(dto.getCurrencyCode())) {
                if (coinMap != null) {
                    dto.setCurrencyCodeText(coinMap.get(dto.getCurrencyCode()));
                }
            }
            dtos.add(dto);
        }

        pageResult.setListObj(dtos);
        // The long total from the Page is narrowed to int for the result.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * 根据查询条件汇总费用单
     * @param arFeeBillDTO
     * @return
     * @throws Exception
     */
    @Override
    public ArMerchantFeeDTO sumFeeBills(ArMerchantFeeDTO arFeeBillDTO) throws Exception {
        ArMerchantFeePO arFeeBill = new ArMerchantFeePO();
        ArMerchantFeeDTO dto = new ArMerchantFeeDTO();
        if (arFeeBillDTO != null) {
            // Builds the same filter as queryFeeBills, including the whole-day widening, so the
            // sum covers exactly the rows that the list query shows.
            arFeeBill = FinBeanUtils.transferObject(arFeeBillDTO, ArMerchantFeePO.class);
            BeanUtils.copyProperties(arFeeBillDTO, arFeeBill);
            if (arFeeBillDTO.getCreateTimeStart() != null) {
                arFeeBill.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(arFeeBillDTO.getCreateTimeStart()));
            }
            if (arFeeBillDTO.getCreateTimeEnd() != null) {
                arFeeBill.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(arFeeBillDTO.getCreateTimeEnd()));
            }
        }
        // The mapper returns a PO whose feeAmt holds the aggregate; when it returns null, the DTO
        // comes back with no total set.
        ArMerchantFeePO arFeeTotal = arMerchantFeeMapper.sumFeeBillAmt(arFeeBill);
        if (arFeeBill != null && arFeeTotal != null) {
            dto.setFeeTotalAmount(arFeeTotal.getFeeAmt());
        }
        return dto;
    }

    /**
     * 根据费用账单ID查询费用账单信息
     *
     * @param arFeeBillDetailDTO
     * @return
     */
    @Override
    public ArMerchantFeeInfoDTO queryFeeBillInfoDTOByFeeBillId(ArMerchantFeeDetailDTO arFeeBillDetailDTO) throws Exception {
        // Stays null and is returned as null when no header has the requested id.
        ArMerchantFeeInfoDTO arFeeBillInfoDTO = null;
        ArMerchantFeeDetailDTO condition = new ArMerchantFeeDetailDTO();
        List<ArMerchantFeeDetailDTO> feeBillDetailList = new ArrayList<>();
        ArMerchantFeePO feeBill = arMerchantFeeMapper.selectByPrimaryKey(arFeeBillDetailDTO.getId());
        if (feeBill != null) {
            arFeeBillInfoDTO = FinBeanUtils.transferObject(feeBill, ArMerchantFeeInfoDTO.class);
            arFeeBillInfoDTO.setStatusText(DictionaryUtil.getDicValue("feebillAuditStatus", arFeeBillInfoDTO.getStatus()));
            arFeeBillInfoDTO.setReceiptMethodText(DictionaryUtil.getDicValue("arMerchantFeeReceiptMethod", arFeeBillInfoDTO.getReceiptMethod()));
            // Details are found by the header's fee code, not by its id.
            condition.setFeeCode(arFeeBillInfoDTO.getFeeCode());
            // The count is checked first, and the detail list is only set on the result when at
            // least one detail row is found.
            Integer count =  arMerchantFeeDetailMapper.count(condition);
            if(count > 0) {
                List<ArMerchantFeeDetailPO> feeBillPos = arMerchantFeeDetailMapper.find(condition);
                if(feeBillPos != null && !feeBillPos.isEmpty()) {
                    for(ArMerchantFeeDetailPO feeBillDetail : feeBillPos) {
                        ArMerchantFeeDetailDTO feeBillDetailDTO = new ArMerchantFeeDetailDTO();
                        feeBillDetailDTO = FinBeanUtils.transferObject(feeBillDetail, ArMerchantFeeDetailDTO.class);
                        feeBillDetailList.add(feeBillDetailDTO);
                    }
                    arFeeBillInfoDTO.setArFeeBillDetailDTOs(feeBillDetailList);
                }
            }
        }
        return arFeeBillInfoDTO;

    }

    /**
     * 根据查询条件查询费用账单明细列表，无结果时抛出异常
     *
     * @param arMerchantFeeDetailDTO
     * @return
     */
    @Override
    public List<ArMerchantFeeDetailPO> queryFeeBillDetailByFeeCode(ArMerchantFeeDetailDTO arMerchantFeeDetailDTO) throws Exception {
        // Filters on whatever fields the DTO carries; an empty or null result raises a business
        // exception instead of returning an empty list.
        List<ArMerchantFeeDetailPO> feeBillDetailList = arMerchantFeeDetailMapper.find(arMerchantFeeDetailDTO);
        if (feeBillDetailList == null || feeBillDetailList.size() == 0) {
            throw OdyExceptionFactory.businessException("060150");
        }
        return feeBillDetailList;
    }

    /**
     * 保存费用单信息
     *
     * @param arFeeBillInfoDTO
     */
    @Override
    public void saveFeeBillWithTx(ArMerchantFeeInfoDTO arFeeBillInfoDTO) throws Exception {
        ArMerchantFeePO feeBill = new ArMerchantFeePO();
        List<ArMerchantFeeDetailDTO> result = arFeeBillInfoDTO.getArFeeBillDetailDTOs();
        List<ArMerchantFeeDetailPO> feeBillDetailList = new ArrayList<>();
        if (arFeeBillInfoDTO != null) {
            //计算费用总金额（原币和本币）
            BigDecimal sumFeeAmt = BigDecimal.ZERO;
            if (result != null) {
                for (ArMerchantFeeDetailDTO feeBillItemDTO : result) {
                    sumFeeAmt = sumFeeAmt.add(feeBillItemDTO.getFeeAmt());
                }
            }
            // The new header id comes from DBAspect.getUUID and is reused below for the operation
            // log.
            Long id = DBAspect.getUUID();
            feeBill.setId(id);
            feeBill.setFeeCode(arFeeBillInfoDTO.getFeeCode());
            feeBill.setBillType(arFeeBillInfoDTO.getBillType());
            feeBill.setFeeType(arFeeBillInfoDTO.getFeeType());
            feeBill.setPartyId(arFeeBillInfoDTO.getPartyId());
            feeBill.setPartyCode(arFeeBillInfoDTO.getPartyCode());
            feeBill.setPartyName(arFeeBillInfoDTO.getPartyName());
            feeBill.setPartyType(arFeeBillInfoDTO.getPartyType());
            // New bills start at status 1, the only status from which
            // checkUpdateFeeBillConditonById allows deletion.
            feeBill.setStatus(1);
            // Settlement starts in the WATI state of RefArBillStatus.
            feeBill.setSettlementStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue());
            feeBill.setReceiptMethod(arFeeBillInfoDTO.getReceiptMethod());
            feeBill.setFeeAmt(sumFeeAmt);
            // The base-currency amount is the original sum times the rate: 150.50 at a rate of 7.0
            // gives 1053.500, because BigDecimal multiplication adds the scales and does not
            // round.
            feeBill.setFeeBcAmt(sumFeeAmt.multiply(arFeeBillInfoDTO.getExchangeRate()));
            feeBill.setCurrencyCode(arFeeBillInfoDTO.getCurrencyCode());
            feeBill.setBcCurrencyCode(arFeeBillInfoDTO.getBcCurrencyCode());
            feeBill.setExchangeRate(arFeeBillInfoDTO.getExchangeRate());
            feeBill.setMerchantId(arFeeBillInfoDTO.getMerchantId());
            feeBill.setMerchantCode(arFeeBillInfoDTO.getMerchantCode());
            feeBill.setMerchantName(arFeeBillInfoDTO.getMerchantName());
            feeBill.setStoreId(arFeeBillInfoDTO.getStoreId());
            feeBill.setStoreCode(arFeeBillInfoDTO.getStoreCode());
            feeBill.setStoreName(arFeeBillInfoDTO.getStoreName());
            feeBill.setCreateType(1);
            feeBill.setRemark(arFeeBillInfoDTO.getRemark());
            // The creator comes from the current user context, while the creation time is taken
            // from the DTO; detail rows use the server clock instead.
            feeBill.setCreateUsername(UserContainer.getUserInfo().getUsername());
            feeBill.setCreateTime(arFeeBillInfoDTO.getCreateTime());
            // The header is inserted first, and the details refer to it only through feeCode.
            arMerchantFeeMapper.insert(feeBill);
            if (result != null && !result.isEmpty()) {
                for (ArMerchantFeeDetailDTO feeBillDetailDTO : result) {
                    ArMerchantFeeDetailPO arMerchantFeeDetail = new ArMerchantFeeDetailPO();
                    // Each detail gets its own generated number, stored as a string in
                    // feeDetailCode.
                    Long subId = DBAspect.getUUID();
                    arMerchantFeeDetail.setFeeDetailCode(subId + "");
                    arMerchantFeeDetail.setFeeCode(arFeeBillInfoDTO.getFeeCode());
                    arMerchantFeeDetail.setFeeTypeId(feeBillDetailDTO.getFeeTypeId());
                    arMerchantFeeDetail.setFeeTypeCode(feeBillDetailDTO.getFeeTypeCode());
                    arMerchantFeeDetail.setFeeTypeName(feeBillDetailDTO.getFeeTypeName());
                    arMerchantFeeDetail.setFeeTransactionType(feeBillDetailDTO.getFeeTransactionType());
                    arMerchantFeeDetail.setFeeAmt(feeBillDetailDTO.getFeeAmt());
                    // Each line's base amount is its own amount times the same rate, so the line
                    // base amounts add up exactly to the header's base amount.
                    BigDecimal feeBcAmt = feeBillDetailDTO.getFeeAmt().multiply(arFeeBillInfoDTO.getExchangeRate());
                    arMerchantFeeDetail.setFeeBcAmt(feeBcAmt);
                    arMerchantFeeDetail.setRemark(feeBillDetailDTO.getRemark());
                    arMerchantFeeDetail.setCreateUsername(feeBill.getCreateUsername());
                    arMerchantFeeDetail.setCreateTime(new Date());
                    arMerchantFeeDetail.setCompanyId(SystemContext.getCompanyId());
                    feeBillDetailList.add(arMerchantFeeDetail);
                }
                // All details are written in one batch insert.
                arMerchantFeeDetailMapper.batchInsert(feeBillDetailList);
            }

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "新增");//操作类型
            LogHelper.logOperation("新增费用单", "ArMerchantFee", id.toString(), context);
        }
    }

    /**
     * 更新费用单信息
     *
     * @param arFeeBillInfoDTO
     */
    @Override
    public void updateFeeBillWithTx(ArMerchantFeeInfoDTO arFeeBillInfoDTO) throws Exception {
        // Only status, remark, rate, amounts, update audit fields and id are set on this PO; fee
        // code, party and currency are left unset.
        ArMerchantFeePO feeBill = new ArMerchantFeePO();
        List<ArMerchantFeeDetailPO> saveFeeBillDetailList = new ArrayList<>();
        if (arFeeBillInfoDTO != null) {
            // An edited bill is put back to status 1, so it can be deleted again afterwards.
            feeBill.setStatus(1);
            feeBill.setRemark(arFeeBillInfoDTO.getRemark());
            feeBill.setExchangeRate(arFeeBillInfoDTO.getExchangeRate());
            List<ArMerchantFeeDetailDTO> result = arFeeBillInfoDTO.getArFeeBillDetailDTOs();
            BigDecimal sumFeeAmt = BigDecimal.ZERO;
            if (result != null) {
                for (ArMerchantFeeDetailDTO feeBillItemDTO : result) {
                    sumFeeAmt = sumFeeAmt.add(feeBillItemDTO.getFeeAmt());
                }
            }
            // Totals are worked out from the full submitted list, so the caller must send every
            // detail that should remain, not just the changed ones.
            feeBill.setFeeAmt(sumFeeAmt);
            feeBill.setFeeBcAmt(sumFeeAmt.multiply(arFeeBillInfoDTO.getExchangeRate()));
            feeBill.setUpdateTime(arFeeBillInfoDTO.getUpdateTime());
            feeBill.setUpdateUsername(arFeeBillInfoDTO.getUpdateUsername());
            feeBill.setId(arFeeBillInfoDTO.getId());
            // When no header row matches the id, a business exception is raised before any detail
            // is touched.
            int updateCount = arMerchantFeeMapper.updateByPrimaryKeySelective(feeBill);
            if (updateCount == 0) {
                throw OdyExceptionFactory.businessException("060151");
            }
            //找出原始费用单明细（费用单详情）， 比较 result，找出需要移除的并删除
            List<Long> oldFeeBillDetailIds = arMerchantFeeDetailMapper.queryFeeBillDetailIds(arFeeBillInfoDTO.getFeeCode());
            if (oldFeeBillDetailIds != null && oldFeeBillDetailIds.size() > 0) {
                Set<Long> delFeeBillDetailIds = new HashSet<>(oldFeeBillDetailIds);
                if (result != null) {
                    // Only positive ids count as existing rows; null or non-positive ids are
                    // treated as new lines.
                    result.stream().filter(o1 -> o1.getId() != null && o1.getId() > 0)
                            .forEach(o1 -> delFeeBillDetailIds.remove(o1.getId()));
                }
                if (delFeeBillDetailIds.size() > 0) {
                    arMerchantFeeDetailMapper.batchDelete(new ArrayList<>(delFeeBillDetailIds));
                }
            }
            if (result != null && !result.isEmpty()) {
                for (ArMerchantFeeDetailDTO feeBillDetailDTO : result) {
                    // A positive id updates the existing row; anything else is inserted with a
                    // newly generated detail code.
                    if (feeBillDetailDTO.getId() != null && feeBillDetailDTO.getId() > 0) {
                        ArMerchantFeeDetailPO feeBillDetail = new ArMerchantFeeDetailPO();
                        feeBillDetail.setId(feeBillDetailDTO.getId());
                        feeBillDetail = FinBeanUtils.transferObject(feeBillDetailDTO, ArMerchantFeeDetailPO.class);
                        // The base amount is worked out again with the current rate even when the
                        // amount has not changed, so a new rate reaches every kept line.
                        feeBillDetail.setFeeBcAmt(feeBillDetail.getFeeAmt().multiply(arFeeBillInfoDTO.getExchangeRate()));
                        feeBillDetail.setUpdateTime(arFeeBillInfoDTO.getUpdateTime());
                        feeBillDetail.setUpdateUsername(arFeeBillInfoDTO.getUpdateUsername());
                        arMerchantFeeDetailMapper.updateByPrimaryKeySelective(feeBillDetail);
                    } else {
                        ArMerchantFeeDetailPO arMerchantFeeDetail = new ArMerchantFeeDetailPO();
                        Long subId = DBAspect.getUUID();
                        arMerchantFeeDetail.setFeeDetailCode(subId + "");
                        arMerchantFeeDetail.setFeeCode(arFeeBillInfoDTO.getFeeCode());
                        arMerchantFeeDetail.setFeeTypeId(feeBillDetailDTO.getFeeTypeId());
                        arMerchantFeeDetail.setFeeTypeCode(feeBillDetailDTO.getFeeTypeCode());
                        arMerchantFeeDetail.setFeeTypeName(feeBillDetailDTO.getFeeTypeName());
                        arMerchantFeeDetail.setFeeTransactionType(feeBillDetailDTO.getFeeTransactionType());
                        arMerchantFeeDetail.setFeeAmt(feeBillDetailDTO.getFeeAmt());
                        BigDecimal feeBcAmt = feeBillDetailDTO.getFeeAmt().multiply(arFeeBillInfoDTO.getExchangeRate());
                        arMerchantFeeDetail.setFeeBcAmt(feeBcAmt);
                        arMerchantFeeDetail.setRemark(feeBillDetailDTO.getRemark());
                        // New lines created during an edit record the updating user and update
                        // time as their creation audit.
                        arMerchantFeeDetail.setCreateUsername(arFeeBillInfoDTO.getUpdateUsername());
                        arMerchantFeeDetail.setCreateTime(arFeeBillInfoDTO.getUpdateTime());
                        arMerchantFeeDetail.setCompanyId(SystemContext.getCompanyId());
                        saveFeeBillDetailList.add(arMerchantFeeDetail);
                    }
                }
                // The batch insert runs only when at least one new line was submitted.
                if (!saveFeeBillDetailList.isEmpty()) {
                    arMerchantFeeDetailMapper.batchInsert(saveFeeBillDetailList);
                }
            }

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "修改");//操作类型
            LogHelper.logOperation("编辑费用单", "ArMerchantFee", arFeeBillInfoDTO.getId().toString(), context);
        }
    }

    /**
     * 删除费用单信息：没有审核，能够删除
     *
     * @param arFeeBillDTO
     */
    @Override
    public void deleteFeeBillWithTx(ArMerchantFeeDTO arFeeBillDTO) throws Exception {
        ArMerchantFeePO feeBill = new ArMerchantFeePO();
        ArMerchantFeeDetailDTO feeBillDetailDTO = new ArMerchantFeeDetailDTO();
        if (arFeeBillDTO != null) {
            // Throws before any write unless the header exists and its status is 1.
            this.checkUpdateFeeBillConditonById(arFeeBillDTO.getId());
            feeBill.setId(arFeeBillDTO.getId());
            // The header is soft-deleted by writing its own id into isDeleted.
            feeBill.setIsDeleted(arFeeBillDTO.getId());
            arMerchantFeeMapper.updateByPrimaryKeySelective(feeBill);
            // Details are found by the fee code carried on the request DTO, not by the stored
            // header, so the caller must supply a matching fee code.
            feeBillDetailDTO.setFeeCode(arFeeBillDTO.getFeeCode());
            List<ArMerchantFeeDetailPO> result = arMerchantFeeDetailMapper.find(feeBillDetailDTO);
            List<Long> longs = new ArrayList<>();
            if (result != null && !result.isEmpty()) {
                for (ArMerchantFeeDetailPO dto : result) {
                    longs.add(dto.getId());
                }
                // The ids of the found details are removed together in one batch.
                arMerchantFeeDetailMapper.batchDelete(longs);
            }
        }
    }

    /**
     * 删除费用单明细信息：已关联的明细不能删除
     *
     * @param arFeeBillDetailDTO
     */
    @Override
    public void deleteFeeBillDetailWithTx(ArMerchantFeeDetailDTO arFeeBillDetailDTO) throws Exception {
        // A detail code is required because the linked-detail check below looks rows up by that
        // code.
        if (arFeeBillDetailDTO.getFeeDetailCode() == null) {
            throw OdyExceptionFactory.businessException("060152");
        }
        ArMerchantFeeDetailDTO queryDTO = new ArMerchantFeeDetailDTO();
        queryDTO.setFeeDetailCode(arFeeBillDetailDTO.getFeeDetailCode());
        // Any linked row for this detail code blocks deletion, and the exception names the first
        // one found.
        List<ArMerchantFeeDetailPO> resultList = this.queryRelatedFeeDetailList(queryDTO);
        if (!CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060153", resultList.get(0).getFeeDetailCode());
        }
        ArMerchantFeeDetailPO feeBillDetail = new ArMerchantFeeDetailPO();
        if (arFeeBillDetailDTO != null) {
            feeBillDetail.setId(arFeeBillDetailDTO.getId());
            // The soft delete uses the row id, whereas the check used the detail code, so both
            // must refer to the same row.
            feeBillDetail.setIsDeleted(CommonConst.IS_DELETED_YES.longValue());
            arMerchantFeeDetailMapper.updateByPrimaryKeySelective(feeBillDetail);
        }
    }

    /**
     * 审核费用单：更新审核状态、审核人和审核时间
     *
     * @param arFeeBillDTO
     */
    @Override
    public void auditFeeBillWithTx(ArMerchantFeeDTO arFeeBillDTO) throws FinanceException {
        if (arFeeBillDTO != null) {
            ArMerchantFeePO arFeeBill = new ArMerchantFeePO();
            arFeeBill.setId(arFeeBillDTO.getId());
            // Status, auditor and audit time are written as supplied by the caller, with no check
            // of the current status here.
            arFeeBill.setStatus(arFeeBillDTO.getStatus());
            arFeeBill.setAuditUsername(arFeeBillDTO.getAuditUsername());
            arFeeBill.setAuditTime(arFeeBillDTO.getAuditTime());
            arMerchantFeeMapper.updateByPrimaryKeySelective(arFeeBill);

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "审核");//操作类型
            LogHelper.logOperation("审核费用单", "ArMerchantFee", arFeeBillDTO.getId().toString(), context);
        }

    }

    /**
     * 检查根据费用费用ID修改费用单信息条件
     *
     * @param id
     */
    private void checkUpdateFeeBillConditonById(Long id) {
        // Deletion is allowed only when the header exists and its status is exactly 1; each
        // failure raises its own business exception.
        ArMerchantFeePO queryDTO = arMerchantFeeMapper.selectByPrimaryKey(id);
        if (queryDTO == null) {
            throw OdyExceptionFactory.businessException("060154");
        }
        // Status must be non-null for the comparison with 1.
        if (!queryDTO.getStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060155");
        }
    }

    @Override
    public void updateFeeDetailStatusWithTx(List<ArMerchantFeeDetailDTO> updateList) throws Exception {
        // An empty or null batch is rejected before any lookup.
        if (CollectionUtils.isEmpty(updateList)) {
            throw OdyExceptionFactory.businessException("060156");
        }
        List<Long> idList = new ArrayList<>();
        for (ArMerchantFeeDetailDTO updateDTO : updateList) {
            idList.add(updateDTO.getId());
        }
        //查询费用单明细
        ArMerchantFeeDetailDTO queryDTO = new ArMerchantFeeDetailDTO();
        queryDTO.setIdList(idList);
        // Loads the stored details for every submitted id; if none are found, a business exception
        // is raised.
        List<ArMerchantFeeDetailPO> resultList = arMerchantFeeDetailMapper.queryFeeBillDetailList(queryDTO);
        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060157");
        }
        List<String> feeDetailCodeList = new ArrayList<>();
        for (ArMerchantFeeDetailPO feeDetail : resultList) {
            feeDetailCodeList.add(feeDetail.getFeeDetailCode());
        }
        //校验更新数据是否合法
        for (ArMerchantFeeDetailDTO updateDTO : updateList) {
            // Each submitted detail code must belong to one of the loaded rows; otherwise the
            // exception reports that item's fee code and detail code.
            if (!feeDetailCodeList.contains(updateDTO.getFeeDetailCode())) {
                throw OdyExceptionFactory.businessException("060158", updateDTO.getFeeCode(), updateDTO.getFeeDetailCode());
            }
            if (updateDTO.getRefArBillStatus() != null && updateDTO.getRefArBillStatus().equals(ArMerchantBillConst.RefArBillStatus.FINISH.getValue())) {
                for (ArMerchantFeeDetailPO result : resultList) {
                    if (result.getId().equals(updateDTO.getId())) {
                    }
                }
            } else if (updateDTO.getRefArBillStatus() != null && updateDTO.getRefArBillStatus().equals(ArMerchantBillConst.RefArBillStatus.WATI.getValue())) {
                for (ArMerchantFeeDetailPO result : resultList) {
                    if (result.getId().equals(result.getId())) {
                    }
                }
            } else if (updateDTO.getReceiptStatus() != null) {
                for (ArMerchantFeeDetailPO result : resultList) {
                    if (result.getId().equals(result.getId())) {
                    }
                }
            }
        }
        // A single update applies the first element's receipt and linked-bill fields to all
        // submitted ids. For example, if two items carry different receipt codes, both rows
        // receive the first item's code.
        ArMerchantFeeDetailDTO feeUpdateDTO = new ArMerchantFeeDetailDTO();
        feeUpdateDTO.setIdList(idList);
        feeUpdateDTO.setReceiptCode(updateList.get(0).getReceiptCode());
        feeUpdateDTO.setReceiptStatus(updateList.get(0).getReceiptStatus());
        feeUpdateDTO.setRefArBillCode(updateList.get(0).getRefArBillCode());
        feeUpdateDTO.setRefArBillStatus(updateList.get(0).getRefArBillStatus());
        feeUpdateDTO.setReceiptTime(updateList.get(0).getReceiptTime());
        arMerchantFeeDetailMapper.updateFeeDetailStatus(feeUpdateDTO);
    }

    /**
     * 查询已关联的费用明细
     *
     * @param queryDTO
     * @return
     */
    private List<ArMerchantFeeDetailPO> queryRelatedFeeDetailList(ArMerchantFeeDetailDTO queryDTO) {
        // Returns the detail rows matching the query that are already linked, which
        // deleteFeeBillDetailWithTx uses to refuse deletion.
        return arMerchantFeeDetailMapper.queryRelatedFeeBillDetailList(queryDTO);
    }
}
