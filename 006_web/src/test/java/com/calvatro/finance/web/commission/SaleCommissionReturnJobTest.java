package com.calvatro.finance.web.commission;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The return status job (soReturnStatusChangeTask) clears the commission of a completed return of an
 * online-paid order pro rata (10.00 x 1 returned / 3 sold = 3.33) and marks its message handled; a return of an
 * offline order is marked handled without clearing; an unfinished return or an unknown order stays unhandled.
 */
@ProgramTest
@Sql({"/data/commission/so-return-status-change-clean.sql", "/data/commission/so-return-status-change.sql"})
@Sql(scripts = "/data/commission/so-return-status-change-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class SaleCommissionReturnJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private String finStatus(long id) {
        return jdbc.queryForObject("SELECT fin_status FROM fin_mq_invoke_log WHERE id = ?", String.class, id);
    }

    @Test
    void aCompletedReturnClearsItsCommissionAndMarksTheMessages() throws Exception {
        new XxlJobTrigger(env).run("soReturnStatusChangeTask", "");

        Map<String, Object> clear = jdbc.queryForMap("SELECT interests_val, distribution_commission_clear_code, order_code,"
                + " return_product_item_num, settlement_status FROM stm_commission_return_clear WHERE return_id = 9963011");
        assertThat((BigDecimal) clear.get("interests_val")).isEqualByComparingTo("3.33");
        assertThat(clear.get("distribution_commission_clear_code")).isEqualTo("X2-CC1");
        assertThat(clear.get("order_code")).isEqualTo("X2-SO1");
        assertThat(((Number) clear.get("return_product_item_num")).intValue()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_so_return_item WHERE return_id = 9963011", Integer.class)).isEqualTo(1);
        assertThat(finStatus(9963001L)).isEqualTo("2");
        // offline order: handled, nothing cleared
        assertThat(finStatus(9963002L)).isEqualTo("2");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_commission_return_clear WHERE return_id = 9963012", Integer.class)).isZero();
        // online order whose return is not completed, and an order finance does not hold: left for a later run
        assertThat(finStatus(9963003L)).isEqualTo("1");
        assertThat(finStatus(9963004L)).isEqualTo("1");
    }
}
