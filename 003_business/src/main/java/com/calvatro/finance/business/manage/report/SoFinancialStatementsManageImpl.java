/*
 * Implements the sales financial statement operations by delegating to the injected
 * FinancialStatementsMapper. Query methods pass their parameter object straight through and return
 * the mapper's list. Write methods wrap their input in a BatchInsertParam, BatchUpdateParam or
 * UpdateParam. Each batch update names a fixed set of fields to write and a key field to match
 * rows, so only the listed columns change and other values in the passed objects are not written.
 * All batch updates match on id, except the check-flag update, which matches on orderCode.
 */
package com.calvatro.finance.business.manage.report;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.fin.merchant.FinancialStatementsMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.model.vo.report.SoBaseVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description：销售财务明细表
 */
@Service("soFinancialStatementsManage")
public class SoFinancialStatementsManageImpl implements SoFinancialStatementsManage{

	/**
	 * The mapper is the only collaborator, so every method here reaches the database through it,
	 * and its SQL decides each method's real behaviour.
	 */
	@Resource
	private FinancialStatementsMapper mapper;

	@Override
	public List<SoFinancialStatementsPO> getStatusExceptionSoFinancial(SoBaseParam baseParam) {
		List<SoFinancialStatementsPO> poList=mapper.getStatusExceptionSoFinancial(baseParam);
		return poList;
	}

	@Override
	public Integer saveSoFinancialStatementsPOListWithTx(List<SoFinancialStatementsPO> saveList) {
		// The whole list goes into one BatchInsertParam, and batchAdd's int result is boxed into
		// the Integer return value.
		int i=mapper.batchAdd(new BatchInsertParam(saveList));
		return i;
	}

