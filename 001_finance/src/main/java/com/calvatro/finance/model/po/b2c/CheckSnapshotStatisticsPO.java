/*
 * A distinct type name that adds no fields or methods to CommonStatisticsPO.
 */
package com.calvatro.finance.model.po.b2c;

public class  CheckSnapshotStatisticsPO extends CommonStatisticsPO {
}
