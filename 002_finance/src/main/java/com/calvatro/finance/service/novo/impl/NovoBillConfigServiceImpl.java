/*
 * Manages billing configuration rules that share one table and are told apart by a type column:
 * bulk-purchase goods, logistics fees, storage fees and package fees. Each add method first
 * queries existing rows of the same type for a clash and throws a VisibleException if one exists;
 * only then does it insert. Each edit method loads the row by both id and type, then overwrites
 * selected fields and updates it. Logistics rules carry optional limits on store product, carrier,
 * sold provinces and delivery time, and their duplicate test mixes exact SQL matching with
 * in-memory overlap checks. The list query pages rows of one type and rebuilds the isLimit flags
 * from which limiting fields are populated.
 */
package com.calvatro.finance.service.novo.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.mapper.novo.NovoBillConfigMapper;
import com.calvatro.finance.model.dto.novo.NovoConfigBulkPurchaseGoodsAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigBulkPurchaseGoodsEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigDeleteParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigLogisticsFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigPackageFeeRuleAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigPackageFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStorageFeeRuleAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStorageFeeRuleEditDTO;
import com.calvatro.finance.model.enums.ErpProvinceEnum;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigListVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigVO;
import com.calvatro.finance.service.novo.NovoBillConfigService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component
public class NovoBillConfigServiceImpl extends OdyEntityService<NovoBillConfigPO, NovoBillConfigVO, PageQueryArgs, QueryArgs, NovoBillConfigMapper> implements NovoBillConfigService {

    private static final Logger log = LoggerFactory.getLogger(NovoBillConfigServiceImpl.class);

    @Resource
    private NovoBillConfigMapper novoBillConfigMapper;

    /**
     * Overrides the protected base-class hook so inherited methods have the mapper that is
     * injected into this bean.
     */
    @Override
    protected NovoBillConfigMapper getMapper() {
        return this.novoBillConfigMapper;
    }

    @Override
    public PageResult<NovoBillConfigListVO> queryRuleList(PagerRequestVO<NovoConfigParamDTO> requestVO) {
        log.info("queryRuleList requestVO={}", JSON.toJSONString(requestVO));
        // getObj() must be non-null. The type picks both which rows are paged and which isLimit
        // post-processing runs below.
        Integer type = requestVO.getObj().getType();

        QueryParam queryParam = new Q();
        // Rows are filtered to the requested type and ordered newest first by createTime.
        queryParam.eq("type", type).desc("createTime");
        // currentPage and itemsPerPage are unboxed with intValue(), so both must be non-null.
        PageVO<NovoBillConfigVO> pageVO = listPage(queryParam,requestVO.getCurrentPage().intValue(),requestVO.getItemsPerPage().intValue());

        PageResult<NovoBillConfigListVO> pageResult = new PageResult<>();
        pageResult.setTotal(pageVO.getTotal());
        pageResult.setTotalPages(pageVO.getTotalPages());

        List<NovoBillConfigListVO> list = new ArrayList<>();
        // Each page entry is copied into a list VO, because the isLimit flags exist only on the
        // list type.
        pageVO.getList().forEach(item -> {
            NovoBillConfigListVO itemVo = new NovoBillConfigListVO();
            BeanCopierUtils.copy(item, itemVo);
            list.add(itemVo);
        });

        // Logistics rows do not store isLimit flags, so they are derived from which fields are
        // set. This works because setLimitParams nulls the fields of every unchecked limit on
        // save. Example: a row with storeMpId 5 and an empty logisticsCompany yields
        // isLimitStoreMp true and isLimitLogisticsCompany false.
        if (NovoConfigTypeEnum.LOGISTICS_FEE.getType().equals(type)) {
            // 物流费用规则，补充isLimit字段
            list.forEach(item -> {
                item.setIsLimitStoreMp(item.getStoreMpId() != null);
                item.setIsLimitLogisticsCompany(!StringUtils.isEmpty(item.getLogisticsCompany()));
                item.setIsLimitSoldProvinces(!StringUtils.isEmpty(item.getSoldProvinces()));
                // The delivery-time limit counts only when both start and end are non-empty; one
                // bound alone reads as unlimited.
                item.setIsLimitDeliveryTime(!StringUtils.isEmpty(item.getDeliveryStartTime()) && !StringUtils.isEmpty(item.getDeliveryEndTime()));
            });
        } else if (NovoConfigTypeEnum.PACKAGE_FEE.getType().equals(type)) {
            // 包装费用规则，补充isLimit字段
            list.forEach(item -> {
                item.setIsLimitStoreMp(item.getStoreMpId() != null);
                // Package rules only support a store-product limit, so the other flags are set to
                // null rather than false. Bulk-purchase and storage rows skip both branches and
                // keep the values copied from the entity.
                item.setIsLimitLogisticsCompany(null);
                item.setIsLimitSoldProvinces(null);
                item.setIsLimitDeliveryTime(null);
            });
        }

        pageResult.setData(list);
        return pageResult;
    }

