/*
 * Keeps month-end surplus stock rows and lets users move ERP sale-out rows to another counting
 * month. A scheduled entry loads bulk-purchase configs that are flagged for stock sync and asks
 * the ERP client for their stock, in batches when there are many codes. It then stores one
 * whole-number row per matching config under the first day of the month. Manual add and update
 * paths write single rows, and each added or changed stock row and each sale-out month change also
 * gets a before/after JSON audit entry. Sale-out rows are read through a PageHelper-paged mapper
 * query and given store data by matching their order flag against ORDER_FLAG base configs.
 */
package com.calvatro.finance.service.novo.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.novo.NovoBaseConfigMapper;
import com.calvatro.finance.business.mapper.novo.NovoMonthSurplusStockMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.novo.NovoAddStockParamDTO;
import com.calvatro.finance.model.dto.novo.NovoErpSaleoutDtDTO;
import com.calvatro.finance.model.dto.novo.NovoModifyErpSaleOutMtParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockPageParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockTaskParamDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.SysConfigSubModelEnum;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.novo.NovoBaseConfigPO;
import com.calvatro.finance.model.po.novo.NovoMonthSurplusStockPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.BatchQueryStockVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigVO;
import com.calvatro.finance.model.vo.novo.NovoErpSaleOutMtListVO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockListVO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockVO;
import com.calvatro.finance.service.ERPClientService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.novo.NovoBillConfigService;
import com.calvatro.finance.service.novo.NovoMonthSurplusStockService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.user.client.api.EmployeeContainer;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 月末结余库存表 服务实现类
 * </p>
 */
@Component
public class NovoMonthSurplusStockServiceImpl extends OdyEntityService<NovoMonthSurplusStockPO, NovoMonthSurplusStockVO, PageQueryArgs, QueryArgs, NovoMonthSurplusStockMapper> implements NovoMonthSurplusStockService {

    private static final Logger log = LoggerFactory.getLogger(NovoMonthSurplusStockServiceImpl.class);

    /**
     * Source of the bulk-purchase configs whose product codes the monthly job sends to ERP.
     */
    @Resource
    private NovoBillConfigService novoBillConfigService;

    /**
     * Client used for the batched ERP stock lookup in queryErpStockResp.
     */
    @Resource
    private ERPClientService erpClientService;

    /**
     * Mapper for stock rows; it also runs the sale-out page query and update, so both halves of
     * this class share it.
     */
    @Resource
    private NovoMonthSurplusStockMapper novoMonthSurplusStockMapper;

    /**
     * Saves the before/after audit rows built by buildSysConfigLog and by the sale-out month
     * update.
     */
    @Resource
    private SysConfigLogService sysConfigLogService;

    /**
     * Read for ORDER_FLAG configs, which map a sale-out order flag to a store.
     */
    @Resource
    private NovoBaseConfigMapper novoBaseConfigMapper;

    /**
     * Checked so that a sale-out month change cannot touch a month whose settlement bill has
     * passed its check.
     */
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    /**
     * Hands the injected stock mapper to the generic base class this service extends.
     */
    @Override
    protected NovoMonthSurplusStockMapper getMapper() {
        return novoMonthSurplusStockMapper;
    }

    /**
     * Returns one page of stored rows for one channel within the month that contains the requested
     * date, newest bill date first; the total from listPage is dropped, so callers get only the
     * rows.
     */
    @Override
    public List<NovoMonthSurplusStockVO> queryStockInfo(NovoMonthSurplusStockParamDTO requestVO) {
        log.info("queryStockInfo requestVO={}", JSON.toJSONString(requestVO));
        // 初始化查询时间
        Date startTime = DateUtils.getFirstDayOfMonth(requestVO.getMonth());
        // The window is half-open: gte the first day and lt the first day of the next month, so a
        // row dated on the next month's first day falls outside it.
        Date endTime = DateUtils.addOneMonth(null, startTime, null);
        QueryParam queryParam = new Q(new String[]{"id", "billDate", "channelCode","channelName", "storeId", "storeName",
                "storeMpId","storeMpName", "thirdMerchantProductCode", "num"});
        queryParam.eq("channelCode", requestVO.getChannelCode())
                .gte("billDate", startTime)
                .lt("billDate", endTime)
                .desc("billDate");
        // A null or empty code list leaves the product filter off, so every product of the channel
        // is returned.
        if(!CollectionUtils.isEmpty(requestVO.getThirdMerchantProductCodes())){
            queryParam.in("thirdMerchantProductCode",requestVO.getThirdMerchantProductCodes());
        }
        PageVO<NovoMonthSurplusStockVO> pageVO = listPage(queryParam, requestVO.getPageNum(), requestVO.getPageSize());
        log.info("queryStockInfo result={}", JSON.toJSONString(pageVO.getList()));
        return pageVO.getList();
    }

