/*
 * Builds Android data-binding objects for this app's inflated layouts and maps root-view tags back
 * to layout resources. A static block fills two tables once, at class load. LAYOUT_IDS turns a
 * layout resource id into a local index from 1 to 15, and LAYOUT_TAGS turns a root tag string into
 * that resource id. The view-based getDataBinder looks up the index, checks that the view carries
 * the matching "layout/<name>_0" tag, and builds the binding class for that case.
 * collectDependencies hands back the library's base-adapters mapper, so layouts outside these
 * tables can be resolved by that mapper instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogAlertBinding;
import app.binding.DialogPhoneBinding;
import app.binding.DialogRewardPointBinding;
import app.binding.HistoryBinding;
import app.binding.HomeBindingImpl;
import app.binding.LoginBinding;
import app.binding.MoreAppsBinding;
import app.binding.NotificationBinding;
import app.binding.PointsBinding;
import app.binding.RewardsBinding;
import app.binding.SignUpBinding;
import app.binding.TaskBinding;
import app.binding.TaskPagerBinding;
import app.binding.TitleBarBinding;
import app.binding.WalletBinding;

import com.evravio.sackar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 can mean
   * "not a layout of this mapper"; the capacity of 15 equals the number of entries put below.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(15);
  /**
   * Keys are the tag strings that data binding sets on each layout's root view; values are the
   * layout resource ids, the reverse direction of LAYOUT_IDS.
   */
  public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(15);

  static {
    // Each index put here must have a matching switch case in getDataBinder and a tag entry in
    // LAYOUT_TAGS; a layout missing from either table is never bound by this class.
    LAYOUT_IDS.put(R.layout.activity_click, 1);
    LAYOUT_IDS.put(R.layout.activity_emoji_puzzle, 2);
    LAYOUT_IDS.put(R.layout.activity_home, 3);
    LAYOUT_IDS.put(R.layout.activity_how_to_use, 4);
    LAYOUT_IDS.put(R.layout.activity_login, 5);
    LAYOUT_IDS.put(R.layout.activity_more_apps, 6);
    LAYOUT_IDS.put(R.layout.activity_notification, 7);
    LAYOUT_IDS.put(R.layout.activity_redeem_reward, 8);
    LAYOUT_IDS.put(R.layout.activity_registration, 9);
    LAYOUT_IDS.put(R.layout.activity_wallet, 10);
    LAYOUT_IDS.put(R.layout.dialog_alert, 11);
    LAYOUT_IDS.put(R.layout.dialog_phone, 12);
    LAYOUT_IDS.put(R.layout.dialog_reward_point, 13);
    LAYOUT_IDS.put(R.layout.fragment_wallet, 14);
    LAYOUT_IDS.put(R.layout.fragment_wallet_history, 15);
    LAYOUT_TAGS.put("layout/activity_click_0", R.layout.activity_click);
    LAYOUT_TAGS.put("layout/activity_emoji_puzzle_0", R.layout.activity_emoji_puzzle);
    LAYOUT_TAGS.put("layout/activity_home_0", R.layout.activity_home);
    LAYOUT_TAGS.put("layout/activity_how_to_use_0", R.layout.activity_how_to_use);
    LAYOUT_TAGS.put("layout/activity_login_0", R.layout.activity_login);
    LAYOUT_TAGS.put("layout/activity_more_apps_0", R.layout.activity_more_apps);
    LAYOUT_TAGS.put("layout/activity_notification_0", R.layout.activity_notification);
    LAYOUT_TAGS.put("layout/activity_redeem_reward_0", R.layout.activity_redeem_reward);
    LAYOUT_TAGS.put("layout/activity_registration_0", R.layout.activity_registration);
    LAYOUT_TAGS.put("layout/activity_wallet_0", R.layout.activity_wallet);
    LAYOUT_TAGS.put("layout/dialog_alert_0", R.layout.dialog_alert);
    LAYOUT_TAGS.put("layout/dialog_phone_0", R.layout.dialog_phone);
    LAYOUT_TAGS.put("layout/dialog_reward_point_0", R.layout.dialog_reward_point);
    LAYOUT_TAGS.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
    LAYOUT_TAGS.put("layout/fragment_wallet_history_0", R.layout.fragment_wallet_history);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here, not an exception.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Zero skips all checks and ends at return null, so an unrelated layout gives no binding
    // rather than an error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard failure, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Traced example: R.layout.activity_home maps to 3, the tag must equal
      // "layout/activity_home_0", and then a HomeBindingImpl is built; any other tag throws
      // IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal handles a tag that is not a String, because such a tag
          // is simply unequal and reaches the throw below instead of causing a cast error.
          if ("layout/activity_click_0".equals(tag)) {
            return new TaskPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_click is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_emoji_puzzle_0".equals(tag)) {
            return new TaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_puzzle is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_how_to_use_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_use is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_more_apps_0".equals(tag)) {
            return new MoreAppsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_apps is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new NotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_redeem_reward_0".equals(tag)) {
            return new RewardsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem_reward is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new SignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new WalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_phone_0".equals(tag)) {
            return new DialogPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_reward_point_0".equals(tag)) {
            return new DialogRewardPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_point is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new PointsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_wallet_history_0".equals(tag)) {
            return new HistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout with a tag, no case builds a
      // binding from several roots, so the result is still null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout for a root tag of the form "layout/<name>_0", or 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one instead of being passed to the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_phone_0" gives R.layout.dialog_phone, while "layout/dialog_phone_1"
    // is absent and gives 0.
    Integer tmpVal = LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The layouts have no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any nonzero id returns null, since this mapper knows no other names.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call; nothing here caches the list.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }
}
