package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import com.priviren.app.data.model.ThinkingLevel
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * A provider's thinking rules on its page. The first commit's section (SettingsComposable variant 7) and its rule
 * editor stay out with their row lambdas in no file (ThinkingRuleLambda, SectionLambda, RuleMenuLambda,
 * RuleRemoveLambda), so this draws the section with their strings: each stored rule with the first commit's subtitle
 * (AppUtils2.modelScopeLabel · describeReasoningPolicy) and Delete (ProviderThinkingRuleSync, which also renumbers the
 * rest and refreshes the registry), and Add rule: the New rule dialog with the editor's fields stores a custom-path
 * rule (CustomPath: the field path, its value when thinking is off and at high) for the models matching the pattern,
 * all models when it is blank, after the provider's other rules (AppUtils.toProviderThinkingRuleEntity).
 */
@Composable
fun ThinkingRulesSection(store: SettingsStore, provider: ProviderInstance) {
    val scope = rememberCoroutineScope()
    val version = remember { mutableStateOf(0) }
    val rules = remember { mutableStateOf(emptyList<ThinkingRule>()) }
    LaunchedEffect(provider.id, version.value) { rules.value = store.thinkingRulesFor(provider.id) }
    val adding = remember { mutableStateOf(false) }
    SettingsWidgets.SettingsSection(header = stringResource(R.string.modeldetail_thinking)) {
        for (rule in rules.value) {
            SettingsWidgets.SettingsItem(
                title = rule.label, subtitle = AppUtils2.modelScopeLabel(rule) + " · " + AppUtils2.describeReasoningPolicy(rule.wireFormat),
                trailing = {
                    TextButton(onClick = { scope.launch { ProviderThinkingRuleSync(store, rule.id, provider.id).run(); version.value++ } }) {
                        Text(stringResource(R.string.common_delete))
                    }
                },
            )
        }
        TextButton(onClick = { adding.value = true }) { Text(stringResource(R.string.thinking_rules_add_rule)) }
    }
    if (!adding.value) return
    val fields = listOf(R.string.thinking_rules_rule_name, R.string.thinking_rules_model_pattern, R.string.thinking_rules_field_path,
        R.string.thinking_rules_off_value, R.string.thinking_rules_value_at_high).map { it to remember { mutableStateOf("") } }
    AlertDialog(
        onDismissRequest = { adding.value = false },
        title = { Text(stringResource(R.string.thinking_rules_new_rule)) },
        text = {
            Column {
                for ((label, value) in fields) {
                    OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text(stringResource(label)) },
                        placeholder = if (label == R.string.thinking_rules_field_path) ({ Text(stringResource(R.string.thinking_rules_dotted_path)) }) else null)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val (name, pattern, path, off, high) = fields.map { it.second.value.trim() }
                if (name.isEmpty() || path.isEmpty()) return@TextButton
                val rule = ThinkingRule(
                    RuleKind.CUSTOM, if (pattern.isEmpty()) AllModels.INSTANCE else NamedModel(pattern),
                    CustomPath(path, if (high.isEmpty()) emptyMap<ThinkingLevel, String>() else mapOf(ThinkingLevel.HIGH to high), off.ifEmpty { null }),
                    null, name, UUID.randomUUID().toString(),
                )
                scope.launch {
                    store.providerDao.upsertThinkingRule(AppUtils.toProviderThinkingRuleEntity(rule, rule.id, provider.id, rules.value.size))
                    ThinkingRuleRegistry.put(provider.id, store.thinkingRulesFor(provider.id))
                    adding.value = false
                    version.value++
                }
            }) { Text(stringResource(R.string.common_save)) }
        },
        dismissButton = { TextButton(onClick = { adding.value = false }) { Text(stringResource(R.string.common_cancel)) } },
    )
}
