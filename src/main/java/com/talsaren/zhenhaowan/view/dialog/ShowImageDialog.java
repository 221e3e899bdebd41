/*
 * Shows a list of image paths or URLs as a full-screen, swipeable pager in a transparent dialog,
 * with a "current / total" counter. The inner adapter builds one zoomable PhotoView per page and
 * fills it asynchronously through ImageLoader. Tapping any image closes the dialog. Callers should
 * open it with show(int) so the pager exists before the starting page is chosen.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.LyToast;

import java.util.List;
import java.util.Locale;

public class ShowImageDialog extends Dialog {
    private ViewPager mViewPager;
    /**
     * Shared by the adapter's page count, the image loads and the counter text, so it must not be
     * null.
     */
    private final List<String> mImgs;
    private ImagesPagerAdapter mAdapter;
    private TextView mTextView;

    public ShowImageDialog(@NonNull Context context, List<String> imgs) {
        super(context, R.style.transparentBgDialog);
        mImgs = imgs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_view_pager);
        mTextView = findViewById(R.id.tv_index);
        mViewPager = findViewById(R.id.view_pager);
        mAdapter = new ImagesPagerAdapter(getContext());
        mViewPager.setAdapter(mAdapter);
        // Keeps the index label in sync with the visible page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set to false after the first settled scroll on page 0, so that path fills the label
            // only once.
            Boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first page does not fire onPageSelected on its own, so set the index once here
                if (first) {
                    if (positionOffset == 0 && position == 0) {
                        onPageSelected(0);
                        first = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so position 2 in a list of 5 shows "3 / 5".
                mTextView.setText(String.format(Locale.getDefault(), "%d / %d", position + 1, mImgs.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Makes the dialog window exactly screen-sized and centred, so the pager covers the whole
        // display.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = ScreenUtils.getScreenHeight();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * The dialog's onCreate runs inside the first super.show(), and that is where mViewPager is
     * assigned, so show must come before setCurrentItem.
     */
    public void show(int position) {
        super.show();
        mViewPager.setCurrentItem(position);
    }

    class ImagesPagerAdapter extends PagerAdapter {

        private final Context mContext;

        public ImagesPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mImgs.size();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built for each instantiated page, and its bitmap is set later in the
            // loader callback.
            PhotoView photoView = new PhotoView(container.getContext());
            ImageLoader.getInstance().loadImage(mContext, mImgs.get(position), new ImageLoader.getImageListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    photoView.setImageBitmap(bitmap);
                }

                @Override
                public void onError(Drawable errorDrawable) {
                    // On failure the page stays empty and only an error toast is shown.
                    LyToast.showLyToast("图片加载失败", LyToast.ToastType.ERROR);
                }
            });
            // The two -1 values are MATCH_PARENT for width and height, so each image fills its
            // page.
            container.addView(photoView, -1, -1);
            photoView.setOnClickListener(v -> dismiss());
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page's key object is the view itself, which is why it can be cast and removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
