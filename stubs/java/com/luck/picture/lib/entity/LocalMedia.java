/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib; the served versions are
 * AndroidX): one chosen picture.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
