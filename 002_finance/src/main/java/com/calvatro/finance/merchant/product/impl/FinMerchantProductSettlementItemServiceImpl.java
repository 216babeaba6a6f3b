/*
 * Manages the line items of a merchant product settlement: a paged item listing, a paged list of
 * one settlement's rows whose fix flag is NORMAL, and manual correction. A correction first loads
 * the edited item and resolves the original item it derives from. It then clears that original's
 * ABNORMAL flag and inserts or updates an ABNORMAL adjustment row that points at the original.
 * Finally it writes a log row and asks the settlement service to recompute the whole settlement.
 * Reads go through the inherited get/list helpers; writes go through the item and log mappers.
 */
package com.calvatro.finance.merchant.product.impl;

import cn.hutool.core.bean.BeanUtil;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemLogMapper;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemMapper;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementMapper;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementItemService;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemDTO;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementReTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementStatusEnum;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemLogPO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemPO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemVO;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class FinMerchantProductSettlementItemServiceImpl extends OdyEntityService<FinMerchantProductSettlementItemPO, FinMerchantProductSettlementItemVO, PageQueryArgs, QueryArgs, FinMerchantProductSettlementItemMapper> implements FinMerchantProductSettlementItemService {

    /**
     * The base class gets this same mapper through getMapper; it is also used directly for the
     * custom query and for all item writes.
     */
    @Resource
    private FinMerchantProductSettlementItemMapper mapper;
    @Resource
    private FinMerchantProductSettlementMapper finMerchantProductSettlementMapper;
    @Resource
    private FinMerchantProductSettlementItemLogMapper logMapper;
    /**
     * Called at the end of each manual correction to recompute the settlement the item belongs to.
     */
    @Resource
    private FinMerchantProductSettlementService finMerchantProductSettlementService;


    @Override
    protected FinMerchantProductSettlementItemMapper getMapper() {
        return mapper;
    }

    @Override
    public PageVO<FinMerchantProductSettlementItemVO> listPage(PageRequestVO<FinMerchantProductSettlementItemDTO> pageRequestVO) {
        logger.info("listPage pageRequestVO:{}",pageRequestVO);
        FinMerchantProductSettlementItemDTO obj = pageRequestVO.getObj();
        // PageHelper pages only the next query on this thread, so startPage must sit right before
        // mapper.query. The list that query returns is then a Page carrying the total row count,
        // which the cast below relies on.
        PageHelper.startPage(pageRequestVO.getCurrentPage(),pageRequestVO.getItemsPerPage());
        List<FinMerchantProductSettlementItemVO> list = mapper.query(obj);

        Page<FinMerchantProductSettlementItemVO> dbs = (Page)list;
        PageVO<FinMerchantProductSettlementItemVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    @Override
    public PageVO<FinMerchantProductSettlementItemVO> queryHasFixData(
            PageRequestVO<FinMerchantProductSettlementItemDTO> pageRequestDTO) {
        logger.info("queryHasFixData pageRequestFinMerchantProductSettlementRulesDTO:{}",pageRequestDTO);

        // Filters to one settlement's rows whose fix flag is NORMAL, newest first; obj must be
        // non-null because its settlement code is read unconditionally.
        QueryParam queryParam = new QueryParam();
        queryParam.eq("settlementCode",pageRequestDTO.getObj().getSettlementCode());
        queryParam.eq("hasFixFlag", FinCommonEnum.NORMAL.getKey());
        queryParam.desc("createTime");
        PageHelper.startPage(pageRequestDTO.getCurrentPage(),pageRequestDTO.getItemsPerPage());
        Page<FinMerchantProductSettlementItemVO> dbs = (Page)list(queryParam);
        PageVO<FinMerchantProductSettlementItemVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    /**
     * 人工修改流程
     * 1.查询当前明细对应的数据
     * 2.对比当前明细所填信息是否有新修改的项
     *  电商单量 分摊金额 变更商品售后单量 变更商品售后金额
     * 3.用户修改数据
     * 4.查询出操作明细对应的原点明细是否为异常明细
     * 5.如果为异常明细，则将原始明细状态改为非异常明细
     * 6.对之前所有不同步的数据进行合并
     * 7.按售后类型将变更的单量和金额写入退货或退款字段
     * 8. 重算结算单
     * @param pageRequestDTO
     * @return
     */
    @Override
    public ObjectResult<FinMerchantProductSettlementItemVO> updateWithTx(FinMerchantProductSettlementItemDTO pageRequestDTO) {
        logger.info("update pageRequestVO:{}",pageRequestDTO);

        // All six fields must be present, or control falls through to the invalid-parameter error
        // at the end; numeric zero passes, since isEmpty rejects only null for numbers, while a
        // blank settlement code is rejected.
        if(!ObjectUtils.isEmpty(pageRequestDTO) && !ObjectUtils.isEmpty(pageRequestDTO.getSettlementCode())
                && !ObjectUtils.isEmpty(pageRequestDTO.getSoProductNum())
                && !ObjectUtils.isEmpty(pageRequestDTO.getSoShareAmount())
                && !ObjectUtils.isEmpty(pageRequestDTO.getSettlementReProductNum())
                && !ObjectUtils.isEmpty(pageRequestDTO.getSettlementReAmount())
                && !ObjectUtils.isEmpty(pageRequestDTO.getId())){

            // 1.查询当前明细对应的数据
            FinMerchantProductSettlementItemVO currentItemVO = get(new QueryParam().eq("id",pageRequestDTO.getId()));
            // An unknown item id returns an error before any table is written.
            if (ObjectUtils.isEmpty(currentItemVO)) {
                logger.warn("明细数据不存在 id:{}",pageRequestDTO.getId());
                return new ObjectResult<>(CodeEnum.ERROR.getCode(), "明细数据不存在", null);
            }

            // 2.对比当前明细所填信息是否有新修改的项
            if (Objects.equals(currentItemVO.getSoProductNum(), pageRequestDTO.getSoProductNum())
                    && Objects.equals(currentItemVO.getSoShareAmount().setScale(2, RoundingMode.HALF_DOWN), pageRequestDTO.getSoShareAmount().setScale(2,RoundingMode.HALF_DOWN))
                    && Objects.equals(currentItemVO.getSettlementReProductNum(), pageRequestDTO.getSettlementReProductNum())
                    && Objects.equals( currentItemVO.getSettlementReAmount().setScale(2, RoundingMode.HALF_DOWN), pageRequestDTO.getSettlementReAmount().setScale(2,RoundingMode.HALF_DOWN) )){
                // Reached only when all four values match the stored item; amounts are compared
                // after rounding to 2 places with HALF_DOWN, so an entered 12.345 becomes 12.34
                // and counts as equal to a stored 12.34.
                logger.warn("User did not update data！！！");
                return new ObjectResult<>(CodeEnum.ERROR.getCode(), "没有修改数据", null);
            }

            // 不存在或已锁定的结算单不能进行修改
            QueryParam queryParam = new QueryParam();
            // The code is trimmed for this lookup only; the recalculation call further down passes
            // the untrimmed code.
            queryParam.eq("settlementCode", pageRequestDTO.getSettlementCode().trim());
            FinMerchantProductSettlementPO finMerchantProductSettlementPO = finMerchantProductSettlementMapper.get(queryParam);
            // Edits proceed only when the settlement exists and its status is not LOCKED;
            // otherwise the else branch returns an error without writing anything.
            if (!ObjectUtils.isEmpty(finMerchantProductSettlementPO) && !FinProductSettlementStatusEnum.LOCKED.getCode().equals(finMerchantProductSettlementPO.getStatus())) {

                // 3.复制属性时忽略的字段
                String filter[] = {"id","returnProductNum","returnAmount","refundProductNum","refundAmount","hasFixFlag","originalItemId"};

                // 4.查询出操作明细对应的原点明细是否为异常明细
                long originalItemId = ObjectUtils.isEmpty(currentItemVO.getOriginalItemId()) ? currentItemVO.getId() : currentItemVO.getOriginalItemId();
                // The original is the item's originalItemId when set, else the item itself; for
                // example, editing item 7 whose originalItemId is 3 works on original 3, and
                // editing item 3 directly also resolves to 3.
                FinMerchantProductSettlementItemVO originalItemVO = get(new QueryParam().eq("id",originalItemId));
                FinMerchantProductSettlementItemPO mergeItemPO = new FinMerchantProductSettlementItemPO();
                if(!ObjectUtils.isEmpty(originalItemVO)){
                    // 5.如果为异常明细，则将原始明细状态改为非异常明细
                    if(FinCommonEnum.ABNORMAL.getKey().equals(originalItemVO.getHasFixFlag())){
                        // This resets the original to NORMAL in the database, but originalItemVO
                        // keeps ABNORMAL in memory, which sends the branch below to insert a new
                        // adjustment row.
                        FinMerchantProductSettlementItemPO oldItemPO = new FinMerchantProductSettlementItemPO();
                        oldItemPO.setHasFixFlag(FinCommonEnum.NORMAL.getKey());
                        mapper.update(new UpdateParam(oldItemPO,true).eq("id",originalItemId));
                    }

                    // 6.对之前所有不同步的数据进行合并
                    if(Objects.equals(pageRequestDTO.getSettlementReType(),FinProductSettlementReTypeEnum.RETURN.getCode())){
                        // The changed quantity and amount go into the return fields or the refund
                        // fields according to the after-sales type, and any other type fills
                        // neither. They are set first because the filter keeps the original's
                        // return and refund values from overwriting them.
                        mergeItemPO.setReturnAmount(pageRequestDTO.getSettlementReAmount());
                        mergeItemPO.setReturnProductNum(pageRequestDTO.getSettlementReProductNum());
                    }
                    if(Objects.equals(pageRequestDTO.getSettlementReType(),FinProductSettlementReTypeEnum.REFUND.getCode())){
                        mergeItemPO.setRefundAmount(pageRequestDTO.getSettlementReAmount());
                        mergeItemPO.setRefundProductNum(pageRequestDTO.getSettlementReProductNum());
                    }
                    // Copies the original's fields except the filtered ones, then lays the DTO's
                    // fields over them, so a value present on both ends up as the DTO's.
                    BeanUtil.copyProperties(originalItemVO,mergeItemPO,filter);
                    BeanUtil.copyProperties(pageRequestDTO,mergeItemPO);
                    // The merged row is always marked ABNORMAL and linked to the original's id,
                    // which is what identifies it as an adjustment row.
                    mergeItemPO.setHasFixFlag(FinCommonEnum.ABNORMAL.getKey());
                    mergeItemPO.setOriginalItemId(originalItemVO.getId());

                    // Branches on the in-memory flag: if the original was NORMAL before this call,
                    // the rows matched by originalItemId are updated in place; if it was ABNORMAL,
                    // a new adjustment row is added.
                    if(FinCommonEnum.NORMAL.getKey().equals(originalItemVO.getHasFixFlag())){
                        mapper.update(new UpdateParam(mergeItemPO,true).eq("originalItemId",originalItemId));
                    }else{
                        // The id copied from the DTO is the edited item's own id, so it is cleared
                        // to make the insert create a fresh row.
                        mergeItemPO.setId(null);
                        mapper.add(new InsertParam(mergeItemPO));
                    }

                    // 保存日志
                    FinMerchantProductSettlementItemLogPO finItemLogPO = new FinMerchantProductSettlementItemLogPO();
                    BeanUtil.copyProperties(mergeItemPO, finItemLogPO);
                    // The log row is keyed by the original item's id, and its id is nulled so each
                    // correction adds a new log entry.
                    finItemLogPO.setItemId(mergeItemPO.getOriginalItemId());
                    finItemLogPO.setId(null);
                    logMapper.add(new InsertParam(finItemLogPO));
                }else{
                    logger.warn("原始数据不存在 originalItem:{}",originalItemId);
                    return new ObjectResult(CodeEnum.ERROR.getCode(), "原始数据不存在", null);
                }
                // 8. 重算结算单
                logger.info(pageRequestDTO.getSettlementCode()+"finMerchantProductSettlementService.settlement");
                // Recomputation runs after the item and log writes so the settlement totals
                // reflect the corrected values.
                finMerchantProductSettlementService.settlement(pageRequestDTO.getSettlementCode());

                FinMerchantProductSettlementItemVO vo = new FinMerchantProductSettlementItemVO();
                // The response carries the merged row as built, including its ABNORMAL flag and
                // originalItemId.
                BeanUtil.copyProperties(mergeItemPO,vo);

                return new ObjectResult<>(vo);
            }else{
                logger.warn("对应的结算单数据不存在或已被锁定 settlementCode:{}",pageRequestDTO.getSettlementCode());
                return new ObjectResult<>(CodeEnum.ERROR.getCode(), "对应的结算单数据不存在或已被锁定，不能进行手工调整", null);

            }
        }
        // Any missing required field ends here, with the whole DTO logged as JSON.
        logger.error("update error！！！ param {} 无效", JsonUtils.objectToJsonString(pageRequestDTO));
        return new ObjectResult<>(CodeEnum.ERROR.getCode(), "参数无效", null);
    }

}
