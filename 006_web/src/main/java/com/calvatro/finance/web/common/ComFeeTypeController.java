/*
 * Exposes fee type queries and changes as POST JSON endpoints under "feeType", each handing work
 * to one injected manage bean and wrapping the result with the BaseAction success or failure
 * helpers. Write endpoints copy the request VO into a new DTO, pass it to a transactional manage
 * method and echo that DTO back. Every endpoint catches its own exceptions and turns them into a
 * failure response rather than letting them propagate. Business failures (FinanceException) return
 * their own message, while any other error maps to an operation-specific FinExceptionEnum code.
 * The init endpoint only builds a prefilled object from the logged-in user and stores nothing.
 */
package com.calvatro.finance.web.common;

import com.alibaba.fastjson.JSONArray;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.common.ComFeeTypeManage;
import com.calvatro.finance.model.dto.ap.fee.ComFeeTypeDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ap.fee.ComFeeTypePO;
import com.calvatro.finance.model.vo.ap.fee.ComFeeTypeVO;
import com.calvatro.finance.model.vo.ap.fee.FeeTypeTreeVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 费用类型 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "feeType")
public class ComFeeTypeController extends BaseAction {
    /**
     * Bound by bean name, so the read endpoints also go through the "feeTypeWriteManage" bean
     * rather than any separate read bean.
     */
    @Resource(name = "feeTypeWriteManage")
    private ComFeeTypeManage comFeeTypeManage;

    /**
     * 费用类型树
     * @return
     */
    @PostMapping(value = "/selectFeeTypeTree")
    @ResponseBody
    public Object selectFeeTypeTree(){
        try {
            List<FeeTypeTreeVO> feeTypeTree = comFeeTypeManage.queryFeeTypeTree();
            return successReturnObject(feeTypeTree);
        } catch (Exception e) {
            // Errors are both reported to the exception factory and logged with stack trace, and
            // the caller sees only the generic ERR_FEETYPE code.
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE);
        }
    }

    /**
     * 费用类型列表
     * @param vo
     * @return
     */
    @PostMapping(value = "/selectFeeTypePage")
    @ResponseBody
    public Object selectFeeTypePage(@RequestBody ComFeeTypeVO vo){
        try {
            ComFeeTypeDTO dto = new ComFeeTypeDTO();
            // Spring BeanUtils copies properties whose names and types match, so paging and filter
            // fields reach the DTO only if the DTO declares them under the same names.
            BeanUtils.copyProperties(vo,dto);
            PageResult<ComFeeTypeVO> feeTypeList = comFeeTypeManage.queryFeeTypePage(dto);
            return successReturnObject(feeTypeList);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE);
        }
    }

    /**
     * 获取费用类型JSON数组
     * @return
     */
    @PostMapping(value = "/selectFeeTypeJsons")
    @ResponseBody
    public Object selectFeeTypeJsons(){
        try {
            JSONArray jsonArray = comFeeTypeManage.queryFeeTypeJsons();
            return successReturnObject(jsonArray);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE);
        }
    }

    /**
     * 加载费用类型
     * @param vo
     * @return
     */
    @PostMapping(value = "/selectFeeType")
    @ResponseBody
    public Object selectFeeType(@RequestBody ComFeeTypeVO vo){
        try {
            // A null id in the request is passed straight to the lookup.
            ComFeeTypeDTO dto = comFeeTypeManage.queryFeeTypeById(vo.getId());
            // When no record is found, the request VO is returned unchanged with a success status
            // instead of an error.
            if(dto != null){
                // Copying from DTO into the request VO overwrites the request fields with stored
                // values and leaves VO-only fields as the caller sent them.
                BeanUtils.copyProperties(dto,vo);
            }
            return successReturnObject(vo);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE);
        }
    }


    /**
     * 修改费用类型
     * @param vo
     * @return
     */
    @PostMapping("/updateFeeType")
    @ResponseBody
    public Object updateFeeType(@RequestBody ComFeeTypeVO vo){
        try {
            ComFeeTypeDTO dto = new ComFeeTypeDTO();
            BeanUtils.copyProperties(vo,dto);
            comFeeTypeManage.updateFeeTypeWithTx(dto);
            // The response carries the DTO as it stands after the manage call, not a fresh read of
            // the stored record.
            return successReturnObject(dto);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE_02);
        }
    }


    /**
     * 新增费用类型
     * @param vo
     * @return
     */
    @PostMapping("/saveFeeType")
    @ResponseBody
    public Object saveFeeType( @RequestBody ComFeeTypeVO vo){
        try {
            ComFeeTypeDTO dto = new ComFeeTypeDTO();
            BeanUtils.copyProperties(vo,dto);
            comFeeTypeManage.saveFeeTypeWithTx(dto);
            return successReturnObject(dto);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            // Unexpected save errors map to ERR_FEETYPE_01, while update uses ERR_FEETYPE_02 and
            // delete uses ERR_FEETYPE_03.
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE_01);
        }
    }

    /**
     * 删除费用类型
     * @param vo
     * @return
     */
    @PostMapping("/removeFeeType")
    @ResponseBody
    public Object removeFeeType(@RequestBody ComFeeTypeVO vo){
        try {
            ComFeeTypeDTO dto = new ComFeeTypeDTO();
            BeanUtils.copyProperties(vo,dto);
            comFeeTypeManage.deleteFeeTypeWithTx(dto);
            return successReturnObject(dto);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ComFeeTypeController.class).error(e.getMessage(),e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE_03);
        }
    }

    /**
     * 费用类型初始化
     * @param init
     * @return
     */
    @PostMapping("/initComFeeType")
    @ResponseBody
    public Object initComFeeType(@RequestBody ComFeeTypePO init) {
        // The request body is not read; the response is always a new PO holding only the creator
        // name and the current time.
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            // Without a user in the container, the endpoint returns a re-login message and builds
            // nothing.
            if (userCache == null) {
                return failReturnObject("登录超时，请重新登录");
            }
            ComFeeTypePO comFeeType = new ComFeeTypePO();
            comFeeType.setCreateUsername(userCache.getUsername());
            comFeeType.setCreateTime(new Date());
            return successReturnObject(comFeeType);
        } catch (Exception e) {
            // Unlike the other handlers, this one reports to the exception factory without writing
            // to the class logger.
            OdyExceptionFactory.log(e);
            return failReturnObject(FinExceptionEnum.ERR_FEETYPE_03);
        }
    }

}
