/*
 * Implements the rate-log service interface directly, with no mapper or base class. No method
 * touches storage. Every lookup, listing, page, get and toEntity returns null, every update count
 * is 0, batchAddWithTx returns an empty array, both exists methods return false, and the void
 * methods return without action. A caller gets these fixed values whatever it passes in, so
 * results must be null-checked before use.
 */
package com.calvatro.finance.business.manage.bill;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.bill.ReconciliationCommissionRateLogPO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateLogVO;
import com.calvatro.project.base.BatchUpdateParamBuilder;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.function.Consumer;

import org.springframework.stereotype.Service;

/**
 * 类型：对账平台更改费用费率日志表
 */
@Service("ReconciliationCommissionRateLogManage")
public class ReconciliationCommissionRateLogManageImpl implements ReconciliationCommissionRateLogManage {
    @Override
    public Long addWithTx(IEntity iEntity) {
        // Returns null instead of a generated id.
        return null;
    }

    @Override
    public Long[] batchAddWithTx(List<? extends IEntity> list) {
        // The empty array has no entry for any element of the list.
        return new Long[0];
    }

    @Override
    public int updateWithTx(IEntity iEntity) {
        return 0;
    }

    @Override
    public int updateWithTx(IEntity iEntity, UpdateParamBuilder updateParamBuilder) {
        return 0;
    }

    @Override
    public int updateFieldsByIdWithTx(IEntity iEntity, String s, String... strings) {
        return 0;
    }

    @Override
    public int updateFieldsWithTx(IEntity iEntity, String s, String s1, String... strings) {
        return 0;
    }

    @Override
    public int updateFieldsWithTx(IEntity iEntity, Consumer<UpdateParam> consumer, String... strings) {
        return 0;
    }

    public void batchUpdateWithTx(List<? extends IEntity> list) {

    }

    public void batchUpdateWithTx(List<? extends IEntity> list, BatchUpdateParamBuilder batchUpdateParamBuilder) {

    }

    @Override
    public void batchUpdateFieldsByIdWithTx(List<? extends IEntity> list, String s, String... strings) {

    }

    public void batchUpdateFieldsWithTx(List<? extends IEntity> list, String s, String s1, String... strings) {

    }

    public void batchUpdateFieldsWithTx(List<? extends IEntity> list, Consumer<BatchUpdateParam> consumer, String... strings) {

    }

    @Override
    public void deleteWithTx(Long aLong) {

    }

    @Override
    public void deletesWithTx(Long[] longs) {

    }

    public int updateFieldsByParamWithTx(UpdateFieldParam updateFieldParam) {
        return 0;
    }

    @Override
    public void deletesWithTx(WhereParam whereParam) {

    }

    @Override
    public <T> ReconciliationCommissionRateLogPO toEntity(T t) {
        return null;
    }

    /**
     * Both listPage variants return null, not an empty page.
     */
    @Override
    public <T> PageVO<T> listPage(PageQueryArgs pageQueryArgs) {
        return null;
    }

    public PageVO<ReconciliationCommissionRateLogVO> listPage(AbstractQueryFilterParam<?> abstractQueryFilterParam, int i, int i1) {
        return null;
    }

    /**
     * Both list methods and listPO return null, not an empty list.
     */
    @Override
    public <T> List<T> list(QueryArgs queryArgs) {
        return null;
    }

    @Override
    public List<ReconciliationCommissionRateLogVO> list(AbstractQueryFilterParam<?> abstractQueryFilterParam) {
        return null;
    }

    @Override
    public List<ReconciliationCommissionRateLogPO> listPO(AbstractQueryFilterParam<?> abstractQueryFilterParam) {
        return null;
    }

    @Override
    public ReconciliationCommissionRateLogVO getById(Long aLong) {
        return null;
    }

    @Override
    public ReconciliationCommissionRateLogPO getPOById(Long aLong) {
        return null;
    }

    @Override
    public <T> T get(QueryArgs queryArgs) {
        return null;
    }

    @Override
    public ReconciliationCommissionRateLogVO get(AbstractQueryFilterParam<?> abstractQueryFilterParam) {
        return null;
    }

    @Override
    public ReconciliationCommissionRateLogPO getPO(AbstractQueryFilterParam<?> abstractQueryFilterParam) {
        return null;
    }

    /**
     * Reports that no record exists for any query.
     */
    public boolean exists(QueryArgs queryArgs) {
        return false;
    }

    public boolean exists(QueryParam queryParam) {
        return false;
    }
}
