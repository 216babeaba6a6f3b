/*
 * Builds a paged lookup of processed check-pool difference records from a request DTO and runs it
 * through the inherited listPage. The Spring-injected mapper is handed to the OdyEntityService
 * base class through getMapper. Every filter in queryList is optional, and each one is added to a
 * single Q instance only when its input is non-empty. A channel code, when given, also pins
 * platformCode to the value PlatformCodeEnum derives from it. Results are ordered newest first by
 * createTime, and the version field is left out of the selected fields.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.channel.ProcessedDifferencesDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.CheckPoolProcessedPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolProcessedVO;
import com.calvatro.finance.service.b2c.ICheckPoolProcessedService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckPoolProcessedServiceImpl extends OdyEntityService<CheckPoolProcessedPO, CheckPoolProcessedVO, PageQueryArgs, QueryArgs, CheckPoolProcessedMapper>
        implements ICheckPoolProcessedService {

    /**
     * Injected by Spring and returned from getMapper, so the base class works against the
     * processed-differences mapper.
     */
    @Resource
    private CheckPoolProcessedMapper checkPoolProcessedMapper;

    @Override
    protected CheckPoolProcessedMapper getMapper() {
        return checkPoolProcessedMapper;
    }

    /**
     * @desc 分页查询已处理差异列表
     **/
    @Override
    public PageVO<CheckPoolProcessedVO> queryList(PagerRequestVO<ProcessedDifferencesDTO> query) {
        // Each DTO field is read once into a local here; the conditions below only test and use
        // these locals.
        QueryParam queryParam = new Q();
        ProcessedDifferencesDTO pdDTO = query.getObj();
        String channelCode = pdDTO.getChannelCode();
        String storeId = pdDTO.getStoreId();
        String orderCode = pdDTO.getOrderCode();
        String outOrderCode = pdDTO.getOutOrderCode();
        String billMonthStartStr = pdDTO.getBillMonthStart();
        String billMonthEndStr = pdDTO.getBillMonthEnd();
        String manualProcessingTimeStart = pdDTO.getManualProcessingTimeStart();
        String manualProcessingTimeEnd = pdDTO.getManualProcessingTimeEnd();
        Integer checkStatus = pdDTO.getCheckStatus();
        String platformOrderNumber = pdDTO.getPlatformOrderNumber();
        String payOrderNo = pdDTO.getPayOrderNo();
        // Unlike the agreement query, the channel is optional here. When it is present, both
        // channelCode and the platformCode derived from it are filtered on; when it is absent,
        // neither is.
        if (!ObjectUtil.isEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
            String code = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
            queryParam.eq("platformCode", code);
        }
        if (!ObjectUtil.isEmpty(storeId)) {
            queryParam.eq("storeId", storeId);
        }
        if (!ObjectUtil.isEmpty(outOrderCode)) {
            queryParam.eq("outOrderCode", outOrderCode);
        }
        if (!ObjectUtil.isEmpty(payOrderNo)) {
            queryParam.eq("payOrderNo", payOrderNo);
        }
        // Both ends must be present for either bound to apply, and the bounds are inclusive; the
        // values are passed on as the strings the caller sent.
        if (!ObjectUtil.isEmpty(billMonthStartStr) && !ObjectUtil.isEmpty(billMonthEndStr)) {
            queryParam.gte("billMonth", billMonthStartStr);
            queryParam.lte("billMonth", billMonthEndStr);
        }
        // The manual processing time range follows the same both-or-nothing rule as the bill month
        // range.
        if (!ObjectUtil.isEmpty(manualProcessingTimeStart) && !ObjectUtil.isEmpty(manualProcessingTimeEnd)) {
            queryParam.gte("manualProcessingTime", manualProcessingTimeStart);
            queryParam.lte("manualProcessingTime", manualProcessingTimeEnd);
        }

        if (CollectionUtils.isNotEmpty(pdDTO.getStoreIdList())) {
            queryParam.in("storeId", pdDTO.getStoreIdList());
        }

        if (CollectionUtils.isNotEmpty(pdDTO.getStoreIdList())) {
            queryParam.in("storeId", pdDTO.getStoreIdList());
        }

        // Hutool's isEmpty treats only null as empty for an Integer. A checkStatus of 0 therefore
        // still adds a checkStatus = 0 condition, while a null checkStatus adds no condition.
        if (!ObjectUtil.isEmpty(checkStatus)) {
            queryParam.eq("checkStatus", checkStatus);
        }

        if (!ObjectUtil.isEmpty(orderCode)) {
            queryParam.eq("orderCode", orderCode);
        }

        if (!ObjectUtil.isEmpty(platformOrderNumber)) {
            queryParam.eq("platformOrderNumber", platformOrderNumber);
        }

        if (ObjectUtil.isNotEmpty(pdDTO.getBusinessLine())) {
            queryParam.eq("businessLine", pdDTO.getBusinessLine());
        }

        // The DTO's responsibleDept is matched against the finalResponsibilityDept field, not a
        // field with the same name.
        if (ObjectUtil.isNotEmpty(pdDTO.getResponsibleDept())) {
            queryParam.eq("finalResponsibilityDept", pdDTO.getResponsibleDept());
        }

        // The list of classification codes is matched with an IN condition on diffClassify, so a
        // record passes if its classification is any one of them.
        if (CollectionUtils.isNotEmpty(pdDTO.getDiffClassifyCode())) {
            queryParam.in("diffClassify", pdDTO.getDiffClassifyCode());
        }
        // Newest records by createTime come first, and the version field is excluded from the
        // selected fields.
        queryParam.desc("createTime").excludeSelectFields("version");
        return this.listPage(queryParam, query.getCurrentPage(), query.getItemsPerPage());
    }
}
