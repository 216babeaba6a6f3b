/*
 * Reads and writes reconciliation records through ReconciliationVueMapper, mostly by delegating
 * straight to it. Batch writes go through BatchInsertParam or BatchUpdateParam: each update names
 * a fixed set of fields and a match column, usually id. The one method with its own logic,
 * setReconciliationVueVO, groups account adjustments by order code and folds them into each
 * record's amounts in memory. batchUpdateVuesNetByAdjustmentWithTx then writes those amounts back.
 * The paged query methods move the end-date filter one day later and write it back into the
 * request before querying.
 */
package com.calvatro.finance.business.manage.bill;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationAccountAdjustmentMapper;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationVueMapper;
import com.calvatro.finance.model.dto.bill.ReconciliationDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name reconciliationVueManage; the OdyEntityService base class obtains
 * its mapper through getMapper.
 */
@Service("reconciliationVueManage")
public class ReconciliationVueManageImlp extends OdyEntityService<ReconciliationVuePO, ReconciliationVueVO, PageQueryArgs, QueryArgs, ReconciliationVueMapper> implements ReconciliationVueManage {

    @Resource
    private ReconciliationVueMapper reconciliationVueMapper;

    @Resource
    private ReconciliationAccountAdjustmentMapper reconciliationAccountAdjustmentMapper;

    @Override
    protected ReconciliationVueMapper getMapper() {
        return reconciliationVueMapper;
    }

    @Override
    public List<ReconciliationVueVO> getVuePO(PagerRequestVO<ReconciliationVueVO> requestVO) {
        // 传入的日期转换
        String checkTimeEndTime = requestVO.getObj().getCheckTimeEndTime();
        // The end date is parsed as yyyy-MM-dd, moved one day later and written back into the
        // request's object, so every call on the same object moves it forward one more day.
        if(checkTimeEndTime != null){
            Date dateByStrAndFormat = FinDateTimeUtils.getDateByStrAndFormat(checkTimeEndTime, "yyyy-MM-dd");
            requestVO.getObj().setCheckTimeEndTime(FinDateTimeUtils.format(FinDateTimeUtils.getNextDay(dateByStrAndFormat), "yyyy-MM-dd"));
        }
        // The mapper receives only the inner object, so the page number and page size are copied
        // onto it first.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<ReconciliationVueVO> vuePOList = reconciliationVueMapper.getVuePO(requestVO.getObj());
        return vuePOList;
    }

    @Override
    public Integer getVuePOCount(PagerRequestVO<ReconciliationVueVO> requestVO) {
        // 传入的日期转换
        String checkTimeEndTime = requestVO.getObj().getCheckTimeEndTime();
        // Same one-day shift as the list query, so the count and the list use the same end bound
        // when each gets a fresh request.
        if(checkTimeEndTime != null){
            Date dateByStrAndFormat = FinDateTimeUtils.getDateByStrAndFormat(checkTimeEndTime, "yyyy-MM-dd");
            requestVO.getObj().setCheckTimeEndTime(FinDateTimeUtils.format(FinDateTimeUtils.getNextDay(dateByStrAndFormat), "yyyy-MM-dd"));
        }
        return reconciliationVueMapper.getVuePOCount(requestVO.getObj());
    }

    @Override
    public Page<ReconciliationVueVO> getOtherTaskOrderList(PagerRequestVO<ReconciliationVueVO> requestVO) {
        // PageHelper pages only the next query run on this thread, so nothing may run between this
        // call and the mapper call.
        PageHelper.startPage(requestVO.getCurrentPage(),requestVO.getItemsPerPage());
        List<ReconciliationVueVO> vuePOList = reconciliationVueMapper.getOtherTaskOrderList(requestVO.getObj());
        // The cast holds because PageHelper returns its Page list, which also carries the total,
        // for the query that follows startPage.
        Page<ReconciliationVueVO> pageResult = (Page<ReconciliationVueVO>) vuePOList;
        return pageResult;
    }

    @Override
    public List<ReconciliationVuePO> getVuePOList(ReconciliationDTO reconciliationDTO) {
        return reconciliationVueMapper.getVuePOList(reconciliationDTO);
    }

