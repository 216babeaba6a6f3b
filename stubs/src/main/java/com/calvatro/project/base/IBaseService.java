// Stand-in for the vendor's entity service contract: add / update / delete / query of one
// entity type (PO) with the entity (E) and view (VO) types it converts from and to.
package com.calvatro.project.base;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;

import java.util.List;
import java.util.function.Consumer;

public interface IBaseService<ID, PO, E, VO, PA, QA> {

    Long addWithTx(E entity);

    Long[] batchAddWithTx(List<? extends E> entities);

    int updateWithTx(E entity);

    int updateWithTx(E entity, UpdateParamBuilder builder);

    int updateFieldsByIdWithTx(E entity, String field, String... fields);

    int updateFieldsWithTx(E entity, String whereField, String field, String... fields);

    int updateFieldsWithTx(E entity, Consumer<UpdateParam> where, String... fields);

    void batchUpdateWithTx(List<? extends E> entities);

    void batchUpdateWithTx(List<? extends E> entities, BatchUpdateParamBuilder builder);

    void batchUpdateFieldsByIdWithTx(List<? extends E> entities, String field, String... fields);

    void batchUpdateFieldsWithTx(List<? extends E> entities, String whereField, String field, String... fields);

    void batchUpdateFieldsWithTx(List<? extends E> entities, Consumer<BatchUpdateParam> where, String... fields);

    void deleteWithTx(ID id);

    void deletesWithTx(ID[] ids);

    void deletesWithTx(WhereParam where);

    int updateFieldsByParamWithTx(UpdateFieldParam param);

    <T> PO toEntity(T source);

    <T> PageVO<T> listPage(PA args);

    PageVO<VO> listPage(AbstractQueryFilterParam<?> param, int page, int limit);

    <T> List<T> list(QA args);

    List<VO> list(AbstractQueryFilterParam<?> param);

    List<PO> listPO(AbstractQueryFilterParam<?> param);

    VO getById(ID id);

    PO getPOById(ID id);

    <T> T get(QA args);

    VO get(AbstractQueryFilterParam<?> param);

    PO getPO(AbstractQueryFilterParam<?> param);

    boolean exists(QA args);

    boolean exists(QueryParam param);
}
