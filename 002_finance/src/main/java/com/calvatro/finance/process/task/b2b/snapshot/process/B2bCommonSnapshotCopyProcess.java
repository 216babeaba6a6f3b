/*
 * Drives the batched copying of B2B check rows through a mapper bean that is looked up by class.
 * The constructor stores the copy settings and fetches the mapper. copy() builds an id filter from
 * the channel and from the optional project, bill month, status and manual-status settings, and
 * finds a starting id bound. It then calls copyToAnother repeatedly, moving the bound forward with
 * selectResultMaxId, until a batch comes back short.
 */
package com.calvatro.finance.process.task.b2b.snapshot.process;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckToCopyMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCopyDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.process.task.CopyProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class B2bCommonSnapshotCopyProcess implements CopyProcess {

    protected B2bCheckCopyDTO checkCopyDTO;
    protected BaseCheckToCopyMapper<?> baseCheckToCopyMapper;

    public B2bCommonSnapshotCopyProcess(B2bCheckCopyDTO checkCopyDTO, Class<? extends BaseCheckToCopyMapper<?>> baseCheckSnapshotMapperClass) {
        this.checkCopyDTO = checkCopyDTO;
        // Looks the mapper up as a Spring bean by the given class, so that class must be
        // registered in the application context.
        this.baseCheckToCopyMapper = (BaseCheckToCopyMapper<?>) SpringApplicationContext.getBean(baseCheckSnapshotMapperClass);
    }

    @Override
    public void copy() {
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = checkCopyDTO.getStoreCheckProjectSettingDTO();
        String channelCode = checkCopyDTO.getB2BChannelEnum().getCode();
        Date billDate = checkCopyDTO.getBillDate();
        List<Integer> checkStatus = checkCopyDTO.getCheckStatus();
        Integer manualProcessingStatus = checkCopyDTO.getManualProcessingStatus();

        QueryParam minIdQueryParam = new Q("min(id)");
        minIdQueryParam.eq("channelCode", channelCode);
        if (ObjectUtil.isNotEmpty(storeCheckProjectSettingDTO)) {
            Long storeCheckProjectId = storeCheckProjectSettingDTO.getId();
            minIdQueryParam.eq("storeCheckProjectId", storeCheckProjectId);
        }
        // The bill-month filter applies only when a bill date is set and the mapper is not the
        // pool mapper; a date such as the 17th is narrowed to the first day of its month.
        if (ObjectUtil.isNotEmpty(billDate) && !(baseCheckToCopyMapper instanceof B2bCheckPoolMapper)) {
            minIdQueryParam.eq("checkBillMonth", DateUtils.getFirstDayOfMonth(billDate));
        }
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            minIdQueryParam.in("checkStatus", checkStatus);
        }
        if (ObjectUtil.isNotEmpty(manualProcessingStatus)) {
            minIdQueryParam.eq("manualProcessingStatus", manualProcessingStatus);
        }

        QueryParam maxIdQueryParam = new Q("max(id)");
        maxIdQueryParam.fromFilterParam(minIdQueryParam);
        // Fetches the smallest matching id through the min(id) query; an empty result means no row
        // matches, so nothing is copied.
        Long maxId = baseCheckToCopyMapper.getForLong(minIdQueryParam);
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        // The first bound sits one below that id, e.g. a smallest id of 1001 gives a starting
        // maxId of 1000.
        maxId = maxId - 1;

        // 构建参数
        Map<String, Object> param = new HashMap<>();
        param.put("channelCode", channelCode);
        // Both the exact date and its month start always go into the map, unlike the min(id)
        // filter, which leaves out the month for the pool mapper.
        param.put("checkBillDate", billDate);
        param.put("checkBillMonth", DateUtils.getFirstDayOfMonth(billDate));
        if (ObjectUtil.isNotEmpty(storeCheckProjectSettingDTO)) {
            Long storeCheckProjectId = storeCheckProjectSettingDTO.getId();
            param.put("storeCheckProjectId", storeCheckProjectId);
        }
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            param.put("checkStatusList", checkStatus);
        }
        if (ObjectUtil.isNotEmpty(manualProcessingStatus)) {
            param.put("manualProcessingStatus", manualProcessingStatus);
        }
        // Batch size; the loop below compares against the same 40000 to detect the last batch.
        param.put("count", 40000);

        int count;
        do {
            param.put("maxId", maxId);
            count = baseCheckToCopyMapper.copyToAnother(param);
            // A short batch means nothing is left; e.g. 90000 rows copy as 40000, 40000 and 10000,
            // ending on the third call.
            if (count < 40000) {
                return;
            }
            // Reads the next bound from the mapper with the same parameters, ready for the next
            // batch.
            maxId = baseCheckToCopyMapper.selectResultMaxId(param);
        } while (count == 40000);
    }

}
