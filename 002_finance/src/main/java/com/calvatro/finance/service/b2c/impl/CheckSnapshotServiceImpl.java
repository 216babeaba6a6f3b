/*
 * Backfills logistics details (sending organization, logistics company and waybill number) from
 * ERP bills onto the check snapshot rows picked by the mapper's empty-waybill queries, and onto
 * the matching ERP bill rows. compensateOrderWaybill pages through those snapshot rows with an id
 * cursor kept in the DTO it is given. It hands each page to fillLogisticsInfo, which looks up ERP
 * bills by the page's out-of-stock order numbers and builds two update lists. The two batch
 * helpers then write the lists in chunks, snapshots keyed by id and bills keyed by out-of-stock
 * order number.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ErpBillDTO;
import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotPO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotVO;
import com.calvatro.finance.service.b2c.ICheckSnapshotService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class CheckSnapshotServiceImpl extends OdyEntityService<CheckSnapshotPO, CheckSnapshotVO, PageQueryArgs, QueryArgs, CheckSnapshotMapper>
        implements ICheckSnapshotService {

    @Resource
    private CheckSnapshotMapper checkSnapshotMapper;
    @Resource
    private CheckErpBillMapper checkErpBillMapper;

    /**
     * Gives the inherited OdyEntityService operations the snapshot mapper to run against.
     */
    @Override
    protected CheckSnapshotMapper getMapper() {
        return this.checkSnapshotMapper;
    }

    /**
     * The DTO's minId is overwritten on each page, so the caller's DTO ends up holding the last
     * cursor.
     */
    @MethodLog
    @Override
    public void compensateOrderWaybill(ErpOrderWaybillDTO erpOrderWaybillDTO) {
        // A null minimum means no row matches at all, so the method logs the DTO and stops before
        // any paging.
        Long minId = checkSnapshotMapper.getEmptyWaybillCheckPoolMinId(erpOrderWaybillDTO);
        if (null == minId) {
            logger.warn("\u6ca1\u6709\u7b26\u5408\u6761\u4ef6\u7684erp\u51fa\u5e93\u548c\u9500\u9000\u8bb0\u5f55 storeSettingDTO:{}", JSONObject.toJSONString(erpOrderWaybillDTO));
            return;
        }
        // start just below the smallest matching id so that row is included
        erpOrderWaybillDTO.setMinId(minId - 1);
        String platformCode = erpOrderWaybillDTO.getPlatformCode();
        int currentSize;
        // Example: 9000 matching rows come back as pages of 4000, 4000 and 1000, and the loop
        // stops after the short page; with exactly 8000 rows the third query is empty and the
        // early return ends it.
        do {
            List<CheckSnapshotPO> checkPoolList = checkSnapshotMapper.queryEmptyWaybillCheckPoolList(erpOrderWaybillDTO);
            if (CollectionUtils.isEmpty(checkPoolList)) {
                logger.warn("queryEmptyWaybillCheckPoolList result is empty");
                return;
            }
            currentSize = checkPoolList.size();
            // The last row's id becomes the cursor for the next query, so the same DTO drives
            // every page.
            minId = checkPoolList.get(currentSize - 1).getId();
            erpOrderWaybillDTO.setMinId(minId);

            fillLogisticsInfo(checkPoolList, platformCode);
            // a full page means more rows may remain
        } while (currentSize == 4000);

    }

    private void fillLogisticsInfo(List<CheckSnapshotPO> checkPoolList, String platformCode) {
        // Each snapshot can hold several comma-separated order numbers, so "A,B" yields two keys
        // that both point to the same snapshot row.
        Map<String, CheckSnapshotPO> outOfStockOrderNoPOMap = checkPoolList.stream()
                .flatMap(item -> Arrays.stream(item.getOutOfStockOrderNo().split(","))
                        .map(s -> new AbstractMap.SimpleEntry<>(s, item)))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        // Null bills and bills without an id are dropped, and the rest are keyed by ERP order code
        // so they can be matched against the split order numbers.
        Map<String, ErpBillDTO> erpOrderWaybillMap = checkErpBillMapper.queryErpOrderWaybill(
                outOfStockOrderNoPOMap.keySet(), platformCode).stream().filter(p -> !ObjectUtils.isEmpty(p) && !ObjectUtils.isEmpty(p.getId()))
                .collect(Collectors.toMap(ErpBillDTO::getErpOrderCode, Function.identity()));

        // 填充结果
        List<CheckSnapshotPO> toUpdatePoolList = new ArrayList<>(checkPoolList.size());
        List<CheckErpBillPO> toUpdateErpBillList = new ArrayList<>(checkPoolList.size());
        Set<Long> toUpdatePoolIdSet = new HashSet<>(erpOrderWaybillMap.size());
        // Every matched bill produces one bill update, but a snapshot is updated only once even
        // when several of its order numbers match.
        erpOrderWaybillMap.forEach((outOfStockOrderNo, erpOrderDTO) -> {
            CheckErpBillPO checkErpBillPO = new CheckErpBillPO();
            checkErpBillPO.setPlatformCode(platformCode);
            checkErpBillPO.setOutCompany(erpOrderDTO.getSendOrg());
            checkErpBillPO.setLogisticsCompany(erpOrderDTO.getLogisticsCompany());
            checkErpBillPO.setFreightNo(erpOrderDTO.getWaybill());
            checkErpBillPO.setOutOfStockOrderNo(outOfStockOrderNo);
            toUpdateErpBillList.add(checkErpBillPO);

            CheckSnapshotPO checkSnapshotPODB = outOfStockOrderNoPOMap.get(outOfStockOrderNo);
            Long id = checkSnapshotPODB.getId();
            // For a snapshot reached through more than one order number, only the first bill
            // visited in map iteration order supplies its values.
            if (toUpdatePoolIdSet.contains(id)) {
                return;
            }
            toUpdatePoolIdSet.add(id);

            CheckSnapshotPO checkSnapshotPO = new CheckSnapshotPO();
            // The bill PO's fields are copied onto a fresh snapshot PO, and then the id is set so
            // the id-keyed batch update targets the right row.
            BeanCopierUtils.copy(checkErpBillPO, checkSnapshotPO);
            checkSnapshotPO.setId(id);
            toUpdatePoolList.add(checkSnapshotPO);
        });
        // The bill list is only written together with the snapshot list, so snapshots are written
        // first.
        if (!CollectionUtils.isEmpty(toUpdatePoolList)) {
            batchUpdatePools(toUpdatePoolList);
            batchUpdateErpBills(toUpdateErpBillList);
        }
    }

    /**
     * Updates only the listed columns, matched on id, in chunks of at most 1000 rows; 2500 rows
     * become three calls of 1000, 1000 and 500.
     */
    private void batchUpdatePools(List<CheckSnapshotPO> toUpdateList) {
        String[] toUpdateFields = {"outCompany", "logisticsCompany", "freightNo", "updateUserid", "updateUsername",
                "updateTime"};
        List<List<CheckSnapshotPO>> splitList = ListUtil.split(toUpdateList, 1000);
        splitList.forEach(list -> {
            BatchUpdateParam poolParam = new BatchUpdateParam(list).withUpdateFields(toUpdateFields).eqField("id");
            checkSnapshotMapper.batchUpdate(poolParam);
        });
    }

    private void batchUpdateErpBills(List<CheckErpBillPO> toUpdateList) {
        String[] toUpdateFields = {"outCompany", "logisticsCompany", "freightNo", "updateUserid", "updateUsername",
                "updateTime"};
        List<List<CheckErpBillPO>> splitList = ListUtil.split(toUpdateList, 1000);
        splitList.forEach(list -> {
            // Bill rows are matched on outOfStockOrderNo rather than id, because the bill POs
            // built here carry no id.
            BatchUpdateParam poolParam = new BatchUpdateParam(list).withUpdateFields(toUpdateFields).eqField("outOfStockOrderNo");
            checkErpBillMapper.batchUpdate(poolParam);
        });
    }

}
