/*
 * Daily job that pulls yesterday's Alipay emergency statements (bill type signcustomer) and then
 * yesterday's WeChat basic statements. The date is formatted as yyyy-MM-dd, and the
 * single-argument manage methods are called with no source. No exception is caught here, so a
 * failing Alipay pull skips the WeChat pull and propagates out of doExecute.
 */
package com.calvatro.finance.process.task.chk;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.utils.DateUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.util.DateUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 支付宝微信付款文件
 *
 */
@JobHandler("chkOtherFileTask")
@Service
public class ChkOtherFileTask extends FinanceBaseJob {

	private static final transient Logger log = LogUtils.getLogger(ChkOtherFileTask.class);

    @Resource(name = "orderReceiptManage")
    private ChkPaymentOrderManage orderReceiptManage;
	@Override
	protected void doExecute(String param) throws Exception {
		log.info("开启每日拉取扩展渠道账单");
		PopBillVO popBillVO = new PopBillVO();
		String date = DateUtil.format(DateUtils.addNDays(new Date(), -1), "yyyy-MM-dd");
		//拉取支付宝 应急单
		popBillVO.setBillType("signcustomer");
		popBillVO.setBillDate(date);
		popBillVO.setEmergency(true);
		orderReceiptManage.queryAllZfbPaySatementInfo(popBillVO);

		//拉取微信 明细
		popBillVO.setEmergency(null);
		popBillVO.setBillType("Basic");
		orderReceiptManage.queryAllWxPaySatementInfo(popBillVO);
		log.info("扩展渠道账单拉取完毕");
	}
}
