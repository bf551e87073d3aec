/*
 * Stand-in for Sophix (com.taobao.sophix.listener.PatchLoadStatusListener), Alibaba's hot-fix SDK, which no
 * registry serves. Written from this project's caller (com.common.global.SophixStubApplication); not the SDK's
 * source.
 */
package com.taobao.sophix.listener;

/** Told how loading a patch went (code 1: loaded, 12: loaded, takes effect after restart). */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
