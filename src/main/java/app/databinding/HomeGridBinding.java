/*
 * Binds a home grid item: the row model's title, its image loaded by Glide, and a click on the
 * whole row that opens the model's brand link through the home view model. Views are looked up by
 * id once in the constructor and refreshed in `bindViews` whenever the view model or row model is
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;
import com.bumptech.glide.Glide;
import sc.stamp.appmaker.R;
import sc.stamp.appmaker.model.HomeModel;

public class HomeGridBinding extends HomeRowBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public HomeGridBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root);
    this.image = root.findViewById(R.id.image);
    this.title = root.findViewById(R.id.title);
    setRootTag(root);
  }

  @Override
  protected void bindViews() {
    title.setText(mData != null ? mData.getTitle() : null);
    // A null model still goes through Glide, which replaces any earlier request for this image
    // view and shows the grey colour instead of a stale image.
    Glide.with(image).load(mData != null ? mData.getImageUrl() : null).placeholder(R.color.grey).error(R.color.grey).into(image);
    // Copied to finals so the click lambda keeps the pair seen at bind time; if either is missing
    // the listener is removed.
    final HomeViewModel viewModel = mViewModel;
    final HomeModel data = mData;
    getRoot().setOnClickListener(viewModel == null || data == null ? null : v -> viewModel.openBrandLink(data));
  }

  @NonNull
  public static HomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home_grid_item, root, attachToRoot));
  }

  @NonNull
  public static HomeGridBinding bind(@NonNull View view) {
    HomeGridBinding binding = new HomeGridBinding(null, checkLayoutTag(view, "running_home_grid_item"));
    binding.invalidateAll();
    return binding;
  }
}
