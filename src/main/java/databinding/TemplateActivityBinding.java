/*
 * Binds the template activity's layout: an app bar with a toolbar, and the bottom navigation bar.
 * It also holds two variables, the activity's view model and the activity itself. The constructor
 * finds the three views from the root. Each setter stores its variable and calls markDirty, and
 * the getters read the variables back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.template.ui.TemplateActivity;
import sc.stamp.appmaker.template.ui.TemplateViewModel;

public class TemplateActivityBinding extends AppDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @Nullable
  private TemplateViewModel mViewModel;

  @Nullable
  private TemplateActivity mActivity;

  public TemplateActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // Every one of these ids must be present in template_activity, because findViewById returns
    // null for a missing id.
    this.appBarLayout = root.findViewById(R.id.appBarLayout);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.bottomNav = root.findViewById(R.id.bottomNav);
    setRootTag(root);
  }

  /**
   * Null clears the model. The change goes through markDirty, as with every setter here.
   */
  public void setViewModel(@Nullable TemplateViewModel viewModel) {
    this.mViewModel = viewModel;
    markDirty();
  }

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same rules as setViewModel: null is allowed, and markDirty runs after the value is stored.
   */
  public void setActivity(@Nullable TemplateActivity activity) {
    this.mActivity = activity;
    markDirty();
  }

  @Nullable
  public TemplateActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static TemplateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.template_activity, root, attachToRoot);
  }

  @NonNull
  public static TemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
