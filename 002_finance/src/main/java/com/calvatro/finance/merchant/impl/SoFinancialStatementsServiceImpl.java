/*
 * Spring service over settlement detail rows that reads filtered pages and counts, builds a
 * merchant payment settlement report, and runs id-keyed batch column updates, all through
 * FinancialStatementsMapper. For the report and its count, a year-month filter is first turned
 * into a start date and an end-of-day end date by the two static helpers. Each report row then
 * gets zero defaults, Chinese display labels and derived amounts before it is returned. Each batch
 * update writes only the columns it names, matching rows by id, and most pair with a query method
 * that selects the rows to change. Manual check tasks are inserted through a second mapper.
 */
package com.calvatro.finance.merchant.impl;

import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskMapper;
import com.calvatro.finance.business.mapper.fin.merchant.FinancialStatementsMapper;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Service;

@Service("soFinancialStatementsService")
public class SoFinancialStatementsServiceImpl extends OdyEntityService<SoFinancialStatementsPO, SoFinancialStatementsVO, PageQueryArgs, QueryArgs, FinancialStatementsMapper>
        implements SoFinancialStatementsService {

    /**
     * The same mapper is handed to the base class by getMapper, so inherited and local queries
     * share one instance.
     */
    @Resource
    private FinancialStatementsMapper mapper;
    @Resource
    private ManualCheckTaskMapper manualCheckTaskMapper;
    @Resource
    private ApplicationEventPublisher applicationEventPublisher;

    /**
     * Hook used by OdyEntityService to reach the mapper for its generic operations.
     */
    @Override
    protected FinancialStatementsMapper getMapper() {
        return mapper;
    }

    /**
     * 多条件分页查询结算明细单
     * {@inheritDoc}
     */
    @Override
    public List<SoFinancialStatementsPO> getSoFinancialStatementsPO(PagerRequestVO<SoFinancialStatementsVO> requestvo) {
        // The empty list is only a placeholder; it is replaced by the mapper result below.
        List<SoFinancialStatementsPO> rtnList = new ArrayList<>();
        // The mapper receives only the filter object, so the page number and page size from the
        // request wrapper are copied onto it first. This mutates the caller's object, and a null
        // getObj() throws NullPointerException here.
        requestvo.getObj().setCurrentPage(requestvo.getCurrentPage());
        requestvo.getObj().setItemsPerPage(requestvo.getItemsPerPage());
        rtnList = mapper.getSoFinancialStatementsPO(requestvo.getObj());
        return rtnList;
    }

    /**
     * 获取结算明细单计数
     */
    @Override
    public Integer getSoFinancialStatementsPOCount(PagerRequestVO<SoFinancialStatementsVO> requestvo) {
        // Counts with the same filter object, but page fields are not set here; call it with the
        // same filter as the page query so the total matches the pages.
        return mapper.getSoFinancialStatementsPOCount(requestvo.getObj());
    }


    @Override
    public List<SoFinancialStatementsVO> getMerchantPaymentSettlementReportDetail(PagerRequestVO<SoFinancialStatementsVO> requestvo) {
        // The month string is split on '-', and its first two parts are taken as year and month. A
        // value with no hyphen throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException in the helpers. The range runs from the first day (date
        // only) to the last day at 23:59:59.
        if (requestvo.getObj().getSettlementMonth() != null) {
            String[] times = requestvo.getObj().getSettlementMonth().split("-");
            requestvo.getObj().setSettlementMonthStart(getFirstDayOfMonth1(times[0], times[1]));
            requestvo.getObj().setSettlementMonthEnd(getLastDayOfMonth1(times[0], times[1]));
        }
        requestvo.getObj().setCurrentPage(requestvo.getCurrentPage());
        requestvo.getObj().setItemsPerPage(requestvo.getItemsPerPage());
        // The filter now carries paging and the month range, and the mapper returns one page of
        // rows, which are post-processed in place.
        List<SoFinancialStatementsVO> pageResult = mapper.getMerchantPaymentSettlementReportDetail(requestvo.getObj());
        // A null or empty page skips all post-processing and is returned as is.
        if (CollectionUtils.isNotEmpty(pageResult)) {
            for (SoFinancialStatementsVO soFinancialStatementsVO : pageResult) {
                // Only the two known types get a label, order or after-sale; any other type leaves
                // typeStr unset.
                if (Objects.equals(soFinancialStatementsVO.getType(), ReconciliationEnum.SO_FIN_TYPE_0.getType())) {
                    soFinancialStatementsVO.setTypeStr("订单");
                } else if (Objects.equals(soFinancialStatementsVO.getType(), ReconciliationEnum.SO_FIN_TYPE_1.getType())) {
                    soFinancialStatementsVO.setTypeStr("售后单");
                }
                // Each null amount becomes zero and its string twin is set to "0". When the amount
                // is non-null, its string field is left untouched by this block.
                if (soFinancialStatementsVO.getOrderPay() == null) {
                    soFinancialStatementsVO.setOrderPay(BigDecimal.ZERO);
                    soFinancialStatementsVO.setOrderPayStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getProductAmount() == null) {
                    soFinancialStatementsVO.setProductAmount(BigDecimal.ZERO);
                    soFinancialStatementsVO.setProductAmountStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getSellerAmountShareCoupon() == null) {
                    soFinancialStatementsVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
                    soFinancialStatementsVO.setSellerAmountShareCouponStr(BigDecimal.ZERO.toString());
                }
                // sumProductAmount is productAmount minus the seller's coupon share, for example
                // 100 - 15 = 85. The null defaults above guarantee that both operands exist.
                soFinancialStatementsVO.setSumProductAmount(soFinancialStatementsVO.getProductAmount().subtract(soFinancialStatementsVO.getSellerAmountShareCoupon()));
                soFinancialStatementsVO.setSumProductAmountStr(soFinancialStatementsVO.getSumProductAmount().toString());
                // These three fees only get a numeric zero, with no string field, because they
                // feed the delivery-fee choice below.
                if (soFinancialStatementsVO.getPlatformFreightReducedAmount() == null) {
                    soFinancialStatementsVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
                }
                if (soFinancialStatementsVO.getOriginalDeliveryFee() == null) {
                    soFinancialStatementsVO.setOriginalDeliveryFee(BigDecimal.ZERO);
                }
                if (soFinancialStatementsVO.getOrderDeliveryFee() == null) {
                    soFinancialStatementsVO.setOrderDeliveryFee(BigDecimal.ZERO);
                }
                // For an order, the original delivery fee is kept. For an after-sale row, it is
                // replaced by orderDeliveryFee, so an after-sale row with original 10 and order
                // fee 8 shows 8. Other types keep the original, and the string is set in every
                // case.
                if (Objects.equals(soFinancialStatementsVO.getType(), ReconciliationEnum.SO_FIN_TYPE_0.getType())) {
                    soFinancialStatementsVO.setOriginalDeliveryFee(soFinancialStatementsVO.getOriginalDeliveryFee());
                } else if (Objects.equals(soFinancialStatementsVO.getType(), ReconciliationEnum.SO_FIN_TYPE_1.getType())) {
                    soFinancialStatementsVO.setOriginalDeliveryFee(soFinancialStatementsVO.getOrderDeliveryFee());
                }
                soFinancialStatementsVO.setOriginalDeliveryFeeStr(soFinancialStatementsVO.getOriginalDeliveryFee().toString());
                if (soFinancialStatementsVO.getPaymentChannelFree() == null) {
                    soFinancialStatementsVO.setPaymentChannelFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setPaymentChannelFreeStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getPlatformAmountShareCoupon() == null) {
                    soFinancialStatementsVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
                    soFinancialStatementsVO.setPlatformAmountShareCouponStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getPlatformPaymentFree() == null) {
                    soFinancialStatementsVO.setPlatformPaymentFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setPlatformPaymentFreeStr(BigDecimal.ZERO.toString());
                }
                // The merchant fee fields set two string variants (Str and St, or S and St) when
                // defaulting, and report consumers may read either.
                if (soFinancialStatementsVO.getMerchantPaymentFree() == null) {
                    soFinancialStatementsVO.setMerchantPaymentFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantPaymentFreeStr(BigDecimal.ZERO.toString());
                    soFinancialStatementsVO.setMerchantPaymentFreeSt(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantPlatformServiceFree() == null) {
                    soFinancialStatementsVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantPlatformServiceFreeStr(BigDecimal.ZERO.toString());
                    soFinancialStatementsVO.setMerchantPlatformServiceFreeSt(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantReplaceOperateFree() == null) {
                    soFinancialStatementsVO.setMerchantReplaceOperateFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantReplaceOperateFreeStr(BigDecimal.ZERO.toString());
                    soFinancialStatementsVO.setMerchantReplaceOperateFreeSt(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantPrescriptionNoteFree() == null) {
                    soFinancialStatementsVO.setMerchantPrescriptionNoteFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantPrescriptionNoteFreeS(BigDecimal.ZERO.toString());
                    soFinancialStatementsVO.setMerchantPrescriptionNoteFreeSt(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantDeliveryFree() == null) {
                    soFinancialStatementsVO.setMerchantDeliveryFree(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantDeliveryFreeSt(BigDecimal.ZERO.toString());
                    soFinancialStatementsVO.setMerchantDeliveryFreeStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantPayableAmount() == null) {
                    soFinancialStatementsVO.setMerchantPayableAmount(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantPayableAmountStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantReceivableAmount() == null) {
                    soFinancialStatementsVO.setMerchantReceivableAmount(BigDecimal.ZERO);
                    soFinancialStatementsVO.setMerchantReceivableAmountStr(BigDecimal.ZERO.toString());
                }
                if (soFinancialStatementsVO.getMerchantPlatformServiceFree() == null) {
                    soFinancialStatementsVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
                }
                if (soFinancialStatementsVO.getOrderCostAmount() == null) {
                    soFinancialStatementsVO.setOrderCostAmount(BigDecimal.ZERO);
                    soFinancialStatementsVO.setOrderCostAmountStr(BigDecimal.ZERO.toString());
                }

                // Settlement method codes 1 and 2 map to full-amount and net-amount labels. Any
                // other value leaves settlementMethodStr unset, and the same pattern applies to
                // the source fields below.
                if (Objects.equals(soFinancialStatementsVO.getSettlementMethod(), 1)) {
                    soFinancialStatementsVO.setSettlementMethodStr("全额结算法");
                } else if (Objects.equals(soFinancialStatementsVO.getSettlementMethod(), 2)) {
                    soFinancialStatementsVO.setSettlementMethodStr("净额结算法");
                }
                if (Objects.equals(soFinancialStatementsVO.getSettlementSource(), 1)) {
                    soFinancialStatementsVO.setSettlementSourceStr("订单金额");
                } else if (Objects.equals(soFinancialStatementsVO.getSettlementSource(), 2)) {
                    soFinancialStatementsVO.setSettlementSourceStr("商品原价");
                }
                // A missing merchant ratio counts as 0, so the platform share becomes 100.
                if (soFinancialStatementsVO.getMerchantPaymentFreeRatio() == null) {
                    soFinancialStatementsVO.setMerchantPaymentFreeRatio(0);
                }

                // The platform share is the complement of the merchant share, and the two always
                // sum to 100. For example, a merchant ratio of 30 gives a platform ratio of 70.
                soFinancialStatementsVO.setPtPaymentFreeRatio(100 - soFinancialStatementsVO.getMerchantPaymentFreeRatio());

                if (Objects.equals(soFinancialStatementsVO.getPlatformServiceSource(), 1)) {
                    soFinancialStatementsVO.setPlatformServiceSourceStr("订单金额");
                } else if (Objects.equals(soFinancialStatementsVO.getPlatformServiceSource(), 2)) {
                    soFinancialStatementsVO.setPlatformServiceSourceStr("商品原价");
                }
                // Unlike the other codes, this field holds a string code and is overwritten in
                // place with its label. After this step it no longer holds "1" or "2", so
                // processing the same object again would not relabel it.
                if (Objects.equals(soFinancialStatementsVO.getReplaceOperateRource(), String.valueOf(1))) {
                    soFinancialStatementsVO.setReplaceOperateRource("订单金额");
                } else if (Objects.equals(soFinancialStatementsVO.getReplaceOperateRource(), String.valueOf(2))) {
                    soFinancialStatementsVO.setReplaceOperateRource("商品原价");
                }
                //平台结算导出部分：售后单，订单实付金额流水转为负数展示
                if(ReconciliationEnum.SO_FIN_TYPE_1.getType().equals(soFinancialStatementsVO.getType()) && soFinancialStatementsVO.getOrderPay().compareTo(BigDecimal.ZERO) > 0){
                    soFinancialStatementsVO.setOrderPay(soFinancialStatementsVO.getOrderPay().negate());
                    soFinancialStatementsVO.setOrderPayStr(soFinancialStatementsVO.getOrderPay().toString());
                }

            }
        }
        return pageResult;
    }

    @Override
    public Integer getCountBytype(PagerRequestVO<SoFinancialStatementsVO> requestvo) {
        // Applies the same month-to-range conversion as the detail query, so the count filters on
        // the same dates as the pages.
        if (requestvo.getObj().getSettlementMonth() != null) {
            String[] times = requestvo.getObj().getSettlementMonth().split("-");
            requestvo.getObj().setSettlementMonthStart(getFirstDayOfMonth1(times[0], times[1]));
            requestvo.getObj().setSettlementMonthEnd(getLastDayOfMonth1(times[0], times[1]));
        }
        return mapper.getCountBytype(requestvo.getObj());
    }

    @Override
    public List<SoFinancialStatementsVO> getMerchantPaymentSettlementReport(PagerRequestVO<SoFinancialStatementsVO> requestvo) {

        // Uses the same mapper query as the detail report but passes the filter untouched. No
        // month range, no paging copy and no null defaults or labels are applied, so rows come
        // back raw.
        List<SoFinancialStatementsVO> result = mapper.getMerchantPaymentSettlementReportDetail(requestvo.getObj());

        return result;
    }

    @Override
    public void insertTaskDetailByQuery(ManualCheckTaskCreateDTO manualCheckTaskCreateDTO) {
        // Before insert, the task is forced to the common company id and the initial manual-task
        // status, whatever the caller set.
        manualCheckTaskCreateDTO.setCompanyId(CommonConstant.COMPANY_ID);
        manualCheckTaskCreateDTO.setTaskStatus(ReconciliationEnum.MANUAL_TASK_STATUS_1.getType());
        // 插入一条任务数据
        Long taskId = UuidUtils.getUuid();
        manualCheckTaskCreateDTO.setId(taskId);
        manualCheckTaskMapper.insertTaskWithTx(manualCheckTaskCreateDTO);

    }

    /**
     * Returns the first day of the given month as yyyy-MM-dd, with no time part, for use as the
     * inclusive start of a range.
     */
    public static String getFirstDayOfMonth1(String year, String month) {
        // The calendar starts at the current moment, and only year, month and day are replaced;
        // the time fields are dropped by the date-only format.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(year));
        // Calendar months are zero-based, hence the minus one. Because Calendar is lenient by
        // default, month "13" rolls over into January of the next year instead of failing.
        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        int firstDay = cal.getMinimum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * Returns the last day of the given month plus " 23:59:59", so that a range with this end
     * includes rows from the whole final day.
     */
    public static String getLastDayOfMonth1(String year, String month) {
        Calendar cal = Calendar.getInstance();
        // 先置为1号，避免当前日期超出目标月天数时月份滚动
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, Integer.parseInt(year));
        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        // getActualMaximum follows the target month's length, giving 28 to 31 days, and 29 for
        // February in a leap year. This works only because the day was reset to 1 before the month
        // was changed.
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime()) + " 23:59:59";
    }

    /**
     * 状态异常数据统计
     */
    @Override
    public List<SoFinancialStatementsPO> getStatusExceptionSoFinancial(SoBaseParam baseParam) {
        // Returns settlement rows selected by the mapper's status-exception query for the given
        // parameters, without further processing.
        List<SoFinancialStatementsPO> poList = mapper.getStatusExceptionSoFinancial(baseParam);
        return poList;
    }

    @Override
    public Integer saveSoFinancialStatementsPOListWithTx(List<SoBaseVO> saveList) {
        // Bulk inserts SoBaseVO items as settlement rows and returns the mapper's affected-row
        // count.
        Integer count = mapper.savePOList(saveList);
        return count;
    }

    @Override
    public Integer updatePOListWithTx(List<SoFinancialStatementsPO> updateList) {
        // Writes only orderStatus, orderCompleteDate and updateTime for each element, matched by
        // id. Any other values on the objects are ignored.
        Integer count = mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(new String[]{"orderStatus", "orderCompleteDate", "updateTime"}).eqField("id"));
        return count;
    }

    /**
     * 获取应收数据
     */
    @Override
    public List<SoFinancialStatementsPO> getReceivabData(SoBaseParam baseParam) {
        // Passthrough to the mapper's receivable-data query, which returns the rows used for
        // receivables.
        return mapper.getOrderReceivabData(baseParam);
    }

    @Override
    public int updateSoFinancialStatementsWithTx(SoFinancialStatementsVO soFinancialStatementsVO) {
        return mapper.updateSoFinancialStatements(soFinancialStatementsVO);
    }

    @Override
    public List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByOrderCode(SoBaseParam baseParam){
        // Looks up rows by order code; together with the return-order variant below, it supplies
        // rows whose paymentChannelFree is then written by batchUpdatePaymentChannelFreeWithTx.
        return mapper.queryPaymentChannelFreeByOrderCode(baseParam);
    }

    @Override
    public List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByReturnOrderCode(SoBaseParam baseParam){
        // Same lookup for after-sale rows, keyed by return order code.
        return mapper.queryPaymentChannelFreeByReturnOrderCode(baseParam);
    }

    @Override
    public void batchUpdatePaymentChannelFreeWithTx(List<SoFinancialStatementsPO> updateList){
        // Writes only paymentChannelFree, matched by id. The mapper's result count is discarded.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(new String[]{"paymentChannelFree"}).eqField("id"));
    }

    /**
     * 查询平台核对的订单
     */
    @Override
    public List<SoFinancialStatementsPO> getSoFinOrderCheckFlag(SoBaseParam  baseParam) {
       // The order-side and after-sale-side queries below supply the rows whose checkFlag,
       // checkTime and taskId are set by batchUpdateCheckFlagWithTx.
       List<SoFinancialStatementsPO>  soList = mapper.getSoFinOrderCheckFlag(baseParam);
        return soList;
    }

    /**
     * 查询平台核对的售后单
     */
    @Override
    public List<SoFinancialStatementsPO> getSoFinReturnCheckFlag(SoBaseParam  baseParam) {
        List<SoFinancialStatementsPO>  returnList = mapper.getSoFinReturnCheckFlag(baseParam);
        return returnList;
    }

    @Override
    public void batchUpdateCheckFlagWithTx(List<SoFinancialStatementsPO> updateList){
        // Writes the check flag, check time and owning task id, linking each row to the manual
        // check task that checked it.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(new String[]{"checkFlag", "checkTime", "taskId"}).eqField("id"));
    }

    /**
     * 处方单费用比例计算数据查询
     */
    @Override
    public List<SoFinancialStatementsPO> getSoFinCommissionRateAmount(SoBaseParam baseParam) {
        // Passthrough to the mapper's prescription-fee ratio query.
        return mapper.getSoFinCommissionRateAmount(baseParam);
    }

    @Override
    public List<SoFinancialStatementsPO> getSoFinPgra(SoBaseParam baseParam) {
        // Passthrough to the mapper query of the same name.
        return mapper.getSoFinPgra(baseParam);
    }

    /**
     * 查询医生处方单费的金额和数量
     */
    @Override
    public List<SoBaseVO> getSoFinDoctorRule(SoBaseParam baseParam) {
        // Returns per-doctor prescription fee amounts and counts as SoBaseVO rather than
        // settlement rows.
        return mapper.getSoFinDoctorRule(baseParam);
    }

    @Override
    public List<SoFinancialStatementsPO> getSoFinDoctorFree(SoBaseParam baseParam) {
        // Passthrough to the mapper's doctor fee query.
        return mapper.getSoFinDoctorFree(baseParam);
    }

    @Override
    public void batchUpdatePOFieldsWithTx(List<SoFinancialStatementsPO> updateList,String[] fields){
        // The caller chooses the columns. The names must be PO property names, as in the fixed
        // lists elsewhere in this class, and rows are matched by id.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(fields).eqField("id"));
    }

    @Override
    public List<SoFinancialStatementsPO> getStmMerchantRulesUpdateList(ParamsPageData paramsPageData){
        // Selects the rows whose merchant rule fields are then written by
        // batchUpdateStatementsMerchantRulesWithTx.
        return mapper.queryStmMerchantRulesUpdateList(paramsPageData);
    }

    @Override
    public void batchUpdateStatementsMerchantRulesWithTx(List<SoFinancialStatementsPO> updateList){
        // Copies the rule id and all rule parameters (type, method, source, ratios) onto each row,
        // without touching any amounts.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(new String[]{"merchantSettlementRulesId",
                "settlementType", "settlementMethod", "settlementSource",
                "merchantPaymentFreeRatio", "platformServiceRatio",
                "platformServiceSource", "replaceOperateRatio",
                "replaceOperateRource"}).eqField("id"));
    }

    @Override
    public void batchUpdateSoStatementsReturnWithTx(List<SoFinancialStatementsPO> updateList){
        // The widest update in this class: it rewrites the settlement flag, all amount and fee
        // columns, order source and type, and doctor amounts for each row, matched by id.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(new String[]{"settlementFlag", "productAmount",
                "platformAmountShareCoupon", "sellerAmountShareCoupon",
                "paymentChannelFree", "platformFreightReducedAmount",
                "platformPaymentFree", "merchantPaymentFree", "merchantPlatformServiceFree",
                "merchantReplaceOperateFree", "merchantPrescriptionNoteFree",
                "prescriptionNoteFree", "merchantDeliveryFree", "deliveryFree",
                "merchantPayableAmount", "merchantReceivableAmount",
                "orderCostAmount", "soOrderSource", "soOrderType",
                "doctorPaymentFree", "doctorTotalAmount",
                "doctorProfitAmount"}).eqField("id"));
    }

    @Override
    public List<SoFinancialStatementsPO> getStmMerchantAmountUpdateList(ParamsPageData paramsPageData){
        // Selects the rows whose fees and payable or receivable amounts are recalculated and
        // written by batchUpdateSoStatementsAmountWithTx.
        return mapper.queryStmMerchantAmountUpdateList(paramsPageData);
    }

    @Override
    public void batchUpdateSoStatementsAmountWithTx(List<SoFinancialStatementsPO> updateList){
        // A narrower amount update than the return variant: only the settlement flag, the merchant
        // and platform fees, and the payable and receivable totals are written.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(new String[]{"settlementFlag",
                "merchantPlatformServiceFree",
                "merchantReplaceOperateFree", "merchantPaymentFree",
                "platformPaymentFree", "merchantPayableAmount",
                "merchantReceivableAmount"}).eqField("id"));
    }

    @Override
    public List<StmMerchantMVO> getStmMerchantInsterDateList(ParamsPageData paramsPageData){
        // Returns merchant rows (StmMerchantMVO) from the mapper's merchant insert-date query for
        // the given page parameters.
        return mapper.queryStmMerchantInsterDateList(paramsPageData);
    }

    @Override
    public List<StmDoctorMPO> getStmDoctorInsterDateList(ParamsPageData paramsPageData){
        // Returns doctor rows (StmDoctorMPO) from the corresponding doctor query.
        return mapper.queryStmDoctorInsterDateList(paramsPageData);
    }

    @Override
    public List<SoFinancialStatementsPO> getSoFinId(ParamsPageData paramsPageData){
        // Passthrough to the mapper's id query for the given page parameters.
        return mapper.getSoFinId(paramsPageData);
    }

    @Override
    public Integer batchUpdateSoFinStatusWithTx(List<Long> ids,Integer status){
        // A single template object carries only the new status, and one update sets
        // reconciliationStatus on every row whose id is in the list. The count comes from the
        // mapper.
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        po.setReconciliationStatus(status);
        return mapper.update(new UpdateParam(po).withUpdateFields(new String[]{"reconciliationStatus"}).in("id", ids));
    }
}
