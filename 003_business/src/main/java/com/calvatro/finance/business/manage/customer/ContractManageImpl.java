/*
 * Manages contracts through their lifecycle: paged listing with display texts added, creation,
 * editing with category replacement, soft deletion with child-row cleanup, and status moves from 0
 * (awaiting confirmation) to 1 (awaiting audit) to 2 (in force). Renewal and change both clone an
 * in-force contract and its child rows (products, categories, stores, fees, attachments, contacts)
 * into a new status-0 row through copyContractInfo. Approving a change runs handleOldContract,
 * which archives the original, moves the change's child rows onto the original and writes its
 * fields back. Validity is recomputed by setValid whenever pause, audit or delay alter it, and
 * most queries are scoped to SystemContext's company id.
 */
package com.calvatro.finance.business.manage.customer;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.date.DateUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.common.utils.I18nUtils;
import com.calvatro.finance.business.manage.ContractCategoryBrandRelationService;
import com.calvatro.finance.business.mapper.customer.ContractAttachMapper;
import com.calvatro.finance.business.mapper.customer.ContractCategoryMapper;
import com.calvatro.finance.business.mapper.customer.ContractContactMapper;
import com.calvatro.finance.business.mapper.customer.ContractFeeMapper;
import com.calvatro.finance.business.mapper.customer.ContractPOMapper;
import com.calvatro.finance.business.mapper.customer.ContractProductPOMapper;
import com.calvatro.finance.business.mapper.customer.ContractStoreMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractAuditDTO;
import com.calvatro.finance.model.dto.customer.ContractCategoryDTO;
import com.calvatro.finance.model.dto.customer.ContractContactDTO;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.customer.ContractAttachPO;
import com.calvatro.finance.model.po.customer.ContractCategoryPO;
import com.calvatro.finance.model.po.customer.ContractContactPO;
import com.calvatro.finance.model.po.customer.ContractFeePO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.po.customer.ContractProductPO;
import com.calvatro.finance.model.po.customer.ContractStorePO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.PageResponseVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractManage")
public class ContractManageImpl implements ContractManage {

	private final static transient Logger log = LogUtils.getLogger(ContractManageImpl.class);

	/**
	 * Parse pattern used by renew and delay; it only matches after a date-only string gets
	 * DAY_START or DAY_END appended.
	 */
	private final String PATTEN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Appended to a "yyyy-MM-dd" input so that a start date parses to the first second of its day
	 * and an end date to the last, making a chosen day inclusive at both ends.
	 */
	private final String DAY_START = " 00:00:00";
	private final String DAY_END = " 23:59:59";

	/**
	 * Child tables are reached both directly through these mappers (delete, update, category
	 * insert) and through the *Manage services below (reads and copies during renewal and change).
	 */
	@Autowired
	private ContractPOMapper contractMapper;

	@Autowired
	private ContractProductPOMapper contractGoodsMapper;

	@Autowired
	private ContractStoreMapper contractStoreMapper;

	@Autowired
	private ContractAttachMapper contractAttachMapper;

	@Autowired
	private ContractCategoryMapper contractCategoryMapper;

	@Autowired
	private ContractFeeMapper contractFeeMapper;

	@Autowired
	private ContractContactMapper contractContactMapper;

	@Resource
	private ContractProductManage contractProductManage;

	@Resource
	private ContractFeeManage contractFeeManage;

	@Resource
	private ContractStoreManage contractStoreManage;

	@Resource
	private ContractAttachManage contractAttachManage;

	@Autowired
	private ContractContactManage contractContactManage;

	@Resource
	private ContractCategoryBrandRelationService contractCategoryBrandRelationService;

	/**
	 * Contracts with no id are ignored silently. Because the update is selective, only non-null
	 * fields of po are written. auditContractInfoWithTx also lands here when it passes a
	 * ContractPO.
	 */
	@Override
	public void updateContractInfoWithTx(ContractPO po) throws Exception {
		if (po == null || po.getId() == null) {
			return;
		}
		contractMapper.updateByPrimaryKeySelective(po);
	}

