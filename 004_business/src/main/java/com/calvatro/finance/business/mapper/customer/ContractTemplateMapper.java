/*
 * Declares operations on contract templates: insert, primary-key select and update, paged and
 * plain DTO-filtered lists, a maximum-version lookup and a name check.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.dto.customer.ContractTemplateDTO;
import com.calvatro.finance.model.po.customer.ContractTemplatePO;

import java.util.List;

public interface ContractTemplateMapper {
    int insert(ContractTemplatePO record);

    int insertSelective(ContractTemplatePO record);

    ContractTemplatePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ContractTemplatePO record);

    List<ContractTemplatePO> queryPage(ContractTemplateDTO example);

    List<ContractTemplatePO> queryList(ContractTemplateDTO contractTemplate);

    /**
     * Returns a boxed Integer, which can be null, so unbox it only after a null check.
     */
    Integer queryMaxVersion(ContractTemplateDTO contractTemplateDTO);

    int checkName(ContractTemplateDTO contractTemplate);
}
