/*
 * Creates, updates and queries retail task rows through RetailTaskMapper and the generic
 * OdyEntityService base. Inserts are stamped with the context company, and updates write only
 * named fields matched by id or by code. The two lookups share the same optional date, type and
 * status filters: one returns a task and the other only whether one exists. Date bounds are
 * widened to whole days through DateUtil.dayStart and endOfDay.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.retail.RetailTaskMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.po.retail.RetailTaskPO;
import com.calvatro.finance.model.vo.retail.RetailTaskVO;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailTaskServiceImpl extends OdyEntityService<RetailTaskPO, RetailTaskVO, PageQueryArgs, QueryArgs, RetailTaskMapper>
        implements RetailTaskService {
    @Resource
    RetailTaskMapper retailTaskMapper;

    @Override
    protected RetailTaskMapper getMapper() {
        return this.retailTaskMapper;
    }

    @Override
    public Long initRetailTask(String code, Long parentId, String content, String thirdOperator, Integer Type, Integer status, Date startTime, String remark) {
        RetailTaskPO retailTaskPO = new RetailTaskPO();

        retailTaskPO.setParentId(parentId);
        //没有指定code时，生成code
        if (StringUtil.isBlank(code)) {
            // Only a blank code is replaced by the next RETAIL_TASK_CODE sequence value; any other
            // code is stored as given.
            code = SequenceUtil.getSeqNo("RETAIL_TASK_CODE", "");
        }
        retailTaskPO.setCode(code);

        retailTaskPO.setContent(content);
        retailTaskPO.setThirdOperator(thirdOperator);
        retailTaskPO.setType(Type);
        retailTaskPO.setStatus(status);
        retailTaskPO.setStartTime(startTime);
        retailTaskPO.setRemark(remark);
        // The company is taken from SystemContext, not from a parameter, so it follows the calling
        // context.
        retailTaskPO.setCompanyId(SystemContext.getCompanyId());
        return this.addWithTx(retailTaskPO);
    }

    @Override
    public void updateRetailTaskStatus(Long id, Integer status, Date endTime) {
        RetailTaskPO retailTaskPO = new RetailTaskPO();
        retailTaskPO.setId(id);
        retailTaskPO.setStatus(status);
        retailTaskPO.setEndTime(endTime);
        // Only id, status and endTime are set on the PO. updateTime is left alone here, unlike in
        // updateRetailTaskStatusByIds.
        this.updateFieldsByIdWithTx(retailTaskPO, "status", new String[]{"endTime"});
    }

    @Override
    public int finishTask(Date startDate) {
        return this.retailTaskMapper.finishTask(startDate);
    }

    @Override
    public void updateRetailTaskTotalCount(String code, Integer totalCount, Date updateTime) {
        RetailTaskPO retailTaskPO = new RetailTaskPO();
        retailTaskPO.setCode(code);
        retailTaskPO.setTotalCount(totalCount);
        retailTaskPO.setUpdateTime(updateTime);
        // Matches on code rather than id, so every row carrying this code gets the new totalCount
        // and updateTime.
        UpdateParam updateParam = new UpdateParam(retailTaskPO).withUpdateFields("totalCount", "updateTime").eqField("code");
        retailTaskMapper.update(updateParam);
    }

    @Override
    public void updateRetailTaskStatusByIds(Long[] ids, Integer status, Date endTime) {
        List<RetailTaskPO> retailTaskPOS = new ArrayList<>();
        // A null ids array throws NullPointerException at ids.length. Each id gets its own PO with
        // the same status and endTime.
        for (int i = 0; i < ids.length; i++) {
            Long id = ids[i];
            RetailTaskPO retailTaskPO = new RetailTaskPO();
            retailTaskPO.setId(id);
            retailTaskPO.setStatus(status);
            retailTaskPO.setEndTime(endTime);
            // endTime doubles as updateTime, so both columns receive the same value.
            retailTaskPO.setUpdateTime(endTime);
            retailTaskPOS.add(retailTaskPO);
        }
        BatchUpdateParam batchUpdateParam = new BatchUpdateParam(retailTaskPOS).withUpdateFields("status", "endTime", "updateTime").eqField("id");
        this.retailTaskMapper.batchUpdate(batchUpdateParam);
    }

    @Override
    public RetailTaskVO getByTimeTypeStatus(Date startTime, Date endTime, Integer type, Integer status) {
        QueryParam q = new Q();
        // Each filter is added only for a non-null argument, so passing all nulls leaves q with no
        // conditions. startTime is cut back to 00:00:00.000 of its day, so a task starting at
        // 14:20 that day still matches.
        if (!ObjectUtils.isEmpty(startTime)) q.gte("startTime", DateUtil.dayStart(startTime));
        // The lower bound is cut to the start of its day and the upper bound extended to the end of
        // its day, so a task ending at 09:00 on the endTime day passes the lte test.
        if (!ObjectUtils.isEmpty(endTime)) q.lte("endTime", endOfDay(endTime));
        if (!ObjectUtils.isEmpty(type)) q.eq("type", type);
        if (!ObjectUtils.isEmpty(status)) q.eq("status", status);
        return this.get(q);
    }

    @Override
    public Boolean isExistTask(Date startTime, Date endTime, Integer[] types, Integer status) {
        QueryParam q = new Q();
        if (!ObjectUtils.isEmpty(startTime)) q.gte("startTime", DateUtil.dayStart(startTime));
        if (!ObjectUtils.isEmpty(endTime)) q.lte("endTime", endOfDay(endTime));
        // ObjectUtils.isEmpty is also true for a zero-length array, so an empty types array adds
        // no type filter at all.
        if (!ObjectUtils.isEmpty(types)) q.in("type", types);
        if (!ObjectUtils.isEmpty(status)) q.eq("status", status);
        return this.exists(q);
    }

    /**
     * Returns the last millisecond of the date's day. For example, 15:30 goes to 00:00:00.000
     * through dayStart, forward one day, then back one millisecond to 23:59:59.999 on the same
     * day. Calendar.getInstance uses the default time zone.
     */
    private static Date endOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.dayStart(date));
        c.add(Calendar.DATE, 1);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }
}
