/*
 * Imports spreadsheet rows that set the third-party logistics fee on order settlement statements,
 * writes that fee into the matching statement rows, and then refreshes the monthly merchant
 * totals. importData calls validate first. validate returns the per-row errors and fills a second
 * list with the accepted rows, plus a negated copy for each refund row linked to an accepted
 * order. Only that list reaches doImport, which rewrites the payable, receivable and fee amounts
 * of each order and then recomputes each affected merchant's previous-month summary. The date
 * window in validate and the month keys in doImport both come from the current clock and mean the
 * previous calendar month.
 */
package com.calvatro.finance.merchant.impl;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.fin.merchant.StmMerchantMMapper;
import com.calvatro.finance.business.mapper.fin.so.SoFinancialStatementsMapper;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.SoFinancialStatementsDTO;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.StmMerchantMPO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Validator;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component
public class SoFinancialStatementsImportHandler implements IAsyncDataImportHandler<SoFinancialStatementsDTO> {

    /**
     * Handed to the import framework through getAsyncDataImportAware; the import logic in this
     * class does not call it.
     */
    @Resource
    private IAsyncDataImportAware<SoFinancialStatementsDTO> asyncDataImportAware;

    @Resource
    private SoFinancialStatementsService service;

    @Resource
    private SoFinancialStatementsMapper mapper;

    @Resource
    private StmMerchantMMapper stmMerchantMMapper;

    @Resource
    private Validator validator;

    @Override
    public List<ExcelMsg> importData(List<SoFinancialStatementsDTO> list, DataImportParam dataImportParam) throws Exception {
        List<SoFinancialStatementsDTO> insetList = new ArrayList<>();
        // validate fills insetList as a side effect, so errors for rejected rows are returned even
        // when some rows are still imported.
        List<ExcelMsg> errors = validate(list, insetList);
        if (!insetList.isEmpty()) {
            doImport(insetList, dataImportParam);
        }
        return errors;
    }

