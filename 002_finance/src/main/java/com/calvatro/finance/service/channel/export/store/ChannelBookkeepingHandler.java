/*
 * Exports the order tax details behind one settlement bill as numbered Excel rows, one page per
 * call. The request's code and channelCode locate the bill, and the bill's channel, month and
 * store then filter the detail query. The taskType parameter picks the extra filter: either a
 * payment type derived from the bill's channel or the request's businessTypeEnum, and any other
 * task type returns no rows. Each page is read in ascending id above the passed row's id, and its
 * sequence numbers continue from that row's.
 */
package com.calvatro.finance.service.channel.export.store;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.channel.ChannelSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderTaxDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementExcelVO;
import com.calvatro.finance.service.channel.ChannelBookkeepingOrderTaxDetailService;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.project.support.base.db.Q;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelBookkeepingHandler extends IDataExportHandlerCustom<ChannelSettlementExcelVO> {

    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;
    @Resource
    private ChannelSettlementBillMapper channelSettlementBillMapper;
    @Resource
    private ChannelBookkeepingMapper channelBookkeepingMapper;
    @Resource
    private ChannelSettlementBillService channelSettlementBillService;
    @Resource
    private ChannelBookkeepingOrderTaxDetailService channelBookkeepingOrderTaxDetailService;

    @Override
    public List<ChannelSettlementExcelVO> listExportData(ChannelSettlementExcelVO dto, DataExportParamCustom<?> param) {

        // When no row is passed, maxId is 0, so the first page starts from the lowest id.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        Map<String, Object> parameters = param.getParameters();
        String taskType = (String) parameters.get("taskType");
        String code = (String) parameters.get("code");
        String channelCode = (String) parameters.get("channelCode");
        ChannelSettlementBillDetailDTO detailDTO = new ChannelSettlementBillDetailDTO();
        detailDTO.setCode(code);
        detailDTO.setChannelCode(channelCode);
        if (Objects.equals("freightOrderDetailExport", taskType)) {
            QueryParam queryParam = new Q();
            queryParam.eq("code", detailDTO.getCode());
            queryParam.eq("channelCode", detailDTO.getChannelCode());
            // A bill must exist for this code and channel code, because its fields are read below
            // with no null check.
            ChannelSettlementBillPO billPO = channelSettlementBillMapper.get(queryParam);
            // Maps the bill's channel code to the payment type used as the filter: two channels
            // use the freight-income type and three use the goods-payment-return type, and a
            // channel outside these five gives a null filter value.
            HashMap<String, Integer> myMap = new HashMap<String, Integer>() {{
                put(ChannelEnum.JD.getCode(), ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME.getKey());
                put(ChannelEnum.DOUYIN.getCode(), ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME.getKey());
                put(ChannelEnum.PDD.getCode(), ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey());
                put(ChannelEnum.TMALL.getCode(), ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey());
                put(ChannelEnum.KUAISHOU.getCode(), ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey());
            }};
            String billChannelCode = billPO.getChannelCode();
            Date billMonth = billPO.getBillMonth();
            Long storeId = billPO.getStoreId();
            // Filtered on the bill's channel, month and store rather than on the request's code.
            // Ascending id with id above maxId lets the last row's id carry the next page.
            // Page size is the big-data threshold; the false argument turns off the total-count query.
            PageHelper.startPage(0, param.getBigDataThreshold().intValue(), false);
            List<ChannelBookkeepingOrderTaxDetailVO> list =
                    channelBookkeepingOrderTaxDetailService
                            .list(new Q()
                                    .eq("channelCode", billChannelCode)
                                    .eq("billMonth", billMonth)
                                    .eq("storeId", storeId)
                                    .eq("channelPaymentType", myMap.get(billChannelCode))
                                    .gt("id", maxId)
                                    .asc("id"));
            // continueSeq gets the same row whose id set maxId, so both paging and numbering carry
            // on from that row.
            return continueSeq(getChannelSettlementExcelVOS(list), dto);

        } else if (Objects.equals("publicMainBusinessExport", taskType)) {
            QueryParam queryParam = new Q();
            queryParam.eq("code", detailDTO.getCode());
            queryParam.eq("channelCode", detailDTO.getChannelCode());
            ChannelSettlementBillPO billPO = channelSettlementBillMapper.get(queryParam);
            String billChannelCode = billPO.getChannelCode();
            Date billMonth = billPO.getBillMonth();
            Long storeId = billPO.getStoreId();
            // PageHelper holds the page setting for the next query run on this thread, so
            // startPage must come after the bill lookup and right before the list call. Page 0
            // gives offset 0, so every call reads from the start of the rows above maxId.
            PageHelper.startPage(0, param.getBigDataThreshold().intValue(), false);
            List<ChannelBookkeepingOrderTaxDetailVO> list =
                    channelBookkeepingOrderTaxDetailService
                            .list(new Q()
                                    .eq("channelCode", billChannelCode)
                                    .eq("billMonth", billMonth)
                                    .eq("storeId", storeId)
                                    .eq("businessTypeEnum", parameters.get("businessTypeEnum"))
                                    .gt("id", maxId)
                                    .asc("id"));
            return continueSeq(getChannelSettlementExcelVOS(list), dto);
        }

        // Any taskType other than the two above, including a missing one, yields an empty page.
        return new ArrayList<>();

    }

    private List<ChannelSettlementExcelVO> getChannelSettlementExcelVOS(List<ChannelBookkeepingOrderTaxDetailVO> list) {
        // A mutable holder lets the lambda count rows; numbering starts at 1 in each page and
        // follows list order because the stream is sequential.
        AtomicReference<Integer> seq = new AtomicReference<>(0);
        return list.stream().map(p -> {
            ChannelSettlementExcelVO vo = new ChannelSettlementExcelVO();
            BeanUtils.copyProperties(p, vo);
            seq.set(seq.get() + 1);
            vo.setSeq(String.valueOf(seq.get()));
            // Rows with no date get an empty string instead of null.
            String dateStr = "";
            if (ObjectUtil.isNotEmpty(p.getDate())) {
                dateStr = DateFormatUtils.format(p.getDate(), "yyyy-MM-dd");
            }
            vo.setDateStr(dateStr);
            // Only this amount is rescaled: 12.345 becomes 12.35 and 1E+3 becomes 1000.00. The
            // other two amounts keep their own scale, so 1.5 stays 1.5.
            if (ObjectUtil.isNotEmpty(p.getIncludeTaxAmount())) {
                vo.setIncludeTaxAmount(p.getIncludeTaxAmount().setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            if (ObjectUtil.isNotEmpty(p.getNotIncludeTaxAmount())) {
                vo.setNotIncludeTaxAmount(p.getNotIncludeTaxAmount().toPlainString());
            }
            if (ObjectUtil.isNotEmpty(p.getTaxAmount())) {
                vo.setTaxAmount(p.getTaxAmount().toPlainString());
            }
            return vo;
        }).collect(Collectors.toList());
    }


    /**
     * Shifts a page's sequence numbers to continue after the previous page's last row.
     */
    private List<ChannelSettlementExcelVO> continueSeq(List<ChannelSettlementExcelVO> vos, ChannelSettlementExcelVO last) {
        if (last == null || last.getSeq() == null) {
            return vos;
        }
        // The passed row's sequence is the offset: if it is 500, a page numbered 1 to 3 becomes
        // 501 to 503. A sequence that is not numeric makes parseInt throw NumberFormatException.
        int offset = Integer.parseInt(last.getSeq());
        vos.forEach(v -> v.setSeq(String.valueOf(Integer.parseInt(v.getSeq()) + offset)));
        return vos;
    }

    public String getExportType() {
        return "channelBookkeepingExport";
    }

}
