/*
 * Serves one paged search over current moving-weighted-average inventory records, narrowed to one
 * merchant and one warehouse. It builds a Q query from the request filters, switches off the
 * session's store-id filtering for the service call, then clears the session filters. Product code
 * is matched exactly and product name by a like match, and each is added only when non-blank.
 */
package com.calvatro.finance.web.inventory;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.model.vo.FinInventoryMwaCurrentVO;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "移动加权平均库存当前记录表")
@RestController
@RequestMapping("finInventoryMwaCurrent")
public class FinInventoryMwaCurrentController extends BaseController {

	@Resource
	private FinInventoryMwaCurrentService currentService;

	@ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
	@PostMapping("/listPageByMerchantAndWarehouse")
	public PageResult<FinInventoryMwaCurrentVO> listPage(@RequestBody PageQueryArgs args) {
		// The filters map must be present, because every criterion is read from it. Merchant and
		// warehouse are added as equality criteria without any check.
		Object merchantId =  args.getFilters().get("merchantId");
		Object warehouseId =  args.getFilters().get("warehouseId");
		QueryParam q = new Q().eq("merchantId", merchantId).eq("warehouseId", warehouseId);
		// Both values are cast to String, so a non-string filter value fails here with a
		// ClassCastException.
		String mpCode = (String) args.getFilters().get("mpCode");
		String mpName = (String) args.getFilters().get("mpName");
		if(StringUtils.isNotBlank(mpCode)){
			q.eq("mpCode",mpCode);
		}
		if(StringUtils.isNotBlank(mpName)){
			q.like("mpName",mpName);
		}
		// The store-id filter is disabled just for the query and cleared straight after, so that
		// other work on the session keeps its normal filtering.
		SessionHelper.disableFilterStoreIds();
		PageVO<FinInventoryMwaCurrentVO> page = this.currentService.listPage(q,args.getPage(),args.getLimit());
		SessionHelper.clearFilters();
		// The list and the total are copied out of the PageVO separately into the response.
		return PageResult.ok(page.getList()).withTotal(page.getTotal());
	}

}
