// Stand-in for rainbow.library.GalleryViewPager, which no registry serves here.
// A ViewPager whose pages shrink towards narrowFactor of their size as they move away from the
// current position, so neighbouring pages show smaller beside it.
package rainbow.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class GalleryViewPager extends ViewPager {

    private float narrowFactor = 1f;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scale of a page one position away from the current one (1 = no shrinking). */
    public void setNarrowFactor(float factor) {
        this.narrowFactor = factor;
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float away = Math.min(1f, Math.abs(position));
                float scale = 1f - away * (1f - narrowFactor);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
