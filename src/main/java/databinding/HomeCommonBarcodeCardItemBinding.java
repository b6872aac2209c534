package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import sc.stamp.appmaker.R;

public class HomeCommonBarcodeCardItemBinding extends ViewDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.secondTextView, 3);
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  public long dirtyFlags = -1L;

  public HomeCommonBarcodeCardItemBinding(@Nullable DataBindingComponent component, @NonNull View root, ImageView imageView, MaterialTextView textView) {
    super(component, root, 0);
    this.imageView = imageView;
    this.textView = textView;
    setRootTag(root);
  }

  public static Object[] mapBindings(@Nullable DataBindingComponent component, @NonNull View root, int numBindings,
      @Nullable ViewDataBinding.IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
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
  public static HomeCommonBarcodeCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_common_barcode_card_item, root, attachToRoot);
  }

  @NonNull
  public static HomeCommonBarcodeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonBarcodeCardItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
