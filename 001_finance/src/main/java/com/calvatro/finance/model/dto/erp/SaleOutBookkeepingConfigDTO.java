/*
 * Per-business configuration used for sale-out bookkeeping: the BookkeepingBusinessEnum it applies
 * to, check-item rules looked up by order flag, a single range configuration and a list of
 * zero-tax-rate product configurations. The map, the range VO and the list start as empty
 * instances, while the enum stays null until it is set. The getters return the held objects
 * themselves, so callers may add entries in place.
 */
package com.calvatro.finance.model.dto.erp;

import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleOutBookkeepingConfigDTO {

    /**
     * {@link BookkeepingBusinessEnum}
     *
     */
    private BookkeepingBusinessEnum bookkeepingBusinessEnum;

    /**
     * key为orderFlag
     */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> orderFlagBookkeepingRuleCheckMap = new HashMap<>();

    //范围配置
    private ErpSaleOutRangeConfigVO rangeConfigVO =new ErpSaleOutRangeConfigVO();


    //零税率分类商品配置
    private List<ErpSaleOutRangeConfigVO> zeroTaxRateConfigList = new ArrayList<>();

    public BookkeepingBusinessEnum getBookkeepingBusinessEnum() {
        return bookkeepingBusinessEnum;
    }

    public void setBookkeepingBusinessEnum(BookkeepingBusinessEnum bookkeepingBusinessEnum) {
        this.bookkeepingBusinessEnum = bookkeepingBusinessEnum;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getOrderFlagBookkeepingRuleCheckMap() {
        return orderFlagBookkeepingRuleCheckMap;
    }

    public void setOrderFlagBookkeepingRuleCheckMap(Map<String, ChannelBookkeepingRuleCheckBasePO> orderFlagBookkeepingRuleCheckMap) {
        this.orderFlagBookkeepingRuleCheckMap = orderFlagBookkeepingRuleCheckMap;
    }

    /**
     * Unlike rangeConfigVO, which is one object, this list can hold any number of zero-tax-rate
     * entries, and it is empty, not null, by default.
     */
    public List<ErpSaleOutRangeConfigVO> getZeroTaxRateConfigList() {
        return zeroTaxRateConfigList;
    }

    public void setZeroTaxRateConfigList(List<ErpSaleOutRangeConfigVO> zeroTaxRateConfigList) {
        this.zeroTaxRateConfigList = zeroTaxRateConfigList;
    }

    public ErpSaleOutRangeConfigVO getRangeConfigVO() {
        return rangeConfigVO;
    }

    /**
     * Replaces the range VO created at construction; passing null makes getRangeConfigVO return
     * null.
     */
    public void setRangeConfigVO(ErpSaleOutRangeConfigVO rangeConfigVO) {
        this.rangeConfigVO = rangeConfigVO;
    }
}
