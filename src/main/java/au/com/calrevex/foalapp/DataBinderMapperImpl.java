/*
 * Turns Android layout resource ids and root-view tags into the binding object for each of 28
 * layouts, and answers the reverse questions the data binding runtime asks. A request to build a
 * binding passes a layout id through INTERNAL_LAYOUT_ID_LOOKUP to get a small local number, then a
 * switch on that number checks the view's tag and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a binding-variable id into its name through InnerBrLookup. All lookup
 * tables are static and are filled once, when their class is first initialised, so every call
 * after that only reads them.
 */
package au.com.calrevex.foalapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.databinding.AccountBindingImpl;
import au.com.calrevex.foalapp.databinding.ActivityActionBarBindingImpl;
import au.com.calrevex.foalapp.databinding.ActivityNavigationBindingImpl;
import au.com.calrevex.foalapp.databinding.BindingDialogBindingImpl;
import au.com.calrevex.foalapp.databinding.CellCreditPackBindingImpl;
import au.com.calrevex.foalapp.databinding.CellLogBindingImpl;
import au.com.calrevex.foalapp.databinding.CellMareBindingImpl;
import au.com.calrevex.foalapp.databinding.CellReceiverBindingImpl;
import au.com.calrevex.foalapp.databinding.FirstLaunchBindingImpl;
import au.com.calrevex.foalapp.databinding.LogBindingImpl;
import au.com.calrevex.foalapp.databinding.LoginBindingImpl;
import au.com.calrevex.foalapp.databinding.MareDetailBindingImpl;
import au.com.calrevex.foalapp.databinding.MareModeBindingImpl;
import au.com.calrevex.foalapp.databinding.MareSettingsBindingImpl;
import au.com.calrevex.foalapp.databinding.MareSourceChoiceBindingImpl;
import au.com.calrevex.foalapp.databinding.ModeChoiceBindingImpl;
import au.com.calrevex.foalapp.databinding.PouchPromptBindingImpl;
import au.com.calrevex.foalapp.databinding.ReceiverBindingImpl;
import au.com.calrevex.foalapp.databinding.RegisterBindingImpl;
import au.com.calrevex.foalapp.databinding.ResetPasswordBindingImpl;
import au.com.calrevex.foalapp.databinding.StoreBindingImpl;
import au.com.calrevex.foalapp.databinding.VideoStreamBindingImpl;
import au.com.calrevex.foalapp.databinding.ViewAllocateTimeBindingImpl;
import au.com.calrevex.foalapp.databinding.ViewLogTabMareBindingImpl;
import au.com.calrevex.foalapp.databinding.ViewLogTabReceiversBindingImpl;
import au.com.calrevex.foalapp.databinding.ViewNavHeaderBindingImpl;
import au.com.calrevex.foalapp.databinding.ViewUnallocatedTimeBindingImpl;
import au.com.calrevex.foalapp.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 28 with none at 0, because SparseIntArray.get returns 0 for
   * a missing key and getDataBinder treats 0 as "not one of these layouts". A new layout needs a
   * new unused positive number, a put in the static block, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYACTIONBAR = 2;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 3;

  private static final int LAYOUT_BINDINGDIALOG = 4;

  private static final int LAYOUT_CELLCREDITPACK = 5;

  private static final int LAYOUT_CELLLOG = 6;

  private static final int LAYOUT_CELLMARE = 7;

  private static final int LAYOUT_CELLRECEIVER = 8;

  private static final int LAYOUT_FIRSTLAUNCH = 9;

  private static final int LAYOUT_LOG = 10;

  private static final int LAYOUT_LOGIN = 11;

  private static final int LAYOUT_MAREDETAIL = 12;

  private static final int LAYOUT_MAREMODE = 13;

  private static final int LAYOUT_MARESETTINGS = 14;

  private static final int LAYOUT_MARESOURCECHOICE = 15;

  private static final int LAYOUT_MODECHOICE = 16;

  private static final int LAYOUT_POUCHPROMPT = 17;

  private static final int LAYOUT_RECEIVER = 18;

  private static final int LAYOUT_REGISTER = 19;

  private static final int LAYOUT_RESETPASSWORD = 20;

  private static final int LAYOUT_STORE = 21;

  private static final int LAYOUT_VIDEOSTREAM = 22;

  private static final int LAYOUT_VIEWALLOCATETIME = 23;

  private static final int LAYOUT_VIEWLOGTABMARE = 24;

  private static final int LAYOUT_VIEWLOGTABRECEIVERS = 25;

  private static final int LAYOUT_VIEWNAVHEADER = 26;

  private static final int LAYOUT_VIEWUNALLOCATEDTIME = 27;

  private static final int LAYOUT_WELCOME = 28;

  /**
   * Maps each R.layout id to its local number, sized for the 28 entries put below. It is the only
   * place where a resource id is turned into a switch case, so a layout missing here is never
   * bound by this mapper even if its switch case exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once at class initialisation, so the table is complete before either getDataBinder
    // overload can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account, LAYOUT_ACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_bar, LAYOUT_ACTIVITYACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_dialog, LAYOUT_BINDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_credit_pack, LAYOUT_CELLCREDITPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_log, LAYOUT_CELLLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_mare, LAYOUT_CELLMARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_receiver, LAYOUT_CELLRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_launch, LAYOUT_FIRSTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log, LAYOUT_LOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mare_detail, LAYOUT_MAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mare_mode, LAYOUT_MAREMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mare_settings, LAYOUT_MARESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mare_source_choice, LAYOUT_MARESOURCECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_choice, LAYOUT_MODECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pouch_prompt, LAYOUT_POUCHPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receiver, LAYOUT_RECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register, LAYOUT_REGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password, LAYOUT_RESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store, LAYOUT_STORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_stream, LAYOUT_VIDEOSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_allocate_time, LAYOUT_VIEWALLOCATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_log_tab_mare, LAYOUT_VIEWLOGTABMARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_log_tab_receivers, LAYOUT_VIEWLOGTABRECEIVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nav_header, LAYOUT_VIEWNAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unallocated_time, LAYOUT_VIEWUNALLOCATEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome, LAYOUT_WELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0. For example, R.layout.login yields LAYOUT_LOGIN (11) and
    // goes to the login case, while an unknown id skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be ours. A view with no tag is rejected
      // with a RuntimeException rather than being bound blindly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNT: {
          // The tag must equal the exact "layout/<name>_0" string for this layout, compared with
          // equals so that a non-String tag simply fails the match. A tag from a different layout,
          // or any other variant suffix, throws IllegalArgumentException with the received tag in
          // the message instead of returning null.
          if ("layout/account_0".equals(tag)) {
            return new AccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONBAR: {
          if ("layout/activity_action_bar_0".equals(tag)) {
            return new ActivityActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGDIALOG: {
          if ("layout/binding_dialog_0".equals(tag)) {
            return new BindingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCREDITPACK: {
          if ("layout/cell_credit_pack_0".equals(tag)) {
            return new CellCreditPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_credit_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLOG: {
          if ("layout/cell_log_0".equals(tag)) {
            return new CellLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_log is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMARE: {
          if ("layout/cell_mare_0".equals(tag)) {
            return new CellMareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_mare is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLRECEIVER: {
          if ("layout/cell_receiver_0".equals(tag)) {
            return new CellReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTLAUNCH: {
          if ("layout/first_launch_0".equals(tag)) {
            return new FirstLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for first_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_LOG: {
          if ("layout/log_0".equals(tag)) {
            return new LogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_MAREDETAIL: {
          if ("layout/mare_detail_0".equals(tag)) {
            return new MareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mare_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAREMODE: {
          if ("layout/mare_mode_0".equals(tag)) {
            return new MareModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mare_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_MARESETTINGS: {
          if ("layout/mare_settings_0".equals(tag)) {
            return new MareSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mare_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_MARESOURCECHOICE: {
          if ("layout/mare_source_choice_0".equals(tag)) {
            return new MareSourceChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mare_source_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_MODECHOICE: {
          if ("layout/mode_choice_0".equals(tag)) {
            return new ModeChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mode_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_POUCHPROMPT: {
          if ("layout/pouch_prompt_0".equals(tag)) {
            return new PouchPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pouch_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIVER: {
          if ("layout/receiver_0".equals(tag)) {
            return new ReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTER: {
          if ("layout/register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORD: {
          if ("layout/reset_password_0".equals(tag)) {
            return new ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_STORE: {
          if ("layout/store_0".equals(tag)) {
            return new StoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSTREAM: {
          if ("layout/video_stream_0".equals(tag)) {
            return new VideoStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALLOCATETIME: {
          if ("layout/view_allocate_time_0".equals(tag)) {
            return new ViewAllocateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_allocate_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGTABMARE: {
          if ("layout/view_log_tab_mare_0".equals(tag)) {
            return new ViewLogTabMareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_log_tab_mare is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGTABRECEIVERS: {
          if ("layout/view_log_tab_receivers_0".equals(tag)) {
            return new ViewLogTabReceiversBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_log_tab_receivers is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVHEADER: {
          if ("layout/view_nav_header_0".equals(tag)) {
            return new ViewNavHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nav_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNALLOCATEDTIME: {
          if ("layout/view_unallocated_time_0".equals(tag)) {
            // ViewUnallocatedTimeBindingImpl is built from an array of views, so the single root
            // view is wrapped in a one-element array. That is the same shape the View[] overload
            // passes through unchanged.
            return new ViewUnallocatedTimeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_unallocated_time is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOME: {
          if ("layout/welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this mapper has
    // no binding for the id; it is not an error.
    return null;
  }

  /**
   * Multi-view overload. Only view_unallocated_time has a case here. Every other known layout
   * falls out of the switch and returns null, even when its tag is correct.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is indexed, so neither case can throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag identifies the layout; the tags of the remaining views are not
      // checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWUNALLOCATEDTIME: {
          if ("layout/view_unallocated_time_0".equals(tag)) {
            return new ViewUnallocatedTimeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_unallocated_time is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "unknown" value as a tag missing from the table, so callers
    // need only one check.
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here first triggers that class's initialisation and fills its
    // map. For example, "layout/login_0" gives R.layout.login, and "layout/login_1" gives 0, since
    // only the "_0" form is stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. So 3 gives "item", while 6 or -1 gives
    // null and the caller must handle it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base adapters mapper is returned as a dependency, so the runtime can also
    // consult the bindings it knows about alongside these 28 layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class, so it is built only when
   * convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 5 each map to one variable name, with 0 reserved for "_all". The ids must stay
     * consistent with the numbering used by the binding classes that refer to these variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "credit");
      sKeys.put(2, "dialogModel");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(5, "parentModel");
    }
  }

  /**
   * Reverse of the switch in getDataBinder: the tag strings here must match the strings compared
   * there character for character. Otherwise a view whose tag is accepted by getDataBinder would
   * not be found by getLayoutId, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag text rather than resource id, so a plain HashMap is used; it is sized for the
     * 28 entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/account_0", R.layout.account);
      sKeys.put("layout/activity_action_bar_0", R.layout.activity_action_bar);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/binding_dialog_0", R.layout.binding_dialog);
      sKeys.put("layout/cell_credit_pack_0", R.layout.cell_credit_pack);
      sKeys.put("layout/cell_log_0", R.layout.cell_log);
      sKeys.put("layout/cell_mare_0", R.layout.cell_mare);
      sKeys.put("layout/cell_receiver_0", R.layout.cell_receiver);
      sKeys.put("layout/first_launch_0", R.layout.first_launch);
      sKeys.put("layout/log_0", R.layout.log);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/mare_detail_0", R.layout.mare_detail);
      sKeys.put("layout/mare_mode_0", R.layout.mare_mode);
      sKeys.put("layout/mare_settings_0", R.layout.mare_settings);
      sKeys.put("layout/mare_source_choice_0", R.layout.mare_source_choice);
      sKeys.put("layout/mode_choice_0", R.layout.mode_choice);
      sKeys.put("layout/pouch_prompt_0", R.layout.pouch_prompt);
      sKeys.put("layout/receiver_0", R.layout.receiver);
      sKeys.put("layout/register_0", R.layout.register);
      sKeys.put("layout/reset_password_0", R.layout.reset_password);
      sKeys.put("layout/store_0", R.layout.store);
      sKeys.put("layout/video_stream_0", R.layout.video_stream);
      sKeys.put("layout/view_allocate_time_0", R.layout.view_allocate_time);
      sKeys.put("layout/view_log_tab_mare_0", R.layout.view_log_tab_mare);
      sKeys.put("layout/view_log_tab_receivers_0", R.layout.view_log_tab_receivers);
      sKeys.put("layout/view_nav_header_0", R.layout.view_nav_header);
      sKeys.put("layout/view_unallocated_time_0", R.layout.view_unallocated_time);
      sKeys.put("layout/welcome_0", R.layout.welcome);
    }
  }
}
