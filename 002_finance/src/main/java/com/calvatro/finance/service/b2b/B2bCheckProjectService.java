/*
 * Declares management of B2B check projects. It offers a paged listing driven by the generic
 * PageQueryArgs rather than the common check filter. It also saves a project from a DTO and
 * returns an unpaged list of all project VOs.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckProjectDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckProjectPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckProjectVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface B2bCheckProjectService extends IBaseService<Long, B2bCheckProjectPO, IEntity, B2bCheckProjectVO, PageQueryArgs, QueryArgs> {

    PageVO<B2bCheckProjectVO> queryList(PageQueryArgs queryArgs);

    void saveB2bCheckProject(B2bCheckProjectDTO dto);

    List<B2bCheckProjectVO> queryAllProjectName();
}
