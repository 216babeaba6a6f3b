/*
 * Holds shared constants for the finance module: result codes and messages, flags, separators,
 * paging and batch sizes, Excel settings and chain-type keys. Small groups are nested in
 * interfaces and read as CommonConst.EXCEL.EXCEL_XLS. The primitive and String fields with literal
 * values are compile-time constants, so they are copied into callers when those compile and a
 * changed value needs the callers rebuilt. The Integer.valueOf fields are read at run time
 * instead.
 */
package com.calvatro.finance.model.constant;

import java.math.BigDecimal;

public class CommonConst {
    /**
     * Integer.valueOf returns cached instances for -128 to 127, so these small boxed values
     * compare equal even with ==. Only equals keeps working for larger codes.
     */
    public static final Integer NEGAONE = Integer.valueOf(-1);
    public static final Integer ZERO = Integer.valueOf(0);
    public static final Long ZEROL = Long.valueOf(0L);
    public static final Integer ONE = Integer.valueOf(1);
    public static final String NEGAONESTR = "-1";
    public static final String ZEROSTR = "0";
    public static final String ONESTR = "1";
    /**
     * SUCCESS, COMMON_SUCCESS_CODE, ZEROSTR and POP_SUCCESS are all "0", and ERROR,
     * COMMON_EXCEPTION_CODE and ONESTR are all "1". An equals check against any one of them
     * therefore also matches the others.
     */
    public static final String SUCCESS = "0";
    public static final String ERROR = "1";

    public static final String COMMON_SUCCESS_CODE = "0";
    public static final String COMMON_EXCEPTION_CODE = "1";
    public static final String COMMON_EXCEPTION_PARPAMS = "99";
    public static final Integer COMMON_SUCCESS_INT_CODE = Integer.valueOf(0);
    public static final Integer COMMON_EXCEPTION_INT_CODE = Integer.valueOf(1);
    public static final String COMMON_SYSTEM_ERROR_CODE = "20002";
    /**
     * 20002 lies outside the Integer cache, so two separately boxed 20002 values are distinct
     * objects and only equals, not ==, finds them equal.
     */
    public static final Integer COMMON_SYSTEM_ERROR_INT_CODE = Integer.valueOf(20002);
    public static final String COMMON_SYSTEM_ERROR_MSG = "系统异常";
    public static final String INPUT_ERROR_MSG = "缺少入参或入参错误";

    public static final Integer IS_DELETED_YES = Integer.valueOf(1);
    public static final Integer IS_DELETED_NO = Integer.valueOf(0);

    public static final Integer IS_EXPORT_YES = Integer.valueOf(1);
    public static final Integer IS_EXPORT_NO = Integer.valueOf(0);

    /**
     * There are spaces on both sides of the comma. Text joined with this and then split on
     * COMMA_SYMBOL leaves blanks on each piece, e.g. "a , b" splits into "a " and " b".
     */
    public static final String TEXT_SEPARATOR = " , ";  //文字逗号
    public static final String COMMA_SYMBOL = ",";
    public static final String COMMA_SEMICOLON = ";";
    public static final String COMMA_COLON = ":";
    public static final String EQUAL_SYMBOL = "=";
    public static final String AND_SYMBOL = "&";
    public static final String ASTERISK = "*";
    public static final String PERIOD = ".";
    public static final String BLANK_SYMBOL = " ";
    public static final String NUMBER_SIGN_SYMBOL = "#";

    public static final String PERCENTAGE_SIGN = "%";
    public static final String UNLIMITED = "unlimited";
    /**
     * 1048576 is 1024 × 1024, so dividing a byte count by it gives megabytes, e.g. 5242880 / MB =
     * 5.
     */
    public static final long MB = 1048576L;
    public static final Integer PLATFORM_ID_SUPPLIER = Integer.valueOf(6);
    public static final Integer PLATFORM_ID_SUPERADMIN = Integer.valueOf(1);
    public static final int CURRENT_PAGE = 1;
    public static final int PAGE_SIZE_1000 = 1000;
    public static final int PAGE_SIZE_10 = 10;
    /**
     * Same value as PAGE_SIZE_1000, but the two are separate constants, so changing one leaves the
     * other at 1000.
     */
    public static final int PAGE_SIZE = 1000;
    public static final int REMARK_SIZE = 250;
    public static final long SOA_TIMEOUT = 5000L;
    public static final long SOA_READTIMEOUT = 5000L;
    public static final String POOL_NAME = "finance";
    public static final int EXPORT_YES = 1;
    public static final int EXPORT_NO = 0;
    public static final int PRODUCT_ID = 12;
    public static final Integer ORDER_TYPE = Integer.valueOf(1);
    public static final Integer AFTER_SALE_ORDER_TYPE = Integer.valueOf(2);

    public static final String SYSTEM_STR = "system";

