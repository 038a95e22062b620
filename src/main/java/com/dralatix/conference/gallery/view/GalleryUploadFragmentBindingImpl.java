/*
 * Binds a photo-upload screen's variables to its views. Each setter stores a value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later copies only the marked values into
 * the views. The flags are read and cleared under the object's lock, so a setter called while a
 * pass runs is picked up by the next pass. Two reusable click-listener holders forward the rotate
 * buttons to the PhotoUploadFragment. An inverse listener sends text typed in postText back
 * through setContent, which keeps the EditText and the content variable in step.
 */
package com.dralatix.conference.gallery.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dralatix.conference13.BR;
import com.dralatix.eventapp15.R;

/**
 * Bit layout of mDirtyFlags: 0x1 upload fragment, 0x2 content, 0x4 content length, 0x8 length
 * colour, 0x20 image, 0x40 max height, 0x80 watcher, 0x100 rotation, 0x200 hint and 0x400 max
 * width. 0x800 marks a full rebind, and every mask in executeBindings includes it.
 */
public class GalleryUploadFragmentBindingImpl extends GalleryUploadFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression but still need a field are found by id. Each value
        // is the slot in the bindings array that the constructor casts from, 6 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageLayoutView, 6);
        sViewsWithIds.put(R.id.socialStatusPostHeadingLayout, 7);
        sViewsWithIds.put(R.id.prefixLabel, 8);
        sViewsWithIds.put(R.id.contentTopic, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnClickListenerImpl mUploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mUploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GalleryUploadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 10-slot array. Slots 0 to 5 hold the bound views, and
        // slots 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GalleryUploadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Tags on the bound views are cleared once mapBindings has used them to locate the views.
        this.charactersLeftTextView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.postText.setTag(null);
        this.rotateLeftButton.setTag(null);
        this.rotateRightButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Because every mask in executeBindings contains
                // 0x800, the next pass rewrites all views no matter which variables changed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose value has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a generic variable id to its typed setter. An unknown id returns false, so the
        // caller can tell the variable does not belong to this layout. A value of the wrong type
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.uploadFragment == variableId) {
            setUploadFragment((com.dralatix.conference.gallery.view.upload.PhotoUploadFragment) variable);
        }
        else if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.contentLength == variableId) {
            setContentLength((java.lang.Integer) variable);
        }
        else if (BR.contentLengthColor == variableId) {
            setContentLengthColor((java.lang.Integer) variable);
        }
        else if (BR.styleSheet == variableId) {
            setStyleSheet((com.dralatix.qmstylesheet.QMStyleSheet) variable);
        }
        else if (BR.imageBitmap == variableId) {
            setImageBitmap((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.imageMaxHeight == variableId) {
            setImageMaxHeight((java.lang.Integer) variable);
        }
        else if (BR.watcher == variableId) {
            setWatcher((android.text.TextWatcher) variable);
        }
        else if (BR.rotation == variableId) {
            setRotation((java.lang.Integer) variable);
        }
        else if (BR.contentHint == variableId) {
            setContentHint((java.lang.String) variable);
        }
        else if (BR.imageMaxWidth == variableId) {
            setImageMaxWidth((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadFragment(@Nullable com.dralatix.conference.gallery.view.upload.PhotoUploadFragment UploadFragment) {
        // Each setter runs in the same order: store the value, set its bit under the lock, notify
        // the property, then request a rebind. The bit is set before requestRebind so that the
        // scheduled pass sees it.
        this.mUploadFragment = UploadFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uploadFragment);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setContentLength(@Nullable java.lang.Integer ContentLength) {
        this.mContentLength = ContentLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentLength);
        super.requestRebind();
    }
    @Override
    public void setContentLengthColor(@Nullable java.lang.Integer ContentLengthColor) {
        this.mContentLengthColor = ContentLengthColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentLengthColor);
        super.requestRebind();
    }
    @Override
    public void setStyleSheet(@Nullable com.dralatix.qmstylesheet.QMStyleSheet StyleSheet) {
        // Stores the value only. Unlike the other setters, it sets no dirty bit and requests no
        // rebind.
        this.mStyleSheet = StyleSheet;
    }
    @Override
    public void setImageBitmap(@Nullable android.graphics.drawable.Drawable ImageBitmap) {
        this.mImageBitmap = ImageBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.imageBitmap);
        super.requestRebind();
    }
    @Override
    public void setImageMaxHeight(@Nullable java.lang.Integer ImageMaxHeight) {
        this.mImageMaxHeight = ImageMaxHeight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.imageMaxHeight);
        super.requestRebind();
    }
    @Override
    public void setWatcher(@Nullable android.text.TextWatcher Watcher) {
        // The previous watcher is detached before the field is replaced, because once mWatcher is
        // overwritten the old instance can no longer be removed from postText. executeBindings
        // attaches the new one.
        this.postText.removeTextChangedListener(this.mWatcher);
        this.mWatcher = Watcher;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.watcher);
        super.requestRebind();
    }
    @Override
    public void setRotation(@Nullable java.lang.Integer Rotation) {
        this.mRotation = Rotation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.rotation);
        super.requestRebind();
    }
    @Override
    public void setContentHint(@Nullable java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    @Override
    public void setImageMaxWidth(@Nullable java.lang.Integer ImageMaxWidth) {
        this.mImageMaxWidth = ImageMaxWidth;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.imageMaxWidth);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so this pass owns exactly the bits set so
        // far and later setters start a fresh set. The fields are then read into locals once, so
        // the pass works on one consistent snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralatix.conference.gallery.view.upload.PhotoUploadFragment uploadFragment = mUploadFragment;
        java.lang.String content = mContent;
        java.lang.Integer contentLength = mContentLength;
        java.lang.Integer contentLengthColor = mContentLengthColor;
        android.graphics.drawable.Drawable imageBitmap = mImageBitmap;
        java.lang.Integer imageMaxHeight = mImageMaxHeight;
        android.text.TextWatcher watcher = mWatcher;
        java.lang.Integer rotation = mRotation;
        java.lang.String contentHint = mContentHint;
        java.lang.Integer imageMaxWidth = mImageMaxWidth;
        java.lang.String javaLangStringContentLength = null;
        int rotationUnboxRotation = 0;
        int imageMaxWidthUnboxImageMaxWidth = 0;
        com.dralatix.conference.gallery.view.GalleryUploadFragmentBindingImpl.OnClickListenerImpl uploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener = null;
        int contentLengthColorUnboxContentLengthColor = 0;
        int imageMaxHeightUnboxImageMaxHeight = 0;
        com.dralatix.conference.gallery.view.GalleryUploadFragmentBindingImpl.OnClickListenerImpl1 uploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener = null;

        // Example: after setUploadFragment only bit 0x1 is set, so this block and the
        // click-listener block run while the text and image blocks are skipped. If uploadFragment
        // is null, the listener locals stay null and both buttons get a null listener.
        if ((dirtyFlags & 0x801L) != 0) {



                    // Each holder object is created on first use and reused on later passes.
                    // setValue only swaps the fragment it forwards to.
                    if (uploadFragment != null) {
                        // read UploadFragment.onRotateRightButton
                        uploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener = (((mUploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener == null) ? (mUploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener = new com.dralatix.conference.gallery.view.GalleryUploadFragmentBindingImpl.OnClickListenerImpl()) : mUploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener).setValue(uploadFragment));
                        // read UploadFragment.onRotateLeftButton
                        uploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener = (((mUploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener == null) ? (mUploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener = new com.dralatix.conference.gallery.view.GalleryUploadFragmentBindingImpl.OnClickListenerImpl1()) : mUploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener).setValue(uploadFragment));
                    }
        }
        if ((dirtyFlags & 0x804L) != 0) {

                // read String.valueOf(safeUnbox(ContentLength))
                javaLangStringContentLength = java.lang.String.valueOf(safeUnbox(contentLength));
        }
        if ((dirtyFlags & 0x808L) != 0) {



                // read safeUnbox(ContentLengthColor)
                contentLengthColorUnboxContentLengthColor = safeUnbox(contentLengthColor);
        }
        if ((dirtyFlags & 0x840L) != 0) {



                // read safeUnbox(ImageMaxHeight)
                imageMaxHeightUnboxImageMaxHeight = safeUnbox(imageMaxHeight);
        }
        // A null rotation unboxes to 0, and 0 is what PhotoUploadFragment.setRotation then
        // receives.
        if ((dirtyFlags & 0x900L) != 0) {



                // read safeUnbox(Rotation)
                rotationUnboxRotation = safeUnbox(rotation);
        }
        if ((dirtyFlags & 0xc00L) != 0) {



                // read safeUnbox(ImageMaxWidth)
                imageMaxWidthUnboxImageMaxWidth = safeUnbox(imageMaxWidth);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charactersLeftTextView, javaLangStringContentLength);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.charactersLeftTextView.setTextColor(contentLengthColorUnboxContentLengthColor);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.imageView.setMaxHeight(imageMaxHeightUnboxImageMaxHeight);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.imageView.setMaxWidth(imageMaxWidthUnboxImageMaxWidth);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageBitmap);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // Rotation is applied through a static method on PhotoUploadFragment that takes the
            // ImageView and the unboxed value.
            com.dralatix.conference.gallery.view.upload.PhotoUploadFragment.setRotation(this.imageView, rotationUnboxRotation);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.postText.setHint(contentHint);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text before writing.
            // This matters when content comes back from the inverse listener with text the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postText, content);
        }
        // Runs on every pass that includes the watcher bit; the watcher is taken off before it is
        // added, so a full rebind does not register it twice.
        if ((dirtyFlags & 0x880L) != 0) {

            this.postText.removeTextChangedListener(watcher);
            this.postText.addTextChangedListener(watcher);
        }
        // Runs only on a full rebind, and the first pass after construction always carries this
        // bit. It hooks postTextandroidTextAttrChanged to postText's after-change event, so edits
        // flow back into content.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            this.rotateLeftButton.setOnClickListener(uploadFragmentOnRotateLeftButtonAndroidViewViewOnClickListener);
            this.rotateRightButton.setOnClickListener(uploadFragmentOnRotateRightButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dralatix.conference.gallery.view.upload.PhotoUploadFragment value;
        public OnClickListenerImpl setValue(com.dralatix.conference.gallery.view.upload.PhotoUploadFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller pass null to setOnClickListener,
            // which clears the button instead of installing a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A holder is only installed after setValue received a non-null fragment, because
            // setValue returns null otherwise.
            this.value.onRotateRightButton(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dralatix.conference.gallery.view.upload.PhotoUploadFragment value;
        public OnClickListenerImpl1 setValue(com.dralatix.conference.gallery.view.upload.PhotoUploadFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateLeftButton(arg0);
        }
    }
    private InverseBindingListener postTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content: content = newValue
            java.lang.String contentValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postText);
            // Routes the typed text through the normal setter. That sets bit 0x2, notifies
            // BR.content and schedules a pass that writes the same text back.
            setContent(contentValue);
        }
    };
}
