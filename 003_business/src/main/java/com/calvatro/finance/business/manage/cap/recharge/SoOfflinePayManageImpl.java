package com.calvatro.finance.business.manage.cap.recharge;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.cap.recharge.CapOfflineRechargeOrderDetailMapper;
import com.calvatro.finance.business.mapper.cap.recharge.CapOfflineRechargeOrderMapper;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDetailDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderDetailPO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("soOfflinePayManage")
public class SoOfflinePayManageImpl implements SoOfflinePayManage {
    @Resource
    private CapOfflineRechargeOrderMapper capOfflineRechargeOrderMapper;
    @Resource
    private CapOfflineRechargeOrderDetailMapper capOfflineRechargeOrderDetailMapper;
    private Logger logger = LoggerFactory.getLogger(SoOfflinePayManageImpl.class);
    @Override
    public PagerResponseVO<CapOfflineRechargeOrderDTO> querySoOfflinePayOrderList(PagerRequestVO<CapOfflineRechargeOrderDTO> query) {
        if (query.getObj() == null || query.getItemsPerPage() == null || query.getCurrentPage() == null) {
            throw OdyExceptionFactory.businessException("060045", new Object[0]);
        }
        CapOfflineRechargeOrderDTO capOfflineRechargeOrder = query.getObj();
        capOfflineRechargeOrder.setCompanyId(SystemContext.getCompanyId());
        capOfflineRechargeOrder.setPayTimeBegin(FinDateUtils.getStartTimeOfDay(capOfflineRechargeOrder.getPayTimeBegin()));
        capOfflineRechargeOrder.setPayTimeEnd(FinDateUtils.getEndTimeOfDay(capOfflineRechargeOrder.getPayTimeEnd()));
        capOfflineRechargeOrder.setAuditTimeBegin(FinDateUtils.getStartTimeOfDay(capOfflineRechargeOrder.getAuditTimeBegin()));
        capOfflineRechargeOrder.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(capOfflineRechargeOrder.getAuditTimeEnd()));
        capOfflineRechargeOrder.setApplicantType(RechargeEnum.RechargeApplicantType.USER.getValue());
        PageHelper.startPage(query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
        Page<CapOfflineRechargeOrderPO> page = (Page)this.capOfflineRechargeOrderMapper.queryOfflineRechargeOrderList(capOfflineRechargeOrder);
        List<CapOfflineRechargeOrderPO> pageResultList = page.getResult();
        List<CapOfflineRechargeOrderDTO> pageResultDtos = new ArrayList();
        Iterator iterator = pageResultList.iterator();

        while(iterator.hasNext()) {
            CapOfflineRechargeOrderPO offlineRechargeOrder = (CapOfflineRechargeOrderPO)iterator.next();
            CapOfflineRechargeOrderDTO offlineRechargeOrderDto = FinBeanUtils.transferObject(offlineRechargeOrder, CapOfflineRechargeOrderDTO.class);
            offlineRechargeOrderDto.setAuditStatusText(RechargeEnum.OfflineRechargeOrderStatus.getLableByValue(offlineRechargeOrder.getAuditStatus()));
            offlineRechargeOrderDto.setRechargeCodeTypeText(DictionaryUtil.getDicValue("offlineRechargeType", offlineRechargeOrderDto.getRechargeCodeType()));
            offlineRechargeOrderDto.setSourceOrderTypeText(DictionaryUtil.getDicValue("offlineRechargeSourceOrderType", offlineRechargeOrderDto.getSourceOrderType()));
            pageResultDtos.add(offlineRechargeOrderDto);
        }

        PagerResponseVO<CapOfflineRechargeOrderDTO> pageResponse = new PagerResponseVO();
        pageResponse.setListObj(pageResultDtos);
        pageResponse.setTotal((int)page.getTotal());
        return pageResponse;
    }

