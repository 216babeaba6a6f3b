package com.calvatro.finance.model.vo;

import java.io.Serializable;

public class FinInventoryMonthlyLogVO implements Serializable {
}
