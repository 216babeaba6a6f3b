/*
 * Declares the item-level counterpart of the delivery report: reading base pages of sales and
 * after-sale item rows by SoBaseParam, and saving lists of them.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.vo.fin.RepSoItemDeliversVO;

import java.util.List;

public interface RepSoItemDeliversManage {


    List<RepSoItemDeliversVO> getSoBasePage(SoBaseParam baseParam);

    List<RepSoItemDeliversVO> getSoReturnBasePage(SoBaseParam baseParam);
    Integer saveSoDeliversPOListWithTx(List<RepSoItemDeliversVO> saveList);
    Integer saveSoDeliversReturnPOListWithTx(List<RepSoItemDeliversVO> saveList);
}
