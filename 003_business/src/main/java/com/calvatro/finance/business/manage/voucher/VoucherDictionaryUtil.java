/*
 * Holds voucher-type settings as a JSON-style string in a static map and looks fields up in it.
 * The map is filled once when the class loads. getDic parses the entry for the current company
 * from SystemContext, or the default entry if there is none. The four getDicValue methods always
 * parse the default entry and return one field of the object whose id matches the key. Every call
 * parses the string again, and lookups that find nothing return an empty string.
 */
package com.calvatro.finance.business.manage.voucher;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.JSonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherDictionaryUtil {

    /**
     * KEY names the field matched against the lookup key. VALUE1 to VALUE4 name the fields
     * returned by getDicValue1 to getDicValue4.
     */
    public static final String KEY = "id";
    public static final String VALUE1 = "detailTypeArray";
    public static final String VALUE2 = "itemTypeArray";
    public static final String VALUE3 = "groupByType";
    public static final String VALUE4 = "sourceOrderType";
    /**
     * Keys are a dictionary name plus "_" plus either a company id or "default". The map is public
     * and mutable, and only voucherType_default is put here.
     */
    public static final Map<String, String> VOU_DIC_MAP = new HashMap<String, String>();

    static {
        // Runs once when the class is loaded, before any lookup can read the map.
        loadConfigFile();
    }

    private static void loadConfigFile() {
        // Each object has an id plus detail type, item type, group-by and source order type
        // fields. Several values are pipe-separated lists, and some are empty.
        VOU_DIC_MAP.put("voucherType_default","[{'id':'1301','detailTypeArray':'6','itemTypeArray':'','groupByType':'1','sourceOrderType':'5'},{'id':'1302','detailTypeArray':'6','itemTypeArray':'','groupByType':'2','sourceOrderType':'5'},{'id':'1401','detailTypeArray':'8','itemTypeArray':'','groupByType':'1','sourceOrderType':'1'},{'id':'1402','detailTypeArray':'8','itemTypeArray':'','groupByType':'2','sourceOrderType':'1'},{'id':'1501','detailTypeArray':'9','itemTypeArray':'2','groupByType':'1','sourceOrderType':'1'},{'id':'1502','detailTypeArray':'9','itemTypeArray':'2','groupByType':'2','sourceOrderType':'1'},{'id':'1601','detailTypeArray':'2|3','itemTypeArray':'','groupByType':'3','sourceOrderType':'5'},{'id':'1701','detailTypeArray':'4|5','itemTypeArray':'','groupByType':'3','sourceOrderType':'5'},{'id':'1801','detailTypeArray':'6','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'1901','detailTypeArray':'10','itemTypeArray':'2','groupByType':'3','sourceOrderType':'1'},{'id':'2001','detailTypeArray':'9','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'2101','detailTypeArray':'11','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'2201','detailTypeArray':'8','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'2301','detailTypeArray':'2|3','itemTypeArray':'','groupByType':'3','sourceOrderType':'5'},{'id':'2401','detailTypeArray':'4|5','itemTypeArray':'','groupByType':'3','sourceOrderType':'5'},{'id':'2501','detailTypeArray':'','itemTypeArray':'1|4','groupByType':'7','sourceOrderType':'6'},{'id':'2601','detailTypeArray':'','itemTypeArray':'1|4','groupByType':'7','sourceOrderType':'6'},{'id':'2701','detailTypeArray':'1','itemTypeArray':'2','groupByType':'1','sourceOrderType':'3'},{'id':'2801','detailTypeArray':'','itemTypeArray':'3','groupByType':'7','sourceOrderType':'3'},{'id':'2901','detailTypeArray':'','itemTypeArray':'4','groupByType':'7','sourceOrderType':'2'},{'id':'3001','detailTypeArray':'6','itemTypeArray':'2','groupByType':'3','sourceOrderType':'5'},{'id':'3002','detailTypeArray':'6','itemTypeArray':'2','groupByType':'4','sourceOrderType':'5'},{'id':'3101','detailTypeArray':'10','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'3201','detailTypeArray':'9','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'3202','detailTypeArray':'9','itemTypeArray':'','groupByType':'4','sourceOrderType':'1'},{'id':'3301','detailTypeArray':'11','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'3401','detailTypeArray':'8','itemTypeArray':'','groupByType':'3','sourceOrderType':'1'},{'id':'3402','detailTypeArray':'8','itemTypeArray':'','groupByType':'4','sourceOrderType':'1'},{'id':'3501','detailTypeArray':'2|3','itemTypeArray':'','groupByType':'3','sourceOrderType':'5'},{'id':'3601','detailTypeArray':'4|5','itemTypeArray':'','groupByType':'3','sourceOrderType':'5'},{'id':'3701','detailTypeArray':'','itemTypeArray':'1|4','groupByType':'7','sourceOrderType':'6'},{'id':'3801','detailTypeArray':'','itemTypeArray':'1|4','groupByType':'7','sourceOrderType':'6'},{'id':'3901','detailTypeArray':'1','itemTypeArray':'2','groupByType':'1','sourceOrderType':'3'},{'id':'4001','detailTypeArray':'','itemTypeArray':'3','groupByType':'7','sourceOrderType':'6'},{'id':'4101','detailTypeArray':'','itemTypeArray':'4','groupByType':'7','sourceOrderType':'2'},{'id':'4401','detailTypeArray':'','itemTypeArray':'4','groupByType':'5','sourceOrderType':'2'},{'id':'4402','detailTypeArray':'','itemTypeArray':'4','groupByType':'6','sourceOrderType':'2'},{'id':'4501','detailTypeArray':'','itemTypeArray':'3','groupByType':'3','sourceOrderType':'4'}]");
    }

    public static List<Map<Object, String>> getDic(String dicName) {
        // If neither key exists, getConfig returns null, and the result depends on how JSonUtils
        // handles null.
        List<Map<Object, String>> list = JSonUtils.JsonStringToObject(getConfig(dicName), List.class);
        return list;
    }

    private static String getConfig(String dicName) {
        // For dictionary voucherType, the key voucherType_<companyId> is tried first. Since only
        // voucherType_default is loaded, the default entry is returned unless other code has added
        // a company entry to the map.
        Long companyId = SystemContext.getCompanyId();
        String typeConfig = dicName + "_" + companyId;
        String defaultTypeConfig = dicName + "_default";
        String value = null;
        if (VOU_DIC_MAP.containsKey(typeConfig)) {
            value = VOU_DIC_MAP.get(typeConfig);
        } else {
            // 从default中取
            value = VOU_DIC_MAP.get(defaultTypeConfig);
        }
        return value;
    }

    public static String getDicValue1(String dicName, Object key) {
        if (key == null) {
            return "";
        }

        // Unlike getDic, this ignores the company and always reads the default entry.
        List<Map<Object, String>> dic = JSonUtils.JsonStringToObject(VOU_DIC_MAP.get(dicName + "_default"), List.class);

        if (dic != null) {
            for (Map<Object, String> m : dic) {
                // Both sides go through String.valueOf, so an Integer key 1302 matches the id
                // '1302', and this returns that entry's detailTypeArray, '6'. The first matching
                // object wins.
                if (String.valueOf(key).equals(String.valueOf(m.get(KEY)))) {
                    return m.get(VALUE1);
                }
            }
        }
        // Reached when the dictionary is missing or no id matches. An entry whose field is stored
        // empty also yields an empty string.
        return "";
    }

    public static String getDicValue2(String dicName, Object key) {
        if (key == null) {
            return "";
        }

        List<Map<Object, String>> dic = JSonUtils.JsonStringToObject(VOU_DIC_MAP.get(dicName + "_default"), List.class);

        if (dic != null) {
            for (Map<Object, String> m : dic) {
                if (String.valueOf(key).equals(String.valueOf(m.get(KEY)))) {
                    // For key 1501 this returns '2'. For 1301 the stored value is empty.
                    return m.get(VALUE2);
                }
            }
        }
        return "";
    }

    public static String getDicValue3(String dicName, Object key) {
        if (key == null) {
            return "";
        }

        List<Map<Object, String>> dic = JSonUtils.JsonStringToObject(VOU_DIC_MAP.get(dicName + "_default"), List.class);

        if (dic != null) {
            for (Map<Object, String> m : dic) {
                if (String.valueOf(key).equals(String.valueOf(m.get(KEY)))) {
                    // For voucherType and key 1302 this returns '2'.
                    return m.get(VALUE3);
                }
            }
        }
        return "";
    }

    public static String getDicValue4(String dicName, Object key) {
        if (key == null) {
            return "";
        }

        List<Map<Object, String>> dic = JSonUtils.JsonStringToObject(VOU_DIC_MAP.get(dicName + "_default"), List.class);

        if (dic != null) {
            for (Map<Object, String> m : dic) {
                if (String.valueOf(key).equals(String.valueOf(m.get(KEY)))) {
                    // For voucherType and key 2501 this returns '6'.
                    return m.get(VALUE4);
                }
            }
        }
        return "";
    }

}
