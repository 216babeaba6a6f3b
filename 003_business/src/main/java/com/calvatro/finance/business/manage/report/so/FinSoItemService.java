/*
 * Declares the item-level service: the generic base operations typed for FinSoItemPO with Long
 * keys, plus an export listing over QueryArgs used by FinSoItemExportHandler, a FinSoVO lookup by
 * soCode, and a paged item query.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.report.FinSoItemPO;
import com.calvatro.finance.model.vo.report.so.FinSoItemExportVO;
import com.calvatro.finance.model.vo.report.so.FinSoItemVO;
import com.calvatro.finance.model.vo.report.so.FinSoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface FinSoItemService extends IBaseService<Long, FinSoItemPO, IEntity, FinSoItemVO, PageQueryArgs, QueryArgs> {

	public List<FinSoItemExportVO> listForExport(QueryArgs args);

	public FinSoVO getFinSo(String soCode);

	public PageVO<FinSoItemVO> listFinSoItemPage(PageQueryArgs queryParam);
	
}