    /**
     * Uses the same month window as queryStockInfo, but filters by optional product ID and name
     * instead of channel; total and page count are carried over from listPage.
     */
    @Override
    public PageResult<NovoMonthSurplusStockListVO> queryStockInfoPage(PagerRequestVO<NovoMonthSurplusStockPageParamDTO> requestVO) {
        log.info("queryStockInfoPage requestVO={}", JSON.toJSONString(requestVO));
        // 初始化查询时间
        Date startTime = DateUtils.getFirstDayOfMonth(requestVO.getObj().getMonth());
        Date endTime = DateUtils.addOneMonth(null, startTime, null);
        log.info("queryStockInfoPage 查询时间范围：{}-{}", startTime, endTime);

        QueryParam queryParam = new Q(new String[]{"id", "billDate", "channelCode","channelName", "storeId", "storeName",
                "storeMpId","storeMpName", "thirdMerchantProductCode", "num"});
        queryParam.gte("billDate", startTime)
                .lt("billDate", endTime)
                .desc("billDate");
        // ObjectUtils.isEmpty treats null as empty, so a missing product ID skips the equality
        // filter.
        if(!ObjectUtils.isEmpty(requestVO.getObj().getStoreMpId())){
            queryParam.eq("storeMpId",requestVO.getObj().getStoreMpId());
        }

        // The name is matched with like, so a partial name narrows the page; a null or empty name
        // leaves it unfiltered.
        if(!StringUtils.isEmpty(requestVO.getObj().getStoreMpName())){
            queryParam.like("storeMpName",requestVO.getObj().getStoreMpName());
        }

        PageVO<NovoMonthSurplusStockVO> pageVO = listPage(queryParam, requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        PageResult<NovoMonthSurplusStockListVO> pageResult = new PageResult<>();
        pageResult.setTotal(pageVO.getTotal());
        pageResult.setTotalPages(pageVO.getTotalPages());
        List<NovoMonthSurplusStockListVO> list = new ArrayList<>();
        // Each VO is copied into a fresh list VO, keeping the page order.
        pageVO.getList().forEach(item ->{
            NovoMonthSurplusStockListVO itemVo = new NovoMonthSurplusStockListVO();
            BeanCopierUtils.copy(item, itemVo);
            list.add(itemVo);
        });
        pageResult.setData(list);
        return pageResult;
    }

    /**
     * Fills one month's stock rows from ERP. The month comes from the optional task parameter, or
     * from the current date when it is absent; in both cases only the month part is used.
     */
    @Override
    public void queryAndSaveStockInfoWithTx(NovoMonthSurplusStockTaskParamDTO paramDTO) {
        log.info("queryAndSaveStockInfo paramDTO={}", JSONObject.toJSONString(paramDTO));
        // 初始化查询时间
        Date queryTime;
        // A null DTO or a blank month makes the job run for the month that contains now.
        if(ObjectUtils.isEmpty(paramDTO) || StringUtils.isEmpty(paramDTO.getMonth())){
            queryTime = new Date();
        }else{
            String month = paramDTO.getMonth();
            try{
                // A month string that DateUtils cannot parse stops the job with a visible error
                // instead of falling back to now.
                queryTime = DateUtils.strToDate(month);
            } catch (Exception e) {
                XxlJobLogger.log("queryAndSaveStockInfo 任务参数month必须为yyyy-MM-dd格式 month：{}", month);
                throw new VisibleException("queryAndSaveStockInfo 任务参数month必须为yyyy-MM-dd格式 month：{}"  + month);
            }
        }

        // 是否强制替换已存在的数据 默认false
        boolean isOverWrite =  false;
        String channelCode = null;
        List<String> thirdMerchantProductCodes = null;
        // Overwrite defaults to false and a null flag keeps that default; the channel and code
        // filters stay null when no DTO is given.
        if(!ObjectUtils.isEmpty(paramDTO)){
            if(!ObjectUtils.isEmpty(paramDTO.getIsOverWrite())){
                isOverWrite = paramDTO.getIsOverWrite();
            }
            channelCode = paramDTO.getChannelCode();
            thirdMerchantProductCodes = paramDTO.getThirdMerchantProductCodes();
        }

        log.info("queryAndSaveStockInfo 参数：isOverWrite={}，channelCode={}，thirdMerchantProductCodes={}"
                , isOverWrite, channelCode, JSONObject.toJSONString(thirdMerchantProductCodes));
        // startTime is the first day of queryTime's month; the string forms below are used only in
        // log lines.
        Date startTime = DateUtils.getFirstDayOfMonth(queryTime);
        String startTimeStr = DateUtils.dateToStr(startTime);
        // 初始化查询时间
        Date endTime = DateUtils.addOneMonth(null, startTime, null);
        String endTimeStr = DateUtils.dateToStr(endTime);

        log.info("queryAndSaveStockInfo 查询时间范围：{}-{}", startTime, endTime);

        // Without overwrite, any stored row in the month blocks the whole run, even when the job
        // is filtered to one channel or a few product codes. With overwrite, the rows of the
        // month that match the channel and product code filters are deleted, and only the configs
        // that match the filters are loaded again.
        if(!isOverWrite){
            // 是否已有该月存储
            List<NovoMonthSurplusStockVO> list = list(new Q(new String[]{"id"})
                    .gte("billDate", startTime)
                            .lt("billDate", endTime));
            // 如果已存在，则直接返回
            log.info("queryAndSaveStockInfo 起止时间{}:{},库存数据{}", startTimeStr, endTimeStr, JSONObject.toJSONString(list));
            // A single existing row in the window is enough to skip the run.
            if(!CollectionUtils.isEmpty(list)){
                log.warn("queryAndSaveStockInfo 起止时间{}:{} 数据已存在",startTimeStr, endTimeStr);
                return;
            }
        } else{
            log.info("queryAndSaveStockInfo 删除时间范围：{}-{}", startTimeStr, endTimeStr);
            // Uses the same half-open window, narrowed by the same channel and code filters that
            // the config query below applies.
            WhereParam deleteParam = new WhereParam();
            deleteParam.gte("billDate", startTime)
                    .lt("billDate", endTime);
            if(!StringUtils.isEmpty(channelCode)){
                deleteParam.eq("channelCode", channelCode);
            }
            if(!CollectionUtils.isEmpty(thirdMerchantProductCodes)){
                deleteParam.in("thirdMerchantProductCode", thirdMerchantProductCodes);
            }
            deletesWithTx(deleteParam);
        }

        // Only bulk-purchase configs with isSyncStock equal to ONE and a non-null product code are
        // loaded; stock rows are written against these.
        QueryParam queryParam = new Q(new String[]{"id", "channelCode", "channelName", "storeId", "storeName",
                "storeMpId", "storeMpName", "thirdMerchantProductCode"})
                .eq("type", NovoConfigTypeEnum.BULK_PURCHASE.getType())
                .eq("isSyncStock", CommonConst.ONE)
                .notNvl("thirdMerchantProductCode")
                ;
        if(!StringUtils.isEmpty(channelCode)){
            queryParam.eq("channelCode", channelCode);
        }
        if(!CollectionUtils.isEmpty(thirdMerchantProductCodes)){
            queryParam.in("thirdMerchantProductCode", thirdMerchantProductCodes);
        }
        List<NovoBillConfigVO> listBillConfig = novoBillConfigService.list(queryParam);
        log.info("novoBillConfigService list：{}", JSONObject.toJSONString(listBillConfig));
        // 如果不存在，则直接返回
        if(CollectionUtils.isEmpty(listBillConfig)){
            log.warn("queryAndSaveStockInfo 不存在批采/0元商品");
            return;
        }
        // Every saved row gets startTime as its bill date. ERP or save errors inside
        // queryAllErpStock are logged there and not rethrown, so this method still returns
        // normally after them.
        queryAllErpStock(startTime, listBillConfig);

    }

    /**
     * Manually adds one stock row for a past month. The checks run in this order: the month is
     * before the current month, no row exists yet for that month and product ID, the quantity is
     * positive, and the remark is not blank.
     */
    @Override
    public void addStockNumWithTx(NovoAddStockParamDTO paramDTO) {
        log.info("addStockNumWithTx billDate={} data={}",paramDTO.getBillDate(), JSONObject.toJSONString(paramDTO));
        // The bill date is moved to the first day of its month, so any day of a month points to
        // the same row.
        paramDTO.setBillDate(DateUtils.getFirstDayOfMonth(paramDTO.getBillDate()));
        Date currentDate = DateUtils.getFirstDayOfMonth(new Date());
        // Both sides are first days, so a date in the current month equals currentDate and is
        // refused, and so is any later month.
        if(paramDTO.getBillDate().compareTo(currentDate) >= 0){
            throw new VisibleException("月份只能选择小于当月");
        }
        // 是否已有该月存储
        Integer count = novoMonthSurplusStockMapper.count(new Q()
                .eq("billDate", paramDTO.getBillDate())
                .eq("storeMpId", paramDTO.getStoreMpId())
        );

        // 如果已存在，则抛出异常
        if(count > 0){
            throw new VisibleException("该商品 ID 库存在该月份已存在，请勿重复添加");
        }

        // Runs after the duplicate lookup; zero and negative quantities are refused.
        if (paramDTO.getNum().compareTo(BigDecimal.ZERO) <= 0) {
            throw new VisibleException("新增保存必须是正整数");
        }

        if (org.apache.commons.lang3.StringUtils.isBlank(paramDTO.getRemark())) {
            throw new VisibleException("备注不能为空");
        }

        NovoMonthSurplusStockVO stockVO = new NovoMonthSurplusStockVO();
        stockVO.setBillDate(paramDTO.getBillDate());
        stockVO.setChannelCode(paramDTO.getChannelCode());
        stockVO.setChannelName(paramDTO.getChannelName());
        stockVO.setStoreId(paramDTO.getStoreId());
        stockVO.setStoreName(paramDTO.getStoreName());
        stockVO.setStoreMpId(paramDTO.getStoreMpId());
        stockVO.setStoreMpName(paramDTO.getStoreMpName());
        stockVO.setThirdMerchantProductCode(paramDTO.getThirdMerchantProductCode());
        BigDecimal stock = ObjectUtil.defaultIfNull(paramDTO.getNum(), BigDecimal.ZERO);
        // The quantity is cut to a whole number toward zero, e.g. 12.9 is saved as 12.
        stockVO.setNum(stock.setScale(0, RoundingMode.DOWN).longValue());
        stockVO.setRemark(paramDTO.getRemark());
        // addWithTx returns the new id, which is set on the VO so the audit entry refers to the
        // saved row.
        Long id = addWithTx(stockVO);
        stockVO.setId(id);
        NovoMonthSurplusStockPO novoMonthSurplusStockPO = new NovoMonthSurplusStockPO();
        BeanCopierUtils.copy(stockVO, novoMonthSurplusStockPO);
        // An empty PO is the before content, which marks the entry as an add.
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(novoMonthSurplusStockPO,
                new NovoMonthSurplusStockPO(), SysConfigSubModelEnum.NOVO_STOCK_ADD.getName());
        sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());

    }

