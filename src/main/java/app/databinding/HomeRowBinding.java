/*
 * Base for the home row bindings; subclasses read `mViewModel` and `mData` in `bindViews`. Each
 * setter stores its value and marks the binding dirty, so the next bind pass redraws with both
 * current values, either of which may be null.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;
import databinding.AppDataBinding;
import sc.stamp.appmaker.model.HomeModel;

/** The variables every home row layout binds: the home view model and the row's model. */
public abstract class HomeRowBinding extends AppDataBinding {
  @Nullable
  protected HomeViewModel mViewModel;

  @Nullable
  protected HomeModel mData;

  protected HomeRowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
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
}
