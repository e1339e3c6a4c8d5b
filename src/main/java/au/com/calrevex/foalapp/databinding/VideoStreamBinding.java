/*
 * Declares the binding for the video_stream layout. It exposes the app bar, toolbar and video
 * container views, holds the bindable VideoStreamViewModel, and offers static inflate and bind
 * factories. A concrete subclass supplies setModel and the view wiring; the factories reach it
 * through the data-binding lookup for the layout id.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class VideoStreamBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout videoContainer;

  @Bindable
  protected VideoStreamViewModel mModel;

  /**
   * Views arrive already located by the subclass; _localFieldCount is the number of observables
   * that subclass watches.
   */
  protected VideoStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Toolbar toolbar, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable VideoStreamViewModel model);

  @Nullable
  public VideoStreamViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoStreamBinding>inflateInternal(inflater, R.layout.video_stream,
        root, attachToRoot, component);
  }

  @NonNull
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoStreamBinding>inflateInternal(inflater, R.layout.video_stream, null, false, component);
  }

  @NonNull
  public static VideoStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from video_stream; the cast fails if the lookup yields another
    // binding type.
    return (VideoStreamBinding)bind(component, view, R.layout.video_stream);
  }
}
