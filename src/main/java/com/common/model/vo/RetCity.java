/*
 * A serializable city with only a name, so subclasses can add fields and still be passed as this
 * type.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 城市列表项。sjy.com.refuel.model.vo.RetCity 是它的子类，两处按同一个城市传递。
 */
public class RetCity implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
