package com.calvatro.finance.model.dto.reconciliateCommission;

import java.io.Serializable;

public class RewardCommisionDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
