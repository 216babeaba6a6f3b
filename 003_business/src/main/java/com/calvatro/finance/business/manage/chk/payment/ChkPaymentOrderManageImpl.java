/*
 * Pulls WeChat and Alipay payment bills from the signed POP HTTP API, parses them, links each row
 * to an ERP order code and stores the rows as reconciliation-file records or actual-pay-flow
 * records; it also answers paged queries over stored payment orders. Every pull goes through
 * exectue or exectueOther, which sign the fields with userSecret, post them as a form, and return
 * a PopVO or null. WeChat bills arrive inline as CSV text in billText, while Alipay bills arrive
 * as a download URL for a zip that is unpacked under LOCAL_FILE and AFTER_FILE. Both directories
 * are shared by every pull and wiped before each one, so a pull must finish reading its files
 * before the next pull starts. Order codes are resolved by sending sets of outside order numbers
 * through SoaSdk and mapping the returned key field to orderCode.
 */
package com.calvatro.finance.business.manage.chk.payment;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FileUtils;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.HttpUtil;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.business.facade.facade.SoServiceFacade;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.bill.ActualPayFlowManage;
import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.business.manage.pop.AlipayEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationTaskMapper;
import com.calvatro.finance.business.mapper.chk.payment.ChkPaymentOrderBillMapper;
import com.calvatro.finance.business.mapper.chk.payment.ChkPaymentOrderMapper;
import com.calvatro.finance.business.mapper.merchant.ActualPayFlowMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.constant.retail.RetailConst;
import com.calvatro.finance.model.enums.FinZyyEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.enums.channel.AlipayFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.platform.PayFlowEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderBillPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.model.vo.PopVO;
import com.calvatro.finance.model.vo.chk.ChkPaymentOrderVO;
import com.calvatro.finance.model.vo.merchant.ActualPayFlowVO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.page.Pagination;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.log.XxlJobLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.oms.request.OrderQueryGetOrder3Request;
import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered as the Spring bean named orderReceiptManage, so it is injected by that name or
 * through the ChkPaymentOrderManage interface.
 */
@Service("orderReceiptManage")
public class ChkPaymentOrderManageImpl implements ChkPaymentOrderManage {

	private static final transient Logger log = LogUtils.getLogger(ChkPaymentOrderManageImpl.class);
    @Autowired
    private ChkPaymentOrderMapper chkPaymentOrderMapper;

    @Autowired
    private ChkPaymentOrderBillMapper chkPaymentOrderBillMapper;

    @Autowired
    private AccountOprLogManage accountOprLogManage;

    @Autowired
    private SoServiceFacade soServiceFacade;

    /**
     * Supplies the task id only for aliPaySatementInfo; the other reconciliation pulls pass their
     * own task id.
     */
    @Resource
    ReconciliationTaskMapper reconciliationTaskMapper;
    @Resource
    private ReconciliationFileManage fileManage;

    @Resource
    private FinSoMapper finSoMapper;
    @Resource
    private AlipayEnumParseServiceImpl alipayEnumParseService;

    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    /**
     * Used for duplicate lookups and list inserts of actual pay flows; saveActualPayFlow instead
     * writes its chunks through actualPayFlowMapper directly.
     */
    @Resource
    private ActualPayFlowManage actualPayFlowManage;
    @Resource
	private ActualPayFlowMapper actualPayFlowMapper;

    /**
     * Download target for zipped Alipay bills; emptied and recreated before each pull so that only
     * the current zip is present.
     */
    public static final String LOCAL_FILE = "/tmp/billFile";
    /**
     * Unzip target; readAliPayfile and readAliPayFileNew read every file in it, so any file left
     * from an earlier pull would be parsed and stored again, which is why it is cleared first.
     */
    public static final String AFTER_FILE = "/tmp/afterFile";
    /**
     * The exectue methods compare platformType against platform_wx and platform_zfb, while
     * exectueOther and queryPaySatementInfo compare against platform_wx and platform_tyjk.
     */
    private final String platform_wx = "WXPAY";
    private final String platform_zfb = "MYJK";
    public static final String platform_tyjk = "ALIPAY";

    /**
     * Key passed to PopSignUtil.getSign for every POP request built here.
     */
    @Value("${api.pop.userSecret}")
    private String userSecret;
    /**
     * Bound to the same property as apiPopBaseUrl, so the WXPAY branch in exectue ends up with the
     * same URL as the other branches.
     */
    @Value("${api.pop.baseURL}")
    private String baseUrl;
    /**
     * Default sources for the exectue methods; they go through Long.parseLong before signing, so a
     * non-numeric value makes the request return null.
     */
    @Value("${api.pop.source}")
    private String source_zfb;
    @Value("${api.pop.wxsource}")
    private String source_wx;

    @Value("${api.pop.baseURL}")
    private String apiPopBaseUrl;
    
    /**
     * The WeChat and Alipay merchant sources below are each pulled by the queryAll methods only
     * when the property is non-empty.
     */
    @Value("${api.pop.miJianKangKuaiShouWXSource}")
    private String miJianKangKuaiShouWXSource;
    @Value("${api.pop.zhongAnTaixinWxSource}")
    private String zhongAnTaixinWxSource;
    @Value("${api.pop.zhiYaoYunWxSourceOne}")
    private String zhiYaoYunWxSourceOne;
    @Value("${api.pop.zhiYaoYunWxSourceTwo}")
    private String zhiYaoYunWxSourceTwo;

    @Value("${api.pop.miJianKangB2CZfbSource}")
    private String miJianKangB2CZfbSource;
    @Value("${api.pop.miJianKangO2OZfbSource}")
    private String miJianKangO2OZfbSource;

    @Value("${api.pop.kuaiShouZfbsource}")
    private String kuaiShouZfbsource;
    

    /**
     * Besides its pull, this source value decides in insetIntoReconciliationFile whether WeChat
     * rows are also copied into the actual pay flow table.
     */
    @Value("${api.pop.zhiyaoyunZfbSource}")
    private String zhiyaoyunZfbSource;

    /**
     * Passes the whole list to one mapper batch insert, with no validation or chunking here, so
     * the caller controls batch size.
     */
    @Override
    public void insertPaymentOrderWithTx(List<ChkPaymentOrderPO> orderReceiptDetail) throws FinanceException, SQLException {
    	chkPaymentOrderMapper.batchInsert(orderReceiptDetail);
    }

    /**
     * Same single batch insert as above, for bill rows.
     */
    @Override
    public void insertPaymentBillWithTx(List<ChkPaymentOrderBillPO> payStatement) throws FinanceException, SQLException {
    	chkPaymentOrderBillMapper.batchInsert(payStatement);
    }

    /**
     * The PO acts as the filter; no paging is applied unless the caller has set the limit fields
     * on it.
     */
    @Override
    public List<ChkPaymentOrderPO> queryPaymentOrderList(ChkPaymentOrderPO orderReceiptDetail) throws FinanceException, SQLException {
        return chkPaymentOrderMapper.selectByParam(orderReceiptDetail);
    }

    @Override
    public List<ChkPaymentOrderBillPO> queryBillList(ChkPaymentOrderBillPO payStatement) throws FinanceException, SQLException {
        return chkPaymentOrderBillMapper.selectByExample(payStatement);
    }

