/*
 * Copies reconciliation records, filtered by platform and optionally by channel, store, month,
 * check statuses and manual status, through a mapper chosen at construction, in chunks of 40000
 * rows. copy builds the filter, reads the smallest matching id, and then calls copyToAnother again
 * and again, taking each next id bound from selectResultMaxId until a call returns fewer rows than
 * the chunk size.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.BaseCheckToCopyMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.model.dto.b2c.CheckCopyDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.process.task.CopyProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonSnapshotCopyProcess implements CopyProcess {

    protected CheckCopyDTO checkCopyDTO;

    protected BaseCheckToCopyMapper<?> baseCheckToCopyMapper;


    public CommonSnapshotCopyProcess(CheckCopyDTO checkCopyDTO, Class<? extends BaseCheckToCopyMapper<?>> baseCheckSnapshotMapperClass) {
        this.checkCopyDTO = checkCopyDTO;
        baseCheckToCopyMapper = SpringApplicationContext.getBean(baseCheckSnapshotMapperClass);
    }

    @Override
    public void copy() {
        // With no store setting, channel and store stay null and the id query does not filter on
        // them, so the copy covers the whole platform.
        String channelCode = null;
        Long storeId = null;
        StoreSettingDTO storeSettingDTO = checkCopyDTO.getStoreSettingDTO();
        // 有店铺设置时取渠道和店铺
        if (ObjectUtil.isNotEmpty(storeSettingDTO)) {
            channelCode = storeSettingDTO.getChannelCode();
            storeId = storeSettingDTO.getStoreId();
        }
        String platformCode = checkCopyDTO.getPlatformCodeEnum().getCode();
        Date billDate = checkCopyDTO.getBillDate();
        List<Integer> checkStatus = checkCopyDTO.getCheckStatus();
        Integer manualProcessingStatus = checkCopyDTO.getManualProcessingStatus();

        QueryParam minIdQueryParam = new Q("min(id)");
        minIdQueryParam.eq("platformCode", platformCode);
        // channelCode、storeId为空时不添加对应查询条件
        if (ObjectUtil.isNotEmpty(channelCode)) {
            minIdQueryParam.eq("channelCode", channelCode);
        }
        if (ObjectUtil.isNotEmpty(storeId)) {
            minIdQueryParam.eq("storeId", storeId);
        }

        // 大池不按checkBillMonth过滤
        if (ObjectUtil.isNotEmpty(billDate) && !(baseCheckToCopyMapper instanceof CheckPoolMapper)) {
            minIdQueryParam.eq("checkBillMonth", DateUtils.getFirstDayOfMonth(billDate));
        }

        if (ObjectUtil.isNotEmpty(checkStatus)) {
            minIdQueryParam.in("checkStatus", checkStatus);
        }

        if (ObjectUtil.isNotEmpty(manualProcessingStatus)) {
            minIdQueryParam.eq("manualProcessingStatus", manualProcessingStatus);
        }

        QueryParam maxIdQueryParam = new Q("max(id)");
        // 加入最大值查询条件
        maxIdQueryParam.fromFilterParam(minIdQueryParam);

        // Smallest matching id; null means nothing matches, and copying stops at once.
        Long maxId = baseCheckToCopyMapper.getForLong(minIdQueryParam);

        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        // One less than the smallest id, passed to the mapper as the first maxId bound.
        maxId -= 1;

        Map<String, Object> param = new HashMap<>();
        param.put("platformCode", platformCode);
        param.put("channelCode", channelCode);
        param.put("checkBillDate", billDate);
        param.put("checkBillMonth", DateUtils.getFirstDayOfMonth(billDate));
        if (ObjectUtil.isNotEmpty(storeId)) {
            param.put("storeId", storeId);
        }
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            param.put("checkStatusList", checkStatus);
        }
        if (ObjectUtil.isNotEmpty(manualProcessingStatus)) {
            param.put("manualProcessingStatus", manualProcessingStatus);
        }
        // Chunk size; the loop ends on the first call that returns fewer than 40000. For example,
        // calls returning 40000, 40000 and then 10000 make three passes.
        param.put("count", 40000);
        int count;
        do {
            param.put("maxId", maxId);
            count = baseCheckToCopyMapper.copyToAnother(param);
            if (count < 40000) {
                return;
            }
            maxId = baseCheckToCopyMapper.selectResultMaxId(param);
        } while (count == 40000);
    }
}
