/*
 * Front-end endpoints for a distributor's payout receipt channels. They list channels, read the
 * default channel, add a channel, set one as default, delete one, and list the channel types that
 * can be used. Methods that take a body first check its required fields with ValidUtils, then
 * delegate to DistributorReceiptChannelManage. The writes go through its WithTx methods. The
 * controller keeps no state of its own.
 */
package com.calvatro.finance.web.api.cashout;

import com.calvatro.finance.business.manage.DistributorReceiptChannelManage;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.model.constant.account.AccountConst;
import com.calvatro.finance.model.dto.DistributorReceiptChannelOperatorDTO;
import com.calvatro.finance.model.vo.DistributorReceiptChannelVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.util.ValidUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "收款渠道相关方法")
@RestController
@RequestMapping("api/distributorReceiptChannel")
public class DistributorReceiptChannelController extends BaseAction {

    @Autowired
    private DistributorReceiptChannelManage distributorReceiptChannelManage;

    @ApiOperation(value = "前台查询收款渠道接口", notes = "前台佣金提现时查询可收款的渠道列表")
    @PostMapping("getReceiptChannel")
    public ResultVO<List<DistributorReceiptChannelVO>> getReceiptChannel(){
        // No user or filter is passed, so the manager alone decides which channels come back.
        List<DistributorReceiptChannelVO> receiptChannel = distributorReceiptChannelManage.getReceiptChannel();
        return successResultVO(receiptChannel);
    }

    @ApiOperation(value = "前台查询默认收款渠道接口", notes = "前台佣金提现时查询用户默认的收款渠道")
    @PostMapping("getDefaultReceiptChannel")
    public ResultVO<DistributorReceiptChannelVO> getDefaultReceiptChannel(){
        DistributorReceiptChannelVO receiptChannel = distributorReceiptChannelManage.getDefaultReceiptChannel();
        return successResultVO(receiptChannel);
    }

    @ApiOperation(value = "前台用户添加收款渠道接口", notes = "前台佣金提现时添加用户收款渠道")
    @PostMapping("addReceiptChannel")
    public ResultVO addReceiptChannel(@RequestBody DistributorReceiptChannelVO param) throws Exception {
        // type and accountNo are required for every channel. Both are checked before the
        // comparisons below call equals on getType().
        ValidUtils.fieldNotNull(param, "type");
        ValidUtils.fieldNotNull(param, "accountNo");

        // Every type except the WeChat receive type must also carry an account name.
        if (!param.getType().equals(AccountConst.WEI_XIN_RECEIVE_SYS)) {
            ValidUtils.fieldNotNull(param, "accountName");
        }

        // Bank card channels must also carry bankName and bankMobile, checked in one call.
        if (param.getType().equals(AccountConst.BANK_CARD_RECEIVE_SYS)) {
            ValidUtils.fieldNotNull(param, new String[]{"bankName", "bankMobile"});
        }

        distributorReceiptChannelManage.addReceiptChannelWithTx(param);
        return successResultVO(null);
    }

    @ApiOperation(value = "前台设置默认收款渠道", notes = "前台佣金提现时设置用户默认收款渠道")
    @PostMapping("setDefaultChannel")
    public Object setDefaultChannel(@RequestBody DistributorReceiptChannelOperatorDTO param) throws Exception {
        // A channel is picked only by its id, so the id must be present before the default is
        // changed.
        ValidUtils.fieldNotNull(param, "id");
        distributorReceiptChannelManage.setDefaultReceiptChannelWithTx(param);
        return successReturnObject();
    }

    @ApiOperation(value = "删除收款渠道", notes = "前台用户删除已添加的收款渠道")
    @PostMapping("delChannel")
    public Object delChannel(@RequestBody DistributorReceiptChannelOperatorDTO param) throws Exception {
        // Deletion also identifies the channel by id alone, so the same id check applies.
        ValidUtils.fieldNotNull(param, "id");
        distributorReceiptChannelManage.delReceiptChannelWithTx(param);
        return successReturnObject();
    }

    @ApiOperation(value = "查询可用的收款渠道类型", notes = "前台佣金提现时查询可使用的收款渠道类型")
    @PostMapping("getChannelType")
    public ResultVO<List<Integer>> getChannelType() throws Exception {
        // Returns the integer type codes exactly as the manager supplies them.
        List<Integer> channelTypes = distributorReceiptChannelManage.getChannelTypes();
        return successResultVO(channelTypes);
    }

}
