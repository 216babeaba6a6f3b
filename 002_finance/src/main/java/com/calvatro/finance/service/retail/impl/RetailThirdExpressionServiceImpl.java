/*
 * Service for third-party channel expression rows. getMapper hands the injected mapper to the
 * generic OdyEntityService base, and listChannelAvailable reads PO rows whose channelCode is among
 * the given codes.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.retail.RetailThirdExpressionMapper;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.RetailThirdExpressionVO;
import com.calvatro.finance.service.retail.RetailThirdExpressionService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 第三方渠道表达式实现类
 */
@Service
public class RetailThirdExpressionServiceImpl
        extends OdyEntityService<RetailThirdExpressionPO, RetailThirdExpressionVO, PageQueryArgs, QueryArgs, RetailThirdExpressionMapper>
        implements RetailThirdExpressionService {

    @Resource
    private RetailThirdExpressionMapper retailThirdExpressionMapper;

    @Override
    protected RetailThirdExpressionMapper getMapper() {
        return this.retailThirdExpressionMapper;
    }

    @Override
    public List<RetailThirdExpressionPO> listChannelAvailable(List<String> channelCodes) {
        QueryParam queryParam = new QueryParam();
        // Builds a plain QueryParam with a single IN condition on channelCode and no other filter,
        // so only the supplied code list limits the result. listPO returns POs rather than VOs.
        queryParam.in("channelCode", channelCodes);
        return this.listPO(queryParam);
    }
}
