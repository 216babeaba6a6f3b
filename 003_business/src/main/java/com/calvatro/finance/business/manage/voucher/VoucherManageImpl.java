/*
 * Serves paged voucher lists, per-subject voucher sums and voucher print sheets. The two paged
 * methods share one path: read a pipe-separated inner-merchant list from remote configuration,
 * normalize the date range, start a PageHelper page, pick one mapper query by the numeric voucher
 * type, then label each row from the voucherType dictionary and empty a page whose amounts are all
 * zero. The print method looks up a static table keyed by voucher code and copies its grouping and
 * detail-type filters onto the query. It then runs one of four print queries chosen by source
 * order type and sums ten amount fields. The same table supplies the column titles, row keys and
 * total keys returned with the printed data.
 */
package com.calvatro.finance.business.manage.voucher;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.mapper.voucher.BSVoucherPOMapper;
import com.calvatro.finance.business.mapper.voucher.JLVoucherPOMapper;
import com.calvatro.finance.business.mapper.voucher.SXJLVoucherPOMapper;
import com.calvatro.finance.business.mapper.voucher.VoucherPOMapper;
import com.calvatro.finance.business.mapper.voucher.VoucherPOMapper41;
import com.calvatro.finance.business.mapper.voucher.VoucherPOMapper55;
import com.calvatro.finance.business.mapper.voucher.VoucherPOMapper57;
import com.calvatro.finance.business.mapper.voucher.VoucherPrintMapper;
import com.calvatro.finance.model.dto.voucher.VoucherDTO;
import com.calvatro.finance.model.dto.voucher.VoucherDetailDTO;
import com.calvatro.finance.model.dto.voucher.VoucherPrintConfigDTO;
import com.calvatro.finance.model.dto.voucher.VoucherPrintDTO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 凭证查询及打印
 */
@Service("voucherManage")
public class VoucherManageImpl implements VoucherManage {

	
	/**
	 * Handles voucher types 1 to 11, and only in the list query.
	 */
	@Autowired
	private VoucherPOMapper voucherMapper;
	/**
	 * Handles voucher types 13 to 53, except 43, in the list query. It serves the per-subject sum
	 * query for the same range, except 17.
	 */
	@Autowired
	private BSVoucherPOMapper bsVoucherMapper;
	
	/**
	 * Handles codes 8001 to 8024 in both paged queries; the method number is the code minus 8000.
	 */
	@Autowired
	private JLVoucherPOMapper jlVoucherMapper;
	
	/**
	 * Runs the four print queries chosen by the config entry's sourceOrderType.
	 */
	@Autowired
	private VoucherPrintMapper voucherPrintMapper;
	
	/**
	 * Handles codes 4201 to 4210 in both paged queries; the method number is the code minus 4200.
	 */
	@Autowired
	private SXJLVoucherPOMapper sxjlVoucherMapper;
	
	/**
	 * Handles codes 5701 to 5716, with the full code in each method name. There is no per-subject
	 * sum call for 5705.
	 */
	@Autowired
	private VoucherPOMapper57 hpbjVoucherMapper;
	
	/**
	 * Handles codes 4101 to 4107, and only in the list query.
	 */
	@Autowired
	private VoucherPOMapper41 voucherMapper41;
	/**
	 * Handles codes 5501 to 5511 in both paged queries; the method number is the code minus 5500.
	 */
	@Autowired
	private VoucherPOMapper55 voucherMapper55;
	/**
	 * Supplies the pipe-separated inner merchant list that both paged methods put on the DTO
	 * before querying.
	 */
	@Autowired
	private OSCServiceFacade oscServiceFacade;
	
