package app.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    public static void loadImage(Context context, ImageView image, String url) {
        // Loads the URL into the view through the image library, bound to the given context.
        c.b.a.c_2.e(context).a(url).a(image);
    }
}
