/*
 * Purchase bookkeeping detail rows, combining BaseJdbcMapper, BaseMapper and
 * BaseCheckDelDataMapper. Beyond these it groups statistics by a difference key and finds the
 * smallest purchase id for a map of filters. It also reads purchase info by the same kind of map,
 * and looks up goods and organisations by sets of ids and names.
 */
package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.erp.ErpOrgDoc;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseInfoDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingDetailPO;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 采购记账明细 Mapper
 */
public interface ErpPurchaseBookkeepingDetailMapper extends BaseJdbcMapper<ErpPurchaseBookkeepingDetailPO, Long>, BaseMapper<ErpPurchaseBookkeepingDetailPO, Long>, BaseCheckDelDataMapper {
    List<ErpPurchaseBookkeepingDetailPO> statisticsByDiffGroup(ErpPurchaseCommonQueryDTO query);

    Long getErpPurchaseMinId(Map<String, Object> params);

    List<ErpPurchaseInfoDTO> queryErpPurchaseInfos(Map<String, Object> params);

    List<ErpPurchaseInfoDTO> queryGoodsList(@Param("goodsIds") Set<String> goodsIds);

    List<ErpOrgDoc> queryErpOrgByNames(@Param("orgNames") Set<String> orgNames);
}
