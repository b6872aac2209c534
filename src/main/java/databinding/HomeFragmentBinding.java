/*
 * Shared base for the home fragment bindings. A subclass for each concrete layout finds the views
 * and passes them to the protected constructor. The fragment then hands in its model with setVm
 * and can read it back with getVm.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.home.HomeViewModel;
import sc.stamp.appmaker.R;

/** The views and variable that every home_N_fragment layout has: the included header, the list and its refresh layout. */
public abstract class HomeFragmentBinding extends AppDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    // Static description of the nested home_include header, so that a concrete layout's binding
    // can pair that include with a HomeIncludeBinding.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(1, new String[] {"home_include"}, new int[] {3}, new int[] {R.layout.home_include});
  }

  /**
   * This field is nullable, so a layout without the header still fits this type; check it for null
   * before use.
   */
  @Nullable
  public final HomeIncludeBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Nullable
  private HomeViewModel mVm;

  protected HomeFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root, HomeIncludeBinding include, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(component, root, 0);
    this.include = include;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    setRootTag(root);
  }

  public void setVm(@Nullable HomeViewModel vm) {
    this.mVm = vm;
    markDirty();
  }

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }
}
