// Stand-in for com.github.florent37.glidepalette.BitmapPalette (GlidePalette library): computes an
// androidx.palette Palette from a loaded bitmap and hands it to the callbacks registered with
// intoCallBack. The profile chosen with use(...) names the swatch meant for colour targets.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

public abstract class BitmapPalette {

    public interface CallBack {
        void onPaletteLoaded(@Nullable Palette palette);
    }

    /** 0 vibrant, 1 dark vibrant, 2 light vibrant, 3 muted, 4 dark muted, 5 light muted. */
    protected int paletteProfile;
    protected boolean crossfade;
    private final List<CallBack> callbacks = new ArrayList<>();

    protected void addCallBack(CallBack callBack) {
        if (callBack != null) {
            callbacks.add(callBack);
        }
    }

    /** Generates the palette off the main thread; the callbacks run on the main thread. */
    protected void start(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            deliver(null);
            return;
        }
        Palette.from(bitmap).generate(this::deliver);
    }

    private void deliver(@Nullable Palette palette) {
        for (CallBack callBack : callbacks) {
            callBack.onPaletteLoaded(palette);
        }
    }
}
