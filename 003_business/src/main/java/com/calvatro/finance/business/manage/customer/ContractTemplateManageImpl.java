/*
 * Implements contract-template management on top of ContractTemplateMapper, and both query methods
 * turn stored PO rows into DTOs with FinModelUtils.copy. Adding first asks the mapper for a count
 * by name and id and fails with a business exception when any exist. Otherwise it inserts a record
 * whose code comes from the current time and whose version is the next one for its contract type.
 * Updating reloads the stored row and overwrites it from the DTO. Deleting flags the row as
 * deleted instead of removing it. getMaxVersion supplies version numbers to both add and update.
 */
package com.calvatro.finance.business.manage.customer;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.mapper.customer.ContractTemplateMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractTemplateDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractTemplatePO;
import com.calvatro.page.PageResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractTemplateManage")
public class ContractTemplateManageImpl implements ContractTemplateManage{
	
	
	@Autowired
    private ContractTemplateMapper contractTemplateMapper;
	
	@Override
	public PageResult<ContractTemplateDTO> queryPage(ContractTemplateDTO queryVO) throws FinanceException {
		PageResult<ContractTemplateDTO> pageResult = new PageResult<ContractTemplateDTO>();
		List<ContractTemplateDTO> vos = new ArrayList<ContractTemplateDTO>();
		// PageHelper applies paging to the next mapper query on this thread, so startPage must
		// come directly before queryPage; that is also why the result can be cast to Page, which
		// carries the total count.
		PageHelper.startPage(queryVO.getCurrentPage(), queryVO.getItemsPerPage());
		Page<ContractTemplatePO> page1 = (Page<ContractTemplatePO>) contractTemplateMapper.queryPage(queryVO);
		// With a total of zero the list stays empty and the page reports 0; the long total is
		// narrowed to int below.
		if(page1.getTotal() != 0){
			for(ContractTemplatePO template : page1.getResult()){
				ContractTemplateDTO dto = FinModelUtils.copy(template, ContractTemplateDTO.class);
				vos.add(dto);
			}
		}
		pageResult.setTotal((int)page1.getTotal());
		pageResult.setListObj(vos);
		return pageResult;
	}

	@Override
	public List<ContractTemplateDTO> queryList(ContractTemplateDTO queryVO) throws FinanceException {
		List<ContractTemplatePO> contractTemplates = new ArrayList<>();
		List<ContractTemplateDTO> vos = new  ArrayList<>();
		contractTemplates = contractTemplateMapper.queryList(queryVO);
		// When the mapper returns nothing the caller gets an empty list, never null.
		if(!CollectionUtil.isBlank(contractTemplates)){
			for(ContractTemplatePO template : contractTemplates){
				ContractTemplateDTO dto = FinModelUtils.copy(template, ContractTemplateDTO.class);
				vos.add(dto);
			}
		}
		return vos;
	}
	
	@Override
	public Integer checkName(ContractTemplateDTO queryVO) throws FinanceException {
		return contractTemplateMapper.checkName(queryVO);
	}

	
	@Override
	public void addWithTx(ContractTemplateDTO inputVO) throws Exception {
		ContractTemplateDTO queryName = new ContractTemplateDTO();
		queryName.setTemplateName(inputVO.getTemplateName());
		int count = 0;
		// The name check is sent with both the name and the id; any count above zero aborts the
		// add with business code 060364 and nothing is inserted.
		ContractTemplateDTO vo = new ContractTemplateDTO();
		vo.setTemplateName(inputVO.getTemplateName());
		vo.setId(inputVO.getId());
		count = contractTemplateMapper.checkName(vo);
		if(count > 0){
			throw OdyExceptionFactory.businessException("060364");
        }else{
        	ContractTemplatePO record = new ContractTemplatePO();
        	record.setTemplateName(inputVO.getTemplateName());
        	// The template code is the current time as a 14-digit yyyyMMddHHmmss string, so codes
        	// follow creation order to the second.
        	record.setTemplateCode(FinDateUtils.getCurrentTimeStrByFormat("yyyyMMddHHmmss"));
        	record.setContractType(inputVO.getContractType());
        	record.setTemplateAttachment(inputVO.getTemplateAttachment());
        	record.setTemplateAttachmentName(inputVO.getTemplateAttachmentName());
        	record.setUploadTime(new Date(System.currentTimeMillis()));
        	record.setRemark(inputVO.getRemark());
        	record.setMerchantId(inputVO.getMerchantId());
        	record.setMerchantCode(inputVO.getMerchantCode());
			record.setMerchantName(inputVO.getMerchantName());

			//获取模板版本号
			record.setTemplateVersion(getMaxVersion(record.getContractType()));

        	contractTemplateMapper.insert(record);
        }
	}
	/**
	 * Computes the next version number for a contract type: the mapper's current maximum plus one,
	 * or 1 when the type has no version yet; for example, a type whose highest version is 3 gives
	 * 4.
	 */
	public Integer getMaxVersion(Integer type) throws SQLException {
		ContractTemplateDTO queryVO = new ContractTemplateDTO();
		queryVO.setContractType(type);
		Integer maxVersion = null;
		maxVersion = contractTemplateMapper.queryMaxVersion(queryVO);
		if(maxVersion==null){
			maxVersion = 1;
		}else{
			maxVersion++;
		}
		return maxVersion;
	}
	
	@Override
	public void updateWithTx(ContractTemplateDTO vo) throws Exception {
		// The id must refer to an existing row, and the DTO's contract type must be non-null
		// because equals is called on it.
		ContractTemplatePO record = contractTemplateMapper.selectByPrimaryKey(vo.getId());
		record.setTemplateName(vo.getTemplateName());
		record.setTemplateCode(vo.getTemplateCode());
		// The version is renumbered only when the contract type changes, and it is computed for
		// the new type before the type is overwritten; moving to a type whose highest version is 5
		// gives 6, while an unchanged type keeps its version.
		if(!vo.getContractType().equals(record.getContractType())){
			record.setTemplateVersion(getMaxVersion(vo.getContractType() ));
		}
		record.setContractType(vo.getContractType());
		record.setTemplateAttachmentName(vo.getTemplateAttachmentName());
		record.setTemplateAttachment(vo.getTemplateAttachment());
		// Merchant fields are not copied from the DTO here, so an update keeps the stored
		// merchant.
		record.setUploadTime(new Date(System.currentTimeMillis()));
		record.setRemark(vo.getRemark());
		contractTemplateMapper.updateByPrimaryKeySelective(record);
	}
	
	@Override
	public void deleteWithTx(ContractTemplateDTO vo) throws FinanceException {
		// Only the id and the deletion flag are set, so the row is marked deleted through an
		// update rather than removed.
		ContractTemplatePO record = new ContractTemplatePO();
		record.setId(vo.getId());
		record.setIsDeleted(CommonConst.IS_DELETED_YES);
		contractTemplateMapper.updateByPrimaryKeySelective(record);
	}
	
}
