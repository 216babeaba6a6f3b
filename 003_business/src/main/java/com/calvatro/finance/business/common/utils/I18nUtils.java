/*
 * Loads per-locale message bundles from classpath files named lang_<locale>.properties, read as
 * UTF-8. Each bundle is cached in LOCALE_MAP, so a file is read once per locale key. Message
 * lookups take the locale from SystemContext, while getJsonResource serializes a whole bundle to
 * JSON. A locale with no file of its own is served from the zh_CN file, cached under the requested
 * key.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class I18nUtils {

	public static final String DEFAULT_LOCALE = "zh_CN";

	public static final String DEFAULT_ERROR_MESSAGE = "default.error.message"; /** 默认提示错误消息*/

	/**
	 * Shared cache from locale string to loaded Properties that request threads read and fill
	 * without locking; two threads missing the same key at once may both load the file, and the
	 * later put wins.
	 */
	public static final Map<String, Properties> LOCALE_MAP = new ConcurrentHashMap<>();

	private static Properties loadLanguageResource() {
		return loadLanguageResource("zh_CN");
	}

	private static Properties loadLanguageResource(String locale) {
		if (StringUtils.isBlank(locale)) {
			return null;
		}
		Properties prop = LOCALE_MAP.get(locale);
		if (prop != null) {
			return prop;
		}
		prop = new Properties();
		//不设置默认语言，默认简体中文
		locale = (StringUtils.isEmpty(locale) ) ? DEFAULT_LOCALE : locale;
		InputStream is = getInputStream(locale);
		// For example, "en_US" with no lang_en_US.properties is read from lang_zh_CN.properties
		// and then stored under "en_US".
		if (is == null) {
			is = getInputStream(DEFAULT_LOCALE);
		}
		// A read failure, or no file for either locale, is logged and rethrown as business
		// exception 060008.
		try (InputStreamReader reader = new InputStreamReader(is, "UTF-8")) {
			prop.load(reader);
			LOCALE_MAP.put(locale, prop);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e,"060008");
		}
		return prop;
	}

	private static InputStream getInputStream(String locale) {
		return I18nUtils.class.getClassLoader().getResourceAsStream("lang_" + locale + ".properties");
	}

	public static String getJsonResource(String locale) {
		return JsonUtils.objectToJsonString(loadLanguageResource(locale));
	}

	public static String getJsonResource() {
		return JsonUtils.objectToJsonString(loadLanguageResource());
	}

	public static String getMessage(String key) {
		if (key ==null){
			return null;
		}
		Properties prop = loadLanguageResource(SystemContext.getLocale());
		// A missing key yields "[NoValue]" followed by the key, for example "[NoValue]pay.title",
		// rather than null.
		return prop.getProperty(key, "[NoValue]" + key);
	}

	/**
	 * 安全获取消息资源,如果为空，中文环境下返回key,方便定位不存在的key，其他语言返回默认错误消息
	 */
	public static String getDefaultMessage(String key) {
		if (StringUtils.isBlank(key)) {
			return null;
		}
		Properties prop = loadLanguageResource(SystemContext.getLocale());
		if (prop == null) {
			return key;
		}
		String message = prop.getProperty(key);
		// In zh_CN a missing or blank value returns the key itself; other locales fall through to
		// the bundle's default.error.message value, which is null if that entry is absent too.
		if (DEFAULT_LOCALE.equals(SystemContext.getLocale()) && StringUtils.isBlank(message)) {
			return key;
		}

		if (StringUtils.isBlank(message)) {
			return prop.getProperty(DEFAULT_ERROR_MESSAGE);
		}
		return message;
	}

	/**
	 * 便于其他国家语言传参，按参数格式化消息
	 */
	public static String getDefaultMessage(String key, Object... args) {
		String message = getDefaultMessage(key);
		if (args != null && args.length > 0) {
			// MessageFormat fills {0}, {1} placeholders in order; with no args the message is
			// returned unformatted, so braces or quotes in it stay literal.
			return MessageFormat.format(message, args);
		}
		return message;
	}



}
