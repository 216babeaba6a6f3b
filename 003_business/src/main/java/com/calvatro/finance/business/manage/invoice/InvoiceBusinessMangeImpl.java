/*
 * Records invoice requests for orders and tracks them through issue, reversal and reporting back
 * to the order system. For a blue (normal) invoice it resolves the merchant or store channel
 * config, validates the request, computes item tax amounts, and stores one invoice row plus its
 * item rows. For a red invoice it reverses an issued blue invoice: the blue row is marked reversed
 * and a negated copy with negated items is inserted. Channel calls go through an InvoiceChannel
 * picked by channel code, fed by a key/value map built from config rows. Query results are saved
 * and pushed to the order service through SoaSdk, and each push outcome is stored as a notify
 * status that a ten-minute retry pass reads.
 */
package com.calvatro.finance.business.manage.invoice;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.manage.invoice.channel.InvoiceChannel;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceMerchantChannelConfigPOMapper;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceMerchantChannelPOMapper;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoiceItemPOMapper;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoicePOMapper;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoiceReturnPOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceItemDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelConfigDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceItemPO;
import com.calvatro.finance.model.po.invoice.invoice.InvoicePO;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceReturnPO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletInputStream;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.oms.request.OrderInvoiceUpdateInvoiceInfoWithTxRequest;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("invoiceBusinessMangeImpl")
public class InvoiceBusinessMangeImpl implements InvoiceBusinessManage {
    @Autowired
    private InvoiceMerchantChannelPOMapper invoiceMerchantChannelMapper;

    @Autowired
    private InvoiceMerchantChannelConfigPOMapper invoiceMerchantChannelConfigMapper;

    @Autowired
    private InvoicePOMapper invoiceMapper;

    @Autowired
    private InvoiceItemPOMapper invoiceItemMapper;

    @Autowired
    private InvoiceReturnPOMapper invoiceReturnMapper;

    private Logger logger = LoggerFactory.getLogger(InvoiceBusinessMangeImpl.class);



