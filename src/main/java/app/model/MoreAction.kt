/*
 * Lists twelve constants whose ordinals follow declaration order, so inserting or reordering
 * shifts them.
 */
package app.model

/** The More tab's buttons. */
enum class MoreAction {
    LANGUAGE_CHANGE,
    NOTIFICATION_SETTING,
    DARK_MODE,
    CONTUCT_SUPPORT,
    MAIL_US,
    JOIN_FACEBOOK,
    FEEDBACK,
    REVIEW,
    SHARE,
    OUR_APP,
    SOSTWARE_DEVELOPMENT,
    PRIVACY_POLICY
}
