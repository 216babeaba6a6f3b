/*
 * Tracks the bill-generation state of import batches through the batch mapper. One method resets
 * matching batches to the to-do state so their bills can be generated again. The other two work as
 * a pair that must be called in order. The start call marks one batch as in progress with a start
 * time and returns the record. The finish call takes that same record and writes the end time and
 * final status, again matched by its id.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.b2c.CheckImportBatchMapper;
import com.calvatro.finance.model.dto.b2c.CheckImportBatchDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.service.b2c.CheckImportBatchService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * b2c系统：批量导入管理 服务类
 * </p>
 *
 */
@Service
public class CheckImportBatchServiceImpl extends OdyEntityService<CheckImportBatchPO, CheckImportBatchPO, PageQueryArgs, QueryArgs, CheckImportBatchMapper> implements CheckImportBatchService {

    @Resource
    private CheckImportBatchMapper checkImportBatchMapper;

    @Override
    protected CheckImportBatchMapper getMapper() {
        return checkImportBatchMapper;
    }

    @Override
    public void updateGenerateBillToDO(CheckImportBatchDTO dto) {
        logger.info("CheckImportBatchServiceImpl updateGenerateBill:dto{}", JSONObject.toJSONString(dto));
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        checkImportBatchPO.setChannelCode(dto.getChannelCode());
        // The platform code is set on the record but is not one of the update fields, so the
        // statement writes only the status and the audit columns.
        checkImportBatchPO.setPlatformCode(dto.getPlatformCode());
        UpdateParam updateParam = new UpdateParam(checkImportBatchPO, true);
        updateParam.withUpdateFields("generateBillStatus", "updateUserid", "updateUsername", "updateTime");
        // With no store id the reset covers every store of the channel.
        if (ObjectUtil.isNotEmpty(dto.getStoreId())) {
            updateParam.eq("storeId", dto.getStoreId());
        }
        updateParam.eq("inputType", dto.getInputType());
        updateParam.eq("channelCode", dto.getChannelCode());
        updateParam.gte("importStartTime", dto.getBillDate());
        checkImportBatchMapper.update(updateParam);
    }

    @Override
    public CheckImportBatchPO initChannelImportBatchPO(QueryChannelImportFlowDetailByBatchDTO p) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setId(p.getBatchId());
        checkImportBatchPO.setChannelCode(p.getChannelCode());
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.DOING.getKey());
        checkImportBatchPO.setGenerateBillStartTime(new Date());
        // The platform code comes from the channel's table mapping and is stored only on the
        // returned object, because the update below writes just the status, the start time and the
        // audit fields.
        String code = PlatformCodeEnum.getTableFlagByChannelCode(checkImportBatchPO.getChannelCode()).getCode();
        checkImportBatchPO.setPlatformCode(code);
        checkImportBatchMapper.update(new UpdateParam(checkImportBatchPO).withUpdateFields("generateBillStatus", "generateBillStartTime", "updateUsername", "updateUserid", "updateTime").eqField("id"));
        return checkImportBatchPO;
    }

    @Override
    public void finishChannelImportBatchPO(CheckImportBatchPO checkImportBatchPO, Integer status) {
        // Only the status, the end time and the audit fields are written, matched by the id that
        // the start call put on this record.
        checkImportBatchPO.setGenerateBillEndTime(new Date());
        checkImportBatchPO.setGenerateBillStatus(status);
        checkImportBatchMapper.update(new UpdateParam(checkImportBatchPO).withUpdateFields("generateBillStatus", "generateBillEndTime", "updateUsername", "updateUserid", "updateTime").eqField("id"));
    }
}
