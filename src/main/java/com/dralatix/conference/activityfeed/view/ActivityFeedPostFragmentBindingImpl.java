/*
 * Implements the post-screen binding. The constructor locates the layout's views, installs a
 * two-way text listener on postText and marks everything for a full refresh. Each setter stores
 * its value, ORs its own bit into mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then takes those bits, clears them under the lock and pushes only the changed
 * values into the views, where bit 0x4000 stands for a full refresh. setVariable routes values by
 * their BR id to the same setters, and three small listener classes forward button clicks to the
 * fragment.
 */
package com.dralatix.conference.activityfeed.view;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.conference13.BR;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

public class ActivityFeedPostFragmentBindingImpl extends ActivityFeedPostFragmentBinding {

    /**
     * sViewsWithIds maps the ids of layout views that have no binding expressions
     * to their index in the bindings array.
     */

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 10 of the eleven-slot bindings array come from this id map. Slots 0 to 7 hold the
     * views that carry binding expressions. sIncludes is null, so no included layouts are looked
     * up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.socialStatusPostHeadingLayout, 8);
        sViewsWithIds.put(R.id.prefixLabel, 9);
        sViewsWithIds.put(R.id.contentTopic, 10);
    }
    /**
     * The root sits at bindings[0]. It is kept only here, because the base class has no field for
     * it.
     */
    @NonNull
    private final LinearLayout rootLinearLayout;

    //listener used for Binding Two Way
    private InverseBindingListener postTextandroidTextAttrChanged;
    /**
     * Each of these three listeners is created once, at the first pass that has a non-null
     * fragment, and is reused on later passes through setValue.
     */
    private OnClickListenerImpl mFragmentOnRotateLeftButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnRotateRightButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnPostPhotoAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 11 slots, matching indexes 0 to 10.
     */
    public ActivityFeedPostFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // bindings holds the views of the layout, indexed by their binding index
    private ActivityFeedPostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameters. For example, bindings[5]
        // becomes charactersLeftTextView and bindings[7] becomes postText. localFieldCount is 0
        // because no observable fields are tracked.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (EditText) bindings[7]
                , (TextView) bindings[9]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[4]
                , (RelativeLayout) bindings[8]
        );
        // Clears the tags of the bound views once they have been located.
        this.charactersLeftTextView.setTag(null);
        this.imageLayoutView.setTag(null);
        this.imageView.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.postPhotoButton.setTag(null);
        this.postText.setTag(null);
        this.rotateLeftButton.setTag(null);
        this.rotateRightButton.setTag(null);
        // Ties this binding to root so that it can be looked up from the view later.
        setRootTag(root);
        // Two-way path for the text. Each edit in postText calls setContent, which sets bit 0x2
        // and schedules a pass that writes mContent back into postText.
        postTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of postText.getText()
                setContent(TextViewBindingAdapter.getTextString(postText));
            }
        };
        // Replaces the initial -1 in mDirtyFlags with 0x4000, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4000 alone. Every test in executeBindings includes that
     * bit, so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, meaning a setter or invalidateAll has run since the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the layout variable with the given id.
     * @return whether the id belongs to a variable of this layout
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that is not listed returns false and changes nothing. A value of the wrong type
        // for a known id throws ClassCastException. For example, setVariable(BR.rotation, 90)
        // calls setRotation(90) and returns true.
        boolean variableSet = true;
        if (BR.imageVisibility == variableId) {
            setImageVisibility((java.lang.Integer) variable);
        } else if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }  else if (BR.contentLength == variableId) {
            setContentLength((java.lang.Integer) variable);
        }   else if (BR.contentLengthColor == variableId) {
            setContentLengthColor((java.lang.Integer) variable);
        }else if (BR.styleSheet == variableId) {
            setStyleSheet((QMStyleSheet) variable);
        }
        else if (BR.postPhotoIconVisibility == variableId) {
            setPostPhotoIconVisibility((java.lang.Integer) variable);
        }
        else if (BR.imageBitmap == variableId) {
            setImageBitmap((Drawable) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment) variable);
        }
        else if (BR.imageMaxHeight == variableId) {
            setImageMaxHeight((java.lang.Integer) variable);
        }
        else if (BR.watcher == variableId) {
            setWatcher((TextWatcher) variable);
        }
        else if (BR.rotation == variableId) {
            setRotation((java.lang.Integer) variable);
        }
        else if (BR.postPhotoIcon == variableId) {
            setPostPhotoIcon((Drawable) variable);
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

    /**
     * Each setter follows the same steps: store the value, OR in its own bit under the lock,
     * notify observers and request a rebind. The bits are 0x1 for image visibility, 0x2 for
     * content, 0x4 for length, 0x8 for colour, 0x20 for icon visibility, 0x40 for the image, 0x80
     * for the fragment, 0x100 for max height, 0x200 for the watcher, 0x400 for rotation, 0x800 for
     * the icon, 0x1000 for the hint and 0x2000 for max width.
     */
    public void setImageVisibility(@Nullable java.lang.Integer ImageVisibility) {
        this.mImageVisibility = ImageVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageVisibility);
        super.requestRebind();
    }
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setContentLength(@Nullable java.lang.Integer ContentLength) {
        this.mContentLength = ContentLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentLength);
        super.requestRebind();
    }

    public void setContentLengthColor(@Nullable java.lang.Integer ContentLengthColor) {
        this.mContentLengthColor = ContentLengthColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentLengthColor);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads mStyleSheet.
     */
    public void setStyleSheet(@Nullable QMStyleSheet StyleSheet) {
        this.mStyleSheet = StyleSheet;
    }
    public void setPostPhotoIconVisibility(@Nullable java.lang.Integer PostPhotoIconVisibility) {
        this.mPostPhotoIconVisibility = PostPhotoIconVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.postPhotoIconVisibility);
        // schedule executeBindings to update the views.
        super.requestRebind();
    }
    public void setImageBitmap(@Nullable Drawable ImageBitmap) {
        this.mImageBitmap = ImageBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.imageBitmap);
        super.requestRebind();
    }
    /**
     * Bit 0x80 makes the next pass rebind all three button click listeners to this fragment, or
     * clear them when it is null.
     */
    public void setFragment(@Nullable com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setImageMaxHeight(@Nullable java.lang.Integer ImageMaxHeight) {
        this.mImageMaxHeight = ImageMaxHeight;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.imageMaxHeight);
        super.requestRebind();
    }
    public void setWatcher(@Nullable TextWatcher  Watcher) {
        // Runs before mWatcher is replaced, so the previous watcher comes off postText at once,
        // even before the next pass.
        this.postText.removeTextChangedListener(this.mWatcher);
        this.mWatcher = Watcher;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.watcher);
        super.requestRebind();
    }
    public void setRotation(@Nullable java.lang.Integer Rotation) {
        this.mRotation = Rotation;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.rotation);
        super.requestRebind();
    }
    public void setPostPhotoIcon(@Nullable Drawable  PostPhotoIcon) {
        this.mPostPhotoIcon = PostPhotoIcon;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.postPhotoIcon);
        super.requestRebind();
    }
    public void setContentHint(@Nullable java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    public void setImageMaxWidth(@Nullable java.lang.Integer ImageMaxWidth) {
        this.mImageMaxWidth = ImageMaxWidth;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.imageMaxWidth);
        super.requestRebind();
    }

    /**
     * executeBinding method is called to Perform the binding that you set your instance fields to.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and resets them under the lock. A setter that runs during
        // this pass sets fresh bits and triggers another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set between the snapshot and
        // these reads is applied now and again on the following pass.
        java.lang.Integer imageVisibility = mImageVisibility;
        java.lang.String content = mContent;
        java.lang.Integer contentLength = mContentLength;
        java.lang.Integer contentLengthColor = mContentLengthColor;
        java.lang.Integer postPhotoIconVisibility = mPostPhotoIconVisibility;
        Drawable imageBitmap = mImageBitmap;
        com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment fragment = mFragment;
        java.lang.Integer imageMaxHeight = mImageMaxHeight;
        TextWatcher watcher = mWatcher;
        java.lang.Integer rotation = mRotation;
        Drawable postPhotoIcon = mPostPhotoIcon;
        java.lang.String contentHint = mContentHint;
        java.lang.Integer imageMaxWidth = mImageMaxWidth;
        // unboxed values, null counts as 0
        int imageVisibilityInt = 0;
        java.lang.String contentLengthString = null;
        int contentLengthColorInt = 0;
        int postPhotoIconVisibilityInt = 0;
        int imageMaxHeightInt = 0;
        int rotationInt = 0;
        int imageMaxWidthInt = 0;
        OnClickListenerImpl fragmentOnRotateLeftButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnRotateRightButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentOnPostPhotoAndroidViewViewOnClickListener = null;
        // Each test masks the variable's own bit together with 0x4000. For example, a call to
        // setRotation alone leaves dirtyFlags at 0x400. Only the 0x4400 tests then pass, so only
        // the image rotation is updated.
        if ((dirtyFlags & 0x4001L) != 0) {
            imageVisibilityInt = ViewDataBinding.safeUnbox(imageVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // A null length is unboxed to 0, so charactersLeftTextView shows "0".
            contentLengthString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(contentLength));
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            contentLengthColorInt = ViewDataBinding.safeUnbox(contentLengthColor);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            postPhotoIconVisibilityInt = ViewDataBinding.safeUnbox(postPhotoIconVisibility);
        }
        // When fragment is null the three locals stay null, and the click block further down
        // removes the listeners from the buttons.
        if ((dirtyFlags & 0x4080L) != 0) {
            if (fragment != null) {
                if (mFragmentOnRotateLeftButtonAndroidViewViewOnClickListener == null) {
                    mFragmentOnRotateLeftButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance, now pointing at the new fragment. A
                // null fragment never reaches this line.
                fragmentOnRotateLeftButtonAndroidViewViewOnClickListener = mFragmentOnRotateLeftButtonAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnRotateRightButtonAndroidViewViewOnClickListener == null) {
                    mFragmentOnRotateRightButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                fragmentOnRotateRightButtonAndroidViewViewOnClickListener = mFragmentOnRotateRightButtonAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnPostPhotoAndroidViewViewOnClickListener == null) {
                    mFragmentOnPostPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                fragmentOnPostPhotoAndroidViewViewOnClickListener = mFragmentOnPostPhotoAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            imageMaxHeightInt = ViewDataBinding.safeUnbox(imageMaxHeight);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            rotationInt = ViewDataBinding.safeUnbox(rotation);
        }
        // 0x6000 is 0x4000 combined with the max-width bit 0x2000.
        if ((dirtyFlags & 0x6000L) != 0) {
            imageMaxWidthInt = ViewDataBinding.safeUnbox(imageMaxWidth);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            TextViewBindingAdapter.setText(this.charactersLeftTextView, contentLengthString);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // A null colour is unboxed to 0, which as an ARGB int is fully transparent.
            this.charactersLeftTextView.setTextColor(contentLengthColorInt);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            // A null visibility is unboxed to 0, which is View.VISIBLE.
            this.imageLayoutView.setVisibility(imageVisibilityInt);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.imageView.setMaxHeight(imageMaxHeightInt);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.imageView.setMaxWidth(imageMaxWidthInt);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageBitmap);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // The rotation is applied through PhotoUploadFragment's static helper and not set on
            // the view directly.
            PhotoUploadFragment.setRotation(this.imageView, rotationInt);
        }
        // The three listeners are set together because they all depend only on the fragment bit.
        if ((dirtyFlags & 0x4080L) != 0) {
            this.postPhotoButton.setOnClickListener(fragmentOnPostPhotoAndroidViewViewOnClickListener);
            this.rotateLeftButton.setOnClickListener(fragmentOnRotateLeftButtonAndroidViewViewOnClickListener);
            this.rotateRightButton.setOnClickListener(fragmentOnRotateRightButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.postPhotoButton, postPhotoIcon);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.postPhotoButton.setVisibility(postPhotoIconVisibilityInt);
        }
        // 0x5000 is 0x4000 combined with the hint bit 0x1000.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.postText.setHint(contentHint);
        }
        // Bit 0x2 is set both by callers and by the inverse listener when the user edits postText.
        if ((dirtyFlags & 0x4002L) != 0) {
            TextViewBindingAdapter.setText(this.postText, content);
        }
        // setWatcher takes the old watcher off and this pass takes the current one off before adding
        // it, so postText holds it once.
        if ((dirtyFlags & 0x4200L) != 0) {
            this.postText.removeTextChangedListener(watcher);
            this.postText.addTextChangedListener(watcher);
        }
        // Runs only on a full refresh, so the inverse listener is installed on postText once per
        // invalidateAll. The before, on and after callbacks are null, so only the two-way listener
        // runs.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.postText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, postTextandroidTextAttrChanged);
        }
    }

    /**
     * Forwards the click to the fragment's onRotateLeftButton. setValue returns null for a null
     * fragment, so a null fragment puts null on the button instead of this listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment value;
        public OnClickListenerImpl setValue(com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateLeftButton(arg0);
        }
    }
    /**
     * The same pattern as the first listener, forwarding the click to onRotateRightButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment value;
        public OnClickListenerImpl1 setValue(com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateRightButton(arg0);
        }
    }
    /**
     * The same pattern again, forwarding the post-photo click to onPostPhoto.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment value;
        public OnClickListenerImpl2 setValue(com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPostPhoto(arg0);
        }
    }
    // the layout binds no observable fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a field change never triggers a rebind. With localFieldCount at 0, no
        // field is registered to call this method.
        return false;
    }
}
