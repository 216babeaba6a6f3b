/*
 * Empty interface with no methods, so implementing it adds no operations.
 */
package com.calvatro.finance.business.mapper;

public interface FinanceBaseMapper {

}
