package com.calvatro.finance.model.vo.account.cycle;

import java.io.Serializable;

public class AccountCycleConfigVO implements Serializable {
}
