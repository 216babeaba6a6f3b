/*
 * Creates, re-settles and lists merchant product settlement records. generateWithTx checks the
 * period, re-settles and locks the previous period, and voids any existing record for the same
 * period. It then builds the new record one of two ways: for a year it aggregates stored data, and
 * otherwise it copies return, refund and order lines into the item table page by page and sums
 * them in statistics before inserting. settlementWithTx sums the items again, applies the year's
 * rules in calculate and updates the record. Both paths refuse a LOCKED record. listPage and
 * setVoProperties derive display totals. Order matters: the settlement price must be on the DTO
 * before items are copied, and the previous period is re-settled before it is locked.
 */
package com.calvatro.finance.merchant.product.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemLogMapper;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemMapper;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementMapper;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementRulesService;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementCycleTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementStatusEnum;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemPO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementRulesVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementVO;
import com.calvatro.monitor.util.DateUtil;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * Extends the generic entity service, whose get, list, listPage, addWithTx and updateWithTx
 * methods this class calls; getMapper hands that base class the settlement mapper.
 */
@Service
public class FinMerchantProductSettlementServiceImpl extends OdyEntityService<FinMerchantProductSettlementPO, FinMerchantProductSettlementVO, PageQueryArgs, QueryArgs, FinMerchantProductSettlementMapper>
                                     implements FinMerchantProductSettlementService {

	@Resource
	private FinMerchantProductSettlementMapper mapper;
	/**
	 * Used both to query the source order, return and refund lines and to store, flag and
	 * soft-delete the copied item rows.
	 */
	@Resource
	private FinMerchantProductSettlementItemMapper finMerchantProductSettlementItemMapper;
	/**
	 * Used here only to soft-delete the item logs of a record being regenerated.
	 */
	@Resource
	private FinMerchantProductSettlementItemLogMapper finMerchantProductSettlementItemLogMapper;
	/**
	 * Rules are looked up by settlement year through this service.
	 */
	@Resource
	private FinMerchantProductSettlementRulesService finMerchantProductSettlementRulesService;
	/**
	 * Default product codes when a generate request names none; they are joined with commas into
	 * the record's productCode column.
	 */
	@Value("${atropine.product.code}")
	private List<String> atropineProductCodes;
	/**
	 * Default merchant codes when a generate request names none; they are joined with commas into
	 * merchantCode.
	 */
	@Value("${atropine.merchant.code}")
	private List<String> atropineMerchantCodes;
	/**
	 * Fallback settlement price used when the year's rules are missing or have no price; it goes
	 * onto the DTO and from there into every copied item row.
	 */
	@Value("${atropine.settlement.price}")
	private BigDecimal atropineSettlementPrice;
	/**
	 * Page size for doItem. A batch of exactly this many rows makes the loop query again, and a
	 * shorter batch ends it.
	 */
	public static final Integer LOOP_PAGE_SIZE = 2000;

	/**
	 * Supplies the injected settlement mapper to the base service.
	 */
	@Override
	protected FinMerchantProductSettlementMapper getMapper() {
		return mapper;
	}

	@Override
	public PageVO<FinMerchantProductSettlementVO> listPage(PageRequestVO<FinMerchantProductSettlementDTO> pageRequestFinMerchantProductSettlementDTO) {
		// Builds filters only for the fields present in the request object, then returns a page of
		// records, newest createTime first, with display fields filled in.
		QueryParam queryParam = new QueryParam();
		FinMerchantProductSettlementDTO obj = pageRequestFinMerchantProductSettlementDTO.getObj();
		// Period bounds are filtered only when a cycle type is given; start or end times sent
		// without a type are ignored.
		if(!ObjectUtils.isEmpty(obj.getCycleType())) {
			queryParam.eq("cycleType", obj.getCycleType());
			// Weekly records match any period inside the requested range. Other cycle types must
			// match the stored bounds exactly; those bounds come from
			// calculateCycleEndTimeWithStartTime.
			if(FinProductSettlementCycleTypeEnum.WEEK.getCode().equals(obj.getCycleType())) {
				if(!ObjectUtils.isEmpty(obj.getCycleStartTime())) {
					queryParam.gte("cycleStartTime", DateUtil.getFormatDateTime(obj.getCycleStartTime(), "yyyy-MM-dd HH:mm:ss"));
				}
				if(!ObjectUtils.isEmpty(obj.getCycleEndTime())) {
					queryParam.lte("cycleEndTime", DateUtil.getFormatDateTime(obj.getCycleEndTime(), "yyyy-MM-dd HH:mm:ss"));
				}
			} else {
				if(!ObjectUtils.isEmpty(obj.getCycleStartTime())) {
					queryParam.eq("cycleStartTime", DateUtil.getFormatDateTime(obj.getCycleStartTime(), "yyyy-MM-dd HH:mm:ss"));
				}
				if(!ObjectUtils.isEmpty(obj.getCycleEndTime())) {
					queryParam.eq("cycleEndTime", DateUtil.getFormatDateTime(obj.getCycleEndTime(), "yyyy-MM-dd HH:mm:ss"));
				}
			}
		}
		if(!ObjectUtils.isEmpty(obj.getProductType())) {
			queryParam.eq("productType", obj.getProductType());
		}
		if(!ObjectUtils.isEmpty(obj.getSettlementCode())) {
			// The settlement code is matched partially, so a fragment of a code finds every record
			// containing it.
			queryParam.like("settlementCode", obj.getSettlementCode());
		}
		queryParam.desc("createTime");

		// PageHelper applies to the next query on this thread, so nothing may run between this
		// call and list. The list it returns is the Page that carries the total count.
		PageHelper.startPage(pageRequestFinMerchantProductSettlementDTO.getCurrentPage(), pageRequestFinMerchantProductSettlementDTO.getItemsPerPage());
		Page<FinMerchantProductSettlementVO> dbs = (Page<FinMerchantProductSettlementVO>) list(queryParam);
		// peek runs setVoProperties on every element because collect drains the stream. The
		// collected list is thrown away; the page's own VOs are modified in place.
		dbs.getResult().stream().peek(i -> setVoProperties(i)).collect(Collectors.toList());
		PageVO<FinMerchantProductSettlementVO> result = new PageVO<>();
		result.setList(dbs.getResult());
		result.setTotal(dbs.getTotal());
		return result;
	}

	/**
	 * Replaces the free-give count with the given value, then re-settles the record with it.
	 */
	@Override
	public ObjectResult<FinMerchantProductSettlementVO> updateFreeGiveProductNumWithTx(String settlementCode, Long freeGiveProductNum) {
		logger.info("updateFreeGiveProductNum with settlementCode:{}, freeGiveProductNum:{}", settlementCode, freeGiveProductNum);
		return settlementWithTx(settlementCode, freeGiveProductNum);
	}

	/**
	 * Re-settles the record and keeps its stored free-give count, because no override is passed.
	 */
	@Override
	public ObjectResult<FinMerchantProductSettlementVO> settlement(String settlementCode) {
		logger.info("updateFreeGiveProductNum with settlementCode:{}", settlementCode);
		return settlementWithTx(settlementCode);
	}

	/**
	 * The varargs act as an optional argument. settlement passes an empty array, which means keep
	 * the stored count; updateFreeGiveProductNumWithTx passes one value.
	 */
	private ObjectResult<FinMerchantProductSettlementVO> settlementWithTx(String settlementCode, Long ... freeGiveProductNums) {
		logger.info("settlementWithTx with settlementCode:{}, freeGiveProductNums:{}", settlementCode, JsonUtils.objectToJsonString(freeGiveProductNums));
		QueryParam queryParam = new QueryParam();
		// The code is trimmed here and again for statistics, so surrounding spaces from callers do
		// not break the lookup.
		queryParam.eq("settlementCode", settlementCode.trim());
		FinMerchantProductSettlementVO finMerchantProductSettlementVO = get(queryParam);
		if(ObjectUtils.isEmpty(finMerchantProductSettlementVO)) {
			logger.error("settlementWithTx params finMerchantProductSettlementVO is none!");
			return new ObjectResult<>(CodeEnum.ERROR.getCode(), "找不到对应的结算单", null);
		}
		// A locked record is frozen: it returns an error before any rules are read or totals
		// changed.
		if(FinProductSettlementStatusEnum.LOCKED.getCode().equals(finMerchantProductSettlementVO.getStatus())) {
			logger.error("settlementWithTx error, settlementCode:{} is locked!", settlementCode);
			return new ObjectResult<>(CodeEnum.ERROR.getCode(), "选择的结算单已被锁定，请重新选择", null);
		}
		FinMerchantProductSettlementPO finMerchantProductSettlementPO = new FinMerchantProductSettlementPO();
		// The PO to be updated starts as a copy of the stored record. COPY_IGNORE_NULL means null
		// source fields never overwrite target values.
		BeanUtils.copyProperties(finMerchantProductSettlementVO, finMerchantProductSettlementPO, BeanUtils.COPY_IGNORE_NULL);

		FinMerchantProductSettlementDTO finMerchantProductSettlementDTO = new FinMerchantProductSettlementDTO();
		BeanUtils.copyProperties(finMerchantProductSettlementVO, finMerchantProductSettlementDTO, BeanUtils.COPY_IGNORE_NULL);

		// Rules are chosen by the year of the stored cycleStartTime. If no rule exists, an error
		// is returned before anything is written.
		FinMerchantProductSettlementRulesVO finMerchantProductSettlementRulesVO = getSettlementRules(finMerchantProductSettlementDTO);
		if(ObjectUtils.isEmpty(finMerchantProductSettlementRulesVO)) {
			logger.error("settlementWithTx error, finMerchantProductSettlementRulesVO is null!");
			return new ObjectResult<>(CodeEnum.ERROR.getCode(), "无对应年份结算规则，请配置结算规则", null);
		}
		// Totals are recomputed from the current item rows and override the stored totals.
		// statistics also resets status to DEFAULT, which lets calculate's lock guard pass.
		FinMerchantProductSettlementPO statisticsFinMerchantProductSettlementPO = statistics(settlementCode.trim());
		BeanUtils.copyProperties(statisticsFinMerchantProductSettlementPO, finMerchantProductSettlementPO, BeanUtils.COPY_IGNORE_NULL);
		Long freeGiveProductNum = 0L;
		// The free-give count comes from the argument first, then the stored value, then 0. For
		// example, with 9 stored, settlement() uses 9 and an override of 12 uses 12.
		if(!ObjectUtils.isEmpty(freeGiveProductNums)) {
			freeGiveProductNum = freeGiveProductNums[0];
		} else if(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getFreeGiveProductNum())) {
			freeGiveProductNum = finMerchantProductSettlementVO.getFreeGiveProductNum();
		}
		finMerchantProductSettlementPO.setFreeGiveProductNum(freeGiveProductNum);
		calculate(finMerchantProductSettlementPO, finMerchantProductSettlementRulesVO);
		logger.info("settlementWithTx after settlement,finMerchantProductSettlementPO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementPO));
		// An empty update result is reported as a system error, and the unchanged stored VO is not
		// returned.
		if(ObjectUtils.isEmpty(updateWithTx(finMerchantProductSettlementPO))) {
			logger.error("generate error");
			return new ObjectResult<>(CodeEnum.ERROR.getCode(), "系统异常，请稍后重试", null);
		}
		// The calculated values are copied back onto the stored VO so the caller gets the new
		// totals together with the display fields.
		BeanUtils.copyProperties(finMerchantProductSettlementPO, finMerchantProductSettlementVO, BeanUtils.COPY_IGNORE_NULL);
		logger.info("settlementWithTx after copyProperties,finMerchantProductSettlementVO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementVO));
		setVoProperties(finMerchantProductSettlementVO);
		return new ObjectResult<>(finMerchantProductSettlementVO);
	}

	@Override
	public Result updateRemarkWithTx(String settlementCode, String remark) {
		// Both inputs are blank-checked. Nothing checks that a record with this code exists, and
		// OK is returned whatever number of rows the update touched.
		if(ObjectUtil.isBlank(remark) || ObjectUtil.isBlank(settlementCode)) {
			logger.error("updateRemark error, settlementCode or remark is null!");
			return Result.error("系统异常");
		}
		mapper.updateField(new UpdateFieldParam("remark", remark).eq("settlementCode", settlementCode));
		return Result.OK;
	}

	@Override
	public ObjectResult<FinMerchantProductSettlementVO> generateWithTx(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO) {
		// Validates the request, resolves any existing record for the same period, then generates
		// a fresh record under a new code.
		if(ObjectUtils.isEmpty(finMerchantProductSettlementDTO)) {
			logger.error("settlementWithTx params finMerchantProductSettlementDTO is none!");
			return new ObjectResult<>(CodeEnum.ERROR.getCode(), "参数为空，请确认", null);
		}
		logger.info("settlementWithTx params finMerchantProductSettlementDTO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementDTO));
		QueryParam currentQP = new QueryParam();
		FinMerchantProductSettlementVO currentVO = null;
		// A given code first selects an existing record to regenerate.
		if(!ObjectUtils.isEmpty(finMerchantProductSettlementDTO.getSettlementCode())) {
			currentQP.eq("settlementCode", finMerchantProductSettlementDTO.getSettlementCode());
			currentVO = get(currentQP);
		}
		// 未指定商品、商家时默认使用阿托品配置
		if(CollectionUtil.isEmpty(finMerchantProductSettlementDTO.getProductCodes())) {
			finMerchantProductSettlementDTO.setProductCodes(atropineProductCodes);
		}
		if(CollectionUtil.isEmpty(finMerchantProductSettlementDTO.getMerchantCodes())) {
			finMerchantProductSettlementDTO.setMerchantCodes(atropineMerchantCodes);
		}
		// The start time is captured now because the DTO may be replaced below with one built from
		// the stored record.
		Date cycleStartTime = finMerchantProductSettlementDTO.getCycleStartTime();

		// 如果入参包含必要新建字段，则检查周期内是否存在相同的结算单
		if(!ObjectUtils.isEmpty(finMerchantProductSettlementDTO.getCycleType()) &&
				!ObjectUtils.isEmpty(finMerchantProductSettlementDTO.getProductType()) &&
				!ObjectUtils.isEmpty(finMerchantProductSettlementDTO.getCycleStartTime())) {
			// Fills cycleEndTime and generateFlag. A start date that does not fit the cycle type
			// is rejected here, before any database write.
			calculateCycleEndTimeWithStartTime(finMerchantProductSettlementDTO);
			if(!finMerchantProductSettlementDTO.getGenerateFlag()) {
				return new ObjectResult<>(CodeEnum.ERROR.getCode(), "指定的开始时间有误，无法生成结算单", null);
			}
			// These conditions are added to currentQP, which already holds the settlementCode
			// filter when a code was given, so both must then match.
			currentQP.eq("cycleType", finMerchantProductSettlementDTO.getCycleType());
			currentQP.eq("cycleStartTime", cycleStartTime);
			currentQP.eq("cycleEndTime", finMerchantProductSettlementDTO.getCycleEndTime());
			currentQP.eq("productType", finMerchantProductSettlementDTO.getProductType());
			// The first same-period match becomes currentVO and replaces the result of the lookup
			// by code.
			List<FinMerchantProductSettlementVO> list = list(currentQP);
			if(!CollectionUtil.isEmpty(list)) {
				currentVO = list.get(0);
			}
		}
		boolean existsSameCycleSettlementFlag = false;
		// An existing record means a regeneration. If it is locked, generation is refused.
		// Otherwise the DTO is rebuilt from the stored cycle type, product type and bounds,
		// keeping only the resolved code lists, so other request fields are dropped.
		if(!ObjectUtils.isEmpty(currentVO)) {
			logger.info("settlementWithTx dbResult currentVO:{}", JsonUtils.objectToJsonString(currentVO));
			if(FinProductSettlementStatusEnum.LOCKED.getCode().equals(currentVO.getStatus())) {
				logger.error("settlementWithTx currentVO status is locked!");
				return new ObjectResult<>(CodeEnum.ERROR.getCode(), "当前结算单已经锁定，无法重新生成结算单", null);
			}
			existsSameCycleSettlementFlag = true;
			finMerchantProductSettlementDTO = new FinMerchantProductSettlementDTO(finMerchantProductSettlementDTO.getProductCodes(), finMerchantProductSettlementDTO.getMerchantCodes(),
					currentVO.getCycleType(), currentVO.getProductType(), currentVO.getCycleStartTime(), currentVO.getCycleEndTime());
			finMerchantProductSettlementDTO.setSettlementCode(currentVO.getSettlementCode());
		}

		// Must run before the new code replaces the old one, because voiding the existing record's
		// rows needs the old settlementCode.
		preGenerate(finMerchantProductSettlementDTO, existsSameCycleSettlementFlag);
		// A new code is issued even when an existing period is regenerated; the old record was
		// soft-deleted in preGenerate.
		String newSettlementCode = generateCode(finMerchantProductSettlementDTO);
		logger.info("newSettlementCode:{}", newSettlementCode);
		finMerchantProductSettlementDTO.setSettlementCode(newSettlementCode);
		// The price must be on the DTO before generateItem, because doItem copies the DTO into
		// each item row and multiplies by that price.
		FinMerchantProductSettlementRulesVO finMerchantProductSettlementRulesVO = getSettlementRules(finMerchantProductSettlementDTO);
		if(!ObjectUtils.isEmpty(finMerchantProductSettlementRulesVO) && !ObjectUtils.isEmpty(finMerchantProductSettlementRulesVO.getSettlementPrice())) {
			finMerchantProductSettlementDTO.setSettlementPrice(finMerchantProductSettlementRulesVO.getSettlementPrice());
		} else {
			finMerchantProductSettlementDTO.setSettlementPrice(atropineSettlementPrice);
		}
		logger.info("db finMerchantProductSettlementRulesVO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementRulesVO));
		logger.info("generate params finMerchantProductSettlementDTO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementDTO));
		FinMerchantProductSettlementPO finMerchantProductSettlementPO = new FinMerchantProductSettlementPO();

		// The code lists are joined as "a,b" into single string columns. getLastTotalSaleNum later
		// compares them as exact strings, so order matters.
		BeanUtils.copyProperties(finMerchantProductSettlementDTO, finMerchantProductSettlementPO, BeanUtils.COPY_IGNORE_NULL);
		finMerchantProductSettlementPO.setMerchantCode(String.join(",", finMerchantProductSettlementDTO.getMerchantCodes()));
		finMerchantProductSettlementPO.setProductCode(String.join(",", finMerchantProductSettlementDTO.getProductCodes()));
		// A year record is aggregated from stored data and inserted inside generateWithYear, which
		// replaces the PO built above. It returns null on failure.
		if(FinProductSettlementCycleTypeEnum.YEAR.getCode().equals(finMerchantProductSettlementDTO.getCycleType())) {
			finMerchantProductSettlementPO = generateWithYear(finMerchantProductSettlementDTO, finMerchantProductSettlementRulesVO);
		} else {
			// 提取数据到item表
			generateItem(finMerchantProductSettlementDTO);

			FinMerchantProductSettlementPO statisticsFinMerchantProductSettlementPO = statistics(newSettlementCode);
			BeanUtils.copyProperties(statisticsFinMerchantProductSettlementPO, finMerchantProductSettlementPO, BeanUtils.COPY_IGNORE_NULL);
			finMerchantProductSettlementPO.setStatus(FinProductSettlementStatusEnum.DEFAULT.getCode());
			finMerchantProductSettlementPO.setLastTotalSaleNum(0L);
			addWithTx(finMerchantProductSettlementPO);
		}
		// Only the year path can produce null here. The error is returned after any earlier writes
		// from preGenerate.
		if(ObjectUtils.isEmpty(finMerchantProductSettlementPO)) {
			logger.error("generate error");
			return new ObjectResult<>(CodeEnum.ERROR.getCode(), "系统异常，请稍后重试", null);
		}

		FinMerchantProductSettlementVO finMerchantProductSettlementVO = new FinMerchantProductSettlementVO();
		BeanUtils.copyProperties(finMerchantProductSettlementPO, finMerchantProductSettlementVO, BeanUtils.COPY_IGNORE_NULL);
		setVoProperties(finMerchantProductSettlementVO);
		return new ObjectResult<>(finMerchantProductSettlementVO);
	}

	private void generateItem(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO) {
		// 提取退货明细
		doItem(finMerchantProductSettlementDTO, 1);
		// 提取退款明细
		doItem(finMerchantProductSettlementDTO, 2);
		// 重置跳过售后标记后提取订单明细
		finMerchantProductSettlementDTO.setSkippingReFlag(0);
		// The mapper receives the DTO carrying the skippingReFlag 0 set just above.
		finMerchantProductSettlementItemMapper.updateCycleSkippingReFlag(finMerchantProductSettlementDTO);
		doItem(finMerchantProductSettlementDTO, 3);
	}

	private FinMerchantProductSettlementPO statistics(String settlementCode) {
		// Sums the item rows of one settlement code into a new PO. It never writes; callers copy
		// the result onto their own PO.
		FinMerchantProductSettlementPO finMerchantProductSettlementPO = mapper.getSoSettlementDataFromItem(settlementCode);
		// Null aggregate columns become 0 so that calculate and setVoProperties can subtract
		// without null checks.
		finMerchantProductSettlementPO.setSoNum(!ObjectUtils.isEmpty(finMerchantProductSettlementPO.getSoNum()) ? finMerchantProductSettlementPO.getSoNum().longValue() : 0);
		finMerchantProductSettlementPO.setSoProductNum(!ObjectUtils.isEmpty(finMerchantProductSettlementPO.getSoProductNum()) ? finMerchantProductSettlementPO.getSoProductNum().longValue() : 0);
		finMerchantProductSettlementPO.setSoOriginAmount(!ObjectUtils.isEmpty(finMerchantProductSettlementPO.getSoOriginAmount()) ? finMerchantProductSettlementPO.getSoOriginAmount() : BigDecimal.ZERO);
		finMerchantProductSettlementPO.setSoShareAmount(!ObjectUtils.isEmpty(finMerchantProductSettlementPO.getSoShareAmount()) ? finMerchantProductSettlementPO.getSoShareAmount() : BigDecimal.ZERO);
		finMerchantProductSettlementPO.setSoPaymentAmount(!ObjectUtils.isEmpty(finMerchantProductSettlementPO.getSoPaymentAmount()) ? finMerchantProductSettlementPO.getSoPaymentAmount() : BigDecimal.ZERO);
		// 从item表中获取
		FinMerchantProductSettlementPO returnSettlementData = mapper.getReturnSettlementDataFromItem(settlementCode);
		if(!ObjectUtils.isEmpty(returnSettlementData)) {
			logger.info("returnSettlementData:{}", JsonUtils.objectToJsonString(returnSettlementData));
			finMerchantProductSettlementPO.setReturnNum(!ObjectUtils.isEmpty(returnSettlementData.getReturnNum()) ? returnSettlementData.getReturnNum().longValue() : 0);
			finMerchantProductSettlementPO.setReturnProductNum(!ObjectUtils.isEmpty(returnSettlementData.getReturnProductNum()) ? returnSettlementData.getReturnProductNum().longValue() : 0);
			finMerchantProductSettlementPO.setReturnAmount(!ObjectUtils.isEmpty(returnSettlementData.getReturnAmount()) ? returnSettlementData.getReturnAmount() : BigDecimal.ZERO);
		}
		FinMerchantProductSettlementPO refundSettlementData = mapper.getRefundSettlementDataFromItem(settlementCode);
		if(!ObjectUtils.isEmpty(refundSettlementData)) {
			logger.info("returnSettlementData:{}", JsonUtils.objectToJsonString(refundSettlementData));
			finMerchantProductSettlementPO.setRefundNum(!ObjectUtils.isEmpty(refundSettlementData.getRefundNum()) ? refundSettlementData.getRefundNum().longValue() : 0);
			finMerchantProductSettlementPO.setRefundProductNum(!ObjectUtils.isEmpty(refundSettlementData.getRefundProductNum()) ? refundSettlementData.getRefundProductNum().longValue() : 0);
			finMerchantProductSettlementPO.setRefundAmount(!ObjectUtils.isEmpty(refundSettlementData.getRefundAmount()) ? refundSettlementData.getRefundAmount() : BigDecimal.ZERO);
		}
		finMerchantProductSettlementPO.setStatus(FinProductSettlementStatusEnum.DEFAULT.getCode());
		// Counts items whose hasFixFlag is 1. At least one such item marks the record NORMAL; none
		// marks it ABNORMAL.
		Integer count = finMerchantProductSettlementItemMapper.count(new Q(new String[]{"id"}).eq("settlementCode", settlementCode).eq("hasFixFlag", 1));
		finMerchantProductSettlementPO.setHasFixFlag(count > 0 ? FinCommonEnum.NORMAL.getKey() : FinCommonEnum.ABNORMAL.getKey());
		logger.info("generate finMerchantProductSettlementPO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementPO));

		return finMerchantProductSettlementPO;
	}

	private FinMerchantProductSettlementPO generateWithYear(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO, FinMerchantProductSettlementRulesVO finMerchantProductSettlementRulesVO) {
		// Guard for non-year types. A null return makes generateWithTx report a system error.
		if(!FinProductSettlementCycleTypeEnum.YEAR.getCode().equals(finMerchantProductSettlementDTO.getCycleType())) {
			logger.error("cycle type must be year, params finMerchantProductSettlementDTO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementDTO));
			return null;
		}
		int year = cn.hutool.core.date.DateUtil.year(finMerchantProductSettlementDTO.getCycleStartTime());
		// The year aggregate comes straight from the mapper by calendar year, not from item rows.
		// A null result aborts before anything is inserted.
		FinMerchantProductSettlementPO finMerchantProductSettlementPO = mapper.getSettlementDataByCycleYear(year);
		if(ObjectUtils.isEmpty(finMerchantProductSettlementPO)) {
			logger.error("generateWithYear error, no current {} month data", year);
			return null;
		}
		finMerchantProductSettlementPO.setHasFixFlag(FinCommonEnum.ABNORMAL.getKey());
		// Request fields such as code, cycle bounds and settlement price override the aggregate
		// wherever they are non-null.
		BeanUtils.copyProperties(finMerchantProductSettlementDTO, finMerchantProductSettlementPO, BeanUtils.COPY_IGNORE_NULL);
		finMerchantProductSettlementPO.setStatus(FinProductSettlementStatusEnum.DEFAULT.getCode());
		// Unlike the weekly and monthly path, a year record is settled as part of generation and
		// is inserted with status SETTLED.
		calculate(finMerchantProductSettlementPO, finMerchantProductSettlementRulesVO);
		logger.info("generateWithYear after settlement,finMerchantProductSettlementPO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementPO));
		// A missing id is treated as a failed insert and returns null to the caller.
		Long id = addWithTx(finMerchantProductSettlementPO);
		if(ObjectUtils.isEmpty(id)) {
			logger.error("generateWithYear insert db error");
			return null;
		}
		return finMerchantProductSettlementPO;
	}

	private void calculate(FinMerchantProductSettlementPO finMerchantProductSettlementPO, FinMerchantProductSettlementRulesVO finMerchantProductSettlementRulesVO) {
		// Skipped, leaving the PO unchanged, when there are no rules or the PO is LOCKED.
		// Otherwise it fills the give-away split, the target tiers, the cost and the remaining
		// amount.
		if(!ObjectUtils.isEmpty(finMerchantProductSettlementRulesVO)&&
				!FinProductSettlementStatusEnum.LOCKED.getCode().equals(finMerchantProductSettlementPO.getStatus())) {
			logger.info("finMerchantProductSettlementPO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementPO));
			logger.info("finMerchantProductSettlementRulesVO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementRulesVO));
			// 2.lastTotalSaleNum 入参规则 同商品、商家、结算类型
			// 3.获取上期销售数量作为入参
			FinMerchantProductSettlementDTO paramLastTotalSaleNumFmpsDTO = new FinMerchantProductSettlementDTO();
			// Copied without COPY_IGNORE_NULL, so the query DTO mirrors the PO's cycle and product
			// fields, nulls included.
			BeanUtils.copyProperties(finMerchantProductSettlementPO, paramLastTotalSaleNumFmpsDTO);
			// Cumulative regular-price sales of earlier periods in the same year; 0 for the first
			// period of the year.
			finMerchantProductSettlementPO.setLastTotalSaleNum(getLastTotalSaleNum(paramLastTotalSaleNumFmpsDTO));
			// 4.状态变为已结算状态
			finMerchantProductSettlementPO.setStatus(FinProductSettlementStatusEnum.SETTLED.getCode());
			// 5.结算总数量 = SO商品总数 - 退货商品总数 - 退款商品总数
			BigDecimal settlementProductNum = new BigDecimal(finMerchantProductSettlementPO.getSoProductNum().longValue())
					.subtract(new BigDecimal(finMerchantProductSettlementPO.getReturnProductNum().longValue()))
					.subtract(new BigDecimal(finMerchantProductSettlementPO.getRefundProductNum().longValue()));
			// 6.算法 有赠数量 = ( 结算总数量 - (免费有赠数量 * 2) ) / 3
			long freeGiveProductNum = finMerchantProductSettlementPO.getFreeGiveProductNum();
			BigDecimal multiplyFactor = new BigDecimal(2);
			BigDecimal divideFactor = new BigDecimal(3);
			BigDecimal dividePercent = new BigDecimal(100);
			// divideToIntegralValue truncates toward zero. Example: 90 settled and 9 free gives
			// (90 - 18) / 3 = 24 give items, leaving 66 at regular price.
			BigDecimal giveProductNum = settlementProductNum.subtract(new BigDecimal(freeGiveProductNum).multiply(multiplyFactor)).divideToIntegralValue(divideFactor);
			// 7.有赠数量
			finMerchantProductSettlementPO.setGiveProductNum(giveProductNum.longValue());
			// 8.正价数量 = 结算总数量 - 有赠数量
			BigDecimal originProductNum = settlementProductNum.subtract(giveProductNum);
			finMerchantProductSettlementPO.setOriginProductNum(originProductNum.longValue());
			// 9.结算总金额 = SO实付金额总金额 - 退货退款总金额 - 退款退款总金额
			BigDecimal settlementAmount = finMerchantProductSettlementPO.getSoPaymentAmount()
					.subtract(finMerchantProductSettlementPO.getReturnAmount())
					.subtract(finMerchantProductSettlementPO.getRefundAmount());
			// 10.结算商品总数 = 上期销售数量 + 正价数量
			BigDecimal lastTotalSaleNum = new BigDecimal(finMerchantProductSettlementPO.getLastTotalSaleNum().longValue());
			// Running total for the year including this period. It decides which share of this
			// period falls before or after the target.
			BigDecimal totalSaleNum = lastTotalSaleNum.add(originProductNum);
			finMerchantProductSettlementPO.setRuleInfo(JsonUtils.objectToJsonString(finMerchantProductSettlementRulesVO));
			logger.info("settlement finMerchantProductSettlementPO:{}, rule:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementPO), JsonUtils.objectToJsonString(finMerchantProductSettlementRulesVO));
			// 11.获取结算单规则
			BigDecimal settlementPrice = finMerchantProductSettlementRulesVO.getSettlementPrice();
			BigDecimal targetNum = new BigDecimal(finMerchantProductSettlementRulesVO.getTargetNum().longValue());
			BigDecimal beforeRatio = finMerchantProductSettlementRulesVO.getBeforeRatio();
			BigDecimal afterRatio = finMerchantProductSettlementRulesVO.getAfterRatio();
			// 12.目标之前金额 = 目标之前数量 * 结算价格 * 目标之前比例
			// 13.目标之后金额 = 目标之后数量 * 结算价格 * 目标之后比例
			BigDecimal costPrice = finMerchantProductSettlementRulesVO.getCostPrice();
			// Amounts are kept to two decimal places.
			int accuracy = 2;
			BigDecimal beforeTargetNum = BigDecimal.ZERO;
			BigDecimal beforeTargetAmount = null;
			BigDecimal afterTargetNum = BigDecimal.ZERO;
			BigDecimal afterTargetAmount = null;
			// BigDecimal.compareTo returns -1, 0 or 1, so the three cases cover every comparison.
			// Example: 950 earlier, 66 now, target 1000, so 1016 > 1000 and this period has 50
			// before the target and 16 after.
			switch (totalSaleNum.compareTo(targetNum)) {
				// 14.结算总数量 小于 目标数量
				case -1:
				// 15.结算总数量 等于 目标数量
				case 0:
					// 定价之前
					if(lastTotalSaleNum.compareTo(targetNum) < 0) {
						beforeTargetNum = originProductNum;
					} else {
						// 定价之后
						afterTargetNum = targetNum.subtract(lastTotalSaleNum);
						beforeTargetNum = originProductNum.subtract(afterTargetNum);
					}
					break;
				// 16.结算总数量 大于 目标数量
				case 1:
					// This period crosses the target: the part up to the target uses the before
					// ratio and the rest uses the after ratio.
					if(lastTotalSaleNum.compareTo(targetNum) < 0) {
						beforeTargetNum = targetNum.subtract(lastTotalSaleNum);
						afterTargetNum = originProductNum.subtract(beforeTargetNum);
					} else {
						// The target was already passed earlier in the year, so everything uses
						// the after ratio.
						afterTargetNum = originProductNum;
					}
					break;
			}
			// 17.有赠成本结算金额 = 有赠数量 * 成本单价
			BigDecimal costGiveSettlementAmount = giveProductNum.multiply(costPrice).setScale(accuracy + 1, BigDecimal.ROUND_HALF_DOWN).setScale(accuracy);
			logger.info("giveProductNum:{}, costGiveSettlementAmount:{}", giveProductNum, costGiveSettlementAmount);
			// 18.正价之前成本结算金额 = ( 目标之前数量 * 结算价格 * 目标之前比例 ) / 100
			beforeTargetAmount = beforeTargetNum.multiply(settlementPrice).multiply(beforeRatio).divide(dividePercent, accuracy + 1, RoundingMode.HALF_DOWN).setScale(accuracy, RoundingMode.HALF_UP);
			logger.info("beforeTargetNum:{}, beforeTargetAmount:{}", beforeTargetNum, beforeTargetAmount);
			// 19.正价之后成本结算金额 = ( 目标之后数量 * 结算价格 * 目标之后比例 ) / 100
			afterTargetAmount = afterTargetNum.multiply(settlementPrice).multiply(afterRatio).divide(dividePercent, accuracy + 1, RoundingMode.HALF_DOWN).setScale(accuracy, RoundingMode.HALF_UP);
			logger.info("afterTargetNum:{}, afterTargetAmount:{}", afterTargetNum, afterTargetAmount);
			// 20.成本结算金额 = 正价之前成本结算金额 + 正价之后成本结算金额 + 赠品成本结算金额
			BigDecimal costOriginSettlementAmount = beforeTargetAmount.add(afterTargetAmount).add(costGiveSettlementAmount);
			// Stores the expression text followed by the actual operands, for example
			// ":(50*10*60/100+24*2+16*10*40/100)", so a stored result can be traced to its inputs.
			StringBuffer formulaBuffer = new StringBuffer("beforeTargetNum.multiply(settlementPrice).multiply(beforeRatio).divide(dividePercent, accuracy + 1, RoundingMode.HALF_DOWN).setScale(accuracy, BigDecimal.ROUND_HALF_UP)")
					.append(" + giveProductNum.multiply(costPrice).setScale(accuracy + 1, BigDecimal.ROUND_HALF_DOWN).setScale(accuracy)")
			.append(" + afterTargetNum.multiply(settlementPrice).multiply(afterRatio).divide(dividePercent, accuracy + 1, RoundingMode.HALF_DOWN).setScale(accuracy, BigDecimal.ROUND_HALF_UP)")
			.append(":(").append(beforeTargetNum).append("*").append(settlementPrice).append("*").append(beforeRatio).append("/").append(dividePercent)
			.append("+").append(giveProductNum).append("*").append(costPrice)
			.append("+").append(afterTargetNum).append("*").append(settlementPrice).append("*").append(afterRatio).append("/").append(dividePercent).append(")");
			finMerchantProductSettlementPO.setFormula(formulaBuffer.toString());
			finMerchantProductSettlementPO.setStatus(FinProductSettlementStatusEnum.SETTLED.getCode());
			finMerchantProductSettlementPO.setCostSettlementAmount(costOriginSettlementAmount);
			// The remaining amount is net payments minus cost. Example: payments 1000 less returns
			// 50 and refunds 50 gives 900, and 900 - 412 = 488.
			finMerchantProductSettlementPO.setJztSettlementAmount(settlementAmount.subtract(costOriginSettlementAmount));
		} else {
			logger.info("settlement params error or status is locked!");
		}
	}

	private void preGenerate(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO, boolean existsSameCycleSettlementFlag) {
		// Runs before a new record is inserted. It settles and locks the earlier period and, when
		// regenerating, voids the existing record and its items and logs.
		logger.info("do preGenerate");
		logger.info("lockBeforeCycleSameSettlementProductType");
		// 0. select last one settlement code
		PageQueryArgs args = new PageQueryArgs(0, 1);
		args.setSelectFields(new String[] { "settlementCode" });
		QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
		queryParam.eq("cycleType", finMerchantProductSettlementDTO.getCycleType());
		queryParam.eq("productType", finMerchantProductSettlementDTO.getProductType());
		// Looks for the latest record of the same cycle and product type that starts strictly
		// earlier and is not yet locked.
		queryParam.lt("cycleStartTime", finMerchantProductSettlementDTO.getCycleStartTime());
		queryParam.neq("status", FinProductSettlementStatusEnum.LOCKED.getCode());
		queryParam.desc("cycleStartTime");
		PageVO<FinMerchantProductSettlementVO> pageVO = listPage(queryParam, args.getPage(), args.getLimit());
		List<FinMerchantProductSettlementVO> list = pageVO.getList();
		if (CollectionUtil.isNotEmpty(list) && !ObjectUtils.isEmpty(list.get(0))) {
			String lastSettlementCode = list.get(0).getSettlementCode();
			logger.info("preGenerate CollectionUtil:{}", lastSettlementCode);
			// Re-settled before the lock below, because settlementWithTx refuses LOCKED records.
			// Its result is ignored, so a failure does not stop generation.
			settlement(lastSettlementCode);
		}
		// 1.锁定前一周期 同商品、商家、结算周期类型的结算单
		mapper.lockBeforeCycleSameSettlementProductType(finMerchantProductSettlementDTO);
		// 2.检查是否存在相同周期的数据，存在则使用相同数据
		if(!existsSameCycleSettlementFlag) {
			return;
		}
		// This is the existing record's code, set in generateWithTx before preGenerate runs.
		String settlementCode = finMerchantProductSettlementDTO.getSettlementCode();
		// reSettlementFlag，作废当前的结算周期内的明细和记录
		logger.info("reSettlementFlag:true, 作废当前结算记录");
		// Soft-deletes the record, its items and its item logs. The replacement is inserted later
		// under a new code.
		mapper.updateField(
				new UpdateFieldParam("isDeleted", 1)
				.eq("settlementCode", settlementCode)
				.eq("isDeleted", 0)
		);
		logger.info("reSettlementFlag:true, 作废当前结算记录对应的明细");
		finMerchantProductSettlementItemMapper.updateDeletedBySettlementCode(settlementCode);
		finMerchantProductSettlementItemLogMapper.updateField(
				new UpdateFieldParam("isDeleted", 1)
						.eq("settlementCode", settlementCode)
						.eq("isDeleted", 0)
		);

	}

	private String generateCode(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO) {
		// Builds a code from a timestamp, cycle type, product type and a three-digit random
		// suffix. (random × 9 + 1) × 100 lies in [100, 1000), so the int is 100 to 999. The 19 is
		// only the buffer's initial capacity.
		StringBuffer buffer = new StringBuffer(19);
		buffer.append(FinDateTimeUtils.getCurrentTimeStampStr());
		buffer.append(finMerchantProductSettlementDTO.getCycleType());
		buffer.append(finMerchantProductSettlementDTO.getProductType());
		buffer.append((int)((Math.random() * 9 + 1) * 100));
		return buffer.toString();
	}

	/**
	 *
	 * @param finMerchantProductSettlementDTO
	 * @param type 1退货2退款3明细
	 */
	private void doItem(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO, int type) {
		// Copies one kind of source line into item rows, 2000 per page, and inserts each page in
		// one batch.
		logger.info("do item params finMerchantProductSettlementDTO:{}, type:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementDTO), type);
		List<FinMerchantProductSettlementItemVO> itemVOList;
		int dbListSize = 0;
		int startPage = 1;
		int settlementReType = 0;
		int settlementReProductNum = 0;
		BigDecimal settlementReAmount = BigDecimal.ZERO;
		int settlementReStatus = 0;
		// Return and refund rows are flagged 1 and order rows 0; generateItem resets the flag
		// between the two groups.
		int skippingReFlag = 1;
		do {
			// PageHelper pages the next mapper query on this thread, so the query must follow it
			// directly.
			PageHelper.startPage(startPage, LOOP_PAGE_SIZE);
			itemVOList = null;
			switch (type) {
				case 1:
					settlementReType = 1;
					itemVOList = finMerchantProductSettlementItemMapper.querySoReturnItemByDto(finMerchantProductSettlementDTO);
					break;
				case 2:
					settlementReType = 2;
					itemVOList = finMerchantProductSettlementItemMapper.querySoRefundByDto(finMerchantProductSettlementDTO);
					break;
				case 3:
					settlementReType = 0;
					itemVOList = finMerchantProductSettlementItemMapper.querySoItemByDto(finMerchantProductSettlementDTO);
					skippingReFlag = 0;
					break;
				default:
					break;
			}
			// An empty page ends the method; earlier pages are already inserted.
			if(CollectionUtil.isEmpty(itemVOList)) {
				logger.warn("do item db result is empty");
				return;
			}
			dbListSize = itemVOList.size();
			List<FinMerchantProductSettlementItemPO> poList = new ArrayList<>(dbListSize);
			for (FinMerchantProductSettlementItemVO finMerchantProductSettlementItemVO : itemVOList) {
				FinMerchantProductSettlementItemPO po = new FinMerchantProductSettlementItemPO();
				// The DTO is copied first and the source row second, so non-null source values
				// win. The DTO supplies the settlement price used just below.
				BeanUtils.copyProperties(finMerchantProductSettlementDTO, po, BeanUtils.COPY_IGNORE_NULL);
				BeanUtils.copyProperties(finMerchantProductSettlementItemVO, po, BeanUtils.COPY_IGNORE_NULL);
				// Example: price 100 × 3 items = 300 regular value; a payment of 270 leaves a
				// share amount of 30.
				BigDecimal soOriginAmount = po.getSettlementPrice().multiply(new BigDecimal(po.getSoProductNum()));
				po.setSoOriginAmount(soOriginAmount);
				po.setSoShareAmount(soOriginAmount.subtract(po.getSoPaymentAmount()));
				int soOrderStatus = 0;
				// Source status codes are reduced to 2, 1 or 0; any other code becomes 0.
				if(Integer.valueOf(9000).equals(po.getSoOrderStatus())) {
					soOrderStatus = 2;
				} else if(Integer.valueOf(1999).equals(po.getSoOrderStatus())) {
					soOrderStatus = 1;
				}
				po.setSoOrderStatus(soOrderStatus);
				po.setSkippingReFlag(skippingReFlag);
				// Overwritten at the end of the loop body by the real re-type.
				po.setSettlementReType(settlementReStatus);
				// Returns map the source return status to 1 or 0 and take quantity and amount from
				// the row. Refunds are marked status 1. Order rows keep 0 and ZERO, so their
				// revenue equals the payment.
				if(settlementReType == 1) {
					po.setReturnStatus(Integer.valueOf(4099).equals(po.getReturnStatus()) ? 1 : 0);
					settlementReStatus = po.getReturnStatus();
					settlementReProductNum = po.getReturnProductNum();
					settlementReAmount = po.getReturnAmount();
				} else if(settlementReType == 2){
					po.setRefundStatus(1);
					settlementReStatus = po.getRefundStatus();
					settlementReProductNum = po.getRefundProductNum();
					settlementReAmount = po.getRefundAmount();
				}

				po.setSettlementReType(settlementReType);
				po.setSettlementReProductNum(settlementReProductNum);
				po.setSettlementReAmount(settlementReAmount);
				po.setSettlementReStatus(settlementReStatus);
				// Example: payment 270 less a 30 return amount gives 240.
				po.setActualRevenueAmount(po.getSoPaymentAmount().subtract(po.getSettlementReAmount()));
				// Every new item starts ABNORMAL, so statistics marks the record NORMAL only after
				// some item's flag is changed to 1 elsewhere.
				po.setHasFixFlag(FinCommonEnum.ABNORMAL.getKey());
				poList.add(po);
			}
			finMerchantProductSettlementItemMapper.batchAdd(new BatchInsertParam(poList));

			// Returns and refunds move to the next page. Order lines ask for page 1 again on each
			// pass, so that loop ends only when the query yields fewer than 2000 rows.
			if(settlementReType != 0){
				startPage++;
			}
		} while (LOOP_PAGE_SIZE.equals(dbListSize));
	}

	private FinMerchantProductSettlementRulesVO getSettlementRules(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO) {
		// Without a start time no year can be chosen, and callers treat the null as "no rules".
		Date cycleStartTime = finMerchantProductSettlementDTO.getCycleStartTime();
		if(ObjectUtils.isEmpty(cycleStartTime)) {
			logger.error("getSettlementRules error, cycleStartTime is empty!");
			return null;
		}
		// The year is read in the JVM default time zone, the same way getLastTotalSaleNum reads
		// it.
		Calendar cal = Calendar.getInstance();
		cal.setTime(cycleStartTime);
		int settlementYear = cal.get(Calendar.YEAR); // 正常情况不会出现跨年结算
		QueryParam queryParam = new QueryParam();
		queryParam.eq("settlementYear", settlementYear);
		return finMerchantProductSettlementRulesService.get(queryParam);
	}

	private Long getLastTotalSaleNum (FinMerchantProductSettlementDTO currentFpsDTO) {
		// Returns 0 unless cycle type, start time, product type and both code lists are present.
		if(!ObjectUtils.isEmpty(currentFpsDTO)
				&& !ObjectUtils.isEmpty(currentFpsDTO.getCycleType())
				&& !ObjectUtils.isEmpty(currentFpsDTO.getCycleStartTime())
				&& !ObjectUtils.isEmpty(currentFpsDTO.getProductType())
				&& !CollectionUtil.isEmpty(currentFpsDTO.getProductCodes())
				&& !CollectionUtil.isEmpty(currentFpsDTO.getMerchantCodes())) {
			Calendar cal = Calendar.getInstance();
			Date cycleStartTime = currentFpsDTO.getCycleStartTime();
			cal.setTime(cycleStartTime);
			int settlementYear = cal.get(Calendar.YEAR); // 正常情况不会出现跨年结算
			//这一整年的数值需要随着结算拼接进位
			cal.clear();
			cal.set(Calendar.YEAR, settlementYear);
			Date settlementYearFirst = cal.getTime();
			logger.info("getLastTotalSaleNum cycleStartTime:{}", cn.hutool.core.date.DateUtil.formatDateTime(cycleStartTime));
			logger.info("getLastTotalSaleNum settlementYearFirst:{}", cn.hutool.core.date.DateUtil.formatDateTime(settlementYearFirst));
			// 0. 获取同商品、商家、结算周期类型、本年内当前周期之前的一条结算单据
			PageQueryArgs args = new PageQueryArgs(0, 1);
			args.setSelectFields(new String[] { "lastTotalSaleNum", "originProductNum" });
			QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
			queryParam.eq("cycleType", currentFpsDTO.getCycleType());
			queryParam.eq("productType", currentFpsDTO.getProductType());
			// Matches on exact joined strings, so the codes must be joined in the same order as
			// when the earlier record was created.
			queryParam.eq("productCode", String.join(",", currentFpsDTO.getProductCodes()));
			queryParam.eq("merchantCode", String.join(",", currentFpsDTO.getMerchantCodes()));
			queryParam.lt("cycleStartTime", cycleStartTime);
			queryParam.gte("cycleStartTime", settlementYearFirst);
			queryParam.desc("cycleStartTime");

			PageVO<FinMerchantProductSettlementVO> pageVO = listPage(queryParam, args.getPage(), args.getLimit());
			List<FinMerchantProductSettlementVO> list = pageVO.getList();
			if(CollectionUtil.isEmpty(list) || ObjectUtils.isEmpty(list.get(0))) {
				return 0L;
			} else {
				FinMerchantProductSettlementVO finMerchantProductSettlementVO = list.get(0);
				logger.info("getLastTotalSaleNum finMerchantProductSettlementVO:{}", JsonUtils.objectToJsonString(finMerchantProductSettlementVO));
				BigDecimal lastTotalSaleNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getLastTotalSaleNum()) ? finMerchantProductSettlementVO.getLastTotalSaleNum().longValue() : 0);
				BigDecimal originProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getOriginProductNum()) ? finMerchantProductSettlementVO.getOriginProductNum().longValue() : 0);
				// The previous record's running total plus its own regular count. Example: 900 +
				// 50 = 950 as this period's starting total.
				return lastTotalSaleNum.add(originProductNum).longValue();

			}
		} else {
			logger.warn("currentFinMerchantProductSettlementDTO or unique propertie is null");
			return 0L;
		}
	}

	private void setVoProperties(FinMerchantProductSettlementVO finMerchantProductSettlementVO) {
		// Display range such as "yyyy.MM.dd-yyyy.MM.dd", built from the two bounds.
		finMerchantProductSettlementVO.setSettlementDate(
				DateUtil.getFormatDateTime(finMerchantProductSettlementVO.getCycleStartTime(), "yyyy.MM.dd")
						+ "-" + DateUtil.getFormatDateTime(finMerchantProductSettlementVO.getCycleEndTime(), "yyyy.MM.dd"));

		// Null counts and amounts count as 0 so that records that are not yet settled can still be
		// displayed.
		BigDecimal soNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getSoNum()) ? finMerchantProductSettlementVO.getSoNum() : 0);
		BigDecimal soProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getSoProductNum()) ? finMerchantProductSettlementVO.getSoProductNum() : 0);
		BigDecimal soPaymentAmount = !ObjectUtils.isEmpty(finMerchantProductSettlementVO.getSoPaymentAmount()) ? finMerchantProductSettlementVO.getSoPaymentAmount() : BigDecimal.ZERO;

		BigDecimal returnNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getReturnNum()) ? finMerchantProductSettlementVO.getReturnNum() : 0);
		BigDecimal returnProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getReturnProductNum()) ?  finMerchantProductSettlementVO.getReturnProductNum() : 0);
		BigDecimal returnAmount = !ObjectUtils.isEmpty(finMerchantProductSettlementVO.getReturnAmount()) ? finMerchantProductSettlementVO.getReturnAmount() : BigDecimal.ZERO;

		BigDecimal refundNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getRefundNum()) ? finMerchantProductSettlementVO.getRefundNum() : 0);
		BigDecimal refundProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getRefundProductNum()) ? finMerchantProductSettlementVO.getRefundProductNum() : 0);
		BigDecimal refundAmount = !ObjectUtils.isEmpty(finMerchantProductSettlementVO.getRefundAmount()) ? finMerchantProductSettlementVO.getRefundAmount() : BigDecimal.ZERO;

		BigDecimal freeGiveProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getFreeGiveProductNum()) ? finMerchantProductSettlementVO.getFreeGiveProductNum() : 0);
		BigDecimal giveProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getGiveProductNum()) ? finMerchantProductSettlementVO.getGiveProductNum() : 0);
		BigDecimal multiplyFactor = new BigDecimal(2);

		// 售后关联单
		finMerchantProductSettlementVO.setTotalReNum(returnNum.add(refundNum).longValue());
		finMerchantProductSettlementVO.setTotalReProductNum(returnProductNum.add(refundProductNum).longValue());
		finMerchantProductSettlementVO.setTotalReAmount(returnAmount.add(refundAmount));
		// 订单数量
		finMerchantProductSettlementVO.setSettlementOrderNum(soNum.subtract(returnNum).subtract(refundNum).longValue());
		finMerchantProductSettlementVO.setSettlementSaleNum(soProductNum.subtract(returnProductNum).subtract(refundProductNum).longValue());
		// 有赠
		finMerchantProductSettlementVO.setFreeGiveProductOriginNum(freeGiveProductNum.multiply(multiplyFactor).longValue());
		finMerchantProductSettlementVO.setGiveProductNum(giveProductNum.longValue());
		// 有赠正价 = 结算销售量 - 有赠免费原价
		BigDecimal allGiveProductOriginNum = new BigDecimal(finMerchantProductSettlementVO.getSettlementSaleNum().longValue()).subtract(new BigDecimal(finMerchantProductSettlementVO.getFreeGiveProductOriginNum().longValue()));
		finMerchantProductSettlementVO.setAllGiveProductOriginNum(allGiveProductOriginNum.longValue());
		finMerchantProductSettlementVO.setGiveProductOriginNum(allGiveProductOriginNum.subtract(giveProductNum).longValue());
		// 发生金额
		finMerchantProductSettlementVO.setTotalSettlementAmount(soPaymentAmount.subtract(returnAmount).subtract(refundAmount));
	}

	private void calculateCycleEndTimeWithStartTime(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO) {
		// Sets generateFlag and, on success, cycleEndTime. Callers must check the flag because a
		// rejected date leaves the end time unchanged.
		if(!ObjectUtils.isEmpty(finMerchantProductSettlementDTO)
				&& !ObjectUtils.isEmpty(finMerchantProductSettlementDTO.getCycleType())
				&& !ObjectUtils.isEmpty(finMerchantProductSettlementDTO.getCycleStartTime())) {
			Date cycleStartTime = finMerchantProductSettlementDTO.getCycleStartTime();
			Date cycleEndTime = null;
			if(FinProductSettlementCycleTypeEnum.WEEK.getCode().equals(finMerchantProductSettlementDTO.getCycleType())) {
				// 既不是当月第一天也不是周一，不生成
				if(!Integer.valueOf(1).equals(cn.hutool.core.date.DateUtil.dayOfMonth(cycleStartTime))
						&& !Integer.valueOf(2).equals(cn.hutool.core.date.DateUtil.dayOfWeek(cycleStartTime))) {
					finMerchantProductSettlementDTO.setGenerateFlag(false);
					return;
				}
				// 获取月份
				int currentMonth = cn.hutool.core.date.DateUtil.month(cycleStartTime);
				// 如果是周一，判断是否上一周是还是在一个月
				if(Integer.valueOf(2).equals(cn.hutool.core.date.DateUtil.dayOfWeek(cycleStartTime))) {
					// A Monday other than the 1st is rejected when the date seven days earlier
					// lies in another month.
					Date lastWeekDate = cn.hutool.core.date.DateUtil.offsetDay(cycleStartTime, -7);
					// 不是当月第一天，同时判断上一周是不是和这一周在一个月
					if(!Integer.valueOf(1).equals(cn.hutool.core.date.DateUtil.dayOfMonth(cycleStartTime)) && cn.hutool.core.date.DateUtil.month(lastWeekDate) != currentMonth) {
						// 不在同一个月，不生成
						finMerchantProductSettlementDTO.setGenerateFlag(false);
						return;
					}
				}
				// 把这周日的日期算出来
				Date tempDate = cn.hutool.core.date.DateUtil.offsetDay(cycleStartTime, 6);
				// 如果这周日不是在同一个月，结束时间差成月底；否则结束时间差成周底
				if(cn.hutool.core.date.DateUtil.month(tempDate) != currentMonth) {
					cycleEndTime = cn.hutool.core.date.DateUtil.endOfMonth(cycleStartTime);
				} else {
					cycleEndTime = cn.hutool.core.date.DateUtil.endOfWeek(tempDate);
				}
				// Hutool's end-of-month and end-of-week values end at .999, so subtracting 999 ms
				// gives a bound of 23:59:59.000.
				cycleEndTime = cn.hutool.core.date.DateUtil.offsetMillisecond(cycleEndTime, -999);
			} else {
				// 如果不是第一天，不生成
				if(!Integer.valueOf(1).equals(cn.hutool.core.date.DateUtil.dayOfMonth(cycleStartTime))) {
					finMerchantProductSettlementDTO.setGenerateFlag(false);
					return;
				}
				if(FinProductSettlementCycleTypeEnum.MONTH.getCode().equals(finMerchantProductSettlementDTO.getCycleType())) {
					// end of the month
					cycleEndTime = cn.hutool.core.date.DateUtil.offsetMillisecond(cn.hutool.core.date.DateUtil.endOfMonth(cycleStartTime), -999);
				} else if(FinProductSettlementCycleTypeEnum.YEAR.getCode().equals(finMerchantProductSettlementDTO.getCycleType())) {
					// end of the year
					cycleEndTime = cn.hutool.core.date.DateUtil.offsetMillisecond(cn.hutool.core.date.DateUtil.endOfYear(cycleStartTime), -999);
				}
				// A month or year that has not yet fully ended is rejected; weekly periods are not
				// checked against the current time.
				if(cycleEndTime.compareTo(new Date()) >= 0) {
					finMerchantProductSettlementDTO.setGenerateFlag(false);
					return;
				}
			}

			finMerchantProductSettlementDTO.setGenerateFlag(true);
			finMerchantProductSettlementDTO.setCycleEndTime(cycleEndTime);
		} else {
			// Without a cycle type or start time, generation is refused.
			finMerchantProductSettlementDTO.setGenerateFlag(false);
		}
	}
}