    @Override
    public List<ReconciliationVueVO> getVuePO(ReconciliationVueVO reconciliationVueVO) {
        return reconciliationVueMapper.getVuePO(reconciliationVueVO);
    }
    @Override
    public void batchUpdateVuePOWithTx(List<ReconciliationVuePO> vuePOList,String[] Fields) {
        // Only the fields named by the caller are written, and rows are matched on id.
        reconciliationVueMapper.batchUpdate(new BatchUpdateParam(vuePOList).withUpdateFields(Fields).eqField("id"));
    }
    /**
     * Mutates each record in place: actualPayment = userPayPrice + platformClaimsAmount, then
     * adjustments of types 1 and 2 change those two amounts and also add into actualPayment. Types
     * 3 and 4 change freight and commission only. Example: pay 100, claims 20 gives 120; a type 1
     * adjustment of 5 with direction 2 makes pay 95 and actual 115; a type 3 adjustment of 3 with
     * direction 1 adds 3 to freight, and actual stays 115.
     */
    public void setReconciliationVueVO(List<ReconciliationVuePO> vuePOList, List<ReconciliationAccountAdjustmentVO> reconciliationAccountAdjustmentList){
        Map<String, List<ReconciliationAccountAdjustmentVO>> listMap =new HashMap<>();
        // With no adjustments the map stays empty: each record still gets its base actualPayment,
        // then is skipped.
        if(CollectionUtils.isNotEmpty(reconciliationAccountAdjustmentList)) {
            listMap = reconciliationAccountAdjustmentList.stream()
                    .collect(Collectors.groupingBy(ReconciliationAccountAdjustmentVO::getOrderCode));
        }
        List<ReconciliationAccountAdjustmentVO> reconciliationAccountAdjustmentVOS = Lists.newArrayList();
        for (ReconciliationVuePO reconciliationVuePO : vuePOList) {
            // Computed before any adjustment, so this is the unadjusted sum that the type 1 and
            // type 2 totals are later added to.
            BigDecimal actualPayment = reconciliationVuePO.getUserPayPrice().add(reconciliationVuePO.getPlatformClaimsAmount());
            reconciliationVuePO.setActualPayment(actualPayment);
            String orderCode = reconciliationVuePO.getOrderCode();
            // An order code with no adjustments gets null from the map, and the emptiness check
            // below skips that record.
            if(MapUtils.isNotEmpty(listMap)){
                reconciliationAccountAdjustmentVOS = listMap.get(orderCode);
            }
            if (CollectionUtils.isEmpty(reconciliationAccountAdjustmentVOS)) {
                continue;
            }
            BigDecimal sumAccountAdjustmentAmount = BigDecimal.ZERO;
            //实结=（UserPayPrice+账款类型1的调整金额）+（platformClaimsAmount+账款类型2的调整金额）
            for (ReconciliationAccountAdjustmentVO reconciliationAccountAdjustmentVO : reconciliationAccountAdjustmentVOS) {
                //计算调整金额  账款调整单调整方向：1-收入；2-支出；调整方向为支出时，金额为负值
                BigDecimal au = reconciliationAccountAdjustmentVO.getAccountAdjustmentAmount();
                BigDecimal up = null;
                int amountDirection = reconciliationAccountAdjustmentVO.getAmountDirection();
                // Direction 2 (expense) makes the adjustment negative; any other direction value
                // keeps it positive.
                int amountDev =1;
                if(amountDirection == 2){
                    amountDev = -1;
                }
                if(reconciliationAccountAdjustmentVO.getAccountAdjustmentType()==1){
                    // 加上账款类型1的调整金额
                    up = reconciliationVuePO.getUserPayPrice() == null ? BigDecimal.ZERO: reconciliationVuePO.getUserPayPrice();
                    // The stored sign is discarded through abs(), so only the direction decides
                    // the sign: -5 and 5 with direction 2 both subtract 5.
                    au = au.abs().multiply(BigDecimal.valueOf(amountDev));
                    reconciliationVuePO.setUserPayPrice(up.add(au));
                    //计算账款类型1 调整金额的合计
                    sumAccountAdjustmentAmount = sumAccountAdjustmentAmount.add(au);
                }else if(reconciliationAccountAdjustmentVO.getAccountAdjustmentType()==2){
                    // 2-更新差异平台杂项费用 加上账款类型2的调整金额
                    up = reconciliationVuePO.getPlatformClaimsAmount() == null ? BigDecimal.ZERO: reconciliationVuePO.getPlatformClaimsAmount();
                    au = au.abs().multiply(BigDecimal.valueOf(amountDev));
                    reconciliationVuePO.setPlatformClaimsAmount(up.add(au));
                    //计算账款类型2 调整金额的合计
                    sumAccountAdjustmentAmount = sumAccountAdjustmentAmount.add(au);
                }else if (reconciliationAccountAdjustmentVO.getAccountAdjustmentType()==3){
                    //3-更新差异平台运费明细
                    up = reconciliationVuePO.getPlatformFreight() == null ? BigDecimal.ZERO: reconciliationVuePO.getPlatformFreight();
                    // Freight and commission adjustments are not added to
                    // sumAccountAdjustmentAmount, so they never change actualPayment.
                    au = au.abs().multiply(BigDecimal.valueOf(amountDev));
                    reconciliationVuePO.setPlatformFreight(up.add(au));
                }else if (reconciliationAccountAdjustmentVO.getAccountAdjustmentType()==4){
                    //4-更新差异平台佣金明细
                    up = reconciliationVuePO.getPlatformCommissionAmount() == null ? BigDecimal.ZERO: reconciliationVuePO.getPlatformCommissionAmount();
                    au = au.abs().multiply(BigDecimal.valueOf(amountDev));
                    reconciliationVuePO.setPlatformCommissionAmount(up.add(au));
                }

            }
            // Adds the type 1 and type 2 total to the base sum set before the loop.
            actualPayment = reconciliationVuePO.getActualPayment().add(sumAccountAdjustmentAmount);
            reconciliationVuePO.setActualPayment(actualPayment);
        }
    }

