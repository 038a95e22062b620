package com.dralatix.utility.picasso;

import android.content.Context;
import android.widget.ImageView;

import com.dralatix.eventapp15.R;
import com.squareup.picasso.Picasso;

/**
 * The event's image loader, on Picasso; Picasso starts on first use.
 */
public class QPicQMContext {

    private final Context mContext;

    public QPicQMContext(Context context) {
        mContext = context;
    }

    /**
     * Loads the picture into the image view, cropped to fill it and turned by the degrees; the
     * photo placeholder shows until it is there.
     */
    public void load(String uri, int rotation, ImageView imageView) {
        // fit waits until the view is measured and needs an ImageView target. centerCrop needs fit
        // or a resize to know the size to crop to.
        Picasso.with(mContext).load(uri).placeholder(R.drawable.photo_placeholder).fit().centerCrop().rotate(rotation).into(imageView);
    }

    /**
     * Stops a pending load from landing in a view that is now showing another picture.
     */
    public void cancelRequest(ImageView imageView) {
        Picasso.with(mContext).cancelRequest(imageView);
    }
}
