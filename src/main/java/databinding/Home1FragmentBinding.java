/*
 * Binds the home_1_fragment layout. All views are handed to HomeFragmentBinding, so it shares that
 * class's include, recycler view and swipe-refresh fields. It differs only in the layout resource
 * it inflates.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import sc.stamp.appmaker.R;

public class Home1FragmentBinding extends HomeFragmentBinding {
  public Home1FragmentBinding(@Nullable DataBindingComponent component, @NonNull View root, HomeIncludeBinding include, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // Passes every view straight to HomeFragmentBinding and does no tagging of its own.
    super(component, root, include, recyclerView, swipeRefreshLayout);
  }

  @NonNull
  public static Home1FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_1_fragment, root, attachToRoot);
  }

  @NonNull
  public static Home1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home1FragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
