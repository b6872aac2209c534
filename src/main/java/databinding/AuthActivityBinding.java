/*
 * Holds typed references to the image, text and toolbar views of the auth_activity layout.
 * Instances are made through DataBindingUtil, either by inflating that layout or by binding a root
 * that is already inflated.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import sc.stamp.appmaker.R;

public class AuthActivityBinding extends AppDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Pairs the appBarLayout and toolbar ids with fixed slot indexes; the map is filled once when
    // the class loads.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appBarLayout, 3);
    viewsWithIds.put(R.id.toolbar, 4);
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  public AuthActivityBinding(@Nullable DataBindingComponent component, @NonNull View root, ImageView imageView, MaterialTextView textView, MaterialToolbar toolbar) {
    // Observes no fields, so the local field count is 0. The root is tagged once the views are
    // stored.
    super(component, root, 0);
    this.imageView = imageView;
    this.textView = textView;
    this.toolbar = toolbar;
    setRootTag(root);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.auth_activity, root, attachToRoot);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthActivityBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
