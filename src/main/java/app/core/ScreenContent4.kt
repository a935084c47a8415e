@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core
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
 * A two-argument callback whose behaviour is chosen by caseId. primary, secondary and tertiary are
 * untyped and each branch casts them, so a caseId paired with values of the wrong types fails with
 * ClassCastException only when invoke runs.
 */
class ScreenContent4 : Td0 {
    val caseId: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, state: NG0, caseId: Int) {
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
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = UiCalls.fillMaxSize(Modifier.Companion)
                    val columnPolicy = eI.a(vk.c, a1.y, composer, 0)

                    val hashCode2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val referNumber = Iv.D(composer, fillMaxSize)

                    val hashCode3 = HM.b

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(hashCode3)
                    } else composer.useNode()
                    xJ0.O(composer, HM.f, columnPolicy)
                    xJ0.O(composer, HM.e, localMap)
                    val hashCode4 = HM.g
                    if (composer.inserting || !Ll0.q(composer.rememberedValue(), hashCode2)) {
                        Ih1.r(hashCode2, composer, hashCode2, hashCode4)
                    }

                    xJ0.O(composer, HM.d, referNumber)
                    val next = 1.0f
                    // The weight is the constant 1.0f, so Kj0.a is never reached here.
                    if (!(next > 0.0f)) {
                        Kj0.a("invalid weight; must be greater than zero")
                    }
                    val next1 = yI0.G(next, Float.MAX_VALUE)
                    val result = UiCalls.padding(
                          MH0.d0(LayoutWeights.weight(next1, true), MH0.S(composer)),
                          16.0F, 12.0F)
                    val content = secondary as String
                    val desc2 = ks.d0(-1984911893, a4(content, 5),
                          composer)
                    uJ0.j(result, desc2, composer, 48, 0)
                    composer.startReplaceGroup(-139192948)
                    // primary is only tested for null; the callback given to k6.f is Fr built from
                    // tertiary, not primary. With a null primary neither TU.r nor k6.f runs, but
                    // the a0 before the test and the p(false) after it run either way.
                    if (primary as Pd0? != null) {
                        TU.r(null, 0.0F, Yx.a(composer).p, composer, 0, 3)
                        composer.startReplaceGroup(-139188960)
                        var rememberLazyListFocusItem = composer.rememberedValue()
                        // Fr is built only when composer.O() returns MM.a. No change check
                        // replaces it when tertiary changes.
                        if (rememberLazyListFocusItem === MM.a) {
                            rememberLazyListFocusItem = Fr(tertiary as NG0, 26)
                            composer.updateRememberedValue(rememberLazyListFocusItem)
                        }
                        val selectionContext = rememberLazyListFocusItem as Pd0
                        composer.endReplaceGroup()
                        val factory = tE0.a
                        val displayField = 1.0f
                        k6.f(selectionContext, UiCalls.padding(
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

    private fun renderItems(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (primary as List<*>).forEachIndexed { index, item ->
                val entry = item as String
                // The a0 and p(false) pair runs for every entry, including index 0 where gh1.a is
                // skipped. Three entries give two gh1.a calls.
                composer.startReplaceGroup(62561662)
                // Divider between consecutive entries
                if (index > 0) {
                    gh1.a(0, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(684841638)
                val onSelect = tertiary as Td0
                val changedHandler = composer.changed(onSelect)
                val skill = secondary as yg1
                // Each entry gets its own Mr0 capturing that entry, rebuilt when onSelect, skill
                // or the entry changes.
                val changed = changedHandler or composer.changed(skill) or composer.changed(entry)
                var remembered = composer.rememberedValue()
                if (changed || remembered === MM.a) {
                    remembered = Mr0(onSelect, skill, entry, 27)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Pd0
                composer.endReplaceGroup()
                gh1.b(true, onClick,
                      ks.d0(13083671, Zg1(entry, 1), composer), composer, 390, 0)
            }
        }
        return Unit
    }

    private fun renderNameField(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = SI0.g0(R.string.skill_detail_label_name, composer)
            val typography = HF1.a_4
            val labelStyle = (composer.consume(typography) as Typography).bodyMedium
            val modifier = tE0.a
            TA1.b(label, UiCalls.width(modifier, 120f), 0L, 0L, null, null, null, 0L,
                  null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532)
            eI0.o(composer, hI.c(hI.a_4))
            val skill = primary as yg1
            val nameStyle = (composer.consume(typography) as Typography).bodyMedium
            val colorScheme = XH.a_4
            val nameColor = (composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
            TA1.b(skill.name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  nameStyle, composer, 0, 0, 65530)
            eI0.o(composer, UiCalls.width(modifier, 4f))
            val editIcon = dU.A()
            val iconModifier = UiCalls.size(modifier, 14f)
            composer.startReplaceGroup(684576706)
            val changed = composer.changed(skill)
            var remembered = composer.rememberedValue()
            // Only skill is checked. The two NG0 values are captured from whichever build created
            // the callback.
            if (changed || remembered === MM.a) {
                remembered = Mr0(skill, tertiary as NG0, secondary as NG0, 26)
                composer.updateRememberedValue(remembered)
            }
            val onEdit = remembered as Pd0
            composer.endReplaceGroup()
            Ai0.a(editIcon, "Edit name", UiCalls.clickable(iconModifier, false, null, onEdit, 15),
                  RH.c((composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0.5f), composer, 48, 0)
        }
        return Unit
    }
}
