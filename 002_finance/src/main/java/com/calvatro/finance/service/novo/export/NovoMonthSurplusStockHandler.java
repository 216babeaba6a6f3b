/*
 * Produces export rows for month surplus stock under the "NovoMonthSurplusStockExport" type. It
 * turns the requested month into a billDate window from that month's first day up to the next
 * month's first day, and adds optional store id and store name filters. It then lists the rows
 * through the service with a Q query, and copies each one into an export VO with formatted fields.
 */
package com.calvatro.finance.service.novo.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.novo.NovoMonthSurplusStockMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockPageParamDTO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockExcelVO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockVO;
import com.calvatro.finance.service.novo.NovoMonthSurplusStockService;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component
public class NovoMonthSurplusStockHandler extends IDataExportHandlerCustom<NovoMonthSurplusStockExcelVO> {

    @Resource
    private NovoMonthSurplusStockMapper novoMonthSurplusStockMapper;

    @Resource
    private NovoMonthSurplusStockService novoMonthSurplusStockService;
    @Override
    public List<NovoMonthSurplusStockExcelVO> listExportData(NovoMonthSurplusStockExcelVO data, DataExportParamCustom<?> param) {
        NovoMonthSurplusStockPageParamDTO queryData = (NovoMonthSurplusStockPageParamDTO) param.getQueryData();
        // The month is normalised to its first day, so a value anywhere inside the month selects
        // the whole month.
        Date startTime = DateUtils.getFirstDayOfMonth(queryData.getMonth());
        // endTime is one month after startTime. Paired with lt below, the range ends just before
        // the next month's first day, so the following month's rows are left out.
        Date endTime = DateUtils.addOneMonth(null, startTime, null);
        // 构造查询模型
        QueryParam queryParam = new Q();
        // Rows are ordered newest billDate first.
        queryParam.gte("billDate", startTime)
                .lt("billDate", endTime)
                .desc("billDate");
        // A null store id skips this filter, which matches by exact equality.
        if (!ObjectUtils.isEmpty(queryData.getStoreMpId())) {
            queryParam.eq("storeMpId", queryData.getStoreMpId());
        }
        // A null or empty store name skips this filter. When one is given, it is applied as a like
        // match rather than an exact one.
        if (!StringUtils.isEmpty(queryData.getStoreMpName())) {
            queryParam.like("storeMpName", queryData.getStoreMpName());
        }
        // The query goes through the service's generic list, which returns VOs, not POs.
        List<NovoMonthSurplusStockVO> vos = novoMonthSurplusStockService.list(queryParam);
        List<NovoMonthSurplusStockExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            // 对象拷贝
            NovoMonthSurplusStockExcelVO platformExcelVO = new NovoMonthSurplusStockExcelVO();
            BeanUtils.copyProperties(v, platformExcelVO);
            platformExcelVO.setStoreMpIdStr(String.valueOf(v.getStoreMpId()));
            // An empty third merchant product code is shown as "-".
            if (ObjectUtil.isEmpty(v.getThirdMerchantProductCode())){
                platformExcelVO.setThirdMerchantProductCode("-");
            }
            // Replaces the copied billDate with its "yyyy-MM" text, so the day part is dropped.
            platformExcelVO.setBillDate(FinDateTimeUtils.getStrByDateAndFormat(v.getBillDate(), "yyyy-MM"));
            excelVOS.add(platformExcelVO);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "NovoMonthSurplusStockExport";
    }
}
