/*
 * Manages two kinds of configuration record that share one table and are told apart by the type
 * column: per-store ERP order flags and per-store technical service fees. Reads and deletes go
 * through the inherited entity-service helpers. Inserts go straight to the mapper, and updates go
 * back through the base class. Each add method first queries for conflicting rows of the same type
 * and throws a VisibleException, whose message the caller sees, before anything is written. Edits
 * load the record by id, change one field and save the whole record.
 */
package com.calvatro.finance.service.novo.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.mapper.novo.NovoBaseConfigMapper;
import com.calvatro.finance.model.dto.novo.NovoConfigDeleteParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigOrderFlagAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigOrderFlagEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStoreParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigTechnicalServiceFeeAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigTechnicalServiceFeeEditDTO;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.po.novo.NovoBaseConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigListVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigStoreVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigVO;
import com.calvatro.finance.service.novo.NovoBaseConfigService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component
public class NovoBaseConfigServiceImpl extends OdyEntityService<NovoBaseConfigPO, NovoBaseConfigVO, PageQueryArgs, QueryArgs, NovoBaseConfigMapper> implements NovoBaseConfigService {

    private static final Logger log = LoggerFactory.getLogger(NovoBaseConfigServiceImpl.class);

    @Resource
    private NovoBaseConfigMapper novoBaseConfigMapper;

    /**
     * Hands the injected mapper to the base class, whose list, page, get, update and delete
     * helpers this service calls.
     */
    @Override
    protected NovoBaseConfigMapper getMapper() {
        return this.novoBaseConfigMapper;
    }

    @Override
    public PageResult<NovoBaseConfigStoreVO> queryStoreList(PagerRequestVO<NovoConfigStoreParamDTO> requestVO) {
        log.info("queryStoreList requestVO={}", JSON.toJSONString(requestVO));
        QueryParam queryParam = new Q();
        queryParam.desc("createTime");
        queryParam.eq("type", NovoConfigTypeEnum.ORDER_FLAG.getType());
        // Each filter is added only when its text is non-empty. Channel and store code must match
        // exactly, while store name uses a like match, so a partial name can still find a store.
        if(!StringUtils.isEmpty(requestVO.getObj().getChannelCode())){
            queryParam.eq("channelCode", requestVO.getObj().getChannelCode());
        }
        if(!StringUtils.isEmpty(requestVO.getObj().getStoreCode())){
            queryParam.eq("storeCode", requestVO.getObj().getStoreCode());
        }
        if(!StringUtils.isEmpty(requestVO.getObj().getStoreName())){
            queryParam.like("storeName", requestVO.getObj().getStoreName());
        }
        // The base page is rebuilt as a PageResult, carrying over total and totalPages and copying
        // each item into the store-facing VO.
        PageVO<NovoBaseConfigVO> pageVO = super.listPage(queryParam, requestVO.getCurrentPage().intValue(), requestVO.getItemsPerPage().intValue());
        PageResult<NovoBaseConfigStoreVO> pageResult = new PageResult<>();
        pageResult.setTotal(pageVO.getTotal());
        pageResult.setTotalPages(pageVO.getTotalPages());
        List<NovoBaseConfigStoreVO> list = new ArrayList<>();
        pageVO.getList().forEach(item ->{
            NovoBaseConfigStoreVO itemVo = new NovoBaseConfigStoreVO();
            BeanCopierUtils.copy(item, itemVo);
            list.add(itemVo);
        });
        pageResult.setData(list);
        return pageResult;
    }

    @Override
    public List<NovoBaseConfigListVO> queryBaseList(NovoConfigParamDTO requestVO) {
        log.info("queryBaseList requestVO={}", JSON.toJSONString(requestVO));
        QueryParam queryParam = new Q();
        queryParam.desc("createTime");
        queryParam.eq("type", requestVO.getType());
        List<NovoBaseConfigVO> list = super.list(queryParam);
        List<NovoBaseConfigListVO> resultList = new ArrayList<>();
        list.forEach(item ->{
            NovoBaseConfigListVO itemVo = new NovoBaseConfigListVO();
            BeanCopierUtils.copy(item, itemVo);
            resultList.add(itemVo);
        });
        return resultList;
    }

