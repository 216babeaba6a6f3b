/*
 * Exposes a Spring-injected cache proxy through static methods, so code without injection can read
 * and write the cache. Spring calls the instance setter after it creates the component, which
 * stores the proxy in a static field. Every static method delegates to that field, so these
 * methods work only after that injection has run.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class FinCacheUtils{
	private static BaseProxy cache;
	
	/**
	 * Builds a key scoped to the current company, for example company 7 and key "rate" give
	 * "finance_7_rate". The other methods do not apply this prefix, so callers must pass the built
	 * key themselves.
	 */
	public static String getFinCacheKey(String cacheKey){
		return "finance_" + SystemContext.getCompanyId() + "_" + cacheKey;
	}

	public static void addCache(String cacheKey, Object value) {
		cache.add(cacheKey, value);
	}

	public static void addCache(String cacheKey, Object value,Integer timeOut) {
		cache.add(cacheKey, value,timeOut);
	}

	public static void putCache(String cacheKey, Object value,Integer timeOut) {
		cache.put(cacheKey, value,timeOut);
	}

	public static void putCache(String cacheKey, Object value) {
		cache.put(cacheKey, value);
	}

	public static Object getCache(String cacheKey) {
		return cache.get(cacheKey);
	}

	public static void putByCompanyId(String companyId, String cacheKey, Object value,Integer timeout) {
		cache.putByCompanyId(companyId, cacheKey, value, timeout);
	}
	
	public static Object getByCompanyId(String companyId, String cacheKey) {
		return cache.getByCompanyId(companyId, cacheKey);
	}

	public static void removeCache(String cacheKey) {
		cache.remove(cacheKey);
	}

	public static BaseProxy getCache() {
		return cache;
	}

	/**
	 * Stores the bean named "cache" in the static field that all static methods share.
	 */
	@Resource(name="cache")
	public void setCacheProxy(BaseProxy cache) {
		FinCacheUtils.cache = cache;
	}
	
}
