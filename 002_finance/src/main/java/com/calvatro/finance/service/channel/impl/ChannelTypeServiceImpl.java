/*
 * Builds lookup maps of business types and finance types for the sales channels and the payment
 * platforms. For each channel or platform it asks one injected enum-parse service for that
 * service's full type map, and stores the map under the channel code or the payment type value.
 * The channel queries take an online flag, which picks the channels included for business types
 * and is passed on only to the JD and Kuaishou services. The platform queries take no arguments
 * and cover Alipay and WeChat Pay. Each call builds a fresh HashMap that belongs to the caller.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.manage.platform.PlatformAlipayEnumParseServiceImpl;
import com.calvatro.finance.business.manage.platform.PlatformWxEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.AlipayEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.DouyinEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.KuaishouEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.PddEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.TmallEnumParseServiceImpl;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.service.channel.ChannelTypeService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ChannelTypeServiceImpl implements ChannelTypeService {
    @Resource
    private TmallEnumParseServiceImpl tmallEnumParseService;
    @Resource
    private PddEnumParseServiceImpl pddEnumParseService;
    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;
    @Resource
    private AlipayEnumParseServiceImpl alipayEnumParseService;
    @Resource
    private DouyinEnumParseServiceImpl douyinEnumParseService;
    @Resource
    private KuaishouEnumParseServiceImpl kuaishouEnumParseService;
    @Resource
    private PlatformAlipayEnumParseServiceImpl platformAlipayEnumParseService;
    @Resource
    private PlatformWxEnumParseServiceImpl platformWxEnumParseService;

    /**
     * Only the exact value 0 selects the offline set; 1, any other number and null all go to the
     * else branch. For example, online=0 returns two entries (JD, Kuaishou), while online=1
     * returns six (JD, MYBX_B2C, PDD, Tmall, Douyin, Kuaishou).
     */
    @Override
    public Map<String,Map<String,Integer>> queryChannelBusinessType(Integer online) {
        Map<String,Map<String,Integer>> paramMap = new HashMap<>();

        // Comparing with Integer.valueOf(0).equals(online) instead of online == 0 avoids unboxing,
        // so a null flag does not throw here.
        if(Integer.valueOf(0).equals(online)){
            //线下渠道
            paramMap.put(ChannelEnum.JD.getCode(), jdEnumParseService.getAllBusinessTypes(online));
            paramMap.put(ChannelEnum.KUAISHOU.getCode(), kuaishouEnumParseService.getAllBusinessTypes(online));
        }else{
            //线上渠道
            paramMap.put(ChannelEnum.JD.getCode(), jdEnumParseService.getAllBusinessTypes(online));
            paramMap.put(ChannelEnum.MYBX_B2C.getCode(), alipayEnumParseService.getAllBusinessTypes());
            paramMap.put(ChannelEnum.PDD.getCode(), pddEnumParseService.getAllBusinessTypes());
            paramMap.put(ChannelEnum.TMALL.getCode(), tmallEnumParseService.getAllBusinessTypes());
            paramMap.put(ChannelEnum.DOUYIN.getCode(), douyinEnumParseService.getAllBusinessTypes());
            paramMap.put(ChannelEnum.KUAISHOU.getCode(), kuaishouEnumParseService.getAllBusinessTypes(online));
        }


        return paramMap;
    }

    /**
     * Unlike the business-type query, the online flag does not narrow the channel set here: all
     * six channels are always added, and the flag reaches only the JD and Kuaishou services.
     */
    @Override
    public Map<String,Map<String,Integer>> queryChannelFianceType(Integer online) {
        Map<String,Map<String,Integer>> paramMap = new HashMap<>();
        paramMap.put(ChannelEnum.JD.getCode(), jdEnumParseService.getAllFianceTypes(online));
        paramMap.put(ChannelEnum.MYBX_B2C.getCode(), alipayEnumParseService.getAllFinanceTypes());
        paramMap.put(ChannelEnum.PDD.getCode(), pddEnumParseService.getAllFinanceTypes());
        paramMap.put(ChannelEnum.TMALL.getCode(), tmallEnumParseService.getAllFianceTypes());
        paramMap.put(ChannelEnum.DOUYIN.getCode(), douyinEnumParseService.getAllFianceTypes());
        paramMap.put(ChannelEnum.KUAISHOU.getCode(), kuaishouEnumParseService.getAllFianceTypes(online));
        return paramMap;
    }

    /**
     * Keys here are the integer values of PaymentTypeEnum, not channel code strings, which is why
     * the result is typed Map<Integer, ...>.
     */
    @Override
    public Map<Integer, Map<String, Integer>> queryPlatformBusinessType() {
        Map<Integer, Map<String,Integer>> paramMap = new HashMap<>();

        paramMap.put(PaymentTypeEnum.ALIPAY_ONLINE.getValue(),platformAlipayEnumParseService.getAllBusinessTypes());
        paramMap.put(PaymentTypeEnum.WX_PAYMENT.getValue(), platformWxEnumParseService.getAllBusinessTypes());

        return paramMap;
    }

    /**
     * Mirrors queryPlatformBusinessType with the same two keys, but fills them from the
     * finance-type maps.
     */
    @Override
    public Map<Integer, Map<String, Integer>> queryPlatformFianceType() {
        Map<Integer, Map<String,Integer>> paramMap = new HashMap<>();

        paramMap.put(PaymentTypeEnum.ALIPAY_ONLINE.getValue(),platformAlipayEnumParseService.getAllFinanceTypes());
        paramMap.put(PaymentTypeEnum.WX_PAYMENT.getValue(), platformWxEnumParseService.getAllFinanceTypes());

        return paramMap;
    }

}
