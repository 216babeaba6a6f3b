/*
 * Order lifecycle statuses keyed by code, from 1010 awaiting payment through 1999 completed and
 * 9000 closed, with lookup through a map built once when the enum loads.
 */
package com.calvatro.finance.model.enums.oms;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 订单状态
 */
public enum OrderStatusEnum {

    TO_PAY(1010, "待支付"),
    PAIED(1020, "已支付"),
    TO_CONFIRM(1030, "待确认"),
    CONFIRMED(1031, "已确认"),
    TO_AUDIT(1040, "待审核"),
    TO_DELIVERY(1050, "待发货"),
    DELIVERED(1060, "已发货"),
    SIGNED(1070, "已签收"),
    COMPLETED(1999, "已完成"),
    CLOSED(9000, "已关闭"),
    ;

    /**
     * Used as the lookup map's key; two constants with the same code would make Collectors.toMap
     * throw during class initialisation.
     */
    public final Integer code;
    public final String name;

    //用于枚举类型快速过滤
    private static final Map<Integer, OrderStatusEnum> MAP = ImmutableMap.<Integer, OrderStatusEnum>copyOf(Stream.of(OrderStatusEnum.values()).collect(Collectors.toMap(OrderStatusEnum::getCode, Function.identity())));

    //传入值来过滤出对应得枚举值
    public static OrderStatusEnum of(final Integer orderStatus) {
        // Unknown codes such as 1080 also give null, since the map has no entry for them.
        return (orderStatus != null) ? MAP.get(orderStatus) : null;
    }

    OrderStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
