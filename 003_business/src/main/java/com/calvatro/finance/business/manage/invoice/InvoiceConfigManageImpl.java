/*
 * Manages merchant invoice-channel configuration: a header row for each merchant, store and
 * channel code, and child parameter rows linked to it by the header id. It also offers read-only
 * paged channel queries and channel-parameter queries. Save and update both run the same steps
 * before any write: header field checks, decoding of uploaded file parameters from Base64, then
 * child parameter checks. Writes handle the header first and then insert, update or delete its
 * children. Each write ends by logging an operation record keyed by the header id.
 */
package com.calvatro.finance.business.manage.invoice;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceChannelConfigPOMapper;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceChannelPOMapper;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceMerchantChannelConfigPOMapper;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceMerchantChannelPOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.invoice.InvoiceChannelConfigDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceChannelDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelConfigDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelDTO;
import com.calvatro.finance.model.po.invoice.config.InvoiceMerchantChannelConfigPO;
import com.calvatro.finance.model.po.invoice.config.InvoiceMerchantChannelPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceConfigManageImpl implements InvoiceConfigManage {
	
	/**
	 * The header and child mappers hold the merchant configuration; the other two mappers serve
	 * only the channel queries.
	 */
	@Autowired
	private InvoiceMerchantChannelPOMapper invoiceMerchantChannelMapper;
	
	@Autowired
	private InvoiceChannelPOMapper invoiceChannelMapper;
	
	@Autowired
	private InvoiceMerchantChannelConfigPOMapper invoiceMerchantChannelConfigMapper;
	
	@Autowired
	private InvoiceChannelConfigPOMapper invoiceChannelConfigMapper;


	@Override
	public InvoiceMerchantChannelDTO queryMerchantChannelConfig(InvoiceMerchantChannelDTO queryInvoiceInput) {
		// Only the first matching header is used and the rest of the list is ignored. The method
		// returns null when nothing matches, and the config list stays unset when the header has
		// no child rows.
		List<InvoiceMerchantChannelDTO> invoiceOutputList = invoiceMerchantChannelMapper.queryMerchantConfigList(queryInvoiceInput);
		if(CollectionUtils.isEmpty(invoiceOutputList)){
			return null;
		}
		InvoiceMerchantChannelDTO merchantChannelDTO = invoiceOutputList.get(0);
		InvoiceMerchantChannelConfigDTO merchantChannelConfigDTO = new InvoiceMerchantChannelConfigDTO();
		//填充开票配置
		merchantChannelConfigDTO.setInvoiceMerchantChannelId(merchantChannelDTO.getId());
		List<InvoiceMerchantChannelConfigDTO> merchantChannelConfigDTOS = invoiceMerchantChannelConfigMapper.queryInvoiceMerchantChannelConfig(merchantChannelConfigDTO);
		if(CollectionUtils.isNotEmpty(merchantChannelConfigDTOS)) {
			merchantChannelDTO.setInvoiceMerchantChannelConfigs(merchantChannelConfigDTOS);
		}
		return merchantChannelDTO;
	}

	@Override
	public PageResult<InvoiceMerchantChannelDTO> queryMerchantConfigWithPage(PagerRequestVO<InvoiceMerchantChannelDTO> pagerRequest) throws Exception {
		if (pagerRequest == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		if (pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null) {
			throw OdyExceptionFactory.businessException("060084");
		}
		InvoiceMerchantChannelDTO queryInvoiceMerchantChannelDTO = pagerRequest.getObj();
		// PageHelper applies paging to the next mapper query on the current thread, so startPage
		// must stay directly before queryMerchantConfigList. The cast to Page relies on that
		// pairing.
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
		Page<InvoiceMerchantChannelDTO> page = (Page<InvoiceMerchantChannelDTO>) invoiceMerchantChannelMapper.queryMerchantConfigList(queryInvoiceMerchantChannelDTO);
		List<InvoiceMerchantChannelDTO> invoiceOutputList = page.getResult();
		// Adds dictionary status text to each row of the current page only, so there are at most
		// itemsPerPage lookups.
		for (InvoiceMerchantChannelDTO resultChannelDTO : invoiceOutputList) {
			resultChannelDTO.setStatusText(
					DictionaryUtil.getDicValue("invoice.invoiceMerchantChannel.status", resultChannelDTO.getStatus()));
		}
		PageResult<InvoiceMerchantChannelDTO> pageResult = new PageResult<InvoiceMerchantChannelDTO>();
		// The total counts rows across all pages and is narrowed from long to int.
		pageResult.setTotal((int) (page.getTotal()));
		pageResult.setListObj(invoiceOutputList);
		return pageResult;
	}

	@Override
	public PageResult<InvoiceChannelDTO> queryInvoiceChannelListWithPage(PagerRequestVO<InvoiceChannelDTO> pagerRequest) throws Exception {
		if (pagerRequest == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		if (pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null) {
			throw OdyExceptionFactory.businessException("060084");
		}
		InvoiceChannelDTO queryInvoiceChannel = pagerRequest.getObj();
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
		// Uses the same startPage-then-query pairing as the merchant query, but adds no status
		// text to the rows.
		Page<InvoiceChannelDTO> page = (Page<InvoiceChannelDTO>) invoiceChannelMapper.queryInvoiceChannelList(queryInvoiceChannel);
		List<InvoiceChannelDTO> invoiceOutputList = page.getResult();
		PageResult<InvoiceChannelDTO> pageResult = new PageResult<InvoiceChannelDTO>();
		pageResult.setTotal((int) (page.getTotal()));
		pageResult.setListObj(invoiceOutputList);
		return pageResult;
	}

	@Override
	public List<InvoiceChannelConfigDTO> queryInvoiceChannelConfigList(InvoiceChannelConfigDTO invoiceChannelConfig)
			throws Exception {
		// 数据校验
		if(invoiceChannelConfig == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// A null or empty channel code is rejected with 060412; a code of only whitespace passes
		// this check.
		if(invoiceChannelConfig.getChannelCode() == null || "".equals(invoiceChannelConfig.getChannelCode())) {
			throw OdyExceptionFactory.businessException("060412");
		}
		List<InvoiceChannelConfigDTO> channelConfigList = invoiceChannelConfigMapper.queryInvoiceChannelConfigs(invoiceChannelConfig);
		// Fills both the status text and the parameter-type text of every returned row, each from
		// its own dictionary key.
		for (InvoiceChannelConfigDTO result : channelConfigList) {
			result.setStatusText(
					DictionaryUtil.getDicValue("invoice.invoiceChannelConfig.status", result.getStatus()));
			result.setParamTypeText(
					DictionaryUtil.getDicValue("invoice.invoiceChannelConfig.paramType", result.getParamType()));
		}
		return channelConfigList;
	}

	@Override
	public Long saveMerchantChannelConfigWithTx(InvoiceMerchantChannelDTO queryMerchantChannelInputDto)
			throws Exception {
		
		Long id = null;
		// 新增校验商家配置头信息
		checkMerchantChannelParam(queryMerchantChannelInputDto);
		// 校验商家配置子表信息
		handlerMerchantChannelConfigParam(queryMerchantChannelInputDto.getInvoiceMerchantChannelConfigs());
		// Runs after handlerMerchantChannelConfigParam, so Base64 uploads are already decoded into
		// paramValue2 when required type 2 entries are checked.
		checkMerchantChannelConfigParam(queryMerchantChannelInputDto);
		// 唯一校验
		InvoiceMerchantChannelDTO queryMerchantChannelInput = new InvoiceMerchantChannelDTO();
		queryMerchantChannelInput.setMerchantId(queryMerchantChannelInputDto.getMerchantId());
		// The duplicate lookup uses merchant id, channel code and either the store id or, when the
		// store id is null, storeIsNull set to 1. Any match aborts the save with 060413 before
		// anything is written.
		if(queryMerchantChannelInputDto.getStoreId() == null) {
			queryMerchantChannelInput.setStoreIsNull(1);
		} else {
			queryMerchantChannelInput.setStoreId(queryMerchantChannelInputDto.getStoreId());
		}
		queryMerchantChannelInput.setChannelCode(queryMerchantChannelInputDto.getChannelCode());
		List<InvoiceMerchantChannelDTO> resultList = invoiceMerchantChannelMapper.queryMerchantConfigList(queryMerchantChannelInput);
		if(CollectionUtils.isNotEmpty(resultList)) {
			throw OdyExceptionFactory.businessException("060413");
		}
		// 新增商家配置头信息
		id = SEQUtil.getUUID();
		queryMerchantChannelInputDto.setId(id);
		queryMerchantChannelInputDto.setIsDeleted(0L);
		queryMerchantChannelInputDto.setCompanyId(SystemContext.getCompanyId());	
		InvoiceMerchantChannelPO merchantChannelConfigPo=new InvoiceMerchantChannelPO();
		// Spring copyProperties copies properties with matching names, so the PO picks up the id,
		// isDeleted and companyId set just above.
		BeanUtils.copyProperties(queryMerchantChannelInputDto, merchantChannelConfigPo);
		invoiceMerchantChannelMapper.insert(merchantChannelConfigPo);
		// 新增商家配置子表信息
		if(StringUtils.isNotEmpty(queryMerchantChannelInputDto.getChannelCode())) {
			List<InvoiceMerchantChannelConfigPO> merchantChannelConfigList =null;
			merchantChannelConfigList=FinBeanUtils.transferObjectList(queryMerchantChannelInputDto.getInvoiceMerchantChannelConfigs(), InvoiceMerchantChannelConfigPO.class);
			// Each child gets a fresh id, the new header id as its parent link, the current
			// company and the not-deleted flag, replacing whatever the client sent in those
			// fields.
			for(InvoiceMerchantChannelConfigPO merchantChannelConfig : merchantChannelConfigList) {
				merchantChannelConfig.setCompanyId(SystemContext.getCompanyId());
				merchantChannelConfig.setInvoiceMerchantChannelId(id);
				merchantChannelConfig.setId(DBAspect.getUUID());
				merchantChannelConfig.setIsDeleted(Long.valueOf(CommonConst.IS_DELETED_NO));
			}
			invoiceMerchantChannelConfigMapper.batchInsertMerchantChannelConfig(merchantChannelConfigList);
		}
		
		// record log
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType","新增商家配置");
		// The new header id is the business key of the log entry.
		LogHelper.logOperation("新增商家配置", "InvoiceMerchantChannel" ,id.toString(), context);
		return id;
	}

	@Override
	public void removeMerchantChannelConfigWithTx(InvoiceMerchantChannelDTO deleteInvoiceInput)
			throws Exception {
		// 数据更新校验
		checkDeleteUpdateConfigConditon(deleteInvoiceInput);
		if(deleteInvoiceInput.getMerchantCode() == null || deleteInvoiceInput.getChannelCode() == null) {
			throw OdyExceptionFactory.businessException("060028");
		}
		// The header is deleted by primary key and its children through deleteByMerchantChannelId
		// with the same id.
		invoiceMerchantChannelMapper.deleteByPrimaryKey(deleteInvoiceInput.getId());
		invoiceMerchantChannelConfigMapper.deleteByMerchantChannelId(deleteInvoiceInput.getId());
		// record log
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType","删除商家配置");
		LogHelper.logOperation("删除商家配置", "InvoiceMerchantChannel" ,deleteInvoiceInput.getId().toString(), context);
	}

	@Override
	public void updateInvoiceMerchantChannelWithTx(InvoiceMerchantChannelDTO updateMerchantChannel)
			throws Exception {
		// 数据更新校验
		checkDeleteUpdateConfigConditon(updateMerchantChannel);
		checkMerchantChannelParam(updateMerchantChannel);
		handlerMerchantChannelConfigParam(updateMerchantChannel.getInvoiceMerchantChannelConfigs());
		// 校验商家配置子表信息
		checkMerchantChannelConfigParam(updateMerchantChannel);
		// The stored header is read before the update so that its old channel code can decide
		// below whether children are updated in place or replaced. checkDeleteUpdateConfigConditon
		// has already ensured that the row exists.
		InvoiceMerchantChannelDTO oldInvoiceMerchantChannel = invoiceMerchantChannelMapper.selectByPrimaryKey(updateMerchantChannel.getId());
		// 更新商家配置表信息
		InvoiceMerchantChannelPO merchantChannel=new InvoiceMerchantChannelPO();
		BeanUtils.copyProperties(updateMerchantChannel, merchantChannel);      
		invoiceMerchantChannelMapper.updateMerchantConfigByParam(merchantChannel);
		// 更新商家配置子表信息
		List<InvoiceMerchantChannelConfigDTO> channelConfigList = updateMerchantChannel.getInvoiceMerchantChannelConfigs();
		// Example: old code A and new code A update the submitted child rows in place, keeping the
		// ids as sent. Old A and new B delete A's rows and insert B's. An old empty code and new B
		// only insert. A non-empty old code and an empty new code only delete.
		if(StringUtils.isNotEmpty(updateMerchantChannel.getChannelCode())
				&& updateMerchantChannel.getChannelCode().equals(oldInvoiceMerchantChannel.getChannelCode())) {
			// With an unchanged code and an empty submitted list, the existing children are left
			// untouched.
			if(CollectionUtils.isNotEmpty(channelConfigList)){
				List<InvoiceMerchantChannelConfigPO> merchantChannelConfigList=FinBeanUtils.transferObjectList(channelConfigList, InvoiceMerchantChannelConfigPO.class);
				invoiceMerchantChannelConfigMapper.batchUpdateMerchantChannelConfig(merchantChannelConfigList);
			}
		} else {
			// 删除原通道配置
			if(StringUtils.isNotEmpty(oldInvoiceMerchantChannel.getChannelCode())) {			
				// Old children are removed only when the stored header had a channel code.
				invoiceMerchantChannelConfigMapper.deleteByMerchantChannelId(updateMerchantChannel.getId());
			}
			if(StringUtils.isNotEmpty(updateMerchantChannel.getChannelCode()) 
					&& CollectionUtils.isNotEmpty(channelConfigList)) {
				List<InvoiceMerchantChannelConfigPO> merchantChannelConfigList =FinBeanUtils.transferObjectList(channelConfigList, InvoiceMerchantChannelConfigPO.class);
				for(InvoiceMerchantChannelConfigPO merchantChannelConfig : merchantChannelConfigList) {
					merchantChannelConfig.setCompanyId(SystemContext.getCompanyId());
					// The parent link is the request's header id, the same id copied into
					// merchantChannel above.
					merchantChannelConfig.setInvoiceMerchantChannelId(merchantChannel.getId());
					merchantChannelConfig.setId(DBAspect.getUUID());
					merchantChannelConfig.setIsDeleted(Long.valueOf(CommonConst.IS_DELETED_NO));
				}
				invoiceMerchantChannelConfigMapper.batchInsertMerchantChannelConfig(merchantChannelConfigList);
			}
		}
		// record log
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType","更新商家配置");
		// The header id from the request is the business key of the update log.
		LogHelper.logOperation("更新商家配置", "InvoiceMerchantChannel" ,
				updateMerchantChannel.getId().toString(), context);
	}

	
	
	/**
	 * 保存配置头信息参数校验
	 * @param checkInput
	 * @throws Exception
	 */
	public void checkMerchantChannelParam(InvoiceMerchantChannelDTO checkInput) throws Exception {
		if (checkInput == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		String[] necessaryFieldName = null;
		// 电子发票没有MP相关配置
		if (checkInput.getMpType() !=null && checkInput.getMpType() == 2) {
			necessaryFieldName = new String[] { "merchantId", "merchantCode", "merchantName",
					"merchantAddress", "merchantBankAccount", "merchantBankAddress",
					"merchantTaxpayerIdentificationCode", "merchantTaxpayerName",
					"merchantTaxpayerTel", "merchantChecker", "merchantDrawer", "merchantPayee", "status", "invoiceFileType",
					"mpType", "mpSaleTaxCode", "mpName", "mpSaleTaxRate" };
		} else {
			necessaryFieldName = new String[] { "merchantId", "merchantCode", "merchantName",
					"merchantAddress", "merchantBankAccount", "merchantBankAddress",
					"merchantTaxpayerIdentificationCode", "merchantTaxpayerName",
					"merchantTaxpayerTel", "merchantChecker", "merchantDrawer", "merchantPayee", "status", "invoiceFileType",
					"mpType" };
		}
		ValidationUtils.checkNotNullByNecessary(checkInput, necessaryFieldName);
	}

	/**
	 * 保存子表参数校验
	 * @param queryMerchantChannelInputDto
	 */
	public void checkMerchantChannelConfigParam(InvoiceMerchantChannelDTO queryMerchantChannelInputDto) {
		// Without a channel code the children are not checked at all. This matches save, which
		// then skips inserting them.
		if(StringUtils.isNotEmpty(queryMerchantChannelInputDto.getChannelCode())) {
			List<InvoiceMerchantChannelConfigDTO> checkInput = queryMerchantChannelInputDto.getInvoiceMerchantChannelConfigs();
			if (checkInput == null || checkInput.isEmpty()) {
				throw OdyExceptionFactory.businessException("060045");
			}
			for (InvoiceMerchantChannelConfigDTO channelConfig : checkInput) {
				// A required type 1 entry needs non-empty text in paramValue. A required type 2
				// entry needs binary paramValue2, filled earlier from valueBase64. The first
				// failing entry raises 060414 with its parameter name.
				if(channelConfig.getIsMust() == 1
						&& channelConfig.getParamType() == 1
						&& StringUtils.isEmpty(channelConfig.getParamValue())) {
					throw OdyExceptionFactory.businessException("060414", channelConfig.getParamName());
				}
				if(channelConfig.getIsMust() == 1
						&& channelConfig.getParamType() == 2
						&& channelConfig.getParamValue2() == null) {
					throw OdyExceptionFactory.businessException("060414", channelConfig.getParamName());
				}
			}
		}
	}

	/**
	 * 前端提交图片文件转为二进制流
	 * @param invoiceMerchantChannelConfigs
	 */
	public void handlerMerchantChannelConfigParam(List<InvoiceMerchantChannelConfigDTO> invoiceMerchantChannelConfigs) {
		if(invoiceMerchantChannelConfigs == null || invoiceMerchantChannelConfigs.isEmpty()) {
			return ;
		}
		for(InvoiceMerchantChannelConfigDTO channelConfig :invoiceMerchantChannelConfigs) {
			// Only type 2 entries carry file data; entries of other types pass through unchanged.
			if(channelConfig.getParamType() ==  2) {
				if(channelConfig.getValueBase64() == null) {
					// A type 2 entry without valueBase64 is skipped and keeps its current
					// paramValue2; later entries are still decoded.
					continue;
				}
				String fileStr = channelConfig.getValueBase64();
				// Cuts everything up to and including the ";base64," marker of a data-URL prefix
				// such as data:image/png;base64,, leaving only the encoded payload.
				int indexOf = fileStr.indexOf(";base64,");
	            fileStr = fileStr.substring(indexOf+";base64,".length());
	            // Commons-codec decodes the payload into bytes held in paramValue2, which the
	            // required-field check and the mapper writes then use.
	            channelConfig.setParamValue2(Base64.decodeBase64(fileStr));
			}
		}
	}

	/**
	 * 更新或删除开票通道配置前的校验
	 * @param deleteConfigInput
	 * @throws Exception
	 */
	public void checkDeleteUpdateConfigConditon(InvoiceMerchantChannelDTO deleteConfigInput) throws Exception{
		// 数据更新校验
		if(deleteConfigInput == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// A shared precondition for update and delete: a non-null DTO whose id matches a stored
		// header, or else error 060045 or 060415.
		Long id = deleteConfigInput.getId();
		if(id == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// 校验是否存在
		InvoiceMerchantChannelDTO checkInvoice = invoiceMerchantChannelMapper.selectByPrimaryKey(deleteConfigInput.getId());
		if(checkInvoice == null) {
			throw OdyExceptionFactory.businessException("060415");
		}
	}
}
