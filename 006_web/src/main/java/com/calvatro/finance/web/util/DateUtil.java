/*
 * Static checks on the span between two dates; both return true when the span is too long and
 * false otherwise.
 */
package com.calvatro.finance.web.util;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;

import java.util.Date;

public class DateUtil {

    /**
     * 限天90天
     */
    private static final int TIME_LIMIT = 90;

    /**
     * 校验日期跨度是否达到90天
     *
     * @param startDate
     * @param endDate
     * @return true不合法 false合法
     */
    public static boolean checkDate(Date startDate, Date endDate) {
        // The hutool difference counts whole days, so a span of 89 days passes and 90 or more
        // returns true.
        final long days = cn.hutool.core.date.DateUtil.between(startDate, endDate, DateUnit.DAY);
        if (days >= TIME_LIMIT) {
            return true;
        }
        return false;
    }

    /**
     * 时间跨度是否大于3个月
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static boolean checkThreeMonth(Date startDate, Date endDate) {
        // The start plus three months is compared with the end. An end equal to that point is not
        // before it, so a span of exactly three months already returns true.
        DateTime dateTime = cn.hutool.core.date.DateUtil.offsetMonth(startDate, 3);
        if (dateTime.after(endDate)) {
            return false;
        }
        return true;
    }


}
