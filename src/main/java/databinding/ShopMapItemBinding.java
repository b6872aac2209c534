package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.ShopModel;

public class ShopMapItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @Nullable
  private Boolean mIsCurrent;

  @Nullable
  private ShopModel mShop;

  public long dirtyFlags = -1L;

  public ShopMapItemBinding(@Nullable DataBindingComponent component, @NonNull View root, MaterialCardView cardView, TextView detailText, ImageView imageView, TextView nameText) {
    super(component, root, 0);
    this.cardView = cardView;
    this.detailText = detailText;
    this.imageView = imageView;
    this.nameText = nameText;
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

  public void setIsCurrent(@Nullable Boolean isCurrent) {
    this.mIsCurrent = isCurrent;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Nullable
  public Boolean getIsCurrent() {
    return mIsCurrent;
  }

  public void setShop(@Nullable ShopModel shop) {
    this.mShop = shop;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Nullable
  public ShopModel getShop() {
    return mShop;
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
    if ((dirty & 1L) != 0L) {
      cardView.setSelected(Boolean.TRUE.equals(mIsCurrent));
      nameText.setText(mShop != null ? mShop.getAttributes().getName() : null);
      detailText.setText(mShop != null ? mShop.getAttributes().getAddress() : null);
    }
  }

  @NonNull
  public static ShopMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.shop_map_item, root, attachToRoot);
  }

  @NonNull
  public static ShopMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
