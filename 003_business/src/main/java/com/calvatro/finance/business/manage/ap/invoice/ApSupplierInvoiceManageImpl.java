/*
 * Manages supplier invoices: it reads, totals, saves, edits, soft-deletes and approves invoice
 * headers together with their detail rows and file attachments, and it lists invoices with
 * visibility filters that depend on the caller's platform. Save and edit first check required
 * fields, round detail amounts to six decimals and check each item's quantity against the quantity
 * still open for invoicing. That open quantity comes from the reconciliation orders for blue
 * invoices and from the source blue invoice for red ones. Approval rechecks the linked
 * reconciliation orders and writes the new status. For an approved invoice it then creates
 * follow-up documents and adds the invoiced quantities onto the reconciliation items, marking each
 * order fully or partly invoiced.
 */
package com.calvatro.finance.business.manage.ap.invoice;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.facade.OpmsFacade;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.business.manage.adjust.StockAmountAdjustOrderService;
import com.calvatro.finance.business.manage.adjust.StockAmountAdjustProductService;
import com.calvatro.finance.business.manage.ar.bill.ArMerchantBillManage;
import com.calvatro.finance.business.manage.common.file.BaseFileAttachmentService;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.business.manage.invoice.ValidationUtils;
import com.calvatro.finance.business.manage.purchase.discount.PurchaseDiscountOrderManage;
import com.calvatro.finance.business.manage.stm.supplier.StmSupplierSettlementManage;
import com.calvatro.finance.business.mapper.FinInventoryMwaCurrentMapper;
import com.calvatro.finance.business.mapper.ap.ApSupplierInvoiceItemMapper;
import com.calvatro.finance.business.mapper.ap.ApSupplierInvoiceMapper;
import com.calvatro.finance.business.mapper.chk.customer.ChkCustomerSoItemMapper;
import com.calvatro.finance.business.mapper.chk.customer.ChkCustomerSoMapper;
import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseDetailMapper;
import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseMapper;
import com.calvatro.finance.business.mapper.fin.cost.FinMerchantCostAccountingConfigMapper;
import com.calvatro.finance.model.client.supplier.SupplierResponseVO;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ap.ApSupplierInvoiceConst;
import com.calvatro.finance.model.constant.purchase.DiscountOrderConst;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDetailDTO;
import com.calvatro.finance.model.dto.common.file.BaseFileAttachmentDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountProductDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustOrderPO;
import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustProductPO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoiceDetailPO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoicePO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoItemPO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchaseDetailPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;
import com.calvatro.finance.model.po.common.file.BaseFileAttachmentPO;
import com.calvatro.finance.model.po.fin.cost.FinMerchantCostAccountingConfigPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustOrderVO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO;
import com.calvatro.finance.model.vo.common.file.BaseFileAttachmentVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthSupplierDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.merchant.request.SupplierQuerySupplierListWithTotalRequest;
import ody.soa.opms.response.OpmsContractQueryContractInfoResponse;
import ody.soa.opms.response.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.apache.curator.shaded.com.google.common.collect.Sets;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商发票表 manage接口实现
 * </p>
 */
@Service("apSupplierInvoiceWriteManage")
public class ApSupplierInvoiceManageImpl extends OdyEntityService<ApSupplierInvoicePO, ApSupplierInvoiceVO, PageQueryArgs, QueryArgs, ApSupplierInvoiceMapper> implements ApSupplierInvoiceManage {


    /**
     * Header mapper; getMapper hands it to the base service, so the inherited getById, list and
     * listPage query the same table as the explicit calls in this class.
     */
    @Autowired
    private ApSupplierInvoiceMapper apSupplierInvoiceMapper;
    /**
     * Mapper for the invoice detail rows, each linked to its header through invoiceId; it serves
     * reads, batch inserts and updates, and soft deletes that set isDeleted.
     */
    @Autowired
    private ApSupplierInvoiceItemMapper apSupplierInvoiceDetailMapper;
    /**
     * Attachment service; invoice attachments are the rows with refType 1 and refId equal to the
     * invoice id, and save, update, delete and listPage all rely on that pairing.
     */
    @Autowired
    private BaseFileAttachmentService baseFileAttachmentService;
    @Autowired
    private ChkCustomerSoMapper chkCustomerSoMapper;
    @Autowired
    private ChkCustomerSoItemMapper chkCustomerSoItemMapper;
    @Autowired
    private FinMerchantCostAccountingConfigMapper finMerchantCostAccountingConfigMapper;
    /**
     * Purchase reconciliation headers, looked up by chkOrderCode, for the approval checks, the
     * quantity limits and the invoiced-quantity write-back on purchase invoices.
     */
    @Autowired
    private ChkSupplierPurchaseMapper chkSupplierPurchaseMapper;
    @Autowired
    private ChkSupplierPurchaseDetailMapper chkSupplierPurchaseDetailMapper;
    /**
     * Batch inventory source, queried by supplier and bill code when purchase discount orders are
     * built.
     */
    @Autowired
    private BatchInventoryManage batchInventoryManage;
    @Autowired
    private PurchaseDiscountOrderManage purchaseDiscountOrderManage;
    @Autowired
    private SupplierServiceFacade supplierServiceFacade;
    @Autowired
    private StmSupplierSettlementManage stmSupplierSettlementManage;
    @Autowired
    private ArMerchantBillManage arMerchantBillManage;
    @Autowired
    private StockAmountAdjustOrderService stockAmountAdjustOrderService;
    @Autowired
    private StockAmountAdjustProductService stockAmountAdjustProductService;
    /**
     * Current moving-weighted-average inventory rows (stock quantity and value per mpId and
     * contract), read when stock amount adjustment lines are priced.
     */
    @Autowired
    private FinInventoryMwaCurrentMapper finInventoryMwaCurrentMapper;
    /**
     * Remote lookups for contract info and purchase receive products; only the follow-up document
     * generation after approval uses them.
     */
    @Autowired
    private OpmsFacade opmsFacade;




    private static final transient Logger log = LogUtils.getLogger(ApSupplierInvoiceManageImpl.class);


    /**
     * The base OdyEntityService reads through this mapper, so getById in
     * checkDeleteUpdateInvoiceConditon and the super.list and listPage calls below hit the invoice
     * header table.
     */
    @Override
    public ApSupplierInvoiceMapper getMapper() {
        return apSupplierInvoiceMapper;
    }


    /**
     *  查询供应商发票
     * @param id
     * @return
     * @throws Exception
     */
    @Override
    public ApSupplierInvoiceVO queryInvoice(Long id) throws Exception{
        // A null id fails with 060045, the code this class uses for every missing-input case.
        if(id == null){
            throw OdyExceptionFactory.businessException("060045");
        }
        // Loads every column of the header; a missing row fails with 060529 before any copying
        // happens.
        ApSupplierInvoicePO po =  apSupplierInvoiceMapper.get(new Q().selectAll().eq("id", id));
        if(po == null){
            //供应商发票不存在
            throw OdyExceptionFactory.businessException("060529");
        }

        ApSupplierInvoiceVO apSupplierInvoiceVO = new ApSupplierInvoiceVO();
        // Spring copies properties by matching name and compatible type, so only header fields
        // that the VO also declares reach the result.
        BeanUtils.copyProperties(po, apSupplierInvoiceVO);
        // Adds the dictionary display texts, the same way listPage and list do for each row.
        wrapInvoice(apSupplierInvoiceVO);
        return apSupplierInvoiceVO;
    }


    /**
     * 发票总金额
     * @param sumInvoiceInputDTO
     * @return
     * @throws Exception
     */
    @Override
    public ApSupplierInvoiceVO sumInvoiceAmt(ApSupplierInvoiceDTO sumInvoiceInputDTO) throws Exception {
        // The DTO is the aggregate's filter, so a null one is rejected before it reaches the
        // mapper.
        if(sumInvoiceInputDTO == null){
            throw OdyExceptionFactory.businessException("060045");
        }
        // The mapper returns one PO that carries the three summed amounts; when it returns null,
        // the caller gets an empty VO whose totals stay null.
        ApSupplierInvoicePO supplierInvoiceOutputPo =  apSupplierInvoiceMapper.sumInvoiceAmt(sumInvoiceInputDTO);
        ApSupplierInvoiceVO supplierInvoiceDTO = new ApSupplierInvoiceVO();

        if(supplierInvoiceOutputPo !=null){
            supplierInvoiceDTO.setInvoiceTaxAmt(supplierInvoiceOutputPo.getInvoiceTaxAmt());
            supplierInvoiceDTO.setInvoiceTaxedAmt(supplierInvoiceOutputPo.getInvoiceTaxedAmt());
            supplierInvoiceDTO.setInvoiceUnTaxedAmt(supplierInvoiceOutputPo.getInvoiceUnTaxedAmt());
        }
        return supplierInvoiceDTO;
    }

    /**
     * 更新供应商发票
     * @param updateInvoiceDTO
     * @throws Exception
     */
    @Override
    public void updateInvoiceWithTx(ApSupplierInvoiceDTO updateInvoiceDTO) throws Exception {
          //校验状态
          ApSupplierInvoiceVO checkInvoiceVO = checkDeleteUpdateInvoiceConditon(updateInvoiceDTO);

          //校验参数
          checkInvoiceParam(updateInvoiceDTO);

          //校验item数量
          validateItemNum(updateInvoiceDTO);

          // Runs after the status, field and quantity checks. It rounds the four detail amounts to
          // six decimals and stamps companyId, so the totals summed below use the rounded values.
          handleDetailInputParam(updateInvoiceDTO);

          // Header totals are rebuilt from the rows, not taken from the request. For example, rows
          // with untaxed amounts 100.000000 and 50.000000 give invoiceUnTaxedAmt 150.000000. The
          // amounts are non-null because checkInvoiceParam required them.
          BigDecimal itemUnTaxedAmt = BigDecimal.ZERO;
          BigDecimal itemTaxAmt = BigDecimal.ZERO;
          BigDecimal itemTaxedAmt = BigDecimal.ZERO;

         // 入参SupplierInvoiceItemDTO循环累加不含税金额、税额、含税金额
          for(ApSupplierInvoiceDetailDTO supplierInvoiceItemDTO : updateInvoiceDTO.getSupplierInvoiceDetail()){
              //补充发票code,id
              supplierInvoiceItemDTO.setInvoiceCode(checkInvoiceVO.getInvoiceCode());
              // The code and id come from the stored invoice that passed the status check, so
              // every incoming row is bound to that record.
              supplierInvoiceItemDTO.setInvoiceId(checkInvoiceVO.getId());
              //             累加不含税金额
              itemUnTaxedAmt = itemUnTaxedAmt.add(supplierInvoiceItemDTO.getItemUnTaxedAmt());
              //             累加税额
              itemTaxAmt = itemTaxAmt.add(supplierInvoiceItemDTO.getItemTaxAmt());
              //             累加含税金额
              itemTaxedAmt = itemTaxedAmt.add(supplierInvoiceItemDTO.getItemTaxedAmt());
          }

         // The header code comes from the request, while the id comes from the stored record; rows
         // inserted below receive this request code.
         String invoiceCode = updateInvoiceDTO.getInvoiceCode();
         Long invoiceId = checkInvoiceVO.getId();
         // checkInvoiceParam has already rejected a null or empty detail list, so the loops below
         // always get at least one row.
         List<ApSupplierInvoiceDetailDTO> supplierInvoiceItemDtos = updateInvoiceDTO.getSupplierInvoiceDetail();

          //设置发票汇总的不含税金额、税额、含税金额
          updateInvoiceDTO.setInvoiceTaxAmt(itemTaxAmt);
          // These three totals overwrite whatever the caller sent for the header amounts before
          // the DTO is copied into the PO.
          updateInvoiceDTO.setInvoiceTaxedAmt(itemTaxedAmt);
          updateInvoiceDTO.setInvoiceUnTaxedAmt(itemUnTaxedAmt);

          ApSupplierInvoicePO invoicePo = new ApSupplierInvoicePO();
          BeanUtils.copyProperties(updateInvoiceDTO, invoicePo);
          // The update is matched on the stored id, not on the request id, although
          // checkDeleteUpdateInvoiceConditon loaded the record by that same request id.
          apSupplierInvoiceMapper.update(new UpdateParam(invoicePo).eq("id", invoiceId));

          //t_ap_supplier_invoice_detail 表根据单据进行批量插入、更新、逻辑删除
          //先来判断是修改还是插入还是删除
          List<ApSupplierInvoiceDetailPO> updateInvoiceDetailPos = new ArrayList<>();
          // Three buckets: changed rows for a batch update, new rows for a batch insert, and ids
          // of stored rows to soft-delete.
          List<ApSupplierInvoiceDetailPO> saveInvoiceDetailPos = new ArrayList<>();
          List<Long> deteleInvoiceDetailPos = new ArrayList<>();
          List<Long> inputInvoiceItemIds = new ArrayList<>();

          //查找库中待做操作的明细单
          List<ApSupplierInvoiceDetailPO> invoiceItemResultList = apSupplierInvoiceDetailMapper.list(new Q().selectAll().eq("invoiceId", invoiceId));

          // Only incoming rows that carry an id can match stored rows; rows without an id are new.
          for(ApSupplierInvoiceDetailDTO apSupplierInvoiceItemDTO : supplierInvoiceItemDtos){
              if(apSupplierInvoiceItemDTO.getId() != null){
                  inputInvoiceItemIds.add(apSupplierInvoiceItemDTO.getId());
              }
          }
          // Any stored row whose id is absent from the request is marked for soft deletion. For
          // example, stored ids 11, 12 and 13 with a request carrying 11, 13 and one new row
          // deletes 12, updates 11 and 13, and inserts one row.
          for(ApSupplierInvoiceDetailPO resultInvoiceItem : invoiceItemResultList){
              if(!inputInvoiceItemIds.contains(resultInvoiceItem.getId())){
                  ApSupplierInvoiceDetailPO deletePo = new ApSupplierInvoiceDetailPO();
                  deletePo.setIsDeleted(CommonConst.IS_DELETED_YES);
                  deletePo.setId(resultInvoiceItem.getId());
                  // Only the id of this temporary PO is used; the isDeleted value is written later
                  // by a single field update over all collected ids.
                  deteleInvoiceDetailPos.add(deletePo.getId());
              }
          }

        for(ApSupplierInvoiceDetailDTO inputInvoiceItem : supplierInvoiceItemDtos){
            // A positive id means an existing row to update; a null or non-positive id means a new
            // row to insert.
            if(inputInvoiceItem.getId() != null &&  inputInvoiceItem.getId() > 0){
            // 更新detail表
                ApSupplierInvoiceDetailPO updatePo = new ApSupplierInvoiceDetailPO();
                updatePo.setId(inputInvoiceItem.getId());
                // transferObject builds a fresh PO from the DTO, so the id that the batch update
                // matches on is the one the DTO itself carries.
                updatePo = FinBeanUtils.transferObject(inputInvoiceItem, ApSupplierInvoiceDetailPO.class);
                updateInvoiceDetailPos.add(updatePo);
            }else{
                ApSupplierInvoiceDetailPO insertPo = new ApSupplierInvoiceDetailPO();
                insertPo =  FinBeanUtils.transferObject(inputInvoiceItem, ApSupplierInvoiceDetailPO.class);
                insertPo.setInvoiceCode(invoiceCode);
                insertPo.setInvoiceId(invoiceId);
                // companyId comes from the current SystemContext, as in handleDetailInputParam, so
                // new rows belong to the caller's company.
                insertPo.setCompanyId(SystemContext.getCompanyId());
                saveInvoiceDetailPos.add(insertPo);
            }
        }

        //逻辑删除
        if(!deteleInvoiceDetailPos.isEmpty()){
            // One statement sets isDeleted on all the removed rows; the rows stay in the table.
            apSupplierInvoiceDetailMapper.updateField(new UF().update("isDeleted", CommonConst.IS_DELETED_YES)
                    .in("id",deteleInvoiceDetailPos));
        }
        //更新
        if(!updateInvoiceDetailPos.isEmpty()){
            // Each PO is matched by its id, so only rows that already exist and belong to this
            // invoice in the request are rewritten.
            apSupplierInvoiceDetailMapper.batchUpdate(new BatchUpdateParam(updateInvoiceDetailPos).eqField("id"));
        }
        //新增
        if(!saveInvoiceDetailPos.isEmpty()){
            // New rows were given the invoice id and code above, so later queries by invoiceId
            // find them.
            apSupplierInvoiceDetailMapper.batchAdd(new BatchInsertParam(saveInvoiceDetailPos));
        }
        //增加发票附件
        List<BaseFileAttachmentPO> preAdd = Collections.emptyList();
        // Empty defaults keep the loop and the guards below harmless when the attachment list does
        // not change.
        List<BaseFileAttachmentPO> preDelete = Collections.emptyList();

        List<BaseFileAttachmentDTO> updateAttachments = updateInvoiceDTO.getAttachments();
        // The existing attachments of this invoice are found by refId equal to the request id and
        // refType 1.
        List<BaseFileAttachmentPO> oldAttachments = baseFileAttachmentService.listPO(new Q().eq("refId", updateInvoiceDTO.getId()).eq("refType", 1));
        if(CollectionUtils.isNotEmpty(updateAttachments)){
            List<BaseFileAttachmentPO> newAttachments = IEntity.convertToList(updateAttachments, BaseFileAttachmentPO.class);
            // ListUtils.removeAll matches by equals, so whether an incoming attachment counts as
            // already present depends on how BaseFileAttachmentPO defines equality. Unmatched new
            // ones are added, and unmatched old ones are deleted.
            preAdd = ListUtils.removeAll(newAttachments, oldAttachments);
            preDelete = ListUtils.removeAll(oldAttachments, newAttachments);
        } else {
            // A request with no attachments removes every attachment currently linked to the
            // invoice.
            preDelete = oldAttachments;
        }

        // Only the newly added attachments need their link fields; kept ones already carry them.
        for(BaseFileAttachmentPO attachment : preAdd){
            attachment.setRefId(updateInvoiceDTO.getId());
            attachment.setRefCode(updateInvoiceDTO.getInvoiceCode());
            attachment.setRefType(1);
        }
        if(CollectionUtils.isNotEmpty(preAdd)) {
            baseFileAttachmentService.batchAddWithTx(preAdd);
        }
        if(CollectionUtils.isNotEmpty(preDelete)) {
            // Deletion is by the ids of the stored POs that were not matched by the request.
            baseFileAttachmentService.deletesWithTx(preDelete.stream().map(BaseEntity::getId).toArray(Long[]::new));
        }



    }