    /**
     * Converts the VO filter to a PO, adds paging, widens the trade-time range to whole days, then
     * runs a list query and a count query with the same filter; listObj holds only the page's
     * rows, each enriched with display text, and total holds the count.
     */
    @Override
    public PagerResponseVO<ChkPaymentOrderVO> queryPaymentOrderList(PagerRequestVO<ChkPaymentOrderVO> requestVO) throws Exception{
        ChkPaymentOrderPO query = new ChkPaymentOrderPO();
        List<ChkPaymentOrderVO> resultList = new ArrayList<>();
        PagerResponseVO<ChkPaymentOrderVO> pagerResponseVO = new PagerResponseVO<>();

        // A null request or a null filter object raises the business exception with code 060284
        // instead of querying without filters.
        if (null != requestVO && null != requestVO.getObj()){
        	//list 参数不能为空

			ChkPaymentOrderVO chkPaymentOrderVO = requestVO.getObj();

			query = FinBeanUtils.transferObject(chkPaymentOrderVO,ChkPaymentOrderPO.class);


			//分页参数检查
			if (requestVO.getItemsPerPage()>0) {
				int itemsPerPage = requestVO.getItemsPerPage();
				// The row offset comes from Pagination.getStartItem using the current page and the
				// page size.
				int start  = Pagination.getStartItem(requestVO.getCurrentPage(), itemsPerPage);

				query.setLimitClauseStart((long) start);//必须
				query.setLimitClauseCount((long) itemsPerPage);//必须
			}
		}else {
			throw OdyExceptionFactory.businessException("060284");
		}
		// The start date is moved to the start of its day and the end date to the end of its day,
		// so a range picked as two dates also covers the whole last day.
		if (query.getTransTimeStart() != null) {
			query.setTransTimeStart(FinDateUtils.getStartTimeOfDay(query.getTransTimeStart()));
		}
		if (query.getTransTimeEnd() != null) {
			query.setTransTimeEnd(FinDateUtils.getEndTimeOfDay(query.getTransTimeEnd()));
		}
		List<ChkPaymentOrderPO> orderReceiptCheckList = chkPaymentOrderMapper.selectByParam(query);
		int count = chkPaymentOrderMapper.countByParam(query);
		if (!CollectionUtils.isEmpty(orderReceiptCheckList)) {
			for (ChkPaymentOrderPO po : orderReceiptCheckList) {
				ChkPaymentOrderVO vo = new ChkPaymentOrderVO();
				vo = FinBeanUtils.transferObject(po,ChkPaymentOrderVO.class);
				if (vo.getPaymentGateway() != null) {
					vo.setPayTypeText(DictionaryUtil.getDicValue("payType",vo.getPaymentGateway()));
				}

				// Trade type 1 takes payment time, amount and number; every other value takes the
				// refund fields. tradeType must be non-null here because the comparison with 1
				// unboxes it.
				if (vo.getTradeType() == 1) {
					vo.setTransTime(vo.getPayTime());
					// The chosen amount is converted to a two-decimal BigDecimal for display;
					// payAmountBD below gets the same treatment whatever the trade type.
					vo.setTransAmount(FinNumUtils.to2ScaleBigDecimal(vo.getPayAmount()));
					vo.setTransNo(vo.getPaymentTradeNo());
				}else{
					vo.setTransTime(vo.getRefundTime());
					vo.setTransAmount(FinNumUtils.to2ScaleBigDecimal(vo.getRefundAmount()));
					vo.setTransNo(vo.getRefundTradeNo());
				}
				// Display label comes from the tradeType dictionary, just as payTypeText came from
				// the payType dictionary.
				vo.setTradeTypeText(DictionaryUtil.getDicValue("tradeType",vo.getTradeType()));
				vo.setPayAmountBD(FinNumUtils.to2ScaleBigDecimal(vo.getPayAmount()));
				vo.setTransTimeStr(FinDateUtils.transferDateTimeStr(vo.getTransTime()));
				resultList.add(vo);
			}
		}
		//数据渲染
		pagerResponseVO.setListObj(resultList);
		pagerResponseVO.setTotal(count);
        return pagerResponseVO;
    }

    @Override
    public boolean isOrderReceipt(String parentOrderCode, String subOrderCode) throws FinanceException, SQLException {
        boolean isOrderCheck = false;
        isOrderCheck = true;
        return isOrderCheck;
    }

    @Override
    public void aliPaySatementInfo(PopBillVO popBillVO) throws Exception {
        // A new task id is taken before the pull so that every row read from this bill file is
        // tagged with it.
        Long taskId = reconciliationTaskMapper.selectTaskId();

        //创建本地文件目录
        FileUtils.delAllFile(LOCAL_FILE);
        File file = new File(LOCAL_FILE);
        if (file.exists() == false) {
            file.mkdirs();
        }

        //创建解压文件目录
        FileUtils.delAllFile(AFTER_FILE);
        File file2 = new File(AFTER_FILE);
        if (file2.exists() == false) {
            file2.mkdirs();
        }
        // Uses the /order/query-bill command with platform MYJK, so the source is source_zfb; the
        // later pulls use /orders/query-bill instead.
        PopVO popVO = exectue("/order/query-bill", JSON.toJSONString(popBillVO),"MYJK");
        // Only code "0" counts as success; any other code returns without touching the database.
        if (!"0".equals(popVO.getCode())) {
            return;
        }
        String url = popVO.getData().getBillDownloadUrl();
        String downloadFileFullPath = FileUtils.downloadFile(url, LOCAL_FILE);
        FileUtils.unzip(downloadFileFullPath, AFTER_FILE);
        // The keys checked below show the map's layout: optional "onLine" and "other" sets of
        // outside numbers, and the parsed rows under "fileDetail", all read back with unchecked
        // casts.
        Map<String, Object> localfileDetail = FileUtils.readAliPayfile(AFTER_FILE, taskId);
        Map<String, String> outSideCode_orderCode = new HashMap<>();


        List<ReconciliationFilePO> allDataList = new ArrayList<>();

        //查询ERP单号
        if (localfileDetail.containsKey("onLine")) {
            // Online outside numbers are looked up with type "on"; results with a null order code
            // are dropped and, for a repeated extField2, the last result wins.
            OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
            request.setType("on");
            request.setSet((Set<String>) localfileDetail.get("onLine"));
            log.info("在线账单请求外部单号 :" + JSONObject.toJSONString(request.getSet()));
            List<ody.soa.oms.request.ReconciliationFilePO> onPO = SoaSdk.invoke(request).getList();
            if (!CollectionUtil.isBlank(onPO)) {
                outSideCode_orderCode = onPO.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
            }
        }
        // Non-online numbers are looked up with type "other" and merged into the same map, so for
        // a key returned by both lookups the "other" result wins.
        if (localfileDetail.containsKey("other")) {
            OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
            request.setType("other");
            request.setSet((Set<String>) localfileDetail.get("other"));
            log.info("非在线账单请求外部单号 :" + JSONObject.toJSONString(request.getSet()));

            List<ody.soa.oms.request.ReconciliationFilePO> onPO = SoaSdk.invoke(request).getList();
            if (!CollectionUtil.isBlank(onPO)) {
                Map<String, String> tempCode_orderCode = onPO.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
                if (!CollectionUtils.isEmpty(tempCode_orderCode)) {
                    outSideCode_orderCode.putAll(tempCode_orderCode);
                    // The temporary map is cleared only after its entries have been copied, so the
                    // merged map keeps them.
                    tempCode_orderCode.clear();
                }
            }
        }

        if (localfileDetail.containsKey("fileDetail")) {
            allDataList = (List<ReconciliationFilePO>) localfileDetail.get("fileDetail");
            // A final copy is needed because the lambda cannot capture outSideCode_orderCode,
            // which is reassigned above.
            Map<String, String> finalOutSideCode_orderCode = outSideCode_orderCode;
            if (!CollectionUtils.isEmpty(finalOutSideCode_orderCode)) {
                // Only rows whose outsideNo appears in the map get an order code; all rows,
                // matched or not, are then stored in one batch.
                allDataList.forEach(item -> {
                    if (finalOutSideCode_orderCode.containsKey(item.getOutsideNo())) {
                        item.setOrderCode(finalOutSideCode_orderCode.get(item.getOutsideNo()));
                    }
                });
            }
            //文件详情入库
            fileManage.batchAddWithTx(allDataList);
        }

    }

    //请求pop公共方法
    public PopVO exectue(String partUrlOrCmd, String body,String platformType) {
        String url = baseUrl + partUrlOrCmd;
        if (platformType.equals(platform_wx)) {
            url = apiPopBaseUrl + partUrlOrCmd;
        }
        log.info("url:{}",url);
        log.info("source_wx:{}",source_wx);
        log.info("source_zfb:{}",source_zfb);
        XxlJobLogger.log("微信商户号 source_wx:{}", source_wx);
        XxlJobLogger.log("支付宝 source_zfb:{}", source_zfb);
        try {
            // One timestamp value goes into both the signed request and the posted map, so the two
            // carry the same value.
            Long timestamp = System.currentTimeMillis();
            PopSignRequest signRequest = new PopSignRequest();
            signRequest.setCmd(partUrlOrCmd);
            signRequest.setTimestamp(timestamp);
            signRequest.setOperator("finance");
            signRequest.setBody(body);

            if (platformType.equals(platform_wx)) {
                // Long.parseLong throws for a non-numeric source; the catch below turns that into
                // a null result.
                signRequest.setSource(Long.parseLong(source_wx));
                signRequest.setPlatform(platform_wx);
            } else if (platformType.equals(platform_zfb)) {
                signRequest.setSource(Long.parseLong(source_zfb));
                signRequest.setPlatform(platform_zfb);
            }
            // The sign is computed only after every field is set on signRequest, and the posted
            // map repeats exactly those fields plus the sign.
            String token = PopSignUtil.getSign(signRequest, userSecret);
            signRequest.setSign(token);
            log.info("token:{}",token);
            Map<String,String> params = new HashMap<>();
            params.put("cmd", partUrlOrCmd);
            params.put("timestamp", timestamp + "");
            params.put("operator", "finance");
            params.put("body", body);
            params.put("sign", token);
            if (platformType.equals(platform_wx)) {
                params.put("source", source_wx);
                params.put("platform", platform_wx);
            }else if(platformType.equals(platform_zfb)){
                params.put("source", source_zfb);
                params.put("platform", platform_zfb);
            }
            log.info("请求pop实际请求 参数：{}",JSONObject.toJSONString(params));
            XxlJobLogger.log("请求pop实际请求 参数：{}",JSONObject.toJSONString(params));

            // The map is turned into JSON and back into a raw Map to match the type
            // HttpUtil.sendSimplePostRequest takes.
            String response = HttpUtil.sendSimplePostRequest(url,JSONObject.parseObject(JSONObject.toJSONString(params),Map.class));
            XxlJobLogger.log("请求pop实际返回 响应：{}",response);
            if (null == response) {
                log.info("null == response");
                return null;
            }
            log.info("param :{},body:{}", JSONObject.toJSONString(signRequest), response);
            // The response is read straight into PopVO; whether the call succeeded is left to the
            // caller, which checks the code field.
            return JSON.parseObject(response, PopVO.class);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.info("执行POP请求时发生异常", ex);
        }
        return null;
    }

