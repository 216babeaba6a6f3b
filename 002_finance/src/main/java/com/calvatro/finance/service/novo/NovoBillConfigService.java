/*
 * Declares the service contract for billing rule configuration: a paged rule query, deletion, a
 * province list lookup, and add/edit operations for bulk-purchase goods, logistics fee, storage
 * fee and package fee rules. It extends IBaseService keyed by Long over NovoBillConfigPO and
 * NovoBillConfigVO, and every write method reports its outcome as a Result.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.finance.model.dto.novo.NovoConfigBulkPurchaseGoodsAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigBulkPurchaseGoodsEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigDeleteParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigLogisticsFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigPackageFeeRuleAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigPackageFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStorageFeeRuleAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStorageFeeRuleEditDTO;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigListVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Logistics fee rules use NovoConfigLogisticsFeeRuleEditDTO for both add and edit. Storage fee,
 * package fee and bulk-purchase goods have separate add and edit DTO types instead. Paging here
 * arrives as a PagerRequestVO wrapping NovoConfigParamDTO, the same parameter type the export
 * handler casts its query data to.
 */
public interface NovoBillConfigService extends IBaseService<Long, NovoBillConfigPO,
        IEntity, NovoBillConfigVO, PageQueryArgs, QueryArgs> {
    /**
     * 计费规则查询
     */
    PageResult<NovoBillConfigListVO> queryRuleList(PagerRequestVO<NovoConfigParamDTO> pager);

    /**
     * 计费规则删除
     */
    Result configDelete(NovoConfigDeleteParamDTO deleteParamDTO);

    /** 新增团购商品 */
    Result addBulkPurchaseGoods(NovoConfigBulkPurchaseGoodsAddDTO addDTO);

    /** 编辑团购商品 */
    Result editBulkPurchaseGoods(NovoConfigBulkPurchaseGoodsEditDTO addDTO);

    /**
     * 查询销热省份
     */
    List<String> queryProvinceList();

    /**
     * 新增物流配送费规则
     */
    Result addLogisticsFeeRule(NovoConfigLogisticsFeeRuleEditDTO addDTO);

    /**
     * 编辑物流配送费规则
     */
    Result editLogisticsFeeRule(NovoConfigLogisticsFeeRuleEditDTO editDTO);

    /**
     * 新增仓储费规则
     */
    Result addStorageFeeRule(NovoConfigStorageFeeRuleAddDTO addDTO);

    /**
     * 编辑仓储费规则
     */
    Result editStorageFeeRule(NovoConfigStorageFeeRuleEditDTO editDTO);

    /**
     * 新增包装费
     */
    Result addPackageFeeRule(NovoConfigPackageFeeRuleAddDTO addDTO);

    /**
     * 编辑包装费
     */
    Result editPackageFeeRule(NovoConfigPackageFeeRuleEditDTO editDTO);
}
