/*
 * Wraps a list of claim order DTOs so the list can be passed or serialized as one object.
 */
package com.calvatro.finance.model.dto.cap.claim;

import java.io.Serializable;
import java.util.List;

public class OpenApiWrapDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until it is set. The setter stores the given list reference as is.
     */
    private List<CapClaimOrderApiDTO> claimOrderList;

    public List<CapClaimOrderApiDTO> getClaimOrderList() {
        return claimOrderList;
    }

    public void setClaimOrderList(List<CapClaimOrderApiDTO> claimOrderList) {
        this.claimOrderList = claimOrderList;
    }
}
