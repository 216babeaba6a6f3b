/*
 * Pairs a store's Long id with its name in a small serializable bean.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;

public class StoreInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    /**
     * The empty constructor leaves both fields null, so bean-style tools can build an instance and
     * fill it through the setters.
     */
    public StoreInfoDTO() {
    }

    public StoreInfoDTO(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
