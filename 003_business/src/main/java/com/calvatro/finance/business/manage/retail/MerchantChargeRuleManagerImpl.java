/*
 * Manages retail merchant charge rules, the merchants bound to each rule and a text log of
 * changes, through three MyBatis mappers. List methods call PageHelper.startPage just before a
 * mapper query, so that query comes back as a Page whose total is copied into a PagerResponseVO.
 * Records move between VO and PO with BeanUtils.copyProperties, with merchantCode mapped to
 * merchantNo and back by hand. Bill-rate changes, merchant additions and deletions write rows to
 * the operation log built by buildRetailMerchantChargeRuleOperationLogPO. Save, update and add
 * read the company id from SystemContext, falling back to 2915.
 */
package com.calvatro.finance.business.manage.retail;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.retail.RetailMerchantChargeRuleMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantChargeRuleMerchantsMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantChargeRuleOperationLogMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.RetailMerchantChargeOperateEnum;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleMerchantsPO;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleOperationLogPO;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRulePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.retail.ChargeSuitMerchant;
import com.calvatro.finance.model.vo.retail.MerchantChargeRuleQueryVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantChargeOperateVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantChargeRuleVO;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 收费规则
 *
 */
@Service
public class MerchantChargeRuleManagerImpl implements MerchantChargeRuleManager {
    @Resource
    private RetailMerchantChargeRuleMapper retailMerchantChargeRuleMapper;
    
    /**
     * Holds rule-to-merchant bindings, where the merchant code is stored as merchantNo.
     */
    @Resource
    private RetailMerchantChargeRuleMerchantsMapper retailMerchantChargeRuleMerchantsMapper;
    
   /**
    * Receives the log rows written by the update, add and delete methods.
    */
   @Resource
   private RetailMerchantChargeRuleOperationLogMapper retailMerchantChargeRuleOperationLogMapper;
    
    @Override
    public PagerResponseVO<RetailMerchantChargeRuleVO> listRetailMerchantChargeRule(PagerRequestVO<MerchantChargeRuleQueryVO> pageQuery) {
        PagerResponseVO<RetailMerchantChargeRuleVO> vo = new PagerResponseVO<>();
        // startPage binds paging to the next query on this thread, so nothing may run between it
        // and the mapper call. If the mapper returns null, the response keeps its default total
        // and list.
        PageHelper.startPage(pageQuery.getCurrentPage().intValue(), pageQuery.getItemsPerPage().intValue());
        Page<RetailMerchantChargeRulePO> result = retailMerchantChargeRuleMapper.listMerchantChargeRule(pageQuery.getObj());
        Optional.ofNullable(result).ifPresent(p->{
            long total = p.getTotal();
            List<RetailMerchantChargeRuleVO> chargeRuleVOList = p.stream().map(k -> {
                RetailMerchantChargeRuleVO chargeRuleVO = new RetailMerchantChargeRuleVO();
                BeanUtils.copyProperties(k, chargeRuleVO);
                return chargeRuleVO;
            }).collect(Collectors.toList());
            // The total is the full match count from the paged query, not the size of this page.
            vo.setTotal((int) total);
            vo.setListObj(chargeRuleVOList);
        });
        return vo;
    }

    @Override
    public RetailMerchantChargeRuleVO getRetailMerchantChargeRuleDetail(Long id) {
        // A missing rule raises business exception 150000 with a "rule does not exist" message
        // instead of returning null.
        RetailMerchantChargeRulePO retailMerchantChargeRulePO = retailMerchantChargeRuleMapper.selectByPrimaryKey(id);
        if( retailMerchantChargeRulePO == null ){
            throw OdyExceptionFactory.businessException("150000", new Object[]{"规则不存在"});
        }
        RetailMerchantChargeRuleVO chargeRuleVO = new RetailMerchantChargeRuleVO();
        BeanUtils.copyProperties(retailMerchantChargeRulePO,chargeRuleVO);
        return chargeRuleVO;
    }



    @Override
    public PagerResponseVO<ChargeSuitMerchant> listMerchant(PagerRequestVO<MerchantChargeRuleQueryVO> data) {
        PagerResponseVO<ChargeSuitMerchant> vo = new PagerResponseVO<>();
        PageHelper.startPage(data.getCurrentPage().intValue(), data.getItemsPerPage().intValue());
        Page<RetailMerchantChargeRuleMerchantsPO> result = retailMerchantChargeRuleMerchantsMapper.listChargeSuitMerchant(data.getObj());
        Optional.ofNullable(result).ifPresent(p->{
            long total = p.getTotal();
            List<ChargeSuitMerchant> chargeRuleVOList = p.stream().map(k -> {
                ChargeSuitMerchant suitMerchant = new ChargeSuitMerchant();
                BeanUtils.copyProperties(k, suitMerchant);
                // The PO holds the code as merchantNo, a name copyProperties cannot match to
                // merchantCode, so it is copied by hand.
                suitMerchant.setMerchantCode(k.getMerchantNo());
                return suitMerchant;
            }).collect(Collectors.toList());
            vo.setTotal((int) total);
            vo.setListObj(chargeRuleVOList);
        });
        // Drops any paging setting the thread still holds after the query.
        PageHelper.clearPage();
        return vo;
    }

