/*
 * Lists the DataX Web groups by code and display name, and exposes them as an ordered map from
 * code to name.
 */
package com.calvatro.finance.model.enums;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum  DataxWebGroupEnum {

    ZT_ODY("zt-ody","中台数据-ody"),
    ZT("zt","中台数据"),
    ERP("erp","erp");

    /**
     * Builds a new LinkedHashMap on every call, so entries keep their order of declaration:
     * zt-ody, then zt, then erp. Values set earlier through setCode or setName show up in the maps
     * built afterwards.
     */
    public static Map<String, String> getAllTypes() {
        List<DataxWebGroupEnum> list = Arrays.asList(DataxWebGroupEnum.values());
        return list.stream().collect(LinkedHashMap::new, (m, o) -> m.put(o.getCode(), o.getName()), Map::putAll);
    }

        private String code;

        private String name;

        DataxWebGroupEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        /**
         * These setters change the shared enum constant, and so they change the results of every
         * later getAllTypes call.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

}
