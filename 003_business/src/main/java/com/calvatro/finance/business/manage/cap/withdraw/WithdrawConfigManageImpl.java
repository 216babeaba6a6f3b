/*
 * Stores and reads the single withdrawal configuration kept per withdraw type, and converts
 * between the DTO that callers use and the PO written through WithdrawConfigMapper. Save and
 * update copy the DTO's plain properties onto a new PO. They also convert the income-tax amount to
 * its Long column form with FinNumUtils and turn the pay-type and fee lists into JSON string
 * columns. selectByCondition reverses both conversions. Save refuses to insert when a row for the
 * same withdraw type already exists, and the read throws if a condition matches more than one row.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.mapper.cap.withdraw.WithdrawConfigMapper;
import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawFeeDetailDTO;
import com.calvatro.finance.model.po.withdraw.WithdrawConfigPO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 提现配置
 */
@Service("withdrawConfigManage")
public class WithdrawConfigManageImpl implements WithdrawConfigManage {

	/**
	 * Persistence for config rows: selectByCondition serves both the duplicate check and reads,
	 * alongside insert and updateByPrimaryKey.
	 */
	@Resource(name = "withdrawConfigMapper")
	private WithdrawConfigMapper withdrawConfigMapper;

	/**
	 * Used only by getWithdrawTypeConfig, which reads raw values by key and does not touch the
	 * withdraw config table.
	 */
	@Autowired
	private OSCServiceFacade oscServiceFacade;


	@Override
	public WithdrawConfigDTO saveWithdrawConfigWithTx(WithdrawConfigDTO withdrawConfigDto) throws Exception {
		WithdrawConfigPO withdrawConfig = new WithdrawConfigPO();
		if (null != withdrawConfigDto) {
			// 保存个税配置
			BigDecimal contingentIncomeTax = withdrawConfigDto.getContingentIncomeTax();
			// The DTO holds the tax as a BigDecimal while the PO holds a Long, so it is cleared
			// around the bean copy. It is put back on the DTO right after, leaving the caller's
			// object as it came, and the PO gets the converted value instead.
			withdrawConfigDto.setContingentIncomeTax(null);

			// 保存基础信息
			BeanUtils.copyProperties(withdrawConfigDto, withdrawConfig);
			withdrawConfigDto.setContingentIncomeTax(contingentIncomeTax);
			withdrawConfig.setContingentIncomeTax(FinNumUtils.toDBLong(contingentIncomeTax));
		}
		// 查询当前条件是否有存在, 如果存在, 不能新建
		WithdrawConfigPO query = new WithdrawConfigPO();
		// The probe PO carries only the withdraw type, so any row the mapper returns for that type
		// makes the save fail with 060255.
		query.setWithdrawType(withdrawConfigDto.getWithdrawType());
		List<WithdrawConfigPO> withdrawConfigList = withdrawConfigMapper.selectByCondition(query);
		if (!CollectionUtils.isEmpty(withdrawConfigList)) {
			throw OdyExceptionFactory.businessException("060255");
		}
		// 提现方式
		List<Integer> payTypeList = withdrawConfigDto.getPayTypeList();
		if (!CollectionUtils.isEmpty(payTypeList)) {
			// A null or empty list leaves this JSON column unset on the PO; a list such as [1, 2]
			// is stored as its JSON string.
			withdrawConfig.setWithdrawPayType(JSonUtils.toJsonString(payTypeList));
		}
		// 提现费用
		List<WithdrawFeeDetailDTO> feeDetailList = withdrawConfigDto.getFeeDetailList();
		if (!CollectionUtils.isEmpty(feeDetailList)) {
			withdrawConfig.setWithdrawFeeDetail(JSonUtils.toJsonString(feeDetailList));
		}
		// 固定手续费
		if (!CollectionUtils.isEmpty(withdrawConfigDto.getFeeFixedDetailList())) {
			withdrawConfig.setWithdrawFeeFixedDetail(JSonUtils.toJsonString(withdrawConfigDto.getFeeFixedDetailList()));
		}

		// 其他
		withdrawConfig.setCreateTime(new Date());
		withdrawConfig.setUpdateTime(new Date());
		withdrawConfigMapper.insert(withdrawConfig);
		// The id is read off the PO after the insert and set on the caller's DTO, which is the
		// object returned.
		Long newKey = withdrawConfig.getId();
		withdrawConfigDto.setId(newKey);

		return withdrawConfigDto;
	}

