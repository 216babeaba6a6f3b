/*
 * Serves the month-end surplus stock screens under /novo/settlement/stock. It offers a paged
 * lookup, an Excel export that runs as a task, a save step that queries and stores stock, adding
 * and modifying stock quantities, and a paged history of those edits. Writes go through service
 * methods ending in WithTx. The history reads the system config log, restricted to the stock-log
 * model, and turns each entry's before and after JSON snapshots into one readable line. Export
 * passes the query to a shared exporter along with a stock-specific handler, then returns the task
 * object the exporter left in its context.
 */
package com.calvatro.finance.web.novo;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.novo.NovoAddStockParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockPageParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockTaskParamDTO;
import com.calvatro.finance.model.dto.novo.NovoStockLogVO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.SysConfigSubModelEnum;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.novo.NovoMonthSurplusStockPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockListVO;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.novo.NovoMonthSurplusStockService;
import com.calvatro.finance.service.novo.export.NovoMonthSurplusStockHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 诺和月末剩余库存Controller
 */
@RestController
@RequestMapping("/novo/settlement/stock")
public class NovoMonthSurplusStockController {

    @Resource
    private NovoMonthSurplusStockService novoMonthSurplusStockService;

    @Resource
    private SysConfigLogService sysConfigLogService;

    /**
     * The shared exporter drives every export, while the handler injected below supplies the
     * stock-specific data; export passes both together.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private NovoMonthSurplusStockHandler novoMonthSurplusStockHandler;

    /**
     * 查询诺和月末剩余库存信息列表（分页）
     */
    @ApiOperation("查询诺和月末剩余库存信息列表（分页）")
    @PostMapping("/list")
    public PageResult<NovoMonthSurplusStockListVO> queryStockInfoPage(@RequestBody @Valid PagerRequestVO<NovoMonthSurplusStockPageParamDTO> requestVO) {
        // Both a missing filter object and an empty month are rejected before any query runs, and
        // the short-circuit keeps getMonth off a null object.
        if(ObjectUtils.isEmpty(requestVO.getObj()) || ObjectUtils.isEmpty(requestVO.getObj().getMonth())){
            throw new VisibleException("查询日期不能为空");
        }
        // Unlike the ERP sale-out listing, the service already builds the PageResult, so it is
        // returned as is.
        return novoMonthSurplusStockService.queryStockInfoPage(requestVO);
    }

    /**
     * 导出诺和月末剩余库存账单
     */
    @ApiOperation("导出诺和月末剩余库存账单")
    @PostMapping(value = "/export")
    public ObjectResult<DataTask> export(@RequestBody @Valid NovoMonthSurplusStockPageParamDTO novoMonthSurplusStockPageParamDTO)throws Exception {
        String fileName = "诺和月末剩余库存账单.xlsx";
        // The file name given here travels with the query inside the param object; the handler
        // receives both through exportData.
        DataExportParamCustom<NovoMonthSurplusStockPageParamDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(novoMonthSurplusStockPageParamDTO);
        ExportContext ctx = dataExporterCustom.exportData(novoMonthSurplusStockHandler, param);
        // The exporter hands back a context map, and the task is read from its "task" key and cast
        // to DataTask; the response carries this task object rather than the file itself.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);

    }

    /**
     * 查询并保存诺和月末剩余库存信息列表
     */
    @ApiOperation("查询并保存诺和月末剩余库存信息列表")
    @PostMapping("/save")
    public Result queryAndSaveStockInfo(@RequestBody @Valid NovoMonthSurplusStockTaskParamDTO paramDTO) {
        // Querying and saving happen in one service transaction, so a failure partway leaves
        // nothing half written.
        novoMonthSurplusStockService.queryAndSaveStockInfoWithTx(paramDTO);
        return Result.OK;
    }

    @ApiOperation("新增库存数量")
    @PostMapping("/add")
    public Result addStockNum(@RequestBody @Valid NovoAddStockParamDTO paramDTO) {
        // Add and modify take the same DTO type and differ only in which service method they
        // reach.
        novoMonthSurplusStockService.addStockNumWithTx(paramDTO);
        return Result.OK;
    }

    @ApiOperation("修改库存数量")
    @PostMapping("/modify")
    public Result modifyStock(@RequestBody @Valid NovoAddStockParamDTO paramDTO) {
        novoMonthSurplusStockService.updateStockNumWithTx(paramDTO);
        return Result.OK;
    }

    @ApiOperation("月末库存修改日志")
    @PostMapping("/log/list")
    public PageResult<NovoStockLogVO> LogList(@RequestBody PageQueryArgs args) {
        // Any sort the client sent is replaced by a single sort on createTime, so the order of log
        // rows is fixed here.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        // A new map is made when the client sent no filters, so the put below never hits null; a
        // map the client did send is changed in place.
        Map<String, Object> filters = ObjectUtil.defaultIfNull(args.getFilters(), new HashMap<>());
        // The model key is always overwritten, so a client cannot widen the listing beyond
        // NOVO_STOCK_LOG entries.
        filters.put("model", SysConfigEnum.NOVO_STOCK_LOG.getName());
        args.setFilters(filters);
        PageVO<SysConfigLogPO> listPage = sysConfigLogService.listPage(args);
        List<SysConfigLogPO> list = listPage.getList();

        List<NovoStockLogVO> vos = list.stream().map(item -> {
            NovoStockLogVO novoStockLogVO = new NovoStockLogVO();

            novoStockLogVO.setOperateName(item.getCreateUsername());
            novoStockLogVO.setOperateTime(item.getCreateTime());
            // Both snapshots are parsed as NovoMonthSurplusStockPO from the log's JSON text; the
            // quantity comparison below reads num from each.
            NovoMonthSurplusStockPO beforeObj = JSON.parseObject(item.getBeforeContent(), NovoMonthSurplusStockPO.class);
            NovoMonthSurplusStockPO afterObj = JSON.parseObject(item.getAfterContent(), NovoMonthSurplusStockPO.class);
            // The remark shown is the one in the after snapshot, meaning the remark the record
            // held once the change was made.
            novoStockLogVO.setRemark(afterObj.getRemark());

            // The content text is picked by sub-model. An add entry reads "新增库存数量". For an update
            // with before num 10 and after num 12, it reads "库存数量从 10 修改为 12". Any other sub-model
            // leaves content unset.
            if (Objects.equals(item.getSubModel(), SysConfigSubModelEnum.NOVO_STOCK_ADD.getName())) {
                novoStockLogVO.setContent("新增库存数量");
            }
            if (Objects.equals(item.getSubModel(), SysConfigSubModelEnum.NOVO_STOCK_UPDATE.getName())) {
                novoStockLogVO.setContent("库存数量从 " + beforeObj.getNum() + " 修改为 " + afterObj.getNum());
            }

            return novoStockLogVO;
        }).collect(Collectors.toList());

        // A new page is built from the converted rows, but total and totalPages are copied from
        // the log query, since each log row maps to exactly one view row.
        PageVO<NovoStockLogVO> pageResult = new PageVO<>();
        pageResult.setTotal(listPage.getTotal());
        pageResult.setTotalPages(listPage.getTotalPages());
        pageResult.setList(vos);
        return PageResult.ok(pageResult);
    }

}
