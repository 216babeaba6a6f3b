/*
 * Mapper for merchant receivable notes. It declares single-row insert, lookup and update
 * statements for MerchantReceivableNotesPO and adds three reads over order data: paid orders,
 * cancelled orders and return orders. Each read takes a FinOmsSoQueryVO bound as query, so the
 * statement reads its fields as query.x, and a Long bound as maxId. The first two reads return
 * FinOmsSoPO, and the return-order read returns FinOmsSoReturnPO.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.MerchantReceivableNotesPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.po.retail.FinOmsSoReturnPO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MerchantReceivableNotesMapper extends BaseJdbcMapper<MerchantReceivableNotesPO, Long>, BaseMapper<MerchantReceivableNotesPO, Long> {

    /**
     * These single-row statements take one unnamed argument, so the statement reads the PO's
     * properties directly. The three order reads below instead use two named arguments.
     */
    int insert(MerchantReceivableNotesPO record);

    int insertSelective(MerchantReceivableNotesPO record);

    MerchantReceivableNotesPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MerchantReceivableNotesPO record);

    int updateByPrimaryKey(MerchantReceivableNotesPO record);

    /**
     * 根据条件获取订单
     */

    List<FinOmsSoPO> listMerchantPayOmsSo(@Param("query") FinOmsSoQueryVO query, @Param("maxId") Long maxId);

    /**
     * 根据条件获取取消订单
     */
    List<FinOmsSoPO> listMerchantCancelOmsSo(@Param("query") FinOmsSoQueryVO query, @Param("maxId") Long maxId);

    /**
     * 根据条件获取退货单
     */
    List<FinOmsSoReturnPO> listMerchantReturnOmsSo(@Param("query") FinOmsSoQueryVO query, @Param("maxId") Long maxId);


}
