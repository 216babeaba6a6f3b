/*
 * Implements RepSoItemDeliversManage by handing each call directly to FinSoItemDeliversMapper,
 * with no filtering or transformation, so query results and saved-row counts are exactly what the
 * mapper returns.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.business.mapper.report.so.FinSoItemDeliversMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.vo.fin.RepSoItemDeliversVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repSoItemDeliversManage")
public class RepSoItemDeliversManageImpl    implements RepSoItemDeliversManage {


    @Autowired
    private FinSoItemDeliversMapper finSoItemDeliversMapper;
    @Override
    public List<RepSoItemDeliversVO> getSoBasePage(SoBaseParam baseParam) {
        List<RepSoItemDeliversVO> resultList =finSoItemDeliversMapper.getSoBasePage(baseParam);
        return resultList;
    }

    @Override
    public List<RepSoItemDeliversVO> getSoReturnBasePage(SoBaseParam baseParam) {
        List<RepSoItemDeliversVO> resultList =finSoItemDeliversMapper.getSoReturnBasePage(baseParam);
        return resultList;
    }

    /**
     * Sales item rows and after-sale item rows use separate mapper inserts (savePOList versus
     * saveReturnPOList), so a list must go through the method matching its order kind.
     */
    @Override
    public Integer saveSoDeliversPOListWithTx(List<RepSoItemDeliversVO> saveList) {
        Integer count =finSoItemDeliversMapper.savePOList(saveList);
        return  count;
    }

    @Override
    public Integer saveSoDeliversReturnPOListWithTx(List<RepSoItemDeliversVO> saveList) {
        Integer count =finSoItemDeliversMapper.saveReturnPOList(saveList);
        return  count;
    }
}
