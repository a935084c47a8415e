package app.core

import android.content.SharedPreferences
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import com.priviren.app.R

/** The rows of the theme section (ThemeSectionContent): a tap stores theme_mode, which the root's theme follows. */
@Composable
fun ThemeSection(prefs: SharedPreferences, themeState: MutableIntState, onThemeChanged: UnaryFunction) {
    val options = listOf(R.string.appearance_theme_system, R.string.appearance_theme_light, R.string.appearance_theme_dark)
    ChoiceRows(options, themeState.intValue) { mode ->
        themeState.intValue = mode
        prefs.edit().putInt("theme_mode", mode).apply()
        onThemeChanged.invoke(mode)
    }
}

/** The rows of the return-key section (ReturnKeySectionContent): a tap stores returnKeyBehavior. */
@Composable
fun ReturnKeySection(prefs: SharedPreferences, returnKeyState: MutableIntState) {
    ChoiceRows(listOf(R.string.appearance_return_key_send, R.string.appearance_return_key_newline), returnKeyState.intValue) { value ->
        returnKeyState.intValue = value
        prefs.edit().putInt("returnKeyBehavior", value).apply()
    }
}

/** One row per option, the selected one checked; a tap picks the option's index. */
@Composable
private fun ChoiceRows(options: List<Int>, selected: Int, onPick: (Int) -> Unit) {
    options.forEachIndexed { index, title ->
        SettingsWidgets.SettingsItem(
            title = stringResource(title),
            onClick = { onPick(index) },
            showChevron = false,
            showDivider = index < options.size - 1,
            trailing = if (index == selected) ({ Icon(Icons.Filled.Check, null, tint = MaterialTheme.colorScheme.primary) }) else null,
        )
    }
}