    /**
     * 供应商发票审核
     * @param updateInvoiceDTO
     * @throws Exception
     */
    @Override
    public void AuditInvoiceWithTx(ApSupplierInvoiceDTO updateInvoiceDTO) throws Exception {

        // Approval reuses the edit/delete status check, so only invoices whose status, payment
        // status and settlement status are each 1 (or null) can be approved or rejected.
        ApSupplierInvoiceVO invoiceVO  =  checkDeleteUpdateInvoiceConditon(updateInvoiceDTO);

        //校验发票关联订单
        if(2 == updateInvoiceDTO.getStatus() && ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.BLUE.equals(invoiceVO.getInvoiceBillingType())){
            // Only when the request asks for status 2 on a blue invoice: the detail rows are
            // loaded with just chkOrderCode. If any linked reconciliation order already has
            // settleStatus 3, approval fails with 060528 naming that order; 3 is the value
            // updateInvoiceItemToChkItem writes once an order is fully invoiced. The request must
            // carry a status, because the comparison unboxes it.
            List<ApSupplierInvoiceDetailPO> apSupplierInvoiceDetailPoList =  apSupplierInvoiceDetailMapper.list(new Q(new String[]{"chkOrderCode"}).eq("invoiceId", invoiceVO.getId()));
            //客户订单
            if(1 == invoiceVO.getCreateSrcType()) {
                if (CollectionUtils.isNotEmpty(apSupplierInvoiceDetailPoList)) {
                   // The codes are collected into a set, so an order linked by several rows is
                   // queried once.
                   List<ChkCustomerSoPO> chkCustomerSoList =  chkCustomerSoMapper.list(new Q(new String[]{"chkOrderCode", "settleStatus"})
                           .in("chkOrderCode", apSupplierInvoiceDetailPoList.stream().map(ApSupplierInvoiceDetailPO::getChkOrderCode)
                           .collect(Collectors.toSet())));
                    if(CollectionUtils.isNotEmpty(chkCustomerSoList)){
                        for(ChkCustomerSoPO chkCustomerSoPo : chkCustomerSoList){
                            if(3 == chkCustomerSoPo.getSettleStatus()){
                                throw OdyExceptionFactory.businessException("060528",chkCustomerSoPo.getChkOrderCode());
                            }
                        }
                    }
                }
            }else{
                //采购单
                if (CollectionUtils.isNotEmpty(apSupplierInvoiceDetailPoList)) {
                    // Any createSrcType other than 1 is checked against purchase reconciliation
                    // orders with the same settleStatus 3 rule.
                    List<ChkSupplierPurchasePO> chkSupplierPurchasePoList = chkSupplierPurchaseMapper.list(new Q(new String[]{"chkOrderCode", "settleStatus"})
                            .in("chkOrderCode", apSupplierInvoiceDetailPoList.stream().map(ApSupplierInvoiceDetailPO::getChkOrderCode)
                            .collect(Collectors.toSet())));
                    if(CollectionUtils.isNotEmpty(chkSupplierPurchasePoList)){
                        for(ChkSupplierPurchasePO chkSupplierPurchasePo : chkSupplierPurchasePoList){
                            if(3 == chkSupplierPurchasePo.getSettleStatus()){
                                throw OdyExceptionFactory.businessException("060528",chkSupplierPurchasePo.getChkOrderCode());
                            }
                        }
                    }
                }
            }
        }

        // The whole request is copied, but withUpdateFields limits the write to status, auditTime,
        // auditUsername and remark, so other request fields are ignored here.
        ApSupplierInvoicePO invoicePo = new ApSupplierInvoicePO();
        BeanUtils.copyProperties(updateInvoiceDTO, invoicePo);
        invoicePo.setAuditTime(new Date());
        // The approver comes from UserContainer's current user; approval therefore needs a
        // logged-in user context.
        invoicePo.setAuditUsername(UserContainer.getUserInfo().getUsername());
        apSupplierInvoiceMapper.update(new U(invoicePo).withUpdateFields(new String[]{"status", "auditTime" ,"auditUsername" , "remark"}).eq("id", updateInvoiceDTO.getId()));

        //审核通过
        if(2 == updateInvoiceDTO.getStatus()){
            //红字发票：回写原发票的红冲标识
            if( ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.RED.equals(invoiceVO.getInvoiceBillingType())){
                 // A red invoice that is approved copies its own redFlag onto the blue invoice
                 // referenced by proInvoiceId. createOtherDocuments then builds the follow-up
                 // documents, and afterwards the invoiced quantities are written back. The
                 // write-back method reloads the invoice, so after a rejection it does nothing.
                 Long proInvoiceId = invoiceVO.getProInvoiceId();
                 apSupplierInvoiceMapper.updateField(new UF("redFlag",invoiceVO.getRedFlag()).eq("id", proInvoiceId));
            }

            // 生成平台计费 、生成采购折让单 、生成库存金额调整单 ； 根据发票关联订单判断
            createOtherDocuments(updateInvoiceDTO.getId());
        }

        //更新发票关联订单的开票数量
        updateInvoiceItemToChkItem(updateInvoiceDTO.getId());
    }








    /**
     * Builds the follow-up documents for an approved invoice. Customer-source invoices
     * (createSrcType 1) create only a merchant bill. Other invoices go through the purchase
     * reconciliation details of their orders, keep those whose contract property is "1" or "2",
     * and per order create either purchase discount orders (cost accounting method 1) or stock
     * amount adjustment orders (any other method), followed by a supplier settlement. Every early
     * return in the purchase path also skips the settlement step.
     */
    private void createOtherDocuments(Long apAupplierIvoiceId) throws Exception{
        if(apAupplierIvoiceId == null) {
            return;
        }
        // Only the id, source type and merchant fields are read; the merchant id selects the cost
        // accounting config further down.
        ApSupplierInvoicePO apSupplierInvoicePo = apSupplierInvoiceMapper.get(new Q(new String[]{"id", "createSrcType" ,"merchantId", "merchantName", "merchantCode"}).eq("id", apAupplierIvoiceId));

        if(apSupplierInvoicePo != null && apSupplierInvoicePo.getCreateSrcType().equals(1)){
             //客户发票：生成平台计费单
             arMerchantBillManage.createBillByInvoiceWithTx(apAupplierIvoiceId);
             return;
        }

        // All detail rows of the invoice; their chkOrderCode values pick the reconciliation
        // details, and their itemMpId values match invoice prices to reconciled products.
        List<ApSupplierInvoiceDetailPO> apSupplierInvoiceDetailList = apSupplierInvoiceDetailMapper.list(new Q().eq("invoiceId",apAupplierIvoiceId).selectAll());


        // Invoice rows grouped by reconciliation order code, later looked up for each order that
        // survives the contract filter.
        Map<String, List<ApSupplierInvoiceDetailPO>> apSupplierInvoiceDetailChkMap = apSupplierInvoiceDetailList.stream().collect(Collectors.groupingBy(ApSupplierInvoiceDetailPO::getChkOrderCode));

        List<String> chkOrderCodeList = apSupplierInvoiceDetailList.stream().map(ApSupplierInvoiceDetailPO::getChkOrderCode).collect(Collectors.toList());

        // Purchase reconciliation details of every order the invoice references; these carry the
        // contract code and the reconciled untaxed unit cost.
        List<ChkSupplierPurchaseDetailPO> chkSupplierPurchaseDetailList = chkSupplierPurchaseDetailMapper.list(new Q().in("chkOrderCode",chkOrderCodeList).selectAll());

        List<String> contractCodes = chkSupplierPurchaseDetailList.stream().map(ChkSupplierPurchaseDetailPO::getContractCode).collect(Collectors.toList());

        // With no contract codes there is nothing to price, so the method returns before discount,
        // adjustment or settlement creation.
        if (CollectionUtils.isEmpty(contractCodes)) {
            return;
        }

        // The cost accounting method is configured per merchant; without a config row the method
        // logs and returns, creating no documents at all.
        FinMerchantCostAccountingConfigPO finMerchantCostAccountingConfigPo = finMerchantCostAccountingConfigMapper.get(new Q(new String[]{"id", "costAccountingMethod"}).eq("merchantId", apSupplierInvoicePo.getMerchantId()));
        if(finMerchantCostAccountingConfigPo == null) {
            log.error("采购发票审核通过：找不到成本核算方式--------------------");
            return;
        }

        // Contract info is fetched remotely in one call for all codes; a null reply logs and stops
        // generation.
        List<OpmsContractQueryContractInfoResponse> opmsContractList = opmsFacade.queryContractInfo(contractCodes);

        if(opmsContractList == null) {
            log.error("采购发票审核通过：调用采配查询合同信息失败，返回参数："+ JSON.toJSONString(opmsContractList));
            return;
        }


        //过滤合同属性：只保留属性为1、2的合同
        List<String>  filterPropertyList = opmsContractList.stream().filter(x->{
                                                        // Contracts whose property is neither "1" nor "2"
                                                        // are dropped, so their reconciliation rows produce
                                                        // no discount or adjustment lines.
                                                        String contractProperty = x.getContractProperty();
                                                        if(!contractProperty.equals("1") && !contractProperty.equals("2")){
                                                             return false;
                                                        }
                                                        return true;
                                                    }).map(OpmsContractQueryContractInfoResponse::getContractCode).collect(Collectors.toList());

        // 只保留合同属性符合的对账明细
        List<ChkSupplierPurchaseDetailPO> collect = chkSupplierPurchaseDetailList.stream().filter(x -> {
            // Reconciliation rows are kept only if their contract survived the property filter.
            return filterPropertyList.contains(x.getContractCode());
        }).collect(Collectors.toList());

        // Regrouped by order, so an order with no qualifying rows gets no document.
        Map<String, List<ChkSupplierPurchaseDetailPO>> mmap = collect.stream().collect(Collectors.groupingBy(ChkSupplierPurchaseDetailPO::getChkOrderCode));

        Set<String> chkOrderCodes = mmap.keySet();

        // Method 1 leads to purchase discount orders; every other value leads to stock amount
        // adjustment orders.
        Integer costAccountingMethod = finMerchantCostAccountingConfigPo.getCostAccountingMethod();

        if(costAccountingMethod == 1){
            log.info("采购发票审核通过：开始生成采购折让单");
            for(String code : chkOrderCodes){
                List<ChkSupplierPurchaseDetailPO> list = mmap.get(code);
                // Invoice rows of this order keyed by itemMpId. Two rows with the same itemMpId in
                // one order make Collectors.toMap throw IllegalStateException, which aborts the
                // approval. The lookup by code always finds a group, because every code here came
                // from the invoice rows.
                Map<Long, ApSupplierInvoiceDetailPO> col = apSupplierInvoiceDetailChkMap.get(code).stream().collect(Collectors.toMap(ApSupplierInvoiceDetailPO::getItemMpId, Functions.identity()));
                //采购折让逻辑
                createPurchaseDiscountOrder(code, list, col);
            }
        }else{
            log.info("采购发票审核通过：开始生成库存金额调整单");
            for(String code : chkOrderCodes){
                List<ChkSupplierPurchaseDetailPO> list = mmap.get(code);
                // Same per-order map as the discount branch, with the same one-row-per-itemMpId
                // requirement.
                Map<Long, ApSupplierInvoiceDetailPO> col = apSupplierInvoiceDetailChkMap.get(code).stream().collect(Collectors.toMap(ApSupplierInvoiceDetailPO::getItemMpId, Functions.identity()));
                //创建库存金额调整单
                createInventoryAmountAdjustmentSheet(code, list, col);
            }
        }
        //生成采购结算单逻辑（通过供应商结算）
        stmSupplierSettlementManage.createStmByInvoiceWithTx(apAupplierIvoiceId);
    }

