/*
 * Stand-in for SmartRefreshLayout 1.1's SpinnerStyle.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
