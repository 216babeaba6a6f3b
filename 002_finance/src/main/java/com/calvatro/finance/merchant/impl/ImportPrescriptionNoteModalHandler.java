/*
 * Imports prescription-note fees per order from an asynchronous spreadsheet upload. importData
 * first validates the rows against stored statement records, collecting per-row error messages and
 * a list of rows to apply. doImport then overwrites each matched record's fee and shifts its
 * receivable amount by the fee difference, and also its payable amount when the settlement method
 * is 2. Finally it recomputes last month's per-merchant totals through HandlerUtil and writes them
 * to the merchant monthly settlement row. Validation and recomputation both work on the previous
 * calendar month.
 */
package com.calvatro.finance.merchant.impl;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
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
public class ImportPrescriptionNoteModalHandler implements IAsyncDataImportHandler<SoFinancialStatementsDTO> {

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
        List<ExcelMsg> errors = validate(list, insetList);
        if(!insetList.isEmpty()){
            doImport(insetList, dataImportParam);
        }
        return errors;
    }

    /**
     * insetList is an output parameter that this method fills with the rows to apply. The lookup
     * matches either order_code or orig_order_code, so records that point back to an imported
     * order through their original order code are loaded too.
     */
    private List<ExcelMsg> validate(List<SoFinancialStatementsDTO> list, List<SoFinancialStatementsDTO> insetList) {
        List<ExcelMsg> errors = Lists.newArrayList();
        List<String> orderCodeList = list.stream().map(SoFinancialStatementsDTO::getOrderCode).collect(Collectors.toList());
        List<SoFinancialStatementsPO> soFinancialStatementsPOs = service.listPO(new Q().leftBracket().in("order_code",orderCodeList).or().in("orig_order_code",orderCodeList).rightBracket());

        // When two records share an order code, the later one wins.
        Map<String,SoFinancialStatementsPO> stringSoFinancialStatementsVOMap = soFinancialStatementsPOs.stream().collect(Collectors.toMap(SoFinancialStatementsPO::getOrderCode, Function.identity(),(key1,key2) -> key2));
        Map<String, SoFinancialStatementsDTO> financialStatementsDTOMap = list.stream().collect(Collectors.toMap(SoFinancialStatementsDTO::getOrderCode, Function.identity(), (key1,key2) -> key2));
        // Start of the window is the first day of the previous month at 00:00:00.000; run in
        // March, it is the first of February at midnight.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), 1, 0, 0, 0); // 本月的第一天
        calendar1.set(Calendar.MILLISECOND, 0);
        calendar1.add(Calendar.MONTH, -1); // 上个月的第一天
        Date sdfStart = calendar1.getTime();
        Calendar calendar2 = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous month at 23:59:59. Run in March, it is
        // the last day of February. Milliseconds keep their current value here.
        calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1, 23, 59, 59);
        calendar2.set(Calendar.DATE, 0);// 上个月的最后一天

        Date sdfEnd = calendar2.getTime();
        // A row is accepted only if its order code equals the order code of a loaded record.
        List<String> collect = soFinancialStatementsPOs.stream().map(SoFinancialStatementsPO::getOrderCode).collect(Collectors.toList());

        for (SoFinancialStatementsDTO dto : list) {

            if (ObjectUtils.isEmpty(dto.getOrderCode())) {
                errors.add(new ExcelMsg(dto.getRow(), "订单号不能为空！"));
            } else if(!CollectionUtils.isEmpty(collect) && collect.contains(dto.getOrderCode())){
                if (ObjectUtils.isEmpty(dto.getMerchantPrescriptionNoteFree())){
                    errors.add(new ExcelMsg(dto.getRow(),"处方笺费必填"));
                }else if (dto.getMerchantPrescriptionNoteFree().compareTo(new BigDecimal(999))==1|| dto.getMerchantPrescriptionNoteFree().compareTo(new BigDecimal(-999))==-1){
                    errors.add(new ExcelMsg(dto.getRow(),"处方笺费不在合法范围内"));
                }else if(!isBigDecimal(String.valueOf(dto.getMerchantPrescriptionNoteFree()))){
                    errors.add(new ExcelMsg(dto.getRow(),"处方笺费不符合规范"));
                }else {
                    // A found record must have check flag 1. If its check time is set, that time
                    // must lie within the window; a null check time passes.
                    if (!Objects.isNull(stringSoFinancialStatementsVOMap.get(dto.getOrderCode()))){
                        SoFinancialStatementsPO soFinancialStatementsPO = stringSoFinancialStatementsVOMap.get(dto.getOrderCode());
                        if (!Objects.equals(soFinancialStatementsPO.getCheckFlag(),1)){
                            errors.add(new ExcelMsg(dto.getRow(),"订单对账未一致，还不能结算"));
                            continue;
                        }
                        Date now = soFinancialStatementsPO.getCheckTime();
                        if (!Objects.isNull(now)){
                            // 对账时间须落在上个月内
                            if(1==sdfStart.compareTo(now) || -1 == sdfEnd.compareTo(now)){
                                errors.add(new ExcelMsg(dto.getRow(),"该订单不在规定日期范围内"));
                                continue;
                            }
                        }
                    }
                    // After the accepted row, every loaded record of type 1 whose original order
                    // code is this order gets an extra row with the fee negated. For example, a
                    // fee of 5.00 adds -5.00 for the linked record. These extra rows carry no row
                    // number and skip the checks above.
                    insetList.add(dto);
                    for (SoFinancialStatementsPO soFinancialStatementsPO : soFinancialStatementsPOs) {
                        if(soFinancialStatementsPO.getType()==1 && Objects.equals(soFinancialStatementsPO.getOrigOrderCode(),dto.getOrderCode())){
                            SoFinancialStatementsDTO dt = new SoFinancialStatementsDTO();
                            dt.setOrderCode(soFinancialStatementsPO.getOrderCode());
                            dt.setMerchantPrescriptionNoteFree(dto.getMerchantPrescriptionNoteFree().negate());
                            insetList.add(dt);
                        }
                    }
                }


            } else {
                errors.add(new ExcelMsg(dto.getRow(), "该订单号不存在！"));
            }
        }

        return errors;
    }


    /**
     * Records are loaded again by order code. Each import row is applied to the record with the
     * same code, through the row returned by selectMerchantUpdateFree; when that returns null,
     * nothing is written.
     */
    private void doImport(List<SoFinancialStatementsDTO> list, DataImportParam dataImportParam) {
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        // 查询批量导入的数据
        List<String> orderCodeList = list.stream().map(SoFinancialStatementsDTO::getOrderCode).collect(Collectors.toList());
        List<SoFinancialStatementsVO> soFinancialStatementsVOS = service.list(new Q().in("orderCode", orderCodeList));

        list.forEach(x -> {
            if(!CollectionUtils.isEmpty(soFinancialStatementsVOS)){
                soFinancialStatementsVOS.forEach(y -> {
                    if (y.getOrderCode().equals(x.getOrderCode())){
                        BigDecimal amount = x.getMerchantPrescriptionNoteFree();
                        SoFinancialStatementsPO statementsPO = mapper.selectMerchantUpdateFree(y.getOrderCode(),x.getMerchantPrescriptionNoteFree());
                        if (null != statementsPO){
                            statementsPO.setImportSign(1);
                            statementsPO.setCreateTime(new Date());
                            BigDecimal merchantPayableAmount = BigDecimal.ZERO;
                            BigDecimal merchantReceivableAmount = BigDecimal.ZERO;
                            BigDecimal merchantPrescriptionNoteFree = BigDecimal.ZERO;

                            // Null amounts become zero so that the add and subtract calls below
                            // cannot fail.
                            if (null == statementsPO.getMerchantPayableAmount()){
                                statementsPO.setMerchantPayableAmount(BigDecimal.ZERO);
                            }
                            if (null == statementsPO.getMerchantPrescriptionNoteFree()){
                                statementsPO.setMerchantPrescriptionNoteFree(BigDecimal.ZERO);
                            }
                            if (null == statementsPO.getMerchantReceivableAmount()){
                                statementsPO.setMerchantReceivableAmount(BigDecimal.ZERO);
                            }
                            if(null != statementsPO && Objects.equals(statementsPO.getSettlementMethod(),2)){
                                merchantPayableAmount = statementsPO.getMerchantPayableAmount().add(statementsPO.getMerchantPrescriptionNoteFree()).subtract(amount);
                            }else{
                                merchantPayableAmount =  statementsPO.getMerchantPayableAmount();
                            }
                            merchantReceivableAmount = statementsPO.getMerchantReceivableAmount().subtract(statementsPO.getMerchantPrescriptionNoteFree()).add(amount);
                            merchantPrescriptionNoteFree = amount;
                            statementsPO.setMerchantPayableAmount(merchantPayableAmount);
                            statementsPO.setMerchantReceivableAmount(merchantReceivableAmount);
                            statementsPO.setMerchantPrescriptionNoteFree(merchantPrescriptionNoteFree);
                          // Only these five columns are written, matched by id, and createTime is
                          // set to the import time.
                          mapper.update(new UpdateParam(statementsPO).withUpdateFields("createTime","importSign","merchantPayableAmount",
                            "merchantReceivableAmount","merchantPrescriptionNoteFree")
                            .eqField("id"));
                        }
                    }

                });
            }
        });

        Map<String, SoFinancialStatementsDTO> soMap = list.stream().collect(Collectors.toMap(SoFinancialStatementsDTO::getOrderCode, Function.identity(), (key1,key2) -> key2));
        // This runs once per loaded record, so a merchant with several imported orders is
        // recomputed several times with the same result. Totals come from the merchant's completed
        // orders between firstDay and lastDay.
        soFinancialStatementsVOS.forEach(x -> {
            SoFinancialStatementsVO vo = new SoFinancialStatementsVO();
            vo.setMerchantId(x.getMerchantId());
            vo.setSysSource(x.getSysSource());
            vo.setOrderCompleteDateStart(firstDay());
            vo.setOrderCompleteDateEnd(lastDay());

            List<SoFinancialStatementsVO> voList = mapper.queryBySoMerchantId(vo);
            SoFinancialStatementsVO orderVO = HandlerUtil.queryByMerchantId(vo, voList);

            if (orderVO != null){

                StmMerchantMPO po = new StmMerchantMPO();
                po.setMerchantId(x.getMerchantId());
                po.setChannelCode(x.getSysSource());
                // The monthly row is addressed by merchant id, channel code and last month as
                // yyyy-MM.
                po.setSettlementMonth(getLastMonth());
                po.setMerchantPrescriptionNoteFree(orderVO.getMerchantPrescriptionNoteFree());
                po.setMerchantPayableAmount(orderVO.getMerchantPayableAmount());
                po.setMerchantReceivableAmount(orderVO.getMerchantReceivableAmount());

                stmMerchantMMapper.updateByMerchantID2(po);
            }

        });
    }

    private String getLastMonth() {
        // minusMonths clamps the day, so a run on the 31st of March still lands in February.
        LocalDate today = LocalDate.now();
        today = today.minusMonths(1);
        DateTimeFormatter formatters = DateTimeFormatter.ofPattern("yyyy-MM");
        return formatters.format(today);
    }

    /**
     * 上月第一天Date
     */
    private Date firstDay() {
        // Formatting to a date string and re-parsing with 00:00:00 drops the time of day. If
        // parsing fails, the stack trace is printed and null is returned.
        Date parse = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.MONTH, -1);
            calendar1.set(Calendar.DATE, 1);

            Date time = calendar1.getTime();
            String format = sdf1.format(time)+" 00:00:00";
            parse = sdf.parse(format);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return parse;

    }

    /**
     * 上月最后一天Date
     */
    private Date lastDay() {

        Date parse = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            Calendar calendar2 = Calendar.getInstance();
            // Setting day 0 gives the last day of the previous month, which then gets 23:59:59
            // with zero milliseconds.
            calendar2.set(Calendar.DATE, 0);

            Date time = calendar2.getTime();
            String format = sdf1.format(time)+" 23:59:59";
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
        // getTaskType returns this same key, so the import type and the task type always match.
        return "soPrescriptionNoteModalImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }




    /**
     * 验证是否为金额
     */
    public static boolean isPureDigital(String str) {
        // The pattern accepts an optional minus sign and 0 or one to three digits without a
        // leading zero, followed by an optional one or two decimals. The lookaheads reject 999 or
        // -999 with a non-zero fraction. For example, 999.00 and -0 match, while 999.5, 007 and
        // 1.234 do not.
        if ((str == null) || ("".equals(str))) {
            return false;
        }
        Pattern p = Pattern.compile("^(?!-999\\.(0[1-9]|[1-9][0-9]?)$)(?!999\\.(0[1-9]|[1-9][0-9]?)$)(-?([1-9]\\d{0,2})|0)(\\.[0-9][0-9]?)?$");
        Matcher m = p.matcher(str);
        if (m.matches()){
            return true;
        }else {
            return false;
        }
    }

    /**
     *
     * @param str 参数字符串
     * @return 当且仅当满足“在-999.00到999.00范围内（包含-999.00、999.00）”时返回TRUE。否则，返回FALSE
     * @Description:(限制输入精度和长度问题)
     */

    public static boolean isBigDecimal(String str) {
        // Any exception, such as unparsable text or a null string, yields false. More than two
        // decimals is rejected before parsing, for example 1.234. Only the literal -0.00 is
        // rejected as negative zero, so -0 passes. The range -999.00 to 999.00 includes both ends.
        try {
            if (str.contains(".") && str.split("\\.").length>1 && str.split("\\.")[1].length()>2){
                return false;
            }
            BigDecimal bigDecimal = new BigDecimal(str);

            if("-0.00".equals(str)){
                return false;
            }else if (bigDecimal.compareTo(new BigDecimal("-999.00"))<0 || bigDecimal.compareTo(new BigDecimal("999.00"))>0){
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
