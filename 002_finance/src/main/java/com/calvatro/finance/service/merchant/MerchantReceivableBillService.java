/*
 * Declares the receivable bill service: the generic IBaseService CRUD plus one operation that
 * moves a bill date's receivable bills into the check pool under a check code.
 */
package com.calvatro.finance.service.merchant;

import com.calvatro.finance.model.po.merchant.MerchantReceivableBillPO;
import com.calvatro.finance.model.vo.merchant.MerchantReceivableBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

/**
 * 商家应收账单 服务类: receivable bills put into the check pool.
 */
public interface MerchantReceivableBillService extends IBaseService<Long, MerchantReceivableBillPO, IEntity, MerchantReceivableBillVO, PageQueryArgs, QueryArgs> {

    void receivableBillIntoPool(Date billDate, String checkCode);
}