    /**
     * Changes only the quantity and remark of an existing row found by id; bill date, channel and
     * store fields stay as stored.
     */
    @Override
    public void updateStockNumWithTx(NovoAddStockParamDTO paramDTO) {
        log.info("updateStockNumWithTx billDate={} data={}",paramDTO.getBillDate(), JSONObject.toJSONString(paramDTO));
        // The DTO's bill date is normalized, but the lookup below uses only id, so the date has no
        // effect on which row changes.
        paramDTO.setBillDate(DateUtils.getFirstDayOfMonth(paramDTO.getBillDate()));
        // 查询月末库存记录
        NovoMonthSurplusStockPO novoMonthSurplusStockPO = novoMonthSurplusStockMapper.get(new Q()
                .eq("id", paramDTO.getId())
        );

        if(novoMonthSurplusStockPO == null){
            throw new VisibleException("月末库存不存在");
        }

        // longValue drops the fraction, so a new value of 7.8 against a stored 7 counts as
        // unchanged and is refused.
        if(Objects.equals(Long.valueOf(paramDTO.getNum().longValue()), novoMonthSurplusStockPO.getNum())){
            throw new VisibleException("新库存数量不能和原库存数量相同");
        }

        if (org.apache.commons.lang3.StringUtils.isBlank(paramDTO.getRemark())) {
            throw new VisibleException("修改备注必须填写");
        }

        // A JSON round trip gives a separate copy of the row before the setters below change it,
        // so the log can show the old and new values.
        NovoMonthSurplusStockPO beforePo = JSONObject.parseObject(JSONObject.toJSONString(novoMonthSurplusStockPO), NovoMonthSurplusStockPO.class);
        novoMonthSurplusStockPO.setRemark(paramDTO.getRemark());
        // The stored quantity is the truncated long of the requested value, the same value the
        // equality check used.
        novoMonthSurplusStockPO.setNum(paramDTO.getNum().longValue());
        updateWithTx(novoMonthSurplusStockPO);
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(novoMonthSurplusStockPO, beforePo, SysConfigSubModelEnum.NOVO_STOCK_UPDATE.getName());
        sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
    }