    @Override
    public Result configDelete(NovoConfigDeleteParamDTO requestVO) {
        log.info("configDelete requestVO={}", JSON.toJSONString(requestVO));
        // The lookup is by id only, with no type filter, so a rule of any kind can be deleted
        // through this method.
        NovoBillConfigVO novoBillConfigVO = this.getById(requestVO.getId());
        // For a non-array, non-collection object, ObjectUtils.isEmpty is true only when it is
        // null.
        if (ObjectUtils.isEmpty(novoBillConfigVO)) {
            throw new VisibleException("配置id不存在");
        }

        this.deleteWithTx(novoBillConfigVO.getId());
        return Result.OK;
    }

    @Override
    public Result addBulkPurchaseGoods(NovoConfigBulkPurchaseGoodsAddDTO requestVO) {
        log.info("addBulkPurchaseGoods requestVO={}", JSON.toJSONString(requestVO));
        // Only the id column is selected because only existence matters. At most one bulk-purchase
        // row is allowed per storeMpId.
        List<NovoBillConfigVO> novoBillConfigList = this.list(new Q("id").eq("storeMpId", requestVO.getStoreMpId()).eq("type", NovoConfigTypeEnum.BULK_PURCHASE.getType()));
        if (!CollectionUtils.isEmpty(novoBillConfigList)) {
            throw new VisibleException("店铺商品不允许重复添加！");
        }

        NovoBillConfigPO novoBillConfigPO = new NovoBillConfigPO();
        BeanCopierUtils.copy(requestVO, novoBillConfigPO);
        novoBillConfigPO.setType(NovoConfigTypeEnum.BULK_PURCHASE.getType());
        // StringUtils.isEmpty is true for null or "". A blank product code is therefore stored as
        // null, never as an empty string.
        if (StringUtils.isEmpty(novoBillConfigPO.getThirdMerchantProductCode())) {
            novoBillConfigPO.setThirdMerchantProductCode(null);
        }
        this.novoBillConfigMapper.add(new InsertParam(novoBillConfigPO));

        return Result.OK;
    }

    @Override
    public Result editBulkPurchaseGoods(NovoConfigBulkPurchaseGoodsEditDTO requestVO) {
        log.info("editBulkPurchaseGoods requestVO={}", JSON.toJSONString(requestVO));
        // Filtering on type as well means an id that belongs to another rule kind is reported as
        // not existing.
        NovoBillConfigVO novoBillConfigVO = this.get(new Q().eq("id", requestVO.getId()).eq("type", NovoConfigTypeEnum.BULK_PURCHASE.getType()));
        if (ObjectUtils.isEmpty(novoBillConfigVO)) {
            throw new VisibleException("配置id不存在");
        }

        // Only the two flags change; every other stored field keeps its current value.
        novoBillConfigVO.setIsBulkPurchase(requestVO.getIsBulkPurchase());
        novoBillConfigVO.setIsSyncStock(requestVO.getIsSyncStock());
        updateWithTx(novoBillConfigVO);
        return Result.OK;
    }

    @Override
    public List<String> queryProvinceList() {
        log.info("queryProvinceList start");
        return ErpProvinceEnum.getAllRealName();
    }

