package com.calvatro.finance.model.dto.dhag;

import java.io.Serializable;

public class TDhagClaimStatisticsMonthlyExcelDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
