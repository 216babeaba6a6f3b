package com.calvatro.finance.utils;

import com.calvatro.architecture.oseq.client.SEQUtil;

import org.springframework.stereotype.Component;

/**
 * Business codes and number ranges from the sequence service (SEQUtil): codes are the prefix
 * followed by a unique increasing number.
 */
@Component
public class SequenceUtil {

    /** A code made of the prefix and a new sequence number; key names the sequence. */
    public static String getSeqNo(String key, String prefix) {
        return (prefix == null ? "" : prefix) + SEQUtil.getUUID();
    }

    /** A new sequence number of at least the given number of digits (zero-padded). */
    public String getSeqNo(String key, long minValue) {
        String seq = String.valueOf(SEQUtil.getUUID());
        int width = String.valueOf(minValue).length();
        StringBuilder sb = new StringBuilder();
        for (int i = seq.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(seq).toString();
    }

    /**
     * Reserves step consecutive numbers and returns the highest: the caller uses
     * (max - step, max].
     */
    public static Long batchGenerateSeq(String key, Long step) {
        long n = step == null || step < 1 ? 1 : step;
        synchronized (SEQUtil.class) {
            Long max = null;
            for (long i = 0; i < n; i++) {
                max = SEQUtil.getUUID();
            }
            return max;
        }
    }

    /** A code made of the prefix and a number taken from a reserved range. */
    public static String getSeqNoBySeq(String prefix, Long seq) {
        return (prefix == null ? "" : prefix) + seq;
    }
}
