/*
 * Decides whether a row responds to taps and which arrow it shows.
 */
package com.example.syc.sycutil.group;

/**
 * 点击按钮的类型，右箭头/向下剪头/点击
 */
public enum ClickType {
    NONE,
    RIGHT,
    UP,
    CLICK
}
