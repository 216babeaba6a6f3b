/*
 * Builds freight bills for one channel, store and bill month from that month's freight merge rows.
 * selectMaxId and selectList page the merge rows by ascending id, 4000 at a time.
 * innerBatchProcess loads, for each batch, ERP order info and the freight bills already recorded
 * in the six preceding bill months. buildFreightBillListByTaxDetail then decides per row whether
 * to emit a charge bill, a reversal bill or nothing. New bills collect in toAddResultList and
 * batchAdd inserts them; batchUpdate does nothing. initSelfField must run first, since the query
 * and build methods read the billDate, channel, store, channelCheck and mappers it sets.
 */
package com.calvatro.finance.process.task.channel.bean.diffprocess;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightMergeMapper;
import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelFreightBillPO;
import com.calvatro.finance.model.po.channel.ChannelFreightMergePO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 根据订单运费归集与ERP订单运费生成含税运费账单
 */
public class OrderFreightBillProcess extends AbstractChannelCommonBatchProcess<ChannelCheckParamDTO, ChannelFreightMergePO, ChannelFreightBillPO> {

    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private Date billDate;
    /**
     * Supplies the outOrderFlag passed to the ERP order query.
     */
    private ChannelCheck channelCheck;

    private ChannelFreightBillMapper channelFreightBillMapper;

    private ChannelFreightMergeMapper channelFreightMergeMapper;

    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    @Override
    public void innerBatchProcess(ChannelCheckParamDTO dto, List<ChannelFreightMergePO> toProcessList) {
        // An empty batch returns before any query, so the mappers never receive an empty order
        // list.
        if (CollectionUtil.isEmpty(toProcessList)) return;
        // The order list sent to both queries holds merge keys, while
        // buildFreightBillListByTaxDetail looks results up by each row's outOrderCode, so a row
        // yields a bill only when its outOrderCode is among the returned keys.
        List<String> orders = toProcessList.stream().map(ChannelFreightMergePO::getMergeKey).collect(Collectors.toList());
        // For a billDate in month M, the ERP window starts on the first day of month M-6 and ends
        // at billDate itself.
        Date beginDate = DateUtil.addMonths(FinDateUtils.getStartTimeOfMonth(billDate), -6);
        List<ChannelErpOrderInfoDTO> erpOrderInfoDTOS = channelFreightBillMapper.getErpOrderInfoByOrders(orders, channelCheck.getOutOrderFlag(),
                channelCode, beginDate, billDate);
        // out_order_code -> erpOrderInfo;
        Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup = erpOrderInfoDTOS.stream().collect(Collectors.groupingBy(ChannelErpOrderInfoDTO::getPlatformOrderNumber));
        // 累积账单月份数据
        Date endBillMonth = DateUtils.getFirstDayOfMonth(billDate);
        // History is read for bill months from M-6 to M, both given as first days of the month, as
        // passed to listByOutOrderCodes.
        Date beginBillMonth = DateUtil.addMonths(endBillMonth, -6);
        // 累积账单上已存在的订单号
        List<ChannelFreightBillPO> hisFreightBills = channelFreightBillMapper.listByOutOrderCodes(orders, channelCode, beginBillMonth, endBillMonth);
        // A key present here means the order already has at least one bill in that window.
        Map<String, List<ChannelFreightBillPO>> histFreightBillGroup = hisFreightBills.stream().collect(Collectors.groupingBy(ChannelFreightBillPO::getOutOrderCode));
        toAddResultList.addAll(buildFreightBillListByTaxDetail(toProcessList, erpOrderInfoGroup, histFreightBillGroup));
    }

