package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;
import databinding.AppDataBinding;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.HomeModel;

public class HomeFooterBinding extends AppDataBinding {
  @Nullable
  private HomeViewModel mViewModel;

  @Nullable
  private HomeModel mData;

  @NonNull
  public final TextView text;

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

  @Override
  protected void bindViews() {
    text.setText(mData != null ? mData.getText() : null);
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home_footer, root, attachToRoot));
  }

  @NonNull
  public static HomeFooterBinding bind(@NonNull View view) {
    HomeFooterBinding binding = new HomeFooterBinding(null, checkLayoutTag(view, "running_home_footer"));
    binding.invalidateAll();
    return binding;
  }
}
