/*
 * Typed binding for the upload_photo layout. It holds references to nine views of that layout and
 * eleven bindable variables for the photo upload screen, such as the post text, its character
 * count and colour, a text watcher, image bounds, the drawable and the rotation. Each variable has
 * an abstract setter, implemented by a concrete subclass, and a getter that returns the stored
 * value, which is null until set. Instances come from the static inflate and bind methods, which
 * go through DataBindingUtil with either a supplied DataBindingComponent or the default one.
 */
package com.dralatix.conference.gallery.view;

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

import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

public abstract class GalleryUploadFragmentBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and are final, so for the binding's whole
   * lifetime they point at the views of the one inflated layout.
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
   * Bindable fields are protected so the concrete subclass can store values in its setters; the
   * getters here only read them.
   */
  @Bindable
  protected PhotoUploadFragment mUploadFragment;

  @Bindable
  protected QMStyleSheet mStyleSheet;

  /**
   * These Integer fields are boxed and can hold null, unlike primitive ints, which the Nullable
   * getters reflect.
   */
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
  protected Integer mImageMaxWidth;

  @Bindable
  protected Integer mImageMaxHeight;

  @Bindable
  protected Drawable mImageBitmap;

  @Bindable
  protected Integer mRotation;

  /**
   * localFieldCount and the root view are passed on unchanged to ViewDataBinding; the view
   * arguments are stored exactly as given.
   */
  protected GalleryUploadFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView charactersLeftTextView, TextView contentTopic,
      RelativeLayout imageLayoutView, ImageView imageView, EditText postText, TextView prefixLabel,
      ImageButton rotateLeftButton, ImageButton rotateRightButton,
      RelativeLayout socialStatusPostHeadingLayout) {
    super(bindingComponent, root, localFieldCount);
    this.charactersLeftTextView = charactersLeftTextView;
    this.contentTopic = contentTopic;
    this.imageLayoutView = imageLayoutView;
    this.imageView = imageView;
    this.postText = postText;
    this.prefixLabel = prefixLabel;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.socialStatusPostHeadingLayout = socialStatusPostHeadingLayout;
  }

  /**
   * Abstract so that each concrete binding decides how a new value reaches the views; the matching
   * getter only returns the stored field.
   */
  public abstract void setUploadFragment(@Nullable PhotoUploadFragment uploadFragment);

  @Nullable
  public PhotoUploadFragment getUploadFragment() {
    return mUploadFragment;
  }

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

  public abstract void setRotation(@Nullable Integer rotation);

  @Nullable
  public Integer getRotation() {
    return mRotation;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With a non-null root and false,
   * root only supplies the layout parameters.
   */
  @NonNull
  public static GalleryUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GalleryUploadFragmentBinding>inflate(inflater, R.layout.upload_photo, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and no attachment, so the layout's root view gets no layout
   * parameters from a container.
   */
  @NonNull
  public static GalleryUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GalleryUploadFragmentBinding>inflate(inflater, R.layout.upload_photo, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from upload_photo, passing that layout id to the base bind, and
   * casts the result to this type.
   */
  public static GalleryUploadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GalleryUploadFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (GalleryUploadFragmentBinding)bind(bindingComponent, view, R.layout.upload_photo);
  }
}
