package com.calvatro.finance.model.vo.novo;

import java.io.Serializable;

public class NovoSettlementOperationLogVO implements Serializable {
}
