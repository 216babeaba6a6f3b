/*
 * Groups a list of exchange rates with the begin and end dates of the period they are valid for;
 * all three fields start null.
 */
package com.calvatro.finance.model.vo.common.currency;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CurrencyExchangeRateInfoVo implements Serializable{
	
	private static final long serialVersionUID = -8572998398877860978L;
	
	private Date  valideDateBegin;
	
    private Date  valideDateEnd;
    
    private List<CurrencyExchangeRateVO> exchangeRateList;

	/**
	 * The getters and setters pass the Date and List references through without copying, so a
	 * caller that mutates a returned object changes this bean's state.
	 */
	public Date getValideDateBegin() {
		return valideDateBegin;
	}

	public void setValideDateBegin(Date valideDateBegin) {
		this.valideDateBegin = valideDateBegin;
	}

	public Date getValideDateEnd() {
		return valideDateEnd;
	}

	public void setValideDateEnd(Date valideDateEnd) {
		this.valideDateEnd = valideDateEnd;
	}

	public List<CurrencyExchangeRateVO> getExchangeRateList() {
		return exchangeRateList;
	}

	public void setExchangeRateList(List<CurrencyExchangeRateVO> exchangeRateList) {
		this.exchangeRateList = exchangeRateList;
	}
    
    
}
