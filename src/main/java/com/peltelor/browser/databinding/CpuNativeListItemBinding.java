/*
 * Binds the cpu_native_list_item layout, a LinearLayout root holding four TextViews, eight
 * ImageViews and two nested LinearLayouts. inflate builds the tree and calls bind, which searches
 * for fourteen children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. cpuNativeAdContainer is not searched for: bind assigns the root
 * itself to it, so it and getRoot() return the same object.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CpuNativeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentNum;

  /**
   * Holds the root view rather than a child, so views added to or removed from it change the whole
   * item.
   */
  @NonNull
  public final LinearLayout cpuNativeAdContainer;

  @NonNull
  public final ImageView imageBigPic;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMid;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final ImageView nativeAdlogo;

  @NonNull
  public final TextView nativeAuthor;

  @NonNull
  public final ImageView nativeBaidulogo;

  @NonNull
  public final ImageView nativeIconImage;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final LinearLayout nativeTitleContainer;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Receives only views that bind has resolved, so no field can be null after construction.
   */
  private CpuNativeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commentNum,
      @NonNull LinearLayout cpuNativeAdContainer, @NonNull ImageView imageBigPic,
      @NonNull ImageView imageLeft, @NonNull ImageView imageMid, @NonNull ImageView imageRight,
      @NonNull LinearLayout imagesContainer, @NonNull ImageView nativeAdlogo,
      @NonNull TextView nativeAuthor, @NonNull ImageView nativeBaidulogo,
      @NonNull ImageView nativeIconImage, @NonNull TextView nativeTitle,
      @NonNull LinearLayout nativeTitleContainer, @NonNull TextView updateTime,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.cpuNativeAdContainer = cpuNativeAdContainer;
    this.imageBigPic = imageBigPic;
    this.imageLeft = imageLeft;
    this.imageMid = imageMid;
    this.imageRight = imageRight;
    this.imagesContainer = imagesContainer;
    this.nativeAdlogo = nativeAdlogo;
    this.nativeAuthor = nativeAuthor;
    this.nativeBaidulogo = nativeBaidulogo;
    this.nativeIconImage = nativeIconImage;
    this.nativeTitle = nativeTitle;
    this.nativeTitleContainer = nativeTitleContainer;
    this.updateTime = updateTime;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuNativeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false so the returned view is the item's root, which bind needs; parent
   * still provides LayoutParams, and when attachToParent is true it must be non-null for addView.
   */
  @NonNull
  public static CpuNativeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_native_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a LinearLayout and every listed child to exist; if any child is absent
   * it throws instead of returning a partial binding.
   */
  @NonNull
  public static CpuNativeListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, between the comment_num and
      // image_big_pic searches; if the root is not a LinearLayout this throws ClassCastException
      // before any later lookup runs.
      LinearLayout cpuNativeAdContainer = (LinearLayout) rootView;

      id = R.id.image_big_pic;
      // The lookup result is cast to the declared type, so a view of another class under
      // image_big_pic throws ClassCastException instead of reaching the missing-id path.
      ImageView imageBigPic = ViewBindings.findChildViewById(rootView, id);
      if (imageBigPic == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_mid;
      ImageView imageMid = ViewBindings.findChildViewById(rootView, id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.images_container;
      LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.native_adlogo;
      ImageView nativeAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdlogo == null) {
        break missingId;
      }

      id = R.id.native_author;
      TextView nativeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (nativeAuthor == null) {
        break missingId;
      }

      id = R.id.native_baidulogo;
      ImageView nativeBaidulogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeBaidulogo == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      ImageView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_title_container;
      LinearLayout nativeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitleContainer == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      return new CpuNativeListItemBinding((LinearLayout) rootView, commentNum, cpuNativeAdContainer,
          imageBigPic, imageLeft, imageMid, imageRight, imagesContainer, nativeAdlogo, nativeAuthor,
          nativeBaidulogo, nativeIconImage, nativeTitle, nativeTitleContainer, updateTime,
          videoPlay);
    }
    // Example: if every view up to native_title exists but native_title_container does not, id
    // still holds R.id.native_title_container and the message ends in id/native_title_container;
    // later ids such as update_time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
