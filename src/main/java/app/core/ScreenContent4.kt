/*
 * Builds Jetpack Compose UI from a two-argument function object whose caseId, set at construction,
 * chooses one of three bodies in invoke, each reading the captured primary, secondary and tertiary
 * values. Each body first reads the low two bits of its second argument and skips the whole group
 * when they equal 2 and the composer allows skipping. Case 2 emits a column layout node with
 * weighted, padded content and, when primary is non-null, a divider and a button. Case 16 shows a
 * name label, the skill name and a clickable edit icon, and case 17 lists string entries separated
 * by dividers. Click callbacks are cached in the composer's remembered slots and built anew only
 * on first composition or when a checked input changes, and any other caseId throws
 * IllegalStateException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core

import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState
import com.priviren.app.compose.UiDivider
import com.priviren.app.compose.UiText
import androidx.compose.material3.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.ui.Modifier

import com.priviren.app.compose.UiCalls

import app.core.ApiKeyEntry as yg1
import app.core.StateSetter as Fr

import android.content.Context
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Fields are held as Any? and cast inside each branch, so a caseId paired with arguments of the
 * wrong types fails with ClassCastException when invoke runs, not at construction.
 */
class ScreenContent4 : Function2<Any?, Any?, Any?> {
    /**
     * Only 2, 16 and 17 are handled here; any other value reaches the else branch and throws.
     */
    val caseId: Int
    /**
     * Its type depends on the case: a List of Strings for 17, a yg1 for 16, and a Function0 for 2
     * that is only tested for null.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, state: MutableState<Any?>, caseId: Int) {
        // This constructor types tertiary as MutableState, which is the form that cases 2 and 16
        // cast it to.
        this.caseId = caseId
        this.primary = primary
        this.secondary = secondary
        this.tertiary = state
    }

    // The second argument fills tertiary and the third fills secondary.
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, caseId: Int) {
        this.caseId = caseId
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Every branch except 15 expects p1 to be an Composer and p2 to be a Number; branch 15 takes a
     * ChatSessionEntity and a String instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            17 -> renderItems(p1, p2)
            16 -> renderNameField(p1, p2)
            2 -> {
                val composer = p1 as Composer
                // Example: p2 = 2 gives 2 and 3 = 2, so an idle skipping composer jumps to the
                // group end, while p2 = 3 gives 3 and always recomposes.
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = UiCalls.fillMaxSize(Modifier.Companion)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0)

                    // This hash is compared with the remembered slot at the areEqual check, and
                    // ComposeAndTextHelpers.r runs only on insert or when the value differs.
                    val hashCode2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val referNumber = ModifierCalls.D(composer, fillMaxSize)

                    val hashCode3 = ComposeUiNodeSetters.b

                    // startReusableNode must be balanced by endNode at the end of this branch,
                    // because createNode or useNode only picks whether a fresh node is inserted or
                    // the existing one reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(hashCode3)
                    } else composer.useNode()
                    // The node gets its measure policy first, then the composition local map, then
                    // the modifier built from fillMaxSize.
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy)
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap)
                    val hashCode4 = ComposeUiNodeSetters.g
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                        ComposeAndTextHelpers.r(hashCode2, composer, hashCode2, hashCode4)
                    }

                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, referNumber)
                    val next = 1.0f
                    // The weight is the constant 1.0f, so PreconditionErrors.a is never reached here.
                    if (!(next > 0.0f)) {
                        PreconditionErrors.a("invalid weight; must be greater than zero")
                    }
                    val next1 = RangeCoercions.G(next, Float.MAX_VALUE)
                    val result = UiCalls.padding(
                          ScrollCalls.d0(LayoutWeights.weight(next1, true), ScrollCalls.S(composer)),
                          16.0F, 12.0F)
                    // Case 2 requires secondary to be a String and passes it into the content
                    // lambda.
                    val content = secondary as String
                    val desc2 = LambdasAndShapes.d0(-1984911893, a4(content, 5),
                          composer)
                    uJ0.j(result, desc2, composer, 48, 0)
                    // The replace group wraps the optional part, so the slot table keeps the same
                    // shape whether primary is null or not.
                    composer.startReplaceGroup(-139192948)
                    // primary is only tested for null; the callback given to ButtonCalls.f is Fr built from
                    // tertiary, not primary. With a null primary neither UiDivider.HorizontalDivider nor ButtonCalls.f runs, but
                    // the a0 before the test and the p(false) after it run either way.
                    if (primary as Function0<Any?>? != null) {
                        UiDivider.HorizontalDivider(null, 0.0F, Yx.a(composer).p, composer, 0, 3)
                        composer.startReplaceGroup(-139188960)
                        // Only the MM.a check guards this slot, so the Fr callback built on first
                        // composition is kept afterwards even if a different tertiary state is
                        // later captured.
                        var rememberLazyListFocusItem = composer.rememberedValue()
                        if (rememberLazyListFocusItem === MM.a) {
                            rememberLazyListFocusItem = Fr(tertiary as MutableState<Any?>, 26)
                            composer.updateRememberedValue(rememberLazyListFocusItem)
                        }
                        val selectionContext = rememberLazyListFocusItem as Function0<Any?>
                        composer.endReplaceGroup()
                        val factory = ModifierValues.a
                        val displayField = 1.0f
                        ButtonCalls.f(selectionContext, UiCalls.padding(
                              UiCalls.fillMaxWidth(factory, displayField), 0.0F, 4.0F,
                              1), false,
                              null, null, null, null, null, null, OJ.a_4, composer, 805306422, 508)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                Unit
            }
            // The final branch (providing two composition locals under R8's names Yx/hz and n8/o8, in no
            // file; files build only cases 2, 16 and 17) waits in ScreenContent4Other.kt.
            else -> throw IllegalStateException("caseId $caseId")
        }
    }

    /**
     * Renders the list case, in which primary holds the String entries, secondary the yg1 value
     * and tertiary the select handler.
     */
    private fun renderItems(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (primary as List<*>).forEachIndexed { index, item ->
                val entry = item as String
                // Each entry opens the same keyed group, and for index 0 the group stays empty.
                composer.startReplaceGroup(62561662)
                // Divider between consecutive entries
                if (index > 0) {
                    // A divider is emitted before every entry except the first, so three entries
                    // produce two dividers.
                    gh1.a(0, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(684841638)
                val onSelect = tertiary as Function2<Any?, Any?, Any?>
                val changedHandler = composer.changed(onSelect)
                val skill = secondary as yg1
                // The click callback is rebuilt when any one of the handler, the yg1 value or the
                // entry changes, and stays cached otherwise.
                val changed = changedHandler or composer.changed(skill) or composer.changed(entry)
                var remembered = composer.rememberedValue()
                if (changed || remembered === MM.a) {
                    remembered = Mr0(onSelect, skill, entry, 27)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Any?>
                composer.endReplaceGroup()
                gh1.b(true, onClick,
                      LambdasAndShapes.d0(13083671, Zg1(entry, 1), composer), composer, 390, 0)
            }
        }
        return Unit
    }

    /**
     * Renders one row: a label, the skill's name and a tappable edit icon whose callback captures
     * primary and both state values.
     */
    private fun renderNameField(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = StringResources.stringResource(R.string.skill_detail_label_name, composer)
            val typography = MaterialTypographyLocal.a_4
            val labelStyle = (composer.consume(typography) as Typography).bodyMedium
            val modifier = ModifierValues.a
            // The label is fixed to 120 wide in the bodyMedium style.
            UiText.Text(label, UiCalls.width(modifier, 120f), 0L, 0L, null, null, null, 0L,
                  null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532)
            Spacers.spacer(composer, hI.c(hI.a_4))
            val skill = primary as yg1
            val nameStyle = (composer.consume(typography) as Typography).bodyMedium
            val colorScheme = ColorSchemeLocal.a_4
            // The name text uses the theme's onSurfaceVariant colour, read here as a packed Long
            // value.
            val nameColor = (composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
            UiText.Text(skill.name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  nameStyle, composer, 0, 0, 65530)
            Spacers.spacer(composer, UiCalls.width(modifier, 4f))
            val editIcon = RoomThemeCalls.A()
            val iconModifier = UiCalls.size(modifier, 14f)
            composer.startReplaceGroup(684576706)
            val changed = composer.changed(skill)
            var remembered = composer.rememberedValue()
            // Only skill is checked. The two MutableState<Any?> values are captured from whichever build created
            // the callback.
            if (changed || remembered === MM.a) {
                remembered = Mr0(skill, tertiary as MutableState<Any?>, secondary as MutableState<Any?>, 26)
                composer.updateRememberedValue(remembered)
            }
            val onEdit = remembered as Function0<Any?>
            composer.endReplaceGroup()
            // The icon is 14 in size, carries the description "Edit name", runs onEdit when
            // clicked, and is tinted with onSurfaceVariant at alpha 0.5.
            IconCalls.a(editIcon, "Edit name", UiCalls.clickable(iconModifier, false, null, onEdit, 15),
                  Color2.withAlpha((composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0.5f), composer, 48, 0)
        }
        return Unit
    }
}
