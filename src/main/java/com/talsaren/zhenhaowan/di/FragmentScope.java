/*
 * Runtime-retained scope annotation; scoped bindings are shared within one component carrying it.
 */
package com.talsaren.zhenhaowan.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