    /**
     * Builds stock amount adjustment orders for one reconciliation order. It fetches the receive
     * products of the order's refOrderCode and groups them by receiving warehouse. For each
     * warehouse it prices one line per reconciled product from the invoice/cost unit difference,
     * bounded by current stock. Each non-empty order is saved, then committed and approved at
     * once.
     */
    private void createInventoryAmountAdjustmentSheet(String chkOrderCode, List<ChkSupplierPurchaseDetailPO> chkList,Map<Long, ApSupplierInvoiceDetailPO> apSupplierInvoiceDetailMap) throws Exception{

        ChkSupplierPurchasePO chkSupplierPurchase = chkSupplierPurchaseMapper.get(new Q(new String[]{"id", "supplierCode", "supplierName", "refOrderCode", "merchantId", "merchantCode", "merchantName"}).eq("chkOrderCode", chkOrderCode));

        // The reconciliation order's refOrderCode is used both as the receive-order query key and
        // as the receiveCode filter below.
        String refOrderCode = chkSupplierPurchase.getRefOrderCode();

        // Receive products from the remote service; an empty reply logs and stops without creating
        // anything.
        List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> data = opmsFacade.queryPurchaseReceiveProduct(refOrderCode);
        if (CollectionUtils.isEmpty(data)) {
            log.error("采购发票审核通过：查找收货单信息失败：" + JSON.toJSONString(data));
            return;
        } else {
            //过滤数据
            List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> collect = data.stream().filter(x -> refOrderCode.equals(x.getReceiveCode())).collect(Collectors.toList());
            // Only entries whose receiveCode equals refOrderCode are kept; none left means no
            // adjustment.
            if (CollectionUtils.isEmpty(collect)) {
                log.error("采购发票审核通过：收货单信息为空：" + JSON.toJSONString(data));
                return;
            }
            log.info("采购发票审核通过：收货单商品信息：" + JSON.toJSONString(data));

            //过滤<商品MPID,合同编号>
            List<Long> mpIds = chkList.stream().map(ChkSupplierPurchaseDetailPO::getMpId).collect(Collectors.toList());
            // mpIds and contract codes are filtered as two independent IN lists. Rows may
            // therefore pair an mpId with another detail's contract; the per-contract lookup below
            // narrows this down.
            List<String> contractCodes = chkList.stream().map(ChkSupplierPurchaseDetailPO::getContractCode).collect(Collectors.toList());
            // Current inventory rows supply stock quantity, stock value and catalog fields for
            // each line.
            List<FinInventoryMwaCurrentPO> finInventoryMwaCurrentList = finInventoryMwaCurrentMapper.list(new Q().in("mpId", mpIds).in("contractCode", contractCodes).selectAll());
            if (CollectionUtils.isEmpty(finInventoryMwaCurrentList)) {
                log.error("采购发票审核通过：查询库存and价格失败，找不到商品");
                return;
            }
            // Collects every inventory row under its contract code; the merge function joins the
            // two lists when a code repeats.
            Map<String, List<FinInventoryMwaCurrentPO>> finConMap = finInventoryMwaCurrentList.stream().collect(Collectors.toMap(FinInventoryMwaCurrentPO::getContractCode, e -> new ArrayList<>(Arrays.asList(e)), (newValueList, oldValueList) -> {
                oldValueList.addAll (newValueList);

                return oldValueList;

            }));
            //过滤不同收货仓发来的商品信息
            List<Long> exC = chkList.stream().map(ChkSupplierPurchaseDetailPO::getMpId).collect(Collectors.toList());
            // Receive entries are limited to products that appear in this order's reconciliation
            // rows.
            List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> exC2 = collect.stream().filter(x -> exC.contains(x.getMpId())).collect(Collectors.toList());
            // One adjustment order is built for each receiving warehouse.
            Map<Long, List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse>> prpMap = exC2.stream().collect(Collectors.groupingBy(OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse::getReceiveWarehouseId));
            Set<Long> prpKeySet = prpMap.keySet();
            for (Long i : prpKeySet) {

                List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> list = prpMap.get(i);
                // Products received into this warehouse; reconciliation rows for other products
                // are skipped for this order.
                List<Long> innerMpIds = list.stream().map(OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse::getMpId).collect(Collectors.toList());
                // The first entry supplies the warehouse id, code and name; all entries in the
                // group share the same warehouse id.
                OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse wInfo = list.get(0);

                FinStockAmountAdjustOrderPO stockAmountAdjustOrder = new FinStockAmountAdjustOrderPO();
                List<FinStockAmountAdjustProductPO> productList = new ArrayList<>();

                // The "TZ"-prefixed code is shared by the order and its lines, which is how they
                // are linked.
                String stockAmountAdjustCode = "TZ" + SEQUtil.getUUID();
                stockAmountAdjustOrder.setStockAmountAdjustCode(stockAmountAdjustCode);
                // The order is created with approval status 0;
                // commitAndAuditStockAmountAdjustOrder later sets 1 and approves it.
                stockAmountAdjustOrder.setApprovalStatus(0);
                stockAmountAdjustOrder.setMerchantId(chkSupplierPurchase.getMerchantId());
                stockAmountAdjustOrder.setMerchantCode(chkSupplierPurchase.getMerchantCode());
                stockAmountAdjustOrder.setMerchantName(chkSupplierPurchase.getMerchantName());
                stockAmountAdjustOrder.setWarehouseId(wInfo.getReceiveWarehouseId());
                stockAmountAdjustOrder.setWarehouseCode(wInfo.getReceiveWarehouseCode());
                stockAmountAdjustOrder.setWarehouseName(wInfo.getReceiveWarehouseName());


                for(ChkSupplierPurchaseDetailPO item : chkList) {
                    // Products not received into this warehouse are left to the warehouse they
                    // went to.
                    if (!innerMpIds.contains(item.getMpId())) {
                        log.info("采购发票审核通过：找不到商品："+JSON.toJSONString(item));
                        //找不到商品
                        continue;
                    }
                    FinStockAmountAdjustProductPO finStockAmountAdjustProduct = new FinStockAmountAdjustProductPO();
                    finStockAmountAdjustProduct.setStockAmountAdjustCode(stockAmountAdjustCode);
                    finStockAmountAdjustProduct.setMpId(item.getMpId());
                    finStockAmountAdjustProduct.setMpName(item.getMpName());
                    finStockAmountAdjustProduct.setMpSpec(item.getMpSpec());
                    finStockAmountAdjustProduct.setMpMeasureUnit(item.getMpMeasureUnit());
                    Long mpId = item.getMpId();
                    String contractCode = item.getContractCode();
                    List<FinInventoryMwaCurrentPO> conPos = finConMap.get(contractCode);
                    // No inventory row exists for this contract, so the product gets no line.
                    if (conPos == null) {
                        //找不到
                        continue;
                    }
                    // Within one contract each mpId maps to a single inventory row; when an mpId
                    // repeats, the row with the larger id wins. For example, ids 40 and 55 keep
                    // 55.
                    Map<Long, FinInventoryMwaCurrentPO> finInventoryMwaCurrentMap = conPos.stream().collect(Collectors.toMap(FinInventoryMwaCurrentPO::getMpId, Functions.identity(), (v1, v2) -> {
                        if (v1.getId().compareTo(v2.getId()) >= 0) {
                            return v1;
                        }
                        return v2;
                    }));
                    FinInventoryMwaCurrentPO finInventoryMwaCurrent = finInventoryMwaCurrentMap.get(mpId);
                    if (finInventoryMwaCurrent == null) {
                        //找不到
                        continue;
                    }
                    finStockAmountAdjustProduct.setBrandName(finInventoryMwaCurrent.getMpBrandName());
                    finStockAmountAdjustProduct.setCategoryCode(finInventoryMwaCurrent.getFirstCategoryCode());
                    finStockAmountAdjustProduct.setCategoryName(finInventoryMwaCurrent.getFirstCategoryName());
                    finStockAmountAdjustProduct.setMpCode(finInventoryMwaCurrent.getMpCode());
                    // The line records which inventory row it adjusts.
                    finStockAmountAdjustProduct.setFinInventoryMwaCurrentId(finInventoryMwaCurrent.getId());

                    ApSupplierInvoiceDetailPO apSupplierInvoiceDetail = apSupplierInvoiceDetailMap.get(mpId);
                    // Without an invoice row for this product there is no invoice price, so no
                    // line is made.
                    if(apSupplierInvoiceDetail == null){
                            //找不到
                            continue;
                    }

                     //计算差额：（发票不含税单价-成本不含税单价）*开票数量与当前库存中较小者

                     BigDecimal itemUnTaxedUnitAmt = apSupplierInvoiceDetail.getItemUnTaxedUnitAmt();

                     BigDecimal costWithoutTaxUnitBcAmt = item.getCostWithoutTaxUnitBcAmt();

                    // Unit difference between the invoice untaxed unit price and the reconciled
                    // untaxed cost; a negative value lowers the stock value.
                    BigDecimal subtract = itemUnTaxedUnitAmt.subtract(costWithoutTaxUnitBcAmt);

                    BigDecimal multiply = BigDecimal.ZERO;
                    BigDecimal currentNum = finInventoryMwaCurrent.getCurrentNum();
                    BigDecimal  invoiceNum = apSupplierInvoiceDetail.getItemNum();
                    // The quantity is the smaller of the invoiced quantity and current stock.
                    // Example: invoice 12.50, cost 12.00, invoiced 30, stock 20 gives 0.50 × 20 =
                    // 10.00. A zero result skips the line, which includes zero stock; that keeps
                    // the divide below from dividing by zero stock.
                    if(invoiceNum != null && invoiceNum.compareTo(BigDecimal.ZERO) != 0){
                        if(currentNum.compareTo(invoiceNum) >= 0){
                            multiply = subtract.multiply(invoiceNum);
                        }else{
                            multiply = subtract.multiply(currentNum);
                        }

                        if(multiply.compareTo(BigDecimal.ZERO) == 0){
                            continue;
                        }

                    }else{
                        log.error("采购发票审核通过：开票数量为null or 0");
                        // A null or zero invoiced quantity returns from the whole method.
                        // Warehouses not yet processed get no order, while orders already saved
                        // for earlier warehouses remain.
                        return ;
                    }

                     finStockAmountAdjustProduct.setCurrentStockNum(currentNum);

                     //调整前成本单价
                     BigDecimal currentCostWithoutTaxUnitBcAmt = finInventoryMwaCurrent.getCurrentCostWithoutTaxUnitBcAmt();

                     BigDecimal currentWithoutTaxBcAmt = finInventoryMwaCurrent.getCurrentWithoutTaxBcAmt();

                     finStockAmountAdjustProduct.setUnitPriceBeforeAdjust(currentCostWithoutTaxUnitBcAmt);

                     finStockAmountAdjustProduct.setAmountBeforeAdjust(currentWithoutTaxBcAmt);

                     // The new unit price is (current stock value + difference) / current stock,
                     // at 6 decimals with half-up rounding. Example: 240.00 + 10.00 over 20 units
                     // gives 12.500000.
                     finStockAmountAdjustProduct.setUnitPriceAfterAdjust(currentWithoutTaxBcAmt.add(multiply).divide(currentNum,6,BigDecimal.ROUND_HALF_UP));

                     // The amount after adjustment equals the value before plus the deviation,
                     // which is stored as amountDeviation.
                     finStockAmountAdjustProduct.setAmountAfterAdjust(currentWithoutTaxBcAmt.add(multiply));

                     finStockAmountAdjustProduct.setAmountDeviation(multiply);

                    productList.add(finStockAmountAdjustProduct);
                }

                // A warehouse with no priced lines gets no order.
                if(CollectionUtils.isEmpty(productList)){
                    continue;
                }

                //创建库存金额调整单
                Long addWithTx = stockAmountAdjustOrderService.addWithTx(stockAmountAdjustOrder);

                // Lines are saved after the order and carry the same stockAmountAdjustCode.
                stockAmountAdjustProductService.batchAddWithTx(productList);

                //提交审核
                commitAndAuditStockAmountAdjustOrder(addWithTx, stockAmountAdjustCode);
            }




        }
    }