    @Override
    public List<ReconciliationVuePO> getAddVuePOList(SoBaseParam baseParam) {
        return reconciliationVueMapper.getAddVuePOList(baseParam);
    }

    @Override
    public List<ReconciliationVuePO> getUpdateVueRecPOList(SoBaseParam baseParam) {
        return reconciliationVueMapper.getUpdateVueRecPOList(baseParam);
    }

    @Override
    public List<ReconciliationVuePO> getUpdateVueNetPOList(SoBaseParam baseParam) {
        return reconciliationVueMapper.getUpdateVueNetPOList(baseParam);
    }

    @Override
    public void batchAddReconciliationVuesWithTx(List<ReconciliationVuePO> addPOList) {
        reconciliationVueMapper.batchAdd(new BatchInsertParam(addPOList));
    }

    @Override
    public void batchUpdateVuesRecWithTx(List<ReconciliationVuePO> updatePOList) {
        // Writes the receivable-side amounts and diffFlag, matched on id.
        reconciliationVueMapper.batchUpdate(new BatchUpdateParam(updatePOList).withUpdateFields(
                "accountReceivable",
                "userPayAmount",
                "claimsAmount",
                "platformCommission",
                "platformFreightDiscountAmount",
                "diffFlag"
        ).eqField("id"));
    }

    @Override
    public void batchUpdateVuesNetWithTx(List<ReconciliationVuePO> updatePOList) {
        // Writes the net amounts and diffFlag, matched on id; these are the same amount fields
        // that setReconciliationVueVO changes.
        reconciliationVueMapper.batchUpdate(new BatchUpdateParam(updatePOList).withUpdateFields(
                "actualPayment",
                "userPayPrice",
                "platformClaimsAmount",
                "platformFreight",
                "platformCommissionAmount",
                "diffFlag"
        ).eqField("id"));
    }

    @Override
    public void batchUpdateVuesNetByAdjustmentWithTx(List<ReconciliationVuePO> updatePOList, List<ReconciliationAccountAdjustmentVO> reconciliationAccountAdjustmentList) {
        // The adjustments must be applied before the write, because the update copies the mutated
        // values; diffFlag is not among the written fields here.
        setReconciliationVueVO(updatePOList,reconciliationAccountAdjustmentList);
        reconciliationVueMapper.batchUpdate(new BatchUpdateParam(updatePOList).withUpdateFields(
                "actualPayment",
                "userPayPrice",
                "platformClaimsAmount",
                "platformFreight",
                "platformCommissionAmount"
        ).eqField("id"));
    }

    @Override
    public int updateVueCheckFlag(SoBaseParam baseParam) {
        return reconciliationVueMapper.updateVueCheckFlag(baseParam);
    }

    @Override
    public int updateVueOrderStatusWithTx(List<SoFinancialStatementsPO> updateList) {
        // Rows are matched on orderCode, not id, so every record sharing an order code gets the
        // status, completion date and update time; the return value is the count from batchUpdate.
        int count = reconciliationVueMapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(
                "orderStatus",
                "orderCompleteDate",
                "updateTime"
        ).eqField("orderCode"));

        return count;
    }
}
