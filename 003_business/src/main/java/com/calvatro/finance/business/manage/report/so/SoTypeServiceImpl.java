/*
 * Gives SO type records the inherited entity-service operations through the injected SoTypeMapper
 * and also publishes them as a dictionary. getDictMap reads only the code and name columns and
 * returns one map that resolves both ways, code to name and name to code. getDictType names the
 * SO_TYPE kind this dictionary answers for.
 */
package com.calvatro.finance.business.manage.report.so;

import com.google.common.collect.Maps;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.finance.business.mapper.report.so.SoTypeMapper;
import com.calvatro.finance.model.enums.OrderDictEnum;
import com.calvatro.finance.model.po.report.SoTypePO;
import com.calvatro.finance.model.vo.report.so.SoTypeVO;
import com.calvatro.project.component.dict.IDict;
import com.calvatro.project.component.dict.IDictType;
import com.calvatro.project.component.dict.ObjectKey;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SoTypeServiceImpl extends OdyEntityService<SoTypePO, SoTypeVO, PageQueryArgs, QueryArgs, SoTypeMapper> implements SoTypeService, IDict<ObjectKey, String> {

    @Resource
    private SoTypeMapper mapper;

    /**
     * Hands the injected mapper to the inherited service methods; getDictMap reads through it too.
     */
    @Override
    public SoTypeMapper getMapper() {
        return mapper;
    }


    @Override
    public Map<ObjectKey, String> getDictMap() {
        // Each row comes back as a map, read below by the keys code and name.
        List<Map<String, Object>> list = this.getMapper().listForMap((AbstractQueryFilterParam) new Q().selects("code", "name").withSelectAsAlias());
        // Sized for one entry per row, although each row adds two.
        Map<ObjectKey, String> rslt = Maps.newHashMapWithExpectedSize(list.size());
        for (Map<String, Object> map : list) {
            // Both directions share one map: a row with code X and name Y stores X to Y and Y to
            // X; if one row's name equals another row's code, the later put wins.
            rslt.put(new ObjectKey(map.get("code")), (String) map.get("name"));
            rslt.put(new ObjectKey(map.get("name")), (String) map.get("code"));
        }
        return rslt;
    }

    @Override
    public IDictType getDictType() {
        return OrderDictEnum.SO_TYPE;
    }
}
