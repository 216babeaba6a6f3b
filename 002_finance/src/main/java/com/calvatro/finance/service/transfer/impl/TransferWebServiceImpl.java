/*
 * Backs the transfer back-office screens with three kinds of work: a paged, filtered search over
 * transfer records; reading and upserting the audit threshold for each business type; and three
 * status changes on a single transfer (audit, offline transfer and retry). Each status change
 * loads the record by id and rejects the call when the status the page shows differs from the
 * stored one. It then writes the changed fields through the selective update. Audit and offline
 * transfer then publish the new status to a message topic, while retry appends a log row instead.
 * The env namespace and company id are fields shared by every call on the instance.
 */
package com.calvatro.finance.service.transfer.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.MQSendUtils;
import com.calvatro.finance.business.mapper.transfer.TransferConfigMapper;
import com.calvatro.finance.business.mapper.transfer.TransferLogMapper;
import com.calvatro.finance.business.mapper.transfer.TransferMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.dto.transfer.OfflineTransferDTO;
import com.calvatro.finance.model.dto.transfer.ToExamineDTO;
import com.calvatro.finance.model.dto.transfer.ToExamineSettingDTO;
import com.calvatro.finance.model.dto.transfer.TransferListParamsDTO;
import com.calvatro.finance.model.enums.MqTopicEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.trade.TradeEnum;
import com.calvatro.finance.model.enums.trade.transfer.TransferStatusEnum;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.transfer.TransferConfigPO;
import com.calvatro.finance.model.po.transfer.TransferLogPO;
import com.calvatro.finance.model.po.transfer.TransferPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.transfer.TransferVO;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.transfer.TransferWebService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.user.client.api.EmployeeContainer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;

import org.springframework.stereotype.Service;

@Service
public class TransferWebServiceImpl extends OdyEntityService<TransferPO, TransferVO, PageQueryArgs, QueryArgs, TransferMapper> implements TransferWebService {

	@Resource
	private TransferMapper transferMapper;

	@Resource
	private TransferConfigMapper transferConfigMapper;

	@Resource
	private TransferLogMapper transferLogMapper;
	@Resource
	private SysConfigLogService sysConfigLogService;

	@Override
	protected TransferMapper getMapper() {
		return transferMapper;
	}

	/**
	 * Both this field and companyId are set once, when the instance is built, so later calls reuse
	 * these values instead of reading the context again; a null company id at that moment falls
	 * back to the common constant.
	 */
	final String env = OccPropertiesLoaderUtils.getNamespace();

	final Long companyId = SystemContext.getCompanyId() != null ? SystemContext.getCompanyId() : CommonConstant.COMPANY_ID;

