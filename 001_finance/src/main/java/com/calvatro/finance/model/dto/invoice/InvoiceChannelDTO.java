/*
 * Declares only a serialVersionUID and no fields, so instances carry no data.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;

public class InvoiceChannelDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
