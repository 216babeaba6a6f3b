package com.calvatro.finance.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Collection filters.
 */
public class FilterUtils {

    private FilterUtils() {
    }

    /** The list without later elements whose key equals an earlier one's, order kept. */
    public static <T> List<T> distinctList(List<T> list, Function<? super T, ?> keyExtractor) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        Set<Object> seen = new HashSet<>();
        for (T t : list) {
            if (seen.add(keyExtractor.apply(t))) {
                result.add(t);
            }
        }
        return result;
    }
}
