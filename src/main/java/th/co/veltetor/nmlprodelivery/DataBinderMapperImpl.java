/*
 * Maps Android layout resource ids and root-view tags to the binding class for each of 37 layouts,
 * and answers the reverse lookup from a tag string to a layout id. A layout id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 37. The switch in the single-view
 * getDataBinder uses that number to pick the binding class, after checking that the root view
 * carries the matching tag. getLayoutId runs the other way, from a tag string through
 * InnerLayoutIdLookup back to the resource id, so both tables and the switch must list the same
 * layouts under the same tag strings. All shared state lives in static tables that are filled once
 * during class or holder-class initialisation and are only read afterwards.
 */
package th.co.veltetor.nmlprodelivery;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.co.veltetor.nmlprodelivery.databinding.ActivityChangeJobStatusBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ActivityLoginBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ActivityMainBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ContainerLeftImageToolbarContentBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ContainerToolbarContentBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.DialogButtonListBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.DialogConfirmBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentComplacencyPointBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentCustomerListBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentFullNameAddressListBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobCapturePhotoBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobCheckinPhotoBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobDetailBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobListBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobSendConfirmationBackupBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobSendConfirmationBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobSigningBackupBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobSigningBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobThankfulnessBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentLoginBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentMainBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentScanBarcodeBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.FragmentTypeBarcodeBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewCircleProgressMessageBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewDescriptionQuantityImageBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewDividerBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewEmptyMessageBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewHeaderMessageBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewJobBarcodeItemBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewJobItemBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewMessageButtonBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewPhotoCapturedBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewRecyclerviewBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewSimpleListItemBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewSimpleRefreshRecyclerViewBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewTextItemBindingImpl;
import th.co.veltetor.nmlprodelivery.databinding.ViewToolbarBindingImpl;

