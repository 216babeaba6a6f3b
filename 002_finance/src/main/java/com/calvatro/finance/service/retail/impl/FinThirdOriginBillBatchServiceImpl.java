/*
 * Stores and queries batches of raw third-party bills and tracks their dismantle state, the step
 * that splits a batch into bill items. saveOrUpdateByBatchCodeWithTx adds a batch, or refreshes
 * the raw data of one not yet dismantled. pageBySettlementDateUnAndFail pages the batches still
 * waiting for that step, and updateDismantleInfo records the outcome with the current session
 * user.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.FinThirdOriginBillBatchMapper;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillBatchPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.service.retail.FinThirdOriginBillBatchService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinThirdOriginBillBatchServiceImpl extends OdyEntityService<FinThirdOriginBillBatchPO, FinThirdOriginBillBatchVO, PageQueryArgs, QueryArgs, FinThirdOriginBillBatchMapper> implements FinThirdOriginBillBatchService {

 @Resource
 private FinThirdOriginBillBatchMapper finThirdOriginBillBatchMapper;

 @Override
 protected FinThirdOriginBillBatchMapper getMapper() {
  return finThirdOriginBillBatchMapper;
 }

 @Override
 public PageVO<FinThirdOriginBillBatchVO> pageBySettlementDateUnAndFail(Date settlementDate,int pageNum,int pageSize) {
  PageQueryArgs args = new PageQueryArgs(pageNum,pageSize);
  args.setSelectFields(new String[]{"batchCode"});
  QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
  queryParam.eq("settlementDate",settlementDate);
  queryParam.in("dismantleStatus",new Integer[]{TaskStatusEnum.TODO.getKey(),TaskStatusEnum.FAIL.getKey()});
  queryParam.lte("dismantleCount",3);
  PageVO<FinThirdOriginBillBatchVO> pageVO = listPage(queryParam,args.getPage(),args.getLimit());
  return pageVO;
 }

 @Override
 public void updateDismantleInfo(Long id,Integer status) {
  FinThirdOriginBillBatchPO finThirdOriginBillBatchPO = new FinThirdOriginBillBatchPO();
  finThirdOriginBillBatchPO.setId(id);
  finThirdOriginBillBatchPO.setDismantleStatus(status);
  finThirdOriginBillBatchPO.setUpdateUserid(SessionHelper.getUserId());
  finThirdOriginBillBatchPO.setUpdateTime(new Date());
  finThirdOriginBillBatchPO.setUpdateUsername(SessionHelper.getUsername());
  updateFieldsByIdWithTx(finThirdOriginBillBatchPO,"dismantleStatus","updateUserid","updateTime","updateUsername");
 }

 @Override
 public Long saveOrUpdateByBatchCodeWithTx(FinThirdOriginBillBatchPO finThirdOriginBillBatchPO) {
  String batchSeq = finThirdOriginBillBatchPO.getBatchSeq();
  QueryParam queryParam = new QueryParam();
  queryParam.eq("batchSeq",batchSeq);
  FinThirdOriginBillBatchPO result = getPO(queryParam);
  if(result != null){
   logger.info("批次{}已存在",batchSeq);
   // A stored batch whose dismantle status is null throws a NullPointerException on this equals
   // call.
   if(!result.getDismantleStatus().equals(TaskStatusEnum.SUCCESS.getKey())){
    if(!StringUtil.isBlank(finThirdOriginBillBatchPO.getOriginData())){
     logger.info("更新批次{}",batchSeq);
     result.setOriginData(finThirdOriginBillBatchPO.getOriginData());
     updateFieldsByIdWithTx(result,"originData");
    }
   }
   return result.getId();
  }
  addWithTx(finThirdOriginBillBatchPO);
  return null;
 }

}
