/*
 * Reads sales-order delivery and return rows as RepSoDeliversVO lists from a SoBaseParam. It saves
 * such lists in bulk, with separate saves for deliveries and returns, and it fetches coupon items
 * by order code. All of this sits on the generic mapper with a Long key.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FinSoDeliversMapper extends BaseJdbcMapper<RepSoDeliversVO, Long> {
    List<RepSoDeliversVO> getSoBasePage(SoBaseParam param);

    List<RepSoDeliversVO> getChannelName(SoBaseParam param);


    List<RepSoDeliversVO> getSoReturnBasePage(SoBaseParam soBaseParam);

    Integer savePOList(List<RepSoDeliversVO> list);

    Integer saveReturnPOList(List<RepSoDeliversVO> list);

    /**
     * 更新发货金额、字段等
     *
     * @param soBaseParam
     * @return
     */
    List<RepSoDeliversVO> getSoUpdateBasePage(SoBaseParam soBaseParam);

    /**
     * 更新拒收退货单
     *
     * @param soBaseParam
     * @return
     */
    List<RepSoDeliversVO> getSoReturnUpdateBasePage(SoBaseParam soBaseParam);

    /**
     * The list is bound under the name orderCodeList, so the statement has to refer to it by that
     * name.
     */
    List<RepSoDeliversVO> querySoCouponItemByOrderCode(@Param("orderCodeList") List<String> orderCodeList);
}