    /**
     * Builds an audit row in the NOVO_STOCK_LOG model without saving it. The refId and the after
     * content come from the first argument, the before content from the second.
     */
    public SysConfigLogPO buildSysConfigLog(BasePO channelSettlementBillPO, BasePO beforePO, String subModel){
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setRefId(channelSettlementBillPO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.NOVO_STOCK_LOG.getName());
        sysConfigLogPO.setSubModel(subModel);
        sysConfigLogPO.setBeforeContent(JSONObject.toJSONString(beforePO));
        sysConfigLogPO.setAfterContent(JSONObject.toJSONString(channelSettlementBillPO));
        // When no employee is bound to the current call, as in a scheduled run, a fixed system
        // name is recorded as the creator.
        sysConfigLogPO.setCreateUsername(EmployeeContainer.getUserInfo() == null ? "系统" :  EmployeeContainer.getUserInfo().getUsername());
        return sysConfigLogPO;
    }

    /**
     * Turns one ERP lookup result into stock rows and saves them. Every config is checked against
     * the map, so configs that share a product code each get their own row with the same stock,
     * and configs whose code is missing are skipped.
     */
    private void saveErpSurplusStock(Date billDate, List<NovoBillConfigVO> listBillConfig,
                                       Map<String, BatchQueryStockVO> erpStockMap) {
        log.info("saveErpSurplusStock billDate={} listBillConfig={} listErpStock={}",
                billDate, JSONObject.toJSONString(listBillConfig), JSONObject.toJSONString(erpStockMap));

        // An empty map means there is nothing to save, so the batch insert and the audit entries
        // are skipped.
        if(CollectionUtils.isEmpty(erpStockMap)){
            log.warn("saveErpSurplusStock 没有需要保存的商品");
            return;
        }

        List<NovoMonthSurplusStockVO> insertList = new ArrayList<>();
        for(NovoBillConfigVO item : listBillConfig){
            String thirdMerchantProductCode = item.getThirdMerchantProductCode();
            // The map is keyed by ERP goods code, which is matched here against the config's
            // product code.
            BatchQueryStockVO batchQueryStockVO = erpStockMap.get(thirdMerchantProductCode);
            if(ObjectUtils.isEmpty(batchQueryStockVO)){
                log.info("saveErpSurplusStock 批采商品{}库存为空", thirdMerchantProductCode);
                continue;
            }
            NovoMonthSurplusStockVO stockVO = new NovoMonthSurplusStockVO();
            stockVO.setBillDate(billDate);
            stockVO.setChannelCode(item.getChannelCode());
            stockVO.setChannelName(item.getChannelName());
            stockVO.setStoreId(item.getStoreId());
            stockVO.setStoreName(item.getStoreName());
            stockVO.setStoreMpId(item.getStoreMpId());
            stockVO.setStoreMpName(item.getStoreMpName());
            stockVO.setThirdMerchantProductCode(item.getThirdMerchantProductCode());
            // A null ERP stock becomes zero, and the value is then cut toward zero, e.g. 5.7 gives
            // 5.
            BigDecimal stock = ObjectUtil.defaultIfNull(batchQueryStockVO.getStock(), BigDecimal.ZERO);
            stockVO.setNum(stock.setScale(0, RoundingMode.DOWN).longValue());
            // Job-made rows get an empty remark, while manual adds must supply one.
            stockVO.setRemark("");
            insertList.add(stockVO);
        }

        //批量写入数据库
        Long[] ids = batchAddWithTx(insertList);

        // The inserted rows are read back by their returned ids, so each audit entry holds the row
        // as it was stored.
        List<NovoMonthSurplusStockPO> toRecordLogList = novoMonthSurplusStockMapper.list(new Q()
                .in("id",ids));
        // One audit entry per inserted row, each with an empty before side.
        for(NovoMonthSurplusStockPO novoMonthSurplusStockPO : toRecordLogList){
            SysConfigLogPO sysConfigLogPO = buildSysConfigLog(novoMonthSurplusStockPO,
                    new NovoMonthSurplusStockPO(),SysConfigSubModelEnum.NOVO_STOCK_ADD.getName());
            sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
        }
    }

