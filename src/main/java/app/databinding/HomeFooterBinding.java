package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.home.HomeViewModel;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.HomeModel;

public class HomeFooterBinding extends ViewDataBinding {
  @Nullable
  private HomeViewModel mViewModel;

  @Nullable
  private HomeModel mData;

  @NonNull
  public final TextView text;

  private long dirtyFlags = -1L;

  public HomeFooterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.text = root.findViewById(R.id.text);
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
      text.setText(mData != null ? mData.getText() : null);
    }
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.running_home_footer, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeFooterBinding bind(@NonNull View view) {
    if (!"layout/running_home_footer_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for running_home_footer is invalid. Received: " + view.getTag());
    }
    HomeFooterBinding binding = new HomeFooterBinding(null, view);
    binding.invalidateAll();
    return binding;
  }
}
