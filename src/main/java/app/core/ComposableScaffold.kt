@file:JvmName("ComposableScaffold")

package app.core

import androidx.compose.runtime.Composable

/**
 * The extensions page (route "extensions", NavRouteHandler kind 2; the sources hold no body for it): rows that open
 * the membership page, the skill extensions and the workflow extensions (NavigationAction2 kinds 0, 1, 2, under the
 * titles ExtensionDetailScreen gives them), and back (kind 3).
 */
@JvmName("render")
@Composable
fun renderExtensions(skillRepository: EventBus?, onMembership: Thunk, onSkills: Thunk, onWorkflows: Thunk, onBack: Thunk) {
    SettingsWidgets.SettingsScaffold(title = "扩展", onBack = { onBack.invoke() }) {
        SettingsWidgets.SettingsSection {
            SettingsWidgets.SettingsItem(title = "会员", onClick = { onMembership.invoke() })
            SettingsWidgets.SettingsItem(title = "技能扩展", subtitle = ExtensionDescriptions.BY_KEY["skill"], onClick = { onSkills.invoke() })
            SettingsWidgets.SettingsItem(title = "工作流扩展", subtitle = ExtensionDescriptions.BY_KEY["workflow"], onClick = { onWorkflows.invoke() }, showDivider = false)
        }
    }
}
