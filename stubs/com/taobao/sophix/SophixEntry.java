/*
 * Stand-in for Sophix (com.taobao.sophix.SophixEntry), Alibaba's hot-fix SDK, which no registry serves.
 * Written from this project's caller (com.common.global.SophixStubApplication); not the SDK's source.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Put on a nested class of the SophixApplication subclass: names the app's real Application class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
