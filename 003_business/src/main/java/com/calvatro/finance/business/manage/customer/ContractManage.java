/*
 * Declares the contract operations: paged and list queries, lookup by id, save, update, delete,
 * and lifecycle actions driven by ContractAuditDTO (audit, exchange audit, confirm, pause, renew,
 * delay, exchange). It also declares a query for repeated contract codes and a scheduled-style
 * refresh of expiry and validity status. Save, renew and exchange return a ContractPO, which gives
 * callers the persisted contract.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractAuditDTO;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.PageResponseVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ContractManage {

	/**
	 * Takes a ContractDTO and returns a paged result; the overload that takes a ContractProductDTO
	 * returns a plain list.
	 */
	PageResult<ContractDTO> queryContractList(ContractDTO contractType) throws Exception;
	
	PageResponseVO<ContractProductDTO> selectPage(PageRequestVO<ContractProductDTO> pageRequest);

	PageResult<ContractDTO> queryContractFeeList(ContractDTO contractInfoReqVO) throws Exception;
	
	ContractDTO findById(Long id) throws Exception;

	List<ContractDTO> queryContractByMpIds(ContractDTO queryVO);

	ContractPO saveContractInfoWithTx(ContractDTO contractDTO)  throws Exception;

	List<ContractProductDTO> queryContractList(ContractProductDTO queryVO);

	/**
	 * Updates from a DTO; the overload that follows takes a ContractPO directly.
	 */
	void updateContractInfoWithTx(ContractDTO contractDTO) throws Exception;

	void updateContractInfoWithTx(ContractPO contractPO) throws Exception;

	void deleteContractInfoWithTx(ContractDTO contractReq)  throws Exception;

	void auditContractInfoWithTx(ContractAuditDTO contractAuditDTO)  throws Exception;

	void auditExchangeContractInfo(ContractAuditDTO contractAuditDTO)  throws Exception;

	void confirmContractInfoWithTx(ContractAuditDTO contractAuditDTO)  throws Exception;

	void pauseContractInfoWithTx(ContractAuditDTO contractAuditDTO)  throws Exception;

	ContractPO renewContractInfoWithTx(ContractAuditDTO contractAuditDTO)  throws Exception;

	void delayContractInfoWithTx(ContractAuditDTO contractAuditDTO)  throws Exception;

	ContractPO exchangeContractInfoWithTx(ContractAuditDTO contractAuditDTO)  throws Exception;

	/**
	 * Returns the contracts whose code matches the given DTO, for duplicate detection.
	 */
	List<ContractPO> queryContractCodeRepeat(ContractDTO contractDTO);

    /**
     * 更新失效日期和生效状态
     */
    void updateContractValidStatusWithTx();
    
    
}
