package com.calvatro.finance.business.manage.chk.customer;

import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoDTO;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoItemDTO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoItemPO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Customer SO reconciliation operations: paged and unpaged queries of SO records and their items,
 * pass or no-pass confirmation for pay-now settlement, an amount sum over items, and batch
 * inserts. queryChkCustomerSoItemList has two overloads. The PagerRequestVO one returns a page,
 * and the entity one returns the full list.
 */
public interface ChkCustomerSoManage {
    /**
     * 根据入参查看SO对账数据
     *
     * @param requestVO
     * @return
     * @throws Exception
     */
    PageResult<ChkCustomerSoDTO> queryChkCustomerSoList(PagerRequestVO<ChkCustomerSoDTO> requestVO) throws Exception;

    /**
     * 分页查询未结算的SO对账数据
     *
     * @param requestVO
     * @return
     * @throws Exception
     */
    PageResult<ChkCustomerSoDTO> queryUnSettleCustomerSo(PagerRequestVO<ChkCustomerSoDTO> requestVO) throws Exception;

    /**
     * 根据单据编码或者订单号筛选 SO 订单
     *
     * @param chkCustomerSoDTO
     * @return
     */
    List<ChkCustomerSoDTO> queryChkCustomerSo(ChkCustomerSoDTO chkCustomerSoDTO)throws Exception;
    /**
     * 根据入参SO单据编码查询SO商品
     *
     * @param requestVO
     * @return
     */
    PageResult<ChkCustomerSoItemPO> queryChkCustomerSoItemList(PagerRequestVO<ChkCustomerSoItemPO> requestVO);

    /**
     * 现付结算确认通过
     *
     * @param chkCustomerSoDTO
     * @throws Exception
     */
    void batchUpdateChkConfirmPassWithTx(ChkCustomerSoDTO chkCustomerSoDTO) throws Exception;

    /**
     * 现付结算确认不通过
     *
     * @param chkCustomerSoDTO
     * @throws Exception
     */
    void batchUpdateChkConfirmNoPassWithTx(ChkCustomerSoDTO chkCustomerSoDTO) throws Exception;

    /**
     * 货款差异统计
     * @param chkCustomerSoItemDTO
     * @throws Exception
     */
     ChkCustomerSoItemDTO  sumChkCustomerSoItemAmt(ChkCustomerSoItemDTO chkCustomerSoItemDTO) throws Exception;
    /**
     * queryChkCustomerSoItemList(ChkCustomerSoItemPO) 的非分页集合
     *
     * @param entity
     * @return
     */
    List<ChkCustomerSoItemPO> queryChkCustomerSoItemList(ChkCustomerSoItemPO entity);

    /**
     * 批量插入CustomerSo
     *
     * @param chkCustomerSoPOList
     */
    void batchInsertSoWithTx(List<ChkCustomerSoPO> chkCustomerSoPOList);

    /**
     * 批量插入CustomerSoItem
     *
     * @param chkCustomerSoItemPOList
     */
    void batchInsertSoItemWithTx(List<ChkCustomerSoItemPO> chkCustomerSoItemPOList);
}