    /**
     * Finds blue invoices (billing type 0) with status 2 whose trade number equals the request's
     * proInvoiceTradeNo. It throws if there are none, or if a pending red invoice already exists
     * for that trade number. It then marks the first match as status 4 (reversed) and inserts the
     * red row and its item rows. It returns the caller's DTO, not the stored row, with status 1
     * and the red row's new inner order code.
     */
    @Override
    public Object createRedInvoiceWithTx(InvoiceDTO invoice)throws Exception {
        logger.info("红票申请入参:"+JSonUtils.toJsonString(invoice));
        //校验必要参数
        checkRedInvoiceNecessaryParam(invoice);
        InvoiceDTO paramInvoice = new InvoiceDTO();
        paramInvoice.setInvoiceTradeNo(invoice.getProInvoiceTradeNo());
        paramInvoice.setInvoiceBillingType(0);//只找蓝票
        paramInvoice.setInvoiceStatus(2);//状态为开具成功
        paramInvoice.setCompanyId(invoice.getCompanyId());
        List<InvoiceDTO> blueInvoiceList = invoiceMapper.queryInvoiceByParam(paramInvoice);
        if(CollectionUtils.isEmpty(blueInvoiceList)){
            throw OdyExceptionFactory.businessException("060398",new Object[0]);
        }
        List<InvoiceDTO> redInvoiceList = invoiceMapper.queryWaitingRedInvoiceByOrderCode(invoice.getProInvoiceTradeNo());
        if(CollectionUtils.isNotEmpty(redInvoiceList)){
            throw OdyExceptionFactory.businessException("060399",new Object[0]);
        }
        /** 将票据表原蓝票状态改为已红冲 **/
        InvoiceDTO invoiceBlue = blueInvoiceList.get(0);
        // Carries only id, company and the new status, so the update targets one blue row and
        // changes its status to 4.
        InvoicePO invoiceBluePo = new InvoicePO();
        invoiceBluePo.setId(invoiceBlue.getId());
        invoiceBluePo.setCompanyId(invoiceBlue.getCompanyId());
        invoiceBluePo.setInvoiceStatus(4);
        invoiceMapper.updateInvoiceByParam(invoiceBluePo);

        /** 将票据表添加一条红票申请记录 **/
        InvoicePO invoiceRed = new InvoicePO();
        // Copies every matching property from the blue DTO, so buyer and seller data carry over;
        // the lines below replace the ids, links, issue results and amounts.
        BeanUtils.copyProperties(invoiceBlue,invoiceRed);
        invoiceRed.setId(SEQUtil.getUUID());
        invoiceRed.setOrderCode(invoice.getOrderCode());
        // A new sequence id serves as the inner order code and, at 107, as the red invoice's trade
        // number.
        invoiceRed.setOrderCodeInner(String.valueOf(SEQUtil.getUUID()));
        invoiceRed.setAuditStatus(0);
        invoiceRed.setInvoiceBillingType(1);//设置成红票
        invoiceRed.setInvoiceStatus(0);
        invoiceRed.setProInvoiceCode(invoiceBlue.getInvoiceCode());
        // The red row points back to the blue invoice through the blue row's database id written
        // as a string, not through its trade number.
        invoiceRed.setProInvoiceTradeNo(invoiceBlue.getId().toString());
        invoiceRed.setProInvoiceNo(invoiceBlue.getInvoiceNo());
        invoiceRed.setInvoiceTradeNo(invoiceRed.getOrderCodeInner());
        // Issue results are cleared because the red invoice has not been issued yet; the channel
        // fills them later.
        invoiceRed.setInvoiceCode(null);
        invoiceRed.setInvoiceNo(null);
        invoiceRed.setInvoiceCheckCode(null);
        invoiceRed.setInvoiceDate(null);
        invoiceRed.setPdfUrl(null);
        invoiceRed.setCreateTime(new Date());
        // Each total changes sign, so a blue invoice of 113.00 / 100.00 / 13.00 (with tax /
        // without tax / tax) becomes -113.00 / -100.00 / -13.00.
        invoiceRed.setInvoiceWithtaxAmount(invoiceBlue.getInvoiceWithtaxAmount().negate());
        invoiceRed.setInvoiceWithoutTaxAmount(invoiceBlue.getInvoiceWithoutTaxAmount().negate());
        invoiceRed.setInvoiceTaxAmount(invoiceBlue.getInvoiceTaxAmount().negate());
        invoiceRed.setAuditType(0);//默认手动审核
        invoiceRed.setAuditStatus(1);//默认审核通过
        invoiceMapper.insert(invoiceRed);


        /** 添加红票申请明细记录 **/
        InvoiceItemDTO paramInvoiceItemDTO = new InvoiceItemDTO();
        // Loads the blue invoice's items by its id; if it has none, the red invoice is stored
        // without items.
        paramInvoiceItemDTO.setInvoiceId(invoiceBlue.getId());
        List<InvoiceItemDTO> itemsDto = invoiceItemMapper.queryInvoiceItemByParam(paramInvoiceItemDTO);
        if(itemsDto!=null&&itemsDto.size()>0){
            List<InvoiceItemPO> list = new ArrayList<>();
            for (InvoiceItemDTO itemDTO:itemsDto){
                InvoiceItemPO po = new InvoiceItemPO();
                BeanUtils.copyProperties(itemDTO,po);
                // The id is cleared so the copied rows do not carry the blue items' ids; each copy
                // points at the red invoice instead.
                po.setId(null);
                po.setInvoiceId(invoiceRed.getId());
                po.setItemWithTaxAmount(itemDTO.getItemWithTaxAmount().negate());
                po.setItemWithoutTaxAmount(itemDTO.getItemWithoutTaxAmount().negate());
                po.setItemTaxAmount(itemDTO.getItemTaxAmount().negate());
                // Quantity is negated along with the amounts, so a line of 2 units at 22.60
                // becomes -2 units at -22.60.
                po.setItemCount(itemDTO.getItemCount().negate());
                list.add(po);
            }
            invoiceItemMapper.batchSaveInvoiceItem(list);
        }

        invoice.setInvoiceStatus(1);
        invoice.setOrderCodeInner(invoiceRed.getOrderCodeInner());
        return invoice;
    }

