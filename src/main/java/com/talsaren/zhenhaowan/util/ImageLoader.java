/*
 * Loads image URLs into views through Glide with the app's standard looks. A lazily created
 * singleton exposes one method per look. Each method builds a request from the target view's
 * context or a given Context, adds crops, placeholders, rounded, blurred, tinted or circular
 * transformations and cross-fades, then hands it to the view or a callback target. Several methods
 * reuse getThumbnail, a rounded default profile image shown while the real image loads. The bitmap
 * loaders report results through getImageListener or PaletteListener.
 */
package com.talsaren.zhenhaowan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.florent37.glidepalette.GlidePalette;
import com.talsaren.zhenhaowan.GlideApp;
import com.talsaren.zhenhaowan.GlideRequest;
import com.talsaren.zhenhaowan.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class ImageLoader {

    /**
     * volatile makes the double-checked locking in getInstance safe to rely on. Without it,
     * another thread could see a non-null reference before construction finished.
     */
    private volatile static ImageLoader mInstance = null;

    private ImageLoader() {

    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * A plain centre-cropped load, with the default profile image as placeholder while the request
     * runs.
     */
    public void displayImage(String path, ImageView imageView) {
        GlideApp.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_profile)
                .into(imageView);

    }

    public void displayImageFullShow(String path, ImageView imageView, int realWidth) {
        displayImageFullShow(path, imageView, realWidth, true);
    }

    /**
     * Loads the bitmap once to learn its real size. It then sets the view's width to realWidth
     * and, if isAdjustHeight is true, the matching height, and loads the image again into the
     * view.
     */
    public void displayImageFullShow(String imageUri, ImageView imageView, int realWidth, boolean isAdjustHeight) {
        GlideApp.with(imageView.getContext())
                .asBitmap()
                .load(imageUri)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_profile)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        // Multiplying by 1.0 forces floating-point division. With realWidth 1080
                        // and a 720x480 image this gives 1.5 * 480 = 720, whereas integer division
                        // would give 1080 / 720 = 1 and a height of 480.
                        int realHeight = (int) (1.0 * realWidth / imgWidth * imgHeight);
                        lp.width = realWidth;
                        if(isAdjustHeight){
                            lp.height = realHeight;
                        }
                        // This second request goes through plain Glide without centerCrop or a
                        // placeholder, so the first request's options do not carry over to what
                        // the view displays.
                        Glide.with(imageView.getContext())
                                .asBitmap()
                                .load(imageUri)
                                .into(imageView);
                    }
                });
    }

    /**
     * Splash variant: the image cross-fades in over the splash placeholder.
     */
    public void displaySplashImage(String path, ImageView imageView) {
        GlideApp.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .transition(withCrossFade())
                .placeholder(R.mipmap.ic_splash)
                .into(imageView);

    }

    /**
     * Corners are rounded on all sides by 8dp converted to pixels, with margin 0. A failed load
     * shows the default profile image.
     */
    public void displayRoundCornerImage(String path, ImageView imageView) {
        GlideApp.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .dontAnimate()
                .error(R.mipmap.ic_default_profile)
                .apply(bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL)))
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * Fetches and decodes the image without a target, caching the decoded resource on disk
     * (RESOURCE strategy). A later load of the same path with matching options can then be served
     * from disk.
     */
    public void preloadImage(Context context, String path) {
        GlideApp.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .preload();
    }

    public void displayActImage(String path, ImageView imageView) {
        // Uses the rounded default profile thumbnail from getThumbnail.
        displayActImage(path, imageView, getThumbnail(imageView));
    }

    public void displayActImage(String path, ImageView imageView, @Nullable RequestBuilder<Drawable> thumbnail) {
        // ObjectUtils.isNotEmpty acts as a null check for a request builder. With a thumbnail, the
        // image is centre-cropped behind it; without one, it is fit-centred with no thumbnail.
        // Both paths get 8dp rounded corners and a cross-fade.
        if (ObjectUtils.isNotEmpty(thumbnail)) {
            GlideApp.with(imageView.getContext())
                    .load(path)
                    .centerCrop()
                    .thumbnail(thumbnail)
                    .apply(bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .transition(withCrossFade())
                    .into(imageView);
        } else {
            GlideApp.with(imageView.getContext())
                    .load(path)
                    .fitCenter()
                    .apply(bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .transition(withCrossFade())
                    .into(imageView);
        }
    }

    public void displayActBlurImage(String path, ImageView imageView, int blurSizeDp) {
        // MultiTransformation runs its parts in order. The blur runs first, with blurSizeDp passed
        // as-is as the radius, followed by a rounded-corners pass with radius and margin 0.
        MultiTransformation<Bitmap> bitmapMultiTransformation = new MultiTransformation<>(new BlurTransformation(blurSizeDp),
                new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.ALL));
        GlideApp.with(imageView.getContext())
                .load(path)
                .apply(bitmapTransform(bitmapMultiTransformation))
                .transition(withCrossFade())
                .into(imageView);
    }

    public void displayColorFillImage(String path, ImageView imageView, int colorRgb) {
        // Tints the centre-cropped image with colorRgb through ColorFilterTransformation, with no
        // placeholder or animation.
        GlideApp.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .apply(bitmapTransform(new ColorFilterTransformation(colorRgb)))
                .into(imageView);
    }


    public void displayColorImage(String path, ImageView imageView, int colorRgb) {
        // Applies the same tint as displayColorFillImage, plus a default colored placeholder set
        // inside the applied options and a 300 ms cross-fade.
        GlideApp.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .apply(bitmapTransform(new ColorFilterTransformation(colorRgb)).placeholder(R.drawable.detail_header_default_color_filter))
                .transition(withCrossFade(300))
                .into(imageView);
    }

    public void displayGrayImage(String path, ImageView imageView) {
        // Grayscale only, with no crop, placeholder or transition.
        GlideApp.with(imageView.getContext())
                .load(path)
                .apply(bitmapTransform(new GrayscaleTransformation()))
                .into(imageView);
    }

    public void displayCircleImage(String path, ImageView imageView) {
        // Despite its name, this circle-cropped default profile image is passed to thumbnail(), so
        // it is shown in circle form while the main image loads.
        final GlideRequest<Drawable> errorRequest =
                GlideApp.with(imageView.getContext())
                        .load(R.mipmap.ic_default_profile)
                        .apply(bitmapTransform(new CropCircleTransformation()));

        GlideApp.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .thumbnail(errorRequest)
                .apply(bitmapTransform(new CropCircleTransformation()))
                .transition(withCrossFade())
                .into(imageView);
    }

    // 通过 SimpleTarget 获取图片 bitmap
    public void loadImage(Context context, String imagePath, getImageListener imageListener) {
        // Delegates to the overload below with a fully transparent filter color.
        loadImage(context, imagePath, Color.parseColor("#00000000"), imageListener);
    }

    /**
     * Results arrive through a SimpleTarget. A decoded bitmap goes to onSuccess. A failure runs
     * the superclass handler and then calls onError with the error drawable, which may be null.
     * listener must not be null, since both callbacks call it directly.
     */
    public void loadImage(Context context, String imagePath, int colorRgb, getImageListener listener) {
        GlideApp.with(context)
                .asBitmap()
                .load(imagePath)
                .centerCrop()
                .apply(bitmapTransform(new ColorFilterTransformation(colorRgb)))
                .placeholder(R.mipmap.ic_default_profile)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        listener.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        listener.onError(errorDrawable);
                    }
                });
    }

    /**
     * Callback for loadImage: receives either the bitmap or the failure drawable.
     */
    public interface getImageListener {
        void onSuccess(Bitmap bitmap);

        void onError(Drawable errorDrawable);
    }

    /**
     * Receives a color picked from the loaded image's palette.
     */
    public interface PaletteListener {
        void getBackgroundColor(int color);
    }

    public void displayImageWithPlatte(ImageView imageView, String path, PaletteListener listener) {
        // Alongside the 16dp rounded, centre-cropped load, GlidePalette extracts a palette from
        // the loaded image. The listener gets its dark vibrant color, or a fixed fallback color
        // when that swatch is missing. The listener is not called when no palette is produced.
        GlideApp.with(imageView.getContext())
                .load(path)
                .thumbnail(getThumbnail(imageView))
                .centerCrop()
                .apply(bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(16), 0, RoundedCornersTransformation.CornerType.ALL)))
                .transition(withCrossFade())
                .listener(GlidePalette.with(path)
                        .use(1)
                        .intoCallBack(palette -> {
                            if (palette != null) {
                                listener.getBackgroundColor(palette.getDarkVibrantColor(Color.parseColor("#ff6201")));
                            }
                        })
                        .crossfade(true))
                .into(imageView);
    }

    /**
     * A non-static inner class, so each instance also holds a reference to its ImageLoader.
     */
    class ImageInfo {
        public int width;
        public int height;
        public String key;

        public ImageInfo(String key, int width, int height) {
            this.width = width;
            this.height = height;
            this.key = key;
        }
    }

    /**
     * The same rounded, thumbnailed load as the palette overload, but without palette extraction
     * or cross-fade.
     */
    public void displayImageWithPlatte(ImageView imageView, String path) {
        GlideApp.with(imageView.getContext())
                .load(path)
                .thumbnail(getThumbnail(imageView))
                .apply(bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(16), 0, RoundedCornersTransformation.CornerType.ALL)))
                .centerCrop()
                .into(imageView);
    }

    public void displayImageCenterCropAndCorner(ImageView imageView, String path) {
        // transforms() takes both steps in one list, so the image is centre-cropped first and the
        // 8dp corners are rounded on the cropped result.
        GlideApp.with(imageView.getContext())
                .load(path)
                .thumbnail(getThumbnail(imageView))
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL)
                )).into(imageView);
    }

    /**
     * A new request is built on every call. The corner radius 30 is in raw pixels, unlike the
     * dp-converted radii elsewhere.
     */
    private GlideRequest<Drawable> getThumbnail(ImageView imageView) {
        return GlideApp.with(imageView.getContext())
                .load(R.mipmap.ic_default_profile)
                .centerCrop()
                .apply(bitmapTransform(new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.ALL)));
    }
}
