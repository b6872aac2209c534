/*
 * Binds the home_common_point_item layout and exposes a MaterialCardView and a MaterialTextView as
 * final fields. The static id table registers secondTextView and thirdTextView, neither of which
 * has a field here. The constructor stores both exposed views before tagging the root, so a
 * binding found through the tag is fully set up.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import sc.stamp.appmaker.R;

public class HomeCommonPointItemBinding extends AppDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Filled once at class load and shared by all instances; a SparseIntArray keeps keys sorted,
    // so lookups by view id are binary searches.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.secondTextView, 2);
    viewsWithIds.put(R.id.thirdTextView, 3);
  }

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView textView;

  public HomeCommonPointItemBinding(@Nullable DataBindingComponent component, @NonNull View root, MaterialCardView cardView, MaterialTextView textView) {
    super(component, root, 0);
    this.cardView = cardView;
    this.textView = textView;
    // Both fields are assigned before setRootTag, so they are set by the time the binding can be
    // found from its root view.
    setRootTag(root);
  }

  @NonNull
  public static HomeCommonPointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_common_point_item, root, attachToRoot);
  }

  @NonNull
  public static HomeCommonPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false return a detached point card view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonPointItemBinding bind(@NonNull View view) {
    // Wraps an existing point item view, or returns the binding already tagged on its root.
    return DataBindingUtil.bind(view);
  }
}
