/*
 * Serves imported actual payment flow records for a channel and turns offline actual flow batches
 * into bills, one store at a time. The list query sets up PageHelper paging and ordering, then
 * maps POs to VOs. generateActualImportBill calls generateActualBill once per store setting
 * through the Spring proxy. For each batch found for that store, generateActualBill records a
 * batch row, runs CheckActualPayFlowImportProcess and marks the batch as succeeded or failed.
 */
package com.calvatro.finance.service.b2c.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckImportActualFlowMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.model.po.b2c.CheckImportActualFlowPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckActualPayFlowImportVO;
import com.calvatro.finance.process.task.b2c.CheckActualPayFlowImportProcess;
import com.calvatro.finance.service.b2c.CheckActualPayImportFlowService;
import com.calvatro.finance.service.b2c.CheckImportBatchService;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.aop.framework.AopContext;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckActualPayFlowImportServiceImpl extends OdyEntityService<CheckImportActualFlowPO, CheckActualPayFlowImportVO, PageQueryArgs, QueryArgs, CheckImportActualFlowMapper> implements CheckActualPayImportFlowService {

    @Resource
    private CheckImportActualFlowMapper checkImportActualFlowMapper;

    @Resource
    private ICheckErpBillService iCheckErpBillService;

    @Resource
    private CheckImportBatchService checkImportBatchService;

    @Override
    protected CheckImportActualFlowMapper getMapper() {
        return checkImportActualFlowMapper;
    }

    @Override
    public List<CheckActualPayFlowImportVO> queryChannelActualPayImportFlowList(PagerRequestVO<ChannelImportActualFlowDTO> dto) {
        logger.info("listPage queryListPage:{}", JSON.toJSONString(dto));
        // With count set to false, PageHelper runs no total-count query. Its paging and ordering
        // apply to the next query on this thread, so no other query may run before selectPage.
        PageHelper.startPage(dto.getCurrentPage(), dto.getItemsPerPage(), false);
        PageHelper.orderBy("import_time desc");
        ChannelImportActualFlowDTO obj = dto.getObj();
        // obj and data are the same DTO. The platform code is written onto the caller's object,
        // and selectPage then filters on it.
        String code = PlatformCodeEnum.getTableFlagByChannelCode(obj.getChannelCode()).getCode();
        ChannelImportActualFlowDTO data = dto.getObj();
        data.setPlatformCode(code);
        List<CheckImportActualFlowPO> checkImportActualFlowPOS = checkImportActualFlowMapper.selectPage(data);
        return checkImportActualFlowPOS.stream().map(p ->{
            CheckActualPayFlowImportVO vo = new CheckActualPayFlowImportVO();
            BeanUtils.copyProperties(p,vo);
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public void generateActualImportBill(ErpPaymentChainDTO dto) {
        // Per-store calls go through the current AOP proxy, because calling
        // this.generateActualBill would bypass any interceptors on it. AopContext throws
        // IllegalStateException unless proxy exposure is enabled.
        CheckActualPayFlowImportServiceImpl service = (CheckActualPayFlowImportServiceImpl) AopContext.currentProxy();
        for (StoreSettingDTO settingDTO : dto.getStoreSettingDTOList()) {
            service.generateActualBill(dto,settingDTO);
        }
    }

    public void generateActualBill(ErpPaymentChainDTO dto,StoreSettingDTO settingDTO) {
        // Batches are looked up from the start of the day of the requested start date, with
        // OFFLINE_ACTUAL_FLOW as the flow type.
        Date startTime =  FinDateUtils.getStartTimeOfDay(dto.getStartDate());
        List<QueryChannelImportFlowDetailByBatchDTO> list = iCheckErpBillService.queryChannelImportFlowDetailByBatch(settingDTO,startTime, ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW);
        list.forEach(p -> {
            // 起始表维护导入批次
            CheckImportBatchPO checkImportBatchPO = checkImportBatchService.initChannelImportBatchPO(p);
            // The status starts as success and is switched to fail only when the process throws.
            Integer status = TaskStatusEnum.SUCCESS.getKey();
            // Each batch has its own try block, so a failing batch is logged and marked failed
            // while the remaining batches still run. The finally block records the final status
            // even after an exception. An exception from initChannelImportBatchPO is not caught
            // here.
            try{
                new CheckActualPayFlowImportProcess(settingDTO).deepPagination(p);
            }catch (Exception e){
                status = TaskStatusEnum.FAIL.getKey();
                String errMessage = "钱包流水进入账单错误error, 渠道："+dto.getChannelName()+"("+settingDTO.getChannelCode()+") 店铺："+ settingDTO.getStoreName()+"(" +settingDTO.getStoreId()+")"+ e.getMessage();
                logger.error(errMessage,e);
            }finally {
                checkImportBatchService.finishChannelImportBatchPO(checkImportBatchPO, status);
            }
        });
    }

}
