/*
 * Serves settlement bill detail rows in two ways: a paged list, and a guarded edit of one detail's
 * mark status, remarks and fees. An edit takes a Redis key per settlement code as a short lock. It
 * rejects a request that changes nothing, a missing detail or parent bill, or a parent bill
 * already reviewed. Otherwise it writes the detail, moves the fee difference onto the parent
 * bill's totals when the status or the fees changed, and saves an operation log. Once taken, the
 * key is removed in a finally block, whether the edit succeeds or throws.
 */
package com.calvatro.finance.service.novo.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillDetailMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.novo.MarkStatusEnum;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillDetailVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementDetailOperateDTO;
import com.calvatro.finance.service.novo.NovoSettlementBillDetailService;
import com.calvatro.finance.service.novo.NovoSettlementOperationLogService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Inherits generic entity paging from the base service, typed to the detail PO/VO pair and the
 * detail mapper.
 */
@Component
public class NovoSettlementBillDetailServiceImpl extends OdyEntityService<NovoSettlementBillDetailPO, NovoSettlementBillDetailVO, PageQueryArgs,
        QueryArgs, NovoSettlementBillDetailMapper> implements NovoSettlementBillDetailService {

    @Resource
    private NovoSettlementBillDetailMapper novoSettlementBillDetailMapper;

    /**
     * Used here only as a per-settlement-code edit lock.
     */
    @Resource
    private RedisCacheProxy redisCacheProxy;

    /**
     * Parent bill, matched by bill month and settlement code; it is checked for review status and
     * its fee totals are adjusted.
     */
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    @Resource
    private NovoSettlementOperationLogService novoSettlementOperationLogService;

    /**
     * Hands the injected detail mapper to the base service for its inherited operations.
     */
    @Override
    protected NovoSettlementBillDetailMapper getMapper() {
        return novoSettlementBillDetailMapper;
    }

    @Override
    public PageVO<NovoSettlementBillDetailVO> queryListPage(PagerRequestVO<NovoBillCommonQueryDTO> requestVO) {
        // Filters come from the bill service's shared builder, so the detail and bill lists read
        // the same request filters; rows are sorted oldest order first.
        QueryParam queryParam = NovoSettlementBillServiceImpl.getQueryParam(requestVO);
        queryParam.asc("orderCreateTime");
        return this.listPage(queryParam, requestVO.getCurrentPage().intValue(), requestVO.getItemsPerPage().intValue());
    }

    @Override
    public Boolean modifyBillingDetailsWithTx(NovoSettlementDetailOperateDTO operateDTO) {
        logger.info("修改账单详情,请求参数:{}", JSONObject.toJSON(operateDTO));
        // Only edits under the same settlement code exclude each other. A failed acquire throws
        // before the try, so it never removes a key another caller holds.
        String key = "novo_detail_bill:" + operateDTO.getSettlementCode();
        boolean lockFlag = redisCacheProxy.addBySecond(key, 1, 10);
        if (!lockFlag) {
            throw new VisibleException("账单详情正在修改，请稍后重试");
        }
        try {
            NovoSettlementBillDetailPO novoSettlementBillDetailPO = novoSettlementBillDetailMapper.get(new Q().eq("id", operateDTO.getSettlementDetailId()));
            logger.info("账单详情:{}", JSONObject.toJSON(novoSettlementBillDetailPO));
            if (novoSettlementBillDetailPO == null) {
                throw new VisibleException("账单详情不存在");
            }
            // Despite the name, true means the remarks are unchanged. The request's markRemarks
            // and markStatus must be non-null, since equals is called on them.
            boolean remarkChange = operateDTO.getMarkRemarks().equals(novoSettlementBillDetailPO.getMarkRemarks());   // 备注变化
            // True means neither the status nor, when the new status is MODIFIED, any of the three
            // fees differs.
            boolean amountChange = checkAmountModify(novoSettlementBillDetailPO, operateDTO,
                    MarkStatusEnum.MODIFIED.getCode().equals(operateDTO.getMarkStatus())); // 金额变化校验
            // Rejects only when both the remarks and the amounts are unchanged; a remarks-only
            // edit still goes through.
            if (remarkChange && amountChange) {
                logger.info("账单未修改直接结束");
                throw new VisibleException("没有发生修改，保存失败！");
            }
            String settlementCode = operateDTO.getSettlementCode();
            QueryParam queryParam = new Q();
            queryParam.eq("billMonth", operateDTO.getBillMonth());
            queryParam.eq("settlementCode", settlementCode);
            NovoSettlementBillPO novoSettlementBillPO = novoSettlementBillMapper.get(queryParam);
            if (novoSettlementBillPO == null) {
                throw new VisibleException("账单不存在");
            }
            Integer checkStatus = novoSettlementBillPO.getCheckStatus();
            // A reviewed bill is frozen, so no detail under it may change.
            if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkStatus)) {
                throw new VisibleException("账单状态为已复核,不允许修改账单");
            }
            // The loaded PO keeps its pre-edit values because updateDetail writes a fresh object.
            // updateSettlementAmount needs those old fees for its differences, and the log
            // receives the old state.
            updateDetail(operateDTO, novoSettlementBillDetailPO);
            // A remarks-only edit leaves the bill totals untouched.
            if (!amountChange) { // 判断是否需要改变结算账单的金额
                updateSettlementAmount(operateDTO, novoSettlementBillPO, novoSettlementBillDetailPO);
            }
            novoSettlementOperationLogService.saveOperateLog(operateDTO, novoSettlementBillDetailPO);
        } finally {
            redisCacheProxy.remove(key);
        }
        return true;
    }

    // 修改结算单金额
    private void updateSettlementAmount(NovoSettlementDetailOperateDTO operateDTO, NovoSettlementBillPO novoSettlementBillPO,
                                        NovoSettlementBillDetailPO novoSettlementBillDetailPO) {
        // When a NOT_SETTLED detail becomes MODIFIED, its old fees count as zero, so the full
        // request fees are added to the bill. In every other case only the difference from the
        // detail's stored fees is added.
        boolean flag = operateDTO.getMarkStatus().equals(MarkStatusEnum.MODIFIED.getCode()) &&
                novoSettlementBillDetailPO.getMarkStatus().equals(MarkStatusEnum.NOT_SETTLED.getCode());
        // Example: the bill has totalFee 100 and logisticsFee 30, and the detail's logistics goes
        // from 10 to 15 with the other fees equal. The difference is 5, so the bill becomes 105
        // and 35. From NOT_SETTLED with request fees 15, 2 and 8, the total grows by 25.
        BigDecimal originLogisticsFee = flag ? BigDecimal.ZERO : novoSettlementBillDetailPO.getLogisticsFee();
        BigDecimal originPackageFee = flag ? BigDecimal.ZERO : novoSettlementBillDetailPO.getPackageFee();
        BigDecimal originProductSettlementFee = flag ? BigDecimal.ZERO : novoSettlementBillDetailPO.getProductSettlementFee();
        // 相差的部分
        BigDecimal subtractLogisticsFee = operateDTO.getLogisticsFee().subtract(originLogisticsFee);
        BigDecimal subtractPackageFee = operateDTO.getPackageFee().subtract(originPackageFee);
        BigDecimal subtractProductSettlementFee = operateDTO.getProductSettlementFee().subtract(originProductSettlementFee);
        // 总金额
        BigDecimal saleTotalAmount =
                novoSettlementBillPO.getTotalFee().add(
                        subtractLogisticsFee.add(subtractPackageFee).add(subtractProductSettlementFee));
        // 物流服务费
        BigDecimal logisticsFee = novoSettlementBillPO.getLogisticsFee().add(subtractLogisticsFee);
        BigDecimal packageFee = novoSettlementBillPO.getPackageFee().add(subtractPackageFee);
        BigDecimal productSettlementFee = novoSettlementBillPO.getProductSettlementFee().add(subtractProductSettlementFee);
        novoSettlementBillPO.setLogisticsFee(logisticsFee);
        novoSettlementBillPO.setPackageFee(packageFee);
        novoSettlementBillPO.setProductSettlementFee(productSettlementFee);
        novoSettlementBillPO.setTotalFee(saleTotalAmount);
        // Only the fee columns and updateTime are written, matched on the bill id.
        novoSettlementBillMapper.update(new UpdateParam(novoSettlementBillPO).withUpdateFields(
                "totalFee", "logisticsFee", "packageFee", "productSettlementFee", "updateTime").eqField("id"));
    }

    /**
     * Status and remarks always come from the request. Fees come from the request only for
     * MODIFIED; otherwise the stored fees are written back unchanged.
     */
    private void updateDetail(NovoSettlementDetailOperateDTO operateDTO, NovoSettlementBillDetailPO novoSettlementBillDetailPO) {
        NovoSettlementBillDetailPO updatePo = new NovoSettlementBillDetailPO();
        updatePo.setId(operateDTO.getSettlementDetailId());
        updatePo.setMarkStatus(operateDTO.getMarkStatus());
        updatePo.setMarkRemarks(operateDTO.getMarkRemarks());
        boolean modifyFlag = MarkStatusEnum.MODIFIED.getCode().equals(operateDTO.getMarkStatus());
        BigDecimal logisticsFee = modifyFlag ? operateDTO.getLogisticsFee() : novoSettlementBillDetailPO.getLogisticsFee();
        BigDecimal packageFee = modifyFlag ? operateDTO.getPackageFee() : novoSettlementBillDetailPO.getPackageFee();
        BigDecimal productSettlementFee = modifyFlag ? operateDTO.getProductSettlementFee() : novoSettlementBillDetailPO.getProductSettlementFee();
        updatePo.setLogisticsFee(logisticsFee);
        updatePo.setPackageFee(packageFee);
        updatePo.setProductSettlementFee(productSettlementFee);
        novoSettlementBillDetailMapper.update(new UpdateParam(updatePo).withUpdateFields(
                "logisticsFee", "packageFee", "productSettlementFee", "markStatus", "markRemarks", "updateTime").eqField("id"));
    }

    // 判断金额是否需要发生变化
    boolean checkAmountModify(NovoSettlementBillDetailPO novoSettlementBillDetailPO, NovoSettlementDetailOperateDTO operateDTO, Boolean checkAmountFlag) {
        // Returns true when nothing amount-related changed. Fees are compared only when
        // checkAmountFlag is set, which the caller sets when the new status is MODIFIED.
        boolean flag = operateDTO.getMarkStatus().equals(novoSettlementBillDetailPO.getMarkStatus());
        // compareTo ignores scale, so 10.0 and 10.00 count as equal, unlike BigDecimal.equals.
        if (checkAmountFlag) {
            flag = flag &&
                    novoSettlementBillDetailPO.getLogisticsFee().compareTo(operateDTO.getLogisticsFee()) == 0 &&
                    novoSettlementBillDetailPO.getPackageFee().compareTo(operateDTO.getPackageFee()) == 0 &&
                    novoSettlementBillDetailPO.getProductSettlementFee().compareTo(operateDTO.getProductSettlementFee()) == 0;
        }
        return flag;
    }
}
