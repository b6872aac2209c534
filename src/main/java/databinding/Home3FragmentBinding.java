package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.home.HomeViewModel;
import sc.stamp.appmaker.R;

public class Home3FragmentBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(1, new String[] {"home_include"}, new int[] {3}, new int[] {R.layout.home_include});
  }

  @Nullable
  public final HomeIncludeBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Nullable
  private HomeViewModel mVm;

  public long dirtyFlags = -1L;

  public Home3FragmentBinding(@Nullable DataBindingComponent component, @NonNull View root, HomeIncludeBinding include, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(component, root, 0);
    this.include = include;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    setRootTag(root);
  }

  public static Object[] mapBindings(@Nullable DataBindingComponent component, @NonNull View root, int numBindings,
      @Nullable ViewDataBinding.IncludedLayouts includes, @Nullable android.util.SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(@NonNull View view) {
    super.setRootTag(view);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  public void setVm(@Nullable HomeViewModel vm) {
    this.mVm = vm;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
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
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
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
  }

  @NonNull
  public static Home3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_3_fragment, root, attachToRoot);
  }

  @NonNull
  public static Home3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home3FragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
