/*
 * Sums the tax-inclusive amount of detail-ledger rows for one bill month and one bookkeeping
 * business type, grouped by caller-chosen columns. The two-argument overload passes null select
 * fields to the three-argument one. The three-argument method builds a query that selects each
 * field under its own name plus the sum, filters, groups, and runs it through the mapper's
 * listForMap. Each result row comes back as a map from column alias to value.
 */
package com.calvatro.finance.service.erp.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingDetailMapper;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingDetailPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutBookkeepingDetailVO;
import com.calvatro.finance.service.erp.ErpSaleoutBookkeepingDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 单号明细账 服务实现类
 * </p>
 *
 */
@Component
public class ErpSaleOutBookkeepingDetailServiceImpl extends OdyEntityService<ErpSaleOutBookkeepingDetailPO,ErpSaleOutBookkeepingDetailVO ,PageQueryArgs,QueryArgs,ErpSaleOutBookkeepingDetailMapper> implements ErpSaleoutBookkeepingDetailService {

    @Resource
    private ErpSaleOutBookkeepingDetailMapper erpSaleoutBookkeepingDetailMapper;

    @Override
    protected ErpSaleOutBookkeepingDetailMapper getMapper() {
        // The base service reaches the database through this mapper, so it must return the
        // injected instance.
        return erpSaleoutBookkeepingDetailMapper;
    }

    @Override
    public List<Map<String,Object>> statisticsByDiffGroup(String[] fields, Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum) {
        // With null select fields, the group-by columns are selected as well, so each row carries
        // its group keys next to the sum.
        return statisticsByDiffGroup(null,fields,billMonth,bookkeepingBusinessEnum);
    }

    /**
     * 通过不同的维度，按侧账票据的不通的类型动态统计订单的金额（含税金额）
     * @param selectFields 查询字段
     * @param groupByFields 分组字段
     * @param billMonth 账单月份
     * @param bookkeepingBusinessEnum 侧账业务类型
     * @return 各分组的含税金额合计
     */
    @Override
    public List<Map<String,Object>> statisticsByDiffGroup(String[] selectFields, String[] groupByFields, Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum){
        // Both null and empty arrays fall back to the group-by fields, so the select list and
        // GROUP BY stay consistent.
        if(ObjectUtil.isEmpty(selectFields)){//如果不存在查询字段则默认分组的字段为查询字段
            selectFields = groupByFields;
        }
        QueryParam numCountParam = new Q();
        for(String field : selectFields){
            // Each column is aliased to its own name, so the map keys in the result match the
            // field names passed in.
            numCountParam.select(field,field);
        }
        // The aggregate is aliased as includeTaxAmount, so a map entry keeps the same key whatever
        // grouping is used.
        numCountParam.select("sum(includeTaxAmount)","includeTaxAmount");
        numCountParam.eq("billMonth",billMonth);
        // The filter uses the enum's code, so a null enum fails here before any query runs.
        numCountParam.eq("bookkeepingBusiness",bookkeepingBusinessEnum.getCode());
        numCountParam.groupBy(groupByFields);
        return erpSaleoutBookkeepingDetailMapper.listForMap(numCountParam);
    }

}
