// Stand-in for the banner library's Banner view (no registry here serves that library): a
// ViewFlipper of one ImageView per image, moving on by itself when auto play is on.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewFlipper {

    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Indicator styles are not drawn here. */
    public void setBannerStyle(int style) {
    }

    /** Indicator styles are not drawn here. */
    public void setIndicatorGravity(int gravity) {
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        setFlipInterval(delayTime);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(imageView);
        }
        if (autoPlay) {
            startFlipping();
        }
    }
}