	@Override
	public WithdrawConfigDTO updateWithdrawConfigWithTx(WithdrawConfigDTO withdrawConfigDTO)
			throws Exception {
		WithdrawConfigPO withdrawConfig = new WithdrawConfigPO();
		if (null != withdrawConfigDTO) {
			BigDecimal contingentIncomeTax = withdrawConfigDTO.getContingentIncomeTax();
			withdrawConfigDTO.setContingentIncomeTax(null);

			// The primary key reaches the PO only through this copy, so the DTO must carry the id
			// of the row to change; unlike save, there is no duplicate-type check here.
			BeanUtils.copyProperties(withdrawConfigDTO, withdrawConfig);
			withdrawConfigDTO.setContingentIncomeTax(contingentIncomeTax);
			withdrawConfig.setContingentIncomeTax(FinNumUtils.toDBLong(contingentIncomeTax));
		}
		// 提现方式
		List<Integer> payTypeList = withdrawConfigDTO.getPayTypeList();
		if (!CollectionUtils.isEmpty(payTypeList)) {
			withdrawConfig.setWithdrawPayType(JSonUtils.toJsonString(payTypeList));
		}
		// 提现费用
		List<WithdrawFeeDetailDTO> feeDetailList = withdrawConfigDTO.getFeeDetailList();
		if (!CollectionUtils.isEmpty(feeDetailList)) {
			withdrawConfig.setWithdrawFeeDetail(JSonUtils.toJsonString(feeDetailList));
		}
		// 固定手续费
		if (!CollectionUtils.isEmpty(withdrawConfigDTO.getFeeFixedDetailList())) {
			withdrawConfig.setWithdrawFeeFixedDetail(JSonUtils.toJsonString(withdrawConfigDTO.getFeeFixedDetailList()));
		}

		withdrawConfig.setUpdateTime(new Date());
		// Empty lists leave their JSON columns unset on the PO, and only the update time is
		// stamped here, not the create time.
		withdrawConfigMapper.updateByPrimaryKey(withdrawConfig);
		return withdrawConfigDTO;
	}

	@Override
	public WithdrawConfigDTO selectByCondition(WithdrawConfigDTO withdrawConfigDTO) throws Exception {
		WithdrawConfigPO condition = new WithdrawConfigPO();
		if (null != withdrawConfigDTO) {
			BeanUtils.copyProperties(withdrawConfigDTO, condition);
		}
		// No match returns null, and two or more matches throw 060256, so callers get at most one
		// config.
		List<WithdrawConfigPO> results = withdrawConfigMapper.selectByCondition(condition);
		if (!CollectionUtils.isEmpty(results)) {
			if (results.size() > 1) {
				throw OdyExceptionFactory.businessException("060256");
			}
			WithdrawConfigPO withdrawConfig = results.get(0);

			// 个税配置
			Long contingentIncomeTax = withdrawConfig.getContingentIncomeTax();
			withdrawConfig.setContingentIncomeTax(null);

			// The passed-in DTO itself is filled and returned. The tax is nulled first so the Long
			// column is not copied across, then set from its two-decimal BigDecimal form.
			BeanUtils.copyProperties(withdrawConfig, withdrawConfigDTO);
			withdrawConfigDTO.setContingentIncomeTax(FinNumUtils.to2ScaleBigDecimal(contingentIncomeTax));

			// 提现方式
			String withdrawPayType = withdrawConfig.getWithdrawPayType();
			// A null JSON column leaves the DTO's list as it was before the call.
			if (null != withdrawPayType) {
				List<Integer> payTypeList = JSonUtils.JsonStringToList(withdrawPayType, Integer.class);
				withdrawConfigDTO.setPayTypeList(payTypeList);
			}

			// 提现费用
			String withdrawFeeDetail = withdrawConfig.getWithdrawFeeDetail();
			if (null != withdrawFeeDetail) {
				List<WithdrawFeeDetailDTO> feeDetailList = JSonUtils.JsonStringToList(withdrawFeeDetail,
						WithdrawFeeDetailDTO.class);
				withdrawConfigDTO.setFeeDetailList(feeDetailList);
			}

			// 固定金额
			String withdrawFeeFixedDetail = withdrawConfig.getWithdrawFeeFixedDetail();
			if (null != withdrawFeeFixedDetail) {
				List<WithdrawFeeDetailDTO> feeDetailList = JSonUtils.JsonStringToList(withdrawFeeFixedDetail,
						WithdrawFeeDetailDTO.class);
				withdrawConfigDTO.setFeeFixedDetailList(feeDetailList);
			}

			return withdrawConfigDTO;
		}
		return null;
	}

    @Override
    public String getWithdrawTypeConfig(String configKey) throws Exception {
        return oscServiceFacade.getOPPConfigValue(configKey);
    }

}
