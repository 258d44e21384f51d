/*
 * Holds typed references to the views of the profile screen layout, so callers can reach them as
 * fields instead of searching the view tree each time. The static bind method is the entry point.
 * Given an already built root, it looks up every required child id in a fixed order. Only when all
 * of them are found does it pass them to the constructor, which stores a subset as public final
 * fields. The first missing id ends the search and surfaces as a NullPointerException naming that
 * resource, so an incomplete layout fails at bind time. The instance keeps no other state, and
 * getRoot returns the same root that was passed to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import app.util3.MiscUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot. Every field is final and set once in the constructor, so an instance always points at
 * the views it was built from. A newly built view tree needs a new call to bind.
 */
public final class ProfileBinding implements ViewBinding {

    /**
     * Set from the rootView argument of bind, which is the view that was searched, not a child
     * found by id.
     */
    @NonNull public final FrameLayout root;
    /**
     * Group is a ConstraintLayout helper that references other views by id. Changing visibility
     * through this field affects the views it references, not only the Group itself.
     */
    @NonNull public final Group achievementsSectionGroup;
    @NonNull public final Button adminViewButton;
    @NonNull public final Group badgesRecyclerViewGroup;
    @NonNull public final FrameLayout containerAchievementsBadges;
    @NonNull public final FrameLayout containerAchievementsLevel;
    @NonNull public final FrameLayout containerAchievementsPoints;
    @NonNull public final FrameLayout containerEvents;
    @NonNull public final FrameLayout containerProfileStatsCompleted;
    @NonNull public final FrameLayout containerProfileStatsInProgress;
    @NonNull public final FrameLayout containerProfileStatsNotPassed;
    @NonNull public final FrameLayout containerProfileStatsNotStarted;
    /**
     * DefaultSheetView is a project view type. Bind casts the view with id container_sheet to it,
     * so that view must be this type or a subclass.
     */
    @NonNull public final DefaultSheetView containerSheet;
    /**
     * Typed as plain View because bind reads course_progress_section without a cast, so any view
     * type with that id is accepted.
     */
    @NonNull public final View courseProgressSection;
    @NonNull public final TextView currentThemeMode;
    /**
     * Flow is a ConstraintLayout helper that arranges the views it references. It is exposed here,
     * while the Barrier and Guidelines that bind also requires are not stored as fields.
     */
    @NonNull public final Flow flowSettings;
    /**
     * Filled from id profile_app_version. The field profileSettingsAppVersionText further down
     * comes from a different id, profile_settings_app_version_text, so the two are separate views.
     */
    @NonNull public final TextView appVersion;
    /**
     * Filled from id profile_badges_number. The field name drops the profile prefix, so trace it
     * to the layout by its id rather than by its name.
     */
    @NonNull public final TextView badgesNumber;
    /**
     * A descendant of root found by id, so it is a separate object from root.
     */
    @NonNull public final ConstraintLayout profileContainer;
    @NonNull public final TextView profileEmail;
    @NonNull public final ImageView profileImage;
    @NonNull public final TextView profileLevelNumber;
    @NonNull public final TextView profileName;
    @NonNull public final ImageView profilePointsImage;
    @NonNull public final TextView profilePointsNumber;
    @NonNull public final TextView profilePointsTitle;
    @NonNull public final TextView profilePortal;
    @NonNull public final SwipeRefreshLayout profileRefreshLayout;
    @NonNull public final ScrollView profileScrollView;
    /**
     * Filled from profile_settings_clear_database_button. This field, goToWebPortalButton and
     * signOutButton all drop the profile_settings prefix of their ids.
     */
    @NonNull public final Button clearDatabaseButton;
    @NonNull public final Button goToWebPortalButton;
    @NonNull public final Button signOutButton;
    /**
     * Each of the four stats categories is exposed as a percent TextView, a RoundedProgressBar and
     * a FrameLayout container. The field names follow the ids, such as
     * profile_stats_completed_percent.
     */
    @NonNull public final TextView profileStatsCompletedPercent;
    @NonNull public final RoundedProgressBar profileStatsCompletedProgressBar;
    @NonNull public final TextView profileStatsInProgressPercent;
    @NonNull public final RoundedProgressBar profileStatsInProgressProgressBar;
    @NonNull public final TextView profileStatsNotPassedPercent;
    @NonNull public final RoundedProgressBar profileStatsNotPassedProgressBar;
    @NonNull public final TextView profileStatsNotStartedPercent;
    @NonNull public final RoundedProgressBar profileStatsNotStartedProgressBar;
    /**
     * Both RecyclerViews are only located here. This class sets no adapter or layout manager, so
     * the caller must attach them before any items are laid out.
     */
    @NonNull public final RecyclerView recyclerViewBadges;
    @NonNull public final RecyclerView recyclerViewEvents;
    @NonNull public final Group settingsGroup;
    @NonNull public final Button switchAccountButton;
    /**
     * One of two SwitchCompat fields; the other is profileSettingsSwitch, from
     * profile_settings_switch. Because they share a type, swapping them in the constructor call in
     * bind would still compile.
     */
    @NonNull public final SwitchCompat switchNotifyMobileData;
    @NonNull public final LinearLayout themeButtonView;
    @NonNull public final ToolbarTop toolbar;
    /**
     * Declared after toolbar but received as the ninth constructor parameter, between
     * containerAchievementsPoints and containerEvents. Only the assignment in the constructor ties
     * a field to a parameter, so field order has no effect.
     */
    @NonNull public final FrameLayout containerBadges;
    /**
     * A plain Android ProgressBar, unlike the RoundedProgressBar type used for the four stats
     * bars.
     */
    @NonNull public final ProgressBar badgeProgressBar;
    @NonNull public final TextView badgesLabelTextView;
    /**
     * Found by id only. This class adds no children to it, so any rows it shows come from the
     * caller.
     */
    @NonNull public final LinearLayout profileSettingsAccountsList;
    @NonNull public final TextView profileSettingsAppVersionText;
    @NonNull public final Button profileSettingsLevelButton;
    @NonNull public final Button profileSettingsSettingsButton;
    @NonNull public final SwitchCompat profileSettingsSwitch;

