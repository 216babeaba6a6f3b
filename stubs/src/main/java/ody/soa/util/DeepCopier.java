// Stand-in for the vendor's deep copier: copies beans (and lists of beans) into another type by property name,
// through a JSON round trip so nested objects are copied too.
package ody.soa.util;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;

public final class DeepCopier {

    private DeepCopier() {
    }

    public static <T> T copy(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(source), type);
    }

    public static <T> List<T> copy(List<?> source, Class<T> type) {
        if (source == null) {
            return null;
        }
        List<T> result = new ArrayList<>(source.size());
        for (Object item : source) {
            result.add(copy(item, type));
        }
        return result;
    }
}
