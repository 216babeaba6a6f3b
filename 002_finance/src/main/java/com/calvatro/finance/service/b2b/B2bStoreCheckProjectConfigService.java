/*
 * Declares per-store configuration of B2B check projects. It offers a paged listing filtered by
 * the common check query, saving one configuration from a DTO, and an unpaged lookup by store and
 * project.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2b.B2bStoreCheckProjectConfigDTO;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectConfigPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface B2bStoreCheckProjectConfigService extends IBaseService<Long, B2bStoreCheckProjectConfigPO, IEntity, B2bStoreCheckProjectConfigVO, PageQueryArgs, QueryArgs> {

    PageVO<B2bStoreCheckProjectConfigVO> queryList(PageRequestVO<B2bCheckCommonQueryDTO> request);

    void save(B2bStoreCheckProjectConfigDTO projectConfigDTO);

    /**
     * Takes store id, project id and project code as separate filters and returns the matching
     * configurations as a plain list.
     */
    List<B2bStoreCheckProjectConfigVO> queryAllStoreConfig(Long storeId, Long projectId, String projectCode);
}
