// Stands in for PhotoView's attacher (uk.co.senab.photoview, served only as an AAR): the photo tap listener type.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Holds the tap listener type of PhotoView.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