    @Override
    public Result configDelete(NovoConfigDeleteParamDTO requestVO) {
        log.info("configDelete requestVO={}", JSON.toJSONString(requestVO));
        NovoBaseConfigVO novoBaseConfigVO = super.getById(requestVO.getId());
        if (ObjectUtils.isEmpty(novoBaseConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        super.deleteWithTx(novoBaseConfigVO.getId());
        return Result.OK;
    }

    @Override
    public Result addOrderFlag(NovoConfigOrderFlagAddDTO requestVO) {
        log.info("addOrderFlag requestVO={}", JSON.toJSONString(requestVO));
        // Fetches rows of ORDER_FLAG type whose store OR order flag equals the request's. The
        // bracketed OR keeps the type condition applied to both alternatives, and only the two
        // fields the checks below read are named.
        List<NovoBaseConfigVO> novoBaseConfigList = super.list(new Q(
                "storeId",
                "orderFlag"
        ).eq("type", NovoConfigTypeEnum.ORDER_FLAG.getType()).and().leftBracket().eq("storeId",requestVO.getStoreId()).or().eq("orderFlag",requestVO.getOrderFlag()).rightBracket());
        if (!CollectionUtils.isEmpty(novoBaseConfigList)) {
            // The store clash is tested first, so it wins when both collide. With an existing row
            // (store 10, flag "A"), a request for store 10 with flag "B" gets the duplicate-store
            // error, and a request for store 11 with flag "A" gets the ERP flag error.
            if (novoBaseConfigList.stream().map(NovoBaseConfigVO::getStoreId).anyMatch(storeId -> requestVO.getStoreId().equals(storeId))) {
                throw new VisibleException("店铺重复，不允许保存！");
            } else if (novoBaseConfigList.stream().map(NovoBaseConfigVO::getOrderFlag).anyMatch(orderFlag -> requestVO.getOrderFlag().equals(orderFlag))) {
                throw new VisibleException("ERP标识已存在");
            }
        }
        NovoBaseConfigPO novoBaseConfigPO = new NovoBaseConfigPO();
        BeanCopierUtils.copy(requestVO,novoBaseConfigPO);
        // The type is set after the copy, so the stored type is always ORDER_FLAG whatever the
        // request carried.
        novoBaseConfigPO.setType(NovoConfigTypeEnum.ORDER_FLAG.getType());
        novoBaseConfigMapper.add(new InsertParam(novoBaseConfigPO));
        return Result.OK;
    }

    @Override
    public Result editOrderFlag(NovoConfigOrderFlagEditDTO requestVO) {
        log.info("editOrderFlag requestVO={}", JSON.toJSONString(requestVO));
        NovoBaseConfigVO novoBaseConfigVO = super.getById(requestVO.getId());
        if (ObjectUtils.isEmpty(novoBaseConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        // Looks for another ORDER_FLAG row with the new flag. Excluding this id lets a record be
        // saved with its own unchanged flag.
        List<NovoBaseConfigVO> novoBaseConfigList = super.list(new Q(
                "id"
        ).eq("type", NovoConfigTypeEnum.ORDER_FLAG.getType()).eq("orderFlag",requestVO.getOrderFlag()).neq("id",requestVO.getId()));
        if (!CollectionUtils.isEmpty(novoBaseConfigList)) {
            throw new VisibleException("ERP标识已存在");
        }
        // Only the order flag changes, so the store uniqueness that addOrderFlag enforced still
        // holds without a new check.
        novoBaseConfigVO.setOrderFlag(requestVO.getOrderFlag());
        super.updateWithTx(novoBaseConfigVO);
        return Result.OK;
    }

    @Override
    public Result addTechnicalServiceFee(NovoConfigTechnicalServiceFeeAddDTO requestVO) {
        log.info("addTechnicalServiceFee requestVO={}", JSON.toJSONString(requestVO));
        // Store uniqueness is checked only among TECHNICAL_SERVICE_FEE rows. A store may therefore
        // hold one fee record and also one order flag record.
        List<NovoBaseConfigVO> novoBaseConfigList = super.list(new Q("id")
                .eq("type", NovoConfigTypeEnum.TECHNICAL_SERVICE_FEE.getType())
                .eq("storeId",requestVO.getStoreId())
        );
        if (!CollectionUtils.isEmpty(novoBaseConfigList)) {
            throw new VisibleException("店铺重复，不允许保存！");
        }
        NovoBaseConfigPO novoBaseConfigPO = new NovoBaseConfigPO();
        BeanCopierUtils.copy(requestVO,novoBaseConfigPO);
        // Fixing the type after the copy ensures the new row is counted by the fee duplicate check
        // above.
        novoBaseConfigPO.setType(NovoConfigTypeEnum.TECHNICAL_SERVICE_FEE.getType());
        novoBaseConfigMapper.add(new InsertParam(novoBaseConfigPO));
        return Result.OK;
    }

    @Override
    public Result editTechnicalServiceFee(NovoConfigTechnicalServiceFeeEditDTO requestVO) {
        log.info("editTechnicalServiceFee requestVO={}", JSON.toJSONString(requestVO));
        NovoBaseConfigVO novoBaseConfigVO = super.getById(requestVO.getId());
        if (ObjectUtils.isEmpty(novoBaseConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        novoBaseConfigVO.setTechnicalServiceFee(requestVO.getTechnicalServiceFee());
        super.updateWithTx(novoBaseConfigVO);
        return Result.OK;
    }

}
