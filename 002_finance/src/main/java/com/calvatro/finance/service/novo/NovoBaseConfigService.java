/*
 * Declares the service contract for base configuration records: a paged query of the stores a
 * configuration covers, a filtered list query, deletion, and add/edit pairs for order flags and
 * technical service fees. It extends IBaseService keyed by Long over NovoBaseConfigPO and
 * NovoBaseConfigVO, so the generic operations come from that base, while these methods add the
 * configuration-specific ones.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.finance.model.dto.novo.NovoConfigDeleteParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigOrderFlagAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigOrderFlagEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStoreParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigTechnicalServiceFeeAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigTechnicalServiceFeeEditDTO;
import com.calvatro.finance.model.po.novo.NovoBaseConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigListVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigStoreVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Write methods return Result, and query methods return either a PageResult or a plain list. Order
 * flags and technical service fees each have separate add and edit DTO types, so a caller must
 * pick the type that matches the operation.
 */
public interface NovoBaseConfigService extends IBaseService<Long, NovoBaseConfigPO,
        IEntity, NovoBaseConfigVO, PageQueryArgs, QueryArgs> {
    /**
     * 查询生效店铺
     */
    PageResult<NovoBaseConfigStoreVO> queryStoreList(PagerRequestVO<NovoConfigStoreParamDTO> pager);

    /**
     * 查询基础信息配置信息
     */
    List<NovoBaseConfigListVO> queryBaseList(NovoConfigParamDTO paramDTO);

    /**
     * 配置信息删除
     */
    Result configDelete(NovoConfigDeleteParamDTO deleteParamDTO);

    /**
     * 订购标识新增
     */
    Result addOrderFlag(NovoConfigOrderFlagAddDTO addDTO);

    /**
     * 订购标识编辑
     */
    Result editOrderFlag(NovoConfigOrderFlagEditDTO editDTO);

    /**
     * 技术服务费新增
     */
    Result addTechnicalServiceFee(NovoConfigTechnicalServiceFeeAddDTO addDTO);

    /**
     * 技术服务费编辑
     */
    Result editTechnicalServiceFee(NovoConfigTechnicalServiceFeeEditDTO editDTO);
}
