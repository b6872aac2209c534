/*
 * Binds the groupie_space layout, which exposes no child views. Instances come from
 * DataBindingUtil, either by inflating that layout or by binding an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import sc.stamp.appmaker.R;

public class GroupieSpaceBinding extends AppDataBinding {
  public GroupieSpaceBinding(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount) {
    // Unlike its siblings, it takes the local field count from its caller and passes it on
    // unchanged.
    super(component, root, localFieldCount);
    setRootTag(root);
  }

  @NonNull
  public static GroupieSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.groupie_space, root, attachToRoot);
  }

  @NonNull
  public static GroupieSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieSpaceBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
