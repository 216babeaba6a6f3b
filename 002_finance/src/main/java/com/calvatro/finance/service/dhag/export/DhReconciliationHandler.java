/*
 * Builds a three-sheet reconciliation export for one bill month. Claim statistics rows with a
 * non-zero claimMonthNo and an id past the max id in param have their gender recoded and go to
 * sheet 0. The insured orders of those claims, again excluding claimMonthNo zero, are loaded and
 * the same list is placed in sheets 1 and 2.
 */
package com.calvatro.finance.service.dhag.export;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimStatisticsMonthlyMapper;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagInsuredOrderMonthlyMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.enums.dhag.GenderEnum;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.project.support.base.db.Q;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DhReconciliationHandler extends IDataExportHandlerCustom<Object> {

    private static final Logger log = LoggerFactory.getLogger(DhReconciliationHandler.class);

    @Resource
    private BaoxianDhagClaimStatisticsMonthlyMapper tDhagClaimStatisticsMonthlyMapper;

    @Resource
    private BaoxianDhagInsuredOrderMonthlyMapper baoxianDhagInsuredOrderMonthlyMapper;

    @Override
    protected Map<Integer, List> listSheetExportData(Object object, DataExportParamCustom<?> param) {
        // Query data must be a GenerateRecordBaseParamDTO, or the cast throws ClassCastException.
        GenerateRecordBaseParamDTO queryData = (GenerateRecordBaseParamDTO) param.getQueryData();
        QueryParam queryFilterParam = new Q();
        log.info("三方对账文件处理开始pram:{}", JSONObject.toJSON(param));

        // Same month and max-id filter as the order detail export, applied here to claim rows.
        queryFilterParam.eq("billMonth", queryData.getBillStartDate())
                        .neq("claimMonthNo", 0)
                        .gt("id", param.getMaxId());
        List<BaoxianDhagClaimStatisticsMonthlyPO> list = tDhagClaimStatisticsMonthlyMapper.list(queryFilterParam);
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyMap();
        }
        Map<Integer, List> result = new HashMap<>();
        // Rewrites insuredGender in place: 0 when it equals GENDER_MAN's code, 1 for any other
        // value, null included.
        list.forEach(p -> p.setInsuredGender(GenderEnum.GENDER_MAN.getCode().equals(p.getInsuredGender()) ? 0 : 1));
        result.put(0, list);
        List<Long> ids = list.stream().map(BaoxianDhagClaimStatisticsMonthlyPO::getId).collect(Collectors.toList());
        // Orders are fetched only for the claims read in this batch, by claim id.
        List<BaoxianDhagInsuredOrderMonthlyPO> monthOrderList = baoxianDhagInsuredOrderMonthlyMapper.list(new Q().in("claimId", ids).neq("claimMonthNo", 0));
        result.put(1, monthOrderList);
        // Sheets 1 and 2 hold the same list instance.
        result.put(2, monthOrderList);
        return result;
    }


    @Override
    public String getExportType() {
        return "B2bCheckPoolAgreementExport";
    }
}
