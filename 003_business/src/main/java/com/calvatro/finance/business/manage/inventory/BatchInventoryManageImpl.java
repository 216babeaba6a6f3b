/*
 * Keeps batch inventory rows, their change logs and moving-weighted-average cost records, and
 * serves paged reports over the batch logs. Writes come in pairs: rows flagged inventorySumFlag 2
 * are inserted or updated first, then a sum row with flag 1 and cleared warehouse fields is
 * created for any batch number that lacks one, and the batch numbers are handed to
 * updateSumBtachInvt. Log creation reads those flag-1 rows to stamp batch end balances onto each
 * log. Queries rely on PageHelper, whose startPage call paginates the next mapper query on the
 * same thread, so each startPage sits just before its query. Cost helpers turn a warehouse
 * inventory log into a cost record and then a current-value record, using a base currency code
 * read through a company-keyed cache.
 */
package com.calvatro.finance.business.manage.inventory;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.MD5Support;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.manage.cycle.AccountCycleDetailService;
import com.calvatro.finance.business.mapper.inventory.FinBatchInventoryLogMapper;
import com.calvatro.finance.business.mapper.inventory.FinBatchInventoryMapper;
import com.calvatro.finance.business.mapper.inventory.FinWarehouseInventoryLogMapper;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.dto.inventory.InventoryBatchLogDTO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.po.fin.merchant.MerchantCostAccountingConfigPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("batchInventoryManage")
public class BatchInventoryManageImpl implements BatchInventoryManage {

    /**
     * Used only by the failure path of getBaseCurrencyCode.
     */
    private static final Logger logger = LoggerFactory.getLogger(BatchInventoryManageImpl.class);

    @Autowired
    private FinWarehouseInventoryLogMapper finWarehouseInventoryLogMapper;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    @Autowired
    private FinBatchInventoryLogMapper finBatchInventoryLogMapper;

    @Autowired
    private FinBatchInventoryMapper finBatchInventoryMapper;

    @Autowired
    private ProductServiceFacade productServiceFacade;

    /**
     * Resolves the accounting period from a merchant id and a date; both cost builders call it.
     */
    @Resource
    private AccountCycleDetailService cycleDetailService;

    /**
     * Persists current-value records; used only by addOrUpdateFinInventoryNwaCurrentWithTx.
     */
    @Resource
    private FinInventoryMwaCurrentService currentService;

    /**
     * Queried only on a cache miss inside getBaseCurrencyCode.
     */
    @Resource(name = "currencyTypeManage")
    private CurrencyTypeManage currencyTypeManage;

    /**
     * Returns one page of warehouse inventory logs selected for batch creation. A null query gives
     * null rather than an empty list, so callers must check for it. If either paging field is
     * missing both are reset, so a caller that sets only itemsPerPage still gets page 1 of 5000
     * rows.
     */
    @Override
    public List<FinWarehouseInventoryLogPO> queryWhseInvtLogListForCreateBatchInvt(FinWarehouseInventoryLogPO query) throws Exception {
        if (query == null) {
            return null;
        }

        if (query.getCurrentPage() == null || query.getItemsPerPage() == null) {
            query.setCurrentPage(1);
            query.setItemsPerPage(5000);
        }
        // startPage must come right before the mapper call so that this query, and no other, is
        // paginated; the cast to Page holds because PageHelper returns its Page list for a
        // paginated query.
        PageHelper.startPage(query.getCurrentPage(),query.getItemsPerPage());
        Page<FinWarehouseInventoryLogPO> page = (Page<FinWarehouseInventoryLogPO>) finWarehouseInventoryLogMapper.queryWhseInvtLogListForCreateBatchInvt(query);
        return page.getResult();
    }

    /**
     * The id check runs before any other work, so an update without a primary key throws a
     * business exception and never reaches the mapper.
     */
    @Override
    public void updateWarehouseInventoryLogWithTx(FinWarehouseInventoryLogPO update) throws Exception {
        if (update.getId() == null) {
            throw OdyExceptionFactory.businessException("060382");
        }

        // An error message longer than 1000 characters is cut to its first 1000, e.g. a
        // 1200-character message keeps characters 0 to 999. updateTime is stamped only in this
        // truncating branch; otherwise it stays as the caller set it.
        if (StringUtils.isNotEmpty(update.getBatchInventoryErrorMsg()) && update.getBatchInventoryErrorMsg().length() > 1000) {
            update.setBatchInventoryErrorMsg(update.getBatchInventoryErrorMsg().substring(0, 1000));
            update.setUpdateTime(new Date());
        }

        finWarehouseInventoryLogMapper.updateByPrimaryKeySelective(update);
    }

    /**
     * Returns the raw paginated list without a total; a null query yields null.
     */
    @Override
    public List<FinBatchInventoryPO> queryBatchInventoryList(FinBatchInventoryPO query) throws Exception {
        if (query == null) {
            return null;
        }
        if (query.getCurrentPage() == null || query.getItemsPerPage() == null) {
            query.setCurrentPage(1);
            query.setItemsPerPage(5000);//未指定分页时默认每页5000条
        }
        PageHelper.startPage(query.getCurrentPage(),query.getItemsPerPage());
        List<FinBatchInventoryPO> resultList = finBatchInventoryMapper.selectList(query);
        return resultList;
    }

