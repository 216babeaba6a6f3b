/*
 * Manages receivable bills between merchants: it creates them from linked fee records and
 * wholesale sales orders or from a supplier invoice, moves them through confirm, audit, reset and
 * delete, and keeps the settle status of each linked fee and order in step with the bill. Bills,
 * their fee and order link rows and the linked records are written through MyBatis mappers and the
 * relation managers, and the bill code is the key that ties them together. A bill created by hand
 * starts at WAIT_CONFIRM; confirm moves it to WAIT_AUDIT, and audit writes the requested status,
 * setting linked fees and orders to FINISH when that status is WATI_RECEPIT. Create and edit
 * finish by refreshing the bill's fee payment and receipt amounts through the injected
 * self-reference, and the bill-level operations record themselves with LogHelper.logOperation
 * under the entity name ArMerchantBill.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.ap.invoice.ApSupplierInvoiceManage;
import com.calvatro.finance.business.manage.ar.fee.ArMerchantFeeManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillFeePOMapper;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillInvoicePOMapper;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillPOMapper;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillWholesaleMapper;
import com.calvatro.finance.business.mapper.ar.fee.ArMerchantFeePOMapper;
import com.calvatro.finance.business.mapper.chk.customer.ChkCustomerSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ar.ArMerchantBillConst;
import com.calvatro.finance.model.constant.ar.PartnerSettleConst;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillFeeDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillWholesaleDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillFeePO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillInvoicePO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillPO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillWholesalePO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO;
import com.calvatro.finance.model.vo.stm.partner.StmRequisitionInfoVO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name arMerchantBillManage; apart from the static logger it keeps no
 * state of its own beyond the injected mappers and managers, so each call works only on the DTOs
 * passed in and on what the mappers read back.
 */
@Service("arMerchantBillManage")
public class ArMerchantBillManageImpl implements ArMerchantBillManage {

    private static final transient Logger logger = LogUtils.getLogger(ArMerchantBillManageImpl.class);

    @Autowired
    private ArMerchantBillPOMapper arMerchantBillMapper;

    @Resource
    private ArMerchantBillWholesaleManage arMerchantBillWholesaleManage;

    @Resource
    private ArMerchantBillInvoicePOMapper arMerchantBillInvoiceMapper;

    /**
     * Second injection of the bill-fee manager under another field name; in this class it is used
     * just by the reset flow to load the fee details linked to a bill, while
     * arMerchantBillFeeManage handles creating and deleting link rows.
     */
    @Resource
    private ArMerchantBillFeeManage arManageBillFeeManage;

    @Resource
    private ArMerchantFeeManage arMerchantFeeManage;

    @Resource
    private CurrencyTypeManage currencyTypeManage;

    /**
     * Reference to this same service as a Spring bean; the amount refresh is called through it
     * rather than through this, so any proxy Spring wraps around the bean also applies to that
     * nested call.
     */
    @Resource
    private ArMerchantBillManage arMerchantBillManage;

    @Resource
    private ArMerchantBillFeeManage arMerchantBillFeeManage;

    @Autowired
    private ArMerchantBillWholesaleMapper arMerchantBillWholesaleMapper;

    @Autowired
    private ArMerchantBillFeePOMapper arMerchantBillFeeMapper;

    @Autowired
    private ArMerchantFeePOMapper arMerchantFeeMapper;

    @Autowired
    private ChkCustomerSoMapper chkCustomerSoMapper;

    /**
     * Invoice manager chosen by bean name; here it is used for one thing, loading an invoice by id
     * when a bill is created from an invoice.
     */
    @Resource(name = "apSupplierInvoiceWriteManage")
    private ApSupplierInvoiceManage invoiceWriteManage;

    /**
     * Creates a hand-made bill in the order: reject a reused bill code, check that the supplied
     * fees and orders are not already linked, insert the bill, write the link rows, mark the
     * linked records as RELATION, then refresh the bill amounts. Any business exception before the
     * insert leaves nothing written; the input DTO is returned with the new id filled in.
     */
    @Override
    public ArMerchantBillDTO createArMerchantBillWithTx(ArMerchantBillDTO saveDTO) throws Exception {
        // Counts how many kinds of link were supplied, e.g. fees only gives 1, fees and orders
        // give 2; a count of 0 means the bill would link to nothing and is rejected below.
        int relationNum = 0;
        ArMerchantBillDTO queryBillDTO = new ArMerchantBillDTO();
        queryBillDTO.setBillCode(saveDTO.getBillCode());
        // Uniqueness is checked by querying with only the bill code set; any existing row, deleted
        // or not as the mapper decides, makes the create fail with 060120 carrying the code.
        List<ArMerchantBillDTO> resultList = this.queryArMerchantBillList(queryBillDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060120", saveDTO.getBillCode());
        }
        // 关联费用清单
        List<ArMerchantBillFeeDTO> billFees = saveDTO.getArMerchantBillFeeList();
        if (CollectionUtils.isNotEmpty(billFees)) {
            relationNum ++;
            // validExistsBillFee is true as soon as any of the given fee codes already has a link
            // row, so one previously linked fee fails the whole create.
            if (this.validExistsBillFee(billFees)) {
                // 已被其他应收单关联
                throw OdyExceptionFactory.businessException("060121");
            }
        }
        // 关联批发销售单
        List<ArMerchantBillWholesaleDTO> billWholesales = saveDTO.getArMerchantBillWholesaleList();
        if (CollectionUtils.isNotEmpty(billWholesales)) {
            relationNum ++;
            // Same check for wholesale orders, matched on their refOrderCode values; a hit fails
            // with 060122.
            if (this.validExistsWholesale(billWholesales)) {
                // 已被其他应收单关联
                throw OdyExceptionFactory.businessException("060122");
            }
        }
        // Reached with relationNum 0 only when both input lists are null or empty.
        if (relationNum == 0) {
            // "应收单未关联任何费用或批发订单，无法新增！"
            throw OdyExceptionFactory.businessException("060123");
        }
        // Builds the PO with a freshly generated id and fixed initial status values; the id in
        // saveDTO, if any, is ignored.
        ArMerchantBillPO save = this.returnSaveArMerchantBillPackage(saveDTO);

        arMerchantBillMapper.insert(save);

       // The generated id is copied back onto saveDTO so the relation managers, the amount refresh
       // and the returned DTO all see the stored bill's id.
       saveDTO.setId(save.getId());
        // Link rows are written before the settle status update, and both the settle code and the
        // bill code passed to the update are the new bill's code.
        if (CollectionUtils.isNotEmpty(billWholesales)) {
            // 保存订单关联关系
            arMerchantBillWholesaleManage.createArMerchantBillWholsesale(billWholesales, saveDTO);
            // 修改批发销售单对的结算状态
            ChkCustomerSoDTO updateSoDTO = new ChkCustomerSoDTO();
            updateSoDTO.setSettleStatus(ArMerchantBillConst.RefArBillStatus.RELATION.getValue()); // 结算状态为已关联
            updateSoDTO.setSettleCode(saveDTO.getBillCode()); // 结算单号
            updateSoDTO.setBillCode(saveDTO.getBillCode()); // 设置账单号
            chkCustomerSoMapper.updateChkCustomerSoSettleStatus(updateSoDTO);
        }
        // Fee links follow the same pattern as orders: link rows first, then the fee settle status
        // set to RELATION with the bill code as settlement code.
        if (CollectionUtils.isNotEmpty(billFees)) {
            // 保存账单关联费用关系
            arMerchantBillFeeManage.createArMerchantBillFee(billFees, saveDTO);
            // 修改费用的结算状态
            ArMerchantFeeDTO updateFeeDTO = new ArMerchantFeeDTO();
            updateFeeDTO.setBillCode(saveDTO.getBillCode()); // 设置账单号
            updateFeeDTO.setSettlementStatus(ArMerchantBillConst.RefArBillStatus.RELATION.getValue()); // 结算状态为已关联
            updateFeeDTO.setSettlementCode(saveDTO.getBillCode()); // 结算单号
            arMerchantFeeMapper.updateArMerchantFeeSettleStatus(updateFeeDTO);
        }
        // 更新账单的费用付款金额和费用收款金额
        arMerchantBillManage.updateArMerchantBillAmountWithTx(saveDTO);

        // Reached only after the amount refresh on the line above returns; the operation log is
        // keyed by the new bill id as a string.
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        LogHelper.logOperation("新增应收单", "ArMerchantBill", save.getId().toString(), context);
        return saveDTO;
    }

