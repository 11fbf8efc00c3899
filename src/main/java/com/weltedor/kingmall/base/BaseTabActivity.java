package com.weltedor.kingmall.base;

/**
 * Tabs whose selected tab, tapped again, switches between ascending and descending order.
 */
public abstract class BaseTabActivity extends BaseTitledTabActivity {

    /**
     * Redeclared abstract, so every subclass must handle the selected tab being tapped again.
     */
    @Override
    protected abstract void selectChange(boolean isAsc);
}
