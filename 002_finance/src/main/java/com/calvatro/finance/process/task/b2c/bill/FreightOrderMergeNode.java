/*
 * LiteFlow loop node that merges freight header data for the current loop item from the pay-flow
 * table matching the request's platform code. Each merge is a new BaseCheckFreightMergeProcess
 * given the request, the loop item, a mapper class and a platform code, run one after another on
 * this thread.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.process.task.b2c.BaseCheckFreightMergeProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

/**
 * 运费运单头信息
 */
@LiteflowComponent("freightOrderMergeNode")
public class FreightOrderMergeNode extends NodeComponent {


    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();

        // Platform codes read PlatformActualPayFlowMapper; the aggregate PLATFORM code fans out to
        // every code queryByIsPlatform(true) returns, each merged in turn, while any other
        // platform code is merged alone.
        if (erpPaymentChainDTO.getPlatformCodeEnum().getIsPlatform()) {
            if (PlatformCodeEnum.PLATFORM.equals(erpPaymentChainDTO.getPlatformCodeEnum())) {
                PlatformCodeEnum.queryByIsPlatform(true).forEach( platformCodeEnum -> {
                    new BaseCheckFreightMergeProcess<>(erpPaymentChainDTO, checkIteratorDTO, PlatformActualPayFlowMapper.class, platformCodeEnum).merge();
                });
            }else {
                new BaseCheckFreightMergeProcess<>(erpPaymentChainDTO, checkIteratorDTO, PlatformActualPayFlowMapper.class, erpPaymentChainDTO.getPlatformCodeEnum()).merge();
            }
        }else {
            // 渠道
            new BaseCheckFreightMergeProcess<>(erpPaymentChainDTO, checkIteratorDTO, ChannelActualPayFlowMapper.class, erpPaymentChainDTO.getPlatformCodeEnum()).merge();
        }

        // 快手渠道额外合并导入流水的运费表头
        if (ChannelEnum.KUAISHOU.getCode().equals(erpPaymentChainDTO.getChannelCode())) {
            // Kuaishou additionally merges from the imported flow table, after the pay-flow merge
            // above, whichever branch ran.
            new BaseCheckFreightMergeProcess<>(erpPaymentChainDTO, checkIteratorDTO, ChannelActualFlowImportMapper.class, erpPaymentChainDTO.getPlatformCodeEnum()).merge();
        }

    }
}
