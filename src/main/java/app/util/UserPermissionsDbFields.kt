/*
 * Gives the Boolean permission columns of a stored permissions row numbered names, so mappers can
 * read and write them by position. Each property reads and writes exactly one named column and
 * passes null through unchanged in both directions.
 */
package app.util

import db.UserProfilePermissionsDb

/**
 * The permission columns by index, in the table's column order (message_view is 0, user_events_view
 * is 12), under the names the mappers write.
 */
var UserProfilePermissionsDb.permission0: Boolean?
    get() = messageView
    set(value) { messageView = value }

/**
 * Indices 1 to 4 are the message sending columns, in the order admin, instructors, cgb, all.
 */
var UserProfilePermissionsDb.permission1: Boolean?
    get() = messageSendAdmin
    set(value) { messageSendAdmin = value }

var UserProfilePermissionsDb.permission2: Boolean?
    get() = messageSendInstructors
    set(value) { messageSendInstructors = value }

var UserProfilePermissionsDb.permission3: Boolean?
    get() = messageSendCgb
    set(value) { messageSendCgb = value }

var UserProfilePermissionsDb.permission4: Boolean?
    get() = messageSendAll
    set(value) { messageSendAll = value }

/**
 * Indices 5 to 7 are the discussion columns, in the order view, create, comment.
 */
var UserProfilePermissionsDb.permission5: Boolean?
    get() = discussionView
    set(value) { discussionView = value }

var UserProfilePermissionsDb.permission6: Boolean?
    get() = discussionCreate
    set(value) { discussionCreate = value }

var UserProfilePermissionsDb.permission7: Boolean?
    get() = discussionComment
    set(value) { discussionComment = value }

var UserProfilePermissionsDb.permission8: Boolean?
    get() = courseComplete
    set(value) { courseComplete = value }

/**
 * Indices 9 and 10 are two separate columns, domainUserView and domainUsersView, which differ only
 * by the plural.
 */
var UserProfilePermissionsDb.permission9: Boolean?
    get() = domainUserView
    set(value) { domainUserView = value }

var UserProfilePermissionsDb.permission10: Boolean?
    get() = domainUsersView
    set(value) { domainUsersView = value }

var UserProfilePermissionsDb.permission11: Boolean?
    get() = domainStatisticsView
    set(value) { domainStatisticsView = value }

var UserProfilePermissionsDb.permission12: Boolean?
    get() = userEventsView
    set(value) { userEventsView = value }