    @Override
    public PagerResponseVO<RetailMerchantChargeOperateVO> listMerchantOperate(PagerRequestVO<Long> data) {
        // Logs are filtered by both company and rule id; the rule id is the request's obj.
        Long companyId = ObjectUtils.defaultIfNull(SystemContext.getCompanyId(), 2915L);
        PagerResponseVO<RetailMerchantChargeOperateVO> vo = new PagerResponseVO<>();
        PageHelper.startPage(data.getCurrentPage().intValue(), data.getItemsPerPage().intValue());
        Long chargeRuleId = data.getObj();
        Page<RetailMerchantChargeRuleOperationLogPO> result = retailMerchantChargeRuleOperationLogMapper.listOperateLog(companyId,chargeRuleId);
        Optional.ofNullable(result).ifPresent(p->{
            List<RetailMerchantChargeOperateVO> operateList = p.stream().map(k -> {
                RetailMerchantChargeOperateVO operateVO = new RetailMerchantChargeOperateVO();
                BeanUtils.copyProperties(k, operateVO);
                return operateVO;
            }).collect(Collectors.toList());
            vo.setTotal((int) p.getTotal());
            vo.setListObj(operateList);
        });
        return vo;
    }

    @Override
    public Boolean saveMerchantRule(RetailMerchantChargeRuleVO merchantChargeRuleVO) {
        Long companyId = ObjectUtils.defaultIfNull(SystemContext.getCompanyId(), 2915L);
        RetailMerchantChargeRulePO po = new RetailMerchantChargeRulePO();
        BeanUtils.copyProperties(merchantChargeRuleVO, po);
        // The check receives the name, the company and the VO id. Any non-null id it returns
        // rejects the save as a duplicate name.
        Long id = retailMerchantChargeRuleMapper.checkRuleNameExist(merchantChargeRuleVO.getRuleName(), companyId,merchantChargeRuleVO.getId());
        if( id != null ){
            throw OdyExceptionFactory.businessException("150000", new Object[]{"规则名称不允许重复！"});
        }
        List<RetailMerchantChargeRulePO> poList = Collections.singletonList(po);
        // The single rule goes through the batch insert path as a one-element list.
        BatchInsertParam insertParam = new BatchInsertParam<>(poList);
        retailMerchantChargeRuleMapper.batchAdd(insertParam);
        return true;
    }

