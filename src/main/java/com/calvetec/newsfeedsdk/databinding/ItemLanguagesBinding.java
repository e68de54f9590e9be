/*
 * Abstract data binding class for the item_languages layout, exposing its three bound views and
 * the language, listener and position variables. The setters are abstract, so a subclass stores
 * the values and schedules rebinding. Every static inflate and bind method passes the
 * item_languages layout id to the ViewDataBinding machinery and casts the result to this type.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.LanguageClickListener;
import com.calvetec.newsfeedsdk.model.Language;

public abstract class ItemLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cbLangugae;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSample;

  /**
   * The subclass setters write these fields, and the getters return whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected Language mLanguage;

  @Bindable
  protected LanguageClickListener mListener;

  @Bindable
  protected Integer mPosition;

  protected ItemLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cbLangugae, TextView tvLanguage, TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLangugae = cbLangugae;
    this.tvLanguage = tvLanguage;
    this.tvSample = tvSample;
  }

  public abstract void setLanguage(@Nullable Language Language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  public abstract void setListener(@Nullable LanguageClickListener Listener);

  @Nullable
  public LanguageClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLanguagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_languages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not turned into layout parameters, just as
    // LayoutInflater behaves with a null root.
    return (ItemLanguagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_languages, null, false, component);
  }

  public static ItemLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from item_languages, the layout id passed
    // here.
    return (ItemLanguagesBinding)bind(component, view, R.layout.item_languages);
  }
}
