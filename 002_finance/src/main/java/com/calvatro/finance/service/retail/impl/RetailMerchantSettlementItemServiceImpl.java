/*
 * Pages retail merchant settlement items for queries, on top of the generic entity service, whose
 * list method runs against the mapper returned by getMapper. listPage turns optional DTO filters
 * into equality conditions and id bounds, sets ordering and paging through PageHelper, and returns
 * the rows with the total count.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementItemMapper;
import com.calvatro.finance.model.dto.retail.RetailSettlementDetailDTO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementItemPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementItemVO;
import com.calvatro.finance.service.retail.RetailMerchantSettlementItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailMerchantSettlementItemServiceImpl extends OdyEntityService<RetailMerchantSettlementItemPO, RetailMerchantSettlementItemVO, PageQueryArgs, QueryArgs, RetailMerchantSettlementItemMapper> implements RetailMerchantSettlementItemService {
    @Resource
    private RetailMerchantSettlementItemMapper retailMerchantSettlementItemMapper;


    @Override
    protected RetailMerchantSettlementItemMapper getMapper() {
        return retailMerchantSettlementItemMapper;
    }

    @Override
    public PageVO<RetailMerchantSettlementItemVO> listPage(PageRequestVO<RetailSettlementDetailDTO> pageRequestDTO){
        logger.info("listPage pageRequestDTO:{}",JSON.toJSONString(pageRequestDTO));
        QueryParam queryParam = new QueryParam();
        RetailSettlementDetailDTO retailSettlementDetailDTO = pageRequestDTO.getObj();
        //有id相关，必定是增量或者查询更多
        PageHelper.orderBy("id desc");
        // With no filter object the query is only paged, newest id first.
        if(!ObjectUtils.isEmpty(retailSettlementDetailDTO)){
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getCode())){
                queryParam.eq("code",retailSettlementDetailDTO.getCode());
            }
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getChannelCode())){
                queryParam.eq("channelCode",retailSettlementDetailDTO.getChannelCode());
            }
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getOrderCode())){
                queryParam.eq("orderCode",retailSettlementDetailDTO.getOrderCode());
            }
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getOutOrderCode())){
                queryParam.eq("outOrderCode",retailSettlementDetailDTO.getOutOrderCode());
            }
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getReturnCode())){
                queryParam.eq("returnCode",retailSettlementDetailDTO.getReturnCode());
            }
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getIsAgent())){
                queryParam.eq("isAgent",retailSettlementDetailDTO.getIsAgent());
            }

            //加载更多
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getMaxId())){
                queryParam.lt("id",retailSettlementDetailDTO.getMaxId());
            }
            //增量 或者 向上翻页
            if(!ObjectUtils.isEmpty(retailSettlementDetailDTO.getMinId())){
                queryParam.gt("id",retailSettlementDetailDTO.getMinId());
                PageHelper.orderBy("id asc");
            }
        }

        // startPage must come right before list, since PageHelper applies it to the next query it
        // sees. That query returns a Page, which makes the cast below valid and supplies the total
        // count.
        PageHelper.startPage(pageRequestDTO.getCurrentPage().intValue(), pageRequestDTO.getItemsPerPage().intValue());
        Page<RetailMerchantSettlementItemVO> dbs = (Page<RetailMerchantSettlementItemVO>) this.list(queryParam);
        PageVO<RetailMerchantSettlementItemVO > result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }
}
