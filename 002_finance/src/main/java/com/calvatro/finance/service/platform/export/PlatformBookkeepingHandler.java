/*
 * Exports order tax detail rows for one platform settlement bill in id-ordered batches. Each call
 * looks the bill up by its code. It then selects tax details that share the bill's month, merchant
 * account and payment platform type and have the
 * goods-payment-return-and-including-tax-freight-income payment type, limited to ids above the
 * last exported one. PageHelper caps the batch size. Rows are converted to Excel rows with
 * formatted dates and amounts, and their sequence numbers continue from the previous batch.
 */
package com.calvatro.finance.service.platform.export;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.business.mapper.platform.PlatformSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.model.vo.platform.PlatforBookkeepingOrderTaxDetailExcelVO;
import com.calvatro.project.support.base.db.Q;

import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 平台记账订单税金明细导出
 */
@Component
public class PlatformBookkeepingHandler extends IDataExportHandlerCustom<PlatforBookkeepingOrderTaxDetailExcelVO> {
    @Resource
    private PlatformSettlementBillMapper platformSettlementBillMapper;
    @Resource
    private PlatformBookkeepingOrderTaxDetailMapper platformBookkeepingOrderTaxDetailMapper;

    @Override
    public List<PlatforBookkeepingOrderTaxDetailExcelVO> listExportData(PlatforBookkeepingOrderTaxDetailExcelVO dto, DataExportParamCustom<?> param) {
        // Id of the last row of the previous batch, or 0 for the first batch.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        Map<String, Object> parameters = param.getParameters();
        String code = (String) parameters.get("code");
        //当前月账期所有数据
        ChannelSettlementBillDetailDTO detailDTO = new ChannelSettlementBillDetailDTO();
        detailDTO.setCode(code);
        QueryParam queryParam = new Q();
        queryParam.eq("code", detailDTO.getCode());
        // Every filter below is taken from this bill record.
        PlatformSettlementBillPO billPO = platformSettlementBillMapper.get(queryParam);
        Date billMonth = billPO.getBillMonth();
        QueryParam eq = new Q().eq("billMonth", billMonth)
                .eq("merchantAccountNo", billPO.getMerchantAccountNo())
                .eq("paymentPlatformType", billPO.getPaymentPlatformType())
                .gt("id", maxId)
                .eq("platformPaymentType", PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey())
                .asc("id");
        //公共查询方法分页
        PageHelper.startPage(0, param.getBigDataThreshold().intValue(), false);
        List<PlatformBookkeepingOrderTaxDetailPO> list = platformBookkeepingOrderTaxDetailMapper.list(eq);
        List<PlatforBookkeepingOrderTaxDetailExcelVO> result = getChannelSettlementExcelVOS(list);
        // The previous batch's last seq must be a numeric string, otherwise parseInt throws. If it
        // was "2000", this batch's local numbers 1..N become 2001..2000+N.
        if (dto != null && dto.getSeq() != null) {
            int offset = Integer.parseInt(dto.getSeq());
            result.forEach(vo -> vo.setSeq(String.valueOf(Integer.parseInt(vo.getSeq()) + offset)));
        }
        return result;
    }

    /**
     * copyProperties first fills the fields whose names and types match. The seq, date and amount
     * text fields are then set from the source row.
     */
    private List<PlatforBookkeepingOrderTaxDetailExcelVO> getChannelSettlementExcelVOS(List<PlatformBookkeepingOrderTaxDetailPO> list) {
        // The holder lets the lambda update the counter. A new counter is made per call, so
        // numbering starts at 1 here and listExportData offsets it by the previous batch's last seq.
        AtomicReference<Integer> seq = new AtomicReference<>(0);
        return list.stream().map(p -> {
            PlatforBookkeepingOrderTaxDetailExcelVO vo = new PlatforBookkeepingOrderTaxDetailExcelVO();
            BeanUtils.copyProperties(p, vo);
            // The stream is sequential, so numbers follow the ascending id order of the list.
            seq.set(seq.get() + 1);
            vo.setSeq(String.valueOf(seq.get()));

            // Rows without a date export an empty string instead of null.
            String dateStr = "";
            if (ObjectUtil.isNotEmpty(p.getDate())) {
                dateStr = DateFormatUtils.format(p.getDate(), "yyyy-MM-dd");
            }
            vo.setDateStr(dateStr);
            if (ObjectUtil.isNotEmpty(p.getIncludeTaxAmount())) {
                // Only the tax-included amount is rounded to two places half-up, for example
                // 10.005 becomes "10.01". The other two amounts keep their stored scale.
                // toPlainString avoids exponent forms such as 1E+3.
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
     * Key that identifies this export type.
     */
    public String getExportType() {
        return "platformBookkeepingExport";
    }
}
