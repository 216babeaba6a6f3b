/*
 * Liteflow if-node that decides whether checking may continue for the current store and bill
 * month. It allows the first check month unconditionally. For any other month it allows the check
 * only if a snapshot statistics row exists for the same platform, channel and store in the
 * previous month.
 */
package com.calvatro.finance.process.task.b2c.check;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIfComponent;

import java.util.Date;

import javax.annotation.Resource;

/**
 * 查询上月是否对账过，如果对账过才可以继续对账
 */
@LiteflowComponent("allowCheckNode")
public class AllowCheckNode extends NodeIfComponent {

    @Resource
    private CheckSnapshotStatisticsMapper checkSnapshotStatisticsMapper;

    @Override
    public boolean processIf() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        Date billDate = checkIteratorDTO.getBillDate();
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);
        Date checkStartMonth = DateUtils.getFirstDayOfMonth(storeSettingDTO.getCheckStartMonth());
        //判断是否是第一次对账
        if (firstDayOfMonth.compareTo(checkStartMonth) == 0) {
            return true;
        }
        QueryParam queryParam = new Q();
        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("channelCode", storeSettingDTO.getChannelCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        // checkBillMonth is matched against the first day of the month before the bill date.
        queryParam.eq("checkBillMonth", DateUtils.getPreMonthFistDay(billDate));
        Integer count = checkSnapshotStatisticsMapper.count(queryParam);
        return count > 0;
    }
}
