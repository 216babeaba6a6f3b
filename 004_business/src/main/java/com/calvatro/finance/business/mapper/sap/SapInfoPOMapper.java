/*
 * Declares primary-key insert, select, update and delete on SapInfoPO records, plus two log
 * queries.
 */
package com.calvatro.finance.business.mapper.sap;

import com.calvatro.finance.model.po.sap.SapInfoPO;
import com.calvatro.finance.model.vo.stm.brand.BrandBusinessReconciliateVO;

import java.util.List;

public interface SapInfoPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SapInfoPO record);

    int insertSelective(SapInfoPO record);

    SapInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SapInfoPO record);

    int updateByPrimaryKey(SapInfoPO record);

    List<SapInfoPO> selectMerchentDepositLog(SapInfoPO sapInfoPO);

    /**
     * Takes a list of merchant ids and returns BrandBusinessReconciliateVO rows, the only method
     * here not returning SapInfoPO or int.
     */
    List<BrandBusinessReconciliateVO> selectBrandMerchantDespositLog(List<Long> merchantIds);
}
