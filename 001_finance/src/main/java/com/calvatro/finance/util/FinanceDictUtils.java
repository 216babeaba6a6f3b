/*
 * Static helpers that look up names and values in dictionaries held by DictManager. getCodeName,
 * getCodeNameCn and getCodeNameEnum all call getCodeNameWithLocal and differ only in the locale
 * string they pass: the current thread's locale, simplified Chinese, or a value from the caller.
 * The getString and getLong helpers wrap DictManager lookups keyed by ObjectKey and return null
 * for a null or blank String key. getSoTypeName applies getString to the SO_TYPE order dictionary.
 */
package com.calvatro.finance.util;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.OrderDictEnum;
import com.calvatro.project.component.dict.ArrayKey;
import com.calvatro.project.component.dict.DictManager;
import com.calvatro.project.component.dict.IDictType;
import com.calvatro.project.component.dict.ObjectKey;
import com.calvatro.project.support.cache.DictType;
import com.calvatro.project.support.config.code.ConfigManager;

import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 应用字典工具类
 */
public class FinanceDictUtils {

    private static final transient Logger log = LogUtils.getLogger(FinanceDictUtils.class);

    @Resource
    private ConfigManager configManager;

    /**
     * Private, so the class is used only through its static methods.
     */
    private FinanceDictUtils() {
    }
    /**
     * 根据类别和编码获取对应翻译.
     */
    public static String getCodeName(String category, Object code) {
        // Uses the locale that LocaleContextHolder binds to the current thread, in its toString
        // form such as "en_US".
        return getCodeNameWithLocal(category,code,LocaleContextHolder.getLocale().toString());
    }

    public static String getCodeNameCn(String category, Object code) {
        return getCodeNameWithLocal(category,code, Locale.SIMPLIFIED_CHINESE.toString());
    }

    /**
     * enumStr is used directly as the locale part of the dictionary key.
     */
    public  static String getCodeNameEnum(String category,Object code,String enumStr){
        return  getCodeNameWithLocal(category,code,enumStr);
    }

    public static String getCodeCode(String category, String name) {
        // A null or blank name returns null. The name takes the key position where
        // getCodeNameWithLocal puts the code, in the same MISC_CODE dictionary.
        if (category == null || name == null) return null;
        if(StringUtils.isNotBlank(name)){
            return DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, name, LocaleContextHolder.getLocale().toString()));
        }
        return null;
    }

    private static String getCodeNameWithLocal(String category, Object code, String locale){
        if (category == null || code == null) return null;
        // A String code may hold several codes separated by commas. Each is trimmed and looked up,
        // and codes with no name drop out of the result. StringUtils.split skips empty tokens, so
        // "1,,2" looks up two codes, while "" or "," returns an empty string, not null.
        if (code instanceof String) {
            String[] codes = StringUtils.split((String) code, ",");
            List<String> codeValues = Lists.newArrayList();
            for (String key : codes) {
                String codeValue = DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, StringUtils.trim(key),locale));
                if (StringUtils.isNotBlank(codeValue)) codeValues.add(codeValue);
            }
            return String.join(",",codeValues);
        } else {
            return DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, code, locale));
        }
    }

    public static String getString(Object key, IDictType dictType) {
        if (key == null) {
            return null;
        }
        // A blank String key returns null before the dictionary is consulted; non-String keys go
        // straight through.
        if(key instanceof String){
            if(StringUtils.isBlank((String) key)){
                return null;
            }
        }
        return DictManager.getString(dictType, new ObjectKey(key));
    }

    /**
     * Same guards as getString, but reads the element at index from an array-valued dictionary
     * entry.
     */
    private static String getString(Object key, int index, IDictType dictType) {
        if (key == null) {
            return null;
        }
        if(key instanceof String){
            if(StringUtils.isBlank((String) key)){
                return null;
            }
        }
        return DictManager.getStringFromArray(dictType, new ObjectKey(key), index);
    }

    /**
     * The two getLong overloads repeat the same null and blank guards and return the entry, or the
     * element at index, as a Long.
     */
    private static Long getLong(Object key, IDictType dictType) {
        if (key == null) {
            return null;
        }
        if(key instanceof String){
            if(StringUtils.isBlank((String) key)){
                return null;
            }
        }
        return DictManager.getLong(dictType, new ObjectKey(key));
    }

    private static Long getLong(Object key, int index, IDictType dictType) {
        if (key == null) {
            return null;
        }
        if(key instanceof String){
            if(StringUtils.isBlank((String) key)){
                return null;
            }
        }
        return DictManager.getLongFromArray(dictType, new ObjectKey(key), index);
    }

    public static String getSoTypeName(String code) {
        // Returns null for a null or blank code without touching the dictionary.
        String result = FinanceDictUtils.getString(code, OrderDictEnum.SO_TYPE);
        return result;
    }
}