    @Override
    public Boolean updateMerchantRuleWithTx(RetailMerchantChargeRuleVO merchantChargeRuleVO) {
        Long companyId = ObjectUtils.defaultIfNull(SystemContext.getCompanyId(), 2915L);
        // The stored row is loaded first, both to reject unknown ids and to supply the old bill
        // rate for the log.
        RetailMerchantChargeRulePO retailMerchantChargeRulePO = retailMerchantChargeRuleMapper.selectByPrimaryKey(merchantChargeRuleVO.getId());
        if( retailMerchantChargeRulePO == null ){
            throw OdyExceptionFactory.businessException("150000", new Object[]{"规则不存在"});
        }
        RetailMerchantChargeRulePO po = new RetailMerchantChargeRulePO();
        BeanUtils.copyProperties(merchantChargeRuleVO, po);
        Long id = retailMerchantChargeRuleMapper.checkRuleNameExist(merchantChargeRuleVO.getRuleName(), companyId,merchantChargeRuleVO.getId());
        if( id != null ){
            throw OdyExceptionFactory.businessException("150000", new Object[]{"规则名称不允许重复！"});
        }
        // Only a bill-rate change is logged, with the old value in {0} and the new one in {1}.
        // MessageFormat applies locale number formatting, so 1234 would appear as 1,234.
        if( retailMerchantChargeRulePO.getBillRate().compareTo(merchantChargeRuleVO.getBillRate())  != 0 ){
            String operateContent = "代运营费费率由【{0}】改为【{1}】";
            RetailMerchantChargeRuleOperationLogPO operationLogPO = buildRetailMerchantChargeRuleOperationLogPO(operateContent,
                    retailMerchantChargeRulePO.getId(), RetailMerchantChargeOperateEnum.modify_rule.getCode(),retailMerchantChargeRulePO.getBillRate() ,merchantChargeRuleVO.getBillRate());
            retailMerchantChargeRuleOperationLogMapper.add(new InsertParam<>(operationLogPO));
        }
        // Updates the row matched by id with every field copied from the VO; the log row above is
        // written before this update.
        UpdateParam updateParam = new UpdateParam<>(po).eq("id",po.getId());
        retailMerchantChargeRuleMapper.update(updateParam);
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> addMerchantWithTx(List<ChargeSuitMerchant> list, Integer addType,String fileName) {
        Long companyId = ObjectUtils.defaultIfNull(SystemContext.getCompanyId(), 2915L);
        // Codes already bound for the company are fetched in one query and skipped. For example,
        // incoming A, B, C with A bound inserts B and C and returns [A], so the caller gets the
        // skipped codes, not the inserted ones.
        List<String> codeList = list.stream().map(ChargeSuitMerchant::getMerchantCode).collect(Collectors.toList());
        List<String> existCodeList = retailMerchantChargeRuleMerchantsMapper.queryMerchantByCodeList(codeList,companyId);
        List<RetailMerchantChargeRuleMerchantsPO> insertList = list.stream().filter( p ->  !existCodeList.contains(p.getMerchantCode())).map(p -> {
              RetailMerchantChargeRuleMerchantsPO po = new RetailMerchantChargeRuleMerchantsPO();
              BeanUtils.copyProperties(p,po);
              po.setMerchantNo(p.getMerchantCode());
              return po;
        }).collect(Collectors.toList());
        // Nothing is logged or inserted when every code was already bound.
        if( CollectionUtils.isNotEmpty(insertList) ){
            // A manual add logs one entry per inserted merchant, naming it. Any other addType,
            // such as an import, logs a single entry with the file name.
            if( RetailMerchantChargeOperateEnum.add_merchant.getCode().equals(addType)){
                String operateContent = "添加适用商家【{0}】";
                List<RetailMerchantChargeRuleOperationLogPO> operateList = insertList.stream().map(
                        p -> buildRetailMerchantChargeRuleOperationLogPO(operateContent, p.getChargeRuleId(),
                                addType, p.getMerchantName())
                ).collect(Collectors.toList());
                retailMerchantChargeRuleOperationLogMapper.batchAdd(new BatchInsertParam<>(operateList));
            }else{
                // The import log takes its rule id from the first inserted merchant, so every item
                // in the batch is expected to share one rule, as the import handler arranges.
                Long chargeRuleId = insertList.get(0).getChargeRuleId();
                String operateContent = "导入文件【{0}】";
                RetailMerchantChargeRuleOperationLogPO retailMerchantChargeRuleOperationLogPO = buildRetailMerchantChargeRuleOperationLogPO(operateContent, chargeRuleId,
                        addType, fileName);
                retailMerchantChargeRuleOperationLogMapper.add(new InsertParam(retailMerchantChargeRuleOperationLogPO));
            }
            // Merchant rows are inserted after their log rows.
            retailMerchantChargeRuleMerchantsMapper.batchAdd(new BatchInsertParam<>(insertList));
        }
       return existCodeList;
    }


    @SuppressWarnings("unchecked")
    @Override
    public Boolean deleteMerchantBatchWithTx(List<ChargeSuitMerchant> list) {
        // Deletion is soft: each PO keeps the id copied from the input and gets isDeleted set, and
        // the batch update changes only isDeleted on rows matched by id. The input must also carry
        // chargeRuleId and merchantName, because the log entries read them.
        List<RetailMerchantChargeRuleMerchantsPO> merchantsList = list.stream().map(p -> {
            RetailMerchantChargeRuleMerchantsPO po = new RetailMerchantChargeRuleMerchantsPO();
            BeanUtils.copyProperties(p, po);
            po.setIsDeleted(CommonConst.IS_DELETED_YES);
            return po;
        }).collect(Collectors.toList());
        retailMerchantChargeRuleMerchantsMapper.batchUpdate(new BatchUpdateParam<>(merchantsList).withUpdateFields("isDeleted").eqField("id"));
        String operateContent = "删除适用商家【{0}】";
        // Writes one log entry per input merchant, after the update.
        List<RetailMerchantChargeRuleOperationLogPO> operationLogList = merchantsList.stream().map(p -> buildRetailMerchantChargeRuleOperationLogPO(operateContent, p.getChargeRuleId(),
                RetailMerchantChargeOperateEnum.add_merchant.getCode(), p.getMerchantName())).collect(Collectors.toList());
        retailMerchantChargeRuleOperationLogMapper.batchAdd(new BatchInsertParam<>(operationLogList));
        return true;
    }

    /**
     * Fills the {0}-style placeholders in operateContent from args through MessageFormat, so a
     * merchant name replaces {0} inside the brackets. Only content, type and rule id are set here;
     * no company or time fields are filled.
     */
    public RetailMerchantChargeRuleOperationLogPO buildRetailMerchantChargeRuleOperationLogPO(String operateContent,
                                                                                              Long chargeRuleId,
                                                                                              Integer operateType,
                                                                                              Object... args){
        RetailMerchantChargeRuleOperationLogPO operationLogPO = new RetailMerchantChargeRuleOperationLogPO();
        String format = MessageFormat.format(operateContent, args);
        operationLogPO.setOperateContent(format);
        operationLogPO.setOperateType(operateType);
        operationLogPO.setChargeRuleId(chargeRuleId);
        return operationLogPO;
    }
}
