/*
 * Runs merchant settlement of sale orders and builds merchant statements from them. merchantSettle
 * drives the run for each company id. It sets that company in SystemContext, marks cancelled
 * unsettled orders as needing no settlement through updateSettleData, gathers merchants through
 * getSettleMerchant, and calls createMerchantStatement once per merchant. createMerchantStatement
 * pages through a merchant's unsettled orders, picks the settleable ones and passes their ids to
 * the statement manager in groups. The company id in SystemContext is shared state, read by
 * queryStmSaleOrderList and by createMerchantStatement, so it must be set before those calls.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.mapper.stm.so.StmSaleOrderMapper;
import com.calvatro.finance.model.dto.stm.so.StmMerchantSoStatementDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.page.Pagination;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("mechantSoSettle")
public class MerchantSoSettleImpl implements MerchantSettle {

    private static final transient Logger logger = LoggerFactory.getLogger(MerchantSoSettleImpl.class);

    @Autowired
    private StmSaleOrderMapper stmSaleOrderMapper;
    @Autowired
    private OSCServiceFacade oscServiceFacade;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    @Resource(name = "stmMerchantSoManage")
    private StmMerchantSoManage stmMerchantSoManage;
    @Resource(name = "stmMerchantSoStatementManage")
    private StmMerchantSoStatementManage stmMerchantSoStatementManage;

    @Override
    public <T> void merchantSettle(T obj) throws Exception {
        // This is the default cut-off, used as the creation-time upper bound for every query in
        // the run; only a Date argument replaces it, and any other value, including null, leaves
        // the default.
        Date settleEndDate = FinDateUtils.getStartTimeOfDay(new Date()); // 默认结算24:00之前的数据
        if (obj != null && obj instanceof Date) {
            settleEndDate = (Date) obj;
        }
        // Each company is processed in turn, and the company id set next is what the manage layer
        // and createMerchantStatement read back from SystemContext.
        List<Long> companyIds = oscServiceFacade.getCompanyIds(); // 批量处理多个公司数据
        for (Long companyId : companyIds) {
            SystemContext.setCompanyId(companyId);
            // This catch keeps a failure for one company, for example inside updateSettleData,
            // from stopping the companies after it.
            try {
                StmSaleOrderDTO updateSettleDataDTO = new StmSaleOrderDTO();
                updateSettleDataDTO.setSettleDate(settleEndDate);
                // Runs before statements are built, so orders just moved to settle status 3 no
                // longer match the settle status 1 filter used in createMerchantStatement.
                updateSettleData(updateSettleDataDTO);

                Map<Long, Object> merchantConfig = this.getSettleMerchant(updateSettleDataDTO);
                // An empty map means no merchant was found for this company, so the company is
                // skipped.
                if (merchantConfig == null || merchantConfig.isEmpty()) {
                    continue;
                }
                for (Map.Entry<Long, Object> entry : merchantConfig.entrySet()) {
                    // Each merchant has its own try, so a failing statement is logged and the loop
                    // goes on to the next merchant.
                    try {
                        Long merchantId = entry.getKey();
                        Object configData = entry.getValue();
                        StmSaleOrderDTO settleDTO = new StmSaleOrderDTO();
                        settleDTO.setSettleDate(settleEndDate);
                        settleDTO.setMerchantId(merchantId);
                        // configData is null for every entry, because getSettleMerchant maps each
                        // merchant id to null.
                        settleDTO.setSettleConfig(configData);
                        this.createMerchantStatement(settleDTO);
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        logger.error("MerchantSettleImpl error merchantId=" + entry.toString() + " " + e.getMessage(), e);
                    }
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public <T> void updateSettleData(T queryObj) throws Exception {
        // 截止结算时间前已取消且未结算的订单: 无需结算
        StmSaleOrderDTO inDTO = (StmSaleOrderDTO) queryObj;
        // Each pass builds a fresh DTO with no current page, so queryStmSaleOrderList returns page
        // 1 of at most 1000 rows. The loop ends only when that query comes back empty, which
        // relies on the update moving the rows out of settle status 1. For example, 2,500 matching
        // orders take passes of 1000, 1000 and 500, and the empty fourth query breaks.
        while (true) {
            StmSaleOrderDTO queryDTO = new StmSaleOrderDTO();
            queryDTO.setCreateTimeEnd(inDTO.getSettleDate());
            queryDTO.setSettleStatus(1);//未结算
            queryDTO.setOrderStatus(5);//取消
            List<StmSaleOrderDTO> cancelList = stmMerchantSoManage.queryStmSaleOrderList(queryDTO);
            if (CollectionUtils.isEmpty(cancelList)) {
                break;
            }
            List<Long> idList = new ArrayList<>();
            for (StmSaleOrderDTO cancelDTO : cancelList) {
                idList.add(cancelDTO.getId());
            }
            StmSaleOrderDTO updateDTO = new StmSaleOrderDTO();
            updateDTO.setIdList(idList);
            updateDTO.setSettleStatus(3);//无需结算
            stmMerchantSoManage.updateStmSaleOrderWithTx(updateDTO);
        }
    }

    @Override
    public <T> Map getSettleMerchant(T queryObj) throws Exception {
        StmSaleOrderDTO inDTO = (StmSaleOrderDTO) queryObj;
        Map<Long, Object> merchantConfigMap = new HashMap<Long, Object>();
        StmSaleOrderDTO queryDTO = new StmSaleOrderDTO();
        queryDTO.setCreateTimeEnd(inDTO.getSettleDate());
        // Only the creation-time bound is set on the query. Repeated merchant ids collapse to one
        // map key and rows with a null merchant id are dropped, so an empty map, never null, comes
        // back when nothing usable matches.
        List<StmSaleOrderDTO> resultList = stmSaleOrderMapper.selectUnSettleMerchant(queryDTO);
        if (!CollectionUtils.isEmpty(resultList)) {
            for (StmSaleOrderDTO saleOrderDTO : resultList) {
                if (saleOrderDTO.getMerchantId() != null) {
                    merchantConfigMap.put(saleOrderDTO.getMerchantId(), null);
                }
            }
        }
        return merchantConfigMap;
    }

    //按商家维度查询销售单数据
    @Override
    public <T> List getUnSettleDetailData(T queryObj) throws Exception {
        // Only paging, merchant and creation-time bound are copied from the caller and settle
        // status 1 is forced; without a current page the query falls back to page 1 of 1000 rows.
        StmSaleOrderDTO inDTO = (StmSaleOrderDTO) queryObj;
        StmSaleOrderDTO queryDTO = new StmSaleOrderDTO();
        queryDTO.setItemsPerPage(inDTO.getItemsPerPage());
        queryDTO.setCurrentPage(inDTO.getCurrentPage());
        queryDTO.setMerchantId(inDTO.getMerchantId());
        queryDTO.setCreateTimeEnd(inDTO.getCreateTimeEnd());
        queryDTO.setSettleStatus(1);//未结算
        List<StmSaleOrderDTO> resultDtos = stmMerchantSoManage.queryStmSaleOrderList(queryDTO);
        return resultDtos;
    }


    @Override
    public <T> void createMerchantStatement(T obj) throws Exception {
        StmSaleOrderDTO inDTO = (StmSaleOrderDTO) obj;
        Date settleDate = inDTO.getSettleDate();
        Long merchantId = inDTO.getMerchantId();
        // One generated id serves as both the statement id and the tail of the settle code, which
        // is the current time formatted yyMMdd followed by the id digits, so id 987 gives six date
        // digits then 987.
        Long id = DBAspect.getUUID();
        String settlementCode = FinDateUtils.getStrByDateAndFormat(new Date(), "yyMMdd") + id; // 商家结算单号
        StmMerchantSoStatementDTO createDTO = new StmMerchantSoStatementDTO();
        createDTO.setId(id);
        createDTO.setSettleCode(settlementCode);
        createDTO.setSettleDate(settleDate);
        createDTO.setMerchantId(merchantId);
        // 商家名称，商家编码
        try {
            // A failed lookup is logged and swallowed, so the statement is still built without
            // name or code; a blank returned code is replaced by the merchant id as a string.
            MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(merchantId);
            createDTO.setMerchantName(merchantDTO.getMerchantName());
            createDTO.setMerchantCode(merchantDTO.getMerchantCode());
            if (StringUtils.isBlank(createDTO.getMerchantCode())) {
                createDTO.setMerchantCode(String.valueOf(createDTO.getMerchantId()));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("merchantGoodsSettleForCategory " + e.getMessage(), e);
        }
        createDTO.setMerchantConfirmStatus(1);//商家确认状态
        createDTO.setPlatformConfirmStatus(1);//平台确认状态
        createDTO.setPayStatus(1);//支付状态
        createDTO.setAuditStatus(2);//审核状态 2通过
        // The company comes from SystemContext, so it must be set before this method runs, as
        // merchantSettle does.
        createDTO.setCompanyId(SystemContext.getCompanyId());
        createDTO.setIsDeleted(0l);

        // detailIdEnd starts null, so the first query has no id bound; afterwards it holds the id
        // of the previous batch's last row. updateOrderList gathers settleable ids across batches
        // until they are flushed.
        Long detailIdEnd = null;
        List<Long> updateOrderList = new ArrayList<>();
        AtomicInteger pageIndex = new AtomicInteger(1);
        while (true) {
            StmSaleOrderDTO queryDTO = new StmSaleOrderDTO();
            // Rows come 1000 at a time from the start item Pagination.getStartItem gives for
            // pageIndex, limited to this merchant's orders with settle status 1 and order status 4
            // created up to the settle date.
            queryDTO.setLimitClauseStart(Pagination.getStartItem(pageIndex.get(), 1000));
            queryDTO.setLimitClauseCount(1000);
            queryDTO.setMerchantId(merchantId);
            queryDTO.setSettleStatus(1);//未结算
            queryDTO.setOrderStatus(4);
            queryDTO.setCreateTimeEnd(settleDate);
            queryDTO.setIdEnd(detailIdEnd);
            List<StmSaleOrderDTO> resultList = stmSaleOrderMapper.selectUnSettleSoList(queryDTO);
            // An empty batch ends the loop, but any ids still held are first sent as a final
            // statement, so a remainder of up to 1000 ids is not dropped.
            if (CollectionUtils.isEmpty(resultList)) {
                if (CollectionUtils.isNotEmpty(updateOrderList)) {
                    createDTO.setIdList(updateOrderList);
                    stmMerchantSoStatementManage.createStatementWithTx(createDTO);
                    updateOrderList.clear();
                }
                break;
            }
            for (int i = 0; i < resultList.size(); i++) {
                StmSaleOrderDTO unSettleOrderDTO = resultList.get(i);
                // The last row's id is recorded before the try, so the id bound advances even when
                // that row hits continue or throws.
                if (i == resultList.size() - 1) {
                    detailIdEnd = unSettleOrderDTO.getId();
                }
                try {
                    boolean isAfterOrderAndSettled = false;
                    // A type 2 row is settleable only when some type 1 order with the same order
                    // code has settle status 2; a type 2 row with a blank order code is skipped
                    // and stays unsettled.
                    if (unSettleOrderDTO.getOrderType() == 2) {
                        if (StringUtils.isBlank(unSettleOrderDTO.getOrderCode())) {
                            continue;
                        }
                        StmSaleOrderDTO queryOrderDTO = new StmSaleOrderDTO();
                        queryOrderDTO.setOrderCode(unSettleOrderDTO.getOrderCode());//售后单对应订单
                        queryOrderDTO.setOrderType(1);
                        List<StmSaleOrderDTO> resultOrderList = stmSaleOrderMapper.selectStmSaleOrderList(queryOrderDTO);
                        if (!CollectionUtils.isEmpty(resultOrderList)) {
                            for (StmSaleOrderDTO stmSaleOrderDTO : resultOrderList) {
                                if (stmSaleOrderDTO.getSettleStatus() != null && stmSaleOrderDTO.getSettleStatus() == 2) {
                                    isAfterOrderAndSettled = true;
                                    break;
                                }
                            }
                        }
                    } else if (unSettleOrderDTO.getOrderType() == 1) {

                    }
                    // The query already requires order status 4, so every type 1 row returned is
                    // added.
                    if (unSettleOrderDTO.getOrderType() == 2 && isAfterOrderAndSettled) {
                        updateOrderList.add(unSettleOrderDTO.getId());
                    } else if (unSettleOrderDTO.getOrderType() == 1 && unSettleOrderDTO.getOrderStatus() == 4) {    //订单已完成&&售后单已完成可结算
                        updateOrderList.add(unSettleOrderDTO.getId());
                    }
                } catch (Exception e) {
                    // A failure on one row is logged and only that row is left out; the rest of
                    // the batch still counts.
                    OdyExceptionFactory.log(e);
                    logger.error(" reconcliateMerchant excpetion" + e.getMessage(), e);
                }
            }
            // Ids are flushed only once more than 1000 have built up. With every row qualifying,
            // 1000 ids after the first batch do not flush, but 2000 after the second do.
            if (CollectionUtils.isNotEmpty(updateOrderList) && updateOrderList.size() > 1000) {
                createDTO.setIdList(updateOrderList);
                stmMerchantSoStatementManage.createStatementWithTx(createDTO);
                updateOrderList.clear();
            }
        }

    }

}
