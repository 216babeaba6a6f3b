package com.calvatro.finance.service.channel;

import java.util.Map;

/**
 * 渠道类型
 *
 */
public interface ChannelTypeService {

    /**
     * 渠道业务类型，下拉框使用
     */
    Map<String, Map<String, Integer>> queryChannelBusinessType(Integer supplierId);

    /**
     * 渠道金额类型，下拉框使用
     */
    Map<String, Map<String, Integer>> queryChannelFianceType(Integer supplierId);

    /**
     * 平台业务类型，下拉框使用
     */
    Map<Integer, Map<String, Integer>> queryPlatformBusinessType();

    /**
     * 平台金额类型，下拉框使用
     */
    Map<Integer, Map<String, Integer>> queryPlatformFianceType();

}