    /**
     * Looks up ERP stock for the distinct product codes of the configs and saves the result under
     * billDate. When there are more codes than the page size, they are split into batches, and
     * each batch is looked up and saved on its own.
     */
    public void queryAllErpStock(Date billDate, List<NovoBillConfigVO> listBillConfig){
        // distinct sends each code once even when several configs share it; saveErpSurplusStock
        // still writes one row per config.
        List<String> thirdMerchantProductCodes = listBillConfig.stream()
                .map(NovoBillConfigVO::getThirdMerchantProductCode)
                .distinct()
                .collect(Collectors.toList());
        try{
            long s = System.currentTimeMillis();

            // 月末查询erp库存拆分
            if(thirdMerchantProductCodes.size() > CommonConst.QUERY_ERP_STOCK_PAGE_SIZE){
                // ListUtil.split cuts the list into consecutive chunks; with a size of 100, 250
                // codes become chunks of 100, 100 and 50.
                List<List<String>> codelist = ListUtil.split(thirdMerchantProductCodes,CommonConst.QUERY_ERP_STOCK_PAGE_SIZE);
                codelist.forEach(codes -> {
                    // A failing batch is logged and the loop goes on, so the other batches still
                    // save their rows.
                    try{
                        // If ERP returns the same goods code twice, the merge function keeps the
                        // later entry.
                        Map<String, BatchQueryStockVO> erpStockMap1 = queryErpStockResp(codes)
                                .stream().collect(Collectors.toMap(BatchQueryStockVO::getGoodsCode, Function.identity(), (key1, key2) -> key2));
                        // The full config list goes with each batch's map, but only configs whose
                        // code is in this batch are saved, so each config is written in one batch
                        // only.
                        saveErpSurplusStock(billDate, listBillConfig, erpStockMap1);
                    } catch (Exception e1){
                        log.error("单组erp库存查询失败，billDate: {}, productCodes: {}", billDate, codes, e1);
                    }
                });
            }else{
                Map<String, BatchQueryStockVO> erpStockMap = queryErpStockResp(thirdMerchantProductCodes)
                        .stream().collect(Collectors.toMap(BatchQueryStockVO::getGoodsCode, Function.identity(), (key1, key2) -> key2));
                saveErpSurplusStock(billDate, listBillConfig, erpStockMap);
            }

            log.info("查询数量: {}, erp库存查询总耗时(毫秒):{}", thirdMerchantProductCodes.size(), System.currentTimeMillis() - s);

        } catch (Exception e){
            // Errors from the unbatched lookup or save end up here and are logged, not rethrown.
            log.error("查询erp库存报错信息: ", e);
        }
    }

