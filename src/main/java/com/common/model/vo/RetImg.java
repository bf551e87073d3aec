/*
 * A one-field result holding the server path of an uploaded image; it is null until set.
 */
package com.common.model.vo;

/**
 * 图片上传结果：服务器上的路径。
 */
public class RetImg {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
