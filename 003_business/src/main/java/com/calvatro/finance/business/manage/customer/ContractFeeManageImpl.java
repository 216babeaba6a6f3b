/*
 * Manages contract fee terms through ContractFeeMapper: it reads rows and converts them to DTOs,
 * soft-deletes rows by setting the deleted flag, and inserts new terms. Both query paths go
 * through transferToVo. It fills the common fields first, then only the fields that belong to the
 * count type (1 fixed rate, 2 fixed amount, 3 ladder), and looks up display text through
 * DictionaryUtil. addWithTx rejects a fee type that already has a preset term for the same
 * contract and company. The injected mapper is the only state.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.mapper.customer.ContractFeeMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractFeeDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractFeePO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractFeeManage")
public class ContractFeeManageImpl implements ContractFeeManage {
	//计费类型1:固定比例
	private final static int COUNT_TYPE_FIXED_RATE = 1;
	//计费类型2:固定金额
	private final static int COUNT_TYPE_FIXED_AMOUNT = 2;
	//计费类型3:阶梯扣点
	private final static int COUNT_TYPE_LADDER_FEE = 3;

	private final static Long PER_PAGE_SIZE = 100L;
	
	@Autowired
	private ContractFeeMapper  contractFeeMapper;

	@Override
	public PageResult<ContractFeeDTO> queryPage(ContractFeeDTO queryVO) {
		
		PageResult<ContractFeeDTO> pageResult = new PageResult<ContractFeeDTO>();
		// The count runs first, and the list query runs only when the count is not zero; when the
		// total is 0, listObj is never set on the result.
		int total = contractFeeMapper.count(queryVO);
		pageResult.setTotal(total);
		if(total != 0) {
			List<ContractFeePO> list = contractFeeMapper.queryPage(queryVO);
			pageResult.setListObj(transferToVo(list));
		}
		
		return pageResult;
	}
	
	@Override
	public List<ContractFeeDTO> queryList(ContractFeeDTO queryVO) throws FinanceException {

		// This overwrites the caller's isDeleted on the passed DTO, so only rows that are not
		// deleted come back, whatever the caller asked for.
		queryVO.setIsDeleted(CommonConst.IS_DELETED_NO);
		List<ContractFeePO> feeTermList = contractFeeMapper.queryList(queryVO);
		return transferToVo(feeTermList);
	}
	
	/**
	 * Copies each PO into a new DTO; a list that CollectionUtil.isBlank reports as blank yields an
	 * empty list, and the result is never null.
	 */
	private List<ContractFeeDTO> transferToVo(List<ContractFeePO> list){
		List<ContractFeeDTO> vos = new ArrayList<ContractFeeDTO>();
		
		if(!CollectionUtil.isBlank(list)) {
			for (ContractFeePO po : list) {
				ContractFeeDTO dto = new ContractFeeDTO();
				dto.setContractId(po.getContractId());
				dto.setId(po.getId());
				dto.setFeeAmount(po.getFeeAmount());
				dto.setDeductionRate(po.getDeductionRate());
				dto.setRemark(po.getRemark());
				dto.setFeeTypeCode(po.getFeeTypeCode());
				dto.setFeeTypeName(po.getFeeTypeName());
				dto.setCountPeriod(po.getCountPeriod());
				dto.setCountPeriodText(DictionaryUtil.getDicValue("countPeriod", po.getCountPeriod()));
				dto.setCountTypeText(DictionaryUtil.getDicValue("countType", po.getCountType()));
				dto.setCountType(po.getCountType());
				dto.setAuditType(po.getAuditType());
				dto.setCreateFeeBillType(po.getCreateFeeBillType());
				//指定计费类型
				Integer countType = po.getCountType();
				// A null count type skips the type-specific block, so the DTO carries only the
				// common fields.
				if(countType != null) {
					// The Integer is unboxed for this comparison, which is why the null check
					// above must come first.
					if(COUNT_TYPE_FIXED_RATE == countType) {
						dto.setIsGuarantee(po.getIsGuarantee());
						dto.setIsGuaranteeText(DictionaryUtil.getDicValue("isGuarantee", po.getIsGuarantee()));
						dto.setGuaranteeAmount(po.getGuaranteeAmount());
						dto.setDeductionRate(po.getDeductionRate());
						dto.setCountStandard(po.getCountStandard());
						dto.setCountStandardText(DictionaryUtil.getDicValue("countStandard", po.getCountStandard()));
					}else if(COUNT_TYPE_FIXED_AMOUNT == countType) {
						dto.setFeeAmount(po.getFeeAmount());
					}else if(COUNT_TYPE_LADDER_FEE == countType) {
						dto.setCountStandard(po.getCountStandard());
						dto.setCountStandardText(DictionaryUtil.getDicValue("countStandard", po.getCountStandard()));
						// The ladder rule detail is stored as a JSON string and is parsed into a
						// list of maps, one per rule entry.
						dto.setFeeCalculateRuleList(JSonUtils.JsonStringToList(po.getFeeCalculateRuleDetail(),Map.class));
					}
				}
				vos.add(dto);
			}
		}
		return vos;
	}

	@Override
	public int deleteWithTx(ContractFeeDTO vo) throws FinanceException {
		// The record carries only the id and the deleted flag, so the selective update changes
		// just that flag and the row is kept.
		ContractFeePO record = new ContractFeePO();
		record.setId(vo.getId());
		record.setIsDeleted(CommonConst.IS_DELETED_YES);
		return contractFeeMapper.updateByPrimaryKeySelective(record);
	}

	@Override
	public int deleteWithTx(List<Long> ids) throws FinanceException {
		ContractFeePO po = new ContractFeePO();
		po.setIsDeleted(CommonConst.IS_DELETED_YES);
		return contractFeeMapper.updateIsDeleteByIds(po, ids);
	}

	@Override
	public Long addWithTx(ContractFeeDTO contractFeeDTO) throws FinanceException {
		//验证个数
		ContractFeeDTO feeTermQueryVO = new ContractFeeDTO();
		feeTermQueryVO.setContractId(contractFeeDTO.getContractId());
		feeTermQueryVO.setFeeTypeCode(contractFeeDTO.getFeeTypeCode());
		feeTermQueryVO.setCompanyId(contractFeeDTO.getCompanyId());
		// Looks for an existing preset fee term with the same contract, fee type code and company;
		// any match blocks the insert.
		List<ContractFeePO> feeTermList = contractFeeMapper.queryContractPresetFeeTypeByFeeCode(feeTermQueryVO);

		if (CollectionUtils.isNotEmpty(feeTermList)) {
			// Fails with business code 060338 and writes nothing.
			throw OdyExceptionFactory.businessException("060338", new Object[0]);
		}

		//新增费用期限
		ContractFeePO po = new ContractFeePO();
		po.setContractId(contractFeeDTO.getContractId());
		po.setFeeTypeCode(contractFeeDTO.getFeeTypeCode());
		po.setFeeTypeName(contractFeeDTO.getFeeTypeName());
		po.setFeeAmount(contractFeeDTO.getFeeAmount());
		po.setDeductionRate(contractFeeDTO.getDeductionRate());
		po.setRemark(contractFeeDTO.getRemark());
		po.setCountPeriod(contractFeeDTO.getCountPeriod());
		po.setCountType(contractFeeDTO.getCountType());
		po.setAuditType(contractFeeDTO.getAuditType());
		po.setIsDeleted(CommonConst.IS_DELETED_NO);
		po.setCompanyId(contractFeeDTO.getCompanyId());
		po.setCreateFeeBillType(contractFeeDTO.getCreateFeeBillType());
		// getCountType is unboxed here, so a null count type throws a NullPointerException before
		// the insert.
		if(COUNT_TYPE_FIXED_RATE == contractFeeDTO.getCountType()) {
			po.setCountStandard(contractFeeDTO.getCountStandard());
			Integer isGuarantee = contractFeeDTO.getIsGuarantee();
			po.setIsGuarantee(isGuarantee);
			// The guarantee amount is copied only when isGuarantee is exactly 1; for 0 or null it
			// stays unset.
			if(isGuarantee != null && isGuarantee == 1) {
				po.setGuaranteeAmount(contractFeeDTO.getGuaranteeAmount());
			}
			po.setDeductionRate(contractFeeDTO.getDeductionRate());
		}else if(COUNT_TYPE_FIXED_AMOUNT == contractFeeDTO.getCountType()) {
			po.setFeeAmount(contractFeeDTO.getFeeAmount());
		}else if(COUNT_TYPE_LADDER_FEE == contractFeeDTO.getCountType()) {
			po.setCountStandard(contractFeeDTO.getCountStandard());
		}

		contractFeeMapper.insert(po);
		// Returns the id held by the PO after the mapper's insert call.
		return po.getId();
	}
	@Override
	public List<ContractFeePO> getListByContractId(Long contractInfoId) throws FinanceException {
		
		ContractFeeDTO queryVO = new ContractFeeDTO();
		queryVO.setContractId(contractInfoId);
		// Unlike queryList, this returns raw POs with no dictionary text; rows that are deleted
		// are still filtered out.
		queryVO.setIsDeleted(CommonConst.IS_DELETED_NO);
		return contractFeeMapper.queryList(queryVO);
	}

	@Override
	public void updateFeeTermWithTx(ContractFeePO po) throws FinanceException {
		// The caller's PO goes to the mapper unchanged; no count-type filtering or duplicate check
		// is applied.
		contractFeeMapper.updateByPrimaryKeySelective(po);
	}

	@Override
	public void saveWithTx(ContractFeePO po) throws FinanceException {
		// Inserts the PO as given, without the duplicate check that addWithTx performs.
		contractFeeMapper.insert(po);
	}

}
