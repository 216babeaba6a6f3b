/*
 * Operation code strings for one invoice channel: issue, cancel, red-flush and status sync, each
 * the constant name without its underscore.
 */
package com.calvatro.finance.model.constant.invoice.baiwang;

/**
 * 百望常量定义
 */
public class BaiWangConst {
    public final static String DFXJ_1001 = "DFXJ1001";      //发票开具
    public final static String DFXJ_1003  = "DFXJ1003";     //发票取消
    public final static String DFXJ_1004  = "DFXJ1004";     //发票冲红
    public final static String DFXJ_1005  = "DFXJ1005";     //发票状态同步
}
