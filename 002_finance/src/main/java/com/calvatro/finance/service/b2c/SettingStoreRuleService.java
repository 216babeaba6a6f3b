/*
 * Declares the service for store-rule settings. Beyond save, paged list and detail by id, it gives
 * the allowed B2C channels for selection, the stores of one shop code as an id-to-text map, and
 * rule records found by channel or shop plus a list of store ids.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.ChannelSelectDTO;
import com.calvatro.finance.model.dto.b2c.SettingStoreRuleDTO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.vo.b2c.SettingStoreRuleVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

public interface SettingStoreRuleService extends IBaseService<Long, SettingStoreRulePO, IEntity, SettingStoreRuleVO, PageQueryArgs, QueryArgs> {

    PageVO<SettingStoreRuleVO> queryList(PageQueryArgs pageQueryArgs);

    SettingStoreRuleVO getDetail(Long id);

    void saveSettingStoreRule(SettingStoreRuleDTO settingStoreRuleDTO);

    List<ChannelSelectDTO> queryB2cAllowChannels();

    /**
     * Keys are store ids as Long, each mapped to a string, for the single shop code given.
     */
    Map<Long,String> selectStoreList(String shopCode);

    List<SettingStoreRulePO> listByChannelAndStore(String shopCode, List<Long> storeIdList);

    /**
     * Unlike listByChannelAndStore, this takes a channel code with offset and limit, so callers
     * can fetch the matching rules in slices.
     */
    List<SettingStoreRulePO> queryByChannelAndStore(String channelCode, List<Long> storeList, Integer offset, Integer limit);
}