    public ProfileBinding(
            @NonNull FrameLayout rootView,
            @NonNull Barrier achievementsBottomBarrier,
            @NonNull Group achievementsSectionGroup,
            @NonNull Button adminViewButton,
            @NonNull Group badgesRecyclerViewGroup,
            @NonNull FrameLayout containerAchievementsBadges,
            @NonNull FrameLayout containerAchievementsLevel,
            @NonNull FrameLayout containerAchievementsPoints,
            @NonNull FrameLayout containerBadges,
            @NonNull FrameLayout containerEvents,
            @NonNull FrameLayout containerProfileStatsCompleted,
            @NonNull FrameLayout containerProfileStatsInProgress,
            @NonNull FrameLayout containerProfileStatsNotPassed,
            @NonNull FrameLayout containerProfileStatsNotStarted,
            @NonNull DefaultSheetView containerSheet,
            @NonNull View courseProgressSection,
            @NonNull TextView currentThemeMode,
            @NonNull View myBadgesDivider,
            @NonNull Flow flowSettings,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull View profileAchievementsDivider,
            @NonNull TextView profileAchievementsTitle,
            @NonNull TextView appVersion,
            @NonNull ImageView profileBadgesImage,
            @NonNull TextView badgesNumber,
            @NonNull TextView profileBadgesTitle,
            @NonNull ConstraintLayout profileContainer,
            @NonNull View profileCourseOverviewDivider,
            @NonNull TextView profileCourseOverviewTitle,
            @NonNull TextView profileEmail,
            @NonNull TextView profileEventsTitle,
            @NonNull ImageView profileImage,
            @NonNull ImageView profileImageMask,
            @NonNull ImageView profileLevelImage,
            @NonNull TextView profileLevelNumber,
            @NonNull TextView profileLevelTitle,
            @NonNull TextView profileMyBadgesTitle,
            @NonNull TextView profileName,
            @NonNull ImageView profilePointsImage,
            @NonNull TextView profilePointsNumber,
            @NonNull TextView profilePointsTitle,
            @NonNull TextView profilePortal,
            @NonNull SwipeRefreshLayout profileRefreshLayout,
            @NonNull ScrollView profileScrollView,
            @NonNull TextView profileSettingTitle,
            @NonNull Button clearDatabaseButton,
            @NonNull TextView profileSettingsDarkModeTitle,
            @NonNull Button goToWebPortalButton,
            @NonNull TextView profileSettingsNotifyMobileDataLabel,
            @NonNull Button signOutButton,
            @NonNull TextView profileStatsCompletedPercent,
            @NonNull RoundedProgressBar profileStatsCompletedProgressBar,
            @NonNull TextView profileStatsCompletedTitle,
            @NonNull TextView profileStatsInProgressPercent,
            @NonNull RoundedProgressBar profileStatsInProgressProgressBar,
            @NonNull TextView profileStatsInProgressTitle,
            @NonNull TextView profileStatsNotPassedPercent,
            @NonNull RoundedProgressBar profileStatsNotPassedProgressBar,
            @NonNull TextView profileStatsNotPassedTitle,
            @NonNull TextView profileStatsNotStartedPercent,
            @NonNull RoundedProgressBar profileStatsNotStartedProgressBar,
            @NonNull TextView profileStatsNotStartedTitle,
            @NonNull View profileUserInfoDivider,
            @NonNull Group progressGroup,
            @NonNull Guideline progressStartGuideline,
            @NonNull RecyclerView recyclerViewBadges,
            @NonNull RecyclerView recyclerViewEvents,
            @NonNull Guideline settingsEndGuideline,
            @NonNull Group settingsGroup,
            @NonNull FrameLayout settingsNotifyMobileDataLayout,
            @NonNull Guideline settingsStartGuideline,
            @NonNull Button switchAccountButton,
            @NonNull SwitchCompat switchNotifyMobileData,
            @NonNull LinearLayout themeButtonView,
            @NonNull ToolbarTop toolbar,
            @NonNull Group userInfoGroup,
            @NonNull ProgressBar badgeProgressBar,
            @NonNull TextView badgesLabelTextView,
            @NonNull LinearLayout profileSettingsAccountsList,
            @NonNull TextView profileSettingsAppVersionText,
            @NonNull Button profileSettingsLevelButton,
            @NonNull Button profileSettingsSettingsButton,
            @NonNull SwitchCompat profileSettingsSwitch) {
        // rootView is the only parameter whose name differs from the field it fills. Every other
        // assignment copies a parameter into the field of the same name.
        this.root = rootView;
        this.achievementsSectionGroup = achievementsSectionGroup;
        this.adminViewButton = adminViewButton;
        this.badgesRecyclerViewGroup = badgesRecyclerViewGroup;
        this.containerAchievementsBadges = containerAchievementsBadges;
        this.containerAchievementsLevel = containerAchievementsLevel;
        this.containerAchievementsPoints = containerAchievementsPoints;
        this.containerEvents = containerEvents;
        this.containerProfileStatsCompleted = containerProfileStatsCompleted;
        this.containerProfileStatsInProgress = containerProfileStatsInProgress;
        this.containerProfileStatsNotPassed = containerProfileStatsNotPassed;
        this.containerProfileStatsNotStarted = containerProfileStatsNotStarted;
        this.containerSheet = containerSheet;
        this.courseProgressSection = courseProgressSection;
        this.currentThemeMode = currentThemeMode;
        this.flowSettings = flowSettings;
        this.appVersion = appVersion;
        this.badgesNumber = badgesNumber;
        this.profileContainer = profileContainer;
        this.profileEmail = profileEmail;
        this.profileImage = profileImage;
        this.profileLevelNumber = profileLevelNumber;
        this.profileName = profileName;
        this.profilePointsImage = profilePointsImage;
        this.profilePointsNumber = profilePointsNumber;
        this.profilePointsTitle = profilePointsTitle;
        this.profilePortal = profilePortal;
        this.profileRefreshLayout = profileRefreshLayout;
        this.profileScrollView = profileScrollView;
        this.clearDatabaseButton = clearDatabaseButton;
        this.goToWebPortalButton = goToWebPortalButton;
        this.signOutButton = signOutButton;
        this.profileStatsCompletedPercent = profileStatsCompletedPercent;
        this.profileStatsCompletedProgressBar = profileStatsCompletedProgressBar;
        this.profileStatsInProgressPercent = profileStatsInProgressPercent;
        this.profileStatsInProgressProgressBar = profileStatsInProgressProgressBar;
        this.profileStatsNotPassedPercent = profileStatsNotPassedPercent;
        this.profileStatsNotPassedProgressBar = profileStatsNotPassedProgressBar;
        this.profileStatsNotStartedPercent = profileStatsNotStartedPercent;
        this.profileStatsNotStartedProgressBar = profileStatsNotStartedProgressBar;
        this.recyclerViewBadges = recyclerViewBadges;
        this.recyclerViewEvents = recyclerViewEvents;
        this.settingsGroup = settingsGroup;
        this.switchAccountButton = switchAccountButton;
        this.switchNotifyMobileData = switchNotifyMobileData;
        this.themeButtonView = themeButtonView;
        this.toolbar = toolbar;
        // containerBadges is assigned late even though it is the ninth parameter. No assignment
        // reads another field, so the order of these statements does not matter.
        this.containerBadges = containerBadges;
        this.badgeProgressBar = badgeProgressBar;
        this.badgesLabelTextView = badgesLabelTextView;
        this.profileSettingsAccountsList = profileSettingsAccountsList;
        this.profileSettingsAppVersionText = profileSettingsAppVersionText;
        this.profileSettingsLevelButton = profileSettingsLevelButton;
        this.profileSettingsSettingsButton = profileSettingsSettingsButton;
        this.profileSettingsSwitch = profileSettingsSwitch;
    }

