/*
 * Declares data access for refund detail records: single and batch inserts, single and batch
 * selective updates, lookup by key or by an example object, counts, one summed amount, and list
 * queries keyed by return order numbers, order numbers or pay serials. Three calls pair the
 * example with a storeIdString, bind both by @Param name and carry @DataAuth; their plain
 * counterparts take the example alone.
 */
package com.calvatro.finance.business.mapper.cap.refund;

import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.cap.refund.RefundManageInDTO;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;

import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CapRefundDetailMapper {

    Long insert(CapRefundDetailPO capRefundDetailPO) throws SQLException;

    void batchInsert(List<CapRefundDetailPO> capRefundDetailList) throws SQLException;

    int updateByPrimaryKeySelective(CapRefundDetailPO capRefundDetail) throws SQLException;

    void batchUpdateByPrimaryKeySelective(List<CapRefundDetailPO> capRefundDetailList) throws SQLException;

    List selectByExample(CapRefundDetailPO capRefundDetail) throws SQLException;

    /**
     * The example is bound under the name "example", so the statement must reach its fields
     * through that prefix, next to the separate storeIdString value.
     */
    @DataAuth
    List selectByExample2(@Param("example")CapRefundDetailPO capRefundDetail, @Param("storeIdString") String storeIdString) throws SQLException;

    /**
     * The boxed Long may come back null when nothing matches, so unboxing it without a check can
     * throw.
     */
    @DataAuth
    Long refundSubAmountSum(@Param("example")CapRefundDetailPO capRefundDetail, @Param("storeIdString") String storeIdString)throws SQLException;

    CapRefundDetailPO selectByPrimaryKey(Long id) throws SQLException;

    int countByExample(CapRefundDetailPO capRefundDetail)throws SQLException;

    @DataAuth
    int countByExample2(@Param("example") CapRefundDetailPO capRefundDetailPO, @Param("storeIdString") String storeIdString) throws SQLException;

    /**
     * 查询售后费用信息按订单和状态
     * @param capRefundDetail
     * @return
     */
    List<CapRefundDetailPO> selectRefundInitAmount(CapRefundDetailPO capRefundDetail) throws SQLException;

    List<CapRefundDetailPO> listCapRefundDetail(@Param("returnOrderList") List<String> returnOrderList);
    List<CapRefundDetailPO> listRefundByOrderList(@Param("orderList") List<String> orderList);

    List<RefundManageInDTO> listCapRefundDetailByPaySerial(@Param("list") List<String> list);

}
