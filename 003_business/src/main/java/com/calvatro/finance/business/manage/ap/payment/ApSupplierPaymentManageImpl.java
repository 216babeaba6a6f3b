/*
 * Manages supplier payment orders: a header row plus detail rows. Each detail row is tied by
 * paymentCode to a referenced document of type 1, 2 or 3, which the file's own comments call
 * settlement, fee bill and invoice. Save and update write the header through
 * ApSupplierPaymentPOMapper, then the details through ApSupplierPaymentDetailPOMapper, and refuse
 * reference codes that existing detail rows already use. Read methods wrap mapper queries,
 * PageHelper paging and dictionary text lookups. confirmToPayWithTx moves a payment to status 5,
 * can debit the supplier account of type 8 through CapSupplierAccountManage, and then marks linked
 * settlements and their fee bills as paid.
 */
package com.calvatro.finance.business.manage.ap.payment;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.account.supplier.CapSupplierAccountManage;
import com.calvatro.finance.business.manage.ap.fee.ApSupplierFeeBillManage;
import com.calvatro.finance.business.manage.stm.supplier.StmSupplierSettlementManage;
import com.calvatro.finance.business.mapper.ap.fee.ApSupplierFeeBillPOMapper;
import com.calvatro.finance.business.mapper.ap.payment.ApSupplierPaymentDetailPOMapper;
import com.calvatro.finance.business.mapper.ap.payment.ApSupplierPaymentPOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.stm.supplier.StmSupplierSettlementConst;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountOprDTO;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDTO;
import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDetailDTO;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ap.fee.ApSupplierFeeBillPO;
import com.calvatro.finance.model.po.ap.payment.ApSupplierPaymentDetailPO;
import com.calvatro.finance.model.po.ap.payment.ApSupplierPaymentPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.OutputDTO;
import com.calvatro.util.ArrayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.assertj.core.util.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商付款单
 **/
@Service("ApSupplierPaymentManage")
public class ApSupplierPaymentManageImpl implements ApSupplierPaymentManage {


    /**
     * Reads and writes payment header rows; every method here that changes a header goes through
     * this mapper.
     */
    @Autowired
    private ApSupplierPaymentPOMapper apSupplierPaymentMapper;

    /**
     * Holds the detail rows. Rows belong to a payment through their paymentCode, not through the
     * header id, so the header and its details must agree on the code.
     */
    @Autowired
    private ApSupplierPaymentDetailPOMapper apSupplierPaymentDetailMapper;
    /**
     * Used only by confirmToPayWithTx, to find the supplier account of type 8 and to apply the
     * balance reduction to it.
     */
    @Autowired
    private CapSupplierAccountManage capSupplierAccountManage;

    /**
     * Used only to load a fee bill by code when details are enriched in
     * queryApSupplierPaymentDetailWithFeeBill.
     */
    @Autowired
    private ApSupplierFeeBillManage apSupplierFeeBillManage;

    /**
     * Used by updateApSupplierFeeBill to find fee bills by settlement code and stamp their payment
     * status after a payment is confirmed.
     */
    @Autowired
    private ApSupplierFeeBillPOMapper apSupplierFeeBillMapper;

    /**
     * Supplies settlement details for enrichment, and receives the batch status change once a
     * payment is confirmed.
     */
    @Autowired
    private StmSupplierSettlementManage stmSupplierSettlementManage;

