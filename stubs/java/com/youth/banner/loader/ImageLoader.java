// Stand-in for youth banner's ImageLoader (com.youth.banner.loader), which no registry serves here.
// The app subclasses it to load each banner image into the ImageView the banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

}
