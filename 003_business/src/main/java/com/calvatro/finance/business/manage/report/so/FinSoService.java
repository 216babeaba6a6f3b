/*
 * Order service contract that adds paged order lookup and export listing to the base CRUD service.
 * FinSoItemServiceImpl uses its inherited list method to fetch user names for order codes.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.report.FinSoPO;
import com.calvatro.finance.model.vo.report.so.FinSoExportVO;
import com.calvatro.finance.model.vo.report.so.FinSoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface FinSoService extends IBaseService<Long, FinSoPO, IEntity, FinSoVO, PageQueryArgs, QueryArgs> {
    /**
     * 线下单查询
     */
    PageVO<FinSoVO> listFinSoPage(PageQueryArgs args);

    /**
     * so导出
     */
    List<FinSoExportVO> listForExport(QueryArgs queryArgs);
}
