package com.calvatro.finance.model.enums;

/**
 * Picks which part of a table name gets rewritten.
 */
public enum ReplaceTableNameModelEnum {
	PRE,//表名以dbName为前缀
	SUFFIX,//表名以startTime为后缀
	WHOLE,//表名以dbName_startTime整体替换
}
