package com.calvatro.finance.business.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount helpers. A "DB long" is an amount in cents (yuan times 100) as stored in the long
 * columns; BigDecimal amounts are yuan. Rounding is HALF_UP throughout.
 */
public class FinNumUtils {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /** scale of the quotient in div */
    private static final int DIV_SCALE = 8;

    /** most decimals an amount or rate may have to pass isExchangeRate */
    private static final int RATE_MAX_SCALE = 6;

    private FinNumUtils() {
    }

    /**
     * Yuan to DB long (cents), rounded HALF_UP; null gives null.
     */
    public static Long toDBLong(BigDecimal amount) {
        if (amount == null) {
            return null;
        }
        return amount.multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * DB long (cents) to yuan with 2 decimals; null gives null.
     */
    public static BigDecimal to2ScaleBigDecimal(Long dbLong) {
        if (dbLong == null) {
            return null;
        }
        return new BigDecimal(dbLong).divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }

    /**
     * DB long (cents) to yuan with 4 decimals; null gives null.
     */
    public static BigDecimal to4ScaleBigDecimal(Long dbLong) {
        if (dbLong == null) {
            return null;
        }
        return new BigDecimal(dbLong).divide(HUNDRED, 4, RoundingMode.HALF_UP);
    }

    /**
     * A DB long kept at cent precision (already whole cents, so the value comes back as is).
     */
    public static Long to2ScaleDBLong(Long dbLong) {
        if (dbLong == null) {
            return null;
        }
        return toDBLong(to2ScaleBigDecimal(dbLong));
    }

    /**
     * DB long (cents) as yuan text with 2 decimals, e.g. 1234 gives "12.34"; null gives "0.00".
     */
    public static String toShowStrFromDBLong(Long dbLong) {
        if (dbLong == null) {
            return BigDecimal.ZERO.setScale(2).toPlainString();
        }
        return to2ScaleBigDecimal(dbLong).toPlainString();
    }

    /**
     * value rounded to 2 decimals; null gives null.
     */
    public static BigDecimal to2Sacle(BigDecimal value) {
        if (value == null) {
            return null;
        }
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * value rounded to 6 decimals; null gives null.
     */
    public static BigDecimal to6Sacle(BigDecimal value) {
        if (value == null) {
            return null;
        }
        return value.setScale(6, RoundingMode.HALF_UP);
    }

    /**
     * Sum of the values; null values count as zero.
     */
    public static BigDecimal bigDecimalAdd(BigDecimal... values) {
        BigDecimal sum = BigDecimal.ZERO;
        if (values == null) {
            return sum;
        }
        for (BigDecimal value : values) {
            if (value != null) {
                sum = sum.add(value);
            }
        }
        return sum;
    }

    /**
     * Sum of the amounts given as text (e.g. cells of an imported file); null or blank text counts
     * as zero.
     */
    public static BigDecimal bigDecimalAdd(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        if (values == null) {
            return sum;
        }
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                sum = sum.add(new BigDecimal(value.trim().replace(",", "")));
            }
        }
        return sum;
    }

    /**
     * Product of the values; a null value counts as zero.
     */
    public static BigDecimal bigDecimalMultiply(BigDecimal... values) {
        if (values == null || values.length == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal product = BigDecimal.ONE;
        for (BigDecimal value : values) {
            if (value == null) {
                return BigDecimal.ZERO;
            }
            product = product.multiply(value);
        }
        return product;
    }

    /**
     * dividend / divisor with 8 decimals; zero when either is null or the divisor is zero.
     */
    public static BigDecimal div(BigDecimal dividend, BigDecimal divisor) {
        if (dividend == null || divisor == null || divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return dividend.divide(divisor, DIV_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * True for a non-negative number with at most 6 decimals.
     */
    public static boolean isExchangeRate(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.signum() >= 0 && value.stripTrailingZeros().scale() <= RATE_MAX_SCALE;
    }
}
