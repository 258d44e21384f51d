/*
 * Turns one UserEvent, judged against the current user, into values ready for display: a color
 * resource, an optional label resource, a message with an optional second line, a time text and an
 * optional repeat-count description. All the work happens once in the init block, which switches
 * on the event type three times: for the color, for the label and for the message. The message
 * switch also chooses between you-phrasings and third-person phrasings by comparing the event's
 * user ids with the current user's id. Message text is not resolved here: EventSubtitle and
 * DescriptionFormat keep a string resource id plus arguments, and EventSubtitle.format turns them
 * into text later with a Context. The time text is computed from the system clock at construction,
 * so it reflects when the object was built, not when it is shown.
 */
package app.userevents

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.user.DomainUser as CurrentUser
import app.ui.common.DurationFormatter
import com.ixnolor.android.application.R
import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import userdata.EventType
import java.util.concurrent.TimeUnit

/**
 * The constructor arguments are read only inside init and are not kept as fields; only the derived
 * values and the event id stay on the instance. Implementing KoinComponent is what lets the
 * inject() call below resolve a DurationFormatter from Koin.
 */
class UserEvent2(event: UserEvent, currentUser: CurrentUser) : KoinComponent {
    /**
     * This is a lazy wrapper from Koin's inject(), so the formatter is looked up only when .value
     * is first read. In init that happens only for events that carry a timestamp.
     */
    val timeFormatter: Lazy<DurationFormatter> = inject()
    /**
     * Set once at the end of init from the message switch; it holds resource ids and arguments,
     * not resolved text.
     */
    val message: EventTitle
    /**
     * Empty string when the event has no timestamp; otherwise a formatted duration for events
     * under seven full days old, or a formatted date for older ones.
     */
    var timeText: String
    /**
     * Non-null only when the event's count is above 1, e.g. count 3 gives event_times_triggered
     * with argument 3; a count of null, 0 or 1 leaves it null.
     */
    var countMessage: DescriptionFormat?
    @ColorRes
    var colorRes: Int
    /**
     * Null for any event type outside the label switch, so callers must handle a missing label.
     * colorRes, by contrast, is never null because its switch falls back to admin_view_disabled.
     */
    @StringRes
    var titleRes: Int?
    val eventId = event.event_id
    /**
     * These getters read the fields on each call rather than copying them, so reassigning a var
     * field after construction changes what its getter returns.
     */
    val id get() = eventId
    val title get() = message
    val time get() = timeText
    /**
     * Despite its name, dateText returns the repeat-count description; the time text is exposed
     * through time.
     */
    val dateText get() = countMessage
    val labelRes get() = titleRes

    /**
     * Holds a string resource id with integer arguments for the repeat count, and this class
     * offers no method to resolve it to text. Being a data class, two instances are equal when
     * both the id and the argument list are equal.
     */
    data class DescriptionFormat(val stringRes: Int?, val args: List<Int>) {
        val resId get() = stringRes
        /**
         * Log and debug output shows the label StringWithIntArg rather than the class name.
         */
        override fun toString(): String = "StringWithIntArg(stringRes=$stringRes, args=$args)"
    }

    /**
     * Both fields have defaults, so EventSubtitle() is the empty message: a null resource id that
     * format turns into an empty string. Arguments are strings passed in list order as format
     * arguments, so their order must match the placeholders of the chosen resource.
     */
    data class EventSubtitle(val stringRes: Int? = null, val args: List<String> = emptyList()) {
        // Resolves the string resource with its arguments, or "" when there is none or it fails
        fun resolve(context: Context): String = format(context)