    /**
     * Commits the new adjustment order (approval status 1 with the session user as committer),
     * then approves it by code in a separate service call. The commit must precede the approval.
     */
    private void commitAndAuditStockAmountAdjustOrder(Long id, String stockAmountAdjustCode) throws Exception{
        // The committer comes from SessionHelper's user, so this needs a session user to be
        // present.
        UserInfo userCache = SessionHelper.getUser();
        FinStockAmountAdjustOrderVO vo = new FinStockAmountAdjustOrderVO();
        vo.setId(id);
        vo.setCommitUserid(userCache.getUserId());
        vo.setCommitUsername(userCache.getUsername());
        vo.setCommitTime(new Date());
        vo.setApprovalStatus(1);

        stockAmountAdjustOrderService.updateWithTx(vo);

        // The true flag is passed to the service's approval method together with the code
        // generated at creation.
        stockAmountAdjustOrderService.aduitWithTx(stockAmountAdjustCode, true);
    }

    /**
     * Builds one purchase discount order for a reconciliation order. It resolves the supplier,
     * loads every batch inventory row for the supplier and the order's refOrderCode, and prices
     * one discount line per reconciled product from the invoice/cost unit difference, bounded by
     * the batch stock. It sums the lines into the header and saves the order. The order is then
     * committed and approved through commitAndAuditDiscountOrder.
     */
    private void createPurchaseDiscountOrder(String chkOrderCode, List<ChkSupplierPurchaseDetailPO> chkList, Map<Long, ApSupplierInvoiceDetailPO> apSupplierInvoiceDetailMap) throws Exception{

        // The header fields of the reconciliation order give the merchant, supplier, currency and
        // the bill code used for the inventory query.
        ChkSupplierPurchasePO chkSupplierPurchase = chkSupplierPurchaseMapper.get(new Q(new String[]{"id","merchantCode", "merchantName","supplierCode", "supplierName","refOrderCode" ,"merchantId", "bcCurrencyCode" }).eq("chkOrderCode", chkOrderCode));

        //查询供应商信息
        SupplierQuerySupplierListWithTotalRequest supplierRequestDTO = new SupplierQuerySupplierListWithTotalRequest();
        supplierRequestDTO.setSupplierCode(chkSupplierPurchase.getSupplierCode());
        // The supplier is looked up by code; no reply or an empty list logs and creates nothing.
        PagerResponseVO<SupplierResponseVO> querySupplierList = supplierServiceFacade.querySupplierList(supplierRequestDTO);

        if(querySupplierList == null || CollectionUtils.isEmpty(querySupplierList.getListObj())){
            log.error("采购发票审核通过：找不到供应商："+JSON.toJSONString(supplierRequestDTO));
            return;
        }

        PurchaseDiscountOrderDTO purchaseDiscountOrderDTO = new PurchaseDiscountOrderDTO();
        // The "ZR" prefix plus a generated id forms the discount code.
        String discountCode = "ZR" + String.valueOf(DBAspect.getUUID());
        purchaseDiscountOrderDTO.setCreateTime(new Date());
        purchaseDiscountOrderDTO.setMerchantId(chkSupplierPurchase.getMerchantId());
        purchaseDiscountOrderDTO.setMerchantCode(chkSupplierPurchase.getMerchantCode());
        purchaseDiscountOrderDTO.setMerchantName(chkSupplierPurchase.getMerchantName());
        // The supplier id is taken from the first supplier returned for the code.
        purchaseDiscountOrderDTO.setSupplierId(querySupplierList.getListObj().get(0).getSupplierId());
        purchaseDiscountOrderDTO.setDiscountCode(discountCode);
        purchaseDiscountOrderDTO.setCreateTime(new Date());
        // The order starts in WAIT_COMMIT, with commit fields already filled;
        // commitAndAuditDiscountOrder moves it on.
        purchaseDiscountOrderDTO.setStatus(DiscountOrderConst.STATUS.WAIT_COMMIT);
        // The same current user is used as creator, committer and approver of the discount order.
        UserInfo userCache = UserContainer.getUserInfo();
        purchaseDiscountOrderDTO.setCreateUsername(userCache.getUsername());
        purchaseDiscountOrderDTO.setCommitTime(new Date());
        purchaseDiscountOrderDTO.setCommitUserid(userCache.getUserId());
        purchaseDiscountOrderDTO.setCommitUsername(userCache.getUsername());
        purchaseDiscountOrderDTO.setStatusText(DictionaryUtil.getDicValue("purchase.discountOrder.status",
                purchaseDiscountOrderDTO.getStatus()));

        purchaseDiscountOrderDTO.setSupplierCode(chkSupplierPurchase.getSupplierCode());
        purchaseDiscountOrderDTO.setSupplierName(chkSupplierPurchase.getSupplierName());
        purchaseDiscountOrderDTO.setCurrencyCode(chkSupplierPurchase.getBcCurrencyCode());


        // Batch inventory rows are queried by supplier and bill code (the reconciliation order's
        // refOrderCode), with the sum flag 1 and moreZero set, in pages of 10000.
        FinBatchInventoryPO query = new FinBatchInventoryPO();
        Integer page = 1;
        Integer size = 10000;
        query.setCurrentPage(page);
        query.setItemsPerPage(size);
        query.setInventorySumFlag(1);
        query.setMoreZero(true);
        query.setSupplierCode(chkSupplierPurchase.getSupplierCode());
        query.setBillCode(chkSupplierPurchase.getRefOrderCode());

        PageResult<FinBatchInventoryPO> queryBatchInventoryListWithPage = batchInventoryManage.queryBatchInventoryListWithPage(query);
        // No batch rows means no discount order.
        int total = queryBatchInventoryListWithPage.getTotal();
        if(total == 0){
            log.error("采购发票审核通过：找不到商品："+JSON.toJSONString(query));
            return ;
        }
         List<FinBatchInventoryPO> listObj = queryBatchInventoryListWithPage.getListObj();


         // Later pages are fetched while the remaining total exceeds 10000. Example: a total of
         // 25000 reads page 1, then pages 2 and 3, as the remainder drops from 25000 to 15000 to
         // 5000.
         while(total > 10000){
             page = page + 1;
             query.setCurrentPage(page);
             query.setItemsPerPage(10000);
             total = total-10000;
             PageResult<FinBatchInventoryPO> list = batchInventoryManage.queryBatchInventoryListWithPage(query);
             //注意上一页的数据和下一页数据的去重
             listObj.addAll(list.getListObj());
         }

         //排除不能创建折让单的商品、查询批次现存量

        Map<Long, FinBatchInventoryPO> finBatchInventoryMap = listObj.stream().filter(x -> x.getDiscountOrder()).collect(Collectors.toMap(FinBatchInventoryPO::getMpId, Functions.identity()));

        // The map built just above keeps only batch rows whose discountOrder flag is true, keyed
        // by mpId; a repeated mpId makes Collectors.toMap throw IllegalStateException.
        List<PurchaseDiscountProductDTO> purchaseDiscountProductList = new ArrayList<>();

        for(ChkSupplierPurchaseDetailPO  item: chkList){

            //查询批次库存
            Long mpId = item.getMpId();
            FinBatchInventoryPO finBatchInventory = finBatchInventoryMap.get(mpId);
            // A product with no eligible batch row is logged and skipped.
            if(finBatchInventory == null){
                log.error("采购发票审核通过：找不到可以创建的商品, mpId："+mpId);
                continue;
            }

             //计算折让差额：（发票不含税单价-成本不含税单价）*开票数量与批次现存量中较小者

            ApSupplierInvoiceDetailPO apSupplierInvoiceDetail = apSupplierInvoiceDetailMap.get(mpId);
            // Without an invoice row for this product there is no invoice price, so no line is
            // made.
            if(apSupplierInvoiceDetail == null){
                //找不到
                continue;
            }

             BigDecimal itemUnTaxedUnitAmt = apSupplierInvoiceDetail.getItemUnTaxedUnitAmt();

             BigDecimal costWithoutTaxUnitBcAmt = item.getCostWithoutTaxUnitBcAmt();

            // Unit difference between the invoice untaxed unit price and the reconciled untaxed
            // cost.
            BigDecimal subtract = itemUnTaxedUnitAmt.subtract(costWithoutTaxUnitBcAmt);

            BigDecimal multiply = BigDecimal.ZERO;

            PurchaseDiscountProductDTO purchaseDiscountProductDTO = new PurchaseDiscountProductDTO();

            // Batch inventory fields are copied onto the line by matching property names; the id
            // is cleared below so the batch row's id is not carried over.
            BeanUtils.copyProperties(finBatchInventory,purchaseDiscountProductDTO);

            BigDecimal endNum = finBatchInventory.getEndNum();

            BigDecimal  invoiceNum = apSupplierInvoiceDetail.getItemNum();
            // The amount uses the smaller of the invoiced quantity and the batch's endNum.
            // Example: difference 0.50, invoiced 30, endNum 20 gives 10.00. A zero result skips
            // the line, while a null or zero invoiced quantity returns before anything is saved.
            if(invoiceNum != null && invoiceNum.compareTo(BigDecimal.ZERO) != 0){
                if(endNum.compareTo(invoiceNum) >= 0){
                    multiply = subtract.multiply(invoiceNum);
                }else{
                    multiply = subtract.multiply(endNum);
                }

                if(multiply.compareTo(BigDecimal.ZERO) == 0){
                    continue;
                }

            }else{
                log.error("采购发票审核通过：开票数量为null or 0");
                return ;
            }


                purchaseDiscountProductDTO.setId(null);
                purchaseDiscountProductDTO.setPurchaseUnit(finBatchInventory.getMpMeasureUnit());
                purchaseDiscountProductDTO.setCurrentStockNum(finBatchInventory.getEndNum());
                // Discount quantity and current stock are both the full batch endNum, although the
                // amount above may use the invoiced quantity.
                purchaseDiscountProductDTO.setDiscountNum(finBatchInventory.getEndNum());
                purchaseDiscountProductDTO.setPurchaseWithoutTaxUnitAmt(finBatchInventory.getCostWithoutTaxUnitAmt());
                purchaseDiscountProductDTO.setPurchaseTaxRate(finBatchInventory.getCostTaxRate());
                purchaseDiscountProductDTO.setPurchaseWithTaxUnitAmt(finBatchInventory.getCostWithTaxUnitAmt());
                purchaseDiscountProductDTO.setPurchaseWithoutTaxAmt(finBatchInventory.getEndWithoutTaxBcAmt());
                purchaseDiscountProductDTO.setPurchaseTaxAmt(finBatchInventory.getEndTaxBcAmt());
                purchaseDiscountProductDTO.setPurchaseWithTaxAmt(finBatchInventory.getEndWithTaxBcAmt());
                purchaseDiscountProductDTO.setSrcBillCode(finBatchInventory.getBillCode());
                purchaseDiscountProductDTO.setDiscountTaxRate(finBatchInventory.getCostTaxRate());
                //折让率 = 差额不含税金额*100/原不含税金额
                purchaseDiscountProductDTO.setDiscountRate(multiply.multiply(BigDecimal.valueOf(100L)).divide(finBatchInventory.getEndWithoutTaxBcAmt(),4, BigDecimal.ROUND_HALF_UP));
                //折让不含税金额=计算的差额
                purchaseDiscountProductDTO.setDiscountWithoutTaxAmt(multiply);

                // The taxed discount is (1 + cost tax rate) × the untaxed difference. Example:
                // rate 0.13 and 10.00 give 11.30, tax 1.30 and a taxed unit price of 11.30 / 20 =
                // 0.57 at 2 decimals. The discount rate above is 10.00 × 100 / 240.00 = 4.1667.
                BigDecimal add = finBatchInventory.getCostTaxRate().add(new BigDecimal(1));

                BigDecimal discountWithTaxAmt = add.multiply(multiply);

                //折让含税金额
                purchaseDiscountProductDTO.setDiscountWithTaxAmt(discountWithTaxAmt);
                //折让税额=折让不含税金额*折让税率
                purchaseDiscountProductDTO.setDiscountTaxAmt(multiply.multiply(finBatchInventory.getCostTaxRate()));
                //折让含税单价=折让含税金额/折让数量
                purchaseDiscountProductDTO.setDiscountWithTaxUnitAmt(discountWithTaxAmt.divide(finBatchInventory.getEndNum(),2,BigDecimal.ROUND_HALF_UP));
                //折让不含税单价=折让不含税金额/折让数量
                purchaseDiscountProductDTO.setDiscountWithoutTaxUnitAmt(multiply.divide(finBatchInventory.getEndNum(),2,BigDecimal.ROUND_HALF_UP));
                purchaseDiscountProductList.add(purchaseDiscountProductDTO);

        }

        // No priced lines means no discount order is saved or committed.
        if(CollectionUtils.isEmpty(purchaseDiscountProductList)){
            return;
        }

        purchaseDiscountOrderDTO.setDiscountProducts(purchaseDiscountProductList);
        // Header totals are the sums of the line amounts; get() always finds a value because the
        // list is non-empty here.
        BigDecimal discountWithoutTaxAmt = purchaseDiscountProductList.stream().map(PurchaseDiscountProductDTO::getDiscountWithoutTaxAmt).reduce((a, b) -> a.add(b)).get();

        BigDecimal discountTaxAmt = purchaseDiscountProductList.stream().map(PurchaseDiscountProductDTO::getDiscountTaxAmt).reduce((a, b) -> a.add(b)).get();

        BigDecimal discountWithTaxAmt = purchaseDiscountProductList.stream().map(PurchaseDiscountProductDTO::getDiscountWithTaxAmt).reduce((a, b) -> a.add(b)).get();

        purchaseDiscountOrderDTO.setDiscountWithoutTaxAmt(discountWithoutTaxAmt);
        purchaseDiscountOrderDTO.setDiscountTaxAmt(discountTaxAmt);
        purchaseDiscountOrderDTO.setDiscountWithTaxAmt(discountWithTaxAmt);

        //创建采购折让单
        Long addDiscountOrderWithTx = purchaseDiscountOrderManage.addDiscountOrderWithTx(purchaseDiscountOrderDTO);
        //提交审核
        commitAndAuditDiscountOrder(addDiscountOrderWithTx, userCache);
    }

