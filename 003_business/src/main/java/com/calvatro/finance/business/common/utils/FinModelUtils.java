/*
 * Static helpers for finance beans: masking strings, checking the shape of a phone number, moving
 * withdrawal amounts between stored long and display string forms, copying beans by reflection,
 * converting a bean to a map, and diffing old and new bean lists by an id property. The diff
 * helpers share getId2BeanMap and getPropertyCollection. Ids used for matching are read through
 * PropertyUtils getters, while ids returned for deletion are read directly from fields. The copy
 * helpers differ: one walks source setters and matching getters, one follows an explicit name map,
 * and copyLists uses Spring BeanUtils. Reflection failures are logged and skipped, logged and
 * rethrown as business exceptions, or passed to the caller, depending on the method.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;

public class FinModelUtils {

    /**
     * 判断map，是否存在key
     * @param map
     * @param key
     * @return
     */
    public static boolean isContainsKey(Map map,String key){
        boolean result=false;
        if(map==null||StringUtils.isEmpty(key)){
            return result;
        }

        // True only when the map is non-null, the key is non-empty and the key maps to a non-null
        // value; a key present with a null value gives false.
        if(map.containsKey(key)&&(map.get(key)!=null)&&StringUtils.isNotEmpty(map.containsKey(key)+"")){
            result=true;
        }

        return result;
    }

    /**
     * 存储的long型金额 转成对应的服务字段
     */
    public static boolean transferBigDecimalToDBLong(WithdrawDTO from, WithdrawManagePO to){
        // Returns false and writes nothing when either side is null. Otherwise only non-null
        // amounts are converted, so a null source amount leaves the target's existing value in
        // place.
        if(from==null||to==null){
            return false;
        }
        if(from.getWithdrawActualAmount()!=null){
            to.setWithdrawActualAmount(FinNumUtils.toDBLong(from.getWithdrawActualAmount()));
        }
        if(from.getWithdrawApplyAmount()!=null){
            to.setWithdrawApplyAmount(FinNumUtils.toDBLong(from.getWithdrawApplyAmount()));
        }
        if(from.getWithdrawFee()!=null){
            to.setWithdrawFee(FinNumUtils.toDBLong(from.getWithdrawFee()));
        }
        return true;
    }

    /**
     * 存储的long型金额 转成对应的vo 展示字段
     */
    public static boolean transferDBLongToStr(WithdrawManagePO from, WithdrawVO to){
        if(from==null||to==null){
            return false;
        }
        // Unlike the reverse direction, all four display fields are written unconditionally,
        // including the tax amount.
        to.setWithdrawActualAmount(FinNumUtils.toShowStrFromDBLong(from.getWithdrawActualAmount()));
        to.setWithdrawApplyAmount(FinNumUtils.toShowStrFromDBLong(from.getWithdrawApplyAmount()));
        to.setWithdrawFee(FinNumUtils.toShowStrFromDBLong(from.getWithdrawFee()));
        to.setWithdrawTaxAmount(FinNumUtils.toShowStrFromDBLong(from.getWithdrawTaxAmount()));
        return true;
    }

    /**
     * 深度克隆对象
     * @param srcObj
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static final Object depthClone(Object srcObj) throws IOException, ClassNotFoundException {
        Object cloneObj = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(out);
        // Round-trips through Java serialization, so srcObj and everything it reaches must be
        // Serializable or NotSerializableException is thrown. Transient fields come back at their
        // defaults, and null returns null.
        oo.writeObject(srcObj);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(in);
        cloneObj = oi.readObject();
        return cloneObj;
    }


    /**
     * 把map 中的key 全部 放到list中并返回
     * @param map
     * @return
     */
    public static List<String> convertMapKeyToList(Map map) {
        if(map==null){
            return null;
        }
        List listKey=new ArrayList();
        Iterator it=map.keySet().iterator();
        while(it.hasNext()){
            // Each key is stored by toString(), so a null key throws NullPointerException. The
            // order follows the map's iteration order, and an empty map gives an empty list.
            String key=it.next().toString();
            listKey.add(key);
        }

        return listKey;
    }


    /**
     * 把一个字符串，中间部分begin,end替换成*
     * @param content
     * @param begin
     * @param end
     * @return
     */
    public static String getStarString(String content, int begin, int end) {
        // content must be non-null. The masked range runs from begin inclusive to end exclusive,
        // and end must be below the length, so the last character can never be masked. Any
        // out-of-range or empty range returns content unchanged.
        if (begin >= content.length() || begin < 0) {
            return content;
        }
        if (end >= content.length() || end < 0) {
            return content;
        }
        if (begin >= end) {
            return content;
        }
        String starStr = "";
        for (int i = begin; i < end; i++) {
            starStr = starStr + "*";
        }
        // Example: "13812345678" with begin 3 and end 7 builds four stars and gives "138" + "****"
        // + "5678".
        return content.substring(0, begin) + starStr + content.substring(end, content.length());
    }

    /**
     * 查看手机号码位数是否正确
     * @param content
     * @return
     */
    public static boolean isMoblieNum(String content) {
        if (StringUtils.isBlank(content)) {
            return false;
        }
        content=content.trim();
        // Only two checks are applied after trimming: all characters are digits, and the length is
        // exactly 11. No prefix rule is checked.
        if (StringUtils.isNumeric(content) && content.length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * 保留头部和尾部特定的字符串，中间用*号代替
     * @param content
     * @param frontNum
     * @param endNum
     * @return
     */
    public static String getSpecifyStarString(String content, int frontNum, int endNum) {
        if (StringUtils.isBlank(content)) {
            return "";
        }
        // From here every early return gives the trimmed string, not the original, and blank input
        // has already given "".
        content=content.trim();
        if (frontNum >= content.length() || frontNum < 0) {
            return content;
        }
        if (endNum >= content.length() || endNum < 0) {
            return content;
        }
        // Each side alone must be shorter than the length, and together they must leave at least
        // one character to mask.
        if (frontNum + endNum >= content.length()) {
            return content;
        }
        String starStr = "";
        for (int i = 0; i < content.length() - frontNum - endNum; i++) {
            starStr = starStr + "*";
        }
        // Example: "13812345678" with frontNum 3 and endNum 4 gives 11 - 3 - 4 = 4 stars, so the
        // result is "138****5678".
        return content.substring(0, frontNum) + starStr + content.substring(content.length() - endNum, content.length());
    }



    /**
     * 获取订单修改时，需要新增，更新，删除的list
     *
     * @param idName        bean的id字段的bean的字段的变量
     * @param oldBeanList  旧的bean List
     * @param newBeanList  新的bean List
     * @param toInsertList  需要新增的List
     * @param toUpdateList  需要更新的List
     * @param toDeleteIdList  需要删除的id List
     */
    public  static <K,V> void getInsertUpdateDeletedLists(String idName, List<V> newBeanList, List<V> oldBeanList,
                                                    List<V> toInsertList, List<V> toUpdateList,
                                                          List<K> toDeleteIdList) throws Exception {
        // Results are appended to the caller's lists, which are not cleared. Delete ids are read
        // directly from the field named idName, declared on the bean class or one of its
        // superclasses.
        List<V> toDeleteIdBeanList=new ArrayList<>();
        // The split reads ids through PropertyUtils getters, while the deleted ids are read from a
        // same-named field, so the bean needs both a readable property and a field called idName.
        getInsertUpdateDeletedBeanLists(idName,newBeanList,oldBeanList,
               toInsertList,toUpdateList,toDeleteIdBeanList);
        toDeleteIdList.addAll(getPropertyCollection(toDeleteIdBeanList, idName));
    }

    /**
     * 获取订单修改时，需要新增，更新，删除的list
     *
     * @param idName        bean的id字段的bean的字段的变量
     * @param oldBeanList  旧的bean List
     * @param newBeanList  新的bean List
     * @param toInsertList  需要新增的List
     * @param toUpdateList  需要更新的List
     * @param toDeleteIdList  需要删除bean的List
     */
    public  static <K,V> void getInsertUpdateDeletedBeanLists(String idName, List<V> newBeanList, List<V> oldBeanList,
                                                          List<V> toInsertList, List<V> toUpdateList,
                                                          List<V> toDeleteIdList) throws Exception {

        // Ids are matched by equals and hashCode of the property value. Both lists must be
        // non-null here: getId2BeanMap tolerates null, but the loops below do not.
        Map<K,V> newId2DetailMap = getId2BeanMap(newBeanList, idName);
        Map<K,V> oldId2DetailMap = getId2BeanMap(oldBeanList, idName);;
        // Example: old ids {1,2} and new ids {2,3} put old bean 1 in the delete list, new bean 2
        // in the update list and new bean 3 in the insert list.
        for(V detail: oldBeanList){
            K id=(K) PropertyUtils.getProperty(detail,idName);
            if(!newId2DetailMap.containsKey(id)){
                toDeleteIdList.add(detail);
            }
        }

        // Each new bean is classified on its own, so two new beans with the same id both land in
        // the same list. A null id counts as present when some old bean also has a null id.
        for(V detail: newBeanList){
            K id=(K) PropertyUtils.getProperty(detail,idName);
            if(!oldId2DetailMap.containsKey(id)){
                toInsertList.add(detail);
            }else{
                toUpdateList.add(detail);
            }

        }

    }

    public static <K,V> Map<K,V> getId2BeanMap(List<V> beanList,String idName) throws Exception {
        Map<K,V> map=new HashMap();
        if(beanList!=null){
            for(V product:beanList){
            // A later bean with the same id replaces the earlier one. A null list gives an empty
            // map, and HashMap accepts a null id as a key.
            map.put((K) PropertyUtils.getProperty(product,idName),product);
        }
        }
        return map;
    }


    /**
     * 获取集合中 T对象中的属性集合
     * @param sourceList
     * @param property
     * @return
     */
    public static <T> List<T> getPropertyCollection(List<?> sourceList, String property) throws Exception{
        List<T> result=new ArrayList<>();
        if(CollectionUtils.isNotEmpty(sourceList)&&StringUtils.isNotBlank(property)){
            for (Object entity : sourceList) {
                // The field is looked up per element, so a list of mixed classes works. A null
                // element throws NullPointerException, and an element lacking the field throws
                // NoSuchFieldException.
                Field field = findField(entity.getClass(), property);
                field.setAccessible(true);
                Object value = field.get(entity);
                result.add((T)value);
            }
        }
        return result;
    }

    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        // Walks from the class up through its superclasses. The nearest declaration wins, so a
        // subclass field hides a superclass field of the same name.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // continue with the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * 把一个javabean 转成map
     * @param obj
     * @return
     */
    public static Map<String ,Object> convertBean2Map(Object obj){
        if(obj==null){
            return null;
        }

        Map<String,Object> map=new HashMap<String,Object>();
        try{
            // Properties come from JavaBeans introspection. Null values are kept as map entries.
            BeanInfo beanInfo=Introspector.getBeanInfo(obj.getClass());
            PropertyDescriptor[] propertyDescriptors=beanInfo.getPropertyDescriptors();
            for(PropertyDescriptor property:propertyDescriptors){
                String key=property.getName();
                //过滤class属性
                if(!key.equals("class")){
                    // A write-only property has no read method, so invoke fails with
                    // NullPointerException. The catch turns that, like any getter failure, into
                    // business exception "060002".
                    Method getter=property.getReadMethod();
                    Object value=getter.invoke(obj);

                    map.put(key,value);
                }
            }
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "060002", new Object[0]);
        }
        return map;

    }

    /**
     * 把一个javabean  复制到另一个javabean中,并根据nameMap修改字段
     * @param srcObj 资源javabean 对象
     * @param targetObj 目标bean对象
     * @param nameMap 字段名字转换map key:srcObj,value targetObj
     */
    public static void copy(Object srcObj, Object targetObj, Map<String, String> nameMap) {
        // Any null argument raises business exception "060011" before anything is copied.
        if (srcObj == null || targetObj == null || nameMap == null) {
            throw OdyExceptionFactory.businessException("060011", new Object[0]);
        }
        try {
            for (Map.Entry<String, String> entry : nameMap.entrySet()) {
                // Each entry copies the source property named by the key to the target property
                // named by the value. A failure stops at that entry, leaving earlier entries
                // already written, and is rethrown as "060002".
                Object value = PropertyUtils.getProperty(srcObj, entry.getKey());
                PropertyUtils.setProperty(targetObj, entry.getValue(), value);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "060002", new Object[0]);
        }
    }

    /**
     * 把Object对象映射到clz对象中
     *
     * @param obj  源对象
     * @param clz  目标对象类
     * @return obj为null或""，或目标对象无法创建时，返回null
     */
    public static <T> T copy(Object obj, Class<T> clz) {
        T result = null;
        if(obj!=null&&!"".equals(obj))
        {
            Method[] methods = obj.getClass().getMethods();
            try {
                // clz needs an accessible no-argument constructor; if creation fails, the error is
                // logged and null is returned.
                result = clz.newInstance();
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                return null;
            }
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                try {
                    // Copying is driven by the source's public setters. For setX it needs a target
                    // setX with the same parameter types and a source getX, so properties with
                    // only an isX getter are skipped, as are names containing "List". Each failure
                    // is logged and skips only that property.
                    if (m.getName().startsWith("set") && m.getName().indexOf("List") == -1) {
                        String fieldName = m.getName().replaceFirst("set", "");
                        Method method = result.getClass().getMethod(m.getName(), m.getParameterTypes());
                        Method getMethod = obj.getClass().getMethod("get" + fieldName);
                        method.invoke(result, getMethod.invoke(obj));
                    }
                } catch (Exception e) {
                  OdyExceptionFactory.log(e);
                }
            }

        }
        return result;
    }


    /**
     * 把list转成T对应的list
     *
     * @param list
     * @return
     */
    public static <T> List<T> copyList(List list, Class<T> clz) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                // A null or "" element, or a class that cannot be instantiated, adds a null entry,
                // so the result keeps the input's size and order.
                T t = copy(o, clz);
                result.add(t);
            }
        }
        return result;
    }


    public static <S, T> List<T> copyLists(List<S> sources, Supplier<T> target) {
        // sources must be non-null. The supplier is called once per element, so each copy gets a
        // fresh target; Spring copies the properties that match by name.
        List<T> list = new ArrayList<>(sources.size());
        for (S source : sources) {
            T t = target.get();
            BeanUtils.copyProperties(source, t);
            list.add(t);
        }
        return list;
    }

}