    /**
     * This is the root required by ViewBinding. It is the view to attach or return as the
     * screen's content, not profileContainer or the scroll view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored field directly, so repeated calls give the same instance.
        return root;
    }

    /**
     * Searches rootView for each required child by resource id and builds a binding from the
     * results. The caller must pass an already built view tree whose root is a FrameLayout,
     * because bind inflates nothing itself. An absent child ends in NullPointerException. A child
     * of the wrong type, or a root that is not a FrameLayout, ends in ClassCastException.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one aborts with its resource name.
        int id;
        // Labeled block named missingId. Any break out of it skips the return at the end of the
        // block and falls through to the throw below. The String variable of the same name after
        // the block does not clash, because Java keeps labels and local variables in separate
        // namespaces.
        missingId: {
            // id is reassigned before each lookup, so when a break happens it still holds the id
            // that failed. Dropping or reordering one of these assignments would make the error
            // name the wrong view.
            id = R.id.achievements_bottom_barrier;
            // The cast runs before the null check. A null result casts without error, but a
            // non-null view of another type throws ClassCastException here instead of taking the
            // missing-view path.
            Barrier achievementsBottomBarrier = (Barrier) MiscUtils.findChildViewById(rootView, id);
            // A null result counts as an absent child. For example, if achievements_bottom_barrier
            // is absent, no other id is tried and the message names achievements_bottom_barrier.
            if (achievementsBottomBarrier == null) {
                break missingId;
            }

            // Each step below has the same shape: set id, look up and cast, then break on null. A
            // new required view needs all three steps plus a matching constructor parameter in the
            // same position.
            id = R.id.achievements_section_group;
            Group achievementsSectionGroup = (Group) MiscUtils.findChildViewById(rootView, id);
            if (achievementsSectionGroup == null) {
                break missingId;
            }

            id = R.id.admin_view_button;
            Button adminViewButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (adminViewButton == null) {
                break missingId;
            }

            id = R.id.badges_recycler_view_group;
            Group badgesRecyclerViewGroup = (Group) MiscUtils.findChildViewById(rootView, id);
            if (badgesRecyclerViewGroup == null) {
                break missingId;
            }

            id = R.id.container_achievements_badges;
            FrameLayout containerAchievementsBadges = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerAchievementsBadges == null) {
                break missingId;
            }

            id = R.id.container_achievements_level;
            FrameLayout containerAchievementsLevel = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerAchievementsLevel == null) {
                break missingId;
            }

            id = R.id.container_achievements_points;
            FrameLayout containerAchievementsPoints = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerAchievementsPoints == null) {
                break missingId;
            }

            id = R.id.container_badges;
            FrameLayout containerBadges = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerBadges == null) {
                break missingId;
            }

            // Example: if the eight lookups above succeed and container_events is absent, id holds
            // R.id.container_events at the break, the remaining lookups are skipped, and the
            // exception message ends with that id's resource name.
            id = R.id.container_events;
            FrameLayout containerEvents = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerEvents == null) {
                break missingId;
            }

            id = R.id.container_profile_stats_completed;
            FrameLayout containerProfileStatsCompleted = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerProfileStatsCompleted == null) {
                break missingId;
            }

            id = R.id.container_profile_stats_in_progress;
            FrameLayout containerProfileStatsInProgress = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerProfileStatsInProgress == null) {
                break missingId;
            }

            id = R.id.container_profile_stats_not_passed;
            FrameLayout containerProfileStatsNotPassed = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerProfileStatsNotPassed == null) {
                break missingId;
            }

            id = R.id.container_profile_stats_not_started;
            FrameLayout containerProfileStatsNotStarted = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (containerProfileStatsNotStarted == null) {
                break missingId;
            }

            id = R.id.container_sheet;
            DefaultSheetView containerSheet = (DefaultSheetView) MiscUtils.findChildViewById(rootView, id);
            if (containerSheet == null) {
                break missingId;
            }

            id = R.id.course_progress_section;
            // No cast here, so this lookup can fail only by returning null, never with
            // ClassCastException.
            View courseProgressSection = MiscUtils.findChildViewById(rootView, id);
            if (courseProgressSection == null) {
                break missingId;
            }

            id = R.id.current_theme_mode;
            TextView currentThemeMode = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (currentThemeMode == null) {
                break missingId;
            }

            // The id divider_my_badges feeds the local myBadgesDivider. Its word order differs
            // from the other divider ids, so search by id when tracing it.
            id = R.id.divider_my_badges;
            View myBadgesDivider = MiscUtils.findChildViewById(rootView, id);
            if (myBadgesDivider == null) {
                break missingId;
            }

            id = R.id.flow_settings;
            Flow flowSettings = (Flow) MiscUtils.findChildViewById(rootView, id);
            if (flowSettings == null) {
                break missingId;
            }

            // Guidelines, like the Barrier at the top, only position other views inside a
            // ConstraintLayout. Bind still requires them, so removing one from the layout makes
            // bind throw even though no field exposes it.
            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) MiscUtils.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = (Guideline) MiscUtils.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.profile_achievements_divider;
            View profileAchievementsDivider = MiscUtils.findChildViewById(rootView, id);
            if (profileAchievementsDivider == null) {
                break missingId;
            }

            id = R.id.profile_achievements_title;
            TextView profileAchievementsTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileAchievementsTitle == null) {
                break missingId;
            }

            // The id profile_app_version feeds the field appVersion; the name drops the profile
            // prefix.
            id = R.id.profile_app_version;
            TextView appVersion = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.profile_badges_image;
            ImageView profileBadgesImage = (ImageView) MiscUtils.findChildViewById(rootView, id);
            if (profileBadgesImage == null) {
                break missingId;
            }

            id = R.id.profile_badges_number;
            TextView badgesNumber = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (badgesNumber == null) {
                break missingId;
            }

            id = R.id.profile_badges_title;
            TextView profileBadgesTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileBadgesTitle == null) {
                break missingId;
            }

            // Found as a descendant of rootView, so it is a different object from root, and
            // getRoot never returns it.
            id = R.id.profile_container;
            ConstraintLayout profileContainer = (ConstraintLayout) MiscUtils.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.profile_course_overview_divider;
            View profileCourseOverviewDivider = MiscUtils.findChildViewById(rootView, id);
            if (profileCourseOverviewDivider == null) {
                break missingId;
            }

            id = R.id.profile_course_overview_title;
            TextView profileCourseOverviewTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileCourseOverviewTitle == null) {
                break missingId;
            }

            id = R.id.profile_email;
            TextView profileEmail = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileEmail == null) {
                break missingId;
            }

            id = R.id.profile_events_title;
            TextView profileEventsTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileEventsTitle == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ImageView profileImage = (ImageView) MiscUtils.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // The mask image is looked up and required like the other views, but the constructor
            // does not keep it as a field.
            id = R.id.profile_image_mask;
            ImageView profileImageMask = (ImageView) MiscUtils.findChildViewById(rootView, id);
            if (profileImageMask == null) {
                break missingId;
            }

            id = R.id.profile_level_image;
            ImageView profileLevelImage = (ImageView) MiscUtils.findChildViewById(rootView, id);
            if (profileLevelImage == null) {
                break missingId;
            }

            id = R.id.profile_level_number;
            TextView profileLevelNumber = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileLevelNumber == null) {
                break missingId;
            }

            id = R.id.profile_level_title;
            TextView profileLevelTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileLevelTitle == null) {
                break missingId;
            }

            id = R.id.profile_my_badges_title;
            TextView profileMyBadgesTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileMyBadgesTitle == null) {
                break missingId;
            }

            id = R.id.profile_name;
            TextView profileName = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.profile_points_image;
            ImageView profilePointsImage = (ImageView) MiscUtils.findChildViewById(rootView, id);
            if (profilePointsImage == null) {
                break missingId;
            }

            id = R.id.profile_points_number;
            TextView profilePointsNumber = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profilePointsNumber == null) {
                break missingId;
            }

            id = R.id.profile_points_title;
            TextView profilePointsTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profilePointsTitle == null) {
                break missingId;
            }

            id = R.id.profile_portal;
            TextView profilePortal = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profilePortal == null) {
                break missingId;
            }

            // Only located here. No refresh listener is attached by this class, so the caller owns
            // that wiring.
            id = R.id.profile_refresh_layout;
            SwipeRefreshLayout profileRefreshLayout = (SwipeRefreshLayout) MiscUtils.findChildViewById(rootView, id);
            if (profileRefreshLayout == null) {
                break missingId;
            }

            id = R.id.profile_scroll_view;
            ScrollView profileScrollView = (ScrollView) MiscUtils.findChildViewById(rootView, id);
            if (profileScrollView == null) {
                break missingId;
            }

            id = R.id.profile_setting_title;
            TextView profileSettingTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingTitle == null) {
                break missingId;
            }

            // The ids profile_settings_clear_database_button,
            // profile_settings_go_to_web_portal_button and profile_settings_sign_out_button feed
            // fields that drop the profile_settings prefix.
            id = R.id.profile_settings_clear_database_button;
            Button clearDatabaseButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (clearDatabaseButton == null) {
                break missingId;
            }

            id = R.id.profile_settings_dark_mode_title;
            TextView profileSettingsDarkModeTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsDarkModeTitle == null) {
                break missingId;
            }

            id = R.id.profile_settings_go_to_web_portal_button;
            Button goToWebPortalButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (goToWebPortalButton == null) {
                break missingId;
            }

            id = R.id.profile_settings_notify_mobile_data_label;
            TextView profileSettingsNotifyMobileDataLabel = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsNotifyMobileDataLabel == null) {
                break missingId;
            }

            id = R.id.profile_settings_sign_out_button;
            Button signOutButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (signOutButton == null) {
                break missingId;
            }

            // The four stats categories are looked up in the order completed, in progress, not
            // passed, not started. Each has a percent text, a progress bar and a title.
            id = R.id.profile_stats_completed_percent;
            TextView profileStatsCompletedPercent = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsCompletedPercent == null) {
                break missingId;
            }

            id = R.id.profile_stats_completed_progress_bar;
            RoundedProgressBar profileStatsCompletedProgressBar = (RoundedProgressBar) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsCompletedProgressBar == null) {
                break missingId;
            }

            id = R.id.profile_stats_completed_title;
            TextView profileStatsCompletedTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsCompletedTitle == null) {
                break missingId;
            }

            id = R.id.profile_stats_in_progress_percent;
            TextView profileStatsInProgressPercent = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsInProgressPercent == null) {
                break missingId;
            }

            id = R.id.profile_stats_in_progress_progress_bar;
            RoundedProgressBar profileStatsInProgressProgressBar = (RoundedProgressBar) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsInProgressProgressBar == null) {
                break missingId;
            }

            id = R.id.profile_stats_in_progress_title;
            TextView profileStatsInProgressTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsInProgressTitle == null) {
                break missingId;
            }

            id = R.id.profile_stats_not_passed_percent;
            TextView profileStatsNotPassedPercent = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsNotPassedPercent == null) {
                break missingId;
            }

            id = R.id.profile_stats_not_passed_progress_bar;
            RoundedProgressBar profileStatsNotPassedProgressBar = (RoundedProgressBar) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsNotPassedProgressBar == null) {
                break missingId;
            }

            id = R.id.profile_stats_not_passed_title;
            TextView profileStatsNotPassedTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsNotPassedTitle == null) {
                break missingId;
            }

            id = R.id.profile_stats_not_started_percent;
            TextView profileStatsNotStartedPercent = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsNotStartedPercent == null) {
                break missingId;
            }

            id = R.id.profile_stats_not_started_progress_bar;
            RoundedProgressBar profileStatsNotStartedProgressBar = (RoundedProgressBar) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsNotStartedProgressBar == null) {
                break missingId;
            }

            id = R.id.profile_stats_not_started_title;
            TextView profileStatsNotStartedTitle = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileStatsNotStartedTitle == null) {
                break missingId;
            }

            id = R.id.profile_user_info_divider;
            View profileUserInfoDivider = MiscUtils.findChildViewById(rootView, id);
            if (profileUserInfoDivider == null) {
                break missingId;
            }

            id = R.id.progress_group;
            Group progressGroup = (Group) MiscUtils.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }

            id = R.id.progress_start_guideline;
            Guideline progressStartGuideline = (Guideline) MiscUtils.findChildViewById(rootView, id);
            if (progressStartGuideline == null) {
                break missingId;
            }

            id = R.id.recycler_view_badges;
            RecyclerView recyclerViewBadges = (RecyclerView) MiscUtils.findChildViewById(rootView, id);
            if (recyclerViewBadges == null) {
                break missingId;
            }

            id = R.id.recycler_view_events;
            RecyclerView recyclerViewEvents = (RecyclerView) MiscUtils.findChildViewById(rootView, id);
            if (recyclerViewEvents == null) {
                break missingId;
            }

            id = R.id.settings_end_guideline;
            Guideline settingsEndGuideline = (Guideline) MiscUtils.findChildViewById(rootView, id);
            if (settingsEndGuideline == null) {
                break missingId;
            }

            id = R.id.settings_group;
            Group settingsGroup = (Group) MiscUtils.findChildViewById(rootView, id);
            if (settingsGroup == null) {
                break missingId;
            }

            // Cast to FrameLayout, so this id must name a FrameLayout or a subclass in the layout,
            // or the cast throws.
            id = R.id.settings_notify_mobile_data_layout;
            FrameLayout settingsNotifyMobileDataLayout = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
            if (settingsNotifyMobileDataLayout == null) {
                break missingId;
            }

            id = R.id.settings_start_guideline;
            Guideline settingsStartGuideline = (Guideline) MiscUtils.findChildViewById(rootView, id);
            if (settingsStartGuideline == null) {
                break missingId;
            }

            id = R.id.switch_account_button;
            Button switchAccountButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (switchAccountButton == null) {
                break missingId;
            }

            id = R.id.switch_notify_mobile_data;
            SwitchCompat switchNotifyMobileData = (SwitchCompat) MiscUtils.findChildViewById(rootView, id);
            if (switchNotifyMobileData == null) {
                break missingId;
            }

            id = R.id.theme_button_view;
            LinearLayout themeButtonView = (LinearLayout) MiscUtils.findChildViewById(rootView, id);
            if (themeButtonView == null) {
                break missingId;
            }

            // ToolbarTop is a project view type. Only its lookup and cast happen here.
            id = R.id.toolbar;
            ToolbarTop toolbar = (ToolbarTop) MiscUtils.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.user_info_group;
            Group userInfoGroup = (Group) MiscUtils.findChildViewById(rootView, id);
            if (userInfoGroup == null) {
                break missingId;
            }

            // The last seven lookups come after the alphabetical run of ids above. Order decides
            // only which id is reported when several are absent. For example, if both
            // badges_recycler_view_group and badge_progress_bar are absent, the message names
            // badges_recycler_view_group because it is tried first.
            id = R.id.badge_progress_bar;
            ProgressBar badgeProgressBar = (ProgressBar) MiscUtils.findChildViewById(rootView, id);
            if (badgeProgressBar == null) {
                break missingId;
            }

            id = R.id.badges_label_text_view;
            TextView badgesLabelTextView = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (badgesLabelTextView == null) {
                break missingId;
            }

            id = R.id.profile_settings_accounts_list;
            LinearLayout profileSettingsAccountsList = (LinearLayout) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsAccountsList == null) {
                break missingId;
            }

            // A different id from profile_app_version above, so the two version texts are separate
            // views and both must exist.
            id = R.id.profile_settings_app_version_text;
            TextView profileSettingsAppVersionText = (TextView) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsAppVersionText == null) {
                break missingId;
            }

            id = R.id.profile_settings_level_button;
            Button profileSettingsLevelButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsLevelButton == null) {
                break missingId;
            }

            id = R.id.profile_settings_settings_button;
            Button profileSettingsSettingsButton = (Button) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsSettingsButton == null) {
                break missingId;
            }

            // Last required child. Once it is found, control reaches the return, and the throw
            // below is skipped.
            id = R.id.profile_settings_switch;
            SwitchCompat profileSettingsSwitch = (SwitchCompat) MiscUtils.findChildViewById(rootView, id);
            if (profileSettingsSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The rootView cast is the final
            // step, so a root that is not a FrameLayout throws ClassCastException only after all
            // children were found. Arguments are positional and must follow the constructor's
            // parameter order exactly, because same-typed neighbours such as the Buttons or
            // TextViews would compile if swapped.
            return new ProfileBinding((FrameLayout) rootView, achievementsBottomBarrier,
                    achievementsSectionGroup, adminViewButton, badgesRecyclerViewGroup,
                    containerAchievementsBadges, containerAchievementsLevel,
                    containerAchievementsPoints, containerBadges,
                    containerEvents, containerProfileStatsCompleted,
                    containerProfileStatsInProgress, containerProfileStatsNotPassed,
                    containerProfileStatsNotStarted, containerSheet, courseProgressSection,
                    currentThemeMode, myBadgesDivider, flowSettings, guidelineEnd, guidelineStart,
                    profileAchievementsDivider, profileAchievementsTitle, appVersion,
                    profileBadgesImage, badgesNumber, profileBadgesTitle, profileContainer,
                    profileCourseOverviewDivider, profileCourseOverviewTitle, profileEmail,
                    profileEventsTitle, profileImage, profileImageMask, profileLevelImage,
                    profileLevelNumber, profileLevelTitle, profileMyBadgesTitle, profileName,
                    profilePointsImage, profilePointsNumber, profilePointsTitle, profilePortal,
                    profileRefreshLayout, profileScrollView, profileSettingTitle,
                    clearDatabaseButton, profileSettingsDarkModeTitle, goToWebPortalButton,
                    profileSettingsNotifyMobileDataLabel, signOutButton,
                    profileStatsCompletedPercent, profileStatsCompletedProgressBar,
                    profileStatsCompletedTitle, profileStatsInProgressPercent,
                    profileStatsInProgressProgressBar, profileStatsInProgressTitle,
                    profileStatsNotPassedPercent, profileStatsNotPassedProgressBar,
                    profileStatsNotPassedTitle, profileStatsNotStartedPercent,
                    profileStatsNotStartedProgressBar, profileStatsNotStartedTitle,
                    profileUserInfoDivider, progressGroup, progressStartGuideline,
                    recyclerViewBadges, recyclerViewEvents, settingsEndGuideline, settingsGroup,
                    settingsNotifyMobileDataLayout, settingsStartGuideline, switchAccountButton,
                    switchNotifyMobileData, themeButtonView, toolbar, userInfoGroup, badgeProgressBar, badgesLabelTextView, profileSettingsAccountsList, profileSettingsAppVersionText, profileSettingsLevelButton, profileSettingsSettingsButton, profileSettingsSwitch);
        }
        // Runs only after a break, with id holding the failed lookup. getResourceName turns the
        // integer id into its full package:type/entry name; if these Resources do not know the id,
        // it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as an unchecked NullPointerException, so callers need no
        // throws clause and the failure happens at bind time. For example, with current_theme_mode
        // absent, the message is the fixed prefix followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
