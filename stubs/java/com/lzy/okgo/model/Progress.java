/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.Progress: how far an upload or download has come.
 */
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
