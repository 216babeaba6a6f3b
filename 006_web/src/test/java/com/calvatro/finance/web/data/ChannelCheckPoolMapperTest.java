/*
 * Checks that the check-pool mapper's add, batchAdd, list, paging, updateField, batchUpdate, count
 * and delete run against channel_check_pool_jd when rows carry the JD channel code, leaving
 * channel_check_pool untouched, and that a row whose channel code is MYBX_B2C is written to
 * channel_check_pool instead. Every test row uses a pool code starting with "T-", so the cleanup
 * before each test can delete just those rows from both tables and each count starts from zero.
 */
package com.calvatro.finance.web.data;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import com.calvatro.finance.web.support.ProgramTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The generic mapper methods of a project mapper run real SQL on MariaDB, and its {@code @ReplaceTable}
 * sends the statements to the physical copy of the channel.
 */
@ProgramTest
class ChannelCheckPoolMapperTest {

    /**
     * Channel code whose rows the assertions below expect in the _jd table rather than the base
     * table.
     */
    private static final String JD = ChannelEnum.JD.getCode();

    @Autowired
    private ChannelCheckPoolMapper mapper;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Both tables are cleared because a row written to the wrong table by an earlier run would
        // otherwise break the zero and exact counts asserted below.
        jdbc.update("DELETE FROM channel_check_pool_jd WHERE pool_code LIKE 'T-%'");
        jdbc.update("DELETE FROM channel_check_pool WHERE pool_code LIKE 'T-%'");
    }

    /**
     * Every row built here carries the JD channel code; the amount goes through the BigDecimal
     * string constructor, so "10.50" keeps its two decimals.
     */
    private static ChannelCheckPoolPO pool(String poolCode, String orderCode, String amount) {
        ChannelCheckPoolPO po = new ChannelCheckPoolPO();
        po.setPoolCode(poolCode);
        po.setOrderCode(orderCode);
        po.setChannelCode(JD);
        po.setActualTotalAmount(new BigDecimal(amount));
        return po;
    }

    @Test
    void insertsListsSortsPagesUpdatesAndDeletesOnTheChannelTable() {
        // One single insert (T-1 at 10.50) plus a batch of five (T-2 to T-6 at 2.00 to 6.00) gives
        // six rows with known amounts for the filters below.
        mapper.add(new InsertParam<>(pool("T-1", "O-1", "10.50")));
        List<ChannelCheckPoolPO> more = new ArrayList<>();
        for (int i = 2; i <= 6; i++) {
            more.add(pool("T-" + i, "O-" + i, i + ".00"));
        }
        mapper.batchAdd(new BatchInsertParam(more));

        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_pool_jd WHERE pool_code LIKE 'T-%'", Integer.class))
                .isEqualTo(6);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_pool WHERE pool_code LIKE 'T-%'", Integer.class))
                .isZero();

        // Amounts of at least 4 sorted descending: 10.50 (T-1), 6, 5, 4. T-2 and T-3 fall below 4
        // and are excluded, and the non-null id shows the generated key is read back.
        List<ChannelCheckPoolPO> big = mapper.list(new Q().eq("channelCode", JD).gte("actualTotalAmount", new BigDecimal("4"))
                .like("poolCode", "T-").desc("actualTotalAmount"));
        assertThat(big).extracting(ChannelCheckPoolPO::getPoolCode).containsExactly("T-1", "T-6", "T-5", "T-4");
        assertThat(big.get(0).getId()).isNotNull();

        // startPage applies to the next list call only. With orderCode ascending O-1 to O-6 and
        // pages of four, page 2 holds the fifth and sixth rows, while getTotal still counts all
        // six.
        PageHelper.startPage(2, 4);
        Page<ChannelCheckPoolPO> page = (Page<ChannelCheckPoolPO>) mapper.list(new Q().eq("channelCode", JD).like("poolCode", "T-").asc("orderCode"));
        assertThat(page.getTotal()).isEqualTo(6);
        assertThat(page).extracting(ChannelCheckPoolPO::getOrderCode).containsExactly("O-5", "O-6");

        // Only T-1 and T-2 match the in filter, so exactly two rows get the remark.
        mapper.updateField(new UF("remark", "checked").eq("channelCode", JD).in("poolCode", "T-1", "T-2"));
        assertThat(mapper.count(new Q().eq("channelCode", JD).eq("remark", "checked"))).isEqualTo(2);

        // Both fields change in memory, but the batch update names only actualTotalAmount and
        // matches on id. The sum is 6 rows × 1 = 6, and the remark count stays at 2 because "not
        // written" never reaches the table.
        List<ChannelCheckPoolPO> rows = mapper.list(new Q().eq("channelCode", JD).like("poolCode", "T-"));
        for (ChannelCheckPoolPO row : rows) {
            row.setActualTotalAmount(BigDecimal.ONE);
            row.setRemark("not written");
        }
        mapper.batchUpdate(new BatchUpdateParam(rows).withUpdateFields("actualTotalAmount").eqField("id"));
        assertThat(jdbc.queryForObject("SELECT SUM(actual_total_amount) FROM channel_check_pool_jd WHERE pool_code LIKE 'T-%'",
                BigDecimal.class)).isEqualByComparingTo("6");
        assertThat(mapper.count(new Q().eq("channelCode", JD).eq("remark", "checked"))).isEqualTo(2);

        // Deleting T-1 to T-3 leaves T-4 to T-6, hence three.
        mapper.delete(new Q().eq("channelCode", JD).in("poolCode", "T-1", "T-2", "T-3"));
        assertThat(mapper.count(new Q().eq("channelCode", JD).like("poolCode", "T-"))).isEqualTo(3);
    }

    @Test
    void aCodeWithoutSuffixStaysOnTheBaseTable() {
        // Overriding the channel code routes the insert to channel_check_pool. A count filtered on
        // JD then finds nothing, because that query reads the _jd table.
        ChannelCheckPoolPO po = pool("T-B", "O-B", "1");
        po.setChannelCode(ChannelEnum.MYBX_B2C.getCode());
        mapper.add(new InsertParam<>(po));
        assertThat(jdbc.queryForObject("SELECT order_code FROM channel_check_pool WHERE pool_code = 'T-B'", String.class))
                .isEqualTo("O-B");
        assertThat(mapper.count(new Q().eq("channelCode", JD).eq("poolCode", "T-B"))).isZero();
    }
}