	/**
	 * The company id from SystemContext overrides whatever the caller set, so results are always
	 * limited to the current company.
	 */
	@Override
	public PageResult<ContractDTO> queryContractList(ContractDTO queryDTO) throws Exception {
		queryDTO.setCompanyId(SystemContext.getCompanyId());
		PageResult<ContractDTO> pageResult = new PageResult<>();
		List<ContractDTO> list = new ArrayList<ContractDTO>();
		// startPage must come right before getList; PageHelper pages only the next query on this
		// thread, and the result comes back as a Page that carries the total.
		PageHelper.startPage(queryDTO.getCurrentPage(), queryDTO.getItemsPerPage());
		Page<ContractPO> page = (Page) contractMapper.getList(queryDTO);
		ContractDTO contractDTO;
		if (page.getTotal() != 0) {
			contractDTO = null;
			for (ContractPO po : page.getResult()) {
				contractDTO = FinModelUtils.copy(po, ContractDTO.class);
				contractDTO.setContractTypeText(DictionaryUtil.getDicValue("contractType", contractDTO.getContractType()));
				list.add(contractDTO);
				// Runs one category query per row, so a page of N contracts costs N extra queries.
				contractDTO.setContractCategoryDTOS(this.getCategoriesByContractId(contractDTO.getId()));
				contractDTO.setIsChangeText(DictionaryUtil.getDicValue("isChange", contractDTO.getIsChange()));
				contractDTO.setIsPauseText(DictionaryUtil.getDicValue("isPause", contractDTO.getIsPause()));
				contractDTO.setIsValidText(DictionaryUtil.getDicValue("contractIsValid", contractDTO.getIsValid()));
				contractDTO.setContractStatusText(DictionaryUtil.getDicValue("contractStatus", contractDTO.getContractStatus()));
				String performStatusText = "";
				// Pause takes priority over the status text. For example, isPause 0 with status 2
				// yields the "executing" message, while isPause 1 shows the pause dictionary text
				// whatever the status is. Statuses other than 0, 1 and 2 fall back to the status
				// dictionary text.
				if (1 == contractDTO.getIsPause()) {
					performStatusText = contractDTO.getIsPauseText();
				} else {
					switch (contractDTO.getContractStatus()) {
						case 0:
							performStatusText = I18nUtils.getMessage("fin.so.item.orderStatus.waittingConfirm");
							break;
						case 1:
							performStatusText = I18nUtils.getMessage("fin.so.return.waittingAudit");
							break;
						case 2:
							performStatusText = I18nUtils.getMessage("fin.so.return.executing");
							break;
						default:
							performStatusText = contractDTO.getContractStatusText();
							break;
					}
				}
				contractDTO.setPerformStatusText(performStatusText);
			}
		}

		pageResult.setListObj(list);
		// With a zero total the loop is skipped and an empty list is returned together with total
		// 0.
		pageResult.setTotal((int) page.getTotal());

		return pageResult;
	}

	/**
	 * Pages the product-level rows from contractMapper.selectPage and returns the Page contents as
	 * they are, without any dictionary enrichment.
	 */
	@Override
	public PageResponseVO<ContractProductDTO> selectPage(
			PageRequestVO<ContractProductDTO> contractProductPageRequest) {
		PageResponseVO<ContractProductDTO> result = new PageResponseVO<>();
		PageHelper.startPage(contractProductPageRequest.getCurrentPage(), contractProductPageRequest.getItemsPerPage());
		Page<ContractProductDTO> page = (Page) contractMapper.selectPage(contractProductPageRequest
				.getObj());
		result.setListObj(page.getResult());
		result.setTotal((int) page.getTotal());

		return result;
	}

	/**
	 * Uses the same paging pattern as queryContractList, but each row gets only its categories and
	 * no dictionary texts.
	 */
	@Override
	public PageResult<ContractDTO> queryContractFeeList(ContractDTO vo) throws Exception {
		vo.setCompanyId(SystemContext.getCompanyId());
		PageResult<ContractDTO> pageResult = new PageResult<>();
		List<ContractDTO> list = new ArrayList<ContractDTO>();
		PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
		Page<ContractPO> page = (Page) contractMapper.getFeeList(vo);
		ContractDTO contract;
		if (page.getTotal() != 0) {
			contract = null;
			for (ContractPO po : page.getResult()) {
				contract = new ContractDTO();
				BeanUtils.copyProperties(po, contract);
				list.add(contract);
				contract.setContractCategoryDTOS(this.getCategoriesByContractId(contract.getId()));
			}
		}
		pageResult.setListObj(list);
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
	}

	/**
	 * A null query gives null, not an empty list, so callers have to check for null.
	 */
	@Override
	public List<ContractPO> queryContractCodeRepeat(ContractDTO query) {
		if (query != null) {
			return contractMapper.queryContractCodeRepeat(query);
		}
		return null;
	}

