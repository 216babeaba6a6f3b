/*
 * The prefix ends in a colon, so an appended identifier forms a namespaced Redis key.
 */
package com.calvatro.finance.model.constant.common;

public class RedisConst {
    /**
     * 订单修改明细的redis key前缀
     */
    public static final String NOVO_DETAIL_MODIFY_PREFIX_KEY = "novo_detail_bill:";
}
