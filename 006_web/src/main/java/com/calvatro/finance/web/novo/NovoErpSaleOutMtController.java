/*
 * Serves ERP sale-out records under /novo/erp/saleout through two POST endpoints, both delegating
 * to the month surplus stock service. One is a paged listing that first requires a billing month;
 * the other is a modify call handed to a transactional update. The controller keeps no state of
 * its own, and apart from the month check, request checking comes from @Valid on the bodies.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.model.dto.novo.NovoErpSaleoutDtDTO;
import com.calvatro.finance.model.dto.novo.NovoModifyErpSaleOutMtParamDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoErpSaleOutMtListVO;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.novo.NovoMonthSurplusStockService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 诺和ERP出库单Controller
 */
@RestController
@RequestMapping("/novo/erp/saleout")
public class NovoErpSaleOutMtController {

    @Resource
    private NovoMonthSurplusStockService novoMonthSurplusStockService;

    @Resource
    private SysConfigLogService sysConfigLogService;

    /**
     * 查询诺和ERP出库单列表（分页）
     */
    @ApiOperation("查询诺和ERP出库单列表（分页）")
    @PostMapping("/list")
    public PageResult<NovoErpSaleOutMtListVO> queryStockInfoPage(@RequestBody @Valid PagerRequestVO<NovoErpSaleoutDtDTO> requestVO) {
        // The || short-circuits, so getSaleOutMonth is never called on a null filter object;
        // ObjectUtils.isEmpty treats null and an empty string the same way, so the service is only
        // reached with a month to filter on.
        if(ObjectUtils.isEmpty(requestVO.getObj()) || ObjectUtils.isEmpty(requestVO.getObj().getSaleOutMonth())){
            throw new VisibleException("计入账单月份不能为空");
        }
        // The service returns bare page data that PageResult.ok wraps here; the stock listing in
        // the sibling controller instead gets a finished PageResult back.
        return PageResult.ok(novoMonthSurplusStockService.queryErpSaleOutMtPage(requestVO));
    }

    @ApiOperation("修改诺和ERP出库单列表")
    @PostMapping("/modify")
    public Result modifyStock(@RequestBody @Valid NovoModifyErpSaleOutMtParamDTO paramDTO) {
        // All changes run inside the service's WithTx method, so this endpoint only reports
        // success when that call returns without throwing.
        novoMonthSurplusStockService.updateErpSaleOutMtWithTx(paramDTO);
        return Result.OK;
    }
}