    public static final int DB_DEFAULT_SELECT_SIZE = 4000;
    public static final int DB_DEFAULT_OPERATE_SIZE = 1000;
    public static final int DB_DEFAULT_DELETE_SIZE = 40000;

    /**
     * Eight zeros kept as a String; parsing it to a number would give 0 and lose the width.
     */
    public static final String RETAIL_STATISTICS_CHANNEL_CODE = "00000000";
    public static final String RETAIL_STATISTICS_CHANNEL_NAME = "汇总";

    public static final int DB_DEFAULT_ORDER_SELECT_SIZE = 100;

    public static final String TRACE_ID = "traceId";

    public static final int AMOUNT_NOT_MATCH = 2;
    public static final int RECEIVABLE_UNILATERAL = 3;
    public static final int ACTUAL_UNILATERAL = 4;

    /**
     * Built from an int, so its scale is 0. BigDecimal.equals also compares scale, so 100 and
     * 100.00 differ under equals and match only under compareTo.
     */
    public static final BigDecimal BIG_DECIMAL_HUNDRED = new BigDecimal(100);

    public static final String TABLE_REPLACE_ARG = "channelCode";
    public static final String CHANNEL_REPLACE_TABLE_TYPE = "channelCheck";
    public static final String CHECK_REPLACE_TABLE_TYPE = "check";
    public static final String B2B_CHECK_REPLACE_TABLE_TYPE = "b2bCheck";

    public static final String CHANNEL_CHAIN_TYPE_CHECK = "channelChainTypeCheck";
    public static final String CHANNEL_CHAIN_TYPE_CHECK_FREIGHT = "channelChainTypeCheckFreight";
    public static final String CHANNEL_CHAIN_TYPE_CHECK_CURRENT = "channelChainTypeCheckCurrent";
    public static final String CHANNEL_CHAIN_TYPE_CHECK_ROLLING = "channelChainTypeCheckRolling";
    public static final String CHANNEL_CHAIN_TYPE_CHECK_SNAPSHOT = "channelChainTypeCheckSnapshot";
    public static final String CHANNEL_CHAIN_TYPE_SETTLEMENT = "channelChainTypeSettlement";
    public static final String CHANNEL_CHAIN_TYPE_REPORT = "channelChainTypeReport";
    public static final String PLATFORM_CHAIN_TYPE_SETTLEMENT = "platformChainTypeSettlement";

    public static final String POP_SUCCESS = "0";

    public static final Integer CHANNEL_SETTLEMENT_ACCURACY_12 = Integer.valueOf(12);
    public static final Integer CHANNEL_SETTLEMENT_ACCURACY_2 = Integer.valueOf(2);
    public static final Integer CHANNEL_SETTLEMENT_ACCURACY_4 = Integer.valueOf(4);

    public static final Integer ONE_DEPARTMENT = Integer.valueOf(1);  //旗舰店
    public static final Integer TWO_DEPARTMENT = Integer.valueOf(2);  //到家店
    /**
     * The value is 43, not 3, so code must use the constant rather than the number in its name.
     */
    public static final Integer THREE_DEPARTMENT = Integer.valueOf(43);  //商城
    public static final Integer QUERY_ERP_STOCK_PAGE_SIZE = Integer.valueOf(200);
    public static final String EXCEL_EMPTY = "-";
    public static final String EXCEL_UN_LIMIT = "不限";
    public static final String ERP_OFFLINE_PREFIX = "XXD";
    public static final Integer ERP_OTHER_BILL_TYPE = Integer.valueOf(99);
    public static final Long JKJT_ID = Long.valueOf(2L);

    /**
     * Names the package as a plain String, so moving that package does not update it.
     */
    public static final String enumBasePackage = "com.calvatro.finance.model.enums";

    public static final Integer COUNT_DOING = Integer.valueOf(16);

    public static abstract interface REDIS {
        public static final String ERP_TOKEN = "FINANCE:ERP_TOKEN";
    }

    public static abstract interface EXCEL {
        public static final int EXPORT_EXCEL_NUM = 10000;
        /**
         * One below 65536, the row limit of a sheet in the xls format.
         */
        public static final int EXPORT_SHEET_MAX_NUM = 65535;
        public static final String EXCEL_XLS = "xls";
        public static final String EXCEL_XLSX = "xlsx";
        /**
         * Each suffix is PERIOD followed by the matching extension above, e.g. ".xls" for "xls".
         */
        public static final String EXCEL_XLS_SUFFIX = ".xls";
        public static final String EXCEL_XLSX_SUFFIX = ".xlsx";
    }

    public static abstract interface SYSTEM_TAG {
        public static final String USER = "user"; //消费者C端
        public static final String DISTRIBUTOR = "distributor"; // dop
        public static final String MERCHANT = "merchant";   //mop
        public static final String BACK = "back";   //cop
    }

    public static abstract interface IS_HISTORY {
        public static final int YES = 1;
        public static final int NO = 0;
    }
}