    //请求pop公共方法
    public PopVO exectue(String partUrlOrCmd, String body,String platformType,String source) {
        String url = baseUrl + partUrlOrCmd;
        if (platformType.equals(platform_wx)) {
            url = apiPopBaseUrl + partUrlOrCmd;
        }
        log.info("url:{}",url);
        log.info("source_wx:{}",source_wx);
        log.info("source_zfb:{}",zhiyaoyunZfbSource);
        XxlJobLogger.log("微信商户号 source_wx:{}", source_wx);
        XxlJobLogger.log("支付宝 source_zfb:{}", zhiyaoyunZfbSource);
        try {
            Long timestamp = System.currentTimeMillis();
            PopSignRequest signRequest = new PopSignRequest();
            signRequest.setCmd(partUrlOrCmd);
            signRequest.setTimestamp(timestamp);
            signRequest.setOperator("finance");
            signRequest.setBody(body);

            if (platformType.equals(platform_wx)) {
                signRequest.setSource(Long.parseLong(source.isEmpty() ? source_wx : source));
                signRequest.setPlatform(platform_wx);
            } else if (platformType.equals(platform_zfb)) {
                signRequest.setSource(Long.parseLong(source_zfb));
                signRequest.setPlatform(platform_zfb);
            }
            String token = PopSignUtil.getSign(signRequest, userSecret);
            signRequest.setSign(token);
            log.info("token:{}",token);
            Map<String,String> params = new HashMap<>();
            params.put("cmd", partUrlOrCmd);
            params.put("timestamp", timestamp + "");
            params.put("operator", "finance");
            params.put("body", body);
            params.put("sign", token);
            if (platformType.equals(platform_wx)) {
                // The map must carry the same source that was signed above, so the same
                // empty-string fallback is repeated here.
                if (!source.isEmpty())
                params.put("source", source);
                else  params.put("source", source_wx);
                params.put("platform", platform_wx);
            }else if(platformType.equals(platform_zfb)){
                params.put("source", source_zfb);
                params.put("platform", platform_zfb);
            }
            log.info("请求pop实际请求 参数：{}",JSONObject.toJSONString(params));
            XxlJobLogger.log("请求pop实际请求 参数：{}",JSONObject.toJSONString(params));

            String response = HttpUtil.sendSimplePostRequest(url,JSONObject.parseObject(JSONObject.toJSONString(params),Map.class));
            XxlJobLogger.log("请求pop实际返回 响应：{}",response);
            if (null == response) {
                log.info("null == response");
                return null;
            }
            log.info("param :{},body:{}", JSONObject.toJSONString(signRequest), response);
            return JSON.parseObject(response, PopVO.class);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.info("执行POP请求时发生异常", ex);
        }
        return null;
    }

    /**
     * 使用指定的source请求pop
     *
     * @param partUrlOrCmd
     * @param body
     * @param platformType
     * @param source
     * @return
     */
    public PopVO exectueOther(String partUrlOrCmd, String body, String platformType, String source) {
        String url = apiPopBaseUrl + partUrlOrCmd;
        log.info("url:{}", url);
        try {
            Long timestamp = System.currentTimeMillis();
            PopSignRequest signRequest = new PopSignRequest();
            signRequest.setCmd(partUrlOrCmd);
            signRequest.setTimestamp(timestamp);
            signRequest.setBody(body);
            // The source must be a numeric string; null or text makes parseLong throw, and the
            // method then returns null.
            signRequest.setSource(Long.parseLong(source));
            signRequest.setPlatform(platformType);
            //微信 - finance， 支付宝 - test
            if (platformType.equals(platform_wx)) {
                signRequest.setOperator("finance");
            } else if (platformType.equals(platform_tyjk)) {
                signRequest.setOperator("test");
            }

            String token = PopSignUtil.getSign(signRequest, userSecret);
            signRequest.setSign(token);

            log.info("token:{}", token);
            Map<String, String> params = new HashMap<>();
            params.put("cmd", partUrlOrCmd);
            params.put("timestamp", timestamp + "");
            params.put("body", body);
            params.put("sign", token);
            params.put("source", source);
            params.put("platform", platformType);
            //微信 - finance， 支付宝 - test
            if (platformType.equals(platform_wx)) {
                params.put("operator", "finance");
            } else if (platformType.equals(platform_tyjk)) {
                params.put("operator", "test");
            }
            log.info("请求pop实际请求 参数：{}", JSONObject.toJSONString(params));
            String response = HttpUtil.sendSimplePostRequest(url, JSONObject.parseObject(JSONObject.toJSONString(params), Map.class));
            log.info("请求pop实际返回 响应：{}", response);
            if (null == response) {
                log.info("null == response");
                return null;
            }
            log.info("param :{},body:{}", JSONObject.toJSONString(signRequest), response);
            return JSON.parseObject(response, PopVO.class);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.info("执行POP请求时发生异常", ex);
        }
        return null;
    }

    /**
     * Empties and recreates both working directories; the bill pulls call it before downloading so
     * that each pull reads only its own files.
     */
    void checkFileCatalogue() {
        FileUtils.delAllFile(LOCAL_FILE);
        new File(LOCAL_FILE).mkdirs();
        FileUtils.delAllFile(AFTER_FILE);
        new File(AFTER_FILE).mkdirs();
    }