    /**
     * Applies the bill rules per merge row and returns only the rows that qualify; rows with no
     * ERP match, or with a non-positive ERP express price, are dropped.
     */
    private List<ChannelFreightBillPO> buildFreightBillListByTaxDetail(List<ChannelFreightMergePO> mergePOS,
                                                                       Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup,
                                                                       Map<String, List<ChannelFreightBillPO>> histFreightBillGroup) {
        List<ChannelFreightBillPO> saveList = new ArrayList<>();
        for (ChannelFreightMergePO mergePO : mergePOS) {
            String outOrderCode = mergePO.getOutOrderCode();
            // A null total counts as zero and therefore goes through the reversal branch, where it
            // is skipped whenever the express price is positive.
            BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);
            if (!erpOrderInfoGroup.containsKey(outOrderCode)) {
                continue;
            }

            List<ChannelErpOrderInfoDTO> erpOrderInfos = erpOrderInfoGroup.get(outOrderCode);
            // When several ERP records share an order number, only the first one returned is used
            // for the price and the kOrderMtId.
            ChannelErpOrderInfoDTO channelErpOrderInfoDTO = erpOrderInfos.get(0);
            BigDecimal expressPrice = ObjectUtil.defaultIfNull(channelErpOrderInfoDTO.getExpressPrice(), BigDecimal.ZERO);
            if (expressPrice.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            // Charge case: with expressPrice 10, a total of 12 and no history for the order, a
            // bill is built; a total of 8, or any existing bill for the order, skips the row.
            if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
                // 运费匹配，如果累积账单中不存在才生成新的账单
                if (totalAmount.compareTo(expressPrice) < 0 || histFreightBillGroup.containsKey(outOrderCode)) {
                    continue;
                }
            } else {
                // 退回运费，累积账单中存在且不含正数运费账单时，生成冲回账单
                if (totalAmount.abs().compareTo(expressPrice) < 0 || !histFreightBillGroup.containsKey(outOrderCode) ||
                        histFreightBillGroup.get(outOrderCode).stream().anyMatch(o -> o.getFreightAmount().negate().compareTo(BigDecimal.ZERO) < 0)) {
                    continue;
                }
                // The price is negated here and negated again in buildInnerFreightBillList, so
                // reversals end up with a positive freightAmount.
                expressPrice = expressPrice.negate();
            }
            saveList.add(buildInnerFreightBillList(expressPrice, mergePO, channelErpOrderInfoDTO));
        }

        return saveList;
    }

    /**
     * Copies the merge row's same-named properties first, so the fields set afterwards override
     * any copied values.
     */
    private ChannelFreightBillPO buildInnerFreightBillList(BigDecimal expressPrice, ChannelFreightMergePO mergePO, ChannelErpOrderInfoDTO channelErpOrderInfoDTO) {
        ChannelFreightBillPO channelFreightBillPO = new ChannelFreightBillPO();
        BeanUtils.copyProperties(mergePO, channelFreightBillPO);
        channelFreightBillPO.setMergeId(mergePO.getId());
        channelFreightBillPO.setkOrderMtId(channelErpOrderInfoDTO.getkOrderMtId());
        // Stores the negation of the price passed in: a charge of 10 is saved as -10, and a
        // reversal passed as -10 is saved as 10.
        channelFreightBillPO.setFreightAmount(expressPrice.multiply(new BigDecimal("-1")));
        // Each new bill starts in TO_CHECK status.
        channelFreightBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        return channelFreightBillPO;
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        channelFreightBillMapper.batchAdd(batchInsertParam);
    }

    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {

    }

    @Override
    public void initSelfField(ChannelCheckParamDTO dto) {
        ChannelParamDTO channelParamDTO = dto.getChannelParamDTO();
        this.channelCode = channelParamDTO.getChannelCode();
        this.channelName = channelParamDTO.getChannelName();
        this.storeId = channelParamDTO.getStoreId();
        this.storeCode = channelParamDTO.getStoreCode();
        this.storeName = channelParamDTO.getStoreName();
        this.billDate = dto.getBillDate();
        this.channelCheck = dto.getChannelCheck();
        this.channelFreightBillMapper = SpringApplicationContext.getBean(ChannelFreightBillMapper.class);
        this.channelFreightMergeMapper = SpringApplicationContext.getBean(ChannelFreightMergeMapper.class);
    }

    @Override
    public Long selectMaxId() {
        Map<String, Object> params = new HashMap<>();
        // The merge rows are keyed by bill month, taken as the first day of billDate's month.
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        return channelFreightMergeMapper.selectMinIdByParams(params);
    }

    @Override
    public List<ChannelFreightMergePO> selectList(Long maxId) {
        // Acts as an id cursor: only rows with an id strictly above maxId are returned.
        QueryParam queryParam = new Q().eq("billMonth", DateUtils.getFirstDayOfMonth(billDate))
                .eq("channelCode", channelCode)
                .eq("storeId", storeId)
                .gt("id", maxId);
        // PageHelper applies page 1 of size 4000, without a count query, and the id ordering to
        // the next query on this thread, so both calls must stay directly before list.
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        List<ChannelFreightMergePO> list = channelFreightMergeMapper.list(queryParam);
        return list;
    }
}
