/*
 * Binds the home footer row, whose one text view shows the row model's text. `bind` checks the
 * view's layout tag, creates the binding and invalidates it; `inflate` only inflates the layout
 * and hands it to `bind`.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import sc.stamp.appmaker.R;

public class HomeFooterBinding extends HomeRowBinding {
  @NonNull
  public final TextView text;

  public HomeFooterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root);
    this.text = root.findViewById(R.id.text);
    setRootTag(root);
  }

  @Override
  protected void bindViews() {
    // A null row model clears the text rather than leaving the text of an earlier model.
    text.setText(mData != null ? mData.getText() : null);
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home_footer, root, attachToRoot));
  }

  @NonNull
  public static HomeFooterBinding bind(@NonNull View view) {
    HomeFooterBinding binding = new HomeFooterBinding(null, checkLayoutTag(view, "running_home_footer"));
    // Invalidated once at creation so the first bind pass draws the views even before any setter
    // runs.
    binding.invalidateAll();
    return binding;
  }
}