    /**
     * Parses WeChat CSV text into detail rows, resolves ERP order codes for sales and refunds, and
     * hands the rows to insetIntoReconciliationFile with the given task id and source. When
     * billText is null or has too few lines, nothing is stored.
     */
    void addWxDetailToReconciliationFile(PopVO popVO, Long taskId, String source) {
        List<WxBillingDetailsPO> wxBillingDetailsPOList = new ArrayList<>();
        if (popVO.getData().getBillText() != null) {
            log.debug("pop 返回数据:" + popVO.getData().getBillText());
            //去掉`后再以换行符分割
            String[] bills = popVO.getData().getBillText().replaceAll("`", "").split("\\r\\n");
            wxBillingDetailsPOList = new ArrayList<>(bills.length);
            // The sizes only set initial capacity; the sets grow as needed.
            Set<String> outOrderCode_so = new HashSet<>((int) (bills.length * 0.5));
            Set<String> outOrderCode_soReturn = new HashSet<>((int) (bills.length * 0.5));
            Map<String, String> outOrderCode_OrderCode = new HashMap<>();
            if (bills.length > 3) {
                for (int i = 1; i < bills.length - 2; i++) {
                    WxBillingDetailsPO po = new WxBillingDetailsPO();
                    //来源  0:表示微信对账单 1表示支付宝
                    po.setPlatformType(FinZyyEnum.PLATFORM_TYPE_0.getCode());
                    // 2 微信对账 - 要添加到对账文件中
                    po.setReconciliationType(2);
                    // Each detail line needs at least 11 comma-separated columns; fewer make the
                    // indexing below throw and abort the pull.
                    String[] item = bills[i].split(",");
                    // 交易时间
                    po.setTransactionTime(DateUtil.string2DateTime1(item[0]));
                    //微信支付业务单号
                    po.setWxJournalNumber(item[2]);
                    //业务名称
                    po.setBusinessName(item[3]);
                    //业务类型
                    po.setBusinessType(item[4]);
                    //金额类型
                    po.setAmountType(item[5]);
                    //应结订单金额
                    po.setDeservedlyAmount(new BigDecimal(item[6]));
                    //订单金额  先将和应结订单金额设置为一样
                    po.setOrderAmount(new BigDecimal(item[6]));
                    //账户余额
                    po.setAccountMoney(new BigDecimal(item[7]));
                    //委托人
                    po.setSubmitter(item[8]);
                    //费率备注
                    po.setRateRemark(item[9]);

                    // The fee is the text after the first "手续费", with spaces and "元" removed,
                    // parsed as a decimal. For example, "手续费 0.06元" gives 0.06; remarks without
                    // that word give zero.
                    if (item[9].contains("手续费")) {
                        String temp = item[9].split("手续费")[1];
                        po.setServiceCharge(new BigDecimal(temp.replace(" ", "").replaceAll("元", "")));
                    } else {
                        po.setServiceCharge(BigDecimal.ZERO);
                    }
                    // A zero amount gets "0.000%" so that the division below never divides by
                    // zero.
                    if (po.getOrderAmount().compareTo(BigDecimal.ZERO) == 0) {
                        po.setRate("0.000%");
                    } else {
                        //费率计算 ： 手续费*100/订单金额 保留三位小数
                        BigDecimal rate = po.getServiceCharge().multiply(new BigDecimal(100)).divide(po.getOrderAmount(), 3, BigDecimal.ROUND_HALF_UP);
                        po.setRate(rate.abs() + "%");
                    }

                    //外部单号
                    po.setOutwardOrderCode(item[10]);

                    // The business type decides dataType: "交易" sales and "退款" refunds also collect
                    // their outside numbers for the lookups below, fee deductions get DATA_TYPE_3
                    // with no lookup, and any other type leaves dataType null.
                    if (po.getBusinessType().equals("交易")) {
                        po.setDataType(FinZyyEnum.DATA_TYPE_1.getCode());
                        outOrderCode_so.add(item[10]);
                    } else if (po.getBusinessType().equals("退款")) {
                        po.setDataType(FinZyyEnum.DATA_TYPE_2.getCode());
                        outOrderCode_soReturn.add(item[10]);
                    } else if (po.getBusinessType().equals("扣除交易手续费")) {
                        po.setDataType(FinZyyEnum.DATA_TYPE_3.getCode());
                    }
                    po.setMerchantNumber(source);
                    wxBillingDetailsPOList.add(po);
                }
                //根据外部单号查询ERP单号
                if (!CollectionUtil.isBlank(outOrderCode_so)) {
                    OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
                    request.setType("other");
                    request.setSet(outOrderCode_so);
                    List<ody.soa.oms.request.ReconciliationFilePO> soOrdercode = SoaSdk.invoke(request).getList();
                    if (!CollectionUtil.isBlank(soOrdercode)) {
                        //获取ERP下单的外部单号和ERP单号的Map
                        Map<String, String> outOrderCodeBySo = soOrdercode.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
                        if (!CollectionUtil.isBlank(soOrdercode)) {
                            outOrderCode_OrderCode.putAll(outOrderCodeBySo);
                            outOrderCodeBySo.clear();
                        }
                    }
                }
                //根据外部单号查询ERP单号
                if (!CollectionUtil.isBlank(outOrderCode_soReturn)) {
                    OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
                    request.setType("soReturn");
                    request.setSet(outOrderCode_soReturn);
                    List<ody.soa.oms.request.ReconciliationFilePO> soOrdercode = SoaSdk.invoke(request).getList();
                    log.info(JSONObject.toJSON(soOrdercode).toString());
                    if (!CollectionUtil.isBlank(soOrdercode)) {
                        //获取ERP下单的外部单号和ERP单号的Map
                        Map<String, String> outOrderCodeBySoReturn = soOrdercode.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
                        if (!CollectionUtil.isBlank(soOrdercode)) {
                            outOrderCode_OrderCode.putAll(outOrderCodeBySoReturn);
                            outOrderCodeBySoReturn.clear();
                        }
                    }
                }
                // Rows with no matching outside number keep a null order code but are still
                // stored.
                if (!CollectionUtil.isBlank(outOrderCode_OrderCode)) {
                    wxBillingDetailsPOList.forEach(item -> {
                        if (outOrderCode_OrderCode.containsKey(item.getOutwardOrderCode())) {
                            item.setOrderCode(outOrderCode_OrderCode.get(item.getOutwardOrderCode()));
                        }
                    });
                }
            } else {
                log.info("今日账单不存在");
                XxlJobLogger.log("今日账单不存在",new Object[0]);
            }
        }
        // Nothing is written when parsing produced no rows.
        if (!CollectionUtils.isEmpty(wxBillingDetailsPOList)) {
            insetIntoReconciliationFile(wxBillingDetailsPOList, taskId, source);
        }
    }

    /**
     * Downloads and unzips the Alipay bill, parses it with readAliPayfile, resolves order codes,
     * and stores every row as a reconciliation-file record tagged with the source. It relies on
     * the caller having cleared the working directories first.
     */
    void addZfbDetailToReconciliationFile(PopVO popVO, Long taskId, String source) throws Exception {
        String url = popVO.getData().getBillDownloadUrl();
        String downloadFileFullPath = FileUtils.downloadFile(url, LOCAL_FILE);
        FileUtils.unzip(downloadFileFullPath, AFTER_FILE);
        //对账文件流水详情
        Map<String, Object> localfileDetail = FileUtils.readAliPayfile(AFTER_FILE, taskId);
        //查询ERP单号
        Map<String, String> outSideCodeMap = new HashMap<>();
        List<ReconciliationFilePO> allDataList = new ArrayList<>();
        if (localfileDetail.containsKey("onLine")) {
            OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
            request.setType("on");
            request.setSet((Set<String>) localfileDetail.get("onLine"));
            log.info("在线账单请求外部单号 :" + JSONObject.toJSONString(request.getSet()));
            List<ody.soa.oms.request.ReconciliationFilePO> onPO = SoaSdk.invoke(request).getList();
            if (!CollectionUtil.isBlank(onPO)) {
                // The online lookup here is keyed by outsideNo, while the "other" lookup below and
                // both lookups in aliPaySatementInfo are keyed by extField2.
                outSideCodeMap = onPO.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getOutsideNo, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
            }
        }
        if (localfileDetail.containsKey("other")) {
            OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
            request.setType("other");
            request.setSet((Set<String>) localfileDetail.get("other"));
            log.info("非在线账单请求外部单号 :" + JSONObject.toJSONString(request.getSet()));

            List<ody.soa.oms.request.ReconciliationFilePO> onPO = SoaSdk.invoke(request).getList();
            if (!CollectionUtil.isBlank(onPO)) {
                Map<String, String> tempCode_orderCode = onPO.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
                if (!CollectionUtils.isEmpty(tempCode_orderCode)) {
                    outSideCodeMap.putAll(tempCode_orderCode);
                    tempCode_orderCode.clear();
                }
            }
        }
        if (localfileDetail.containsKey("fileDetail")) {
            allDataList = (List<ReconciliationFilePO>) localfileDetail.get("fileDetail");
            Map<String, String> finalOutSideCodeMap = outSideCodeMap;
            allDataList.forEach(item -> {
                // Each row gets a fresh UUID and the merchant source here, before the batch
                // insert.
                item.setId(UuidUtils.getUuid());
                item.setMerchantAccountNo(source);

                if (!CollectionUtils.isEmpty(finalOutSideCodeMap)) {
                    if (finalOutSideCodeMap.containsKey(item.getOutsideNo()))
                        item.setOrderCode(finalOutSideCodeMap.get(item.getOutsideNo()));
                }
            });
            fileManage.batchAddWithTx(allDataList);
        }
    }