    /**
     * Resolves the channel config, validates the request, then rejects the order if it already has
     * a live blue invoice. It builds the invoice row with seller data taken from the config and
     * builds item rows according to the config's mpType. It then inserts the invoice and
     * batch-saves the items, and returns the caller's DTO with status 1 and the new inner order
     * code.
     */
    @Override
    public Object createBlueInvoiceWithTx(InvoiceDTO invoice)throws Exception {
        logger.info("开票申请入参:"+ JSonUtils.toJsonString(invoice));
        //1.校验商户/网店配置的开票渠道信息
        InvoiceMerchantChannelDTO invoiceMerchantChannelDTO = checkMerchantChannelConfig(invoice);
        //2.校验必要参数
        checkBlueInvoiceNecessaryParam(invoice,invoiceMerchantChannelDTO);
        if(2 == invoice.getInvoiceType()){
        }
        //3.检验订单号是否已经开票
        InvoiceDTO checkDTO = new InvoiceDTO();
        checkDTO.setOrderCode(invoice.getOrderCode());
        checkDTO.setCompanyId(invoice.getCompanyId());
        checkDTO.setInvoiceBillingType(0);//蓝票
        checkDTO.setIsDeleted(CommonConst.IS_DELETED_NO);
        List<InvoiceDTO> checkList = invoiceMapper.queryInvoiceByParam(checkDTO);
        // Set when any non-deleted blue invoice for the same order and company has a status other
        // than 3 (failed) or 4 (reversed). Prior statuses [3, 4] allow a new invoice; [3, 2]
        // throw.
        boolean isFail = false;
        if(CollectionUtils.isNotEmpty(checkList)){
            for (InvoiceDTO item:checkList) {
                //该订单存在既非开票失败也非已红冲的开票记录时不能重复开票
                if(3 != item.getInvoiceStatus() && 4!= item.getInvoiceStatus()){
                    isFail = true;
                }
            }
        }
        if(isFail){
            throw OdyExceptionFactory.businessException("060400",new Object[0]);
        }
        //4.账单生成
        InvoicePO po = new InvoicePO();
        // Seller fields copied from the request are overwritten below by the channel config. The
        // stored with-tax total stays the caller's value; only the without-tax and tax totals are
        // recomputed.
        BeanUtils.copyProperties(invoice,po);
        po.setId(SEQUtil.getUUID());
        // One generated id is used as both the inner order code and the invoice trade number (set
        // at 192).
        String tradeNo = String.valueOf(SEQUtil.getUUID());
        po.setOrderCodeInner(tradeNo);
        po.setAuditStatus(0);
        po.setInvoiceStatus(0);//0待开票 1开票中 2开票成功 3开票失败 4已红冲
        po.setSellerBankAccount(invoiceMerchantChannelDTO.getMerchantBankAccount());
        po.setSellerAddress(invoiceMerchantChannelDTO.getMerchantAddress());
        po.setSellerTaxpayerIdentificationCode(invoiceMerchantChannelDTO.getMerchantTaxpayerIdentificationCode());
        po.setSellerName(invoiceMerchantChannelDTO.getMerchantTaxpayerName());
        po.setSellerBankAddress(invoiceMerchantChannelDTO.getMerchantBankAddress());
        po.setSellerTel(invoiceMerchantChannelDTO.getMerchantTaxpayerTel());
        po.setDrawer(invoiceMerchantChannelDTO.getMerchantDrawer());
        po.setPayee(invoiceMerchantChannelDTO.getMerchantPayee());
        po.setChecker(invoiceMerchantChannelDTO.getMerchantChecker());
        po.setInvoiceTradeNo(tradeNo);
        po.setAuditType(0);
        po.setAuditStatus(1);
        po.setInvoiceBillingType(0);//蓝票
        po.setCreateTime(new Date());
        // Both totals stay zero and the item list stays empty when mpType is neither 1 nor 2.
        BigDecimal withoutTaxAmount = BigDecimal.ZERO;
        BigDecimal taxAmount = BigDecimal.ZERO;
        /**按明细开*/
        List<InvoiceItemPO> list = new ArrayList<>();
        // mpType 1 builds one item row per request item; the validation already ensured the
        // request has items in this mode.
        if(1 == invoiceMerchantChannelDTO.getMpType()){
            /*** 金额计算 **/
            for (InvoiceItemDTO dto:invoice.getInvoiceItemDTOs()) {
                InvoiceItemPO item = new InvoiceItemPO();
                BeanUtils.copyProperties(dto,item);
                item.setInvoiceId(po.getId());
                item.setIsDeleted(CommonConst.IS_DELETED_NO);
                item.setCompanyId(invoice.getCompanyId());

                /**由含税单价计算各金额, 金额保留2位小数, 不含税单价保留6位小数
                 * 1. 含税总额 = 含税单价*数量
                 * 2. 不含税单价 = 含税单价/(1+税率)
                 * 3. 不含税总额 = 不含税单价*数量
                 * 4. 税额 = 不含税总额*税率*/
                item.setItemWithTaxAmount(item.getItemWithTaxUnitAmount().multiply(item.getItemCount()).setScale(2, RoundingMode.HALF_UP));
                // Worked example: unit price with tax 11.30, count 2 and rate 0.13 give 22.60 with
                // tax, a unit price without tax of 11.30/1.13 = 10.000000, 20.00 without tax, and
                // 2.60 tax.
                item.setItemWithoutTaxUnitAmount(item.getItemWithTaxUnitAmount().divide(item.getItemTaxRate().add(BigDecimal.ONE), 6, RoundingMode.HALF_UP));
                item.setItemWithoutTaxAmount(item.getItemWithoutTaxUnitAmount().multiply(item.getItemCount()).setScale(2, RoundingMode.HALF_UP));
                item.setItemTaxAmount(item.getItemWithoutTaxAmount().multiply(item.getItemTaxRate()).setScale(2, RoundingMode.HALF_UP));
                // Invoice totals are sums of the already-rounded item amounts, so they can differ
                // by a cent from rounding the invoice total directly.
                withoutTaxAmount = withoutTaxAmount.add(item.getItemWithoutTaxAmount());
                taxAmount = taxAmount.add(item.getItemTaxAmount());
                list.add(item);
            }
          /***按汇总开**/
        }else if(2 == invoiceMerchantChannelDTO.getMpType()){
            // mpType 2 builds a single summary line with count 1, using the name, tax code and
            // rate (rounded to 2 places) from the channel config. For 113.00 at rate 0.13: unit
            // price without tax 100.000000, 100.00 without tax, 13.00 tax.
            InvoiceItemPO item = new InvoiceItemPO();
            item.setInvoiceId(po.getId());
            item.setIsDeleted(CommonConst.IS_DELETED_NO);
            item.setCompanyId(invoice.getCompanyId());
            item.setItemName(invoiceMerchantChannelDTO.getMpName());
            item.setItemThirdMpCode(invoiceMerchantChannelDTO.getMpSaleTaxCode());
            item.setItemTaxRate(invoiceMerchantChannelDTO.getMpSaleTaxRate().setScale(2, RoundingMode.HALF_UP));
            item.setItemType(0);
            item.setItemCount(BigDecimal.ONE);
            item.setItemWithTaxAmount(invoice.getInvoiceWithtaxAmount().setScale(2, RoundingMode.HALF_UP));
            item.setItemWithTaxUnitAmount(invoice.getInvoiceWithtaxAmount().setScale(6, RoundingMode.HALF_UP));
            item.setItemWithoutTaxUnitAmount(invoice.getInvoiceWithtaxAmount().divide(item.getItemTaxRate().add(BigDecimal.ONE), 6, RoundingMode.HALF_UP));
            withoutTaxAmount = item.getItemWithoutTaxUnitAmount().setScale(2, RoundingMode.HALF_UP);
            item.setItemWithoutTaxAmount(withoutTaxAmount);
            taxAmount = item.getItemWithoutTaxUnitAmount().multiply(item.getItemTaxRate()).setScale(2, RoundingMode.HALF_UP);
            item.setItemTaxAmount(taxAmount);
            list.add(item);
        }
        po.setInvoiceWithoutTaxAmount(withoutTaxAmount);
        po.setInvoiceTaxAmount(taxAmount);
        invoiceMapper.insert(po);
        // Each item row already holds the invoice id set at 178, and the invoice row is inserted
        // first.
        invoiceItemMapper.batchSaveInvoiceItem(list);
        //5.返回开票中状态
        invoice.setOrderCodeInner(po.getOrderCodeInner());
        invoice.setInvoiceStatus(1);
        return invoice;
    }
    /**
     * Returns null when the resolved config has no channel code. Otherwise it hands the request
     * and the config map to the channel implementation and casts the result to InvoiceDTO; nothing
     * is saved here.
     */
    @Override
    public InvoiceDTO applyThirdInvoiceWithTx(InvoiceDTO invoice)throws Exception{

        //1.获取配置信息
        InvoiceMerchantChannelDTO invoiceMerchantChannelDTO = checkMerchantChannelConfig(invoice);
        logger.info("获取到的开票配置信息为:{}", JsonUtils.objectToJsonString(invoiceMerchantChannelDTO));
        if(invoiceMerchantChannelDTO.getChannelCode() == null) return null;
        //2.获取渠道实现
        InvoiceChannel invoiceChannel = ChannelEnum.getInvoiceChannel(invoiceMerchantChannelDTO.getChannelCode());
        //3.获取渠道配置参数
        Map<String,Object> configMap = getConfigMap(invoiceMerchantChannelDTO);
        //4.调用第三方申请,返回申请结果
        return (InvoiceDTO)invoiceChannel.applyInvoice(invoice,configMap);
    }

