package com.calvatro.finance.model.vo;

import java.io.Serializable;

/**
 * Base of paged query DTOs.
 */
public class PageInfo implements Serializable {
}
