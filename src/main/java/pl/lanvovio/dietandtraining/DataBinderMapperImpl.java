/*
 * Turns an Android data binding request, which is a layout resource id plus the root view or views
 * inflated from it, into the ViewDataBinding subclass written for that layout. A static
 * SparseIntArray maps each layout id to a small internal id. getDataBinder cuts that internal id
 * into blocks of fifty and passes it to one of six factory methods; each is a switch that checks
 * the root view's tag string before it builds the binding. A second getDataBinder overload does
 * the same for layouts whose binding takes an array of root views. getLayoutId goes the other way,
 * from a tag string to a layout id, by reflection on R.layout, and convertBrIdToString names a BR
 * variable id by reflection. The table is filled once in the static initializer and only read
 * afterwards, and collectDependencies lists two more mappers that the library consults alongside
 * this one.
 */
package pl.lanvovio.dietandtraining;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityAnnouncementBinding;
import app.databinding.ContainerBinding2;
import databinding.ActivityComplimentsBinding;
import app.databinding.AnimationBinding;
import app.databinding.FormScreenBinding;
import databinding.ActivityMindfulnessPlayerBinding;
import databinding.ActivityModalContainerDarkBinding;
import databinding.ActivityModalContainerLightBinding;
import databinding.ActivityNavigationBinding;
import databinding.ActivityOnboardingBinding;
import databinding.ActivityOnboardingLoadingBinding;
import databinding.ActivityPlanCalendarBinding;
import databinding.ActivityPlayerBinding;
import databinding.ActivityPricingBinding;
import app.databinding.ProfileEditBinding;
import databinding.ActivityRemindersPopupBinding;
import databinding.ActivityLoginBinding;
import databinding.ActivityResetPasswordBinding;
import databinding.ActivitySingleWorkoutBinding;
import databinding.ActivitySingleWorkoutPopupBinding;
import app.databinding.SpaceLayoutBinding;
import databinding.ActivityVideoPreviewBinding;
import databinding.ActivityWebViewBinding;
import databinding.ActivityWorkoutSettingsBinding;
import databinding.ContentProfileBinding;
import databinding.ContentSettingsBinding;
import app.databinding.RecyclerBindingImpl;
import databinding.DialogFragmentMeasurementAddBinding;
import app.databinding.RadioChoiceBinding2;
import databinding.DialogNameChangeBinding;
import databinding.FragmentAccessSettingsBinding;
import databinding.FragmentAchievementNewBinding;
import databinding.FragmentAdditionalSubmenuBinding;
import app.databinding.LoginFormBinding2;
import databinding.FragmentAnnouncementBinding;
import databinding.FragmentBodyAreaBinding;
import databinding.FragmentBreathComplimentsBinding;
import databinding.FragmentBreathConfiguratorBinding;
import databinding.FragmentBreathInstructionsBinding;
import databinding.FragmentBreathIntroBinding;
import databinding.FragmentBreathPlayerBinding;
import app.databinding.ConfettiDialogBinding;
import databinding.FragmentDietBinding;
import databinding.FragmentFeatureVideoAnnouncementBinding;
import databinding.FragmentFrequencyBinding;
import databinding.FragmentGenderBinding;
import app.databinding.RegistrationFormBinding;
import databinding.FragmentLiveDetailsBinding;
import databinding.FragmentLiveNotificationsSettingsBinding;
import databinding.FragmentMainBinding;
import databinding.FragmentMessagesBinding;
import databinding.FragmentMindfulnessAudioDetailsBinding;
import app.databinding.WorkoutCardBindingImpl;
import databinding.FragmentMindfulnessClassicPlayerBinding;
import app.databinding.VideoPlayerBinding2;
import databinding.FragmentMindfulnessListBinding;
import databinding.FragmentMindfulnessMiniAudioPlayerBinding;
import databinding.FragmentMindfulnessPagerBinding;
import databinding.FragmentMindfulnessSleepPlayerBinding;
import app.databinding.MainTabsBinding;
import databinding.FragmentModernPricingPageBinding;
import databinding.FragmentMoreWrapperBinding;
import databinding.FragmentPlayerBinding;
import databinding.FragmentPricingLoadingBinding;
import databinding.FragmentPricingTemplate1Binding;
import app.databinding.ConfettiScreenBindingImpl;
import databinding.FragmentProfileBinding;
import app.databinding.FrameContainerBinding2;
import app.databinding.ProfileDetailsBinding;
import app.databinding.FragmentProgramSettingsBinding;
import databinding.FragmentProgramSettingsPregnancyAlertBinding;
import databinding.FragmentProgramsBinding;
import databinding.FragmentProgramsFilterBinding;
import databinding.FragmentProgramsFilterResultsBinding;
import databinding.FragmentPurposeBinding;
import databinding.FragmentRemindersBinding;
import databinding.FragmentRemindersSettingsBinding;
import databinding.FragmentSettingsBinding;
import app.databinding.ScrollToolbarBindingImpl;
import databinding.FragmentShareBinding;
import databinding.FragmentSplashBinding;
import app.databinding.OnboardingBinding;
import databinding.FragmentStreamFinishedBinding;
import databinding.FragmentStreamPlayerBinding;
import databinding.FragmentSynchronizationBinding;
import databinding.FragmentTrainingSectionsBinding;
import databinding.FragmentTrainingsWrapperBinding;
import databinding.FragmentUserProfileSettingsBinding;
import databinding.FragmentWebViewBinding;
import app.databinding.EditFormBinding;
import app.databinding.WorkoutBinding;
import app.databinding.CardFormBinding;
import databinding.FragmentWorkoutListBinding;
import databinding.FragmentWorkoutPlanBinding;
import databinding.FragmentWorkoutPreviewBinding;
import databinding.FragmentWorkoutReviewBinding;
import databinding.FragmentWorkoutSettingsBinding;
import databinding.FragmentWorkoutWrapperBinding;
import databinding.FragmentYearlyPricingBlackFridayBinding;
import databinding.FragmentYearlyPricingClassicBinding;
import databinding.FragmentYearlyPricingNewYearBinding;
import databinding.ItemAccessSubscriptionBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.ListItemBinding;
import app.databinding.CardLayoutBinding;
import app.databinding.SingleRootBinding;
import databinding.ItemCalendarEventBinding;
import app.databinding.SingleButtonBinding;
import databinding.ItemCalendarNoTrainingBinding;
import databinding.ItemCalendarScheduleTrainingBinding;
import databinding.ItemCalendarTrainingBinding;
import databinding.ItemDateBinding;
import databinding.ItemDayBinding;
import databinding.ItemDietTypeBinding;
import databinding.ItemEquipmentBinding;
import app.databinding.ProductCardBinding;
import app.databinding.ExerciseCardBinding;
import app.databinding.NameTextBinding;
import app.databinding.CardLayoutBinding2;
import databinding.ItemLiveNotificationsSettingsBinding;
import databinding.ItemLiveWorkoutBinding;
import databinding.ItemMessageBinding;
import databinding.ItemMindfulnessArchivedLiveBinding;
import databinding.ItemMindfulnessDetailedBinding;
import databinding.ItemMindfulnessDurationOptionBinding;
import databinding.ItemMindfulnessFeaturedCategoryHeaderBinding;
import databinding.ItemMindfulnessLabelBinding;
import databinding.ItemMindfulnessLiveBinding;
import app.databinding.TitleCardBinding;
import databinding.ItemMindfulnessSquareBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ItemCardBinding2;
import databinding.ItemPricingTemplate1BarBinding;
import databinding.ItemPricingTemplate1CardBinding;
import databinding.ItemProductYearlyBlackFridayNoTrialBinding;
import databinding.ItemProductYearlyBlackFridayTrialBinding;
import databinding.ItemProductYearlyClassicBinding;
import databinding.ItemProfileAchievementBinding;
import databinding.ItemProgramAlternativesBinding;
import databinding.ItemProgramBasicBinding;
import databinding.ItemProgramDayBinding;
import app.databinding.PlanItemBinding;
import databinding.ItemProgramTagCollapsedBinding;
import databinding.ItemProgramTagExpandedBinding;
import app.databinding.ListItemBinding2;
import databinding.ItemRadioRowBinding;
import databinding.ItemRemindersSettingsBinding;
import databinding.ItemSectionBinding;
import databinding.ItemSettingBinding;
import databinding.ItemShareCaptureImageBinding;
import databinding.ItemShareCaptureImageBinding2;
import databinding.ItemShareImageBinding;
import databinding.ItemShareImageBinding2;
import databinding.ItemSharingBinding;
import app.databinding.ItemTeaserBinding;
import app.databinding.ButtonCardBinding;
import databinding.ItemTrainingCategoryGroupBinding;
import databinding.ItemTrainingCategoryGroupListBinding;
import app.databinding.ProgressListBinding;
import databinding.ItemTrainingCategoryLargeNormalBinding;
import databinding.ItemTrainingCategoryLargeSpecialBinding;
import databinding.ItemTrainingCategoryNormalDarkBinding;
import databinding.ItemTrainingCategoryNormalNormalBinding;
import databinding.ItemTrainingCategoryNormalSpecialBinding;
import databinding.ItemTrainingCategoryUniversalBinding;
import databinding.ItemTrainingDayBinding;
import databinding.ItemTrainingFilterBinding;
import databinding.ItemTrainingFilterInstructorBinding;
import app.databinding.TextFilterBinding2;
import databinding.ItemTrainingNotificationJoinProgramBinding;
import databinding.ItemTrainingNotificationSimpleTextBinding;
import databinding.ItemTrainingNotificationTimerBinding;
import databinding.ItemTrainingNotificationsBinding;
import databinding.ItemTrainingProgramLargeDarkBinding;
import databinding.ItemTrainingProgramLargeNormalBinding;
import databinding.ItemTrainingProgramNormalDarkBinding;
import databinding.ItemTrainingProgramNormalNormalBinding;
import databinding.ItemTrainingProgramUniversalBinding;
import databinding.ItemWorkoutBinding;
import databinding.ItemWorkoutCategoryBinding;
import databinding.ItemWorkoutInfoBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.LayoutNetworkErrorBinding;
import databinding.LayoutNoAccessBinding;
import databinding.LayoutPhotoSourceChooserBottomSheetBinding;
import databinding.LayoutPlayerControllerBinding;
import databinding.LayoutPlayerPauseOptionsBinding;
import databinding.LayoutPlayerSubtitlesBinding;
import app.databinding.LayoutProgramSettingsBinding;
import app.databinding.LayoutToolbarBinding;
import databinding.LayoutWebviewErrorBinding;
import databinding.PlayerQualitySelectorListItemBinding;
import databinding.PlayerQualitySheetBinding;
import app.databinding.CardDetailBindingImpl;
import app.databinding.ChartBinding;
import databinding.ViewAvatarBinding;
import databinding.ViewCalendarBinding;
import databinding.ViewCalendarDayLegendBinding;
import databinding.ViewCalendarHeaderBinding;
import databinding.ViewCommunityBinding;
import databinding.ViewDebugLogInAsInputBinding;
import databinding.ViewEditextErrorableBinding;
import databinding.ViewEditextErrorableRegisterBinding;
import databinding.ViewFilterInstructorSetBinding;
import databinding.ViewFilterSetBinding;
import databinding.ViewFilterSetHorizontalBinding;
import app.databinding.HeaderBindingImpl;
import app.databinding.TickerBinding2;
import databinding.ViewMeasurementsBinding;
import databinding.ViewNextExerciseBinding;
import databinding.ViewProfileAchievementsBinding;
import databinding.ViewProfileFeedBinding;
import databinding.ViewProfileHeaderBinding;
import databinding.ViewProfileShareBinding;
import databinding.ViewProfileSyncBinding;
import databinding.ViewQuizAnswerBinding;
import databinding.ViewToastBinding;
import databinding.ViewWorkoutButtonsBinding;

