/*
 * Supplies freight-bill export rows in one step: the export query data, cast to
 * CheckFreightBillExcelVO, goes straight to the mapper, whose rows are already Excel VOs and are
 * returned without conversion.
 */
package com.calvatro.finance.service.b2c.export;

import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.vo.b2c.CheckFreightBillExcelVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class CheckFreightBillExportHandler extends IDataExportHandlerCustom<CheckFreightBillExcelVO> {

	@Resource
	private CheckFreightBillMapper checkFreightBillMapper;

	@Override
	protected List<CheckFreightBillExcelVO> listExportData(CheckFreightBillExcelVO dto, DataExportParamCustom<?> param) {
		// The passed dto is ignored, so no maxId cursor or batch size is set on this query.
		CheckFreightBillExcelVO queryData = (CheckFreightBillExcelVO) param.getQueryData();
		return checkFreightBillMapper.selectPage(queryData);
	}

	public String getExportType() {
		return "CheckFreightBillExport";
	}

}
