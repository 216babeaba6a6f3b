/*
 * Produces one page of merchant payment settlement report rows for export. After a paged, filtered
 * mapper query and a single channel-map fetch, each row has its null amounts set to zero and
 * string copies of the amounts filled. Each row also gets two derived differences and a channel
 * name looked up by channel code. The zero defaults must come before the subtractions, which would
 * otherwise meet null operands.
 */
package com.calvatro.finance.business.manage.fin.expt;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.fin.merchant.StmMerchantMMapper;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.soa.InputDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.merchant.ChannelService;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 商家付款结算报表
 *
 */
@Component
public class StmMerchantMExportHandler extends DataTaskExportHandler<StmMerchantMVO> {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    /**
     * Mapper for the settlement report query; only getExportMerchantPaymentSettlementReportData is
     * used.
     */
    @Resource
    private StmMerchantMMapper mapper;

    @Resource
    ChannelService channelService;

    @Override
    public List<StmMerchantMVO> listExportData(int start, int limit, DataExportParam param) {
        logger.info("商家付款结算报表信息导出记录："+ JSON.toJSONString(param));
        // The caller must store a QueryArgs under "args"; its filters go to the mapper.
        QueryArgs args = (QueryArgs)param.getParameters().get("args");
        // PageHelper pages only the next SQL query on this thread and skips the count query, so it
        // must stay directly before the mapper call.
        PageHelper.offsetPage(start, limit, false);
        List<StmMerchantMVO> stmMerchantMVOList = mapper.getExportMerchantPaymentSettlementReportData(args.getFilters());
        InputDTO<ChannelQueryChannelRequest> inputDTO = new InputDTO<>();
        inputDTO.setData(new ChannelQueryChannelRequest());
        // Fetched once per page and reused for every row; a null or empty map does not stop the
        // amount handling, it only skips the name lookup at the end of the loop.
        Map<String, ChannelQueryChannelResponse> invoke = channelService.queryChannel(inputDTO).getData();
        for(StmMerchantMVO stmMerchantMVO : stmMerchantMVOList){
            // Each amount follows the same pattern: null becomes BigDecimal.ZERO, then its
            // toString goes into the matching string field, so a missing amount exports as "0".
            if(stmMerchantMVO.getOrderPay() == null)stmMerchantMVO.setOrderPay(BigDecimal.ZERO);
            stmMerchantMVO.setOrderPayStr(stmMerchantMVO.getOrderPay().toString());

            if(stmMerchantMVO.getProductAmount() == null)stmMerchantMVO.setProductAmount(BigDecimal.ZERO);
            stmMerchantMVO.setProductAmountStr(stmMerchantMVO.getProductAmount().toString());

            if(stmMerchantMVO.getSellerAmountShareCoupon() == null)stmMerchantMVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
            stmMerchantMVO.setSellerAmountShareCouponStr(stmMerchantMVO.getSellerAmountShareCoupon().toString());
            // Net product amount is productAmount minus sellerAmountShareCoupon after defaulting,
            // e.g. 100.00 - 15.0 = 85.00 (the result takes the larger scale), stored as "85.00".
            stmMerchantMVO.setSumProductAmount(stmMerchantMVO.getProductAmount().subtract(stmMerchantMVO.getSellerAmountShareCoupon()));
            stmMerchantMVO.setSumProductAmountStr(stmMerchantMVO.getSumProductAmount().toString());

            if(stmMerchantMVO.getOriginalDeliveryFee() == null)stmMerchantMVO.setOriginalDeliveryFee(BigDecimal.ZERO);
            stmMerchantMVO.setOriginalDeliveryFeeStr(stmMerchantMVO.getOriginalDeliveryFee().toString());

            if(stmMerchantMVO.getPlatformAmountShareCoupon() == null)stmMerchantMVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
            stmMerchantMVO.setPlatformAmountShareCouponStr(stmMerchantMVO.getPlatformAmountShareCoupon().toString());

            if(stmMerchantMVO.getMerchantPaymentFree() == null)stmMerchantMVO.setMerchantPaymentFree(BigDecimal.ZERO);
            stmMerchantMVO.setMerchantPaymentFreeStr(stmMerchantMVO.getMerchantPaymentFree().toString());
            // This fee is written with the same text to both its Str and St fields; the service,
            // operate and delivery fees below do the same.
            stmMerchantMVO.setMerchantPaymentFreeSt(stmMerchantMVO.getMerchantPaymentFree().toString());

            if(stmMerchantMVO.getSoPaymentFree() == null)stmMerchantMVO.setSoPaymentFree(BigDecimal.ZERO);
            stmMerchantMVO.setSoPaymentFreeStr(stmMerchantMVO.getSoPaymentFree().toString());

            if(stmMerchantMVO.getMerchantPlatformServiceFree() == null)stmMerchantMVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
            stmMerchantMVO.setMerchantPlatformServiceFreeStr(stmMerchantMVO.getMerchantPlatformServiceFree().toString());
            stmMerchantMVO.setMerchantPlatformServiceFreeSt(stmMerchantMVO.getMerchantPlatformServiceFree().toString());

            if(stmMerchantMVO.getMerchantReplaceOperateFree() == null)stmMerchantMVO.setMerchantReplaceOperateFree(BigDecimal.ZERO);
            stmMerchantMVO.setMerchantReplaceOperateFreeStr(stmMerchantMVO.getMerchantReplaceOperateFree().toString());
            stmMerchantMVO.setMerchantReplaceOperateFreeSt(stmMerchantMVO.getMerchantReplaceOperateFree().toString());

            if(stmMerchantMVO.getMerchantPrescriptionNoteFree() == null)stmMerchantMVO.setMerchantPrescriptionNoteFree(BigDecimal.ZERO);
            // Here the two string copies go to the fields ending in S and St.
            stmMerchantMVO.setMerchantPrescriptionNoteFreeS(stmMerchantMVO.getMerchantPrescriptionNoteFree().toString());
            stmMerchantMVO.setMerchantPrescriptionNoteFreeSt(stmMerchantMVO.getMerchantPrescriptionNoteFree().toString());

            if(stmMerchantMVO.getMerchantDeliveryFree() == null)stmMerchantMVO.setMerchantDeliveryFree(BigDecimal.ZERO);
            stmMerchantMVO.setMerchantDeliveryFreeStr(stmMerchantMVO.getMerchantDeliveryFree().toString());

            if(stmMerchantMVO.getMerchantPayableAmount() == null)stmMerchantMVO.setMerchantPayableAmount(BigDecimal.ZERO);
            stmMerchantMVO.setMerchantPayableAmountStr(stmMerchantMVO.getMerchantPayableAmount().toString());

            if(stmMerchantMVO.getMerchantReceivableAmount() == null)stmMerchantMVO.setMerchantReceivableAmount(BigDecimal.ZERO);
            stmMerchantMVO.setMerchantReceivableAmountStr(stmMerchantMVO.getMerchantReceivableAmount().toString());

            if(stmMerchantMVO.getMerchantPlatformServiceFree() == null)stmMerchantMVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
            if(stmMerchantMVO.getOrderCostAmount() == null)stmMerchantMVO.setOrderCostAmount(BigDecimal.ZERO);
            stmMerchantMVO.setOrderCostAmountStr(stmMerchantMVO.getOrderCostAmount().toString());

            if(stmMerchantMVO.getDeliveryFree() == null)stmMerchantMVO.setDeliveryFree(BigDecimal.ZERO);
            stmMerchantMVO.setDeliveryFreeStr(stmMerchantMVO.getDeliveryFree().toString());
            stmMerchantMVO.setDeliveryFreeSt(stmMerchantMVO.getDeliveryFree().toString());

            // Quantity is an integer, so it defaults to 0 and gets no string copy.
            if(stmMerchantMVO.getQuantity() == null)stmMerchantMVO.setQuantity(0);

            // soPaymentFree minus merchantPaymentFree, both already defaulted, e.g. 3.00 - 1.20
            // gives "1.80"; only the string result is stored.
            stmMerchantMVO.setPtPaymentFreeStr(stmMerchantMVO.getSoPaymentFree().subtract(stmMerchantMVO.getMerchantPaymentFree()).toString());
            // The name is set only when the map is non-empty and has an entry for the row's
            // channelCode; otherwise channelName keeps its queried value.
            if(!MapUtils.isEmpty(invoke) && invoke.get(stmMerchantMVO.getChannelCode()) != null){
                stmMerchantMVO.setChannelName(invoke.get(stmMerchantMVO.getChannelCode()).getChannelName());
            }
        }

        logger.info("商家付款结算报表信息导出记录："+ stmMerchantMVOList.size());
        return stmMerchantMVOList;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return dataExportAware;
    }

    @Override
    public String getExportType() {
        return "stmMerchantMExport";
    }
}
