package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import sc.stamp.appmaker.R;

public class HomeHeaderBinding extends HomeRowBinding {
  @NonNull
  public final TextView title;

  public HomeHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root);
    this.title = root.findViewById(R.id.title);
    setRootTag(root);
  }

  @Override
  protected void bindViews() {
    title.setText(mData != null ? mData.getTitle() : null);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home, root, attachToRoot));
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View view) {
    HomeHeaderBinding binding = new HomeHeaderBinding(null, checkLayoutTag(view, "running_home"));
    binding.invalidateAll();
    return binding;
  }
}
