/*
 * Serves the "capCashierPettyCashRecord" endpoints for querying and uploading cashier petty-cash
 * records through CapCashierPettyCashRecordManage. The upload stamps the logged-in user's ID and
 * name onto the record before saving. Both endpoints catch any exception, log it through
 * OdyExceptionFactory and the logger, and return failReturnObject with a Chinese prefix plus the
 * exception message.
 */
package com.calvatro.finance.web.cap.cashier;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.cap.cashier.CapCashierPettyCashRecordManage;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPettyCashRecordDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("capCashierPettyCashRecord")
public class CapCashierPettyCashRecordAction extends BaseAction{
    private final static transient Logger log = LogUtils.getLogger(CapCashierPettyCashRecordAction.class);

    /**
     * Spring-injected manager that performs the paged query and the transactional upload.
     */
    @Autowired
    private CapCashierPettyCashRecordManage capCashierPettyCashRecordManage;

    /**
     * 收银员备用金查询
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryCapCashierPettyCashList")
    @ResponseBody
    public Object queryCapCashierPettyCashList ( @RequestBody PagerRequestVO<CapCashierPettyCashRecordDTO> pageRequestVO) {
        try {
            // The paging request goes to the manager exactly as received. Unlike the payment
            // queries, no session merchant IDs are set here.
            PageResult<CapCashierPettyCashRecordDTO> result = capCashierPettyCashRecordManage.queryCapCashierPettyCashList(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("查询备用金失败："+e.getMessage());
        }
    }


    /**
     * Saves a single petty-cash record for the current cashier; a null body or missing user info
     * throws and is returned as a failure.
     */
    @PostMapping("/uploadCapCashierPettyCash")
    @ResponseBody
    public Object uploadCapCashierPettyCash(@RequestBody CapCashierPettyCashRecordDTO inputDTO) {
        try {
            // 入参设置当前操作人信息
            UserInfo userInfo = UserContainer.getUserInfo();
            // The client's cashier ID and name are replaced by those of the logged-in user.
            inputDTO.setCashierUserId(userInfo.getUserId());
            inputDTO.setCashierName(userInfo.getUsername());

            // The manager is called only after the identity fields are set, so the saved record
            // always carries the current user.
            capCashierPettyCashRecordManage.uploadCapCashierPettyCashWithTx(inputDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("收银员上传备用金失败: " + e.getMessage());
        }
    }


}
