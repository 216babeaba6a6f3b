/*
 * Reads git.properties from the classpath on the first getProperty call and serves lookups from
 * the cached static Properties. Loading is synchronized and the field is volatile, so other
 * threads see the filled object once it is assigned. getProperties does not trigger a load and
 * returns null until some getProperty call has run.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description：git信息
 */
public class GitPropertyUtil {

    private static final Logger logger = LoggerFactory.getLogger(GitPropertyUtil.class);

    private static volatile Properties props;

    /**
     * 加载配置文件
     */
    private static synchronized void loadProps() {
        logger.info("开始加载properties文件内容.......");
        Properties loaded = new Properties();
        InputStream in = null;
        try {
            in = GitPropertyUtil.class.getClassLoader().getResourceAsStream("git.properties");
            loaded.load(in);
        } catch (FileNotFoundException e) {
            OdyExceptionFactory.log(e);
            logger.error("git.properties文件未找到");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error("git.properties文件流关闭出现异常");
            }
        }
        // This assignment happens even after a failed load, so a missing or unreadable file is
        // never retried and every lookup returns null or its default.
        props = loaded;
        logger.info("加载properties文件内容完成...........");
        logger.info("properties文件内容：" + props);
    }


    /**
     * 获取key对应的value值，如果没有给key会抛出空指针异常
     * @param key
     * @return
     */
    public static String getProperty(String key){
        if(null == props) {
            loadProps();
        }
        return props.getProperty(key);
    }

    /**
     * 获取配置对象
     * @return
     */
    public static Properties getProperties(){
        return props;
    }

    /**
     * 没有给key提供默认值
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getProperty(String key,String defaultValue){
        if(null == props) {
            loadProps();
        }
        return props.getProperty(key,defaultValue);
    }
}