	@Override
	public Integer updatePOListWithTx(List<SoFinancialStatementsPO> updateList) {
		// Only orderStatus, orderCompleteDate and updateTime are written, for rows matched by id.
		// Each PO must carry its id and those three values, because any other changed properties
		// are not saved.
		Integer num=mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields("orderStatus","orderCompleteDate","updateTime").eqField("id"));
		return num;
	}

	@Override
	public List<SoFinancialStatementsPO> getReceivabData(SoBaseParam soBaseParam) {
		return mapper.getOrderReceivabData(soBaseParam);
	}

	@Override
	public int updateSoFinancialStatementsWithTx(SoFinancialStatementsVO so) {
		return mapper.updateSoFinancialStatements(so);
	}

    @Override
    public List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByOrderCode(SoBaseParam baseParam) {
        return mapper.queryPaymentChannelFreeByOrderCode(baseParam);
    }

    @Override
    public List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByReturnOrderCode(SoBaseParam baseParam) {
        return mapper.queryPaymentChannelFreeByReturnOrderCode(baseParam);
    }

    @Override
    public void batchUpdatePaymentChannelFreeWithTx(List<SoFinancialStatementsPO> soFinList){
        // Writes just paymentChannelFree for each row matched by id, and discards the mapper's
        // result.
        mapper.batchUpdate(new BatchUpdateParam(soFinList).withUpdateFields("paymentChannelFree").eqField("id"));
    }

	@Override
	public List<SoFinancialStatementsPO> getSoFinOrderCheckFlag(SoBaseParam baseParam) {
		List<SoFinancialStatementsPO> soList=mapper.getSoFinOrderCheckFlag(baseParam);
		return soList;
	}

	@Override
	public List<SoFinancialStatementsPO> getSoFinReturnCheckFlag(SoBaseParam baseParam) {
		List<SoFinancialStatementsPO> returnList=mapper.getSoFinReturnCheckFlag(baseParam);
		return returnList;
	}

	@Override
	public void batchUpdateCheckFlagWithTx(List<SoFinancialStatementsPO> soFinList) {
		// Keyed on orderCode instead of id, so an element's checkFlag, checkTime and taskId go to
		// whichever rows carry that order code.
		mapper.batchUpdate(new BatchUpdateParam(soFinList).withUpdateFields("checkFlag","checkTime","taskId").eqField("orderCode"));
	}

	@Override
	public List<SoFinancialStatementsPO> getSoFinCommissionRateAmount(SoBaseParam baseParam) {
		return mapper.getSoFinCommissionRateAmount(baseParam);
	}

	@Override
	public List<SoFinancialStatementsPO> getSoFinPgra(SoBaseParam baseParam) {
		return mapper.getSoFinPgra(baseParam);
	}

	@Override
	public List<SoBaseVO> getSoFinDoctorRule(SoBaseParam baseParam) {
		return mapper.getSoFinDoctorRule(baseParam);
	}

	@Override
	public List<SoFinancialStatementsPO> getSoFinDoctorFree(SoBaseParam baseParam) {
		return mapper.getSoFinDoctorFree(baseParam);
	}

    @Override
    public void batchUpdatePOFieldsWithTx(List<SoFinancialStatementsPO> updateList, String[] fields) {
        // The caller's fields array goes unchanged into withUpdateFields, so the names must be
        // ones BatchUpdateParam accepts for this PO. Rows are matched by id.
        mapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(fields).eqField("id"));
    }

	@Override
	public List<SoFinancialStatementsPO> getStmMerchantRulesUpdateList(ParamsPageData paramsPageData) {
		return mapper.queryStmMerchantRulesUpdateList(paramsPageData);
	}

	@Override
	public void batchUpdateStatementsMerchantRulesWithTx(List<SoFinancialStatementsPO> soList) {
		// Writes the settlement rule id together with the settlement type, method and source and
		// the ratio and source fields for payment, platform service and replace-operate, matched
		// by id. No amount fields are in this list.
		mapper.batchUpdate(new BatchUpdateParam(soList).withUpdateFields("merchantSettlementRulesId","settlementType","settlementMethod","settlementSource","merchantPaymentFreeRatio","platformServiceRatio","platformServiceSource","replaceOperateRatio","replaceOperateRource").eqField("id"));
	}

    @Override
    public void batchUpdateSoStatementsReturnWithTx(List<SoFinancialStatementsPO> soList) {
        // The broadest fixed update in this class. It rewrites the product amount, coupon shares,
        // all fee fields, payable, receivable and cost amounts, order source and type, and doctor
        // amounts on each row, matched by id.
        mapper.batchUpdate(new BatchUpdateParam(soList).withUpdateFields("productAmount","platformAmountShareCoupon","sellerAmountShareCoupon","paymentChannelFree","platformFreightReducedAmount","platformPaymentFree","merchantPaymentFree","merchantPlatformServiceFree","merchantReplaceOperateFree","merchantPrescriptionNoteFree","prescriptionNoteFree","merchantDeliveryFree","deliveryFree","merchantPayableAmount","merchantReceivableAmount","orderCostAmount","soOrderSource","soOrderType","doctorPaymentFree","doctorTotalAmount","doctorProfitAmount").eqField("id"));
    }

	@Override
	public List<SoFinancialStatementsPO> getStmMerchantAmountUpdateList(ParamsPageData paramsPageData) {
		return mapper.queryStmMerchantAmountUpdateList(paramsPageData);
	}

	@Override
	public void batchUpdateSoStatementsAmountWithTx(List<SoFinancialStatementsPO> soList) {
		// Writes settlementFlag with the merchant fee and payable/receivable amounts by id. It
		// changes fewer fields than the return update above.
		mapper.batchUpdate(new BatchUpdateParam(soList).withUpdateFields("settlementFlag","merchantPlatformServiceFree","merchantReplaceOperateFree","merchantPaymentFree","platformPaymentFree","merchantPayableAmount","merchantReceivableAmount").eqField("id"));
	}

	@Override
	public List<StmMerchantMVO> getStmMerchantInsterDateList(ParamsPageData paramsPageData) {
		return mapper.queryStmMerchantInsterDateList(paramsPageData);
	}

	@Override
	public List<StmDoctorMPO> getStmDoctorInsterDateList(ParamsPageData paramsPageData) {
		return mapper.queryStmDoctorInsterDateList(paramsPageData);
	}

	@Override
	public List<SoFinancialStatementsPO> getSoFinId(ParamsPageData paramsPageData) {
		return mapper.getSoFinId(paramsPageData);
	}

	@Override
	public Integer batchUpdateSoFinStatusWithTx(List<Long> soIds, Integer fileStatus) {
		// A single template PO carries only reconciliationStatus. Combined with in("id", soIds),
		// it issues one update that gives every listed id the same status instead of a per-row
		// batch.
		SoFinancialStatementsPO po=new SoFinancialStatementsPO();
		po.setReconciliationStatus(fileStatus);
		return mapper.update(new UpdateParam(po).withUpdateFields("reconciliationStatus").in("id",soIds));
	}

}
