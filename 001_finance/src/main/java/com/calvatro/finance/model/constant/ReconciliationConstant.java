/*
 * Gathers reconciliation constants: Chinese messages and cost type labels, amount and rate
 * BigDecimals, small int counters, settlement and source codes, and fixed lists of order and
 * operator type codes. Every field is static final and set once when the class loads.
 */
package com.calvatro.finance.model.constant;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class ReconciliationConstant {
    public static final String ORDER_IS_EMPTY_MSG = "订单不存在;";
    public static final String ORDER_CHECK_FALG_MSG = " 该订单对账已“一致”;";
    public static final String CHECK_DATE_NULL = " 时间必填项不能为空！";
    public static final String CHECK_DATE_90 = " 您选择的时间已超出90天范围！";
    public static final String CHECK_MONTH_3 = " 您选择的时间已超出3个月范围！";
    public static final String CHANNEL_REQUIRED = " 渠道必填！";
    public static final String COST_TYPE_FUWUFEI = "服务费";
    public static final String COST_TYPE_SHOUFEITUIKUAN = "收费退费";
    public static final String COST_TYPE_BAOXIANLIPEI = "保险理赔";
    public static final String COST_TYPE_ZAIXIANZHIFU = "在线支付";
    public static final String COST_TYPE_JIAOYIFUKUAN = "交易付款";
    public static final String COST_TYPE_JIAOYITUIKUAN = "交易退款";
    public static final String COST_TYPE_WITHDRAW = "提现";
    public static final String COST_TYPE_JIAOYI = "交易";
    public static final String COST_TYPE_TUIKUAN = "退款";
    public static final String COST_TYPE_KOUCHUJIAOYISHOUXUFEI = "扣除交易手续费";
    public static final String COST_TYPE_QITA = "其他";
    public static final String COST_TYPE_SHOUXUFEI = "手续费";
    /**
     * Six amounts rising from 800 to 50000, each built from an int with scale 0.
     */
    public static final BigDecimal A_AMOUNT = new BigDecimal(800);
    public static final BigDecimal B_AMOUNT = new BigDecimal(2000);
    public static final BigDecimal C_AMOUNT = new BigDecimal(4000);
    public static final BigDecimal D_AMOUNT = new BigDecimal(7000);
    public static final BigDecimal E_AMOUNT = new BigDecimal(20000);
    public static final BigDecimal F_AMOUNT = new BigDecimal(50000);
    /**
     * new BigDecimal(double) keeps the exact binary value of the double, so A_RATE is not exactly
     * 0.16 but a long nearby expansion with a large scale. Products taken with these rates carry
     * that scale unless they are rounded.
     */
    public static final BigDecimal A_RATE = new BigDecimal(0.16D);
    public static final BigDecimal B_RATE = new BigDecimal(0.2D);
    public static final BigDecimal C_RATE = new BigDecimal(0.24D);
    public static final BigDecimal D_RATE = new BigDecimal(0.32D);
    /**
     * Same value as CommonConst.ZEROL, declared separately.
     */
    public static final Long LONG_ZERO = Long.valueOf(0L);

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;

    public static final int SETTLEMENT_TYPE_ONE = 1;
    public static final int SETTLEMENT_TYPE_TWO = 2;
    public static final int SETTLEMENT_METHOD_ONE = 1;
    public static final int SETTLEMENT_METHOD_TWO = 2;
    public static final int PLATFORM_SERVICE_SOURCE_ONE = 1;
    public static final int PLATFORM_SERVICE_SOURCE_TWO = 2;
    public static final int ORDER_PAYMENT_TYPE_ONE = 1;
    public static final int ORDER_PAYMENT_TYPE_TWO = 2;
    public static final int SETTLEMENT_SOURCE_ONE = 1;
    public static final int SETTLEMENT_SOURCE_TWO = 2;
    public static final String REPLACE_OPERATE_ROURCE_ONE = "1";
    public static final String REPLACE_OPERATE_ROURCE_TWO = "2";
    /**
     * The flags run from 0 to 7 as long values, so comparing them with an int or Integer field
     * needs widening or Long.valueOf. Under equals, a Long 0 and an Integer 0 are not equal.
     */
    public static final long SETTLEMENT_FLAG_ZORE = 0L;
    public static final long SETTLEMENT_FLAG_ONE = 1L;
    public static final long SETTLEMENT_FLAG_TWO = 2L;
    public static final long SETTLEMENT_FLAG_THREE = 3L;
    public static final long SETTLEMENT_FLAG_FOUR = 4L;
    public static final long SETTLEMENT_FLAG_FIVE = 5L;
    public static final long SETTLEMENT_FLAG_SIX = 6L;
    public static final long SETTLEMENT_FLAG_SEVEN = 7L;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws UnsupportedOperationException
     * and callers must copy it before growing it. The real and virtual lists do not overlap and
     * together hold each of 101 to 108 once.
     */
    public static final List<Integer> REAL_ORDER_TYPE_LIST = Arrays.asList(new Integer[]{Integer.valueOf(101), Integer.valueOf(102), Integer.valueOf(103), Integer.valueOf(106), Integer.valueOf(107)});
    public static final List<Integer> VIRTUAL_ORDER_TYPE_LIST = Arrays.asList(new Integer[]{Integer.valueOf(104), Integer.valueOf(105), Integer.valueOf(108)});
    public static final List<Integer> OPERATOR_TYPE_LIST = Arrays.asList(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)});
    /**
     * A subset of OPERATOR_TYPE_LIST without 2.
     */
    public static final List<Integer> OPERATOR_TYPE_LIST_IMPORT = Arrays.asList(new Integer[]{Integer.valueOf(1), Integer.valueOf(3)});
}
