// Stand-in for the vendor's SOA bean base: the copyTo/copyFrom helpers the request and response beans carry.
package ody.soa.util;

import java.io.Serializable;

import org.springframework.beans.BeanUtils;

public abstract class SoaDTO implements Serializable {

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }

    public <T> T copyTo(T target) {
        BeanUtils.copyProperties(this, target);
        return target;
    }

    @SuppressWarnings("unchecked")
    public <T extends SoaDTO> T copyFrom(Object source) {
        BeanUtils.copyProperties(source, this);
        return (T) this;
    }
}