	@Override
	public PageVO<TransferVO> listByParams(PagerRequestVO<TransferListParamsDTO> query)
	{
		TransferListParamsDTO dto = query.getObj();

		// A filter is added only for a non-empty value, so a blank search returns every transfer,
		// limited only by environment when a namespace is known.
		QueryParam queryParam = new Q();
		if (!ObjectUtil.isEmpty(env))
		{
			queryParam.eq("env", env);
		}
		if (!ObjectUtil.isEmpty(dto.getBusinessType()))
		{
			queryParam.eq("businessType", dto.getBusinessType());
		}
		if (!ObjectUtil.isEmpty(dto.getBusinessNo()))
		{
			queryParam.eq("businessNo", dto.getBusinessNo());
		}
		if (!ObjectUtil.isEmpty(dto.getStatus()))
		{
			queryParam.eq("status", dto.getStatus());
		}
		if (!ObjectUtil.isEmpty(dto.getCollectionPayee()))
		{
			queryParam.eq("collectionPayee", dto.getCollectionPayee());
		}
		// A range applies only when both ends are given; a start without an end, or the reverse,
		// adds no time filter. Both bounds are inclusive.
		if (!ObjectUtil.isEmpty(dto.getApplicationStartTime()) && !ObjectUtil.isEmpty(dto.getApplicationEndTime()))
		{
			queryParam.gte("createTime", dto.getApplicationStartTime());
			queryParam.lte("createTime", dto.getApplicationEndTime());
		}
		if (!ObjectUtil.isEmpty(dto.getTransferStartTime()) && !ObjectUtil.isEmpty(dto.getTransferEndTime()))
		{
			queryParam.gte("transferTime", dto.getTransferStartTime());
			queryParam.lte("transferTime", dto.getTransferEndTime());
		}

		// Paging and counting come from the inherited listPage, with page number and size taken
		// from the request wrapper.
		PageVO<TransferVO> pages = this.listPage(queryParam, query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
	
		return pages;
	}

	@Override
	public List<TransferConfigPO> queryToExamineSetting()
	{
		// An empty query, so every stored threshold row is returned.
		return transferConfigMapper.list(new Q());
	}

	@Override
	public Integer toExamineSetting(ToExamineSettingDTO dto)
	{
		// Amount and business type are both required; a missing one fails with the business error
		// before any lookup.
		if (dto == null || dto.getAuditMinAmount() == null || dto.getBusinessType() == null)
		{
			throw new OdyBusinessException("100005", new Object[] { "请求参数异常" });
		}
		// Upsert keyed on business type: a missing row is inserted with the company id, while an
		// existing row only has its amount changed. The returned Integer is the mapper's row
		// count.
		TransferConfigPO transferConfigPO = transferConfigMapper.selectByBusinessType(dto.getBusinessType());

		Integer result;
		if (Objects.isNull(transferConfigPO))
		{
			TransferConfigPO configPO = new TransferConfigPO();
			configPO.setCompanyId(companyId);
			configPO.setBusinessType(dto.getBusinessType());
			configPO.setAuditMinAmount(dto.getAuditMinAmount());

			result = transferConfigMapper.insert(configPO);
		}
		else
		{
			// 操作前金额
			BigDecimal beforeValue = transferConfigPO.getAuditMinAmount();

			// The old amount is read before this setter overwrites it on the same object; moving
			// the threshold from 100 to 500 logs before "100" and after "500".
			transferConfigPO.setAuditMinAmount(dto.getAuditMinAmount());
			result = transferConfigMapper.updateByPrimaryKeySelective(transferConfigPO);

			// 新增系统配置日志
			SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
			sysConfigLogPO.setModel(SysConfigEnum.TRANSFER_CONFIG.getName());
			sysConfigLogPO.setRefId(transferConfigPO.getId());
			sysConfigLogPO.setBeforeContent(String.valueOf(beforeValue));
			sysConfigLogPO.setAfterContent(String.valueOf(dto.getAuditMinAmount()));
			// Only updates are logged; the first insert for a business type writes no config log.
			// A null old amount is recorded as the text "null".
			sysConfigLogService.addWithTx(sysConfigLogPO);
		}
		return result;
	}

	@Override
	public Integer toExamine(ToExamineDTO dto)
	{
		// Stays 0 when no transfer has the id; nothing is then changed or sent.
		Integer result = 0;
		TransferPO transferPO = transferMapper.selectByPrimaryKey(dto.getId());
		if (!Objects.isNull(transferPO))
		{
			// This check guards against stale pages: the submitted status must equal the stored
			// one, or a user-visible exception asks for a refresh and nothing is written.
			if (!dto.getStatus().equals(transferPO.getStatus()))
			{
				throw new VisibleException("当前页面状态与数据状态不一致，请刷新后重试");
			}
			transferPO.setAuditUserid(EmployeeContainer.getUserInfo().getId());
			transferPO.setAuditUsername(EmployeeContainer.getUserInfo().getUsername());
			transferPO.setAuditTime(new Date());
			transferPO.setAuditRemarks(dto.getAuditRemarks());
			// Only a result of exactly 1 approves, moving the transfer to to-be-transferred; any
			// other value, null included, rejects it.
			if (Integer.valueOf(1).equals(dto.getResult()))
			{
				transferPO.setStatus(TransferStatusEnum.TOBETRANSFERRED.getValue());
			}
			else
			{
				transferPO.setStatus(TransferStatusEnum.AUDITREJECT.getValue());
			}
			result = transferMapper.updateByPrimaryKeySelective(transferPO);

			// The status is published after the update, whatever row count the update returned.
			notifyCustomerService(transferPO);
		}

		return result;
	}

	@Override
	public Integer offlineTransfer(OfflineTransferDTO dto)
	{
		Integer result = 0;
		TransferPO transferPO = transferMapper.selectByPrimaryKey(dto.getId());
		if (!Objects.isNull(transferPO))
		{
			if (!dto.getStatus().equals(transferPO.getStatus()))
			{
				throw new VisibleException("当前页面状态与数据状态不一致，请刷新后重试");
			}
			transferPO.setOfflineTransferRemark(dto.getOfflineTransferRemark());
			transferPO.setTransferNo(dto.getTransferNo());
			// Marks the transfer as paid outside the system, keeping the operator's bank reference
			// and remark; the transfer time arrives as a string and is parsed by DateUtil.
			transferPO.setStatus(TransferStatusEnum.OFFLINETRANSFERSUCCEEDED.getValue());
			//String转换 date
			transferPO.setTransferTime(DateUtil.string2DateTime1(dto.getTransferTime()));
			result = transferMapper.updateByPrimaryKeySelective(transferPO);

			notifyCustomerService(transferPO);
		}

		return result;
	}

	@Override
	public Integer transferRetry(ToExamineDTO dto)
	{
		Integer result = 0;
		TransferPO transferPO = transferMapper.selectByPrimaryKey(dto.getId());
		if (!Objects.isNull(transferPO))
		{
			if (!dto.getStatus().equals(transferPO.getStatus()))
			{
				throw new VisibleException("当前页面状态与数据状态不一致，请刷新后重试");
			}
			// Retry only puts the transfer back to to-be-transferred; unlike audit and offline
			// transfer, it publishes no message.
			transferPO.setStatus(TransferStatusEnum.TOBETRANSFERRED.getValue());
			result = transferMapper.updateByPrimaryKeySelective(transferPO);
			//重试  数据增加
			TransferLogPO logPO = new TransferLogPO();
			// Each retry appends one log row of type 0 tied to the transfer id and business number
			// and stamped with the current operator. The row is written even when the update
			// touched no row.
			logPO.setBusinessNo(transferPO.getBusinessNo());
			logPO.setRefId(transferPO.getId());
			logPO.setType(0);
			logPO.setTypeText("重试");
			logPO.setDoTime(new Date());
			logPO.setCompanyId(companyId);
			logPO.setCreateUserid(EmployeeContainer.getUserId());
			logPO.setCreateUsername(EmployeeContainer.getUserInfo().getUsername());
			logPO.setCreateTime(new Date());
			transferLogMapper.insertSelective(logPO);
		}

		return result;
	}

	@Override
	public void notifyCustomerService(TransferPO transferPO)
	{
		String errMessage="";
		logger.info("notifyCustomerService" + JSONObject.toJSONString(transferPO));

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("businessNo", transferPO.getBusinessNo());
		jsonObject.put("status", transferPO.getStatus());
		jsonObject.put("message", errMessage);
		jsonObject.put("type", TradeEnum.TRANSFER.getValue());

		// The payload holds the business number, current status, an always-empty message and the
		// transfer trade type.
		MQSendUtils.sendMessageMQ(jsonObject, MqTopicEnum.TRANSFER_TO_CUSTOMER.getCode());
	}

}
