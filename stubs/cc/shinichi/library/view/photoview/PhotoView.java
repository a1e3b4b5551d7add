package cc.shinichi.library.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the image-preview library's PhotoView (not served): the ImageView that the image
 * pager shows. The app calls no member of its own.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Unlike the library's PhotoView, this stub has no zoom or gestures.
     */
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
