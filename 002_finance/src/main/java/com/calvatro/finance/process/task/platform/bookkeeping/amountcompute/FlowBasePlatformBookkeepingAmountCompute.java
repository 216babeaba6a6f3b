/*
 * Builds a query parameter map from the settlement inputs and turns rows summed by the pay-flow
 * mapper into bookkeeping records. initSelfField must run before innerCompute, because params is
 * only filled there and getProcessDTOList passes it straight to the mapper. innerCompute fetches
 * the grouped rows, drops empty ones, stamps each with this instance's payment type key and hands
 * the list to the subclass's getBookkeepingPOs. Subclasses change which mapper query runs by
 * overriding getProcessDTOList.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.bookkeeping.BasePlatformBookkeepingAmountCompute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class FlowBasePlatformBookkeepingAmountCompute extends BasePlatformBookkeepingAmountCompute{

    /**
     * Null until initSelfField runs; subclasses read it and may add keys of their own.
     */
    protected Map<String,Object> params ;
    public FlowBasePlatformBookkeepingAmountCompute(PlatformPaymentTypeEnum platformPaymentTypeEnum){
        super(platformPaymentTypeEnum);
    }

    @Override
    public void initSelfField(PlatformSettlementParamDTO dto) {

        // The parent setup runs first, before the inherited billDate and account fields are read
        // below.
        super.initSelfField(dto);

        Map<String,Object> params = new HashMap<>() ;
        params.put("platformPaymentType",platformPaymentTypeEnum.getKey());
        // The query window runs from the first day of billDate's month up to billDate, so a bill
        // date on the 15th covers the month to that day.
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime",FinDateUtils.getEndTime(billDate));
        params.put("paymentPlatformType", paymentPlatformType);
        params.put("merchantAccountNo",merchantAccountNo) ;
        params.put("accountMain",accountMain) ;
        params.put("inBusinessTypeEnums",inBusinessTypeEnums);
        this.params = params ;
    }

    @Override
    public List<PlatformBookkeepingPO> innerCompute() {

        List<PlatformBookkeepingProcessDTO> deductProcessDTOList = getProcessDTOList();
        // Null or empty rows are removed here, so the next step never calls a setter on a null
        // element.
        deductProcessDTOList = deductProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        // Whatever type the query returned is overwritten with this instance's own payment type
        // key.
        deductProcessDTOList.stream().forEach(o -> o.setPlatformPaymentType(platformPaymentTypeEnum.getKey()));
        return getBookkeepingPOs(deductProcessDTOList);
    }

    public List<PlatformBookkeepingProcessDTO> getProcessDTOList(){

        // The default query groups and sums flows by type under the filters in params.
        List<PlatformBookkeepingProcessDTO> deductProcessDTOList = platformActualPayFlowMapper.groupSumAmountByType(params);
        return deductProcessDTOList;
    }

    public abstract List<PlatformBookkeepingPO> getBookkeepingPOs(List<PlatformBookkeepingProcessDTO> processDTOList);
}
