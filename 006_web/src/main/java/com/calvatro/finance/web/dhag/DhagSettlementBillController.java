/*
 * Exposes REST endpoints for the monthly claim settlement bills and their insured-order details.
 * Each endpoint forwards its JSON body to BaoxianDhagClaimSettlementMonthlyService or
 * BaoxianDhagInsuredOrderMonthlyService. No exception is caught in this class, so service errors
 * propagate out of each method unhandled.
 */
package com.calvatro.finance.web.dhag;

import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.dhag.DhagBillCommonQueryDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagClaimSettlementMonthlyVO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagInsuredOrderMonthlyVO;
import com.calvatro.finance.service.dhag.BaoxianDhagClaimSettlementMonthlyService;
import com.calvatro.finance.service.dhag.BaoxianDhagInsuredOrderMonthlyService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 结算账单
 */
@RestController
@RequestMapping("dhag/settlementBill")
public class DhagSettlementBillController {
    @Resource
    private BaoxianDhagClaimSettlementMonthlyService baoxianDhagClaimSettlementMonthlyService;
    @Resource
    private BaoxianDhagInsuredOrderMonthlyService baoxianDhagInsuredOrderMonthlyService;

    @ApiOperation(value = "星禾结算账单列表")
    @PostMapping("list")
    public PageResult<BaoxianDhagClaimSettlementMonthlyVO> list(@RequestBody PagerRequestVO<DhagBillCommonQueryDTO> condition) {
          // The paged condition goes to the service unchanged; no user filter is added here.
          return PageResult.ok(baoxianDhagClaimSettlementMonthlyService.queryListPage(condition));
    }

    /**
     * 人工对账
     */
    @PostMapping("reviewBill")
    public ObjectResult<Boolean> reviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO){
        // Only the id of the request is used. The bill is marked REVIEWED through the same service
        // method that cancelReviewBill calls with NOT_REVIEWED.
        baoxianDhagClaimSettlementMonthlyService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    /**
     * 取消对账
     */
    @PostMapping("cancelReviewBill")
    public ObjectResult<Boolean> cancelReviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO){
        // Reverses reviewBill by writing NOT_REVIEWED for the same id.
        baoxianDhagClaimSettlementMonthlyService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    /**
     * 重新生成结算账单
     */
    @ApiOperation(value = "重新生成")
    @PostMapping("/againCreate")
    public Result againCreate(@RequestBody DhagSettlementBillDetailDTO detailDTO){
        // The value from EmployeeContainer.getUt() is set on the DTO before the service
        // regenerates the bill.
        detailDTO.setUt(EmployeeContainer.getUt());
        baoxianDhagClaimSettlementMonthlyService.againCreate(detailDTO);
        return ObjectResult.ok(true);
    }

    @ApiOperation(value = "重新生成")
    @PostMapping("/listSettlementDetail")
    public PageResult<BaoxianDhagInsuredOrderMonthlyVO> listSettlementDetail(@RequestBody PagerRequestVO<DhagBillCommonQueryDTO> condition){
        // Pages the insured-order rows of a settlement using the same query DTO type as the bill
        // list.
        return PageResult.ok(baoxianDhagInsuredOrderMonthlyService.listSettlementDetail(condition));
    }

}