    /**
     * add 判断新增数据是否有重复，edit 判断编辑数据是否数据有重复
     *
     * @param isEdit edit 为true
     * @param requestVO
     * @return true 重复则不允许添加， false 则允许添加
     */
    private boolean isLogisticsFeeRuleRepeat(boolean isEdit, NovoConfigLogisticsFeeRuleEditDTO requestVO) {
        // Only the columns needed for the in-memory overlap checks are selected. Candidates are
        // rules of the same store and type; on edit, the rule being edited is excluded so it
        // cannot clash with itself.
        QueryParam queryParam = new Q("id", "deliveryStartTime", "deliveryEndTime", "soldProvinces");
        queryParam.eq("storeId", requestVO.getStoreId()).eq("type", NovoConfigTypeEnum.LOGISTICS_FEE.getType());
        if (isEdit) {
            queryParam.neq("id", requestVO.getId());
        }
        // 是否选择限制店铺商品
        if (requestVO.getIsLimitStoreMp()) {
            // Store product and carrier are exact-match limits and are filtered in SQL. A checked
            // limit matches the same value; an unchecked one applies nvl to the column, so it only
            // meets other rules that also leave it unset.
            queryParam.eq("storeMpId", requestVO.getStoreMpId());
        } else {
            queryParam.nvl("storeMpId");
        }
        // 是否选择限制快递公司
        if (requestVO.getIsLimitLogisticsCompany()) {
            queryParam.eq("logisticsCompany", requestVO.getLogisticsCompany());
        } else {
            queryParam.nvl("logisticsCompany");
        }
        Boolean isLimitSoldProvinces = requestVO.getIsLimitSoldProvinces();
        // The four isLimit flags are unboxed Booleans and must be non-null. When provinces are
        // checked no SQL filter is added, so candidates with and without provinces come back, and
        // the stream below drops the ones without.
        if (!isLimitSoldProvinces) {
            queryParam.nvl("soldProvinces");
        }
        Boolean isLimitDeliveryTime = requestVO.getIsLimitDeliveryTime();
        // When the time limit is unchecked, nvl is applied to both bounds, so only rules without a
        // time window remain.
        if (!isLimitDeliveryTime) {
            queryParam.nvl("deliveryStartTime");
            queryParam.nvl("deliveryEndTime");
        }

        List<NovoBillConfigVO> novoBillConfigList = this.list(queryParam);
        log.info("isLogisticsFeeRuleRepeat novoBillConfigList={}", JSON.toJSONString(novoBillConfigList));

        if (CollectionUtils.isEmpty(novoBillConfigList)) {
            // 无数据，允许保存
            return false;
        }

        // With neither overlap dimension limited, every candidate has already matched on all
        // limits in SQL, so any row at all is a duplicate.
        if (!isLimitSoldProvinces && !isLimitDeliveryTime) {
            // 若无选择发货商品的省份地址和送货时间，则「重复」
            return true;
        }

        // List 取交集，如有交集，则重复
        List<Long> listSoldProvincesRepeatId = novoBillConfigList.stream()
                .filter(t -> isLimitSoldProvinces && !StringUtils.isEmpty(t.getSoldProvinces()))
                .filter(
                        item -> CollectionUtils.containsAny(Arrays.asList(item.getSoldProvinces().split(";")),
                                Arrays.asList(requestVO.getSoldProvinces().split(";")))
                )
                .map(BaseVO::getId)
                .collect(Collectors.toList());
        // The list above holds ids of candidates whose semicolon-separated province list shares at
        // least one entry with the request's. For example, stored "A;B" and requested "B;C" share
        // B. When provinces are unchecked, the first filter drops every row, so the request's
        // provinces are never split. When they are checked, they must be non-null.
        log.info("isLogisticsFeeRuleRepeat listSoldProvincesRepeatId={}", JSON.toJSONString(listSoldProvincesRepeatId));

        // 发货时间逻辑和发货省份一样，只要有重叠的，则判定为重复
        List<Long> listDeliveryTimeRepeatId = novoBillConfigList.stream()
                .filter(t -> isLimitDeliveryTime &&
                        t.getDeliveryStartTime() != null && t.getDeliveryEndTime() != null)
                .filter(
                        item ->
                                requestVO.getDeliveryStartTime().compareTo(item.getDeliveryStartTime()) >= 0 &&
                                        requestVO.getDeliveryStartTime().compareTo(item.getDeliveryEndTime()) <= 0 ||
                                requestVO.getDeliveryEndTime().compareTo(item.getDeliveryStartTime()) >= 0 &&
                                        requestVO.getDeliveryEndTime().compareTo(item.getDeliveryEndTime()) <= 0 ||
                                // 新时间段完全包含已有时间段
                                requestVO.getDeliveryStartTime().compareTo(item.getDeliveryStartTime()) <= 0 &&
                                        requestVO.getDeliveryEndTime().compareTo(item.getDeliveryEndTime()) >= 0
                )
                .map(BaseVO::getId)
                .collect(Collectors.toList());
        // Time windows overlap when the request's start lies inside the existing window, its end
        // does, or it covers the whole window. Bounds are inclusive, so windows 10–12 and 12–14
        // overlap. In the return, only provinces checked means any province overlap is a
        // duplicate; only time checked means any time overlap is. With both checked, the same rule
        // must overlap in both. For example, rule 7 overlapping only on provinces and rule 9 only
        // on time gives no duplicate.
        log.info("isLogisticsFeeRuleRepeat listDeliveryTimeRepeatId={}", JSON.toJSONString(listDeliveryTimeRepeatId));


        // 重复条件：任一选择「不限制」 && !listRepeatId.isEmpty();
        //          两个都选择 && containsAny
        return isLimitSoldProvinces && !listSoldProvincesRepeatId.isEmpty() && !isLimitDeliveryTime ||
                !isLimitSoldProvinces && isLimitDeliveryTime && !listDeliveryTimeRepeatId.isEmpty() ||
                isLimitSoldProvinces && isLimitDeliveryTime &&
                        CollectionUtils.containsAny(listSoldProvincesRepeatId, listDeliveryTimeRepeatId);
    }

