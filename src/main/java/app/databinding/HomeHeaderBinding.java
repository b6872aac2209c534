/*
 * Binds a home header row: either a section title or, for the home's own header, the action
 * buttons, plus a log-in button while the user is logged out. All three buttons call the home view
 * model, and their listeners are removed when no view model is set. Every bind recomputes all
 * visibilities, so a reused row never keeps an earlier state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;
import sc.stamp.appmaker.R;

public class HomeHeaderBinding extends HomeRowBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final View actions;

  @NonNull
  public final Button firstAction;

  @NonNull
  public final Button secondAction;

  @NonNull
  public final Button logIn;

  public HomeHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root);
    this.title = root.findViewById(R.id.title);
    this.actions = root.findViewById(R.id.actions);
    this.firstAction = root.findViewById(R.id.firstAction);
    this.secondAction = root.findViewById(R.id.secondAction);
    this.logIn = root.findViewById(R.id.logIn);
    setRootTag(root);
  }

  @Override
  protected void bindViews() {
    title.setText(mData != null ? mData.getTitle() : null);
    final HomeViewModel viewModel = mViewModel;
    // A header without a title is the home's own: it carries the actions instead.
    final boolean home = mData != null && mData.getTitle() == null;
    // A null row model counts as not home, so the title view stays visible with empty text.
    title.setVisibility(home ? View.GONE : View.VISIBLE);
    // The actions also need a view model, since their clicks go nowhere without one: a home header
    // with no view model shows neither title nor actions.
    actions.setVisibility(home && viewModel != null ? View.VISIBLE : View.GONE);
    // Depends only on the view model, not on whether this is the home header, so a titled header
    // shows it too while logged out.
    logIn.setVisibility(viewModel != null && viewModel.getLoggedOut() ? View.VISIBLE : View.GONE);
    firstAction.setOnClickListener(viewModel == null ? null : v -> viewModel.firstAction());
    secondAction.setOnClickListener(viewModel == null ? null : v -> viewModel.secondAction());
    logIn.setOnClickListener(viewModel == null ? null : v -> viewModel.logIn());
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflateLayout(inflater, R.layout.running_home, root, attachToRoot));
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View view) {
    HomeHeaderBinding binding = new HomeHeaderBinding(null, checkLayoutTag(view, "running_home"));
    binding.invalidateAll();
    return binding;
  }
}
