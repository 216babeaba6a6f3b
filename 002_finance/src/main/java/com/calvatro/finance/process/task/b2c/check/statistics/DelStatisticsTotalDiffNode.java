/*
 * Clears a store's stored total-difference statistics. It follows the same steps as the
 * store-period delete node, but works on CheckDiffStatisticsMapper. isAccess checks the current
 * loop item's bill date against the request's end date. process then deletes the rows that match
 * the store setting's platformCode and storeId. StatisticsTotalDiffNode uses the same gate and
 * inserts into this mapper.
 */
package com.calvatro.finance.process.task.b2c.check.statistics;

import cn.hutool.core.date.DateUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.CheckDiffStatisticsMapper;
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
@LiteflowComponent("delStatisticsTotalDiffNode")
public class DelStatisticsTotalDiffNode extends NodeComponent {

    @Resource
    private CheckDiffStatisticsMapper checkDiffStatisticsMapper;

    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        Date billDate = checkIteratorDTO.getBillDate();

        boolean monthEnd = DateUtils.isMonthEnd(billDate);

        // The node runs only when the bill date is accepted as month end or falls on the end
        // date's calendar day. Both dates are truncated to midnight before the comparison.
        return monthEnd || DateUtil.beginOfDay(billDate).compareTo(DateUtil.beginOfDay(erpPaymentChainDTO.getEndDate())) == 0;
    }

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

        QueryParam queryParam = new Q();
        queryParam.eq("platformCode",storeSettingDTO.getPlatformCode());
        queryParam.eq("storeId",storeSettingDTO.getStoreId());

        // Every row of the store is deleted, whatever its month.
        checkDiffStatisticsMapper.delete(queryParam);
    }

}
