/*
 * Declares the processed-records side of the B2B check pool: a paged listing plus support for
 * importing processed orders. Imported rows arrive as ProcessedOrderImportDTO lists and are tied
 * to an import batch and a company id. The two lookup methods take those same rows, a parameter
 * key and a company id, and find matching pool records and processed records.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2b.ProcessedOrderImportDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolProcessedVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface B2bCheckPoolProcessedService extends IBaseService<Long, B2bCheckPoolProcessedPO, IEntity, B2bCheckPoolProcessedVO, PageQueryArgs, QueryArgs> {

    PageVO<B2bCheckPoolProcessedVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> request);

    void saveImportOriginalData(ChannelDiffProcessImportBatchPO batchPO, Integer totalCount, List<ProcessedOrderImportDTO> dataList, Integer companyId);

    List<B2bCheckPoolPO> queryB2bCheckPoolList(List<ProcessedOrderImportDTO> orderCodes,String paramKey, Integer companyId);

    /**
     * Takes the same inputs as the pool lookup above but returns processed records instead of pool
     * records.
     */
    List<B2bCheckPoolProcessedPO> queryB2bCheckPooProcesselList(List<ProcessedOrderImportDTO> orderCodes,String paramKey, Integer companyId);

}
