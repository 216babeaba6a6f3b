/*
 * Keeps one purchase bookkeeping config record per bookkeeping company and config type, with each
 * record holding ";"-separated tax rates or org names. The list reads all records of one type,
 * newest first, and adds tax-rate display names only for the tax-rate type. Add rejects a second
 * record for the same company and type. Edit and delete first load the record by id and throw a
 * VisibleException when it is missing. Edit changes only the field that matches the type sent in
 * the request.
 */
package com.calvatro.finance.service.erp.purchase.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.erp.purchase.PurchaseBookkeepingCompanyConfigMapper;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingCompanyConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingCompanyConfigEditDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseCompanyConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseTaxRateEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingCompanyConfigPO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingCompanyConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingCompanyConfigVO;
import com.calvatro.finance.model.vo.erp.purchase.TaxRateVO;
import com.calvatro.finance.service.erp.purchase.PurchaseBookkeepingCompanyConfigService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component
public class PurchaseBookkeepingCompanyConfigServiceImpl extends OdyEntityService<ErpPurchaseBookkeepingCompanyConfigPO, PurchaseBookkeepingCompanyConfigVO, PageQueryArgs,
        QueryArgs, PurchaseBookkeepingCompanyConfigMapper> implements PurchaseBookkeepingCompanyConfigService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseBookkeepingCompanyConfigServiceImpl.class);

    @Resource
    private PurchaseBookkeepingCompanyConfigMapper purchaseBookkeepingCompanyConfigMapper;

    /**
     * Gives the base class this injected mapper; add and edit below also call the mapper directly
     * for insert and update.
     */
    @Override
    protected PurchaseBookkeepingCompanyConfigMapper getMapper() {
        return purchaseBookkeepingCompanyConfigMapper;
    }

    @Override
    public List<TaxRateVO> getTaxRateList() {
        log.info("getTaxRateList start");
        List<TaxRateVO> result = new ArrayList<>();
        // Builds one TaxRateVO per ErpPurchaseTaxRateEnum constant, in declaration order, without
        // touching the database.
        Arrays.stream(ErpPurchaseTaxRateEnum.values()).forEach(e -> result.add(new TaxRateVO(e.getCode(), e.getName(), e.getTaxRate())));
        return result;
    }

    @Override
    public List<PurchaseBookkeepingCompanyConfigListVO> getCompanyConfigList(Integer type) {
        log.info("getCompanyConfigList type={}", type);

        // Only these columns are requested, so any other list VO fields filled by the copy below
        // stay at what the copy gives them.
        List<PurchaseBookkeepingCompanyConfigVO> list = super.list(new Q("id", "taxRates",
                        "orgNames", "bookkeepingCompanyId", "bookkeepingCompanyName", "easCompanyCode", "createTime")
                .eq("type", type)
                .desc("createTime"));
        List<PurchaseBookkeepingCompanyConfigListVO> resultList = new ArrayList<>();
        list.forEach(item -> {
            PurchaseBookkeepingCompanyConfigListVO itemVo = new PurchaseBookkeepingCompanyConfigListVO();
            BeanCopierUtils.copy(item, itemVo);
            // A null type or any non-tax-rate type leaves taxRatesName unset, so org configs come
            // back with no display names.
            if (ErpPurchaseCompanyConfigTypeEnum.TAX_RATE.getCode().equals(type)) {
                itemVo.setTaxRatesName(getTaxRatesName(itemVo.getTaxRates()));
            }
            resultList.add(itemVo);
        });
        return resultList;
    }

    // Maps the ";"-separated tax rates to their display names, keeping the separators
    private String getTaxRatesName(String taxRates) {
        // For an empty or null input the result is "". Otherwise each piece is parsed as a
        // BigDecimal and looked up by rate, e.g. "0.13;0.09" becomes "nameA;nameB". An unknown
        // rate adds no name, but the separator still appears if text came before it. A non-numeric
        // or empty inner piece such as in "0.13;;0.09" makes new BigDecimal throw
        // NumberFormatException.
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isEmpty(taxRates)) {
            return sb.toString();
        }
        Arrays.asList(taxRates.split(";")).forEach(e -> {
            if (sb.length() > 0) {
                sb.append(";");
            }
            ErpPurchaseTaxRateEnum erpPurchaseTaxRateEnum = ErpPurchaseTaxRateEnum.getByTaxRate(new BigDecimal(e));
            if (!ObjectUtils.isEmpty(erpPurchaseTaxRateEnum)) {
                sb.append(erpPurchaseTaxRateEnum.getName());
            }
        });
        return sb.toString();
    }

    @Override
    public Result companyConfigDelete(PurchaseBookkeepingConfigDeleteDTO requestVO) {
        log.info("companyConfigDelete requestVO={}", JSON.toJSONString(requestVO));

        Long id = requestVO.getId();
        // The record is loaded only to turn an unknown id into a VisibleException instead of a
        // silent no-op delete.
        PurchaseBookkeepingCompanyConfigVO purchaseBookkeepingCompanyConfigVO = super.getById(id);
        if (ObjectUtils.isEmpty(purchaseBookkeepingCompanyConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        super.deleteWithTx(id);
        return Result.OK;
    }

    @Override
    public Result addCompanyConfig(PurchaseBookkeepingCompanyConfigAddDTO requestVO) {
        log.info("addCompanyConfig requestVO={}", JSON.toJSONString(requestVO));

        // The duplicate check selects only id, since only the presence of a match for this company
        // and type matters.
        List<PurchaseBookkeepingCompanyConfigVO> list = super.list(new Q("id")
                .eq("bookkeepingCompanyId", requestVO.getBookkeepingCompanyId())
                .eq("type", requestVO.getType()));
        if (!CollectionUtils.isEmpty(list)) {
            throw new VisibleException("该公司规则已存在，不允许重复新增！");
        }
        ErpPurchaseBookkeepingCompanyConfigPO erpPurchaseBookkeepingCompanyConfigPO = new ErpPurchaseBookkeepingCompanyConfigPO();
        // Every matching DTO field, type included, is copied onto a fresh PO that is then inserted
        // as is.
        BeanCopierUtils.copy(requestVO, erpPurchaseBookkeepingCompanyConfigPO);
        purchaseBookkeepingCompanyConfigMapper.add(new InsertParam(erpPurchaseBookkeepingCompanyConfigPO));

        return Result.OK;
    }

    @Override
    public Result editCompanyConfig(PurchaseBookkeepingCompanyConfigEditDTO requestVO) {
        log.info("editCompanyConfig requestVO={}", JSON.toJSONString(requestVO));

        PurchaseBookkeepingCompanyConfigVO purchaseBookkeepingCompanyConfigVO = super.getById(requestVO.getId());
        if (ObjectUtils.isEmpty(purchaseBookkeepingCompanyConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        Integer type = requestVO.getType();
        // The type comes from the request, not from the stored record; a type that is neither
        // TAX_RATE nor ORG changes no field but still runs the update.
        if (ErpPurchaseCompanyConfigTypeEnum.TAX_RATE.getCode().equals(type)) {
            purchaseBookkeepingCompanyConfigVO.setTaxRates(requestVO.getTaxRates());
        } else if (ErpPurchaseCompanyConfigTypeEnum.ORG.getCode().equals(type)) {
            purchaseBookkeepingCompanyConfigVO.setOrgNames(requestVO.getOrgNames());
        }

        // Writes back the whole loaded record, matched on id, so the unchanged fields are saved
        // with the values just read.
        purchaseBookkeepingCompanyConfigMapper.update(new UpdateParam(purchaseBookkeepingCompanyConfigVO).eqField("id"));
        return Result.OK;
    }
}
