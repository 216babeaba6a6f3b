/*
 * Resets import batches so that their monthly-report bills get generated again.
 * updateGenerateBillToDO builds a PO that carries only the new to-do status and the channel code.
 * It then issues one conditional update through the injected mapper, which matches batches of the
 * same store, input type and channel that imported successfully.
 */
package com.calvatro.finance.service.channel.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.channel.ChannelImportBatchMapper;
import com.calvatro.finance.model.dto.ChannelImportBatchDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.ChannelImportBatchPO;
import com.calvatro.finance.service.channel.ChannelImportBatchService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelImportBatchServiceImpl extends OdyEntityService<ChannelImportBatchPO,ChannelImportBatchPO, PageQueryArgs, QueryArgs, ChannelImportBatchMapper>  implements ChannelImportBatchService {
    @Resource
    private ChannelImportBatchMapper channelImportBatchMapper;

    @Override
    protected ChannelImportBatchMapper getMapper() {
        return channelImportBatchMapper;
    }

    @Override
    public void updateGenerateBillToDO(ChannelImportBatchDTO dto) {
        logger.info("ChannelImportFlowBatchService updateGenerateBill:dto{}", JSONObject.toJSONString(dto));
        //更新条件: storeId、inputType、channelCode 相同，导入成功，导入开始时间 importStartTime 大于等于 BillDate；生单状态 generateBillStatus 更新为待生成
        ChannelImportBatchPO channelImportFlowBatch = new ChannelImportBatchPO();
        channelImportFlowBatch.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());//更新月报生单状态为待生成
        channelImportFlowBatch.setChannelCode(dto.getChannelCode());
        // Only the four named fields are written, so the channelCode on the PO is not stored; the
        // channel limit comes from the eq condition alone. With a bill date on the 1st of a month,
        // a successful batch started that day or later goes back to to-do. A batch started the day
        // before keeps its status.
        channelImportBatchMapper.update(new UpdateParam(channelImportFlowBatch,true)
                .withUpdateFields("generateBillStatus", "updateUserid", "updateUsername", "updateTime")
                .eq("storeId", dto.getStoreId())
                .eq("inputType",dto.getInputType())
                .eq("importStatus", TaskStatusEnum.SUCCESS.getKey())//导入状态为导入成功
                .eq("channelCode",dto.getChannelCode()) //只跟当前渠道相关的批次计算
                .gte("importStartTime",dto.getBillDate())//开始时间大于等于当前账单的时间
        );
    }
}
