/*
 * Picks the color TextViewRowView gives a TextItem's right-hand text.
 */
package com.example.syc.sycutil.group;

/**
 * 支持的字体颜色
 */
public enum  ColorType {
    GRAY,
    RED,
    BLACK

}
