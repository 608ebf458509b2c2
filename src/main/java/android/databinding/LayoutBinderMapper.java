/*
 * Takes a layout resource id and a view already inflated from that layout, and returns the
 * data-binding object for that layout. createBinding runs one switch over the id: the matching
 * case calls the static bind(view, bindingComponent) of one binding class, stores the returned
 * ViewDataBinding in a local, breaks out and returns it, while an id with no case gives null.
 * createBindings, which takes an array of views, ignores its arguments and returns null. Neither
 * method reads or writes instance state, and BINDER_VERSION is a constant, so calls may come in
 * any order from any number of callers. Nothing here compares the view with the id, so the caller
 * has to pass a view that really came from the layout it names.
 */
package android.databinding;

import android.view.View;

import com.wx.databinding.AboutUsBinding;
import com.wx.databinding.AccountActivityBinding;
import com.wx.databinding.AccountSecurityBinding;
import com.wx.databinding.ActivatePartnerBinding;
import com.wx.databinding.ActivatePartnerPayBinding;
import com.wx.databinding.ActivityDetailBinding;
import com.wx.databinding.ActivityAddCommentBinding;
import com.wx.databinding.ActivityAddressListBinding;
import com.wx.databinding.ActivityAfterServiceBinding;
import com.wx.databinding.AfterServiceGoodsListBinding;
import com.wx.databinding.ActivityAlertSettingBinding;
import com.wx.databinding.ActivityAppealBinding;
import com.wx.databinding.ApplyAfterServiceBinding;
import com.wx.databinding.ActivityApplyBusinessBinding;
import com.wx.databinding.ApplyBusinessInfoBinding;
import com.wx.databinding.ActivityApplyBusinessProtocolBinding;
import com.wx.databinding.ActivityApplyBusinessStoreBinding;
import com.wx.databinding.ApplyPartnerBinding;
import com.wx.databinding.ApplyPartnerProtocolBinding;
import com.wx.databinding.ApplyRefundBinding;
import com.wx.databinding.ActivityApplySettlementBinding;
import com.wx.databinding.ActivityAuthenticationBinding;
import com.wx.databinding.AuthenticationInfoBinding;
import com.wx.databinding.BankBinding;
import com.wx.databinding.BankCardListBinding;
import com.wx.databinding.ActivityBindBankCardBinding;
import com.wx.databinding.BirthdayBinding;
import com.wx.databinding.ActivityBusinessApplyAuthBinding;
import com.wx.databinding.BusinessCircleBinding;
import com.wx.databinding.BusinessTypeListBinding;
import com.wx.databinding.ActivityBuyGoodsBinding;
import com.wx.databinding.ActivityCareerBinding;
import com.wx.databinding.ActivityCartBinding;
import com.wx.databinding.ActivityCattleBinding;
import com.wx.databinding.ActivityCattleCouponsBinding;
import com.wx.databinding.ActivityClassificationBinding;
import com.wx.databinding.ActivityCleanBinding;
import com.wx.databinding.ActivityCommentDetailsBinding;
import com.wx.databinding.ActivityCommentGoodsListBinding;
import com.wx.databinding.ActivityComplaintsBinding;
import com.wx.databinding.ActivityCompleteAccountBinding;
import com.wx.databinding.ActivityCompleteLoginPasswordBinding;
import com.wx.databinding.ActivityConsumptionCommentBinding;
import com.wx.databinding.ActivityConsumptionCommentResultBinding;
import com.wx.databinding.ActivityConsumptionRecordDetailsBinding;
import com.wx.databinding.ActivityConsumptionRecordListBinding;
import com.wx.databinding.CrowdBuyBinding;
import com.wx.databinding.CustomAssembleActivityBinding;
import com.wx.databinding.CustomCategoryListBinding;
import com.wx.databinding.CustomCheckOrderBinding;
import com.wx.databinding.ActivityCustomCompareBinding;
import com.wx.databinding.CustomGoodsListBinding;
import com.wx.databinding.CustomListActivityBinding;
import com.wx.databinding.CustomOrderDetailsBinding;
import com.wx.databinding.ActivityCustomOrderListBinding;
import com.wx.databinding.DeliverInfoBinding;
import com.wx.databinding.ActivityDeliverModeListBinding;
import com.wx.databinding.ActivityDiscountBinding;
import com.wx.databinding.ActivityEditAddressBinding;
import com.wx.databinding.EditDeliveryBinding;
import com.wx.databinding.ActivityEditGenderBinding;
import com.wx.databinding.EditLoginPasswordBinding;
import com.wx.databinding.EditMessageBinding;
import com.wx.databinding.EditNewMobileBinding;
import com.wx.databinding.EditNicknameBinding;
import com.wx.databinding.ActivityEditOldMobileBinding;
import com.wx.databinding.ActivityEditQqBinding;
import com.wx.databinding.ActivityElectronicInvoiceBinding;
import com.wx.databinding.ActivityExchangeCattleBinding;
import com.wx.databinding.ExchangeCouponsBinding;
import com.wx.databinding.ActivityExchangeCouponsAnimationBinding;
import com.wx.databinding.ActivityExtractGoodsBinding;
import com.wx.databinding.FavoriteBinding;
import com.wx.databinding.FeedbackBinding;
import com.wx.databinding.ForgetAccountBinding;
import com.wx.databinding.ForgetPasswordBinding;
import com.wx.databinding.FoundBinding;
import com.wx.databinding.FoundDetailsBinding;
import com.wx.databinding.FreeGoodsCheckOrderBinding;
import com.wx.databinding.FreeGoodsPayBinding;
import com.wx.databinding.FreeZoneActivityBinding;
import com.wx.databinding.ActivityGetRedpacketBinding;
import com.wx.databinding.ActivityGetRedpacketResultBinding;
import com.wx.databinding.ActivityGetRedpacketThanksBinding;
import com.wx.databinding.ActivityGoodsCashPayBinding;
import com.wx.databinding.ActivityGoodsCattlePayBinding;
import com.wx.databinding.ActivityGoodsCheckOrderBinding;
import com.wx.databinding.ActivityGoodsCommentListBinding;
import com.wx.databinding.GoodsDetailsBinding;
import com.wx.databinding.GoodsListBinding;
import com.wx.databinding.GoodsSearchListBinding;
import com.wx.databinding.GuideBinding;
import com.wx.databinding.HelpListBinding;
import com.wx.databinding.HomeBinding;
import com.wx.databinding.InterconnectionBinding;
import com.wx.databinding.InterconnectionBusinessStoreBinding;
import com.wx.databinding.LifeCashPayBinding;
import com.wx.databinding.ActivityLifeCattlePayBinding;
import com.wx.databinding.ActivityLifeFilterListBinding;
import com.wx.databinding.ActivityLifeFreePayBinding;
import com.wx.databinding.ActivityLifeMerchantCommentListBinding;
import com.wx.databinding.ActivityLifeMerchantDetailsBinding;
import com.wx.databinding.LifeMerchantListBinding;
import com.wx.databinding.ActivityLifeMerchantMapBinding;
import com.wx.databinding.ActivityLifePayBinding;
import com.wx.databinding.LocationBinding;
import com.wx.databinding.LocationMapBinding;
import com.wx.databinding.LoginBinding;
import com.wx.databinding.MapBinding;
import com.wx.databinding.MerchantGoodsListBinding;
import com.wx.databinding.ActivityMerchantInfoBinding;
import com.wx.databinding.ActivityMerchantListBinding;
import com.wx.databinding.ActivityMerchantSearchBinding;
import com.wx.databinding.ActivityMessageBinding;
import com.wx.databinding.MessageDetailsBinding;
import com.wx.databinding.MineFriendBinding;
import com.wx.databinding.MoreBinding;
import com.wx.databinding.NavigationBinding;
import com.wx.databinding.ActivityNbuylifeDetailBinding;
import com.wx.databinding.NearbyMerchantBinding;
import com.wx.databinding.ActivityOrderDetailsBinding;
import com.wx.databinding.ActivityOrderGoodsListBinding;
import com.wx.databinding.CustomOrderListBinding;
import com.wx.databinding.ActivityOrderOperateGoodsListBinding;
import com.wx.databinding.ActivityOrderOperationResultBinding;
import com.wx.databinding.ActivityPayCodeBinding;
import com.wx.databinding.ActivityPayPasswordBinding;
import com.wx.databinding.ActivityPayPasswordVerifyMobileBinding;
import com.wx.databinding.ProfitFilterBinding;
import com.wx.databinding.ActivityProfitRecordDetailsListBinding;
import com.wx.databinding.ReceiveCattleBinding;
import com.wx.databinding.RecommendBusinessBinding;
import com.wx.databinding.RecommendBusinessDetailsBinding;
import com.wx.databinding.RecommendBusinessInfoBinding;
import com.wx.databinding.RecommendBusinessListBinding;
import com.wx.databinding.RecommendPartnerBinding;
import com.wx.databinding.RecyclerListBinding;
import com.wx.databinding.RegisterAccountBinding;
import com.wx.databinding.RegisterPasswordBinding;
import com.wx.databinding.ResponseBinding;
import com.wx.databinding.SalesPromotionBinding;
import com.wx.databinding.ScanActivityBinding;
import com.wx.databinding.ScanRegisterBinding;
import com.wx.databinding.ScreeningTimeBinding;
import com.wx.databinding.SearchBinding;
import com.wx.databinding.SearchListBinding;
import com.wx.databinding.ActivitySelectCardBinding;
import com.wx.databinding.SettingBinding;
import com.wx.databinding.SettlementActivityBinding;
import com.wx.databinding.ActivitySettlementRecordBinding;
import com.wx.databinding.ActivityShakeBinding;
import com.wx.databinding.ShareActivityBinding;
import com.wx.databinding.ShowExampleImageActivityBinding;
import com.wx.databinding.ActivityShowWebimageBinding;
import com.wx.databinding.SignActivityBinding;
import com.wx.databinding.ActivitySignTipBinding;
import com.wx.databinding.SplashBinding;
import com.wx.databinding.SpreadCodeActivityBinding;
import com.wx.databinding.StoreMerchantListBinding;
import com.wx.databinding.ActivityStoreMerchantMapBinding;
import com.wx.databinding.TimeBinding;
import com.wx.databinding.TrackListBinding;
import com.wx.databinding.UpdateBinding;
import com.wx.databinding.UserConsumeProfitBinding;
import com.wx.databinding.VoiceSearchBinding;
import com.wx.databinding.WalletBinding;
import com.wx.databinding.WalletCattleCouponBinding;
import com.wx.databinding.WalletExchangeRecordBinding;
import com.wx.databinding.WalletRecommendFriendRewardBinding;
import com.wx.databinding.ActivityWalletSettlementBinding;
import com.wx.databinding.WalletTransactionBinding;
import com.wx.databinding.ActivityWalletWithdrawRecordBinding;
import com.wx.databinding.WebBinding;
import com.wx.databinding.ActivityWechatPublicBinding;
import com.wx.databinding.ActivityWithdrawBinding;
import com.wx.databinding.ActivityWithdrawRecordBinding;
import com.wx.databinding.X5WebBinding;
import com.wx.databinding.ActivityZeroBuyBinding;
import com.wx.databinding.DialogCattleNumberBinding;
import com.wx.databinding.DialogConfirmBinding;
import com.wx.databinding.DialogDiscountListBinding;
import com.wx.databinding.DialogListOptionBinding;
import com.wx.databinding.DialogLoadingBinding;
import com.wx.databinding.DialogPasswordBinding;
import com.wx.databinding.DialogPromptBinding;
import com.wx.databinding.DialogReceiveCattleBinding;
import com.wx.databinding.DialogReceiveCattleResultBinding;
import com.wx.databinding.DialogShakePacketBinding;
import com.wx.databinding.FragmentAfterServiceListBinding;
import com.wx.databinding.FragmentBindCompanyBankCardBinding;
import com.wx.databinding.FragmentBindPersonBankCardBinding;
import com.wx.databinding.FragmentCattleListBinding;
import com.wx.databinding.FragmentCommentListBinding;
import com.wx.databinding.CompanyAuthenticationFragmentBinding;
import com.wx.databinding.CompanyInvoiceFragmentBinding;
import com.wx.databinding.ConsultationFragmentBinding;
import com.wx.databinding.ConsultationListFragmentBinding;
import com.wx.databinding.ConsumptionRecordListFragmentBinding;
import com.wx.databinding.CopperCattleFragmentBinding;
import com.wx.databinding.CustomAssembleFragmentBinding;
import com.wx.databinding.DiscountFragmentBinding;
import com.wx.databinding.FragmentDiscountCattleBinding;
import com.wx.databinding.DiscountCattleListFragmentBinding;
import com.wx.databinding.FragmentDiscountGoodsListBinding;
import com.wx.databinding.FragmentDiscountMerchantListBinding;
import com.wx.databinding.FragmentExtractListBinding;
import com.wx.databinding.FragmentFavoriteGoodsBinding;
import com.wx.databinding.FragmentFavoriteStoreBinding;
import com.wx.databinding.FragmentFoundBinding;
import com.wx.databinding.FragmentFreeCattleBinding;
import com.wx.databinding.FragmentFreeCattleListBinding;
import com.wx.databinding.FragmentFreeGoodsListBinding;
import com.wx.databinding.FragmentFreeTradeRecordBinding;
import com.wx.databinding.FragmentFreeZoneContentListBinding;
import com.wx.databinding.FragmentFreeZoneListBinding;
import com.wx.databinding.FragmentGoldCattleBinding;
import com.wx.databinding.FragmentGoodsCommentListBinding;
import com.wx.databinding.FragmentGoodsInfoBinding;
import com.wx.databinding.FragmentGoodsIntroBinding;
import com.wx.databinding.FragmentIndexBinding;
import com.wx.databinding.FragmentLifeBinding;
import com.wx.databinding.FragmentLifeMerchantCommentListBinding;
import com.wx.databinding.FragmentLifeMerchantInfoBinding;
import com.wx.databinding.FragmentLifeMerchantIntroBinding;
import com.wx.databinding.FragmentLifeOptionBinding;
import com.wx.databinding.FragmentMerchantGoodsBinding;
import com.wx.databinding.FragmentMerchantIndexBinding;
import com.wx.databinding.FragmentMerchantListBinding;
import com.wx.databinding.FragmentMessageListBinding;
import com.wx.databinding.FragmentMineBinding;
import com.wx.databinding.FragmentNbuyLifeBinding;
import com.wx.databinding.FragmentOnlineBinding;
import com.wx.databinding.FragmentOnlineListBinding;
import com.wx.databinding.FragmentOrderListBinding;
import com.wx.databinding.FragmentPacketCattleBinding;
import com.wx.databinding.FragmentPacketCattleListBinding;
import com.wx.databinding.PersonAuthenticationFragmentBinding;
import com.wx.databinding.FragmentPersonalInvoiceBinding;
import com.wx.databinding.FragmentProfitBinding;
import com.wx.databinding.FragmentReceiveCattleBinding;
import com.wx.databinding.FragmentRecommendBusinessListBinding;
import com.wx.databinding.SettlementListBinding;
import com.wx.databinding.SilverCattleBinding;
import com.wx.databinding.SilverCattleListBinding;
import com.wx.databinding.StoreBinding;
import com.wx.databinding.StoreListBinding;
import com.wx.databinding.FragmentUserListBinding;
import com.wx.databinding.FragmentWalletTransactionListBinding;
import com.wx.databinding.FragmentWalletWithdrawRecordBinding;
import com.wx.databinding.FragmentWebBinding;
import com.wx.databinding.IncludeLifeFilterBinding;
import com.wx.databinding.IncludeMerchantGoodsFilterBinding;
import com.wx.databinding.IncludeToolbarBinding;
import com.wx.databinding.IncludeToolbarDetailsBinding;
import com.wx.databinding.IncludeToolbarLeftTextBinding;
import com.wx.databinding.ToolbarRightTextBinding;
import com.wx.databinding.IncludeToolbarSearchBinding;
import com.wx.databinding.ItemAddressListBinding;
import com.wx.databinding.ItemAfterServiceGoodsListBinding;
import com.wx.databinding.AfterServiceItemBinding;
import com.wx.databinding.AlertSettingItemBinding;
import com.wx.databinding.AlertSettingTypeItemBinding;
import com.wx.databinding.BankAccountItemBinding;
import com.wx.databinding.BankCardItemBinding;
import com.wx.databinding.BannerPagerItemBinding;
import com.wx.databinding.BusinessCategoryItemBinding;
import com.wx.databinding.BusinessCircleItemBinding;
import com.wx.databinding.BusinessTypeItemBinding;
import com.wx.databinding.BusinessTypeTitleItemBinding;
import com.wx.databinding.BuyGoodsSpecCountItemBinding;
import com.wx.databinding.BuyGoodsSpecItemBinding;
import com.wx.databinding.BuyGoodsSpecParamFlexItemBinding;
import com.wx.databinding.CareerTypeItemBinding;
import com.wx.databinding.ItemCartChildListBinding;
import com.wx.databinding.ItemCartListBinding;
import com.wx.databinding.ItemCattleTypeListBinding;
import com.wx.databinding.ItemClassificationCategoryListBinding;
import com.wx.databinding.ItemClassificationTypeListBinding;
import com.wx.databinding.ItemCleanSearchHistoryListBinding;
import com.wx.databinding.ItemCommentPictureListBinding;
import com.wx.databinding.ConsultationListItemBinding;
import com.wx.databinding.ConsumptionInfoListItemBinding;
import com.wx.databinding.CrowdBuyListItemBinding;
import com.wx.databinding.CustomCategoryListItemBinding;
import com.wx.databinding.CustomCategoryTitleListItemBinding;
import com.wx.databinding.CustomCompareItemBinding;
import com.wx.databinding.CustomGoodsItemBinding;
import com.wx.databinding.CustomListItemBinding;
import com.wx.databinding.ItemCustomOrderBinding;
import com.wx.databinding.CustomParamFlexItemBinding;
import com.wx.databinding.DeliverModeItemBinding;
import com.wx.databinding.DeliverTrackItemBinding;
import com.wx.databinding.DiscountCattleItemBinding;
import com.wx.databinding.DiscountGoodsListBinding;
import com.wx.databinding.DiscountGoodsTitleListBinding;
import com.wx.databinding.DiscountMerchantListBinding;
import com.wx.databinding.EvaluationListBinding;
import com.wx.databinding.ExchangeFlexBinding;
import com.wx.databinding.ExtractedListBinding;
import com.wx.databinding.FavoriteGoodsItemBinding;
import com.wx.databinding.ItemFavoriteStoreListBinding;
import com.wx.databinding.ArticleListItemBinding;
import com.wx.databinding.CommentListItemBinding;
import com.wx.databinding.IntroListItemBinding;
import com.wx.databinding.LargeListItemBinding;
import com.wx.databinding.MultiListItemBinding;
import com.wx.databinding.FreeGoodsListItemBinding;
import com.wx.databinding.FreeLifeListItemBinding;
import com.wx.databinding.FreeObtainRecordListItemBinding;
import com.wx.databinding.FreeRecordListItemBinding;
import com.wx.databinding.FreeUseRecordListItemBinding;
import com.wx.databinding.FreeZoneOrderItemBinding;
import com.wx.databinding.GoldTradeRecordItemBinding;
import com.wx.databinding.GoodsCommentItemBinding;
import com.wx.databinding.GoodsFilterContentItemBinding;
import com.wx.databinding.GoodsFilterItemBinding;
import com.wx.databinding.GoodsFilterTitleItemBinding;
import com.wx.databinding.ItemGoodsGridBinding;
import com.wx.databinding.ItemGoodsInfoPopularPagerBinding;
import com.wx.databinding.ItemGoodsInfoPropListBinding;
import com.wx.databinding.ItemGoodsListBinding;
import com.wx.databinding.ItemGuideFirstPagerBinding;
import com.wx.databinding.ItemGuideFourthPagerBinding;
import com.wx.databinding.ItemGuideSecondPagerBinding;
import com.wx.databinding.ItemGuideThirdPagerBinding;
import com.wx.databinding.ItemHelpListBinding;
import com.wx.databinding.ItemIndexBannerListBinding;
import com.wx.databinding.ItemIndexCircleListBinding;
import com.wx.databinding.ItemIndexCirclePagerBinding;
import com.wx.databinding.ItemIndexFilterListBinding;
import com.wx.databinding.ItemIndexGoodsGridBinding;
import com.wx.databinding.ItemIndexLifeOptionListBinding;
import com.wx.databinding.IndexModuleListBinding;
import com.wx.databinding.IndexModuleMenuListBinding;
import com.wx.databinding.IndexPagerBinding;
import com.wx.databinding.IndexNbuylifeListBinding;
import com.wx.databinding.IndexNewsListBinding;
import com.wx.databinding.InvoiceContentItemBinding;
import com.wx.databinding.LifeBannerItemBinding;
import com.wx.databinding.ItemLifeConsumptionListBinding;
import com.wx.databinding.LifeContentItemBinding;
import com.wx.databinding.LifeCategoryContentItemBinding;
import com.wx.databinding.LifeCategoryTitleItemBinding;
import com.wx.databinding.FilterChildListBinding;
import com.wx.databinding.FilterFirstListBinding;
import com.wx.databinding.FilterListBinding;
import com.wx.databinding.FilterSecondListBinding;
import com.wx.databinding.FilterThirdListBinding;
import com.wx.databinding.MerchantCommentItemBinding;
import com.wx.databinding.MerchantInfoAlbumBinding;
import com.wx.databinding.MerchantCommentFooterBinding;
import com.wx.databinding.MerchantCommentHeaderBinding;
import com.wx.databinding.LifeMerchantInfoOtherListBinding;
import com.wx.databinding.LifeMerchantInfoPayListBinding;
import com.wx.databinding.LifeMerchantInfoPopularHeaderListBinding;
import com.wx.databinding.LifeMerchantInfoPopularPagerBinding;
import com.wx.databinding.ItemLifeMerchantPopularListBinding;
import com.wx.databinding.ItemLifeNearbyListBinding;
import com.wx.databinding.ItemLifeOptionsListBinding;
import com.wx.databinding.ItemLifeOptionsList2Binding;
import com.wx.databinding.ItemLifePopularListBinding;
import com.wx.databinding.ItemLifePopularMerchantListBinding;
import com.wx.databinding.ItemLocationDistrictFlexBinding;
import com.wx.databinding.LocationItemBinding;
import com.wx.databinding.MapAddressItemBinding;
import com.wx.databinding.MerchantFilterItemBinding;
import com.wx.databinding.MerchantGoodsItemBinding;
import com.wx.databinding.MerchantIndexBannerItemBinding;
import com.wx.databinding.MerchantInfoAlbumItemBinding;
import com.wx.databinding.MerchantInfoGoodsHeaderItemBinding;
import com.wx.databinding.MerchantInfoGoodsItemBinding;
import com.wx.databinding.MerchantInfoOtherItemBinding;
import com.wx.databinding.MerchantInfoPayItemBinding;
import com.wx.databinding.MessageItemBinding;
import com.wx.databinding.MoreItemBinding;
import com.wx.databinding.MyFriendItemBinding;
import com.wx.databinding.ItemMyGoodsCommentListBinding;
import com.wx.databinding.ItemMyMerchantCommentListBinding;
import com.wx.databinding.ItemOnlineGoodsGridBinding;
import com.wx.databinding.ItemOnlineListBinding;
import com.wx.databinding.ItemOrderCommentGoodsListBinding;
import com.wx.databinding.ItemOrderGoodsListBinding;
import com.wx.databinding.ItemOrderListBinding;
import com.wx.databinding.ItemOrderOperateGoodsListBinding;
import com.wx.databinding.ItemOrderServiceGoodsListBinding;
import com.wx.databinding.ItemOrderStatisticsListBinding;
import com.wx.databinding.ItemPacketRecordListBinding;
import com.wx.databinding.ItemPopupFilterBinding;
import com.wx.databinding.PopupFilterWithLineBinding;
import com.wx.databinding.ProfitMerchantListBinding;
import com.wx.databinding.ProfitRecordListBinding;
import com.wx.databinding.ProfitTypesListBinding;
import com.wx.databinding.ProfitUserListBinding;
import com.wx.databinding.ReceiveDiscountCattleListBinding;
import com.wx.databinding.ReceivePacketCattleListBinding;
import com.wx.databinding.ItemRecommendBusinessListBinding;
import com.wx.databinding.ItemRecommendFriendRewardBinding;
import com.wx.databinding.ItemRecyclerListBinding;
import com.wx.databinding.ItemRecyclerOptionListBinding;
import com.wx.databinding.ItemRedPacketGridBinding;
import com.wx.databinding.ItemSearchHistoryListBinding;
import com.wx.databinding.ItemSearchHistoryTipListBinding;
import com.wx.databinding.ItemSearchTypeListBinding;
import com.wx.databinding.SelectCardItemBinding;
import com.wx.databinding.SettlementRecordItemBinding;
import com.wx.databinding.SilverObtainRecordItemBinding;
import com.wx.databinding.SilverUseRecordItemBinding;
import com.wx.databinding.SingleBannerItemBinding;
import com.wx.databinding.StoreConsumptionItemBinding;
import com.wx.databinding.ItemStoreListBinding;
import com.wx.databinding.TitleItemBinding;
import com.wx.databinding.ItemTrackGoodsListBinding;
import com.wx.databinding.ItemTrackMerchantListBinding;
import com.wx.databinding.TradeRecordListItemBinding;
import com.wx.databinding.UsablePacketListItemBinding;
import com.wx.databinding.ItemViewLoadingListBinding;
import com.wx.databinding.ItemViewRefreshListBinding;
import com.wx.databinding.ItemWalletCattleCouponBinding;
import com.wx.databinding.ItemWalletExchangeDetailBinding;
import com.wx.databinding.ItemWalletTranDetailBinding;
import com.wx.databinding.WalletWithdrawRecordBinding;
import com.wx.databinding.ItemWithdrawRecordListBinding;
import com.wx.databinding.ItemZeroBuyListBinding;
import com.wx.databinding.PopupWindowListBinding;
import com.wx.databinding.PopupWindowReceiveOptionBinding;
import com.wx.databinding.PopupStoreFilterCategoryBinding;
import com.wx.databinding.PopupStoreFilterSortBinding;
import com.wx.databinding.PopupStoreFilterSpaceBinding;
import com.wx.databinding.ViewMapMerchantInfoBinding;
import com.pridera.R;

