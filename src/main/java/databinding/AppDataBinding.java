/*
 * Base class for the view bindings here. It keeps a one-bit dirty mask under this object's lock
 * and requests a rebind whenever that bit is set. When bindings run, it clears the mask and calls
 * bindViews, which subclasses may override. Variables and observed fields are not supported, so
 * setVariable and onFieldChange always return false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AppDataBinding extends ViewDataBinding {
  /**
   * Starts at -1 so that every bit is set and the first executeBindings runs bindViews.
   */
  public long dirtyFlags = -1L;

  protected AppDataBinding(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  public static Object[] mapBindings(@Nullable DataBindingComponent component, @NonNull View root, int numBindings,
      @Nullable ViewDataBinding.IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(@NonNull View view) {
    super.setRootTag(view);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  protected void markDirty() {
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets the mask to the bind bit alone, dropping any other bits.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings() {
    long dirty;
    // The mask is read and cleared under the lock, and binding happens outside it. A markDirty
    // during binding therefore sets the bit again and leads to another pass.
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((dirty & 1L) != 0L) {
      bindViews();
    }
  }

  protected void bindViews() {
  }

  @NonNull
  protected static View inflateLayout(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, then adds the view only when attachToRoot is true and a root
    // exists. A null root with attachToRoot true returns the detached view.
    View view = inflater.inflate(layoutId, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return view;
  }

  @NonNull
  protected static View checkLayoutTag(@NonNull View view, @NonNull String layout) {
    // The root's tag must be exactly "layout/" + name + "_0"; any other tag, including null,
    // throws IllegalArgumentException. For example, auth_activity expects layout/auth_activity_0.
    if (!("layout/" + layout + "_0").equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + view.getTag());
    }
    return view;
  }
}
