/*
 * Declares service operations on CheckPoolAgreementPO records and adds only a paged list query to
 * the shared base service.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckAgreementQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckPoolAgreementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAgreementVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 商业模式算法配置表 服务类
 * </p>
 */
public interface ICheckPoolAgreementService extends IBaseService<Long, CheckPoolAgreementPO, IEntity, CheckPoolAgreementVO, PageQueryArgs, QueryArgs>{

    /**
     * Takes a PageRequestVO wrapping a CheckAgreementQueryDTO and returns a PageVO of
     * CheckPoolAgreementVO views.
     */
    PageVO<CheckPoolAgreementVO> pageList(PageRequestVO<CheckAgreementQueryDTO> pageRequestVO);
}
