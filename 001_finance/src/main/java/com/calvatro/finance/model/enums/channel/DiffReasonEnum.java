/*
 * Lists the standard difference-reason codes for reconciliation, each a three-digit string code, a
 * label and a sort position. getName maps a code to its label. getAllCode returns the codes in
 * sort order, and getAllDiffs returns a code-to-label map in that same order. Here each sort
 * equals declaration position, so both run from 001 through 014.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * <p>差异原因代码</p>
 *
 */
public enum DiffReasonEnum {

    DIFF_ERROR_001("001", "回款少回",1),

    DIFF_ERROR_002("002", "未签收未回款",2),

    DIFF_ERROR_003("003", "未签收未回款，ERP销售多记",3),

    DIFF_ERROR_004("004", "未签收未回款，ERP销售少记",4),

    DIFF_ERROR_005("005", "已签收未回款",5),

    DIFF_ERROR_006("006", "已签收未回款，ERP销售多记",6),

    DIFF_ERROR_007("007", "已签收未回款，ERP销售少记",7),

    DIFF_ERROR_008("008", "中台可能异常",8),

    DIFF_ERROR_009("009", "ERP销售多记",9),

    DIFF_ERROR_010("010", "ERP销售多记，回款少回",10),

    DIFF_ERROR_011("011", "ERP销售少记，中台可能异常",11),

    DIFF_ERROR_012("012", "ERP销售少记",12),

    DIFF_ERROR_013("013", "ERP销售少记，回款少回",13),

    DIFF_ERROR_014("014", "其他",14);

    private String code;
    private String value;
    /**
     * Declared as a primitive int, so comparingInt reads it without unboxing and it cannot be
     * null.
     */
    private int sort;

    DiffReasonEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    DiffReasonEnum(String code, String value, int sort) {
        this.code = code;
        this.value = value;
        this.sort = sort;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Codes match as exact strings, so "1" does not match "001". An unknown or null code yields
     * null.
     */
    public static String getName(String code) {
        Optional<DiffReasonEnum> diffCodeEnumOptional = Arrays.stream(DiffReasonEnum.values()).filter(i -> i.getCode().equals(code)).findFirst();
        return diffCodeEnumOptional.isPresent() ? diffCodeEnumOptional.get().getValue() : null;
    }

    public static List<String> getAllCode() {
        List<DiffReasonEnum> list = Arrays.asList(DiffReasonEnum.values());
        // Sorts the fresh values() copy in place through the Arrays.asList view and leaves the
        // enum's own order untouched.
        Collections.sort(list, Comparator.comparingInt(diffReasonEnum -> diffReasonEnum.sort));
        return list.stream().map(i -> i.getCode()).collect(Collectors.toList());
    }

    /**
     * 系统内现有常见的通用差异原因(标准差异原因)
     */
    public static Map<String, String> getAllDiffs() {
        List<DiffReasonEnum> list = Arrays.asList(DiffReasonEnum.values());
        Collections.sort(list, Comparator.comparingInt(diffReasonEnum -> diffReasonEnum.sort));
        // LinkedHashMap keeps the sorted order, for example 001 to 回款少回 first and 014 to 其他 last.
        // The putAll combiner only matters for parallel streams.
        return list.stream().collect(LinkedHashMap<String, String>::new, (map, item) -> {
            map.put(item.getCode(), item.getValue());
        }, Map::putAll);
    }

    /**
     * Prints both ordered views and then looks up "210003". That code is six digits and matches
     * none of the three-digit codes, so the last line prints null.
     */
    public static void main(String[] args) {
        System.out.println(getAllDiffs());
        System.out.println(getAllCode());
        System.out.println(getName("210003"));
    }
}
