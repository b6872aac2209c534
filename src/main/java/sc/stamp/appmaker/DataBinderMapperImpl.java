/*
 * Turns Android layout resource ids into binding objects for 49 layouts, and maps layout tag
 * strings back to resource ids. getDataBinder looks up a small local number for the resource id in
 * a sparse table. It then checks that the inflated root view carries the exact tag expected for
 * that layout, and builds the matching binding class, mapping child views by index where needed.
 * getLayoutId goes the other way, from tag string to resource id, through a string map held in a
 * nested class that is initialised on first use. Both tables, the LAYOUT_ constants and the switch
 * cases list the same 49 layouts and must stay in step. collectDependencies returns two further
 * mappers for layouts this class does not cover.
 */
package sc.stamp.appmaker;

import util.Strings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import databinding.AuthActivityBinding;
import databinding.BarcodeCardModalActivityBinding;
import databinding.CodeReaderActivityBinding;
import databinding.DividerItemBinding;
import databinding.EcMigrationActivityBinding;
import databinding.ErrorItemBinding;
import databinding.GroupieEcCategoryItemBinding;
import databinding.GroupieEcProductItemBinding;
import databinding.GroupieShopifySearchBannerItemBinding;
import databinding.GroupieSpaceBinding;
import databinding.Home10FragmentBinding;
import databinding.Home1FragmentBinding;
import databinding.Home1ItemBinding;
import databinding.Home2FragmentBinding;
import databinding.Home2HeaderItemBinding;
import databinding.Home2ItemBinding;
import databinding.Home3FragmentBinding;
import databinding.Home3HeaderItemBinding;
import databinding.Home3ItemBinding;
import databinding.Home4FragmentBinding;
import databinding.Home4ItemBinding;
import databinding.Home5FragmentBinding;
import databinding.Home5ItemBinding;
import databinding.Home6FragmentBinding;
import databinding.Home6HeaderItemBinding;
import databinding.Home6ItemBinding;
import databinding.Home7FragmentBinding;
import databinding.Home7ItemBinding;
import databinding.Home8FragmentBinding;
import databinding.Home8ItemBinding;
import databinding.Home9FragmentBinding;
import databinding.Home9ItemBinding;
import databinding.HomeCommonArticleBinding;
import databinding.HomeCommonBarcodeCardItemBinding;
import databinding.HomeCommonBarcodeCardLoginItemBinding;
import databinding.HomeCommonBrandGroupBinding;
import databinding.HomeCommonHeaderBinding;
import databinding.HomeCommonPickUpArticleBinding;
import databinding.HomeCommonPointItemBinding;
import databinding.HomeCommonShopBranchBannerItemBinding;
import databinding.HomeCommonTopBannersItemBinding;
import databinding.HomeIncludeBinding;
import databinding.ProfileRegisterActivityBinding;
import databinding.ShopItemBinding;
import databinding.ShopMapFragmentBinding;
import databinding.ShopMapItemBinding;
import databinding.ShopPagerFragmentBinding;
import databinding.ShopsFragmentBinding;
import databinding.SocialPlusProfileRegisterActivityBinding;
import databinding.TemplateActivityBinding;

