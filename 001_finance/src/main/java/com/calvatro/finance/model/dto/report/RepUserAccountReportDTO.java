/*
 * Serializable type with no fields; nothing can be set on or read from an instance.
 */
package com.calvatro.finance.model.dto.report;

import java.io.Serializable;

public class RepUserAccountReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
