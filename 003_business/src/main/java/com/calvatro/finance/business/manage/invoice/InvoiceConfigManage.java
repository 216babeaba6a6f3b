package com.calvatro.finance.business.manage.invoice;

import com.calvatro.finance.model.dto.invoice.InvoiceChannelConfigDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceChannelDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Merchant invoice channel configuration: a header row per merchant, store and channel code, plus
 * child parameter rows linked by the header id. Saving rejects a duplicate merchant, store and
 * channel combination. The single-item query returns null when nothing matches.
 */
public interface InvoiceConfigManage {
	
	/**
	 * 查询商家开票配置头信息
	 * @param queryInvoiceInput
	 * @return
	 */
	public InvoiceMerchantChannelDTO queryMerchantChannelConfig(InvoiceMerchantChannelDTO queryInvoiceInput);

	/**
	 * 查询商家开票通道配置列表
	 * @param pagerRequestVO
	 * @return
	 * @throws Exception
	 */
	public PageResult<InvoiceMerchantChannelDTO> queryMerchantConfigWithPage(PagerRequestVO<InvoiceMerchantChannelDTO> pagerRequestVO) throws Exception;
	
	/**
	 * 查询开票通道
	 * @param pagerRequestVO
	 * @return
	 * @throws Exception
	 */
	public PageResult<InvoiceChannelDTO> queryInvoiceChannelListWithPage(PagerRequestVO<InvoiceChannelDTO> pagerRequestVO) throws Exception;
	
	/**
	 * 根据通道编码查询通道配置列表
	 * @param invoiceChannelConfig
	 * @return
	 * @throws Exception
	 */
	public List<InvoiceChannelConfigDTO> queryInvoiceChannelConfigList(InvoiceChannelConfigDTO invoiceChannelConfig) throws Exception;
	
	/**
	 * 保存商家通道配置
	 * @param queryMerchantChannelInputDto
	 * @return
	 * @throws Exception
	 */
	public Long saveMerchantChannelConfigWithTx(InvoiceMerchantChannelDTO queryMerchantChannelInputDto) throws Exception ;
	
	/**
	 * 删除商家通道配置
	 * @param deleteInvoiceInput
	 * @throws Exception
	 */
	public void removeMerchantChannelConfigWithTx(InvoiceMerchantChannelDTO deleteInvoiceInput) throws Exception;
	
	/**
	 * 更新商家通道配置
	 * @param updateMerchantChannel
	 * @throws Exception
	 */
	public void updateInvoiceMerchantChannelWithTx(InvoiceMerchantChannelDTO updateMerchantChannel) throws Exception;
	
}
