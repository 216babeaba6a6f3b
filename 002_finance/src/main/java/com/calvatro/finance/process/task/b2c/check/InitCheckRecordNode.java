/*
 * Liteflow node that makes sure a check record exists for the current loop element's store and
 * bill date and marks it as in progress. It looks the record up by platform, channel, store and
 * bill date. If none is found, it inserts a new one with both check and snapshot status set to
 * DOING. If one exists, it sets those two statuses back to DOING. In both cases the record's id is
 * stored in DefaultContext under checkRecordId for later nodes in the same flow.
 */
package com.calvatro.finance.process.task.b2c.check;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.mapper.b2c.CheckRecordMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckRecordPO;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;
import com.yomahub.liteflow.slot.DefaultContext;

import java.util.Date;

import javax.annotation.Resource;

@LiteflowComponent("initCheckRecordNode")
public class InitCheckRecordNode extends NodeComponent {

    @Resource
    private CheckRecordMapper checkRecordMapper;

    @Override
    public void process() throws Exception {
        DefaultContext defaultContext = this.getContextBean(DefaultContext.class);
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        QueryParam queryParam = new Q();
        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("channelCode", storeSettingDTO.getChannelCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        queryParam.eq("billDate", billDate);
        // The lookup expects at most one record per platform, channel, store and bill date.
        CheckRecordPO checkRecordPO = checkRecordMapper.get(queryParam);
        if (ObjectUtil.isEmpty(checkRecordPO)) {
            checkRecordPO = new CheckRecordPO();
            checkRecordPO.setPlatformCode(storeSettingDTO.getPlatformCode());
            checkRecordPO.setPlatformName(storeSettingDTO.getPlatformName());
            checkRecordPO.setChannelCode(storeSettingDTO.getChannelCode());
            checkRecordPO.setChannelName(storeSettingDTO.getChannelName());
            checkRecordPO.setStoreId(storeSettingDTO.getStoreId());
            checkRecordPO.setStoreCode(storeSettingDTO.getStoreCode());
            checkRecordPO.setStoreName(storeSettingDTO.getStoreName());
            checkRecordPO.setBillDate(billDate);
            checkRecordPO.setCheckStatus(TaskStatusEnum.DOING.getKey());
            checkRecordPO.setSnapshotStatus(TaskStatusEnum.DOING.getKey());
            // The id is read from this same object further down, so the insert must set the
            // generated id back on the record.
            checkRecordMapper.add(new InsertParam((IBaseId) checkRecordPO));
        } else {
            checkRecordPO.setCheckStatus(TaskStatusEnum.DOING.getKey());
            checkRecordPO.setSnapshotStatus(TaskStatusEnum.DOING.getKey());
            // Only the two statuses and audit fields are written, matched by id, so store names
            // and other columns of an existing record are left as they were.
            checkRecordMapper.update(new UpdateParam(checkRecordPO).withUpdateFields("checkStatus", "snapshotStatus", "updateUserid", "updateUsername", "updateTime").eqField("id"));
        }
        // Later nodes read the record id from the shared context under this key.
        defaultContext.setData("checkRecordId", checkRecordPO.getId());
    }
}
