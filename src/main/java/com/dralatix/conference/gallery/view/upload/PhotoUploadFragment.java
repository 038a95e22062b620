package com.dralatix.conference.gallery.view.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.event.QMGalleryOnPhotoUploadedEvent;
import com.dralatix.conference.gallery.view.GalleryUploadFragmentBinding;
import com.dralatix.conference13.BR;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;

import java.io.IOException;
import java.io.InputStream;

/**
 * The form for a photo to upload (upload_photo): the picture it is given, turned by quarter turns
 * with the rotate buttons, and a caption with the characters left. The Post menu item stores it in
 * the user's gallery. Its static helpers also serve the activity feed post form, which has the
 * same fields.
 */
public class PhotoUploadFragment extends QMFragment {

    /** The argument holding the picture's Uri. */
    public static final String PICTURE_URI = "pictureUri";
    public static final int POST_MENU_ID = 1;
    private static final int FEW_CHARACTERS_LEFT = 10;
    private static final int FEW_CHARACTERS_LEFT_COLOR = Color.parseColor("#D32F2F");

    private GalleryUploadFragmentBinding mBinding;
    /**
     * Held in degrees within 0..359 and changed only through turn().
     */
    private int mRotation;

    public static PhotoUploadFragment newInstance(Bundle args) {
        PhotoUploadFragment fragment = new PhotoUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the Post item added in onCreateOptionsMenu never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mBinding = GalleryUploadFragmentBinding.bind(mView);
        // set before the first binding pass, which adds the watcher to the caption
        mBinding.setWatcher(countCharactersLeft(mBinding, styleSheet));
        mBinding.setUploadFragment(this);
        mBinding.setStyleSheet(styleSheet);
        mBinding.setContentHint(localer.getString(L.LABEL_PHOTO_CAPTION_HINT));
        // The preview is limited to the screen width and half the screen height. loadPicture uses
        // these bounds to pick its sample size.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        mBinding.setImageMaxWidth(screen.widthPixels);
        mBinding.setImageMaxHeight(screen.heightPixels / 2);
        mBinding.setRotation(mRotation);
        bindContents();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.upload_photo;
    }

    @Override
    protected void styleViews() {
    }

    @Override
    protected void bindContents() {
        Uri picture = requireArguments().getParcelable(PICTURE_URI);
        // The picture is decoded on the calling thread each time the contents are bound.
        mBinding.setImageBitmap(loadPicture(requireContext(), picture, mBinding.getImageMaxWidth(), mBinding.getImageMaxHeight()));
    }

    public void onRotateLeftButton(View view) {
        mRotation = turn(mRotation, -90);
        mBinding.setRotation(mRotation);
    }

    public void onRotateRightButton(View view) {
        mRotation = turn(mRotation, 90);
        mBinding.setRotation(mRotation);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        addPostItem(menu, localer);
    }

    /**
     * The Post item of both post forms.
     */
    public static void addPostItem(Menu menu, Localer localer) {
        // Id 1 is how onOptionsItemSelected recognises Post, so no other item in the same menu may
        // use it.
        menu.add(Menu.NONE, POST_MENU_ID, Menu.NONE, localer.getString(L.BUTTON_POST)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Post stores the photo, tells the event bus and goes back to the screen before the form.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != POST_MENU_ID) {
            return super.onOptionsItemSelected(item);
        }
        Uri picture = requireArguments().getParcelable(PICTURE_URI);
        ((QMGalleryComponent) qmComponent).savePhoto(picture, mBinding.postText.getText().toString().trim(), mRotation);
        // Posted only after savePhoto returns, then the form closes.
        QMEventBus.getInstance().post(new QMGalleryOnPhotoUploadedEvent());
        getParentFragmentManager().popBackStack();
        return true;
    }

    /**
     * The rotation adapter of both post forms.
     */
    public static void setRotation(ImageView imageView, int degrees) {
        imageView.setRotation(degrees);
    }

    /**
     * A rotation turned by the degrees, within 0..359: 0 turned by -90 is 270.
     */
    public static int turn(int rotation, int degrees) {
        // Java's % keeps the sign of the dividend, so without the added 360, 0 turned by -90 would
        // give -90. This holds while rotation is within 0..359 and degrees is at least -360.
        return (rotation + degrees + 360) % 360;
    }

    /**
     * Shows a post form's characters left, and returns the watcher that keeps them in step with
     * its text. Both post forms' bindings have the contentLength and contentLengthColor variables.
     */
    public static TextWatcher countCharactersLeft(final ViewDataBinding binding, final QMStyleSheet styleSheet) {
        // The count starts at the full limit, so text already in the field is not counted until it
        // changes.
        final int maxLength = binding.getRoot().getResources().getInteger(R.integer.post_max_length);
        showCharactersLeft(binding, styleSheet, maxLength);
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Goes negative when the text exceeds the limit, and is shown that way.
                showCharactersLeft(binding, styleSheet, maxLength - s.length());
            }
        };
    }

    private static void showCharactersLeft(ViewDataBinding binding, QMStyleSheet styleSheet, int charactersLeft) {
        binding.setVariable(BR.contentLength, charactersLeft);
        // At 10 or fewer characters left, negative counts included, the warning color replaces the
        // style sheet's subtitle color.
        binding.setVariable(BR.contentLengthColor, charactersLeft <= FEW_CHARACTERS_LEFT ? FEW_CHARACTERS_LEFT_COLOR : styleSheet.getSubtitleColor());
    }

    /**
     * The picture, decoded at the smallest power-of-two reduction that still covers the bounds;
     * null when it cannot be read.
     */
    public static Drawable loadPicture(Context context, Uri picture, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, with no pixels; outWidth and outHeight are -1 when
        // the picture cannot be read.
        options.inJustDecodeBounds = true;
        decode(context, picture, options);
        options.inSampleSize = 1;
        // Doubles the sample size while both halved sides still reach the bounds. A 4000x3000
        // picture with bounds 1080x960 gets 2 (2000x1500), then stops because 4000/4 = 1000 <
        // 1080.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The second pass opens a new stream, because the first pass used up its own.
        Bitmap bitmap = decode(context, picture, options);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap decode(Context context, Uri picture, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(picture)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // An unreadable Uri gives null; openInputStream's FileNotFoundException is an
            // IOException.
            return null;
        }
    }
}
