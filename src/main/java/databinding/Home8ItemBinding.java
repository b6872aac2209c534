/*
 * Wraps the home_8_item layout in a binding without view fields. Inflating or binding both produce
 * a Home8ItemBinding stored as its root view's tag.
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

public class Home8ItemBinding extends AppDataBinding {
  public Home8ItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // Tagging the root makes a repeated bind on this view return this instance.
    setRootTag(root);
  }

  @NonNull
  public static Home8ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_8_item, root, attachToRoot);
  }

  @NonNull
  public static Home8ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return a detached view for a container to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home8ItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
