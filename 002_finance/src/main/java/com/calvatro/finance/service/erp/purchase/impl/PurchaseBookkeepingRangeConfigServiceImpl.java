/*
 * Manages purchase bookkeeping range rules. Each rule ties a config type, a bookkeeping company
 * and a business to a supplier type, a refund price type and three payment types: without tax,
 * tax, and including tax. It also fills the selection lists these rules need. Business, supplier
 * and refund options come from enums, and payment options come from the channel payment base
 * service for one company. Rules can be queried by page for a config type, or without paging
 * through optional filters. Add rejects a duplicate key and fills every display name from the
 * enums. Edit changes only the three payment types and their names. Delete and edit fail with a
 * VisibleException on an unknown id.
 */
package com.calvatro.finance.service.erp.purchase.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.erp.purchase.PurchaseBookkeepingRangeConfigMapper;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigEditDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigListDTO;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseRefundTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSupplierTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingRangeConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingRangeConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingRangeConfigVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingTypeVO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.finance.service.erp.purchase.PurchaseBookkeepingRangeConfigService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component
public class PurchaseBookkeepingRangeConfigServiceImpl extends OdyEntityService<ErpPurchaseBookkeepingRangeConfigPO, PurchaseBookkeepingRangeConfigVO, PageQueryArgs,
        QueryArgs, PurchaseBookkeepingRangeConfigMapper> implements PurchaseBookkeepingRangeConfigService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseBookkeepingRangeConfigServiceImpl.class);

    @Resource
    private PurchaseBookkeepingRangeConfigMapper purchaseBookkeepingRangeConfigMapper;

    /**
     * Used only by getPaymentTypeList, to read the payment types set up for a company.
     */
    @Resource
    private ChannelBookkeepingRulePaymentBaseService channelBookkeepingRulePaymentBaseService;

    @Override
    protected PurchaseBookkeepingRangeConfigMapper getMapper() {
        return purchaseBookkeepingRangeConfigMapper;
    }

    @Override
    public List<PurchaseBookkeepingTypeVO> getBusinessList(Integer type) {
        log.info("getBusinessList type={}", type);
        List<PurchaseBookkeepingTypeVO> result = new ArrayList<>();
        // A null type returns every business type. Any other value narrows the list to the
        // businesses tied to that purchase config type.
        if (ObjectUtils.isEmpty(type)) {
            ErpPurchaseBusinessTypeEnum.getAllValues().forEach(e -> result.add(new PurchaseBookkeepingTypeVO(e.getCode(), e.getName())));
            return result;
        }
        ErpPurchaseBusinessTypeEnum.getValuesByPurchaseConfigType(ErpPurchaseConfigTypeEnum.getByCode(type)).forEach(e -> result.add(new PurchaseBookkeepingTypeVO(e.getCode(), e.getName())));
        return result;
    }

    @Override
    public List<PurchaseBookkeepingTypeVO> getSupplierTypeList() {
        log.info("getSupplierTypeList start");
        List<PurchaseBookkeepingTypeVO> result = new ArrayList<>();
        // One option per ErpPurchaseSupplierTypeEnum constant, in declaration order.
        Arrays.stream(ErpPurchaseSupplierTypeEnum.values()).forEach(e -> result.add(new PurchaseBookkeepingTypeVO(e.getCode(), e.getName())));
        return result;
    }

    @Override
    public List<PurchaseBookkeepingTypeVO> getPaymentTypeList(Long bookkeepingCompanyId) {
        log.info("getPaymentTypeList bookkeepingCompanyId={}", bookkeepingCompanyId);
        // The bookkeeping company id is matched against companyRuleId on the channel payment base
        // records. An empty match throws instead of returning an empty list, and duplicate payment
        // types are not removed.
        List<ChannelBookkeepingRulePaymentBasePO> list = channelBookkeepingRulePaymentBaseService.list(new Q("basePaymentType", "basePaymentTypeName")
                .eq("companyRuleId", bookkeepingCompanyId));
        if (CollectionUtils.isEmpty(list)) {
            throw new VisibleException("未找到此公司所属款项");
        }
        List<PurchaseBookkeepingTypeVO> result = new ArrayList<>();
        list.forEach(e -> result.add(new PurchaseBookkeepingTypeVO(e.getBasePaymentType(), e.getBasePaymentTypeName())));
        return result;
    }

    @Override
    public List<PurchaseBookkeepingTypeVO> getRefundPriceTypeList() {
        log.info("getRefundPriceTypeList start");
        List<PurchaseBookkeepingTypeVO> result = new ArrayList<>();
        // One option per ErpPurchaseRefundTypeEnum constant, in declaration order.
        Arrays.stream(ErpPurchaseRefundTypeEnum.values()).forEach(e -> result.add(new PurchaseBookkeepingTypeVO(e.getCode(), e.getName())));
        return result;
    }

    @Override
    public PageResult<PurchaseBookkeepingRangeConfigListVO> queryRangeConfigList(PagerRequestVO<PurchaseBookkeepingRangeConfigListDTO> requestVO) {
        log.info("queryRangeConfigList requestVO={}", JSON.toJSONString(requestVO));
        // requestVO.getObj(), getCurrentPage() and getItemsPerPage() must be non-null; the first
        // is dereferenced here and the other two are unboxed with intValue().
        QueryParam queryParam = new Q("id", "type", "bookkeepingCompanyId", "bookkeepingCompanyName", "easCompanyCode", "bookkeepingBusiness", "bookkeepingBusinessName",
                "supplierType", "supplierTypeName", "notIncludeTaxAmountPaymentType", "notIncludeTaxAmountPaymentTypeName", "taxAmountPaymentType", "taxAmountPaymentTypeName",
                "includeTaxAmountPaymentType", "includeTaxAmountPaymentTypeName", "refundPriceType", "refundPriceTypeName", "createTime")
                .desc("createTime")
                .eq("type", requestVO.getObj().getType());

        PageVO<PurchaseBookkeepingRangeConfigVO> pageVO = super.listPage(queryParam, requestVO.getCurrentPage().intValue(), requestVO.getItemsPerPage().intValue());

        PageResult<PurchaseBookkeepingRangeConfigListVO> pageResult = new PageResult<>();
        // Total and page count are taken from the base query result. Each row is copied into a
        // list VO with no further name lookup, because the names are already stored on the record.
        pageResult.setTotal(pageVO.getTotal());
        pageResult.setTotalPages(pageVO.getTotalPages());
        List<PurchaseBookkeepingRangeConfigListVO> list = new ArrayList<>();
        pageVO.getList().forEach(item -> {
            PurchaseBookkeepingRangeConfigListVO itemVo = new PurchaseBookkeepingRangeConfigListVO();
            BeanCopierUtils.copy(item, itemVo);
            list.add(itemVo);
        });
        pageResult.setData(list);
        return pageResult;
    }

    @Override
    public List<PurchaseBookkeepingRangeConfigVO> queryRangeConfigList(ErpPurchaseConfigTypeEnum erpPurchaseConfigTypeEnum, ErpPurchaseBusinessTypeEnum purchaseBusinessTypeEnum, List<Long> bookkeepingCompanyIdList) {
        // Same columns and order as the paged query, but each filter is added only when its
        // argument is non-empty. For example, null, null and an empty list return every rule,
        // newest first. A single config type with no business and no company ids returns all rules
        // of that type.
        QueryParam queryParam = new Q("id", "type", "bookkeepingCompanyId", "bookkeepingCompanyName", "easCompanyCode", "bookkeepingBusiness", "bookkeepingBusinessName",
                "supplierType", "supplierTypeName", "notIncludeTaxAmountPaymentType", "notIncludeTaxAmountPaymentTypeName", "taxAmountPaymentType", "taxAmountPaymentTypeName",
                "includeTaxAmountPaymentType", "includeTaxAmountPaymentTypeName", "refundPriceType", "refundPriceTypeName", "createTime")
                .desc("createTime");
        if (ObjectUtil.isNotEmpty(erpPurchaseConfigTypeEnum)) {
            queryParam.eq("type", erpPurchaseConfigTypeEnum.getCode());
        }
        if (ObjectUtil.isNotEmpty(purchaseBusinessTypeEnum)) {
            queryParam.eq("bookkeepingBusiness", purchaseBusinessTypeEnum.getCode());
        }
        if (CollectionUtil.isNotEmpty(bookkeepingCompanyIdList)) {
            queryParam.in("bookkeepingCompanyId", bookkeepingCompanyIdList);
        }
        List<PurchaseBookkeepingRangeConfigVO> list = super.list(queryParam);
        return list;
    }

    @Override
    public Result rangeConfigDelete(PurchaseBookkeepingConfigDeleteDTO requestVO) {
        log.info("rangeConfigDelete requestVO={}", JSON.toJSONString(requestVO));

        Long id = requestVO.getId();
        // Loaded only to turn an unknown id into a VisibleException before the delete.
        PurchaseBookkeepingRangeConfigVO purchaseBookkeepingRangeConfigVO = super.getById(id);
        if (ObjectUtils.isEmpty(purchaseBookkeepingRangeConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        super.deleteWithTx(id);
        return Result.OK;
    }

    @Override
    public Result addRangeConfig(PurchaseBookkeepingRangeConfigAddDTO requestVO) {
        log.info("addRangeConfig requestVO={}", JSON.toJSONString(requestVO));

        // The duplicate key is type, company and business, plus refundPriceType for the REFUND
        // type only. For example, two refund rules for the same company and business may coexist
        // when their refund price types differ. For any other type, a second rule with the same
        // three values is rejected whatever its supplier type.
        QueryParam queryParam = new Q("id")
                .eq("type", requestVO.getType())
                .eq("bookkeepingCompanyId", requestVO.getBookkeepingCompanyId())
                .eq("bookkeepingBusiness", requestVO.getBookkeepingBusiness());
        if (ErpPurchaseConfigTypeEnum.REFUND.getCode().equals(requestVO.getType())) {
            queryParam.eq("refundPriceType", requestVO.getRefundPriceType());
        }
        List<PurchaseBookkeepingRangeConfigVO> list = super.list(queryParam);
        if (!CollectionUtils.isEmpty(list)) {
            throw new VisibleException("规则重复，不允许保存！");
        }
        ErpPurchaseBookkeepingRangeConfigPO erpPurchaseBookkeepingRangeConfigPO = new ErpPurchaseBookkeepingRangeConfigPO();
        BeanCopierUtils.copy(requestVO, erpPurchaseBookkeepingRangeConfigPO);
        // All six display names are recomputed from the stored codes after the copy, so any name
        // copied from the request is replaced by the enum's name.
        erpPurchaseBookkeepingRangeConfigPO.setBookkeepingBusinessName(ErpPurchaseBusinessTypeEnum.getName(erpPurchaseBookkeepingRangeConfigPO.getBookkeepingBusiness()));
        erpPurchaseBookkeepingRangeConfigPO.setSupplierTypeName(ErpPurchaseSupplierTypeEnum.getName(erpPurchaseBookkeepingRangeConfigPO.getSupplierType()));
        erpPurchaseBookkeepingRangeConfigPO.setRefundPriceTypeName(ErpPurchaseRefundTypeEnum.getName(erpPurchaseBookkeepingRangeConfigPO.getRefundPriceType()));
        // Payment type names come from CheckPaymentTypeEnum, while getPaymentTypeList takes its
        // options from the channel payment base records.
        erpPurchaseBookkeepingRangeConfigPO.setNotIncludeTaxAmountPaymentTypeName(CheckPaymentTypeEnum.getName(erpPurchaseBookkeepingRangeConfigPO.getNotIncludeTaxAmountPaymentType()));
        erpPurchaseBookkeepingRangeConfigPO.setTaxAmountPaymentTypeName(CheckPaymentTypeEnum.getName(erpPurchaseBookkeepingRangeConfigPO.getTaxAmountPaymentType()));
        erpPurchaseBookkeepingRangeConfigPO.setIncludeTaxAmountPaymentTypeName(CheckPaymentTypeEnum.getName(erpPurchaseBookkeepingRangeConfigPO.getIncludeTaxAmountPaymentType()));

        purchaseBookkeepingRangeConfigMapper.add(new InsertParam(erpPurchaseBookkeepingRangeConfigPO));

        return Result.OK;
    }

    @Override
    public Result editRangeConfig(PurchaseBookkeepingRangeConfigEditDTO requestVO) {
        log.info("editRangeConfig requestVO={}", JSON.toJSONString(requestVO));

        PurchaseBookkeepingRangeConfigVO purchaseBookkeepingRangeConfigVO = super.getById(requestVO.getId());
        if (ObjectUtils.isEmpty(purchaseBookkeepingRangeConfigVO)) {
            throw new VisibleException("配置id不存在");
        }

        // Type, company, business, supplier and refund fields are left as stored. The add-time
        // duplicate key therefore still holds, and no duplicate check is needed here.
        purchaseBookkeepingRangeConfigVO.setNotIncludeTaxAmountPaymentType(requestVO.getNotIncludeTaxAmountPaymentType());
        purchaseBookkeepingRangeConfigVO.setTaxAmountPaymentType(requestVO.getTaxAmountPaymentType());
        purchaseBookkeepingRangeConfigVO.setIncludeTaxAmountPaymentType(requestVO.getIncludeTaxAmountPaymentType());
        // Names are derived from the request's codes rather than from the loaded record, so each
        // name always matches its new code.
        purchaseBookkeepingRangeConfigVO.setNotIncludeTaxAmountPaymentTypeName(CheckPaymentTypeEnum.getName(requestVO.getNotIncludeTaxAmountPaymentType()));
        purchaseBookkeepingRangeConfigVO.setTaxAmountPaymentTypeName(CheckPaymentTypeEnum.getName(requestVO.getTaxAmountPaymentType()));
        purchaseBookkeepingRangeConfigVO.setIncludeTaxAmountPaymentTypeName(CheckPaymentTypeEnum.getName(requestVO.getIncludeTaxAmountPaymentType()));
        // Saves the whole loaded record back, matched on id.
        purchaseBookkeepingRangeConfigMapper.update(new UpdateParam(purchaseBookkeepingRangeConfigVO).eqField("id"));
        return Result.OK;
    }
}
