package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import sc.stamp.appmaker.R;

public class ShopsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ComposeView mapActions;

  @NonNull
  public final ErrorItemBinding errorLayout;

  @NonNull
  public final LinearLayout shopList;

  public long dirtyFlags = -1L;

  public ShopsFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.mapContainer = root.findViewById(R.id.mapContainer);
    this.mapActions = root.findViewById(R.id.mapActions);
    this.errorLayout = DataBindingUtil.bind(root.findViewById(R.id.errorLayout), component);
    this.shopList = root.findViewById(R.id.shopList);
    setContainedBinding(this.errorLayout);
    setRootTag(root);
  }

  @Override
  public void setRootTag(@NonNull View view) {
    super.setRootTag(view);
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
  public static ShopsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.shops_fragment, root, attachToRoot);
  }

  @NonNull
  public static ShopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsFragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
