/*
 * Holds one rule that configures sale-out bookkeeping: the company rule and ERP organisation it
 * belongs to, the kind of setting, and up to three pairs of a match operator and a match value
 * that describe which channels, goods, brands or other items the rule covers. Values are kept as
 * Strings and operators as Integer codes. This class parses no range or list and evaluates no
 * match. It is Serializable and also extends BaseVO.
 */
package com.calvatro.finance.model.vo.erp;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;

public class ErpSaleOutRangeConfigVO extends BaseVO implements Serializable {
    /**
     * Java serialization checks this value when reading a stream; while it stays 1L, streams
     * written before a field is added can still be read, and the new field comes back null.
     */
    private static final long serialVersionUID = 1L;

    /** 主键id */
    private Long id;

    /** 公司记账基础规则id */
    private Long companyBookkeepingBaseRuleId;

    /** erp主体编码 */
    private String easCompanyCode;

    /** 配置类型（1-数据范围，2-销售收入是否记账配置，3-营业成本是否记账配置，4-返利特殊处理，5-自营特殊处理） */
    private Integer configType;

    /** 子配置类型（configType为5时（1-点小电对接ERP自营特殊处理）） */
    private Integer subConfigType;

    /** 项目类型（1-渠道、2-商品、3:品牌、4-商城联动编码、5-订单标识、6-供应商、7-组织机构、8-前台一级类目）*/
    private Integer projectType;

    /** 逻辑关系类型（项目值）（1-等于、2-范围、3-或）*/
    private Integer logicalRelationshipType;

    /** 项目值 */
    private String projectValue;

    /** 项目值扩展 */
    private String projectValueExt;

    /** 逻辑关系类型1（项目值1）（1-等于、2-范围、3-或）*/
    private Integer logicalRelationshipType1;

    /** 项目值1 */
    private String projectValue1;

    /** 逻辑关系类型2（项目值2）（1-等于、2-范围、3-或）*/
    private Integer logicalRelationshipType2;

    /** 项目值2 */
    private String projectValue2;

    /** 備注 */
    private String remark;


    public Long getId()
    {
        return this.id;
    }
    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getCompanyBookkeepingBaseRuleId()
    {
        return this.companyBookkeepingBaseRuleId;
    }
    /**
     * Links the rule to a company bookkeeping base rule by id only; no reference to that object is
     * held.
     */
    public void setCompanyBookkeepingBaseRuleId(Long companyBookkeepingBaseRuleId)
    {
        this.companyBookkeepingBaseRuleId = companyBookkeepingBaseRuleId;
    }

    public String getEasCompanyCode()
    {
        return this.easCompanyCode;
    }
    public void setEasCompanyCode(String easCompanyCode)
    {
        this.easCompanyCode = easCompanyCode;
    }

    public Integer getConfigType()
    {
        return this.configType;
    }
    /**
     * The type decides what the rule means, yet every setter accepts values whatever the type is.
     */
    public void setConfigType(Integer configType)
    {
        this.configType = configType;
    }

    public Integer getSubConfigType()
    {
        return this.subConfigType;
    }
    /**
     * Documented only for configType 5; the setter stores any value alongside any configType.
     */
    public void setSubConfigType(Integer subConfigType)
    {
        this.subConfigType = subConfigType;
    }

    public Integer getProjectType()
    {
        return this.projectType;
    }
    /**
     * Integer code naming what projectValue refers to; nothing checks it against the documented
     * list.
     */
    public void setProjectType(Integer projectType)
    {
        this.projectType = projectType;
    }

    public Integer getLogicalRelationshipType()
    {
        return this.logicalRelationshipType;
    }
    /**
     * Pairs with projectValue. For operator 2 (range) the String must hold both bounds, but this
     * class defines no format for them.
     */
    public void setLogicalRelationshipType(Integer logicalRelationshipType)
    {
        this.logicalRelationshipType = logicalRelationshipType;
    }

    public String getProjectValue()
    {
        return this.projectValue;
    }
    public void setProjectValue(String projectValue)
    {
        this.projectValue = projectValue;
    }

    public String getProjectValueExt()
    {
        return this.projectValueExt;
    }
    /**
     * An extra free-text value stored next to projectValue and never combined with it here.
     */
    public void setProjectValueExt(String projectValueExt)
    {
        this.projectValueExt = projectValueExt;
    }

    public Integer getLogicalRelationshipType1()
    {
        return this.logicalRelationshipType1;
    }
    /**
     * Pairs with projectValue1; the three pairs are independent, and none is required to be set.
     */
    public void setLogicalRelationshipType1(Integer logicalRelationshipType1)
    {
        this.logicalRelationshipType1 = logicalRelationshipType1;
    }

    /**
     * Pairs with projectValue2; the matching getter is the last method in the class.
     */
    public void setLogicalRelationshipType2(Integer logicalRelationshipType2) {
        this.logicalRelationshipType2 = logicalRelationshipType2;
    }
    public String getProjectValue1()
    {
        return this.projectValue1;
    }
    public void setProjectValue1(String projectValue1)
    {
        this.projectValue1 = projectValue1;
    }

    public String getProjectValue2()
    {
        return this.projectValue2;
    }
    public void setProjectValue2(String projectValue2)
    {
        this.projectValue2 = projectValue2;
    }

    public String getRemark()
    {
        return this.remark;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * Returns null when no second operator has been set.
     */
    public Integer getLogicalRelationshipType2() {
        return logicalRelationshipType2;
    }
}
