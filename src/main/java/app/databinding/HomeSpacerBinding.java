/*
 * Binds a spacer row whose one setting is a padding amount, applied equally to all four sides of
 * the root view; it ignores the inherited view model and row model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import sc.stamp.appmaker.R;

public class HomeSpacerBinding extends HomeRowBinding {
  /**
   * Starts at 0, so a spacer bound before `setPadding` has no padding.
   */
  private float mPadding;

  public HomeSpacerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root);
    setRootTag(root);
  }

  public void setPadding(float padding) {
    this.mPadding = padding;
    markDirty();
  }

  public float getPadding() {
    return mPadding;
  }

  @Override
  protected void bindViews() {
    // Rounded to whole pixels because `setPadding` takes ints: 7.5 becomes 8 and 7.4 becomes 7.
    int padding = Math.round(mPadding);
    getRoot().setPadding(padding, padding, padding, padding);
  }

  @NonNull
  public static HomeSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home_spacer, root, attachToRoot));
  }

  @NonNull
  public static HomeSpacerBinding bind(@NonNull View view) {
    HomeSpacerBinding binding = new HomeSpacerBinding(null, checkLayoutTag(view, "running_home_spacer"));
    binding.invalidateAll();
    return binding;
  }
}