    /**
     * Unlike queryBatchInventoryList, missing paging is an error here instead of being defaulted,
     * because the result carries a page total for display.
     */
    @Override
    public PageResult<FinBatchInventoryPO> queryBatchInventoryListWithPage(FinBatchInventoryPO query) throws Exception {
        if (query == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        if (query.getItemsPerPage() == null || query.getCurrentPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        Page<FinBatchInventoryPO> page = (Page<FinBatchInventoryPO>) finBatchInventoryMapper.selectList(query);
        List<FinBatchInventoryPO> result = page.getResult();
        //查询对应的成本核算方法
        this.queryMerchantCostAccountingConfig(result);
        // The total comes from the Page and is narrowed from long to int for PageResult.
        PageResult<FinBatchInventoryPO> pageResult = new PageResult<FinBatchInventoryPO>();
        pageResult.setTotal((int)page.getTotal());
        pageResult.setListObj(result);
        return pageResult;
    }

    /**
     * Sets discountOrder on each row from its merchant's cost accounting config, using a single
     * batched lookup for all merchant ids. A row becomes true when the method equals
     * COST_ACCOUNTING_METHOD_1 and false for any other non-null method; rows without a config or
     * with a null method keep their existing value. The list is changed in place, so the caller's
     * page result sees the flags.
     */
    private void queryMerchantCostAccountingConfig(List<FinBatchInventoryPO> list) {
        if(list != null){
            List<Long> merchantIds = list.stream().filter(o -> o.getMerchantId() != null).map(o -> o.getMerchantId()).collect(Collectors.toList());
            // Returning here avoids calling the mapper with an empty id list when no row has a
            // merchant id.
            if(merchantIds == null || merchantIds.isEmpty()){
                return;
            }
            List<MerchantCostAccountingConfigPO> configs = finBatchInventoryMapper.findMerchantCostAccountingConfig(merchantIds);
            if(configs != null && configs.size() > 0){
                // Configs are keyed by merchant id; if two configs share an id, the later one in
                // the mapper result wins.
                Map<Long,MerchantCostAccountingConfigPO> map = new HashMap<>(configs.size());
                configs.stream().forEach(o -> {
                    map.put(o.getMerchantId(),o);
                });
                MerchantCostAccountingConfigPO config = null;
                for(FinBatchInventoryPO po : list){
                    config = map.get(po.getMerchantId());
                    if(config != null && config.getCostAccountingMethod() != null){
                        po.setDiscountOrder(MerchantCostAccountingConfigPO.COST_ACCOUNTING_METHOD_1.equals(config.getCostAccountingMethod()));
                    }
                }
            }

        }

    }

    /**
     * Returns null unless at least one of the six filters (id list, id, batch number, warehouse
     * code, mpId, batch number list) is set, so this method never issues an unfiltered query.
     */
    @Override
    public List<FinBatchInventoryPO> queryWsheBatchInvtListForUpdate(FinBatchInventoryPO query) throws Exception {
        if (query == null) {
            return null;
        }
        if (!CollectionUtils.isEmpty(query.getIdList()) || query.getId() != null || StringUtils.isNotBlank(query.getBatchInventoryNo())
                || StringUtils.isNotBlank(query.getWarehouseCode()) || query.getMpId() != null
                || !CollectionUtils.isEmpty(query.getBatchInventoryNoList())) {
        } else {
            return null;
        }

        // Forces flag 2 over whatever the caller passed, so the flag-1 sum rows created in
        // createBatchInvtAndSumInvtWithTx are never returned here.
        query.setInventorySumFlag(2);

        // No startPage precedes this call, so the result is not paginated.
        List<FinBatchInventoryPO> resultList = finBatchInventoryMapper.selectListForUpdate(query);

        return resultList;
    }

    /**
     * Same defaulting as the other list queries; a null query returns null.
     */
    @Override
    public List<FinBatchInventoryLogPO> queryBatchInventoryLogList(FinBatchInventoryLogPO query) throws Exception {
        if (query == null) {
            return null;
        }
        if (query.getCurrentPage() == null || query.getItemsPerPage() == null) {
            query.setCurrentPage(1);
            query.setItemsPerPage(5000);//未指定分页时默认每页5000条
        }
        PageHelper.startPage(query.getCurrentPage(),query.getItemsPerPage());
        List<FinBatchInventoryLogPO> resultList = finBatchInventoryLogMapper.selectList(query);

        return resultList;
    }

    /**
     * Inserts rows flagged 2 and makes sure a flag-1 sum row exists for each of their batch
     * numbers, then passes all the numbers to updateSumBtachInvt. An empty or null list does
     * nothing.
     */
    @Override
    public void createBatchInvtAndSumInvtWithTx(List<FinBatchInventoryPO> createList) throws Exception {
        if (CollectionUtils.isEmpty(createList)) {
            return;
        }
        List<String> invetoryBacthNos = new ArrayList<String>();
        for (FinBatchInventoryPO create : createList) {
            // Every item must carry flag 2; any other value, null included, throws before anything
            // is inserted, because validation finishes for the whole list first.
            if (create.getInventorySumFlag() != null && create.getInventorySumFlag() == 2) {

            } else {
                throw OdyExceptionFactory.businessException("060383");
            }

            invetoryBacthNos.add(create.getBatchInventoryNo());
        }

        // The flag-2 rows are inserted before the sum-row lookup, so the later sum update runs
        // after them.
        createBatchInventoryWithTx(createList);

        // The lookup goes through queryBatchInventoryList without paging fields, so it defaults to
        // page 1 and sees at most the first 5000 matching sum rows.
        FinBatchInventoryPO query = new FinBatchInventoryPO();
        query.setBatchInventoryNoList(invetoryBacthNos);
        query.setInventorySumFlag(1);
        List<FinBatchInventoryPO> existSumBatchInvtList = queryBatchInventoryList(query);

        // Keying by batch number removes duplicates: for creates A, A, B with a sum row already
        // present for B, the map ends as {A: the second A} and one sum row is inserted, for A
        // only.
        HashMap<String, FinBatchInventoryPO> newSumBatchInvtMap = new HashMap<String, FinBatchInventoryPO>();
        boolean isExist = false;
        for (FinBatchInventoryPO create : createList) {
            isExist = false;
            for (FinBatchInventoryPO existSumBatchInvt : existSumBatchInvtList) {
                if (create.getBatchInventoryNo().equals(existSumBatchInvt.getBatchInventoryNo())) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                newSumBatchInvtMap.put(create.getBatchInventoryNo(), create);
            }
        }

        List<FinBatchInventoryPO> insertSumBatchInvtList = new ArrayList<FinBatchInventoryPO>();
        FinBatchInventoryPO insertSumBatchInvt = null;
        // Each new sum row copies every property from its sample row, then gets a new UUID,
        // cleared warehouse id, code and name, and flag 1. HashMap iteration order is unspecified,
        // so insert order does not follow the input order.
        for (Map.Entry<String, FinBatchInventoryPO> entry : newSumBatchInvtMap.entrySet()) {
            insertSumBatchInvt = new FinBatchInventoryPO();
            BeanUtils.copyProperties(entry.getValue(), insertSumBatchInvt);
            insertSumBatchInvt.setId(DBAspect.getUUID());
            insertSumBatchInvt.setWarehouseId(null);
            insertSumBatchInvt.setWarehouseCode(null);
            insertSumBatchInvt.setWarehouseName(null);
            insertSumBatchInvt.setInventorySumFlag(1);

            insertSumBatchInvtList.add(insertSumBatchInvt);
        }
        // An empty list returns early inside createBatchInventoryWithTx, so no insert is issued
        // when all sum rows exist.
        createBatchInventoryWithTx(insertSumBatchInvtList);

        // Runs after both inserts so it covers both the new flag-2 rows and any sum rows just
        // created.
        if (CollectionUtils.isNotEmpty(invetoryBacthNos)) {
            FinBatchInventoryPO update = new FinBatchInventoryPO();
            update.setBatchInventoryNoList(invetoryBacthNos);
            finBatchInventoryMapper.updateSumBtachInvt(update);
        }
    }

    /**
     * Stamps the session company id on every row before one batch insert, overwriting any value
     * the row carried, including one copied from another row.
     */
    @Override
    public void createBatchInventoryWithTx(List<FinBatchInventoryPO> createList) throws Exception {
        if (CollectionUtils.isEmpty(createList)) {
            return;
        }

        for (FinBatchInventoryPO item : createList) {
            item.setCompanyId(SessionHelper.getCompanyId());
        }
        finBatchInventoryMapper.batchInsert(createList);
    }

    /**
     * Issues one primary-key update per row in list order; there is no batching.
     */
    @Override
    public void updateBatchInventoryWithTx(List<FinBatchInventoryPO> updateList) throws Exception {
        if (CollectionUtils.isEmpty(updateList)) {
            return;
        }

        for (FinBatchInventoryPO update : updateList) {
            finBatchInventoryMapper.updateByPrimaryKeySelective(update);
        }
    }

    /**
     * Updates the rows first and only then checks batch numbers, so a blank number throws after
     * the row updates have already been issued. All non-blank numbers are then passed to
     * updateSumBtachInvt.
     */
    @Override
    public void updateBatchInvtAndSumInvtWithTx(List<FinBatchInventoryPO> updateList) throws Exception {
        if (CollectionUtils.isEmpty(updateList)) {
            return;
        }

        updateBatchInventoryWithTx(updateList);

        List<String> invetoryBacthNos = new ArrayList<String>();
        for (FinBatchInventoryPO update : updateList) {
            if (StringUtils.isBlank(update.getBatchInventoryNo())) {
                throw OdyExceptionFactory.businessException("060384");
            }

            invetoryBacthNos.add(update.getBatchInventoryNo());
        }

        if (CollectionUtils.isNotEmpty(invetoryBacthNos)) {
            FinBatchInventoryPO update = new FinBatchInventoryPO();
            update.setBatchInventoryNoList(invetoryBacthNos);
            finBatchInventoryMapper.updateSumBtachInvt(update);
        }
    }

    /**
     * Same company-id stamping as createBatchInventoryWithTx, then one batch insert of the logs.
     */
    @Override
    public void createBatchInventoryLogWithTx(List<FinBatchInventoryLogPO> createList) throws Exception {
        if (CollectionUtils.isEmpty(createList)) {
            return;
        }

        for (FinBatchInventoryLogPO item : createList) {
            item.setCompanyId(SessionHelper.getCompanyId());
        }
        finBatchInventoryLogMapper.batchInsert(createList);
    }

    /**
     * Stamps each new log with the end balances of its batch's flag-1 sum row before inserting it.
     * The sum rows are read in one query for all batch numbers; the caller's objects are changed
     * in place.
     */
    @Override
    public void createBatchInvtLogWithSumInvtWithTx(List<FinBatchInventoryLogPO> createList) throws Exception {
        if (CollectionUtils.isEmpty(createList)) {
            return;
        }
        List<String> invetoryBacthNos = new ArrayList<String>();
        for (FinBatchInventoryLogPO createLog : createList) {
            invetoryBacthNos.add(createLog.getBatchInventoryNo());

            // Zero defaults mean a log whose batch has no sum row yet is stored with zero end
            // balances instead of nulls.
            createLog.setBatchEndNum(BigDecimal.ZERO);
            createLog.setBatchEndWithTaxBcAmt(BigDecimal.ZERO);
            createLog.setBatchEndWithoutTaxBcAmt(BigDecimal.ZERO);
            createLog.setBatchEndTaxBcAmt(BigDecimal.ZERO);
        }

        FinBatchInventoryPO query = new FinBatchInventoryPO();
        query.setBatchInventoryNoList(invetoryBacthNos);
        query.setInventorySumFlag(1);
        // Like the lookup in createBatchInvtAndSumInvtWithTx, this defaults to page 1 of 5000
        // rows.
        List<FinBatchInventoryPO> existSumBatchInvtList = queryBatchInventoryList(query);

        // The inner loop does not break, so if several sum rows share a batch number the last one
        // read sets the values.
        for (FinBatchInventoryLogPO createLog : createList) {
            for (FinBatchInventoryPO existSumBatchInvt : existSumBatchInvtList) {
                if (createLog.getBatchInventoryNo().equals(existSumBatchInvt.getBatchInventoryNo())) {
                    createLog.setBatchEndNum(existSumBatchInvt.getEndNum());
                    createLog.setBatchEndWithTaxBcAmt(existSumBatchInvt.getEndWithTaxBcAmt());
                    createLog.setBatchEndWithoutTaxBcAmt(existSumBatchInvt.getEndWithoutTaxBcAmt());
                    createLog.setBatchEndTaxBcAmt(existSumBatchInvt.getEndTaxBcAmt());
                }
            }
        }

        // Insert happens after stamping so the stored logs carry the copied balances.
        createBatchInventoryLogWithTx(createList);
    }

    /**
     * Pages batch change logs for display, adding dictionary texts and normalising signs of the in
     * and out columns by business code. Both the wrapper and its obj are required, and both paging
     * fields must be set.
     */
    @Override
    public PageResult<InventoryBatchLogDTO> queryInventoryBatchList(PagerRequestVO<InventoryBatchLogDTO> queryInventoryBatchDTO)
            throws Exception {
        if (queryInventoryBatchDTO == null || queryInventoryBatchDTO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        InventoryBatchLogDTO inventoryBatchLogDTO = queryInventoryBatchDTO.getObj();
        Integer currentPage = queryInventoryBatchDTO.getCurrentPage();
        Integer itemsPerPage = queryInventoryBatchDTO.getItemsPerPage();
        if (currentPage == null || itemsPerPage == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        // The trade date range is widened with FinDateUtils to the start of the first day and the
        // end of the last day; the caller's DTO is changed in place.
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));

        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));

        PageResult<InventoryBatchLogDTO> pageResult = new PageResult<InventoryBatchLogDTO>();
        // startPage sits right before the mapper call so only this query is paginated.
        PageHelper.startPage(currentPage,itemsPerPage);
        Page<InventoryBatchLogDTO> page = (Page<InventoryBatchLogDTO>) finBatchInventoryLogMapper.queryInventoryBatchList(inventoryBatchLogDTO);
        List<InventoryBatchLogDTO> inventoryBatchList = page.getResult();
        List<InventoryBatchLogDTO> returnBatchList = new ArrayList<InventoryBatchLogDTO>();
        for (int i = 0; i < inventoryBatchList.size(); i++) {
            InventoryBatchLogDTO ibld = inventoryBatchList.get(i);
            ibld.setBillTypeText(DictionaryUtil.getDicValue("billType", ibld.getBillType()));
            ibld.setBusinessCodeText(DictionaryUtil.getDicValue("businessCode", ibld.getBusinessCode()));
            // 入库数量和金额应该是负数
            if (ibld.getChangeNumIn() == null) {
                ibld.setChangeNumIn(BigDecimal.ZERO);
            }
            // The four null-to-zero defaults let the abs() calls below run without null checks.
            if (ibld.getChangeNumOut() == null) {
                ibld.setChangeNumOut(BigDecimal.ZERO);
            }
            if (ibld.getChangeWithoutTaxAmtOutSto() == null) {
                ibld.setChangeWithoutTaxAmtOutSto(BigDecimal.ZERO);
            }
            if (ibld.getChangeWithoutTaxAmtInSto() == null) {
                ibld.setChangeWithoutTaxAmtInSto(BigDecimal.ZERO);
            }
            // For PORO, POCO, POROCO and TORO both in columns are forced negative whatever their
            // stored sign: 5 becomes -5 and -5 stays -5.
            if (null != ibld.getBusinessCode() && !"SIO".equals(ibld.getBusinessCode()) && !"TO".equals(ibld.getBusinessCode())) {
                if ("PORO".equals(ibld.getBusinessCode())
                        || "POCO".equals(ibld.getBusinessCode())
                        || "POROCO".equals(ibld.getBusinessCode())
                        || "TORO".equals(ibld.getBusinessCode())) {
                    ibld.setChangeNumIn(ibld.getChangeNumIn().abs().negate());
                    ibld.setChangeWithoutTaxAmtInSto(ibld.getChangeWithoutTaxAmtInSto().abs().negate());
                }
            }
            // 出库数量,应该是正数
            if (ibld.getBusinessCode() != null && ("SIO".equals(ibld.getBusinessCode()) || "TO".equals(ibld.getBusinessCode()))) {
                // For SIO and TO both out columns are forced positive: -3 becomes 3. Rows with any
                // other business code, or none, keep their stored signs.
                ibld.setChangeNumOut(ibld.getChangeNumOut().abs());
                ibld.setChangeWithoutTaxAmtOutSto(ibld.getChangeWithoutTaxAmtOutSto().abs());
            }

            returnBatchList.add(ibld);
        }
        pageResult.setListObj(returnBatchList);
        // The total is taken from the Page, not from the size of the returned list.
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }

