/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshFooter: marks a load-more footer.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
