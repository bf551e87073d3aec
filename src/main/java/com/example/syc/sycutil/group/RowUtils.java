package com.example.syc.sycutil.group;

import java.util.ArrayList;

/**
 * 按组号、行号读写表单行的值
 */
public class RowUtils {

    public static String getValue(ArrayList<RowGroup> groups, int group, int row) {
        return ((RowModel) groups.get(group).getRows().get(row)).getValue();
    }

    public static void setValue(ArrayList<RowGroup> groups, int group, int row, String value) {
        ((RowModel) groups.get(group).getRows().get(row)).setValue(value);
    }
}
