/*
 * Clears a store's stored per-period difference statistics so they can be computed again. LiteFlow
 * first calls isAccess, which checks the current loop item's bill date against the request's end
 * date. If isAccess passes, process deletes the CheckStoreDiffStatisticsMapper rows that match the
 * loop item's platformCode and storeId. StatisticsStorePeriodDiffNode uses the same access
 * condition and inserts into the same mapper.
 */
package com.calvatro.finance.process.task.b2c.check.statistics;

import cn.hutool.core.date.DateUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.CheckStoreDiffStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Date;

import javax.annotation.Resource;

/**
 * @Description: 删除上次对账结果
 */
@LiteflowComponent("delStatisticsStorePeriodDiffNode")
public class DelStatisticsStorePeriodDiffNode extends NodeComponent {

    @Resource
    private CheckStoreDiffStatisticsMapper checkStoreDiffStatisticsMapper;

    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        Date billDate = checkIteratorDTO.getBillDate();

        boolean monthEnd = DateUtils.isMonthEnd(billDate);

        // The node runs only when DateUtils.isMonthEnd accepts the bill date or when the bill date
        // is on the same calendar day as the request's end date. beginOfDay truncates both dates
        // to midnight, so the time of day does not matter.
        return monthEnd || DateUtil.beginOfDay(billDate).compareTo(DateUtil.beginOfDay(erpPaymentChainDTO.getEndDate())) == 0;
    }

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

        QueryParam queryParam = new Q();
        queryParam.eq("platformCode",storeSettingDTO.getPlatformCode());
        queryParam.eq("storeId",storeSettingDTO.getStoreId());

        // The filter has no month condition, so every row for this platform and store is removed,
        // not just the rows for the current bill month.
        checkStoreDiffStatisticsMapper.delete(queryParam);
    }

}