/**
 * Has no instance fields, so every instance gives the same answers. Each public method overrides a
 * DataBinderMapper method and reads only the static tables declared here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here". A new layout needs the next unused
   * positive number, a put in the static block below, a switch case with its tag string, and a
   * matching entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHANGEJOBSTATUS = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_CONTAINERLEFTIMAGETOOLBARCONTENT = 4;

  private static final int LAYOUT_CONTAINERTOOLBARCONTENT = 5;

  private static final int LAYOUT_DIALOGBUTTONLIST = 6;

  private static final int LAYOUT_DIALOGCONFIRM = 7;

  private static final int LAYOUT_FRAGMENTCOMPLACENCYPOINT = 8;

  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 9;

  private static final int LAYOUT_FRAGMENTFULLNAMEADDRESSLIST = 10;

  private static final int LAYOUT_FRAGMENTJOBCAPTUREPHOTO = 11;

  private static final int LAYOUT_FRAGMENTJOBCHECKINPHOTO = 12;

  private static final int LAYOUT_FRAGMENTJOBDETAIL = 13;

  private static final int LAYOUT_FRAGMENTJOBLIST = 14;

  private static final int LAYOUT_FRAGMENTJOBSENDCONFIRMATION = 15;

  private static final int LAYOUT_FRAGMENTJOBSENDCONFIRMATIONBACKUP = 16;

  private static final int LAYOUT_FRAGMENTJOBSIGNING = 17;

  private static final int LAYOUT_FRAGMENTJOBSIGNINGBACKUP = 18;

  private static final int LAYOUT_FRAGMENTJOBTHANKFULNESS = 19;

  private static final int LAYOUT_FRAGMENTLOGIN = 20;

  private static final int LAYOUT_FRAGMENTMAIN = 21;

  private static final int LAYOUT_FRAGMENTSCANBARCODE = 22;

  private static final int LAYOUT_FRAGMENTTYPEBARCODE = 23;

  private static final int LAYOUT_VIEWCIRCLEPROGRESSMESSAGE = 24;

  private static final int LAYOUT_VIEWDESCRIPTIONQUANTITYIMAGE = 25;

  private static final int LAYOUT_VIEWDIVIDER = 26;

  private static final int LAYOUT_VIEWEMPTYMESSAGE = 27;

  private static final int LAYOUT_VIEWHEADERMESSAGE = 28;

  private static final int LAYOUT_VIEWJOBBARCODEITEM = 29;

  private static final int LAYOUT_VIEWJOBITEM = 30;

  private static final int LAYOUT_VIEWMESSAGEBUTTON = 31;

  private static final int LAYOUT_VIEWPHOTOCAPTURED = 32;

  private static final int LAYOUT_VIEWRECYCLERVIEW = 33;

  private static final int LAYOUT_VIEWSIMPLELISTITEM = 34;

  private static final int LAYOUT_VIEWSIMPLEREFRESHRECYCLERVIEW = 35;

  private static final int LAYOUT_VIEWTEXTITEM = 36;

  /**
   * Highest local number. Its value 37 equals the number of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWTOOLBAR = 37;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. SparseIntArray holds int
   * keys and values without Integer boxing and finds keys by binary search over its sorted key
   * array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // reads it. A put with a key already present replaces the earlier value, so each resource id
    // must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.activity_change_job_status, LAYOUT_ACTIVITYCHANGEJOBSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.container_left_image_toolbar_content, LAYOUT_CONTAINERLEFTIMAGETOOLBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.container_toolbar_content, LAYOUT_CONTAINERTOOLBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.dialog_button_list, LAYOUT_DIALOGBUTTONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_complacency_point, LAYOUT_FRAGMENTCOMPLACENCYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_full_name_address_list, LAYOUT_FRAGMENTFULLNAMEADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_capture_photo, LAYOUT_FRAGMENTJOBCAPTUREPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_checkin_photo, LAYOUT_FRAGMENTJOBCHECKINPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_detail, LAYOUT_FRAGMENTJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_list, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_send_confirmation, LAYOUT_FRAGMENTJOBSENDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_send_confirmation_backup, LAYOUT_FRAGMENTJOBSENDCONFIRMATIONBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_signing, LAYOUT_FRAGMENTJOBSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_signing_backup, LAYOUT_FRAGMENTJOBSIGNINGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_job_thankfulness, LAYOUT_FRAGMENTJOBTHANKFULNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.fragment_type_barcode, LAYOUT_FRAGMENTTYPEBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_circle_progress_message, LAYOUT_VIEWCIRCLEPROGRESSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_description_quantity_image, LAYOUT_VIEWDESCRIPTIONQUANTITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_divider, LAYOUT_VIEWDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_empty_message, LAYOUT_VIEWEMPTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_header_message, LAYOUT_VIEWHEADERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_job_barcode_item, LAYOUT_VIEWJOBBARCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_job_item, LAYOUT_VIEWJOBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_message_button, LAYOUT_VIEWMESSAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_photo_captured, LAYOUT_VIEWPHOTOCAPTURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_recyclerview, LAYOUT_VIEWRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_simple_list_item, LAYOUT_VIEWSIMPLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_simple_refresh_recycler_view, LAYOUT_VIEWSIMPLEREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_text_item, LAYOUT_VIEWTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(th.co.veltetor.nmlprodelivery.R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Returns the binding for a single inflated root view. An id not in the table returns null, and
   * so does a null result from this method. For a known id, the view must carry a non-null tag
   * equal to that layout's exact string, or an exception is thrown. Example: R.layout.view_divider
   * maps to 26 and selects LAYOUT_VIEWDIVIDER, and only the tag "layout/view_divider_0" produces a
   * ViewDividerBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id that is not in the static block is absent from the table, so it yields 0 and
    // skips all tag checking.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of layouts not
      // listed here never need a tag.
      final Object tag = view.getTag();
      // For a known layout, a view without a tag throws RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 37 has a case, and each case either returns or throws. A
      // known id therefore never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEJOBSTATUS: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // and reaches the throw instead of causing a cast error. The whole string must match,
          // including the layout/ prefix and the _0 suffix.
          if("layout/activity_change_job_status_0".equals(tag)) {
            return new ActivityChangeJobStatusBindingImpl(component, view);
          }
          // The message includes the received tag, so the mismatched value shows in the exception
          // text.
          throw new IllegalArgumentException("The tag for activity_change_job_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERLEFTIMAGETOOLBARCONTENT: {
          if("layout/container_left_image_toolbar_content_0".equals(tag)) {
            return new ContainerLeftImageToolbarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_left_image_toolbar_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERTOOLBARCONTENT: {
          if("layout/container_toolbar_content_0".equals(tag)) {
            return new ContainerToolbarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_toolbar_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUTTONLIST: {
          if("layout/dialog_button_list_0".equals(tag)) {
            return new DialogButtonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_button_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLACENCYPOINT: {
          if("layout/fragment_complacency_point_0".equals(tag)) {
            return new FragmentComplacencyPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complacency_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERLIST: {
          if("layout/fragment_customer_list_0".equals(tag)) {
            return new FragmentCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLNAMEADDRESSLIST: {
          if("layout/fragment_full_name_address_list_0".equals(tag)) {
            return new FragmentFullNameAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_name_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBCAPTUREPHOTO: {
          if("layout/fragment_job_capture_photo_0".equals(tag)) {
            return new FragmentJobCapturePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_capture_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBCHECKINPHOTO: {
          if("layout/fragment_job_checkin_photo_0".equals(tag)) {
            return new FragmentJobCheckinPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_checkin_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBDETAIL: {
          if("layout/fragment_job_detail_0".equals(tag)) {
            return new FragmentJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBLIST: {
          if("layout/fragment_job_list_0".equals(tag)) {
            return new FragmentJobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBSENDCONFIRMATION: {
          if("layout/fragment_job_send_confirmation_0".equals(tag)) {
            return new FragmentJobSendConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_send_confirmation is invalid. Received: " + tag);
        }
        // The _backup layout is a separate resource with its own local number, binding class and
        // tag. Matching is exact, so the tag "layout/fragment_job_send_confirmation_0" does not
        // satisfy this case.
        case  LAYOUT_FRAGMENTJOBSENDCONFIRMATIONBACKUP: {
          if("layout/fragment_job_send_confirmation_backup_0".equals(tag)) {
            return new FragmentJobSendConfirmationBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_send_confirmation_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBSIGNING: {
          if("layout/fragment_job_signing_0".equals(tag)) {
            return new FragmentJobSigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_signing is invalid. Received: " + tag);
        }
        // Same split as the confirmation pair above: the signing layout and its _backup variant
        // each need their own exact tag.
        case  LAYOUT_FRAGMENTJOBSIGNINGBACKUP: {
          if("layout/fragment_job_signing_backup_0".equals(tag)) {
            return new FragmentJobSigningBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_signing_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBTHANKFULNESS: {
          if("layout/fragment_job_thankfulness_0".equals(tag)) {
            return new FragmentJobThankfulnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_thankfulness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANBARCODE: {
          if("layout/fragment_scan_barcode_0".equals(tag)) {
            return new FragmentScanBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEBARCODE: {
          if("layout/fragment_type_barcode_0".equals(tag)) {
            return new FragmentTypeBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCIRCLEPROGRESSMESSAGE: {
          if("layout/view_circle_progress_message_0".equals(tag)) {
            return new ViewCircleProgressMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_circle_progress_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDESCRIPTIONQUANTITYIMAGE: {
          if("layout/view_description_quantity_image_0".equals(tag)) {
            return new ViewDescriptionQuantityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_description_quantity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDER: {
          if("layout/view_divider_0".equals(tag)) {
            return new ViewDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYMESSAGE: {
          if("layout/view_empty_message_0".equals(tag)) {
            return new ViewEmptyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERMESSAGE: {
          if("layout/view_header_message_0".equals(tag)) {
            return new ViewHeaderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBBARCODEITEM: {
          if("layout/view_job_barcode_item_0".equals(tag)) {
            return new ViewJobBarcodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_barcode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBITEM: {
          if("layout/view_job_item_0".equals(tag)) {
            return new ViewJobItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEBUTTON: {
          if("layout/view_message_button_0".equals(tag)) {
            return new ViewMessageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHOTOCAPTURED: {
          if("layout/view_photo_captured_0".equals(tag)) {
            return new ViewPhotoCapturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_photo_captured is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECYCLERVIEW: {
          if("layout/view_recyclerview_0".equals(tag)) {
            return new ViewRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLELISTITEM: {
          if("layout/view_simple_list_item_0".equals(tag)) {
            return new ViewSimpleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEREFRESHRECYCLERVIEW: {
          if("layout/view_simple_refresh_recycler_view_0".equals(tag)) {
            return new ViewSimpleRefreshRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_refresh_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTITEM: {
          if("layout/view_text_item_0".equals(tag)) {
            return new ViewTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles a layout whose root is an array of views. A null or empty array returns null before
   * any lookup. For a known layout id, only views[0] is checked, and a missing tag there throws.
   * No branch here builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that the views[0] read below never runs on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an unknown id skips the tag check and goes straight
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The remaining elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout id. Both a null
   * tag and an unknown tag give 0, so 0 is the only "not found" value. Example:
   * "layout/fragment_login_0" returns R.layout.fragment_login, while "layout/fragment_login_1"
   * returns 0 because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag gives 0 without touching InnerLayoutIdLookup, so a null
    // call does not trigger that holder class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that holder class's static initialiser.
    // The map is therefore built on first use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Unboxing the null that get returns for an absent key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Only id 0 is registered, giving
   * "_all". Any other id returns null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static initialiser, just as getLayoutId does
    // for InnerLayoutIdLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new ArrayList on each call, sized for its single element, so callers never share or
   * alter a list held by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call. The fully qualified name is needed because
    // that class has the same simple name, DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initialiser fills sKeys on the first convertBrIdToString call,
   * through Java's lazy class initialisation. It maps id 0 to "_all" and nothing else.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the map from tag string to layout id. Each key must equal the exact string that the
   * matching case in getDataBinder compares against. Changing a tag in one place but not the other
   * makes getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the full tag string, with an initial capacity equal to the 37 entries put
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Lists the same layouts, in the same order, as INTERNAL_LAYOUT_ID_LOOKUP. A tag added here
      // without an entry there makes getLayoutId return an id for which getDataBinder returns
      // null.
      sKeys.put("layout/activity_change_job_status_0", th.co.veltetor.nmlprodelivery.R.layout.activity_change_job_status);
      sKeys.put("layout/activity_login_0", th.co.veltetor.nmlprodelivery.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", th.co.veltetor.nmlprodelivery.R.layout.activity_main);
      sKeys.put("layout/container_left_image_toolbar_content_0", th.co.veltetor.nmlprodelivery.R.layout.container_left_image_toolbar_content);
      sKeys.put("layout/container_toolbar_content_0", th.co.veltetor.nmlprodelivery.R.layout.container_toolbar_content);
      sKeys.put("layout/dialog_button_list_0", th.co.veltetor.nmlprodelivery.R.layout.dialog_button_list);
      sKeys.put("layout/dialog_confirm_0", th.co.veltetor.nmlprodelivery.R.layout.dialog_confirm);
      sKeys.put("layout/fragment_complacency_point_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_complacency_point);
      sKeys.put("layout/fragment_customer_list_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_customer_list);
      sKeys.put("layout/fragment_full_name_address_list_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_full_name_address_list);
      sKeys.put("layout/fragment_job_capture_photo_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_capture_photo);
      sKeys.put("layout/fragment_job_checkin_photo_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_checkin_photo);
      sKeys.put("layout/fragment_job_detail_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_detail);
      sKeys.put("layout/fragment_job_list_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_list);
      sKeys.put("layout/fragment_job_send_confirmation_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_send_confirmation);
      sKeys.put("layout/fragment_job_send_confirmation_backup_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_send_confirmation_backup);
      sKeys.put("layout/fragment_job_signing_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_signing);
      sKeys.put("layout/fragment_job_signing_backup_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_signing_backup);
      sKeys.put("layout/fragment_job_thankfulness_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_job_thankfulness);
      sKeys.put("layout/fragment_login_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_main);
      sKeys.put("layout/fragment_scan_barcode_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_scan_barcode);
      sKeys.put("layout/fragment_type_barcode_0", th.co.veltetor.nmlprodelivery.R.layout.fragment_type_barcode);
      sKeys.put("layout/view_circle_progress_message_0", th.co.veltetor.nmlprodelivery.R.layout.view_circle_progress_message);
      sKeys.put("layout/view_description_quantity_image_0", th.co.veltetor.nmlprodelivery.R.layout.view_description_quantity_image);
      sKeys.put("layout/view_divider_0", th.co.veltetor.nmlprodelivery.R.layout.view_divider);
      sKeys.put("layout/view_empty_message_0", th.co.veltetor.nmlprodelivery.R.layout.view_empty_message);
      sKeys.put("layout/view_header_message_0", th.co.veltetor.nmlprodelivery.R.layout.view_header_message);
      sKeys.put("layout/view_job_barcode_item_0", th.co.veltetor.nmlprodelivery.R.layout.view_job_barcode_item);
      sKeys.put("layout/view_job_item_0", th.co.veltetor.nmlprodelivery.R.layout.view_job_item);
      sKeys.put("layout/view_message_button_0", th.co.veltetor.nmlprodelivery.R.layout.view_message_button);
      sKeys.put("layout/view_photo_captured_0", th.co.veltetor.nmlprodelivery.R.layout.view_photo_captured);
      sKeys.put("layout/view_recyclerview_0", th.co.veltetor.nmlprodelivery.R.layout.view_recyclerview);
      sKeys.put("layout/view_simple_list_item_0", th.co.veltetor.nmlprodelivery.R.layout.view_simple_list_item);
      sKeys.put("layout/view_simple_refresh_recycler_view_0", th.co.veltetor.nmlprodelivery.R.layout.view_simple_refresh_recycler_view);
      sKeys.put("layout/view_text_item_0", th.co.veltetor.nmlprodelivery.R.layout.view_text_item);
      sKeys.put("layout/view_toolbar_0", th.co.veltetor.nmlprodelivery.R.layout.view_toolbar);
    }
  }
}