    /**
     * This runs after the DTO copy, because the copy may bring in values for limits the user left
     * unchecked. Clearing them keeps the stored fields consistent with the nvl conditions in the
     * repeat check and with the flags derived in queryRuleList.
     */
    private void setLimitParams(NovoConfigLogisticsFeeRuleEditDTO requestVO, NovoBillConfigVO novoBillConfigVO) {
        // 若没选择限制的部分，清空数据
        if (!requestVO.getIsLimitStoreMp()) {
            novoBillConfigVO.setStoreMpId(null);
            novoBillConfigVO.setStoreMpName(null);
        }
        if (!requestVO.getIsLimitLogisticsCompany()) {
            novoBillConfigVO.setLogisticsCompany(null);
        }
        if (!requestVO.getIsLimitSoldProvinces()) {
            novoBillConfigVO.setSoldProvinces(null);
        }
        if (!requestVO.getIsLimitDeliveryTime()) {
            novoBillConfigVO.setDeliveryStartTime(null);
            novoBillConfigVO.setDeliveryEndTime(null);
        }
    }

    @Override
    public Result addLogisticsFeeRule(NovoConfigLogisticsFeeRuleEditDTO requestVO) {
        log.info("addLogisticsFeeRule requestVO={}", JSON.toJSONString(requestVO));
        // The duplicate check runs before anything is built or written, so a clash leaves the
        // table unchanged.
        if (this.isLogisticsFeeRuleRepeat(false, requestVO)) {
            throw new VisibleException("规则与已有规则重复，不允许保存！");
        }

        NovoBillConfigVO novoBillConfigVO = new NovoBillConfigVO();
        BeanCopierUtils.copy(requestVO, novoBillConfigVO);
        // The type is set after the copy, so the row is always stored as a logistics rule.
        novoBillConfigVO.setType(NovoConfigTypeEnum.LOGISTICS_FEE.getType());
        // 若没选择限制的部分，清空数据
        setLimitParams(requestVO, novoBillConfigVO);

        this.addWithTx(novoBillConfigVO);
        return Result.OK;
    }

    @Override
    public Result editLogisticsFeeRule(NovoConfigLogisticsFeeRuleEditDTO requestVO) {
        log.info("editLogisticsFeeRule requestVO={}", JSON.toJSONString(requestVO));
        // Existence is checked before the duplicate test, so an unknown id gets the not-found
        // message rather than a clash.
        NovoBillConfigVO novoBillConfigVO = this.get(new Q().eq("id", requestVO.getId()).eq("type", NovoConfigTypeEnum.LOGISTICS_FEE.getType()));
        if (ObjectUtils.isEmpty(novoBillConfigVO)) {
            throw new VisibleException("配置id不存在");
        }

        if (this.isLogisticsFeeRuleRepeat(true, requestVO)) {
            throw new VisibleException("规则与已有规则重复，不允许保存！");
        }
        // The request is copied onto the loaded row, and then unchecked limits are nulled. Turning
        // a limit off therefore clears its old value instead of leaving it in place.
        BeanCopierUtils.copy(requestVO, novoBillConfigVO);
        setLimitParams(requestVO, novoBillConfigVO);

        // The update is built with eqField("id"), so it targets the row with the request's id.
        this.novoBillConfigMapper.update(new UpdateParam(novoBillConfigVO).eqField("id"));
        return Result.OK;
    }

