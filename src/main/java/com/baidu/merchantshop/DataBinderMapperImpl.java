/*
 * Maps Android layout resource ids and view tags to binding objects for 84 layouts, through the
 * AndroidX DataBinderMapper methods it overrides. A static SparseIntArray turns each R.layout id
 * into a dense private number from 1 to 84. getDataBinder uses that number to pick one of two
 * switch methods, which check the root view's tag string and construct the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through a lazily built
 * HashMap, and convertBrIdToString names the two binding variable ids. All lookup tables are
 * filled once in static initializers and only read afterwards.
 */
package com.baidu.merchantshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.databinding.ActivityMessageBindingImpl;
import com.baidu.merchantshop.databinding.DataCenterDsrDataTrendItemBindingImpl;
import com.baidu.merchantshop.databinding.GoodsDataCenterFragmentBindingImpl;
import com.baidu.merchantshop.databinding.HomeNoticeItemBindingImpl;
import com.baidu.merchantshop.databinding.SchoolNoticeListItemBindingImpl;
import com.baidu.merchantshop.databinding.MessageSubscribeBindingImpl;
import com.baidu.merchantshop.databinding.SchoolSearchBindingImpl;
import com.baidu.merchantshop.databinding.HomeOverviewItemBindingImpl;
import com.baidu.merchantshop.databinding.ShopAddressItemBindingImpl;
import com.baidu.merchantshop.databinding.ActivityAutoRefundBindingImpl;
import com.baidu.merchantshop.databinding.MineActivityBindingImpl;
import com.baidu.merchantshop.databinding.ShopAddressListActivityBindingImpl;
import com.baidu.merchantshop.databinding.DialogAiPhoneItemLayoutBindingImpl;
import com.baidu.merchantshop.databinding.HomeSubShopItemViewBindingImpl;
import com.baidu.merchantshop.databinding.ShopDialogProvinceItemViewBindingImpl;
import com.baidu.merchantshop.databinding.NoticeBindingImpl;
import com.baidu.merchantshop.databinding.ShopAddressModifyBindingImpl;
import com.baidu.merchantshop.databinding.BeepSelectItemBindingImpl;
import com.baidu.merchantshop.databinding.ClueBindingImpl;
import com.baidu.merchantshop.databinding.ItemClueListBindingImpl;
import com.baidu.merchantshop.databinding.ShopDialogShopItemViewBindingImpl;
import com.baidu.merchantshop.databinding.ActivityCommentBindingImpl;
import com.baidu.merchantshop.databinding.ActivityPhoneAndServiceTimeBindingImpl;
import com.baidu.merchantshop.databinding.ActivityShopInfoInitBindingImpl;
import com.baidu.merchantshop.databinding.FragmentSchoolCourseBindingImpl;
import com.baidu.merchantshop.databinding.ItemCommentListBindingImpl;
import com.baidu.merchantshop.databinding.ActivityProductAppealBindingImpl;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoBindingImpl;
import com.baidu.merchantshop.databinding.FragmentSchoolNoticeBindingImpl;
import com.baidu.merchantshop.databinding.ItemDemoBindingImpl;
import com.baidu.merchantshop.databinding.ActivityCommentReplyBindingImpl;
import com.baidu.merchantshop.databinding.ActivityProductManageBindingImpl;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoScrollBindingImpl;
import com.baidu.merchantshop.databinding.FragmentBaseClueBindingImpl;
import com.baidu.merchantshop.databinding.FragmentSchoolRuleBindingImpl;
import com.baidu.merchantshop.databinding.ItemMessageListBindingImpl;
import com.baidu.merchantshop.databinding.ActivityCouponVerificationBindingImpl;
import com.baidu.merchantshop.databinding.ActivityProductStockBindingImpl;
import com.baidu.merchantshop.databinding.ChooseMerchantOpenedItemLayoutBindingImpl;
import com.baidu.merchantshop.databinding.FragmentBaseCommentBindingImpl;
import com.baidu.merchantshop.databinding.ItemProductListBindingImpl;
import com.baidu.merchantshop.databinding.ActivityDataCenterBindingImpl;
import com.baidu.merchantshop.databinding.ActivityPushSubscribeBindingImpl;
import com.baidu.merchantshop.databinding.ChooseMerchantUnopenedItemBindingImpl;
import com.baidu.merchantshop.databinding.FragmentSmartTabLayoutBindingImpl;
import com.baidu.merchantshop.databinding.DataTrendHorizontalLayoutBindingImpl;
import com.baidu.merchantshop.databinding.DataCenterDataDetailItemBindingImpl;
import com.baidu.merchantshop.databinding.HomeDataReminderItemViewLayoutBindingImpl;
import com.baidu.merchantshop.databinding.PropertyItemLayoutBindingImpl;
import com.baidu.merchantshop.databinding.ActivityDemoBindingImpl;
import com.baidu.merchantshop.databinding.ActivityRuleContentBindingImpl;
import com.baidu.merchantshop.databinding.DataCenterDetailTitleBindingImpl;
import com.baidu.merchantshop.databinding.DsrDataCenterFragmentBindingImpl;
import com.baidu.merchantshop.databinding.HomeExperienceSummaryItemBindingImpl;
import com.baidu.merchantshop.databinding.PropertyItemSelectedLayoutBindingImpl;
import com.baidu.merchantshop.databinding.ActivityHomeBindingImpl;
import com.baidu.merchantshop.databinding.ActivityHomeDataEditBindingImpl;
import com.baidu.merchantshop.databinding.ActivitySchoolBindingImpl;
import com.baidu.merchantshop.databinding.DataCenterDsrDataOverviewItemViewLayoutBindingImpl;
import com.baidu.merchantshop.databinding.FragmentEvaluateDataCenterBindingImpl;
import com.baidu.merchantshop.databinding.HomeKingkongItemViewLayoutBindingImpl;
import com.baidu.merchantshop.databinding.SchoolCourseListItemLayoutBindingImpl;
import com.baidu.merchantshop.databinding.ActivitySchoolContentBindingImpl;
import com.baidu.merchantshop.databinding.DataCenterOverviewItemBindingImpl;
import com.baidu.merchantshop.databinding.ItemSchoolListBindingImpl;
import com.baidu.merchantshop.databinding.DialogShopRegionItemLayoutBindingImpl;
import com.baidu.merchantshop.databinding.FragmentMessageBindingImpl;
import com.baidu.merchantshop.databinding.FragmentExpressDataCenterBindingImpl;
import com.baidu.merchantshop.databinding.RectificationQuestionItemBindingImpl;
import com.baidu.merchantshop.databinding.MessageFragmentBindingImpl;
import com.baidu.merchantshop.databinding.FragmentAfterSaleDataCenterBindingImpl;
import com.baidu.merchantshop.databinding.OrderDataCenterBindingImpl;
import com.baidu.merchantshop.databinding.FragmentBaseProductManageBindingImpl;
import com.baidu.merchantshop.databinding.ShopSearchItemBindingImpl;
import com.baidu.merchantshop.databinding.FragmentSchoolSearchBindingImpl;
import com.baidu.merchantshop.databinding.ShopBasicInfoSettingBindingImpl;
import com.baidu.merchantshop.databinding.DialogPhoneTypeItemLayoutBindingImpl;
import com.baidu.merchantshop.databinding.PushVoiceSettingLayoutBindingImpl;
import com.baidu.merchantshop.databinding.ShopInfoSettingItemBindingImpl;
import com.baidu.merchantshop.databinding.OnlineConsultationBindingImpl;
import com.baidu.merchantshop.databinding.SchoolCaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout has a tag string "layout/<name>_0" in two places that must agree: the literal
 * compared in bindGroupOne or bindGroupTwo, and the key in InnerLayoutIdLookup. Adding a layout
 * therefore needs four things: a new LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case
 * in the group method its number falls into, and a map entry. If the case is missing, the switch
 * falls through and getDataBinder returns null for that layout even though the id lookup
 * succeeded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private layout numbers run densely from 1 to 84 in alphabetical order of the layout file
   * names, and none is 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats anything not above 0 as unknown. The numbers are private to this class,
   * so renumbering touches only this file, as long as each number's case stays in the group method
   * chosen by the split at 50.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCHANGE = 1;

  private static final int LAYOUT_ACTIVITYAUTOREFUND = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEMERCHANT = 3;

  private static final int LAYOUT_ACTIVITYCLUE = 4;

  private static final int LAYOUT_ACTIVITYCOMMENT = 5;

  private static final int LAYOUT_ACTIVITYCOMMENTCOMPLAINT = 6;

  private static final int LAYOUT_ACTIVITYCOMMENTREPLY = 7;

  private static final int LAYOUT_ACTIVITYCOUPONVERIFICATION = 8;

  private static final int LAYOUT_ACTIVITYDATACENTER = 9;

  private static final int LAYOUT_ACTIVITYDATATRENDHORIZONTALLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYDEMO = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYHOMEDATAEDIT = 13;

  private static final int LAYOUT_ACTIVITYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYMESSAGESUBSCRIBE = 15;

  private static final int LAYOUT_ACTIVITYMINE = 16;

  private static final int LAYOUT_ACTIVITYNOTICE = 17;

  private static final int LAYOUT_ACTIVITYONLINECONSULTATION = 18;

  private static final int LAYOUT_ACTIVITYPHONEANDSERVICETIME = 19;

  private static final int LAYOUT_ACTIVITYPRODUCTAPPEAL = 20;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGE = 21;

  private static final int LAYOUT_ACTIVITYPRODUCTSTOCK = 22;

  private static final int LAYOUT_ACTIVITYPUSHSUBSCRIBELAYOUT = 23;

  private static final int LAYOUT_ACTIVITYPUSHVOICESETTINGLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYRULECONTENT = 25;

  private static final int LAYOUT_ACTIVITYSCHOOL = 26;

  private static final int LAYOUT_ACTIVITYSCHOOLCONTENT = 27;

  private static final int LAYOUT_ACTIVITYSCHOOLSEARCH = 28;

  private static final int LAYOUT_ACTIVITYSHOPADDRESSLIST = 29;

  private static final int LAYOUT_ACTIVITYSHOPADDRESSMODIFY = 30;

  private static final int LAYOUT_ACTIVITYSHOPBASICINFOSETTING = 31;

  private static final int LAYOUT_ACTIVITYSHOPINFOINIT = 32;

  private static final int LAYOUT_ACTIVITYSHOPINFOBASECONTACTINFO = 33;

  private static final int LAYOUT_ACTIVITYSHOPINFOBASECONTACTINFOSCROLL = 34;

  /**
   * Numbers 35 to 45 cover the choose_merchant, data_center and dialog layouts; they are all below
   * 51 and so are bound by bindGroupOne.
   */
  private static final int LAYOUT_CHOOSEMERCHANTOPENEDITEMLAYOUT = 35;

  private static final int LAYOUT_CHOOSEMERCHANTUNOPENEDITEMLAYOUT = 36;

  private static final int LAYOUT_DATACENTERDATADETAILITEMLAYOUT = 37;

  private static final int LAYOUT_DATACENTERDATADETAILTITLELAYOUT = 38;

  private static final int LAYOUT_DATACENTERDSRDATAOVERVIEWITEMVIEWLAYOUT = 39;

  private static final int LAYOUT_DATACENTERDSRDATATRENDITEMVIEWLAYOUT = 40;

  private static final int LAYOUT_DATACENTERORDERDATAOVERVIEWITEMVIEWLAYOUT = 41;

  private static final int LAYOUT_DIALOGAIPHONEITEMLAYOUT = 42;

  private static final int LAYOUT_DIALOGPHONETYPEITEMLAYOUT = 43;

  private static final int LAYOUT_DIALOGRECTIFICATIONQUESTIONITEMLAYOUT = 44;

  private static final int LAYOUT_DIALOGSHOPREGIONITEMLAYOUT = 45;

  /**
   * Number 46 starts the fragment layouts, which straddle the group boundary: 46 to 50 are bound
   * by bindGroupOne and 51 to 62 by bindGroupTwo, so these cases sit in different methods.
   */
  private static final int LAYOUT_FRAGMENTAFTERSALEDATACENTER = 46;

  private static final int LAYOUT_FRAGMENTBASECLUE = 47;

  private static final int LAYOUT_FRAGMENTBASECOMMENT = 48;

  private static final int LAYOUT_FRAGMENTBASEMESSAGE = 49;

  /**
   * Number 50 is the last one bound by bindGroupOne: (50 - 1) / 50 is 0, so any constant given
   * this value must have its case in that method.
   */
  private static final int LAYOUT_FRAGMENTBASEPRODUCTMANAGE = 50;

  /**
   * Number 51 starts the second group, since (51 - 1) / 50 is 1. From here to 84, every constant
   * needs its case in bindGroupTwo, not bindGroupOne.
   */
  private static final int LAYOUT_FRAGMENTDSRDATACENTER = 51;

  private static final int LAYOUT_FRAGMENTEVALUATEDATACENTER = 52;

  private static final int LAYOUT_FRAGMENTEXPRESSDATACENTER = 53;

  private static final int LAYOUT_FRAGMENTGOODSDATACENTER = 54;

  private static final int LAYOUT_FRAGMENTMESSAGE = 55;

  private static final int LAYOUT_FRAGMENTORDERDATACENTER = 56;

  private static final int LAYOUT_FRAGMENTSCHOOLCASE = 57;

  private static final int LAYOUT_FRAGMENTSCHOOLCOURSE = 58;

  private static final int LAYOUT_FRAGMENTSCHOOLNOTICE = 59;

  private static final int LAYOUT_FRAGMENTSCHOOLRULE = 60;

  private static final int LAYOUT_FRAGMENTSCHOOLSEARCH = 61;

  private static final int LAYOUT_FRAGMENTSMARTTABLAYOUT = 62;

  /**
   * Numbers 63 to 84 cover the home, item, property, school and shop layouts, all in group 1 and
   * all bound by bindGroupTwo.
   */
  private static final int LAYOUT_HOMEDATAREMINDERITEMVIEWLAYOUT = 63;

  /**
   * The spelling of this constant follows the layout name
   * home_experaience_summary_item_view_layout. The same spelling appears in its R.layout
   * reference, in the tag literal in bindGroupTwo and in the InnerLayoutIdLookup key. All of these
   * must match character for character for the lookup and the tag check to succeed.
   */
  private static final int LAYOUT_HOMEEXPERAIENCESUMMARYITEMVIEWLAYOUT = 64;

  private static final int LAYOUT_HOMEKINGKONGITEMVIEWLAYOUT = 65;

  private static final int LAYOUT_HOMENOTICEITEMVIEWLAYOUT = 66;

  private static final int LAYOUT_HOMEOVERVIEWITEMVIEWLAYOUT = 67;

  private static final int LAYOUT_HOMESUBSHOPITEMVIEW = 68;

  private static final int LAYOUT_ITEMBEEPSELECTLAYOUT = 69;

  private static final int LAYOUT_ITEMCLUELIST = 70;

  private static final int LAYOUT_ITEMCOMMENTLIST = 71;

  private static final int LAYOUT_ITEMDEMO = 72;

  private static final int LAYOUT_ITEMMESSAGELIST = 73;

  private static final int LAYOUT_ITEMPRODUCTLIST = 74;

  private static final int LAYOUT_ITEMSCHOOLLIST = 75;

  private static final int LAYOUT_PROPERTYITEMLAYOUT = 76;

  private static final int LAYOUT_PROPERTYITEMSELECTEDLAYOUT = 77;

  private static final int LAYOUT_SCHOOLCOURSELISTITEMLAYOUT = 78;

  private static final int LAYOUT_SCHOOLNOTICELISTITEMLAYOUT = 79;

  private static final int LAYOUT_SHOPADDRESSITEM = 80;

  private static final int LAYOUT_SHOPDIALOGPROVINCEITEMVIEW = 81;

  private static final int LAYOUT_SHOPDIALOGSEARCHITEMVIEW = 82;

  private static final int LAYOUT_SHOPDIALOGSHOPITEMVIEW = 83;

  /**
   * 84 is the highest number in use. A layout numbered 85 to 100 would still land in group 1 by
   * the (n - 1) / 50 rule and belong in bindGroupTwo. Numbers 101 and above would give group 2,
   * which getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_SHOPINFOSETTINGITEM = 84;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. The initial capacity
   * of 84 equals the number of entries put in the static block, so the array is sized for all of
   * them from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the array. Each put links one resource id to one private number. The right-hand
    // constants are all different, so no two layouts share a number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change, LAYOUT_ACTIVITYACCOUNTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_refund, LAYOUT_ACTIVITYAUTOREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_merchant, LAYOUT_ACTIVITYCHOOSEMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clue, LAYOUT_ACTIVITYCLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_complaint, LAYOUT_ACTIVITYCOMMENTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_reply, LAYOUT_ACTIVITYCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_verification, LAYOUT_ACTIVITYCOUPONVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_center, LAYOUT_ACTIVITYDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_trend_horizontal_layout, LAYOUT_ACTIVITYDATATRENDHORIZONTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_data_edit, LAYOUT_ACTIVITYHOMEDATAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_subscribe, LAYOUT_ACTIVITYMESSAGESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_consultation, LAYOUT_ACTIVITYONLINECONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_and_servicetime, LAYOUT_ACTIVITYPHONEANDSERVICETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_appeal, LAYOUT_ACTIVITYPRODUCTAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage, LAYOUT_ACTIVITYPRODUCTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_stock, LAYOUT_ACTIVITYPRODUCTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_subscribe_layout, LAYOUT_ACTIVITYPUSHSUBSCRIBELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_voice_setting_layout, LAYOUT_ACTIVITYPUSHVOICESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_content, LAYOUT_ACTIVITYRULECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school, LAYOUT_ACTIVITYSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_content, LAYOUT_ACTIVITYSCHOOLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_search, LAYOUT_ACTIVITYSCHOOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_address_list, LAYOUT_ACTIVITYSHOPADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_address_modify, LAYOUT_ACTIVITYSHOPADDRESSMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_basic_info_setting, LAYOUT_ACTIVITYSHOPBASICINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_info_init, LAYOUT_ACTIVITYSHOPINFOINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopinfo_base_contact_info, LAYOUT_ACTIVITYSHOPINFOBASECONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopinfo_base_contact_info_scroll, LAYOUT_ACTIVITYSHOPINFOBASECONTACTINFOSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_merchant_opened_item_layout, LAYOUT_CHOOSEMERCHANTOPENEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_merchant_unopened_item_layout, LAYOUT_CHOOSEMERCHANTUNOPENEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_center_data_detail_item_layout, LAYOUT_DATACENTERDATADETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_center_data_detail_title_layout, LAYOUT_DATACENTERDATADETAILTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_center_dsr_data_overview_item_view_layout, LAYOUT_DATACENTERDSRDATAOVERVIEWITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_center_dsr_data_trend_item_view_layout, LAYOUT_DATACENTERDSRDATATRENDITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_center_order_data_overview_item_view_layout, LAYOUT_DATACENTERORDERDATAOVERVIEWITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_phone_item_layout, LAYOUT_DIALOGAIPHONEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_type_item_layout, LAYOUT_DIALOGPHONETYPEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rectification_question_item_layout, LAYOUT_DIALOGRECTIFICATIONQUESTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shop_region_item_layout, LAYOUT_DIALOGSHOPREGIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_after_sale_data_center, LAYOUT_FRAGMENTAFTERSALEDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_clue, LAYOUT_FRAGMENTBASECLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_comment, LAYOUT_FRAGMENTBASECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_message, LAYOUT_FRAGMENTBASEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_product_manage, LAYOUT_FRAGMENTBASEPRODUCTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dsr_data_center, LAYOUT_FRAGMENTDSRDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evaluate_data_center, LAYOUT_FRAGMENTEVALUATEDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_data_center, LAYOUT_FRAGMENTEXPRESSDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_data_center, LAYOUT_FRAGMENTGOODSDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_data_center, LAYOUT_FRAGMENTORDERDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_case, LAYOUT_FRAGMENTSCHOOLCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_course, LAYOUT_FRAGMENTSCHOOLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_notice, LAYOUT_FRAGMENTSCHOOLNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_rule, LAYOUT_FRAGMENTSCHOOLRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_search, LAYOUT_FRAGMENTSCHOOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_tab_layout, LAYOUT_FRAGMENTSMARTTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_data_reminder_item_view_layout, LAYOUT_HOMEDATAREMINDERITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_experaience_summary_item_view_layout, LAYOUT_HOMEEXPERAIENCESUMMARYITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_kingkong_item_view_layout, LAYOUT_HOMEKINGKONGITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_notice_item_view_layout, LAYOUT_HOMENOTICEITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_overview_item_view_layout, LAYOUT_HOMEOVERVIEWITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sub_shop_item_view, LAYOUT_HOMESUBSHOPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beep_select_layout, LAYOUT_ITEMBEEPSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clue_list, LAYOUT_ITEMCLUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_demo, LAYOUT_ITEMDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_list, LAYOUT_ITEMSCHOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_item_layout, LAYOUT_PROPERTYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_item_selected_layout, LAYOUT_PROPERTYITEMSELECTEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_course_list_item_layout, LAYOUT_SCHOOLCOURSELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_notice_list_item_layout, LAYOUT_SCHOOLNOTICELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_address_item, LAYOUT_SHOPADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_dialog_province_item_view, LAYOUT_SHOPDIALOGPROVINCEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_dialog_search_item_view, LAYOUT_SHOPDIALOGSEARCHITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_dialog_shop_item_view, LAYOUT_SHOPDIALOGSHOPITEMVIEW);
    // Last entry, number 84. The puts here, the LAYOUT_ constants above and the entries in
    // InnerLayoutIdLookup each number 84 and must stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_info_setting_item, LAYOUT_SHOPINFOSETTINGITEM);
  }

  /**
   * Builds the binding for one inflated layout root. The R.layout id is first mapped to its
   * private number. An id not in the table gives 0, and the method returns null, so layouts
   * without bindings pass through without error. For a known id, the root's tag must be present,
   * and the number picks the group method that checks the tag and constructs the binding. A
   * present but wrong tag throws IllegalArgumentException there instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_dsr_data_center yields 51 here, R.layout.activity_account_change
    // yields 1, and any layout id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of the 84. An unknown layout whose
      // root has no tag therefore still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the root view carries no binding tag at all. This is reported with a
        // plain RuntimeException, distinct from the IllegalArgumentException the group methods
        // raise for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are bound in groups of 50 per method
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked example: number 50 gives (50 - 1) / 50 = 0 and goes to bindGroupOne. Number 51
      // gives 1 and goes to bindGroupTwo. The highest number, 84, gives 83 / 50 = 1. With numbers
      // 1 to 84, only groups 0 and 1 can occur.
      switch(groupId) {
        case 0: {
          return bindGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and for any group other than 0
    // or 1, which the current numbers cannot produce.
    return null;
  }

  /**
   * Handles private numbers 1 to 50. Every case follows one pattern: compare the tag with the
   * exact string "layout/<layout name>_0", and on a match construct the binding from the given
   * component and root view. On a mismatch, throw IllegalArgumentException naming the layout and
   * the received tag. equals is called on the string literal, so a non-null tag of any other type
   * simply fails the match rather than throwing a ClassCastException.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYACCOUNTCHANGE: {
        if ("layout/activity_account_change_0".equals(tag)) {
          // This binding class is written with its full package name, as are those for
          // activity_choose_merchant and activity_comment_complaint, because none of the three is
          // among the imports at the top of the file. The effect is the same as the short names
          // used in the other cases.
          return new com.baidu.merchantshop.databinding.ActivityAccountChangeBindingImpl(component, view);
        }
        // The received tag is joined into the message by string concatenation, so a tag of any
        // type appears by its toString, which helps tell a wrong layout variant from a tag of the
        // wrong kind.
        throw new IllegalArgumentException("The tag for activity_account_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOREFUND: {
        if ("layout/activity_auto_refund_0".equals(tag)) {
          return new ActivityAutoRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEMERCHANT: {
        if ("layout/activity_choose_merchant_0".equals(tag)) {
          return new com.baidu.merchantshop.databinding.ActivityChooseMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLUE: {
        if ("layout/activity_clue_0".equals(tag)) {
          // The binding class is not always named after the layout: activity_clue is bound by
          // ClueBindingImpl. The class to construct for a layout has to be read from its case, not
          // inferred from the layout name.
          return new ClueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTCOMPLAINT: {
        if ("layout/activity_comment_complaint_0".equals(tag)) {
          return new com.baidu.merchantshop.databinding.ActivityCommentComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTREPLY: {
        if ("layout/activity_comment_reply_0".equals(tag)) {
          return new ActivityCommentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONVERIFICATION: {
        if ("layout/activity_coupon_verification_0".equals(tag)) {
          return new ActivityCouponVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATACENTER: {
        if ("layout/activity_data_center_0".equals(tag)) {
          return new ActivityDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATATRENDHORIZONTALLAYOUT: {
        if ("layout/activity_data_trend_horizontal_layout_0".equals(tag)) {
          return new DataTrendHorizontalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_trend_horizontal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEMO: {
        if ("layout/activity_demo_0".equals(tag)) {
          return new ActivityDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEDATAEDIT: {
        if ("layout/activity_home_data_edit_0".equals(tag)) {
          return new ActivityHomeDataEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_data_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESUBSCRIBE: {
        if ("layout/activity_message_subscribe_0".equals(tag)) {
          // activity_message_subscribe constructs MessageSubscribeBindingImpl, and activity_mine
          // below constructs MineActivityBindingImpl, both class names whose words are ordered
          // differently from the layout names.
          return new MessageSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new MineActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new NoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINECONSULTATION: {
        if ("layout/activity_online_consultation_0".equals(tag)) {
          return new OnlineConsultationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_consultation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEANDSERVICETIME: {
        if ("layout/activity_phone_and_servicetime_0".equals(tag)) {
          return new ActivityPhoneAndServiceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_and_servicetime is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTAPPEAL: {
        if ("layout/activity_product_appeal_0".equals(tag)) {
          return new ActivityProductAppealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_appeal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTMANAGE: {
        if ("layout/activity_product_manage_0".equals(tag)) {
          return new ActivityProductManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTSTOCK: {
        if ("layout/activity_product_stock_0".equals(tag)) {
          return new ActivityProductStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHSUBSCRIBELAYOUT: {
        if ("layout/activity_push_subscribe_layout_0".equals(tag)) {
          return new ActivityPushSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_subscribe_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHVOICESETTINGLAYOUT: {
        if ("layout/activity_push_voice_setting_layout_0".equals(tag)) {
          return new PushVoiceSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_voice_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULECONTENT: {
        if ("layout/activity_rule_content_0".equals(tag)) {
          return new ActivityRuleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rule_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOL: {
        if ("layout/activity_school_0".equals(tag)) {
          return new ActivitySchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLCONTENT: {
        if ("layout/activity_school_content_0".equals(tag)) {
          return new ActivitySchoolContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLSEARCH: {
        if ("layout/activity_school_search_0".equals(tag)) {
          return new SchoolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPADDRESSLIST: {
        if ("layout/activity_shop_address_list_0".equals(tag)) {
          return new ShopAddressListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPADDRESSMODIFY: {
        if ("layout/activity_shop_address_modify_0".equals(tag)) {
          return new ShopAddressModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_address_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPBASICINFOSETTING: {
        if ("layout/activity_shop_basic_info_setting_0".equals(tag)) {
          return new ShopBasicInfoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_basic_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPINFOINIT: {
        if ("layout/activity_shop_info_init_0".equals(tag)) {
          return new ActivityShopInfoInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_info_init is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPINFOBASECONTACTINFO: {
        if ("layout/activity_shopinfo_base_contact_info_0".equals(tag)) {
          return new ActivityShopinfoBaseContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopinfo_base_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPINFOBASECONTACTINFOSCROLL: {
        if ("layout/activity_shopinfo_base_contact_info_scroll_0".equals(tag)) {
          return new ActivityShopinfoBaseContactInfoScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopinfo_base_contact_info_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEMERCHANTOPENEDITEMLAYOUT: {
        if ("layout/choose_merchant_opened_item_layout_0".equals(tag)) {
          return new ChooseMerchantOpenedItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_merchant_opened_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEMERCHANTUNOPENEDITEMLAYOUT: {
        if ("layout/choose_merchant_unopened_item_layout_0".equals(tag)) {
          return new ChooseMerchantUnopenedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_merchant_unopened_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATACENTERDATADETAILITEMLAYOUT: {
        if ("layout/data_center_data_detail_item_layout_0".equals(tag)) {
          return new DataCenterDataDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_center_data_detail_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATACENTERDATADETAILTITLELAYOUT: {
        if ("layout/data_center_data_detail_title_layout_0".equals(tag)) {
          // data_center_data_detail_title_layout is bound by DataCenterDetailTitleBindingImpl,
          // whose name drops a word of the layout name. The tag literal, not the class name, is
          // what must match the layout.
          return new DataCenterDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_center_data_detail_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATACENTERDSRDATAOVERVIEWITEMVIEWLAYOUT: {
        if ("layout/data_center_dsr_data_overview_item_view_layout_0".equals(tag)) {
          return new DataCenterDsrDataOverviewItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_center_dsr_data_overview_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATACENTERDSRDATATRENDITEMVIEWLAYOUT: {
        if ("layout/data_center_dsr_data_trend_item_view_layout_0".equals(tag)) {
          return new DataCenterDsrDataTrendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_center_dsr_data_trend_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATACENTERORDERDATAOVERVIEWITEMVIEWLAYOUT: {
        if ("layout/data_center_order_data_overview_item_view_layout_0".equals(tag)) {
          // data_center_order_data_overview_item_view_layout maps to
          // DataCenterOverviewItemBindingImpl. Do not confuse it with
          // DataCenterDsrDataOverviewItemViewLayoutBindingImpl two cases above, which belongs to
          // the dsr overview layout.
          return new DataCenterOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_center_order_data_overview_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIPHONEITEMLAYOUT: {
        if ("layout/dialog_ai_phone_item_layout_0".equals(tag)) {
          return new DialogAiPhoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_phone_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONETYPEITEMLAYOUT: {
        if ("layout/dialog_phone_type_item_layout_0".equals(tag)) {
          return new DialogPhoneTypeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_type_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECTIFICATIONQUESTIONITEMLAYOUT: {
        if ("layout/dialog_rectification_question_item_layout_0".equals(tag)) {
          return new RectificationQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rectification_question_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOPREGIONITEMLAYOUT: {
        if ("layout/dialog_shop_region_item_layout_0".equals(tag)) {
          return new DialogShopRegionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_region_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAFTERSALEDATACENTER: {
        if ("layout/fragment_after_sale_data_center_0".equals(tag)) {
          return new FragmentAfterSaleDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_after_sale_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECLUE: {
        if ("layout/fragment_base_clue_0".equals(tag)) {
          return new FragmentBaseClueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_clue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECOMMENT: {
        if ("layout/fragment_base_comment_0".equals(tag)) {
          return new FragmentBaseCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEMESSAGE: {
        if ("layout/fragment_base_message_0".equals(tag)) {
          // fragment_base_message is bound by MessageFragmentBindingImpl, while fragment_message,
          // number 55 in bindGroupTwo, uses FragmentMessageBindingImpl. The two layouts and
          // classes are distinct and must not be swapped.
          return new MessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPRODUCTMANAGE: {
        if ("layout/fragment_base_product_manage_0".equals(tag)) {
          return new FragmentBaseProductManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_product_manage is invalid. Received: " + tag);
      }
    }
    // Only reached for a number that has no case in this method. getDataBinder sends only numbers
    // 1 to 50 here, and each of them has a case, so on calls from there every path either returns
    // a binding or throws.
    return null;
  }

  /**
   * Handles private numbers 51 to 84, with the same tag-check-then-construct pattern as
   * bindGroupOne. Together the two methods cover every number in INTERNAL_LAYOUT_ID_LOOKUP, at
   * most 50 per method. A layout added with a number up to 100 belongs here.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group, number 51. fragment_dsr_data_center is bound by
      // DsrDataCenterFragmentBindingImpl, whose words are ordered differently from the layout
      // name.
      case  LAYOUT_FRAGMENTDSRDATACENTER: {
        if ("layout/fragment_dsr_data_center_0".equals(tag)) {
          return new DsrDataCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dsr_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVALUATEDATACENTER: {
        if ("layout/fragment_evaluate_data_center_0".equals(tag)) {
          return new FragmentEvaluateDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluate_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPRESSDATACENTER: {
        if ("layout/fragment_express_data_center_0".equals(tag)) {
          return new FragmentExpressDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_express_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSDATACENTER: {
        if ("layout/fragment_goods_data_center_0".equals(tag)) {
          // fragment_goods_data_center constructs GoodsDataCenterFragmentBindingImpl, and
          // fragment_order_data_center below constructs OrderDataCenterBindingImpl. The class
          // names in this group do not follow one naming rule, so each case must be read
          // individually.
          return new GoodsDataCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDATACENTER: {
        if ("layout/fragment_order_data_center_0".equals(tag)) {
          return new OrderDataCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_data_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLCASE: {
        if ("layout/fragment_school_case_0".equals(tag)) {
          return new SchoolCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_case is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLCOURSE: {
        if ("layout/fragment_school_course_0".equals(tag)) {
          return new FragmentSchoolCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLNOTICE: {
        if ("layout/fragment_school_notice_0".equals(tag)) {
          return new FragmentSchoolNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLRULE: {
        if ("layout/fragment_school_rule_0".equals(tag)) {
          return new FragmentSchoolRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLSEARCH: {
        if ("layout/fragment_school_search_0".equals(tag)) {
          return new FragmentSchoolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTTABLAYOUT: {
        if ("layout/fragment_smart_tab_layout_0".equals(tag)) {
          return new FragmentSmartTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDATAREMINDERITEMVIEWLAYOUT: {
        if ("layout/home_data_reminder_item_view_layout_0".equals(tag)) {
          return new HomeDataReminderItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_data_reminder_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEXPERAIENCESUMMARYITEMVIEWLAYOUT: {
        if ("layout/home_experaience_summary_item_view_layout_0".equals(tag)) {
          // The layout name and tag keep the spelling home_experaience, while the class
          // constructed is HomeExperienceSummaryItemBindingImpl. The tag literal must keep the
          // layout's spelling; if it does not, every call for this layout throws
          // IllegalArgumentException.
          return new HomeExperienceSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_experaience_summary_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEKINGKONGITEMVIEWLAYOUT: {
        if ("layout/home_kingkong_item_view_layout_0".equals(tag)) {
          return new HomeKingkongItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_kingkong_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENOTICEITEMVIEWLAYOUT: {
        if ("layout/home_notice_item_view_layout_0".equals(tag)) {
          return new HomeNoticeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_notice_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEOVERVIEWITEMVIEWLAYOUT: {
        if ("layout/home_overview_item_view_layout_0".equals(tag)) {
          return new HomeOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_overview_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESUBSHOPITEMVIEW: {
        if ("layout/home_sub_shop_item_view_0".equals(tag)) {
          return new HomeSubShopItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_sub_shop_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBEEPSELECTLAYOUT: {
        if ("layout/item_beep_select_layout_0".equals(tag)) {
          // item_beep_select_layout maps to BeepSelectItemBindingImpl. As elsewhere, the tag
          // string carries the full layout name while the class name may be shortened or
          // reordered.
          return new BeepSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_beep_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLUELIST: {
        if ("layout/item_clue_list_0".equals(tag)) {
          return new ItemClueListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clue_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLIST: {
        if ("layout/item_comment_list_0".equals(tag)) {
          return new ItemCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEMO: {
        if ("layout/item_demo_0".equals(tag)) {
          return new ItemDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELIST: {
        if ("layout/item_message_list_0".equals(tag)) {
          return new ItemMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLIST: {
        if ("layout/item_product_list_0".equals(tag)) {
          return new ItemProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHOOLLIST: {
        if ("layout/item_school_list_0".equals(tag)) {
          return new ItemSchoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYITEMLAYOUT: {
        if ("layout/property_item_layout_0".equals(tag)) {
          return new PropertyItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYITEMSELECTEDLAYOUT: {
        if ("layout/property_item_selected_layout_0".equals(tag)) {
          return new PropertyItemSelectedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_item_selected_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLCOURSELISTITEMLAYOUT: {
        if ("layout/school_course_list_item_layout_0".equals(tag)) {
          return new SchoolCourseListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_course_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLNOTICELISTITEMLAYOUT: {
        if ("layout/school_notice_list_item_layout_0".equals(tag)) {
          return new SchoolNoticeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_notice_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPADDRESSITEM: {
        if ("layout/shop_address_item_0".equals(tag)) {
          return new ShopAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIALOGPROVINCEITEMVIEW: {
        if ("layout/shop_dialog_province_item_view_0".equals(tag)) {
          return new ShopDialogProvinceItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_dialog_province_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIALOGSEARCHITEMVIEW: {
        if ("layout/shop_dialog_search_item_view_0".equals(tag)) {
          // shop_dialog_search_item_view is bound by ShopSearchItemBindingImpl. This is easy to
          // miss next to ShopDialogProvinceItemViewBindingImpl and
          // ShopDialogShopItemViewBindingImpl, whose names do follow their layout names.
          return new ShopSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_dialog_search_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIALOGSHOPITEMVIEW: {
        if ("layout/shop_dialog_shop_item_view_0".equals(tag)) {
          return new ShopDialogShopItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_dialog_shop_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPINFOSETTINGITEM: {
        // Last case, number 84, the highest number in INTERNAL_LAYOUT_ID_LOOKUP.
        if ("layout/shop_info_setting_item_0".equals(tag)) {
          return new ShopInfoSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_info_setting_item is invalid. Received: " + tag);
      }
    }
    // Only reached for a number without a case here. Numbers 51 to 84, the only ones getDataBinder
    // routes to this method, each have a case.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It takes the first view in the array as the
   * one that must carry the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same R.layout-to-number lookup as the single-view variant. Unknown ids give 0 and skip the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag throws
        // RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string of the form "layout/<name>_0" back into its R.layout id, the reverse of the
   * tag checks in the group methods. A null tag and a tag not in the map both give 0, so callers
   * can test for 0 to find a tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a call with null does not by
    // itself cause that nested class's map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the 84-entry map is built on the first non-null lookup and reused
    // afterwards. Example: "layout/activity_home_0" returns R.layout.activity_home, while
    // "layout/activity_home_1" is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer only when it is non-null; returning a missing value directly
    // as int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all" and 1 gives "jsonResult". Any other
   * id, negative ones included, is absent from the SparseArray and yields null, which is passed
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 is only a sizing hint. A fresh, empty, modifiable ArrayList is made on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper (androidx.databinding.library.baseAdapters) owns no layout of the
    // app and is absent from the stand-in runtime, so no dependency is added.
    return result;
  }

  /**
   * Holder for the binding variable names read by convertBrIdToString. Because it is a separate
   * nested class, the Java rule of initializing a class on first use of its static field means the
   * array is filled only when that method first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below, which run densely from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "jsonResult");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, built lazily on first access in the same
   * way as InnerBrLookup. Its keys follow the same "layout/<name>_0" form as the tag literals
   * compared in bindGroupOne and bindGroupTwo. Each key must stay identical to its literal there
   * so that the two directions agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 84 up to 128, and at the default 0.75 load factor its
     * resize threshold is 96. The 84 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Every key is "layout/" plus a layout name plus "_0", and every value is the R.layout id of
      // that same name. HashMap.put overwrites, so a duplicated key would silently replace the
      // earlier entry.
      sKeys.put("layout/activity_account_change_0", R.layout.activity_account_change);
      sKeys.put("layout/activity_auto_refund_0", R.layout.activity_auto_refund);
      sKeys.put("layout/activity_choose_merchant_0", R.layout.activity_choose_merchant);
      sKeys.put("layout/activity_clue_0", R.layout.activity_clue);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_comment_complaint_0", R.layout.activity_comment_complaint);
      sKeys.put("layout/activity_comment_reply_0", R.layout.activity_comment_reply);
      sKeys.put("layout/activity_coupon_verification_0", R.layout.activity_coupon_verification);
      sKeys.put("layout/activity_data_center_0", R.layout.activity_data_center);
      sKeys.put("layout/activity_data_trend_horizontal_layout_0", R.layout.activity_data_trend_horizontal_layout);
      sKeys.put("layout/activity_demo_0", R.layout.activity_demo);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_data_edit_0", R.layout.activity_home_data_edit);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_subscribe_0", R.layout.activity_message_subscribe);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_online_consultation_0", R.layout.activity_online_consultation);
      sKeys.put("layout/activity_phone_and_servicetime_0", R.layout.activity_phone_and_servicetime);
      sKeys.put("layout/activity_product_appeal_0", R.layout.activity_product_appeal);
      sKeys.put("layout/activity_product_manage_0", R.layout.activity_product_manage);
      sKeys.put("layout/activity_product_stock_0", R.layout.activity_product_stock);
      sKeys.put("layout/activity_push_subscribe_layout_0", R.layout.activity_push_subscribe_layout);
      sKeys.put("layout/activity_push_voice_setting_layout_0", R.layout.activity_push_voice_setting_layout);
      sKeys.put("layout/activity_rule_content_0", R.layout.activity_rule_content);
      sKeys.put("layout/activity_school_0", R.layout.activity_school);
      sKeys.put("layout/activity_school_content_0", R.layout.activity_school_content);
      sKeys.put("layout/activity_school_search_0", R.layout.activity_school_search);
      sKeys.put("layout/activity_shop_address_list_0", R.layout.activity_shop_address_list);
      sKeys.put("layout/activity_shop_address_modify_0", R.layout.activity_shop_address_modify);
      sKeys.put("layout/activity_shop_basic_info_setting_0", R.layout.activity_shop_basic_info_setting);
      sKeys.put("layout/activity_shop_info_init_0", R.layout.activity_shop_info_init);
      sKeys.put("layout/activity_shopinfo_base_contact_info_0", R.layout.activity_shopinfo_base_contact_info);
      sKeys.put("layout/activity_shopinfo_base_contact_info_scroll_0", R.layout.activity_shopinfo_base_contact_info_scroll);
      sKeys.put("layout/choose_merchant_opened_item_layout_0", R.layout.choose_merchant_opened_item_layout);
      sKeys.put("layout/choose_merchant_unopened_item_layout_0", R.layout.choose_merchant_unopened_item_layout);
      sKeys.put("layout/data_center_data_detail_item_layout_0", R.layout.data_center_data_detail_item_layout);
      sKeys.put("layout/data_center_data_detail_title_layout_0", R.layout.data_center_data_detail_title_layout);
      sKeys.put("layout/data_center_dsr_data_overview_item_view_layout_0", R.layout.data_center_dsr_data_overview_item_view_layout);
      sKeys.put("layout/data_center_dsr_data_trend_item_view_layout_0", R.layout.data_center_dsr_data_trend_item_view_layout);
      sKeys.put("layout/data_center_order_data_overview_item_view_layout_0", R.layout.data_center_order_data_overview_item_view_layout);
      sKeys.put("layout/dialog_ai_phone_item_layout_0", R.layout.dialog_ai_phone_item_layout);
      sKeys.put("layout/dialog_phone_type_item_layout_0", R.layout.dialog_phone_type_item_layout);
      sKeys.put("layout/dialog_rectification_question_item_layout_0", R.layout.dialog_rectification_question_item_layout);
      sKeys.put("layout/dialog_shop_region_item_layout_0", R.layout.dialog_shop_region_item_layout);
      sKeys.put("layout/fragment_after_sale_data_center_0", R.layout.fragment_after_sale_data_center);
      sKeys.put("layout/fragment_base_clue_0", R.layout.fragment_base_clue);
      sKeys.put("layout/fragment_base_comment_0", R.layout.fragment_base_comment);
      sKeys.put("layout/fragment_base_message_0", R.layout.fragment_base_message);
      sKeys.put("layout/fragment_base_product_manage_0", R.layout.fragment_base_product_manage);
      sKeys.put("layout/fragment_dsr_data_center_0", R.layout.fragment_dsr_data_center);
      sKeys.put("layout/fragment_evaluate_data_center_0", R.layout.fragment_evaluate_data_center);
      sKeys.put("layout/fragment_express_data_center_0", R.layout.fragment_express_data_center);
      sKeys.put("layout/fragment_goods_data_center_0", R.layout.fragment_goods_data_center);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_order_data_center_0", R.layout.fragment_order_data_center);
      sKeys.put("layout/fragment_school_case_0", R.layout.fragment_school_case);
      sKeys.put("layout/fragment_school_course_0", R.layout.fragment_school_course);
      sKeys.put("layout/fragment_school_notice_0", R.layout.fragment_school_notice);
      sKeys.put("layout/fragment_school_rule_0", R.layout.fragment_school_rule);
      sKeys.put("layout/fragment_school_search_0", R.layout.fragment_school_search);
      sKeys.put("layout/fragment_smart_tab_layout_0", R.layout.fragment_smart_tab_layout);
      sKeys.put("layout/home_data_reminder_item_view_layout_0", R.layout.home_data_reminder_item_view_layout);
      sKeys.put("layout/home_experaience_summary_item_view_layout_0", R.layout.home_experaience_summary_item_view_layout);
      sKeys.put("layout/home_kingkong_item_view_layout_0", R.layout.home_kingkong_item_view_layout);
      sKeys.put("layout/home_notice_item_view_layout_0", R.layout.home_notice_item_view_layout);
      sKeys.put("layout/home_overview_item_view_layout_0", R.layout.home_overview_item_view_layout);
      sKeys.put("layout/home_sub_shop_item_view_0", R.layout.home_sub_shop_item_view);
      sKeys.put("layout/item_beep_select_layout_0", R.layout.item_beep_select_layout);
      sKeys.put("layout/item_clue_list_0", R.layout.item_clue_list);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_demo_0", R.layout.item_demo);
      sKeys.put("layout/item_message_list_0", R.layout.item_message_list);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/item_school_list_0", R.layout.item_school_list);
      sKeys.put("layout/property_item_layout_0", R.layout.property_item_layout);
      sKeys.put("layout/property_item_selected_layout_0", R.layout.property_item_selected_layout);
      sKeys.put("layout/school_course_list_item_layout_0", R.layout.school_course_list_item_layout);
      sKeys.put("layout/school_notice_list_item_layout_0", R.layout.school_notice_list_item_layout);
      sKeys.put("layout/shop_address_item_0", R.layout.shop_address_item);
      sKeys.put("layout/shop_dialog_province_item_view_0", R.layout.shop_dialog_province_item_view);
      sKeys.put("layout/shop_dialog_search_item_view_0", R.layout.shop_dialog_search_item_view);
      sKeys.put("layout/shop_dialog_shop_item_view_0", R.layout.shop_dialog_shop_item_view);
      // Last of the 84 entries. Any layout added to INTERNAL_LAYOUT_ID_LOOKUP needs its key here
      // too; otherwise getLayoutId returns 0 for its tag.
      sKeys.put("layout/shop_info_setting_item_0", R.layout.shop_info_setting_item);
    }
  }
}
