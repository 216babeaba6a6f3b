package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;

public class OmsSoItemPO implements Serializable {
    private static final long serialVersionUID = 1L;
}