        /**
         * Returns the formatted resource text, with the argument list converted by toTypedArray
         * and spread into getString as varargs.
         */
        fun format(context: Context): String {
            // A missing resource id short-circuits to an empty string without touching the
            // Context.
            if (stringRes == null) {
                return ""
            }
            // Any exception from the lookup or the formatting, such as a resource that does not
            // exist or placeholders that do not match the arguments, is caught and yields an empty
            // string, so a bad pairing shows as blank text instead of crashing the caller.
            return try {
                context.resources.getString(stringRes, *args.toTypedArray())
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Prints as StringWithStringArg rather than the class name.
         */
        override fun toString(): String = "StringWithStringArg(stringRes=$stringRes, args=$args)"
    }

    /**
     * Pairs the main line with an optional second line. submessage is set only for course property
     * changes carrying a non-null avatarUrl argument and for logins whose isEnrolled argument is
     * true.
     */
    data class EventTitle(val message: EventSubtitle, val submessage: EventSubtitle?) {
        val text get() = message
        val subtitle get() = submessage
        /**
         * Prints as FullMessage rather than the class name.
         */
        override fun toString(): String = "FullMessage(message=$message, submessage=$submessage)"
    }


    /**
     * Every property declared without an initializer must be assigned here before init ends. The
     * message switch must run before message is built, because two of its branches also set submsg
     * as a side effect. eventId is already set, since its initializer comes earlier in the class.
     */
    init {
        // The same event type drives all three switches below; a type none of them lists gets the
        // fallback color, a null label and an empty message.
        val eventType = event.event_type



        // Maps each listed type to one of four colored groups, and any type not listed to
        // admin_view_disabled.
        colorRes = when (eventType) {

            // Orange covers add and registration events.
            EventType.ef_event_group_add_user,
            EventType.ef_event_group_add_course,
            EventType.ef_event_branch_add_user,
            EventType.ef_event_branch_add_course,
            EventType.ef_event_course_add_user,
            EventType.ef_event_user_self_register,
            EventType.ef_event_user_register_user -> R.color.event_orange_color


            // Red covers creating, updating and deleting notifications, automations and reports;
            // group, branch, course, user and domain changes; removals; failures; resets; and
            // certification removal and expiry.
            EventType.ef_event_notification_create_notification,
            EventType.ef_event_notification_delete_notification,
            EventType.ef_event_notification_update_notification,
            EventType.ef_event_automation_create_automation,
            EventType.ef_event_automation_delete_automation,
            EventType.ef_event_automation_update_automation,
            EventType.ef_event_reports_create_custom_report,
            EventType.ef_event_reports_delete_custom_report,
            EventType.ef_event_reports_update_custom_report,

            EventType.ef_event_group_property_change,
            EventType.ef_event_group_delete_group,
            EventType.ef_event_group_create_group,
            EventType.ef_event_group_remove_user,
            EventType.ef_event_group_remove_course,
            EventType.ef_event_branch_property_change,
            EventType.ef_event_branch_delete_branch,
            EventType.ef_event_branch_create_branch,
            EventType.ef_event_branch_remove_user,
            EventType.ef_event_branch_remove_course,
            EventType.ef_event_course_property_change,
            EventType.ef_event_course_delete_course,
            EventType.ef_event_course_undelete_course,
            EventType.ef_event_course_create_course,
            EventType.ef_event_course_remove_user,
            EventType.ef_event_course_reset_user_progress,
            EventType.ef_event_course_failure,
            EventType.ef_event_certification_remove_certification,
            EventType.ef_event_certification_expire_certification,
            EventType.ef_event_user_delete_user,
            EventType.ef_event_user_undelete_user,
            EventType.ef_event_user_property_change,
            EventType.ef_event_domain_create,
            EventType.ef_event_unitprogress_test_failed,
            EventType.ef_event_unitprogress_test_reset,
            EventType.ef_event_unitprogress_assignment_reset,
            EventType.ef_event_unitprogress_scorm_unit_reset -> R.color.event_red_color

            // Blue covers course domain copy, certification issue and refresh, assignment answers
            // and payments.
            EventType.ef_event_course_domain_copy,
            EventType.ef_event_certification_issue_certification,
            EventType.ef_event_certification_refresh_certification,
            EventType.ef_event_unitprogress_assignment_answered,
            EventType.ef_event_user_create_payment -> R.color.event_blue_color

            // Green covers completions, logins, level and badge events, passed tests, graded
            // assignments and ilt grading.
            EventType.ef_event_course_completion,
            EventType.ef_event_user_login_user,
            EventType.ef_event_user_upgrade_level,
            EventType.ef_event_user_unlock_badge,
            EventType.ef_event_unitprogress_test_completion,
            EventType.ef_event_unitprogress_survey_completion,
            EventType.ef_event_unitprogress_assignment_graded,
            EventType.ef_event_unitprogress_ilt_graded -> R.color.event_green_color
            else -> R.color.admin_view_disabled
        }

        // Labels group types by action rather than by entity; anything unlisted yields null.
        titleRes = when (eventType) {

            // Removing a user or a course from a group, branch or course all share
            // event_type_remove.
            EventType.ef_event_branch_remove_user,
            EventType.ef_event_branch_remove_course,
            EventType.ef_event_group_remove_user,
            EventType.ef_event_group_remove_course,
            EventType.ef_event_course_remove_user -> R.string.event_type_remove



            EventType.ef_event_group_add_user,
            EventType.ef_event_branch_add_user,
            EventType.ef_event_branch_add_course,
            EventType.ef_event_group_add_course,
            EventType.ef_event_course_add_user -> R.string.event_type_add

            EventType.ef_event_group_property_change,
            EventType.ef_event_notification_update_notification,
            EventType.ef_event_branch_property_change,
            EventType.ef_event_automation_update_automation,
            EventType.ef_event_reports_update_custom_report,
            EventType.ef_event_course_property_change,
            EventType.ef_event_user_property_change -> R.string.event_type_update

            EventType.ef_event_group_create_group,
            EventType.ef_event_domain_create,
            EventType.ef_event_notification_create_notification,
            EventType.ef_event_automation_create_automation,
            EventType.ef_event_reports_create_custom_report,
            EventType.ef_event_branch_create_branch,
            EventType.ef_event_course_create_course -> R.string.event_type_create

            EventType.ef_event_course_domain_copy -> R.string.event_type_copy
            EventType.ef_event_group_delete_group,
            EventType.ef_event_notification_delete_notification,
            EventType.ef_event_automation_delete_automation,
            EventType.ef_event_reports_delete_custom_report,
            EventType.ef_event_branch_delete_branch,
            EventType.ef_event_course_delete_course,
            EventType.ef_event_user_delete_user -> R.string.event_type_delete
            EventType.ef_event_unitprogress_test_reset,
            EventType.ef_event_unitprogress_assignment_reset,
            EventType.ef_event_unitprogress_scorm_unit_reset,
            EventType.ef_event_course_reset_user_progress -> R.string.event_type_reset
            EventType.ef_event_course_undelete_course,
            EventType.ef_event_user_undelete_user -> R.string.event_type_undelete
            // Survey completion shares the completion label with course completion, while a passed
            // test gets its own event_type_passed label below.
            EventType.ef_event_unitprogress_survey_completion,
            EventType.ef_event_course_completion -> R.string.event_type_completion
            EventType.ef_event_unitprogress_test_failed,
            EventType.ef_event_course_failure -> R.string.event_type_not_passed
            EventType.ef_event_certification_issue_certification,
            EventType.ef_event_certification_refresh_certification,
            EventType.ef_event_certification_remove_certification,
            EventType.ef_event_certification_expire_certification -> R.string.event_type_certification

            EventType.ef_event_user_self_register,
            EventType.ef_event_user_register_user -> R.string.event_type_registration

            EventType.ef_event_user_login_user -> R.string.event_type_login
            EventType.ef_event_user_create_payment -> R.string.event_type_payment

            EventType.ef_event_user_upgrade_level -> R.string.event_type_level
            EventType.ef_event_user_unlock_badge -> R.string.event_type_badge

            EventType.ef_event_unitprogress_test_completion -> R.string.event_type_passed


            EventType.ef_event_unitprogress_assignment_answered -> R.string.event_type_reply

            EventType.ef_event_unitprogress_assignment_graded,
            EventType.ef_event_unitprogress_ilt_graded -> R.string.event_type_grade


            else -> null
        }



        // Used only for equality checks against the event's user ids.
        val currentUserId = currentUser.id
        // Falls back to an empty string when the current user has no display name; it is used only
        // as the default actor name below.
        val myName = currentUser.displayName ?: ""

        // When the event has no user_id_from, the recipient's id is used instead, so an event
        // whose only id is the current user's counts as coming from the current user. Example:
        // user_id_from null and user_id_to equal to currentUserId makes both flags below true, and
        // a group property change then reads as you_updated_group.
        val event_user_id_from =  (event.user_id_from ?: event.user_id_to)

        // The actor check selects the you-phrasing for create, update, delete, reset, grade,
        // upgrade and similar events.
        val isFromCurrentUser = event_user_id_from == currentUserId
        // The recipient check selects the you-phrasing for add, remove, completion, failure,
        // certification, sign-up and sign-in events.
        val isToCurrentUser = event.user_id_to == currentUserId

        // A missing actor name defaults to the current user's name, while a missing recipient name
        // becomes an empty string.
        val userNameFrom = event.user_name_from ?: myName
        val userNameTo = event.user_name_to ?: ""

        // The arguments object may be null, and each value read from it below then takes its
        // default.
        val targetArgs = event.arguments

        // Each text argument defaults to an empty string, so a message still formats when the
        // field is missing, with a blank where the argument would be.
        val gmType: String = targetArgs?.phone ?: ""
        val username: String = targetArgs?.firstName ?: ""
        val username2: String = targetArgs?.username ?: ""
        val uploadType: String = targetArgs?.avatarUrl ?: ""
        val lang: String = targetArgs?.language ?: ""
        // Numeric arguments default to 0 and are turned into strings with toString where used, so
        // a missing level prints as 0.
        val credits: Int = targetArgs?.level ?: 0
        val badge: String = targetArgs?.email ?: ""
        val testScore: Int = targetArgs?.userId ?: 0
        val branch: String = targetArgs?.branch ?: ""
        val tz: String = targetArgs?.timezone ?: ""
        val rdd: String = targetArgs?.lastName ?: ""

        // The main line is chosen by the switch below; submsg stays null unless a branch sets it.
        var fullMsg: EventSubtitle
        var submsg: EventSubtitle? = null


        // Set from isEnrolled in the login branch, where it decides whether the mobile-app
        // subtitle is added.
        var logoIcon = false


        // Each branch picks a you-phrasing or a third-person phrasing and lists the arguments in
        // the order the chosen string resource expects. The you-forms drop the leading name
        // argument.
        fullMsg = when (eventType) {

            // Group create, update and delete test the actor; their third-person forms put
            // userNameTo before gmType.
            EventType.ef_event_group_property_change ->
                if (isFromCurrentUser)
                    EventSubtitle(R.string.you_updated_group, listOf(gmType))
                else
                EventSubtitle(R.string.user_updated_group, listOf(userNameTo, gmType))

            EventType.ef_event_group_delete_group ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_group, listOf(gmType))
                else
                EventSubtitle(R.string.user_deleted_group, listOf(userNameTo, gmType))

            EventType.ef_event_group_create_group ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_group, listOf(gmType))
                else
                EventSubtitle(R.string.user_created_group, listOf(userNameTo, gmType))

            // Membership changes test the recipient, not the actor, so the current user being
            // added reads as you_added_to_group even if someone else added them.
            EventType.ef_event_group_add_user ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_added_to_group, listOf(gmType))
                else
                EventSubtitle(R.string.user_added_to_group, listOf(userNameTo, gmType))