    /**
     * Submits the saved discount order, then approves it with status AUDIT_PASSED, both under the
     * given user and in two separate service calls; the submit must come first.
     */
    private void commitAndAuditDiscountOrder(Long id, UserInfo userCache) throws Exception{
        PurchaseDiscountOrderDTO commitDiscountOrderInputDTO = new PurchaseDiscountOrderDTO();
        commitDiscountOrderInputDTO.setId(id);
        commitDiscountOrderInputDTO.setCommitUsername(userCache.getUsername());
        commitDiscountOrderInputDTO.setCommitTime(new Date());
        commitDiscountOrderInputDTO.setCommitUserid(userCache.getUserId());

        //提交采购折让单
        purchaseDiscountOrderManage.commitDiscountOrderWithTx(commitDiscountOrderInputDTO);

        //审核
        PurchaseDiscountOrderDTO auditDiscountOrderInputDTO = new PurchaseDiscountOrderDTO();
        // The approval request carries only the id, the target status and the approver fields.
        auditDiscountOrderInputDTO.setId(id);
        auditDiscountOrderInputDTO.setStatus(DiscountOrderConst.STATUS.AUDIT_PASSED);
        auditDiscountOrderInputDTO.setAuditUsername(userCache.getUsername());
        auditDiscountOrderInputDTO.setAuditTime(new Date());
        auditDiscountOrderInputDTO.setAuditUserid(userCache.getUserId());
        purchaseDiscountOrderManage.auditDiscountOrderWithTx(auditDiscountOrderInputDTO);
    }




    /**
     * 供应商发票保存
     * @param saveInvoiceInputDTO
     * @throws Exception
     */
    @Override
    public ApSupplierInvoiceVO saveInvoiceWithTx(ApSupplierInvoiceDTO saveInvoiceInputDTO) throws Exception {
        //校验参数
        checkInvoiceParam(saveInvoiceInputDTO);
        // Only the four detail amounts are rounded and companyId stamped. itemNum, the value
        // validateItemNum checks, is left untouched, so this call can run before or after that
        // check.
        handleDetailInputParam(saveInvoiceInputDTO);

        // The DTO has no id yet, so the quantity limits count every matching blue or red invoice
        // already at status 1 or 2.
        validateItemNum(saveInvoiceInputDTO);

        //获取DTO
        ApSupplierInvoicePO saveInvoice = new ApSupplierInvoicePO();
        // Spring copies properties by name, so only header fields that the PO also declares are
        // saved.
        BeanUtils.copyProperties(saveInvoiceInputDTO,saveInvoice);

        // An invoice number that already exists in the header table fails with 060108, naming the
        // number.
        Integer count = apSupplierInvoiceMapper.count(new Q(new String[]{"id"}).eq("invoiceNo", saveInvoice.getInvoiceNo()));
         if(count != null && count > 0){
             throw OdyExceptionFactory.businessException("060108", saveInvoice.getInvoiceNo());
         }

        // A new invoice starts with status, payment, open and settlement status all 1. Edit,
        // delete and approval require that status, payment status and settlement status are each
        // 1.
        saveInvoice.setPaymentStatus(1);
        saveInvoice.setOpenStatus(1);
        saveInvoice.setStatus(1);
        saveInvoice.setSettlementStatus(1);
        saveInvoice.setCompanyId(SystemContext.getCompanyId());
        List<ApSupplierInvoiceDetailDTO> saveInvoiceItemDTO = saveInvoiceInputDTO.getSupplierInvoiceDetail();
        // An empty detail list fails with 060045, the same rule checkInvoiceParam enforces before
        // this point.
        if(saveInvoiceItemDTO != null && !saveInvoiceItemDTO.isEmpty()){

            // Header totals are summed from the rows, as in updateInvoiceWithTx, overriding any
            // totals in the request.
            BigDecimal  itemUnTaxedAmt = BigDecimal.ZERO;
            BigDecimal  itemTaxAmt = BigDecimal.ZERO;
            BigDecimal  itemTaxedAmt = BigDecimal.ZERO;

            //入参SupplierInvoiceItemDTO循环累加不含税金额、税额、含税金额
            for(ApSupplierInvoiceDetailDTO supplierInvoiceItemDTO : saveInvoiceItemDTO){
                //累加不含税金额
                itemUnTaxedAmt = itemUnTaxedAmt.add(supplierInvoiceItemDTO.getItemUnTaxedAmt()) ;
                //累加税额
                itemTaxAmt = itemTaxAmt.add(supplierInvoiceItemDTO.getItemTaxAmt());
                //累加含税金额
                itemTaxedAmt = itemTaxedAmt.add(supplierInvoiceItemDTO.getItemTaxedAmt());
            }

            //设置发票汇总的不含税金额、税额、含税金额
            saveInvoice.setInvoiceTaxAmt(itemTaxAmt);
            saveInvoice.setInvoiceTaxedAmt(itemTaxedAmt);
            saveInvoice.setInvoiceUnTaxedAmt(itemUnTaxedAmt);


            //生成供应商发票明细单
            List<ApSupplierInvoiceDetailPO> invoiceItemList = new ArrayList<>();
            // The header is inserted first; the detail rows and attachments read saveInvoice's id
            // and code after this insert.
            apSupplierInvoiceMapper.add(new InsertParam(saveInvoice));

            for(ApSupplierInvoiceDetailDTO supplierInvoiceItemDTO : saveInvoiceItemDTO){
                ApSupplierInvoiceDetailPO  saveInvoiceItem = new ApSupplierInvoiceDetailPO();
                // Each row is copied from its DTO, which already carries the rounded amounts and
                // companyId, and then gets the new invoice id and code.
                BeanUtils.copyProperties(supplierInvoiceItemDTO, saveInvoiceItem);
                saveInvoiceItem.setInvoiceCode(saveInvoice.getInvoiceCode());
                saveInvoiceItem.setInvoiceId(saveInvoice.getId());
                invoiceItemList.add(saveInvoiceItem);
            }

            // All detail rows go in one batch insert.
            apSupplierInvoiceDetailMapper.batchAdd(new BatchInsertParam(invoiceItemList));

            //增加发票附件
            List<BaseFileAttachmentDTO> attachments = saveInvoiceInputDTO.getAttachments();
            if(CollectionUtils.isNotEmpty(attachments)){
                for(BaseFileAttachmentDTO attachment : attachments){
                    // Attachments are linked with refId, refCode and refType 1, the keys that
                    // update, delete and listPage look them up by.
                    attachment.setRefId(saveInvoice.getId());
                    attachment.setRefCode(saveInvoice.getInvoiceCode());
                    attachment.setRefType(1);
                }
                baseFileAttachmentService.batchAddWithTx(attachments);
            }

            // Only the new id and invoice code are returned to the caller.
            ApSupplierInvoiceVO result = new ApSupplierInvoiceVO();
            result.setId(saveInvoice.getId());
            result.setInvoiceCode(saveInvoice.getInvoiceCode());
            return result;
        }else{
            throw OdyExceptionFactory.businessException("060045");
        }
    }


    /**
     * 供应商发票删除
     * @param deleteInvoiceInputDTO
     * @throws Exception
     */
    @Override
    public void deleteInvoiceWithTx(ApSupplierInvoiceDTO deleteInvoiceInputDTO) throws Exception {
        // A null request is rejected before the status check.
        if(deleteInvoiceInputDTO == null){
             throw OdyExceptionFactory.businessException("060045");
        }

        //校验状态
        ApSupplierInvoiceVO invoiceInDb = checkDeleteUpdateInvoiceConditon(deleteInvoiceInputDTO);

        //只更新发票状态、发票明细状态
        apSupplierInvoiceMapper.updateField(new UF("isDeleted", CommonConst.IS_DELETED_YES).eq("id", invoiceInDb.getId()) );

        // Header and detail rows are soft-deleted by setting isDeleted; neither is removed from
        // its table.
        apSupplierInvoiceDetailMapper.updateField(new UF("isDeleted", CommonConst.IS_DELETED_YES).eq("invoiceId", invoiceInDb.getId()));

        //更新发票附件表
        baseFileAttachmentService.deletesWithTx(new WhereParam()
                .eq("refId", deleteInvoiceInputDTO.getId())
                .eq("refType", 1));
    }


    /**
     * Requires the header fields invoiceNo, invoiceStyle, invoiceType, invoiceTime, merchantId and
     * merchantName and a non-empty detail list. Each detail row must also carry its quantity,
     * untaxed unit price, untaxed amount, tax rate, tax and taxed amount. Any missing value fails
     * through ValidationUtils; an empty list fails with 060045.
     */
    public void checkInvoiceParam(ApSupplierInvoiceDTO queryDTO) throws Exception{
        if(queryDTO == null){
            throw OdyExceptionFactory.businessException("060045");
        }
        String[] necessaryFieldName = {"invoiceNo", "invoiceStyle", "invoiceType", "invoiceTime", "merchantId", "merchantName"};
        ValidationUtils.checkNotNullByNecessary(queryDTO, necessaryFieldName);

        List<ApSupplierInvoiceDetailDTO> checkInputDTO = queryDTO.getSupplierInvoiceDetail();
        if(checkInputDTO != null && !checkInputDTO.isEmpty()){
            for(ApSupplierInvoiceDetailDTO invoiceItemDTO : checkInputDTO){
                String[] necessaryItemFieldName = {"itemNum", "itemUnTaxedUnitAmt", "itemUnTaxedAmt", "itemTaxRate", "itemTaxAmt", "itemTaxedAmt"};
                ValidationUtils.checkNotNullByNecessary(invoiceItemDTO, necessaryItemFieldName);
            }

        }else{
            throw OdyExceptionFactory.businessException("060045");
        }

    }

    //明细金额统一保留6位小数
    public void handleDetailInputParam(ApSupplierInvoiceDTO queryDTO) throws Exception{
        // The list must be non-null; every caller runs checkInvoiceParam first, which guarantees
        // that.
        List<ApSupplierInvoiceDetailDTO> invoiceDetailList = queryDTO.getSupplierInvoiceDetail();
        for(ApSupplierInvoiceDetailDTO  invoiceDetailDTO : invoiceDetailList){
            BigDecimal invoiceTaxAmt = invoiceDetailDTO.getItemTaxAmt();
            BigDecimal invoiceTaxedAmt = invoiceDetailDTO.getItemTaxedAmt();
            BigDecimal invoiceUnTaxedAmt = invoiceDetailDTO.getItemUnTaxedAmt();
            BigDecimal invoiceUnTaxedUnitAmt = invoiceDetailDTO.getItemUnTaxedUnitAmt();

            // Each amount is rounded to six decimals through FinNumUtils, so the header totals and
            // stored rows share that scale.
            invoiceDetailDTO.setItemTaxedAmt(FinNumUtils.to6Sacle(invoiceTaxedAmt));
            invoiceDetailDTO.setItemTaxAmt(FinNumUtils.to6Sacle(invoiceTaxAmt));
            invoiceDetailDTO.setItemUnTaxedAmt(FinNumUtils.to6Sacle(invoiceUnTaxedAmt));
            invoiceDetailDTO.setItemUnTaxedUnitAmt(FinNumUtils.to6Sacle(invoiceUnTaxedUnitAmt));

            // companyId is stamped here, so saved rows take it from the DTO copy.
            invoiceDetailDTO.setCompanyId(SystemContext.getCompanyId());
        }

    }

    /**
     * Loads the stored invoice through the inherited getById and lets the operation go ahead only
     * when status, payment status and settlement status are each null or 1. Example: a stored
     * status of 2 fails with 060535. The stored VO is returned so callers can use its id, code and
     * billing type.
     */
    public ApSupplierInvoiceVO checkDeleteUpdateInvoiceConditon(ApSupplierInvoiceDTO deleteInvoiceInputDTO) throws Exception{
        if(deleteInvoiceInputDTO == null){
            throw OdyExceptionFactory.businessException("060045");
        }
        Long id = deleteInvoiceInputDTO.getId();

        if(id == null){
            throw OdyExceptionFactory.businessException("060045");
        }

        ApSupplierInvoiceVO checkInvoiceDTO = getById(deleteInvoiceInputDTO.getId());
        if(checkInvoiceDTO == null){
            //供应商发票不存在
            throw OdyExceptionFactory.businessException("060529");
        }
        if((checkInvoiceDTO.getStatus() != null && checkInvoiceDTO.getStatus().intValue() != 1)
                || (checkInvoiceDTO.getPaymentStatus() != null && checkInvoiceDTO.getPaymentStatus().intValue() != 1)
                || (checkInvoiceDTO.getSettlementStatus() != null && checkInvoiceDTO.getSettlementStatus().intValue() != 1)){
            //只能对待提交或者待审核的发票进行修改、删除！！
            throw OdyExceptionFactory.businessException("060535");
        }

        return checkInvoiceDTO;
    }

