/*
 * Declares the typed view holder for the activityfeed_post layout. It keeps final references to
 * ten of the layout's views and a protected field for each of fourteen layout variables. Every
 * setter is abstract, so a subclass decides how a stored value reaches the views. Each getter
 * returns only the value last stored. The static inflate and bind overloads all go through
 * DataBindingUtil with R.layout.activityfeed_post, and the short forms fill in DataBindingUtil's
 * default binding component.
 */
package com.dralatix.conference.activityfeed.view;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

public abstract class ActivityFeedPostFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled once by the constructor from the views the subclass
   * locates. The annotation promises callers they are never null.
   */
  @NonNull
  public final TextView charactersLeftTextView;

  @NonNull
  public final TextView contentTopic;

  @NonNull
  public final RelativeLayout imageLayoutView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView postPhotoButton;

  @NonNull
  public final EditText postText;

  @NonNull
  public final TextView prefixLabel;

  @NonNull
  public final ImageButton rotateLeftButton;

  @NonNull
  public final ImageButton rotateRightButton;

  @NonNull
  public final RelativeLayout socialStatusPostHeadingLayout;

  /**
   * The bindable fields are protected so that the subclass setters can write them directly. Each
   * stays null until its setter runs, and the matching getter returns it unchanged.
   */
  @Bindable
  protected QMStyleSheet mStyleSheet;

  @Bindable
  protected Integer mContentLength;

  @Bindable
  protected Integer mContentLengthColor;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mContentHint;

  @Bindable
  protected TextWatcher mWatcher;

  @Bindable
  protected ActivityFeedPostFragment mFragment;

  @Bindable
  protected Integer mImageMaxWidth;

  @Bindable
  protected Integer mImageMaxHeight;

  @Bindable
  protected Drawable mImageBitmap;

  @Bindable
  protected Integer mRotation;

  @Bindable
  protected Integer mImageVisibility;

  @Bindable
  protected Integer mPostPhotoIconVisibility;

  @Bindable
  protected Drawable mPostPhotoIcon;

  /**
   * Stores the ten views in parameter order. A subclass must pass each view in the slot of the
   * matching field, because nothing here checks the types beyond the declared parameters.
   * localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityFeedPostFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView charactersLeftTextView, TextView contentTopic,
      RelativeLayout imageLayoutView, ImageView imageView, ImageView postPhotoButton,
      EditText postText, TextView prefixLabel, ImageButton rotateLeftButton,
      ImageButton rotateRightButton, RelativeLayout socialStatusPostHeadingLayout) {
    super(bindingComponent, root, localFieldCount);
    this.charactersLeftTextView = charactersLeftTextView;
    this.contentTopic = contentTopic;
    this.imageLayoutView = imageLayoutView;
    this.imageView = imageView;
    this.postPhotoButton = postPhotoButton;
    this.postText = postText;
    this.prefixLabel = prefixLabel;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.socialStatusPostHeadingLayout = socialStatusPostHeadingLayout;
  }

  /**
   * The setters are abstract. In the subclass most of them mark a dirty bit and schedule a rebind,
   * but setStyleSheet only stores its value.
   */
  public abstract void setStyleSheet(@Nullable QMStyleSheet styleSheet);

  @Nullable
  public QMStyleSheet getStyleSheet() {
    return mStyleSheet;
  }

  public abstract void setContentLength(@Nullable Integer contentLength);

  @Nullable
  public Integer getContentLength() {
    return mContentLength;
  }

  public abstract void setContentLengthColor(@Nullable Integer contentLengthColor);

  @Nullable
  public Integer getContentLengthColor() {
    return mContentLengthColor;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setContentHint(@Nullable String contentHint);

  @Nullable
  public String getContentHint() {
    return mContentHint;
  }

  public abstract void setWatcher(@Nullable TextWatcher watcher);

  @Nullable
  public TextWatcher getWatcher() {
    return mWatcher;
  }

  /**
   * The subclass forwards clicks on the rotate-left, rotate-right and post-photo buttons to this
   * object. Setting it to null takes those click listeners off the buttons.
   */
  public abstract void setFragment(@Nullable ActivityFeedPostFragment fragment);

  @Nullable
  public ActivityFeedPostFragment getFragment() {
    return mFragment;
  }

  public abstract void setImageMaxWidth(@Nullable Integer imageMaxWidth);

  @Nullable
  public Integer getImageMaxWidth() {
    return mImageMaxWidth;
  }

  public abstract void setImageMaxHeight(@Nullable Integer imageMaxHeight);

  @Nullable
  public Integer getImageMaxHeight() {
    return mImageMaxHeight;
  }

  public abstract void setImageBitmap(@Nullable Drawable imageBitmap);

  @Nullable
  public Drawable getImageBitmap() {
    return mImageBitmap;
  }

  /**
   * The subclass passes this value to PhotoUploadFragment.setRotation for imageView. Null is
   * unboxed to 0.
   */
  public abstract void setRotation(@Nullable Integer rotation);

  @Nullable
  public Integer getRotation() {
    return mRotation;
  }

  /**
   * Holds a View visibility constant for imageLayoutView. Null is unboxed to 0, which is
   * View.VISIBLE.
   */
  public abstract void setImageVisibility(@Nullable Integer imageVisibility);

  @Nullable
  public Integer getImageVisibility() {
    return mImageVisibility;
  }

  public abstract void setPostPhotoIconVisibility(@Nullable Integer postPhotoIconVisibility);

  @Nullable
  public Integer getPostPhotoIconVisibility() {
    return mPostPhotoIconVisibility;
  }

  public abstract void setPostPhotoIcon(@Nullable Drawable postPhotoIcon);

  @Nullable
  public Drawable getPostPhotoIcon() {
    return mPostPhotoIcon;
  }

  /**
   * The same as the four-argument overload, using the default binding component.
   */
  @NonNull
  public static ActivityFeedPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater's meaning: when it is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityFeedPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFeedPostFragmentBinding>inflate(inflater, R.layout.activityfeed_post, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityFeedPostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFeedPostFragmentBinding>inflate(inflater, R.layout.activityfeed_post, null, false, bindingComponent);
  }

  /**
   * Expects a view that was inflated from activityfeed_post. The binding component is the default
   * one.
   */
  public static ActivityFeedPostFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedPostFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFeedPostFragmentBinding)bind(bindingComponent, view, R.layout.activityfeed_post);
  }
}
