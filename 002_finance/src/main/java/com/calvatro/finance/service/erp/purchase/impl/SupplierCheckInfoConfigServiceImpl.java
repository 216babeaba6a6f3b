/*
 * Manages supplier check info configuration records, each tied to a bookkeeping company and a
 * supplier code, through paged listing, deletion by id, creation and editing. The injected mapper
 * is handed to the inherited entity service through getMapper, so the inherited getById, list and
 * deleteWithTx calls work through the same mapper as the direct mapper calls here. Add and edit
 * both reject a request when another record already holds the same company and supplier code pair.
 * Delete and edit both fail with a user-visible exception when the id is unknown.
 */
package com.calvatro.finance.service.erp.purchase.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.erp.purchase.SupplierCheckInfoConfigMapper;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.dto.erp.purchase.SupplierCheckInfoConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.SupplierCheckInfoConfigEditDTO;
import com.calvatro.finance.model.po.erp.purchase.SupplierCheckInfoConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigVO;
import com.calvatro.finance.service.erp.purchase.SupplierCheckInfoConfigService;
import com.calvatro.finance.utils.BeanCopierUtils;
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

/**
 * 所属公司供应商核对信息配置
 */
@Component
public class SupplierCheckInfoConfigServiceImpl extends OdyEntityService<SupplierCheckInfoConfigPO, SupplierCheckInfoConfigVO, PageQueryArgs, QueryArgs, SupplierCheckInfoConfigMapper> implements SupplierCheckInfoConfigService {
    private static final Logger log = LoggerFactory.getLogger(SupplierCheckInfoConfigServiceImpl.class);
    @Resource
    private SupplierCheckInfoConfigMapper supplierCheckInfoConfigMapper;

    /**
     * Supplies the mapper that the inherited lookup, list and delete helpers used below run
     * against.
     */
    @Override
    protected SupplierCheckInfoConfigMapper getMapper() {
        return supplierCheckInfoConfigMapper;
    }

    /**
     * 分页获取所属公司供应商核对信息配置列表
     */
    @Override
    public PageResult<SupplierCheckInfoConfigListVO> querySupplierCheckInfoConfigList(PagerRequestVO requestVO) {
        log.info("querySupplierCheckInfoConfigList requestVO={}", JSON.toJSONString(requestVO));
        // PageHelper applies the page to the next query issued on this thread, so startPage must
        // stay directly before selectList. For example, page 2 with 10 items per page returns rows
        // 11 to 20, while the total still counts every row.
        PageHelper.startPage(requestVO.getCurrentPage().intValue(), requestVO.getItemsPerPage().intValue());
        // The cast holds because PageHelper returns its Page list for the intercepted query.
        // Passing null selects with no condition, so every configuration record is paged.
        Page<SupplierCheckInfoConfigVO> page = (Page<SupplierCheckInfoConfigVO>) supplierCheckInfoConfigMapper.selectList(null);
        PageResult<SupplierCheckInfoConfigListVO> pageResult = new PageResult<>();
        pageResult.setTotal(page.getTotal());
        pageResult.setTotalPages(page.getPages());
        List<SupplierCheckInfoConfigListVO> list = new ArrayList<>();
        // Each row is copied property by property into the list view object; total and page count
        // come from the Page, not from the size of this list.
        page.getResult().forEach(item -> {
            SupplierCheckInfoConfigListVO itemVo = new SupplierCheckInfoConfigListVO();
            BeanCopierUtils.copy(item, itemVo);
            list.add(itemVo);
        });
        pageResult.setData(list);
        return pageResult;
    }

    /**
     * 删除所属公司供应商核对信息配置
     */
    @Override
    public Result supplierCheckInfoConfigDelete(PurchaseBookkeepingConfigDeleteDTO requestVO) {
        log.info("supplierCheckInfoConfigDelete requestVO={}", JSON.toJSONString(requestVO));
        Long id = requestVO.getId();
        // An unknown id is reported to the caller as a visible error before anything is deleted.
        SupplierCheckInfoConfigVO supplierCheckInfoConfigVO = this.getById(id);
        if (ObjectUtils.isEmpty(supplierCheckInfoConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        this.deleteWithTx(id);
        return Result.OK;
    }

    /**
     * 添加所属公司供应商核对信息配置
     */
    @Override
    public Result addSupplierCheckInfoConfig(SupplierCheckInfoConfigAddDTO requestVO) {
        log.info("addSupplierCheckInfoConfig requestVO={}", JSON.toJSONString(requestVO));
        // Looks for any record with the same bookkeeping company and supplier code; a single match
        // is enough to reject the insert.
        List<SupplierCheckInfoConfigVO> list = this.list(new Q("id")
                .eq("bookkeepingCompanyId", requestVO.getBookkeepingCompanyId())
                .eq("supplierCode", requestVO.getSupplierCode()));
        if (!CollectionUtils.isEmpty(list)) {
            throw new VisibleException("所属公司供应商编码已存在，不允许重复新增！");
        }
        SupplierCheckInfoConfigPO supplierCheckInfoConfigPO = new SupplierCheckInfoConfigPO();
        // The new record takes its fields from the request by property copy and is inserted
        // through the mapper directly, not through the inherited helpers.
        BeanCopierUtils.copy(requestVO, supplierCheckInfoConfigPO);
        supplierCheckInfoConfigMapper.add(new InsertParam<>(supplierCheckInfoConfigPO));
        return Result.OK;
    }

    /**
     * 编辑所属公司供应商核对信息配置
     */
    @Override
    public Result editSupplierCheckInfoConfig(SupplierCheckInfoConfigEditDTO requestVO) {
        log.info("editSupplierCheckInfoConfig requestVO={}", JSON.toJSONString(requestVO));
        SupplierCheckInfoConfigVO supplierCheckInfoConfigVO = this.getById(requestVO.getId());
        if (ObjectUtils.isEmpty(supplierCheckInfoConfigVO)) {
            throw new VisibleException("配置id不存在");
        }
        // Excludes the record being edited so that saving it unchanged does not match itself. The
        // supplier code compared is the one already stored, not one from the request, while the
        // company id comes from the request.
        List<SupplierCheckInfoConfigVO> list = this.list(new Q("id")
                .neq("id", requestVO.getId())
                .eq("bookkeepingCompanyId", requestVO.getBookkeepingCompanyId())
                .eq("supplierCode", supplierCheckInfoConfigVO.getSupplierCode()));
        if (!CollectionUtils.isEmpty(list)) {
            throw new VisibleException("所属公司供应商编码已存在，不允许重复新增！");
        }
        // Request values are copied onto the loaded record, and the whole object is then written
        // back to the row whose id matches.
        BeanCopierUtils.copy(requestVO, supplierCheckInfoConfigVO);
        supplierCheckInfoConfigMapper.update(new UpdateParam(supplierCheckInfoConfigVO).eqField("id"));
        return Result.OK;
    }
}
