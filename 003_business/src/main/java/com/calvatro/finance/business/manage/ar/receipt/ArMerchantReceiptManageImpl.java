/*
 * Manages merchant receivable receipts, each a header row plus detail rows that each point at one
 * receivable bill through its bill code. New and edited receipts must stay in the wait-audit
 * status, and every bill code they add must not sit on any existing detail row and must belong to
 * a bill in wait-receipt or partly-received status. After details change, the header total is
 * recomputed by a mapper call made through the injected self reference. A receipt then moves from
 * wait-audit to whatever status the audit request gives, and from wait-receipt to received, which
 * also marks its bills as received. Paged list queries pair PageHelper.startPage with the very
 * next mapper query.
 */
package com.calvatro.finance.business.manage.ar.receipt;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillPOMapper;
import com.calvatro.finance.business.mapper.ar.receipt.ArMerchantReceiptDetailPOMapper;
import com.calvatro.finance.business.mapper.ar.receipt.ArMerchantReceiptPOMapper;
import com.calvatro.finance.model.constant.ar.ArMerchantBillConst;
import com.calvatro.finance.model.constant.ar.ArMerchantReceiptConst;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDTO;
import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDetailDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillPO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptDetailPO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptPO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("arMerchantReceiptManage")
public class ArMerchantReceiptManageImpl implements ArMerchantReceiptManage {

    /**
     * Reads and writes receipt header rows; also recomputes the header amount and serves the paged
     * receipt list.
     */
    @Autowired
    private ArMerchantReceiptPOMapper arMerchantReceiptMapper;

    /**
     * Reads, deletes and queries detail rows by receipt code or by a list of bill codes.
     */
    @Autowired
    private ArMerchantReceiptDetailPOMapper arMerchantReceiptDetailMapper;

    /**
     * Bill access, used both to check bill status before details are added and to mark bills
     * received, plus the customer receipt and report queries.
     */
    @Autowired
    private ArMerchantBillPOMapper arMerchantBillMapper;

    /**
     * Inserts detail rows in batch for both add and save.
     */
    @Resource
    private ArMerchantReceiptDetailManage arMerchantReceiptDetailManage;

    /**
     * This bean's own interface, so the amount recomputation is called through the
     * container-managed bean rather than through this, and passes through whatever the container
     * wraps around it.
     */
    @Resource
    private ArMerchantReceiptManage arMerchantReceiptManage;

