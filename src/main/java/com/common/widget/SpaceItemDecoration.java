/*
 * Only forwards the spacing value; all decoration behaviour comes from the inherited superclass.
 */
package com.common.widget;

/**
 * 与 sjy.com.refuel.widget.SpaceItemDecoration 相同：每项下方留 space 像素
 */
public class SpaceItemDecoration extends sjy.com.refuel.widget.SpaceItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space);
    }
}
