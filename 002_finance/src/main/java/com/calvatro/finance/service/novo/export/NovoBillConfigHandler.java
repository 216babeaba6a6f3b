/*
 * Produces export rows for billing rule configuration under the "NovoBillConfigExport" type. It
 * casts the export query to NovoConfigParamDTO and loads matching rows through the mapper's
 * exportPage. Each row is copied into a NovoBillConfigExcelVO, empty fields get display
 * placeholders, flags become yes/no labels, and the calculation type gets a label chosen by the
 * query's rule type.
 */
package com.calvatro.finance.service.novo.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.novo.NovoBillConfigMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.enums.novo.NovoConfigLogisticsCalculationTypeEnum;
import com.calvatro.finance.model.enums.novo.NovoConfigStorageCalculationTypeEnum;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigExcelVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class NovoBillConfigHandler extends IDataExportHandlerCustom<NovoBillConfigExcelVO> {

    @Resource
    private NovoBillConfigMapper novoBillConfigMapper;

    @Override
    public List<NovoBillConfigExcelVO> listExportData(NovoBillConfigExcelVO data, DataExportParamCustom<?> param) {
        // The cast throws ClassCastException if this export was requested with any other query
        // data type.
        NovoConfigParamDTO queryData = (NovoConfigParamDTO) param.getQueryData();
        // Rows come straight from the mapper, so the copy below works on POs rather than service
        // VOs.
        List<NovoBillConfigPO> vos = novoBillConfigMapper.exportPage(queryData);
        List<NovoBillConfigExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            // 对象拷贝
            NovoBillConfigExcelVO platformExcelVO = new NovoBillConfigExcelVO();
            BeanUtils.copyProperties(v, platformExcelVO);
            // With no store id, the id, name and product code columns all read "不限", which
            // overrides any copied values. Otherwise, the id column takes the id's text.
            if (ObjectUtil.isEmpty(v.getStoreMpId())){
                platformExcelVO.setStoreMpIdStr("不限");
                platformExcelVO.setStoreMpName("不限");
                platformExcelVO.setThirdMerchantProductCode("不限");
            } else {
                platformExcelVO.setStoreMpIdStr(String.valueOf(v.getStoreMpId()));
                // When a store id is set but the product code is empty, the code column shows "-"
                // instead.
                if (ObjectUtil.isEmpty(v.getThirdMerchantProductCode())){
                    platformExcelVO.setThirdMerchantProductCode("-");
                }
            }
            // Only a value of exactly 1 gives "是". Null, 0 or any other number gives "否", and the
            // same rule applies to isSyncStock.
            platformExcelVO.setIsBulkPurchaseStr(ObjectUtil.isEmpty(v.getIsBulkPurchase())
                || v.getIsBulkPurchase() != 1 ? "否" : "是");
            platformExcelVO.setIsSyncStockStr(ObjectUtil.isEmpty(v.getIsSyncStock())
                    || v.getIsSyncStock() != 1 ? "否" : "是");
            // "不限" is used only when both ends are empty. If just one end is set, the other end is
            // still passed to transferDateStr and joined with "~".
            if (ObjectUtil.isEmpty(v.getDeliveryStartTime()) && ObjectUtil.isEmpty(v.getDeliveryEndTime())){
                platformExcelVO.setDeliveryTime("不限");
            } else {
                platformExcelVO.setDeliveryTime(FinDateTimeUtils.transferDateStr(v.getDeliveryStartTime())
                        + "~" +
                        FinDateTimeUtils.transferDateStr(v.getDeliveryEndTime()));
            }

            // Empty logistics company and sold provinces become "不限". Non-empty values keep what
            // copyProperties put there.
            if (ObjectUtil.isEmpty(v.getLogisticsCompany())){
                platformExcelVO.setLogisticsCompany("不限");
            }
            if (ObjectUtil.isEmpty(v.getSoldProvinces())){
                platformExcelVO.setSoldProvinces("不限");
            }

            // The label depends on the query's type, not the row's. Only logistics fee and storage
            // fee exports set calculationTypeStr here.
            if (NovoConfigTypeEnum.LOGISTICS_FEE.getType().equals(queryData.getType())){
                platformExcelVO.setCalculationTypeStr(NovoConfigLogisticsCalculationTypeEnum.getName(v.getCalculationType()));
            } else if (NovoConfigTypeEnum.STORAGE_FEE.getType().equals(queryData.getType())){
                platformExcelVO.setCalculationTypeStr(NovoConfigStorageCalculationTypeEnum.getName(v.getCalculationType()));
            }
            excelVOS.add(platformExcelVO);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "NovoBillConfigExport";
    }
}
