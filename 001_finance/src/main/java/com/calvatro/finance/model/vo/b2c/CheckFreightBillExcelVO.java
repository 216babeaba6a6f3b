package com.calvatro.finance.model.vo.b2c;

import java.io.Serializable;

public class CheckFreightBillExcelVO implements Serializable {
}