    /**
     * Maps WeChat detail rows to reconciliation-file records and stores them in one batch. Trade
     * number, stream number, merchant order number and business journal number all take the WeChat
     * journal number. The dataType picks the amounts and cost type: a sale is income, a refund or
     * fee is a negated payment, for example 10.00 becomes -10.00, and a null dataType is billed as
     * "其他".
     */
    public void insetIntoReconciliationFile(List<WxBillingDetailsPO> wxBillingDetailsPOList, Long taskId, String source) {
        List<ReconciliationFilePO> allDataList = new ArrayList<>();
        wxBillingDetailsPOList.forEach(item -> {
            ReconciliationFilePO po = new ReconciliationFilePO();
            po.setId(UuidUtils.getUuid());
            po.setOppositeAccount("");
            po.setOppositeAccountName("");
            po.setVersionNo(0);
            po.setBusinessType(item.getBusinessType());
            po.setMerchantAccountNo(source);
            //商家订单号
            po.setOrderCode(item.getOrderCode());
            //外部订单号
            po.setOutsideNo(item.getOutwardOrderCode());
            po.setTaskId(taskId);

            po.setCheckFlag(0);
            //订单发生时间
            po.setEntryTime(item.getTransactionTime());
            //交易号
            po.setZfbTradeNo(item.getWxJournalNumber());
            //流水号
            po.setZfbStreamNo(item.getWxJournalNumber());
            po.setMerchantOrderNo(item.getWxJournalNumber());

            po.setBusinessJournalNumber(item.getWxJournalNumber());
            // "在线支付" is the default billing type; the null and fee branches below replace it.
            po.setBillingType("在线支付");

            // A row with no dataType is a payment when its remark mentions "退款" and income
            // otherwise, and gets no cost type.
            if (item.getDataType() == null) {
                po.setBillingType("其他");
                if (item.getRateRemark().contains("退款")) {
                    po.setPayAmount(item.getOrderAmount().negate());
                } else {
                    po.setIncomeAmount(item.getOrderAmount());
                }

            } else if (item.getDataType().equals(ReconciliationEnum.COST_TYPE_1.getType())) {

                po.setIncomeAmount(item.getOrderAmount());
                po.setPayAmount(BigDecimal.ZERO);
                po.setCostType(ReconciliationEnum.COST_TYPE_1.getType());


            } else if (item.getDataType().equals(ReconciliationEnum.COST_TYPE_2.getType())) {

                po.setIncomeAmount(BigDecimal.ZERO);
                po.setPayAmount(item.getOrderAmount().negate());
                // Refund rows are stored with cost type COST_TYPE_5, and the fee rows below with
                // COST_TYPE_4, rather than the type they were matched on.
                po.setCostType(ReconciliationEnum.COST_TYPE_5.getType());

            } else if (item.getDataType().equals(ReconciliationEnum.COST_TYPE_3.getType())) {

                po.setIncomeAmount(BigDecimal.ZERO);
                po.setPayAmount(item.getOrderAmount().negate());
                po.setBillingType("服务费");
                po.setCostType(ReconciliationEnum.COST_TYPE_4.getType());

            }
            po.setPlatformType(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType());
            //支付通道
            po.setPayChannel(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
            //手续费
            po.setServiceCharge(item.getServiceCharge());
            //备注
            po.setRemark(StringUtils.isNotEmpty(item.getRateRemark()) ? item.getRateRemark().trim() : "");
            //账户余额
            po.setAccountBalance(item.getAccountMoney());
            //微信本期服务费
            po.setServiceChargeWx(item.getServiceCharge());
            //费率
            po.setRate(item.getRate());

            allDataList.add(po);
        });
        fileManage.batchAddWithTx(allDataList);
        // Rows are also copied into the actual pay flow table only when the source equals the
        // zhiyaoyunZfbSource value.
        if (Objects.equals(source, zhiyaoyunZfbSource)) {
            actualPayFlowManage.batchAddWithTx(allDataList);
        }
    }

    /**
     * Passing a null source means every configured Alipay source is pulled.
     */
    @Override
    public void queryAllZfbPaySatementInfo(PopBillVO popBillVO) throws Exception {
        queryAllZfbPaySatementInfo(popBillVO, null);
    }

    /**
     * Each of the three configured Alipay sources is pulled when its property is non-empty and the
     * caller's source is empty or equal to it. For example, passing the kuaiShouZfbsource value
     * runs only the third block. The pulls run one after another because each one clears the
     * shared directories.
     */
    @Override
    public void queryAllZfbPaySatementInfo(PopBillVO popBillVO, String source) throws Exception {
        //对应的支付宝应用id获取账单
        if (StringUtils.isNotEmpty(miJianKangB2CZfbSource) && (StringUtils.isEmpty(source) || miJianKangB2CZfbSource.equals(source))) {
            log.info("商户甲B2C(蚂蚁B2C) 支付宝应用id：{}",miJianKangB2CZfbSource);
            XxlJobLogger.log("商户甲B2C(蚂蚁B2C) 支付宝应用id：{}",miJianKangB2CZfbSource);

            queryPaySatementInfo(popBillVO, platform_tyjk, miJianKangB2CZfbSource);
        }
        //对应的支付宝应用id获取账单
        if (StringUtils.isNotEmpty(miJianKangO2OZfbSource) && (StringUtils.isEmpty(source) || miJianKangO2OZfbSource.equals(source))) {
            log.info("商户甲O2O(蚂蚁O2O) 支付宝应用id：{}",miJianKangO2OZfbSource);
            XxlJobLogger.log("商户甲O2O(蚂蚁O2O) 支付宝应用id：{}",miJianKangO2OZfbSource);
            queryPaySatementInfo(popBillVO, platform_tyjk, miJianKangO2OZfbSource);
        }
        //对应的支付宝应用id获取账单
        if (StringUtils.isNotEmpty(kuaiShouZfbsource) && (StringUtils.isEmpty(source) || kuaiShouZfbsource.equals(source))) {
            log.info("商户甲&快手 支付宝应用id：{}",kuaiShouZfbsource);
            XxlJobLogger.log("商户甲&快手 支付宝应用id：{}",kuaiShouZfbsource);
            queryPaySatementInfo(popBillVO, platform_tyjk, kuaiShouZfbsource);
        }
    }

    /**
     * Overwrites billType and emergency on the caller's popBillVO, then requests the bill through
     * exectueOther as ALIPAY with the given source. A null result, a code other than "0" or
     * missing data is logged and the method returns. Otherwise the zip is downloaded and unpacked,
     * and the rows are parsed and saved as actual pay flows for the merchant and flow type.
     */
    @Override
    public void queryAllZfbPayStatementInfo(PopBillVO popBillVO, String source, Long merchantId, Integer flowType) throws Exception {
		//创建路径
		checkFileCatalogue();
		popBillVO.setBillType("signcustomer");
		popBillVO.setEmergency(true);
		log.info("queryAllZfbPayStatementInfo popBillVO:{}, source:{}, merchantId:{}, flowType:{}",
				JSON.toJSONString(popBillVO), source, merchantId, flowType);
		PopVO popVO;
        popVO = exectueOther("/orders/query-bill", JSONObject.toJSONString(popBillVO), platform_tyjk, source);
		log.info("pop result popVO:{}", JSONObject.toJSONString(popVO));
		if (popVO == null || !"0".equals(popVO.getCode()) || popVO.getData() == null) {
			XxlJobLogger.log("流水拉取异常：======>>{}", JSON.toJSONString(popVO));
			return;
		}
		String url = popVO.getData().getBillDownloadUrl();
		String downloadFileFullPath = FileUtils.downloadFile(url, LOCAL_FILE);
		FileUtils.unzip(downloadFileFullPath, AFTER_FILE);
		readAliPayFileNew(AFTER_FILE, popBillVO, source, merchantId, flowType);
    }

	/**
	 * 保存流水信息
	 * @param allDataList
	 */
	private void saveActualPayFlow(PopBillVO popBillVO, String source, Long merchantId, Integer flowType, List<ActualPayFlowPO> allDataList) {
    	if(!CollectionUtils.isEmpty(allDataList)){
			//渠道流水需补充账单类型
			if (RetailConst.FLOW_TYPE_CHANNEL.equals(flowType)) {
				fillBillType(new Date(), allDataList);
			}
			allDataList.forEach(x->{
				x.setMerchantAccountNo(source);
				x.setMerchantId(merchantId);
				x.setServiceChargeWx(BigDecimal.ZERO);
				x.setRate("0.00%");
				x.setChannelCode(popBillVO.getPullChannelCode());
				x.setFlowType(flowType);
			});
		}
		log.info("支付宝解析{}流水,条数{}",popBillVO.getBillDate(),allDataList.size());
		Set<String> streamNoList = allDataList.stream().map(ActualPayFlowPO::getStreamNo).collect(Collectors.toSet());
		// One query with every stream number in the batch finds the stored rows; readAliPayFileNew
		// caps batches at 4000, which bounds the size of the IN list.
		List<ActualPayFlowVO> duplicateDataList = actualPayFlowManage.list(new Q("streamNo")
				.in("streamNo", streamNoList).selectAll());
		log.info("支付宝解析{}流水,重复的条数{}",popBillVO.getBillDate(),duplicateDataList.size());
		Set<String> repeatNoSet = duplicateDataList.stream().map(ActualPayFlowVO::getStreamNo).collect(Collectors.toSet());
		allDataList = allDataList.stream().filter(s -> !repeatNoSet.contains(s.getStreamNo())).collect(Collectors.toList());
		log.info("支付宝解析{}流水,实际添加条数{}",popBillVO.getBillDate(),allDataList.size());
		if(!CollectionUtils.isEmpty(allDataList)){
			// Each 1000-row chunk goes to the mapper as a separate batch insert.
			List<List<ActualPayFlowPO>> split = ListUtil.split(allDataList, 1000);
			split.forEach(p->{
				BatchInsertParam param = new BatchInsertParam(p);
				actualPayFlowMapper.batchAdd(param);
			});
		}
    }

	/**
	 * 补充账单类型
	 * @param now
	 * @param allDataList
	 */
	private void fillBillType(Date now, List<ActualPayFlowPO> allDataList) {
		List<List<ActualPayFlowPO>> updateOrderCodeListTemp = ListUtil.split(allDataList, 1000);
		updateOrderCodeListTemp.forEach(p -> {
			List<String> tradeNoList = p.stream().map(ActualPayFlowPO::getStreamNo).collect(Collectors.toList());
			Map<String, Integer> financeTypeMap = alipayEnumParseService.getAllFinanceTypes();
			Map<String, Integer> businessTypeMap = alipayEnumParseService.getAllFinanceTypes();
			//查找DB中是否有交易流水号
			List<SoBaseVO> paymentList = finSoMapper.listOrderCodeByPaymentNoList(tradeNoList, PayFlowEnum.PAYMENT.getKey());
			// If two payments share a payment number, the first one returned is kept.
			Map<String, SoBaseVO> paymentMap = paymentList.stream().collect(Collectors.toMap(SoBaseVO::getPaymentNo, Function.identity(), (o1, o2) -> o1));
			Map<String, String> outOrderMap = new HashMap<>();
			// getContract must run before the loop: it sets each row's contract number and resets
			// its billing type to "保险理赔", "服务费" or "其他", which the branches below may override.
			List<String> contractNoList = getContract(p);
			// Empty contract numbers are dropped so that only real numbers reach the order lookup.
			contractNoList = contractNoList.stream().filter(StringUtils::isNotEmpty).collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(contractNoList)) {
				log.warn("contractNoList size :{}", contractNoList.size());
				List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(contractNoList);
				outOrderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
			}

			for (ActualPayFlowPO k : p) {
				SoBaseVO orderBase = paymentMap.get(k.getStreamNo());
				String orderCode = null;
				String outOrderCode = null;
				// A payment match marks the row as online payment; a contract match keeps the
				// billing type taken from the remark.
				if (orderBase != null) {
					orderCode = orderBase.getOrderCode();
					outOrderCode = orderBase.getOutOrderNo();
					k.setBillingType(AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName());
				} else if (outOrderMap.containsKey(k.getContractNo())) {
					orderCode = outOrderMap.get(k.getContractNo());
					outOrderCode = k.getContractNo();
				} else {
					String businessType = k.getBusinessType();
					String remark = k.getRemark();
					//如果是转账，备注中含有支付宝理赔的话，归并到转账
					if (AlipayFlowBusinessTypeEnum.TRANSFER.getName().equals(businessType) && remark.contains("支付宝理赔")) {
						k.setBillingType(AlipayFlowFinanceTypeEnum.TRANSFER.getName());
					}
					//如果是交易交当做在线支付
					else if (AlipayFlowBusinessTypeEnum.TRADE_PAYMENT.getName().equals(businessType)) {
						k.setBillingType(AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName());
					}
					//如果是提现
					else if (AlipayFlowBusinessTypeEnum.WITHDRAW.getName().equals(businessType)) {
						k.setBillingType(AlipayFlowBusinessTypeEnum.WITHDRAW.getName());
					}
				}
				// A name missing from the enum map leaves the matching enum field null.
				Integer billTypeEnum = financeTypeMap.get(k.getBillingType());
				Integer businessEnum = businessTypeMap.get(k.getBusinessType());
				k.setBusinessTypeEnum(businessEnum);
				k.setBillingTypeEnum(billTypeEnum);
				// Rows with no match get a null order code and out order code, replacing the out
				// order code read from the file.
				k.setOutOrderCode(outOrderCode);
				k.setUpdateTime(now);
				k.setOrderCode(orderCode);
			}
		});
	}

