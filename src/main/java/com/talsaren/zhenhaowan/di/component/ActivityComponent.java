/*
 * Activity-level Dagger component: it reaches app-wide objects through AppComponent, adds
 * ActivityModule, and injects into MainActivity.
 */
package com.talsaren.zhenhaowan.di.component;

import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.di.ActivityScope;
import com.talsaren.zhenhaowan.di.module.ActivityModule;

import dagger.Component;

/**
 * Activity组件,Activity级别依赖AppComponent
 *
 */
@ActivityScope  //生命周期在Activity销毁的时候结束
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(MainActivity mainActivity);
}
