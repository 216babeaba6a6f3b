/*
 * Loads the classpath resource git.properties into a shared Properties object when the class is
 * initialised and serves lookups from it. A missing resource or read error is logged and leaves
 * the set empty, so lookups then return null or the given default rather than failing.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyUtil {
    private static final Logger logger = LoggerFactory.getLogger(PropertyUtil.class);

    private static Properties props;

    static{
        loadProps();
    }

    synchronized static private void loadProps(){
        logger.info("开始加载properties文件内容.......");
        // Assigned before loading, so props is non-null even when the resource cannot be read.
        props = new Properties();
        InputStream in = null;
        try {
            in = PropertyUtil.class.getClassLoader().getResourceAsStream("git.properties");
            // getResourceAsStream 在资源不存在时返回 null
            if (null != in) {
                props.load(in);
            } else {
                logger.error("git.properties文件未找到");
            }
        } catch (FileNotFoundException e) {
        	OdyExceptionFactory.log(e);
            logger.error("git.properties文件未找到");
        } catch (IOException e) {
        	OdyExceptionFactory.log(e);
            logger.error("出现IOException");
        } finally {
            // Closes the stream whether or not load succeeded; a failure while closing is only
            // logged.
            try {
                if(null != in) {
                    in.close();
                }
            } catch (IOException e) {
            	OdyExceptionFactory.log(e);
                logger.error("git.properties文件流关闭出现异常");
            }
        }
        logger.info("加载properties文件内容完成...........");
        logger.info("properties文件内容：" + props);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getProperty(String key){
        if(null == props) {
            loadProps();
        }
        return props.getProperty(key);
    }

    /**
     * Falls back to defaultValue when the key is absent; with an empty set,
     * getProperty("git.branch", "unknown") yields "unknown".
     */
    public static String getProperty(String key, String defaultValue) {
        if(null == props) {
            loadProps();
        }
        return props.getProperty(key, defaultValue);
    }
}