    /**
     * Remote merchant lookup used only to fill merchant names in the paged receipt list.
     */
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * Creates a wait-audit receipt: validates the request and its bill codes, inserts the header
     * with a fresh UUID, inserts one detail per bill, then recomputes the header total. The caller
     * must set receiptCode on the DTO, since the details and the amount step both take it from
     * there; a blank code fails only at the amount step, after the header and details were
     * written.
     */
    @Override
    public ArMerchantReceiptDTO addReceiptWithTx(ArMerchantReceiptDTO arReceiptDTO) throws Exception {
        // Payer and merchant ids are both required; the merchant becomes the payee below.
        if (arReceiptDTO == null || arReceiptDTO.getPayerId() == null || arReceiptDTO.getMerchantId() == null) {
            // 前置条件必填
            throw OdyExceptionFactory.businessException("060055");
        }
        // Status is dereferenced directly, so the request must carry a status and it must equal
        // wait-audit.
        if (!arReceiptDTO.getStatus().equals(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue())) {
            // 只能新增待审核状态数据
            throw OdyExceptionFactory.businessException("060163");
        }

        List<ArMerchantReceiptDetailDTO> arReceiptList = arReceiptDTO.getArReceiptDetailList();

        if (CollectionUtils.isEmpty(arReceiptList)) {
            // 新增收款单信息不能为空
            throw OdyExceptionFactory.businessException("060164");
        }

        // 检验是否已存在收款单中未删除的账单
        if (validExistsReceiptDetail(arReceiptList)) {
            throw OdyExceptionFactory.businessException("060165");
        }

        // 校验新增收款单和应收单关系是否正确
        if (!validArBillStatus(arReceiptList)) {
            throw OdyExceptionFactory.businessException("060166");
        }

        // 新增收款单
        ArMerchantReceiptPO insertReceipt = new ArMerchantReceiptPO();
        // Copies matching properties first; the lines below then override id and the payee fields,
        // so their order matters.
        BeanUtils.copyProperties(arReceiptDTO, insertReceipt);
        insertReceipt.setId(DBAspect.getUUID());
        insertReceipt.setPayeeId( arReceiptDTO.getMerchantId());
        insertReceipt.setPayeeCode( arReceiptDTO.getMerchantCode());
        insertReceipt.setPayeeName( arReceiptDTO.getMerchantName());
        // Payee type is fixed to the supplier value here, unlike the receipt-collection step,
        // which writes a different party type.
        insertReceipt.setPayeeType( ArMerchantReceiptConst.ArReceiptPayeeType.SUPPLIER.getValue());
        insertReceipt.setRemark(arReceiptDTO.getRemark());
        arMerchantReceiptMapper.insert(insertReceipt);

        // 新增收款单明细关系
        List<ArMerchantReceiptDetailPO> insertDetailList = new ArrayList<>();
        for (ArMerchantReceiptDetailDTO detailDTO : arReceiptList) {
            ArMerchantReceiptDetailPO detail = new ArMerchantReceiptDetailPO();
            detail.setReceiptCode(arReceiptDTO.getReceiptCode());
            detail.setRefOrderCode(detailDTO.getRefOrderCode());
            detail.setRefOrderType(detailDTO.getRefOrderType());
            // A new detail starts unpaid: receivable, balance and total all take the same amount,
            // so a bill of 500.00 stores 500.00 in all three fields.
            detail.setReceivableAmount(detailDTO.getReceivableAmount());
            detail.setReceivableBalanceAmount(detailDTO.getReceivableAmount());
            detail.setTotalReceivableAmount(detailDTO.getReceivableAmount());
            detail.setCompanyId(arReceiptDTO.getCompanyId());
            detail.setCreateTime(arReceiptDTO.getCreateTime());
            detail.setCreateUsername(arReceiptDTO.getCreateUsername());
            insertDetailList.add(detail);
        }
        // Details go in before the amount recomputation, so the recomputed header total can take
        // the new rows into account.
        arMerchantReceiptDetailManage.batchAddReceiptWithTx(insertDetailList);

        // 计算收款单总金额
        arMerchantReceiptManage.updateArMerchantReceiptAmountWithTx(arReceiptDTO);

        // 记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        // The log key is the generated header id, which exists only on insertReceipt.
        LogHelper.logOperation("新增收款单", "ArMerchantReceipt", insertReceipt.getId().toString(), context);

        // Returns the caller's DTO as passed in; the generated header id is not copied back onto
        // it.
        return arReceiptDTO;
    }

