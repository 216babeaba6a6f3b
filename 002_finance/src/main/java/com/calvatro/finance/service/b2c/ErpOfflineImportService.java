/*
 * Declares service operations on ErpOfflineImportPO records and adds only a paged query to the
 * shared base service.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;
import com.calvatro.finance.model.vo.b2c.ErpOfflineImportVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface ErpOfflineImportService extends IBaseService<Long, ErpOfflineImportPO, IEntity, ErpOfflineImportVO, PageQueryArgs, QueryArgs>{

    /**
     * Takes generic PageQueryArgs and returns a PageVO of ErpOfflineImportVO views.
     */
    PageVO<ErpOfflineImportVO> queryList(PageQueryArgs pageQueryArgs);
}
