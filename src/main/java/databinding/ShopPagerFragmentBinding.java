/*
 * Binds the shop pager layout, a TabLayout above a ViewPager2. ShopsFragmentBinding holds one of
 * these for its nested shopPager layout. The static table maps the two view ids of that layout to
 * their indices. The constructor receives both views already found.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import sc.stamp.appmaker.R;

public class ShopPagerFragmentBinding extends AppDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tabLayout, 1);
    viewsWithIds.put(R.id.viewPager, 2);
  }

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the two views before tagging the root. Nothing here links the tabs to the pages.
   */
  public ShopPagerFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root, TabLayout tabLayout, ViewPager2 viewPager) {
    super(component, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    setRootTag(root);
  }

  @NonNull
  public static ShopPagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.shop_pager_fragment, root, attachToRoot);
  }

  @NonNull
  public static ShopPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPagerFragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