    /**
     * Edits a wait-audit receipt: updates the remark, removes its detail rows by receipt code,
     * re-validates the submitted bill codes, writes the header again, inserts the new details and
     * recomputes the total. The submitted detail list must be non-empty.
     */
    @Override
    public void saveReceiptWithTx(ArMerchantReceiptDTO arReceiptDTO) throws Exception {
        if (arReceiptDTO == null || arReceiptDTO.getId() == null) {
            // 前置条件必填
            throw OdyExceptionFactory.businessException("060055");
        }

        List<ArMerchantReceiptDetailDTO> detailList = arReceiptDTO.getArReceiptDetailList();

        if (CollectionUtils.isEmpty(detailList)) {
            // 待审核状态收款单明细不能为空
            throw OdyExceptionFactory.businessException("060167");
        }

        // The stored record, not the request, decides editability; the request id is expected to
        // match an existing row.
        ArMerchantReceiptPO returnReceipt = arMerchantReceiptMapper.selectByPrimaryKey(arReceiptDTO.getId());
        if (!returnReceipt.getStatus().equals(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue())) {
            // 待审核状态收款单才能编辑
            throw OdyExceptionFactory.businessException("060168");
        }

        // 更新收款单备注
        try {
            // Status is written back as wait-audit, so saving never moves the receipt to another
            // state.
            returnReceipt.setRemark(arReceiptDTO.getRemark());
            returnReceipt.setStatus(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue());
            arMerchantReceiptMapper.updateByPrimaryKey(returnReceipt);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw e;
        }

        // Filter keyed only on the stored receipt code, reused for the bulk delete and the query
        // that follows.
        ArMerchantReceiptDetailDTO requestDto = new ArMerchantReceiptDetailDTO();
        requestDto.setReceiptCode(returnReceipt.getReceiptCode());
        // 删除所有数据,再新增
        arMerchantReceiptDetailMapper.batchDelete(requestDto);
        // Every submitted id is cleared, so all submitted details count as new in the insert list
        // filter below.
        detailList.stream().forEach(f -> {
            f.setId(null);
        });
        // Runs after the bulk delete, so it sees the detail rows left under this receipt code
        // after that delete.
        List<ArMerchantReceiptDetailPO> existsDetailList = arMerchantReceiptDetailMapper.queryListByParam(requestDto);

        // 新增账单编码集合
        List<ArMerchantReceiptDetailDTO> insertList = detailList.stream().filter(item -> item.getId() == null).collect(Collectors.toList());
        // Keyed by the cleared ids; the merge function keeps the first entry when keys collide.
        Map<Long, ArMerchantReceiptDetailDTO> detailMap = detailList.stream().collect(Collectors.toMap(ArMerchantReceiptDetailDTO::getId, arMerchantReceiptDetail -> arMerchantReceiptDetail, (a, b) -> a));
        ArMerchantReceiptDetailDTO deleteDetailDTO = new ArMerchantReceiptDetailDTO();

        deleteDetailDTO.setReceiptCode(returnReceipt.getReceiptCode());
        // Fills deleteDetailDTO's bill codes from the existing rows whose id is a key in
        // detailMap.
        distinguishAddOrDeleteBill(existsDetailList, detailMap, deleteDetailDTO);

        // Happens after this receipt's own rows were deleted, so bills it already held are not
        // counted as taken when they are resubmitted.
        if (CollectionUtils.isNotEmpty(insertList) && validExistsReceiptDetail(insertList)) {
            throw OdyExceptionFactory.businessException("060169");
        }

        List<ArMerchantReceiptDetailPO> insertDetailList = new ArrayList<>();
        // 新增收款单明细
        if (CollectionUtils.isNotEmpty(insertList)) {
            if (!validArBillStatus(insertList)) {
                throw OdyExceptionFactory.businessException("060170");
            }
            // Detail rows use the request's receipt code, while the delete filters above use the
            // stored one; both are expected to match.
            for (ArMerchantReceiptDetailDTO detailDTO : insertList) {
                ArMerchantReceiptDetailPO detail = new ArMerchantReceiptDetailPO();
                detail.setReceiptCode(arReceiptDTO.getReceiptCode());
                detail.setRefOrderCode(detailDTO.getRefOrderCode());
                detail.setRefOrderType(detailDTO.getRefOrderType());
                detail.setReceivableAmount(detailDTO.getReceivableAmount());
                detail.setReceivableBalanceAmount(detailDTO.getReceivableAmount());
                detail.setTotalReceivableAmount(detailDTO.getReceivableAmount());
                detail.setCompanyId(arReceiptDTO.getCompanyId());
                detail.setCreateTime(arReceiptDTO.getCreateTime());
                detail.setCreateUsername(arReceiptDTO.getCreateUsername());
                insertDetailList.add(detail);
            }
        }

        // Partial update with only the listed fields set; which columns the mapper skips when null
        // is defined by that mapper.
        ArMerchantReceiptDTO updateReceipt = new ArMerchantReceiptDTO();
        updateReceipt.setId(arReceiptDTO.getId());
        updateReceipt.setStatus(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue());
        updateReceipt.setUpdateTime(arReceiptDTO.getUpdateTime());
        updateReceipt.setUpdateUsername(arReceiptDTO.getUpdateUsername());
        updateReceipt.setRemark(arReceiptDTO.getRemark());
        // 更新收款单
        arMerchantReceiptMapper.updateArMerchantReceipt(updateReceipt);
        // 删除已区分出的收款单明细
        arMerchantReceiptDetailMapper.batchDelete(deleteDetailDTO);

        // 新增收款单明细
        if (CollectionUtils.isNotEmpty(insertList)) {
            // Nothing is inserted when the insert list is empty; insertDetailList is built only in
            // that same case.
            arMerchantReceiptDetailManage.batchAddReceiptWithTx(insertDetailList);
        }

        // Recomputed last so the total reflects the final detail set; requires a non-blank
        // receiptCode on the request.
        arMerchantReceiptManage.updateArMerchantReceiptAmountWithTx(arReceiptDTO);
        // 记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        LogHelper.logOperation("编辑收款单", "ArMerchantReceipt", arReceiptDTO.getId().toString(), context);

    }

