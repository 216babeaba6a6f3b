/*
 * Declares nothing beyond its serialVersionUID, so instances carry no data.
 */
package com.calvatro.finance.model.dto.fin;

import java.io.Serializable;

public class QueryCheckDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