	/**
	 * Every new contract starts at status 0, unchanged, not valid, isReturn 1 and paused; its
	 * dates are set later, through updateContractInfoWithTx(ContractDTO).
	 */
	@Override
	public ContractPO saveContractInfoWithTx(ContractDTO query) throws Exception {
		ContractPO insert = new ContractPO();
		insert.setContractType(query.getContractType());
		insert.setMerchantId(query.getMerchantId());
		insert.setMerchantCode(query.getMerchantCode());
		insert.setMerchantName(query.getMerchantName());
		insert.setCustomerId(query.getCustomerId());
		insert.setCustomerCode(query.getCustomerCode());
		insert.setCustomerName(query.getCustomerName());
		insert.setCustomerType(query.getCustomerType());
		insert.setContractStatus(new Integer(0));
		insert.setIsChange(new Integer(0));
		insert.setIsValid(new Integer(0));
		insert.setIsReturn(new Integer(1));
		insert.setIsPause(new Integer(1));
		// Codes created here use a UUID suffix, while renewals use a millisecond timestamp suffix.
		insert.setContractCode("HT" + DBAspect.getUUID());
		if (query.getCurrencyCode() == null) {
			insert.setCurrencyCode("CNY");
		} else {
			insert.setCurrencyCode(query.getCurrencyCode());
		}
		insert.setPaymentMethod(query.getPaymentMethod());
		insert.setPaymentChannel(query.getPaymentChannel());
		insert.setDistributionChannel(query.getDistributionChannel());
		insert.setTradeMethod(query.getTradeMethod());
		insert.setDeliveryMode(query.getDeliveryMode());
		insert.setDeliveryPort(query.getDeliveryPort());
		insert.setReceivePort(query.getReceivePort());
		insert.setCreateUsername(query.getCreateUsername());
		insert.setCreateTime(new Date());

		contractMapper.insert(insert);

		if (query.getContractContactDTO() != null) {
			ContractContactDTO contractContact = query.getContractContactDTO();
			// Relies on insert writing the generated key back into insert, because the contact is
			// linked by that id.
			contractContact.setContractId(insert.getId());
			contractContactManage.addWithTx(contractContact);
		}
		return insert;
	}

	@Override
	public List<ContractProductDTO> queryContractList(ContractProductDTO contractProduct) {
		List<ContractProductDTO> contractProductList = contractMapper.queryContractListByProduct(contractProduct);
		return contractProductList;
	}

	/**
	 * Writes the header fields, then replaces the whole category set: existing categories for this
	 * contract and company are deleted and each DTO category is inserted again.
	 */
	@Override
	public void updateContractInfoWithTx(ContractDTO query) throws Exception {
		ContractPO record = FinModelUtils.copy(query, ContractPO.class);
		//有效期转化为日期开始时间
		Date startDate = FinDateUtils.getStartTimeOfDay(query.getEffectiveTime());
		//有效期转化为日期结束时间
		Date endDate = FinDateUtils.getEndTimeOfDay(query.getExpireTime());
		record.setEffectiveTime(startDate);
		record.setExpireTime(endDate);
		//支付方式为空 则赋值为结算方式字段
		if (query.getSettleType() != null && record.getPaymentMethod() == null) {
			record.setPaymentMethod(String.valueOf(query.getSettleType()));
		}
		contractMapper.updateByPrimaryKeySelective(record);
		List<ContractCategoryDTO> contractCategoryList = query.getContractCategoryDTOS();
		// The delete runs only when rows exist. An empty contractCategoryDTOS therefore leaves the
		// contract with no categories. The list must not be null, because the loop iterates it
		// directly.
		List<ContractCategoryPO> contractCategorys = contractCategoryMapper.selectByContractId(query.getId(),SystemContext.getCompanyId());

		if (CollectionUtils.isNotEmpty(contractCategorys)) {
			contractCategoryMapper.delete(query.getId(),SystemContext.getCompanyId());
		}
		for (ContractCategoryDTO contractCategoryDto : contractCategoryList) {
			ContractCategoryPO contractCategory = new ContractCategoryPO();
			contractCategory.setCategoryCode(contractCategoryDto.getCategoryCode());
			contractCategory.setCategoryName(contractCategoryDto.getCategoryName());
			contractCategory.setContractId(query.getId());
			contractCategory.setContractCode(query.getContractCode());
			contractCategory.setIsDeleted(0);
			contractCategory.setCompanyId(SystemContext.getCompanyId());
			contractCategoryMapper.insert(contractCategory);
		}

	}

