/*
 * Selects the keyboard type EditTextRowView sets on its edit box.
 */
package com.example.syc.sycutil.group;

/**
 * 支持的输入类型：数字/email/文字/手机号
 */
public enum  InpuType {
    NUMBER,
    EMAIL,
    TEXT,
    TELEPHONE
}
