/*
 * Gives typed access to the Shopify web view screen through view binding, not data binding: a
 * FrameLayout root that holds the session WebView and a progress bar. Both inflate overloads end
 * in bind. bind finds each view by id, throws an error that names any missing id, and only then
 * builds the binding through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import sc.stamp.appmaker.R;

public final class ShopifyWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView sessionWebView;

  @NonNull
  public final ProgressBar progressBar;

  private ShopifyWebViewFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView sessionWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.sessionWebView = sessionWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopifyWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopifyWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent still supplies the layout params, and then
    // adds the view by hand. Because of this, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shopify_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopifyWebViewFragmentBinding bind(@NonNull View rootView) {
    WebView sessionWebView = rootView.findViewById(R.id.sessionWebView);
    if (sessionWebView == null) {
      // The message holds the full resource name of the missing id, so a layout that drops or
      // renames this view fails when bind runs, not at first use.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sessionWebView));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    // The root must be a FrameLayout; any other root type fails this cast.
    return new ShopifyWebViewFragmentBinding((FrameLayout) rootView, sessionWebView, progressBar);
  }
}
