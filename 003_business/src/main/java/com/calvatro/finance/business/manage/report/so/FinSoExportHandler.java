/*
 * Supplies FinSoExportVO rows, one block at a time, to the export framework it extends.
 * listExportData reads the QueryArgs stored under "args" in the export parameters and sets an
 * offset page of limit rows starting at start. It then lets FinSoService.listForExport run the
 * paged query. The other overrides return the injected storage, the export-aware bean and the type
 * key "finSoExport".
 */
package com.calvatro.finance.business.manage.report.so;

import com.github.pagehelper.PageHelper;
import com.calvatro.finance.model.vo.report.so.FinSoExportVO;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class FinSoExportHandler extends DataTaskExportHandler<FinSoExportVO> {

	@Resource
	private IDataStorage dataStorage;

	@Resource
	private IAsyncDataExportAware dataExportAware;
	
	@Resource
	private FinSoService service;

	@Override
	public List<FinSoExportVO> listExportData(final int start, final int limit, final DataExportParam param) {
		final QueryArgs args = (QueryArgs) param.getParameters().get("args");
		
		// Passing false skips PageHelper's count query. The offset applies only to the next query
		// on this thread, so it must be set right before listForExport.
		PageHelper.offsetPage(start, limit, false);
		return service.listForExport(args);
	}

	@Override
	protected IDataStorage getDataStorage() {
		return this.dataStorage;
	}

	@Override
	public IAsyncDataExportAware getAsyncDataExportAware() {
		return this.dataExportAware;
	}

	@Override
	public String getExportType() {
		return "finSoExport";
	}

}
