/*
 * Builds pages of manual reconciliation adjustment rows for the asynchronous export framework
 * under type manualBillExport. For each page it reads the platform id and filter object from the
 * export parameters, sets up PageHelper with the offset and size, and turns each filled-in filter
 * field into a query condition. It then adds a platform-specific adjustment-type list and runs the
 * query through the adjustment service. Each record is converted to the export shape, and its
 * coded fields are replaced or supplemented with display text before the list is returned.
 */
package com.calvatro.finance.business.manage.bill;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.model.constant.ordersyn.OrderSynConst;
import com.calvatro.finance.model.enums.PlatformEnum;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentExportPO;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
  *手工账单信息导出处理
 */
@Component
public class ManualBillExportHandler extends DataTaskExportHandler<ReconciliationAccountAdjustmentExportPO>{


    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private ReconciliationAccountAdjustmentManage adjustmentManage;
    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    
    @Override
    public List<ReconciliationAccountAdjustmentExportPO> listExportData(int start, int limit, DataExportParam param) {

        logger.info( "订单对账统计信息导出记录1111："+ JSON.toJSONString(param) );

        // Both platformId and args must be present, because platformId is compared with equals
        // below and args is read without a null check.
        Integer platformId = (Integer)param.getParameters().get("platformId");
        ReconciliationAccountAdjustmentVO obj = (ReconciliationAccountAdjustmentVO)param.getParameters().get("args");

        // PageHelper applies this offset and limit to the next MyBatis query on the thread, which
        // is the listPO call below, and the false flag skips the total-count query. For example,
        // start 200 with limit 100 returns rows 201 to 300 in the chosen order.
        PageHelper.offsetPage(start, limit,false);
        QueryParam queryParam = new QueryParam();

        String outsideNo = obj.getOutsideNo();
        // A text filter is added only when it is non-blank after trimming, so an all-space value
        // adds no condition.
        if( outsideNo != null && outsideNo.trim().length() > 0){
            queryParam = queryParam.eq( "outsideNo", obj.getOutsideNo() );
        }
        logger.info( "订单对账统计信息导出记录1111 outsideNo："+outsideNo );

        String orderCode = obj.getOrderCode();
        if( orderCode != null && orderCode.trim().length() > 0){
            queryParam = queryParam.eq( "orderCode", obj.getOrderCode() );
        }
        logger.info( "订单对账统计信息导出记录1111 orderCode："+orderCode );

        String channelCode = obj.getChannelCode();
        if( channelCode != null && channelCode.trim().length() > 0){
            queryParam = queryParam.eq( "channelCode", obj.getChannelCode() );
        }
        logger.info( "订单对账统计信息导出记录1111 channelCode："+channelCode );


        // Numeric filters are added whenever they are non-null, including a value of zero.
        if( null != obj.getAccountAdjustmentType() ){
            queryParam = queryParam.eq( "accountAdjustmentType", obj.getAccountAdjustmentType() );
        }

        if( null != obj.getAmountDirection() ){
            queryParam = queryParam.eq( "amountDirection", obj.getAmountDirection() );
        }

        if( null != obj.getAuditType() ){
            queryParam = queryParam.eq( "auditType", obj.getAuditType() );
        }



        if( StringUtils.isNotBlank( obj.getCreateUsername() ) ){
            queryParam = queryParam.eq( "createUsername", obj.getCreateUsername() );
        }


        // The start and end times bound createTime inclusively at both ends.
        if (null != obj.getStartTime()) {
            queryParam = queryParam.gte("createTime", obj.getStartTime());
        }

        if (null != obj.getEndTime()) {
            queryParam = queryParam.lte("createTime", obj.getEndTime());
        }


        // Operation and merchant platforms each get their own allowed adjustment-type list; any
        // other platform id adds no list, which leaves only the filters above.
        if (platformId.equals(PlatformEnum.OPERATION.getValue())) {

            queryParam.in("accountAdjustmentType",OrderSynConst.ACCOUNT_ADJUSTMENTTYPE_LIST_1);

        } else if (platformId.equals(PlatformEnum.MERCHANT.getValue())) {

            queryParam.in("accountAdjustmentType",OrderSynConst.ACCOUNT_ADJUSTMENTTYPE_LIST_2);

        }

        // Sorts by createTime descending, so pages run from newest to oldest.
        queryParam.desc("createTime");

        List<ReconciliationAccountAdjustmentPO> reconciliationAccountAdjustmentPOS = adjustmentManage.listPO((AbstractQueryFilterParam) queryParam);

        List<ReconciliationAccountAdjustmentExportPO> result = new ArrayList<>();
        reconciliationAccountAdjustmentPOS.forEach(x->{
            result.add(x.convertTo(ReconciliationAccountAdjustmentExportPO.class));
            // Fetches the object just added so that the setters below change the element already
            // in the result list.
            ReconciliationAccountAdjustmentExportPO exportPO = result.get(result.size()-1);
            // Adjustment types 1 to 5 get a display label; any other type, or null, leaves the
            // label unset.
            if (exportPO.getAccountAdjustmentType()!=null){
                if (1==exportPO.getAccountAdjustmentType()){
                    exportPO.setAccountAdjustmentTypeStr("用户付款实收");
                }else if(2==exportPO.getAccountAdjustmentType()){
                    exportPO.setAccountAdjustmentTypeStr("保险理赔实收");
                }else if(3==exportPO.getAccountAdjustmentType()){
                    exportPO.setAccountAdjustmentTypeStr("平台运费实收");
                }else if(4==exportPO.getAccountAdjustmentType()){
                    exportPO.setAccountAdjustmentTypeStr("平台佣金实收");
                }else if(5==exportPO.getAccountAdjustmentType()){
                    exportPO.setAccountAdjustmentTypeStr("商家实际收款");
                }
            }
            // Channel code 110102 is replaced by the first channel label, and every other code,
            // null included, by the second. The exported channel column therefore holds a label
            // rather than the code.
            if (exportPO.getChannelCode()!=null && exportPO.getChannelCode().equals("110102")){
                exportPO.setChannelCode("智药店O2O");
            }else{
                exportPO.setChannelCode("智药云B2C");
            }
            if (exportPO.getAmountDirection()!=null){
                if (1==exportPO.getAmountDirection()){
                    exportPO.setAmountDirectionStr("收入");
                }else if(2==exportPO.getAmountDirection()){
                    exportPO.setAmountDirectionStr("支出");
                    // Direction 2 marks money going out, so the amount text gets a leading minus:
                    // 12.50 is exported as -12.50.
                    exportPO.setAccountAdjustmentAmount("-"+exportPO.getAccountAdjustmentAmount());
                }
            }
            if (null!=exportPO.getAuditType()){
                // Audit types 0, 1 and 2 map to the pending, passed and rejected labels.
                if (0 == exportPO.getAuditType()){
                    exportPO.setAuditTypeStr("待审核");
                }else if(1 == exportPO.getAuditType()){
                    exportPO.setAuditTypeStr("审核通过");
                }else if(2 == exportPO.getAuditType()){
                    exportPO.setAuditTypeStr("审核不通过");
                }
            }
        });

        logger.info( "订单对账统计信息导出记录："+result.size() );
       return result ;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return this.dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        return "manualBillExport";
    }
}
