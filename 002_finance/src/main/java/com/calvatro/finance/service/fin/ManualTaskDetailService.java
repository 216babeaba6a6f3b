/*
 * Declares a manual task detail service that has no operations of its own.
 */
package com.calvatro.finance.service.fin;

public interface ManualTaskDetailService {
}
