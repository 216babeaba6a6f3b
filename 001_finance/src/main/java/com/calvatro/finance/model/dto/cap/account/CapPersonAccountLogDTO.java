/*
 * Serializable type that declares no fields, so its instances carry no data.
 */
package com.calvatro.finance.model.dto.cap.account;

import java.io.Serializable;

public class CapPersonAccountLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
