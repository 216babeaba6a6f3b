/*
 * Final step for each bill-date item. It runs pool processing only when the store setting has both
 * a purchase and a returned project, then stamps the last check time on whichever projects exist.
 * The time is written even when processing is skipped, so a store with only one project still has
 * its time updated.
 */
package com.calvatro.finance.process.task.b2b.check;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.b2b.B2bCheckProjectMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckProjectPO;
import com.calvatro.finance.process.task.b2b.check.process.B2bPoolProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

/**
 * 执行B2B差异处理
 */
@LiteflowComponent("b2bPoolProcessedNode")
public class B2bPoolProcessedNode extends NodeComponent {


    @Resource
    private B2bCheckProjectMapper b2bCheckProjectMapper;

    @Override
    public void process() throws Exception {
        B2bCheckIteratorDTO b2bCheckIteratorDTO = this.getCurrLoopObj();
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        ProjectInfoDTO purchaseProjectInfo = storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        ProjectInfoDTO returnedProjectInfo = storeCheckProjectSettingDTO.getReturnedProjectInfo();
        // Both projects must be non-empty, and ObjectUtil.isEmpty treats null as empty, so a
        // setting with only a purchase project skips this block.
        if (!ObjectUtil.isEmpty(purchaseProjectInfo) && !ObjectUtil.isEmpty(returnedProjectInfo)) {
            B2bPoolProcess b2bPoolProcess = new B2bPoolProcess(b2bCheckIteratorDTO);
            b2bPoolProcess.process();
        }
        // This call sits outside the if, so the timestamp advances whether or not processing ran.
        // An exception from process() stops it from being reached.
        updateProjectCheckTime(b2bCheckIteratorDTO);
    }

    /**
     * 更新项目最后对账时间
     */
    private void updateProjectCheckTime(B2bCheckIteratorDTO b2bCheckIteratorDTO) {
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        // One shared timestamp gives both rows the same last check time.
        Date now = new Date();
        List<B2bCheckProjectPO> b2bCheckProjectPOList = new ArrayList<>();
        ProjectInfoDTO purchaseProjectInfo = storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        if (!ObjectUtil.isEmpty(purchaseProjectInfo)) {
            // copyProperties fills same-named fields, so the id that eqField matches on below
            // comes from the project info.
            B2bCheckProjectPO purchaseProjectPO = BeanUtil.copyProperties(purchaseProjectInfo, B2bCheckProjectPO.class);
            purchaseProjectPO.setLastCheckTime(now);
            b2bCheckProjectPOList.add(purchaseProjectPO);
        }
        ProjectInfoDTO returnedProjectInfo = storeCheckProjectSettingDTO.getReturnedProjectInfo();
        if (!ObjectUtil.isEmpty(returnedProjectInfo)) {
            B2bCheckProjectPO returnedProjectPO = BeanUtil.copyProperties(returnedProjectInfo, B2bCheckProjectPO.class);
            returnedProjectPO.setLastCheckTime(now);
            b2bCheckProjectPOList.add(returnedProjectPO);
        }
        // When neither project is present the list stays empty and no update is sent.
        if (!ObjectUtil.isEmpty(b2bCheckProjectPOList)) {
            // Only the listed columns are written, and each row is matched by id.
            b2bCheckProjectMapper.batchUpdate(new BatchUpdateParam(b2bCheckProjectPOList)
                    .withUpdateFields(
                            "lastCheckTime", "updateUserid", "updateUsername", "updateTime"
                    )
                    .eqField("id")
            );
        }
    }
}
