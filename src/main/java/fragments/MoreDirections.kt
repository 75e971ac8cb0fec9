package fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import bd.com.dhakacitybusroute.R

/**
 * The More tab's directions. More is a page of MainFragment, so each action is MainFragment's.
 */
object MoreDirections {
    fun toLanguageChange(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_language_change)

    fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_settings)

    fun toDarkMode(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_dark_mode)

    fun toSupport(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_support)
}
