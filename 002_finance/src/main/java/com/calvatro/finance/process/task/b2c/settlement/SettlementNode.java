/*
 * Turns the chain's ErpPaymentChainDTO into query-string style parameter strings and runs a
 * settlement task with them. generateStrByDTO writes the start and end dates and an instruction
 * value. The PlatformCodeEnum's isPlatform flag then picks the channel branch or the platform
 * branch. The channel branch builds one string with the channel code and an optional store ID,
 * which ChannelBaseTask runs. The platform branch builds one or two strings with a payment
 * platform type, and PlatformBaseTask runs each of them. main prints the strings built for a
 * sample DTO.
 */
package com.calvatro.finance.process.task.b2c.settlement;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.b2c.ErpPaymentChainParamsEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelBaseTask;
import com.calvatro.finance.process.task.platform.PlatformBaseTask;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("settlementNode")
public class SettlementNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private PlatformBaseTask platformBaseTask;
    @Resource
    private ChannelBaseTask channelBaseTask;

    @Override
    public void process() throws Exception {

        ErpPaymentChainDTO dto = (ErpPaymentChainDTO)this.getRequestData();
        PlatformCodeEnum platformCodeEnum = dto.getPlatformCodeEnum();

        List<String> list = generateStrByDTO(dto);
        // The same isPlatform flag drives the branch in generateStrByDTO, so the platform path may
        // get two strings while the channel path always gets exactly one, which is why list.get(0)
        // suffices there.
        if(platformCodeEnum.getIsPlatform()){
            for (String params : list) {
                platformBaseTask.doExecute(params);
            }
        }else {
            channelBaseTask.doExecute(list.get(0));
        }
    }

    /**
     * Pairs are joined as name=value with '&'. For example, the aggregate platform code yields two
     * strings, each ending in instruction=platformSettlement&paymentPlatformType=<code>, one with
     * PLATFORM_ALIPAY's code and one with PLATFORM_WX's code. Dates are formatted by
     * FinDateUtils.transferDateStr, and the date keys come from ErpPaymentChainParamsEnum names.
     */
    private static List<String> generateStrByDTO(ErpPaymentChainDTO dto){
        String instructionParam="instruction";
        String paymentPlatformTypeParam="paymentPlatformType";
        // 结果str
        List<String> list = new ArrayList<>(2);

        // Holds the shared prefix (dates, then instruction) that every returned string starts
        // with.
        StringBuffer stringBuffer = new StringBuffer();

        // 开始时间
        stringBuffer.append(ErpPaymentChainParamsEnum.START_DATE.getName()).append("=").append(FinDateUtils.transferDateStr(dto.getStartDate()));
        // 结束时间
        stringBuffer.append("&").append(ErpPaymentChainParamsEnum.END_DATE.getName()).append("=").append(FinDateUtils.transferDateStr(dto.getEndDate()));

        PlatformCodeEnum platformCodeEnum = dto.getPlatformCodeEnum();

        // 分渠道
        if(!platformCodeEnum.getIsPlatform()){
            stringBuffer.append("&").append(instructionParam).append("=").append("channelSettlement");
            stringBuffer.append("&").append(ErpPaymentChainParamsEnum.CHANNEL_CODE.getName()).append("=").append(platformCodeEnum.getCode());

            // The store ID is read from ErpPaymentChainParamDTO, not from the store settings list,
            // and only its first entry is sent. The param DTO must be non-null on this branch.
            List<Long> paramStoreIdList = dto.getErpPaymentChainParamDTO().getStoreIdList();
            if(CollectionUtils.isNotEmpty(paramStoreIdList)){
                stringBuffer.append("&").append(ErpPaymentChainParamsEnum.STORE_ID.getName()).append("=").append(paramStoreIdList.get(0));
            }

            list.add(stringBuffer.toString());
        }else {
            stringBuffer.append("&").append(instructionParam).append("=").append("platformSettlement");

            // 汇总平台：分别生成支付宝和微信的参数
            if(platformCodeEnum.getCode().equals(SettingTypeEnum.PLATFORM.getCode())){
                list.add(stringBuffer.toString()+"&"+paymentPlatformTypeParam+"="+PlatformCodeEnum.PLATFORM_ALIPAY.getCode());
                list.add(stringBuffer.toString()+"&"+paymentPlatformTypeParam+"="+PlatformCodeEnum.PLATFORM_WX.getCode());

            }
            else {

                // 支付平台
                stringBuffer.append("&").append(paymentPlatformTypeParam).append("=").append(platformCodeEnum.getCode());

                list.add(stringBuffer.toString());
            }

        }

        return list;
    }

    /**
     * Prints what generateStrByDTO returns for PlatformCodeEnum.PLATFORM with the current time as
     * both dates. The store settings set here are never read by generateStrByDTO.
     */
    public static void main(String[] args) {
        ErpPaymentChainDTO dto = new ErpPaymentChainDTO();
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.PLATFORM;
        dto.setPlatformCodeEnum(platformCodeEnum);
        dto.setStartDate(new Date());
        dto.setEndDate(new Date());

        List<StoreSettingDTO> storeSettingList = new ArrayList<>();
        StoreSettingDTO storeSettingDTO0=new StoreSettingDTO();
        storeSettingDTO0.setStoreId(10000000000098L);

        StoreSettingDTO storeSettingDTO1=new StoreSettingDTO();
        storeSettingDTO1.setStoreId(20000000000098L);
        storeSettingList.add(storeSettingDTO1);

        dto.setStoreSettingDTOList(storeSettingList);

        List<String> strings = generateStrByDTO(dto);
        strings.forEach(System.out::println);
    }
}
