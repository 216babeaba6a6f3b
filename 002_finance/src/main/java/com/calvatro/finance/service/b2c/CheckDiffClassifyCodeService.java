/*
 * Declares service operations on CheckDiffClassifyCodePO records on top of the shared base
 * service. It adds a paged query, a save from a DTO and a list query that takes no arguments.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.DiffClassifyCodeDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyCodePO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyCodeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 归因算法 服务类
 * </p>
 */
public interface CheckDiffClassifyCodeService extends IBaseService<Long, CheckDiffClassifyCodePO, IEntity, CheckDiffClassifyCodeVO, PageQueryArgs, QueryArgs>{

    /**
     * Takes the generic PageQueryArgs directly, not a typed request DTO, and returns a PageVO page
     * of view objects.
     */
    PageVO<CheckDiffClassifyCodeVO> queryList(PageQueryArgs pageQueryArgs);

    /**
     * Accepts a DiffClassifyCodeDTO rather than the PO, so any conversion to
     * CheckDiffClassifyCodePO is left to the implementation.
     */
    void saveDiffClassifyCode(DiffClassifyCodeDTO diffClassifyCodeDTO);

    /**
     * Takes no filter or paging argument, so the size of the returned list depends only on stored
     * data.
     */
    List<CheckDiffClassifyCodeVO> queryAllCheckDiffClassifyCode();
}
