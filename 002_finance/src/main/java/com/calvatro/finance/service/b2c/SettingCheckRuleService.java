/*
 * Declares the service for check-rule settings: save from a DTO, a paged list driven by the
 * generic PageQueryArgs, and the detail of one record by id, on top of the base service for
 * SettingCheckRulePO.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.SettingCheckRuleDTO;
import com.calvatro.finance.model.po.b2c.SettingCheckRulePO;
import com.calvatro.finance.model.vo.b2c.SettingCheckRuleVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface SettingCheckRuleService extends IBaseService<Long, SettingCheckRulePO, IEntity, SettingCheckRuleVO, PageQueryArgs, QueryArgs> {

    /**
     * Declared to throw any checked Exception, so every caller must catch it or rethrow it.
     */
    void saveSettingCheckRule(SettingCheckRuleDTO settingCheckRuleDTO) throws Exception;

    PageVO<SettingCheckRuleVO> queryList(PageQueryArgs pageQueryArgs);

    SettingCheckRuleVO getDetail(Long id);
}