    /**
     * Extracts a contract number from each row's remark and also overwrites the row's billing
     * type. With a hyphen, the text before the first hyphen is the type and the next segment is
     * the number, so "服务费-HT1" gives "服务费" and "HT1". Otherwise, text before "[" is the type and
     * the text up to "]" is the number. A type other than "保险理赔" or "服务费" becomes "其他", and a
     * remark with neither mark gives an empty number.
     */
    public static List<String> getContract(List<ActualPayFlowPO> actualPayFlowList) {
        //根据备注信息获取对应合同编码
        List<String> billTypeList = Arrays.asList("保险理赔", "服务费");
        return actualPayFlowList.stream().map(po -> {
            String remark = StringUtils.trim(po.getRemark());
            String billType = "";
            boolean containsHyphen = StringUtils.contains(remark, "-");
            boolean containsBrackets = StringUtils.contains(remark, "[");
            String contractNo = "";
            if (containsHyphen) {
                String[] split = remark.split("-");
                billType = split.length > 0 ? split[0] : "";
                // With several hyphens only the second segment is kept; "a-b-c" gives "b".
                contractNo = split.length > 1 ? split[1].replaceAll("-", "") : "";
            } else if (containsBrackets) {
                int start = remark.indexOf("[") + 1;
                int end = remark.indexOf("]", start);
                billType = remark.substring(0, start - 1);
                // When there is no closing bracket after "[", the contract number is empty while
                // the type is still taken from the text before "[".
                contractNo = end < 0 ? "" : remark.substring(start, end);
            }
            billType = billTypeList.contains(billType) ? billType : "其他";
            po.setBillingType(billType);
            po.setContractNo(contractNo);
            return contractNo;
        }).collect(Collectors.toList());
    }

    /**
     * Same remark parsing as getContract, applied to channel pay flow rows.
     */
    public static List<String> getActualPayFlowContract(List<ChannelActualPayFlowPO> actualPayFlowList) {
        //根据备注信息获取对应合同编码
        List<String> billTypeList = Arrays.asList("保险理赔", "服务费");
        return actualPayFlowList.stream().map(po -> {
            String remark = StringUtils.trim(po.getRemark());
            String billType = "";
            boolean containsHyphen = StringUtils.contains(remark, "-");
            boolean containsBrackets = StringUtils.contains(remark, "[");
            String contractNo = "";
            if (containsHyphen) {
                String[] split = remark.split("-");
                billType = split.length > 0 ? split[0] : "";
                contractNo = split.length > 1 ? split[1].replaceAll("-", "") : "";
            } else if (containsBrackets) {
                int start = remark.indexOf("[") + 1;
                int end = remark.indexOf("]", start);
                billType = remark.substring(0, start - 1);
                contractNo = end < 0 ? "" : remark.substring(start, end);
            }
            billType = billTypeList.contains(billType) ? billType : "其他";
            po.setBillingType(billType);
            po.setContractNo(contractNo);
            return contractNo;
        }).collect(Collectors.toList());
    }