	// 凭证编码 -> 打印配置
	private static Map<String, VoucherPrintConfigDTO> voucherPrintConfigMap = new HashMap();
	static {
		{
		// Each block builds one VoucherPrintConfigDTO and registers it under its four-digit
		// voucher code; the braces only scope the local variable. getVoucherPrintInfoList copies
		// groupbyType, sourceOrderType and the detail-type arrays onto the query, and passes
		// headerNames, headKeys, sumKeys and operationMode to the result. The map is filled once
		// when the class loads, and the shown code only reads it afterwards.
		VoucherPrintConfigDTO v1301 = new VoucherPrintConfigDTO();
		// groupbyType values come in pairs across the table: 1/2, 3/4, 7/8 and 9/10. In every
		// entry the even member adds one supplierCode,supplierName column to its odd partner's
		// layout, as 1302 does against this entry. The number itself is only copied onto the query
		// for the print SQL.
		v1301.setGroupbyType(1);
		// sourceOrderType selects the print query: 1 runs getVoucherBySourceOrder01, 2 runs 02, 4
		// runs 04 and 5 runs 05. Every entry here uses one of those four values. A new entry must
		// do the same, because the switch has no other case.
		v1301.setSourceOrderType(1);
		// In this table, the entries that set turnoverDetailTypes2 are exactly the ones whose
		// layout shows amount2WithTax and amount2WithoutTax columns. Entries without a second set
		// leave it null, and that null is still copied onto the query.
		v1301.setTurnoverDetailTypes1(new Integer[] {1,9,52});
		v1301.setTurnoverDetailTypes2(new Integer[] {30});
		// headerNames, headKeys and sumKeys are parallel arrays read by column index. In every
		// entry of this table all three have the same length, seven here. A column added to one
		// array must be added at the same position in the other two.
		v1301.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","直送验收（含税）","直送验收（不含税）","直通验收（含税）","直通验收（不含税）"});
		// A headKeys entry with a comma, such as merchantCode,merchantName, names two row fields
		// for one printed column, matching the plus sign in the column title. A single name maps
		// one field to one column.
		v1301.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		// sumKeys holds an empty string for a column with no total. Otherwise it holds the name of
		// a VoucherPrintDTO total, such as totalAmount1WithTax, which getVoucherPrintInfoList
		// fills. Only the amount columns carry totals; the store, category and tax-rate columns
		// stay blank.
		v1301.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});		
		// The key is a String, so the query's voucher code must match it exactly, for example
		// "1301"; a code not in the map gives null from get.
		voucherPrintConfigMap.put("1301",v1301);
		}
		
		{
		// Has the same filters and amount columns as 1301, with groupbyType 2 and a supplier
		// column after the purchase tax rate. That insertion shifts every later index by one in
		// all three arrays.
		VoucherPrintConfigDTO v1302 = new VoucherPrintConfigDTO();
		v1302.setGroupbyType(2);
		v1302.setSourceOrderType(1);
		v1302.setTurnoverDetailTypes1(new Integer[] {1,9,52});
		v1302.setTurnoverDetailTypes2(new Integer[] {30});
		v1302.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","供应商编码+供应商名称","直送验收（含税）","直送验收（不含税）","直通验收（含税）","直通验收（不含税）"});
		v1302.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","supplierCode,supplierName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v1302.setSumKeys(new String[]{"","","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("1302",v1302);
		}
		
		{
		// sourceOrderType 2 sends printing to getVoucherBySourceOrder02. With a single filter set,
		// only the amount1 pair of columns appears and is summed.
		VoucherPrintConfigDTO v1401 = new VoucherPrintConfigDTO();
		v1401.setGroupbyType(1);
		v1401.setSourceOrderType(2);
		v1401.setTurnoverDetailTypes1(new Integer[] {55});
		v1401.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","进价调整（含税）","进价调整（不含税）"});
		v1401.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1WithTax","amount1WithoutTax"});
		v1401.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("1401",v1401);
		}
		
		{
		// Supplier-grouped partner of 1401. It uses groupbyType 2 and puts the supplier column at
		// index 3; everything else matches.
		VoucherPrintConfigDTO v1402 = new VoucherPrintConfigDTO();
		v1402.setGroupbyType(2);
		v1402.setSourceOrderType(2);
		v1402.setTurnoverDetailTypes1(new Integer[] {55});
		v1402.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","供应商编码+供应商名称","进价调整（含税）","进价调整（不含税）"});
		v1402.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","supplierCode,supplierName","amount1WithTax","amount1WithoutTax"});
		v1402.setSumKeys(new String[]{"","","","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("1402",v1402);
		}
		
		{
		// Shares sourceOrderType 1 with 1301 but has one four-value turnover filter and no amount2
		// columns, giving a five-column layout.
		VoucherPrintConfigDTO v1501 = new VoucherPrintConfigDTO();
		v1501.setGroupbyType(1);
		v1501.setSourceOrderType(1);
		v1501.setTurnoverDetailTypes1(new Integer[] {2,31,89,90});
		v1501.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","退货（含税）","退货（不含税）"});
		v1501.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1WithTax","amount1WithoutTax"});
		v1501.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("1501",v1501);
		}
		
		{
		// Supplier-grouped partner of 1501, with six columns and the supplier at index 3.
		VoucherPrintConfigDTO v1502 = new VoucherPrintConfigDTO();
		v1502.setGroupbyType(2);
		v1502.setSourceOrderType(1);
		v1502.setTurnoverDetailTypes1(new Integer[] {2,31,89,90});
		v1502.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","供应商编码+供应商名称","退货（含税）","退货（不含税）"});
		v1502.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","supplierCode,supplierName","amount1WithTax","amount1WithoutTax"});
		v1502.setSumKeys(new String[]{"","","","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("1502",v1502);
		}
		
		{
		// Entries with groupbyType 3 or 4 drop the tax-rate column, and they are the only ones
		// that set operationMode. The value goes onto the print result unchanged; every other
		// entry leaves it null there.
		VoucherPrintConfigDTO v1801 = new VoucherPrintConfigDTO();
		v1801.setGroupbyType(3);
		v1801.setSourceOrderType(1);
		v1801.setOperationMode("自营");
		v1801.setTurnoverDetailTypes1(new Integer[] {1,9,52});
		v1801.setTurnoverDetailTypes2(new Integer[] {30});
		v1801.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","直送验收（含税）","直送验收（不含税）","直通验收（含税）","直通验收（不含税）"});
		v1801.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v1801.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});		
		voucherPrintConfigMap.put("1801",v1801);
		}
			
		{
		// Has the same grouping as 1801 but a five-value turnover filter and only one amount pair.
		VoucherPrintConfigDTO v1901 = new VoucherPrintConfigDTO();
		v1901.setGroupbyType(3);
		v1901.setSourceOrderType(1);
		v1901.setOperationMode("自营");
		v1901.setTurnoverDetailTypes1(new Integer[] {10,18,22,77,80});
		v1901.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","配入含税金额","配入不含税金额"});
		v1901.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v1901.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("1901",v1901);
		}
		
		{
		// Uses the same four-value filter as 1501 and 3201. Compared with 1501 it differs in
		// grouping type, the missing tax-rate column, operation mode and titles.
		VoucherPrintConfigDTO v2001 = new VoucherPrintConfigDTO();
		v2001.setGroupbyType(3);
		v2001.setSourceOrderType(1);
		v2001.setOperationMode("自营");
		v2001.setTurnoverDetailTypes1(new Integer[] {2,31,89,90});
		v2001.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","退厂含税金额","退厂不含税金额"});
		v2001.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v2001.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("2001",v2001);
		}
		
		{
		// Same layout as 1901 with a different five-value filter and other titles. The filter
		// values pass straight to the print SQL without being read here.
		VoucherPrintConfigDTO v2101 = new VoucherPrintConfigDTO();
		v2101.setGroupbyType(3);
		v2101.setSourceOrderType(1);
		v2101.setOperationMode("自营");
		v2101.setTurnoverDetailTypes1(new Integer[] {11,17,21,78,81});
		v2101.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","配退含税金额","配退不含税金额"});
		v2101.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v2101.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("2101",v2101);
		}
		
		{
		// One of the two groupbyType 3 entries with sourceOrderType 2, the other being 3401. It
		// prints through getVoucherBySourceOrder02 with the single {55} filter.
		VoucherPrintConfigDTO v2201 = new VoucherPrintConfigDTO();
		v2201.setGroupbyType(3);
		v2201.setSourceOrderType(2);
		v2201.setOperationMode("自营");
		v2201.setTurnoverDetailTypes1(new Integer[] {55});
		v2201.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","库存调整含税金额","库存调整不含税金额"});
		v2201.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v2201.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("2201",v2201);
		}
		
		{
		// Identical in every setting to 1801. The two codes are separate map entries, so editing
		// one leaves the other unchanged.
		VoucherPrintConfigDTO v3001 = new VoucherPrintConfigDTO();
		v3001.setGroupbyType(3);
		v3001.setSourceOrderType(1);
		v3001.setOperationMode("自营");
		v3001.setTurnoverDetailTypes1(new Integer[] {1,9,52});
		v3001.setTurnoverDetailTypes2(new Integer[] {30});
		v3001.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","直送验收（含税）","直送验收（不含税）","直通验收（含税）","直通验收（不含税）"});
		v3001.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v3001.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});		
		voucherPrintConfigMap.put("3001",v3001);
		}
		
		{
		// Supplier-grouped partner of 3001. groupbyType 4 adds the supplier column at index 2,
		// because these layouts have no tax-rate column before it.
		VoucherPrintConfigDTO v3002 = new VoucherPrintConfigDTO();
		v3002.setGroupbyType(4);
		v3002.setSourceOrderType(1);
		v3002.setOperationMode("自营");
		v3002.setTurnoverDetailTypes1(new Integer[] {1,9,52});
		v3002.setTurnoverDetailTypes2(new Integer[] {30});
		v3002.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","供应商编码+供应商名称","直送验收（含税）","直送验收（不含税）","直通验收（含税）","直通验收（不含税）"});
		v3002.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","supplierCode,supplierName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v3002.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});		
		voucherPrintConfigMap.put("3002",v3002);
		}
		
		{
		// Same filter and layout as 1901; only the header titles differ.
		VoucherPrintConfigDTO v3101 = new VoucherPrintConfigDTO();
		v3101.setGroupbyType(3);
		v3101.setSourceOrderType(1);
		v3101.setOperationMode("自营");
		v3101.setTurnoverDetailTypes1(new Integer[] {10,18,22,77,80});
		v3101.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","配入（含税）","配入（不含税）"});
		v3101.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v3101.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("3101",v3101);
		}
		
		{
		// Same filter as 2001 with different header titles; its groupbyType 4 partner is 3202.
		VoucherPrintConfigDTO v3201 = new VoucherPrintConfigDTO();
		v3201.setGroupbyType(3);
		v3201.setSourceOrderType(1);
		v3201.setOperationMode("自营");
		v3201.setTurnoverDetailTypes1(new Integer[] {2,31,89,90});
		v3201.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","退货(含税)","退货(不含税)"});
		v3201.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v3201.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("3201",v3201);
		}
		
		{
		// Supplier-grouped partner of 3201, with five columns.
		VoucherPrintConfigDTO v3202 = new VoucherPrintConfigDTO();
		v3202.setGroupbyType(4);
		v3202.setSourceOrderType(1);
		v3202.setOperationMode("自营");
		v3202.setTurnoverDetailTypes1(new Integer[] {2,31,89,90});
		v3202.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","供应商编码+供应商名称","退货(含税)","退货(不含税)"});
		v3202.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","supplierCode,supplierName","amount1WithTax","amount1WithoutTax"});
		v3202.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("3202",v3202);
		}
		
		{
		// Same filter as 2101 with different titles.
		VoucherPrintConfigDTO v3301 = new VoucherPrintConfigDTO();
		v3301.setGroupbyType(3);
		v3301.setSourceOrderType(1);
		v3301.setOperationMode("自营");
		v3301.setTurnoverDetailTypes1(new Integer[] {11,17,21,78,81});
		v3301.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","配出（含税）","配出（不含税）"});
		v3301.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v3301.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("3301",v3301);
		}
		
		{
		// Same settings as 2201 apart from the titles; 3402 is its supplier-grouped partner.
		VoucherPrintConfigDTO v3401 = new VoucherPrintConfigDTO();
		v3401.setGroupbyType(3);
		v3401.setSourceOrderType(2);
		v3401.setOperationMode("自营");
		v3401.setTurnoverDetailTypes1(new Integer[] {55});
		v3401.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进价调整（含税）","进价调整（不含税）"});
		v3401.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax"});
		v3401.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("3401",v3401);
		}
		
		{
		// Supplier-grouped partner of 3401, still with sourceOrderType 2 and the {55} filter.
		VoucherPrintConfigDTO v3402 = new VoucherPrintConfigDTO();
		v3402.setGroupbyType(4);
		v3402.setSourceOrderType(2);
		v3402.setOperationMode("自营");
		v3402.setTurnoverDetailTypes1(new Integer[] {55});
		v3402.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","供应商编码+供应商名称","进价调整（含税）","进价调整（不含税）"});
		v3402.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","supplierCode,supplierName","amount1WithTax","amount1WithoutTax"});
		v3402.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax"});				
		voucherPrintConfigMap.put("3402",v3402);
		}
		
		{
		// Entries with sourceOrderType 4 filter by saleDetailTypes1 and set no turnover types.
		// This layout adds amount1Tax and an itemType column whose sumKeys slot is empty, and it
		// shows saleTaxRate rather than purchaseTaxRate.
		VoucherPrintConfigDTO v2501 = new VoucherPrintConfigDTO();
		v2501.setGroupbyType(7);
		v2501.setSourceOrderType(4);
		v2501.setSaleDetailTypes1(new Integer[] {1,2,3});
		v2501.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","销售收入（含税）","销售收入（不含税）","销项税额","经营方式"});
		v2501.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","amount1WithTax","amount1WithoutTax","amount1Tax","itemType"});
		v2501.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1Tax",""});				
		voucherPrintConfigMap.put("2501",v2501);
		}	
		
		{
		// Identical to 2501 in every setting; 3701 and 3801 also repeat it exactly.
		VoucherPrintConfigDTO v2601 = new VoucherPrintConfigDTO();
		v2601.setGroupbyType(7);
		v2601.setSourceOrderType(4);
		v2601.setSaleDetailTypes1(new Integer[] {1,2,3});
		v2601.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","销售收入（含税）","销售收入（不含税）","销项税额","经营方式"});
		v2601.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","amount1WithTax","amount1WithoutTax","amount1Tax","itemType"});
		v2601.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1Tax",""});				
		voucherPrintConfigMap.put("2601",v2601);
		}	
		
		{
		// sourceOrderType 5 is the only kind that sets both a turnover filter and a sale filter,
		// and it prints through getVoucherBySourceOrder05. The headers match 2801, but the keys
		// read the plain amount1 fields rather than the settle fields.
		VoucherPrintConfigDTO v2701 = new VoucherPrintConfigDTO();
		v2701.setGroupbyType(7);
		v2701.setSourceOrderType(5);
		v2701.setTurnoverDetailTypes1(new Integer[] {5,6,51});
		v2701.setSaleDetailTypes1(new Integer[] {3});
		v2701.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","销售成本（含税）","销售成本（不含税）","进项税额","经营方式"});
		v2701.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1WithTax","amount1WithoutTax","amount1Tax","itemType"});
		v2701.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1Tax",""});				
		voucherPrintConfigMap.put("2701",v2701);
		}	
		
		{
		// Reads the amount1Settle fields, so its totals come from totalAmount1SettleWithTax and
		// the related settle totals rather than the plain amount1 totals, even though its headers
		// match 2701.
		VoucherPrintConfigDTO v2801 = new VoucherPrintConfigDTO();
		v2801.setGroupbyType(7);
		v2801.setSourceOrderType(4);
		v2801.setSaleDetailTypes1(new Integer[] {3});
		v2801.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","销售成本（含税）","销售成本（不含税）","进项税额","经营方式"});
		v2801.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1SettleWithTax","amount1SettleWithoutTax","amount1SettleTax","itemType"});
		v2801.setSumKeys(new String[]{"","","","totalAmount1SettleWithTax","totalAmount1SettleWithoutTax","totalAmount1SettleTax",""});				
		voucherPrintConfigMap.put("2801",v2801);
		}	
		
		{
		// Filters on sale detail type 4 and prints grossProfit, totalled as totalGrossProfit. Each
		// row mixes sale amounts with the settle amount with tax.
		VoucherPrintConfigDTO v2901 = new VoucherPrintConfigDTO();
		v2901.setGroupbyType(7);
		v2901.setSourceOrderType(4);
		v2901.setSaleDetailTypes1(new Integer[] {4});
		v2901.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","销售收入（含税）","销售收入（不含税）","销售成本（含税）","含税毛利","经营方式"});
		v2901.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","amount1WithTax","amount1WithoutTax","amount1SettleWithTax","grossProfit","itemType"});
		v2901.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1SettleWithTax","totalGrossProfit",""});				
		voucherPrintConfigMap.put("2901",v2901);
		}	
		
		{
		VoucherPrintConfigDTO v3701 = new VoucherPrintConfigDTO();
		v3701.setGroupbyType(7);
		v3701.setSourceOrderType(4);
		v3701.setSaleDetailTypes1(new Integer[] {1,2,3});
		v3701.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","销售收入（含税）","销售收入（不含税）","销项税额","经营方式"});
		v3701.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","amount1WithTax","amount1WithoutTax","amount1Tax","itemType"});
		v3701.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1Tax",""});				
		voucherPrintConfigMap.put("3701",v3701);
		}
		
		{
		VoucherPrintConfigDTO v3801 = new VoucherPrintConfigDTO();
		v3801.setGroupbyType(7);
		v3801.setSourceOrderType(4);
		v3801.setSaleDetailTypes1(new Integer[] {1,2,3});
		v3801.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","销售收入（含税）","销售收入（不含税）","销项税额","经营方式"});
		v3801.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","amount1WithTax","amount1WithoutTax","amount1Tax","itemType"});
		v3801.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1Tax",""});				
		voucherPrintConfigMap.put("3801",v3801);
		}
		
		{
		// Same settings as 2701, including both filter sets and sourceOrderType 5.
		VoucherPrintConfigDTO v3901 = new VoucherPrintConfigDTO();
		v3901.setGroupbyType(7);
		v3901.setSourceOrderType(5);
		v3901.setTurnoverDetailTypes1(new Integer[] {5,6,51});
		v3901.setSaleDetailTypes1(new Integer[] {3});
		v3901.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","销售成本（含税）","销售成本（不含税）","进项税额","经营方式"});
		v3901.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1WithTax","amount1WithoutTax","amount1Tax","itemType"});
		v3901.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1Tax",""});				
		voucherPrintConfigMap.put("3901",v3901);
		}	
		
		{
		// Same settings as 2801; 4002 is its supplier-grouped partner with groupbyType 8.
		VoucherPrintConfigDTO v4001 = new VoucherPrintConfigDTO();
		v4001.setGroupbyType(7);
		v4001.setSourceOrderType(4);
		v4001.setSaleDetailTypes1(new Integer[] {3});
		v4001.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","销售成本（含税）","销售成本（不含税）","进项税额","经营方式"});
		v4001.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","amount1SettleWithTax","amount1SettleWithoutTax","amount1SettleTax","itemType"});
		v4001.setSumKeys(new String[]{"","","","totalAmount1SettleWithTax","totalAmount1SettleWithoutTax","totalAmount1SettleTax",""});				
		voucherPrintConfigMap.put("4001",v4001);
		}
		
		{
		// groupbyType 8 inserts the supplier column at index 3, after the purchase tax rate, and
		// shifts the settle keys and their sumKeys by one.
		VoucherPrintConfigDTO v4002 = new VoucherPrintConfigDTO();
		v4002.setGroupbyType(8);
		v4002.setSourceOrderType(4);
		v4002.setSaleDetailTypes1(new Integer[] {3});
		v4002.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","进项税率","供应商编码+供应商名称","销售成本（含税）","销售成本（不含税）","进项税额","经营方式"});
		v4002.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","purchaseTaxRate","supplierCode,supplierName","amount1SettleWithTax","amount1SettleWithoutTax","amount1SettleTax","itemType"});
		v4002.setSumKeys(new String[]{"","","","","totalAmount1SettleWithTax","totalAmount1SettleWithoutTax","totalAmount1SettleTax",""});				
		voucherPrintConfigMap.put("4002",v4002);
		}	
		
		{
		// Same settings as 2901; 4102 is its supplier-grouped partner.
		VoucherPrintConfigDTO v4101 = new VoucherPrintConfigDTO();
		v4101.setGroupbyType(7);
		v4101.setSourceOrderType(4);
		v4101.setSaleDetailTypes1(new Integer[] {4});
		v4101.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","销售收入（含税）","销售收入（不含税）","销售成本（含税）","含税毛利","经营方式"});
		v4101.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","amount1WithTax","amount1WithoutTax","amount1SettleWithTax","grossProfit","itemType"});
		v4101.setSumKeys(new String[]{"","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1SettleWithTax","totalGrossProfit",""});				
		voucherPrintConfigMap.put("4101",v4101);
		}
		
		{
		// Supplier-grouped partner of 4101. With nine columns it is the widest layout in the
		// table.
		VoucherPrintConfigDTO v4102 = new VoucherPrintConfigDTO();
		v4102.setGroupbyType(8);
		v4102.setSourceOrderType(4);
		v4102.setSaleDetailTypes1(new Integer[] {4});
		v4102.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","销项税率","供应商编码+供应商名称","销售收入（含税）","销售收入（不含税）","销售成本（含税）","含税毛利","经营方式"});
		v4102.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","saleTaxRate","supplierCode,supplierName","amount1WithTax","amount1WithoutTax","amount1SettleWithTax","grossProfit","itemType"});
		v4102.setSumKeys(new String[]{"","","","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount1SettleWithTax","totalGrossProfit",""});				
		voucherPrintConfigMap.put("4102",v4102);
		}	
		
		{
		// groupbyType 9 and 10 add a contractTypeText column. With sale detail type 4, this layout
		// prints only grossProfit as an amount column.
		VoucherPrintConfigDTO v4401 = new VoucherPrintConfigDTO();
		v4401.setGroupbyType(9);
		v4401.setSourceOrderType(4);
		v4401.setSaleDetailTypes1(new Integer[] {4});
		v4401.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","合同类型","销项税率","租赁收入"});
		v4401.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","contractTypeText","saleTaxRate","grossProfit"});
		v4401.setSumKeys(new String[]{"","","","","totalGrossProfit"});				
		voucherPrintConfigMap.put("4401",v4401);
		}
		
		{
		// Supplier-grouped partner of 4401. Here the supplier column comes before the sale tax
		// rate, whereas the type 2 and 8 layouts place it after the rate.
		VoucherPrintConfigDTO v4402 = new VoucherPrintConfigDTO();
		v4402.setGroupbyType(10);
		v4402.setSourceOrderType(4);
		v4402.setSaleDetailTypes1(new Integer[] {4});
		v4402.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","合同类型","供应商编码+供应商名称","销项税率","租赁收入"});
		v4402.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","contractTypeText","supplierCode,supplierName","saleTaxRate","grossProfit"});
		v4402.setSumKeys(new String[]{"","","","","","totalGrossProfit"});				
		voucherPrintConfigMap.put("4402",v4402);
		}
		
		{
		// Uses sale detail type 3 and prints the settle pair with and without tax; 4502 is its
		// supplier-grouped partner.
		VoucherPrintConfigDTO v4501 = new VoucherPrintConfigDTO();
		v4501.setGroupbyType(9);
		v4501.setSourceOrderType(4);
		v4501.setSaleDetailTypes1(new Integer[] {3});
		v4501.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","合同类型","销项税率","联营成本含税","联营成本不含税"});
		v4501.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","contractTypeText","saleTaxRate","amount1SettleWithTax","amount1SettleWithoutTax"});
		v4501.setSumKeys(new String[]{"","","","","totalAmount1SettleWithTax","totalAmount1SettleWithoutTax"});				
		voucherPrintConfigMap.put("4501",v4501);
		}
		
		{
		VoucherPrintConfigDTO v4502 = new VoucherPrintConfigDTO();
		v4502.setGroupbyType(10);
		v4502.setSourceOrderType(4);
		v4502.setSaleDetailTypes1(new Integer[] {3});
		v4502.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","合同类型","供应商编码+供应商名称","销项税率","联营成本含税","联营成本不含税"});
		v4502.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","contractTypeText","supplierCode,supplierName","saleTaxRate","amount1SettleWithTax","amount1SettleWithoutTax"});
		v4502.setSumKeys(new String[]{"","","","","","totalAmount1SettleWithTax","totalAmount1SettleWithoutTax"});				
		voucherPrintConfigMap.put("4502",v4502);
		}
		
		{
		// Sets two turnover filter sets with a matching pair of column groups; 3501 and 2301
		// repeat this entry exactly.
		VoucherPrintConfigDTO v1601 = new VoucherPrintConfigDTO();
		v1601.setGroupbyType(3);
		v1601.setSourceOrderType(1);
		v1601.setTurnoverDetailTypes1(new Integer[] {3,53});
		v1601.setTurnoverDetailTypes2(new Integer[] {4});
		v1601.setOperationMode("自营");
		v1601.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","盘盈（含税）","盘盈（不含税）","盘亏（含税）","盘亏（不含税）"});
		v1601.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v1601.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("1601",v1601);
		}
		
		{
		// Has the longest filter arrays in the table. 3601 repeats this entry exactly, and 2401
		// differs only in its header titles.
		VoucherPrintConfigDTO v1701 = new VoucherPrintConfigDTO();
		v1701.setGroupbyType(3);
		v1701.setSourceOrderType(1);
		v1701.setTurnoverDetailTypes1(new Integer[] {32,54,61,83,85,87,88});
		v1701.setTurnoverDetailTypes2(new Integer[] {33,58,59,62,73,76,79,82,84,86});
		v1701.setOperationMode("自营");
		v1701.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","报溢（含税）","报溢（不含税）","报损（含税）","报损（不含税）"});
		v1701.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v1701.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("1701",v1701);
		}
		
		{
		VoucherPrintConfigDTO v3501 = new VoucherPrintConfigDTO();
		v3501.setGroupbyType(3);
		v3501.setSourceOrderType(1);
		v3501.setTurnoverDetailTypes1(new Integer[] {3,53});
		v3501.setTurnoverDetailTypes2(new Integer[] {4});
		v3501.setOperationMode("自营");
		v3501.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","盘盈（含税）","盘盈（不含税）","盘亏（含税）","盘亏（不含税）"});
		v3501.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v3501.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("3501",v3501);
		}
		
		{
		VoucherPrintConfigDTO v3601 = new VoucherPrintConfigDTO();
		v3601.setGroupbyType(3);
		v3601.setSourceOrderType(1);
		v3601.setTurnoverDetailTypes1(new Integer[] {32,54,61,83,85,87,88});
		v3601.setTurnoverDetailTypes2(new Integer[] {33,58,59,62,73,76,79,82,84,86});
		v3601.setOperationMode("自营");
		v3601.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","报溢（含税）","报溢（不含税）","报损（含税）","报损（不含税）"});
		v3601.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v3601.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("3601",v3601);
		}
		
		
		{
		VoucherPrintConfigDTO v2301 = new VoucherPrintConfigDTO();
		v2301.setGroupbyType(3);
		v2301.setSourceOrderType(1);
		v2301.setTurnoverDetailTypes1(new Integer[] {3,53});
		v2301.setTurnoverDetailTypes2(new Integer[] {4});
		v2301.setOperationMode("自营");
		v2301.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","盘盈（含税）","盘盈（不含税）","盘亏（含税）","盘亏（不含税）"});
		v2301.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v2301.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("2301",v2301);
		}
		
		{
		VoucherPrintConfigDTO v2401 = new VoucherPrintConfigDTO();
		v2401.setGroupbyType(3);
		v2401.setSourceOrderType(1);
		v2401.setTurnoverDetailTypes1(new Integer[] {32,54,61,83,85,87,88});
		v2401.setTurnoverDetailTypes2(new Integer[] {33,58,59,62,73,76,79,82,84,86});
		v2401.setOperationMode("自营");
		v2401.setHeaderNames(new String[]{"门店编码+门店名称","类目编码+类目名称","报溢（含税）金额","报溢（不含税）金额","报损（含税）金额","报损（不含税）金额"});
		v2401.setHeadKeys(new String[]{"merchantCode,merchantName","categoryCode,categoryName","amount1WithTax","amount1WithoutTax","amount2WithTax","amount2WithoutTax"});
		v2401.setSumKeys(new String[]{"","","totalAmount1WithTax","totalAmount1WithoutTax","totalAmount2WithTax","totalAmount2WithoutTax"});				
		voucherPrintConfigMap.put("2401",v2401);
		}
		
		
	}

	/**
	 * Returns one page of voucher rows for the requested voucherType. It writes the inner merchant
	 * list and the normalized dates back onto the caller's DTO before querying. An unmatched
	 * voucherType gives a PageResult with a null list and a total of 0 instead of an error.
	 */
	@Override
	public PageResult<VoucherDTO> getVoucherPageList(VoucherDTO voucherDTO) {
		// The configuration key is built per root merchant; for example, root code 88 reads
		// innerMerchantList_88. A null root code is concatenated as the text null.
		String innerMerchantListKey = "innerMerchantList_" + voucherDTO.getRootMerchantCode();
		String innerMerchantListStr = oscServiceFacade.getOPPConfigValue(innerMerchantListKey);
		List<Long> innerMerchantList = new ArrayList<Long>();
		// A null or blank configuration value leaves the list empty, and that empty list, not
		// null, is set on the DTO.
		if(!StringUtils.isBlank(innerMerchantListStr)) {
		    // split takes a regular expression, so the pipe must be escaped; an unescaped "|"
		    // would split between every character. "101|202" gives [101, 202]. Trailing separators
		    // are dropped by split, but an empty or non-numeric segment in the middle makes
		    // Long.valueOf throw NumberFormatException, which ends the call.
		    String[] merchants = innerMerchantListStr.split("\\|");
		    for(int i = 0;i < merchants.length;i ++) {
	            Long innerMerchant = Long.valueOf(merchants[i]);
	            innerMerchantList.add(innerMerchant);
	        }
		}
		//设置开始时间和结束时间
		voucherDTO.setInnerMerchantList(innerMerchantList);
		// Both dates pass through FinDateUtils before paging, so every mapper query receives the
		// same adjusted range.
		voucherDTO.setStartDate(FinDateUtils.getStartTimeOfDay(voucherDTO.getStartDate()));
		voucherDTO.setEndDate(FinDateUtils.getEndTimeOfDay(voucherDTO.getEndDate()));
		
		// PageHelper keeps the page request in a thread-local and applies it to the next query run
		// on this thread, so nothing may query between this line and the mapper call in the
		// switch. The Page casts below rely on PageHelper returning its Page list for that paged
		// query.
		PageHelper.startPage(voucherDTO.getCurrentPage(), voucherDTO.getItemsPerPage());
		Page<VoucherDTO> page1 = null;
		// 根据查询条件区分查询sql
		switch (voucherDTO.getVoucherType()){
		// Routing: 1 to 11 go to voucherMapper; 13 to 53 to bsVoucherMapper; 4101 to 4107 to
		// voucherMapper41; and 5701 to 5716 to hpbjVoucherMapper by full code. For 4201 to 4210,
		// 5501 to 5511 and 8001 to 8024, the last digits pick the method, so 8007 calls
		// jlVoucherMapper.getVoucherByType7.
		case 1:
			page1 = (Page<VoucherDTO>) voucherMapper.getVoucherByType1(voucherDTO);
			break;
		case 2:
			page1 = (Page<VoucherDTO>) voucherMapper.getVoucherByType2(voucherDTO);
			break;
		case 3:
			page1 = (Page<VoucherDTO>) voucherMapper.getVoucherByType3(voucherDTO);
			break;
		case 4:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType4(voucherDTO);
			break;
		case 5:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType5(voucherDTO);
			break;
		case 6:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType6(voucherDTO);
			break;
		case 7:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType7(voucherDTO);
			break;
		case 8:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType8(voucherDTO);
			break;
		case 9:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType9(voucherDTO);
			break;
		case 10:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType10(voucherDTO);
			break;
		case 11:
			page1 = (Page<VoucherDTO>) voucherMapper
					.getVoucherByType11(voucherDTO);
			break;
		// Codes 12 and 43 have no case and fall to default like any other unknown value.
		case 13:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType13(voucherDTO);
			break;
		case 14:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType14(voucherDTO);
			break;
		case 15:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType15(voucherDTO);
			break;
		case 16:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType16(voucherDTO);
			break;
		case 17:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType17(voucherDTO);
			break;
		case 18:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType18(voucherDTO);
			break;
		case 19:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType19(voucherDTO);
			break;
		case 20:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType20(voucherDTO);
			break;
		case 21:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType21(voucherDTO);
			break;
		case 22:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType22(voucherDTO);
			break;
		case 23:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType23(voucherDTO);
			break;
		case 24:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType24(voucherDTO);
			break;
		case 25:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType25(voucherDTO);
			break;
		case 26:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType26(voucherDTO);
			break;
		case 27:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType27(voucherDTO);
			break;
		case 28:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType28(voucherDTO);
			break;
		case 29:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType29(voucherDTO);
			break;
		case 30:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType30(voucherDTO);
			break;
		case 31:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType31(voucherDTO);
			break;
		case 32:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType32(voucherDTO);
			break;
		case 33:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType33(voucherDTO);
			break;
		case 34:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType34(voucherDTO);
			break;
		case 35:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType35(voucherDTO);
			break;
		case 36:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType36(voucherDTO);	
			break;
		case 37:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType37(voucherDTO);	
			break;
		case 38:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType38(voucherDTO);
			break;
		case 39:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType39(voucherDTO);
			break;
		case 40:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType40(voucherDTO);
			break;
		case 41:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType41(voucherDTO);
			break;
		case 42:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType42(voucherDTO);
			break;
		case 44:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType44(voucherDTO);
			break;
		case 45:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType45(voucherDTO);
			break;
		case 46:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType46(voucherDTO);
			break;
		case 47:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType47(voucherDTO);
			break;
		case 48:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType48(voucherDTO);
			break;
		case 49:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType49(voucherDTO);
			break;
		case 50:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType50(voucherDTO);
			break;
		case 51:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType51(voucherDTO);
			break;
		case 52:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType52(voucherDTO);
			break;
		case 53:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.getVoucherByType53(voucherDTO);
			break;
		// These four-digit codes exist only in the list query; sumVoucherPageListBySubject has no
		// case for them, nor for 1 to 11.
		case 4101:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4101(voucherDTO);
			break;
		case 4102:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4102(voucherDTO);
			break;
		case 4103:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4103(voucherDTO);
			break;
		case 4104:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4104(voucherDTO);
			break;
		case 4105:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4105(voucherDTO);
			break;
		case 4106:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4106(voucherDTO);
			break;
		case 4107:
			page1 = (Page<VoucherDTO>) voucherMapper41.getVoucherByType4107(voucherDTO);
			break;
		// Method numbers restart at 1 here, so the code minus 4200 selects the sxjlVoucherMapper
		// method.
		case 4201:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType1(voucherDTO);
			break;
		case 4202:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType2(voucherDTO);
			break;
		case 4203:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType3(voucherDTO);
			break;
		case 4204:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType4(voucherDTO);
			break;
		case 4205:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType5(voucherDTO);
			break;
		case 4206:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType6(voucherDTO);
			break;
		case 4207:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType7(voucherDTO);
			break;
		case 4208:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType8(voucherDTO);
			break;
		case 4209:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType9(voucherDTO);
			break;
		case 4210:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.getVoucherByType10(voucherDTO);
			break;
		// The code minus 5500 selects the voucherMapper55 method; for example, 5511 calls
		// getVoucherByType11.
		case 5501:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType1(voucherDTO);
			break;
		case 5502:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType2(voucherDTO);
			break;
		case 5503:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType3(voucherDTO);
			break;
		case 5504:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType4(voucherDTO);
			break;
		case 5505:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType5(voucherDTO);
			break;
		case 5506:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType6(voucherDTO);
			break;
		case 5507:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType7(voucherDTO);
			break;
		case 5508:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType8(voucherDTO);
			break;
		case 5509:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType9(voucherDTO);
			break;
		case 5510:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType10(voucherDTO);
			break;
		case 5511:
			page1 = (Page<VoucherDTO>) voucherMapper55.getVoucherByType11(voucherDTO);
			break;
		// hpbjVoucherMapper keeps the full voucher code in its method names, so no offset applies.
		case 5701:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5701(voucherDTO);
			break;
		case 5702:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5702(voucherDTO);
			break;
		case 5703:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5703(voucherDTO);
			break;
		case 5704:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5704(voucherDTO);
			break;
		case 5705:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5705(voucherDTO);
			break;
		case 5706:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5706(voucherDTO);
			break;
		case 5707:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5707(voucherDTO);
			break;
		case 5708:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5708(voucherDTO);
			break;
		case 5709:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5709(voucherDTO);	
			break;
		case 5710:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5710(voucherDTO);	
			break;
		case 5711:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5711(voucherDTO);	
			break;
		case 5712:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5712(voucherDTO);	
			break;
		case 5713:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5713(voucherDTO);	
			break;
		case 5714:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5714(voucherDTO);
			break;
		case 5715:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5715(voucherDTO);
			break;
		case 5716:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.getVoucherByType5716(voucherDTO);
			break;
		// The code minus 8000 selects the jlVoucherMapper method; for example, 8024 calls
		// getVoucherByType24.
		case 8001:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType1(voucherDTO);
			break;
		case 8002:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType2(voucherDTO);
			break;
		case 8003:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType3(voucherDTO);
			break;
		case 8004:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType4(voucherDTO);
			break;
		case 8005:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType5(voucherDTO);
			break;
		case 8006:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType6(voucherDTO);
			break;
		case 8007:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType7(voucherDTO);
			break;
		case 8008:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType8(voucherDTO);
			break;
		case 8009:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType9(voucherDTO);
			break;
		case 8010:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType10(voucherDTO);
			break;
		case 8011:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType11(voucherDTO);
			break;
		case 8012:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType12(voucherDTO);
			break;
		case 8013:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType13(voucherDTO);
			break;
		case 8014:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType14(voucherDTO);
			break;
		case 8015:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType15(voucherDTO);
			break;
		case 8016:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType16(voucherDTO);
			break;
		case 8017:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType17(voucherDTO);
			break;
		case 8018:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType18(voucherDTO);
			break;
		case 8019:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType19(voucherDTO);
			break;
		case 8020:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType20(voucherDTO);
			break;
		case 8021:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType21(voucherDTO);
			break;
		case 8022:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType22(voucherDTO);
			break;
		case 8023:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType23(voucherDTO);
			break;
		case 8024:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.getVoucherByType24(voucherDTO);
			break;
		default:
			// No query runs for an unknown type, so the pending page request is cleared here.
			// Otherwise it would stay on the thread and paginate the next unrelated query.
			PageHelper.clearPage();
			break;
		}
		PageResult<VoucherDTO> pageResult = new PageResult<VoucherDTO>();
		List<VoucherDTO> resultList = null;
		int count = 0;
		// page1 stays null only on the default path, which leaves the list null and the total 0.
		if(page1 != null){
			resultList = page1.getResult();
			// getTotal is the full match count across all pages as a long, narrowed to int for
			// setTotal.
			count = (int)page1.getTotal();
			if(CollectionUtils.isNotEmpty(resultList)) {
			    for(VoucherDTO resultDto : resultList) {
			    	// The text comes from the voucherType dictionary, keyed by each row's own
			    	// voucherType value.
			    	resultDto.setVoucherTypeText(DictionaryUtil.getDicValue("voucherType", resultDto.getVoucherType()));
			    }
			}
			// Clearing happens in place on the page's own list, so the caller receives that same
			// list object empty. It runs for every request, both list view and export.
			clearZeroAmount(resultList);  //如果所有记录的借方和贷方的值都为0，则清空列表
			// Only exports drop individual zero rows. The total is not reduced by those removals;
			// it keeps the database count unless the list ends up empty.
			if(voucherDTO.getIsExport() != null && voucherDTO.getIsExport()){
				removeAmountIsZero(resultList);  //用于判断如果该记录中借方和贷方的值都为0，则去掉该条记录
			}
			// An emptied list forces the total to 0. For example, a database total of 40 with all
			// ten rows on this page zero is reported as an empty list with total 0.
			if(resultList.size() == 0){
				count = 0;
			}
		}
		pageResult.setListObj(resultList);
	    pageResult.setTotal(count);
		return pageResult;
	}
	
	/**
	 * 用于解决浮点运算的精度问题
	 * @param resultList
	 * @return
	 */
	@SuppressWarnings("unused")
	private List<VoucherDTO> fixScaleDiff(List<VoucherDTO> resultList){
		if(CollectionUtils.isEmpty(resultList)){
			return resultList;
		}
		BigDecimal creditTotalAmount = new BigDecimal("0.00");
		BigDecimal debitTotalAmount = new BigDecimal("0.00");
		for(VoucherDTO resultDto : resultList){
			if(resultDto.getCreditAmount() != null){
				creditTotalAmount = creditTotalAmount.add(resultDto.getCreditAmount());
			}
			if(resultDto.getDebitAmount() != null){
				debitTotalAmount = debitTotalAmount.add(resultDto.getDebitAmount());
			}
		}
		//如果贷方和借方的合计值不相等，并且相差的值不大于0.1，则处理
		if(debitTotalAmount.compareTo(creditTotalAmount) != 0 && !(debitTotalAmount.subtract(creditTotalAmount).abs().doubleValue() > 0.1)){
			Set creditSubjectSet = new HashSet();
			Set debitSubjectSet = new HashSet();
			for(VoucherDTO resultDto : resultList){
				if(resultDto.getCreditAmount() != null && resultDto.getCreditAmount().abs().doubleValue() > 0){
					creditSubjectSet.add(resultDto.getSubjectCode());
				}
				if(resultDto.getDebitAmount() != null && resultDto.getDebitAmount().abs().doubleValue() > 0){
					debitSubjectSet.add(resultDto.getSubjectCode());
				}
		    }
			for(VoucherDTO resultDto : resultList){
				if(resultDto.getCreditAmount() != null && resultDto.getCreditAmount().abs().doubleValue() > 0 && creditSubjectSet.size() >= debitSubjectSet.size()){
					//贷方金额不为0，且贷方科目数不少于借方科目数，差额补到贷方
					resultDto.setResultMsg(resultDto.getCreditAmount() + ":" + debitTotalAmount.subtract(creditTotalAmount));
					resultDto.setCreditAmount(resultDto.getCreditAmount().add(debitTotalAmount.subtract(creditTotalAmount)));
					break;
				}else if(resultDto.getDebitAmount() != null && resultDto.getDebitAmount().abs().doubleValue() > 0  && debitSubjectSet.size() > creditSubjectSet.size()){
					//借方金额不为0，且借方科目数多于贷方科目数，差额补到借方
					resultDto.setResultMsg(resultDto.getDebitAmount() + ":" + creditTotalAmount.subtract(debitTotalAmount));
					resultDto.setDebitAmount(resultDto.getDebitAmount().add(creditTotalAmount.subtract(debitTotalAmount)));
					break;
				}
			}
			return resultList;
		}else{
			return resultList;
		}
	}
	
	/**
	 * 如果所有记录的借方和贷方的值都为0，则清空列表
	 * @param resultList
	 * @return
	 */
	private List<VoucherDTO> clearZeroAmount(List<VoucherDTO> resultList){
		// A null or empty list is returned unchanged.
		if(CollectionUtils.isEmpty(resultList)){
			return resultList;
		}
		// Returns at the first row with a nonzero credit or debit and leaves the list untouched.
		// compareTo treats 0.00 and 0 as equal, which BigDecimal.equals would not, and null
		// amounts count as zero.
		for(VoucherDTO resultDto : resultList){
			if(resultDto.getCreditAmount() != null && resultDto.getCreditAmount().compareTo(new BigDecimal("0"))!= 0){
				return resultList;
			}
			if(resultDto.getDebitAmount() != null && resultDto.getDebitAmount().compareTo(new BigDecimal("0"))!= 0){
				return resultList;
			}
		}
		// Reached only when every row is zero or null on both sides, for example rows (0.00, null)
		// and (0, 0). The list is emptied in place, so it must be mutable. Both callers ignore the
		// return value and rely on this mutation.
		resultList.clear();
		return resultList;
	}
	
	/**
	 * 如果该记录中借方和贷方的值都为0，则不导出该条记录
	 * @param resultList
	 * @return
	 */
	private List<VoucherDTO> removeAmountIsZero(List<VoucherDTO> resultList){
		// A null or empty list is returned unchanged.
		if(CollectionUtils.isEmpty(resultList)){
			return resultList;
		}
		// The size is read again on each pass because removals shrink the list.
		for(int i = 0 ;i < resultList.size();i++){
			VoucherDTO resultDto = resultList.get(i);
			// A row is removed only when both sides are null or zero by compareTo; a row with
			// credit 0 and debit 3.00 stays.
			if ((resultDto.getCreditAmount() == null || resultDto.getCreditAmount().compareTo(BigDecimal.ZERO) == 0)
					&& (resultDto.getDebitAmount() == null || resultDto.getDebitAmount().compareTo(BigDecimal.ZERO) == 0) ) {
				resultList.remove(i);
				// Stepping the index back re-checks the element that shifted into slot i. For
				// [zero A, zero B, 3.00 C], A is removed at i=0, the index returns to 0, B is
				// removed, and C is kept, leaving one row.
				i--;
			}
		}
		return resultList;
	}

	/**
	 * Uses the same preparation, paging and labelling as getVoucherPageList, but each case calls a
	 * sumVoucherBySubject query and there is no export step. Zero rows therefore disappear only
	 * when the whole page is zero.
	 */
	@Override
	public PageResult<VoucherDTO> sumVoucherPageListBySubject(VoucherDTO voucherDTO) {
		// Parses the inner merchant list exactly as the list method does, so a malformed entry
		// throws NumberFormatException here too.
		String innerMerchantListKey = "innerMerchantList_" + voucherDTO.getRootMerchantCode();
		String innerMerchantListStr = oscServiceFacade.getOPPConfigValue(innerMerchantListKey);
		List<Long> innerMerchantList = new ArrayList<Long>();
		if(!StringUtils.isBlank(innerMerchantListStr)) {
		    String[] merchants = innerMerchantListStr.split("\\|");
		    for(int i = 0;i < merchants.length;i ++) {
	            Long innerMerchant = Long.valueOf(merchants[i]);
	            innerMerchantList.add(innerMerchant);
	        }
		}
		voucherDTO.setInnerMerchantList(innerMerchantList);
		voucherDTO.setStartDate(FinDateUtils.getStartTimeOfDay(voucherDTO.getStartDate()));
		voucherDTO.setEndDate(FinDateUtils.getEndTimeOfDay(voucherDTO.getEndDate()));
		
		// The page request must stay directly ahead of the mapper call in the switch, as in the
		// list method.
		PageHelper.startPage(voucherDTO.getCurrentPage(), voucherDTO.getItemsPerPage());
		Page<VoucherDTO> page1 = null;
		// 根据查询条件区分查询sql 
		switch (voucherDTO.getVoucherType()){
		// Cases cover 13 to 53 without 43, plus 4201 to 4210, 5501 to 5511, 5701 to 5716 and 8001
		// to 8024. Codes 1 to 11 and 4101 to 4107 fall to default.
		case 13:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject13(voucherDTO);
			break;
		case 14:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject14(voucherDTO);
			break;
		case 15:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject15(voucherDTO);
			break;
		case 16:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject16(voucherDTO);
			break;
		case 17:
			// Code 17 runs no query. The pending page request is cleared and an empty Page is
			// used, so the result is an empty list with total 0 rather than a null list.
			PageHelper.clearPage();
			page1 = new Page<VoucherDTO>();
			break;
		case 18:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject18(voucherDTO);
			break;
		case 19:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject19(voucherDTO);
			break;
		case 20:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject20(voucherDTO);
			break;
		case 21:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject21(voucherDTO);
			break;
		case 22:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject22(voucherDTO);
			break;
		case 23:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject23(voucherDTO);
			break;
		case 24:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject24(voucherDTO);
			break;
		case 25:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject25(voucherDTO);
			break;
		case 26:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject26(voucherDTO);
			break;
		case 27:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject27(voucherDTO);
			break;
		case 28:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject28(voucherDTO);
			break;
		case 29:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject29(voucherDTO);
			break;
		case 30:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject30(voucherDTO);
			break;
		case 31:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject31(voucherDTO);
			break;
		case 32:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject32(voucherDTO);
			break;
		case 33:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject33(voucherDTO);
			break;
		case 34:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject34(voucherDTO);
			break;
		case 35:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject35(voucherDTO);
			break;
		case 36:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject36(voucherDTO);	
			break;
		case 37:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject37(voucherDTO);	
			break;
		case 38:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject38(voucherDTO);
			break;
		case 39:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject39(voucherDTO);
			break;
		case 40:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject40(voucherDTO);
			break;
		case 41:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject41(voucherDTO);
			break;
		case 42:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject42(voucherDTO);
			break;
		case 44:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject44(voucherDTO);
			break;
		case 45:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject45(voucherDTO);
			break;
		case 46:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject46(voucherDTO);
			break;
		case 47:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject47(voucherDTO);
			break;
		case 48:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject48(voucherDTO);
			break;
		case 49:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject49(voucherDTO);
			break;
		case 50:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject50(voucherDTO);
			break;
		case 51:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject51(voucherDTO);
			break;
		case 52:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject52(voucherDTO);
			break;
		case 53:
			page1 = (Page<VoucherDTO>) bsVoucherMapper.sumVoucherBySubject53(voucherDTO);
			break;
		case 4201:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject1(voucherDTO);
			break;
		case 4202:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject2(voucherDTO);
			break;
		case 4203:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject3(voucherDTO);
			break;
		case 4204:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject4(voucherDTO);
			break;
		case 4205:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject5(voucherDTO);
			break;
		case 4206:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject6(voucherDTO);
			break;
		case 4207:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject7(voucherDTO);
			break;
		case 4208:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject8(voucherDTO);
			break;
		case 4209:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject9(voucherDTO);
			break;
		case 4210:
			page1 = (Page<VoucherDTO>) sxjlVoucherMapper.sumVoucherBySubject10(voucherDTO);
			break;
		case 5501:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject1(voucherDTO);
			break;
		case 5502:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject2(voucherDTO);
			break;
		case 5503:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject3(voucherDTO);
			break;
		case 5504:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject4(voucherDTO);
			break;
		case 5505:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject5(voucherDTO);
			break;
		case 5506:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject6(voucherDTO);
			break;
		case 5507:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject7(voucherDTO);
			break;
		case 5508:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject8(voucherDTO);
			break;
		case 5509:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject9(voucherDTO);
			break;
		case 5510:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject10(voucherDTO);
			break;
		case 5511:
			page1 = (Page<VoucherDTO>) voucherMapper55.sumVoucherBySubject11(voucherDTO);
			break;
		case 5701:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5701(voucherDTO);
			break;
		case 5702:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5702(voucherDTO);
			break;
		case 5703:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5703(voucherDTO);
			break;
		case 5704:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5704(voucherDTO);
			break;
		case 5705:
			// Code 5705 is handled like 17: no query, a cleared page request and an empty Page.
			PageHelper.clearPage();
			page1 = new Page<VoucherDTO>();
			break;
		case 5706:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5706(voucherDTO);
			break;
		case 5707:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5707(voucherDTO);
			break;
		case 5708:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5708(voucherDTO);
			break;
		case 5709:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5709(voucherDTO);	
			break;
		case 5710:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5710(voucherDTO);	
			break;
		case 5711:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5711(voucherDTO);	
			break;
		case 5712:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5712(voucherDTO);	
			break;
		case 5713:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5713(voucherDTO);	
			break;
		case 5714:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5714(voucherDTO);
			break;
		case 5715:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5715(voucherDTO);
			break;
		case 5716:
			page1 = (Page<VoucherDTO>) hpbjVoucherMapper.sumVoucherBySubject5716(voucherDTO);
			break;
		case 8001:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject1(voucherDTO);
			break;
		case 8002:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject2(voucherDTO);
			break;
		case 8003:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject3(voucherDTO);
			break;
		case 8004:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject4(voucherDTO);
			break;
		case 8005:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject5(voucherDTO);
			break;
		case 8006:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject6(voucherDTO);
			break;
		case 8007:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject7(voucherDTO);
			break;
		case 8008:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject8(voucherDTO);
			break;
		case 8009:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject9(voucherDTO);
			break;
		case 8010:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject10(voucherDTO);
			break;
		case 8011:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject11(voucherDTO);
			break;
		case 8012:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject12(voucherDTO);
			break;
		case 8013:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject13(voucherDTO);
			break;
		case 8014:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject14(voucherDTO);
			break;
		case 8015:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject15(voucherDTO);
			break;
		case 8016:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject16(voucherDTO);
			break;
		case 8017:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject17(voucherDTO);
			break;
		case 8018:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject18(voucherDTO);
			break;
		case 8019:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject19(voucherDTO);
			break;
		case 8020:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject20(voucherDTO);
			break;
		case 8021:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject21(voucherDTO);
			break;
		case 8022:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject22(voucherDTO);
			break;
		case 8023:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject23(voucherDTO);
			break;
		case 8024:
			page1 = (Page<VoucherDTO>) jlVoucherMapper.sumVoucherBySubject24(voucherDTO);
			break;
		default:
			// Unknown codes clear the page request and leave page1 null, which gives a null list
			// and total 0, unlike the empty list for 17 and 5705.
			PageHelper.clearPage();
			break;
		}
		PageResult<VoucherDTO> pageResult = new PageResult<VoucherDTO>();
		List<VoucherDTO> resultList = null;
		int count = 0;
		if(page1 != null){
			resultList = page1.getResult();
			count = (int)page1.getTotal();
			if(CollectionUtils.isNotEmpty(resultList)) {
			    for(VoucherDTO resultDto : resultList) {
			    	resultDto.setVoucherTypeText(DictionaryUtil.getDicValue("voucherType", resultDto.getVoucherType()));
			    }
			}
			// Only the whole-page zero check applies here, whatever the export flag says.
			clearZeroAmount(resultList);  //如果所有记录的借方和贷方的值都为0，则清空列表
			// An emptied list resets the total to 0, as in the list method.
			if(resultList.size() == 0){
				count = 0;
			}
		}
		pageResult.setListObj(resultList);
	    pageResult.setTotal(count);
		return pageResult;
	}

    /**
     * 功能描述：单据打印信息
     * @param queryDTO 查询条件(凭证编码、门店集合、开始时间、结束时间)
     * @return
     */
    @Override
    public VoucherPrintDTO getVoucherPrintInfoList(VoucherDetailDTO queryDTO) throws Exception {
        // Dates are normalized on the query before validation, and these adjusted values are later
        // copied onto the result.
        queryDTO.setStartDate(FinDateUtils.getStartTimeOfDay(queryDTO.getStartDate()));
        queryDTO.setEndDate(FinDateUtils.getEndTimeOfDay(queryDTO.getEndDate()));
        //参数校验
        if(queryDTO == null
        		|| queryDTO.getVoucherCode() == null
        		|| queryDTO.getStartDate() == null
        		|| queryDTO.getEndDate() == null
        		|| CollectionUtils.isEmpty(queryDTO.getMerchantStoreList())) {
        	// A missing voucher code, either date missing or an empty store list raises the
        	// business exception with code 060028.
        	throw OdyExceptionFactory.businessException("060028");
        }
		// The voucher code must be a key of voucherPrintConfigMap. The entry's grouping type, four
		// detail-type arrays and source order type are copied onto the query so the print SQL can
		// filter with them.
		VoucherPrintConfigDTO printConfig = voucherPrintConfigMap.get(queryDTO.getVoucherCode());
		queryDTO.setGroupbyType(printConfig.getGroupbyType());
		queryDTO.setTurnoverDetailTypes1(printConfig.getTurnoverDetailTypes1());
		queryDTO.setTurnoverDetailTypes2(printConfig.getTurnoverDetailTypes2());
		queryDTO.setSaleDetailTypes1(printConfig.getSaleDetailTypes1());
		queryDTO.setSaleDetailTypes2(printConfig.getSaleDetailTypes2());
		queryDTO.setSourceOrderType(printConfig.getSourceOrderType());
		ArrayList<VoucherDetailDTO> voucherDetailList = null;
		// Each of source order types 1, 2, 4 and 5 has its own print query; the value comes from
		// the config entry, not from the caller.
		switch(queryDTO.getSourceOrderType()) {
			case 1:
				voucherDetailList = voucherPrintMapper.getVoucherBySourceOrder01(queryDTO);
				break;
			case 2:
				voucherDetailList = voucherPrintMapper.getVoucherBySourceOrder02(queryDTO);
				break;
			case 4:
				voucherDetailList = voucherPrintMapper.getVoucherBySourceOrder04(queryDTO);
				break;
			case 5:
				voucherDetailList = voucherPrintMapper.getVoucherBySourceOrder05(queryDTO);
				break;
		}
		//计算合计
		BigDecimal totalAmount1WithTax = BigDecimal.ZERO;     
		BigDecimal totalAmount1WithoutTax = BigDecimal.ZERO;  
		BigDecimal totalAmount1Tax = BigDecimal.ZERO;         
		BigDecimal totalAmount2WithTax = BigDecimal.ZERO;     
		BigDecimal totalAmount2WithoutTax = BigDecimal.ZERO;  
		BigDecimal totalAmount2Tax = BigDecimal.ZERO;        
		BigDecimal totalAmount1SettleWithTax = BigDecimal.ZERO;     
		BigDecimal totalAmount1SettleWithoutTax = BigDecimal.ZERO; 
		BigDecimal totalAmount1SettleTax = BigDecimal.ZERO;    
		BigDecimal totalGrossProfit = BigDecimal.ZERO;
		// All ten totals are computed for every voucher code; the entry's sumKeys decides which of
		// them appear under each column.
		for(VoucherDetailDTO voucherDetailDTO : voucherDetailList) {
			totalAmount1WithTax = totalAmount1WithTax.add(voucherDetailDTO.getAmount1WithTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount1WithTax());
			totalAmount1WithoutTax= totalAmount1WithoutTax.add(voucherDetailDTO.getAmount1WithoutTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount1WithoutTax());
			totalAmount1Tax     = totalAmount1Tax.add(voucherDetailDTO.getAmount1Tax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount1Tax());
			totalAmount2WithTax     = totalAmount2WithTax.add(voucherDetailDTO.getAmount2WithTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount2WithTax());
			totalAmount2WithoutTax  = totalAmount2WithoutTax.add(voucherDetailDTO.getAmount2WithoutTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount2WithoutTax());
			totalAmount2Tax   = totalAmount2Tax.add(voucherDetailDTO.getAmount2Tax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount2Tax());     
			totalAmount1SettleWithTax     = totalAmount1SettleWithTax.add(voucherDetailDTO.getAmount1SettleWithTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount1SettleWithTax());
			totalAmount1SettleWithoutTax  = totalAmount1SettleWithoutTax.add(voucherDetailDTO.getAmount1SettleWithoutTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount1SettleWithoutTax());
			totalAmount1SettleTax   = totalAmount1SettleTax.add(voucherDetailDTO.getAmount1SettleTax() == null ? BigDecimal.ZERO : voucherDetailDTO.getAmount1SettleTax());
			totalGrossProfit   = totalGrossProfit.add(voucherDetailDTO.getGrossProfit() == null ? BigDecimal.ZERO : voucherDetailDTO.getGrossProfit());
		}
		// The result carries the normalized dates, the rows, the totals and the entry's column
		// metadata, so the caller needs no second lookup of the table.
		VoucherPrintDTO resultDTO = new VoucherPrintDTO();
		resultDTO.setTotalAmount1WithTax(totalAmount1WithTax);
		resultDTO.setTotalAmount1WithoutTax(totalAmount1WithoutTax);
		resultDTO.setTotalAmount1Tax(totalAmount1Tax);
		resultDTO.setTotalAmount2WithTax(totalAmount2WithTax);
		resultDTO.setTotalAmount2WithoutTax(totalAmount2WithoutTax);
		resultDTO.setTotalAmount2Tax(totalAmount2Tax);
		resultDTO.setTotalAmount1SettleTax(totalAmount1SettleTax);
		resultDTO.setTotalAmount1SettleWithoutTax(totalAmount1SettleWithoutTax);
		resultDTO.setTotalAmount1SettleWithTax(totalAmount1SettleWithTax);
		resultDTO.setTotalGrossProfit(totalGrossProfit);
        resultDTO.setStartDate(queryDTO.getStartDate());
        resultDTO.setEndDate(queryDTO.getEndDate());
		resultDTO.setDataList(voucherDetailList);
		resultDTO.setHeaderNames(printConfig.getHeaderNames());
		resultDTO.setHeadKeys(printConfig.getHeadKeys());
		resultDTO.setSumKeys(printConfig.getSumKeys());
		resultDTO.setVoucherCode(queryDTO.getVoucherCode());
		// operationMode is null on the result for every entry except those with groupbyType 3 or
		// 4.
		resultDTO.setOperationMode(printConfig.getOperationMode());
        return resultDTO;
    }

}
