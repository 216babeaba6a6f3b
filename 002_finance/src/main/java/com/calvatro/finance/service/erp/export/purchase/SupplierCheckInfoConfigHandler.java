/*
 * Exports supplier check configuration rows. It passes the request's ExcelSearchBaseDTO to
 * exportPage and copies each SupplierCheckInfoConfigVO into an Excel VO. It then joins the
 * bookkeeping company name with its company code, puts "-" in empty supplier and check columns,
 * and rewrites the create time through FinDateTimeUtils.
 */
package com.calvatro.finance.service.erp.export.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.erp.purchase.SupplierCheckInfoConfigMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigExcelVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class SupplierCheckInfoConfigHandler extends IDataExportHandlerCustom<SupplierCheckInfoConfigExcelVO> {

    @Resource
    private SupplierCheckInfoConfigMapper supplierCheckInfoConfigMapper;

    @Override
    public List<SupplierCheckInfoConfigExcelVO> listExportData(SupplierCheckInfoConfigExcelVO vo, DataExportParamCustom<?> param) {
        // The cast fails with ClassCastException if the query data is of another type.
        ExcelSearchBaseDTO queryData = (ExcelSearchBaseDTO) param.getQueryData();
        List<SupplierCheckInfoConfigVO> vos = supplierCheckInfoConfigMapper.exportPage(queryData);
        List<SupplierCheckInfoConfigExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            SupplierCheckInfoConfigExcelVO platformExcelVO = new SupplierCheckInfoConfigExcelVO();
            // The copy comes first so that the overrides below replace the copied values.
            BeanUtils.copyProperties(v, platformExcelVO);
            // For example, a name "Alpha" with code "A01" gives "Alpha(A01)". A null part prints
            // as the text "null", since String.format renders null that way.
            platformExcelVO.setBookkeepingCompanyName(String.format("%s(%s)", v.getBookkeepingCompanyName(), v.getEasCompanyCode()));
            // isEmpty is true for null or a zero-length string, so a value made only of spaces is
            // kept and gets no "-".
            if (ObjectUtil.isEmpty(v.getSupplierName())) {
                platformExcelVO.setSupplierName("-");
            }
            if (ObjectUtil.isEmpty(v.getCheckCustomerCode())) {
                platformExcelVO.setCheckCustomerCode("-");
            }
            if (ObjectUtil.isEmpty(v.getCheckCustomerName())) {
                platformExcelVO.setCheckCustomerName("-");
            }
            if (ObjectUtil.isEmpty(v.getCheckCompanyCode())) {
                platformExcelVO.setCheckCompanyCode("-");
            }
            if (ObjectUtil.isEmpty(v.getCheckCompanyName())) {
                platformExcelVO.setCheckCompanyName("-");
            }
            // The copied create time is replaced by whatever transferDateStr returns for the
            // source value.
            platformExcelVO.setCreateTime(FinDateTimeUtils.transferDateStr(v.getCreateTime()));
            excelVOS.add(platformExcelVO);
        });
        return excelVOS;
    }

    /**
     * Fixed type string for this handler.
     */
    public String getExportType() {
        return "SupplierCheckInfoConfigExport";
    }
}