    /**
     * Logs the requested codes and the ERP response around erpClientService.batchQueryStock.
     */
    public List<BatchQueryStockVO> queryErpStockResp(List<String> thirdMerchantProductCodes){
        log.info("查询erp月末剩余库存信息, 请求:{}",JSONObject.toJSON(thirdMerchantProductCodes));
        List<BatchQueryStockVO> result = erpClientService.batchQueryStock(thirdMerchantProductCodes);
        log.info("查询erp月末剩余库存信息, 返回:{}",JSONObject.toJSON(result));
        return result;
    }

    /**
     * Returns one page of ERP sale-out rows that match the DTO, each given store and time fields
     * from ORDER_FLAG base configs. Any failure, including invalid paging input, is logged and
     * rethrown as a VisibleException with a generic message.
     */
    @Override
    public PageVO<NovoErpSaleOutMtListVO> queryErpSaleOutMtPage(PagerRequestVO<NovoErpSaleoutDtDTO> requestVO) {
        try{
            // Page number and page size must both be at least 1.
            if (requestVO == null || requestVO.getCurrentPage() <= 0 || requestVO.getItemsPerPage() <= 0) {
                throw new IllegalArgumentException("Invalid page parameters");
            }

            NovoErpSaleoutDtDTO novoErpSaleoutDtDTO = requestVO.getObj();
            if (novoErpSaleoutDtDTO == null) {
                throw new IllegalArgumentException("Query object cannot be null");
            }

            // PageHelper pages the next query run on this thread, so startPage must sit right
            // before the sale-out mapper call; the base config query that follows is not paged.
            PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());

            PageVO<NovoErpSaleOutMtListVO> result = new PageVO<>();
            // The mapper returns a PageHelper Page, which carries the total and the page count
            // along with the rows.
            Page<NovoErpSaleOutMtListVO> pageNovoErpSaleOutMtListVOS = novoMonthSurplusStockMapper.queryErpSaleOutMtPage(novoErpSaleoutDtDTO);
            result.setTotal(pageNovoErpSaleOutMtListVOS.getTotal());
            result.setTotalPages(pageNovoErpSaleOutMtListVOS.getPages());
            List<NovoErpSaleOutMtListVO> listVOS = pageNovoErpSaleOutMtListVOS.getResult();

            QueryParam queryParam = new Q();
            queryParam.eq("type", NovoConfigTypeEnum.ORDER_FLAG.getType());
            List<NovoBaseConfigPO> baseConfigList = novoBaseConfigMapper.list(queryParam);
            // A null config list becomes empty, which leaves the flag map empty and the rows
            // without store data.
            baseConfigList = baseConfigList != null ? baseConfigList : Collections.emptyList();
            Map<String, NovoBaseConfigPO> baseConfigMap = buildBaseConfigMap(baseConfigList);

            // The rows are changed in place before they go into the result.
            setOtherInfo(listVOS, baseConfigMap);
            result.setList(listVOS);
            return result;
        } catch (Exception e) {
            logger.error("Error querying queryErpSaleOutMtPage", e);
            throw new VisibleException("Failed to query ERP sale out MT page");
        }
    }

    /**
     * Maps each order flag to its config. One orderFlag field can hold several flags separated by
     * semicolons; each is trimmed and blanks are dropped, e.g. "A; B;;" gives keys A and B. When
     * two configs list the same flag, the later one in the list wins.
     */
    private Map<String, NovoBaseConfigPO> buildBaseConfigMap(List<NovoBaseConfigPO> baseConfigList) {
        Map<String, NovoBaseConfigPO> baseConfigMap = new ConcurrentHashMap<>();
        for (NovoBaseConfigPO p : baseConfigList) {
            if (p == null || p.getOrderFlag() == null) {
                continue;
            }

            String[] orderFlags = p.getOrderFlag().split(";");
            for (String flag : orderFlags) {
                String trimmedFlag = flag.trim();
                if (!trimmedFlag.isEmpty()) {
                    baseConfigMap.put(trimmedFlag, p);
                }
            }
        }

        return baseConfigMap;
    }

    /**
     * Rows whose flag is null or unmatched keep their values. Matched rows get store ID and name
     * from the config, plus sale-out and ship times, each built as the formatted date, a space and
     * the formatted time.
     */
    private void setOtherInfo(List<NovoErpSaleOutMtListVO> items, Map<String, NovoBaseConfigPO> baseConfigMap) {
        for (NovoErpSaleOutMtListVO item : items) {
            String orderFlag = item.getOrderFlag();
            if (orderFlag != null && baseConfigMap.containsKey(orderFlag)) {
                NovoBaseConfigPO novoBaseConfigPO = baseConfigMap.get(orderFlag);
                item.setStoreId(novoBaseConfigPO.getStoreId());
                item.setStoreName(novoBaseConfigPO.getStoreName());
                item.setErpSaleOutTime(
                        FinDateTimeUtils.transferDateStr(item.getDates()) + " " + FinDateTimeUtils.transferTimeStr(item.getOntime()));
                item.setErpSaleOutFhTime(
                        FinDateTimeUtils.transferDateStr(item.getFhDates()) + " " + FinDateTimeUtils.transferTimeStr(item.getFhOntime()));
            }
        }
    }

    /**
     * Moves one sale-out row to another counting month and logs the change. The row is loaded
     * through queryErpSaleOutMtPage, so it carries the store ID taken from its order flag, and the
     * settlement check below uses that ID.
     */
    @Override
    public void updateErpSaleOutMtWithTx(NovoModifyErpSaleOutMtParamDTO paramDTO) {
        Long id = paramDTO.getId();
        NovoErpSaleoutDtDTO novoErpSaleoutDtDTO = new NovoErpSaleoutDtDTO();
        novoErpSaleoutDtDTO.setId(id);
        // A one-row page filtered by id reuses the enrichment that the page query applies.
        PagerRequestVO<NovoErpSaleoutDtDTO> requestVO = new PagerRequestVO<>();
        requestVO.setItemsPerPage(1);
        requestVO.setCurrentPage(1);
        requestVO.setObj(novoErpSaleoutDtDTO);
        PageVO<NovoErpSaleOutMtListVO> pageNovoErpSaleOutMtListVOS = queryErpSaleOutMtPage(requestVO);
        List<NovoErpSaleOutMtListVO> listVOS = pageNovoErpSaleOutMtListVOS.getList();
        // No match, or a null first element, means the id does not exist.
        if(CollectionUtils.isEmpty(listVOS) || listVOS.get(0) == null){
            throw new VisibleException("参数或操作错误，出库单不存在");
        }
        NovoErpSaleOutMtListVO saleOutMtListVO = listVOS.get(0);
        Date saleOutMonth = paramDTO.getSaleOutMonth();
        // The requested month, the stored month and the ship date are all reduced to first days,
        // so only months are compared.
        saleOutMonth = DateUtils.getFirstDayOfMonth(saleOutMonth);
        Date dBSaleOutMonth =  DateUtils.getFirstDayOfMonth(saleOutMtListVO.getSaleOutMonth());
        Date fhMonths = DateUtils.getFirstDayOfMonth(saleOutMtListVO.getFhDates());
        // Choosing the month the row already has is refused.
        if(saleOutMonth.equals(dBSaleOutMonth)){
            throw new VisibleException("参数或操作错误，计入月份没有变动");
        }

        // Finds settlement bills of the row's store with a successful check status whose billMonth
        // lies in the inclusive range from the earlier to the later of the old and new months;
        // e.g. moving from month 3 to month 5 also catches a checked bill for month 4.
        QueryParam queryParam = new Q(new String[]{"billMonth"});
        queryParam.eq("storeId",saleOutMtListVO.getStoreId())
                .gte("billMonth", minDate(dBSaleOutMonth, saleOutMonth, true))
                .lte("billMonth", minDate(dBSaleOutMonth, saleOutMonth, false))
                .eq("checkStatus", TaskStatusEnum.SUCCESS.getKey());
        List<NovoSettlementBillPO> vos = novoSettlementBillMapper.list(queryParam);
        // Any such bill blocks the change, and the message lists the months of those bills.
        if(CollectionUtil.isNotEmpty(vos)){
            String billMonths = vos.stream()
                    .map(p -> FinDateTimeUtils.transferDateStr(p.getBillMonth()))
                    .collect(Collectors.joining(","));
            throw new VisibleException("参数或操作错误，"+billMonths+" 已复核，不能修改");
        }

        // A serialized deep copy is kept before the fields change, for the before side of the log.
        NovoErpSaleOutMtListVO beforePo = SerializationUtils.clone(saleOutMtListVO);
        // isFhOutSameMonth is recomputed by comparing the ship date's month with the new counting
        // month.
        saleOutMtListVO.setIsFhOutSameMonth(fhMonths.equals(saleOutMonth));
        saleOutMtListVO.setSaleOutMonth(saleOutMonth);
        // calDates holds the new month's first day in string form.
        saleOutMtListVO.setCalDates(FinDateTimeUtils.transferDateStr(saleOutMonth));
        saleOutMtListVO.setRemark(paramDTO.getRemark());

        // The update is keyed by the row id.
        novoMonthSurplusStockMapper.updateErpSaleOutMtById(saleOutMtListVO);
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setRefId(saleOutMtListVO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.NOVO_SALEOUT_LOG.getName());
        sysConfigLogPO.setBeforeContent(JSONObject.toJSONString(beforePo));
        sysConfigLogPO.setAfterContent(JSONObject.toJSONString(saleOutMtListVO));
        // Takes the username of the employee bound to the call; this path relies on one being
        // present.
        sysConfigLogPO.setCreateUsername(EmployeeContainer.getUserInfo().getUsername());
        sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());

    }

    /**
     * Returns the earlier of the two dates when flag is true and the later when flag is false.
     * When one date is null the other is returned whatever the flag, and two nulls give null.
     */
    public Date minDate(Date date1, Date date2, boolean flag){
        if(date1 == null){
            return date2;
        }
        if(date2 == null){
            return date1;
        }
        return flag ?
                date1.before(date2) ? date1 : date2 :
                date1.before(date2) ? date2 : date1;
    }

}