    /**
     * Maps the request onto a new bill PO: id comes from DBAspect.getUUID(), bill type is
     * RECEIVABLE_INVOICE, status WAIT_CONFIRM, receipt status WAIT, create type HANDLE and
     * received amount zero, while party, merchant, store, currency, receivable amount and creator
     * fields are copied as given.
     */
    private ArMerchantBillPO returnSaveArMerchantBillPackage(ArMerchantBillDTO saveDTO) throws Exception {
        ArMerchantBillPO save = new ArMerchantBillPO();
        save.setId(DBAspect.getUUID());
        // 设置账单号 = 结算单号
        save.setBillCode(saveDTO.getBillCode());
        save.setPartyId(saveDTO.getPartyId());
        save.setPartyCode(saveDTO.getPartyCode());
        save.setPartyName(saveDTO.getPartyName());
        save.setPartyType(saveDTO.getPartyType());
        save.setBillType(ArMerchantBillConst.ArMerchantBillType.RECEIVABLE_INVOICE.getValue());
        save.setStatus(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue());
        save.setReceiptStatus(ArMerchantBillConst.ArMerchantBillReceiptStatus.WAIT.getValue());
        save.setCreateType(ArMerchantBillConst.ArMerchantBillCreateType.HANDLE.getValue());
        save.setReceiptAmt(BigDecimal.ZERO);
        // The receivable amount is taken as supplied by the caller; it is not recomputed here from
        // the linked fees or orders.
        save.setReceivableAmt(saveDTO.getReceivableAmt());
        save.setCreateTime(saveDTO.getCreateTime());
        save.setCreateUsername(saveDTO.getCreateUsername());
        save.setMerchantId(saveDTO.getMerchantId());
        save.setMerchantCode(saveDTO.getMerchantCode());
        save.setMerchantName(saveDTO.getMerchantName());
        save.setStoreId(saveDTO.getStoreId());
        save.setStoreCode(saveDTO.getStoreCode());
        save.setStoreName(saveDTO.getStoreName());
        save.setCurrencyCode(saveDTO.getCurrencyCode());
        save.setBcCurrencyCode(saveDTO.getBcCurrencyCode());
        return save;
    }

