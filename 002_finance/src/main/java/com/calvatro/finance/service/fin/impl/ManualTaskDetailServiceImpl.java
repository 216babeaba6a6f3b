/*
 * Declares an empty class with no annotations, fields or methods.
 */
package com.calvatro.finance.service.fin.impl;

public class ManualTaskDetailServiceImpl {
}
