/*
 * Stores and queries warehouse account operation log records through CapWarehouseAccountLogMapper.
 * insert and selectWarehouseAccountLogById hand their work straight to the mapper. The paged query
 * first rewrites the caller's DTO: companyId comes from SystemContext and the date bounds pass
 * through FinDateUtils. It then relies on PageHelper's thread-bound paging, so the very next
 * mapper call returns a Page that carries both the rows and the total count.
 */
package com.calvatro.finance.business.manage.account.warehouse;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.account.CapWarehouseAccountLogMapper;
import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountLogDTO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountLogPO;
import com.calvatro.page.PageResult;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 账户操作日志
 */
@Service("capWarehouseAccountLogManage")
public class CapWarehouseAccountLogManageImpl implements CapWarehouseAccountLogManage {

    @Autowired
    private CapWarehouseAccountLogMapper capWarehouseAccountLogMapper;

    private final static Logger logger = LoggerFactory.getLogger(CapWarehouseAccountLogManageImpl.class);

    /**
     * Returns the same instance it passed to the mapper, so any field the mapper sets on it during
     * insert is visible to the caller.
     */
    @Override
    public CapWarehouseAccountLogPO insert(CapWarehouseAccountLogPO capWarehouseAccountLog) throws Exception {
        capWarehouseAccountLogMapper.insert(capWarehouseAccountLog);
        return capWarehouseAccountLog;
    }

    @Override
    public CapWarehouseAccountLogPO selectWarehouseAccountLogById(Long id) throws Exception {
        return capWarehouseAccountLogMapper.selectCapWarehouseAccountLogById(id);
    }

    @Override
    public PageResult<CapWarehouseAccountLogDTO> selectWarehouseAccountLogPageListByParam(CapWarehouseAccountLogDTO capWarehouseAccountLogDTO) throws Exception {
        // Whatever companyId the caller set is replaced by the context company, and the caller's
        // DTO object is modified in place.
        capWarehouseAccountLogDTO.setCompanyId(SystemContext.getCompanyId());
        // Begin bounds go through getStartTimeOfDay and end bounds through getEndTimeOfDay before
        // querying; the adjusted values remain on the caller's DTO afterwards.
        capWarehouseAccountLogDTO.setTransTimeBegin(FinDateUtils.getStartTimeOfDay(capWarehouseAccountLogDTO.getTransTimeBegin()));
        capWarehouseAccountLogDTO.setTransTimeEnd(FinDateUtils.getEndTimeOfDay(capWarehouseAccountLogDTO.getTransTimeEnd()));
        capWarehouseAccountLogDTO.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(capWarehouseAccountLogDTO.getCreateTimeBegin()));
        capWarehouseAccountLogDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(capWarehouseAccountLogDTO.getCreateTimeEnd()));
        // PageHelper binds paging to the current thread and applies it only to the next query, so
        // no other query may run between this call and the mapper call below, or that query would
        // be paged instead.
        PageHelper.startPage(capWarehouseAccountLogDTO.getCurrentPage(), capWarehouseAccountLogDTO.getItemsPerPage());
        // The cast holds because PageHelper returns its Page subtype from the intercepted query;
        // getTotal then carries the unpaged match count.
        Page<CapWarehouseAccountLogDTO> pageList = (Page<CapWarehouseAccountLogDTO>) capWarehouseAccountLogMapper.selectCapWarehouseAccountLogPageListByParam(capWarehouseAccountLogDTO);

        if (CollectionUtils.isNotEmpty(pageList.getResult())) {
            for (CapWarehouseAccountLogDTO dto : pageList.getResult()) {
            }
        }

        PageResult<CapWarehouseAccountLogDTO> pageResult=new PageResult<>();
        pageResult.setListObj(pageList.getResult());
        // Page.getTotal is a long, narrowed here to int for PageResult.
        pageResult.setTotal((int)pageList.getTotal());

        return pageResult;
    }


}