    @Override
    public PagerResponseVO<CapOfflineRechargeOrderDetailDTO> querySoOfflinePayOrderDetailList(PagerRequestVO<CapOfflineRechargeOrderDetailDTO> query) {
        if (query.getObj() == null || query.getItemsPerPage() == null || query.getCurrentPage() == null) {
            throw OdyExceptionFactory.businessException("060045", new Object[0]);
        }
        CapOfflineRechargeOrderDetailDTO detailQuery = query.getObj();
        detailQuery.setCompanyId(SystemContext.getCompanyId());
        detailQuery.setPayTimeBegin(FinDateUtils.getStartTimeOfDay(detailQuery.getPayTimeBegin()));
        detailQuery.setPayTimeEnd(FinDateUtils.getEndTimeOfDay(detailQuery.getPayTimeEnd()));
        detailQuery.setAuditTimeBegin(FinDateUtils.getStartTimeOfDay(detailQuery.getAuditTimeBegin()));
        detailQuery.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(detailQuery.getAuditTimeEnd()));
        detailQuery.setApplicantType(RechargeEnum.RechargeApplicantType.USER.getValue());
        PageHelper.startPage(query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
        Page<CapOfflineRechargeOrderDetailPO> page = (Page)this.capOfflineRechargeOrderDetailMapper.queryOfflineRechargeOrderDetailList(detailQuery);
        List<CapOfflineRechargeOrderDetailPO> pageResultList = page.getResult();
        List<CapOfflineRechargeOrderDetailDTO> pageResultDtos = new ArrayList();
        Iterator iterator = pageResultList.iterator();

        while(iterator.hasNext()) {
            CapOfflineRechargeOrderDetailPO detail = (CapOfflineRechargeOrderDetailPO)iterator.next();
            CapOfflineRechargeOrderDetailDTO resultDetailDTO = FinBeanUtils.transferObject(detail, CapOfflineRechargeOrderDetailDTO.class);
            resultDetailDTO.setAuditStatusText(RechargeEnum.OfflineRechargeOrderStatus.getLableByValue(detail.getAuditStatus()));
            resultDetailDTO.setRechargeCodeTypeText(DictionaryUtil.getDicValue("offlineRechargeType", resultDetailDTO.getRechargeCodeType()));
            resultDetailDTO.setSourceOrderTypeText(DictionaryUtil.getDicValue("offlineRechargeSourceOrderType", resultDetailDTO.getSourceOrderType()));
            pageResultDtos.add(resultDetailDTO);
        }

        PagerResponseVO<CapOfflineRechargeOrderDetailDTO> pageResponse = new PagerResponseVO();
        pageResponse.setListObj(pageResultDtos);
        pageResponse.setTotal((int)page.getTotal());
        return pageResponse;
    }

