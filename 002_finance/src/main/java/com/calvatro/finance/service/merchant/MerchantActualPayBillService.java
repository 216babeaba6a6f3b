/*
 * Declares the merchant actual-pay bill operations on top of the generic IBaseService CRUD. They
 * cover generating bills from a task parameter, compensating bills, moving bills into the check
 * pool for a bill date and check code, and syncing order codes to the pool.
 */
package com.calvatro.finance.service.merchant;

import com.calvatro.finance.model.po.merchant.MerchantActualPayBillPO;
import com.calvatro.finance.model.vo.merchant.MerchantActualPayBillVO;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

/**
 * 商家实收账单 服务类: bills generated from the pay flows, compensated, and put into the check pool.
 */
public interface MerchantActualPayBillService extends IBaseService<Long, MerchantActualPayBillPO, IEntity, MerchantActualPayBillVO, PageQueryArgs, QueryArgs> {

    void generateMerchantActualPayBill(MerchantBaseDataTaskParamDTO dto);

    /**
     * Takes no arguments, so the bills it works on are chosen inside the implementation.
     */
    void compensateActualPayBill();

    void actualBillIntoPool(Date billDate, String checkCode);

    void syncOrderCodeToPool();
}
