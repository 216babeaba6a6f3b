/*
 * Automatically closes rolling-check pool rows whose ERP amount difference equals the
 * constructor's amount, in either sign. selectMaxId and selectList pick rows for one channel and
 * store with status AMOUNT_NOT_MATCH and check type ROLLING, at most 4000 per fetch.
 * innerBatchProcess marks each fetched row done, writes that back to the pool by id, and queues a
 * copy in toAddResultList, which batchAdd inserts into the processed-pool table. initSelfField has
 * to run before the query and write methods, since it fills the channel, store and both mappers
 * they read.
 */
package com.calvatro.finance.process.task.channel.bean.diffprocess;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolProcessedPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 正负金额差异批处理
 */
public class MiniAmountDiffBatchProcess extends AbstractChannelCommonBatchProcess<ChannelCheckParamDTO, ChannelCheckPoolPO, ChannelCheckPoolProcessedPO> {

    private String channelCode;

    private Long storeId;

    /**
     * Created once with the object, so every row this instance marks gets the same
     * manualProcessingTime, across all batches.
     */
    private Date now = new Date();

    private BigDecimal diffErpActualAmount;

    private ChannelCheckPoolProcessedMapper channelCheckPoolProcessedMapper;

    private ChannelCheckPoolMapper channelCheckPoolMapper;

    /**
     * The amount must be non-null, because selectMaxId and selectList call negate() on it to match
     * differences of both signs.
     */
    public MiniAmountDiffBatchProcess(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    @Override
    public String[] getUpdateFields() {
        // Returns no fields; the pool rows are written inside innerBatchProcess with their own
        // explicit field list.
        return new String[0];
    }

    @Override
    public void innerBatchProcess(ChannelCheckParamDTO dto, List<ChannelCheckPoolPO> toProcessList) {
        // Status, remark and time are set before the property copy below, so each processed copy
        // also carries the DONE status, the remark text and the shared timestamp.
        toProcessList.forEach(poolPO ->{
            poolPO.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
            poolPO.setManualProcessingRemark("系统自动标记");
            poolPO.setManualProcessingTime(now);
            ChannelCheckPoolProcessedPO poolProcessedPO = new ChannelCheckPoolProcessedPO();
            BeanUtils.copyProperties(poolPO, poolProcessedPO);
            // currBillMonth comes from the first day of the month of dto.getBillDate(), not from
            // the pool row itself.
            poolProcessedPO.setCurrBillMonth(DateUtils.getFirstDayOfMonth(dto.getBillDate()));
            toAddResultList.add(poolProcessedPO);
        });
        // Only the listed fields are written, matching rows by id; the update user and time fields
        // are not set in this loop, so the values the rows already hold are written back.
        channelCheckPoolMapper.batchUpdate(new BatchUpdateParam(toProcessList).withUpdateFields(
                "manualProcessingStatus", "manualProcessingRemark", "manualProcessingTime",
                "updateUserid", "updateUsername", "updateTime").eqField("id"));
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        channelCheckPoolProcessedMapper.batchAdd(batchInsertParam);
    }

    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {

    }

    @Override
    public void initSelfField(ChannelCheckParamDTO dto) {
        ChannelParamDTO channelParamDTO = dto.getChannelParamDTO();
        this.channelCode = channelParamDTO.getChannelCode();
        this.storeId = channelParamDTO.getStoreId();
        // Mappers come from the Spring context at this point, so they stay null until
        // initSelfField has run.
        this.channelCheckPoolProcessedMapper = SpringApplicationContext.getBean(ChannelCheckPoolProcessedMapper.class);
        this.channelCheckPoolMapper = SpringApplicationContext.getBean(ChannelCheckPoolMapper.class);
    }

    @Override
    public Long selectMaxId() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        params.put("checkStatus", ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
        // Both signs are matched: a configured difference of 0.05 gives the list [0.05, -0.05].
        params.put("diffErpActualAmounts", Arrays.asList(diffErpActualAmount, diffErpActualAmount.negate()));
        params.put("checkType", CheckTypeEnum.ROLLING.getKey());
        // Despite the method name, this returns the mapper's minimum id under these filters;
        // selectList later receives an id under the name maxId.
        return channelCheckPoolMapper.selectMinIdByParams(params);
    }

    @Override
    public List<ChannelCheckPoolPO> selectList(Long maxId) {
        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        checkPoolQueryParam.setChannelCode(channelCode);
        checkPoolQueryParam.setStoreId(storeId);
        checkPoolQueryParam.setDiffErpActualAmounts(Arrays.asList(diffErpActualAmount, diffErpActualAmount.negate()));
        checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());
        checkPoolQueryParam.setCheckStatus(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
        checkPoolQueryParam.setMaxId(maxId);
        // Each fetch is capped at 4000 rows.
        checkPoolQueryParam.setCount(4000);
        return channelCheckPoolMapper.listCheckPoolByParams(checkPoolQueryParam);
    }
}