    @Override
    public Object invoiceNotify(Map parameterMap, ServletInputStream inputStream, String channelCode) throws Exception {
        return null;
    }

    /**
     * Retries the order-service push for invoice-return rows with notify status 4 (failed push)
     * created in the ten minutes before the call. Each row whose push returns 0 is set to status
     * 1. Other rows keep status 4 and are picked up again by a later run while they are still
     * inside the window.
     */
    @Override
    public Object notifyOtherSystem() throws Exception {
        InvoiceReturnPO invoiceReturn = new InvoiceReturnPO();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.MINUTE, -10);
        invoiceReturn.setCreateStartDate(startCalendar.getTime());
        invoiceReturn.setCreateEndDate(new Date());
        invoiceReturn.setNotifyStatus(4);
        List<InvoiceDTO> invoiceList = invoiceReturnMapper.selectByParam(invoiceReturn);
        if(CollectionUtils.isNotEmpty(invoiceList)){
            logger.info("重新回调订单发票信息接口记录总数:"+invoiceList.size());
            int count = 0;
            // A single record is reused: only its id changes per row, and its status stays 1.
            InvoiceReturnPO record =  new InvoiceReturnPO();
            record.setNotifyStatus(1);
            for(InvoiceDTO dto:invoiceList){
                    int returnStatus = updateInvoiceInfo(dto);
                    if (returnStatus == 0) {
                        record.setId(dto.getId());
                        // Adds the number of rows the update reports, so the logged total counts
                        // updated rows, not attempted pushes.
                        int success = updateInvoiceReturnWithTx(record);
                        count += success;
                    }
            }
            logger.info("重新回调订单发票信息接口更新成功总数:"+count);
        }else{
            logger.info("重新回调订单发票信息接口记录总数为0!");
        }
        return null;
    }

    /**
     * Asks the channel for the invoice's current state. While the status is still 1 (in progress)
     * it returns the result without saving anything. Otherwise it writes every returned field to
     * the invoice row and pushes the result to the order service. It then records the push outcome
     * on the return row named by returnId: 1 on success, 4 on failure, and 4 is what
     * notifyOtherSystem retries.
     */
    @Override
    public Object invoicesQuery(InvoiceDTO invoice) throws Exception {
        InvoiceMerchantChannelDTO invoiceMerchantChannel = checkMerchantChannelConfig(invoice);
        Map<String,Object> configMap = getConfigMap(invoiceMerchantChannel);
        InvoiceChannel invoiceChannel = ChannelEnum.getInvoiceChannel(invoiceMerchantChannel.getChannelCode());
        invoice = (InvoiceDTO)invoiceChannel.invoiceQuery(invoice,configMap);
        if (invoice.getInvoiceStatus().equals(1)) {
            return invoice;
        }
        InvoicePO invoicePo = new InvoicePO();
        BeanUtils.copyProperties(invoice, invoicePo);
        invoiceMapper.updateInvoiceByParam(invoicePo);
        //查询商品明细
        InvoiceItemDTO paramInvoiceItem = new InvoiceItemDTO();
        paramInvoiceItem.setInvoiceId(invoice.getId());
        // In per-item mode the stored items are attached so the push carries item names, counts
        // and codes; in summary mode the request's own item list is sent as it is.
        if (invoiceMerchantChannel.getMpType() != null && 1 == invoiceMerchantChannel.getMpType()) {
            List<InvoiceItemDTO> itemsDto = invoiceItemMapper.queryInvoiceItemByParam(paramInvoiceItem);
            invoice.setInvoiceItemDTOs(itemsDto);
        }
        int code = updateInvoiceInfo(invoice);
        InvoiceReturnPO invoiceReturn = new InvoiceReturnPO();
        invoiceReturn.setId(invoice.getReturnId());
        if (code == CommonConst.COMMON_SUCCESS_INT_CODE) {
            invoiceReturn.setNotifyStatus(1);
            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        }else{
            invoiceReturn.setNotifyStatus(4);
            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        }
        return invoice;
    }

    /**
     * Requires userId and companyId and throws before querying when either is missing or the
     * request is null. For each matching invoice it runs one item query, filtered by invoice id,
     * the request's company and not-deleted. It returns an empty list rather than null when
     * nothing matches.
     */
    @Override
    public List<InvoiceDTO> getInvoiceByParam(InvoiceDTO invoice) throws Exception {
        if(invoice == null || invoice.getUserId() == null || invoice.getCompanyId() == null){
            logger.error("入参 invoiceDTO:"+JSonUtils.toJsonString(invoice));
            throw OdyExceptionFactory.businessException("060028",new Object[0]);
        }

        List<InvoiceDTO> resultList = invoiceMapper.queryInvoiceByParam(invoice);

        if(CollectionUtils.isNotEmpty(resultList)){
            // One parameter object is reused; each query runs before the next iteration changes
            // its invoice id.
            InvoiceItemDTO invoiceItemDTO = new InvoiceItemDTO();
            List<InvoiceItemDTO> invoiceItemList = null;
            for (InvoiceDTO tempInvoiceDTO : resultList) {
                invoiceItemDTO.setInvoiceId(tempInvoiceDTO.getId());
                invoiceItemDTO.setCompanyId(invoice.getCompanyId());
                invoiceItemDTO.setIsDeleted(CommonConst.IS_DELETED_NO);
                invoiceItemList = invoiceItemMapper.queryInvoiceItemByParam(invoiceItemDTO);
                tempInvoiceDTO.setInvoiceItemDTOs(invoiceItemList);
            }
            return resultList;
        }
        return new ArrayList<InvoiceDTO>();
    }

    /**
     * Loads the config rows for the channel code and the channel row's id, under the company from
     * SystemContext rather than the invoice's company. Rows with paramType 2 supply paramValue2
     * and all others supply paramValue. When two rows share a key, the later one wins. No rows
     * gives an empty map.
     */
    private Map<String,Object> getConfigMap(InvoiceMerchantChannelDTO invoiceMerchantChannel){
        InvoiceMerchantChannelConfigDTO invoiceMerchantChannelConfig = new InvoiceMerchantChannelConfigDTO();
        invoiceMerchantChannelConfig.setCompanyId(SystemContext.getCompanyId());
        invoiceMerchantChannelConfig.setChannelCode(invoiceMerchantChannel.getChannelCode());
        invoiceMerchantChannelConfig.setInvoiceMerchantChannelId(invoiceMerchantChannel.getId());
        List<InvoiceMerchantChannelConfigDTO> channelConfigList = invoiceMerchantChannelConfigMapper.queryInvoiceMerchantChannelConfig(invoiceMerchantChannelConfig);
        //渠道配置参数, 参数类型为2时取paramValue2
        Map<String,Object> configMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(channelConfigList)){
            for(InvoiceMerchantChannelConfigDTO temp:channelConfigList){
                if(2 == temp.getParamType())
                    configMap.put(temp.getParamKey(),temp.getParamValue2());
                else
                    configMap.put(temp.getParamKey(),temp.getParamValue());
            }
        }
        return configMap;
    }

    /**
     * Checks run in a fixed order and the first missing field throws its own code. A null
     * invoiceTaxType is set to 0 on the caller's DTO. Tax type 2 requires deductAmount, buyer type
     * 2 requires both a taxpayer code and a name, and either a mobile number or an email is
     * needed.
     */
    private void checkBlueInvoiceNecessaryParam(InvoiceDTO invoice,InvoiceMerchantChannelDTO invoiceMerchantChannel)throws Exception{
        if(invoice.getOrderCreateTime() == null){
            throw OdyExceptionFactory.businessException("060401",new Object[0]);
        }
        if(invoice.getInvoiceType() == null){
            throw OdyExceptionFactory.businessException("060402",new Object[0]);
        }
        if(invoice.getInvoiceFileType() == null){
            throw OdyExceptionFactory.businessException("060403",new Object[0]);
        }
        if(invoice.getBuyerType() == null){
            throw OdyExceptionFactory.businessException("060404",new Object[0]);
        }
        if(invoice.getInvoiceWithtaxAmount() == null){
            throw OdyExceptionFactory.businessException("060405",new Object[0]);
        }
        if(1==invoiceMerchantChannel.getMpType() && CollectionUtils.isEmpty(invoice.getInvoiceItemDTOs())){
            throw OdyExceptionFactory.businessException("060406",new Object[0]);
        }
        if(invoice.getInvoiceTaxType() == null)
            invoice.setInvoiceTaxType(0);
        else {
            if(2 == invoice.getInvoiceTaxType() && invoice.getDeductAmount() == null){
                throw OdyExceptionFactory.businessException("060407",new Object[0]);
            }
        }
        if(2==invoice.getBuyerType()){
            if(invoice.getBuyerTaxpayerIdentificationCode() == null || invoice.getBuyerName() == null){
                throw OdyExceptionFactory.businessException("060408",new Object[0]);
            }
        }
        if(invoice.getBuyerMobile() == null && invoice.getBuyerEmail() == null){
            throw OdyExceptionFactory.businessException("060409",new Object[0]);
        }


        // Per-item checks apply only in mpType 1. They collect every bad item before throwing once
        // with all messages joined. Each item adds at most one message because of the continues:
        // items 1 and 3 failing give two messages, numbered from 1.
        if(CollectionUtils.isNotEmpty(invoice.getInvoiceItemDTOs())&&1==invoiceMerchantChannel.getMpType()){

            StringBuilder sb = new StringBuilder();
            boolean hasException =false;

            for (int i = 0; i < invoice.getInvoiceItemDTOs().size(); i++) {
                InvoiceItemDTO itemDTO = invoice.getInvoiceItemDTOs().get(i) ;
                if(itemDTO.getItemType() == null || itemDTO.getItemName() == null
                        || itemDTO.getItemCount() ==null || itemDTO.getItemWithTaxUnitAmount()==null|| itemDTO.getItemTaxRate() == null){
                    sb.append("第"+(i+1)+"条发票明细记录有不能为空的字段，请查看API文档；");
                    hasException=true;
                    continue ;
                }
                if(StringUtil.isBlank(itemDTO.getItemMpCode()) && StringUtil.isBlank(itemDTO.getItemThirdMpCode())){
                    sb.append("第"+(i+1)+"条发票明细记录第三方商品编码和商品编码不能同时为空；");
                    hasException=true;
                    continue ;
                }
                // Only count and unit price must be positive; a tax rate of 0 passes.
                if(itemDTO.getItemCount().compareTo(BigDecimal.ZERO) <=0 || itemDTO.getItemWithTaxUnitAmount().compareTo(BigDecimal.ZERO)<=0){
                    sb.append("第"+(i+1)+"条发票明细记录有不能为小于等于0的字段，请检查；");
                    hasException=true;
                    continue ;
                }
            }


            if (hasException) {
                throw OdyExceptionFactory.businessException(new Exception(sb.toString()),"060002",new Object[0]);
            }
        }
    }
    private void checkRedInvoiceNecessaryParam(InvoiceDTO invoice)throws Exception{
        if(invoice.getProInvoiceTradeNo() == null){
            throw OdyExceptionFactory.businessException("060410",new Object[0]);
        }
    }
    /**
     * Looks up channel rows by merchant, store and company. When nothing matches and a store id
     * was given, it retries at merchant level with a null store. With no store id the first query
     * was already merchant-level, so it throws at once. When several rows match, the first is
     * used.
     */
    private InvoiceMerchantChannelDTO checkMerchantChannelConfig(InvoiceDTO invoice)throws Exception{
        //1.条件: 商户id,网店id 取出商户渠道配置
        List<InvoiceMerchantChannelDTO> invoiceMerchantChannelList = invoiceMerchantChannelMapper.selectByMerchantAndStore(invoice.getMerchantId(),invoice.getStoreId(),invoice.getCompanyId());
        //如果未找到网店渠道则用商户渠道
        InvoiceMerchantChannelDTO invoiceMerchantChannel=null;
        if(CollectionUtils.isEmpty(invoiceMerchantChannelList)){
            if(invoice.getStoreId() == null){
                throw OdyExceptionFactory.businessException("060411",new Object[0]);
            }
            invoiceMerchantChannelList = invoiceMerchantChannelMapper.selectByMerchantAndStore(invoice.getMerchantId(),null,invoice.getCompanyId());
            if(CollectionUtils.isEmpty(invoiceMerchantChannelList)){
                throw OdyExceptionFactory.businessException("060411",new Object[0]);
            }
            invoiceMerchantChannel = invoiceMerchantChannelList.get(0);
        }else{
            invoiceMerchantChannel = invoiceMerchantChannelList.get(0);
        }
        return invoiceMerchantChannel;
    }

    /**
     * Returns the row count reported by the selective update; notifyOtherSystem adds these counts
     * together.
     */
    @Override
    public int updateInvoiceReturnWithTx(InvoiceReturnPO invoiceReturn)throws Exception{
        int success = invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
       return success;
    }

    /**
     * Maps the invoice into the order service's update request, sending the trade number as the
     * serial number. Each item carries only its name, count and goods code, and the item list is
     * empty rather than null when there are no items. A response exception from SoaSdk is logged
     * and turned into the exception code. Other exceptions are not caught here and reach the
     * caller.
     */
    private int updateInvoiceInfo(InvoiceDTO invoiceDTO){
        OrderInvoiceUpdateInvoiceInfoWithTxRequest updateInvoiceDTO = new OrderInvoiceUpdateInvoiceInfoWithTxRequest();
        updateInvoiceDTO.setOrderCode(invoiceDTO.getOrderCode());
        updateInvoiceDTO.setSerialno(invoiceDTO.getInvoiceTradeNo());
        updateInvoiceDTO.setInvoiceCode(invoiceDTO.getInvoiceCode());
        updateInvoiceDTO.setInvoiceNum(invoiceDTO.getInvoiceNo());
        updateInvoiceDTO.setInvoiceValue(invoiceDTO.getInvoiceWithtaxAmount());
        updateInvoiceDTO.setTotalAmountWithoutTax(invoiceDTO.getInvoiceWithoutTaxAmount());
        updateInvoiceDTO.setTotalTaxAmount(invoiceDTO.getInvoiceTaxAmount());
        updateInvoiceDTO.setPdfUrl(invoiceDTO.getPdfUrl());
        updateInvoiceDTO.setSuccess(invoiceDTO.getSuccess());
        updateInvoiceDTO.setErrorMessage(invoiceDTO.getErrorMessage());
        updateInvoiceDTO.setInvoiceBillingType(invoiceDTO.getInvoiceBillingType());
        updateInvoiceDTO.setInvoiceDate(invoiceDTO.getInvoiceDate());
        List<OrderInvoiceUpdateInvoiceInfoWithTxRequest.UpdateInvoiceItemDTO> list = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(invoiceDTO.getInvoiceItemDTOs())){
            for (InvoiceItemDTO itemDTO:invoiceDTO.getInvoiceItemDTOs()){
                OrderInvoiceUpdateInvoiceInfoWithTxRequest.UpdateInvoiceItemDTO dto = new OrderInvoiceUpdateInvoiceInfoWithTxRequest.UpdateInvoiceItemDTO();
                dto.setProductCname(itemDTO.getItemName());
                dto.setItemQuantity(itemDTO.getItemCount());
                dto.setCode(itemDTO.getItemMpCode());
                list.add(dto);
            }
        }
        updateInvoiceDTO.setUpdateInvoiceItemDTOs(list);
        try{
            SoaSdk.invoke(updateInvoiceDTO);
            return CommonConst.COMMON_SUCCESS_INT_CODE;
        }catch(SoaSdkException.SoaSdkResponseException fail){
            LogUtils.getLogger(InvoiceBusinessMangeImpl.class).error("开票回调订单接口异常"+fail.getCode()+fail.getMessage());
            return CommonConst.COMMON_EXCEPTION_INT_CODE;
        }
    }
}
