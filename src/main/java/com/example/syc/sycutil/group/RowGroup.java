package com.example.syc.sycutil.group;

import java.util.ArrayList;

/**
 * 一组 RowModel 行，就是 RowSection：ContainerView 为每组建一个 GroupView
 */
public class RowGroup extends RowSection {

    @SuppressWarnings("unchecked")
    public RowGroup(ArrayList<RowModel> rows) {
        super((ArrayList) rows);
    }
}
