package com.common.syc.sycutil;

import android.Manifest;

/**
 * 运行时权限组，传给 RxPermissions / PermissionRequester 的 request(String...)
 */
public class Constants {

    //定位
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    //下载并安装新版本 apk（写入外部存储）
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
