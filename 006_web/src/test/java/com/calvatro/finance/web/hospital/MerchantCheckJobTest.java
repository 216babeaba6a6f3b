package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * J44: the merchant check job (merchantBaseTask) runs for a configured merchant and a day, records its
 * parent task and marks it finished at the end, so the next run of the day is not refused.
 */
@ProgramTest
class MerchantCheckJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM retail_task WHERE parent_id IN (SELECT id FROM (SELECT id FROM retail_task WHERE remark LIKE '%merchantCode=H39M,%') t)");
        jdbc.update("DELETE FROM retail_task WHERE remark LIKE '%merchantCode=H39M,%'");
        jdbc.update("DELETE FROM channel_merchant WHERE id = 9390001");
    }

    @Test
    void aRunForAConfiguredMerchantRecordsItsTaskAndFinishesIt() throws Exception {
        jdbc.update("INSERT INTO channel_merchant (id, company_id, channel_code, channel_name, merchant_no, merchant_id, merchant_name)"
                + " VALUES (9390001, 2915, '110103', 'H39 channel', 'H39M', 9390001, 'H39 merchant')");

        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2024-02-01");
        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2024-02-01");

        List<Integer> states = jdbc.queryForList("SELECT status FROM retail_task WHERE type = 0 AND remark LIKE '%merchantCode=H39M,%'",
                Integer.class);
        assertThat(states).containsExactly(2, 2);
    }
}
