package com.example.syc.sycutil.group;

/**
 * 与 RowUtils 相同
 */
public class RowGroupUtils extends RowUtils {
}