    /**
     * Paged bill search: the create-time bounds are passed through FinDateUtils' start-of-day and
     * end-of-day helpers, the page is started, and each PO row is copied into a DTO with display
     * texts for its status codes and a zero default for a missing receivable amount.
     */
    @Override
    public PageResult<ArMerchantBillDTO> pageQueryArMerchantBillList(ArMerchantBillDTO inputDTO) throws Exception {
        inputDTO.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(inputDTO.getCreateTimeBegin()));
        inputDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(inputDTO.getCreateTimeEnd()));
        // PageHelper applies the page to the next MyBatis query on this thread, so this call must
        // stay directly before the mapper call; otherwise the result would not be a Page and the
        // cast below would fail.
        PageHelper.startPage(inputDTO.getCurrentPage(), inputDTO.getItemsPerPage());
        Page<ArMerchantBillPO> page1 = (Page) arMerchantBillMapper.queryArMerchantBillList(inputDTO);
        List<ArMerchantBillPO> resultList = page1.getResult();
        List<ArMerchantBillDTO> returnList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ArMerchantBillPO result : resultList) {
                ArMerchantBillDTO arMerchantBillDTO = new ArMerchantBillDTO();
                BeanUtils.copyProperties(result, arMerchantBillDTO);
                arMerchantBillDTO.setReceiptStatusText(ArMerchantBillConst.ArMerchantBillReceiptStatus.getLableByValue(arMerchantBillDTO.getReceiptStatus()));
                arMerchantBillDTO.setStatusText(ArMerchantBillConst.ArMerchantBillStatus.getLableByValue(arMerchantBillDTO.getStatus()));
                arMerchantBillDTO.setBillTypeText(ArMerchantBillConst.ArMerchantBillType.getLableByValue(arMerchantBillDTO.getBillType()));
                // Unlike the other list methods in this class, the party type text here comes from
                // the dictionary entry arMerchantFeePartyType rather than from the PartyType
                // constants.
                arMerchantBillDTO.setPartyTypeText(DictionaryUtil.getDicValue("arMerchantFeePartyType", arMerchantBillDTO.getPartyType()));
                arMerchantBillDTO.setCreateTypeText(ArMerchantBillConst.ArMerchantBillCreateType.getLableByValue(arMerchantBillDTO.getCreateType()));
                // A null receivable amount is shown as BigDecimal.ZERO, so callers never receive
                // null in that field from this method.
                BigDecimal receivableAmt = arMerchantBillDTO.getReceivableAmt() == null ? BigDecimal.ZERO : arMerchantBillDTO.getReceivableAmt();
                arMerchantBillDTO.setReceivableAmt(receivableAmt);
                returnList.add(arMerchantBillDTO);
            }
        }
        PageResult<ArMerchantBillDTO> pageResult = new PageResult();
        pageResult.setListObj(returnList);
        // The total row count from PageHelper is a long and is narrowed to int for PageResult.
        pageResult.setTotal((int) page1.getTotal());
        return pageResult;
    }

    /**
     * Paged search over bills returned by queryUnRelateMerchantBillList; it builds the same DTOs
     * and display texts as the main page query but does not adjust any date bounds first.
     */
    @Override
    public PageResult<ArMerchantBillDTO> pageQueryUnRelateMerchantBillList(ArMerchantBillDTO inputDTO) throws Exception {
        // As above, startPage must be the call immediately before the mapper query for the Page
        // cast to hold.
        PageHelper.startPage(inputDTO.getCurrentPage(), inputDTO.getItemsPerPage());
        Page<ArMerchantBillPO> page1 = (Page) arMerchantBillMapper.queryUnRelateMerchantBillList(inputDTO);
        List<ArMerchantBillPO> resultList = page1.getResult();
        List<ArMerchantBillDTO> returnList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ArMerchantBillPO result : resultList) {
                ArMerchantBillDTO arMerchantBillDTO = new ArMerchantBillDTO();
                BeanUtils.copyProperties(result, arMerchantBillDTO);
                arMerchantBillDTO.setReceiptStatusText(ArMerchantBillConst.ArMerchantBillReceiptStatus.getLableByValue(arMerchantBillDTO.getReceiptStatus()));
                arMerchantBillDTO.setStatusText(ArMerchantBillConst.ArMerchantBillStatus.getLableByValue(arMerchantBillDTO.getStatus()));
                arMerchantBillDTO.setBillTypeText(ArMerchantBillConst.ArMerchantBillType.getLableByValue(arMerchantBillDTO.getBillType()));
                arMerchantBillDTO.setPartyTypeText(ArMerchantBillConst.PartyType.getLableByValue(arMerchantBillDTO.getPartyType()));
                arMerchantBillDTO.setCreateTypeText(ArMerchantBillConst.ArMerchantBillCreateType.getLableByValue(arMerchantBillDTO.getCreateType()));
                BigDecimal receivableAmt = arMerchantBillDTO.getReceivableAmt() == null ? BigDecimal.ZERO : arMerchantBillDTO.getReceivableAmt();
                arMerchantBillDTO.setReceivableAmt(receivableAmt);
                returnList.add(arMerchantBillDTO);
            }
        }
        PageResult<ArMerchantBillDTO> pageResult = new PageResult();
        pageResult.setListObj(returnList);
        pageResult.setTotal((int) page1.getTotal());
        return pageResult;
    }

    /**
     * Audits a bill that is in WAIT_AUDIT: every linked fee and order must still be RELATION, at
     * least one link must exist, and the status in auditDTO is then written with audit time and
     * user. When that status is WATI_RECEPIT, the linked fees and orders move to FINISH first.
     */
    @Override
    public void auditArMerchantBillWithTx(ArMerchantBillDTO auditDTO) throws Exception {
        // A missing DTO or id fails with 060124 before any query runs.
        if (auditDTO == null || auditDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060124");
        }
        // Stays true only if the bill has neither fee links nor order links; either list being
        // non-empty flips it.
        Boolean isEmpty = true;
        ArMerchantBillDTO queryDTO = new ArMerchantBillDTO();
        queryDTO.setId(auditDTO.getId());
        // Looked up through queryArMerchantBillList, so the result carries display texts and the
        // date normalisation runs on the fresh query DTO only.
        List<ArMerchantBillDTO> resultList = this.queryArMerchantBillList(queryDTO);
        ArMerchantBillDTO resultDTO = new ArMerchantBillDTO();
        if (CollectionUtils.isNotEmpty(resultList)) {
            resultDTO = resultList.get(0);
            // Only a stored status of WAIT_AUDIT may be audited; a bill still at WAIT_CONFIRM must
            // go through confirm first.
            if (!resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WAIT_AUDIT.getValue())) {
                // 应收单不是待审核状态，不能审核！
                throw OdyExceptionFactory.businessException("060125");
            }
            ArMerchantBillFeeDTO requestBillFeeDTO = new ArMerchantBillFeeDTO();
            requestBillFeeDTO.setBillCode(resultDTO.getBillCode());
            List<ArMerchantBillFeeDTO> responseBillFeeList = arMerchantBillFeeMapper.queryArMerchantBillFees(requestBillFeeDTO);
            if (CollectionUtils.isNotEmpty(responseBillFeeList)) {
                isEmpty = false;
                for (ArMerchantBillFeeDTO billFeeResultDTO : responseBillFeeList) {
                    // One fee link whose settlement status is not RELATION aborts the audit with
                    // 060127 and the fee code, before anything is written.
                    if (!billFeeResultDTO.getSettlementStatus().equals(ArMerchantBillConst.RefArBillStatus.RELATION.getValue())) {
                        // "关联费用【"+billFeeResultDTO.getFeeCode()+"】结算状态不为已关联，不能审核！"
                        throw OdyExceptionFactory.businessException("060127", billFeeResultDTO.getFeeCode());
                    }
                }
            }
            ArMerchantBillWholesaleDTO requestBillWholesaleDTO = new ArMerchantBillWholesaleDTO();
            requestBillWholesaleDTO.setBillCode(resultDTO.getBillCode());
            List<ArMerchantBillWholesaleDTO> responseBillWholesaleList = arMerchantBillWholesaleMapper.queryWholesales(requestBillWholesaleDTO);
            if (CollectionUtils.isNotEmpty(responseBillWholesaleList)) {
                isEmpty = false;
                for (ArMerchantBillWholesaleDTO billWholesaleResultDTO : responseBillWholesaleList) {
                    // The same rule applies to order links, failing with 060128 and the wholesale
                    // code.
                    if (!billWholesaleResultDTO.getSettleStatus().equals(ArMerchantBillConst.RefArBillStatus.RELATION.getValue())) {
                        // "关联费用【"+billWholesaleResultDTO.getWholesaleCode()+"】结算状态不为已关联，不能审核！"
                        throw OdyExceptionFactory.businessException("060128", billWholesaleResultDTO.getWholesaleCode());
                    }
                }
            }
            if (!isEmpty) {
                // Only an approval to WATI_RECEPIT finishes the linked records; any other
                // requested status, such as a rejection, is written to the bill alone and the
                // links stay RELATION.
                if (auditDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WATI_RECEPIT.getValue())) {
                    // 审核通过
                    if (CollectionUtils.isNotEmpty(responseBillFeeList)) {
                        // The fee settle status update is keyed by the bill code carried on
                        // auditDTO, which also becomes the settlement code.
                        ArMerchantFeeDTO updateFeeDTO = new ArMerchantFeeDTO();
                        updateFeeDTO.setBillCode(auditDTO.getBillCode());
                        updateFeeDTO.setSettlementStatus(ArMerchantBillConst.RefArBillStatus.FINISH.getValue());
                        updateFeeDTO.setSettlementCode(auditDTO.getBillCode());
                        arMerchantFeeMapper.updateArMerchantFeeSettleStatus(updateFeeDTO);
                    }
                    if (CollectionUtils.isNotEmpty(responseBillWholesaleList)) {
                        // Orders get the same FINISH update, again using auditDTO's bill code for
                        // both the settle code and the bill code.
                        ChkCustomerSoDTO updateSoDTO = new ChkCustomerSoDTO();
                        updateSoDTO.setSettleStatus(ArMerchantBillConst.RefArBillStatus.FINISH.getValue());
                        updateSoDTO.setSettleCode(auditDTO.getBillCode());
                        updateSoDTO.setBillCode(auditDTO.getBillCode());
                        chkCustomerSoMapper.updateChkCustomerSoSettleStatus(updateSoDTO);
                    }
                }
				// Selective update: only the non-null fields set here (status, audit time, audit
				// user) are written for this id.
				ArMerchantBillPO audit = new ArMerchantBillPO();
                audit.setId(auditDTO.getId());
                audit.setStatus(auditDTO.getStatus());
                audit.setAuditTime(auditDTO.getAuditTime());
                audit.setAuditUsername(auditDTO.getAuditUsername());
                arMerchantBillMapper.updateByPrimaryKeySelective(audit);

                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "审核");
                LogHelper.logOperation("审核应收单", "ArMerchantBill", audit.getId().toString(), context);

            } else {
                // 应收单商家间收款单不存在任何关联费用和批发订单，审核失败！
                throw OdyExceptionFactory.businessException("060129");
            }
        } else {
            // 查询商家间收款单审核通过异常！
            throw OdyExceptionFactory.businessException("060126");
        }
    }

    /**
     * Moves a bill from WAIT_CONFIRM or AUDIT_NOTPASS to WAIT_AUDIT, provided it has at least one
     * fee or order link and every link is still RELATION; the linked records themselves are not
     * changed.
     */
    @Override
    public void confirmArMerchantBillWithTx(ArMerchantBillDTO confirmDTO) throws Exception {
        if (confirmDTO == null || confirmDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060124");
        }
        Boolean isEmpty = true;
        ArMerchantBillPO resultDTO = null;
        ArMerchantBillDTO queryDTO = new ArMerchantBillDTO();
        queryDTO.setId(confirmDTO.getId());
        // Reads the raw PO rows from the mapper instead of going through queryArMerchantBillList,
        // so no display texts or amount defaults are applied.
        List<ArMerchantBillPO> resultList = arMerchantBillMapper.queryArMerchantBillList(queryDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            resultDTO = resultList.get(0);
            // Both a fresh bill and one rejected at audit can be confirmed again; any other status
            // fails with 060130.
            if (resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue())
                    || resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.AUDIT_NOTPASS.getValue())) {
                ArMerchantBillFeeDTO requestBillFeeDTO = new ArMerchantBillFeeDTO();
                requestBillFeeDTO.setBillCode(resultDTO.getBillCode());
                List<ArMerchantBillFeeDTO> responseBillFeeList = arMerchantBillFeeMapper.queryArMerchantBillFees(requestBillFeeDTO);
                if (CollectionUtils.isNotEmpty(responseBillFeeList)) {
                    isEmpty = false;
                    for (ArMerchantBillFeeDTO billFeeResultDTO : responseBillFeeList) {
                        // A single fee link not in RELATION stops the confirm with 060132 naming
                        // the fee code.
                        if (!billFeeResultDTO.getSettlementStatus().equals(ArMerchantBillConst.RefArBillStatus.RELATION.getValue())) {
                            // "关联费用【"+billFeeResultDTO.getFeeCode()+"】结算状态不为已关联，不能确认！"
                            throw OdyExceptionFactory.businessException("060132", billFeeResultDTO.getFeeCode());
                        }
                    }
                }
                ArMerchantBillWholesaleDTO requestBillWholesaleDTO = new ArMerchantBillWholesaleDTO();
                requestBillWholesaleDTO.setBillCode(resultDTO.getBillCode());
                List<ArMerchantBillWholesaleDTO> responseBillWholesaleList = arMerchantBillWholesaleMapper.queryWholesales(requestBillWholesaleDTO);
                if (CollectionUtils.isNotEmpty(responseBillWholesaleList)) {
                    isEmpty = false;
                    for (ArMerchantBillWholesaleDTO billWholesaleResultDTO : responseBillWholesaleList) {
                        // A single order link not in RELATION stops the confirm with 060133 naming
                        // the wholesale code.
                        if (!billWholesaleResultDTO.getSettleStatus().equals(ArMerchantBillConst.RefArBillStatus.RELATION.getValue())) {
                            // "关联费用【"+billWholesaleResultDTO.getWholesaleCode()+"】结算状态不为已关联，不能确认！"
                            throw OdyExceptionFactory.businessException("060133", billWholesaleResultDTO.getWholesaleCode());
                        }
                    }
                }
                // With no links at all the confirm fails with 060134, mirroring the audit rule.
                if (!isEmpty) {
                    ArMerchantBillPO update = new ArMerchantBillPO();
                    update.setId(resultDTO.getId());
                    update.setStatus(ArMerchantBillConst.ArMerchantBillStatus.WAIT_AUDIT.getValue());
                    // Only id and status are set on this PO, so the update writes WAIT_AUDIT and
                    // leaves the other columns as they are.
                    arMerchantBillMapper.updateArMerchantBillById(update);


                    Map<String, Object> context = Maps.newHashMap();
                    context.put("operatorType", "确认");
                    LogHelper.logOperation("确认应收单", "ArMerchantBill", update.getId().toString(), context);

                } else {
                    // "应收单商家间收款单不存在任何关联费用和批发订单，确认失败！"
                    throw OdyExceptionFactory.businessException("060134");
                }
            } else {
                // "应收单不是待确认状态或审核不通过状态，不能确认！"
                throw OdyExceptionFactory.businessException("060130");
            }
        } else {
            // "查询商家间收款单确认异常！"
            throw OdyExceptionFactory.businessException("060131");
        }
    }

    /**
     * Deletes a bill in WAIT_CONFIRM or AUDIT_NOTPASS: linked orders and fees are returned to WATI
     * with no settle code, the link rows are removed through the relation managers, and the bill
     * row is soft-deleted.
     */
    @Override
    public void deleteArMerchantBillWithTx(ArMerchantBillDTO deleteDTO) throws Exception {
        // An id is required; the lookup below matches on it alone.
        if (deleteDTO.getId() == null) {
            // "应收单ID不能为空！"
            throw OdyExceptionFactory.businessException("060135");
        }
        ArMerchantBillDTO queryDTO = new ArMerchantBillDTO();
        queryDTO.setId(deleteDTO.getId());
        ArMerchantBillPO resultDTO = null;
        List<ArMerchantBillPO> resultList = arMerchantBillMapper.queryArMerchantBillList(queryDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            resultDTO = resultList.get(0);
            // Any status other than WAIT_CONFIRM or AUDIT_NOTPASS, such as WAIT_AUDIT, fails with
            // 060136.
            if (resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue())
                    || resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.AUDIT_NOTPASS.getValue())) {

                // 修改批发销售单对结算状态
                ChkCustomerSoDTO updateSoDTO = new ChkCustomerSoDTO();
                // Releases the orders linked under this bill code: settle status back to WATI and
                // the settle code cleared.
                updateSoDTO.setSettleStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue()); // 结算状态为待结算
                updateSoDTO.setSettleCode(null); // 结算单号为空
                updateSoDTO.setBillCode(resultDTO.getBillCode()); // 设置账单号
                chkCustomerSoMapper.updateChkCustomerSoSettleStatus(updateSoDTO);

                // 修改费用的结算状态
                ArMerchantFeeDTO updateFeeDTO = new ArMerchantFeeDTO();
                updateFeeDTO.setBillCode(resultDTO.getBillCode()); // 设置账单号
                // Fees are released the same way, with settlement status WATI and settlement code
                // null, keyed by the stored bill code.
                updateFeeDTO.setSettlementStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue()); // 结算状态为待结算
                updateFeeDTO.setSettlementCode(null); // 结算单号为空
                arMerchantFeeMapper.updateArMerchantFeeSettleStatus(updateFeeDTO);

                // 删除应收收款单与批发销售单关联关系
                ArMerchantBillWholesaleDTO deleteWhosaleDTO = new ArMerchantBillWholesaleDTO();
                deleteWhosaleDTO.setBillCode(resultDTO.getBillCode());
                // Link rows are removed only after the linked records are released, so the
                // releasing updates still run with the links in place.
                arMerchantBillWholesaleManage.deleteArMerchantBillWholesaleWithTx(deleteWhosaleDTO);

                // 删除应收收款单与费用清单关联关系
                ArMerchantBillFeeDTO deleteBillFeeDTO = new ArMerchantBillFeeDTO();
                deleteBillFeeDTO.setBillCode(resultDTO.getBillCode());
                arMerchantBillFeeManage.deleteArMerchantBillFeeWithTx(deleteBillFeeDTO);

                // 删除应收收款单
                ArMerchantBillPO billUpdate = new ArMerchantBillPO();
                billUpdate.setId(deleteDTO.getId());
                // Soft delete: the isDeleted column receives the bill's own id instead of the row
                // being removed.
                billUpdate.setIsDeleted(deleteDTO.getId());
                arMerchantBillMapper.updateArMerchantBillById(billUpdate);

                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "删除");
                // Logged under the id from the request, which equals the id of the row just marked
                // deleted.
                LogHelper.logOperation("删除应收单", "ArMerchantBill", billUpdate.getId().toString(), context);

            } else {
                // "应收单不是待确认状态！"
                throw OdyExceptionFactory.businessException("060136");
            }
        } else {
            // 查询商家间收款单删除异常！
            throw OdyExceptionFactory.businessException("060137");
        }
    }

    /**
     * Returns an already confirmed bill to WAIT_CONFIRM when nothing has been received yet: fee
     * details still linked to it are unlinked, and the bill status is rewritten while its receipt
     * status is left as it is.
     */
    @Override
    public void resetArMerchantBillWithTx(ArMerchantBillDTO updateDTO) throws Exception {
        if (updateDTO == null || updateDTO.getId() == null) {
            // A missing DTO or id fails with 060138.
            throw OdyExceptionFactory.businessException("060138");
        }
        ArMerchantBillDTO queryDTO = new ArMerchantBillDTO();
        queryDTO.setId(updateDTO.getId());
        ArMerchantBillDTO resultDTO = null;
        List<ArMerchantBillDTO> resultList = this.queryArMerchantBillList(queryDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            resultDTO = resultList.get(0);
            // A bill that is already WAIT_CONFIRM has nothing to reset and fails with 060139
            // naming the bill code.
            if (resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue())) {
                // "应收单【"+resultDTO.getBillCode()+"】的状态为待确认，不能重置！"
                throw OdyExceptionFactory.businessException("060139",resultDTO.getBillCode());
            }
            // Any money received, whether PART_RECEIPT or FINISH, blocks the reset with 060140.
            if (resultDTO.getReceiptStatus().equals(ArMerchantBillConst.ArMerchantBillReceiptStatus.PART_RECEIPT.getValue())
                    || resultDTO.getReceiptStatus().equals(ArMerchantBillConst.ArMerchantBillReceiptStatus.FINISH.getValue())) {
                // "应收单【"+resultDTO.getBillCode()+"】的收款状态为部分收款或者完成收款，不能重置！"
                throw OdyExceptionFactory.businessException("060140",resultDTO.getBillCode());
            }

            ArMerchantFeeDetailDTO requestDTO = new ArMerchantFeeDetailDTO();
            requestDTO.setRefArBillCode(resultDTO.getBillCode());
            // Loads fee details whose refArBillCode is this bill's code, through the fee-list
            // query of the bill-fee manager.
            List<ArMerchantFeeDetailDTO> feeResultList = arManageBillFeeManage.queryRelatedArMerchantFeeList(requestDTO);
            if (CollectionUtils.isNotEmpty(feeResultList)) {
                for (ArMerchantFeeDetailDTO feeResultDTO : feeResultList) {
                    // One fee detail with receipt status FINISH aborts the reset with 060142;
                    // changes made to earlier details in this loop are in memory only and are
                    // written just after the loop.
                    if (feeResultDTO.getReceiptStatus().equals(ArMerchantBillConst.ArMerchantBillReceiptStatus.FINISH.getValue())) {
                        // "费用【"+feeResultDTO.getFeeCode()+"】的费用明细【"+feeResultDTO.getFeeDetailCode()+"】的收款状态为已完成，不能重置！"
                        throw OdyExceptionFactory.businessException("060142", feeResultDTO.getFeeCode(),feeResultDTO.getFeeDetailCode());
                    }
                    // Each detail is unlinked in memory by setting its link status to WATI and
                    // clearing the linked bill code; the list is then saved in one call to
                    // updateFeeDetailStatusWithTx.
                    feeResultDTO.setRefArBillStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue()); // 设置费用的关联应收单状态为未关联
                    feeResultDTO.setRefArBillCode(null); // 设置关联单号为空
                }
                // 更新费用明细关联应收单状态
                arMerchantFeeManage.updateFeeDetailStatusWithTx(feeResultList);
            }

            StmRequisitionInfoVO wholesaleQueryVO = new StmRequisitionInfoVO();
            wholesaleQueryVO.setRefArBillCode(resultDTO.getBillCode());
            List<StmRequisitionInfoVO> wholesaleResultList = null;
            List<StmRequisitionInfoVO> wholesaleUpdateList = new ArrayList<>();

            if (CollectionUtils.isNotEmpty(wholesaleResultList)) {
                for (StmRequisitionInfoVO wholesaleResultVO : wholesaleResultList) {
                    if (wholesaleResultVO.getRefArBillStatus().equals(ArMerchantBillConst.RefArBillStatus.FINISH.getValue())) {
                        wholesaleResultVO.setRefArBillStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue()); // 设置批发销售单的关联状态为未关联
                        wholesaleResultVO.setRefArBillCode(null);
                        wholesaleResultVO.setPayStatus(null); // 设置付款状态为空
                        wholesaleUpdateList.add(wholesaleResultVO);
                    } else {
                        if (!wholesaleResultVO.getPayStatus().equals(PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.WAIT)) {
                            // "批发销售单【"+wholesaleResultVO.getRequisitionCode()+"】的收款状态不为待收款，不能重置！"
                            throw OdyExceptionFactory.businessException("060143", wholesaleResultVO.getRequisitionCode());
                        }
                    }
                }
            }

            // Only the status is set, so receipt status, amounts and audit fields keep their
            // stored values.
            ArMerchantBillPO update = new ArMerchantBillPO();
            update.setId(updateDTO.getId());
            update.setStatus(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue());
            arMerchantBillMapper.updateArMerchantBillById(update);

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "重置");
            LogHelper.logOperation("状态重置", "ArMerchantBill", update.getId().toString(), context);

        } else {
            // "未查询到该应收单记录，重置失败！"
            throw OdyExceptionFactory.businessException("060141");
        }
    }

    /**
     * Lists bills matching queryDTO and turns each PO into a DTO with display texts and a zero
     * default for a missing receivable amount; it is the lookup used by create, audit, reset and
     * edit.
     */
    @Override
    public List<ArMerchantBillDTO> queryArMerchantBillList(ArMerchantBillDTO queryDTO) throws Exception {
        if (queryDTO == null) {
            // A null query fails with 060144 instead of returning an empty list.
            throw OdyExceptionFactory.businessException("060144");
        }
        // The caller's DTO is modified in place: the plan-receipt and create-time bounds are
        // replaced by the results of FinDateUtils' start-of-day and end-of-day helpers, and
        // firstCreate is set to true on every call.
        queryDTO.setPlanReceiptTimeBegin(FinDateUtils.getStartTimeOfDay(queryDTO.getPlanReceiptTimeBegin()));
        queryDTO.setPlanReceiptTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPlanReceiptTimeEnd()));
        queryDTO.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeBegin()));
        queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        queryDTO.setFirstCreate(true);
        List<ArMerchantBillPO> resultList = arMerchantBillMapper.queryArMerchantBillList(queryDTO);
        List<ArMerchantBillDTO> returnList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ArMerchantBillPO resultDTO : resultList) {
                ArMerchantBillDTO arMerchantBillDTO = new ArMerchantBillDTO();
                BeanUtils.copyProperties(resultDTO, arMerchantBillDTO);
                arMerchantBillDTO.setReceiptStatusText(ArMerchantBillConst.ArMerchantBillReceiptStatus.getLableByValue(resultDTO.getReceiptStatus()));
                arMerchantBillDTO.setStatusText(ArMerchantBillConst.ArMerchantBillStatus.getLableByValue(resultDTO.getStatus()));
                arMerchantBillDTO.setBillTypeText(ArMerchantBillConst.ArMerchantBillType.getLableByValue(resultDTO.getBillType()));
                arMerchantBillDTO.setPartyTypeText(ArMerchantBillConst.PartyType.getLableByValue(resultDTO.getPartyType()));
                arMerchantBillDTO.setCreateTypeText(ArMerchantBillConst.ArMerchantBillCreateType.getLableByValue(resultDTO.getCreateType()));
                // Null receivable amounts become BigDecimal.ZERO, e.g. a row with no amount is
                // returned with 0.
                BigDecimal receivableAmount = resultDTO.getReceivableAmt() == null ? BigDecimal.ZERO : resultDTO.getReceivableAmt();
                arMerchantBillDTO.setReceivableAmt(receivableAmount);
                returnList.add(arMerchantBillDTO);
            }
        }
        return returnList;
    }

    /**
     * Lists bills by receipt code; a null DTO or blank receipt code fails with 060145.
     */
    @Override
    public List<ArMerchantBillDTO> queryArBillReceiptList(ArMerchantBillDTO queryDTO) throws Exception {
        if (queryDTO == null || StringUtil.isBlank(queryDTO.getReceiptCode())) {
            throw OdyExceptionFactory.businessException("060145");
        }
        // The mapper already returns DTOs, so the display texts are set on those objects in place,
        // and the receivable amount is passed through without a zero default.
        List<ArMerchantBillDTO> resultList = arMerchantBillMapper.queryArBillReceiptList(queryDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ArMerchantBillDTO resultDTO : resultList) {
                resultDTO.setReceiptStatusText(ArMerchantBillConst.ArMerchantBillReceiptStatus.getLableByValue(resultDTO.getReceiptStatus()));
                resultDTO.setStatusText(ArMerchantBillConst.ArMerchantBillStatus.getLableByValue(resultDTO.getStatus()));
                resultDTO.setBillTypeText(ArMerchantBillConst.ArMerchantBillType.getLableByValue(resultDTO.getBillType()));
                resultDTO.setPartyTypeText(ArMerchantBillConst.PartyType.getLableByValue(resultDTO.getPartyType()));
                resultDTO.setCreateTypeText(ArMerchantBillConst.ArMerchantBillCreateType.getLableByValue(resultDTO.getCreateType()));
            }
        }
        return resultList;
    }

    /**
     * Edits a bill in WAIT_CONFIRM or AUDIT_NOTPASS: the stored fee and order links are compared
     * with the submitted lists by id, new links are inserted, missing ones deleted, linked records
     * are set to RELATION, removed ones to WATI, and the amounts are refreshed.
     */
    @Override
    public void saveMerchantBillWithTx(ArMerchantBillDTO updateDTO) throws Exception {
        // The bill is looked up by both id and bill code from the request, so a mismatched pair
        // finds nothing and fails with 060146.
        ArMerchantBillDTO queryDTO = new ArMerchantBillDTO();
        queryDTO.setId(updateDTO.getId());
        queryDTO.setBillCode(updateDTO.getBillCode());
        List<ArMerchantBillDTO> resultList = this.queryArMerchantBillList(queryDTO);
        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060146");
        }
        ArMerchantBillDTO resultDTO = resultList.get(0);


        // Any status other than WAIT_CONFIRM or AUDIT_NOTPASS fails with 060147, so a bill in
        // WAIT_AUDIT or later cannot be edited.
        if (!resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue())
                && !resultDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.AUDIT_NOTPASS.getValue())) {
            throw OdyExceptionFactory.businessException("060147");
        }
		ArMerchantBillPO update = new ArMerchantBillPO();
        update.setStatus(ArMerchantBillConst.ArMerchantBillStatus.WAIT_CONFIRM.getValue());
        update.setUpdateTime(updateDTO.getUpdateTime());
        update.setUpdateUsername(updateDTO.getUpdateUsername());
        update.setId(updateDTO.getId());
        // The status is forced back to WAIT_CONFIRM, and update time and user are written, after
        // the stored status is checked.
        arMerchantBillMapper.updateArMerchantBillById(update);

        // The submitted order list is matched against the stored links for this bill code,
        // merchant and customer, with the bill's party id used as the customer id.
        List<ArMerchantBillWholesaleDTO> wholesaleInputList = updateDTO.getArMerchantBillWholesaleList();
        ArMerchantBillWholesaleDTO arInputWholesale = new ArMerchantBillWholesaleDTO();
        arInputWholesale.setBillCode(updateDTO.getBillCode());
        arInputWholesale.setMerchantId(updateDTO.getMerchantId());
        arInputWholesale.setCustomerId(updateDTO.getPartyId());

        // 原批发销售单关联关系
        List<ArMerchantBillWholesaleDTO> arMerchantBillWholesaleList = arMerchantBillWholesaleManage.queryArMerchantBillWholesales(arInputWholesale);
        List<ArMerchantBillWholesaleDTO> insertWholesaleList = new ArrayList<>();
        List<Long> deleteWholesaleList = new ArrayList<>();
        List<ArMerchantBillWholesaleDTO> updateWholesaleList = new ArrayList<>();
        // FinModelUtils.getInsertUpdateDeletedLists receives the key name id, the submitted list,
        // the stored list and three empty lists it fills; the code below writes the first as new
        // link rows and the last, stored ids, as rows to delete, while the update list is not
        // written back.
        FinModelUtils.getInsertUpdateDeletedLists("id", wholesaleInputList, arMerchantBillWholesaleList, insertWholesaleList, updateWholesaleList, deleteWholesaleList);


        List<ArMerchantBillFeeDTO> billFeeList = updateDTO.getArMerchantBillFeeList();
        ArMerchantBillFeeDTO requestBillFeeDTO = new ArMerchantBillFeeDTO();
        requestBillFeeDTO.setBillCode(updateDTO.getBillCode());
        // 原费用关联关系
        List<ArMerchantBillFeeDTO> responseBillFeeList = arMerchantBillFeeMapper.queryArMerchantBillFees(requestBillFeeDTO);

        List<ArMerchantBillFeeDTO> insertBillFeeList = new ArrayList<>();
        List<Long> deleteBillFeeList = new ArrayList<>();
        List<ArMerchantBillFeeDTO> updateBillFeeList = new ArrayList<>();
        // The fee links go through the same comparison, using the stored fee link rows read
        // directly from the mapper.
        FinModelUtils.getInsertUpdateDeletedLists("id", billFeeList, responseBillFeeList, insertBillFeeList, updateBillFeeList, deleteBillFeeList);

        if (CollectionUtils.isNotEmpty(insertWholesaleList)){
            List<ArMerchantBillWholesalePO> insertList = new ArrayList<>();
            if (insertWholesaleList.size() > 0){
                for (ArMerchantBillWholesaleDTO insertDTO : insertWholesaleList) {
					ArMerchantBillWholesalePO insert = new ArMerchantBillWholesalePO();
                    insert.setBillCode(updateDTO.getBillCode());
                    // A new order link takes its wholesale code from chkOrderCode, and its create
                    // time is the current time rather than a value from the request.
                    insert.setWholesaleCode(insertDTO.getChkOrderCode());
                    // Amounts are rounded half-up to two decimals, e.g. 100.005 becomes 100.01 and
                    // 100.004 becomes 100.00.
                    insert.setReceivableAmount(insertDTO.getSettleOrderAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
                    insert.setCreateTime(new Date());
                    insert.setCreateUsername(updateDTO.getCreateUsername());
                    insert.setIsDeleted(0L);
                    insertList.add(insert);
                }
                // All new order links for this bill are inserted in a single batch.
                arMerchantBillWholesaleMapper.batchInsert(insertList);
            }
        }
        if (CollectionUtils.isNotEmpty(deleteWholesaleList)){
            ArMerchantBillWholesalePO deleteWholesale = new ArMerchantBillWholesalePO();
            deleteWholesale.setBillCode(updateDTO.getBillCode());
            deleteWholesale.setIds(deleteWholesaleList);
            // Removal is scoped by both bill code and the stored ids, so only link rows of this
            // bill are deleted.
            arMerchantBillWholesaleMapper.batchDelete(deleteWholesale);
        }
        if (CollectionUtils.isNotEmpty(insertBillFeeList)){
            List<ArMerchantBillFeePO> insertList = new ArrayList<>();
            if (insertBillFeeList.size() > 0){
                for (ArMerchantBillFeeDTO insertDTO : insertBillFeeList) {
					ArMerchantBillFeePO insert = new ArMerchantBillFeePO();
                    insert.setBillCode(updateDTO.getBillCode());
                    insert.setFeeCode(insertDTO.getFeeCode());
                    // Fee link amounts get the same two-decimal half-up rounding from feeAmt, e.g.
                    // 45.675 becomes 45.68.
                    insert.setReceivableAmount(insertDTO.getFeeAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                    // Unlike order links, fee links take createTime from the request DTO.
                    insert.setCreateTime(updateDTO.getCreateTime());
                    insert.setCreateUsername(updateDTO.getCreateUsername());
                    insert.setIsDeleted(0L);
                    insertList.add(insert);
                }
                arMerchantBillFeeMapper.batchInsert(insertList);
            }
        }
        if (CollectionUtils.isNotEmpty(deleteBillFeeList)){
            ArMerchantBillFeePO deleteBillFee = new ArMerchantBillFeePO();
            deleteBillFee.setBillCode(updateDTO.getBillCode());
            deleteBillFee.setIds(deleteBillFeeList);
            arMerchantBillFeeMapper.batchDelete(deleteBillFee);
        }
        // 修改批发销售单对的结算状态
        ChkCustomerSoDTO updateSoDTO = new ChkCustomerSoDTO();
        // Every order linked under this bill code is set to RELATION with the bill code as settle
        // code, covering the newly inserted links as well.
        updateSoDTO.setSettleStatus(ArMerchantBillConst.RefArBillStatus.RELATION.getValue()); // 结算状态为已关联
        updateSoDTO.setSettleCode(updateDTO.getBillCode()); // 结算单号
        updateSoDTO.setBillCode(updateDTO.getBillCode()); // 设置账单号
        chkCustomerSoMapper.updateChkCustomerSoSettleStatus(updateSoDTO);

        // 修改删除批发销售单对的结算状态
        if (CollectionUtils.isNotEmpty(deleteWholesaleList)) {
            // A set makes the id lookup constant-time while scanning the stored links.
            Set<Long> deleteIdSet = new HashSet<>(deleteWholesaleList);
            List<String> chkOrderCodeList = Lists.newArrayList();
            // Codes of removed orders are read from the stored link rows, since deleted entries
            // are absent from the submitted list; e.g. stored ids 7 and 9 with 9 deleted yields
            // just the wholesale code of row 9.
            for (ArMerchantBillWholesaleDTO arMerchantBillWholesaleDTO : arMerchantBillWholesaleList) {
                if (deleteIdSet.contains(arMerchantBillWholesaleDTO.getId())) {
                    chkOrderCodeList.add(arMerchantBillWholesaleDTO.getWholesaleCode());
                }
            }
            ChkCustomerSoDTO deleteChkCustomerSoDTO = new ChkCustomerSoDTO();
            deleteChkCustomerSoDTO.setChkOrderCodeList(chkOrderCodeList);
            deleteChkCustomerSoDTO.setSettleStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue()); // 结算状态为待结算
            // This runs after the RELATION update above, so the removed orders end at WATI no
            // matter what that earlier update matched.
            chkCustomerSoMapper.updateChkCustomerSoSettleStatusByCheckOrderCode(deleteChkCustomerSoDTO);
        }

        // 修改费用的结算状态
        ArMerchantFeeDTO updateFeeDTO = new ArMerchantFeeDTO();
        updateFeeDTO.setBillCode(updateDTO.getBillCode()); // 设置账单号
        updateFeeDTO.setSettlementStatus(ArMerchantBillConst.RefArBillStatus.RELATION.getValue()); // 结算状态为已关联
        updateFeeDTO.setSettlementCode(updateDTO.getBillCode()); // 结算单号
        // All fees linked under this bill code are set to RELATION with the bill code as
        // settlement code, before the removed fees are reset below.
        arMerchantFeeMapper.updateArMerchantFeeSettleStatus(updateFeeDTO);

        if (CollectionUtils.isNotEmpty(deleteBillFeeList)) {
            Set<Long> deleteIdSet = new HashSet<>(deleteBillFeeList);
            List<String> feeCodeList = Lists.newArrayList();
            // Fee codes of deleted links come from the stored rows read earlier, matched by id.
            for (ArMerchantBillFeeDTO arMerchantBillFeeDTO : responseBillFeeList) {
                if (deleteIdSet.contains(arMerchantBillFeeDTO.getId())) {
                    feeCodeList.add(arMerchantBillFeeDTO.getFeeCode());
                }
            }

            ArMerchantFeeDTO deleteFeeDTO = new ArMerchantFeeDTO();
            deleteFeeDTO.setFeeCodes(feeCodeList);
            deleteFeeDTO.setSettlementStatus(ArMerchantBillConst.RefArBillStatus.WATI.getValue()); // 结算状态为待结算
            // The removed fees go back to WATI by fee code; this must stay after the RELATION
            // update for them to end unlinked.
            arMerchantFeeMapper.updateArMerchantFeeSettleStatusByFreeCode(deleteFeeDTO);
        }

        // 更新账单的费用付款金额和费用收款金额
        arMerchantBillManage.updateArMerchantBillAmountWithTx(queryDTO);

        // queryDTO was handed to the amount refresh just before this line; it carries the
        // request's id and bill code and now holds the refreshed amounts, and its id keys the log
        // entry.
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        LogHelper.logOperation("编辑应收单", "ArMerchantBill", queryDTO.getId().toString(), context);
    }

    /**
     * Recomputes a bill's fee payment and fee receipt amounts by bill code: the mapper reads them,
     * they are copied onto the caller's DTO, and the DTO is written back; a null DTO or null bill
     * code fails with 060028.
     */
    @Override
    public void updateArMerchantBillAmountWithTx(ArMerchantBillDTO arMerchantBillDTO) throws Exception {
        if (arMerchantBillDTO != null && arMerchantBillDTO.getBillCode() != null) {
            // The amount query and the update both take the same DTO, so the bill code it carries
            // selects the bill for both.
            ArMerchantBillDTO amountDTO = arMerchantBillMapper.selectArMerchantBillAmountByBillCode(arMerchantBillDTO);
            arMerchantBillDTO.setFeePaymentAmt(amountDTO.getFeePaymentAmt());
            arMerchantBillDTO.setFeeReceiptAmt(amountDTO.getFeeReceiptAmt());
            arMerchantBillMapper.updateArMerchantBillAmount(arMerchantBillDTO);
        } else {
            // 请输入查询条件！
            throw OdyExceptionFactory.businessException("060028");
        }
    }

    /**
     * Creates a bill directly from a supplier invoice: the bill is built from invoice data, starts
     * at WATI_RECEPIT with audit user and time already set, uses the company's base currency, and
     * gets one invoice link row.
     */
    @Override
    public void createBillByInvoiceWithTx(Long invoiceId) throws Exception {
        // A null invoice id fails with 060045 and an unknown invoice with 060148, before anything
        // is written.
        if (invoiceId == null) {
            // "应收单发票关联关系主键不能为空!"
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierInvoiceVO invoiceVO = invoiceWriteManage.getById(invoiceId);
        if (invoiceVO == null) {
            throw OdyExceptionFactory.businessException("060148");
        }

        ArMerchantBillPO save = new ArMerchantBillPO();
        // One generated id serves as both the row id and, as a string, the bill code; e.g. id 123
        // gives bill code 123 on the bill and on its invoice link.
        Long id = DBAspect.getUUID();
        save.setId(id);
        save.setBillCode(String.valueOf(id));
        save.setBillType(ArMerchantBillConst.ArMerchantBillType.RECEIVABLE_INVOICE.getValue());
        save.setPartyId(invoiceVO.getCustomerId());
        save.setPartyCode(invoiceVO.getCustomerCode());
        save.setPartyName(invoiceVO.getCustomerName());
        // The invoice's customer type is narrowed to int for the party type column.
        save.setPartyType(invoiceVO.getCustomerType().intValue());
        // No confirm or audit step applies to these bills: they are stored straight away in
        // WATI_RECEPIT with receipt status WAIT.
        save.setStatus(ArMerchantBillConst.ArMerchantBillStatus.WATI_RECEPIT.getValue());
        save.setReceiptStatus(ArMerchantBillConst.ArMerchantBillReceiptStatus.WAIT.getValue());
        save.setCreateType(ArMerchantBillConst.ArMerchantBillCreateType.HANDLE.getValue());

        save.setReceiptAmt(BigDecimal.ZERO);
        // The taxed invoice amount becomes both the receivable amount and the taxed check amount,
        // and the untaxed amount fills the untaxed check amount.
        save.setReceivableAmt(invoiceVO.getInvoiceTaxedAmt());
        save.setChkBillWithTaxAmt(invoiceVO.getInvoiceTaxedAmt());
        save.setChkBillWithoutTaxAmt(invoiceVO.getInvoiceUnTaxedAmt());
        save.setMerchantId(invoiceVO.getMerchantId());
        save.setMerchantCode(invoiceVO.getMerchantCode());
        save.setMerchantName(invoiceVO.getMerchantName());
        save.setStoreId(invoiceVO.getStoreId());
        save.setStoreCode(invoiceVO.getStoreCode());
        save.setStoreName(invoiceVO.getStoreName());
        save.setCompanyId(invoiceVO.getCompanyId());
        // The current user from UserContainer is recorded as the auditor, with the current time as
        // audit time.
        save.setAuditUsername(UserContainer.getUserInfo().getUsername());
        save.setAuditTime(new Date());
        save.setIsDeleted( (long) CommonConst.IS_DELETED_NO.intValue());
        CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
        currencyTypeDTO.setCompanyId(invoiceVO.getCompanyId());
        // Currency is the base currency configured for the invoice's company, as returned by
        // CurrencyTypeManage.
        CurrencyTypePO currencyType = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
        save.setCurrencyCode(currencyType.getCurrencyCode());
        arMerchantBillMapper.insert(save);
		ArMerchantBillInvoicePO po = new ArMerchantBillInvoicePO();
        po.setBillCode(String.valueOf(id));
        po.setCompanyId(invoiceVO.getCompanyId());
        po.setInvoiceId(invoiceVO.getId());
        po.setIsDeleted( (long) CommonConst.IS_DELETED_NO.intValue());
        // The invoice link row is inserted after the bill, using the same string bill code and the
        // invoice's own id.
        arMerchantBillInvoiceMapper.insert(po);

        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        LogHelper.logOperation("新增商家间收款单", "ArMerchantBill", id.toString(), context);
    }

    /**
     * Splits the submitted order links by id: entries without an id are added to
     * insertWholesaleList, while the ids of the others are collected onto deleteWholesale with
     * isDeleted 1 and the bill code; relation reports whether any order links were submitted.
     */
    private boolean validSaveRelationWholesale (List<ArMerchantBillWholesaleDTO> insertWholesaleList, ArMerchantBillWholesalePO deleteWholesale, ArMerchantBillDTO updateDTO) throws Exception {
        boolean relation = false;
        List<String> wholesaleCodes = null;
        ArMerchantBillWholesalePO validWholesale = null;
        List<Long> wholesaleIds = new ArrayList<>();
        List<ArMerchantBillWholesaleDTO> wholesaleInputList = updateDTO.getArMerchantBillWholesaleList();
        if (CollectionUtils.isNotEmpty(wholesaleInputList)) {
            relation = true;
            for (ArMerchantBillWholesaleDTO insertDTO : wholesaleInputList) {
                // A null id marks an entry as new; a present id marks an existing link.
                if (insertDTO.getId() == null) {
                    insertWholesaleList.add(insertDTO);
                } else {
                    // id不为空，则做修改
                    wholesaleIds.add(insertDTO.getId());
                    deleteWholesale.setBillCode(updateDTO.getBillCode());
                }
            }
            // The id list and delete flag are set on deleteWholesale whenever the submitted list
            // is non-empty, even when every entry is new and the id list stays empty.
            deleteWholesale.setIds(wholesaleIds);
            deleteWholesale.setIsDeleted(1L);
        }

        if (CollectionUtils.isNotEmpty(insertWholesaleList)) {
            for (ArMerchantBillWholesaleDTO wholesaleDTO : insertWholesaleList) {
                wholesaleCodes.add(wholesaleDTO.getRefOrderCode());
            }
            validWholesale = new ArMerchantBillWholesalePO();
            validWholesale.setWholesaleCodes(wholesaleCodes);
            List<ArMerchantBillWholesalePO> responseBillWholesaleList = arMerchantBillWholesaleMapper.queryList(validWholesale);
            if (CollectionUtils.isNotEmpty(responseBillWholesaleList)) {
                // 存在已被关联的订单
                throw OdyExceptionFactory.businessException("060122");
            }
        }
        return relation;
    }

    /**
     * Does the same split for fee links: entries without an id go to insertBillFeeList, ids of
     * existing ones are put on deleteBillFee with isDeleted 1, and the return value tells whether
     * any fee links were submitted.
     */
    private boolean validSaveRelationBillFee (List<ArMerchantBillFeeDTO> insertBillFeeList, ArMerchantBillFeePO deleteBillFee, ArMerchantBillDTO updateDTO) {
        boolean relation = false;
        List<Long> billFeeIds = new ArrayList<>();
        List<ArMerchantBillFeeDTO> billFeeInputList = updateDTO.getArMerchantBillFeeList();
        if (CollectionUtils.isNotEmpty(billFeeInputList)) {
            relation = true;
            for (ArMerchantBillFeeDTO insertDTO : billFeeInputList) {
                if (insertDTO.getId() == null) {
                    insertBillFeeList.add(insertDTO);
                } else {
                    // id不为空，则做修改
                    billFeeIds.add(insertDTO.getId());
                    deleteBillFee.setBillCode(updateDTO.getBillCode());
                }
            }
            deleteBillFee.setIds(billFeeIds);
            deleteBillFee.setIsDeleted(1L);
        }

        if (CollectionUtils.isNotEmpty(insertBillFeeList)) {
			List<String> wholesaleCodes = null;
			ArMerchantBillWholesalePO validWholesale = null;
            for (ArMerchantBillFeeDTO billFeeDTO : insertBillFeeList) {
                wholesaleCodes.add(billFeeDTO.getFeeCode());
            }
            validWholesale = new ArMerchantBillWholesalePO();
            validWholesale.setWholesaleCodes(wholesaleCodes);
            List<ArMerchantBillWholesalePO> responseBillWholesaleList = arMerchantBillWholesaleMapper.queryList(validWholesale);
            if (CollectionUtils.isNotEmpty(responseBillWholesaleList)) {
                // 存在已被关联的费用
                throw OdyExceptionFactory.businessException("060121");
            }
        }
        return relation;
    }

    /**
     * Returns true when any of the given orders, matched by refOrderCode, already has a link row;
     * a null or empty list returns false without a query.
     */
    private boolean validExistsWholesale(List<ArMerchantBillWholesaleDTO> billWholesales) throws Exception {
		List<String> wholesaleCodes = new ArrayList<>();
 		ArMerchantBillWholesalePO validWholesale = null;
        if (CollectionUtils.isNotEmpty(billWholesales)) {
            for (ArMerchantBillWholesaleDTO wholesaleDTO : billWholesales) {
                wholesaleCodes.add(wholesaleDTO.getRefOrderCode());
            }

            validWholesale = new ArMerchantBillWholesalePO();
            validWholesale.setWholesaleCodes(wholesaleCodes);
            List<ArMerchantBillWholesalePO> responseBillWholesaleList = arMerchantBillWholesaleMapper.queryList(validWholesale);
            if (CollectionUtils.isNotEmpty(responseBillWholesaleList)) {
                // 已经被关联
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when any of the given fee codes already has a fee link row; e.g. fees F1 and F2
     * with F2 already linked returns true and the create fails with 060121.
     */
    private boolean validExistsBillFee(List<ArMerchantBillFeeDTO> billFees) throws Exception {
		List<String> feeCodes = new ArrayList<>();
        // No empty check is made here; the only caller passes a list it has already found to be
        // non-empty.
        for (ArMerchantBillFeeDTO billFeeDTO: billFees) {
            feeCodes.add(billFeeDTO.getFeeCode());
        }
		ArMerchantBillFeePO validBillFee = new ArMerchantBillFeePO();
        validBillFee.setFeeCodes(feeCodes);
		List<ArMerchantBillFeePO> returnBillFeeList = arMerchantBillFeeMapper.queryList(validBillFee);
        if (CollectionUtils.isNotEmpty(returnBillFeeList)) {
            // 已经被关联
            return true;
        }
        return false;
    }

}
