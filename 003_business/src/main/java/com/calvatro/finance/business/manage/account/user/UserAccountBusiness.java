/*
 * Declares the user-facing account service: recharge menu listing, account lookup with display
 * values filled in, paged virtual-account log listing, and a red-packet reward that moves an
 * amount between two users.
 */
package com.calvatro.finance.business.manage.account.user;

import com.calvatro.finance.model.ajax.RedPacketRewardReq;
import com.calvatro.finance.model.ajax.VirtualAccountLogRes;
import com.calvatro.finance.model.ajax.VirtualRechargeMenuRes;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.util.List;

public interface UserAccountBusiness {

    List<VirtualRechargeMenuRes> queryVirtualRechargeMenus();


    /**
     * 根据账户id查询用户资金账户，填充前后端展示属性值
     * 
     * @param id
     * @return
     * @throws Exception
     */
    public CapUserAccountDTO queryUserAccount(Long id)throws Exception;

    /****
     * 查询用户账户，填充前后端展示属性值
     * @param queryDTO
     * @return
     * @throws Exception
     */
    public CapUserAccountDTO queryUserAccount(CapUserAccountDTO queryDTO)throws Exception;

    /**
     * 查询用户虚拟资金账户日志列表
     * @param requestVO
     * @return
     * @throws Exception
     */
    PagerResponseVO<VirtualAccountLogRes> queryUserAccountLogList(PagerRequestVO<CapUserAccountLogDTO> requestVO) throws Exception;

    /**
     * Moves the reward amount from the payer to the receiver as a debit followed by a credit, both
     * tagged with one generated reward code.
     */
    void redPackageRewardWithTx(RedPacketRewardReq requestDTO)throws Exception;

}
