package com.talsaren.zhenhaowan.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.talsaren.zhenhaowan.ui.games.GamesContract;
import com.talsaren.zhenhaowan.view.dialog.CommonDialog;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment-level bindings, built from the fragment being injected.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Activity provideActivity() {
        return fragment.getActivity();
    }

    /**
     * The fragment itself as the home screen's view; only valid for a fragment that is one.
     */
    @Provides
    GamesContract.View provideView() {
        return (GamesContract.View) fragment;
    }

    @Provides
    CommonDialog.Builder provideDialog(Activity activity) {
        return new CommonDialog.Builder(activity);
    }
}
