/*
 * Binds the home_common_barcode_card_item layout, exposing an ImageView and a MaterialTextView as
 * final fields. The static id table lists only secondTextView, which has no field of its own here.
 * Both view references are stored before the root is tagged, so any binding found through the tag
 * already has them.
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
import com.google.android.material.textview.MaterialTextView;
import sc.stamp.appmaker.R;

public class HomeCommonBarcodeCardItemBinding extends AppDataBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Filled once at class load and shared by all instances; a SparseIntArray keeps keys sorted
    // for binary-search lookups by view id.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.secondTextView, 3);
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  public HomeCommonBarcodeCardItemBinding(@Nullable DataBindingComponent component, @NonNull View root, ImageView imageView, MaterialTextView textView) {
    super(component, root, 0);
    // The view references come from whoever builds the binding, normally DataBindingUtil, and are
    // assigned before setRootTag.
    this.imageView = imageView;
    this.textView = textView;
    setRootTag(root);
  }

  @NonNull
  public static HomeCommonBarcodeCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_common_barcode_card_item, root, attachToRoot);
  }

  @NonNull
  public static HomeCommonBarcodeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false give a detached card view for a list or container to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonBarcodeCardItemBinding bind(@NonNull View view) {
    // Adopts an existing barcode card view, or returns the binding already on its root tag.
    return DataBindingUtil.bind(view);
  }
}
