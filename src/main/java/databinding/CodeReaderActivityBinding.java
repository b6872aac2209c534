/*
 * Binds the code_reader_activity layout, which exposes no views, so the binding serves only as the
 * inflated root. Instances come from DataBindingUtil inflate or bind.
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

public class CodeReaderActivityBinding extends AppDataBinding {
  public CodeReaderActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Observes no fields and keeps no view references; it only tags the root.
    super(component, root, 0);
    setRootTag(root);
  }

  @NonNull
  public static CodeReaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.code_reader_activity, root, attachToRoot);
  }

  @NonNull
  public static CodeReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeReaderActivityBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
