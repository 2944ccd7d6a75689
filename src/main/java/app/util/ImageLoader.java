/*
 * Loads the image at url into the view with Glide, tied to the given context's lifecycle.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadImage(Context context, ImageView image, String url) {
        Glide.with(context).load(url).into(image);
    }
}
