/*
 * Serves the invoice detail records through REST endpoints under "apSupplierInvoiceDetail": paged
 * query, unpaged query, fetch by id, add, update and batch delete. Each endpoint hands its input
 * to the injected manage service and wraps what comes back in a ListResult, PageResult or
 * ObjectResult envelope, or returns Result.OK for writes. Add, update and delete call the
 * service's WithTx methods after the inherited notNull or fieldNotNull checks.
 */
package com.calvatro.finance.web.ap.invoice;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.ap.invoice.ApSupplierInvoiceDetailManage;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDetailDTO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/*
* 发票信息明细表
*/
@Api(value = "发票信息明细表")
@RequestMapping(value="apSupplierInvoiceDetail")
@RestController
public class ApSupplierInvoiceDetailController extends BaseController {

    /**
     * Every endpoint delegates to this service; the controller keeps no state of its own.
     */
    @Resource
    private ApSupplierInvoiceDetailManage service;

    /**
     * The notes show the expected body shape: a "filters" object of field/value pairs. Paging
     * arguments go to the service unchanged.
     */
    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping(value = "/listPage")
    public PageResult<ApSupplierInvoiceDetailVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<ApSupplierInvoiceDetailVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "列表查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping(value = "/list")
    public ListResult<ApSupplierInvoiceDetailVO> list(@RequestBody QueryArgs args) {
        List<ApSupplierInvoiceDetailVO> vo = service.list(args);
        return ListResult.ok(vo);
    }

    /**
     * The id comes from the query string, as in /get?id=5, not from the body.
     */
    @ApiOperation(value = "查询")
    @GetMapping(value = "/get")
    public ObjectResult<ApSupplierInvoiceDetailVO> getById(@RequestParam("id") Long id) {
        return ObjectResult.ok(service.getById(id));
    }

    @ApiOperation(value = "添加")
    @PostMapping(value = "/add")
    public ObjectResult<Long> add(@RequestBody @Valid ApSupplierInvoiceDetailDTO u) throws Exception {
        notNull(u);
        // The response carries the Long that addWithTx returns.
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation(value = "修改")
    @PostMapping(value = "/update")
    public Result update(@RequestBody @Valid ApSupplierInvoiceDetailDTO u) throws Exception {
        notNull(u);
        // An update needs the "id" property set, checked by name through the inherited
        // fieldNotNull.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping(value = "/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

}
