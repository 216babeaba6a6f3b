package com.calvatro.finance.business.manage.cap.claim;

import com.calvatro.finance.model.dto.cap.claim.CapClaimOrderDTO;
import com.calvatro.finance.model.po.cap.claim.CapClaimOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.claim.CapClaimOrderVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface CapClaimOrderManage {
    /**
     * 保存索赔单
     *
     * @param claimDataVO
     * @throws Exception
     */
    void insertCapClaimOrderInfoWithTx(CapClaimOrderVO claimDataVO) throws Exception;

    /**
     * 更新索赔单
     *
     * @param claimDataVO
     * @throws Exception
     */
    void updateCapClaimOrderInfoWithTx(CapClaimOrderVO claimDataVO) throws Exception;

    /**
     * 索赔单批量审核
     *
     * @param claimList
     * @throws Exception
     */
    void batchAuditMerchantClaimOrderWithTx(List<CapClaimOrderVO> claimList) throws Exception;

    /**
     * 分页查询索赔单信息
     *
     * @param claim
     * @return
     * @throws Exception
     */
    PageResult<CapClaimOrderVO> queryClaimOrderList(CapClaimOrderVO claim) throws Exception;

    /**
     * 分页查询索赔单信息
     *
     * @param pager
     * @return
     * @throws Exception
     */
    PagerResponseVO<CapClaimOrderVO> queryClaimOrderList(PagerRequestVO<CapClaimOrderVO> pager) throws Exception;

    /**
     * 根据ID查询索赔单详情
     *
     * @param claim
     * @return
     * @throws Exception
     */
    CapClaimOrderVO queryClaimOrderInfoById(CapClaimOrderVO claim) throws Exception;

    /**
     * 批量生成索赔单
     * @param claimOrderlist
     * @throws Exception
     */
    void batchCreateClaimOrderListWithTx(List<CapClaimOrderPO> claimOrderlist) throws Exception;

    /**
     * 将索赔金额从商户转到配送商
     *
     * @param claim
     * @throws Exception
     */
    void transferClaimAmountFromMerchant2DistribuotrWithTx(CapClaimOrderVO claim) throws Exception;

    /**
     * 将索赔金额从仓库转到商户
     *
     * @param claim
     * @throws Exception
     */
    void transferClaimAmountFromWMS2MerchantWithTx(CapClaimOrderVO claim) throws Exception;

    /**
     * 将索赔金额转到仓库
     *
     * @param claim
     * @throws Exception
     */
    void transferClaimAmount2WMSWithTx(CapClaimOrderVO claim) throws Exception;

    /**
     * 返回条目数
     *
     * @param claim
     * @return
     * @throws Exception
     */
    Long sumClaimCount(CapClaimOrderDTO claim) throws Exception;
}
