package com.dralatix.utility.picasso;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * The event's image loader, on Picasso; Picasso starts on first use.
 */
public class QPicQMContext {

    private final Context mContext;

    public QPicQMContext(Context context) {
        mContext = context;
    }

    public void cancelRequest(ImageView imageView) {
        Picasso.with(mContext).cancelRequest(imageView);
    }
}
