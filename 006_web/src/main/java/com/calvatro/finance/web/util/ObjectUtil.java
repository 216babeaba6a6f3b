/*
 * Reports which named fields of an object are null or print as an empty string. It reads every
 * declared field through reflection, up the class chain, and joins the offending names into one
 * message; it returns null when none is empty.
 */
package com.calvatro.finance.web.util;

import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.pop.JdFileAnalysisPopImpl;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;

public class ObjectUtil {
    public static final Logger log = LogUtils.getLogger(JdFileAnalysisPopImpl.class);

    /**
     * 工具：获取实体类中指定字段值为空的属性名
     *
     * @param source       : 实体对象
     * @param includeNames ： 需要验证的属性
     * @return 以逗号分隔的指定实体类中字段值为空的属性名称
     */
    public static String allFieldIsNULL(Object source, List<String> includeNames) {
        List<String> names = Lists.newArrayList();
        try {
            List<Field> fieldList = Lists.newArrayList();
            Class<?> clazz = source.getClass();
            // Walking superclasses up to Object picks up inherited fields too, since
            // getDeclaredFields sees only the class's own.
            while (clazz != null) {
                fieldList.addAll(Lists.newArrayList(clazz.getDeclaredFields()));
                clazz = clazz.getSuperclass();
            }
            Field[] fs = fieldList.toArray(new Field[fieldList.size()]);
            for (Field f : fs) {
                f.setAccessible(true);
                // A null or empty includeNames list checks nothing, so the method then returns
                // null.
                if (CollectionUtil.isNotEmpty(includeNames) && includeNames.contains(f.getName())) {
                    if (null == f.get(source) || "".equals(f.get(source).toString())) {
                        names.add(f.getName());
                    }
                }
            }
        } catch (Exception e) {
            log.error("判断对象属性为空异常", e);
        }
        if (CollectionUtil.isNotEmpty(names)) {
            // Example: names a and b give "请求参数[a,b]不能为空".
            return names.stream().collect(Collectors.joining(",", "请求参数[", "]不能为空"));
        }
        return null;
    }
}