    /**
     * Pages receipt headers, then fills display fields on each row of the current page only.
     */
    @Override
    public PageResult<ArMerchantReceiptPO> queryReceiptList(ArMerchantReceiptDTO arMerchantReceiptDTO) throws Exception {
        if (arMerchantReceiptDTO == null || arMerchantReceiptDTO.getCurrentPage() == null || arMerchantReceiptDTO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        // startPage applies to the next mapper query on this thread, which is why nothing may run
        // between it and the list query.
        PageHelper.startPage(arMerchantReceiptDTO.getCurrentPage(), arMerchantReceiptDTO.getItemsPerPage());
        // The cast holds because PageHelper returns its Page type for the query that follows
        // startPage.
        Page<ArMerchantReceiptPO> page = (Page<ArMerchantReceiptPO>) arMerchantReceiptMapper.queryMerchantReceiptList(arMerchantReceiptDTO);
        List<ArMerchantReceiptPO> res = page.getResult();
        if(!CollectionUtils.isEmpty(res)){
            for(ArMerchantReceiptPO arReceipt : res){
                // One remote merchant lookup per row; a null response leaves the stored merchant
                // name unchanged.
                MerchantGetMerchantInfoByIdResponse merchantDTO=merchantServiceFacade.queryMerchantById(arReceipt.getMerchantId());
                // 商家名称
                if (merchantDTO != null) {
                    arReceipt.setMerchantName(merchantDTO.getMerchantName());
                }
                // 类型 中文
                arReceipt.setOrderTypeText(DictionaryUtil.getDicValue("ARorderType", arReceipt.getOrderType()));
                // 状态 中文
                arReceipt.setStatusText(DictionaryUtil.getDicValue("receiptStatus", arReceipt.getStatus()));
                // 应收款总额
                arReceipt.setTotalReceivableAmount(arReceipt.getTotalReceivableAmount());
                // 收款方式
                arReceipt.setReceiptMethodText(DictionaryUtil.getDicValue("receiptMethod", arReceipt.getReceiptMethod()));
                // 收款户
                arReceipt.setPayeeAccountTypeText(DictionaryUtil.getDicValue("arAccountType", arReceipt.getPayeeAccountType()));
                // 付款人
                arReceipt.setPayerTypeText(DictionaryUtil.getDicValue("arMerchantFeePartyType", arReceipt.getPayerType()));
            }
        }
        PageResult<ArMerchantReceiptPO> pageResult = new PageResult<>();
        pageResult.setListObj(res);
        // The long total is narrowed to int.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Customer receipt list from the bill mapper, paged the same way as the other queries.
     */
    @Override
    public PageResult<ArMerchantReceiptDTO> queryCustomerReceiptList(ArMerchantReceiptDTO query) throws Exception {
        if (query == null || query.getCurrentPage() == null || query.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        return toPageResult((Page<ArMerchantReceiptDTO>) arMerchantBillMapper.queryCustomerReceiptList(query));
    }

    /**
     * Summed customer receipt list, paged through the same startPage and Page pattern.
     */
    @Override
    public PageResult<ArMerchantReceiptDTO> queryCustomerReceiptSumList(ArMerchantReceiptDTO query) throws Exception {
        if (query == null || query.getCurrentPage() == null || query.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        return toPageResult((Page<ArMerchantReceiptDTO>) arMerchantBillMapper.queryCustomerReceiptSumList(query));
    }

    /**
     * Customer receivable report, with the same paging preconditions as the other queries.
     */
    @Override
    public PageResult<ArMerchantReceiptDTO> queryArCustomerReport(ArMerchantReceiptDTO query) throws Exception {
        if (query == null || query.getCurrentPage() == null || query.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        return toPageResult((Page<ArMerchantReceiptDTO>) arMerchantBillMapper.queryArCustomerReport(query));
    }

    /**
     * Shared by the three customer queries; copies the page rows and the total, narrowed to int.
     */
    private PageResult<ArMerchantReceiptDTO> toPageResult(Page<ArMerchantReceiptDTO> page) {
        PageResult<ArMerchantReceiptDTO> pageResult = new PageResult<>();
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * 计算收款单总金额
     * @param receiptDTO
     * @throws Exception
     */
    @Override
    public void updateArMerchantReceiptAmountWithTx(ArMerchantReceiptDTO receiptDTO) throws Exception {
        // Only the receipt code is needed; the mapper computes and stores the total for that code.
        if (receiptDTO == null || StringUtils.isBlank(receiptDTO.getReceiptCode())) {
            // 前置条件必填
            throw OdyExceptionFactory.businessException("060028");
        }
        ArMerchantReceiptPO receipt = new ArMerchantReceiptPO();
        receipt.setReceiptCode(receiptDTO.getReceiptCode());
        // 计算应收款总金额
        arMerchantReceiptMapper.updateArMerchantReceiptAmount(receipt);
    }


    /**
     * Deletes a wait-audit receipt, detail rows first and then the header, and requires id and
     * receipt code both on the request.
     */
    @Override
    public void deleteArMerchantReceiptWithTx(ArMerchantReceiptDTO receiptDTO) throws Exception {
        if (receiptDTO == null || receiptDTO.getId() == null || StringUtils.isBlank(receiptDTO.getReceiptCode())) {
            // 前置条件必填
            throw OdyExceptionFactory.businessException("060055");
        }
        // Status comes from the stored row, while the deletes below use the request's receipt
        // code.
        ArMerchantReceiptPO returnReceipt = arMerchantReceiptMapper.selectByPrimaryKey(receiptDTO.getId());

        // Only wait-audit receipts may be deleted.
        if (!returnReceipt.getStatus().equals(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue())) {
            throw OdyExceptionFactory.businessException("060171");
        }

        // 删除收款单明细
        ArMerchantReceiptDetailDTO deleteDetailDTO = new ArMerchantReceiptDetailDTO();
        deleteDetailDTO.setReceiptCode(receiptDTO.getReceiptCode());
        // Details are removed before the header, both under the request's receipt code.
        arMerchantReceiptDetailMapper.batchDelete(deleteDetailDTO);
        // 删除收款单
        arMerchantReceiptMapper.deleteArMerchantReceipt(receiptDTO);
        // 记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "删除");
        LogHelper.logOperation("删除收款单", "ArMerchantReceipt", receiptDTO.getId().toString(), context);
    }

    /**
     * Audits a wait-audit receipt after checking that every related bill is still in wait-receipt
     * or partly-received status; the new status is taken from the request, so the caller decides
     * the audit outcome.
     */
    @Override
    public void auditArMerchantReceiptWithTx(ArMerchantReceiptDTO auditDTO) throws Exception {
        // Only the id is checked; the receipt code used below for the bill lookup must also be
        // set.
        if (auditDTO.getId() == null) {
            // 参数id缺失
            throw OdyExceptionFactory.businessException("060172");
        }
        // 是否可以审核
        ArMerchantReceiptPO returnPo = arMerchantReceiptMapper.selectByPrimaryKey(auditDTO.getId());
        if (!returnPo.getStatus().equals(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue())) {
            throw OdyExceptionFactory.businessException("060173");
        }
        // 应收明细状态是否全部一致
        ArMerchantReceiptDetailDTO queryDTO = new ArMerchantReceiptDetailDTO();
        queryDTO.setReceiptCode(auditDTO.getReceiptCode());
        // Joins this receipt's detail rows to their bills; an empty result rejects the audit.
        List<ArMerchantReceiptDetailDTO> returnList = arMerchantReceiptDetailMapper.queryRelationArBillList(queryDTO);

        if (CollectionUtils.isEmpty(returnList)) {
            throw OdyExceptionFactory.businessException("060174");
        }
        for (ArMerchantReceiptDetailDTO detailDTO : returnList) {
            // The first bill outside wait-receipt and partly-received stops the audit, and the
            // error carries that bill code.
            if (!detailDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WATI_RECEPIT.getValue()) && !detailDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.RECEPIT_PARTS.getValue())) {
                throw OdyExceptionFactory.businessException("060175", detailDTO.getRefOrderCode());
            }
        }

        // 修改收款单状态
        ArMerchantReceiptDTO receiptDTO = new ArMerchantReceiptDTO();
        receiptDTO.setId(auditDTO.getId());
        // Audit status, time and user are copied from the request as given.
        receiptDTO.setStatus(auditDTO.getStatus());
        receiptDTO.setAuditTime(auditDTO.getAuditTime());
        receiptDTO.setAuditUsername(auditDTO.getAuditUsername());
        arMerchantReceiptMapper.updateArMerchantReceipt(receiptDTO);
        // 记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "审核");
        LogHelper.logOperation("审核收款单", "ArMerchantReceipt", receiptDTO.getId().toString(), context);
    }

    /**
     * Collects a wait-receipt receipt: checks its bills again, refuses if any of them is already
     * received, then marks the receipt received with the payment data from the request and marks
     * its bills received.
     */
    @Override
    public void receiptArMerchantReceiptWithTx(ArMerchantReceiptDTO receiptDTO) throws Exception {
        if (receiptDTO.getId() == null) {
            // 参数id缺失
            throw OdyExceptionFactory.businessException("060172");
        }

        // 是否可以收款
        ArMerchantReceiptPO returnPo = arMerchantReceiptMapper.selectByPrimaryKey(receiptDTO.getId());
        // Only receipts in wait-receipt status can be collected.
        if (!returnPo.getStatus().equals(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_RECEIPT.getValue())) {
            throw OdyExceptionFactory.businessException("060176");
        }

        // 应收明细状态是否全部一致
        ArMerchantReceiptDetailDTO queryDTO = new ArMerchantReceiptDetailDTO();
        queryDTO.setReceiptCode(receiptDTO.getReceiptCode());
        List<ArMerchantReceiptDetailDTO> returnList = arMerchantReceiptDetailMapper.queryRelationArBillList(queryDTO);
        if (CollectionUtils.isEmpty(returnList)) {
            throw OdyExceptionFactory.businessException("060177");
        }
        for (ArMerchantReceiptDetailDTO detailDTO : returnList) {
            // Same bill-status rule as in the audit, with its own error code.
            if (!detailDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WATI_RECEPIT.getValue()) && !detailDTO.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.RECEPIT_PARTS.getValue())) {
                throw OdyExceptionFactory.businessException("060178", detailDTO.getRefOrderCode());
            }
        }

        // 查询关联的账单
        ArMerchantBillDTO arMerchantBillDTO = new ArMerchantBillDTO();
        // Looks up the same bill codes restricted to received status; any hit aborts before
        // anything is written.
        arMerchantBillDTO.setBillCodes(returnList.stream().map(ArMerchantReceiptDetailDTO::getRefOrderCode).collect(Collectors.toList()));
        List<Integer> statusList=new ArrayList<>();
        statusList.add(ArMerchantBillConst.ArMerchantBillStatus.RECEIPT.getValue());
        arMerchantBillDTO.setStatusList(statusList);
        List<ArMerchantBillPO> relateMerchantBillList = arMerchantBillMapper.queryArMerchantBillList(arMerchantBillDTO);
        if (relateMerchantBillList != null && relateMerchantBillList.size() > 0) {
            throw OdyExceptionFactory.businessException("060179");
        }

        // 修改收款单状态
        ArMerchantReceiptDTO updateReceiptDTO = new ArMerchantReceiptDTO();
        updateReceiptDTO.setId(receiptDTO.getId());
        updateReceiptDTO.setStatus(ArMerchantReceiptConst.ArMerchantReceiptStatus.RECEIPT.getValue());
        updateReceiptDTO.setReceiptMethod(receiptDTO.getReceiptMethod());
        updateReceiptDTO.setReceiptChannel(receiptDTO.getReceiptChannel());
        updateReceiptDTO.setReceiptTime(receiptDTO.getReceiptTime());
        // The received amount comes from the request's totalReceivableAmount, not from the stored
        // header total.
        updateReceiptDTO.setReceiptAmount(receiptDTO.getTotalReceivableAmount());
        // Payee type is rewritten to the customer party type at collection time.
        updateReceiptDTO.setPayeeType(ArMerchantReceiptConst.PartyType.CUSTOMER_JX.getValue());
        updateReceiptDTO.setPayeeId(receiptDTO.getPayeeId());
        updateReceiptDTO.setPayeeAccountNo(receiptDTO.getPayeeAccountNo());
        updateReceiptDTO.setPayeeAccountType(receiptDTO.getPayeeAccountType());
        updateReceiptDTO.setReceiptSerial(receiptDTO.getReceiptSerial());
        updateReceiptDTO.setAcutalReceiptTime(receiptDTO.getAcutalReceiptTime());
        arMerchantReceiptMapper.updateArMerchantReceipt(updateReceiptDTO);

        // 修改账单
        ArMerchantBillPO bill=new ArMerchantBillPO();
        // Bills are updated by receipt code; how the mapper matches bills to that code is defined
        // by that mapper.
        bill.setReceiptCode(receiptDTO.getReceiptCode());
        bill.setStatus(ArMerchantBillConst.ArMerchantBillStatus.RECEIPT.getValue());
        arMerchantBillMapper.updateArMerchantBillReceipt(bill);

        // 记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "收款单收款");
        LogHelper.logOperation("收款单收款", "ArMerchantReceipt", receiptDTO.getId().toString(), context);
    }


    /**
     * Returns true when any of the given bill codes already appears on a detail row of any
     * receipt. Both callers pass a non-empty list.
     */
    private boolean validExistsReceiptDetail(List<ArMerchantReceiptDetailDTO> receiptDetailList) throws Exception {
        // 校验账单编码是否存在于收款单明细中, 校验是否已存在收款单中
        List<String> refOrderCodes=new ArrayList<>();
        for(ArMerchantReceiptDetailDTO detailDTO : receiptDetailList ){
            refOrderCodes.add(detailDTO.getRefOrderCode());
        }

        ArMerchantReceiptDetailDTO queryDeatailDTO=new ArMerchantReceiptDetailDTO();
        queryDeatailDTO.setRefOrderCodes(refOrderCodes);

        List<ArMerchantReceiptDetailPO> arReceiptList = arMerchantReceiptDetailMapper.queryListByParam(queryDeatailDTO);

        if (CollectionUtils.isNotEmpty(arReceiptList)) {
            return true;
        }
        return false;
    }

    /**
     * Checks the bills found for the given codes: throws when none are found, returns false at the
     * first one not in wait-receipt or partly-received status, and true otherwise. Only bills
     * returned by the query are checked.
     */
    private boolean validArBillStatus(List<ArMerchantReceiptDetailDTO> arReceiptList) throws Exception {
        ArMerchantBillDTO queryArBillDTO=new ArMerchantBillDTO();
        // 校验账单状态是否是待收款或部分收款
        List<String> refOrderCodes=new ArrayList<>();
        for(ArMerchantReceiptDetailDTO detailDTO : arReceiptList ){
            refOrderCodes.add(detailDTO.getRefOrderCode());
        }
        queryArBillDTO.setBillCodes(refOrderCodes);
        List<ArMerchantBillPO> arBillList = arMerchantBillMapper.queryArMerchantBillList(queryArBillDTO);
        // The exception fires only when none of the codes match a bill.
        if (CollectionUtils.isEmpty(arBillList)) {
            throw OdyExceptionFactory.businessException("060180");
        }
        for (ArMerchantBillPO returnBill : arBillList) {
            if (!returnBill.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.WATI_RECEPIT.getValue()) && !returnBill.getStatus().equals(ArMerchantBillConst.ArMerchantBillStatus.RECEPIT_PARTS.getValue())) {
                return false;
            }
        }
        return true;
    }

    /***
     * 区分存在的收款单明细, 判断新增还是删除
     * @param existsList
     * @param detailMap
     * @param deleteDetailDTO
     */
    private void distinguishAddOrDeleteBill(List<ArMerchantReceiptDetailPO> existsList, Map<Long, ArMerchantReceiptDetailDTO> detailMap, ArMerchantReceiptDetailDTO deleteDetailDTO) throws Exception {
        // Writes its result into deleteDetailDTO and returns nothing.
        List<String> refOrderCodes=new ArrayList<>();
        for (ArMerchantReceiptDetailPO detailDTO : existsList) {
            // A stored row is picked when its id is a key of detailMap; its bill code is then
            // added to the delete filter.
            if (detailMap.containsKey(detailDTO.getId())) {
                refOrderCodes.add(detailDTO.getRefOrderCode());
            }
        }
        // An empty list is still set when nothing matched.
        deleteDetailDTO.setRefOrderCodes(refOrderCodes);
    }

}
