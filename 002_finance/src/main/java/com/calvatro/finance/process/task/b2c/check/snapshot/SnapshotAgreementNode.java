/*
 * Snapshots agreement records for the current loop item. It copies the item into a CheckCopyDTO,
 * adds the platform code from the request data, limits the statuses to consistent, and runs
 * CommonSnapshotCopyProcess against CheckPoolAgreementMapper.
 */
package com.calvatro.finance.process.task.b2c.check.snapshot;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.calvatro.finance.model.dto.b2c.CheckCopyDTO;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.process.task.b2c.CommonSnapshotCopyProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Collections;

@LiteflowComponent("snapshotAgreementNode")
public class SnapshotAgreementNode extends NodeComponent {
    @Override
    public void process() throws Exception {

        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();

        // BeanUtil copies the loop item's same-named properties, so the store and bill date fields
        // carry over without explicit setters.
        CheckCopyDTO checkCopyDTO = BeanUtil.copyProperties(checkIteratorDTO, CheckCopyDTO.class);
        checkCopyDTO.setPlatformCodeEnum(erpPaymentChainDTO.getPlatformCodeEnum());
        // Only CHECK_CONSISTENT is selected and no manual processing status is set, unlike the
        // pool and processed snapshot nodes.
        checkCopyDTO.setCheckStatus(Collections.singletonList(ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey()));
        new CommonSnapshotCopyProcess(checkCopyDTO, CheckPoolAgreementMapper.class).copy();
    }
}
