/*
 * Mapper on BaseJdbcMapper typed on FinOuserOrgInfoPO for merchant and store organization data. It
 * returns ChannelMerchantPO rows by channel, merchant code or store id, and org rows by merchant
 * codes.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOuserOrgInfoPO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 商家/店铺组织信息 Mapper
 */
public interface FinOuserOrgInfoMapper extends BaseJdbcMapper<FinOuserOrgInfoPO, Long> {
    // Every argument may be null, which drops that filter.
    List<ChannelMerchantPO> listMerchantInfoByChanelCodes(@Param("channelCodes") List<String> channelCodes, @Param("channelCode") String channelCode, @Param("merchantId") Long merchantId, @Param("storeId") Long storeId, @Param("thirdOrgCodes") List<String> thirdOrgCodes);

    ChannelMerchantPO getMerchantInfo(String merchantCode);

    /**
     * Lone List arguments are bound by MyBatis under list and collection.
     */
    List<FinOuserOrgInfoPO> listMerchantByCodes(List<String> merchantCodes);

    List<ChannelMerchantPO> listStoreInfoById(List<Long> storeIds);
}
