package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.home.HomeViewModel;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.HomeModel;

public class HomeSpacerBinding extends ViewDataBinding {
  @Nullable
  private HomeViewModel mViewModel;

  @Nullable
  private HomeModel mData;

  private float mPadding;

  private long dirtyFlags = -1L;

  public HomeSpacerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  public void setViewModel(@Nullable HomeViewModel viewModel) {
    this.mViewModel = viewModel;
    markDirty();
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public void setData(@Nullable HomeModel data) {
    this.mData = data;
    markDirty();
  }

  @Nullable
  public HomeModel getData() {
    return mData;
  }

  public void setPadding(float padding) {
    this.mPadding = padding;
    markDirty();
  }

  public float getPadding() {
    return mPadding;
  }

  private void markDirty() {
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((dirty & 1L) != 0L) {
      int padding = Math.round(mPadding);
      getRoot().setPadding(padding, padding, padding, padding);
    }
  }

  @NonNull
  public static HomeSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.running_home_spacer, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeSpacerBinding bind(@NonNull View view) {
    if (!"layout/running_home_spacer_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for running_home_spacer is invalid. Received: " + view.getTag());
    }
    HomeSpacerBinding binding = new HomeSpacerBinding(null, view);
    binding.invalidateAll();
    return binding;
  }
}
