/*
 * Wraps the list of rows that ContainerView turns into one GroupView.
 */
package com.example.syc.sycutil.group;

import java.util.ArrayList;

public class RowSection {
    private ArrayList<RowItem> rows;

    public RowSection(ArrayList<RowItem> rows){
        this.rows = rows;
    }

    public ArrayList<RowItem> getRows(){
        return this.rows;
    }
}
