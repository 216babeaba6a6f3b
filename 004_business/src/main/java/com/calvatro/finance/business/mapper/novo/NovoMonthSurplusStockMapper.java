/*
 * MyBatis mapper for NovoMonthSurplusStockPO rows that also pages and updates ERP sale-out summary
 * rows held as NovoErpSaleOutMtListVO.
 */
package com.calvatro.finance.business.mapper.novo;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.novo.NovoErpSaleoutDtDTO;
import com.calvatro.finance.model.po.novo.NovoMonthSurplusStockPO;
import com.calvatro.finance.model.vo.novo.NovoErpSaleOutMtListVO;

public interface NovoMonthSurplusStockMapper extends BaseJdbcMapper<NovoMonthSurplusStockPO, Long>, BaseMapper<NovoMonthSurplusStockPO, Long> {

    /**
     * Returns a PageHelper Page, which carries page totals when PageHelper paging is started right
     * before this call.
     */
    Page<NovoErpSaleOutMtListVO> queryErpSaleOutMtPage(NovoErpSaleoutDtDTO queryParam);

    /**
     * Returns the row count reported by the update.
     */
    int updateErpSaleOutMtById(NovoErpSaleOutMtListVO vo);

}
