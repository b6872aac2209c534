/*
 * Binds the home_common_header layout and exposes its one ComposeView, letting callers supply
 * Compose content for the header. A static table pairs that view's id with an index, and the
 * constructor stores the ComposeView before registering the binding on the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import sc.stamp.appmaker.R;

public class HomeCommonHeaderBinding extends AppDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Built a single time at class load and shared across instances; SparseIntArray sorts keys, so
    // id lookups are binary searches.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.composeView, 1);
  }

  @NonNull
  public final ComposeView composeView;

  public HomeCommonHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root, ComposeView composeView) {
    super(component, root, 0);
    // The final field is set before the root is tagged, so the binding is complete whenever it is
    // found through that tag.
    this.composeView = composeView;
    setRootTag(root);
  }

  @NonNull
  public static HomeCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_common_header, root, attachToRoot);
  }

  @NonNull
  public static HomeCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the header view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonHeaderBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