    private List<ExcelMsg> validate(List<SoFinancialStatementsDTO> list, List<SoFinancialStatementsDTO> insetList) {
        List<ExcelMsg> errors = Lists.newArrayList();
        // Raw list of the uploaded codes; it may hold null or blank codes, which the per-row loop
        // rejects later.
        List orderCodeList = list.stream().map(SoFinancialStatementsDTO::getOrderCode).collect(Collectors.toList());
        //只要订单编码存在，就查询此订单的数据。
        List<SoFinancialStatementsPO> soFinancialStatementsPOs = service.listPO(new Q().leftBracket().
                in("order_code", orderCodeList)
                .or()
                .in("orig_order_code", orderCodeList)
                .rightBracket());
        // Keyed by each fetched row's own order code. When two rows share a code the later one
        // wins, so the check flag and check time tested below come from that row.
        Map<String, SoFinancialStatementsPO> stringSoFinancialStatementsVOMap = soFinancialStatementsPOs.stream().collect(Collectors.toMap(SoFinancialStatementsPO::getOrderCode, Function.identity(), (key1, key2) -> key2));
        Map<String, SoFinancialStatementsDTO> financialStatementsDTOMap = list.stream().collect(Collectors.toMap(SoFinancialStatementsDTO::getOrderCode, Function.identity(), (key1, key2) -> key2));
        // Start of the allowed window: the first day of the current month at 00:00:00.000, moved
        // back one month, which is the first instant of the previous month.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), 1, 0, 0, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        calendar1.add(Calendar.MONTH, -1);
        Date sdfStart = calendar1.getTime();
        Calendar calendar2 = Calendar.getInstance();
        // Setting the day to 0 rolls back to the last day of the previous month, keeping 23:59:59.
        // The milliseconds keep the current clock value.
        calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1, 23, 59, 59);
        calendar2.set(Calendar.DAY_OF_MONTH, 0);
        Date sdfEnd = calendar2.getTime();
        //如果订单对账未一致，或对账时间不在上个月，则不允许导入。
        List<String> collect = soFinancialStatementsPOs.stream().map(SoFinancialStatementsPO::getOrderCode).collect(Collectors.toList());
        for (SoFinancialStatementsDTO dto : list) {
            if (ObjectUtils.isEmpty(dto.getOrderCode())) {
                errors.add(new ExcelMsg(dto.getRow(), "订单号不能为空！"));
                continue;
            }
            if (ObjectUtils.isEmpty(dto.getMerchantDeliveryFree())) {
                errors.add(new ExcelMsg(dto.getRow(), "三方物流费必填"));
                continue;
            }
            // Checks run in order and a row stops at its first failure, so each rejected row gets
            // exactly one message.
            if (CollectionUtils.isEmpty(collect)||!collect.contains(dto.getOrderCode())) {
                errors.add(new ExcelMsg(dto.getRow(), "该订单号不存在！"));
                continue;
            }else if(dto.getMerchantDeliveryFree().compareTo(new BigDecimal(999))==1 ||dto.getMerchantDeliveryFree().compareTo(new BigDecimal(-999))==-1){
                errors.add(new ExcelMsg(dto.getRow(), "三方物流费不在合法范围内"));
                continue;
            }else if(!isBigDecimal(String.valueOf(dto.getMerchantDeliveryFree()))){
                errors.add(new ExcelMsg(dto.getRow(),"三方物流费不符合规范"));
                continue;
            }else if(!Objects.isNull(stringSoFinancialStatementsVOMap.get(dto.getOrderCode()))){
                SoFinancialStatementsPO soFinancialStatementsPO = stringSoFinancialStatementsVOMap.get(dto.getOrderCode());
                // The check flag must equal Integer 1; a null flag or any other value rejects the
                // row.
                if (!Objects.equals(soFinancialStatementsPO.getCheckFlag(), 1)) {
                    errors.add(new ExcelMsg(dto.getRow(), "订单对账未一致，还不能结算"));
                    continue;
                }
                Date now = soFinancialStatementsPO.getCheckTime();
                // A null check time skips the window test. Otherwise the time must fall between
                // sdfStart and sdfEnd, both inclusive.
                if(!Objects.isNull(now) && (1 == sdfStart.compareTo(now) || -1 == sdfEnd.compareTo(now))){
                    errors.add(new ExcelMsg(dto.getRow(), "该订单不在规定日期范围内"));
                    continue;
                }
            }
            // The accepted row goes in before its refund copies, so its positive fee precedes
            // their negated ones in the import list.
            insetList.add(dto);
            //退订的同样根据订单号导入，物流费取相反数相加
            for (SoFinancialStatementsPO soFinancialStatementsPO : soFinancialStatementsPOs) {
                // Example: accepting order A with fee 12.50, where a type-1 row R has
                // orig_order_code A, adds R with fee -12.50.
                if (soFinancialStatementsPO.getType().intValue() == 1 && Objects.equals(soFinancialStatementsPO.getOrigOrderCode(), dto.getOrderCode())) {
                    // The derived entry carries no spreadsheet row number; it is not validated on
                    // its own.
                    SoFinancialStatementsDTO dt = new SoFinancialStatementsDTO();
                    dt.setOrderCode(soFinancialStatementsPO.getOrderCode());
                    dt.setMerchantDeliveryFree(dto.getMerchantDeliveryFree().negate());
                    insetList.add(dt);
                }
            }
        }
        return errors;
    }

    private void doImport(List<SoFinancialStatementsDTO> list, DataImportParam dataImportParam) {
        if(CollectionUtils.isEmpty(list)) {
            return;
        }
        // Looked up again by order code, so the derived refund entries match their own statement
        // rows as well as the accepted orders.
        List orderCodeList = list.stream().map(SoFinancialStatementsDTO::getOrderCode).collect(Collectors.toList());
        List<SoFinancialStatementsVO> soFinancialStatementsVOS = service.list(new Q().in("orderCode", orderCodeList));

        //订单维度修改订单三方物流费。
        list.forEach(x -> {
            if (!CollectionUtils.isEmpty(soFinancialStatementsVOS)) {
                soFinancialStatementsVOS.forEach(y -> {
                            if(y.getOrderCode().equals(x.getOrderCode())){
                                BigDecimal amount = x.getMerchantDeliveryFree();
                                // The mapper returns the row to change for this order and amount;
                                // a null result leaves the order untouched.
                                SoFinancialStatementsPO statementsPO = mapper.selectMerchantUpdateFree(y.getOrderCode(), amount);
                                if (null != statementsPO){
                                    statementsPO.setImportSign(1);
                                    statementsPO.setCreateTime(new Date());
                                    //判断新老结算业务
                                    BigDecimal merchantPayableAmount = BigDecimal.ZERO; //商家应付款
                                    BigDecimal merchantReceivableAmount = BigDecimal.ZERO; //商家应收款
                                    BigDecimal merchantDeliveryFree = BigDecimal.ZERO; //三方物流费
                                    // Null amounts become zero so the add and subtract steps below
                                    // cannot hit a null operand.
                                    if(null ==statementsPO.getMerchantPayableAmount()){
                                        statementsPO.setMerchantPayableAmount(BigDecimal.ZERO);
                                    }
                                    if(null ==statementsPO.getMerchantDeliveryFree()){
                                        statementsPO.setMerchantDeliveryFree(BigDecimal.ZERO);
                                    }
                                    if(null ==statementsPO.getMerchantReceivableAmount()){
                                        statementsPO.setMerchantReceivableAmount(BigDecimal.ZERO);
                                    }
                                    //新模式  商家应付款 = merchantPayableAmount + merchantDeliveryFree - amount
                                    if (null != statementsPO && Objects.equals(statementsPO.getSettlementMethod(),2)) {
                                        merchantPayableAmount = statementsPO.getMerchantPayableAmount().add(statementsPO.getMerchantDeliveryFree()).subtract(amount);
                                    } else {
                                        merchantPayableAmount = statementsPO.getMerchantPayableAmount();
                                    }
                                    //商家应收款= merchantReceivableAmount -merchantDeliveryFree + amount
                                    merchantReceivableAmount = statementsPO.getMerchantReceivableAmount().subtract(statementsPO.getMerchantDeliveryFree()).add(amount);

                                    merchantDeliveryFree = amount;
                                    statementsPO.setMerchantPayableAmount(merchantPayableAmount);
                                    statementsPO.setMerchantReceivableAmount(merchantReceivableAmount);
                                    statementsPO.setMerchantDeliveryFree(merchantDeliveryFree);
                                    // Only these five columns are written, matched on the row id;
                                    // all other columns keep their stored values.
                                    mapper.update(new UpdateParam(statementsPO).withUpdateFields("createTime", "importSign", "merchantPayableAmount", "merchantReceivableAmount", "merchantDeliveryFree").eqField("id"));
                                }
                            }
                        }
                );
            }
        });
        // Runs after all per-order updates and once per fetched statement row, so a merchant with
        // several orders has its summary recomputed each time.
        soFinancialStatementsVOS.forEach(x -> {
            SoFinancialStatementsVO vo = new SoFinancialStatementsVO();
            vo.setMerchantId(x.getMerchantId());
            //设置渠道
            vo.setSysSource(x.getSysSource());
            //上个月第一天
            vo.setOrderCompleteDateStart(this.firstDay());
            //上个月最后一天
            vo.setOrderCompleteDateEnd(this.lastDay());
            List<SoFinancialStatementsVO> voList = mapper.queryBySoMerchantId(vo);
            // When this yields null, the merchant's monthly summary is left unchanged.
            SoFinancialStatementsVO orderVO = HandlerUtil.queryByMerchantId(vo, voList);
            if (orderVO != null) {
                StmMerchantMPO po = new StmMerchantMPO();
                po.setMerchantId(x.getMerchantId());
                po.setChannelCode(x.getSysSource());
                //上个月
                po.setSettlementMonth(this.getLastMonth());
                po.setDeliveryFree(orderVO.getDeliveryFree());
                po.setMerchantPayableAmount(orderVO.getMerchantPayableAmount());
                po.setMerchantReceivableAmount(orderVO.getMerchantReceivableAmount());
                stmMerchantMMapper.updateByMerchantID(po);
            }
        });
    }

    //上个月
    private String getLastMonth() {
        // Example: run in January it returns the previous year's December in yyyy-MM form.
        LocalDate today = LocalDate.now();
        today = today.minusMonths(1);
        DateTimeFormatter formatters = DateTimeFormatter.ofPattern("yyyy-MM");
        return formatters.format(today);
    }

    /**
     * 上个月第一天
     */
    private Date firstDay() {
        Date parse = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar1 = Calendar.getInstance();
            // Stepping back a month first and then setting the day to 1 gives the previous month's
            // first day. From the 31st of March, the date clamps to the end of February and then
            // lands on the 1st of February.
            calendar1.add(Calendar.MONTH, -1);
            calendar1.set(Calendar.DAY_OF_MONTH, 1);
            Date time = calendar1.getTime();

            String format = sdf1.format(time) + " 00:00:00";
            parse = sdf.parse(format);
        } catch (Exception e) {
            // On any failure the method returns null, which is then passed as the range start of
            // the merchant query.
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * 上个月最后一天
     */
    private Date lastDay() {
        Date parse = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar2 = Calendar.getInstance();
            // Day 0 rolls back to the last day of the previous month, whatever its length, and the
            // appended time sets it to 23:59:59.
            calendar2.set(Calendar.DAY_OF_MONTH, 0);
            Date time = calendar2.getTime();
            String format = sdf1.format(time) + " 23:59:59";
            parse = sdf.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }


    @Override
    public IAsyncDataImportAware<SoFinancialStatementsDTO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        // Key under which the import framework finds this handler.
        return "soFinancialStatementsImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        // Returns the import type for every param; the argument is not read.
        return getImportType();
    }

    //-999 到 999 之间、最多两位小数的数字
    public static boolean isPureDigital(String str) {
        if (str==null||"".equals(str)) {
            return false;
        }
        // Accepts an optional minus sign, one to three integer digits and up to two decimals. The
        // lookaheads reject 999 or -999 with a non-zero fraction, so "999.00" and "12.5" pass
        // while "999.5", "1000" and "12.345" fail.
        String regEx = "^(?!-999\\.(0[1-9]|[1-9][0-9]?)$)(?!999\\.(0[1-9]|[1-9][0-9]?)$)(-?([0-9]\\d{0,2})|0)(\\.[0-9][0-9]?)?$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if(m.matches()){
            return true;
        }else {
            return false;
        }
    }

    //最多两位小数，不为 -0.00，且在 -999.00 到 999.00 之间
    public static boolean isBigDecimal(String str) {
        try {
            // Only the part after the first dot is measured, so "1.5" and "1.50" pass and "1.505"
            // is rejected before parsing.
            if (str.contains(".") && str.split("\\.").length > 1 && str.split("\\.")[1].length() > 2) {
                return false;
            }
            BigDecimal bigDecimal = new BigDecimal(str);
            // Only the exact text "-0.00" is refused; "-0" or "-0.0" still pass.
            if (str.equals("-0.00")) {
                return false;
            }
            if (bigDecimal.compareTo(new BigDecimal("-999.00")) < 0 ||
                    bigDecimal.compareTo(new BigDecimal("999.00")) > 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
