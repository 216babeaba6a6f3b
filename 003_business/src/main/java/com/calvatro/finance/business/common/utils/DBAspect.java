/*
 * Fills audit, tenant and soft-delete fields on mapper-call arguments just before those calls run,
 * using Spring before-advice matched by method-name prefixes in the mapper packages. Insert-style
 * calls go through insertForIbatis, which sends each argument to the bean, InsertParam or
 * BatchInsertParam handler. Update and delete calls go through update, and get, find, query, count
 * and select calls go through select. The handlers that rebuild prepared value lists call
 * handlerBasePO first, so the lists carry the user fields just written onto the entity. Handler
 * failures are logged rather than rethrown, so they do not stop the mapper call.
 */
package com.calvatro.finance.business.common.utils;

import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.context.UserContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.MybatisHelper;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.QueryHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.po.FinanceBasePo;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.reflect.MethodUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class DBAspect {

    private final Logger logger = LogUtils.getLogger(DBAspect.class);

    /**
     * 私有化，其他方法引用
     */
    private void insertForIbatis(JoinPoint jp){
        doBeforeMonitorDataSource(jp);
        if (jp.getArgs() == null){
            return;
        }
        UserInfo userCache = EmployeeContainer.getUserInfo();
        try {
            for (Object bean : jp.getArgs()) {
                if (bean instanceof String) {
                    continue;
                }else if(bean instanceof List){
                    List list = (List)bean;
                    for (Object objBean: list) {
                        handleInsertBean(objBean, userCache);
                    }
                }else if(bean instanceof InsertParam){
                    handleInsertParam((InsertParam)bean, userCache);
                }else if(bean instanceof BatchInsertParam){
                    handleBatchInsertParam((BatchInsertParam)bean,userCache);
                }else {
                    handleInsertBean(bean, userCache);
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("DBAspect insert error:" + e.getMessage(), e);
        }
    }

    /**
     * 处理InsertParam中的字段
     */
    private void handleInsertParam(InsertParam insertParam, UserInfo userCache) {
        Object object = insertParam.getEntity();
        if (object instanceof BasePO) {
            BasePO basePO =(BasePO) object;
            // Runs before the values are read, so the copied values include the create user just
            // set.
            handlerBasePO(basePO, userCache, false);
            String[] insertFields = ((BasePO) object).getInsertFields();
            if (insertFields == null){
                insertFields = QueryHelper.getDBFieldNames(object.getClass(), null,new String[0]);
            }
            Map<String, String> sqlValues = insertParam.getSqlValues();
            if (sqlValues != null && !sqlValues.isEmpty()){
                List<String> list = Lists.newArrayList(insertFields);
                list.removeAll(sqlValues.keySet());
                insertFields = list.toArray(new String[0]);
            }
            Object[] insertValues = insertParam.getInsertValues();
            for(int i=0;i<insertFields.length;i++){
                insertValues[i] = MybatisHelper.getFieldValue(object,insertFields[i]);
            }
        }
    }

    /**
     * 处理UpdateParam中的字段
     */
    private void handleUpdateParam(UpdateParam updateParam, UserInfo userCache) {
        Object object = updateParam.getEntity();
        if (object instanceof BasePO) {
            BasePO basePO = (BasePO)object;
            handlerBasePO(basePO,userCache, true);
            List<Object> values = updateParam.getValues();
            values.clear();
            for (String field : updateParam.getFields()) {
                values.add(MybatisHelper.getFieldValue(object, field));
            }
        }
    }

    /**
     * 统一处理BasePO中的通用字段
     */
    private void handlerBasePO(BasePO basePO, UserInfo userCache, boolean updateFlag) {
        if (updateFlag){
            if (ObjectUtil.isNotEmpty(userCache)){
                basePO.setUpdateUserid(userCache.getUserId());
                basePO.setUpdateUsername(userCache.getUsername());
            }
        }else{
            if (ObjectUtil.isNotEmpty(userCache)){
                basePO.setCreateUserid(userCache.getUserId());
                basePO.setCreateUsername(userCache.getUsername());
            }
        }
    }

    /**
     * 处理BatchInsertParam中的字段
     */
    private void handleBatchInsertParam(BatchInsertParam batchInsertParam,UserInfo userCache) {
        Object [] objects = batchInsertParam.getEntities();
        if (objects[0] instanceof BasePO){
            for (Object object : objects){
                BasePO basePO = (BasePO) object;
                handlerBasePO(basePO, userCache, false);
            }
            List<Object[]> values = batchInsertParam.getInsertValues();
            values.clear();
            for (Object entity : objects){
                Object[] insertValues = new Object[batchInsertParam.getInsertFields().length];
                for(int i=0;i<batchInsertParam.getInsertFields().length;i++){
                    insertValues[i] = MybatisHelper.getFieldValue(entity,batchInsertParam.getInsertFields()[i]);
                }
                values.add(insertValues);
            }
        }
    }

    /**
     * 处理BatchUpdateParam中的字段
     */
    private void handleBatchUpdateParam(BatchUpdateParam batchUpdateParam, UserInfo userCache) {
        Object [] objects = batchUpdateParam.getEntities();
        batchUpdateParam.getUpdateValues();
        for (Object object : objects){
            if (object instanceof BasePO){
                BasePO basePO = (BasePO)object;
                handlerBasePO(basePO, userCache, true);
            }
        }
    }

    /**
     * Fills defaults on a plain entity by bean property name, so it works for any class with
     * matching accessors. isDeleted, id, companyId, createTime, createUserid and createUsername
     * keep any value already set. versionNo is reset to 0 and serverIp is overwritten on every
     * insert. The id and versionNo steps have their own catch, so a failure there does not stop
     * later steps. A failure anywhere else ends the remaining steps for this bean and is logged.
     */
    private void handleInsertBean(Object bean, UserInfo userCache){
        try {
            // A Long or long property gets 0L and any other type gets an Integer 0. If that set
            // throws, for example on a Byte property, the fallback tries a byte 0.
            if (PropertyUtils.isWriteable(bean, "isDeleted") && PropertyUtils.getProperty(bean, "isDeleted") == null){
                Class clazz = PropertyUtils.getPropertyType(bean, "isDeleted");
                try {
                    if (clazz.equals(Long.class) || clazz.equals(long.class)) {
                        PropertyUtils.setProperty(bean, "isDeleted", 0L);
                    }else {
                        PropertyUtils.setProperty(bean, "isDeleted", 0);
                    }
                }  catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    PropertyUtils.setProperty(bean, "isDeleted", (byte) 0);
                }
            }
            try {
                // The cast requires a Long id. A missing property or another type throws and is
                // only logged, leaving id as it was. A null or 0 id is replaced by a value from
                // getUUID.
                Long id = (Long) PropertyUtils.getProperty(bean, "id");
                if (null == id || id == 0) {
                    PropertyUtils.setProperty(bean, "id", getUUID());
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
            }

            if (
                PropertyUtils.isWriteable(bean, "companyId") && PropertyUtils.getProperty(bean, "companyId") == null
            ) {
                // Only an unset companyId is taken from the session, so a company the caller set
                // explicitly is kept.
                Long companyId = SessionHelper.getCompanyId();
                if (companyId == null) {
                    companyId = SessionHelper.getCompanyId();
                }
                PropertyUtils.setProperty(bean, "companyId", companyId);
            }

            try {
                // Every new row starts at version 0, even if the caller set another value.
                if (PropertyUtils.isWriteable(bean, "versionNo")) {
                    PropertyUtils.setProperty(bean, "versionNo", 0);
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                e.printStackTrace();
            }

            if (PropertyUtils.isWriteable(bean, "createTime")) {
                Date date = (Date)PropertyUtils.getProperty(bean, "createTime");
                if(null == date){
                    PropertyUtils.setProperty(bean, "createTime", new Date());
                }
            }
            if (PropertyUtils.isWriteable(bean, "serverIp")) {
                PropertyUtils.setProperty(bean, "serverIp", UserContext.getServerIp());
            }

            // A null or 0 creator id counts as unset. The user from EmployeeContainer is
            // preferred, and SessionHelper is used only when that user is null.
            if (PropertyUtils.isWriteable(bean, "createUserid")) {
                Long createUserid = (Long)PropertyUtils.getProperty(bean, "createUserid");
                if(userCache != null){
                    if(null==createUserid || createUserid == 0){
                        PropertyUtils.setProperty(bean, "createUserid", userCache.getUserId());
                    }
                }else{
                    if(null==createUserid || createUserid == 0){
                        PropertyUtils.setProperty(bean, "createUserid", SessionHelper.getUserId());
                    }
                }
            }

            // StringUtils.isEmpty treats null and a zero-length name as unset, but keeps a name
            // made only of spaces.
            if (PropertyUtils.isWriteable(bean, "createUsername")) {
                String createUsername = (String)PropertyUtils.getProperty(bean, "createUsername");
                if(userCache != null){
                    if(StringUtils.isEmpty(createUsername)){
                        PropertyUtils.setProperty(bean, "createUsername", userCache.getUsername());
                    }
                }else{
                    if(StringUtils.isEmpty(createUsername)){
                        PropertyUtils.setProperty(bean, "createUsername", SessionHelper.getUsername());
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("DBAspect insert error:" + e.getMessage(), e);
        }
    }



    /**
     * The batchInsert and batchAdd names start differently, so they are matched by the next
     * advice, which runs the same body.
     */
    @Before("execution(* com.calvatro.finance.business.mapper..*.insert*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.insert*(..)) " +
            "|| execution(* com.calvatro.finance.business.mapper..*.add*(..))")
    public void insertForMyBatis(JoinPoint jp){
        insertForIbatis(jp);
    }

    @Before("execution(* com.calvatro.finance.business.mapper..*.batchInsert*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.batchInsert*(..)) " +
            "|| execution(* com.calvatro.finance.business.mapper..*.batchAdd*(..))")
    public void batchInsertForMyBatis(JoinPoint jp){
        insertForIbatis(jp);
    }


    /**
     * batchUpdate is listed separately because its name does not start with update. It is matched
     * only in the main mapper package.
     */
    @Before("execution(* com.calvatro.finance.business.mapper..*.update*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.update*(..)) " +
            "|| execution(* com.calvatro.finance.business.mapper..*.batchUpdate*(..))")
    public void updateMyBatis(JoinPoint jp) throws Exception {
        update(jp);
    }

    /**
     * Deletes run the update body, so a delete's arguments get the updating user, the update time
     * and the session companyId.
     */
    @Before("execution(* com.calvatro.finance.business.mapper..*.delete*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.delete*(..))")
    public void delete(JoinPoint jp) throws Exception {
        update(jp);
    }

    /**
     * For UpdateParam and BatchUpdateParam arguments, only the update user is filled. Every other
     * non-String argument gets updateUserid and updateUsername when a user is present and always
     * gets updateTime. Its companyId is overwritten from the session even when already set, unlike
     * in insert and select. One try wraps the loop, so a failing argument skips the ones after it.
     */
    public void update(JoinPoint jp) throws Exception {
        doBeforeMonitorDataSource(jp);
        // The pool check and this user lookup run outside the try, so an exception from either
        // reaches the mapper caller instead of being logged.
        UserInfo user = EmployeeContainer.getUserInfo();
        try {
            if (jp.getArgs() == null){
                return;
            }
            for (Object bean : jp.getArgs()) {
                if (bean instanceof String){
                    continue;
                }
                if(bean instanceof UpdateParam){
                    handleUpdateParam((UpdateParam) bean,user);
                }else if(bean instanceof BatchUpdateParam){
                    handleBatchUpdateParam((BatchUpdateParam) bean,user);
                }else {
                    if (user != null) {
                        if (PropertyUtils.isWriteable(bean, "updateUserid")) {
                            PropertyUtils.setProperty(bean, "updateUserid", user.getUserId());
                        }
                        if(PropertyUtils.isWriteable(bean, "updateUsername")) {
                            PropertyUtils.setProperty(bean, "updateUsername", user.getUsername());
                        }
                    }
                    if(PropertyUtils.isWriteable(bean, "updateTime")) {
                        PropertyUtils.setProperty(bean, "updateTime", new Date());
                    }

                    if(PropertyUtils.isWriteable(bean, "companyId")){
                        PropertyUtils.setProperty(bean, "companyId", SessionHelper.getCompanyId());
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("DBAspect update error:" + e.getMessage(), e);
        }
    }

    /**
     * get, find, query and count all delegate to select by a plain call on this aspect. The aspect
     * lies outside the mapper packages, so select's own pointcut does not fire a second time.
     */
    @Before("execution(* com.calvatro.finance.business.mapper..*.get*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.get*(..))")
    public void get(JoinPoint jp){
        select(jp);
    }

    @Before("execution(* com.calvatro.finance.business.mapper..*.find*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.find*(..))")
    public void find(JoinPoint jp){
        select(jp);
    }

    @Before("execution(* com.calvatro.finance.business.mapper..*.query*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.query*(..))")
    public void query(JoinPoint jp){
        select(jp);
    }

    @Before("execution(* com.calvatro.finance.business.mapper..*.count*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.count*(..))")
    public void count(JoinPoint jp){
        select(jp);
    }

    @Before("execution(* com.calvatro.finance.business.mapper..*.select*(..)) " +
            "|| execution(* com.calvatro.finance.plugin.business.mapper..*.select*(..))")
    public void select(JoinPoint jp){
        doBeforeMonitorDataSource(jp);
        if (jp.getArgs() == null) {
            return;
        }

        for (Object bean : jp.getArgs()) {
            try {
                if (null != bean) {
                    // Any class whose name contains Example matches. If such a class lacks
                    // oredCriteria or the two and-methods, it throws, and the error is logged for
                    // that argument.
                    if (bean.getClass().getName().contains("Example")) {
                        List<Object> oredCriterias = (List<Object>) PropertyUtils.getProperty(bean, "oredCriteria");
                        if (oredCriterias != null && oredCriterias.size() > 0) {
                            for (Object oredCriteri : oredCriterias) {
                                // The 0 is passed as an Integer, so andIsDeletedEqualTo must
                                // accept one.
                                MethodUtils.invokeMethod(oredCriteri, "andIsDeletedEqualTo", 0);
                                Long companyId = SessionHelper.getCompanyId();
                                MethodUtils.invokeMethod(oredCriteri, "andCompanyIdEqualTo",companyId);
                            }
                        }
                    }else{
                        if(PropertyUtils.isWriteable(bean, "companyId")) {
                            Long companyId = (Long)PropertyUtils.getProperty(bean, "companyId");
                            // Both null and 0 enter this branch, and both are replaced from
                            // the session.
                            if(null==companyId || companyId == 0){
                                if (companyId == null || companyId == 0) {
                                    companyId = SessionHelper.getCompanyId();
                                }
                                logger.info("DBAspect>>companyId:{}",companyId);
                                PropertyUtils.setProperty(bean, "companyId", companyId);
                            }
                        }

                        if(PropertyUtils.isWriteable(bean, "isDeleted")) {
                            if(PropertyUtils.getProperty(bean, "isDeleted") == null){
                                Class clazz = PropertyUtils.getPropertyType(bean, "isDeleted");
                                try {
                                    if (clazz.equals(Long.class) || clazz.equals(long.class)) {
                                        PropertyUtils.setProperty(bean, "isDeleted", 0L);
                                    }else {
                                        PropertyUtils.setProperty(bean, "isDeleted", 0);
                                    }
                                } catch (Exception e) {
                                    OdyExceptionFactory.log(e);
                                    PropertyUtils.setProperty(bean, "isDeleted", (byte) 0);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("DBAspect update error:" + e.getMessage(), e);
            }
        }
    }


    /**
     * Unboxes the SEQUtil value. A null there would throw NullPointerException, which the id step
     * of handleInsertBean catches, leaving id unset.
     */
    public static long getUUID() throws Exception{
        Long re = SEQUtil.getUUID();
        return re.longValue();
    }

    /**
     * Only observes the pool: it looks up the dataSourceWrite bean on every call and logs a
     * warning tagged with the mapper method name when active connections have reached maxTotal.
     * For example, maxTotal 20 with numActive 20 warns, while numActive 19 does not. A null join
     * point does nothing.
     */
    private void doBeforeMonitorDataSource(JoinPoint joinPoint) {
        if (joinPoint != null){
            String method =  joinPoint.getSignature().getName();
            BasicDataSource basicDataSource = SpringApplicationContext.getBean("dataSourceWrite", BasicDataSource.class);
            int numIdle = basicDataSource.getNumIdle();
            int numActive = basicDataSource.getNumActive();
            int maxTotal = basicDataSource.getMaxTotal();
            if (numActive >= maxTotal){
                logger.warn("[Before] [{}] dbcp2 numIdle : {}, numActive: {}, maxTotal: {}", method, numIdle, numActive, maxTotal);
            }
        }
    }

    /**
     * Has no pointcut of its own. companyId is filled only when null or 0, and a missing companyId
     * property throws, which skips the rest of that argument. For FinanceBasePo beans, updateTime
     * is always set. updateUserid and updateUsername keep existing values; otherwise they come
     * from SessionHelper.getUser, or from the session's own id and name when that user is null.
     */
    public void updateForIbatis(JoinPoint jp) {
        if (jp.getArgs() == null){
            return;
        }
        for (Object bean : jp.getArgs()) {
            if (bean instanceof String) {
                continue;
            }
            try {
                Long companyId = (Long) PropertyUtils.getProperty(bean, "companyId");
                if(null==companyId || companyId == 0){
                    PropertyUtils.setProperty(bean, "companyId", SessionHelper.getCompanyId());
                }

                if (bean != null && FinanceBasePo.class.isAssignableFrom(bean.getClass())) {
                    PropertyUtils.setProperty(bean, "updateTime", new Date());
                    UserInfo user = SessionHelper.getUser();
                    Long createUserid = (Long) PropertyUtils.getProperty(bean, "updateUserid");
                    String createUsername = (String) PropertyUtils.getProperty(bean, "updateUsername");
                    if (user != null) {
                        if(null==createUserid || createUserid == 0){
                            PropertyUtils.setProperty(bean, "updateUserid", user.getUserId());
                        }
                        if(StringUtils.isEmpty(createUsername)){
                            PropertyUtils.setProperty(bean, "updateUsername", user.getUsername());
                        }
                    }else{
                        if(null==createUserid || createUserid == 0){
                            PropertyUtils.setProperty(bean, "updateUserid", SessionHelper.getUserId());
                        }
                        if(StringUtils.isEmpty(createUsername)){
                            PropertyUtils.setProperty(bean, "updateUsername", SessionHelper.getUsername());
                        }
                    }

                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("DBAspect update error:" + e.getMessage(), e);
            }
        }
    }

    /**
     * Has no pointcut and no pool check. A bean that is neither FinanceBasePo nor named like an
     * Example is left unchanged, whereas select would still fill its companyId and isDeleted.
     */
    public void queryForIbatis(JoinPoint jp){
        if (jp.getArgs() == null) {
            return;
        }
        for (Object bean : jp.getArgs()) {
            try {
                if (null != bean) {
                    // FinanceBasePo is tested before the class-name check, so such a bean gets
                    // property defaults rather than criteria. Here a companyId of 0 is replaced,
                    // as in select.
                    if (FinanceBasePo.class.isAssignableFrom(bean.getClass())) {
                        if (PropertyUtils.isWriteable(bean, "isDeleted") && PropertyUtils.getProperty(bean, "isDeleted") == null) {
                            Class clazz = PropertyUtils.getPropertyType(bean, "isDeleted");
                            try {
                                if (clazz.equals(Long.class) || clazz.equals(long.class)) {
                                    PropertyUtils.setProperty(bean, "isDeleted", 0L);
                                }else {
                                    PropertyUtils.setProperty(bean, "isDeleted", 0);
                                }
                            } catch (Exception e) {
                                OdyExceptionFactory.log(e);
                                PropertyUtils.setProperty(bean, "isDeleted", (byte) 0);
                            }
                        }
                        Long companyId = (Long) PropertyUtils.getProperty(bean, "companyId");
                        if(null==companyId || companyId == 0){
                            PropertyUtils.setProperty(bean, "companyId", SessionHelper.getCompanyId());
                        }
                    } else if (bean.getClass().getName().contains("Example")) {
                        List<Object> oredCriterias = (List<Object>) PropertyUtils.getProperty(bean, "oredCriteria");
                        if (oredCriterias != null && oredCriterias.size() > 0) {
                            for (Object oredCriteri : oredCriterias) {
                                MethodUtils.invokeMethod(oredCriteri, "andIsDeletedEqualTo", 0);
                                Long companyId = SessionHelper.getCompanyId();
                                MethodUtils.invokeMethod(oredCriteri, "andCompanyIdEqualTo",companyId);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("DBAspect queryNoDelete error:" + e.getMessage(), e);
            }
        }
    }

}
