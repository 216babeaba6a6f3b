/*
 * Declares the service for configuration log records: inserting with a given status or the
 * in-progress status, batch inserting, updating by id, and paging by model filters. All of this
 * sits on top of the generic base service.
 */
package com.calvatro.finance.service.common;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.common.log.SysConfigLogDTO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.common.SysConfigLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface SysConfigLogService extends IBaseService<Long, SysConfigLogPO, IEntity,SysConfigLogVO, PageQueryArgs, QueryArgs> {
    /**
     * 临时保存，状态处理中
     * @param sysConfigLogPO
     */
    void saveSysConfigDoing(SysConfigLogPO sysConfigLogPO);

    /**
     * 临时保存
     * @param sysConfigLogPO
     */
    void saveSysConfig(SysConfigLogPO sysConfigLogPO, Integer status);

    /**
     * 临时保存
     * @param sysConfigLogPOList
     */
    void batchSaveSysConfig(List<SysConfigLogPO> sysConfigLogPOList, Integer status);

    /**
     * 更新状态 根据id更新
     * @param sysConfigLogPO
     */
    void updateSysConfig(SysConfigLogPO sysConfigLogPO);


    /**
     * The implementation requires a positive current page and page size, and returns entries
     * newest first.
     */
    PageVO<SysConfigLogVO> pageQuery(PageRequestVO<SysConfigLogDTO> pageRequestVO);
}