    /**
     * 新增付款单
     *
     * @param inputPaymentDTO
     * @throws Exception
     */
    @Override
    public void saveApSupplierPaymentWithTx(ApSupplierPaymentDTO inputPaymentDTO) throws Exception {
        // A null request is rejected with code 060045 before anything is written; the same code
        // guards the other entry points that need a request object.
        if (inputPaymentDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // The caller supplies the payment code; nothing here generates it. It is reused as the
        // link on every detail row built below.
        String paymentOrder = inputPaymentDTO.getPaymentCode();
        //保存付款单主据
        ApSupplierPaymentPO payment = new ApSupplierPaymentPO();
        payment.setPaymentCode(paymentOrder);
        payment.setPayeeSupplierCode(inputPaymentDTO.getPayeeSupplierCode());
        payment.setPayeeSupplierName(inputPaymentDTO.getPayeeSupplierName());
        payment.setPayerMerchantId(inputPaymentDTO.getPayerMerchantId());
        payment.setPayerMerchantCode(inputPaymentDTO.getPayerMerchantCode());
        payment.setPayerMerchantName(inputPaymentDTO.getPayerMerchantName());
        //设置结算对象
        payment.setSettleObjType(inputPaymentDTO.getSettleObjType());
        payment.setSettleObjCode(inputPaymentDTO.getSettleObjCode());
        payment.setSettleObjId(inputPaymentDTO.getSettleObjId());
        payment.setSettleObjName(inputPaymentDTO.getSettleObjName());
        // New payments always start at status 2 and order type 1, whatever the request carries;
        // updateApSupplierPaymentWithTx also resets status to 2.
        payment.setStatus(2);
        payment.setOrderType(1);
        // The amount passes through FinNumUtils.to2Sacle before storage, whereas the update path
        // stores the requested amount unchanged.
        payment.setPayableAmt(FinNumUtils.to2Sacle(inputPaymentDTO.getPayableAmt()));
        payment.setCurrencyCode(inputPaymentDTO.getCurrencyCode());
        payment.setRemark(inputPaymentDTO.getRemark());
        payment.setCurrencyCode(inputPaymentDTO.getCurrencyCode());
        // The header is inserted before any detail check, so the duplicate-reference check further
        // down runs after this row already exists in the current call.
        apSupplierPaymentMapper.insertApSupplierPayment(payment);

        // Rows from all three detail lists are collected here and written in one batchInsert at
        // the end. A request with no detail lists leaves a header with no details.
        List<ApSupplierPaymentDetailPO> insertList = new ArrayList<>();
        //把应付账款单的供应商费用挂载到付款单上
        if (CollectionUtils.isNotEmpty(inputPaymentDTO.getFeeBillDetailDTOs())) {
            //转付款单据金额
            for (ApSupplierPaymentDetailDTO paymentDetailDTO : inputPaymentDTO.getFeeBillDetailDTOs()) {
                // Fee-bill rows are built field by field rather than copied. They take their
                // reference code from billCode, not from refOrderCode as the other two kinds do.
                ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                paymentDetail.setPaymentCode(paymentOrder);
                paymentDetail.setPayableAmt(paymentDetailDTO.getPayableAmt());
                paymentDetail.setPayAmt(paymentDetailDTO.getPayAmt());
                //挂载供应商费用账单
                paymentDetail.setRefOrderType(2);
                paymentDetail.setRefOrderCode(paymentDetailDTO.getBillCode());
                insertList.add(paymentDetail);
            }
        }

        //由供应商结算单新增过来的
        if (CollectionUtils.isNotEmpty(inputPaymentDTO.getSettlementDetailDTOs())) {
            // Only the settlement list is checked against codes already referenced by existing
            // detail rows; fee-bill and invoice rows are inserted on this path without that check.
            List<String> refOrderCodeList = inputPaymentDTO.getSettlementDetailDTOs().stream().map(ApSupplierPaymentDetailDTO::getRefOrderCode).collect(Collectors.toList());
            ApSupplierPaymentDetailDTO requestDTO = new ApSupplierPaymentDetailDTO();
            requestDTO.setRefOrderCodeList(refOrderCodeList);
            List<ApSupplierPaymentDetailDTO> existsApSupplierPaymentDetail = apSupplierPaymentDetailMapper.queryExistsApSupplierPaymentDetail(requestDTO);
            if(CollectionUtils.isNotEmpty(existsApSupplierPaymentDetail)){
                // Each duplicate is reported once: two existing rows pointing at S1 plus one at S2
                // give the message parameter "S1,S2" with code 060109, and nothing is inserted.
                String[] existsRefOrderCodeList = existsApSupplierPaymentDetail.stream().map(item -> item.getRefOrderCode()).distinct().toArray(String[]::new);
                Object params  = ArrayUtils.join(existsRefOrderCodeList, ",");
                throw OdyExceptionFactory.businessException("060109",params);
            }

            for (ApSupplierPaymentDetailDTO paymentDetailDTO : inputPaymentDTO.getSettlementDetailDTOs()) {
                ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                // The DTO is copied wholesale into a new PO. paymentCode, amounts, type and
                // reference are then set explicitly, so they override whatever the copy carried.
                paymentDetail = FinBeanUtils.transferObject(paymentDetailDTO, ApSupplierPaymentDetailPO.class);
                paymentDetail.setPaymentCode(paymentOrder);
                paymentDetail.setPayableAmt(paymentDetailDTO.getPayableAmt());
                paymentDetail.setPayAmt(paymentDetailDTO.getPayAmt());
                //挂载供应商结算单
                paymentDetail.setRefOrderType(1);
                paymentDetail.setRefOrderCode(paymentDetailDTO.getRefOrderCode());
                insertList.add(paymentDetail);
            }
        }
        //发票
        if (CollectionUtils.isNotEmpty(inputPaymentDTO.getInoviceDetailDTOs())) {
            for (ApSupplierPaymentDetailDTO paymentDetailDTO : inputPaymentDTO.getInoviceDetailDTOs()) {
                ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                paymentDetail = FinBeanUtils.transferObject(paymentDetailDTO, ApSupplierPaymentDetailPO.class);
                paymentDetail.setPaymentCode(paymentOrder);
                paymentDetail.setPayableAmt(paymentDetailDTO.getPayableAmt());
                paymentDetail.setPayAmt(paymentDetailDTO.getPayAmt());
                //挂载发票
                paymentDetail.setRefOrderType(3);
                paymentDetail.setRefOrderCode(paymentDetailDTO.getRefOrderCode());
                insertList.add(paymentDetail);
            }
        }

        // batchInsert is skipped for an empty list, so the mapper is never handed zero rows.
        if (CollectionUtils.isNotEmpty(insertList)) {
            apSupplierPaymentDetailMapper.batchInsert(insertList);
        }
        // 记录日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        // The log entry is keyed by the id on the inserted PO, so this line needs
        // insertApSupplierPayment to have set that id.
        LogHelper.logOperation("新增付款单", "ApSupplierPayment", payment.getId().toString(), context);

    }

    /**
     * 删除付款单
     *
     * @param inputPaymentDTO
     * @throws Exception
     */
    @Override
    public void deleteApSupplierPaymentWithTx(ApSupplierPaymentDTO inputPaymentDTO) throws Exception {
        if (inputPaymentDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierPaymentDTO apSupplierPaymentDTO = new ApSupplierPaymentDTO();
        apSupplierPaymentDTO.setId(inputPaymentDTO.getId());
        // The header is reloaded by id only; its stored paymentCode is what finds the detail rows
        // to remove.
        ApSupplierPaymentDTO resultDTO = queryApSupplierPayment(apSupplierPaymentDTO);

        ApSupplierPaymentDetailDTO paymentDetailDTO = new ApSupplierPaymentDetailDTO();
        paymentDetailDTO.setPaymentCode(resultDTO.getPaymentCode());
        // Details are found by paymentCode and deleted by their own ids, and this happens before
        // the header row is removed.
        List<ApSupplierPaymentDetailDTO> result = apSupplierPaymentDetailMapper.selectApSupplierPaymentDetail(paymentDetailDTO);
        List<Long> longs = new ArrayList<>();
        for (ApSupplierPaymentDetailDTO apSupplierPaymentDetailDTO : result) {
            longs.add(apSupplierPaymentDetailDTO.getId());
        }
        if (result != null && !result.isEmpty()) {
            apSupplierPaymentDetailMapper.batchDelete(longs);
        }

        // The header delete runs only when a header was found for the id.
        if (resultDTO != null) {
            apSupplierPaymentMapper.deleteApSupplierPayment(resultDTO.getId());
        }
    }

    /**
     * 根据查询条件dto查询付款单
     *
     * @param apSupplierPaymentDTO
     * @return
     */
    @Override
    public List<ApSupplierPaymentDTO> queryApSupplierPayments(ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception {
        // Without a payment code, a code list or an id, this returns null rather than an empty
        // list. A call with no filter therefore never reaches the mapper and cannot list every
        // payment.
        if (StringUtils.isEmpty(apSupplierPaymentDTO.getPaymentCode()) && CollectionUtils.isEmpty(apSupplierPaymentDTO.getPaymentCodeList()) &&
                apSupplierPaymentDTO.getId() == null) {
            return null;
        }
        return apSupplierPaymentMapper.selectApSupplierPaymentList(apSupplierPaymentDTO);
    }

    /**
     * 根据code查询付款单
     *
     * @param apSupplierPaymentDTO
     * @return
     */
    @Override
    public ApSupplierPaymentDTO queryApSupplierPayment(ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception {
        // This guard ignores paymentCodeList: a DTO carrying only a code list gets null here, even
        // though queryApSupplierPayments would accept it. When several rows match, the first in
        // mapper order is returned.
        if (StringUtils.isEmpty(apSupplierPaymentDTO.getPaymentCode()) && apSupplierPaymentDTO.getId() == null) {
            return null;
        }
        List<ApSupplierPaymentDTO> resultList = queryApSupplierPayments(apSupplierPaymentDTO);
        return CollectionUtils.isEmpty(resultList) ? null : resultList.get(0);
    }

    /**
     * 根据付款单号查询付款单
     *
     * @param paymentCode
     * @return
     */
    @Override
    public ApSupplierPaymentDTO queryApSupplierPaymentByCode(String paymentCode) {
        // A null or empty code returns null without a query.
        if (StringUtils.isEmpty(paymentCode)) {
            return null;
        }
        ApSupplierPaymentDTO resultPaymentDTO = apSupplierPaymentMapper.selectByCode(paymentCode);
        if (resultPaymentDTO != null) {
            // Only the status text is filled in on this path; the paged list query fills six more
            // display texts.
            resultPaymentDTO.setStatusText(DictionaryUtil.getDicValue("ap.supplier.payment.status",resultPaymentDTO.getStatus()));
        }
        return resultPaymentDTO;
    }

    /**
     * 分页查询付款单
     *
     * @param pagerRequestVO
     * @return
     */
    @Override
    public PageResult<ApSupplierPaymentDTO> queryApSupplierPaymentList(PagerRequestVO<ApSupplierPaymentDTO> pagerRequestVO) throws Exception {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierPaymentDTO queryDTO = pagerRequestVO.getObj();
        // 格式化时间
        if (queryDTO != null) {
            // Each range start goes through getStartTimeOfDay and each end through
            // getEndTimeOfDay. The results overwrite the caller's DTO, so the caller sees the
            // adjusted bounds afterwards.
            queryDTO.setPaymentExpectTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentExpectTimeStart()));
            queryDTO.setPaymentExpectTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentExpectTimeEnd()));
            queryDTO.setPaymentCompelteTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentCompelteTimeStart()));
            queryDTO.setPaymentCompelteTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentCompelteTimeEnd()));
            queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
            queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        }
        // PageHelper applies the page to the next query run on this thread. The platform check
        // between here and the select runs no query, so paging still lands on
        // selectApSupplierPaymentList and its result can be cast to Page.
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        // Callers on the supplier platform get their statusList replaced by the two
        // settlement-status constants, whatever list they sent.
        if(CommonConst.PLATFORM_ID_SUPPLIER.equals(SessionHelper.getPlatformId())){
            List<Integer> statusList = Lists.newArrayList();
            statusList.add(StmSupplierSettlementConst.STATUS.AUDIT_PASS_WAIT_PAY);
            statusList.add(StmSupplierSettlementConst.STATUS.PAID);
            queryDTO.setStatusList(statusList);
        }
        Page<ApSupplierPaymentDTO> page = (Page) apSupplierPaymentMapper.selectApSupplierPaymentList(queryDTO);
        List<ApSupplierPaymentDTO> resultList = page.getResult();
        if (CollectionUtils.isNotEmpty(resultList)) {
            //格式化显示文字
            for (ApSupplierPaymentDTO apSupplierPaymentDTO : page.getResult()) {
                // Each code field gets its display text from the dictionary under its own key; the
                // settle-object type uses the settlement module's key rather than a payment key.
                apSupplierPaymentDTO.setOrderTypeText(DictionaryUtil.getDicValue("ap.supplier.payment.orderType", apSupplierPaymentDTO.getOrderType()));
                apSupplierPaymentDTO.setPayerAccountTypeText(DictionaryUtil.getDicValue("ap.supplier.payment.payerAccountType", apSupplierPaymentDTO.getPayerAccountType()));
                apSupplierPaymentDTO.setPayeeAccountTypeText(DictionaryUtil.getDicValue("ap.supplier.payment.payeeAccountType", apSupplierPaymentDTO.getPayeeAccountType()));
                apSupplierPaymentDTO.setPaymentMethodText(DictionaryUtil.getDicValue("ap.supplier.payment.paymentMethod", apSupplierPaymentDTO.getPaymentMethod()));
                apSupplierPaymentDTO.setPaymentChannelText(DictionaryUtil.getDicValue("ap.supplier.payment.paymentChennel", apSupplierPaymentDTO.getPaymentChannel()));
                apSupplierPaymentDTO.setStatusText(DictionaryUtil.getDicValue("ap.supplier.payment.status", apSupplierPaymentDTO.getStatus()));
                apSupplierPaymentDTO.setSettleObjTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementObjType", apSupplierPaymentDTO.getSettleObjType()));
            }
        }
        PageResult<ApSupplierPaymentDTO> pageResult = new PageResult<>();
        pageResult.setListObj(page.getResult());
        // The Page total counts matches across all pages, not just this page, and is narrowed to
        // int for PageResult.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * 查询付款单的付款明细
     *
     * @param pagerRequestVO
     * @return
     */
    @Override
    public PageResult<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetailList(PagerRequestVO<ApSupplierPaymentDetailDTO> pagerRequestVO) throws Exception {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ApSupplierPaymentDetailDTO queryDTO = pagerRequestVO.getObj();
        // The company id from SystemContext overwrites any id the caller set, so the detail page
        // is limited to the current company.
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<ApSupplierPaymentDetailDTO> page = (Page) apSupplierPaymentDetailMapper.selectApSupplierPaymentDetail(queryDTO);
        List<ApSupplierPaymentDetailDTO> resultList = page.getResult();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ApSupplierPaymentDetailDTO resultDTO : resultList) {
                // Only the reference-type text is filled in; the other fields are returned as the
                // mapper produced them.
                resultDTO.setRefOrderTypeText(DictionaryUtil.getDicValue("ap.supplier.payment.detail.refOrderType", resultDTO.getRefOrderType()));
            }
        }
        PageResult<ApSupplierPaymentDetailDTO> pageResult = new PageResult<>();
        pageResult.setListObj(resultList);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * 查询付款单的付款明细并附带费用应付账款单项
     *
     * @param apSupplierPaymentDetailDTO
     * @return
     */
    @Override
    public List<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetailWithFeeBill(ApSupplierPaymentDetailDTO apSupplierPaymentDetailDTO) {
        // Only a null paymentCode is rejected here; an empty string passes and goes to the mapper.
        if (apSupplierPaymentDetailDTO == null || apSupplierPaymentDetailDTO.getPaymentCode() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // 查询付款单明细
        List<ApSupplierPaymentDetailDTO> resultList = apSupplierPaymentDetailMapper.selectApSupplierPaymentDetail(apSupplierPaymentDetailDTO);
        // 组装费用账单数据
        if (CollectionUtils.isNotEmpty(resultList)) {

            for (ApSupplierPaymentDetailDTO paymentDetailDTO : resultList) {
                // Each detail row triggers one fee-bill lookup by its refOrderCode, so a payment
                // with n rows makes n extra queries. The amounts copied back pass through
                // to2Sacle. The status text set after this is taken from the detail row's own
                // billStatus, not from the fee bill just loaded.
                ApSupplierFeeBillDTO apSupplierFeeBillDTO = apSupplierFeeBillManage.queryApSupplierFeeBillByCode(paymentDetailDTO.getRefOrderCode());
                paymentDetailDTO.setFeeAmt(FinNumUtils.to2Sacle(apSupplierFeeBillDTO.getFeeAmt()));
                paymentDetailDTO.setPaidAmt(FinNumUtils.to2Sacle(apSupplierFeeBillDTO.getPaidAmt()));
                paymentDetailDTO.setBillCode(apSupplierFeeBillDTO.getBillCode());
                //状态
                paymentDetailDTO.setBillStatusText(DictionaryUtil.getDicValue("ap.supplier.fee.bill.billStatus",paymentDetailDTO.getBillStatus()));
            }
        }
        return resultList;
    }

    /**
     * 查询付款单的付款明细并附带供应商结算单
     *
     * @param requestDTO
     * @return
     */
    @Override
    public List<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetailWithStm(ApSupplierPaymentDetailDTO requestDTO) throws Exception {
        if (requestDTO == null || requestDTO.getPaymentCode() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // Company scoping is applied both to the detail query and to each settlement lookup below.
        requestDTO.setCompanyId(SystemContext.getCompanyId());
        // 查询付款单明细
        List<ApSupplierPaymentDetailDTO> resultList = apSupplierPaymentDetailMapper.selectApSupplierPaymentDetail(requestDTO);
        // 如果有结算单，则查询结算单的详情
        if (resultList != null) {
            for (ApSupplierPaymentDetailDTO dto : resultList) {
                // Only type 1 rows are enriched; rows of other types are returned as the mapper
                // gave them.
                if (1 == dto.getRefOrderType()) {
                    PagerRequestVO<StmSupplierSettlementDTO> stmRequestDTO = new PagerRequestVO<>();
                    StmSupplierSettlementDTO stmDTO = new StmSupplierSettlementDTO();
                    stmDTO.setSettlementCode(dto.getRefOrderCode());
                    stmDTO.setCompanyId(SystemContext.getCompanyId());
                    stmRequestDTO.setObj(stmDTO);
                    // The settlement is fetched through the paged list query, page 1 of 10,
                    // filtered by code and company. The first row of that page is attached to the
                    // detail.
                    stmRequestDTO.setCurrentPage(1);
                    stmRequestDTO.setItemsPerPage(10);
                    PageResult<StmSupplierSettlementDTO> res = stmSupplierSettlementManage.queryStmSupplierSettlementList(stmRequestDTO);
                    dto.setStmSupplier(res.getListObj().get(0));
                }
            }
        }
        return resultList;
    }

    /**
     * 查询付款单的付款明细
     *
     * @param apSupplierPaymentDetailDTO
     * @return
     */
    @Override
    public List<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetails(ApSupplierPaymentDetailDTO apSupplierPaymentDetailDTO) throws Exception {
        // An empty payment code returns null instead of querying; updateApSupplierPaymentWithTx
        // iterates this result directly.
        if (StringUtils.isEmpty(apSupplierPaymentDetailDTO.getPaymentCode())) {
            return null;
        }
        return apSupplierPaymentDetailMapper.selectApSupplierPaymentDetail(apSupplierPaymentDetailDTO);
    }

    /**
     * 更新付款单
     *
     * @param inputPaymentDTO
     * @throws Exception
     */
    @Override
    public void updateApSupplierPaymentWithTx(ApSupplierPaymentDTO inputPaymentDTO) throws Exception {
        if (inputPaymentDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        String paymentCode = inputPaymentDTO.getPaymentCode();
        //1 更新付款单据
        ApSupplierPaymentPO apSupplierPayment = new ApSupplierPaymentPO();
        // The header is addressed by id, while details are addressed by the request's paymentCode,
        // so both must describe the same payment.
        apSupplierPayment.setId(inputPaymentDTO.getId());
        apSupplierPayment.setPayeeSupplierCode(inputPaymentDTO.getPayeeSupplierCode());
        apSupplierPayment.setPayeeSupplierName(inputPaymentDTO.getPayeeSupplierName());
        apSupplierPayment.setOrderType(inputPaymentDTO.getOrderType());
        apSupplierPayment.setPayableAmt(inputPaymentDTO.getPayableAmt());
        apSupplierPayment.setCurrencyCode(inputPaymentDTO.getCurrencyCode());
        apSupplierPayment.setRemark(inputPaymentDTO.getRemark());
        // Editing sets status back to 2, the same status a new payment gets.
        apSupplierPayment.setStatus(2);

        apSupplierPaymentMapper.updateApSupplierPayment(apSupplierPayment);

        //2 修改更新付款明细
        List<ApSupplierPaymentDetailDTO> existFeeList = new ArrayList<ApSupplierPaymentDetailDTO>();
        List<ApSupplierPaymentDetailDTO> existSettlementList = new ArrayList<ApSupplierPaymentDetailDTO>();
        List<ApSupplierPaymentDetailDTO> existInvoiceList = new ArrayList<>();
        
        //查询已存在的明细
        ApSupplierPaymentDetailDTO queryDetailDTO = new ApSupplierPaymentDetailDTO();
        queryDetailDTO.setPaymentCode(paymentCode);
        // Existing details are split by refOrderType into three lists. A row of any other type
        // lands in none of them and is left untouched.
        List<ApSupplierPaymentDetailDTO> paymentDetailResultList = queryApSupplierPaymentDetails(queryDetailDTO);
        for (ApSupplierPaymentDetailDTO paymentDetailResult : paymentDetailResultList) {
            if (paymentDetailResult.getRefOrderType() == 2) {
                //供应商费用账单
                existFeeList.add(paymentDetailResult);
            } else if (paymentDetailResult.getRefOrderType() == 1) {
                //供应商结算单
                existSettlementList.add(paymentDetailResult);
            }else if (paymentDetailResult.getRefOrderType() == 3) {
                //发票
                existInvoiceList.add(paymentDetailResult);
            }

        }
        List<ApSupplierPaymentDetailPO> insertDetailList = new ArrayList<ApSupplierPaymentDetailPO>();
        List<ApSupplierPaymentDetailPO> updateDetailList = new ArrayList<ApSupplierPaymentDetailPO>();
        // The three edit helpers append into these shared lists, so all kinds are written together
        // in delete, update, insert order. A kind whose input list is empty or null is skipped
        // entirely, so its existing rows are neither updated nor deleted.
        List<Long> deleteIdList = new ArrayList<>();
        //操作供应商费用账单
        editFeeBillList(inputPaymentDTO, existFeeList, insertDetailList, updateDetailList, deleteIdList);
        //操作供应商结算单
        editSettlementList(inputPaymentDTO, existSettlementList, insertDetailList, updateDetailList, deleteIdList);
        //发票
        editInvoiceList(inputPaymentDTO, existInvoiceList, insertDetailList, updateDetailList, deleteIdList);

        /** 删除付款明细 */
        if (!deleteIdList.isEmpty()) {
            // Deletes are sent first, before updates and inserts.
            apSupplierPaymentDetailMapper.batchDelete(deleteIdList);
        }
        /** 更新付款明细 */
        if (!updateDetailList.isEmpty()) {
            apSupplierPaymentDetailMapper.batchUpdate(updateDetailList);
        }
        /** 插入付款明细 */
        if (!insertDetailList.isEmpty()) {

            // Unlike save, new rows of all three kinds are checked here against codes already
            // referenced. The check comes after the deletes and updates above have been sent.
            List<String> refOrderCodeList = insertDetailList.stream().map(ApSupplierPaymentDetailPO::getRefOrderCode).collect(Collectors.toList());
            ApSupplierPaymentDetailDTO requestDTO = new ApSupplierPaymentDetailDTO();
            requestDTO.setRefOrderCodeList(refOrderCodeList);
            List<ApSupplierPaymentDetailDTO> existsApSupplierPaymentDetail = apSupplierPaymentDetailMapper.queryExistsApSupplierPaymentDetail(requestDTO);
            if(CollectionUtils.isNotEmpty(existsApSupplierPaymentDetail)){
                String[] existsRefOrderCodeList = existsApSupplierPaymentDetail.stream().map(item -> item.getRefOrderCode()).distinct().toArray(String[]::new);
                Object params  = ArrayUtils.join(existsRefOrderCodeList, ",");
                throw OdyExceptionFactory.businessException("060109",params);
            }

            apSupplierPaymentDetailMapper.batchInsert(insertDetailList);
        }
        // 记录日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        // The log is keyed by the request id, not by a reloaded header.
        LogHelper.logOperation("编辑付款单", "ApSupplierPayment", inputPaymentDTO.getId().toString(), context);
    }

    /**
     * 处理供应商费用账单（付款单明细members部分）
     *
     * @param inputPaymentDTO
     * @param existFeeList
     * @param insertDetailList
     * @param updateDetailList
     * @param deleteIdList
     * @throws Exception
     */
    private void editFeeBillList(ApSupplierPaymentDTO inputPaymentDTO, List<ApSupplierPaymentDetailDTO> existFeeList, List<ApSupplierPaymentDetailPO> insertDetailList,
                                 List<ApSupplierPaymentDetailPO> updateDetailList, List<Long> deleteIdList) throws Exception {
        // Works on fee-bill rows only. The caller passes the existing type 2 rows as existFeeList
        // and collects the results in the three shared lists.
        String paymentCode = inputPaymentDTO.getPaymentCode();
        List<ApSupplierPaymentDetailDTO> inputFeeList = inputPaymentDTO.getFeeBillDetailDTOs();

        if (CollectionUtils.isNotEmpty(inputFeeList)) {
            List<ApSupplierPaymentDetailDTO> insertFeeDetailList = new ArrayList<ApSupplierPaymentDetailDTO>();
            List<ApSupplierPaymentDetailDTO> updateFeeDetailList = new ArrayList<ApSupplierPaymentDetailDTO>();
            List<Long> deleteFeeDetailList = new ArrayList<Long>();
            // FinModelUtils.getInsertUpdateDeletedLists receives the key property name id, the
            // input and existing rows, and three empty lists to fill. The loops below turn those
            // lists into new POs, updated POs and ids to delete.
            FinModelUtils.getInsertUpdateDeletedLists("id", inputFeeList, existFeeList, insertFeeDetailList, updateFeeDetailList, deleteFeeDetailList);
            if (CollectionUtils.isNotEmpty(insertFeeDetailList)) {
                for (ApSupplierPaymentDetailDTO insertFeeDetail : insertFeeDetailList) {
                    ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                    paymentDetail = FinBeanUtils.transferObject(insertFeeDetail, ApSupplierPaymentDetailPO.class);
                    paymentDetail.setPaymentCode(paymentCode);
                    // New fee-bill rows take their reference from billCode, as the save path does.
                    paymentDetail.setRefOrderCode(insertFeeDetail.getBillCode());
                    paymentDetail.setRefOrderType(2);
                    insertDetailList.add(paymentDetail);
                }
            }
            if (CollectionUtils.isNotEmpty(updateFeeDetailList)) {
                for (ApSupplierPaymentDetailDTO updateDetail : updateFeeDetailList) {
                    ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                    paymentDetail = FinBeanUtils.transferObject(updateDetail, ApSupplierPaymentDetailPO.class);
                    paymentDetail.setPaymentCode(paymentCode);
                    // Updates copy the whole DTO and then set payableAmt again explicitly; the
                    // reference code is whatever the copy carried.
                    paymentDetail.setPayableAmt(updateDetail.getPayableAmt());
                    paymentDetail.setRefOrderType(2);
                    updateDetailList.add(paymentDetail);
                }
            }
            if (CollectionUtils.isNotEmpty(deleteFeeDetailList)) {
                for (Long deteleDetail : deleteFeeDetailList) {
                    deleteIdList.add(deteleDetail);
                }
            }
        }
    }

    /**
     * 处理供应商结算单（付款单明细members部分）
     *
     * @param inputPaymentDTO
     * @param existFeeList
     * @param insertDetailList
     * @param updateDetailList
     * @param deleteIdList
     * @throws Exception
     */
    private void editSettlementList(ApSupplierPaymentDTO inputPaymentDTO, List<ApSupplierPaymentDetailDTO> existFeeList, List<ApSupplierPaymentDetailPO> insertDetailList,
                                    List<ApSupplierPaymentDetailPO> updateDetailList, List<Long> deleteIdList) throws Exception {
        // Same pattern as editFeeBillList for type 1; here existFeeList holds the existing
        // settlement rows, despite its name.
        String paymentCode = inputPaymentDTO.getPaymentCode();
        List<ApSupplierPaymentDetailDTO> inputSettlementList = inputPaymentDTO.getSettlementDetailDTOs();

        if (CollectionUtils.isNotEmpty(inputSettlementList)) {
            List<ApSupplierPaymentDetailDTO> insertFeeDetailList = new ArrayList<ApSupplierPaymentDetailDTO>();
            List<ApSupplierPaymentDetailDTO> updateFeeDetailList = new ArrayList<ApSupplierPaymentDetailDTO>();
            List<Long> deleteFeeDetailList = new ArrayList<Long>();
            FinModelUtils.getInsertUpdateDeletedLists("id", inputSettlementList, existFeeList, insertFeeDetailList, updateFeeDetailList, deleteFeeDetailList);
            if (CollectionUtils.isNotEmpty(insertFeeDetailList)) {
                for (ApSupplierPaymentDetailDTO insertSettlementDetail : insertFeeDetailList) {
                    ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                    paymentDetail = FinBeanUtils.transferObject(insertSettlementDetail, ApSupplierPaymentDetailPO.class);
                    paymentDetail.setPaymentCode(paymentCode);
                    // New settlement rows take their reference from refOrderCode.
                    paymentDetail.setRefOrderCode(insertSettlementDetail.getRefOrderCode());
                    paymentDetail.setRefOrderType(1);
                    insertDetailList.add(paymentDetail);
                }
            }
            if (CollectionUtils.isNotEmpty(updateFeeDetailList)) {
                for (ApSupplierPaymentDetailDTO updateDetail : updateFeeDetailList) {
                    ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                    paymentDetail = FinBeanUtils.transferObject(updateDetail, ApSupplierPaymentDetailPO.class);
                    paymentDetail.setPaymentCode(paymentCode);
                    // Updated settlement rows keep all copied fields; only paymentCode and type 1
                    // are forced.
                    paymentDetail.setRefOrderType(1);
                    updateDetailList.add(paymentDetail);
                }

            }
            if (CollectionUtils.isNotEmpty(deleteFeeDetailList)) {
                for (Long id : deleteFeeDetailList) {
                    deleteIdList.add(id);
                }
            }
        }
    }

    /**
     * 处理发票（付款单明细members部分）
     *
     * @param inputPaymentDTO
     * @param existFeeList
     * @param insertDetailList
     * @param updateDetailList
     * @param deleteIdList
     * @throws Exception
     */
    private void editInvoiceList(ApSupplierPaymentDTO inputPaymentDTO, List<ApSupplierPaymentDetailDTO> existFeeList, List<ApSupplierPaymentDetailPO> insertDetailList,
                                 List<ApSupplierPaymentDetailPO> updateDetailList, List<Long> deleteIdList) throws Exception {
        // Same pattern for invoice rows of type 3, with the input read from getInoviceDetailDTOs.
        String paymentCode = inputPaymentDTO.getPaymentCode();
        List<ApSupplierPaymentDetailDTO> inputInvoiceList = inputPaymentDTO.getInoviceDetailDTOs();

        if (CollectionUtils.isNotEmpty(inputInvoiceList)) {
            List<ApSupplierPaymentDetailDTO> insertInvoiceList = new ArrayList<>();
            List<ApSupplierPaymentDetailDTO> updateInvoiceList = new ArrayList<>();
            List<Long> deleteFeeDetailList = new ArrayList<>();
            FinModelUtils.getInsertUpdateDeletedLists("id", inputInvoiceList, existFeeList, insertInvoiceList, updateInvoiceList, deleteFeeDetailList);
            if (CollectionUtils.isNotEmpty(insertInvoiceList)) {
                for (ApSupplierPaymentDetailDTO insertInvoiceDetail : insertInvoiceList) {
                    ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                    paymentDetail = FinBeanUtils.transferObject(insertInvoiceDetail, ApSupplierPaymentDetailPO.class);
                    paymentDetail.setPaymentCode(paymentCode);
                    paymentDetail.setRefOrderCode(insertInvoiceDetail.getRefOrderCode());
                    paymentDetail.setRefOrderType(3);
                    insertDetailList.add(paymentDetail);
                }
            }
            if (CollectionUtils.isNotEmpty(updateInvoiceList)) {
                for (ApSupplierPaymentDetailDTO updateDetail : updateInvoiceList) {
                    ApSupplierPaymentDetailPO paymentDetail = new ApSupplierPaymentDetailPO();
                    paymentDetail = FinBeanUtils.transferObject(updateDetail, ApSupplierPaymentDetailPO.class);
                    paymentDetail.setPaymentCode(paymentCode);
                    paymentDetail.setRefOrderType(3);
                    updateDetailList.add(paymentDetail);
                }
            }
            if (CollectionUtils.isNotEmpty(deleteFeeDetailList)) {
                for (Long deteleDetail : deleteFeeDetailList) {
                    deleteIdList.add(deteleDetail);
                }
            }
        }
    }

    /**
     * 更新付款单的备注
     *
     * @param apSupplierPaymentDTO
     * @throws Exception
     */
    @Override
    public void updatePaymentRemarkWithTx(ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception {
        // Only id and remark are set on the PO handed to updateApSupplierPayment; no other header
        // field is touched.
        ApSupplierPaymentPO info = new ApSupplierPaymentPO();
        info.setId(apSupplierPaymentDTO.getId());
        String remark = apSupplierPaymentDTO.getRemark();
        // A null remark becomes an empty string, so the mapper always receives a non-null remark;
        // a request without one is written as "".
        remark = remark == null ? "" : remark;
        info.setRemark(remark);
        apSupplierPaymentMapper.updateApSupplierPayment(info);
        // 记录日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "更新备注");
        LogHelper.logOperation("更新付款单备注", "ApSupplierPayment", apSupplierPaymentDTO.getId().toString(), context);
    }

    /**
     * 付款单-确认付款
     *
     * @param inputPaymentDTO
     * @throws Exception
     */
    @Override
    public void confirmToPayWithTx(ApSupplierPaymentDTO inputPaymentDTO) throws Exception {
        // Unlike the other entry points, a missing id is also rejected here, with code 060110.
        if (inputPaymentDTO == null || inputPaymentDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060110");
        }

        //1 更新付款单修改时间
        ApSupplierPaymentPO updateParam = new ApSupplierPaymentPO();
        // The first write only stamps updateTime on the header, and the header is read back after
        // this write.
        updateParam.setId(inputPaymentDTO.getId());
        updateParam.setUpdateTime(new Date());
        apSupplierPaymentMapper.updateApSupplierPayment(updateParam);

        //2 检查付款单信息
        ApSupplierPaymentDTO queryDTO = new ApSupplierPaymentDTO();
        queryDTO.setId(inputPaymentDTO.getId());
        ApSupplierPaymentDTO resultDTO = queryApSupplierPayment(queryDTO);
        // Status 5 is the status this method sets at the end, so a second confirmation of the same
        // payment is refused with 060111.
        if (resultDTO.getStatus().equals(5)) {
            throw OdyExceptionFactory.businessException("060111");
        }
        // The requested amount may not exceed the stored one. Input 100.00 against stored 80.00
        // gives compareTo 1 and code 060112, while 80.00 or 60.00 pass.
        if (inputPaymentDTO.getPayableAmt().compareTo(resultDTO.getPayableAmt()) == 1) {
            throw OdyExceptionFactory.businessException("060112");
        }

        //3 如果用预付款的钱支付，需要减少预付款的账户的余额
        if(inputPaymentDTO.getPaymentMethod() == 3){
            //3.1 查询预付款供应商账户
            CapSupplierAccountDTO accountQueryDTO = new CapSupplierAccountDTO();
            // Payment method 3 pays from the supplier account of type 8 for this payee supplier
            // and payer merchant. The account must exist (060052) and have status 1 (060053).
            accountQueryDTO.setSupplierCode(resultDTO.getPayeeSupplierCode());
            accountQueryDTO.setMerchantId(resultDTO.getPayerMerchantId());
            accountQueryDTO.setAccountType(8);
            CapSupplierAccountDTO supplierAdvanceAccount = capSupplierAccountManage.querySupplierAccount(accountQueryDTO);
            if (supplierAdvanceAccount == null) {
                throw OdyExceptionFactory.businessException("060052");
            } else if (!supplierAdvanceAccount.getStatus().equals(1)) {
                throw OdyExceptionFactory.businessException("060053");
            }

            //3.2 查询账户余额并扣款
            if (supplierAdvanceAccount.getBalanceAmount().compareTo(inputPaymentDTO.getPayableAmt()) == -1) {
                // The balance must cover the amount: a balance of 50.00 against 80.00 gives
                // compareTo -1 and this exception, while exactly 80.00 passes.
                throw OdyExceptionFactory.businessException("060113");
            }
            AccountOprEnum oprEnum = AccountOprEnum.BALANCE_REDUCE;
            CapSupplierAccountOprDTO capSupplierAccountOprDTO = new CapSupplierAccountOprDTO();
            capSupplierAccountOprDTO.setAccountId(supplierAdvanceAccount.getAccountId());
            // Business type 41142 and source order type 1402 are passed through as given. The
            // source order code is the payment code, which links the account movement to this
            // payment.
            capSupplierAccountOprDTO.setBusinessType(41142);
            capSupplierAccountOprDTO.setTransAmount(inputPaymentDTO.getPayableAmt());
            capSupplierAccountOprDTO.setSourceOrderCode(resultDTO.getPaymentCode());
            capSupplierAccountOprDTO.setSourceOrderType(1402);
            capSupplierAccountOprDTO.setSupplierCode(resultDTO.getPayeeSupplierCode());
            capSupplierAccountOprDTO.setSupplierName(resultDTO.getPayeeSupplierName());
            capSupplierAccountOprDTO.setMerchantId(resultDTO.getPayerMerchantId());
            // A result code other than COMMON_SUCCESS is turned into exception 060002 carrying the
            // returned message, which stops the status change below.
            OutputDTO result = capSupplierAccountManage.accountOprWithTx(oprEnum, capSupplierAccountOprDTO);

            if (!FinExceptionEnum.COMMON_SUCCESS.getCode().equals(result.getCode())) {
                throw OdyExceptionFactory.businessException(new Exception(result.getErrorMessage()), "060002");
            }
        }

        //4 更新付款单状态
        ApSupplierPaymentPO update = new ApSupplierPaymentPO();
        update.setId(resultDTO.getId());
        update.setPaymentCode(resultDTO.getPaymentCode());
        // offlinePayAmt starts from the request and is overwritten for method 1. Example: method 1
        // with payable 80.00 and offline 50.00 stores offline 80.00; method 3 stores advance 80.00
        // and keeps offline 50.00.
        update.setOfflinePayAmt(inputPaymentDTO.getOfflinePayAmt());
        update.setStatus(5);
        update.setPaymentMethod(inputPaymentDTO.getPaymentMethod());
        //根据付款方式更新扣款金额to预付款
        if(inputPaymentDTO.getPaymentMethod() == 3){
            update.setAdvancePayAmt(inputPaymentDTO.getPayableAmt());
            //根据付款方式更新扣款金额to线下支付
        }else if(inputPaymentDTO.getPaymentMethod() == 1){
            update.setOfflinePayAmt(inputPaymentDTO.getPayableAmt());
            update.setPayerAccountNo(inputPaymentDTO.getPayerAccountNo());
            update.setPaymentSerial(inputPaymentDTO.getPaymentSerial());
            update.setPayerAccountType(inputPaymentDTO.getPayerAccountType());
        }

        //更新这笔单据已支付时间
        if (inputPaymentDTO.getPaymentCompelteTime() == null) {
            // Without a completion time in the request, the current time is used.
            update.setPaymentCompelteTime(new Date());
        } else {
            update.setPaymentCompelteTime(inputPaymentDTO.getPaymentCompelteTime());
        }
        apSupplierPaymentMapper.updateApSupplierPayment(update);

        //5 供应商结算单更新付款状态和状态
        ApSupplierPaymentDetailDTO detailDTO = new ApSupplierPaymentDetailDTO();
        detailDTO.setPaymentCode(resultDTO.getPaymentCode());
        //添加companyId条件
        detailDTO.setCompanyId(SystemContext.getCompanyId());
        List<ApSupplierPaymentDetailDTO> paymentDetailResultList = apSupplierPaymentDetailMapper.selectApSupplierPaymentDetail(detailDTO);
        if (CollectionUtils.isNotEmpty(paymentDetailResultList)) {
            List<StmSupplierSettlementDTO> settlementList = new ArrayList<>();
            Long companyId = SystemContext.getCompanyId();
            for (ApSupplierPaymentDetailDTO paymentDetailResult : paymentDetailResultList) {

                // Only type 1 rows cause changes. Each becomes a settlement update with paidAmt
                // taken from the row's payAmt, and the fee bills linked to that settlement code
                // are stamped immediately. Type 2 and 3 rows change nothing here.
                if (paymentDetailResult.getRefOrderType() == 2) {

                } else if (paymentDetailResult.getRefOrderType() == 1) {
                    //更新供应商结算单付款状态和状态到已付款
                    StmSupplierSettlementDTO dto = new StmSupplierSettlementDTO();
                    dto.setSettlementCode(paymentDetailResult.getRefOrderCode());
                    dto.setPaidAmt(paymentDetailResult.getPayAmt());
                    dto.setPaymentStatus(StmSupplierSettlementConst.PAYMENT_STATUS.FINISH);
                    dto.setStatus(StmSupplierSettlementConst.STATUS.PAID);
                    dto.setPaymentTime(new Date());
                    dto.setCompanyId(companyId);
                    settlementList.add(dto);

                    //供应商费用账单
                    updateApSupplierFeeBill(paymentDetailResult.getRefOrderCode());

                } else if (paymentDetailResult.getRefOrderType() == 3) {

                }
            }
            if (CollectionUtils.isNotEmpty(settlementList)) {
                // Settlements are updated in one batch after the loop, whereas fee bills were
                // already updated one by one inside it.
                stmSupplierSettlementManage.updateStmSupplierSettlementStatusWithTx(settlementList);
            }
        }

        // 记录日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "付款确认");
        LogHelper.logOperation("付款单付款", "ApSupplierPayment", inputPaymentDTO.getId().toString(), context);
    }

    private void updateApSupplierFeeBill(String refOrderCode) {
        // A blank code returns at once, so no fee-bill query is made with an empty settlement
        // code.
        if (StringUtils.isBlank(refOrderCode)) {
            return;
        }
        ApSupplierFeeBillDTO apSupplierFeeBillDTO = new ApSupplierFeeBillDTO();
        apSupplierFeeBillDTO.setSettlementCode(refOrderCode);
        // Fee bills are matched on a settlementCode equal to the detail's reference code. Each
        // match is updated on its own with payment status 3, and both update and payment time get
        // the current time.
        List<ApSupplierFeeBillDTO> selectApSupplierFeeBillList = apSupplierFeeBillMapper.selectApSupplierFeeBillList(apSupplierFeeBillDTO);
        if (CollectionUtils.isNotEmpty(selectApSupplierFeeBillList)) {
            for (ApSupplierFeeBillDTO item : selectApSupplierFeeBillList) {
                ApSupplierFeeBillPO apSupplierFeeBill = new ApSupplierFeeBillPO();
                apSupplierFeeBill.setId(item.getId());
                apSupplierFeeBill.setUpdateTime(new Date());
                apSupplierFeeBill.setPaymentTime(new Date());
                apSupplierFeeBill.setPaymentStatus(3);
                apSupplierFeeBillMapper.updateApSupplierFeeBill(apSupplierFeeBill);
            }
        }

    }

    /**
     * 付款单-提交
     *
     * @param apSupplierPaymentDTO
     * @throws Exception
     */
    @Override
    public void confirmToSubmitWithTx(ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception {
    }

    /**
     * 付款单-审核通过
     *
     * @param apSupplierPaymentDTO
     * @throws FinanceException
     */
    @Override
    public void auditApSupplierPayment(ApSupplierPaymentDTO apSupplierPaymentDTO) throws FinanceException {
        if (apSupplierPaymentDTO == null) {
            throw OdyExceptionFactory.businessException("060078");
        }
        ApSupplierPaymentPO apSupplierPayment = new ApSupplierPaymentPO();
        apSupplierPayment.setId(apSupplierPaymentDTO.getId());
        // Sets status 3 on the given id; the current status is not read first.
        apSupplierPayment.setStatus(3);
        apSupplierPaymentMapper.updateApSupplierPayment(apSupplierPayment);
        // 记录日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "审核");
        LogHelper.logOperation("付款单审核通过", "ApSupplierPayment", apSupplierPaymentDTO.getId().toString(), context);
    }

    /**
     * 付款单-审核不通过
     *
     * @param apSupplierPaymentDTO
     * @throws FinanceException
     */
    @Override
    public void auditNoPassApSupplierPayment(ApSupplierPaymentDTO apSupplierPaymentDTO) throws FinanceException {
        if (apSupplierPaymentDTO == null) {
            throw OdyExceptionFactory.businessException("060078");
        }
        ApSupplierPaymentPO apSupplierPayment = new ApSupplierPaymentPO();
        apSupplierPayment.setId(apSupplierPaymentDTO.getId());
        // Rejection sets status 8 on the given id, again without reading the current status.
        apSupplierPayment.setStatus(8);
        apSupplierPaymentMapper.updateApSupplierPayment(apSupplierPayment);
        // 记录日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "审核");
        LogHelper.logOperation("付款单审核驳回", "ApSupplierPayment", apSupplierPaymentDTO.getId().toString(), context);
    }

    /**
     * 处理供应商预付款账户
     *
     * @param inputPaymentDTO
     */
    private void handSupplierAdvanceAccount(ApSupplierPaymentDTO inputPaymentDTO) {

    }
}
