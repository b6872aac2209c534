/*
 * Binds the shops screen. It holds a map container with a Compose view for the map actions, a
 * refresh layout and a retry button. It also holds two nested layouts, an error item and the shop
 * tab pager, each with its own binding. The constructor takes only the root and finds every view
 * itself. It then binds the nested layouts and registers them with setContainedBinding before it
 * tags the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.Button;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import sc.stamp.appmaker.R;

public class ShopsFragmentBinding extends AppDataBinding {
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ComposeView mapActions;

  @NonNull
  public final ErrorItemBinding errorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ShopPagerFragmentBinding shopPager;

  public ShopsFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // Each id must exist in shops_fragment, because findViewById returns null otherwise.
    this.mapContainer = root.findViewById(R.id.mapContainer);
    this.mapActions = root.findViewById(R.id.mapActions);
    // The nested root is bound with this binding's component, and DataBindingUtil.bind reuses any
    // binding already on that view.
    this.errorLayout = DataBindingUtil.bind(root.findViewById(R.id.errorLayout), component);
    this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
    this.retryButton = root.findViewById(R.id.retryButton);
    this.shopPager = DataBindingUtil.bind(root.findViewById(R.id.shopPager), component);
    // Registration comes after both nested binds, because it needs the finished bindings.
    setContainedBinding(this.errorLayout);
    setContainedBinding(this.shopPager);
    setRootTag(root);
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