/**
 * Holds no instance fields; both lookup tables are static and filled once during class
 * initialisation, so every instance shares them. Unknown layouts give null or 0 instead of an
 * exception. A known layout with a missing or wrong root tag does throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 49 with no gaps, one per layout, ordered by layout name. 0 is
   * never assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as a layout it does not handle. Adding a layout needs a new
   * number here, an entry in both lookup tables and a new switch case.
   */
  private static final int LAYOUT_AUTHACTIVITY = 1;

  private static final int LAYOUT_BARCODECARDMODALACTIVITY = 2;

  private static final int LAYOUT_CODEREADERACTIVITY = 3;

  private static final int LAYOUT_DIVIDERITEM = 4;

  private static final int LAYOUT_ECMIGRATIONACTIVITY = 5;

  private static final int LAYOUT_ERRORITEM = 6;

  private static final int LAYOUT_GROUPIEECCATEGORYITEM = 7;

  private static final int LAYOUT_GROUPIEECPRODUCTITEM = 8;

  private static final int LAYOUT_GROUPIESHOPIFYSEARCHBANNERITEM = 9;

  private static final int LAYOUT_GROUPIESPACE = 10;

  /**
   * home_10_fragment gets 11 and home_1_fragment gets 12 because the names are compared character
   * by character and '0' sorts before '_'.
   */
  private static final int LAYOUT_HOME10FRAGMENT = 11;

  private static final int LAYOUT_HOME1FRAGMENT = 12;

  private static final int LAYOUT_HOME1ITEM = 13;

  private static final int LAYOUT_HOME2FRAGMENT = 14;

  private static final int LAYOUT_HOME2HEADERITEM = 15;

  private static final int LAYOUT_HOME2ITEM = 16;

  private static final int LAYOUT_HOME3FRAGMENT = 17;

  private static final int LAYOUT_HOME3HEADERITEM = 18;

  private static final int LAYOUT_HOME3ITEM = 19;

  private static final int LAYOUT_HOME4FRAGMENT = 20;

  private static final int LAYOUT_HOME4ITEM = 21;

  private static final int LAYOUT_HOME5FRAGMENT = 22;

  private static final int LAYOUT_HOME5ITEM = 23;

  private static final int LAYOUT_HOME6FRAGMENT = 24;

  private static final int LAYOUT_HOME6HEADERITEM = 25;

  private static final int LAYOUT_HOME6ITEM = 26;

  private static final int LAYOUT_HOME7FRAGMENT = 27;

  private static final int LAYOUT_HOME7ITEM = 28;

  private static final int LAYOUT_HOME8FRAGMENT = 29;

  private static final int LAYOUT_HOME8ITEM = 30;

  private static final int LAYOUT_HOME9FRAGMENT = 31;

  private static final int LAYOUT_HOME9ITEM = 32;

  private static final int LAYOUT_HOMECOMMONARTICLE = 33;

  private static final int LAYOUT_HOMECOMMONBARCODECARDITEM = 34;

  private static final int LAYOUT_HOMECOMMONBARCODECARDLOGINITEM = 35;

  private static final int LAYOUT_HOMECOMMONBRANDGROUP = 36;

  private static final int LAYOUT_HOMECOMMONHEADER = 37;

  private static final int LAYOUT_HOMECOMMONPICKUPARTICLE = 38;

  private static final int LAYOUT_HOMECOMMONPOINTITEM = 39;

  private static final int LAYOUT_HOMECOMMONSHOPBRANCHBANNERITEM = 40;

  private static final int LAYOUT_HOMECOMMONTOPBANNERSITEM = 41;

  private static final int LAYOUT_PROFILEREGISTERACTIVITY = 42;

  private static final int LAYOUT_SHOPITEM = 43;

  private static final int LAYOUT_SHOPMAPFRAGMENT = 44;

  private static final int LAYOUT_SHOPMAPITEM = 45;

  private static final int LAYOUT_SHOPPAGERFRAGMENT = 46;

  private static final int LAYOUT_SHOPSFRAGMENT = 47;

  private static final int LAYOUT_SOCIALPLUSPROFILEREGISTERACTIVITY = 48;

  /**
   * The highest local number, 49, equals the initial sizes given to both lookup tables below.
   */
  private static final int LAYOUT_TEMPLATEACTIVITY = 49;

  /**
   * Keyed by R.layout resource id, valued by the local number above. Example: the key
   * R.layout.error_item yields 6, which selects the LAYOUT_ERRORITEM case in getDataBinder. Any id
   * that was never put yields 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each resource id is put exactly once. A second put for the same id would silently replace
    // the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.auth_activity, LAYOUT_AUTHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.barcode_card_modal_activity, LAYOUT_BARCODECARDMODALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.code_reader_activity, LAYOUT_CODEREADERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.divider_item, LAYOUT_DIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.ec_migration_activity, LAYOUT_ECMIGRATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.error_item, LAYOUT_ERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.groupie_ec_category_item, LAYOUT_GROUPIEECCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.groupie_ec_product_item, LAYOUT_GROUPIEECPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.groupie_shopify_search_banner_item, LAYOUT_GROUPIESHOPIFYSEARCHBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.groupie_space, LAYOUT_GROUPIESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_10_fragment, LAYOUT_HOME10FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_1_fragment, LAYOUT_HOME1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_1_item, LAYOUT_HOME1ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_2_fragment, LAYOUT_HOME2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_2_header_item, LAYOUT_HOME2HEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_2_item, LAYOUT_HOME2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_3_fragment, LAYOUT_HOME3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_3_header_item, LAYOUT_HOME3HEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_3_item, LAYOUT_HOME3ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_4_fragment, LAYOUT_HOME4FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_4_item, LAYOUT_HOME4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_5_fragment, LAYOUT_HOME5FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_5_item, LAYOUT_HOME5ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_6_fragment, LAYOUT_HOME6FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_6_header_item, LAYOUT_HOME6HEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_6_item, LAYOUT_HOME6ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_7_fragment, LAYOUT_HOME7FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_7_item, LAYOUT_HOME7ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_8_fragment, LAYOUT_HOME8FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_8_item, LAYOUT_HOME8ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_9_fragment, LAYOUT_HOME9FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_9_item, LAYOUT_HOME9ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_article, LAYOUT_HOMECOMMONARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_barcode_card_item, LAYOUT_HOMECOMMONBARCODECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_barcode_card_login_item, LAYOUT_HOMECOMMONBARCODECARDLOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_brand_group, LAYOUT_HOMECOMMONBRANDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_header, LAYOUT_HOMECOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_pick_up_article, LAYOUT_HOMECOMMONPICKUPARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_point_item, LAYOUT_HOMECOMMONPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_shop_branch_banner_item, LAYOUT_HOMECOMMONSHOPBRANCHBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.home_common_top_banners_item, LAYOUT_HOMECOMMONTOPBANNERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.profile_register_activity, LAYOUT_PROFILEREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.shop_item, LAYOUT_SHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.shop_map_fragment, LAYOUT_SHOPMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.shop_map_item, LAYOUT_SHOPMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.shop_pager_fragment, LAYOUT_SHOPPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.shops_fragment, LAYOUT_SHOPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.social_plus_profile_register_activity, LAYOUT_SOCIALPLUSPROFILEREGISTERACTIVITY);
    // After this last put the table holds 49 keys, which is the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sc.stamp.appmaker.R.layout.template_activity, LAYOUT_TEMPLATEACTIVITY);
  }

  /**
   * Builds the binding for a layout inflated into a single root view. Returns null when layoutId
   * has no entry in the table. For a known layout, the view must carry a non-null tag or a
   * RuntimeException is thrown. The tag must also equal the exact string for that layout, or an
   * IllegalArgumentException naming the layout is thrown. Example: R.layout.divider_item maps to
   * 4, and a view tagged "layout/divider_item_0" yields a new DividerItemBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout with no entry yields 0 here, which the next test turns into the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts handled here, so views of other layouts need no tag at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Because the table holds only the numbers 1
      // to 49, the final return null is reached only when the lookup gave 0. Cases take one of two
      // forms: some build the binding from component and view alone. Others call mapBindings here,
      // pick views out of the returned array by index, then reset dirty flags, clear tags and
      // invalidate.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHACTIVITY: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/auth_activity_0".equals(tag)) {
            // mapBindings walks the view tree and fills a 5-slot array indexed by binding
            // position. Here slot 0 is the root LinearLayoutCompat, 1 the image, 2 the text, 3 the
            // app bar and 4 the toolbar, matching the casts. If a view's type in the layout
            // changes, the matching cast throws ClassCastException.
            Object[] bindings = AuthActivityBinding.mapBindings(component, view, 5, null, AuthActivityBinding.viewsWithIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
            ImageView imageView = (ImageView) bindings[1];
            MaterialTextView textView = (MaterialTextView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
            // The constructor takes the image, text and toolbar views, which then become the
            // binding's fields read in the lines below.
            AuthActivityBinding binding = new AuthActivityBinding(component, view, imageView, textView, toolbar);
            // -1L sets every bit of the dirty mask, so the first binding pass treats every bound
            // expression as changed.
            binding.dirtyFlags = -1L;
            // After mapping, these views' plain tags are cleared so getTag returns null on them.
            // The root's entry at slot 0 is cleared the same way.
            binding.imageView.setTag(null);
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            // Associates the new binding with its root view, so the binding can later be found
            // from the view.
            binding.setRootTag(view);
            // Requests a full rebind; it comes last so that every field and tag is already in
            // place when the rebind runs.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the tag belongs to another layout. Example: R.layout.auth_activity passed
          // with a view tagged "layout/error_item_0". The message is built by Strings.concat from
          // the received tag and the fixed text.
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for auth_activity is invalid. Received: "));
        }
        // Uses a 3-slot array: root LinearLayoutCompat at 0, app bar at 1, toolbar at 2. The same
        // shape appears in ec_migration_activity and profile_register_activity.
        case  LAYOUT_BARCODECARDMODALACTIVITY: {
          if ("layout/barcode_card_modal_activity_0".equals(tag)) {
            Object[] bindings = BarcodeCardModalActivityBinding.mapBindings(component, view, 3, null, BarcodeCardModalActivityBinding.viewsWithIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            // Only the toolbar is handed to the constructor; the root's tag is cleared directly
            // through its array slot.
            BarcodeCardModalActivityBinding binding = new BarcodeCardModalActivityBinding(component, view, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for barcode_card_modal_activity is invalid. Received: "));
        }
        // No mapping is done here; the binding receives only component and view, so any view
        // lookup happens inside that class.
        case  LAYOUT_CODEREADERACTIVITY: {
          if ("layout/code_reader_activity_0".equals(tag)) {
            return new CodeReaderActivityBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for code_reader_activity is invalid. Received: "));
        }
        // Built from the view alone, like every case that neither calls mapBindings nor touches
        // tags here.
        case  LAYOUT_DIVIDERITEM: {
          if ("layout/divider_item_0".equals(tag)) {
            return new DividerItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for divider_item is invalid. Received: "));
        }
        // Same 3-slot root, app bar and toolbar shape as barcode_card_modal_activity, with the
        // same order of steps afterwards.
        case  LAYOUT_ECMIGRATIONACTIVITY: {
          if ("layout/ec_migration_activity_0".equals(tag)) {
            Object[] bindings = EcMigrationActivityBinding.mapBindings(component, view, 3, null, EcMigrationActivityBinding.viewsWithIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            EcMigrationActivityBinding binding = new EcMigrationActivityBinding(component, view, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for ec_migration_activity is invalid. Received: "));
        }
        // This case passes no id table to mapBindings and asks for 2 slots: the root FrameLayout
        // at 0 and the text view at 1.
        case  LAYOUT_ERRORITEM: {
          if ("layout/error_item_0".equals(tag)) {
            Object[] bindings = ErrorItemBinding.mapBindings(component, view, 2, null, null);
            MaterialTextView textView = (MaterialTextView) bindings[1];
            // The text view becomes the textView field, whose tag is cleared next. The root's tag
            // is cleared through its array slot.
            ErrorItemBinding binding = new ErrorItemBinding(component, view, textView);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for error_item is invalid. Received: "));
        }
        // The groupie_ layouts that have a constructor-only case take component and view and
        // nothing else.
        case  LAYOUT_GROUPIEECCATEGORYITEM: {
          if ("layout/groupie_ec_category_item_0".equals(tag)) {
            return new GroupieEcCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for groupie_ec_category_item is invalid. Received: "));
        }
        case  LAYOUT_GROUPIEECPRODUCTITEM: {
          if ("layout/groupie_ec_product_item_0".equals(tag)) {
            return new GroupieEcProductItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for groupie_ec_product_item is invalid. Received: "));
        }
        case  LAYOUT_GROUPIESHOPIFYSEARCHBANNERITEM: {
          if ("layout/groupie_shopify_search_banner_item_0".equals(tag)) {
            return new GroupieShopifySearchBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for groupie_shopify_search_banner_item is invalid. Received: "));
        }
        // Only one slot is mapped, holding the root, which is cast just to View before its tag is
        // cleared.
        case  LAYOUT_GROUPIESPACE: {
          if ("layout/groupie_space_0".equals(tag)) {
            Object[] bindings = GroupieSpaceBinding.mapBindings(component, view, 1, null, null);
            // The third constructor argument is the literal 0; the other arguments are the usual
            // component and root view.
            GroupieSpaceBinding binding = new GroupieSpaceBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for groupie_space is invalid. Received: "));
        }
        // All ten home_N_fragment cases share this body. Each maps 4 slots with the includes
        // table: slot 0 is the SwipeRefreshLayout root, 1 a FrameLayout, 2 the RecyclerView and 3
        // the included HomeIncludeBinding. A change to that shared layout shape must be made in
        // all ten cases.
        case  LAYOUT_HOME10FRAGMENT: {
          if ("layout/home_10_fragment_0".equals(tag)) {
            // Passing the includes table lets mapBindings place a binding object, not a plain
            // view, in slot 3, which is why that slot is cast to HomeIncludeBinding.
            Object[] bindings = Home10FragmentBinding.mapBindings(component, view, 4, Home10FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            // The root SwipeRefreshLayout from slot 0 becomes the swipeRefreshLayout field, so its
            // tag is cleared through that field below.
            Home10FragmentBinding binding = new Home10FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            // Reads the include back from the new binding's field. The null test skips linking
            // when slot 3 held nothing.
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              // Links the included binding to this binding as its parent.
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_10_fragment is invalid. Received: "));
        }
        // Same body as home_10_fragment; only the binding class and the tag string differ.
        case  LAYOUT_HOME1FRAGMENT: {
          if ("layout/home_1_fragment_0".equals(tag)) {
            Object[] bindings = Home1FragmentBinding.mapBindings(component, view, 4, Home1FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home1FragmentBinding binding = new Home1FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_1_fragment is invalid. Received: "));
        }
        // The home item and header layouts take no mapping here and are built from the view alone.
        case  LAYOUT_HOME1ITEM: {
          if ("layout/home_1_item_0".equals(tag)) {
            return new Home1ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_1_item is invalid. Received: "));
        }
        // Same 4-slot include, RecyclerView and SwipeRefreshLayout body as the other home fragment
        // cases.
        case  LAYOUT_HOME2FRAGMENT: {
          if ("layout/home_2_fragment_0".equals(tag)) {
            Object[] bindings = Home2FragmentBinding.mapBindings(component, view, 4, Home2FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home2FragmentBinding binding = new Home2FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_2_fragment is invalid. Received: "));
        }
        // Header item: built from the view alone, with the tag check as the only test.
        case  LAYOUT_HOME2HEADERITEM: {
          if ("layout/home_2_header_item_0".equals(tag)) {
            return new Home2HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_2_header_item is invalid. Received: "));
        }
        case  LAYOUT_HOME2ITEM: {
          if ("layout/home_2_item_0".equals(tag)) {
            return new Home2ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_2_item is invalid. Received: "));
        }
        // Same shared home fragment body; slot 3 again holds the included binding.
        case  LAYOUT_HOME3FRAGMENT: {
          if ("layout/home_3_fragment_0".equals(tag)) {
            Object[] bindings = Home3FragmentBinding.mapBindings(component, view, 4, Home3FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home3FragmentBinding binding = new Home3FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_3_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME3HEADERITEM: {
          if ("layout/home_3_header_item_0".equals(tag)) {
            return new Home3HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_3_header_item is invalid. Received: "));
        }
        case  LAYOUT_HOME3ITEM: {
          if ("layout/home_3_item_0".equals(tag)) {
            return new Home3ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_3_item is invalid. Received: "));
        }
        // Same shared home fragment body as the cases above.
        case  LAYOUT_HOME4FRAGMENT: {
          if ("layout/home_4_fragment_0".equals(tag)) {
            Object[] bindings = Home4FragmentBinding.mapBindings(component, view, 4, Home4FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home4FragmentBinding binding = new Home4FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_4_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME4ITEM: {
          if ("layout/home_4_item_0".equals(tag)) {
            return new Home4ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_4_item is invalid. Received: "));
        }
        // Same shared home fragment body as the cases above.
        case  LAYOUT_HOME5FRAGMENT: {
          if ("layout/home_5_fragment_0".equals(tag)) {
            Object[] bindings = Home5FragmentBinding.mapBindings(component, view, 4, Home5FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home5FragmentBinding binding = new Home5FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_5_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME5ITEM: {
          if ("layout/home_5_item_0".equals(tag)) {
            return new Home5ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_5_item is invalid. Received: "));
        }
        // Same shared home fragment body as the cases above.
        case  LAYOUT_HOME6FRAGMENT: {
          if ("layout/home_6_fragment_0".equals(tag)) {
            Object[] bindings = Home6FragmentBinding.mapBindings(component, view, 4, Home6FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home6FragmentBinding binding = new Home6FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_6_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME6HEADERITEM: {
          if ("layout/home_6_header_item_0".equals(tag)) {
            return new Home6HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_6_header_item is invalid. Received: "));
        }
        case  LAYOUT_HOME6ITEM: {
          if ("layout/home_6_item_0".equals(tag)) {
            return new Home6ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_6_item is invalid. Received: "));
        }
        // Same shared home fragment body as the cases above.
        case  LAYOUT_HOME7FRAGMENT: {
          if ("layout/home_7_fragment_0".equals(tag)) {
            Object[] bindings = Home7FragmentBinding.mapBindings(component, view, 4, Home7FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home7FragmentBinding binding = new Home7FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_7_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME7ITEM: {
          if ("layout/home_7_item_0".equals(tag)) {
            return new Home7ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_7_item is invalid. Received: "));
        }
        // Same shared home fragment body as the cases above.
        case  LAYOUT_HOME8FRAGMENT: {
          if ("layout/home_8_fragment_0".equals(tag)) {
            Object[] bindings = Home8FragmentBinding.mapBindings(component, view, 4, Home8FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home8FragmentBinding binding = new Home8FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_8_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME8ITEM: {
          if ("layout/home_8_item_0".equals(tag)) {
            return new Home8ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_8_item is invalid. Received: "));
        }
        // Same shared home fragment body, the last of the ten.
        case  LAYOUT_HOME9FRAGMENT: {
          if ("layout/home_9_fragment_0".equals(tag)) {
            Object[] bindings = Home9FragmentBinding.mapBindings(component, view, 4, Home9FragmentBinding.includes, null);
            HomeIncludeBinding include = (HomeIncludeBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            Home9FragmentBinding binding = new Home9FragmentBinding(component, view, include, recyclerView, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            ViewDataBinding containedBinding = binding.include;
            if (containedBinding != null) {
              binding.setContainedBinding(containedBinding);
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_9_fragment is invalid. Received: "));
        }
        case  LAYOUT_HOME9ITEM: {
          if ("layout/home_9_item_0".equals(tag)) {
            return new Home9ItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_9_item is invalid. Received: "));
        }
        // The four home_common cases built around a ComposeView (article, brand_group, header and
        // pick_up_article) map 2 slots. The root FrameLayout is at 0 and the ComposeView at 1, and
        // the ComposeView is the only constructor argument.
        case  LAYOUT_HOMECOMMONARTICLE: {
          if ("layout/home_common_article_0".equals(tag)) {
            Object[] bindings = HomeCommonArticleBinding.mapBindings(component, view, 2, null, HomeCommonArticleBinding.viewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            HomeCommonArticleBinding binding = new HomeCommonArticleBinding(component, view, composeView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_article is invalid. Received: "));
        }
        // Maps 4 slots: the root ConstraintLayout at 0, the image at 1 and two text views at 2 and
        // 3.
        case  LAYOUT_HOMECOMMONBARCODECARDITEM: {
          if ("layout/home_common_barcode_card_item_0".equals(tag)) {
            Object[] bindings = HomeCommonBarcodeCardItemBinding.mapBindings(component, view, 4, null, HomeCommonBarcodeCardItemBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            MaterialTextView textView = (MaterialTextView) bindings[2];
            MaterialTextView secondTextView = (MaterialTextView) bindings[3];
            // The constructor takes the image and the text from slot 2, and only those two, plus
            // the root, have their tags cleared.
            HomeCommonBarcodeCardItemBinding binding = new HomeCommonBarcodeCardItemBinding(component, view, imageView, textView);
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            binding.textView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_barcode_card_item is invalid. Received: "));
        }
        // Built from the view alone, unlike the barcode card item just above.
        case  LAYOUT_HOMECOMMONBARCODECARDLOGINITEM: {
          if ("layout/home_common_barcode_card_login_item_0".equals(tag)) {
            return new HomeCommonBarcodeCardLoginItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_barcode_card_login_item is invalid. Received: "));
        }
        // Same 2-slot FrameLayout and ComposeView body as home_common_article.
        case  LAYOUT_HOMECOMMONBRANDGROUP: {
          if ("layout/home_common_brand_group_0".equals(tag)) {
            Object[] bindings = HomeCommonBrandGroupBinding.mapBindings(component, view, 2, null, HomeCommonBrandGroupBinding.viewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            HomeCommonBrandGroupBinding binding = new HomeCommonBrandGroupBinding(component, view, composeView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_brand_group is invalid. Received: "));
        }
        // Same 2-slot FrameLayout and ComposeView body as home_common_article.
        case  LAYOUT_HOMECOMMONHEADER: {
          if ("layout/home_common_header_0".equals(tag)) {
            Object[] bindings = HomeCommonHeaderBinding.mapBindings(component, view, 2, null, HomeCommonHeaderBinding.viewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            HomeCommonHeaderBinding binding = new HomeCommonHeaderBinding(component, view, composeView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_header is invalid. Received: "));
        }
        // Same 2-slot FrameLayout and ComposeView body as home_common_article.
        case  LAYOUT_HOMECOMMONPICKUPARTICLE: {
          if ("layout/home_common_pick_up_article_0".equals(tag)) {
            Object[] bindings = HomeCommonPickUpArticleBinding.mapBindings(component, view, 2, null, HomeCommonPickUpArticleBinding.viewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            HomeCommonPickUpArticleBinding binding = new HomeCommonPickUpArticleBinding(component, view, composeView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_pick_up_article is invalid. Received: "));
        }
        // Maps 4 slots; here the root at slot 0 is the MaterialCardView itself, and the text views
        // sit at slots 1 to 3.
        case  LAYOUT_HOMECOMMONPOINTITEM: {
          if ("layout/home_common_point_item_0".equals(tag)) {
            Object[] bindings = HomeCommonPointItemBinding.mapBindings(component, view, 4, null, HomeCommonPointItemBinding.viewsWithIds);
            MaterialCardView cardView = (MaterialCardView) bindings[0];
            MaterialTextView secondTextView = (MaterialTextView) bindings[2];
            MaterialTextView thirdTextView = (MaterialTextView) bindings[3];
            MaterialTextView textView = (MaterialTextView) bindings[1];
            // The card root and the text from slot 1 become the cardView and textView fields. The
            // root's tag is therefore cleared through cardView rather than through the array.
            HomeCommonPointItemBinding binding = new HomeCommonPointItemBinding(component, view, cardView, textView);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.textView.setTag(null);
            // tags the root view with its binding
            view.setTag(2131230947, binding);
            // No setRootTag call is made in this case; the binding was stored on the root just
            // above under a fixed numeric key. shop_map_item uses the same key.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_point_item is invalid. Received: "));
        }
        // Built from the view alone, like the top banners item below.
        case  LAYOUT_HOMECOMMONSHOPBRANCHBANNERITEM: {
          if ("layout/home_common_shop_branch_banner_item_0".equals(tag)) {
            return new HomeCommonShopBranchBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_shop_branch_banner_item is invalid. Received: "));
        }
        case  LAYOUT_HOMECOMMONTOPBANNERSITEM: {
          if ("layout/home_common_top_banners_item_0".equals(tag)) {
            return new HomeCommonTopBannersItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for home_common_top_banners_item is invalid. Received: "));
        }
        // Same 3-slot root, app bar and toolbar shape as barcode_card_modal_activity.
        case  LAYOUT_PROFILEREGISTERACTIVITY: {
          if ("layout/profile_register_activity_0".equals(tag)) {
            Object[] bindings = ProfileRegisterActivityBinding.mapBindings(component, view, 3, null, ProfileRegisterActivityBinding.viewsWithIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            ProfileRegisterActivityBinding binding = new ProfileRegisterActivityBinding(component, view, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for profile_register_activity is invalid. Received: "));
        }
        // The shop item and shop fragment layouts without mapping here are built from the view
        // alone.
        case  LAYOUT_SHOPITEM: {
          if ("layout/shop_item_0".equals(tag)) {
            return new ShopItemBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for shop_item is invalid. Received: "));
        }
        case  LAYOUT_SHOPMAPFRAGMENT: {
          if ("layout/shop_map_fragment_0".equals(tag)) {
            return new ShopMapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for shop_map_fragment is invalid. Received: "));
        }
        // Passes no id table and maps 4 slots: the card root at 0, the image at 1, the name text
        // at 2 and the detail text at 3.
        case  LAYOUT_SHOPMAPITEM: {
          if ("layout/shop_map_item_0".equals(tag)) {
            Object[] bindings = ShopMapItemBinding.mapBindings(component, view, 4, null, null);
            MaterialCardView cardView = (MaterialCardView) bindings[0];
            TextView detailText = (TextView) bindings[3];
            ImageView imageView = (ImageView) bindings[1];
            TextView nameText = (TextView) bindings[2];
            // All four mapped views become constructor arguments and fields, so every tag is
            // cleared through a field, the root's included.
            ShopMapItemBinding binding = new ShopMapItemBinding(component, view, cardView, detailText, imageView, nameText);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.detailText.setTag(null);
            binding.imageView.setTag(null);
            binding.nameText.setTag(null);
            // tags the root view with its binding
            view.setTag(2131230947, binding);
            // As in home_common_point_item, the binding was attached under the fixed numeric key
            // instead of through setRootTag. The full rebind is requested last.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for shop_map_item is invalid. Received: "));
        }
        // Maps 3 slots: the root LinearLayout at 0, the TabLayout at 1 and the ViewPager2 at 2.
        case  LAYOUT_SHOPPAGERFRAGMENT: {
          if ("layout/shop_pager_fragment_0".equals(tag)) {
            Object[] bindings = ShopPagerFragmentBinding.mapBindings(component, view, 3, null, ShopPagerFragmentBinding.viewsWithIds);
            TabLayout tabLayout = (TabLayout) bindings[1];
            ViewPager2 viewPager = (ViewPager2) bindings[2];
            // The tab layout and view pager become fields. The root has no field, so its tag is
            // cleared from slot 0.
            ShopPagerFragmentBinding binding = new ShopPagerFragmentBinding(component, view, tabLayout, viewPager);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for shop_pager_fragment is invalid. Received: "));
        }
        case  LAYOUT_SHOPSFRAGMENT: {
          if ("layout/shops_fragment_0".equals(tag)) {
            return new ShopsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for shops_fragment is invalid. Received: "));
        }
        // Built from the view alone, with the usual exact tag check.
        case  LAYOUT_SOCIALPLUSPROFILEREGISTERACTIVITY: {
          if ("layout/social_plus_profile_register_activity_0".equals(tag)) {
            return new SocialPlusProfileRegisterActivityBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for social_plus_profile_register_activity is invalid. Received: "));
        }
        // The last of the 49 cases; its number, 49, is the highest in the table.
        case  LAYOUT_TEMPLATEACTIVITY: {
          if ("layout/template_activity_0".equals(tag)) {
            return new TemplateActivityBinding(component, view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for template_activity is invalid. Received: "));
        }
      }
    }
    // Reached only when layoutId had no entry, telling the caller that this mapper does not handle
    // the layout.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. It returns null for an empty array. For a
   * layout found in the table, it throws if the first view has no tag. Every other path also
   * returns null, for every layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array never raises
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. Null tags and unknown tags both give 0. Example:
   * "layout/shop_item_0" returns R.layout.shop_item, while "shop_item" without the prefix and
   * suffix returns 0. The first non-null call initialises InnerLayoutIdLookup and so builds its
   * map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is touched, so a null tag never causes InnerLayoutIdLookup to be
    // initialised.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning a missing entry directly would unbox null and throw NullPointerException, so a
    // missing entry is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every localId, whatever its value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * A holder class: Java initialises it, and so runs its static block, only on first use, which in
   * this file happens only in getLayoutId. The JVM finishes that initialisation before any other
   * thread can use the class, so every reader sees the complete map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder; values are the same R.layout ids
     * used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Initial capacity 49 rounds up to 64 buckets with
     * a resize threshold of 48 at the default load factor, so the 49th put causes one resize.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(49);

    static {
      // Each string must match the literal in the corresponding getDataBinder case character for
      // character. A mismatch makes getLayoutId return 0 for a tag that getDataBinder would
      // accept.
      sKeys.put("layout/auth_activity_0", sc.stamp.appmaker.R.layout.auth_activity);
      sKeys.put("layout/barcode_card_modal_activity_0", sc.stamp.appmaker.R.layout.barcode_card_modal_activity);
      sKeys.put("layout/code_reader_activity_0", sc.stamp.appmaker.R.layout.code_reader_activity);
      sKeys.put("layout/divider_item_0", sc.stamp.appmaker.R.layout.divider_item);
      sKeys.put("layout/ec_migration_activity_0", sc.stamp.appmaker.R.layout.ec_migration_activity);
      sKeys.put("layout/error_item_0", sc.stamp.appmaker.R.layout.error_item);
      sKeys.put("layout/groupie_ec_category_item_0", sc.stamp.appmaker.R.layout.groupie_ec_category_item);
      sKeys.put("layout/groupie_ec_product_item_0", sc.stamp.appmaker.R.layout.groupie_ec_product_item);
      sKeys.put("layout/groupie_shopify_search_banner_item_0", sc.stamp.appmaker.R.layout.groupie_shopify_search_banner_item);
      sKeys.put("layout/groupie_space_0", sc.stamp.appmaker.R.layout.groupie_space);
      sKeys.put("layout/home_10_fragment_0", sc.stamp.appmaker.R.layout.home_10_fragment);
      sKeys.put("layout/home_1_fragment_0", sc.stamp.appmaker.R.layout.home_1_fragment);
      sKeys.put("layout/home_1_item_0", sc.stamp.appmaker.R.layout.home_1_item);
      sKeys.put("layout/home_2_fragment_0", sc.stamp.appmaker.R.layout.home_2_fragment);
      sKeys.put("layout/home_2_header_item_0", sc.stamp.appmaker.R.layout.home_2_header_item);
      sKeys.put("layout/home_2_item_0", sc.stamp.appmaker.R.layout.home_2_item);
      sKeys.put("layout/home_3_fragment_0", sc.stamp.appmaker.R.layout.home_3_fragment);
      sKeys.put("layout/home_3_header_item_0", sc.stamp.appmaker.R.layout.home_3_header_item);
      sKeys.put("layout/home_3_item_0", sc.stamp.appmaker.R.layout.home_3_item);
      sKeys.put("layout/home_4_fragment_0", sc.stamp.appmaker.R.layout.home_4_fragment);
      sKeys.put("layout/home_4_item_0", sc.stamp.appmaker.R.layout.home_4_item);
      sKeys.put("layout/home_5_fragment_0", sc.stamp.appmaker.R.layout.home_5_fragment);
      sKeys.put("layout/home_5_item_0", sc.stamp.appmaker.R.layout.home_5_item);
      sKeys.put("layout/home_6_fragment_0", sc.stamp.appmaker.R.layout.home_6_fragment);
      sKeys.put("layout/home_6_header_item_0", sc.stamp.appmaker.R.layout.home_6_header_item);
      sKeys.put("layout/home_6_item_0", sc.stamp.appmaker.R.layout.home_6_item);
      sKeys.put("layout/home_7_fragment_0", sc.stamp.appmaker.R.layout.home_7_fragment);
      sKeys.put("layout/home_7_item_0", sc.stamp.appmaker.R.layout.home_7_item);
      sKeys.put("layout/home_8_fragment_0", sc.stamp.appmaker.R.layout.home_8_fragment);
      sKeys.put("layout/home_8_item_0", sc.stamp.appmaker.R.layout.home_8_item);
      sKeys.put("layout/home_9_fragment_0", sc.stamp.appmaker.R.layout.home_9_fragment);
      sKeys.put("layout/home_9_item_0", sc.stamp.appmaker.R.layout.home_9_item);
      sKeys.put("layout/home_common_article_0", sc.stamp.appmaker.R.layout.home_common_article);
      sKeys.put("layout/home_common_barcode_card_item_0", sc.stamp.appmaker.R.layout.home_common_barcode_card_item);
      sKeys.put("layout/home_common_barcode_card_login_item_0", sc.stamp.appmaker.R.layout.home_common_barcode_card_login_item);
      sKeys.put("layout/home_common_brand_group_0", sc.stamp.appmaker.R.layout.home_common_brand_group);
      sKeys.put("layout/home_common_header_0", sc.stamp.appmaker.R.layout.home_common_header);
      sKeys.put("layout/home_common_pick_up_article_0", sc.stamp.appmaker.R.layout.home_common_pick_up_article);
      sKeys.put("layout/home_common_point_item_0", sc.stamp.appmaker.R.layout.home_common_point_item);
      sKeys.put("layout/home_common_shop_branch_banner_item_0", sc.stamp.appmaker.R.layout.home_common_shop_branch_banner_item);
      sKeys.put("layout/home_common_top_banners_item_0", sc.stamp.appmaker.R.layout.home_common_top_banners_item);
      sKeys.put("layout/profile_register_activity_0", sc.stamp.appmaker.R.layout.profile_register_activity);
      sKeys.put("layout/shop_item_0", sc.stamp.appmaker.R.layout.shop_item);
      sKeys.put("layout/shop_map_fragment_0", sc.stamp.appmaker.R.layout.shop_map_fragment);
      sKeys.put("layout/shop_map_item_0", sc.stamp.appmaker.R.layout.shop_map_item);
      sKeys.put("layout/shop_pager_fragment_0", sc.stamp.appmaker.R.layout.shop_pager_fragment);
      sKeys.put("layout/shops_fragment_0", sc.stamp.appmaker.R.layout.shops_fragment);
      sKeys.put("layout/social_plus_profile_register_activity_0", sc.stamp.appmaker.R.layout.social_plus_profile_register_activity);
      sKeys.put("layout/template_activity_0", sc.stamp.appmaker.R.layout.template_activity);
    }
  }

  /**
   * Builds a new list on each call, so callers may keep or change it without affecting later
   * calls. It holds the base adapters mapper first and a second library's mapper after it.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This second mapper belongs to a separate library package, and its layouts are resolved by
    // its own tables, not by the ones in this class.
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }
}
