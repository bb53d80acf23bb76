// Stand-in for the banner library's image loader (no registry here serves that library).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills one banner image from one entry given to Banner.setImages.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
