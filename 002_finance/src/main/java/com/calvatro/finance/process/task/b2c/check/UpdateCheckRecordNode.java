/*
 * Marks one status column of the current check record as successful while LiteFlow loops over
 * stores and bill dates. The node's tag picks the column: it builds the setter name and names the
 * column to update. The record id comes from the shared DefaultContext key "checkRecordId", so a
 * node earlier in the chain must have stored it.
 */
package com.calvatro.finance.process.task.b2c.check;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.b2c.CheckRecordMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckRecordPO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;
import com.yomahub.liteflow.slot.DefaultContext;

import javax.annotation.Resource;

@LiteflowComponent("updateCheckRecordNode")
public class UpdateCheckRecordNode extends NodeComponent {

    @Resource
    private CheckRecordMapper checkRecordMapper;

    @Override
    public void process() throws Exception {
        String tag = this.getTag();

        DefaultContext defaultContext = this.getContextBean(DefaultContext.class);
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();

        checkIteratorDTO.getBillDate();

        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        CheckRecordPO updateObj = new CheckRecordPO();
        // The id is cast from the context entry, so a missing entry gives a null id and a non-Long
        // value throws ClassCastException.
        updateObj.setId((Long) defaultContext.getData("checkRecordId"));
        updateObj.setPlatformCode(storeSettingDTO.getChannelCode());
        // the node tag names the status field that is marked as successful
        ReflectUtil.invoke(updateObj, "set" + StrUtil.upperFirst(tag), TaskStatusEnum.SUCCESS.getKey());
        // The row is matched by the same context id, and the field list names only the tag column
        // and the audit columns. For example, a tag of "abc" calls setAbc and writes column abc.
        checkRecordMapper.update(new UpdateParam(updateObj).eq("id", defaultContext.getData("checkRecordId"))
                .withUpdateFields(tag, "updateUserid", "updateUsername", "updateTime"));
    }
}