/**
 * Every case below names both an R.layout field and a binding class imported above. Removing or
 * renaming a layout means removing or renaming its case and its import together, or this class
 * stops compiling. Adding a layout with bindings means adding a case here, otherwise createBinding
 * returns null for it.
 */
public class LayoutBinderMapper {
  /**
   * A static final int with a constant initializer is inlined by Java at each use site. Code in
   * other classes that reads this value keeps the old number until that code is recompiled as
   * well.
   */
  final static int BINDER_VERSION = 14;

  /**
   * The only field is a static constant, so an instance carries no state of its own and one
   * instance can serve every call.
   */
  public LayoutBinderMapper() {
  }

  // Picks the generated binding class for the given layout resource; unknown layouts yield null.
  public ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId) {
    // There is no default branch, so result is still null when layoutId matches no case. That
    // covers 0, any layout not listed here, and any id from another resource type, since resource
    // ids of different types never share a value. Every caller has to cope with a null result.
    ViewDataBinding result = null;
    // Case labels must be compile-time constants, so this switch only compiles while the imported
    // R declares its layout fields final. Pointing the import at an R whose fields are not final
    // breaks every case at once. A repeated label is also a compile error, so each layout id
    // appears here once and maps to exactly one binding class. The order of the cases does not
    // change which one matches. Keeping them sorted by layout name is only what lets a reader find
    // an entry.
    switch(layoutId) {
      // The activity_ entries run first, sorted by layout name. Many of their binding classes drop
      // the Activity prefix, as AboutUsBinding does here, so the class name alone does not say
      // which group a layout belongs to.
      case R.layout.activity_about_us:
        // Every case ends in break. If one is dropped, control falls into the next case, which
        // binds the same view again with a different binding class and overwrites result. The call
        // that wins is then the one for the wrong layout.
        result = AboutUsBinding.bind(view, bindingComponent);
        // The bind call above gets the caller's view and bindingComponent exactly as passed, and
        // this method checks neither for null. Any check or failure happens inside bind, and an
        // exception thrown there leaves createBinding at once without reaching the return, because
        // nothing in this method catches it.
        break;
      // This class takes Activity as a suffix instead of a prefix. The same happens with
      // activity_scan, activity_settlement and activity_show_exampleimage further down.
      case R.layout.activity_account:
        // This method stores neither the view nor bindingComponent. Whatever the returned binding
        // keeps of them is decided by bind, not here.
        result = AccountActivityBinding.bind(view, bindingComponent);
        break;
      // activity_account and this layout share a stem but bind separate classes,
      // AccountActivityBinding and AccountSecurityBinding. A view from one passed with the other's
      // id still goes to the other's bind, because the switch looks at the id alone.
      case R.layout.activity_account_security:
        result = AccountSecurityBinding.bind(view, bindingComponent);
        break;
      // Every partner layout in this switch binds a class without the Activity prefix. That covers
      // this one, activity_activate_partner_pay, activity_apply_partner,
      // activity_apply_partner_protocol and activity_recommend_partner.
      case R.layout.activity_activate_partner:
        result = ActivatePartnerBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_activate_partner_pay:
        result = ActivatePartnerPayBinding.bind(view, bindingComponent);
        break;
      // The layout name repeats "activity". Its class, ActivityDetailBinding, reads like the class
      // for a layout named activity_detail, but no such case exists in this switch.
      case R.layout.activity_activity_detail:
        result = ActivityDetailBinding.bind(view, bindingComponent);
        break;
      // The comment screens keep the Activity prefix. activity_add_comment,
      // activity_comment_details, activity_comment_goods_list, activity_consumption_comment and
      // activity_consumption_comment_result all bind Activity-prefixed classes.
      case R.layout.activity_add_comment:
        result = ActivityAddCommentBinding.bind(view, bindingComponent);
        break;
      // ActivityAddressListBinding, the screen class here, and ItemAddressListBinding, the class
      // for item_address_list, differ only in their first word. That word is the one thing that
      // picks the right class.
      case R.layout.activity_address_list:
        result = ActivityAddressListBinding.bind(view, bindingComponent);
        break;
      // Among the layouts with the after_service stem, this one binds ActivityAfterServiceBinding.
      // fragment_after_service_list binds FragmentAfterServiceListBinding, and
      // item_after_service_list binds AfterServiceItemBinding, which drops List and moves Item to
      // the end.
      case R.layout.activity_after_service:
        result = ActivityAfterServiceBinding.bind(view, bindingComponent);
        break;
      // This screen class has no prefix. Its row counterpart item_after_service_goods_list binds
      // ItemAfterServiceGoodsListBinding, so adding or removing the Item prefix switches between
      // the screen class and the row class.
      case R.layout.activity_after_service_goods_list:
        result = AfterServiceGoodsListBinding.bind(view, bindingComponent);
        break;
      // item_alert_setting_list and item_alert_setting_type_list share this stem. Their classes
      // put Item at the end, while this one puts Activity at the front.
      case R.layout.activity_alert_setting:
        result = ActivityAlertSettingBinding.bind(view, bindingComponent);
        break;
      // A worked lookup: a layoutId equal to the activity_appeal constant jumps straight to this
      // case. ActivityAppealBinding.bind receives the view and component, its return value lands
      // in result, break skips every later case, and that object is what the method returns.
      case R.layout.activity_appeal:
        result = ActivityAppealBinding.bind(view, bindingComponent);
        break;
      // ApplyAfterServiceBinding and ActivityAfterServiceBinding, three cases up, differ only in
      // their first word, Apply against Activity. The two are easy to misread for each other, but
      // they belong to separate layouts.
      case R.layout.activity_apply_after_service:
        result = ApplyAfterServiceBinding.bind(view, bindingComponent);
        break;
      // activity_business_apply_auth, further down, binds ActivityBusinessApplyAuthBinding with
      // Business and Apply in the opposite order. A search for ApplyBusiness finds this group but
      // not that layout.
      case R.layout.activity_apply_business:
        result = ActivityApplyBusinessBinding.bind(view, bindingComponent);
        break;
      // This class has no Activity prefix, while its neighbours activity_apply_business and
      // activity_apply_business_protocol keep it.
      case R.layout.activity_apply_business_info:
        result = ApplyBusinessInfoBinding.bind(view, bindingComponent);
        break;
      // This protocol class keeps the Activity prefix, while activity_apply_partner_protocol,
      // three cases down, binds ApplyPartnerProtocolBinding without it.
      case R.layout.activity_apply_business_protocol:
        result = ActivityApplyBusinessProtocolBinding.bind(view, bindingComponent);
        break;
      // activity_interconnection_business_store also ends in business_store but binds
      // InterconnectionBusinessStoreBinding. The two store classes belong to different layouts and
      // cannot stand in for each other here.
      case R.layout.activity_apply_business_store:
        result = ActivityApplyBusinessStoreBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_apply_partner:
        result = ApplyPartnerBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_apply_partner_protocol:
        result = ApplyPartnerProtocolBinding.bind(view, bindingComponent);
        break;
      // No other layout in this switch names refund, and ApplyRefundBinding appears in just this
      // one case.
      case R.layout.activity_apply_refund:
        result = ApplyRefundBinding.bind(view, bindingComponent);
        break;
      // This layout and activity_wallet_settlement bind Activity-prefixed classes,
      // ActivityApplySettlementBinding and ActivityWalletSettlementBinding. This sets them apart
      // from the suffix shape that activity_settlement uses.
      case R.layout.activity_apply_settlement:
        result = ActivityApplySettlementBinding.bind(view, bindingComponent);
        break;
      // activity_authentication keeps the Activity prefix, while activity_authentication_info,
      // right after it, binds AuthenticationInfoBinding without it. The two adjacent cases do not
      // share a naming shape.
      case R.layout.activity_authentication:
        result = ActivityAuthenticationBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_authentication_info:
        result = AuthenticationInfoBinding.bind(view, bindingComponent);
        break;
      // BankBinding is the shortest class in the bank group. activity_bank_card_list,
      // activity_bind_bank_card, the two fragment_bind_*_bank_card layouts and the item_bank_*
      // rows each bind a longer name of their own.
      case R.layout.activity_bank:
        result = BankBinding.bind(view, bindingComponent);
        break;
      // This class serves the screen layout. The row layout item_bank_card_list binds
      // BankCardItemBinding, so the List and Item suffixes are what tell the two apart.
      case R.layout.activity_bank_card_list:
        result = BankCardListBinding.bind(view, bindingComponent);
        break;
      // ActivityBindBankCardBinding keeps Activity, and fragment_bind_company_bank_card and
      // fragment_bind_person_bank_card bind Fragment-prefixed classes. All three bind-card layouts
      // therefore carry a group marker at the front.
      case R.layout.activity_bind_bank_card:
        result = ActivityBindBankCardBinding.bind(view, bindingComponent);
        break;
      // BirthdayBinding drops Activity, as activity_time and activity_screening_time do with
      // TimeBinding and ScreeningTimeBinding.
      case R.layout.activity_birthday:
        result = BirthdayBinding.bind(view, bindingComponent);
        break;
      // This layout sorts under business, not apply, so it sits apart from the
      // activity_apply_business group even though its class also starts with ActivityB.
      case R.layout.activity_business_apply_auth:
        result = ActivityBusinessApplyAuthBinding.bind(view, bindingComponent);
        break;
      // The screen class BusinessCircleBinding and BusinessCircleItemBinding, the class for
      // item_business_circle_list, differ only by the Item suffix.
      case R.layout.activity_business_circle:
        result = BusinessCircleBinding.bind(view, bindingComponent);
        break;
      // The List word stays in BusinessTypeListBinding. The row layout item_business_type_list
      // binds BusinessTypeItemBinding, with List replaced by Item, so the same text after the
      // prefix yields two differently shaped classes.
      case R.layout.activity_business_type_list:
        result = BusinessTypeListBinding.bind(view, bindingComponent);
        break;
      // The item_buy_goods_spec_* rows drop the Item prefix and end in ItemBinding, while this
      // screen keeps the Activity prefix.
      case R.layout.activity_buy_goods:
        result = ActivityBuyGoodsBinding.bind(view, bindingComponent);
        break;
      // The related row layout item_career_type_list binds CareerTypeItemBinding, which adds Type
      // and carries Item at the end.
      case R.layout.activity_career:
        result = ActivityCareerBinding.bind(view, bindingComponent);
        break;
      // The cart rows item_cart_list and item_cart_child_list keep the Item prefix, so the cart
      // group follows the prefix pattern throughout.
      case R.layout.activity_cart:
        result = ActivityCartBinding.bind(view, bindingComponent);
        break;
      // Many layouts carry the cattle word. This one binds ActivityCattleBinding, and the nearest
      // names, fragment_cattle_list and item_cattle_type_list, bind FragmentCattleListBinding and
      // ItemCattleTypeListBinding.
      case R.layout.activity_cattle:
        result = ActivityCattleBinding.bind(view, bindingComponent);
        break;
      // activity_cattle_coupons, activity_exchange_coupons and activity_exchange_coupons_animation
      // are three distinct layouts. Only the middle one drops the prefix, as
      // ExchangeCouponsBinding. activity_wallet_cattle_coupon, in the singular, binds
      // WalletCattleCouponBinding.
      case R.layout.activity_cattle_coupons:
        result = ActivityCattleCouponsBinding.bind(view, bindingComponent);
        break;
      // The row layouts item_classification_category_list and item_classification_type_list keep
      // the Item prefix and the full layout words.
      case R.layout.activity_classification:
        result = ActivityClassificationBinding.bind(view, bindingComponent);
        break;
      // activity_clean and item_clean_search_history_list share only the word clean in their
      // names, and each binds its own class.
      case R.layout.activity_clean:
        result = ActivityCleanBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_comment_details:
        result = ActivityCommentDetailsBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_comment_goods_list:
        result = ActivityCommentGoodsListBinding.bind(view, bindingComponent);
        break;
      // The class keeps the plural as ActivityComplaintsBinding, so a search for a singular
      // Complaint class finds nothing in this switch.
      case R.layout.activity_complaints:
        result = ActivityComplaintsBinding.bind(view, bindingComponent);
        break;
      // The complete_* screens keep the Activity prefix, unlike activity_forget_account and
      // activity_register_account, which bind ForgetAccountBinding and RegisterAccountBinding.
      case R.layout.activity_complete_account:
        result = ActivityCompleteAccountBinding.bind(view, bindingComponent);
        break;
      // The password screens vary. This one, activity_pay_password and
      // activity_pay_password_verify_mobile keep Activity, while activity_edit_login_password,
      // activity_forget_password and activity_register_password drop it, and dialog_password binds
      // DialogPasswordBinding.
      case R.layout.activity_complete_login_password:
        result = ActivityCompleteLoginPasswordBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_consumption_comment:
        result = ActivityConsumptionCommentBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_consumption_comment_result:
        result = ActivityConsumptionCommentResultBinding.bind(view, bindingComponent);
        break;
      // The record details and record list screens keep Activity, while
      // fragment_consumption_record_list binds ConsumptionRecordListFragmentBinding with the group
      // word at the end. The list screen and the list fragment end up with near-identical class
      // names.
      case R.layout.activity_consumption_record_details:
        result = ActivityConsumptionRecordDetailsBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_consumption_record_list:
        result = ActivityConsumptionRecordListBinding.bind(view, bindingComponent);
        break;
      // CrowdBuyBinding drops Activity, and the row layout item_crowd_buy_list binds
      // CrowdBuyListItemBinding, so the screen and row classes share the CrowdBuy stem.
      case R.layout.activity_crowd_buy:
        result = CrowdBuyBinding.bind(view, bindingComponent);
        break;
      // This screen binds CustomAssembleActivityBinding, and fragment_custom_assemble binds
      // CustomAssembleFragmentBinding. Both put the group word last, so only that final word
      // separates them.
      case R.layout.activity_custom_assemble:
        result = CustomAssembleActivityBinding.bind(view, bindingComponent);
        break;
      // CustomCategoryListBinding is a prefix of CustomCategoryListItemBinding, the class for
      // item_custom_category_list. A text search for the shorter name also turns up the row class.
      case R.layout.activity_custom_category_list:
        result = CustomCategoryListBinding.bind(view, bindingComponent);
        break;
      // Three check-order screens bind three shapes: CustomCheckOrderBinding here,
      // FreeGoodsCheckOrderBinding for activity_free_goods_check_order and
      // ActivityGoodsCheckOrderBinding for activity_goods_check_order.
      case R.layout.activity_custom_check_order:
        result = CustomCheckOrderBinding.bind(view, bindingComponent);
        break;
      // The screen keeps Activity, and item_custom_compare_list binds CustomCompareItemBinding,
      // which drops List from the layout words.
      case R.layout.activity_custom_compare:
        result = ActivityCustomCompareBinding.bind(view, bindingComponent);
        break;
      // Both this layout and item_custom_goods_list end in goods_list, yet only the screen class,
      // CustomGoodsListBinding, ends in ListBinding. The row binds CustomGoodsItemBinding.
      case R.layout.activity_custom_goods_list:
        result = CustomGoodsListBinding.bind(view, bindingComponent);
        break;
      // This class and CustomListItemBinding, bound by item_custom_list, share the CustomList
      // stem. Only the Activity or Item suffix separates them.
      case R.layout.activity_custom_list:
        result = CustomListActivityBinding.bind(view, bindingComponent);
        break;
      // CustomOrderDetailsBinding drops Activity, while activity_order_details, further down,
      // keeps it as ActivityOrderDetailsBinding.
      case R.layout.activity_custom_order_details:
        result = CustomOrderDetailsBinding.bind(view, bindingComponent);
        break;
      // activity_custom_order_list binds ActivityCustomOrderListBinding, yet activity_order_list
      // further down binds CustomOrderListBinding. The names cross over, so look entries up by
      // layout, not by class name.
      case R.layout.activity_custom_order_list:
        result = ActivityCustomOrderListBinding.bind(view, bindingComponent);
        break;
      // Among the deliver layouts, DeliverInfoBinding here has no prefix and
      // activity_deliver_mode_list keeps Activity. The rows item_deliver_mode_list and
      // item_deliver_track_list end in ItemBinding.
      case R.layout.activity_deliver_info:
        result = DeliverInfoBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_deliver_mode_list:
        result = ActivityDeliverModeListBinding.bind(view, bindingComponent);
        break;
      // activity_discount keeps Activity, while fragment_discount binds DiscountFragmentBinding
      // and dialog_discount_list binds DialogDiscountListBinding. That gives three discount
      // classes with three placements of the group word.
      case R.layout.activity_discount:
        result = ActivityDiscountBinding.bind(view, bindingComponent);
        break;
      // The activity_edit_* layouts split into two naming shapes. address, gender and old_mobile
      // keep the Activity prefix, while delivery, login_password, message, new_mobile and nickname
      // drop it.
      case R.layout.activity_edit_address:
        result = ActivityEditAddressBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_delivery:
        result = EditDeliveryBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_gender:
        result = ActivityEditGenderBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_login_password:
        result = EditLoginPasswordBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_message:
        result = EditMessageBinding.bind(view, bindingComponent);
        break;
      // EditNewMobileBinding has no prefix, yet activity_edit_old_mobile binds
      // ActivityEditOldMobileBinding. The new and old pair does not match in shape.
      case R.layout.activity_edit_new_mobile:
        result = EditNewMobileBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_nickname:
        result = EditNicknameBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_old_mobile:
        result = ActivityEditOldMobileBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_edit_qq:
        result = ActivityEditQqBinding.bind(view, bindingComponent);
        break;
      // The invoice layouts do not share a stem. This screen says electronic_invoice,
      // fragment_company_invoice and fragment_personal_invoice bind CompanyInvoiceFragmentBinding
      // and FragmentPersonalInvoiceBinding, and the row item_invoice_content_list binds
      // InvoiceContentItemBinding.
      case R.layout.activity_electronic_invoice:
        result = ActivityElectronicInvoiceBinding.bind(view, bindingComponent);
        break;
      // Of the two neighbouring exchange screens, only this cattle one keeps Activity.
      // item_exchange_flex binds ExchangeFlexBinding, a third class with the same first word.
      case R.layout.activity_exchange_cattle:
        result = ActivityExchangeCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_exchange_coupons:
        result = ExchangeCouponsBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_exchange_coupons_animation:
        result = ActivityExchangeCouponsAnimationBinding.bind(view, bindingComponent);
        break;
      // The layout says extracted while the class says Extract, as ActivityExtractGoodsBinding.
      // fragment_extract_list uses extract in both names, and item_extracted_list keeps extracted
      // as ExtractedListBinding.
      case R.layout.activity_extracted_goods:
        result = ActivityExtractGoodsBinding.bind(view, bindingComponent);
        break;
      // FavoriteBinding belongs to this screen. fragment_favorite_goods and
      // fragment_favorite_store bind Fragment-prefixed classes, so only the screen class lacks a
      // group marker.
      case R.layout.activity_favorite:
        result = FavoriteBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_feedback:
        result = FeedbackBinding.bind(view, bindingComponent);
        break;
      // forget_account and forget_password both drop Activity, in the same way as register_account
      // and register_password further down.
      case R.layout.activity_forget_account:
        result = ForgetAccountBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_forget_password:
        result = ForgetPasswordBinding.bind(view, bindingComponent);
        break;
      // The found stem covers FoundBinding here, FoundDetailsBinding for activity_found_details
      // and FragmentFoundBinding for fragment_found.
      case R.layout.activity_found:
        result = FoundBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_found_details:
        result = FoundDetailsBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_free_goods_check_order:
        result = FreeGoodsCheckOrderBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_free_goods_pay:
        result = FreeGoodsPayBinding.bind(view, bindingComponent);
        break;
      // FreeZoneActivityBinding puts Activity last. fragment_free_zone_content_list and
      // fragment_free_zone_list put Fragment first, and item_free_zone_order_list binds
      // FreeZoneOrderItemBinding, which drops List.
      case R.layout.activity_free_zone:
        result = FreeZoneActivityBinding.bind(view, bindingComponent);
        break;
      // All three get_redpacket layouts keep the Activity prefix and write Redpacket as one word.
      // The grid row item_red_packet_grid splits it as RedPacket in ItemRedPacketGridBinding.
      case R.layout.activity_get_redpacket:
        result = ActivityGetRedpacketBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_get_redpacket_result:
        result = ActivityGetRedpacketResultBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_get_redpacket_thanks:
        result = ActivityGetRedpacketThanksBinding.bind(view, bindingComponent);
        break;
      // Both goods pay screens, cash and cattle, keep the Activity prefix. On the life side the
      // cash variant does not, so swapping Goods for Life in a class name does not always give the
      // right class.
      case R.layout.activity_goods_cash_pay:
        result = ActivityGoodsCashPayBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_goods_cattle_pay:
        result = ActivityGoodsCattlePayBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_goods_check_order:
        result = ActivityGoodsCheckOrderBinding.bind(view, bindingComponent);
        break;
      // The goods comment list stem appears three times: ActivityGoodsCommentListBinding here,
      // FragmentGoodsCommentListBinding for fragment_goods_comment_list and
      // GoodsCommentItemBinding for item_goods_comment_list.
      case R.layout.activity_goods_comment_list:
        result = ActivityGoodsCommentListBinding.bind(view, bindingComponent);
        break;
      // GoodsDetailsBinding drops Activity. The fragments fragment_goods_info and
      // fragment_goods_intro, which share the goods stem, keep the Fragment prefix.
      case R.layout.activity_goods_details:
        result = GoodsDetailsBinding.bind(view, bindingComponent);
        break;
      // This class serves the screen layout. The row layout item_goods_list binds
      // ItemGoodsListBinding, and only the Item prefix separates the two.
      case R.layout.activity_goods_list:
        result = GoodsListBinding.bind(view, bindingComponent);
        break;
      // activity_goods_search_list and activity_search_list are separate layouts with separate
      // classes, GoodsSearchListBinding and SearchListBinding.
      case R.layout.activity_goods_search_list:
        result = GoodsSearchListBinding.bind(view, bindingComponent);
        break;
      // GuideBinding belongs to this screen. The item_guide_*_pager layouts bind four separate
      // Item-prefixed pager classes.
      case R.layout.activity_guide:
        result = GuideBinding.bind(view, bindingComponent);
        break;
      // HelpListBinding and ItemHelpListBinding, for item_help_list, differ only by the Item
      // prefix.
      case R.layout.activity_help_list:
        result = HelpListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_home:
        result = HomeBinding.bind(view, bindingComponent);
        break;
      // Both interconnection layouts drop Activity, as InterconnectionBinding and
      // InterconnectionBusinessStoreBinding.
      case R.layout.activity_interconnection:
        result = InterconnectionBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_interconnection_business_store:
        result = InterconnectionBusinessStoreBinding.bind(view, bindingComponent);
        break;
      // Among activity_life_pay and the activity_life_*_pay layouts, this cash one alone binds a
      // class without the Activity prefix.
      case R.layout.activity_life_cash_pay:
        result = LifeCashPayBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_life_cattle_pay:
        result = ActivityLifeCattlePayBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_life_filter_list:
        result = ActivityLifeFilterListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_life_free_pay:
        result = ActivityLifeFreePayBinding.bind(view, bindingComponent);
        break;
      // The screen, fragment and row for life merchant comments bind
      // ActivityLifeMerchantCommentListBinding, FragmentLifeMerchantCommentListBinding and
      // MerchantCommentItemBinding, so the three classes differ in more than one word.
      case R.layout.activity_life_merchant_comment_list:
        result = ActivityLifeMerchantCommentListBinding.bind(view, bindingComponent);
        break;
      // The details screen keeps Activity, while the two fragments fragment_life_merchant_info and
      // fragment_life_merchant_intro keep Fragment.
      case R.layout.activity_life_merchant_details:
        result = ActivityLifeMerchantDetailsBinding.bind(view, bindingComponent);
        break;
      // LifeMerchantListBinding drops Activity, while its activity_life_merchant_* neighbours for
      // comments, details and map keep it. That makes this entry the odd one in that group.
      case R.layout.activity_life_merchant_list:
        result = LifeMerchantListBinding.bind(view, bindingComponent);
        break;
      // The map screens bind ActivityLifeMerchantMapBinding here, ActivityStoreMerchantMapBinding
      // for activity_store_merchant_map, MapBinding for activity_map and LocationMapBinding for
      // activity_location_map.
      case R.layout.activity_life_merchant_map:
        result = ActivityLifeMerchantMapBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_life_pay:
        result = ActivityLifePayBinding.bind(view, bindingComponent);
        break;
      // LocationBinding and LocationMapBinding drop Activity. item_location_list binds
      // LocationItemBinding, while item_location_district_flex binds
      // ItemLocationDistrictFlexBinding, so the two location rows put Item at opposite ends.
      case R.layout.activity_location:
        result = LocationBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_location_map:
        result = LocationMapBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_login:
        result = LoginBinding.bind(view, bindingComponent);
        break;
      // MapBinding is the screen class. item_map_address_list binds MapAddressItemBinding, and
      // view_map_merchant_info binds ViewMapMerchantInfoBinding.
      case R.layout.activity_map:
        result = MapBinding.bind(view, bindingComponent);
        break;
      // The merchant goods stem spans MerchantGoodsListBinding here, FragmentMerchantGoodsBinding
      // for fragment_merchant_goods, MerchantGoodsItemBinding for item_merchant_goods_list and
      // IncludeMerchantGoodsFilterBinding for include_merchant_goods_filter.
      case R.layout.activity_merchant_goods_list:
        result = MerchantGoodsListBinding.bind(view, bindingComponent);
        break;
      // The screen keeps Activity. The item_merchant_info_* rows end in ItemBinding instead of
      // starting with a group word.
      case R.layout.activity_merchant_info:
        result = ActivityMerchantInfoBinding.bind(view, bindingComponent);
        break;
      // ActivityMerchantListBinding and FragmentMerchantListBinding, for fragment_merchant_list,
      // differ only in their first word. activity_store_merchant_list binds
      // StoreMerchantListBinding with no prefix.
      case R.layout.activity_merchant_list:
        result = ActivityMerchantListBinding.bind(view, bindingComponent);
        break;
      // The search screens differ. This one keeps Activity, activity_search and
      // activity_voice_search bind SearchBinding and VoiceSearchBinding, and
      // activity_goods_search_list binds GoodsSearchListBinding.
      case R.layout.activity_merchant_search:
        result = ActivityMerchantSearchBinding.bind(view, bindingComponent);
        break;
      // ActivityMessageBinding keeps the prefix, activity_message_details drops it as
      // MessageDetailsBinding, fragment_message_list keeps Fragment and item_message_list binds
      // MessageItemBinding. These four message classes each take a different shape.
      case R.layout.activity_message:
        result = ActivityMessageBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_message_details:
        result = MessageDetailsBinding.bind(view, bindingComponent);
        break;
      // The layout says "mine_friend" and the class says MineFriend. The row layout item_my_friend
      // binds MyFriendItemBinding, so the two stems are spelled differently.
      case R.layout.activity_mine_friend:
        result = MineFriendBinding.bind(view, bindingComponent);
        break;
      // MoreBinding and MoreItemBinding, bound by item_more_list, differ by the Item suffix.
      case R.layout.activity_more:
        result = MoreBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_navigation:
        result = NavigationBinding.bind(view, bindingComponent);
        break;
      // The layout writes nbuylife as one word, and the class keeps it as Nbuylife.
      // fragment_nbuy_life splits it and binds FragmentNbuyLifeBinding, while
      // item_index_nbuylife_list keeps it whole as IndexNbuylifeListBinding.
      case R.layout.activity_nbuylife_detail:
        result = ActivityNbuylifeDetailBinding.bind(view, bindingComponent);
        break;
      // NearbyMerchantBinding drops Activity. The row item_life_nearby_list binds
      // ItemLifeNearbyListBinding and is a separate layout.
      case R.layout.activity_nearby_merchant:
        result = NearbyMerchantBinding.bind(view, bindingComponent);
        break;
      // Among the activity_order_* layouts, this details screen, order_goods_list,
      // order_operate_goods_list and order_operation_result keep Activity. activity_order_list is
      // the one exception.
      case R.layout.activity_order_details:
        result = ActivityOrderDetailsBinding.bind(view, bindingComponent);
        break;
      // ActivityOrderGoodsListBinding here and ItemOrderGoodsListBinding for item_order_goods_list
      // differ only by prefix, and the operate goods pair just below follows the same pattern.
      case R.layout.activity_order_goods_list:
        result = ActivityOrderGoodsListBinding.bind(view, bindingComponent);
        break;
      // This class name has a Custom prefix that the layout name lacks, and it crosses over with
      // ActivityCustomOrderListBinding used for activity_custom_order_list above. A lookup by
      // class name lands on the wrong layout.
      case R.layout.activity_order_list:
        result = CustomOrderListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_order_operate_goods_list:
        result = ActivityOrderOperateGoodsListBinding.bind(view, bindingComponent);
        break;
      // operation_result and operate_goods_list use different forms of the same stem in both
      // layout and class names, so a search for one form misses the other.
      case R.layout.activity_order_operation_result:
        result = ActivityOrderOperationResultBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_pay_code:
        result = ActivityPayCodeBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_pay_password:
        result = ActivityPayPasswordBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_pay_password_verify_mobile:
        result = ActivityPayPasswordVerifyMobileBinding.bind(view, bindingComponent);
        break;
      // ProfitFilterBinding drops Activity, while activity_profit_record_details_list keeps it.
      // fragment_profit binds FragmentProfitBinding.
      case R.layout.activity_profit_filter:
        result = ProfitFilterBinding.bind(view, bindingComponent);
        break;
      // The row item_profit_record_list binds ProfitRecordListBinding, which lacks both Activity
      // and Item. It could be mistaken for the class of this screen, which is
      // ActivityProfitRecordDetailsListBinding.
      case R.layout.activity_profit_record_details_list:
        result = ActivityProfitRecordDetailsListBinding.bind(view, bindingComponent);
        break;
      // Four layouts share the receive_cattle stem: this one, dialog_receive_cattle,
      // fragment_receive_cattle and item_receive_*_cattle_list. Each binds its own class, and only
      // this one carries no prefix or suffix.
      case R.layout.activity_receive_cattle:
        result = ReceiveCattleBinding.bind(view, bindingComponent);
        break;
      // The recommend_business screens here, details, info and list all drop Activity.
      // fragment_recommend_business_list and item_recommend_business_list keep their Fragment and
      // Item prefixes.
      case R.layout.activity_recommend_business:
        result = RecommendBusinessBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_recommend_business_details:
        result = RecommendBusinessDetailsBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_recommend_business_info:
        result = RecommendBusinessInfoBinding.bind(view, bindingComponent);
        break;
      // Three classes share this stem, RecommendBusinessListBinding,
      // FragmentRecommendBusinessListBinding and ItemRecommendBusinessListBinding. Only the first
      // word separates them.
      case R.layout.activity_recommend_business_list:
        result = RecommendBusinessListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_recommend_partner:
        result = RecommendPartnerBinding.bind(view, bindingComponent);
        break;
      // RecyclerListBinding and ItemRecyclerListBinding, for item_recycler_list, differ by the
      // Item prefix. item_recycler_option_list binds ItemRecyclerOptionListBinding.
      case R.layout.activity_recycler_list:
        result = RecyclerListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_register_account:
        result = RegisterAccountBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_register_password:
        result = RegisterPasswordBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_response:
        result = ResponseBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_sales_promotion:
        result = SalesPromotionBinding.bind(view, bindingComponent);
        break;
      // This class takes Activity as a suffix, like AccountActivityBinding.
      case R.layout.activity_scan:
        result = ScanActivityBinding.bind(view, bindingComponent);
        break;
      // Unlike activity_scan, which binds ScanActivityBinding, this layout binds
      // ScanRegisterBinding, with no Activity word at all.
      case R.layout.activity_scan_register:
        result = ScanRegisterBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_screening_time:
        result = ScreeningTimeBinding.bind(view, bindingComponent);
        break;
      // The search rows item_search_history_list, item_search_history_tip_list and
      // item_search_type_list keep the Item prefix, unlike this screen's SearchBinding.
      case R.layout.activity_search:
        result = SearchBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_search_list:
        result = SearchListBinding.bind(view, bindingComponent);
        break;
      // The screen keeps Activity as ActivitySelectCardBinding, while item_select_card_list binds
      // SelectCardItemBinding.
      case R.layout.activity_select_card:
        result = ActivitySelectCardBinding.bind(view, bindingComponent);
        break;
      // SettingBinding is separate from ActivityAlertSettingBinding, even though both layout names
      // end in setting.
      case R.layout.activity_setting:
        result = SettingBinding.bind(view, bindingComponent);
        break;
      // The settlement layouts bind four differently shaped names. This one takes
      // SettlementActivityBinding, activity_settlement_record takes
      // ActivitySettlementRecordBinding, fragment_settlement_list takes SettlementListBinding and
      // item_settlement_record_list takes SettlementRecordItemBinding.
      case R.layout.activity_settlement:
        result = SettlementActivityBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_settlement_record:
        result = ActivitySettlementRecordBinding.bind(view, bindingComponent);
        break;
      // activity_shake binds ActivityShakeBinding, and dialog_shake_packet binds
      // DialogShakePacketBinding. Both keep their group prefix.
      case R.layout.activity_shake:
        result = ActivityShakeBinding.bind(view, bindingComponent);
        break;
      // ShareActivityBinding also puts Activity last. activity_sign, activity_spread_code,
      // activity_custom_assemble, activity_custom_list and activity_free_zone share this suffix
      // shape.
      case R.layout.activity_share:
        result = ShareActivityBinding.bind(view, bindingComponent);
        break;
      // The layout writes "exampleimage" as one word, yet the class splits it as ExampleImage and
      // adds an Activity suffix. The neighbour activity_show_webimage keeps "Webimage" as one word
      // with an Activity prefix.
      case R.layout.activity_show_exampleimage:
        result = ShowExampleImageActivityBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_show_webimage:
        result = ActivityShowWebimageBinding.bind(view, bindingComponent);
        break;
      // activity_sign binds SignActivityBinding, while activity_sign_tip binds
      // ActivitySignTipBinding, so the two sign classes put Activity at opposite ends.
      case R.layout.activity_sign:
        result = SignActivityBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_sign_tip:
        result = ActivitySignTipBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_splash:
        result = SplashBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_spread_code:
        result = SpreadCodeActivityBinding.bind(view, bindingComponent);
        break;
      // StoreMerchantListBinding drops Activity, while activity_store_merchant_map, right after
      // it, keeps it.
      case R.layout.activity_store_merchant_list:
        result = StoreMerchantListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_store_merchant_map:
        result = ActivityStoreMerchantMapBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_time:
        result = TimeBinding.bind(view, bindingComponent);
        break;
      // TrackListBinding belongs to this screen. The track rows item_track_goods_list and
      // item_track_merchant_list keep the Item prefix.
      case R.layout.activity_track_list:
        result = TrackListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_update:
        result = UpdateBinding.bind(view, bindingComponent);
        break;
      // The layout name has no underscores, but the class still splits it into UserConsumeProfit
      // words.
      case R.layout.activity_userconsumeprofit:
        result = UserConsumeProfitBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_voice_search:
        result = VoiceSearchBinding.bind(view, bindingComponent);
        break;
      // The wallet screens mostly drop Activity: WalletBinding, WalletCattleCouponBinding,
      // WalletExchangeRecordBinding, WalletRecommendFriendRewardBinding and
      // WalletTransactionBinding. activity_wallet_settlement and activity_wallet_withdraw_record
      // keep it.
      case R.layout.activity_wallet:
        result = WalletBinding.bind(view, bindingComponent);
        break;
      // The row item_wallet_cattle_coupon binds ItemWalletCattleCouponBinding. Screen and row
      // share the same words after the group marker and differ only in the prefix.
      case R.layout.activity_wallet_cattle_coupon:
        result = WalletCattleCouponBinding.bind(view, bindingComponent);
        break;
      // The nearest row, item_wallet_exchange_detail, says detail instead of record and binds
      // ItemWalletExchangeDetailBinding.
      case R.layout.activity_wallet_exchange_record:
        result = WalletExchangeRecordBinding.bind(view, bindingComponent);
        break;
      // The layout is spelled "recomment" while the class is spelled "Recommend". A text search
      // for either spelling finds only one of the pair.
      case R.layout.activity_wallet_recomment_friend_reward:
        result = WalletRecommendFriendRewardBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_wallet_settlement:
        result = ActivityWalletSettlementBinding.bind(view, bindingComponent);
        break;
      // WalletTransactionBinding drops the Detail word of the layout name.
      // fragment_wallet_transaction_list binds FragmentWalletTransactionListBinding.
      case R.layout.activity_wallet_transaction_detail:
        result = WalletTransactionBinding.bind(view, bindingComponent);
        break;
      // Three layouts share the wallet_withdraw_record stem. This one binds
      // ActivityWalletWithdrawRecordBinding, fragment_wallet_withdraw_record binds
      // FragmentWalletWithdrawRecordBinding, and item_wallet_withdraw_record binds plain
      // WalletWithdrawRecordBinding.
      case R.layout.activity_wallet_withdraw_record:
        result = ActivityWalletWithdrawRecordBinding.bind(view, bindingComponent);
        break;
      // The web layouts bind WebBinding here, X5WebBinding for activity_x5_web and
      // FragmentWebBinding for fragment_web.
      case R.layout.activity_web:
        result = WebBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_wechat_public:
        result = ActivityWechatPublicBinding.bind(view, bindingComponent);
        break;
      // activity_withdraw, activity_withdraw_record and activity_wallet_withdraw_record all keep
      // the Activity prefix.
      case R.layout.activity_withdraw:
        result = ActivityWithdrawBinding.bind(view, bindingComponent);
        break;
      // This is a separate layout from activity_wallet_withdraw_record above. Its row layout,
      // item_withdraw_record_list, binds ItemWithdrawRecordListBinding.
      case R.layout.activity_withdraw_record:
        result = ActivityWithdrawRecordBinding.bind(view, bindingComponent);
        break;
      // The class keeps the layout's name as written, digit included.
      case R.layout.activity_x5_web:
        result = X5WebBinding.bind(view, bindingComponent);
        break;
      // ActivityZeroBuyBinding and ItemZeroBuyListBinding, for item_zero_buy_list, both keep their
      // group prefixes.
      case R.layout.activity_zero_buy:
        result = ActivityZeroBuyBinding.bind(view, bindingComponent);
        break;
      // The dialog_ entries follow the activity_ ones in sorted order. Every class in this group
      // keeps the Dialog prefix, so its names track the layout names directly.
      case R.layout.dialog_cattle_number:
        result = DialogCattleNumberBinding.bind(view, bindingComponent);
        break;
      // A worked lookup in this group: a layoutId equal to the dialog_confirm constant jumps
      // straight here and returns whatever DialogConfirmBinding.bind gives for the view. A dialog
      // id paired with a view from another layout still reaches this same bind.
      case R.layout.dialog_confirm:
        result = DialogConfirmBinding.bind(view, bindingComponent);
        break;
      case R.layout.dialog_discount_list:
        result = DialogDiscountListBinding.bind(view, bindingComponent);
        break;
      // DialogListOptionBinding and PopupWindowListBinding, for popup_window_list, both name a
      // list but belong to a dialog layout and a popup layout.
      case R.layout.dialog_list_option:
        result = DialogListOptionBinding.bind(view, bindingComponent);
        break;
      // dialog_loading and item_view_loading_list are separate layouts. The row binds
      // ItemViewLoadingListBinding.
      case R.layout.dialog_loading:
        result = DialogLoadingBinding.bind(view, bindingComponent);
        break;
      case R.layout.dialog_password:
        result = DialogPasswordBinding.bind(view, bindingComponent);
        break;
      case R.layout.dialog_prompt:
        result = DialogPromptBinding.bind(view, bindingComponent);
        break;
      case R.layout.dialog_receive_cattle:
        result = DialogReceiveCattleBinding.bind(view, bindingComponent);
        break;
      // The class adds Result as DialogReceiveCattleResultBinding. No activity_ or fragment_
      // layout in this switch has a receive_cattle result variant.
      case R.layout.dialog_receive_cattle_result:
        result = DialogReceiveCattleResultBinding.bind(view, bindingComponent);
        break;
      case R.layout.dialog_shake_packet:
        result = DialogShakePacketBinding.bind(view, bindingComponent);
        break;
      // The fragment_ entries start here. Their classes use a Fragment prefix, a Fragment suffix
      // or neither, so check each entry instead of relying on one pattern.
      case R.layout.fragment_after_service_list:
        result = FragmentAfterServiceListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_bind_company_bank_card:
        result = FragmentBindCompanyBankCardBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_bind_person_bank_card:
        result = FragmentBindPersonBankCardBinding.bind(view, bindingComponent);
        break;
      // FragmentCattleListBinding keeps the prefix, and the other cattle fragments vary. Copper
      // puts Fragment last and silver drops it, while gold, free, packet and discount keep it
      // first.
      case R.layout.fragment_cattle_list:
        result = FragmentCattleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_comment_list:
        result = FragmentCommentListBinding.bind(view, bindingComponent);
        break;
      // This class takes Fragment as a suffix, as fragment_person_authentication further down
      // does with PersonAuthenticationFragmentBinding.
      case R.layout.fragment_company_authentication:
        result = CompanyAuthenticationFragmentBinding.bind(view, bindingComponent);
        break;
      // The invoice pair says company and personal, while the authentication pair says company and
      // person. The invoice classes also disagree, with Fragment last here and first in
      // FragmentPersonalInvoiceBinding.
      case R.layout.fragment_company_invoice:
        result = CompanyInvoiceFragmentBinding.bind(view, bindingComponent);
        break;
      // ConsultationFragmentBinding and ConsultationListFragmentBinding both end in Fragment. No
      // activity_ layout in this switch names consultation.
      case R.layout.fragment_consultation:
        result = ConsultationFragmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_consultation_list:
        result = ConsultationListFragmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_consumption_record_list:
        result = ConsumptionRecordListFragmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_copper_cattle:
        result = CopperCattleFragmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_custom_assemble:
        result = CustomAssembleFragmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_discount:
        result = DiscountFragmentBinding.bind(view, bindingComponent);
        break;
      // The next layout, fragment_discount_cattle_list, moves Fragment to the end of its class
      // name. Only the List part and the position of Fragment separate these two.
      case R.layout.fragment_discount_cattle:
        result = FragmentDiscountCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_discount_cattle_list:
        result = DiscountCattleListFragmentBinding.bind(view, bindingComponent);
        break;
      // This fragment class differs from DiscountGoodsListBinding, bound by the row layout
      // item_discount_goods_list, only by the Fragment prefix.
      case R.layout.fragment_discount_goods_list:
        result = FragmentDiscountGoodsListBinding.bind(view, bindingComponent);
        break;
      // FragmentDiscountMerchantListBinding and DiscountMerchantListBinding, for
      // item_discount_merchant_list, differ only by the Fragment prefix.
      case R.layout.fragment_discount_merchant_list:
        result = FragmentDiscountMerchantListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_extract_list:
        result = FragmentExtractListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_favorite_goods:
        result = FragmentFavoriteGoodsBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_favorite_store:
        result = FragmentFavoriteStoreBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_found:
        result = FragmentFoundBinding.bind(view, bindingComponent);
        break;
      // FragmentFreeCattleBinding and FragmentFreeCattleListBinding differ only by List, the same
      // pattern as the packet_cattle pair further down.
      case R.layout.fragment_free_cattle:
        result = FragmentFreeCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_free_cattle_list:
        result = FragmentFreeCattleListBinding.bind(view, bindingComponent);
        break;
      // The free_goods stem appears three times with different shapes. activity_free_goods_* binds
      // FreeGoods...Binding, this layout binds FragmentFreeGoodsListBinding, and
      // item_free_goods_list binds FreeGoodsListItemBinding.
      case R.layout.fragment_free_goods_list:
        result = FragmentFreeGoodsListBinding.bind(view, bindingComponent);
        break;
      // The trade record rows item_gold_trade_record_list and item_trade_record_list bind
      // GoldTradeRecordItemBinding and TradeRecordListItemBinding. One drops List and the other
      // keeps it.
      case R.layout.fragment_free_trade_record:
        result = FragmentFreeTradeRecordBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_free_zone_content_list:
        result = FragmentFreeZoneContentListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_free_zone_list:
        result = FragmentFreeZoneListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_gold_cattle:
        result = FragmentGoldCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_goods_comment_list:
        result = FragmentGoodsCommentListBinding.bind(view, bindingComponent);
        break;
      // fragment_goods_info and fragment_goods_intro differ in one word. The rows
      // item_goods_info_popular_pager and item_goods_info_prop_list keep the Item prefix.
      case R.layout.fragment_goods_info:
        result = FragmentGoodsInfoBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_goods_intro:
        result = FragmentGoodsIntroBinding.bind(view, bindingComponent);
        break;
      // FragmentIndexBinding and FragmentMerchantIndexBinding keep the Fragment prefix. The
      // item_index_* rows keep Item up to item_index_life_option_list and drop it from the module
      // layouts on, including nbuylife and news.
      case R.layout.fragment_index:
        result = FragmentIndexBinding.bind(view, bindingComponent);
        break;
      // FragmentLifeBinding is bound from fragment_life. fragment_life_option binds
      // FragmentLifeOptionBinding, with option in the singular.
      case R.layout.fragment_life:
        result = FragmentLifeBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_life_merchant_comment_list:
        result = FragmentLifeMerchantCommentListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_life_merchant_info:
        result = FragmentLifeMerchantInfoBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_life_merchant_intro:
        result = FragmentLifeMerchantIntroBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_life_option:
        result = FragmentLifeOptionBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_merchant_goods:
        result = FragmentMerchantGoodsBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_merchant_index:
        result = FragmentMerchantIndexBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_merchant_list:
        result = FragmentMerchantListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_message_list:
        result = FragmentMessageListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_mine:
        result = FragmentMineBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_nbuy_life:
        result = FragmentNbuyLifeBinding.bind(view, bindingComponent);
        break;
      // fragment_online and fragment_online_list keep Fragment, and the rows
      // item_online_goods_grid and item_online_list keep Item.
      case R.layout.fragment_online:
        result = FragmentOnlineBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_online_list:
        result = FragmentOnlineListBinding.bind(view, bindingComponent);
        break;
      // FragmentOrderListBinding, ItemOrderListBinding for item_order_list and
      // CustomOrderListBinding for activity_order_list all come from layouts ending in order_list.
      // Only this one and the row keep a matching prefix.
      case R.layout.fragment_order_list:
        result = FragmentOrderListBinding.bind(view, bindingComponent);
        break;
      // The packet rows item_packet_record_list and item_usable_packet_list bind
      // ItemPacketRecordListBinding and UsablePacketListItemBinding, with Item first in one and
      // last in the other.
      case R.layout.fragment_packet_cattle:
        result = FragmentPacketCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_packet_cattle_list:
        result = FragmentPacketCattleListBinding.bind(view, bindingComponent);
        break;
      // This class takes Fragment as a suffix, like CompanyAuthenticationFragmentBinding for the
      // company variant.
      case R.layout.fragment_person_authentication:
        result = PersonAuthenticationFragmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_personal_invoice:
        result = FragmentPersonalInvoiceBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_profit:
        result = FragmentProfitBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_receive_cattle:
        result = FragmentReceiveCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_recommend_business_list:
        result = FragmentRecommendBusinessListBinding.bind(view, bindingComponent);
        break;
      // Several fragment layouts from here on bind classes with no Fragment marker at all:
      // SettlementListBinding, SilverCattleBinding, SilverCattleListBinding, StoreBinding and
      // StoreListBinding.
      case R.layout.fragment_settlement_list:
        result = SettlementListBinding.bind(view, bindingComponent);
        break;
      // The silver rows item_silver_obtain_record_list and item_silver_use_record_list bind
      // SilverObtainRecordItemBinding and SilverUseRecordItemBinding, both dropping List.
      case R.layout.fragment_silver_cattle:
        result = SilverCattleBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_silver_cattle_list:
        result = SilverCattleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_store:
        result = StoreBinding.bind(view, bindingComponent);
        break;
      // StoreListBinding belongs to this fragment layout. The row layout item_store_list binds
      // ItemStoreListBinding, so the Item prefix is the only difference.
      case R.layout.fragment_store_list:
        result = StoreListBinding.bind(view, bindingComponent);
        break;
      // FragmentUserListBinding is separate from ProfitUserListBinding, which is bound by the row
      // item_profit_user_list.
      case R.layout.fragment_user_list:
        result = FragmentUserListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_wallet_transaction_list:
        result = FragmentWalletTransactionListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_wallet_withdraw_record:
        result = FragmentWalletWithdrawRecordBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_web:
        result = FragmentWebBinding.bind(view, bindingComponent);
        break;
      // The include_ entries start here. All but include_toolbar_right_text keep the Include
      // prefix.
      case R.layout.include_life_filter:
        result = IncludeLifeFilterBinding.bind(view, bindingComponent);
        break;
      // include_merchant_goods_filter and include_life_filter keep the Include prefix. They are
      // separate from the item_*_filter rows and the popup_store_filter_* layouts.
      case R.layout.include_merchant_goods_filter:
        result = IncludeMerchantGoodsFilterBinding.bind(view, bindingComponent);
        break;
      // The toolbar includes are include_toolbar and variants whose names add details, left_text,
      // right_text or search. IncludeToolbarBinding is the shortest of their classes.
      case R.layout.include_toolbar:
        result = IncludeToolbarBinding.bind(view, bindingComponent);
        break;
      case R.layout.include_toolbar_details:
        result = IncludeToolbarDetailsBinding.bind(view, bindingComponent);
        break;
      case R.layout.include_toolbar_left_text:
        result = IncludeToolbarLeftTextBinding.bind(view, bindingComponent);
        break;
      // This class drops the Include prefix that its sibling toolbar layouts keep. A search for
      // IncludeToolbar...Binding will not find it.
      case R.layout.include_toolbar_right_text:
        result = ToolbarRightTextBinding.bind(view, bindingComponent);
        break;
      case R.layout.include_toolbar_search:
        result = IncludeToolbarSearchBinding.bind(view, bindingComponent);
        break;
      // The item_ entries start here and make up the largest group. Many of their classes put Item
      // at the end or leave it out, so a class name without Item can still belong to a row layout.
      case R.layout.item_address_list:
        result = ItemAddressListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_after_service_goods_list:
        result = ItemAfterServiceGoodsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_after_service_list:
        result = AfterServiceItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_alert_setting_list:
        result = AlertSettingItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_alert_setting_type_list:
        result = AlertSettingTypeItemBinding.bind(view, bindingComponent);
        break;
      // This row class and BankCardItemBinding below both take Item as a suffix, unlike the
      // Item-prefixed classes around them.
      case R.layout.item_bank_account_list:
        result = BankAccountItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_bank_card_list:
        result = BankCardItemBinding.bind(view, bindingComponent);
        break;
      // Banner rows are spread over item_banner_pager, item_index_banner_list,
      // item_life_banner_list, item_merchant_index_banner_list and item_single_banner. Only
      // ItemIndexBannerListBinding puts Item first.
      case R.layout.item_banner_pager:
        result = BannerPagerItemBinding.bind(view, bindingComponent);
        break;
      // No screen layout here names business_category. The nearest screen,
      // activity_business_type_list, binds BusinessTypeListBinding.
      case R.layout.item_business_category_list:
        result = BusinessCategoryItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_business_circle_list:
        result = BusinessCircleItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_business_type_list:
        result = BusinessTypeItemBinding.bind(view, bindingComponent);
        break;
      // The business type rows come as a plain row and a title row. Title rows also appear for
      // custom category, goods filter, life filter category and discount goods, each with its own
      // class.
      case R.layout.item_business_type_title_list:
        result = BusinessTypeTitleItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_buy_goods_spec_count_list:
        result = BuyGoodsSpecCountItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_buy_goods_spec_list:
        result = BuyGoodsSpecItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_buy_goods_spec_param_flex:
        result = BuyGoodsSpecParamFlexItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_career_type_list:
        result = CareerTypeItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_cart_child_list:
        result = ItemCartChildListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_cart_list:
        result = ItemCartListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_cattle_type_list:
        result = ItemCattleTypeListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_classification_category_list:
        result = ItemClassificationCategoryListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_classification_type_list:
        result = ItemClassificationTypeListBinding.bind(view, bindingComponent);
        break;
      // item_clean_search_history_list and item_search_history_list differ only by the clean word,
      // and both keep the Item prefix.
      case R.layout.item_clean_search_history_list:
        result = ItemCleanSearchHistoryListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_comment_picture_list:
        result = ItemCommentPictureListBinding.bind(view, bindingComponent);
        break;
      // This class and ConsultationListFragmentBinding, bound by fragment_consultation_list, share
      // the ConsultationList stem. Only the suffix tells them apart.
      case R.layout.item_consultation_list:
        result = ConsultationListItemBinding.bind(view, bindingComponent);
        break;
      // The consumption rows differ. ConsumptionInfoListItemBinding keeps List before Item,
      // ItemLifeConsumptionListBinding puts Item first, and StoreConsumptionItemBinding drops
      // List.
      case R.layout.item_consumption_info_list:
        result = ConsumptionInfoListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_crowd_buy_list:
        result = CrowdBuyListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_custom_category_list:
        result = CustomCategoryListItemBinding.bind(view, bindingComponent);
        break;
      // CustomCategoryTitleListItemBinding keeps both List and Item, while
      // GoodsFilterTitleItemBinding and LifeCategoryTitleItemBinding drop List.
      case R.layout.item_custom_category_title_list:
        result = CustomCategoryTitleListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_custom_compare_list:
        result = CustomCompareItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_custom_goods_list:
        result = CustomGoodsItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_custom_list:
        result = CustomListItemBinding.bind(view, bindingComponent);
        break;
      // The row layout says custom_order_list, while its class, ItemCustomOrderBinding, drops
      // List. CustomOrderListBinding, the nearly matching name, is the class for
      // activity_order_list.
      case R.layout.item_custom_order_list:
        result = ItemCustomOrderBinding.bind(view, bindingComponent);
        break;
      // The flex rows use three shapes. CustomParamFlexItemBinding and
      // BuyGoodsSpecParamFlexItemBinding end in Item, ItemLocationDistrictFlexBinding starts with
      // it, and ExchangeFlexBinding has none.
      case R.layout.item_custom_param_flex:
        result = CustomParamFlexItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_deliver_mode_list:
        result = DeliverModeItemBinding.bind(view, bindingComponent);
        break;
      // This class is not related to activity_track_list, which binds TrackListBinding;
      // the two only share the word "track".
      case R.layout.item_deliver_track_list:
        result = DeliverTrackItemBinding.bind(view, bindingComponent);
        break;
      // DiscountCattleItemBinding is this row's class. DiscountCattleListFragmentBinding belongs
      // to fragment_discount_cattle_list, and ReceiveDiscountCattleListBinding belongs to
      // item_receive_discount_cattle_list.
      case R.layout.item_discount_cattle_list:
        result = DiscountCattleItemBinding.bind(view, bindingComponent);
        break;
      // The row layouts item_discount_goods_list and item_discount_merchant_list bind
      // DiscountGoodsListBinding and DiscountMerchantListBinding. Neither name carries an Item
      // marker, so they read like screen classes even though they belong to rows.
      case R.layout.item_discount_goods_list:
        result = DiscountGoodsListBinding.bind(view, bindingComponent);
        break;
      // The title row also lacks an Item marker and binds DiscountGoodsTitleListBinding.
      case R.layout.item_discount_goods_title_list:
        result = DiscountGoodsTitleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_discount_merchant_list:
        result = DiscountMerchantListBinding.bind(view, bindingComponent);
        break;
      // EvaluationListBinding is the only evaluation class in this switch and carries no Item
      // marker.
      case R.layout.item_evaluation_list:
        result = EvaluationListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_exchange_flex:
        result = ExchangeFlexBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_extracted_list:
        result = ExtractedListBinding.bind(view, bindingComponent);
        break;
      // These two row classes differ from FragmentFavoriteGoodsBinding and
      // FragmentFavoriteStoreBinding by their Item prefix and List suffix.
      case R.layout.item_favorite_goods_list:
        result = FavoriteGoodsItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_favorite_store_list:
        result = ItemFavoriteStoreListBinding.bind(view, bindingComponent);
        break;
      // The item_found_* layouts bind classes that drop "Found": ArticleListItemBinding,
      // CommentListItemBinding, IntroListItemBinding, LargeListItemBinding and
      // MultiListItemBinding. CommentListItemBinding is separate from FragmentCommentListBinding
      // and GoodsCommentItemBinding, even though all three mention comments.
      case R.layout.item_found_article_list:
        result = ArticleListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_found_comment_list:
        result = CommentListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_found_intro_list:
        result = IntroListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_found_large_list:
        result = LargeListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_found_multi_list:
        result = MultiListItemBinding.bind(view, bindingComponent);
        break;
      // The Item suffix is what separates this row class from FragmentFreeGoodsListBinding, which
      // is bound by fragment_free_goods_list.
      case R.layout.item_free_goods_list:
        result = FreeGoodsListItemBinding.bind(view, bindingComponent);
        break;
      // The free rows item_free_life_list, item_free_obtain_record_list, item_free_record_list and
      // item_free_use_record_list all end their class names in ListItemBinding.
      case R.layout.item_free_life_list:
        result = FreeLifeListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_free_obtain_record_list:
        result = FreeObtainRecordListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_free_record_list:
        result = FreeRecordListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_free_use_record_list:
        result = FreeUseRecordListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_free_zone_order_list:
        result = FreeZoneOrderItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_gold_trade_record_list:
        result = GoldTradeRecordItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_goods_comment_list:
        result = GoodsCommentItemBinding.bind(view, bindingComponent);
        break;
      // The three goods filter rows, content, plain and title, end in ItemBinding and drop List.
      case R.layout.item_goods_filter_content_list:
        result = GoodsFilterContentItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_goods_filter_list:
        result = GoodsFilterItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_goods_filter_title_list:
        result = GoodsFilterTitleItemBinding.bind(view, bindingComponent);
        break;
      // The grid rows item_goods_grid, item_index_goods_grid, item_online_goods_grid and
      // item_red_packet_grid all keep the Item prefix.
      case R.layout.item_goods_grid:
        result = ItemGoodsGridBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_goods_info_popular_pager:
        result = ItemGoodsInfoPopularPagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_goods_info_prop_list:
        result = ItemGoodsInfoPropListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_goods_list:
        result = ItemGoodsListBinding.bind(view, bindingComponent);
        break;
      // The guide pagers sort as first, fourth, second, third by name. Nothing in this method ties
      // these layouts to a page order.
      case R.layout.item_guide_first_pager:
        result = ItemGuideFirstPagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_guide_fourth_pager:
        result = ItemGuideFourthPagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_guide_second_pager:
        result = ItemGuideSecondPagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_guide_third_pager:
        result = ItemGuideThirdPagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_help_list:
        result = ItemHelpListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_banner_list:
        result = ItemIndexBannerListBinding.bind(view, bindingComponent);
        break;
      // item_index_circle_list and item_index_circle_pager are separate layouts, each with its own
      // Item-prefixed class.
      case R.layout.item_index_circle_list:
        result = ItemIndexCircleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_circle_pager:
        result = ItemIndexCirclePagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_filter_list:
        result = ItemIndexFilterListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_goods_grid:
        result = ItemIndexGoodsGridBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_life_option_list:
        result = ItemIndexLifeOptionListBinding.bind(view, bindingComponent);
        break;
      // The item_index_module_* layouts bind classes with no Item marker.
      case R.layout.item_index_module_list:
        result = IndexModuleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_module_menu_list:
        result = IndexModuleMenuListBinding.bind(view, bindingComponent);
        break;
      // The class drops "Module" from the layout name, so its name does not match its module list
      // and menu neighbours.
      case R.layout.item_index_module_pager:
        result = IndexPagerBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_nbuylife_list:
        result = IndexNbuylifeListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_index_news_list:
        result = IndexNewsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_invoice_content_list:
        result = InvoiceContentItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_banner_list:
        result = LifeBannerItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_consumption_list:
        result = ItemLifeConsumptionListBinding.bind(view, bindingComponent);
        break;
      // LifeContentItemBinding and LifeCategoryContentItemBinding, for the filter category content
      // row, are separate classes whose names differ by Category.
      case R.layout.item_life_content_list:
        result = LifeContentItemBinding.bind(view, bindingComponent);
        break;
      // The item_life_filter_* layouts bind classes that drop the "Life" and "Filter" words
      // unevenly. The category pair keeps LifeCategory, while child, first, list, second and third
      // become plain Filter...Binding.
      case R.layout.item_life_filter_category_content_list:
        result = LifeCategoryContentItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_filter_category_title_list:
        result = LifeCategoryTitleItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_filter_child_list:
        result = FilterChildListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_filter_first_list:
        result = FilterFirstListBinding.bind(view, bindingComponent);
        break;
      // FilterListBinding belongs to this row layout. The similarly named include_life_filter and
      // activity_life_filter_list bind IncludeLifeFilterBinding and ActivityLifeFilterListBinding.
      case R.layout.item_life_filter_list:
        result = FilterListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_filter_second_list:
        result = FilterSecondListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_filter_third_list:
        result = FilterThirdListBinding.bind(view, bindingComponent);
        break;
      // This class drops "Life", so it reads like a merchant comment row in general.
      case R.layout.item_life_merchant_comment_list:
        result = MerchantCommentItemBinding.bind(view, bindingComponent);
        break;
      // This class and MerchantInfoAlbumItemBinding, bound by item_merchant_info_album_list,
      // differ only by the Item suffix. They belong to two different layouts.
      case R.layout.item_life_merchant_info_album_list:
        result = MerchantInfoAlbumBinding.bind(view, bindingComponent);
        break;
      // The footer and header classes drop both "Life" and "Info" from their layout names.
      case R.layout.item_life_merchant_info_comment_footer_list:
        result = MerchantCommentFooterBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_merchant_info_comment_header_list:
        result = MerchantCommentHeaderBinding.bind(view, bindingComponent);
        break;
      // This class and MerchantInfoOtherItemBinding, bound by item_merchant_info_other_list,
      // belong to different layouts. The Life prefix marks this one.
      case R.layout.item_life_merchant_info_other_list:
        result = LifeMerchantInfoOtherListBinding.bind(view, bindingComponent);
        break;
      // This class and MerchantInfoPayItemBinding, bound by item_merchant_info_pay_list, belong to
      // different layouts with near-identical names. This one has Item as a prefix, and the other
      // has it as a suffix.
      case R.layout.item_life_merchant_info_pay_list:
        result = LifeMerchantInfoPayListBinding.bind(view, bindingComponent);
        break;
      // LifeMerchantInfoPopularHeaderListBinding keeps List and drops Item.
      // MerchantInfoGoodsHeaderItemBinding, for item_merchant_info_goods_header_list, keeps Item
      // and drops List.
      case R.layout.item_life_merchant_info_popular_header_list:
        result = LifeMerchantInfoPopularHeaderListBinding.bind(view, bindingComponent);
        break;
      // This pager class has no Item prefix, unlike ItemGoodsInfoPopularPagerBinding for
      // item_goods_info_popular_pager.
      case R.layout.item_life_merchant_info_popular_pager:
        result = LifeMerchantInfoPopularPagerBinding.bind(view, bindingComponent);
        break;
      // Three popular rows use different word orders, item_life_merchant_popular_list,
      // item_life_popular_list and item_life_popular_merchant_list. Each binds an Item-prefixed
      // class with the same words in the same order as its layout.
      case R.layout.item_life_merchant_popular_list:
        result = ItemLifeMerchantPopularListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_nearby_list:
        result = ItemLifeNearbyListBinding.bind(view, bindingComponent);
        break;
      // The plural options here and the singular option in fragment_life_option and
      // item_index_life_option_list carry through unchanged to their class names.
      case R.layout.item_life_options_list:
        result = ItemLifeOptionsListBinding.bind(view, bindingComponent);
        break;
      // The trailing 2 carries into the class name. This is a separate layout from
      // item_life_options_list, not a variant of it.
      case R.layout.item_life_options_list2:
        result = ItemLifeOptionsList2Binding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_popular_list:
        result = ItemLifePopularListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_life_popular_merchant_list:
        result = ItemLifePopularMerchantListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_location_district_flex:
        result = ItemLocationDistrictFlexBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_location_list:
        result = LocationItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_map_address_list:
        result = MapAddressItemBinding.bind(view, bindingComponent);
        break;
      // MerchantFilterItemBinding is a row class. include_merchant_goods_filter binds
      // IncludeMerchantGoodsFilterBinding for an include layout with a similar name.
      case R.layout.item_merchant_filter_list:
        result = MerchantFilterItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_merchant_goods_list:
        result = MerchantGoodsItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_merchant_index_banner_list:
        result = MerchantIndexBannerItemBinding.bind(view, bindingComponent);
        break;
      // This class differs from MerchantInfoAlbumBinding, bound by
      // item_life_merchant_info_album_list, only by the Item suffix.
      case R.layout.item_merchant_info_album_list:
        result = MerchantInfoAlbumItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_merchant_info_goods_header_list:
        result = MerchantInfoGoodsHeaderItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_merchant_info_goods_list:
        result = MerchantInfoGoodsItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_merchant_info_other_list:
        result = MerchantInfoOtherItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_merchant_info_pay_list:
        result = MerchantInfoPayItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_message_list:
        result = MessageItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_more_list:
        result = MoreItemBinding.bind(view, bindingComponent);
        break;
      // The class takes the stem MyFriend, while activity_mine_friend binds MineFriendBinding.
      case R.layout.item_my_friend:
        result = MyFriendItemBinding.bind(view, bindingComponent);
        break;
      // The my_* comment rows keep the Item prefix, unlike GoodsCommentItemBinding for
      // item_goods_comment_list, which has Item last.
      case R.layout.item_my_goods_comment_list:
        result = ItemMyGoodsCommentListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_my_merchant_comment_list:
        result = ItemMyMerchantCommentListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_online_goods_grid:
        result = ItemOnlineGoodsGridBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_online_list:
        result = ItemOnlineListBinding.bind(view, bindingComponent);
        break;
      // Every item_order_* row, from comment_goods to statistics, keeps the Item prefix.
      // ItemOrderCommentGoodsListBinding belongs to this row, not to activity_comment_goods_list.
      case R.layout.item_order_comment_goods_list:
        result = ItemOrderCommentGoodsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_order_goods_list:
        result = ItemOrderGoodsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_order_list:
        result = ItemOrderListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_order_operate_goods_list:
        result = ItemOrderOperateGoodsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_order_service_goods_list:
        result = ItemOrderServiceGoodsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_order_statistics_list:
        result = ItemOrderStatisticsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_packet_record_list:
        result = ItemPacketRecordListBinding.bind(view, bindingComponent);
        break;
      // item_popup_filter is a row layout. The popup_ layouts near the end of the switch are
      // separate entries with their own classes.
      case R.layout.item_popup_filter:
        result = ItemPopupFilterBinding.bind(view, bindingComponent);
        break;
      // This class has no Item prefix, while item_popup_filter just above binds
      // ItemPopupFilterBinding.
      case R.layout.item_popup_filter_with_line:
        result = PopupFilterWithLineBinding.bind(view, bindingComponent);
        break;
      // The item_profit_* row layouts bind Profit...ListBinding classes with no Item marker.
      case R.layout.item_profit_merchant_list:
        result = ProfitMerchantListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_profit_record_list:
        result = ProfitRecordListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_profit_types_list:
        result = ProfitTypesListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_profit_user_list:
        result = ProfitUserListBinding.bind(view, bindingComponent);
        break;
      // These two row classes have no Item marker. Their names start with Receive, like the
      // activity, dialog and fragment receive_cattle classes.
      case R.layout.item_receive_discount_cattle_list:
        result = ReceiveDiscountCattleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_receive_packet_cattle_list:
        result = ReceivePacketCattleListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_recommend_business_list:
        result = ItemRecommendBusinessListBinding.bind(view, bindingComponent);
        break;
      // This row layout spells recommend the same way as its class,
      // ItemRecommendFriendRewardBinding, unlike activity_wallet_recomment_friend_reward.
      case R.layout.item_recommend_friend_reward:
        result = ItemRecommendFriendRewardBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_recycler_list:
        result = ItemRecyclerListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_recycler_option_list:
        result = ItemRecyclerOptionListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_red_packet_grid:
        result = ItemRedPacketGridBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_search_history_list:
        result = ItemSearchHistoryListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_search_history_tip_list:
        result = ItemSearchHistoryTipListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_search_type_list:
        result = ItemSearchTypeListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_select_card_list:
        result = SelectCardItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_settlement_record_list:
        result = SettlementRecordItemBinding.bind(view, bindingComponent);
        break;
      // SilverObtainRecordItemBinding drops List, while item_free_obtain_record_list binds
      // FreeObtainRecordListItemBinding with List kept. The use record rows split the same way.
      case R.layout.item_silver_obtain_record_list:
        result = SilverObtainRecordItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_silver_use_record_list:
        result = SilverUseRecordItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_single_banner:
        result = SingleBannerItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_store_consumption_list:
        result = StoreConsumptionItemBinding.bind(view, bindingComponent);
        break;
      // ItemStoreListBinding belongs to this row layout. StoreListBinding is the
      // fragment_store_list class.
      case R.layout.item_store_list:
        result = ItemStoreListBinding.bind(view, bindingComponent);
        break;
      // TitleItemBinding has the most general name among the title rows. A search for Title finds
      // it alongside the category, goods filter and discount title classes.
      case R.layout.item_title_list:
        result = TitleItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_track_goods_list:
        result = ItemTrackGoodsListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_track_merchant_list:
        result = ItemTrackMerchantListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_trade_record_list:
        result = TradeRecordListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_usable_packet_list:
        result = UsablePacketListItemBinding.bind(view, bindingComponent);
        break;
      // item_view_loading_list and item_view_refresh_list keep the full Item prefix.
      // view_map_merchant_info, at the end, is a separate layout outside the item_ group.
      case R.layout.item_view_loading_list:
        result = ItemViewLoadingListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_view_refresh_list:
        result = ItemViewRefreshListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_wallet_cattle_coupon:
        result = ItemWalletCattleCouponBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_wallet_exchange_detail:
        result = ItemWalletExchangeDetailBinding.bind(view, bindingComponent);
        break;
      // The layout and class keep the short form "tran". The detail screen layout spells it out as
      // activity_wallet_transaction_detail.
      case R.layout.item_wallet_tran_detail:
        result = ItemWalletTranDetailBinding.bind(view, bindingComponent);
        break;
      // This row class has no Item prefix and shares its stem with
      // ActivityWalletWithdrawRecordBinding and FragmentWalletWithdrawRecordBinding.
      case R.layout.item_wallet_withdraw_record:
        result = WalletWithdrawRecordBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_withdraw_record_list:
        result = ItemWithdrawRecordListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_zero_buy_list:
        result = ItemZeroBuyListBinding.bind(view, bindingComponent);
        break;
      // The popup_ entries follow the item_ ones, with popup_store_* sorted ahead of
      // popup_window_*.
      case R.layout.popup_store_filter_category:
        // The three popup_store_filter_* layouts keep the full PopupStoreFilter prefix and differ
        // only in their last word.
        result = PopupStoreFilterCategoryBinding.bind(view, bindingComponent);
        break;
      case R.layout.popup_store_filter_sort:
        result = PopupStoreFilterSortBinding.bind(view, bindingComponent);
        break;
      case R.layout.popup_store_filter_space:
        result = PopupStoreFilterSpaceBinding.bind(view, bindingComponent);
        break;
      case R.layout.popup_window_list:
        result = PopupWindowListBinding.bind(view, bindingComponent);
        break;
      // PopupWindowReceiveOptionBinding is separate from DialogListOptionBinding and from the
      // receive_cattle classes, though it shares a word with each.
      case R.layout.popup_window_receive_option:
        result = PopupWindowReceiveOptionBinding.bind(view, bindingComponent);
        break;
      // view_map_merchant_info is the only view_ layout, so it sorts last.
      case R.layout.view_map_merchant_info:
        result = ViewMapMerchantInfoBinding.bind(view, bindingComponent);
        // Leaving out this last break would not change behavior today, since no case follows. It
        // keeps a case added after this one from being reached by fall-through.
        break;
    }
    // This is whatever the matching case's bind call produced, or null when nothing matched.
    // Nothing here checks the value before it goes back to the caller.
    return result;
  }

  // No layout is bound from several root views, so this always yields null.
  ViewDataBinding createBindings(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // All three arguments are ignored, so a null or empty views array, or any layoutId, gets the
    // same null back. A layout added above does not become available through this method.
    return null;
  }
}