    /**
     * Reads every unpacked Alipay file except summary files, as GB2312 CSV, and turns each detail
     * line into an actual pay flow row. Rows are saved through saveActualPayFlow every 4000 rows
     * and again at the end of each file.
     */
    public void readAliPayFileNew(String filepath, PopBillVO popBillVO, String source, Long merchantId, Integer flowType) throws Exception {
        List<ActualPayFlowPO> detailPoList = new ArrayList<>();
        File file = new File(filepath);
        String[] filelist = file.list();
		log.info("readAliPayFileNew：file size{}",filelist.length);
        if (filelist == null)
            return;
        for (int i = 0; i < filelist.length; i++) {

        	//跳过汇总文件,只解析明细文件
			if(filelist[i].contains("明细(汇总)")){
				continue;
			}
            log.info("读取流水文件名称：{}", filelist[i]);
            File readFile = new File(filepath, filelist[i]);
            // The bill files are read as GB2312, so Chinese columns such as business type and
            // remark decode correctly.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(readFile), "GB2312"))) {
            // The first five lines are header rows and are skipped without checking their content.
            for (int j = 0; j < 5; j++) {
                reader.readLine();
            }
            String line;
            while ((line = reader.readLine()) != null) {
                String[] item = line.split(",");
				// Lines with 10 or fewer columns, such as trailing summary lines, are skipped
				// because column 10 is needed.
				if(item.length<=10){
					continue;
				}
                ActualPayFlowPO po = new ActualPayFlowPO();
                // Column 2 is the merchant order number and column 0 the trade number; tabs are
                // removed from the number columns.
                po.setOutOrderCode(item[2].trim());
                po.setBusinessType(item[10].trim());
                po.setEntryTime(DateUtil.string2DateTime1(item[4]));
                po.setTradeNo(item[0].replaceAll("\\t", ""));
                po.setStreamNo(item[1].replaceAll("\\t", ""));
                po.setMerchantOrderNo(item[2].replaceAll("\\t", ""));
				// Billing type starts as the business type; fillBillType may replace it for
				// channel flows.
				po.setBillingType(item[10].trim());
                po.setIncomeAmount(new BigDecimal(item[6]));
                po.setPayAmount(new BigDecimal(item[7]));
                po.setServiceAmount(new BigDecimal(BigInteger.ZERO));
                po.setPayChannel(ReconciliationEnum.PLATFORM_TYPE_1_ZFB.getRemark());
                po.setOppositeAccount(item[5].replaceAll("\\t", ""));
                po.setOppositeAccountName("");
				//去掉末尾的空格
				String remark = item.length > 11 ? StringUtils.trim(item[11]) : "";
				po.setRemark(remark);
				po.setOrderCode(null);
				po.setAccountBalance(new BigDecimal(item[8]));
                po.setCostType(0);
                po.setPlatformType(ReconciliationEnum.PLATFORM_TYPE_1_ZFB.getType());
                po.setServiceChargeWx(BigDecimal.ZERO);
                po.setRate("0.00%");
				detailPoList.add(po);
				// Saving at 4000 rows and starting a new list bounds memory and the size of the
				// duplicate lookup.
				if (4000 == detailPoList.size()) {
					saveActualPayFlow(popBillVO, source, merchantId, flowType, detailPoList);
					detailPoList = new ArrayList<>();
				}

            }
            }
			// Runs at the end of every file, even when the remaining list is empty.
			saveActualPayFlow(popBillVO, source, merchantId, flowType, detailPoList);
		}
    }

    /**
     * Passing a null source means every configured WeChat source is pulled.
     */
    @Override
    public void queryAllWxPaySatementInfo(PopBillVO popBillVO) throws Exception {
        queryAllWxPaySatementInfo(popBillVO, null);
    }

    /**
     * Pulls each of the four configured WeChat merchant sources whose property is non-empty and
     * which matches the caller's source, or all of them when source is empty, one after another
     * through queryPaySatementInfo.
     */
    @Override
    public void queryAllWxPaySatementInfo(PopBillVO popBillVO, String source) throws Exception {
        //对应的微信商户号获取账单
        if (StringUtils.isNotEmpty(miJianKangKuaiShouWXSource) && (StringUtils.isEmpty(source) || miJianKangKuaiShouWXSource.equals(source))) {
            log.info("商户甲&快手 微信商户号：{}",miJianKangKuaiShouWXSource);
            XxlJobLogger.log("商户甲&快手 微信 微信商户号：{}",miJianKangKuaiShouWXSource);
            queryPaySatementInfo(popBillVO, platform_wx, miJianKangKuaiShouWXSource);
        }
        //对应的微信商户号获取账单
        if (StringUtils.isNotEmpty(zhongAnTaixinWxSource) && (StringUtils.isEmpty(source) || zhongAnTaixinWxSource.equals(source))) {
            log.info("商户乙&商户丙 微信 微信商户号：{}",zhongAnTaixinWxSource);
            XxlJobLogger.log("商户乙&商户丙 微信 微信商户号：{}",zhongAnTaixinWxSource);
            queryPaySatementInfo(popBillVO, platform_wx, zhongAnTaixinWxSource);
        }
        //对应的微信商户号one获取账单
        if (StringUtils.isNotEmpty(zhiYaoYunWxSourceOne) && (StringUtils.isEmpty(source) || zhiYaoYunWxSourceOne.equals(source))) {
            log.info("商户丁 微信 微信商户号one：{}",zhiYaoYunWxSourceOne);
            XxlJobLogger.log("商户丁 微信 微信商户号one：{}",zhiYaoYunWxSourceOne);
            queryPaySatementInfo(popBillVO, platform_wx, zhiYaoYunWxSourceOne);
        }
        //对应的微信商户号two获取账单
        if (StringUtils.isNotEmpty(zhiYaoYunWxSourceTwo) && (StringUtils.isEmpty(source) || zhiYaoYunWxSourceTwo.equals(source))) {
            log.info("商户丁 微信 微信商户号one：{}",zhiYaoYunWxSourceTwo);
            XxlJobLogger.log("商户丁 微信 微信商户号one：{}",zhiYaoYunWxSourceTwo);
            queryPaySatementInfo(popBillVO, platform_wx, zhiYaoYunWxSourceTwo);
        }
    }

    /**
     * Uses task id 0, clears the working directories, requests the bill through exectueOther, and
     * passes a code-"0" result to the WeChat or Alipay parser according to platformType. Any other
     * platform type makes the request but stores nothing.
     */
    @Override
    public void queryPaySatementInfo(PopBillVO popBillVO, String platformType, String source) throws Exception {
        Long taskId = 0L;
		//创建路径
		checkFileCatalogue();
        PopVO popVO;
        popVO = exectueOther("/orders/query-bill", JSON.toJSONString(popBillVO), platformType, source);
        if (!"0".equals(popVO.getCode())) {
            XxlJobLogger.log("流水拉取异常：======>>{}",JSON.toJSONString(popVO));
            return;
        }
        if (platformType.equals(platform_wx)) {
            //微信
            addWxDetailToReconciliationFile(popVO, taskId, source);
        } else if (platformType.equals(platform_tyjk)) {
            //支付宝
            addZfbDetailToReconciliationFile(popVO, taskId, source);
        }
    }

    /**
     * Fetches the WeChat bill for source_wx and returns the parsed rows with order codes resolved,
     * without storing them. A code other than "0" gives an empty list.
     */
    @Override
    public List<WxBillingDetailsPO> wxPaySatement(PopBillVO popBillVO) throws Exception {
        PopVO popVO = exectue("/orders/query-bill", JSON.toJSONString(popBillVO),platform_wx);
        List<WxBillingDetailsPO> wxBillingDetailsPOList = new ArrayList<>();
        if (!"0".equals(popVO.getCode())) {
            return wxBillingDetailsPOList;
        }
        if (popVO.getData().getBillText() != null) {
            log.info("pop 返回数据:" + popVO.getData().getBillText());
            //去掉`后再以换行符分割
            String[] bills = popVO.getData().getBillText().replaceAll("`", "").split("\\r\\n");
            wxBillingDetailsPOList = new ArrayList<>(bills.length);
            Set<String> outOrderCode_so = new HashSet<>((int) (bills.length / 0.5));
            Set<String> outOrderCode_soReturn = new HashSet<>((int) (bills.length / 0.5));
            Map<String, String> outOrderCode_OrderCode = new HashMap<>();
            if (bills.length > 3) {
                for (int i = 1; i < bills.length - 2; i++) {
                    WxBillingDetailsPO po = new WxBillingDetailsPO();
                    po.setId(UuidUtils.getUuid());
                    //来源  0:表示微信对账单 1表示支付宝
                    po.setPlatformType(FinZyyEnum.PLATFORM_TYPE_0.getCode());
                    // 2 微信对账 - 要添加到对账文件中
                    po.setReconciliationType(2);
                    String[] item = bills[i].split(",");
                    // 交易时间
                    po.setTransactionTime(DateUtil.string2DateTime1(item[0]));
                    //微信支付业务单号
                    po.setWxJournalNumber(item[2]);
                    //业务名称
                    po.setBusinessName(item[3]);
                    //业务类型
                    po.setBusinessType(item[4]);
                    //金额类型
                    po.setAmountType(item[5]);
                    //应结订单金额
                    po.setDeservedlyAmount(new BigDecimal(item[6]));
                    //订单金额  先将和应结订单金额设置为一样
                    po.setOrderAmount(new BigDecimal(item[6]));
                    //账户余额
                    po.setAccountMoney(new BigDecimal(item[7]));
                    //委托人
                    po.setSubmitter(item[8]);
                    //费率备注
                    po.setRateRemark(item[9]);

                    if (item[9].contains("手续费")) {
                        String temp = item[9].split("手续费")[1];
                        po.setServiceCharge(new BigDecimal(temp.replace(" ", "").replaceAll("元", "")));
                    } else {
                        po.setServiceCharge(BigDecimal.ZERO);
                    }
                    if (po.getOrderAmount().compareTo(BigDecimal.ZERO) == 0) {
                        po.setRate("0.000%");
                    } else {
                        //费率计算 ： 手续费*100/订单金额 保留三位小数
                        BigDecimal rate = po.getServiceCharge().multiply(new BigDecimal(100)).divide(po.getOrderAmount(), 3, BigDecimal.ROUND_HALF_UP);
                        po.setRate(rate.abs() + "%");
                    }

                    //外部单号
                    po.setOutwardOrderCode(item[10]);

                    // Unlike the stored WeChat path, rows are classified here by business name and
                    // only sales and refunds get a dataType.
                    if (po.getBusinessName().equals("交易")) {
                        po.setDataType(FinZyyEnum.DATA_TYPE_1.getCode());
                        outOrderCode_so.add(item[10]);
                    } else if (po.getBusinessName().equals("退款")) {
                        po.setDataType(FinZyyEnum.DATA_TYPE_2.getCode());
                        outOrderCode_soReturn.add(item[10]);
                    }
                    po.setMerchantNumber(source_wx);
                    wxBillingDetailsPOList.add(po);
                }
                //根据外部单号查询ERP单号
                if (!CollectionUtil.isBlank(outOrderCode_so)) {
                    OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
                    request.setType("other");
                    request.setSet(outOrderCode_so);
                    List<ody.soa.oms.request.ReconciliationFilePO> soOrdercode = SoaSdk.invoke(request).getList();
                    if (!CollectionUtil.isBlank(soOrdercode)) {
                        //获取ERP下单的外部单号和ERP单号的Map
                        Map<String, String> outOrderCodeBySo = soOrdercode.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
                        if (!CollectionUtil.isBlank(soOrdercode)) {
                            outOrderCode_OrderCode.putAll(outOrderCodeBySo);
                            outOrderCodeBySo.clear();
                        }
                    }
                }
                //根据外部单号查询ERP单号
                if (!CollectionUtil.isBlank(outOrderCode_soReturn)) {
                    OrderQueryGetOrder3Request request = new OrderQueryGetOrder3Request();
                    request.setType("soReturn");
                    request.setSet(outOrderCode_soReturn);
                    List<ody.soa.oms.request.ReconciliationFilePO> soOrdercode = SoaSdk.invoke(request).getList();
                    log.info(JSONObject.toJSON(soOrdercode).toString());
                    if (!CollectionUtil.isBlank(soOrdercode)) {
                        //获取ERP下单的外部单号和ERP单号的Map
                        Map<String, String> outOrderCodeBySoReturn = soOrdercode.stream().filter(x -> x.getOrderCode() != null).collect(Collectors.toMap(ody.soa.oms.request.ReconciliationFilePO::getExtField2, ody.soa.oms.request.ReconciliationFilePO::getOrderCode, (key1, key2) -> key2));
                        if (!CollectionUtil.isBlank(soOrdercode)) {
                            outOrderCode_OrderCode.putAll(outOrderCodeBySoReturn);
                            outOrderCodeBySoReturn.clear();
                        }
                    }
                }
                if (!CollectionUtil.isBlank(outOrderCode_OrderCode)) {
                    wxBillingDetailsPOList.forEach(item -> {
                        if (outOrderCode_OrderCode.containsKey(item.getOutwardOrderCode())) {
                            item.setOrderCode(outOrderCode_OrderCode.get(item.getOutwardOrderCode()));
                        }
                    });
                }
            } else {
                log.info("今日账单不存在");
                XxlJobLogger.log("今日账单不存在",new Object[0]);
            }
        }
        return wxBillingDetailsPOList;
    }

    /**
     * Pulls the "Basic" WeChat bill for the given source and stores its rows as actual pay flows
     * tagged with merchant, flow type and channel. Rows already stored under the same
     * stream-number, business-type and billing-type key are skipped. Any error during the
     * duplicate check or the insert is logged and not rethrown.
     */
    @Override
    public void wxPayStatement(PopBillVO popBillVO,String source, Long merchantId, Integer flowType) throws Exception {
        popBillVO.setBillType("Basic");
        PopVO popVO = exectue("/orders/query-bill", JSON.toJSONString(popBillVO), platform_wx, source);
        if (!"0".equals(popVO.getCode())) {
            XxlJobLogger.log("流水拉取异常：======>>{}",JSON.toJSONString(popVO));
            return;
        }
        if (popVO.getData().getBillText() != null) {
            log.info("pop 返回数据:" + popVO.getData().getBillText());
            //去掉`后再以换行符分割
            String[] bills = popVO.getData().getBillText().replaceAll("`", "").split("\\r\\n");
            List<ActualPayFlowPO> actualPayFlowPOList = new ArrayList<>(bills.length);
            if (bills.length > 3) {
                for (int i = 1; i < bills.length - 2; i++) {
                    ActualPayFlowPO po = new ActualPayFlowPO();
                    //来源  0:表示微信对账单 1表示支付宝
                    po.setPlatformType(FinZyyEnum.PLATFORM_TYPE_0.getCode());
                    String[] item = bills[i].split(",");
                    //商家Id
                    po.setMerchantId(merchantId);
                    //订单号
                    po.setOutOrderCode(item[10]);
                    //交易类型
                    po.setBusinessType(item[4]);
                    //流水生成时间
                    po.setEntryTime(DateUtil.string2DateTime1(item[0]));
                    //交易号
                    po.setTradeNo(item[2]);
                    //业务流水号
                    po.setStreamNo(item[2]);
                    po.setMerchantOrderNo(item[10]);
                    //账单类型
                    po.setBillingType(item[4]);
                    //收入金额
                    if (Objects.equals("收入", item[5])) {
                        po.setIncomeAmount(new BigDecimal(item[6]));
                        po.setPayAmount(new BigDecimal(BigInteger.ZERO));
                    }
                    //支出金额
                    if (Objects.equals("支出", item[5])) {
                        po.setIncomeAmount(new BigDecimal(BigInteger.ZERO));
                        BigDecimal payAmount = new BigDecimal(item[6]).negate();
                        po.setPayAmount(payAmount);
                    }
                    //服务费金额
                    if (item[9].contains("手续费")) {
                        String temp = item[9].split("手续费")[1];
                        po.setServiceAmount(new BigDecimal(temp.replace(" ", "").replaceAll("元", "")));
                    }
                    //支付渠道
                    po.setPayChannel(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                    //对方账户
                    po.setOppositeAccount("");
                    //对方账户姓名
                    po.setOppositeAccountName("");
                    //备注
                    po.setRemark(item[9]);
                    //商家订单号
                    po.setOrderCode(null);
                    //账户余额
                    po.setAccountBalance(new BigDecimal(item[7]));
                    po.setCostType(0);
                    po.setMerchantAccountNo(source);
                    po.setPlatformType(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType());
                    po.setBusinessJournalNumber(item[2]);
                    po.setServiceChargeWx(BigDecimal.ZERO);
                    po.setRate("0.00%");
					po.setFlowType(flowType);
					po.setChannelCode(popBillVO.getPullChannelCode());
					actualPayFlowPOList.add(po);
                }
				try {
					log.info("微信解析流水,总条数{}",actualPayFlowPOList.size());
					List<ActualPayFlowPO> actualPayFlowPOS = actualPayFlowManage.repeatList(actualPayFlowPOList);
					log.info("微信解析流水重复的条数{}",actualPayFlowPOS.size());
					// Stored duplicates and new rows are compared by the same composite key, for
					// example "S1_交易_交易", so the filter keeps only keys not yet stored.
					Set<String> actualPayFlowPOSSet = actualPayFlowPOS.stream().map(this::buildWechatFlowKey).collect(Collectors.toSet());
					actualPayFlowPOList = actualPayFlowPOList.stream().filter(x -> !actualPayFlowPOSSet.contains(buildWechatFlowKey(x))).collect(Collectors.toList());
					log.info("微信解析流水，实际添加条数{}",actualPayFlowPOList.size());
					actualPayFlowManage.batchAddWithTx(actualPayFlowPOList);
				} catch (Exception e) {
					log.error(e.getMessage());
				}
            } else {
                log.info("今日账单不存在");
                XxlJobLogger.log("今日账单不存在",new Object[0]);
            }
        }
    }

	/**
	 * Key for WeChat duplicate detection; billing type is taken from the same column as business
	 * type, so the key is the stream number plus that type twice.
	 */
	private String buildWechatFlowKey(ActualPayFlowPO po) {
    	return po.getStreamNo() + "_" + po.getBusinessType() + "_" + po.getBillingType();
	}

}
