/*
 * Stores and pages configuration log records through the mapper, stamping a status on each record
 * before inserting it. Single saves can default to the DOING status key, and batch saves give
 * every record one status. Updates go to the mapper's limited update, and paging always filters by
 * model, with optional refId and subModel filters.
 */
package com.calvatro.finance.service.common.Impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.common.SysConfigLogMapper;
import com.calvatro.finance.model.dto.common.log.SysConfigLogDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.common.SysConfigLogVO;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SysConfigLogServiceImpl extends OdyEntityService<SysConfigLogPO,SysConfigLogVO, PageQueryArgs, QueryArgs, SysConfigLogMapper> implements SysConfigLogService {
    @Resource
    private SysConfigLogMapper sysConfigLogMapper;

    @Override
    protected SysConfigLogMapper getMapper() {
        return sysConfigLogMapper;
    }


    @Override
    public void saveSysConfigDoing(SysConfigLogPO sysConfigLogPO) {
        saveSysConfig(sysConfigLogPO, TaskStatusEnum.DOING.getKey());
    }

    @Override
    public void saveSysConfig(SysConfigLogPO sysConfigLogPO, Integer status) {
        // The status is set on the caller's object before the insert, so the passed record is
        // changed.
        sysConfigLogPO.setStatus(status);
        sysConfigLogMapper.add(new InsertParam<>(sysConfigLogPO));
    }


    @Override
    public void batchSaveSysConfig(List<SysConfigLogPO> sysConfigLogPOList, Integer status) {
        // Every record in the list gets the same status, modified in place on the caller's
        // objects.
        sysConfigLogPOList.forEach(item -> item.setStatus(status));
        sysConfigLogMapper.batchAdd(new BatchInsertParam(sysConfigLogPOList));
    }

    @Override
    public void updateSysConfig(SysConfigLogPO po) {
        sysConfigLogMapper.updateSysConfigLimit(po);
    }

    @Override
    public PageVO<SysConfigLogVO> pageQuery(PageRequestVO<SysConfigLogDTO> vo) {
        // Rejects a null request, or a current page or page size of zero or below, before any
        // query is built.
        if(vo==null||vo.getCurrentPage().intValue()<=0||vo.getItemsPerPage().intValue()<=0){
            throw new IllegalArgumentException("Invalid page parameters");
        }
        SysConfigLogDTO dto = vo.getObj();
        String model=dto.getModel();
        String subModel=dto.getSubModel();
        Long refId=dto.getRefId();
        QueryParam queryParam=new Q();
        // refId and subModel are added only when present, while the model condition is always
        // applied.
        if(refId!=null){
           queryParam.eq("refId",refId);
        }
        queryParam.eq("model",model);
        if(StringUtils.isNoneBlank(subModel)){
            queryParam.eq("subModel",subModel);
        }
        // Newest entries come first, and the version column is left out of the selected fields.
        queryParam.desc("createTime");
        queryParam.excludeSelectFields(new String[]{"version"});
               return this.listPage(queryParam, vo.getCurrentPage().intValue(), vo.getItemsPerPage().intValue());
    }

}
