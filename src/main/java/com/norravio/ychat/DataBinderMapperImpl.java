/*
 * Turns Android layout resource ids into the binding classes of this module's data-binding
 * layouts, and answers the reverse lookups that the data binding library asks of a mapper.
 * getDataBinder first turns the R.layout id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch helpers by that number, and the
 * helper checks the root view's tag string before constructing the matching binding class.
 * getLayoutId maps the same tag strings back to R.layout ids, convertBrIdToString maps variable
 * ids to names, and collectDependencies returns mappers from two other packages. Every table is
 * static and filled once by a static initializer, so instances hold no state of their own.
 */
package com.norravio.ychat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.databinding.ActivityAboutBindingImpl;
import com.norravio.ychat.databinding.ActivityAddMerchantBindingImpl;
import com.norravio.ychat.databinding.ActivityAddReduceGroupMemberBindingImpl;
import com.norravio.ychat.databinding.ActivityCameraAddressBindingImpl;
import com.norravio.ychat.databinding.ActivityChatBindingImpl;
import com.norravio.ychat.databinding.ActivityChatInfoBindingImpl;
import com.norravio.ychat.databinding.ActivityChatMemberBindingImpl;
import com.norravio.ychat.databinding.ActivityChatRemindBindingImpl;
import com.norravio.ychat.databinding.ActivityChatUserDetailsBindingImpl;
import com.norravio.ychat.databinding.ActivityCollectionBindingImpl;
import com.norravio.ychat.databinding.ActivityCompanyBookBindingImpl;
import com.norravio.ychat.databinding.ActivityCreateGroupBindingImpl;
import com.norravio.ychat.databinding.ActivityCropPictureBindingImpl;
import com.norravio.ychat.databinding.ActivityCustomCameraBindingImpl;
import com.norravio.ychat.databinding.ActivityDeleteGroupMemberBindingImpl;
import com.norravio.ychat.databinding.ActivityDepartmentMemberBindingImpl;
import com.norravio.ychat.databinding.ActivityEditPictureBindingImpl;
import com.norravio.ychat.databinding.ActivityFileRecordBindingImpl;
import com.norravio.ychat.databinding.ActivityGroupListBindingImpl;
import com.norravio.ychat.databinding.ActivityGroupMemberRecordBindingImpl;
import com.norravio.ychat.databinding.ActivityImageVideoRecordBindingImpl;
import com.norravio.ychat.databinding.ActivityLoginBindingImpl;
import com.norravio.ychat.databinding.ActivityLookHeadBindingImpl;
import com.norravio.ychat.databinding.ActivityMainBindingImpl;
import com.norravio.ychat.databinding.ActivityMemberRecordBindingImpl;
import com.norravio.ychat.databinding.ActivityMerchantListBindingImpl;
import com.norravio.ychat.databinding.ActivityMessageReadDetailsBindingImpl;
import com.norravio.ychat.databinding.ActivityModifyGroupNameBindingImpl;
import com.norravio.ychat.databinding.ActivityModifyGroupNoticeBindingImpl;
import com.norravio.ychat.databinding.ActivityModifyPasswordBindingImpl;
import com.norravio.ychat.databinding.ActivityModifyPhone2BindingImpl;
import com.norravio.ychat.databinding.ActivityModifyPhone3BindingImpl;
import com.norravio.ychat.databinding.ActivityModifyPhoneBindingImpl;
import com.norravio.ychat.databinding.ActivityModifyUserNameBindingImpl;
import com.norravio.ychat.databinding.ActivityMyUserInfoBindingImpl;
import com.norravio.ychat.databinding.ActivityPreviewPictureBindingImpl;
import com.norravio.ychat.databinding.ActivityQueryChatRecordBindingImpl;
import com.norravio.ychat.databinding.ActivityRecordForDateBindingImpl;
import com.norravio.ychat.databinding.ActivityScanBindingImpl;
import com.norravio.ychat.databinding.ActivitySelectPictureBindingImpl;
import com.norravio.ychat.databinding.ActivitySetBindingImpl;
import com.norravio.ychat.databinding.ActivityShowBigPictureBindingImpl;
import com.norravio.ychat.databinding.ActivityTbsX5ReadOfficeBindingImpl;
import com.norravio.ychat.databinding.ActivityVisitBindingImpl;
import com.norravio.ychat.databinding.ActivityWebviewBindingImpl;
import com.norravio.ychat.databinding.ActivityWelcomeBindingImpl;
import com.norravio.ychat.databinding.ChatVoiceLayoutBindingImpl;
import com.norravio.ychat.databinding.FragmentBookBindingImpl;
import com.norravio.ychat.databinding.FragmentMessageBindingImpl;
import com.norravio.ychat.databinding.FragmentMyBindingImpl;
import com.norravio.ychat.databinding.FragmentWorkBindingImpl;
import com.norravio.ychat.databinding.ItemEmojiChatViewBindingImpl;
import com.norravio.ychat.databinding.ItemEmojiHeadViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding runtime calls these overrides with layout ids,
 * tags and variable ids. Every answer comes from fixed tables. A new data-binding layout must
 * therefore be added in four places that agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in the helper chosen by (id - 1) / 50, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of these layouts". A constant set to 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDMERCHANT = 2;

  private static final int LAYOUT_ACTIVITYADDREDUCEGROUPMEMBER = 3;

  private static final int LAYOUT_ACTIVITYCAMERAADDRESS = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHATINFO = 6;

  private static final int LAYOUT_ACTIVITYCHATMEMBER = 7;

  private static final int LAYOUT_ACTIVITYCHATREMIND = 8;

  private static final int LAYOUT_ACTIVITYCHATUSERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 10;

  private static final int LAYOUT_ACTIVITYCOMPANYBOOK = 11;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 12;

  private static final int LAYOUT_ACTIVITYCROPPICTURE = 13;

  private static final int LAYOUT_ACTIVITYCUSTOMCAMERA = 14;

  private static final int LAYOUT_ACTIVITYDELETEGROUPMEMBER = 15;

  private static final int LAYOUT_ACTIVITYDEPARTMENTMEMBER = 16;

  private static final int LAYOUT_ACTIVITYEDITPICTURE = 17;

  private static final int LAYOUT_ACTIVITYFILERECORD = 18;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 19;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERRECORD = 20;

  private static final int LAYOUT_ACTIVITYIMAGEVIDEORECORD = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYLOOKHEAD = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMEMBERRECORD = 25;

  private static final int LAYOUT_ACTIVITYMERCHANTLIST = 26;

  private static final int LAYOUT_ACTIVITYMESSAGEREADDETAILS = 27;

  private static final int LAYOUT_ACTIVITYMODIFYGROUPNAME = 28;

  private static final int LAYOUT_ACTIVITYMODIFYGROUPNOTICE = 29;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 30;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 31;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE2 = 32;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE3 = 33;

  private static final int LAYOUT_ACTIVITYMODIFYUSERNAME = 34;

  private static final int LAYOUT_ACTIVITYMYUSERINFO = 35;

  private static final int LAYOUT_ACTIVITYPREVIEWPICTURE = 36;

  private static final int LAYOUT_ACTIVITYQUERYCHATRECORD = 37;

  private static final int LAYOUT_ACTIVITYRECORDFORDATE = 38;

  private static final int LAYOUT_ACTIVITYSCAN = 39;

  private static final int LAYOUT_ACTIVITYSELECTPICTURE = 40;

  private static final int LAYOUT_ACTIVITYSET = 41;

  private static final int LAYOUT_ACTIVITYSHOWBIGPICTURE = 42;

  private static final int LAYOUT_ACTIVITYTBSX5READOFFICE = 43;

  private static final int LAYOUT_ACTIVITYVISIT = 44;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 45;

  private static final int LAYOUT_ACTIVITYWELCOME = 46;

  private static final int LAYOUT_CHATVOICELAYOUT = 47;

  private static final int LAYOUT_FRAGMENTBOOK = 48;

  private static final int LAYOUT_FRAGMENTMESSAGE = 49;

  /**
   * The value 50 is the last number that (id - 1) / 50 sends to internalGetViewDataBinding0, since
   * (50 - 1) / 50 = 0, so fragment_my has its case in that helper.
   */
  private static final int LAYOUT_FRAGMENTMY = 50;

  /**
   * The value 51 is the first that lands in internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   * If this case sat only in the first helper, the second helper would find no case for 51 and the
   * lookup would return null for fragment_work.
   */
  private static final int LAYOUT_FRAGMENTWORK = 51;

  private static final int LAYOUT_ITEMEMOJICHATVIEW = 52;

  /**
   * 53 is the highest number and equals the capacity given to both lookup tables. A 54th layout
   * would still go to internalGetViewDataBinding1, because (54 - 1) / 50 = 1. A number above 100,
   * however, gives 2, which getDataBinder's switch has no case for.
   */
  private static final int LAYOUT_ITEMEMOJIHEADVIEW = 53;

  /**
   * Maps R.layout resource ids to the internal LAYOUT_ numbers. It is read-only after the static
   * block, and any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // The keys are resource ids whose values come from R, so only the internal numbers on the
    // right are fixed here. Each pair needs a distinct internal number, because a repeated number
    // would send two layouts to one switch case. SparseIntArray keeps its keys sorted and finds
    // them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_merchant, LAYOUT_ACTIVITYADDMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_reduce_group_member, LAYOUT_ACTIVITYADDREDUCEGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_address, LAYOUT_ACTIVITYCAMERAADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_info, LAYOUT_ACTIVITYCHATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_member, LAYOUT_ACTIVITYCHATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_remind, LAYOUT_ACTIVITYCHATREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_user_details, LAYOUT_ACTIVITYCHATUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_book, LAYOUT_ACTIVITYCOMPANYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_picture, LAYOUT_ACTIVITYCROPPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_camera, LAYOUT_ACTIVITYCUSTOMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_group_member, LAYOUT_ACTIVITYDELETEGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_member, LAYOUT_ACTIVITYDEPARTMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_picture, LAYOUT_ACTIVITYEDITPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_record, LAYOUT_ACTIVITYFILERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member_record, LAYOUT_ACTIVITYGROUPMEMBERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_video_record, LAYOUT_ACTIVITYIMAGEVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_head, LAYOUT_ACTIVITYLOOKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_record, LAYOUT_ACTIVITYMEMBERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_list, LAYOUT_ACTIVITYMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_read_details, LAYOUT_ACTIVITYMESSAGEREADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_group_name, LAYOUT_ACTIVITYMODIFYGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_group_notice, LAYOUT_ACTIVITYMODIFYGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone2, LAYOUT_ACTIVITYMODIFYPHONE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone3, LAYOUT_ACTIVITYMODIFYPHONE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_user_name, LAYOUT_ACTIVITYMODIFYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_user_info, LAYOUT_ACTIVITYMYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_picture, LAYOUT_ACTIVITYPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_chat_record, LAYOUT_ACTIVITYQUERYCHATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_for_date, LAYOUT_ACTIVITYRECORDFORDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_picture, LAYOUT_ACTIVITYSELECTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_big_picture, LAYOUT_ACTIVITYSHOWBIGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tbs_x5_read_office, LAYOUT_ACTIVITYTBSX5READOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit, LAYOUT_ACTIVITYVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // Voice, fragment and item layouts share this table with the activity layouts; the table is
    // keyed only by resource id, whatever the layout file is named.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_voice_layout, LAYOUT_CHATVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_chat_view, LAYOUT_ITEMEMOJICHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_head_view, LAYOUT_ITEMEMOJIHEADVIEW);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only one exact tag string
   * for its layout, compared with String.equals, so a tag of another type never matches. Any other
   * tag throws IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The tag read from the root view must be exactly "layout/activity_about_0". The literal
        // sits on the left so the comparison runs on any Object tag. getDataBinder has already
        // rejected a null tag before this point.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reaching here means the layout id was found but the root view carries a different tag,
        // such as a view from another layout passed with this layout's id. The message includes
        // the received tag to show which one arrived.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMERCHANT: {
        if ("layout/activity_add_merchant_0".equals(tag)) {
          return new ActivityAddMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDREDUCEGROUPMEMBER: {
        if ("layout/activity_add_reduce_group_member_0".equals(tag)) {
          return new ActivityAddReduceGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_reduce_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAADDRESS: {
        if ("layout/activity_camera_address_0".equals(tag)) {
          return new ActivityCameraAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        // equals compares the whole string, so the tag "layout/activity_chat_info_0" does not
        // match this case even though it starts with "layout/activity_chat". Each of the chat
        // layouts matches only its own case.
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATINFO: {
        if ("layout/activity_chat_info_0".equals(tag)) {
          return new ActivityChatInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMEMBER: {
        if ("layout/activity_chat_member_0".equals(tag)) {
          return new ActivityChatMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATREMIND: {
        if ("layout/activity_chat_remind_0".equals(tag)) {
          return new ActivityChatRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATUSERDETAILS: {
        if ("layout/activity_chat_user_details_0".equals(tag)) {
          return new ActivityChatUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_user_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYBOOK: {
        if ("layout/activity_company_book_0".equals(tag)) {
          return new ActivityCompanyBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPPICTURE: {
        if ("layout/activity_crop_picture_0".equals(tag)) {
          return new ActivityCropPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAMERA: {
        if ("layout/activity_custom_camera_0".equals(tag)) {
          return new ActivityCustomCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEGROUPMEMBER: {
        if ("layout/activity_delete_group_member_0".equals(tag)) {
          return new ActivityDeleteGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPARTMENTMEMBER: {
        if ("layout/activity_department_member_0".equals(tag)) {
          return new ActivityDepartmentMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPICTURE: {
        if ("layout/activity_edit_picture_0".equals(tag)) {
          return new ActivityEditPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILERECORD: {
        if ("layout/activity_file_record_0".equals(tag)) {
          return new ActivityFileRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPLIST: {
        if ("layout/activity_group_list_0".equals(tag)) {
          return new ActivityGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMEMBERRECORD: {
        if ("layout/activity_group_member_record_0".equals(tag)) {
          return new ActivityGroupMemberRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIDEORECORD: {
        if ("layout/activity_image_video_record_0".equals(tag)) {
          return new ActivityImageVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_video_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKHEAD: {
        if ("layout/activity_look_head_0".equals(tag)) {
          return new ActivityLookHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERRECORD: {
        if ("layout/activity_member_record_0".equals(tag)) {
          return new ActivityMemberRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTLIST: {
        if ("layout/activity_merchant_list_0".equals(tag)) {
          return new ActivityMerchantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEREADDETAILS: {
        if ("layout/activity_message_read_details_0".equals(tag)) {
          return new ActivityMessageReadDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_read_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYGROUPNAME: {
        if ("layout/activity_modify_group_name_0".equals(tag)) {
          return new ActivityModifyGroupNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_group_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYGROUPNOTICE: {
        if ("layout/activity_modify_group_notice_0".equals(tag)) {
          return new ActivityModifyGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_group_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPHONE: {
        if ("layout/activity_modify_phone_0".equals(tag)) {
          return new ActivityModifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
      }
      // This tag differs from activity_modify_phone's only by the digit before "_0". Because the
      // full string is compared, each of the three phone layouts matches only its own case.
      case  LAYOUT_ACTIVITYMODIFYPHONE2: {
        if ("layout/activity_modify_phone2_0".equals(tag)) {
          return new ActivityModifyPhone2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPHONE3: {
        if ("layout/activity_modify_phone3_0".equals(tag)) {
          return new ActivityModifyPhone3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYUSERNAME: {
        if ("layout/activity_modify_user_name_0".equals(tag)) {
          return new ActivityModifyUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYUSERINFO: {
        if ("layout/activity_my_user_info_0".equals(tag)) {
          return new ActivityMyUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWPICTURE: {
        if ("layout/activity_preview_picture_0".equals(tag)) {
          return new ActivityPreviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCHATRECORD: {
        if ("layout/activity_query_chat_record_0".equals(tag)) {
          return new ActivityQueryChatRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDFORDATE: {
        if ("layout/activity_record_for_date_0".equals(tag)) {
          return new ActivityRecordForDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_for_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPICTURE: {
        if ("layout/activity_select_picture_0".equals(tag)) {
          return new ActivitySelectPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWBIGPICTURE: {
        if ("layout/activity_show_big_picture_0".equals(tag)) {
          return new ActivityShowBigPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_big_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTBSX5READOFFICE: {
        if ("layout/activity_tbs_x5_read_office_0".equals(tag)) {
          return new ActivityTbsX5ReadOfficeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tbs_x5_read_office is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISIT: {
        if ("layout/activity_visit_0".equals(tag)) {
          return new ActivityVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // The tag is built from the layout file name as it stands, with no "activity_" or
      // "fragment_" prefix added.
      case  LAYOUT_CHATVOICELAYOUT: {
        if ("layout/chat_voice_layout_0".equals(tag)) {
          return new ChatVoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_voice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOK: {
        if ("layout/fragment_book_0".equals(tag)) {
          return new FragmentBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      // This is the last case of this helper, and 50 is the top of its range. A case for 51 or
      // above placed here would never run, because getDataBinder sends those numbers to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here, such as one above 50. getDataBinder never
    // passes 0 because of its > 0 check. The caller receives null rather than an exception.
    return null;
  }

  /**
   * Covers internal numbers 51 to 53 with the same exact-tag rule as the first helper. A layout
   * numbered from 54 to 100 would need its case added here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTWORK: {
        if ("layout/fragment_work_0".equals(tag)) {
          return new FragmentWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJICHATVIEW: {
        if ("layout/item_emoji_chat_view_0".equals(tag)) {
          return new ItemEmojiChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJIHEADVIEW: {
        if ("layout/item_emoji_head_view_0".equals(tag)) {
          return new ItemEmojiHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_head_view is invalid. Received: " + tag);
      }
    }
    // A number from 1 to 50 arriving here finds no case and yields null. That is also what happens
    // if a layout's case is placed in the wrong helper.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into the matching binding. It returns
   * null when the id is not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table reads as 0 here, which sends the method straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so root views of layouts outside the table are
      // never asked for one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException. Without this
      // check it would reach the helpers, whose equals tests would report an invalid tag with
      // "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal numbers into blocks of 50: numbers 1 to 50 give 0 and 51 to 53 give 1.
      // For example, LAYOUT_ACTIVITYMAIN = 24 gives 23 / 50 = 0, and LAYOUT_ITEMEMOJIHEADVIEW = 53
      // gives 52 / 50 = 1. Subtracting 1 first keeps 50 in the first block, since 50 / 50 would be
      // 1.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached if the block number has no case, which cannot happen with the current numbers,
    // all 53 or less.
    return null;
  }

  /**
   * Overload for a layout whose content arrives as several root views. It returns null for a null
   * or empty array and for any layout id. For a known layout id, it first requires the first view
   * to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array is answered before any lookup, so views[0] below is present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id to internal-number lookup as the single-view overload, giving 0 for an
    // unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks. It maps a tag string such as "layout/activity_chat_0" to
   * R.layout.activity_chat through InnerLayoutIdLookup. It returns 0 for a null tag or for one not
   * in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class is not
    // loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here loads InnerLayoutIdLookup and runs its static block, filling
    // all 53 entries once. Later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a found value. A missing tag gives null from get and becomes 0,
    // the same value SparseIntArray gives for unknown layout ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric variable id from InnerBrLookup; for example, 3 gives
   * "model". SparseArray.get returns null for an id outside 0 to 4, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A new list is built on every call, so
    // changing one result does not affect the next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the data binding library's base adapters package, constructed anew on each
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package. It is referenced directly, so its class must
    // be on the classpath for this method to run.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the numeric variable ids and their names. Being a static nested class, it is loaded only
   * on the first read of sKeys, in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 covers ids 0 to 4. The ids are the keys, so the order of the puts below does not
     * affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", the name the data binding library uses for the id that stands for every
      // variable at once. Ids 1 to 4 name the variables "activity", "colors", "model" and "view".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "colors");
      sKeys.put(3, "model");
      sKeys.put(4, "view");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id, the inverse of the tag checks in the two
   * switch helpers. A tag accepted there without an entry here makes getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 53 up to a table of 64 with a resize threshold of 64 × 0.75 =
     * 48. The map therefore grows to 128 buckets on the 49th put, before all 53 entries are in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key must match exactly the literal tested for the same layout in the helpers,
      // including the "layout/" prefix and the "_0" suffix.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_merchant_0", R.layout.activity_add_merchant);
      sKeys.put("layout/activity_add_reduce_group_member_0", R.layout.activity_add_reduce_group_member);
      sKeys.put("layout/activity_camera_address_0", R.layout.activity_camera_address);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_info_0", R.layout.activity_chat_info);
      sKeys.put("layout/activity_chat_member_0", R.layout.activity_chat_member);
      sKeys.put("layout/activity_chat_remind_0", R.layout.activity_chat_remind);
      sKeys.put("layout/activity_chat_user_details_0", R.layout.activity_chat_user_details);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_company_book_0", R.layout.activity_company_book);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_crop_picture_0", R.layout.activity_crop_picture);
      sKeys.put("layout/activity_custom_camera_0", R.layout.activity_custom_camera);
      sKeys.put("layout/activity_delete_group_member_0", R.layout.activity_delete_group_member);
      sKeys.put("layout/activity_department_member_0", R.layout.activity_department_member);
      sKeys.put("layout/activity_edit_picture_0", R.layout.activity_edit_picture);
      sKeys.put("layout/activity_file_record_0", R.layout.activity_file_record);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_group_member_record_0", R.layout.activity_group_member_record);
      sKeys.put("layout/activity_image_video_record_0", R.layout.activity_image_video_record);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_look_head_0", R.layout.activity_look_head);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_record_0", R.layout.activity_member_record);
      sKeys.put("layout/activity_merchant_list_0", R.layout.activity_merchant_list);
      sKeys.put("layout/activity_message_read_details_0", R.layout.activity_message_read_details);
      sKeys.put("layout/activity_modify_group_name_0", R.layout.activity_modify_group_name);
      sKeys.put("layout/activity_modify_group_notice_0", R.layout.activity_modify_group_notice);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
      // The phone2 key, the phone3 key and "layout/activity_modify_phone_0" are distinct strings,
      // so the three phone layouts get three entries and none overwrites another.
      sKeys.put("layout/activity_modify_phone2_0", R.layout.activity_modify_phone2);
      sKeys.put("layout/activity_modify_phone3_0", R.layout.activity_modify_phone3);
      sKeys.put("layout/activity_modify_user_name_0", R.layout.activity_modify_user_name);
      sKeys.put("layout/activity_my_user_info_0", R.layout.activity_my_user_info);
      sKeys.put("layout/activity_preview_picture_0", R.layout.activity_preview_picture);
      sKeys.put("layout/activity_query_chat_record_0", R.layout.activity_query_chat_record);
      sKeys.put("layout/activity_record_for_date_0", R.layout.activity_record_for_date);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_select_picture_0", R.layout.activity_select_picture);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_show_big_picture_0", R.layout.activity_show_big_picture);
      sKeys.put("layout/activity_tbs_x5_read_office_0", R.layout.activity_tbs_x5_read_office);
      sKeys.put("layout/activity_visit_0", R.layout.activity_visit);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/chat_voice_layout_0", R.layout.chat_voice_layout);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
      sKeys.put("layout/item_emoji_chat_view_0", R.layout.item_emoji_chat_view);
      // This is the last of 53 puts. A repeated key anywhere in this block would quietly replace
      // the earlier entry, leaving fewer entries than layouts and one tag mapped to the wrong id.
      sKeys.put("layout/item_emoji_head_view_0", R.layout.item_emoji_head_view);
    }
  }
}
