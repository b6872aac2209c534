package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import sc.stamp.appmaker.R;

public class ShopsFragmentBinding extends AppDataBinding {
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ComposeView mapActions;

  @NonNull
  public final ErrorItemBinding errorLayout;

  @NonNull
  public final LinearLayout shopList;

  public ShopsFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.mapContainer = root.findViewById(R.id.mapContainer);
    this.mapActions = root.findViewById(R.id.mapActions);
    this.errorLayout = DataBindingUtil.bind(root.findViewById(R.id.errorLayout), component);
    this.shopList = root.findViewById(R.id.shopList);
    setContainedBinding(this.errorLayout);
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
