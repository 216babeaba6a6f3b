/*
 * Declares service operations on CheckErpBillPO records. It adds three bill-generation variants
 * fed an ErpPaymentChainDTO, and a lookup of import flow details for one store setting, date and
 * flow type.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.vo.b2c.CheckErpBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * ERP生成账单 服务类
 * </p>
 */
public interface ICheckErpBillService extends IBaseService<Long, CheckErpBillPO, IEntity, CheckErpBillVO, PageQueryArgs, QueryArgs> {

    /**
     * This call and the online variant below return nothing and declare no checked exception,
     * unlike the offline variant.
     */
    void generateErpBill(ErpPaymentChainDTO erpPaymentChainDTO);
    void generateOnlineErpBill(ErpPaymentChainDTO erpPaymentChainDTO);

    /**
     * Declares checked Exception, so callers must handle it or rethrow it, unlike the two sibling
     * generation calls.
     */
    void generateOfflineErpBill(ErpPaymentChainDTO erpPaymentChainDTO) throws Exception;

    /**
     * Returns a list of QueryChannelImportFlowDetailByBatchDTO for a StoreSettingDTO, a Date and
     * one ImportBatchFlowTypeEnum value; the parameter names are kept as written.
     */
    List<QueryChannelImportFlowDetailByBatchDTO> queryChannelImportFlowDetailByBatch(StoreSettingDTO storeSettingDTOit, Date date, ImportBatchFlowTypeEnum importOnlineRefundFlowList);
}