	/**
	 * Only status-0 contracts can be deleted. The header is soft-deleted first, and only after
	 * that are the product, store, attachment, fee and contact rows removed.
	 */
	@Override
	public void deleteContractInfoWithTx(ContractDTO vo) throws Exception {
		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());
		if (po.getContractStatus() != 0) {
			throw OdyExceptionFactory.businessException("060339");
		}

		ContractPO record = new ContractPO();
		record.setId(vo.getId());
		record.setIsDeleted((long) CommonConst.IS_DELETED_YES);

		int updateLine = contractMapper.updateByPrimaryKeySelective(record);

		// Zero updated rows means no matching contract row was changed. The error stops the
		// child-row deletions.
		if (updateLine == 0) {
			throw OdyExceptionFactory.businessException("060340");
		}

		// 1.删除合同产品
		ContractProductPO goodList = new ContractProductPO();
		goodList.setContractId(vo.getId());
		contractGoodsMapper.deleteGoodsByContractId(goodList);

		// 2.删除合同渠道

		ContractStorePO contractStore = new ContractStorePO();
		contractStore.setContractId(vo.getId());
		contractStoreMapper.deleteStoreByContractId(contractStore);

		// 3.删除合同附件

		ContractAttachPO contractAttach = new ContractAttachPO();
		contractAttach.setContractId(vo.getId());
		contractAttachMapper.deleteOriginalByContractId(contractAttach);

		// 4.删除合同费用项

		ContractFeePO contractFee = new ContractFeePO();
		contractFee.setContractId(vo.getId());
		contractFeeMapper.deleteFeeTermByContractId(contractFee);

