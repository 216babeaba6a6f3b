/*
 * Declares dictionary types, each bound to a cache type from OdyCache: SO_TYPE and DELIVERY_CONFIG
 * use MEMORY_DISTRIBUTED, VARIABLE uses MEMORY, and toString returns the constant's name.
 */
package com.calvatro.finance.model.enums;

import com.calvatro.project.component.cache.ICacheType;
import com.calvatro.project.component.dict.IDictType;
import com.calvatro.project.support.cache.OdyCache;

public enum OrderDictEnum implements IDictType
{
	SO_TYPE(OdyCache.MEMORY_DISTRIBUTED), DELIVERY_CONFIG(OdyCache.MEMORY_DISTRIBUTED),VARIABLE(OdyCache.MEMORY), ;

	private ICacheType cacheType;

	OrderDictEnum(ICacheType cacheType)
	{
		this.cacheType = cacheType;
	}

	public ICacheType getCacheType()
	{
		return cacheType;
	}

	@Override
	public String toString()
	{
		return this.name();
	}

}
