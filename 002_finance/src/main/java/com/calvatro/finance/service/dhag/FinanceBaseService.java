package com.calvatro.finance.service.dhag;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.IPage;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

/**
 * @description:会计系统基础服务类
 */
public interface FinanceBaseService<ID extends Serializable, E extends IBaseId<ID>, U, L, PQ extends IPage, Q> extends IBaseService<ID, E, U, L, PQ, Q> {
    /**
     * 批量新增或修改,不处理逻辑删除
     *
     * @param list
     * @return
     */
    Boolean saveOrUpdateBatchWithTx(List<? extends BasePO> list);

    /**
     * 根据字段新增或修改
     * @param PO
     * @param getField
     * @param field
     * @return
     */
    Boolean saveOrUpdateByFunctionWithTx(E PO, Function<E,Object> getField,String field);
}