    /**
     * Export variant of queryInventoryBatchList: the same mapper query and sign rules, but
     * narrowed to the session's merchants and the current company, and returning no total.
     */
    @Override
    public PageResult<InventoryBatchLogDTO> exportInventoryBatchList(PagerRequestVO<InventoryBatchLogDTO> queryInventoryBatchDTO) {
        if (queryInventoryBatchDTO == null || queryInventoryBatchDTO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        InventoryBatchLogDTO inventoryBatchLogDTO = queryInventoryBatchDTO.getObj();
        Integer currentPage = queryInventoryBatchDTO.getCurrentPage();
        Integer itemsPerPage = queryInventoryBatchDTO.getItemsPerPage();
        if (currentPage == null || itemsPerPage == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));
        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));

        PageResult<InventoryBatchLogDTO> pageResult = new PageResult<InventoryBatchLogDTO>();
        PageHelper.startPage(currentPage,itemsPerPage);
        UserContainer.getUserInfo().getUserId();
        List<Long> merchantIdList = null;
        try{
            // If reading the session's merchant ids fails, the error is logged and the export
            // continues without rootMerchantIds; an empty list also leaves that filter unset.
            merchantIdList = SessionHelper.getMerchantIds();
        }catch(Exception e){
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
        if(merchantIdList != null && merchantIdList.size()>0){
            inventoryBatchLogDTO.setRootMerchantIds(merchantIdList);
        }
        // Company id comes from SystemContext and is written on the caller's DTO before the query.
        inventoryBatchLogDTO.setCompanyId(SystemContext.getCompanyId());
        Page<InventoryBatchLogDTO> page = (Page<InventoryBatchLogDTO>) finBatchInventoryLogMapper.queryInventoryBatchList(inventoryBatchLogDTO);
        List<InventoryBatchLogDTO> inventoryBatchList = page.getResult();
        List<InventoryBatchLogDTO> exportList = new ArrayList<InventoryBatchLogDTO>();

        // Same null defaults and sign rules as queryInventoryBatchList; here dictionary texts are
        // set after the signs, which does not change the outcome.
        if (inventoryBatchList.size() > 0) {
            BigDecimal zero = BigDecimal.ZERO;
            for (int i = 0; i < inventoryBatchList.size(); i++) {
                InventoryBatchLogDTO iblogDTO = inventoryBatchList.get(i);
                // 入库数量和金额应该是负数
                if (iblogDTO.getChangeNumIn() == null) {
                    iblogDTO.setChangeNumIn(BigDecimal.ZERO);
                }
                if (iblogDTO.getChangeNumOut() == null) {
                    iblogDTO.setChangeNumOut(BigDecimal.ZERO);
                }
                if (iblogDTO.getChangeWithoutTaxAmtOutSto() == null) {
                    iblogDTO.setChangeWithoutTaxAmtOutSto(BigDecimal.ZERO);
                }
                if (iblogDTO.getChangeWithoutTaxAmtInSto() == null) {
                    iblogDTO.setChangeWithoutTaxAmtInSto(BigDecimal.ZERO);
                }
                if (null != iblogDTO.getBusinessCode() && !"SIO".equals(iblogDTO.getBusinessCode()) && !"TO".equals(iblogDTO.getBusinessCode())) {
                    if ("PORO".equals(iblogDTO.getBusinessCode())
                            || "POCO".equals(iblogDTO.getBusinessCode())
                            || "POROCO".equals(iblogDTO.getBusinessCode())
                            || "TORO".equals(iblogDTO.getBusinessCode())) {
                        iblogDTO.setChangeNumIn(iblogDTO.getChangeNumIn().abs().negate());
                        iblogDTO.setChangeWithoutTaxAmtInSto(iblogDTO.getChangeWithoutTaxAmtInSto().abs().negate());
                    }
                }
                // 出库数量,应该是正数
                if (iblogDTO.getBusinessCode() != null && ("SIO".equals(iblogDTO.getBusinessCode()) || "TO".equals(iblogDTO.getBusinessCode()))) {
                    iblogDTO.setChangeNumOut(iblogDTO.getChangeNumOut().abs());
                    iblogDTO.setChangeWithoutTaxAmtOutSto(iblogDTO.getChangeWithoutTaxAmtOutSto().abs());
                }
                iblogDTO.setBillTypeText(DictionaryUtil.getDicValue("billType", iblogDTO.getBillType()));
                iblogDTO.setBusinessCodeText(DictionaryUtil.getDicValue("businessCode", iblogDTO.getBusinessCode()));
                exportList.add(iblogDTO);
            }
        }

        // No total is set, so callers get only the rows of the requested page.
        pageResult.setListObj(exportList);
        return pageResult;
    }

    /**
     * Returns summed change amounts over the widened date range for the current company. The DTO
     * must not be null, and only the out amount is made positive afterwards.
     */
    @Override
    public InventoryBatchLogDTO sumInventoryChangeAmt(InventoryBatchLogDTO inventoryBatchLogDTO) throws Exception {
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));
        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));
        inventoryBatchLogDTO.setCompanyId(SystemContext.getCompanyId());

        InventoryBatchLogDTO returnInventoryBatchLogDTO = finBatchInventoryLogMapper.sumInventoryChangeAmt(inventoryBatchLogDTO);
        // A null result from the mapper is returned unchanged.
        if (returnInventoryBatchLogDTO != null && returnInventoryBatchLogDTO.getChangeWithoutTaxAmtOut() != null) {
            returnInventoryBatchLogDTO.setChangeWithoutTaxAmtOut(returnInventoryBatchLogDTO.getChangeWithoutTaxAmtOut().abs());
        }

        return returnInventoryBatchLogDTO;
    }

    /**
     * Pages the collected (summary) view of batch logs. Paging and the wrapper are validated as in
     * queryInventoryBatchList, and out columns are made positive instead of being sign-normalised
     * by business code.
     */
    @Override
    public PageResult<InventoryBatchLogDTO> queryInventoryBatchCollectList(PagerRequestVO<InventoryBatchLogDTO> queryInventoryBatchDTO)
            throws Exception {
        if (queryInventoryBatchDTO == null || queryInventoryBatchDTO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        InventoryBatchLogDTO inventoryBatchLogDTO = queryInventoryBatchDTO.getObj();
        Integer currentPage = queryInventoryBatchDTO.getCurrentPage();
        Integer itemsPerPage = queryInventoryBatchDTO.getItemsPerPage();
        if (currentPage == null || itemsPerPage == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));
        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));

        PageResult<InventoryBatchLogDTO> pageResult = new PageResult<InventoryBatchLogDTO>();
        PageHelper.startPage(currentPage,itemsPerPage);
        Page<InventoryBatchLogDTO> page = (Page<InventoryBatchLogDTO>) finBatchInventoryLogMapper.queryInventoryBatchCollectList(inventoryBatchLogDTO);

        List<InventoryBatchLogDTO> inventoryCollectList = page.getResult();
        List<InventoryBatchLogDTO> returnCollectList = new ArrayList<InventoryBatchLogDTO>();

        for (int i = 0; i < inventoryCollectList.size(); i++) {
            InventoryBatchLogDTO ibld = inventoryCollectList.get(i);
            ibld.setBillTypeText(DictionaryUtil.getDicValue("billType", ibld.getBillType()));
            // Out quantity and unit cost are made positive but left null when null, while the out
            // amount defaults to zero; for example -12.5 becomes 12.5.
            if (ibld.getChangeNumOut() != null) {
                ibld.setChangeNumOut(ibld.getChangeNumOut().abs());
            }
            if (ibld.getCostWithoutTaxUnitAmtOutSto() != null) {
                ibld.setCostWithoutTaxUnitAmtOutSto(ibld.getCostWithoutTaxUnitAmtOutSto().abs());
            }
            if (ibld.getChangeWithoutTaxAmtOutSto() != null) {
                ibld.setChangeWithoutTaxAmtOutSto(ibld.getChangeWithoutTaxAmtOutSto().abs());
            } else {
                ibld.setChangeWithoutTaxAmtOutSto(BigDecimal.ZERO);
            }
            // Opening unit cost and opening amount default to zero when the query returns nothing
            // for them.
            if (ibld.getBeginCostoutTaxUnitAmt() == null) {
                ibld.setBeginCostoutTaxUnitAmt(BigDecimal.ZERO);
            }
            if (ibld.getBeginWithoutTaxAmt() == null) {
                ibld.setBeginWithoutTaxAmt(BigDecimal.ZERO);
            }
            returnCollectList.add(ibld);
        }
        pageResult.setListObj(returnCollectList);
        pageResult.setTotal((int)page.getTotal());

        return pageResult;
    }

    /**
     * Returns collected totals over the widened date range for the current company; only the out
     * amount is made positive, and a null result passes through.
     */
    @Override
    public InventoryBatchLogDTO sumInventoryCollectAmt(InventoryBatchLogDTO inventoryBatchLogDTO) throws Exception {
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));
        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));
        inventoryBatchLogDTO.setCompanyId(SystemContext.getCompanyId());

        InventoryBatchLogDTO returnInventoryBatchLogDTO = finBatchInventoryLogMapper.sumInventoryCollectAmt(inventoryBatchLogDTO);
        if (returnInventoryBatchLogDTO != null && returnInventoryBatchLogDTO.getChangeWithoutTaxAmtOutSto() != null) {
            returnInventoryBatchLogDTO.setChangeWithoutTaxAmtOutSto(returnInventoryBatchLogDTO.getChangeWithoutTaxAmtOutSto().abs());
        }

        return returnInventoryBatchLogDTO;
    }

    /**
     * Runs the same mapper query as queryInventoryBatchList but only adds the bill type text: no
     * business code text, no null defaults and no sign normalisation.
     */
    @Override
    public PageResult<InventoryBatchLogDTO> queryInventoryBatchChangeList(PagerRequestVO<InventoryBatchLogDTO> queryInventoryBatchDTO)
            throws Exception {
        if (queryInventoryBatchDTO == null || queryInventoryBatchDTO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        InventoryBatchLogDTO inventoryBatchLogDTO = queryInventoryBatchDTO.getObj();
        Integer currentPage = queryInventoryBatchDTO.getCurrentPage();
        Integer itemsPerPage = queryInventoryBatchDTO.getItemsPerPage();
        if (currentPage == null || itemsPerPage == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));
        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));

        PageResult<InventoryBatchLogDTO> pageResult = new PageResult<InventoryBatchLogDTO>();

        PageHelper.startPage(currentPage, itemsPerPage);
        Page<InventoryBatchLogDTO> page = (Page<InventoryBatchLogDTO>) finBatchInventoryLogMapper.queryInventoryBatchList(inventoryBatchLogDTO);
        List<InventoryBatchLogDTO> inventoryBatchList = page.getResult();
        List<InventoryBatchLogDTO> returnBatchList = new ArrayList<InventoryBatchLogDTO>();
        for (int i = 0; i < inventoryBatchList.size(); i++) {
            InventoryBatchLogDTO ibld = inventoryBatchList.get(i);
            ibld.setBillTypeText(DictionaryUtil.getDicValue("billType", ibld.getBillType()));
            returnBatchList.add(ibld);
        }
        pageResult.setListObj(returnBatchList);
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }

    /**
     * Same steps as queryInventoryBatchChangeList, including the same mapper query.
     */
    @Override
    public PageResult<InventoryBatchLogDTO> queryInventoryBatchCollectChangeList(PagerRequestVO<InventoryBatchLogDTO> queryInventoryBatchDTO)
            throws Exception {
        if (queryInventoryBatchDTO == null || queryInventoryBatchDTO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        InventoryBatchLogDTO inventoryBatchLogDTO = queryInventoryBatchDTO.getObj();
        Integer currentPage = queryInventoryBatchDTO.getCurrentPage();
        Integer itemsPerPage = queryInventoryBatchDTO.getItemsPerPage();
        if (currentPage == null || itemsPerPage == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        inventoryBatchLogDTO.setTradeStartTime(FinDateUtils.getStartTimeOfDay(inventoryBatchLogDTO.getTradeStartTime()));
        inventoryBatchLogDTO.setTradeEndTime(FinDateUtils.getEndTimeOfDay(inventoryBatchLogDTO.getTradeEndTime()));

        PageResult<InventoryBatchLogDTO> pageResult = new PageResult<InventoryBatchLogDTO>();

        PageHelper.startPage(currentPage, itemsPerPage);
        Page<InventoryBatchLogDTO> page = (Page<InventoryBatchLogDTO>) finBatchInventoryLogMapper.queryInventoryBatchList(inventoryBatchLogDTO);

        List<InventoryBatchLogDTO> inventoryBatchList = page.getResult();
        List<InventoryBatchLogDTO> returnBatchList = new ArrayList<InventoryBatchLogDTO>();
        for (int i = 0; i < inventoryBatchList.size(); i++) {
            InventoryBatchLogDTO ibld = inventoryBatchList.get(i);
            ibld.setBillTypeText(DictionaryUtil.getDicValue("billType", ibld.getBillType()));
            returnBatchList.add(ibld);
        }

        pageResult.setListObj(returnBatchList);
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }

    /**
     * Fills a batch log from a warehouse log, giving it a new UUID on every call. The warehouse
     * log's bill type becomes the business code, and the bill type is derived from it only when
     * the caller has not already set one.
     */
    @Override
    public void setFinBatchInventoryLogPO(FinBatchInventoryLogPO batchInventoryLog, FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        batchInventoryLog.setId(DBAspect.getUUID());
        batchInventoryLog.setTradeTime(whseInvtLog.getCreateTime());
        batchInventoryLog.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInventoryLog.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInventoryLog.setWarehouseName(whseInvtLog.getWarehouseName());
        batchInventoryLog.setInventoryOrgCode(whseInvtLog.getInventoryCode());
        batchInventoryLog.setInventoryOrgName(whseInvtLog.getInventoryName());
        batchInventoryLog.setMerchantId(whseInvtLog.getMerchantId());
        batchInventoryLog.setBillCode(whseInvtLog.getBillCode());
        batchInventoryLog.setBusinessCode(whseInvtLog.getBillType());
        batchInventoryLog.setMpId(whseInvtLog.getMerchantProductId());
        batchInventoryLog.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        batchInventoryLog.setWarehouseInventoryLogId(whseInvtLog.getId());

        if (batchInventoryLog.getBillType() == null) {
            batchInventoryLog.setBillType(BatchInventoryConst.getBiillType(whseInvtLog.getBillType()));
        }
    }

    /**
     * Sets unit costs on a batch row from the first price entry returned for the log's merchant
     * product; a single product id is queried.
     */
    @Override
    public void setProductPrice(FinWarehouseInventoryLogPO warehouseInventoryLog, FinBatchInventoryPO resultDataDTO) throws Exception {
        //查询商家商品价格
        List<MerchantProductListMerchantProductPriceByChannelCodeResponse> merchantProductPriceList = productServiceFacade.queryMerchantProductPrice(Arrays.asList(warehouseInventoryLog.getMerchantProductId()));

        if (!CollectionUtils.isEmpty(merchantProductPriceList)) {
            MerchantProductListMerchantProductPriceByChannelCodeResponse merchantProductPriceDTO = merchantProductPriceList.get(0);
            // A missing price becomes zero, so a product with only a with-tax price gets that
            // price and zero without tax.
            resultDataDTO.setCostWithTaxUnitBcAmt(merchantProductPriceDTO.getPurchasePriceWithTax() == null ? BigDecimal.ZERO
                    : merchantProductPriceDTO.getPurchasePriceWithTax());
            resultDataDTO.setCostWithoutTaxUnitBcAmt(merchantProductPriceDTO.getPurchasePriceWithoutTax() == null ? BigDecimal.ZERO
                    : merchantProductPriceDTO.getPurchasePriceWithoutTax());
            // 先与本位币一致处理
            resultDataDTO.setCostWithTaxUnitAmt(resultDataDTO.getCostWithTaxUnitBcAmt());
            resultDataDTO.setCostWithoutTaxUnitAmt(resultDataDTO.getCostWithoutTaxUnitBcAmt());
        } else {
            // When no price is returned, all four unit-cost fields are set to zero.
            resultDataDTO.setCostWithTaxUnitAmt(BigDecimal.ZERO);
            resultDataDTO.setCostWithTaxUnitBcAmt(BigDecimal.ZERO);

            resultDataDTO.setCostWithoutTaxUnitAmt(BigDecimal.ZERO);
            resultDataDTO.setCostWithoutTaxUnitBcAmt(BigDecimal.ZERO);
        }
    }

    /**
     * Same lookup as the batch-row overload, writing the current-value unit costs instead.
     */
    @Override
    public void setProductPrice(FinWarehouseInventoryLogPO warehouseInventoryLog, FinInventoryMwaCurrentPO current) throws Exception {
        //查询商家商品价格
        List<MerchantProductListMerchantProductPriceByChannelCodeResponse> merchantProductPriceList = productServiceFacade.queryMerchantProductPrice(Arrays.asList(warehouseInventoryLog.getMerchantProductId()));

        if (!CollectionUtils.isEmpty(merchantProductPriceList)) {
            MerchantProductListMerchantProductPriceByChannelCodeResponse merchantProductPriceDTO = merchantProductPriceList.get(0);
            current.setCurrentCostWithoutTaxUnitBcAmt(merchantProductPriceDTO.getPurchasePriceWithoutTax() == null ? BigDecimal.ZERO
                    : merchantProductPriceDTO.getPurchasePriceWithoutTax());
            current.setCurrentCostWithTaxUnitBcAmt(merchantProductPriceDTO.getPurchasePriceWithTax() == null ? BigDecimal.ZERO
                    : merchantProductPriceDTO.getPurchasePriceWithTax());
            // 先与本位币一致处理
            current.setCurrentCostWithoutTaxUnitFcAmt(current.getCurrentCostWithoutTaxUnitBcAmt());
            current.setCurrentCostWithTaxUnitFcAmt(current.getCurrentCostWithTaxUnitBcAmt());
        } else {
            // When no price is returned, all four current unit-cost fields are set to zero.
            current.setCurrentCostWithoutTaxUnitBcAmt(BigDecimal.ZERO);
            current.setCurrentCostWithoutTaxUnitFcAmt(BigDecimal.ZERO);
            current.setCurrentCostWithTaxUnitBcAmt(BigDecimal.ZERO);
            current.setCurrentCostWithTaxUnitFcAmt(BigDecimal.ZERO);
        }
    }

    /**
     * Builds a cost record from a warehouse log, taking merchant, store, supplier, product and
     * currency details from the current-value record when one is given.
     */
    @Override
    public FinInventoryMwaCostPO buildFinInventoryMwaCostPO(FinWarehouseInventoryLogPO whseInvtLog, FinInventoryMwaCurrentPO current)
            throws Exception {
        FinInventoryMwaCostPO cost = new FinInventoryMwaCostPO();

        cost.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        cost.setWarehouseInventoryLogId(whseInvtLog.getId());

        //根据商家账期配置获取当前结账日期下对应的账期
        Date queryDate = FinDateUtils.formatDate(whseInvtLog.getCreateTime());
        // The accounting period is resolved for the log's merchant at the log's creation date.
        String accountingPeriod  = cycleDetailService.getAccountingPeriod(whseInvtLog.getMerchantId(),queryDate);
        cost.setAccountingPeriod(accountingPeriod);
        // Both builders always set COST_ACCOUNTING_METHOD_2 as the method.
        cost.setCostAccountingMethod(FinanceConst.COST_ACCOUNTING_METHOD_2);

        cost.setWarehouseInventoryLogId(whseInvtLog.getId());
        cost.setTradeTime(whseInvtLog.getCreateTime());
        // The business code is derived from the log's bill type together with its process type.
        cost.setBusinessCode(BatchInventoryConst.getBusinessCode(whseInvtLog.getBillType(), whseInvtLog.getProcessType()));

        // For JHLYO and LXLYO the raw bill type is kept; any other bill type is derived from the
        // business code.
        if (!"JHLYO".equals(whseInvtLog.getBillType()) && !"LXLYO".equals(whseInvtLog.getBillType())) {
            cost.setBillType(BatchInventoryConst.getBiillType(cost.getBusinessCode()));
        } else {
            cost.setBillType(whseInvtLog.getBillType());
        }

        cost.setBillCode(whseInvtLog.getBillCode());
        cost.setWarehouseId(whseInvtLog.getWarehouseId());
        cost.setWarehouseCode(whseInvtLog.getWarehouseCode());
        cost.setWarehouseName(whseInvtLog.getWarehouseName());

        cost.setMerchantId(whseInvtLog.getMerchantId());
        // Base currency and a rate of 1 are the defaults, so the record has currency values even
        // when current is null; getBaseCurrencyCode can still return null.
        cost.setCurrencyCode(getBaseCurrencyCode());
        cost.setBcCurrencyCode(getBaseCurrencyCode());
        cost.setExchangeRate(BigDecimal.ONE);

        if (current != null) {
            cost.setMerchantCode(current.getMerchantCode());
            cost.setMerchantName(current.getMerchantName());
            cost.setStoreId(current.getStoreId());
            cost.setStoreCode(current.getStoreCode());
            cost.setStoreName(current.getStoreName());
            cost.setSupplierCode(current.getSupplierCode());
            cost.setSupplierName(current.getSupplierName());
            cost.setMpId(current.getMpId());
            cost.setMpCode(current.getMpCode());
            cost.setMpName(current.getMpName());
            cost.setMpBarcode(current.getMpBarcode());
            cost.setMpBrandCode(current.getMpBrandCode());
            cost.setMpBrandName(current.getMpBrandName());

            // Each currency field falls back to the base value separately, so a current record
            // with only an exchange rate keeps the base currency codes.
            cost.setCurrencyCode(current.getCurrencyCode() == null ? getBaseCurrencyCode() : current.getCurrencyCode());
            cost.setBcCurrencyCode(current.getBcCurrencyCode() == null ? getBaseCurrencyCode() : current.getBcCurrencyCode());
            cost.setExchangeRate(current.getExchangeRate() == null ? BigDecimal.ONE : current.getExchangeRate());
        }

        // A blank merchant name, whether from a null current or from a blank value in it, triggers
        // a merchant service lookup; a null response leaves code and name as they were.
        if (StringUtils.isBlank(cost.getMerchantName())) {
            MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(whseInvtLog.getMerchantId());
            if (merchantDTO != null) {
                cost.setMerchantCode(merchantDTO.getMerchantCode());
                cost.setMerchantName(merchantDTO.getMerchantName());
            }
        }

        return cost;
    }

    /**
     * Builds a cost record from a warehouse log and purchase receipt product data; unlike the
     * other overload it does no merchant service lookup.
     */
    @Override
    public FinInventoryMwaCostPO buildFinInventoryMwaCostPO(FinWarehouseInventoryLogPO whseInvtLog, PurchaseReceiveProductDTO resultDataDTO) throws Exception {
        FinInventoryMwaCostPO cost = new FinInventoryMwaCostPO();

        cost.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        cost.setWarehouseInventoryLogId(whseInvtLog.getId());

        //根据商家账期配置获取当前结账日期下对应的账期
        Date queryDate = FinDateUtils.formatDate(whseInvtLog.getCreateTime());
        String accountingPeriod  = cycleDetailService.getAccountingPeriod(whseInvtLog.getMerchantId(),queryDate);
        cost.setAccountingPeriod(accountingPeriod);
        cost.setCostAccountingMethod(FinanceConst.COST_ACCOUNTING_METHOD_2);

        cost.setWarehouseInventoryLogId(whseInvtLog.getId());
        cost.setTradeTime(whseInvtLog.getCreateTime());
        cost.setBusinessCode(BatchInventoryConst.getBusinessCode(whseInvtLog.getBillType(), whseInvtLog.getProcessType()));

        if (!"JHLYO".equals(whseInvtLog.getBillType()) && !"LXLYO".equals(whseInvtLog.getBillType())) {
            cost.setBillType(BatchInventoryConst.getBiillType(cost.getBusinessCode()));
        } else {
            cost.setBillType(whseInvtLog.getBillType());
        }

        cost.setBillCode(whseInvtLog.getBillCode());
        cost.setWarehouseId(whseInvtLog.getWarehouseId());
        cost.setWarehouseCode(whseInvtLog.getWarehouseCode());
        cost.setWarehouseName(whseInvtLog.getWarehouseName());

        cost.setMerchantId(whseInvtLog.getMerchantId());

        // Merchant, store, supplier, contract and product details all come from the receipt data.
        cost.setMerchantCode(resultDataDTO.getReceiveMerchantCode());
        cost.setMerchantName(resultDataDTO.getReceiveMerchantName());
        cost.setStoreId(resultDataDTO.getReceiveStoreId());
        cost.setStoreCode(resultDataDTO.getReceiveStoreCode());
        cost.setStoreName(resultDataDTO.getReceiveStoreName());
        cost.setSupplierCode(resultDataDTO.getSupplierCode());
        cost.setContractCode(resultDataDTO.getContractCode());
        cost.setContractType(resultDataDTO.getContractType());
        cost.setSupplierName(resultDataDTO.getSupplierName());
        cost.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        cost.setMpSpec(resultDataDTO.getMpSpec());
        cost.setMpId(resultDataDTO.getMpId());
        cost.setMpCode(resultDataDTO.getMpCode());
        cost.setMpName(resultDataDTO.getMpName());
        cost.setMpBarcode(resultDataDTO.getMpBarcode());
        cost.setMpBrandCode(resultDataDTO.getMpBrandCode());
        cost.setMpBrandName(resultDataDTO.getMpBrandName());
        cost.setFirstCategoryCode(resultDataDTO.getCategoryCode());
        cost.setFirstCategoryName(resultDataDTO.getCategoryName());

        // Both currency codes fall back to the base code when the receipt has no currency; the
        // rate falls back to 1.
        cost.setCurrencyCode(resultDataDTO.getCurrencyCode() == null ? getBaseCurrencyCode() : resultDataDTO.getCurrencyCode());
        cost.setBcCurrencyCode(resultDataDTO.getCurrencyCode() == null ? getBaseCurrencyCode() : resultDataDTO.getCurrencyCode());
        cost.setExchangeRate(resultDataDTO.getExchangeRate() == null ? BigDecimal.ONE : resultDataDTO.getExchangeRate());


        return cost;
    }

    /**
     * Turns a cost record into a current-value record and inserts it, or updates the row with the
     * given id.
     */
    @Override
    public void addOrUpdateFinInventoryNwaCurrentWithTx(FinInventoryMwaCostPO cost, boolean insert, Long id) throws Exception {
        // Cost and current-value records share property names, so a property copy fills most
        // fields.
        FinInventoryMwaCurrentPO current = com.calvatro.util.BeanUtils.copyProperties(cost,
                FinInventoryMwaCurrentPO.class);// 成本和现值表属性一样
        current.setLastTradeTime(cost.getTradeTime());
        // Current quantity and base-currency amounts come from the cost's end values.
        current.setCurrentNum(cost.getEndNum());
        current.setCurrentCostWithoutTaxUnitBcAmt(cost.getEndCostWithoutTaxUnitBcAmt());
        current.setCurrentWithoutTaxBcAmt(cost.getEndWithoutTaxBcAmt());
        // Foreign-currency values come from the in fields when an in unit cost exists, otherwise
        // from the out fields; a cost with only out values fills them from the out side.
        if (cost.getInCostWithoutTaxUnitFcAmt() != null) {
            current.setCurrentCostWithoutTaxUnitFcAmt(cost.getInCostWithoutTaxUnitFcAmt());
            current.setCurrentWithoutTaxFcAmt(cost.getInWithoutTaxFcAmt());
        } else {
            current.setCurrentCostWithoutTaxUnitFcAmt(cost.getOutCostWithoutTaxUnitFcAmt());
            current.setCurrentWithoutTaxFcAmt(cost.getOutWithoutTaxFcAmt());
        }

        // id is used only on the update path; when inserting it is ignored.
        if (insert) {
            currentService.addWithTx(current);
        } else {
            current.setId(id);
            // The update call is given the id and the field names currentNum,
            // currentCostWithoutTaxUnitBcAmt and currentWithoutTaxBcAmt.
            currentService.updateFieldsByIdWithTx(current, "currentNum", new String[]{"currentCostWithoutTaxUnitBcAmt", "currentWithoutTaxBcAmt"});
        }
    }

    /**
     * Returns the current company's base currency code, caching the looked-up DTO; null when none
     * is found or on any error.
     */
    private String getBaseCurrencyCode() {
        try {
            CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
            currencyTypeDTO.setCompanyId(SystemContext.getCompanyId());
            //构建key
            StringBuffer cacheKeyBuf = new StringBuffer()
                    .append(this.getClass().getSimpleName())
                    .append(Thread.currentThread().getStackTrace()[1].getMethodName());
            cacheKeyBuf.append(JSonUtils.toJsonString(currencyTypeDTO));
            // The key is an MD5 of the class name, a method name read from the stack trace, and
            // the JSON of a DTO that carries only the company id, so each company gets its own
            // entry.
            String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            CurrencyTypeDTO currencyType = (CurrencyTypeDTO) FinCacheUtils.getCache(cacheKey);
            if(currencyType == null){
                // On a cache miss the base currency type is read and converted to a DTO.
                CurrencyTypePO baseCurrencyType = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
                CurrencyTypeDTO resultDto = FinBeanUtils.transferObject(baseCurrencyType,CurrencyTypeDTO.class);
                // A null result is not cached, so the next call queries again; a found result is
                // cached with a lifetime of 30.
                if(resultDto != null ){
                    //缓存结果
                    FinCacheUtils.addCache(cacheKey,resultDto,30);
                    return resultDto.getCurrencyCode();
                }else{
                    return null;
                }
            }else{
                return currencyType.getCurrencyCode();
            }
        } catch (Exception e) {
            // Any exception is logged and turned into a null code, which the cost builders then
            // write as the currency code.
            OdyExceptionFactory.log(e);
            logger.error("异动加权查询本位币信息异常",e);
            return null;
        }
    }

}
