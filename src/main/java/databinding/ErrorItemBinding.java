/*
 * Exposes the single text view of the error_item layout so a caller can set its message. Instances
 * come from DataBindingUtil inflating the layout or binding an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.textview.MaterialTextView;
import sc.stamp.appmaker.R;

public class ErrorItemBinding extends AppDataBinding {
  @NonNull
  public final MaterialTextView textView;

  public ErrorItemBinding(@Nullable DataBindingComponent component, @NonNull View root, MaterialTextView textView) {
    super(component, root, 0);
    // Observes no fields; the text view is kept before the root is tagged.
    this.textView = textView;
    setRootTag(root);
  }

  @NonNull
  public static ErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.error_item, root, attachToRoot);
  }

  @NonNull
  public static ErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
