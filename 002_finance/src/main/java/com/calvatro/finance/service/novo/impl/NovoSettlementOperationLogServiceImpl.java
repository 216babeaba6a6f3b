/*
 * Reads and writes the operation log of settlement bill details. queryListPage pages log rows for
 * one settlement code, newest first, and saveOperateLog records one change to a bill detail. Each
 * saved row links the settlement code from the operation request to the detail's id and bill
 * month. It also holds one text identifying the detail line and another listing old and new
 * values, with the old ones read from the stored detail and the new ones from the request. Paging
 * comes from the OdyEntityService base class, and saving goes through the injected mapper.
 */
package com.calvatro.finance.service.novo.impl;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.novo.NovoSettlementOperationLogMapper;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.enums.novo.MarkStatusEnum;
import com.calvatro.finance.model.enums.novo.NovoBillTypeEnum;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.model.po.novo.NovoSettlementOperationLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementDetailOperateDTO;
import com.calvatro.finance.model.vo.novo.NovoSettlementOperationLogVO;
import com.calvatro.finance.service.novo.NovoSettlementOperationLogService;
import com.calvatro.finance.utils.StringUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

/**
 * 诺核-操作记录操作实现类
 */
@Component
public class NovoSettlementOperationLogServiceImpl extends OdyEntityService<
        NovoSettlementOperationLogPO,
        NovoSettlementOperationLogVO,
        PageQueryArgs,
        QueryArgs,
        NovoSettlementOperationLogMapper>
        implements NovoSettlementOperationLogService {

    @Resource
    private NovoSettlementOperationLogMapper novoSettlementOperationLogMapper;

    /**
     * Supplies the injected mapper through the base class's getMapper hook.
     */
    @Override
    protected NovoSettlementOperationLogMapper getMapper() {
        return novoSettlementOperationLogMapper;
    }

    /**
     * 分页查询诺核-操作日志
     *
     * @param condition 分页查询条件
     * @return 分页结果
     */
    @Override
    public PageVO<NovoSettlementOperationLogVO> queryListPage(PagerRequestVO<NovoBillCommonQueryDTO> condition) {
        QueryParam queryParam = new Q();
        NovoBillCommonQueryDTO obj = condition.getObj();
        // Filters by exact settlement code and sorts by createTime descending; page number and
        // size come from the request and are converted to int.
        queryParam.eq("settlementCode", obj.getSettlementCode());
        queryParam.desc("createTime");
        return this.listPage(queryParam, condition.getCurrentPage().intValue(), condition.getItemsPerPage().intValue());
    }

    @Override
    public void saveOperateLog(NovoSettlementDetailOperateDTO operateDTO,
                               NovoSettlementBillDetailPO novoSettlementBillDetailPO) {
        // The detail passed in must still hold the values before the change, because
        // buildOperateContent reads the "from" values from it and the "to" values from operateDTO.
        NovoSettlementOperationLogPO novoSettlementOperationLogPO = new NovoSettlementOperationLogPO();
        novoSettlementOperationLogPO.setSettlementCode(operateDTO.getSettlementCode());
        novoSettlementOperationLogPO.setSettlementDetailId(novoSettlementBillDetailPO.getId());
        novoSettlementOperationLogPO.setBillMonth(novoSettlementBillDetailPO.getBillMonth());

        // A missing store product id is written as an empty string, so the identifying text still
        // fills all three slots.
        String storeMpId = novoSettlementBillDetailPO.getStoreMpId() != null ? novoSettlementBillDetailPO.getStoreMpId().toString() : "";
        String template = "好药师订单号：{0}\n 店铺商品Id:{1}\n 单据类型:{2}\n";
        String modifyData = MessageFormat.format(template,
                novoSettlementBillDetailPO.getHysOrderCode(), storeMpId, NovoBillTypeEnum.getName(novoSettlementBillDetailPO.getBillType()));
        novoSettlementOperationLogPO.setModifyData(modifyData);

        String operateContent = buildOperateContent(operateDTO, novoSettlementBillDetailPO);
        novoSettlementOperationLogPO.setOperateContent(operateContent);
        // The row is written directly through the mapper, with one insert per call.
        novoSettlementOperationLogMapper.add(new InsertParam((IBaseId) novoSettlementOperationLogPO));
    }

    private static String buildOperateContent(NovoSettlementDetailOperateDTO operateDTO, NovoSettlementBillDetailPO novoSettlementBillDetailPO) {
        String[] template = new String[]{
                "标记状态由：「{markStatus}」改为「{newMarkStatus}」",
                "物流费：由「{logisticsFee}」改为「{newLogisticsFee}」",
                "打包费用：由「{packageFee}」改为「{newPackageFee}」",
                "商品结算金额：由「{productSettlementFee}」改为「{newProductSettlementFee}」",
                "备注：由「{markRemarks}」改为「{newMarkRemarks}」"
        };
        List<String> keyList = Arrays.asList("markStatus", "logisticsFee", "packageFee", "productSettlementFee", "markRemarks");
        // A change to NOT_SETTLED logs only the status and remark lines; the fee lines and the fee
        // keys are removed together, keeping template lines and keys in the same order.
        if (MarkStatusEnum.NOT_SETTLED.getCode().equals(operateDTO.getMarkStatus())) {
            template = new String[]{
                    "标记状态由：「{markStatus}」改为「{newMarkStatus}」",
                    "备注：由「{markRemarks}」改为「{newMarkRemarks}」"
            };
            keyList = Arrays.asList("markStatus", "markRemarks");
        }
        // Fees are rounded half-even to two places, so 12.5 gives "12.50" and 2.345 gives "2.34".
        // Fees are formatted only when their lines are logged, and there a null fee makes
        // DecimalFormat throw IllegalArgumentException.
        DecimalFormat df = new DecimalFormat("0.00");
        // Fee logging is decided from the key list, so fee entries are added to paramMap only when
        // their template lines are kept.
        boolean logFees = keyList.contains("logisticsFee");
        // Status codes become display names on both sides: the stored status comes from the
        // detail, the new status from the request.
        String markStatus = MarkStatusEnum.getNameByCode(novoSettlementBillDetailPO.getMarkStatus());
        String newMarkStatus = MarkStatusEnum.getNameByCode(operateDTO.getMarkStatus());
        HashMap<String, String> paramMap = new HashMap<>();
        if (logFees) {
            paramMap.put("logisticsFee", df.format(novoSettlementBillDetailPO.getLogisticsFee()));
            paramMap.put("packageFee", df.format(novoSettlementBillDetailPO.getPackageFee()));
            paramMap.put("productSettlementFee", df.format(novoSettlementBillDetailPO.getProductSettlementFee()));
        }
        paramMap.put("markStatus", markStatus);
        // A null remark on either side shows as empty text inside the brackets.
        paramMap.put("markRemarks", ObjectUtils.defaultIfNull(novoSettlementBillDetailPO.getMarkRemarks(), ""));

        if (logFees) {
            paramMap.put("newLogisticsFee", df.format(operateDTO.getLogisticsFee()));
            paramMap.put("newPackageFee", df.format(operateDTO.getPackageFee()));
            paramMap.put("newProductSettlementFee", df.format(operateDTO.getProductSettlementFee()));
        }
        paramMap.put("newMarkRemarks", ObjectUtils.defaultIfNull(operateDTO.getMarkRemarks(), ""));
        paramMap.put("newMarkStatus", newMarkStatus);
        // paramMap holds both the old and the new value for each key, and buildMessage receives it
        // together with the key list and the template lines to assemble the text.
        return StringUtils.buildMessage(paramMap, keyList, template);
    }
}