import app.databinding.AchievementDialogBinding;
import databinding.AchievementsViewBinding;
import app.databinding.ActionBinding;
import app.databinding.ActionItemBinding;
import app.databinding.ActivityComplimentDetailBinding;
import databinding.ActivityStartBinding;
import databinding.ArticleItemBinding;
import app.databinding.AvatarViewBinding;
import app.databinding.BodyMapBinding;
import app.databinding.ButtonBinding;
import app.databinding.CalendarViewBinding;
import app.databinding.CategoryRowBinding;
import app.databinding.ContentBinding;
import bindings.DebugActivityBinding;
import app.databinding.DetailCardBindingImpl;
import app.databinding.DialogInputBinding;
import app.databinding.EntryBinding;
import databinding.ErrorEditTextCalendarBinding;
import app.databinding.EvnoTixBinding;
import databinding.FeedViewBinding;
import app.databinding.FragmentBaseWebViewBinding;
import databinding.FragmentDashboardBinding;
import debugbinding.FragmentDebugBinding;
import databinding.FragmentIntermittentFastingPlanConfiguratorBinding;
import databinding.FragmentPhotoBinding;
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaCounterBinding;
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaIntroBinding;
import app.databinding.FragmentValtaRiaNotificationsSettingsBinding;
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaSummaryBinding;
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaTipPageBinding;
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaTipsBinding;
import app.databinding.GroupListBinding;
import app.databinding.HorizontalPricingBinding;
import app.databinding.InfoItemBinding;
import app.databinding.InstructorSetFilterBinding;
import databinding.ItemAchievementBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemBreathVariantBinding;
import app.databinding.ItemCardBinding3Impl;
import app.databinding.ItemFastingNotificationBinding;
import databinding.ItemFastingPlanBinding;
import app.databinding.ItemNameBinding;
import app.databinding.ItemProgramBinding;
import app.databinding.ItemProgramCompactBinding;
import app.databinding.ItemProgramGroupBinding;
import app.databinding.ItemProgramListBinding;
import app.databinding.ItemProgramWideBinding;
import app.databinding.ItemStatsBindingImpl;
import app.databinding.ItemSubscriptionBinding;
import itembinding.ItemTipBinding;
import pl.lanvovio.dietandtraining.databinding.ItemWorkoutHourBinding;
import app.databinding.JoinProgramItemBinding;
import app.databinding.LabelFilterBinding;
import app.databinding.LargeCategoryBinding;
import app.databinding.LayoutCounterNoticeBinding;
import databinding.LayoutPlansBinding;
import app.databinding.LayoutWebViewUnavailableBinding;
import app.databinding.LiveBinding;
import app.databinding.LiveItemBinding;
import app.databinding.MaterialTextBindingImpl;
import databinding.MeasurementsViewBinding;
import app.databinding.NextExerciseBinding;
import app.databinding.NotificationCardBinding;
import pl.lanvovio.dietandtraining.databinding.NotificationSettingItemBinding;
import app.databinding.PhotoSourceChooserBinding;
import app.databinding.PlayerControllerBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.ProgramCardBinding;
import app.databinding.ProgramCategoryBinding;
import app.databinding.ProgressListBinding2Impl;
import app.databinding.SectionBinding;
import app.databinding.ShareButtonBinding;
import app.databinding.ShareImageBinding;
import databinding.ShareViewBinding;
import app.databinding.SimpleTextItemBinding;
import app.databinding.SpecialCategoryBinding;
import app.databinding.TextItemBindingImpl;
import app.databinding.TimerItemBinding;
import app.databinding.TitleBinding;
import databinding.ToastLayoutBinding;
import app.databinding.VerticalPricingBinding;
import databinding.VideoPreviewBinding;
import databinding.ViewHydrationBinding;
import databinding.WorkoutButtonsBinding;
import databinding.WorkoutReviewActivityBinding;

