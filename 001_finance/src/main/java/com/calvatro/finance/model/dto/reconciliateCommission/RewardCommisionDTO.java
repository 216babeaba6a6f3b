package com.calvatro.finance.model.dto.reconciliateCommission;

import com.calvatro.finance.model.dto.commission.RewardCommissionDTO;

/**
 * The commission reward record under the name CommisionOutputDTO uses; its members are those of RewardCommissionDTO.
 */
public class RewardCommisionDTO extends RewardCommissionDTO {
    private static final long serialVersionUID = 1L;
}
