/*
 * Binds the profile registration screen and exposes its toolbar. The static table lists, by
 * resource id, the views in that layout that carry ids: the app bar and the toolbar. Only the
 * toolbar becomes a field here, and the caller supplies it already found.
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
import com.google.android.material.appbar.MaterialToolbar;
import sc.stamp.appmaker.R;

public class ProfileRegisterActivityBinding extends AppDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appBarLayout, 1);
    viewsWithIds.put(R.id.toolbar, 2);
  }

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The toolbar arrives already found, and this constructor does no lookup of its own. The root is
   * tagged only after the field is set.
   */
  public ProfileRegisterActivityBinding(@Nullable DataBindingComponent component, @NonNull View root, MaterialToolbar toolbar) {
    super(component, root, 0);
    this.toolbar = toolbar;
    setRootTag(root);
  }

  @NonNull
  public static ProfileRegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_register_activity, root, attachToRoot);
  }

  @NonNull
  public static ProfileRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRegisterActivityBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
