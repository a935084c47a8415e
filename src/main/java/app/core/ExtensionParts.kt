/*
 * Draws the pieces of the extension pages. topBar is a Material3 app bar whose back arrow calls
 * onBack, and ExtensionTopBar calls it. body is a scrolling column with the description and, for
 * the skill key only, a settings section listing the repository's skills; ExtensionBody calls it.
 * membershipScreen puts ComposeLambda3 id 8 inside a settings scaffold that does not scroll.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import androidx.compose.ui.unit.dp

/**
 * The extension pages' parts that no file held: the extension page's top bar and body (ExtensionTopBar,
 * ExtensionBody kind 6 of AppHelpers3.ExtensionDetailScreen) and the membership page (AppUtils4.TopBarScreen).
 */
object ExtensionParts {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topBar(title: String, onBack: Thunk) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
    }

    /** The kind's description; the skill kind lists the skills the repository holds. */
    @JvmStatic
    @Composable
    fun body(padding: PaddingValues, skillRepository: EventBus, description: String, key: String) {
        // The padding comes before verticalScroll, so the scaffold's insets stay outside the
        // scrolled region and the content scrolls inside them.
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            // An empty description draws nothing, so no blank line with 16 dp of padding appears.
            if (description.isNotEmpty()) Text(description, Modifier.padding(16.dp))
            // Only the exact key "skill" gets a list; "workflow" or any other key shows just the
            // description.
            if (key == "skill") {
                // Collecting the repository's skills as state makes this column recompose whenever
                // that list changes.
                val skills = skillRepository.skills.collectAsState().value
                // When no skills are installed, the section and its header are left out entirely.
                if (skills.isNotEmpty()) {
                    SettingsWidgets.SettingsSection(header = stringResource(R.string.skill_section_installed)) {
                        // Only the last row has no divider. With 3 skills, rows 0 and 1 get
                        // dividers and row 2 does not. An empty skill description becomes a null
                        // subtitle, so that row shows its title only.
                        skills.forEachIndexed { index, skill ->
                            SettingsWidgets.SettingsItem(title = skill.name, subtitle = skill.description.ifEmpty { null }, showDivider = index < skills.size - 1)
                        }
                    }
                }
            }
        }
    }

    /** The membership page (extensions/membership): its title and back around the plans (ComposeLambda3 id 8, which scrolls). */
    @JvmStatic
    @Composable
    fun membershipScreen(skillRepository: EventBus?, onBack: Thunk) {
        // The scaffold is not made scrollable, which leaves scrolling to the plans content it
        // wraps.
        SettingsWidgets.SettingsScaffold(title = "会员", onBack = { onBack.invoke() }, scrollable = false) {
            // The content lambda is called directly in the scaffold's slot, with zero padding, the
            // composer of the ongoing composition and 0 as its changed flags.
            ComposeLambda3(8, skillRepository).invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), androidx.compose.runtime.currentComposer, 0)
        }
    }
}
