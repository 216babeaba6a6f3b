// Stand-in for the vendor's plain call envelope: the data and the caller's company.
package com.calvatro.soa;

import java.io.Serializable;

public class CommonInputDTO<T> implements Serializable {

    private T data;
    private Long companyId;

    public static <T> CommonInputDTO<T> commonInputDTO(InputDTO<T> input) {
        CommonInputDTO<T> result = new CommonInputDTO<>();
        if (input != null) {
            result.setData(input.getData());
            result.setCompanyId(input.getCompanyId());
        }
        return result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