		// 5.删除合同联系人
		ContractContactPO contractContact = new ContractContactPO();
		contractContact.setContractId(vo.getId());
		contractContactMapper.deleteConcatByContractId(contractContact);

	}

	/**
	 * Moves a status-1 contract to status 2 when type is 1 and back to status 0 when type is any
	 * other value. Approval also clears the pause flag and sets validity from the stored dates.
	 */
	@Override
	public void auditContractInfoWithTx(ContractAuditDTO vo) throws Exception {
		if (vo.getType() == null) {
			throw OdyExceptionFactory.businessException("060341");
		}

		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());
		if (po.getContractStatus() != 1) {
			throw OdyExceptionFactory.businessException("060342");
		}
		ContractPO record = new ContractPO();

		if (vo.getType() == 1) {
			record.setContractStatus(2);
			record.setIsPause(0);
			// When a change contract is approved, it is merged into the original before the change
			// row itself is updated below.
			if (po.getIsChange().equals(1)) {
				this.handleOldContract(po);
			}
			//当为审核通过的合同时，设置合同的有效性当前时间在有效期范围内为有效合同，否则为无效合同
			setValid(record, po);
		} else {
			record.setContractStatus(0);
		}

		record.setId(vo.getId());
		contractMapper.updateByPrimaryKeySelective(record);

		// 审核通过且合同产品超过1000时，再次更新合同
		if (record.getContractStatus() == 2) {
			ContractProductDTO queryDTO = new ContractProductDTO();
			queryDTO.setContractId(vo.getId());
			int count = contractGoodsMapper.count(queryDTO);
			if (count > 1000) {
				ContractPO update = new ContractPO();
				update.setId(vo.getId());
				this.updateContractInfoWithTx(update);
			}
		}
	}

	/**
	 * Approving a change uses the same path, since the isChange check inside
	 * auditContractInfoWithTx triggers the merge.
	 */
	@Override
	public void auditExchangeContractInfo(ContractAuditDTO vo) throws Exception {
		// 相同的逻辑
		this.auditContractInfoWithTx(vo);
	}

	/**
	 * po is the approved change contract and oldContractId points to the original. The order
	 * matters: the original is archived before it is overwritten, its child rows are replaced
	 * next, its header is updated, and the change row is soft-deleted last.
	 */
	public void handleOldContract(ContractPO po) {
		ContractPO contractPO = contractMapper.selectByPrimaryKey(po.getOldContractId());
		contractPO.setId(null);
		contractPO.setCreateTime(null);
		contractPO.setCreateUserid(null);
		contractPO.setCreateUsername(null);
		// The copy of the original is inserted as a new, already-deleted row that keeps
		// oldContractId, so the values from before the change stay on record.
		contractPO.setIsDeleted((long) CommonConst.IS_DELETED_YES);
		contractPO.setOldContractId(po.getOldContractId());

		contractMapper.insert(contractPO);

		// 处理old合同产品
		ContractProductPO contractProductPO = new ContractProductPO();
		// Each child table receives one parameter object carrying both ids; the delete call uses
		// contractId (the original), and the paired update call receives both the old and the new
		// id.
		contractProductPO.setOldContractId(po.getOldContractId());
		contractProductPO.setNewContractId(po.getId());
		contractProductPO.setContractId(po.getOldContractId());
		contractGoodsMapper.deleteGoodsByContractId(contractProductPO);
		contractGoodsMapper.updateConcatByContractId(contractProductPO);

		// 处理old合同品类
		ContractCategoryPO contractCategoryPO = new ContractCategoryPO();
		contractCategoryPO.setOldContractId(po.getOldContractId());
		contractCategoryPO.setNewContractId(po.getId());
		contractCategoryPO.setContractId(po.getOldContractId());
		contractCategoryMapper.deleteCategoriesByContractId(contractCategoryPO);
		contractCategoryMapper.updateConcatByContractId(contractCategoryPO);

		// 处理old合同联系人
		ContractContactPO contractContactPO = new ContractContactPO();
		contractContactPO.setOldContractId(po.getOldContractId());
		contractContactPO.setNewContractId(po.getId());
		contractContactPO.setContractId(po.getOldContractId());
		contractContactMapper.deleteConcatByContractId(contractContactPO);
		contractContactMapper.updateConcatByContractId(contractContactPO);

		// 处理old合同费用项
		ContractFeePO contractFeePO = new ContractFeePO();
		contractFeePO.setOldContractId(po.getOldContractId());
		contractFeePO.setNewContractId(po.getId());
		contractFeePO.setContractId(po.getOldContractId());
		contractFeeMapper.deleteFeeTermByContractId(contractFeePO);
		contractFeeMapper.updateTermByContractId(contractFeePO);

		// 处理old合同渠道
		ContractStorePO contractStorePO = new ContractStorePO();
		contractStorePO.setOldContractId(po.getOldContractId());
		contractStorePO.setNewContractId(po.getId());
		contractStorePO.setContractId(po.getOldContractId());
		contractStoreMapper.deleteStoreByContractId(contractStorePO);
		contractStoreMapper.updateStoreByContractId(contractStorePO);

		// 处理old合同附件
		ContractAttachPO contractAttachPO = new ContractAttachPO();
		contractAttachPO.setOldContractId(po.getOldContractId());
		contractAttachPO.setNewContractId(po.getId());
		contractAttachPO.setContractId(po.getOldContractId());
		contractAttachMapper.deleteOriginalByContractId(contractAttachPO);
		contractAttachMapper.updateOriginalByContractId(contractAttachPO);

		// 将变更合同的数据写回原合同
		ContractPO newPO = new ContractPO();
		// The change contract's fields are copied onto the original's id. The audit fields are
		// nulled, so the selective update keeps the original's creator and updater columns.
		BeanUtils.copyProperties(po, newPO);
		newPO.setId(po.getOldContractId());
		newPO.setCreateTime(null);
		newPO.setCreateUserid(null);
		newPO.setCreateUsername(null);
		newPO.setUpdateTime(null);
		newPO.setUpdateUserid(null);
		newPO.setUpdateUsername(null);
		newPO.setContractStatus(2);
		newPO.setIsPause(0);
		// Validity is computed from the change contract's effective and expire times, which the
		// update above has just written to the original.
		setValid(newPO, po);

		contractMapper.updateByPrimaryKeySelective(newPO);

		// 变更合同设置软删
		ContractPO oldPO = new ContractPO();
		// Soft-deletes the change row, so afterwards only the original remains live under the
		// shared contract code.
		oldPO.setId(po.getId());
		oldPO.setIsDeleted((long) CommonConst.IS_DELETED_YES);
		contractMapper.updateByPrimaryKeySelective(oldPO);

	}

	/**
	 * 合同确认的各项条件判断
	 * 
	 * @param vo
	 * @throws Exception
	 */
	private void checkConfirm(ContractAuditDTO vo) throws Exception {
		// Before confirmation, both dates must be set, a periodic payment method must have its
		// period type and day, and at least one attachment must exist. setValid depends on the
		// dates being set later, at audit.
		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());

		// 基础信息
		if (po.getEffectiveTime() == null || po.getExpireTime() == null) {
			throw OdyExceptionFactory.businessException("060343");
		}

		// 结算方式
		if (po.isPeriodPaymentMethod() && (po.getPaymentPeriodType() == null || po.getPaymentPeriodDay() == null)) {
			throw OdyExceptionFactory.businessException("060343");
		}

		// 合同原件
		List<ContractAttachPO> originalList = contractAttachManage.getListByContractId(vo.getId());
		if (originalList == null || originalList.size() == 0) {
			throw OdyExceptionFactory.businessException("060344");
		}
	}

	/**
	 * Moves status 0 to status 1. The checks run before the status test, so an incomplete contract
	 * reports a missing-data error even if its status is also wrong.
	 */
	@Override
	public void confirmContractInfoWithTx(ContractAuditDTO vo) throws Exception {
		checkConfirm(vo);

		// The row is read again after checkConfirm, which loaded it separately.
		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());
		if (po.getContractStatus() != 0) {
			throw OdyExceptionFactory.businessException("060345");
		}
		ContractPO record = new ContractPO();
		record.setId(vo.getId());
		record.setContractStatus(1);
		contractMapper.updateByPrimaryKeySelective(record);

	}

	/**
	 * Valid means the current instant lies strictly between effective and expire time. A contract
	 * whose expire time has passed, or whose start is still ahead, gets 0. Both times must be
	 * non-null.
	 */
	public void setValid(ContractPO record, ContractPO po){
		Date date = new Date();
		if (po.getEffectiveTime().before(date)
				&& po.getExpireTime().after(date) ) {
			record.setIsValid(1);
		} else {
			record.setIsValid(0);
		}
	}

	/**
	 * Only in-force (status 2) contracts can be paused or resumed; the error code depends on the
	 * requested type. Pausing forces isValid to 0, and resuming recomputes validity from the
	 * stored dates.
	 */
	@Override
	public void pauseContractInfoWithTx(ContractAuditDTO vo) throws Exception {
		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());
		if (po.getContractStatus() != 2) {
			if (vo.getType() == 1) {
				throw OdyExceptionFactory.businessException("060346");
			} else {
				throw OdyExceptionFactory.businessException("060347");
			}
		}
		ContractPO record = new ContractPO();
		record.setId(vo.getId());
		if (vo.getType() == 1) {
			record.setIsPause(1);
			record.setIsValid(0);
		} else {
			record.setIsPause(0);
			setValid(record, po);
		}

		contractMapper.updateByPrimaryKeySelective(record);
	}

	/**
	 * copy老合同的产品品牌、合同渠道、合同费用、合同联系人、合同附件、品类到一个新合同
	 * 
	 * @param newContract
	 * @param oldId
	 * @throws Exception
	 */
	public void copyContractInfo(ContractPO newContract, Long oldId) throws Exception {
		// Each list is read from oldId, then re-pointed to the new contract's id and code and
		// saved. Nulling the id makes each save insert a new row rather than overwrite the source.
		// newContract must already be inserted with its id filled in.
		Long newId = newContract.getId();
		String newContractCode = newContract.getContractCode();
		// 产品（包括品牌）
		contractProductManage.copyContractGoodsToNewContract(newContract);
		contractCategoryBrandRelationService.copyContractCategoryBrandRelationWithTx(newContract);

		// 渠道
		List<ContractStorePO> storelist = contractStoreManage.queryContractInfoList(oldId);
		for (ContractStorePO po : storelist) {
			po.setContractId(newId);
			po.setContractCode(newContractCode);
			po.setId(null);
			contractStoreManage.saveWithTx(po);
		}

		// 费用项
		List<ContractFeePO> feeList = contractFeeManage.getListByContractId(oldId);
		for (ContractFeePO po : feeList) {
			po.setContractId(newId);
			po.setContractCode(newContractCode);
			po.setId(null);
			contractFeeManage.saveWithTx(po);
		}

		// 原始合同快照
		List<ContractAttachPO> originList = contractAttachManage.getListByContractId(oldId);

		for (ContractAttachPO po : originList) {
			po.setContractId(newId);
			po.setContractCode(newContractCode);
			po.setId(null);
			contractAttachManage.saveListWithTx(po);
		}

		// 联系人与地址
		List<ContractContactPO> contactList = contractContactManage.queryListByContractId(oldId);
		if (!CollectionUtil.isBlank(contactList)) {
			for (ContractContactPO contact : contactList) {
				contact.setId(null);
				contact.setContractCode(newContractCode);
				contact.setContractId(newId);
			}
			// Contacts are saved in one batch call, and only when the list is non-empty, unlike
			// the per-row saves above.
			contractContactManage.addWithTx(contactList);
		}

		// 品类
		List<ContractCategoryPO> contractCategoryList = contractCategoryMapper.selectByContractId(oldId,SystemContext.getCompanyId());
		if (!CollectionUtil.isBlank(contractCategoryList)) {
			for (ContractCategoryPO categoryPo : contractCategoryList) {
				categoryPo.setId(null);
				categoryPo.setContractId(newId);
				categoryPo.setContractCode(newContractCode);
				contractCategoryMapper.insert(categoryPo);
			}
		}
		newContract.setId(newId);

	}

	/**
	 * Builds a new status-0, not-valid contract from the in-force one. It takes a fresh HT code,
	 * keeps the previous code in oldContractCode and links back through oldContractId; it is
	 * rejected if another renewal for the same code exists.
	 */
	@Override
	public ContractPO renewContractInfoWithTx(ContractAuditDTO vo) throws Exception {
		ContractPO contract = contractMapper.selectByPrimaryKey(vo.getId());

		if (contract.getContractStatus() != 2) {
			throw OdyExceptionFactory.businessException("060348");
		}
		//续签时间加上结束时间
		Date endDate = DateUtils.parseDate(vo.getExpireTime() + DAY_END, PATTEN);
		//续签加上开始时间
		Date startDate = DateUtils.parseDate(vo.getEffectiveTime() + DAY_START, PATTEN);

		//有效期的开始时间必须在结束时间之前
		if (startDate.after(endDate)) {
			throw OdyExceptionFactory.businessException("060349");
		}
		//续签开始时间不能早于原合同结束时间
		if (contract.getExpireTime().after(startDate)) {
			// Because the original expiry is the last second of its day and the renewal start is
			// midnight, a start on the original's final day fails this check, while a start on the
			// next day passes.
			throw OdyExceptionFactory.businessException("060350");
		}

		List<ContractPO> list = contractMapper.getRenewingContractByContractCode(contract.getContractCode());
		if (list != null && list.size() > 0) {
			throw OdyExceptionFactory.businessException("060351");
		}

		// 基于老合同生成续签合同
		contract.setOldContractCode(contract.getContractCode());
		// The suffix is a timestamp in milliseconds, so two renewals made within the same
		// millisecond would get the same code.
		contract.setContractCode("HT" + DateUtil.getCurrentDateString("yyMMddHHmmssSSS"));
		contract.setExpireTime(endDate);
		contract.setEffectiveTime(startDate);
		// 续签合同默认为无效合同
		contract.setIsValid(0);
		contract.setContractStatus(0);
		contract.setOldContractId(contract.getId());
		// The loaded row is reused for the new contract. Clearing its id makes insert create a new
		// row, and copyContractInfo then reads the generated id from that same object.
		contract.setId(null);

		contractMapper.insert(contract);
		this.copyContractInfo(contract, vo.getId());

		return contract;

	}

	/**
	 * Extends the expiry of an in-force contract. The new end date, as the last second of the
	 * given day, must be strictly later than the current expiry.
	 */
	@Override
	public void delayContractInfoWithTx(ContractAuditDTO vo) throws Exception {

		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());
		if (po.getContractStatus() != 2) {
			throw OdyExceptionFactory.businessException("060352");
		}
		Date endDate = DateUtils.parseDate(vo.getExpireTime() + DAY_END, PATTEN);
		// An input equal to the current expiry day gives the same 23:59:59 instant, so the >= test
		// rejects it.
		if (po.getExpireTime().getTime() >= endDate.getTime()) {
			throw OdyExceptionFactory.businessException("060353");
		}

		ContractPO record = new ContractPO();
		//当合同延期后，结束时间大于当前时间，如果合同在有效期内，为有效合同，否则为无效合同
		po.setExpireTime(endDate);
		// po's expiry is replaced in memory first so that validity reflects the extended end date.
		// Only record is persisted.
		setValid(record, po);
		record.setId(vo.getId());
		record.setExpireTime(endDate);
		contractMapper.updateByPrimaryKeySelective(record);
	}

	/**
	 * Returns null for an unknown id. Otherwise it adds categories, the status and payment-method
	 * texts, and a foreign-trade flag that is true only when isForeignTrade equals 1 (null gives
	 * false).
	 */
	@Override
	public ContractDTO findById(Long id) throws Exception {
		ContractPO contract = contractMapper.selectByPrimaryKey(id);
		if (contract == null) {
			return null;
		}

		ContractDTO contractDTO = FinModelUtils.copy(contract, ContractDTO.class);
		contractDTO.setContractCategoryDTOS(this.getCategoriesByContractId(contractDTO.getId()));
		contractDTO.setContractStatusText(DictionaryUtil.getDicValue("contractStatus", contractDTO.getContractStatus()));
		contractDTO.setForeignTradeShow(Integer.valueOf(1).equals(contract.getIsForeignTrade()));
		contractDTO.setPaymentMethodText(DictionaryUtil.getDicValue("paymentMethod", contractDTO.getPaymentMethod()));
		return contractDTO;
	}

	@Override
	public List<ContractDTO> queryContractByMpIds(ContractDTO queryDTO) {
		if (queryDTO == null || CollectionUtils.isEmpty(queryDTO.getMpIdList())) {
			throw OdyExceptionFactory.businessException("060354");
		}
		List<ContractPO> list = contractMapper.queryContractByMpIdList(queryDTO);
		List<ContractDTO> resultList = new ArrayList<>();
		if (!CollectionUtils.isEmpty(list)) {
			resultList = FinModelUtils.copyList(list, ContractDTO.class);
		}
		return resultList;
	}

	/**
	 * 生成合同变更
	 */
	@Override
	public ContractPO exchangeContractInfoWithTx(ContractAuditDTO vo) throws Exception {
		//首先更新合同修改时间为当前时间
		ContractPO contract = new ContractPO();
		// Creates a change contract from an in-force one. The original's update time is set to now
		// before the row is read, and any pending change is checked for first.
		contract.setId(vo.getId());
		contract.setUpdateTime(new Date());
		contractMapper.updateByPrimaryKeySelective(contract);

		ContractPO po = contractMapper.selectByPrimaryKey(vo.getId());
		if (po.getContractStatus() != 2) {
			throw OdyExceptionFactory.businessException("060355");
		}
		ContractDTO cvo = new ContractDTO();
		// Finds change contracts for the same contract code whose status is not 2, meaning a
		// change still awaiting confirmation or audit. One such row blocks a new change. This
		// getList call has no startPage, so it is unpaged.
		cvo.setNotContractStatus(2);
		cvo.setContractCode(po.getContractCode());
		cvo.setIsChange(1);
		cvo.setCompanyId(SystemContext.getCompanyId());
		//查询未通过审核的合同变更的合同数据
		List<ContractPO> list = contractMapper.getList(cvo);

		//list合同变更的合同数量不能大于0，否则不可以在生成变更合同
		if (!list.isEmpty()) {
			throw OdyExceptionFactory.businessException("060356");
		}

		// The change keeps the original contractCode and gets its own BG change code;
		// handleOldContract later finds the original through oldContractId. The audit columns are
		// nulled so that the insert does not copy the original's.
		po.setId(null);
		po.setContractStatus(0);
		po.setContractChangeCode("BG" + DateUtil.getCurrentDateString("yyMMddHHmmssSSS"));
		po.setIsChange(1);
		po.setIsPause(1);
		po.setIsValid(0);
		po.setIsReturn(1);
		po.setOldContractId(vo.getId());
		po.setOldContractCode(po.getContractCode());
		po.setCreateTime(null);
		po.setCreateUserid(null);
		po.setCreateUsername(null);
		po.setUpdateTime(null);
		po.setUpdateUserid(null);
		po.setUpdateUsername(null);

		contractMapper.insert(po);

		log.info("Current po is:" + JSON.toJSONString(po));

		// vo.getId() is the original, so the change starts with copies of every child row, which
		// handleOldContract moves back if the change is approved.
		this.copyContractInfo(po, vo.getId());

		log.info("Current po is:" + JSON.toJSONString(po));

		return po;

	}

	/**
	 * Scoped to the current company, so categories belonging to another company's contract with
	 * the same id are not returned.
	 */
	public List<ContractCategoryDTO> getCategoriesByContractId(Long contractId) {
		List<ContractCategoryPO> contractCategoryList = contractCategoryMapper.selectByContractId(contractId,SystemContext.getCompanyId());
		List<ContractCategoryDTO> contractCategorys = new ArrayList<ContractCategoryDTO>();
		for (ContractCategoryPO po : contractCategoryList) {
			ContractCategoryDTO dto = FinModelUtils.copy(po, ContractCategoryDTO.class);
			contractCategorys.add(dto);
		}
		return contractCategorys;
	}

	@Override
	public void updateContractValidStatusWithTx() {
		contractMapper.updateNotValidContractInfo();
		contractMapper.updateValidContractInfo();
	}

}
