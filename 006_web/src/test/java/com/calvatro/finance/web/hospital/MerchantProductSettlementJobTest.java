package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;

/**
 * The merchant product settlement job (finMerchantProductSettlementTask, "k=v&amp;k=v" parameters) settles the
 * month of the given day for the given product and merchant from the month's sold lines and return lines of the product
 * (the orders keep the merchant id, found from the merchant code); the open settlement of that month and its items are
 * voided; a week start that is neither a Monday nor the 1st is refused and stores nothing.
 */
@ProgramTest
@Sql({"/data/hospital/merchant-product-settlement-clean.sql", "/data/hospital/merchant-product-settlement.sql"})
@Sql(scripts = "/data/hospital/merchant-product-settlement-clean.sql", executionPhase = AFTER_TEST_METHOD)
class MerchantProductSettlementJobTest {

    private static final String APRIL = " FROM fin_merchant_product_settlement WHERE cycle_type = 2 AND cycle_start_time = '2019-04-01 00:00:00'";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @Test
    void theMonthOfTheGivenDayIsSettledAnewForTheGivenCodes() throws Exception {
        new XxlJobTrigger(env).run("finMerchantProductSettlementTask", "cycleType=2&cycleStartTime=2019-04-15&productCode=X2P&merchantCode=X2M");

        Map<String, Object> row = jdbc.queryForMap("SELECT settlement_code, product_code, merchant_code, product_type, status, so_num,"
                + " so_product_num, so_payment_amount, return_num, return_product_num, return_amount, refund_num, cycle_end_time"
                + APRIL + " AND is_deleted = 0");
        assertThat(row.get("settlement_code")).isNotEqualTo("X2SC1");
        assertThat(row.get("product_code")).isEqualTo("X2P");
        assertThat(row.get("merchant_code")).isEqualTo("X2M");
        assertThat(row.get("product_type")).isEqualTo(1);
        assertThat(row.get("status")).isEqualTo(0);
        // one sold line of 3 paid 27.00 (30.00 less 3.00 shares), one return line of 1 refunded 9.00
        assertThat(((Number) row.get("so_num")).longValue()).isEqualTo(1);
        assertThat(((Number) row.get("so_product_num")).longValue()).isEqualTo(3);
        assertThat((BigDecimal) row.get("so_payment_amount")).isEqualByComparingTo("27");
        assertThat(((Number) row.get("return_num")).longValue()).isEqualTo(1);
        assertThat(((Number) row.get("return_product_num")).longValue()).isEqualTo(1);
        assertThat((BigDecimal) row.get("return_amount")).isEqualByComparingTo("9");
        assertThat(((Number) row.get("refund_num")).longValue()).isZero();
        // the return's order was paid in the month, so the return does not skip the cycle
        assertThat(jdbc.queryForList("SELECT CONCAT(settlement_re_type, ':', so_order_code, ':', skipping_re_flag, ':', settlement_re_product_num)"
                + " FROM fin_merchant_product_settlement_item WHERE is_deleted = 0 AND settlement_code = ? ORDER BY settlement_re_type",
                String.class, row.get("settlement_code"))).containsExactly("0:X2-SO1:0:0", "1:X2-SO1:0:1");
        assertThat(String.valueOf(row.get("cycle_end_time"))).startsWith("2019-04-30 23:59:59");
        // the open settlement of the month and its items are voided
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM fin_merchant_product_settlement WHERE settlement_code = 'X2SC1'", Integer.class))
                .isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM fin_merchant_product_settlement_item WHERE id = 9963101", Integer.class))
                .isEqualTo(1);
    }

    @Test
    void aWeekStartThatIsNeitherMondayNorTheFirstIsRefused() throws Exception {
        String log = new XxlJobTrigger(env).run("finMerchantProductSettlementTask", "cycleType=1&cycleStartTime=2019-04-03");

        assertThat(log).doesNotContain("error");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_merchant_product_settlement WHERE cycle_start_time = '2019-04-03 00:00:00'",
                Integer.class)).isZero();
    }
}
