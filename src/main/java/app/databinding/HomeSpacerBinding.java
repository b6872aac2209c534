package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;
import databinding.AppDataBinding;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.HomeModel;

public class HomeSpacerBinding extends AppDataBinding {
  @Nullable
  private HomeViewModel mViewModel;

  @Nullable
  private HomeModel mData;

  private float mPadding;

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

  @Override
  protected void bindViews() {
    int padding = Math.round(mPadding);
    getRoot().setPadding(padding, padding, padding, padding);
  }

  @NonNull
  public static HomeSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home_spacer, root, attachToRoot));
  }

  @NonNull
  public static HomeSpacerBinding bind(@NonNull View view) {
    HomeSpacerBinding binding = new HomeSpacerBinding(null, checkLayoutTag(view, "running_home_spacer"));
    binding.invalidateAll();
    return binding;
  }
}