import app.databinding.LoadingActivityBinding;
import app.databinding.RootBinding;
import app.databinding.FragmentProfileWrapperBinding;
import app.diet.graphql.LayoutIds;
import res.BR;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: the only table is static and is filled once when the class initializes,
 * so every instance reads the same mappings. getDataBinder, getLayoutId and convertBrIdToString
 * are independent entry points, and none of them relies on an earlier call to another having been
 * made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to internal binding ids (1..219)
  private static final SparseIntArray layoutCodes = new SparseIntArray(305);

  static {
    // Internal ids start at 1 because SparseIntArray.get returns 0 for a key that was never put,
    // and both getDataBinder overloads read 0 as "no mapping". The capacity of 305 passed to the
    // constructor only presizes the array, which grows if more keys arrive. A key put twice keeps
    // the value of its last put, so the order of this block decides the result whenever a key
    // repeats.
    layoutCodes.put(LayoutIds.activityAnnouncement, 1);
    layoutCodes.put(LayoutIds.activityBreath, 2);
    layoutCodes.put(LayoutIds.activityCompliments, 3);
    layoutCodes.put(LayoutIds.activityLoading, 4);
    layoutCodes.put(LayoutIds.activityLogin, 5);
    layoutCodes.put(LayoutIds.activityMindfulnessPlayer, 6);
    layoutCodes.put(LayoutIds.activityModalContainerDark, 7);
    layoutCodes.put(LayoutIds.activityModalContainerLight, 8);
    layoutCodes.put(LayoutIds.activityNavigation, 9);
    layoutCodes.put(LayoutIds.activityOnboarding, 10);
    layoutCodes.put(LayoutIds.activityOnboardingLoading, 11);
    layoutCodes.put(LayoutIds.activityPlanCalendar, 12);
    layoutCodes.put(LayoutIds.activityPlayer, 13);
    layoutCodes.put(LayoutIds.activityPricing, 14);
    layoutCodes.put(LayoutIds.activityRegister, 15);
    layoutCodes.put(LayoutIds.activityRemindersPopup, 16);
    layoutCodes.put(LayoutIds.activityResetPassword, 17);
    layoutCodes.put(LayoutIds.activitySingleWorkout, 18);
    layoutCodes.put(LayoutIds.activitySingleWorkoutPopup, 19);
    layoutCodes.put(LayoutIds.activitySynchronization, 20);
    layoutCodes.put(LayoutIds.activityVideoPreview, 21);
    layoutCodes.put(LayoutIds.activityWebView, 22);
    layoutCodes.put(LayoutIds.activityWorkoutSettings, 23);
    layoutCodes.put(LayoutIds.contentProfile, 24);
    layoutCodes.put(LayoutIds.contentSettings, 25);
    // Internal id 26 is also the value for the key R.layout.sub_settings_content further down.
    // Case 26 accepts only the tag layout/content_settings_sub_0, so a view inflated through
    // either key must carry that tag, or the factory throws.
    layoutCodes.put(LayoutIds.contentSettingsSub, 26);
    layoutCodes.put(LayoutIds.dialogFragmentMeasurementAdd, 27);
    layoutCodes.put(LayoutIds.dialogLanguage, 28);
    layoutCodes.put(LayoutIds.dialogNameChange, 29);
    layoutCodes.put(LayoutIds.fragmentAccessSettings, 30);
    layoutCodes.put(LayoutIds.fragmentAchievementNew, 31);
    layoutCodes.put(LayoutIds.fragmentAdditionalSubmenu, 32);
    // Internal id 33 is shared with the key R.layout.abstract_login_form further down. Both keys
    // end in case 33 of the first factory method, which builds LoginFormBinding2 only for the tag
    // layout/fragment_age_0.
    layoutCodes.put(LayoutIds.fragmentAge, 33);
    // The later key R.layout.announcement also maps to 34. Either key therefore ends in the same
    // case, which insists on the tag layout/fragment_announcement_0.
    layoutCodes.put(LayoutIds.fragmentAnnouncement, 34);
    layoutCodes.put(LayoutIds.fragmentBodyArea, 35);
    layoutCodes.put(LayoutIds.fragmentBreathCompliments, 36);
    // Case 37 accepts only the tag layout/fragment_breath_configurator_0. getLayoutId turns that
    // tag back into the R.layout field name fragment_zente_via through RENAMED_LAYOUTS, so the tag
    // name and this constant's name differ, while the internal id stays 37 in both directions.
    layoutCodes.put(LayoutIds.fragmentZenteVia, 37);
    // Internal id 38 is shared with the later key R.layout.fragment_breath_instructions. Case 38
    // checks for layout/fragment_breath_instructions_0, and getLayoutId maps the name
    // fragment_breath_instructions to the field fragment_galle_rio through RENAMED_LAYOUTS.
    layoutCodes.put(LayoutIds.fragmentGalleRio, 38);
    layoutCodes.put(LayoutIds.fragmentBreathIntro, 39);
    layoutCodes.put(LayoutIds.fragmentBreathPlayer, 40);
    // The key R.layout.confetti further down also maps to 41. Case 41 still requires the tag
    // layout/fragment_compliments_0 and builds ConfettiDialogBinding for either key.
    layoutCodes.put(LayoutIds.fragmentCompliments, 41);
    layoutCodes.put(LayoutIds.fragmentDiet, 42);
    layoutCodes.put(LayoutIds.fragmentFeatureVideoAnnouncement, 43);
    layoutCodes.put(LayoutIds.fragmentFrequency, 44);
    layoutCodes.put(LayoutIds.fragmentGender, 45);
    layoutCodes.put(LayoutIds.fragmentHeight, 46);
    // Shared with the later key R.layout.live_details. Case 47 checks only for
    // layout/fragment_live_details_0, whichever key the caller passed.
    layoutCodes.put(LayoutIds.fragmentLiveDetails, 47);
    // Case 48 checks for the tag layout/fragment_live_notifications_settings_0. The later key
    // R.layout.fragment_live_notifications_settings maps here too, and getLayoutId renames that
    // tag name to the field fragment_lorvi_rex_settings through RENAMED_LAYOUTS.
    layoutCodes.put(LayoutIds.fragmentLorviRexSettings, 48);
    layoutCodes.put(LayoutIds.fragmentMain, 49);
    layoutCodes.put(LayoutIds.fragmentMessages, 50);
    layoutCodes.put(LayoutIds.fragmentMindfulnessAudioDetails, 51);
    layoutCodes.put(LayoutIds.fragmentMindfulnessAudioPlayer, 52);
    layoutCodes.put(LayoutIds.fragmentMindfulnessClassicPlayer, 53);
    layoutCodes.put(LayoutIds.fragmentMindfulnessFullscreenPlayer, 54);
    layoutCodes.put(LayoutIds.fragmentMindfulnessList, 55);
    layoutCodes.put(LayoutIds.fragmentMindfulnessMiniAudioPlayer, 56);
    layoutCodes.put(LayoutIds.fragmentMindfulnessPager, 57);
    layoutCodes.put(LayoutIds.fragmentMindfulnessSleepPlayer, 58);
    layoutCodes.put(LayoutIds.fragmentModernPricing, 59);
    layoutCodes.put(LayoutIds.fragmentModernPricingPage, 60);
    layoutCodes.put(LayoutIds.fragmentMoreWrapper, 61);
    layoutCodes.put(LayoutIds.fragmentPlayer, 62);
    layoutCodes.put(LayoutIds.fragmentPricingLoading, 63);
    // Case 64 checks for layout/fragment_pricing_template_1_0, whose name has an underscore before
    // the digit that this constant's name lacks. RENAMED_LAYOUTS maps fragment_pricing_template_1
    // to fragment_pricing_template1 so that getLayoutId can find the field.
    layoutCodes.put(LayoutIds.fragmentPricingTemplate1, 64);
    // Same arrangement as id 64. The tag is layout/fragment_pricing_template_2_0, and getLayoutId
    // renames it to fragment_pricing_template2 before the reflective lookup. Case 65 builds
    // ConfettiScreenBindingImpl.
    layoutCodes.put(LayoutIds.fragmentPricingTemplate2, 65);
    layoutCodes.put(LayoutIds.fragmentProfile, 66);
    layoutCodes.put(LayoutIds.fragmentProfileWrapper, 67);
    layoutCodes.put(LayoutIds.fragmentProgram, 68);
    layoutCodes.put(LayoutIds.fragmentProgramSettings, 69);
    layoutCodes.put(LayoutIds.fragmentProgramSettingsPregnancyAlert, 70);
    layoutCodes.put(LayoutIds.fragmentPrograms, 71);
    // The later key R.layout.programs_filter also maps to 72, so both keys build
    // FragmentProgramsFilterBinding, but only for the tag layout/fragment_programs_filter_0.
    layoutCodes.put(LayoutIds.fragmentProgramsFilter, 72);
    layoutCodes.put(LayoutIds.fragmentProgramsFilterResults, 73);
    layoutCodes.put(LayoutIds.fragmentPurpose, 74);
    layoutCodes.put(LayoutIds.fragmentReminders, 75);
    layoutCodes.put(LayoutIds.fragmentRemindersSettings, 76);
    layoutCodes.put(LayoutIds.fragmentSettings, 77);
    // Shared with the later key R.layout.fragment_sub_settings. Case 78 builds
    // ScrollToolbarBindingImpl only for the tag layout/fragment_settings_sub_0.
    layoutCodes.put(LayoutIds.fragmentSettingsSub, 78);
    layoutCodes.put(LayoutIds.fragmentShare, 79);
    layoutCodes.put(LayoutIds.fragmentSpecialOfferBirthday, 80);
    layoutCodes.put(LayoutIds.fragmentSpecialOfferBlackFriday, 81);
    layoutCodes.put(LayoutIds.fragmentSpecialOfferClassic, 82);
    layoutCodes.put(LayoutIds.fragmentSpecialOfferNewYear, 83);
    layoutCodes.put(LayoutIds.fragmentSplash, 84);
    layoutCodes.put(LayoutIds.fragmentStart, 85);
    layoutCodes.put(LayoutIds.fragmentStreamFinished, 86);
    layoutCodes.put(LayoutIds.fragmentStreamPlayer, 87);
    layoutCodes.put(LayoutIds.fragmentSynchronization, 88);
    layoutCodes.put(LayoutIds.fragmentTrainingSections, 89);
    layoutCodes.put(LayoutIds.fragmentTrainingsWrapper, 90);
    layoutCodes.put(LayoutIds.fragmentUserProfileSettings, 91);
    layoutCodes.put(LayoutIds.fragmentWebView, 92);
    // The later key R.layout.fragment_onboarding_weight maps here as well. Case 93 requires
    // layout/fragment_weight_0 and builds EditFormBinding for either key.
    layoutCodes.put(LayoutIds.fragmentWeight, 93);
    layoutCodes.put(LayoutIds.fragmentWorkout, 94);
    layoutCodes.put(LayoutIds.fragmentWorkoutInterrupted, 95);
    layoutCodes.put(LayoutIds.fragmentWorkoutList, 96);
    layoutCodes.put(LayoutIds.fragmentWorkoutPlan, 97);
    layoutCodes.put(LayoutIds.fragmentWorkoutPreview, 98);
    // Case 99 checks for layout/fragment_workout_review_0. The later key
    // R.layout.fragment_workout_review maps to 99 too, and RENAMED_LAYOUTS sends that tag name to
    // the field fragment_lorve_lia.
    layoutCodes.put(LayoutIds.fragmentLorveLia, 99);
    layoutCodes.put(LayoutIds.fragmentWorkoutSettings, 100);
    layoutCodes.put(LayoutIds.fragmentWorkoutWrapper, 101);
    layoutCodes.put(LayoutIds.fragmentYearlyPricingBlackFriday, 102);
    layoutCodes.put(LayoutIds.fragmentYearlyPricingClassic, 103);
    layoutCodes.put(LayoutIds.fragmentYearlyPricingNewYear, 104);
    layoutCodes.put(LayoutIds.itemAccessSubscription, 105);
    // The later key R.layout.simple_text maps to 106 as well. Traced: (106 - 1) / 50 = 2 picks the
    // third factory method, where case 106 builds FrameLayoutBinding only for
    // layout/item_calendar_day_0.
    layoutCodes.put(LayoutIds.itemCalendarDay, 106);
    layoutCodes.put(LayoutIds.itemCalendarDayOffEmpty, 107);
    layoutCodes.put(LayoutIds.itemCalendarDayOffMindfulness, 108);
    layoutCodes.put(LayoutIds.itemCalendarEmpty, 109);
    layoutCodes.put(LayoutIds.itemCalendarEvent, 110);
    layoutCodes.put(LayoutIds.itemCalendarNoSubscription, 111);
    layoutCodes.put(LayoutIds.itemCalendarNoTraining, 112);
    layoutCodes.put(LayoutIds.itemCalendarScheduleTraining, 113);
    layoutCodes.put(LayoutIds.itemCalendarTraining, 114);
    layoutCodes.put(LayoutIds.itemDate, 115);
    layoutCodes.put(LayoutIds.itemDay, 116);
    layoutCodes.put(LayoutIds.itemDietType, 117);
    layoutCodes.put(LayoutIds.itemEquipment, 118);
    layoutCodes.put(LayoutIds.itemExampleExercise, 119);
    layoutCodes.put(LayoutIds.itemExercise, 120);
    layoutCodes.put(LayoutIds.itemExerciseGroup, 121);
    layoutCodes.put(LayoutIds.itemLive, 122);
    // Case 123 checks for layout/item_live_notifications_settings_0, and getLayoutId renames
    // item_live_notifications_settings to the field item_lorvi_rex_settings before reading it.
    layoutCodes.put(LayoutIds.itemLorviRexSettings, 123);
    layoutCodes.put(LayoutIds.itemLiveWorkout, 124);
    layoutCodes.put(LayoutIds.itemMessage, 125);
    layoutCodes.put(LayoutIds.itemMindfulnessArchivedLive, 126);
    layoutCodes.put(LayoutIds.itemMindfulnessDetailed, 127);
    layoutCodes.put(LayoutIds.itemMindfulnessDurationOption, 128);
    layoutCodes.put(LayoutIds.itemMindfulnessFeaturedCategoryHeader, 129);
    layoutCodes.put(LayoutIds.itemMindfulnessLabel, 130);
    layoutCodes.put(LayoutIds.itemMindfulnessLive, 131);
    // Shared with the later key R.layout.item_card. Case 132 builds TitleCardBinding only when the
    // root's tag is layout/item_mindfulness_simple_0.
    layoutCodes.put(LayoutIds.itemMindfulnessSimple, 132);
    layoutCodes.put(LayoutIds.itemMindfulnessSquare, 133);
    layoutCodes.put(LayoutIds.itemMindfulnessWide, 134);
    layoutCodes.put(LayoutIds.itemMindfulnessWideDetailed, 135);
    // Case 136 checks for layout/item_pricing_template_1_bar_0, and RENAMED_LAYOUTS maps
    // item_pricing_template_1_bar to the field item_pricing_template1_bar for getLayoutId.
    layoutCodes.put(LayoutIds.itemPricingTemplate1Bar, 136);
    // Like id 136: the tag uses item_pricing_template_1_card and the field name is
    // item_pricing_template1_card, bridged by RENAMED_LAYOUTS.
    layoutCodes.put(LayoutIds.itemPricingTemplate1Card, 137);
    layoutCodes.put(LayoutIds.itemProductYearlyBlackFridayNoTrial, 138);
    layoutCodes.put(LayoutIds.itemProductYearlyBlackFridayTrial, 139);
    layoutCodes.put(LayoutIds.itemProductYearlyClassic, 140);
    layoutCodes.put(LayoutIds.itemProfileAchievement, 141);
    layoutCodes.put(LayoutIds.itemProgramAlternatives, 142);
    layoutCodes.put(LayoutIds.itemProgramBasic, 143);
    layoutCodes.put(LayoutIds.itemProgramDay, 144);
    layoutCodes.put(LayoutIds.itemProgramItemModern, 145);
    layoutCodes.put(LayoutIds.itemProgramTagCollapsed, 146);
    layoutCodes.put(LayoutIds.itemProgramTagExpanded, 147);
    layoutCodes.put(LayoutIds.itemProgramWeek, 148);
    layoutCodes.put(LayoutIds.itemRadioRow, 149);
    layoutCodes.put(LayoutIds.itemRemindersSettings, 150);
    layoutCodes.put(LayoutIds.itemSection, 151);
    layoutCodes.put(LayoutIds.itemSetting, 152);
    // Case 153 accepts two tags, layout/item_share_capture_image_0 and
    // layout-notlong/item_share_capture_image_0, and builds a different binding class for each.
    // The resource directory the system picked for the screen decides which tag the root carries.
    layoutCodes.put(LayoutIds.itemShareCaptureImage, 153);
    // Case 154 likewise accepts a layout and a layout-notlong tag, building ItemShareImageBinding
    // or ItemShareImageBinding2. The equality checks are exact, so the order of the two checks
    // does not change the result.
    layoutCodes.put(LayoutIds.itemShareImage, 154);
    layoutCodes.put(LayoutIds.itemSharing, 155);
    layoutCodes.put(LayoutIds.itemTeaser, 156);
    // The later key R.layout.action_card also maps to 157. Case 157 builds ButtonCardBinding only
    // for the tag layout/item_training_category_filtering_0.
    layoutCodes.put(LayoutIds.itemTrainingCategoryFiltering, 157);
    layoutCodes.put(LayoutIds.itemTrainingCategoryGroup, 158);
    layoutCodes.put(LayoutIds.itemTrainingCategoryGroupList, 159);
    layoutCodes.put(LayoutIds.itemTrainingCategoryLargeDark, 160);
    layoutCodes.put(LayoutIds.itemTrainingCategoryLargeNormal, 161);
    layoutCodes.put(LayoutIds.itemTrainingCategoryLargeSpecial, 162);
    layoutCodes.put(LayoutIds.itemTrainingCategoryNormalDark, 163);
    layoutCodes.put(LayoutIds.itemTrainingCategoryNormalNormal, 164);
    layoutCodes.put(LayoutIds.itemTrainingCategoryNormalSpecial, 165);
    layoutCodes.put(LayoutIds.itemTrainingCategoryUniversal, 166);
    layoutCodes.put(LayoutIds.itemTrainingDay, 167);
    layoutCodes.put(LayoutIds.itemTrainingFilter, 168);
    layoutCodes.put(LayoutIds.itemTrainingFilterInstructor, 169);
    // Shared with the later key R.layout.equipment_filter_item. Case 170 builds TextFilterBinding2
    // only for layout/item_training_filters_equipment_0.
    layoutCodes.put(LayoutIds.itemTrainingFiltersEquipment, 170);
    layoutCodes.put(LayoutIds.itemTrainingNotificationJoinProgram, 171);
    layoutCodes.put(LayoutIds.itemTrainingNotificationSimpleText, 172);
    layoutCodes.put(LayoutIds.itemTrainingNotificationTimer, 173);
    layoutCodes.put(LayoutIds.itemTrainingNotifications, 174);
    layoutCodes.put(LayoutIds.itemTrainingProgramLargeDark, 175);
    layoutCodes.put(LayoutIds.itemTrainingProgramLargeNormal, 176);
    layoutCodes.put(LayoutIds.itemTrainingProgramNormalDark, 177);
    layoutCodes.put(LayoutIds.itemTrainingProgramNormalNormal, 178);
    layoutCodes.put(LayoutIds.itemTrainingProgramUniversal, 179);
    layoutCodes.put(LayoutIds.itemWorkout, 180);
    layoutCodes.put(LayoutIds.itemWorkoutCategory, 181);
    layoutCodes.put(LayoutIds.itemWorkoutInfo, 182);
    layoutCodes.put(LayoutIds.layoutError, 183);
    layoutCodes.put(LayoutIds.layoutNetworkError, 184);
    layoutCodes.put(LayoutIds.layoutNoAccess, 185);
    layoutCodes.put(LayoutIds.layoutPhotoSourceChooserBottomSheet, 186);
    // Id 187 is one of the nine ids that the View[] overload of getDataBinder handles. In the
    // single-view path, its factory case wraps the one view in a one-element array because
    // LayoutPlayerControllerBinding is built from an array.
    layoutCodes.put(LayoutIds.layoutPlayerController, 187);
    layoutCodes.put(LayoutIds.layoutPlayerPauseOptions, 188);
    layoutCodes.put(LayoutIds.layoutPlayerSubtitles, 189);
    layoutCodes.put(LayoutIds.layoutProgramSettings, 190);
    layoutCodes.put(LayoutIds.layoutToolbar, 191);
    layoutCodes.put(LayoutIds.layoutWebviewError, 192);
    layoutCodes.put(LayoutIds.playerQualitySelectorListItem, 193);
    layoutCodes.put(LayoutIds.playerQualitySheet, 194);
    // Ids 195 to 198 are all built from a View array, in both overloads. The later key
    // R.layout.bar_chart also maps to 196, so it reaches ChartBinding through the same cases.
    layoutCodes.put(LayoutIds.viewActivity, 195);
    layoutCodes.put(LayoutIds.viewActivityChart, 196);
    layoutCodes.put(LayoutIds.viewAvatar, 197);
    layoutCodes.put(LayoutIds.viewCalendar, 198);
    layoutCodes.put(LayoutIds.viewCalendarDayLegend, 199);
    layoutCodes.put(LayoutIds.viewCalendarHeader, 200);
    layoutCodes.put(LayoutIds.viewCommunity, 201);
    layoutCodes.put(LayoutIds.viewDebugLogInAsInput, 202);
    layoutCodes.put(LayoutIds.viewEditextErrorable, 203);
    layoutCodes.put(LayoutIds.viewEditextErrorableRegister, 204);
    layoutCodes.put(LayoutIds.viewFilterInstructorSet, 205);
    layoutCodes.put(LayoutIds.viewFilterSet, 206);
    layoutCodes.put(LayoutIds.viewFilterSetHorizontal, 207);
    layoutCodes.put(LayoutIds.viewFilterText, 208);
    layoutCodes.put(LayoutIds.viewHydrationTicker, 209);
    layoutCodes.put(LayoutIds.viewMeasurements, 210);
    layoutCodes.put(LayoutIds.viewNextExercise, 211);
    layoutCodes.put(LayoutIds.viewProfileAchievements, 212);
    layoutCodes.put(LayoutIds.viewProfileFeed, 213);
    layoutCodes.put(LayoutIds.viewProfileHeader, 214);
    layoutCodes.put(LayoutIds.viewProfileShare, 215);
    layoutCodes.put(LayoutIds.viewProfileSync, 216);
    layoutCodes.put(LayoutIds.viewQuizAnswer, 217);
    layoutCodes.put(LayoutIds.viewToast, 218);
    // The last id of this block. Ids 1 to 219 fill the first four factory methods and the start of
    // the fifth, since (201 - 1) / 50 = 4.
    layoutCodes.put(LayoutIds.viewWorkoutButtons, 219);
    // Other names of layouts above: the same file under a second name, built by the same case.
    layoutCodes.put(R.layout.abstract_login_form, 33);
    // Traced: this key yields 38, (38 - 1) / 50 = 0 picks the first factory method, and case 38
    // builds FragmentBreathInstructionsBinding when the tag is
    // layout/fragment_breath_instructions_0.
    layoutCodes.put(R.layout.fragment_breath_instructions, 38);
    // Reaches case 48. A view inflated for this key must carry the tag
    // layout/fragment_live_notifications_settings_0, and getLayoutId maps that tag to
    // fragment_lorvi_rex_settings, not to this field.
    layoutCodes.put(R.layout.fragment_live_notifications_settings, 48);
    // Reaches case 99 in the second factory method ((99 - 1) / 50 = 1). That case checks for
    // layout/fragment_workout_review_0, while getLayoutId maps the same tag name to the field
    // fragment_lorve_lia.
    layoutCodes.put(R.layout.fragment_workout_review, 99);
    // Traced: 170 gives (170 - 1) / 50 = 3, the fourth factory method, where case 170 builds
    // TextFilterBinding2 only for the tag layout/item_training_filters_equipment_0.
    layoutCodes.put(R.layout.equipment_filter_item, 170);
    // Maps to 269, an id that belongs to the sixth factory method ((269 - 1) / 50 = 5). Case 269
    // accepts only layout/label_filter_0, so a root inflated for this key must carry that exact
    // tag, or getDataBinder throws IllegalArgumentException.
    layoutCodes.put(R.layout.label_filter_item, 269);
    // Maps to 253, the same id as R.layout.instructor_set_filter. Case 253 builds
    // InstructorSetFilterBinding only for the tag layout/instructor_set_filter_0.
    layoutCodes.put(R.layout.instructor_filter_item, 253);
    // Maps to 262, the id of R.layout.item_program_group. Case 262 in the sixth factory method
    // checks for layout/item_program_group_0, whichever of the two keys was passed.
    layoutCodes.put(R.layout.category_group, 262);
    // Maps to 41. Case 41 builds ConfettiDialogBinding for the tag layout/fragment_compliments_0
    // and throws for any other tag.
    layoutCodes.put(R.layout.confetti, 41);
    // Maps to 157. The root inflated through this key must carry
    // layout/item_training_category_filtering_0, because that is the only tag case 157 accepts.
    layoutCodes.put(R.layout.action_card, 157);
    // Maps to 196. In the single-view path the case wraps the view in a one-element array, and the
    // View[] overload handles 196 as well, so both paths build ChartBinding.
    layoutCodes.put(R.layout.bar_chart, 196);
    // Maps to 132. Case 132 builds TitleCardBinding for the tag layout/item_mindfulness_simple_0
    // and throws otherwise.
    layoutCodes.put(R.layout.item_card, 132);
    // Maps to 106, the same case as itemCalendarDay: FrameLayoutBinding, built only when the tag
    // reads layout/item_calendar_day_0.
    layoutCodes.put(R.layout.simple_text, 106);
    // Maps to 72. Both this key and fragmentProgramsFilter build FragmentProgramsFilterBinding,
    // and both require the tag layout/fragment_programs_filter_0.
    layoutCodes.put(R.layout.programs_filter, 72);
    // Maps to 249, the id of R.layout.fragment_valta_ria_tips. Case 249 checks for
    // layout/fragment_valta_ria_tips_0, so this key also needs that tag. The neighbouring
    // intermittent_fasting keys follow the same pattern for ids 244 to 248.
    layoutCodes.put(R.layout.fragment_intermittent_fasting_tips, 249);
    layoutCodes.put(R.layout.fragment_intermittent_fasting_tip_page, 248);
    layoutCodes.put(R.layout.fragment_intermittent_fasting_counter, 244);
    // Maps to 47. The case requires layout/fragment_live_details_0 for either key.
    layoutCodes.put(R.layout.live_details, 47);
    layoutCodes.put(R.layout.fragment_intermittent_fasting_intro, 245);
    layoutCodes.put(R.layout.fragment_intermittent_fasting_summary, 247);
    // Maps to 34. FragmentAnnouncementBinding is built only for the tag
    // layout/fragment_announcement_0.
    layoutCodes.put(R.layout.announcement, 34);
    // Maps to 26. The first factory method's case 26 builds RecyclerBindingImpl for
    // layout/content_settings_sub_0.
    layoutCodes.put(R.layout.sub_settings_content, 26);
    // Maps to 78, (78 - 1) / 50 = 1, the second factory method, which builds
    // ScrollToolbarBindingImpl for layout/fragment_settings_sub_0.
    layoutCodes.put(R.layout.fragment_sub_settings, 78);
    // Maps to 232, the same id that R.layout.content receives below. Case 232 builds
    // ContentBinding only for the tag layout/content_0.
    layoutCodes.put(R.layout.settings_content, 232);
    // Maps to 93. Case 93 accepts only layout/fragment_weight_0 and builds EditFormBinding.
    layoutCodes.put(R.layout.fragment_onboarding_weight, 93);
    // Maps to 233, shared with R.layout.debug_activity below. Case 233 builds DebugActivityBinding
    // only for the tag layout/debug_activity_0.
    layoutCodes.put(R.layout.activity_debug, 233);
    // Layouts bound by name in the code, registered after the generated ones.
    layoutCodes.put(R.layout.achievement_dialog, 220);
    // Ids in this block continue without a gap from 220, one after the first block's last id. Ids
    // 220 to 250 therefore fall in the fifth factory method ((id - 1) / 50 = 4) and 251 to 305 in
    // the sixth ((id - 1) / 50 = 5 or 6).
    layoutCodes.put(R.layout.achievements_view, 221);
    layoutCodes.put(R.layout.action, 222);
    layoutCodes.put(R.layout.action_item, 223);
    layoutCodes.put(R.layout.activity_compliment_detail, 224);
    layoutCodes.put(R.layout.activity_start, 225);
    layoutCodes.put(R.layout.article_item, 226);
    layoutCodes.put(R.layout.avatar_view, 227);
    layoutCodes.put(R.layout.body_map, 228);
    layoutCodes.put(R.layout.button, 229);
    layoutCodes.put(R.layout.calendar_view, 230);
    layoutCodes.put(R.layout.category_row, 231);
    // Also the value of the earlier key R.layout.settings_content, so two keys share case 232.
    layoutCodes.put(R.layout.content, 232);
    // Shares id 233 with the earlier key R.layout.activity_debug. The tag checked is
    // layout/debug_activity_0.
    layoutCodes.put(R.layout.debug_activity, 233);
    layoutCodes.put(R.layout.dialog_input, 234);
    layoutCodes.put(R.layout.entry, 235);
    layoutCodes.put(R.layout.error_edit_text_calendar, 236);
    layoutCodes.put(R.layout.evno_tix, 237);
    layoutCodes.put(R.layout.feed_view, 238);
    layoutCodes.put(R.layout.fragment_base_web_view, 239);
    layoutCodes.put(R.layout.fragment_dashboard, 240);
    layoutCodes.put(R.layout.fragment_debug, 241);
    layoutCodes.put(R.layout.fragment_intermittent_fasting_plan_configurator, 242);
    layoutCodes.put(R.layout.fragment_photo, 243);
    // Ids 244 to 249 are each also reached from one of the earlier fragment_intermittent_fasting
    // keys. In every case the tag must name the valta_ria layout, for example
    // layout/fragment_valta_ria_counter_0 for 244.
    layoutCodes.put(R.layout.fragment_valta_ria_counter, 244);
    layoutCodes.put(R.layout.fragment_valta_ria_intro, 245);
    layoutCodes.put(R.layout.fragment_valta_ria_notifications_settings, 246);
    layoutCodes.put(R.layout.fragment_valta_ria_summary, 247);
    layoutCodes.put(R.layout.fragment_valta_ria_tip_page, 248);
    layoutCodes.put(R.layout.fragment_valta_ria_tips, 249);
    layoutCodes.put(R.layout.group_list, 250);
    layoutCodes.put(R.layout.horizontal_pricing, 251);
    layoutCodes.put(R.layout.info_item, 252);
    // Also the value of the earlier key R.layout.instructor_filter_item.
    layoutCodes.put(R.layout.instructor_set_filter, 253);
    layoutCodes.put(R.layout.item, 254);
    layoutCodes.put(R.layout.item_achievement, 255);
    layoutCodes.put(R.layout.item_breath_variant, 256);
    layoutCodes.put(R.layout.item_fasting_notification, 257);
    layoutCodes.put(R.layout.item_fasting_plan, 258);
    layoutCodes.put(R.layout.item_name, 259);
    layoutCodes.put(R.layout.item_program, 260);
    layoutCodes.put(R.layout.item_program_compact, 261);
    // Also reached from the earlier key R.layout.category_group.
    layoutCodes.put(R.layout.item_program_group, 262);
    layoutCodes.put(R.layout.item_program_list, 263);
    layoutCodes.put(R.layout.item_program_wide, 264);
    layoutCodes.put(R.layout.item_subscription, 265);
    layoutCodes.put(R.layout.item_tip, 266);
    layoutCodes.put(R.layout.item_workout_hour, 267);
    layoutCodes.put(R.layout.join_program_item, 268);
    // Also reached from the earlier key R.layout.label_filter_item. Case 269 builds
    // LabelFilterBinding only for layout/label_filter_0.
    layoutCodes.put(R.layout.label_filter, 269);
    layoutCodes.put(R.layout.large_category, 270);
    layoutCodes.put(R.layout.layout_counter_notice, 271);
    layoutCodes.put(R.layout.layout_plans, 272);
    layoutCodes.put(R.layout.layout_web_view_unavailable, 273);
    layoutCodes.put(R.layout.live, 274);
    layoutCodes.put(R.layout.live_item, 275);
    layoutCodes.put(R.layout.measurements_view, 276);
    layoutCodes.put(R.layout.next_exercise, 277);
    layoutCodes.put(R.layout.notification_card, 278);
    layoutCodes.put(R.layout.notification_setting_item, 279);
    layoutCodes.put(R.layout.photo_source_chooser, 280);
    layoutCodes.put(R.layout.player_controller, 281);
    layoutCodes.put(R.layout.program_card, 282);
    layoutCodes.put(R.layout.program_category, 283);
    layoutCodes.put(R.layout.section, 284);
    layoutCodes.put(R.layout.share_button, 285);
    layoutCodes.put(R.layout.share_image, 286);
    layoutCodes.put(R.layout.share_view, 287);
    layoutCodes.put(R.layout.simple_text_item, 288);
    layoutCodes.put(R.layout.special_category, 289);
    layoutCodes.put(R.layout.timer_item, 290);
    layoutCodes.put(R.layout.title, 291);
    layoutCodes.put(R.layout.toast_layout, 292);
    layoutCodes.put(R.layout.vertical_pricing, 293);
    layoutCodes.put(R.layout.video_preview, 294);
    layoutCodes.put(R.layout.view_hydration, 295);
    layoutCodes.put(R.layout.workout_buttons, 296);
    layoutCodes.put(R.layout.workout_review_activity, 297);
    // This key has its own id, 298, separate from itemProgramBasic's 143. The two layouts
    // therefore build different classes: DetailCardBindingImpl here, ItemProgramBasicBinding
    // there.
    layoutCodes.put(R.layout.program_basic, 298);
    layoutCodes.put(R.layout.item_card3, 299);
    layoutCodes.put(R.layout.item_stats, 300);
    layoutCodes.put(R.layout.material_text, 301);
    layoutCodes.put(R.layout.text_item, 302);
    layoutCodes.put(R.layout.progress_list, 303);
    layoutCodes.put(R.layout.profile_header, 304);
    // 305 is the highest internal id. (305 - 1) / 50 = 6 is the largest group index that
    // getDataBinder's switch dispatches, and it goes to the sixth factory method.
    layoutCodes.put(R.layout.profile, 305);
  }

  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Reached only with ids 1 to 50, since getDataBinder sends group 0 here. Each case compares
    // the root view's tag with the one string that layout's root carries and builds the binding on
    // a match; on any other tag it throws rather than falling through, so a mismatched view never
    // reaches another case.
    switch(internalId) {
      case 1: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, fails the comparison instead of causing a ClassCastException. A null tag never
        // gets here, because getDataBinder rejects it first.
        if ("layout/activity_announcement_0".equals(tag)) {
          return new ActivityAnnouncementBinding(component, view);
        }
        // An exception leaves getDataBinder immediately, while null would let the caller treat the
        // layout as unmapped. The message appends the tag through string concatenation, so any tag
        // type is printed through its toString.
        throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_breath_0".equals(tag)) {
          // The class built here need not be named after its layout: id 2 is layout
          // activity_breath, but the binding is ContainerBinding2. Each case pairs one layout tag
          // with one class.
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_breath is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_compliments_0".equals(tag)) {
          return new ActivityComplimentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compliments is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_loading_0".equals(tag)) {
          // The screen binds this layout as LoadingActivityBinding.
          return new LoadingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_login_0".equals(tag)) {
          // The login screen binds this layout as ActivityLoginBinding.
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_mindfulness_player_0".equals(tag)) {
          return new ActivityMindfulnessPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mindfulness_player is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_modal_container_dark_0".equals(tag)) {
          return new ActivityModalContainerDarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modal_container_dark is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_modal_container_light_0".equals(tag)) {
          return new ActivityModalContainerLightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modal_container_light is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_onboarding_loading_0".equals(tag)) {
          return new ActivityOnboardingLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_loading is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_plan_calendar_0".equals(tag)) {
          return new ActivityPlanCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_calendar is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_pricing_0".equals(tag)) {
          return new ActivityPricingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pricing is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_reminders_popup_0".equals(tag)) {
          return new ActivityRemindersPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders_popup is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_single_workout_0".equals(tag)) {
          return new ActivitySingleWorkoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_workout is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_single_workout_popup_0".equals(tag)) {
          return new ActivitySingleWorkoutPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_workout_popup is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_synchronization_0".equals(tag)) {
          return new SpaceLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronization is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_workout_settings_0".equals(tag)) {
          return new ActivityWorkoutSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workout_settings is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/content_profile_0".equals(tag)) {
          return new ContentProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_profile is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/content_settings_0".equals(tag)) {
          return new ContentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/content_settings_sub_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings_sub is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_fragment_measurement_add_0".equals(tag)) {
          return new DialogFragmentMeasurementAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_measurement_add is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_language_0".equals(tag)) {
          return new RadioChoiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_name_change_0".equals(tag)) {
          return new DialogNameChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_name_change is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_access_settings_0".equals(tag)) {
          return new FragmentAccessSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_access_settings is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_achievement_new_0".equals(tag)) {
          return new FragmentAchievementNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_achievement_new is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_additional_submenu_0".equals(tag)) {
          return new FragmentAdditionalSubmenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_submenu is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_age_0".equals(tag)) {
          // Two keys reach this case, fragmentAge and R.layout.abstract_login_form, and both get
          // LoginFormBinding2 only for the tag layout/fragment_age_0.
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new FragmentAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_body_area_0".equals(tag)) {
          return new FragmentBodyAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_body_area is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_breath_compliments_0".equals(tag)) {
          return new FragmentBreathComplimentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_breath_compliments is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_breath_configurator_0".equals(tag)) {
          return new FragmentBreathConfiguratorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_breath_configurator is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_breath_instructions_0".equals(tag)) {
          // Reached from fragmentGalleRio and from R.layout.fragment_breath_instructions alike.
          return new FragmentBreathInstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_breath_instructions is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_breath_intro_0".equals(tag)) {
          return new FragmentBreathIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_breath_intro is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_breath_player_0".equals(tag)) {
          return new FragmentBreathPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_breath_player is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_compliments_0".equals(tag)) {
          // Reached from fragmentCompliments and from R.layout.confetti.
          return new ConfettiDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compliments is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_diet_0".equals(tag)) {
          return new FragmentDietBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diet is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_feature_video_announcement_0".equals(tag)) {
          return new FragmentFeatureVideoAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature_video_announcement is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_frequency_0".equals(tag)) {
          return new FragmentFrequencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frequency is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_gender_0".equals(tag)) {
          return new FragmentGenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_height_0".equals(tag)) {
          return new RegistrationFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_height is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_live_details_0".equals(tag)) {
          return new FragmentLiveDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_details is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_live_notifications_settings_0".equals(tag)) {
          // Reached from fragmentLorviRexSettings and from
          // R.layout.fragment_live_notifications_settings.
          return new FragmentLiveNotificationsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_notifications_settings is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new FragmentMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
    }
    // Ids 1 to 50 all have a case above, so a call that getDataBinder routes here either returns a
    // binding or throws. null comes back only for an id outside this method's range.
    return null;
  }

  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Ids 51 to 100 arrive here: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
      case 51: {
        if ("layout/fragment_mindfulness_audio_details_0".equals(tag)) {
          return new FragmentMindfulnessAudioDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_audio_details is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_mindfulness_audio_player_0".equals(tag)) {
          return new WorkoutCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_audio_player is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_mindfulness_classic_player_0".equals(tag)) {
          return new FragmentMindfulnessClassicPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_classic_player is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_mindfulness_fullscreen_player_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_fullscreen_player is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_mindfulness_list_0".equals(tag)) {
          return new FragmentMindfulnessListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_list is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_mindfulness_mini_audio_player_0".equals(tag)) {
          return new FragmentMindfulnessMiniAudioPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_mini_audio_player is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_mindfulness_pager_0".equals(tag)) {
          return new FragmentMindfulnessPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_pager is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_mindfulness_sleep_player_0".equals(tag)) {
          return new FragmentMindfulnessSleepPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mindfulness_sleep_player is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_modern_pricing_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modern_pricing is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_modern_pricing_page_0".equals(tag)) {
          return new FragmentModernPricingPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modern_pricing_page is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_more_wrapper_0".equals(tag)) {
          return new FragmentMoreWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_wrapper is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_pricing_loading_0".equals(tag)) {
          return new FragmentPricingLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pricing_loading is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_pricing_template_1_0".equals(tag)) {
          // The tag keeps the underscore in template_1 even though the LayoutIds constant is
          // fragmentPricingTemplate1. getLayoutId bridges the two names with RENAMED_LAYOUTS.
          return new FragmentPricingTemplate1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pricing_template_1 is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_pricing_template_2_0".equals(tag)) {
          // Same naming split as case 64: the tag says fragment_pricing_template_2, while the
          // R.layout field that getLayoutId resolves is fragment_pricing_template2.
          return new ConfettiScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pricing_template_2 is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_profile_wrapper_0".equals(tag)) {
          // The screen binds this layout as FragmentProfileWrapperBinding.
          return new FragmentProfileWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_wrapper is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_program_0".equals(tag)) {
          return new ProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_program_settings_0".equals(tag)) {
          return new FragmentProgramSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_settings is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_program_settings_pregnancy_alert_0".equals(tag)) {
          return new FragmentProgramSettingsPregnancyAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_settings_pregnancy_alert is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_programs_0".equals(tag)) {
          return new FragmentProgramsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_programs_filter_0".equals(tag)) {
          // Reached from fragmentProgramsFilter and from R.layout.programs_filter.
          return new FragmentProgramsFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs_filter is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_programs_filter_results_0".equals(tag)) {
          return new FragmentProgramsFilterResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs_filter_results is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_purpose_0".equals(tag)) {
          return new FragmentPurposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purpose is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_reminders_0".equals(tag)) {
          return new FragmentRemindersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_reminders_settings_0".equals(tag)) {
          return new FragmentRemindersSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_settings is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_settings_0".equals(tag)) {
          // The screen binds this layout as RootBinding.
          return new RootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_settings_sub_0".equals(tag)) {
          // Reached from fragmentSettingsSub and from R.layout.fragment_sub_settings.
          return new ScrollToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_sub is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new FragmentShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_stream_finished_0".equals(tag)) {
          return new FragmentStreamFinishedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stream_finished is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_stream_player_0".equals(tag)) {
          return new FragmentStreamPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stream_player is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_synchronization_0".equals(tag)) {
          return new FragmentSynchronizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_synchronization is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_training_sections_0".equals(tag)) {
          return new FragmentTrainingSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_sections is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_trainings_wrapper_0".equals(tag)) {
          return new FragmentTrainingsWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trainings_wrapper is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_user_profile_settings_0".equals(tag)) {
          return new FragmentUserProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_settings is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_weight_0".equals(tag)) {
          // Reached from fragmentWeight and from R.layout.fragment_onboarding_weight.
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_workout_0".equals(tag)) {
          return new WorkoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_workout_interrupted_0".equals(tag)) {
          return new CardFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_interrupted is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_workout_list_0".equals(tag)) {
          return new FragmentWorkoutListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_list is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_workout_plan_0".equals(tag)) {
          return new FragmentWorkoutPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_plan is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_workout_preview_0".equals(tag)) {
          return new FragmentWorkoutPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_preview is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_workout_review_0".equals(tag)) {
          // Reached from fragmentLorveLia and from R.layout.fragment_workout_review. For this same
          // tag, getLayoutId returns the field fragment_lorve_lia.
          return new FragmentWorkoutReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_review is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_workout_settings_0".equals(tag)) {
          return new FragmentWorkoutSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_settings is invalid. Received: " + tag);
      }
    }
    // An id in 51 to 100 that has no case above falls through to null, and getDataBinder passes
    // that null on to its caller unchanged.
    return null;
  }

  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Ids 101 to 150 arrive here: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
      case 101: {
        if ("layout/fragment_workout_wrapper_0".equals(tag)) {
          return new FragmentWorkoutWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_wrapper is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_yearly_pricing_black_friday_0".equals(tag)) {
          return new FragmentYearlyPricingBlackFridayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yearly_pricing_black_friday is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_yearly_pricing_classic_0".equals(tag)) {
          return new FragmentYearlyPricingClassicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yearly_pricing_classic is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_yearly_pricing_new_year_0".equals(tag)) {
          return new FragmentYearlyPricingNewYearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yearly_pricing_new_year is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_access_subscription_0".equals(tag)) {
          return new ItemAccessSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_access_subscription is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_calendar_day_0".equals(tag)) {
          // Reached from itemCalendarDay and from R.layout.simple_text.
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_calendar_day_off_empty_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day_off_empty is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_calendar_day_off_mindfulness_0".equals(tag)) {
          return new CardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day_off_mindfulness is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_calendar_empty_0".equals(tag)) {
          return new SingleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_empty is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_calendar_event_0".equals(tag)) {
          return new ItemCalendarEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_event is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_calendar_no_subscription_0".equals(tag)) {
          return new SingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_no_subscription is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_calendar_no_training_0".equals(tag)) {
          return new ItemCalendarNoTrainingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_no_training is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_calendar_schedule_training_0".equals(tag)) {
          return new ItemCalendarScheduleTrainingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_schedule_training is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_calendar_training_0".equals(tag)) {
          return new ItemCalendarTrainingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_training is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_date_0".equals(tag)) {
          return new ItemDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_day_0".equals(tag)) {
          return new ItemDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_diet_type_0".equals(tag)) {
          return new ItemDietTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diet_type is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_equipment_0".equals(tag)) {
          return new ItemEquipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equipment is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_example_exercise_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_example_exercise is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_exercise_0".equals(tag)) {
          return new ExerciseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_exercise_group_0".equals(tag)) {
          return new NameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_group is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_live_0".equals(tag)) {
          return new CardLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_live_notifications_settings_0".equals(tag)) {
          // The tag name item_live_notifications_settings differs from the constant
          // itemLorviRexSettings, and RENAMED_LAYOUTS links the two for getLayoutId.
          return new ItemLiveNotificationsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_notifications_settings is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_live_workout_0".equals(tag)) {
          return new ItemLiveWorkoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_workout is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_mindfulness_archived_live_0".equals(tag)) {
          return new ItemMindfulnessArchivedLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_archived_live is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_mindfulness_detailed_0".equals(tag)) {
          return new ItemMindfulnessDetailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_detailed is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_mindfulness_duration_option_0".equals(tag)) {
          return new ItemMindfulnessDurationOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_duration_option is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_mindfulness_featured_category_header_0".equals(tag)) {
          return new ItemMindfulnessFeaturedCategoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_featured_category_header is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_mindfulness_label_0".equals(tag)) {
          return new ItemMindfulnessLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_label is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_mindfulness_live_0".equals(tag)) {
          return new ItemMindfulnessLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_live is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_mindfulness_simple_0".equals(tag)) {
          // Reached from itemMindfulnessSimple and from R.layout.item_card.
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_simple is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_mindfulness_square_0".equals(tag)) {
          return new ItemMindfulnessSquareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_square is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_mindfulness_wide_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_wide is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_mindfulness_wide_detailed_0".equals(tag)) {
          return new ItemCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mindfulness_wide_detailed is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_pricing_template_1_bar_0".equals(tag)) {
          // Cases 136 and 137 check tags spelled template_1, and getLayoutId renames them to the
          // template1 fields.
          return new ItemPricingTemplate1BarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pricing_template_1_bar is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_pricing_template_1_card_0".equals(tag)) {
          return new ItemPricingTemplate1CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pricing_template_1_card is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_product_yearly_black_friday_no_trial_0".equals(tag)) {
          return new ItemProductYearlyBlackFridayNoTrialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_yearly_black_friday_no_trial is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_product_yearly_black_friday_trial_0".equals(tag)) {
          return new ItemProductYearlyBlackFridayTrialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_yearly_black_friday_trial is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_product_yearly_classic_0".equals(tag)) {
          return new ItemProductYearlyClassicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_yearly_classic is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_profile_achievement_0".equals(tag)) {
          return new ItemProfileAchievementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_achievement is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_program_alternatives_0".equals(tag)) {
          return new ItemProgramAlternativesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_alternatives is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_program_basic_0".equals(tag)) {
          return new ItemProgramBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_basic is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_program_day_0".equals(tag)) {
          return new ItemProgramDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_day is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_program_item_modern_0".equals(tag)) {
          return new PlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_item_modern is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_program_tag_collapsed_0".equals(tag)) {
          return new ItemProgramTagCollapsedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_tag_collapsed is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_program_tag_expanded_0".equals(tag)) {
          return new ItemProgramTagExpandedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_tag_expanded is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_program_week_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_week is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_radio_row_0".equals(tag)) {
          return new ItemRadioRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_row is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_reminders_settings_0".equals(tag)) {
          return new ItemRemindersSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminders_settings is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case, so null is returned only when the method is called with
    // an id outside that range.
    return null;
  }

  private final ViewDataBinding createFourthGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids 151 to 200 arrive here. This block includes ids 187 and 195 to 198, whose bindings take
    // a View array, so those cases wrap the single view in a one-element array.
    switch(internalId) {
      case 151: {
        if ("layout/item_section_0".equals(tag)) {
          return new ItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case 153: {
        // When no layout-notlong variant of this layout is in use, the root carries the plain
        // layout tag, and the first check builds ItemShareCaptureImageBinding.
        if ("layout/item_share_capture_image_0".equals(tag)) {
          return new ItemShareCaptureImageBinding(component, view);
        }
        // A root inflated from the layout-notlong directory carries this tag and gets the separate
        // class ItemShareCaptureImageBinding2. Any tag other than the two checked here throws.
        if ("layout-notlong/item_share_capture_image_0".equals(tag)) {
          return new ItemShareCaptureImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_capture_image is invalid. Received: " + tag);
      }
      case 154: {
        // Checked before the plain layout tag, unlike case 153. The tests are exact string
        // matches, so either order gives the same result.
        if ("layout-notlong/item_share_image_0".equals(tag)) {
          return new ItemShareImageBinding2(component, view);
        }
        if ("layout/item_share_image_0".equals(tag)) {
          return new ItemShareImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_image is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_sharing_0".equals(tag)) {
          return new ItemSharingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sharing is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_teaser_0".equals(tag)) {
          return new ItemTeaserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teaser is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_training_category_filtering_0".equals(tag)) {
          // Reached from itemTrainingCategoryFiltering and from R.layout.action_card.
          return new ButtonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_filtering is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_training_category_group_0".equals(tag)) {
          return new ItemTrainingCategoryGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_group is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_training_category_group_list_0".equals(tag)) {
          return new ItemTrainingCategoryGroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_group_list is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_training_category_large_dark_0".equals(tag)) {
          return new ProgressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_large_dark is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_training_category_large_normal_0".equals(tag)) {
          return new ItemTrainingCategoryLargeNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_large_normal is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_training_category_large_special_0".equals(tag)) {
          return new ItemTrainingCategoryLargeSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_large_special is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_training_category_normal_dark_0".equals(tag)) {
          return new ItemTrainingCategoryNormalDarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_normal_dark is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_training_category_normal_normal_0".equals(tag)) {
          return new ItemTrainingCategoryNormalNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_normal_normal is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_training_category_normal_special_0".equals(tag)) {
          return new ItemTrainingCategoryNormalSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_normal_special is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_training_category_universal_0".equals(tag)) {
          return new ItemTrainingCategoryUniversalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_universal is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_training_day_0".equals(tag)) {
          return new ItemTrainingDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_day is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_training_filter_0".equals(tag)) {
          return new ItemTrainingFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_filter is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_training_filter_instructor_0".equals(tag)) {
          return new ItemTrainingFilterInstructorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_filter_instructor is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_training_filters_equipment_0".equals(tag)) {
          // Reached from itemTrainingFiltersEquipment and from R.layout.equipment_filter_item.
          return new TextFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_filters_equipment is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_training_notification_join_program_0".equals(tag)) {
          return new ItemTrainingNotificationJoinProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_notification_join_program is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_training_notification_simple_text_0".equals(tag)) {
          return new ItemTrainingNotificationSimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_notification_simple_text is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_training_notification_timer_0".equals(tag)) {
          return new ItemTrainingNotificationTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_notification_timer is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_training_notifications_0".equals(tag)) {
          return new ItemTrainingNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_notifications is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_training_program_large_dark_0".equals(tag)) {
          return new ItemTrainingProgramLargeDarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_large_dark is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_training_program_large_normal_0".equals(tag)) {
          return new ItemTrainingProgramLargeNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_large_normal is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_training_program_normal_dark_0".equals(tag)) {
          return new ItemTrainingProgramNormalDarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_normal_dark is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_training_program_normal_normal_0".equals(tag)) {
          return new ItemTrainingProgramNormalNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_normal_normal is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_training_program_universal_0".equals(tag)) {
          return new ItemTrainingProgramUniversalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_universal is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_workout_0".equals(tag)) {
          return new ItemWorkoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workout is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_workout_category_0".equals(tag)) {
          return new ItemWorkoutCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workout_category is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_workout_info_0".equals(tag)) {
          return new ItemWorkoutInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workout_info is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/layout_error_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/layout_network_error_0".equals(tag)) {
          return new LayoutNetworkErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_network_error is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/layout_no_access_0".equals(tag)) {
          return new LayoutNoAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_access is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/layout_photo_source_chooser_bottom_sheet_0".equals(tag)) {
          return new LayoutPhotoSourceChooserBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_source_chooser_bottom_sheet is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/layout_player_controller_0".equals(tag)) {
          // The single root is wrapped in a one-element array because this binding is built from
          // an array. The View[] overload handles the same id with the caller's array.
          return new LayoutPlayerControllerBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/layout_player_pause_options_0".equals(tag)) {
          return new LayoutPlayerPauseOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_pause_options is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/layout_player_subtitles_0".equals(tag)) {
          return new LayoutPlayerSubtitlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_subtitles is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/layout_program_settings_0".equals(tag)) {
          return new LayoutProgramSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_program_settings is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/layout_webview_error_0".equals(tag)) {
          return new LayoutWebviewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_error is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/player_quality_selector_list_item_0".equals(tag)) {
          return new PlayerQualitySelectorListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_quality_selector_list_item is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/player_quality_sheet_0".equals(tag)) {
          return new PlayerQualitySheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_quality_sheet is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/view_activity_0".equals(tag)) {
          // Builds from an array as in case 187. The View[] overload repeats this case with the
          // full array it receives.
          return new CardDetailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_activity is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/view_activity_chart_0".equals(tag)) {
          // Reached from viewActivityChart and from R.layout.bar_chart, and built from a
          // one-element array.
          return new ChartBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_activity_chart is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/view_avatar_0".equals(tag)) {
          // Built from a one-element array. The View[] overload handles id 197 as well.
          return new ViewAvatarBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/view_calendar_0".equals(tag)) {
          // Built from a one-element array. The View[] overload handles id 198 as well.
          return new ViewCalendarBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/view_calendar_day_legend_0".equals(tag)) {
          return new ViewCalendarDayLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_day_legend is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/view_calendar_header_0".equals(tag)) {
          return new ViewCalendarHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_header is invalid. Received: " + tag);
      }
    }
    // Every id from 151 to 200 has a case, so null comes back only for an id outside that range.
    return null;
  }

  private final ViewDataBinding createFifthGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids 201 to 250 arrive here. The range covers the last 19 ids of the first table block and
    // the first 31 ids of the later block.
    switch(internalId) {
      case 201: {
        if ("layout/view_community_0".equals(tag)) {
          return new ViewCommunityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_community is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/view_debug_log_in_as_input_0".equals(tag)) {
          return new ViewDebugLogInAsInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_debug_log_in_as_input is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/view_editext_errorable_0".equals(tag)) {
          return new ViewEditextErrorableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editext_errorable is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/view_editext_errorable_register_0".equals(tag)) {
          // Built from a one-element array, and handled with a full array in the View[] overload.
          return new ViewEditextErrorableRegisterBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_editext_errorable_register is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/view_filter_instructor_set_0".equals(tag)) {
          return new ViewFilterInstructorSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_instructor_set is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/view_filter_set_0".equals(tag)) {
          return new ViewFilterSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_set is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/view_filter_set_horizontal_0".equals(tag)) {
          return new ViewFilterSetHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_set_horizontal is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/view_filter_text_0".equals(tag)) {
          return new HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_text is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/view_hydration_ticker_0".equals(tag)) {
          return new TickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hydration_ticker is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/view_measurements_0".equals(tag)) {
          return new ViewMeasurementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_measurements is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_next_exercise_0".equals(tag)) {
          return new ViewNextExerciseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_next_exercise is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_profile_achievements_0".equals(tag)) {
          return new ViewProfileAchievementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_achievements is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/view_profile_feed_0".equals(tag)) {
          return new ViewProfileFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_feed is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_profile_header_0".equals(tag)) {
          // Cases 214 and 215 both build from a one-element array, and both ids also appear in the
          // View[] overload.
          return new ViewProfileHeaderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_profile_share_0".equals(tag)) {
          return new ViewProfileShareBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_share is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/view_profile_sync_0".equals(tag)) {
          return new ViewProfileSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_sync is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_quiz_answer_0".equals(tag)) {
          return new ViewQuizAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_answer is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_toast_0".equals(tag)) {
          return new ViewToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toast is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/view_workout_buttons_0".equals(tag)) {
          // The highest id of the first table block, built from a one-element array as in the
          // View[] overload.
          return new ViewWorkoutButtonsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_workout_buttons is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/achievement_dialog_0".equals(tag)) {
          // The first id of the later table block. The table lists it just before
          // achievements_view, which maps to 221.
          return new AchievementDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for achievement_dialog is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/achievements_view_0".equals(tag)) {
          return new AchievementsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for achievements_view is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/action_0".equals(tag)) {
          return new ActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for action is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/action_item_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/activity_compliment_detail_0".equals(tag)) {
          return new ActivityComplimentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compliment_detail is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/article_item_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/avatar_view_0".equals(tag)) {
          return new AvatarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_view is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/body_map_0".equals(tag)) {
          return new BodyMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for body_map is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/button_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/calendar_view_0".equals(tag)) {
          return new CalendarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/category_row_0".equals(tag)) {
          return new CategoryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_row is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/content_0".equals(tag)) {
          // Reached from R.layout.content and from R.layout.settings_content, and both need the
          // tag layout/content_0.
          return new ContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/debug_activity_0".equals(tag)) {
          // Reached from R.layout.debug_activity and from R.layout.activity_debug.
          return new DebugActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_activity is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/entry_0".equals(tag)) {
          return new EntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for entry is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/error_edit_text_calendar_0".equals(tag)) {
          return new ErrorEditTextCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for error_edit_text_calendar is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/evno_tix_0".equals(tag)) {
          return new EvnoTixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for evno_tix is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/feed_view_0".equals(tag)) {
          return new FeedViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_view is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/fragment_base_web_view_0".equals(tag)) {
          return new FragmentBaseWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_web_view is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/fragment_debug_0".equals(tag)) {
          return new FragmentDebugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/fragment_intermittent_fasting_plan_configurator_0".equals(tag)) {
          return new FragmentIntermittentFastingPlanConfiguratorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intermittent_fasting_plan_configurator is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new FragmentPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/fragment_valta_ria_counter_0".equals(tag)) {
          // Reached from R.layout.fragment_valta_ria_counter and from
          // R.layout.fragment_intermittent_fasting_counter. Cases 245 to 249 below are each
          // reached from one valta_ria key and one intermittent_fasting key in the same way.
          return new FragmentValtaRiaCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valta_ria_counter is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/fragment_valta_ria_intro_0".equals(tag)) {
          return new FragmentValtaRiaIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valta_ria_intro is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/fragment_valta_ria_notifications_settings_0".equals(tag)) {
          return new FragmentValtaRiaNotificationsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valta_ria_notifications_settings is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/fragment_valta_ria_summary_0".equals(tag)) {
          return new FragmentValtaRiaSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valta_ria_summary is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/fragment_valta_ria_tip_page_0".equals(tag)) {
          return new FragmentValtaRiaTipPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valta_ria_tip_page is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/fragment_valta_ria_tips_0".equals(tag)) {
          return new FragmentValtaRiaTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valta_ria_tips is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/group_list_0".equals(tag)) {
          // The last id this method covers, since (250 - 1) / 50 = 4 while (251 - 1) / 50 = 5.
          return new GroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_list is invalid. Received: " + tag);
      }
    }
    // Every id from 201 to 250 has a case, so null is returned only for ids outside that range.
    return null;
  }

  /**
   * Builds bindings for internal ids from 251, the range for which (internalId - 1) / 50 is 5 or 6.
   */
  private final ViewDataBinding createSixthGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // The highest case is 305. Ids 306 to 350 would also be dispatched here but have no case, so
    // they would reach the null at the end; the table holds no such id.
    switch(internalId) {
      case 251: {
        if ("layout/horizontal_pricing_0".equals(tag)) {
          return new HorizontalPricingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_pricing is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/info_item_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for info_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/instructor_set_filter_0".equals(tag)) {
          // Reached from R.layout.instructor_set_filter and from R.layout.instructor_filter_item,
          // both checked against layout/instructor_set_filter_0.
          return new InstructorSetFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for instructor_set_filter is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/item_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/item_achievement_0".equals(tag)) {
          return new ItemAchievementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/item_breath_variant_0".equals(tag)) {
          return new ItemBreathVariantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_breath_variant is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/item_fasting_notification_0".equals(tag)) {
          return new ItemFastingNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fasting_notification is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/item_fasting_plan_0".equals(tag)) {
          return new ItemFastingPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fasting_plan is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/item_name_0".equals(tag)) {
          return new ItemNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_name is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/item_program_0".equals(tag)) {
          return new ItemProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/item_program_compact_0".equals(tag)) {
          return new ItemProgramCompactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_compact is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/item_program_group_0".equals(tag)) {
          // Reached from R.layout.item_program_group and from R.layout.category_group.
          return new ItemProgramGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_group is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/item_program_list_0".equals(tag)) {
          return new ItemProgramListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_list is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/item_program_wide_0".equals(tag)) {
          return new ItemProgramWideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_wide is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/item_tip_0".equals(tag)) {
          return new ItemTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/item_workout_hour_0".equals(tag)) {
          return new ItemWorkoutHourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workout_hour is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/join_program_item_0".equals(tag)) {
          return new JoinProgramItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for join_program_item is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/label_filter_0".equals(tag)) {
          // Reached from R.layout.label_filter and from R.layout.label_filter_item.
          return new LabelFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for label_filter is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/large_category_0".equals(tag)) {
          return new LargeCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for large_category is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/layout_counter_notice_0".equals(tag)) {
          return new LayoutCounterNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_counter_notice is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/layout_plans_0".equals(tag)) {
          return new LayoutPlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plans is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/layout_web_view_unavailable_0".equals(tag)) {
          return new LayoutWebViewUnavailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_web_view_unavailable is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/live_0".equals(tag)) {
          return new LiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/live_item_0".equals(tag)) {
          return new LiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_item is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/measurements_view_0".equals(tag)) {
          return new MeasurementsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for measurements_view is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/next_exercise_0".equals(tag)) {
          return new NextExerciseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for next_exercise is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/notification_card_0".equals(tag)) {
          return new NotificationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_card is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/notification_setting_item_0".equals(tag)) {
          return new NotificationSettingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_setting_item is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/photo_source_chooser_0".equals(tag)) {
          return new PhotoSourceChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_source_chooser is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/player_controller_0".equals(tag)) {
          return new PlayerControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_controller is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/program_card_0".equals(tag)) {
          return new ProgramCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for program_card is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/program_category_0".equals(tag)) {
          return new ProgramCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for program_category is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/section_0".equals(tag)) {
          return new SectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/share_button_0".equals(tag)) {
          return new ShareButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_button is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/share_image_0".equals(tag)) {
          return new ShareImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_image is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/share_view_0".equals(tag)) {
          return new ShareViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_view is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/simple_text_item_0".equals(tag)) {
          return new SimpleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_text_item is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/special_category_0".equals(tag)) {
          return new SpecialCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for special_category is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/timer_item_0".equals(tag)) {
          return new TimerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timer_item is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/title_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/toast_layout_0".equals(tag)) {
          return new ToastLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_layout is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/vertical_pricing_0".equals(tag)) {
          return new VerticalPricingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_pricing is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/video_preview_0".equals(tag)) {
          return new VideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_preview is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/view_hydration_0".equals(tag)) {
          return new ViewHydrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hydration is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/workout_buttons_0".equals(tag)) {
          return new WorkoutButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_buttons is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/workout_review_activity_0".equals(tag)) {
          return new WorkoutReviewActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_review_activity is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/program_basic_0".equals(tag)) {
          // The tag here is layout/program_basic_0, which differs from item_program_basic in case
          // 143, so the two never share a binding class.
          return new DetailCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_basic is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/item_card3_0".equals(tag)) {
          return new ItemCardBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card3 is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/item_stats_0".equals(tag)) {
          return new ItemStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stats is invalid. Received: " + tag);
      }
      case 301: {
        if ("layout/material_text_0".equals(tag)) {
          return new MaterialTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_text is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/text_item_0".equals(tag)) {
          return new TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_item is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/progress_list_0".equals(tag)) {
          return new ProgressListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_list is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/profile_header_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/profile_0".equals(tag)) {
          // Traced: the key R.layout.profile gives 305, (305 - 1) / 50 = 6 picks this method, and
          // a root tagged layout/profile_0 yields ProfileBindingImpl.
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
      }
    }
    // Ids 251 to 305 all have a case, so null comes back only for an id above 305 or below 251.
    return null;
  }

  /**
   * The returned mappers sit alongside this one in the library's merged lookup, so a layout id
   * that this class maps to null can still be resolved by one of them. A new list is built on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is part of the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A second module's mapper of the same class name, resolved through its fully qualified name
    // because this class shares its simple name.
    result.add(new app.welrovik.spotify.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root entry point: looks up the internal id, checks that the root has a tag, then hands
   * off to the factory method for the id's block of fifty. The result is a binding, null for an
   * unknown layout id, or an exception for a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id never put in the table, which the next test
    // treats as unmapped.
    int internalId = layoutCodes.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the id proves known, so an unknown layout returns null even
      // when its view has no tag.
      final Object tag = view.getTag();
      // Each factory case compares against a tag string, so a tagless root cannot be matched. It
      // fails here with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one factory method per group
      switch ((internalId - 1) / 50) {
        // Traced: 50 gives (50 - 1) / 50 = 0 here; 51 gives 50 / 50 = 1, the second method; 187
        // gives 186 / 50 = 3, the fourth method.
        case 0: {
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
        case 2: {
          return createThirdGroupBinding(component, view, internalId, tag);
        }
        case 3: {
          return createFourthGroupBinding(component, view, internalId, tag);
        }
        case 4: {
          return createFifthGroupBinding(component, view, internalId, tag);
        }
        // Both indexes go to one method because it holds ids 251 to 305: (251 - 1) / 50 = 5 and
        // (305 - 1) / 50 = 6.
        case 5:
        case 6: {
          return createSixthGroupBinding(component, view, internalId, tag);
        }
      }
    }
    // Reached for unmapped layout ids. A group index above 6 also ends here, since the switch has
    // no case for it.
    return null;
  }

  /**
   * Multi-root entry point, for layouts whose binding is built from several root views. Only the
   * nine ids listed below are handled; any other mapped id returns null, even though the
   * single-view overload would build a binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, since there is no first view
    // whose tag could be read.
    if(views == null|| views.length == 0) {
      return null;
    }
    // Same lookup as the single-view path: 0 means the layout id is unknown.
    int internalId = layoutCodes.get(layoutId);
    if(internalId > 0) {
      // Only the first root's tag is checked; the other views in the array are passed to the
      // binding's constructor without being inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the exact id instead of by block, as only nine ids qualify. Case order here
      // does not affect the result.
      switch(internalId) {
        // Same tag check as the fourth factory method's case 187, but the caller's whole array
        // goes to the constructor instead of a one-element wrapper.
        case 187: {
          if ("layout/layout_player_controller_0".equals(tag)) {
            return new LayoutPlayerControllerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
        }
        case 204: {
          if ("layout/view_editext_errorable_register_0".equals(tag)) {
            return new ViewEditextErrorableRegisterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_editext_errorable_register is invalid. Received: " + tag);
        }
        case 219: {
          if ("layout/view_workout_buttons_0".equals(tag)) {
            return new ViewWorkoutButtonsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_workout_buttons is invalid. Received: " + tag);
        }
        case 214: {
          if ("layout/view_profile_header_0".equals(tag)) {
            return new ViewProfileHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
        }
        case 215: {
          if ("layout/view_profile_share_0".equals(tag)) {
            return new ViewProfileShareBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_share is invalid. Received: " + tag);
        }
        // Reached through the keys viewActivity, viewActivityChart, viewAvatar, viewCalendar and
        // R.layout.bar_chart, and only the first root's tag decides the match for these four
        // cases.
        case 195: {
          if ("layout/view_activity_0".equals(tag)) {
            return new CardDetailBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_activity is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/view_activity_chart_0".equals(tag)) {
            return new ChartBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_activity_chart is invalid. Received: " + tag);
        }
        case 197: {
          if ("layout/view_avatar_0".equals(tag)) {
            return new ViewAvatarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/view_calendar_0".equals(tag)) {
            return new ViewCalendarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for mapped ids outside the nine cases above.
    return null;
  }

  /**
   * Layout id for a binding tag such as "layout/fragment_main_0", or 0 for a tag this module does
   * not know. The tag names the layout file, except for the layouts whose file name differs from
   * the name in their tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value that means "not a known layout" to callers of getLayoutId.
    if (tag == null) {
      return 0;
    }
    // The prefix before the first slash is the resource directory, such as layout or
    // layout-notlong. It is skipped, so both variants of an image-share tag resolve to the same
    // field.
    int slash = tag.indexOf('/');
    // The last underscore separates the name from the trailing index. For
    // "layout/fragment_pricing_template_1_0", it is the underscore before the final 0, not the one
    // before 1.
    int end = tag.lastIndexOf('_');
    // Without a slash, or with no underscore after it, there is no name to extract. For example
    // "layout/main" gives lastIndexOf -1, which is not greater than the slash index, so the result
    // is 0.
    if (slash < 0 || end <= slash) {
      return 0;
    }
    // Traced: "layout/fragment_main_0" has its slash at 6 and its last underscore at 20, so the
    // substring is "fragment_main".
    String name = tag.substring(slash + 1, end);
    // The loop walks the table two entries at a time, comparing against even indexes only. No
    // replacement name is itself a key, so at most one rename applies even though the loop does
    // not stop after a match.
    for (int i = 0; i < RENAMED_LAYOUTS.length; i += 2) {
      if (RENAMED_LAYOUTS[i].equals(name)) {
        // Traced: "fragment_pricing_template_1" becomes "fragment_pricing_template1" here, the
        // spelling of the R.layout field.
        name = RENAMED_LAYOUTS[i + 1];
      }
    }
    // The field is read reflectively by name, so any name that has no public field in R.layout
    // yields 0 instead of an error.
    try {
      // getInt(null) reads a static field; the object argument is ignored for static fields.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // Catches both NoSuchFieldException for an unknown name and IllegalAccessException, mapping
      // each to 0.
      return 0;
    }
  }

  /** Pairs of the name in a layout's tag and the name of its file, where the two differ. */
  private static final String[] RENAMED_LAYOUTS = {
      "fragment_breath_configurator", "fragment_zente_via",
      "fragment_breath_instructions", "fragment_galle_rio",
      "fragment_live_notifications_settings", "fragment_lorvi_rex_settings",
      "fragment_pricing_template_1", "fragment_pricing_template1",
      "fragment_pricing_template_2", "fragment_pricing_template2",
      "fragment_workout_review", "fragment_lorve_lia",
      "item_live_notifications_settings", "item_lorvi_rex_settings",
      "item_pricing_template_1_bar", "item_pricing_template1_bar",
      "item_pricing_template_1_card", "item_pricing_template1_card"
  };

  /** Name of a binding variable id of BR, or null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // A linear scan over BR's public fields on every call. Class.getFields returns them in no
    // particular order, so if two fields share a value, which name is returned is not fixed.
    for (Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads the static value of the field; the first field equal to localId wins.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the search at once with null, even if a later field would have
        // matched.
        return null;
      }
    }
    // No public field of BR has this value, for example an id from another module's BR class.
    return null;
  }
}
