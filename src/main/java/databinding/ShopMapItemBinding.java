/*
 * Binds one shop card of the map screen: a card, an image and two lines of text. Two variables
 * drive it: the shop, and whether that shop is the current one. Each setter stores its value and
 * calls markDirty. bindViews later copies both values into the views, selecting the card for the
 * current shop and writing the shop's name and address.
 */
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
import com.google.android.material.card.MaterialCardView;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.ShopModel;

public class ShopMapItemBinding extends AppDataBinding {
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

  public ShopMapItemBinding(@Nullable DataBindingComponent component, @NonNull View root, MaterialCardView cardView, TextView detailText, ImageView imageView, TextView nameText) {
    super(component, root, 0);
    this.cardView = cardView;
    this.detailText = detailText;
    this.imageView = imageView;
    this.nameText = nameText;
    setRootTag(root);
  }

  /**
   * Null is allowed, and bindViews reads it as not current.
   */
  public void setIsCurrent(@Nullable Boolean isCurrent) {
    this.mIsCurrent = isCurrent;
    markDirty();
  }

  @Nullable
  public Boolean getIsCurrent() {
    return mIsCurrent;
  }

  public void setShop(@Nullable ShopModel shop) {
    this.mShop = shop;
    markDirty();
  }

  @Nullable
  public ShopModel getShop() {
    return mShop;
  }

  @Override
  protected void bindViews() {
    // Boolean.TRUE.equals treats null like false, so an unset flag leaves the card unselected
    // instead of failing on unboxing.
    cardView.setSelected(Boolean.TRUE.equals(mIsCurrent));
    // Without a shop both lines get null, which a TextView shows as empty, so clearing the shop
    // also clears both texts.
    nameText.setText(mShop != null ? mShop.getAttributes().getName() : null);
    detailText.setText(mShop != null ? mShop.getAttributes().getAddress() : null);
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