    @Override
    public void auditSoOfflinePayOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDto) throws Exception {
        CapOfflineRechargeOrderPO capOfflineRechargeOrder = this.capOfflineRechargeOrderMapper.queryOfflineOrderById(capOfflineRechargeOrderDto.getId());
        if (capOfflineRechargeOrder == null) {
            throw OdyExceptionFactory.businessException("060242", new Object[0]);
        } else if (!capOfflineRechargeOrder.getAuditStatus().equals(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue())) {
            throw OdyExceptionFactory.businessException("060243", new Object[0]);
        }
    }

    @Override
    public void refuseSoOfflinePayOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDto) throws Exception {
        CapOfflineRechargeOrderPO capOfflineRechargeOrder = this.capOfflineRechargeOrderMapper.queryOfflineOrderById(capOfflineRechargeOrderDto.getId());
        if (capOfflineRechargeOrder == null) {
            throw OdyExceptionFactory.businessException("060242", new Object[0]);
        } else if (!capOfflineRechargeOrder.getAuditStatus().equals(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue())) {
            throw OdyExceptionFactory.businessException("060244", new Object[0]);
        } else {
            capOfflineRechargeOrder.setAuditStatus(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_REFUSE.getValue());
            capOfflineRechargeOrder.setAuditRemark(capOfflineRechargeOrderDto.getAuditRemark());
            capOfflineRechargeOrder.setAuditTime(new Date());
            this.capOfflineRechargeOrderMapper.updateSoOfflinePayAuditStatus(capOfflineRechargeOrder);
        }
    }

    @Override
    public CapOfflineRechargeOrderPO querySoOfflinePayOrderById(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception {
        CapOfflineRechargeOrderPO rechargeOrder = this.capOfflineRechargeOrderMapper.queryOfflineOrderById(capOfflineRechargeOrder.getId());
        if (rechargeOrder == null) {
            throw OdyExceptionFactory.businessException("060242", new Object[0]);
        }
        rechargeOrder.setAuditStatusText(RechargeEnum.OfflineRechargeOrderStatus.getLableByValue(rechargeOrder.getAuditStatus()));
        rechargeOrder.setRechargeCodeTypeText(DictionaryUtil.getDicValue("offlineRechargeType", rechargeOrder.getRechargeCodeType()));
        rechargeOrder.setSourceOrderTypeText(DictionaryUtil.getDicValue("offlineRechargeSourceOrderType", rechargeOrder.getSourceOrderType()));
        return rechargeOrder;
    }

    @Override
    public CapOfflineRechargeOrderDetailPO querySoOfflinePayOrderDetailById(CapOfflineRechargeOrderDetailDTO capOfflineRechargeOrderDetail) throws Exception {
        CapOfflineRechargeOrderDetailPO detail = this.capOfflineRechargeOrderDetailMapper.queryOfflineOrderDetailById(capOfflineRechargeOrderDetail.getId());
        return detail;
    }

    @Override
    public void createSoOfflinePayOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDto) throws Exception {
        CapOfflineRechargeOrderDetailDTO detailDto;
        if (capOfflineRechargeOrderDto.getApplicantId() == null || capOfflineRechargeOrderDto.getApplicantName() == null || capOfflineRechargeOrderDto.getPayTime() == null || capOfflineRechargeOrderDto.getApplicantType() == null || capOfflineRechargeOrderDto.getSourceOrderCode() == null || CollectionUtils.isEmpty(capOfflineRechargeOrderDto.getDetailDTOs())) {
            logger.error("lack.of.parameters.in.offline.transfer.application.form>>>>>>" + capOfflineRechargeOrderDto.toString());
            throw OdyExceptionFactory.businessException("060028", new Object[0]);
        }
        CapOfflineRechargeOrderDTO rechargeOrder = new CapOfflineRechargeOrderDTO();
        rechargeOrder.setSourceOrderCode(capOfflineRechargeOrderDto.getSourceOrderCode());
        rechargeOrder.setSourceOrderType(capOfflineRechargeOrderDto.getSourceOrderType());
        List<CapOfflineRechargeOrderPO> resultList = this.capOfflineRechargeOrderMapper.queryOfflineRechargeOrderList(rechargeOrder);
        if (CollectionUtils.isNotEmpty(resultList)) {
            if (resultList.get(0).getAuditStatus().equals(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_PASS.getValue())) {
                throw OdyExceptionFactory.businessException("060245", new Object[0]);
            }

            this.capOfflineRechargeOrderDetailMapper.deleteExistPayOrderDetailBySourceOrderCode(capOfflineRechargeOrderDto.getSourceOrderCode());
            this.capOfflineRechargeOrderMapper.deleteExistPayOrderBySourceOrderCode(capOfflineRechargeOrderDto.getSourceOrderCode());
        }

        BigDecimal totalPayRechargeAmount = new BigDecimal(0);
        Long mainId = DBAspect.getUUID();
        List<CapOfflineRechargeOrderDetailDTO> detailList = capOfflineRechargeOrderDto.getDetailDTOs();
        Iterator iterator = detailList.iterator();

        while(true) {
            CapOfflineRechargeOrderDetailPO detail;
            if (!iterator.hasNext()) {
                CapOfflineRechargeOrderPO capOfflineRechargeOrder = new CapOfflineRechargeOrderPO();
                capOfflineRechargeOrder.setId(mainId);
                capOfflineRechargeOrder.setRechargeCode(String.valueOf(capOfflineRechargeOrder.getId()));
                capOfflineRechargeOrder.setRechargeCodeType(capOfflineRechargeOrderDto.getRechargeCodeType());
                capOfflineRechargeOrder.setSourceOrderCode(capOfflineRechargeOrderDto.getSourceOrderCode());
                capOfflineRechargeOrder.setSourceOrderType(capOfflineRechargeOrderDto.getSourceOrderType());
                capOfflineRechargeOrder.setApplicantId(capOfflineRechargeOrderDto.getApplicantId());
                capOfflineRechargeOrder.setApplicantCode(capOfflineRechargeOrderDto.getApplicantId().toString());
                capOfflineRechargeOrder.setApplicantName(capOfflineRechargeOrderDto.getApplicantName());
                capOfflineRechargeOrder.setApplicantType(capOfflineRechargeOrderDto.getApplicantType());
                capOfflineRechargeOrder.setLoginName(capOfflineRechargeOrderDto.getLoginName());
                capOfflineRechargeOrder.setAttach1Name(capOfflineRechargeOrderDto.getAttach1Name());
                capOfflineRechargeOrder.setAttach1Path(capOfflineRechargeOrderDto.getAttach1Path());
                capOfflineRechargeOrder.setAttach2Name(capOfflineRechargeOrderDto.getAttach2Name());
                capOfflineRechargeOrder.setAttach2Path(capOfflineRechargeOrderDto.getAttach2Path());
                capOfflineRechargeOrder.setAttach3Name(capOfflineRechargeOrderDto.getAttach3Name());
                capOfflineRechargeOrder.setAttach3Path(capOfflineRechargeOrderDto.getAttach3Path());
                capOfflineRechargeOrder.setAttach4Name(capOfflineRechargeOrderDto.getAttach4Name());
                capOfflineRechargeOrder.setAttach4Path(capOfflineRechargeOrderDto.getAttach4Path());
                capOfflineRechargeOrder.setPayCurrencyCode(capOfflineRechargeOrderDto.getPayCurrencyCode());
                capOfflineRechargeOrder.setPayerName(capOfflineRechargeOrderDto.getPayerName());
                capOfflineRechargeOrder.setPayRechargeAmount(totalPayRechargeAmount);
                capOfflineRechargeOrder.setSettleRechargeAmount(capOfflineRechargeOrderDto.getSettleRechargeAmount());
                capOfflineRechargeOrder.setPayTime(capOfflineRechargeOrderDto.getPayTime());
                capOfflineRechargeOrder.setReceiveAccount(capOfflineRechargeOrderDto.getReceiveAccount());
                capOfflineRechargeOrder.setReceiveAccountType(capOfflineRechargeOrderDto.getReceiveAccountType());
                capOfflineRechargeOrder.setSettleCurrencyCode(capOfflineRechargeOrderDto.getSettleCurrencyCode());
                capOfflineRechargeOrder.setRemark(capOfflineRechargeOrderDto.getRemark());
                capOfflineRechargeOrder.setAuditStatus(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue());
                this.capOfflineRechargeOrderMapper.insert(capOfflineRechargeOrder);
                return;
            }

            detailDto = (CapOfflineRechargeOrderDetailDTO)iterator.next();
            if (detailDto.getPayRechargeAmount() == null || detailDto.getPaymentChannel() == null || StringUtils.isBlank(detailDto.getPayerAccountNo())) {
                logger.error("\u7ebf\u4e0b\u8f6c\u8d26\u7533\u8bf7\u5355\u660e\u7ec6\u53c2\u6570\u7f3a\u5931>>>>>>" + detailDto.toString());
                throw OdyExceptionFactory.businessException("060246", new Object[0]);
            }

            totalPayRechargeAmount = totalPayRechargeAmount.add(detailDto.getPayRechargeAmount());
            detail = new CapOfflineRechargeOrderDetailPO();
            detail.setId(DBAspect.getUUID());
            detail.setRechargeOrderId(mainId);
            detail.setRechargeCode(String.valueOf(detail.getId()));
            detail.setRechargeCodeType(capOfflineRechargeOrderDto.getRechargeCodeType());
            detail.setSourceOrderCode(capOfflineRechargeOrderDto.getSourceOrderCode());
            detail.setSourceOrderType(capOfflineRechargeOrderDto.getSourceOrderType());
            detail.setApplicantId(capOfflineRechargeOrderDto.getApplicantId());
            detail.setApplicantCode(capOfflineRechargeOrderDto.getApplicantId().toString());
            detail.setApplicantName(capOfflineRechargeOrderDto.getApplicantName());
            detail.setApplicantType(capOfflineRechargeOrderDto.getApplicantType());
            detail.setLoginName(capOfflineRechargeOrderDto.getLoginName());
            detail.setAttach1Name(detailDto.getAttach1Name());
            detail.setAttach1Path(detailDto.getAttach1Path());
            detail.setAttach2Name(detailDto.getAttach2Name());
            detail.setAttach2Path(detailDto.getAttach2Path());
            detail.setAttach3Name(detailDto.getAttach3Name());
            detail.setAttach3Path(detailDto.getAttach3Path());
            detail.setAttach4Name(detailDto.getAttach4Name());
            detail.setAttach4Path(detailDto.getAttach4Path());
            detail.setPayCurrencyCode(capOfflineRechargeOrderDto.getPayCurrencyCode());
            detail.setPayerName(capOfflineRechargeOrderDto.getPayerName());
            detail.setPayRechargeAmount(detailDto.getPayRechargeAmount());
            detail.setSettleRechargeAmount(capOfflineRechargeOrderDto.getSettleRechargeAmount());
            detail.setPayTime(capOfflineRechargeOrderDto.getPayTime());
            detail.setReceiveAccount(capOfflineRechargeOrderDto.getReceiveAccount());
            detail.setReceiveAccountType(capOfflineRechargeOrderDto.getReceiveAccountType());
            detail.setSettleCurrencyCode(capOfflineRechargeOrderDto.getSettleCurrencyCode());
            detail.setRemark(capOfflineRechargeOrderDto.getRemark());
            detail.setPayerAccountNo(detailDto.getPayerAccountNo());
            detail.setPaymentChannel(detailDto.getPaymentChannel());
            detail.setPaymentVoucher(detailDto.getPaymentVoucher());
            detail.setAuditStatus(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue());
            this.capOfflineRechargeOrderDetailMapper.insert(detail);
        }
    }
}