            EventType.ef_event_group_remove_user ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_removed_from_group, listOf(gmType))
                else
                EventSubtitle(R.string.user_removed_from_group, listOf(userNameTo, gmType))

            // Course membership of a group has no you-phrasing; it lists username first, then
            // gmType.
            EventType.ef_event_group_add_course ->
                EventSubtitle(R.string.course_added_to_group, listOf(username, gmType))
            EventType.ef_event_group_remove_course ->
                EventSubtitle(R.string.course_removed_from_group, listOf(username, gmType))

            // Branch messages use username2 as their argument, while course messages use username.
            EventType.ef_event_branch_property_change ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_updated_branch, listOf(username2))
                else
                EventSubtitle(R.string.user_updated_branch, listOf(userNameTo, username2))

            EventType.ef_event_branch_delete_branch ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_branch, listOf(username2))
                else
                EventSubtitle(R.string.user_deleted_branch, listOf(userNameTo, username2))

            EventType.ef_event_branch_create_branch ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_branch, listOf(username2))
                else
                EventSubtitle(R.string.user_created_branch, listOf(userNameTo, username2))

            EventType.ef_event_branch_add_user ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_added_to_branch, listOf(username2))
                else
                EventSubtitle(R.string.user_added_to_branch, listOf(userNameTo, username2))

            EventType.ef_event_branch_remove_user ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_removed_from_branch, listOf(username2))
                else
                EventSubtitle(R.string.user_removed_from_branch, listOf(userNameTo, username2))

            EventType.ef_event_branch_add_course ->
                EventSubtitle(R.string.course_added_to_branch, listOf(username, username2))
            EventType.ef_event_branch_remove_course ->
                EventSubtitle(R.string.course_removed_from_branch, listOf(username, username2))

            EventType.ef_event_course_property_change -> {
                // The second line appears whenever avatarUrl is non-null. It uses the raw value
                // rather than the defaulted uploadType, so even an empty string produces a
                // unit_name subtitle.
                targetArgs?.avatarUrl?.also { submsg = EventSubtitle(R.string.unit_name, listOf(it)) }
                if (isFromCurrentUser)
                    EventSubtitle(R.string.you_updated_course, listOf(username))
                else
                    EventSubtitle(R.string.user_updated_course, listOf(userNameTo, username))
            }

            EventType.ef_event_course_delete_course ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_course, listOf(username))
                else
                EventSubtitle(R.string.user_deleted_course, listOf(userNameTo, username))

            EventType.ef_event_course_undelete_course ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_undeleted_course, listOf(username))
                else
                EventSubtitle(R.string.user_undeleted_course, listOf(userNameTo, username))


            EventType.ef_event_course_create_course ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_course, listOf(username))
                else
                EventSubtitle(R.string.user_created_course, listOf(userNameTo, username))


            // The copy messages take lang as their final argument, and the third-person form has
            // three arguments.
            EventType.ef_event_course_domain_copy ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_copied_course_to, listOf(username, lang))
                else
                EventSubtitle(R.string.user_copied_course_to, listOf(userNameTo, username, lang))


            EventType.ef_event_course_add_user ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_added_to_course, listOf(username))
                else
                EventSubtitle(R.string.user_added_to_course, listOf(userNameTo, username))

            EventType.ef_event_course_remove_user ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_removed_from_course, listOf(username))
                else
                EventSubtitle(R.string.user_removed_from_course, listOf(userNameTo, username))

            EventType.ef_event_course_reset_user_progress -> {
                // A true isSuspended argument selects the all-users phrasing, which omits the
                // recipient name; a missing argument counts as false.
                val isSuspended = targetArgs?.isSuspended ?: false

                if (isSuspended) {
                    if (isFromCurrentUser)
                    EventSubtitle(R.string.all_users_progress_for_course_reset_by_you, listOf(username))
                    else
                    EventSubtitle(R.string.all_users_progress_for_course_reset_by_user, listOf(username, userNameFrom))
                }
                else {
                    if (isFromCurrentUser)
                    EventSubtitle(R.string.user_progress_for_course_reset_by_you, listOf(userNameTo, username))

                    else
                    EventSubtitle(R.string.user_progress_for_course_reset_by_user, listOf(userNameTo, username, userNameFrom))
                }
            }


            EventType.ef_event_course_completion ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_completed_course, listOf(username))
                else
                EventSubtitle(R.string.user_completed_course, listOf(userNameTo, username))

            // Failure, like completion, checks the recipient, so the current user's own failure
            // reads as you_failed_course.
            EventType.ef_event_course_failure -> {
                 if (isToCurrentUser)
                    EventSubtitle(R.string.you_failed_course, listOf(username))
                 else
                    EventSubtitle(R.string.user_failed_course, listOf(userNameTo, username))
            }

            EventType.ef_event_certification_issue_certification ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_awarded_cert_for_course, listOf(username))
                else
                EventSubtitle(R.string.user_awarded_cert_for_course, listOf(userNameTo, username))
            EventType.ef_event_certification_refresh_certification ->
                if (isToCurrentUser)
                EventSubtitle(R.string.your_cert_for_course_renewed, listOf(username))
                else
                EventSubtitle(R.string.users_cert_for_course_renewed, listOf(userNameTo, username))

            EventType.ef_event_certification_remove_certification ->
                if (isToCurrentUser)
                EventSubtitle(R.string.your_cert_for_course_removed, listOf(username))
                else
                EventSubtitle(R.string.users_cert_for_course_removed, listOf(userNameTo, username))

            EventType.ef_event_certification_expire_certification ->
                if (isToCurrentUser)
                EventSubtitle(R.string.your_cert_for_course_expired, listOf(username))
                else
                EventSubtitle(R.string.users_cert_for_course_expired, listOf(userNameTo, username))


            //Қолданушылар:
            EventType.ef_event_user_self_register ->
                if (isToCurrentUser)
                EventSubtitle(R.string.you_signed_up)
                else
                EventSubtitle(R.string.user_signed_up, listOf(userNameTo))
            // The recipient is tested first, so if the current user is both recipient and actor,
            // the message is you_registered_from_user. Otherwise the actor test gives
            // user_registered_from_you, and only after that comes the fully third-person form with
            // both names.
            EventType.ef_event_user_register_user -> {
                if (isToCurrentUser)
                EventSubtitle(R.string.you_registered_from_user, listOf(userNameFrom))
                else if (isFromCurrentUser)
                EventSubtitle(R.string.user_registered_from_you, listOf(userNameTo))
                else
                EventSubtitle(R.string.user_registered_from_user, listOf(userNameTo, userNameFrom))
            }
            // Deletion and undeletion lead with userNameFrom as the actor, unlike the group,
            // branch and course branches, which lead with userNameTo.
            EventType.ef_event_user_delete_user -> {
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_user, listOf(userNameTo))
                else
                EventSubtitle(R.string.user_deleted_user, listOf(userNameFrom, userNameTo))
            }
            EventType.ef_event_user_undelete_user -> {
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_undeleted_user, listOf(userNameTo))
                else
                EventSubtitle(R.string.user_undeleted_user, listOf(userNameFrom, userNameTo))
            }
            EventType.ef_event_user_login_user -> {
                // A missing isEnrolled counts as false, so no second line is added.
                logoIcon = targetArgs?.isEnrolled ?: false
                if (logoIcon) {
                    submsg = EventSubtitle(R.string.event_mobile_app_identifier)
                }
                if (isToCurrentUser)
                EventSubtitle(R.string.you_signed_in)
                else
                EventSubtitle(R.string.user_signed_in, listOf(userNameTo))
            }


            EventType.ef_event_user_create_payment -> {
                // If isAdmin is missing, the result is the empty EventSubtitle(), which formats to
                // an empty string. true selects the all-courses phrasing, and false selects the
                // single-course phrasing naming username.
                targetArgs?.isAdmin?.let {
                    if (it)
                        if (isFromCurrentUser)
                            EventSubtitle(R.string.you_paid_for_all_courses)
                        else
                            EventSubtitle(R.string.user_paid_for_all_courses, listOf(userNameTo))
                    else
                        if (isFromCurrentUser)
                            EventSubtitle(R.string.you_paid_for_course, listOf(username))
                        else
                            EventSubtitle(R.string.user_paid_for_course, listOf(userNameTo, username))
                } ?: EventSubtitle()
            }


            EventType.ef_event_user_upgrade_level ->
                if (isFromCurrentUser)
                // credits is printed as a number, e.g. credits 3 yields the argument string "3".
                EventSubtitle(R.string.you_upgraded_to_level, listOf(credits.toString()))
                else
                EventSubtitle(R.string.user_upgraded_to_level, listOf(userNameTo, credits.toString()))


            EventType.ef_event_user_unlock_badge ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_unlocked_badge, listOf(badge))
                else
                EventSubtitle(R.string.user_unclocked_badge, listOf(userNameTo, badge))


            // Both forms name the changed user with userNameTo; the third-person form adds
            // userNameFrom as the second argument.
            EventType.ef_event_user_property_change ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.user_updated_by_you, listOf(userNameTo))
                else
                EventSubtitle(R.string.user_updated_by_user, listOf(userNameTo, userNameFrom))


            // Domain creation passes lang as its argument.
            EventType.ef_event_domain_create -> {
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_domain, listOf(lang))
                else
                EventSubtitle(R.string.user_created_domain, listOf(userNameTo, lang))
            }

             EventType.ef_event_unitprogress_test_completion ->
                if (isFromCurrentUser)
                // The score is appended after uploadType as a string, e.g. testScore 85 gives the
                // arguments uploadType and "85" in the you-form.
                EventSubtitle(R.string.you_passed_test_score, listOf(uploadType, testScore.toString()))
                else
                EventSubtitle(R.string.user_passed_test_score, listOf(userNameTo, uploadType, testScore.toString()))


            EventType.ef_event_unitprogress_test_failed ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_failed_test_score, listOf(uploadType, testScore.toString()))
                else
                EventSubtitle(R.string.user_failed_test_score, listOf(userNameTo, uploadType, testScore.toString()))

            EventType.ef_event_unitprogress_test_reset ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.user_progress_for_test_reset_by_you, listOf(userNameTo, uploadType))
                else
                EventSubtitle(R.string.user_progress_for_test_reset_by_user, listOf(userNameTo, uploadType, userNameFrom))

            EventType.ef_event_unitprogress_survey_completion ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_completed_survey, listOf(uploadType))
                else
                EventSubtitle(R.string.user_completed_survey, listOf(userNameTo, uploadType))

            EventType.ef_event_unitprogress_assignment_answered ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_uploaded_reply_for_assignment, listOf(uploadType))
                else
                EventSubtitle(R.string.user_uploaded_reply_for_assignment, listOf(userNameTo, uploadType))

            // Here the actor is tested before the recipient, the reverse of the registration
            // branch, so grading one's own reply reads as you_graded_reply_of_for_assignment.
            EventType.ef_event_unitprogress_assignment_graded ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_graded_reply_of_for_assignment, listOf(userNameTo, uploadType))
                else if (isToCurrentUser)
                EventSubtitle(R.string.user_graded_your_reply_for_assignment, listOf(userNameFrom, uploadType))
                else
                EventSubtitle(R.string.user_graded_reply_of_for_assignment, listOf(userNameFrom, userNameTo, uploadType))

            // Reset messages keep userNameTo first in both forms; the third-person form adds
            // userNameFrom last as the actor.
            EventType.ef_event_unitprogress_assignment_reset ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.user_progress_for_assignment_reset_by_you, listOf(userNameTo, uploadType))
                else
                EventSubtitle(R.string.user_progress_for_assignment_reset_by_user, listOf(userNameTo, uploadType, userNameFrom))

            EventType.ef_event_unitprogress_scorm_unit_reset ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.user_progress_for_scorm_reset_by_you, listOf(userNameTo, uploadType))
                else
                EventSubtitle(R.string.user_progress_for_scorm_reset_by_user, listOf(userNameTo, uploadType, userNameFrom))

            // This uses the same actor-then-recipient order as assignment grading, with three
            // names and arguments in the fully third-person form.
            EventType.ef_event_unitprogress_ilt_graded ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_graded_user_for_ilt_event, listOf(userNameTo, uploadType))
                else if (isToCurrentUser)
                EventSubtitle(R.string.user_graded_you_for_ilt_event, listOf(userNameFrom, uploadType))
                else
                EventSubtitle(R.string.user_graded_user_for_ilt_event, listOf(userNameFrom, userNameTo, uploadType))



            // Notification messages use branch as their argument; automation messages use tz, and
            // report messages use rdd.
            EventType.ef_event_notification_create_notification ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_notification, listOf(branch))
                else
                EventSubtitle(R.string.user_created_notification, listOf(userNameTo, branch))
            EventType.ef_event_notification_delete_notification ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_notification, listOf(branch))
                else
                EventSubtitle(R.string.user_deleted_notification, listOf(userNameTo, branch))
            EventType.ef_event_notification_update_notification ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_updated_notification, listOf(branch))
                else
                EventSubtitle(R.string.user_updated_notification, listOf(userNameTo, branch))

            EventType.ef_event_automation_create_automation ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_automation, listOf(tz))
                else
                EventSubtitle(R.string.user_created_automation, listOf(userNameTo, tz))
            EventType.ef_event_automation_delete_automation ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_automation, listOf(tz))
                else
                EventSubtitle(R.string.user_deleted_automation, listOf(userNameTo, tz))

            EventType.ef_event_automation_update_automation ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_updated_automation, listOf(tz))
                else
                EventSubtitle(R.string.user_updated_automation, listOf(userNameTo, tz))


            EventType.ef_event_reports_create_custom_report ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_created_report, listOf(rdd))
                else
                EventSubtitle(R.string.user_created_report, listOf(userNameTo, rdd))
            EventType.ef_event_reports_delete_custom_report ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_deleted_report, listOf(rdd))
                else
                EventSubtitle(R.string.user_deleted_report, listOf(userNameTo, rdd))

            EventType.ef_event_reports_update_custom_report ->
                if (isFromCurrentUser)
                EventSubtitle(R.string.you_updated_report, listOf(rdd))
                else
                EventSubtitle(R.string.user_updated_report, listOf(userNameTo, rdd))

            else -> {
                // Unlisted types fall through to an empty message that formats to an empty string.
                EventSubtitle()
            }
        }

        // Built only after the switch, so a subtitle set inside a branch is included.
        message = EventTitle(fullMsg, submsg)

        // Stays empty when the event has no timestamp, and in that case the injected formatter is
        // never resolved.
        var time = ""
        event.timestamp?.let { dttt ->
            // the event timestamp is in seconds
            val timestampSecs = dttt.toInt().toLong()
            val currentTimeMillis = System.currentTimeMillis()
            // Events seven or more full days old get a date from the seconds value; newer ones get
            // a duration from the elapsed milliseconds. Example: with now at 1,000,000,000 ms, a
            // timestamp of 400,000 s is 600,000,000 ms ago, which toDays truncates to 6, so
            // formatDuration is used. A timestamp of 300,000 s is 700,000,000 ms ago, or 8 days,
            // so formatDate(300000) is used. A timestamp later than now gives a negative
            // difference, which goes to formatDuration.
            time = if (TimeUnit.MILLISECONDS.toDays(currentTimeMillis - 1000L * timestampSecs) > 6L) {
                timeFormatter.value.formatDate(timestampSecs)
            } else {
                timeFormatter.value.formatDuration(currentTimeMillis - 1000L * timestampSecs)
            }
        }
        timeText = time


        // Only a count above 1 produces a description, and its integer argument is the raw count.
        val eventsCount = event.count
        countMessage = if (eventsCount != null && eventsCount > 1)
            DescriptionFormat(R.string.event_times_triggered, listOf(eventsCount))
        else
            null
    }


}
