package com.talsaren.zhenhaowan.di.module;

import dagger.Module;

/**
 * Activity-level module. It adds no bindings: MainActivity has no injected members.
 */
@Module
public class ActivityModule {
}
