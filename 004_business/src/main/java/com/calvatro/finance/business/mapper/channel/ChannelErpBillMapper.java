/*
 * MyBatis mapper for channel ERP bills: it pages bills, batch-updates check fields, and reads
 * sale-out, organisation, goods and order data, with filters coming from maps or an
 * ErpOrderQueryDTO.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelErpBillDTO;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;
import com.calvatro.finance.model.dto.channel.ErpOrgDTO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.vo.channel.ChannelErpBillVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"channel_erp_bill","erp_k_ordermt","erp_saleoutmt","erp_saleoutdt"})
public interface ChannelErpBillMapper extends BaseJdbcMapper<ChannelErpBillPO, Long>, BaseMapper<ChannelErpBillPO, Long>, ChannelBaseDeleteMapper {

    // Bound as paramMap, not param as in the other selectPage methods, so the statement reads
    // paramMap.key.
    List<ChannelErpBillVO> selectPage(@Param("paramMap") Map<String, Object> paramMap);

    @MethodLog
    int batchUpdateCheckInfos(Map<String, Object> params);

    List<ChannelErpBillDTO> queryErpSaleOut(Map<String, Object> erpParam);

    // Boxed Long, null when no row matches.
    Long queryErpSaleOutMinDtId(Map<String, Object> param);

    List<ErpOrgDTO> queryAllErpOrg();

    List<ChannelErpBillDTO> queryErpGoodsInfo(@Param("ids") List<String> ids);

    @MethodLog
    Long selectMinIdByParams(Map<String, Object> stringObjectMap);

    // Returns a Set, so duplicate values from the statement collapse into one entry; the DTO is
    // read as dto.field.
    Set<String> listPlatformOrderNumberByOrders(@Param("dto") ErpOrderQueryDTO erpOrderQueryDTO);

	Set<String> listOrderCodeByOrders(@Param("dto") ErpOrderQueryDTO erpOrderQueryDTO);
}
