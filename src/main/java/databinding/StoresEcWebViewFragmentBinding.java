/*
 * Gives view-binding access, without the data binding runtime, to the stores EC web view screen: a
 * FrameLayout root that holds a WebView and a progress bar. All inflation goes through bind. bind
 * checks each required view by id and throws with the missing id's name before the private
 * constructor builds the binding.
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

public final class StoresEcWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private StoresEcWebViewFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresEcWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoresEcWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent's layout params still apply, then added by
    // hand. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.stores_ec_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresEcWebViewFragmentBinding bind(@NonNull View rootView) {
    WebView webView = rootView.findViewById(R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webView));
    }
    // The views are checked in declaration order, so if both are missing the error names webView.
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    // This cast requires a FrameLayout root.
    return new StoresEcWebViewFragmentBinding((FrameLayout) rootView, webView, progressBar);
  }
}
