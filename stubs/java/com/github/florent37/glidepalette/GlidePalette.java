// Stand-in for com.github.florent37.glidepalette.GlidePalette (GlidePalette library, Glide 4
// flavour): a Glide RequestListener that, when the image is ready, computes its androidx.palette
// Palette and reports it to the callbacks given with intoCallBack. It never consumes the event,
// so Glide still shows the image.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Only intoCallBack has an effect in this stub. The profile from use and the crossfade flag are
 * stored but never read, whereas the GlidePalette library applies them when it colours views with
 * the chosen swatch.
 */
public class GlidePalette<TranscodeType> extends BitmapPalette implements RequestListener<TranscodeType> {

    protected final String url;

    protected GlidePalette(String url) {
        this.url = url;
    }

    public static GlidePalette<Drawable> with(String url) {
        return new GlidePalette<>(url);
    }

    public GlidePalette<TranscodeType> use(int paletteProfile) {
        this.paletteProfile = paletteProfile;
        return this;
    }

    public GlidePalette<TranscodeType> intoCallBack(CallBack callBack) {
        addCallBack(callBack);
        return this;
    }

    public GlidePalette<TranscodeType> crossfade(boolean crossfade) {
        this.crossfade = crossfade;
        return this;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<TranscodeType> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(TranscodeType resource, Object model, Target<TranscodeType> target, DataSource dataSource, boolean isFirstResource) {
        start(toBitmap(resource));
        return false;
    }

    @Nullable
    private static Bitmap toBitmap(Object resource) {
        if (resource instanceof Bitmap) {
            return (Bitmap) resource;
        }
        if (resource instanceof BitmapDrawable) {
            return ((BitmapDrawable) resource).getBitmap();
        }
        if (resource instanceof Drawable) {
            Drawable drawable = (Drawable) resource;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }
}
