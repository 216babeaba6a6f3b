/*
 * REST endpoints for the product lines of a stock amount adjustment order: paging by order code,
 * batch add, batch update and delete by ids. Batch add and batch update first run calculateAdjust
 * over the incoming rows to derive the amount deviation and the unit price after adjustment, then
 * write through the product service in transactions. batchAdd also creates the order header from
 * the extra string arguments when no order with the first row's code exists yet. batchUpdate can
 * overwrite that header's remark. Both treat the first row's order code as the code for the whole
 * batch.
 */
package com.calvatro.finance.web.adjust;

import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.adjust.StockAmountAdjustOrderService;
import com.calvatro.finance.business.manage.adjust.StockAmountAdjustProductService;
import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustOrderPO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustOrderVO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustProductVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "库存金额调整单")
@RestController
@RequestMapping("stockAmountAdjustProduct")
public class StockAmountAdjustProductController extends BaseController {

    @Resource
    private StockAmountAdjustOrderService orderService;

    @Resource
    private StockAmountAdjustProductService productService;

    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/listPage")
    public PageResult<FinStockAmountAdjustProductVO> listPage(@RequestBody PageQueryArgs args) {
        // The order code is only checked for presence; the full args are passed to the product
        // service for paging.
        String stockAmountAdjustCode = (String) args.getFilters().get("stockAmountAdjustCode");
        notNull(stockAmountAdjustCode);
        PageVO<FinStockAmountAdjustProductVO> pageVO = productService.listPage(args);
        return PageResult.ok(pageVO.getList()).withTotal(pageVO.getTotal());
    }

    @ApiOperation(value = "批量添加", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/batchAdd")
    public Result batchAdd(@RequestBody InputDTO<List<FinStockAmountAdjustProductVO>> inputDTO) throws Exception {
        Map<String, String> others = inputDTO.getsArgs();
        // merchantId and warehouseId are parsed first, so a missing or non-numeric value fails
        // with a NumberFormatException even before the empty-list check.
        Long merchantId = Long.valueOf(others.get("merchantId"));
        String merchantCode = others.get("merchantCode");
        String merchantName = others.get("merchantName");
        Long warehouseId = Long.valueOf(others.get("warehouseId"));
        String warehouseCode = others.get("warehouseCode");
        String warehouseName = others.get("warehouseName");
        String remark = others.get("remark");

        List<FinStockAmountAdjustProductVO> productList = inputDTO.getData();
        notEmpty(productList);

        // Derived fields are filled in before saving, so the stored rows carry the deviation and
        // the unit price.
        calculateAdjust(productList);

        String stockAmountAdjustCode = productList.get(0).getStockAmountAdjustCode();
        // 如果没有原单信息，则增加
        List<FinStockAmountAdjustOrderVO> orderList = orderService.list(new Q().eq("stockAmountAdjustCode", stockAmountAdjustCode));
        // Header fields from the extra arguments are used only when this code has no order yet;
        // later batches for the same code just add products. A new header starts at approval
        // status 0, one of the statuses that submit and delete accept.
        if (CollectionUtils.isEmpty(orderList)) {
            FinStockAmountAdjustOrderVO orderVO = new FinStockAmountAdjustOrderVO();
            orderVO.setStockAmountAdjustCode(stockAmountAdjustCode);
            orderVO.setMerchantId(merchantId);
            orderVO.setMerchantCode(merchantCode);
            orderVO.setMerchantName(merchantName);
            orderVO.setWarehouseId(warehouseId);
            orderVO.setWarehouseCode(warehouseCode);
            orderVO.setWarehouseName(warehouseName);
            orderVO.setApprovalStatus(0);
            orderVO.setRemark(remark);
            orderService.addWithTx(orderVO);
        }
        // Product rows are inserted in a separate call from the header insert, and their new ids
        // are returned.
        Long[] ids = productService.batchAddWithTx(productList);
        return ObjectResult.ok(ids);
    }

    @ApiOperation(value = "批量更新", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/batchUpdate")
    public Result batchUpdate(@RequestBody InputDTO<List<FinStockAmountAdjustProductVO>> inputDTO) throws Exception {
        List<FinStockAmountAdjustProductVO> productList = inputDTO.getData();
        notEmpty(productList);
        Map<String, String> others = inputDTO.getsArgs();
        String remark = others.get("remark");
        // A null remark leaves the header untouched; any non-null value, even an empty one,
        // overwrites the remark of the order that matches the first row's code.
        if (Objects.nonNull(remark)) {
            FinStockAmountAdjustOrderPO order = new FinStockAmountAdjustOrderPO();
            order.setRemark(remark);
            orderService.updateFieldsByParamWithTx(new UpdateFieldParam("remark",remark)
                    .eq("stockAmountAdjustCode", productList.get(0).getStockAmountAdjustCode()));
        }
        
        calculateAdjust(productList);
        // Only amountAfterAdjust and the three field names below are passed to the by-id batch
        // update; other fields on the incoming rows are not named here.
        productService.batchUpdateFieldsByIdWithTx(productList, "amountAfterAdjust", new String[]{
                "unitPriceAfterAdjust",
                "amountDeviation",
                "remark"
        });
        return ObjectResult.OK;
    }

    @ApiOperation(value = "删除操作", notes = "{\"filters\":{\"ids\":value1}}")
    @PostMapping("/deleteProductByIds")
    public Result deleteByIds(@RequestBody PageQueryArgs args) throws Exception {
        // The ids come as a raw list and the only delete condition is id IN that list, with no
        // order code or status check in this method.
        List ids = (List) args.getFilters().get("ids");
        notEmpty(ids);
        productService.deletesWithTx(new WhereParam().in("id", ids));
        return Result.OK;
    }

    /**
     * Both derived values use scale 6 with rounding mode 4, which is BigDecimal.ROUND_HALF_UP. The
     * deviation is after minus before, e.g. 150.5 and 100 give 50.500000, and the unit price is
     * after divided by current stock, e.g. 150 / 7 gives 21.428571.
     */
    private void calculateAdjust(List<FinStockAmountAdjustProductVO> productList) {
        productList.forEach(product -> {
            BigDecimal amountAfter = product.getAmountAfterAdjust();
            BigDecimal amountBefore = product.getAmountBeforeAdjust();
            // The deviation is set only when both amounts are present; otherwise the row keeps the
            // value it arrived with.
            if (amountAfter != null && amountBefore != null) {
                product.setAmountDeviation(amountAfter.subtract(amountBefore).setScale(6, 4));
            }
            // The unit price is computed only when the after amount and the stock are both present
            // and non-zero, since a zero stock would make divide throw; when skipped, the row
            // keeps the unit price it arrived with.
            BigDecimal stockNum = product.getCurrentStockNum();
            if(amountAfter != null && stockNum != null
                    && BigDecimal.ZERO.compareTo(amountAfter) != 0
                    && BigDecimal.ZERO.compareTo(stockNum) != 0){
                product.setUnitPriceAfterAdjust(amountAfter.divide(stockNum,6,4));
            }
        });
    }
}