    // 将字典值转化为字典文本
    public void handleResultText(List<ApSupplierInvoiceDTO> invoiceList) {
        // Fills the status, type and source display texts on each DTO from the ap.invoice.supplier
        // dictionary; a null or empty list is left as is.
        if(CollectionUtils.isNotEmpty(invoiceList)){
            for(ApSupplierInvoiceDTO apSupplierInvoiceDTO : invoiceList){
               apSupplierInvoiceDTO.setPaymentStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.paymentStatus",
                        apSupplierInvoiceDTO.getPaymentStatus()));

                apSupplierInvoiceDTO.setSettlementStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.settlementStatus",
                        apSupplierInvoiceDTO.getSettlementStatus()));

                apSupplierInvoiceDTO.setCreateSrcTypeText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.createSrcType",
                        apSupplierInvoiceDTO.getCreateSrcType()));

                apSupplierInvoiceDTO.setInvoiceTypeText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.invoiceType",
                        apSupplierInvoiceDTO.getInvoiceType()));

                apSupplierInvoiceDTO.setInvoiceTitleTypeText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.invoiceTitleType",
                        apSupplierInvoiceDTO.getInvoiceTitleType()));

                apSupplierInvoiceDTO.setOpenStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.openStatus",
                        apSupplierInvoiceDTO.getOpenStatus()));
                apSupplierInvoiceDTO.setStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.status",
                        apSupplierInvoiceDTO.getStatus()));
            }
        }
    }

    /**
     * Pages invoices with caller-specific filters. Super admins skip the storeId filter, and for
     * purchase invoices they see rows of the defaultMerchant, rows settled with it, or rows from
     * their session stores. Supplier users see only their authorised supplier codes, excluding
     * HQ-settled purchase invoices. An optional refOrderCode filter joins the detail rows.
     */
    @Override
    public PageVO<ApSupplierInvoiceVO> listPage(PageQueryArgs args) {
        Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
        Map<String, Object> filters = args.getFilters();
        // refOrderCode is removed from the filters so the builder does not apply it to the header;
        // it is handled by the detail join below.
        Object refOrderCode = filters.remove("refOrderCode");

        boolean isPurchase = false;
        // createSrcType 2 marks a purchase listing, which turns on the HQ exclusion and the
        // merchant filter.
        if (filters.get("createSrcType") != null && Objects.equals(filters.get("createSrcType"), Integer.valueOf(2))) {
            // 采购
            isPurchase = true;
        }

        // Super admins get a converter that ignores the storeId filter; other platforms use the
        // arguments as given.
        QueryParamBuilder queryParamBuilder = CommonConst.PLATFORM_ID_SUPERADMIN.equals(platformId)
                ? args.getConverter().ignore("storeId")
                : new QueryParamBuilder(args);
        // settleObjName and customerName are matched with LIKE, and the header takes the alias
        // asi.
        EntityQueryParam buildEntityQueryParam = queryParamBuilder.withLikeKeys("settleObjName", "customerName").buildEntityQueryParam(ApSupplierInvoiceVO.class, "asi");

        //发票关联订单条件
        if (refOrderCode != null) {
            // Detail rows with the given refOrderCode are joined on header id = detail invoiceId,
            // which can repeat a header once per matching row.
            EntityQueryParam select = new EQ(ApSupplierInvoiceDetailPO.class, "asid").eq("refOrderCode", refOrderCode);
            //关联字段
            buildEntityQueryParam.join(select).on("id","invoiceId");
        }

        if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)) {
            // 供应商查看采购发票时不看总部
            if (isPurchase) {
                buildEntityQueryParam.neq("settleObjType", ApSupplierInvoiceConst.SETTLE_OBJ_TYPE.HQ);
            }
            // A supplier user with no authorised suppliers gets null instead of an empty page.
            List<AuthSupplierDTO> authSupplierDTOList = EmployeeContainer.getSupplierInfo().getAuthSupplierList();
            if (CollectionUtils.isNotEmpty(authSupplierDTOList)) {

                buildEntityQueryParam.in("supplierCode",authSupplierDTOList.stream().map(AuthSupplierDTO::getSupplierCode).collect(Collectors.toList()));
            }else{
                return null;
            }
        }

        // 运营平台查看采购发票时按默认商家过滤
        if (isPurchase && CommonConst.PLATFORM_ID_SUPERADMIN.equals(platformId)) {
            // -1 stays as the merchant id when no authorised merchant has the code
            // defaultMerchant.
            Long operaMerchantId = -1L;
            List<AuthMerchantDTO> authMerchantDTOList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();
            if (CollectionUtils.isNotEmpty(authMerchantDTOList)) {
                for (AuthMerchantDTO authMerchantDTO : authMerchantDTOList) {
                    if (Objects.equals("defaultMerchant", authMerchantDTO.getMerchantCode())) {
                        operaMerchantId = authMerchantDTO.getMerchantId();
                        break;
                    }
                }
            }
            // The three conditions are joined with OR in one bracket, ANDed with the other
            // filters.
            buildEntityQueryParam.orBracket(Filter.eq("merchantId", operaMerchantId),
                    Filter.eq("settleObjId", operaMerchantId),
                    Filter.in("storeId", SessionHelper.getStoreIds()));
        }


        // distinct removes the header duplicates the detail join can produce, before paging.
        PageVO<ApSupplierInvoiceVO> result = listPage(buildEntityQueryParam.distinct(), args.getPage(), args.getLimit());
        List<ApSupplierInvoiceVO> invoiceInfoList = result.getList();
        if (CollectionUtils.isNotEmpty(invoiceInfoList)) {
            // 逐条转换字典文本
            for (ApSupplierInvoiceVO apSupplierInvoiceVO : invoiceInfoList) {
                wrapInvoice(apSupplierInvoiceVO);
            }
            // Attachments are loaded only when the caller asks for the attachments join field, in
            // one query for the whole page.
            if (args.hasJoinField("attachments")) {
                List<BaseFileAttachmentVO> attachments = baseFileAttachmentService.list(new Q(new String[]{"refId", "fileName", "fileUrl"}).eq("refType", 1)
                        .in("refId", invoiceInfoList.stream().map(BaseVO::getId).toArray(Long[]::new)));
                // Grouped by refId; invoices without attachments get null rather than an empty
                // list.
                Map<Long, List<BaseFileAttachmentVO>> attachmentMap = attachments.stream().collect(Collectors.groupingBy(BaseFileAttachmentVO::getRefId));
                for (ApSupplierInvoiceVO apSupplierInvoiceVO : invoiceInfoList) {
                    apSupplierInvoiceVO.setAttachments(attachmentMap.get(apSupplierInvoiceVO.getId()));
                }
            }
        }
        return result;

    }

    /**
     * Unpaged variant with narrower branches. Every supplier query excludes HQ-settled invoices,
     * super admins always get the defaultMerchant/settleObjId/store filter, and there is no
     * refOrderCode join or attachment loading.
     */
    @Override
    @Deprecated
    public List<ApSupplierInvoiceVO> list(QueryArgs args) {
        Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
        QueryParamBuilder queryParamBuilder = CommonConst.PLATFORM_ID_SUPERADMIN.equals(platformId)
                ? args.getConverter().ignore("storeId")
                : new QueryParamBuilder(args);
        EntityQueryParam buildEntityQueryParam = queryParamBuilder.withLikeKeys("settleObjName", "customerName").buildEntityQueryParam(ApSupplierInvoiceVO.class, "asi");
        if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)) {
            // 供应商不看总部
            buildEntityQueryParam.neq("settleObjType", ApSupplierInvoiceConst.SETTLE_OBJ_TYPE.HQ);
            List<AuthSupplierDTO> authSupplierDTOList = EmployeeContainer.getSupplierInfo().getAuthSupplierList();
            if (CollectionUtils.isNotEmpty(authSupplierDTOList)) {
                buildEntityQueryParam.in("supplierCode",authSupplierDTOList.stream().map(AuthSupplierDTO::getSupplierCode).collect(Collectors.toList()));
            }else{
                // A supplier user with no authorised suppliers gets null instead of an empty list.
                return null;
            }
        } else if (CommonConst.PLATFORM_ID_SUPERADMIN.equals(platformId)) {
            Long operaMerchantId = -1L;
            List<AuthMerchantDTO> authMerchantDTOList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();
            if (CollectionUtils.isNotEmpty(authMerchantDTOList)) {
                for (AuthMerchantDTO authMerchantDTO : authMerchantDTOList) {
                    if (Objects.equals("defaultMerchant", authMerchantDTO.getMerchantCode())) {
                        operaMerchantId = authMerchantDTO.getMerchantId();
                        break;
                    }
                }
            }
            buildEntityQueryParam.orBracket(Filter.eq("merchantId", operaMerchantId),
                    Filter.eq("settleObjId", operaMerchantId),
                    Filter.in("storeId", SessionHelper.getStoreIds()));
        }
        List<ApSupplierInvoiceVO> invoiceInfoList = super.list(buildEntityQueryParam);
        if(CollectionUtils.isNotEmpty(invoiceInfoList)){
            // 逐条转换字典文本
            for(ApSupplierInvoiceVO apSupplierInvoiceVO : invoiceInfoList){
                wrapInvoice(apSupplierInvoiceVO);
            }
        }
        return invoiceInfoList;
    }

    /**
     * Fills the display texts. Fields from DictUtils are set only when the source value is
     * non-null; those from DictionaryUtil are always set. The red-flush text is derived from
     * whether redFlag is null.
     */
    private void wrapInvoice(ApSupplierInvoiceVO apSupplierInvoiceVO) {
        if (Objects.nonNull(apSupplierInvoiceVO.getInvoiceStyle())) {
            apSupplierInvoiceVO.setInvoiceStyleText(DictUtils.getName("INVOICE_STYLE", apSupplierInvoiceVO.getInvoiceStyle()));
        }
        if (Objects.nonNull(apSupplierInvoiceVO.getCustomerType())) {
            apSupplierInvoiceVO.setCustomerTypeText(DictUtils.getName("CUSTOMER_TYPE", apSupplierInvoiceVO.getCustomerType()));
        }
        if (Objects.nonNull(apSupplierInvoiceVO.getRedFlag())) {
            apSupplierInvoiceVO.setRedFlagText(DictUtils.getName("RED_FLAG", apSupplierInvoiceVO.getRedFlag()));
        }
        if (Objects.nonNull(apSupplierInvoiceVO.getInvoiceBillingType())) {
            apSupplierInvoiceVO.setInvoiceBillingTypeText(DictUtils.getName("INVOICE_BILLING_TYPE", apSupplierInvoiceVO.getInvoiceBillingType()));
        }
        if (Objects.nonNull(apSupplierInvoiceVO.getTaxTreatment())) {
            apSupplierInvoiceVO.setTaxTreatmentText(DictUtils.getName("TAX_TREATMENT", apSupplierInvoiceVO.getTaxTreatment()));
        }
        if (Objects.nonNull(apSupplierInvoiceVO.getPurchaserType())) {
            apSupplierInvoiceVO.setPurchaserTypeText(DictUtils.getName("INVOICE_DRAWER_TYPE", apSupplierInvoiceVO.getPurchaserType()));
        }

        if (Objects.nonNull(apSupplierInvoiceVO.getSettleObjType())) {
            apSupplierInvoiceVO.setSettleObjTypeText(DictUtils.getName("SETTLE_OBJ_TYPE", apSupplierInvoiceVO.getSettleObjType()));
        }
        apSupplierInvoiceVO.setPaymentStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.paymentStatus",
                apSupplierInvoiceVO.getPaymentStatus()));
        apSupplierInvoiceVO.setSettlementStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.settlementStatus",
                apSupplierInvoiceVO.getSettlementStatus()));
        apSupplierInvoiceVO.setCreateSrcTypeText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.createSrcType",
                apSupplierInvoiceVO.getCreateSrcType()));
        apSupplierInvoiceVO.setInvoiceTypeText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.invoiceType",
                apSupplierInvoiceVO.getInvoiceType()));
        apSupplierInvoiceVO.setInvoiceTitleTypeText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.invoiceTitleType",
                apSupplierInvoiceVO.getInvoiceTitleType()));
        apSupplierInvoiceVO.setOpenStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.openStatus",
                apSupplierInvoiceVO.getOpenStatus()));
        apSupplierInvoiceVO.setStatusText(DictionaryUtil.getDicValue("ap.invoice.supplier.supInvoiceList.status",
                apSupplierInvoiceVO.getStatus()));
        // A null redFlag maps to NOT_RED_FLUSH and any non-null value to ALREADY_RED_FLUSH.
        apSupplierInvoiceVO.setRedFlushText(DictionaryUtil.getDicValue("invoice.invoiceManage.redFlush",
                Objects.isNull(apSupplierInvoiceVO.getRedFlag()) ? ApSupplierInvoiceConst.RED_FLUSH.NOT_RED_FLUSH : ApSupplierInvoiceConst.RED_FLUSH.ALREADY_RED_FLUSH));
    }

    /**
     * 校验item数量
     * @param invoiceInputDTO
     * @throws Exception
     */
    public void validateItemNum(ApSupplierInvoiceDTO invoiceInputDTO) throws Exception{

        // Limits come from loadMaxItemNum, one entry per (mpCode, chkOrderCode) pair.
        List<ApSupplierInvoiceDetailVO> maxItemNumList = loadMaxItemNum(invoiceInputDTO);
        // Keyed by product code and reconciliation order. Two limit entries with the same pair
        // make Collectors.toMap throw IllegalStateException; for a blue invoice that happens when
        // the request repeats a pair.
        Map<Pair<String, String>, BigDecimal> maxItemMap = maxItemNumList.stream().collect(Collectors.toMap(i -> Pair.of(i.getItemMpCode(), i.getChkOrderCode()), ApSupplierInvoiceDetailVO::getMaxItemNum));
        StringBuffer sb = new StringBuffer();
        for(ApSupplierInvoiceDetailDTO apSupplierInvoiceDetailDTO : invoiceInputDTO.getSupplierInvoiceDetail()){
            BigDecimal itemNum = apSupplierInvoiceDetailDTO.getItemNum();
            // Blue invoices need positive quantities within the open limit; red invoices need
            // negative quantities no larger in size than the limit.
            if (ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.BLUE.equals(invoiceInputDTO.getInvoiceBillingType())) {
                if (itemNum == null || itemNum.compareTo(BigDecimal.ZERO) <= 0) {
                    sb.append("商品" + apSupplierInvoiceDetailDTO.getItemMpName() +"开票数量应大于0");
                    continue;
                }
                // A missing limit counts as 0. Example: 100 reconciled and 60 already on other
                // invoices gives a limit of 40, so 50 fails and 40 passes.
                BigDecimal maxItemNum = Optional.ofNullable(maxItemMap.get(Pair.of(apSupplierInvoiceDetailDTO.getItemMpCode(), apSupplierInvoiceDetailDTO.getChkOrderCode()))).orElse(BigDecimal.ZERO);
                if (itemNum.compareTo(maxItemNum) > 0) {
                    sb.append("商品" + apSupplierInvoiceDetailDTO.getItemMpName() +"开票数量应小于" + maxItemNum);
                }
            } else {
                if (itemNum == null || itemNum.compareTo(BigDecimal.ZERO) >= 0) {
                    sb.append("商品" + apSupplierInvoiceDetailDTO.getItemMpName() +"开票数量应小于0");
                    continue;
                }
                BigDecimal maxItemNum = Optional.ofNullable(maxItemMap.get(Pair.of(apSupplierInvoiceDetailDTO.getItemMpCode(), apSupplierInvoiceDetailDTO.getChkOrderCode()))).orElse(BigDecimal.ZERO);
                // The red limit is negated for comparison. Example: a limit of 30 becomes -30, so
                // -35 fails and -30 passes.
                maxItemNum = maxItemNum.negate(); // 负数
                if (itemNum.compareTo(maxItemNum) < 0) {
                    sb.append("商品" + apSupplierInvoiceDetailDTO.getItemMpName() +"开票数量应大于" + maxItemNum);
                }
            }
        }
        // Every failing row is reported in one exception with the concatenated messages.
        if(sb.length() > 0){
            throw OdyExceptionFactory.businessException(new FinanceException(sb.toString()), "060002");
        }
    }

    /**
     * Chooses the blue or red limit calculation from the billing type; any type other than BLUE
     * uses the red one. No product codes in the rows means an empty result.
     */
    @Override
    public List<ApSupplierInvoiceDetailVO> loadMaxItemNum(ApSupplierInvoiceDTO invoiceInputDTO) throws Exception {
        List<ApSupplierInvoiceDetailVO> result = Lists.newArrayList();

        Integer invoiceBillingType = invoiceInputDTO.getInvoiceBillingType();

        List<String> itemMpCodeList = FinBeanUtils.getPropertyCollection(invoiceInputDTO.getSupplierInvoiceDetail(), "itemMpCode");
        if (CollectionUtils.isEmpty(itemMpCodeList)) {
            return result;
        }
        if (ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.BLUE.equals(invoiceBillingType)) {
            result = getBlueInvoiceMaxItemNum(invoiceInputDTO, itemMpCodeList);
        } else {
            result = getRedInvoiceMaxItemNum(invoiceInputDTO, itemMpCodeList);
        }
        return result;
    }

    /**
     * Limit per request row: the reconciled quantity of the pair minus what the other blue
     * invoices at status 1 or 2 already hold for it.
     */
    private List<ApSupplierInvoiceDetailVO> getBlueInvoiceMaxItemNum(ApSupplierInvoiceDTO invoiceInputDTO, List<String> itemMpCodeList) throws Exception {
        Long invoiceId = invoiceInputDTO.getId();
        List<String> chkOrderCodeList = FinBeanUtils.getPropertyCollection(invoiceInputDTO.getSupplierInvoiceDetail(), "chkOrderCode");
        // No reconciliation codes gives an empty list, so validateItemNum falls back to a limit of
        // 0 for every row.
        if(CollectionUtils.isEmpty(chkOrderCodeList)){
            //不走校验
             return Collections.emptyList();
        }
        Map<Pair<String, String>, BigDecimal> proItemMap = getProItemNum(invoiceInputDTO, itemMpCodeList);

        // 获取同一发票或同一单据下所有发票明细
        List<Long> allInvoiceIds = apSupplierInvoiceDetailMapper.listForLong(new Q(new String[]{"invoiceId"})
                .in("itemMpCode", itemMpCodeList)
                .in("chkOrderCode", chkOrderCodeList).distinct());
        // Only blue invoices at status 2 or 1 count toward quantities already taken.
        List<Long> blueInvoiceIds = Lists.newArrayList();
        if(CollectionUtils.isNotEmpty(allInvoiceIds)){
            //获取状态为2、1的蓝字发票
            blueInvoiceIds = apSupplierInvoiceMapper.listForLong(new Q(new String[]{"id"})
                    .in("id", allInvoiceIds)
                    .eq("invoiceBillingType", ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.BLUE)
                    .in("status", ImmutableList.of(2, 1)));
        }

        // 获取已经开票或者待开票的item
        List<ApSupplierInvoiceDetailPO> opendItemList = Lists.newArrayList();
        if(CollectionUtils.isNotEmpty(blueInvoiceIds)){
            QueryParam q = new Q(new String[]{"itemMpCode", "itemNum", "chkOrderCode"})
                    .in("itemMpCode", itemMpCodeList)
                    .in("chkOrderCode", chkOrderCodeList)
                    .in("invoiceId", blueInvoiceIds);

            // When editing, the invoice's own stored rows are excluded so its old quantities do
            // not block the new ones.
            if (invoiceId != null) {
                q.neq("invoiceId", invoiceId);
            }

            opendItemList = apSupplierInvoiceDetailMapper.list(q);
        }

        // Sums itemNum per (mpCode, chkOrderCode). The stream is sequential, so only the
        // accumulator runs; the first value is stored as is and later null quantities add 0.
        Map<Pair<String, String>, BigDecimal> openedNumMap = opendItemList.stream().reduce(new HashMap<>(), (m, i) -> {
            Pair<String, String> key = Pair.of(i.getItemMpCode(), i.getChkOrderCode());
            BigDecimal num = m.get(key);
            if (num == null) {
                m.put(key, i.getItemNum());
            } else {
                BigDecimal newNum = num.add(Optional.ofNullable(i.getItemNum()).orElse(BigDecimal.ZERO));
                m.put(key, newNum);
            }
            return m;
        }, (v1, v2) -> v1);

        List<ApSupplierInvoiceDetailVO> result = Lists.newArrayList();

        for (ApSupplierInvoiceDetailDTO apSupplierInvoiceDetailDTO : invoiceInputDTO.getSupplierInvoiceDetail()) {
            ApSupplierInvoiceDetailVO item = new ApSupplierInvoiceDetailVO();
            item.setItemMpCode(apSupplierInvoiceDetailDTO.getItemMpCode());
            item.setChkOrderCode(apSupplierInvoiceDetailDTO.getChkOrderCode());

            Pair<String, String> pair = Pair.of(item.getItemMpCode(), item.getChkOrderCode());
            // Example: 100 reconciled and 60 opened gives a limit of 40; a pair with no reconciled
            // quantity has a limit of 0 minus its opened quantity.
            item.setMaxItemNum(Optional.ofNullable(proItemMap.get(pair)).
                    orElse(BigDecimal.ZERO).subtract(Optional.ofNullable(openedNumMap.get(pair)).orElse(BigDecimal.ZERO)));
            result.add(item);
        }

        return result;
    }

    /**
     * Total reconciled quantity per (mpCode, chkOrderCode). For sales it sums settleNum of the
     * customer order items; for purchases it sums chkNum of the purchase details. Any other source
     * type yields an empty map.
     */
    private Map<Pair<String, String>, BigDecimal> getProItemNum(ApSupplierInvoiceDTO invoiceInputDTO, List<String> itemMpCodeList) throws Exception {
        // 获取原始单据item循环判断
        Map<Pair<String, String>, BigDecimal> proItemMap = Maps.newHashMap();

        Integer createSrcType = invoiceInputDTO.getCreateSrcType();

        List<String> chkOrderCodeList = FinBeanUtils.getPropertyCollection(invoiceInputDTO.getSupplierInvoiceDetail(), "chkOrderCode");
        if(CollectionUtils.isEmpty(chkOrderCodeList)){
             return proItemMap;
        }
        // The createSrcType unboxing needs a non-null value on the request.
        if (createSrcType.equals(1)) {
            // 销售
            List<ChkCustomerSoPO> chkCustomerSos = chkCustomerSoMapper.list(new Q(new String[]{"id", "chkOrderCode"}).in("chkOrderCode", ImmutableSet.copyOf(chkOrderCodeList)));
            if (CollectionUtils.isEmpty(chkCustomerSos)) {
                return proItemMap;
            }

            // Items refer to their order by id, so this map turns each id back into the order code
            // used in the key.
            Map<Long, String> idToCodeMap = chkCustomerSos.stream().collect(Collectors.toMap(BaseEntity::getId, ChkCustomerSoPO::getChkOrderCode));

            // Only items whose mpCode is in the request are read, and their settleNum values are
            // summed.
            List<ChkCustomerSoItemPO> proItemList = chkCustomerSoItemMapper.list(new Q(new String[]{"mpId", "mpCode", "chkCustomerSoId", "settleNum"})
                    .in("mpCode", itemMpCodeList)
                    .in("chkCustomerSoId", idToCodeMap.keySet()));

            proItemMap = proItemList.stream().reduce(new HashMap<>(), (m, i) -> {
                Pair<String, String> key = Pair.of(i.getMpCode(), idToCodeMap.get(i.getChkCustomerSoId()));
                BigDecimal num = m.get(key);
                if (num == null) {
                    m.put(key, i.getSettleNum());
                } else {
                    BigDecimal newNum = num.add(Optional.ofNullable(i.getSettleNum()).orElse(BigDecimal.ZERO));
                    m.put(key, newNum);
                }
                return m;
            }, (v1, v2) -> v1);

        } else if (createSrcType.equals(2)) {
            // 采购
            List<ChkSupplierPurchasePO> chkSupplierPurchaseList = chkSupplierPurchaseMapper.list(new Q(new String[]{"id", "chkOrderCode"}).in("chkOrderCode", ImmutableSet.copyOf(chkOrderCodeList)));
            if (CollectionUtils.isEmpty(chkSupplierPurchaseList)) {
                return proItemMap;
            }

            // Purchase details are matched directly by chkOrderCode, so no id-to-code map is
            // needed.
            List<ChkSupplierPurchaseDetailPO> proItemList = chkSupplierPurchaseDetailMapper.list(new Q(new String[]{"mpId", "mpCode", "chkOrderCode", "chkNum"})
                    .in("mpCode", itemMpCodeList)
                    .in("chkOrderCode", ImmutableSet.copyOf(chkOrderCodeList)));

            proItemMap = proItemList.stream().reduce(new HashMap<>(), (m, i) -> {
                Pair<String, String> key = Pair.of(i.getMpCode(), i.getChkOrderCode());
                BigDecimal num = m.get(key);
                if (num == null) {
                    m.put(key, i.getChkNum());
                } else {
                    BigDecimal newNum = num.add(Optional.ofNullable(i.getChkNum()).orElse(BigDecimal.ZERO));
                    m.put(key, newNum);
                }
                return m;
            }, (v1, v2) -> v1);
        }
        return proItemMap;
    }

    /**
     * Limit per row of the original blue invoice: its quantity minus the absolute quantity already
     * on other red invoices at status 1 or 2 against that same blue invoice.
     */
    private List<ApSupplierInvoiceDetailVO> getRedInvoiceMaxItemNum(ApSupplierInvoiceDTO invoiceInputDTO, List<String> itemMpCodeList) throws Exception {
        Long proInvoiceId = invoiceInputDTO.getProInvoiceId();
        Long invoiceId = invoiceInputDTO.getId();
        // A red invoice must name its blue invoice; without proInvoiceId the call fails with
        // 060045.
        if(proInvoiceId == null){
            throw OdyExceptionFactory.businessException("060045");
        }

        // 获取原始蓝字发票item循环判断
        List<ApSupplierInvoiceDetailPO> proItemList = apSupplierInvoiceDetailMapper.list(new Q(new String[]{"itemMpCode", "itemNum", "chkOrderCode"})
                .eq("invoiceId", proInvoiceId)
                .in("itemMpCode", itemMpCodeList));
        // 获取已经开票或者待开票的item
        List<Long> opendInvoiceIds = apSupplierInvoiceMapper.listForLong(new Q(new String[]{"id"}).eq("proInvoiceId", proInvoiceId).in("status", ImmutableList.of(2, 1)));

        List<ApSupplierInvoiceDetailPO> opendItemList = Collections.emptyList();
        if(CollectionUtils.isNotEmpty(opendInvoiceIds)){
            QueryParam q = new Q(new String[]{"itemMpCode", "itemNum", "chkOrderCode"})
                    .in("invoiceId", opendInvoiceIds)
                    .in("itemMpCode", itemMpCodeList);

            // When editing, this invoice's own rows do not count against its limit.
            if (invoiceId != null) {
                q.neq("invoiceId", invoiceId);
            }

           opendItemList = apSupplierInvoiceDetailMapper.list(q);

        }

        // The result has one entry per original blue row, not per request row, so the keys follow
        // the blue invoice.
        List<ApSupplierInvoiceDetailVO> result = FinBeanUtils.transBeanList(proItemList, ApSupplierInvoiceDetailVO.class);

        Map<Pair<String, String>, BigDecimal> openedNumMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(opendItemList)) {
            openedNumMap = opendItemList.stream().reduce(new HashMap<>(), (m, i) -> {
                Pair<String, String> key = Pair.of(i.getItemMpCode(), i.getChkOrderCode());
                BigDecimal num = m.get(key);
                if (num == null) {
                    m.put(key, i.getItemNum());
                } else {
                    BigDecimal newNum = num.add(Optional.ofNullable(i.getItemNum()).orElse(BigDecimal.ZERO));
                    m.put(key, newNum);
                }
                return m;
            }, (v1, v2) -> v1);
        }

        for (ApSupplierInvoiceDetailVO item : result) {
            BigDecimal openedNum = openedNumMap.get(Pair.of(item.getItemMpCode(), item.getChkOrderCode()));
            if (item.getItemNum() == null) {
                item.setMaxItemNum(BigDecimal.ZERO);
            } else if (openedNum != null) {
                // Red quantities are negative, so abs is subtracted. Example: blue 50 with other
                // reds at -20 leaves 30, which validateItemNum turns into a floor of -30.
                item.setMaxItemNum(item.getItemNum().subtract(openedNum.abs()));
            } else {
                item.setMaxItemNum(item.getItemNum());
            }
        }

        return result;
    }

    /**
     * 查询发票列表
     * @param queryInvoiceListInputDTO
     * @return
     */
    @Override
    public List<ApSupplierInvoiceDTO> queryInvoiceList(ApSupplierInvoiceDTO queryInvoiceListInputDTO){
          // Passes the filter DTO straight to the mapper's list query.
          return apSupplierInvoiceMapper.queryInvoiceList(queryInvoiceListInputDTO);
    }

    /**
     * After approval, adds the invoice's quantities onto the reconciliation items and marks each
     * touched order fully or partly invoiced. It acts only on an approved blue invoice.
     */
    private void updateInvoiceItemToChkItem(Long invoiceId) throws Exception {
        // 获取单据判断是否是审核通过的蓝字发票
        ApSupplierInvoicePO invoicePo = apSupplierInvoiceMapper.get(new Q().selectAll().eq("id", invoiceId));
        // The invoice is reloaded after the status write, so a rejection or a red invoice leaves
        // the reconciliation data unchanged.
        if(2 == invoicePo.getStatus() && ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.BLUE.equals(invoicePo.getInvoiceBillingType())){
            List<ApSupplierInvoiceDetailPO> opendItemList = apSupplierInvoiceDetailMapper.list(new Q(new String[]{"itemMpCode", "itemNum", "chkOrderCode"})
                    .eq("invoiceId", invoiceId));

            // The set removes repeated order codes before the order lookup.
            Set<String> chkOrderCodeList = new HashSet<>(FinBeanUtils.getPropertyCollection(opendItemList, "chkOrderCode"));
            //按 mpCode 和 chkOrderCode 汇总开票数量
            Map<Pair<String, String>, BigDecimal> openedNumMap = opendItemList.stream().reduce(new HashMap<>(), (m, i) -> {
                Pair<String, String> key = Pair.of(i.getItemMpCode(), i.getChkOrderCode());
                BigDecimal num = m.get(key);
                if (num == null) {
                    m.put(key, i.getItemNum());
                } else {
                    BigDecimal newNum = num.add(Optional.ofNullable(i.getItemNum()).orElse(BigDecimal.ZERO));
                    m.put(key, newNum);
                }
                return m;
            }, (v1, v2) -> v1);

            //更新交易记录item开票信息
            if(invoicePo.getCreateSrcType().equals(1)){
                //销售
                updateChkCustomerInfo(openedNumMap, chkOrderCodeList);
            } else if(invoicePo.getCreateSrcType().equals(2)) {
                //采购
                 updateChkSupplierPurchaseInfo(openedNumMap, chkOrderCodeList);
            }
        }
    }

    /**
     * Adds this invoice's quantities to the customer order items it covers, then marks each
     * touched order. Every item fully invoiced (settleNum not above invoiceNum) gives OPENED with
     * settleStatus 3; otherwise PART_OPENED with settleStatus 4. Orders without any item on this
     * invoice are left unchanged.
     */
    private void updateChkCustomerInfo(Map<Pair<String, String>, BigDecimal> openedNumMap, Set<String> chkOrderCodeList) {

        List<ChkCustomerSoPO> chkCustomerSos = chkCustomerSoMapper.list(new Q(new String[]{"id", "chkOrderCode"}).in("chkOrderCode", chkOrderCodeList));
        if (CollectionUtils.isEmpty(chkCustomerSos)) {
            return;
        }

        Map<Long, ChkCustomerSoPO> idToChkMap = chkCustomerSos.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));


        // All items of the orders are read, not only the invoiced ones, so completeness is judged
        // over the whole order.
        List<ChkCustomerSoItemPO> proItemList = chkCustomerSoItemMapper.list(new Q(new String[]{"id", "mpId", "mpCode", "chkCustomerSoId", "settleNum", "invoiceNum"})
                .in("chkCustomerSoId", idToChkMap.keySet()));

        //区分全部都开完的、部分开完的
        Map<Long, List<ChkCustomerSoItemPO>> chkCustomerSoMap = proItemList.stream().collect(Collectors.groupingBy(ChkCustomerSoItemPO::getChkCustomerSoId));

        //记录部分开票的交易单主键
        Set<Long> invoicePartOpendCustomerSoIds = Sets.newHashSet();
        //记录当前开完发票的交易单主键
        Set<Long> invoiceOpendCustomerSoIds = Sets.newHashSet();
        //记录待更新开票数量的交易单明细
        List<ChkCustomerSoItemPO> soItemToUpdate = Lists.newArrayList();
        for (Map.Entry<Long, List<ChkCustomerSoItemPO>> entry : chkCustomerSoMap.entrySet()) {
            Long customerSoId = entry.getKey();

            boolean updateItem = false;
            boolean part = false;
            List<ChkCustomerSoItemPO> soItems = entry.getValue();
            for (ChkCustomerSoItemPO chkCustomerSoItem : soItems) {
                BigDecimal settleNum = Optional.ofNullable(chkCustomerSoItem.getSettleNum()).orElse(BigDecimal.ZERO);
                BigDecimal invoiceNum = Optional.ofNullable(chkCustomerSoItem.getInvoiceNum()).orElse(BigDecimal.ZERO);
                // Each item's share of this invoice is found by its mpCode and its order's code.
                BigDecimal currentOpenNum = openedNumMap.get(Pair.of(chkCustomerSoItem.getMpCode(), idToChkMap.get(customerSoId).getChkOrderCode()));
                if (currentOpenNum != null) {
                    soItemToUpdate.add(chkCustomerSoItem);
                    invoiceNum = invoiceNum.add(currentOpenNum);
                    // 有明细本次开票
                    updateItem = true;
                    chkCustomerSoItem.setInvoiceNum(invoiceNum);
                }
                // Example: items settled 10 and 5 with 0 and 5 already invoiced. Invoicing 10 on
                // the first makes the order complete; invoicing 6 leaves it partial.
                if (settleNum.compareTo(invoiceNum) > 0) {
                    part = true;
                }
            }
            if (updateItem) {
                //表示发票有关联订单需要进行修改交易单
                if (part) {
                    // 记录本次因为发票待修改的交易单主键
                    invoicePartOpendCustomerSoIds.add(customerSoId);
                } else {
                    invoiceOpendCustomerSoIds.add(customerSoId);
                }
            }
        }

        //批量更新明细开票数量
        if (CollectionUtils.isNotEmpty(soItemToUpdate)) {
            // Only invoiceNum is written, matched by item id.
            chkCustomerSoItemMapper.batchUpdate(new BatchUpdateParam(soItemToUpdate).withUpdateFields("invoiceNum").eqField("id"));
        }

        List<ChkCustomerSoPO> customerToUpdate = Lists.newArrayList();
        for (Map.Entry<Long, ChkCustomerSoPO> entry : idToChkMap.entrySet()) {
            ChkCustomerSoPO current = entry.getValue();
            //修改交易单发票状态、最终结算状态
            if (invoiceOpendCustomerSoIds.contains(entry.getKey())) {
                // settleStatus 3 is the value the approval check rejects for further blue
                // invoices.
                current.setInvoiceStatus(ApSupplierInvoiceConst.INVOICE_STATUS.OPENED);
                current.setSettleStatus(3);
                customerToUpdate.add(current);
            } else if (invoicePartOpendCustomerSoIds.contains(entry.getKey())) {
                entry.getValue().setInvoiceStatus(ApSupplierInvoiceConst.INVOICE_STATUS.PART_OPENED);
                current.setSettleStatus(4);
                customerToUpdate.add(entry.getValue());
            }
        }

        if (CollectionUtils.isNotEmpty(customerToUpdate)) {
            // Only invoiceStatus and settleStatus are written, matched by order id.
            chkCustomerSoMapper.batchUpdate(new BatchUpdateParam(customerToUpdate)
                    .withUpdateFields("invoiceStatus", "settleStatus").eqField("id"));
        }
    }

    /**
     * Purchase-side counterpart of updateChkCustomerInfo, comparing chkNum with the accumulated
     * invoiceNum. Details are grouped by chkOrderCode rather than by order id.
     */
    private void updateChkSupplierPurchaseInfo(Map<Pair<String, String>, BigDecimal> openedNumMap, Set<String> chkOrderCodeList) {
        List<ChkSupplierPurchasePO> chkSupplierPurchaseList = chkSupplierPurchaseMapper.list(new Q(new String[]{"id", "chkOrderCode"}).in("chkOrderCode", ImmutableSet.copyOf(chkOrderCodeList)));
        if (CollectionUtils.isEmpty(chkSupplierPurchaseList)) {
            return;
        }

        // All details of the orders are read, with no mpCode filter, so an order is complete only
        // when every detail is fully invoiced.
        List<ChkSupplierPurchaseDetailPO> proItemList = chkSupplierPurchaseDetailMapper.list(new Q(new String[]{"id", "mpId", "mpCode", "chkOrderCode", "chkNum", "invoiceNum"})
                .in("chkOrderCode", ImmutableSet.copyOf(chkOrderCodeList)));

        //区分全部都开完的、部分开完的
        Map<String, List<ChkSupplierPurchaseDetailPO>> chkPurchaseDetailMap = proItemList.stream().collect(Collectors.groupingBy(ChkSupplierPurchaseDetailPO::getChkOrderCode));

        //记录部分开票的交易单编码
        Set<String> invoicePartOpendChkOrderCodes = Sets.newHashSet();
        //记录当前开完发票的交易单编码
        Set<String> invoiceOpendChkOrderCodes = Sets.newHashSet();
        //记录待更新开票数量的交易单明细
        List<ChkSupplierPurchaseDetailPO> soItemToUpdate = Lists.newArrayList();
        for (Map.Entry<String, List<ChkSupplierPurchaseDetailPO>> entry : chkPurchaseDetailMap.entrySet()) {
            String chkOrderCode = entry.getKey();
            List<ChkSupplierPurchaseDetailPO> purchaseDetails = entry.getValue();
            boolean updateItem = false;
            boolean part = false;
            for (ChkSupplierPurchaseDetailPO detailPo : purchaseDetails) {
                BigDecimal chkNum = Optional.ofNullable(detailPo.getChkNum()).orElse(BigDecimal.ZERO);
                BigDecimal invoiceNum = Optional.ofNullable(detailPo.getInvoiceNum()).orElse(BigDecimal.ZERO);
                BigDecimal currentOpenNum = openedNumMap.get(Pair.of(detailPo.getMpCode(), chkOrderCode));
                if (currentOpenNum != null) {
                    soItemToUpdate.add(detailPo);
                    invoiceNum = invoiceNum.add(currentOpenNum);
                    // 有明细本次开票
                    updateItem = true;
                    detailPo.setInvoiceNum(invoiceNum);
                }
                // Any detail with chkNum above its accumulated invoiceNum marks the order as
                // partly invoiced.
                if (chkNum.compareTo(invoiceNum) > 0) {
                    part = true;
                }
            }
            if (updateItem) {
                //表示发票有关联订单需要进行修改交易单
                if (part) {
                    // 记录本次因为发票待修改的交易单编码
                    invoicePartOpendChkOrderCodes.add(chkOrderCode);
                } else {
                    invoiceOpendChkOrderCodes.add(chkOrderCode);
                }
            }
        }

        //批量更新明细开票数量
        if (CollectionUtils.isNotEmpty(soItemToUpdate)) {
            // Only invoiceNum is written, matched by detail id.
            chkSupplierPurchaseDetailMapper.batchUpdate(new BatchUpdateParam(soItemToUpdate).withUpdateFields("invoiceNum").eqField("id"));
        }

        List<ChkSupplierPurchasePO> purchaseToUpdate = Lists.newArrayList();
        for (ChkSupplierPurchasePO po : chkSupplierPurchaseList) {
            //修改交易单发票状态、最终结算状态
            if (invoiceOpendChkOrderCodes.contains(po.getChkOrderCode())) {
                po.setInvoiceStatus(ApSupplierInvoiceConst.INVOICE_STATUS.OPENED);
                po.setSettleStatus(3);
                purchaseToUpdate.add(po);
            } else if (invoicePartOpendChkOrderCodes.contains(po.getChkOrderCode())) {
                po.setInvoiceStatus(ApSupplierInvoiceConst.INVOICE_STATUS.PART_OPENED);
                po.setSettleStatus(4);
                purchaseToUpdate.add(po);
            }
        }

        if (CollectionUtils.isNotEmpty(purchaseToUpdate)) {
            // Only invoiceStatus and settleStatus are written for the touched orders, matched by
            // id.
            chkSupplierPurchaseMapper.batchUpdate(new BatchUpdateParam(purchaseToUpdate)
                    .withUpdateFields("invoiceStatus", "settleStatus").eqField("id"));
        }
    }



}