    @Override
    public Result addStorageFeeRule(NovoConfigStorageFeeRuleAddDTO requestVO) {
        log.info("addStorageFeeRule requestVO={}", JSON.toJSONString(requestVO));
        // At most one storage rule is allowed per storeMpId.
        List<NovoBillConfigVO> novoBillConfigList = this.list(new Q("id").eq("storeMpId", requestVO.getStoreMpId()).eq("type", NovoConfigTypeEnum.STORAGE_FEE.getType()));
        if (!CollectionUtils.isEmpty(novoBillConfigList)) {
            throw new VisibleException("店铺商品ID重复，不允许保存！");
        }

        NovoBillConfigPO novoBillConfigPO = new NovoBillConfigPO();
        BeanCopierUtils.copy(requestVO, novoBillConfigPO);
        novoBillConfigPO.setType(NovoConfigTypeEnum.STORAGE_FEE.getType());
        this.novoBillConfigMapper.add(new InsertParam(novoBillConfigPO));

        return Result.OK;
    }

    @Override
    public Result editStorageFeeRule(NovoConfigStorageFeeRuleEditDTO requestVO) {
        log.info("editStorageFeeRule requestVO={}", JSON.toJSONString(requestVO));
        NovoBillConfigVO novoBillConfigVO = this.get(new Q().eq("id", requestVO.getId()).eq("type", NovoConfigTypeEnum.STORAGE_FEE.getType()));
        if (ObjectUtils.isEmpty(novoBillConfigVO)) {
            throw new VisibleException("配置id不存在");
        }

        // Only price and calculationType are editable; the store product of a storage rule cannot
        // change here.
        novoBillConfigVO.setPrice(requestVO.getPrice());
        novoBillConfigVO.setCalculationType(requestVO.getCalculationType());
        updateWithTx(novoBillConfigVO);
        return Result.OK;
    }

    @Override
    public Result addPackageFeeRule(NovoConfigPackageFeeRuleAddDTO requestVO) {
        log.info("addPackageFeeRule requestVO={}", JSON.toJSONString(requestVO));
        // Package rules clash within the same store. With a store-product limit, the match is on
        // the same storeMpId; without one, on another rule that also has no store product. The
        // error text names whichever case applies.
        QueryParam queryParam = new Q("id");
        queryParam.eq("storeId", requestVO.getStoreId()).eq("type", NovoConfigTypeEnum.PACKAGE_FEE.getType());
        if (requestVO.getIsLimitStoreMp()) {
            queryParam.eq("storeMpId", requestVO.getStoreMpId());
        } else {
            queryParam.nvl("storeMpId");
        }
        List<NovoBillConfigVO> novoBillConfigList = this.list(queryParam);
        if (!CollectionUtils.isEmpty(novoBillConfigList)) {
            String errorMsg = requestVO.getIsLimitStoreMp() ? "店铺商品ID重复，不允许保存！" : "店铺重复，不允许保存！";
            throw new VisibleException(errorMsg);
        }

        NovoBillConfigPO novoBillConfigPO = new NovoBillConfigPO();
        BeanCopierUtils.copy(requestVO, novoBillConfigPO);
        novoBillConfigPO.setType(NovoConfigTypeEnum.PACKAGE_FEE.getType());
        // 若没选择限制的部分，清空数据
        if (!requestVO.getIsLimitStoreMp()) {
            // Clearing the store product when it is unchecked keeps storeMpId null, which
            // queryRuleList reads as isLimitStoreMp false and which the nvl condition above relies
            // on.
            novoBillConfigPO.setStoreMpId(null);
            novoBillConfigPO.setStoreMpName(null);
        }

        this.novoBillConfigMapper.add(new InsertParam(novoBillConfigPO));

        return Result.OK;
    }

    @Override
    public Result editPackageFeeRule(NovoConfigPackageFeeRuleEditDTO requestVO) {
        log.info("editPackageFeeRule requestVO={}", JSON.toJSONString(requestVO));
        NovoBillConfigVO novoBillConfigVO = this.get(new Q().eq("id", requestVO.getId()).eq("type", NovoConfigTypeEnum.PACKAGE_FEE.getType()));
        if (ObjectUtils.isEmpty(novoBillConfigVO)) {
            throw new VisibleException("配置id不存在");
        }

        // Only the price is editable; the store and store-product scope set at creation stay
        // unchanged.
        novoBillConfigVO.setPrice(requestVO.getPrice());
        updateWithTx(novoBillConfigVO);
        return Result.OK;
    }

}
