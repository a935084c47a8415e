/*
 * Runs one of ScreenContent4's bodies or callbacks chosen by caseId, casting primary, secondary
 * and tertiary to the types that branch expects, so a kind and its three values must be set
 * together. Kind 15 takes a session and a string in p1 and p2 and starts a coroutine job. Every
 * other branch takes the Composer in p1 and change flags in p2. Most composable branches skip when
 * the flags allow, rebuild a remembered click callback only when its keys change, and pass it to
 * ButtonCalls.f, IconButtonCalls.h or ModifierCalls.j. Kinds 10, 6 and 0 emit layout nodes through
 * a fixed create, set and end sequence.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
/*
 * Kinds of ScreenContent4 (app/core/ScreenContent4.kt, several composable bodies and callbacks behind `caseId`)
 * that no file constructs (files construct only kinds 2, 16 and 17), moved unchanged. They belong to
 * ScreenContent4.invoke (primary, secondary, tertiary are its fields) and move back there once what they
 * read exists: R8-named classes that no file of these sources defines under those names (Nc1, Pc1, zz, c81,
 * o71, Mr0, S71, t71, tL, xL, aK, oZ0, nL, GW0, wX0, hL, cV0, KC0, SC0, UK, jA0, LK, zn, we0, Ic0, QU, qK,
 * Q80, X80, Gi, nK, dA0, OH0, ri, yi, R1...) and members R8 renamed on classes that exist (ModifierCalls.j, ComposerAndNavCalls.h...).
 * Kind 15 launches a session job, 14 and 13 are confirm/progress buttons, 12-3 rows and dialogs, 1 the
 * twelve-callback screen body handed to ComposerAndNavCalls.h, 0 a layout node with an onPlaced callback.
 * The final branch (else) provides two composition locals (Yx.c.a(hz), n8.c.a(o8)) around secondary's content.
 */
package app.core

import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import com.priviren.app.compose.UiText
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.material3.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.ui.Modifier

import com.priviren.app.compose.UiCalls

import app.core.ApiKeyEntry as yg1

import android.content.Context
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Every branch ends in Unit, so the result is always Unit unless a cast throws first. A receiver
 * whose fields don't match its caseId fails with a ClassCastException inside the branch. The
 * composable branches convert p2 with toInt and test only its low two bits, so any integer Number
 * type works there.
 */
internal fun ScreenContent4.invokeOther(p1: Any?, p2: Any?): Any? {
        // caseId values 2, 16 and 17 have no branch of their own, so they fall through to else
        // along with every other unlisted value. Giving one of them a branch changes which casts
        // it performs.
        return when (caseId) {
            // Here primary must be a Context, tertiary a zz and secondary an CoroutineScope; p2 is passed to
            // Nc1 as given.
            15 -> {
                // Both argument casts run before anything else, so a call with the wrong types
                // throws before Nc1 is built or any job is handed on.
                val session = p1 as ChatSessionEntity
                val fmt = p2 as String
                val entries = Pc1.a_4
                val context = primary as Context
                val block = Nc1(tertiary as zz, null, context, session, fmt)
                // The value CoroutineEffects.S returns is discarded and the branch returns Unit at
                // once, so the caller never sees the outcome of the block. The scope comes from
                // secondary, and the last argument is the constant 3.
                CoroutineEffects.S(secondary as CoroutineScope, null, null, block, 3)
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                // p2 carries the change flags. For p2 = 2 or 6 the low two bits are 2, so a
                // skipping composer jumps to the group end. For p2 = 1 or 3 the body runs whether
                // or not the composer is skipping. Every composable branch below except kind 0
                // uses this same test.
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1791351828)
                    val primaryState = primary as c81
                    val changedPrimary = composer.changedInstance(primaryState)
                    val secondaryState = secondary as o71
                    // Kotlin's `or` on Booleans evaluates both sides, so both changedInstance
                    // calls run on every pass and the number of recorded comparisons stays the
                    // same. With a short-circuiting `||`, the second call would be skipped
                    // whenever the first returned true.
                    val changed = changedPrimary or composer.changedInstance(secondaryState)
                    var remembered = composer.rememberedValue()
                    // The callback is rebuilt when either key changed by identity or when the
                    // remembered value is the MM.a object. tertiary's MutableState is not a key,
                    // so putting a different state object in tertiary keeps the callback built
                    // with the earlier one until primary or secondary changes.
                    if (changed || remembered === MM.a) {
                        remembered = Mr0(primaryState, secondaryState, tertiary as MutableState<Any?>, 18)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    // The replace group closes before ModifierCalls.j, so it wraps only the
                    // remember step, and the content that call emits lies outside it.
                    composer.endReplaceGroup()
                    ModifierCalls.j(onClick, null, false, null, null, null, null, null, null, xL.d, composer, 805306368, 510)
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val snapshot = primary as S71
                    val staleQuestionsRequester = tertiary as c81
                    // snapshot.c is read once and decides the branch. In the non-null branch it is
                    // also a key, so a change from one job id to another rebuilds the callback. A
                    // switch between null and non-null enters the other branch, which has
                    // different group keys and its own remembered slot, so one branch's callback
                    // is never reused by the other.
                    val questionJobId = snapshot.c
                    // With a non-null snapshot.c the callback captures the job id and the label is
                    // tL.f. With null, t71 takes only the requester and the label is tL.g. Each
                    // branch calls composer.a0 twice with its own keys and balances them with two
                    // composer.p(false) calls, one before and one after ButtonCalls.f.
                    if (questionJobId != null) {
                        composer.startReplaceGroup(1002613304)
                        composer.startReplaceGroup(1556364627)
                        val changedRequester = composer.changedInstance(staleQuestionsRequester)
                        // secondary is cast only in this branch. When snapshot.c is null,
                        // secondary is never read.
                        val onSelect = secondary as Function1<Any?, Any?>
                        // composer.changed compares onSelect and the job id by equality, while
                        // changedInstance compares the requester by identity. The
                        // non-short-circuit `or` keeps all three comparisons running on every
                        // pass.
                        val staleAnswerSelection = changedRequester or composer.changed(onSelect) or
                              composer.changed(questionJobId)
                        var progressBannerForJob = composer.rememberedValue()
                        if (staleAnswerSelection || progressBannerForJob === MM.a) {
                            progressBannerForJob = Mr0(staleQuestionsRequester, onSelect, questionJobId, 17)
                            composer.updateRememberedValue(progressBannerForJob)
                        }
                        val onClick = progressBannerForJob as Function0<Any?>
                        composer.endReplaceGroup()
                        ButtonCalls.f(onClick, null, false, null, null, null, null, null, null,
                              tL.f, composer, 805306368, 510)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1002875533)
                        composer.startReplaceGroup(1556373119)
                        val fullPanelJobId = composer.changedInstance(staleQuestionsRequester)
                        var hasFilterParts = composer.rememberedValue()
                        // Here only the requester instance is a key. The t71 callback built with 6
                        // stays the same until a different requester object arrives or the slot
                        // holds MM.a.
                        if (fullPanelJobId || hasFilterParts === MM.a) {
                            hasFilterParts = t71(staleQuestionsRequester, 6)
                            composer.updateRememberedValue(hasFilterParts)
                        }
                        val onClick = hasFilterParts as Function0<Any?>
                        composer.endReplaceGroup()
                        ButtonCalls.f(onClick, null, false, null, null, null, null, null, null,
                              tL.g, composer, 805306368, 510)
                        composer.endReplaceGroup()
                    }
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1081747569)
                    val finished = primary as oZ0
                    val exPackage = composer.changedInstance(finished)
                    var rememberScrollState = composer.rememberedValue()
                    val articlePack = tertiary as MutableState<Any?>
                    // Rebuilt only when finished changes or on MM.a. articlePack and the secondary
                    // MutableState<Any?> are captured from whichever build created the callback.
                    if (exPackage || rememberScrollState === MM.a) {
                        rememberScrollState = Mr0(finished, articlePack, secondary as MutableState<Any?>, 16)
                        composer.updateRememberedValue(rememberScrollState)
                    }
                    val onConfirm = rememberScrollState as Function0<Any?>
                    composer.endReplaceGroup()
                    // The third argument, false in the other ButtonCalls.f calls, is true here
                    // only when fm1.z1 of articlePack's current String, turned into a string, has
                    // length above zero. articlePack.value is read during composition, and a null
                    // or non-String value in it throws at the cast.
                    ButtonCalls.f(onConfirm, null,
                          fm1.z1(articlePack.value as String).toString()
                                .length
                                > 0, null, null, null, null, null, null,
                          nL.j, composer, 805306368, 506)
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1587001557)
                    val owner = primary as GW0
                    val changedOwner = composer.changedInstance(owner)
                    val context = tertiary as Context
                    val changedContext = changedOwner or composer.changedInstance(context)
                    val target = secondary as wX0
                    val changed = changedContext or composer.changedInstance(target)
                    var fileView = composer.rememberedValue()
                    // All three fields are identity keys, so a new owner, Context or target
                    // instance rebuilds the Mr0 callback. Mr0 receives them as primary, tertiary,
                    // secondary, which is not the field order, with 9 last.
                    if (changed || fileView === MM.a) {
                        fileView = Mr0(owner, context, target, 9)
                        composer.updateRememberedValue(fileView)
                    }
                    val onClick = fileView as Function0<Any?>
                    composer.endReplaceGroup()
                    // IconButtonCalls.h gets the callback first and hL.a_4 as its sixth argument.
                    // Kind 6 uses the same call shape for secondary's function with qK.d.
                    IconButtonCalls.h(onClick, null, false, null, null, hL.a_4, composer, 196608, 30)
                }
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds one column node whose only children are two Text calls. The measure
                    // policy, key hash, composition locals and materialized modifier are all read
                    // before startReusableNode.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = ModifierCalls.D(composer, ModifierValues.a)
                    val factory = ComposeUiNodeSetters.b
                    // The node sequence is fixed: startReusableNode, then createNode with the
                    // factory when inserting or useNode when reusing, then the setters for measure
                    // policy, locals, key hash and modifier, then the children, then endNode.
                    // Kinds 6 and 0 repeat this sequence with their own policies and modifiers.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy)
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap)
                    val setHash = ComposeUiNodeSetters.g
                    // ComposeAndTextHelpers.r runs when composer.S is true or the value from composer.O() isn't
                    // equal to that hash, so an unchanged hash skips it.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposeAndTextHelpers.r(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, columnModifier)
                    val defaultSize = cV0.a_4
                    // tertiary's value is read during composition and may be null. A null room, or
                    // a room whose name is null, gives an empty title string.
                    val room = (tertiary as MutableState<Any?>).value as TeamRoomEntity?
                    val roomName = room?.name
                    UiText.Text(roomName ?: "", null, 0L, 0L, null, FontWeightValues.g, null, 0L, null, null, 0L, 2, false, 1, 0,
                          null, null, composer, 196608, 3120, 120798)
                    val message = " \u00b7 "
                    // The subtitle starts from project_members_count formatted with primary's list
                    // size; for a three-item list the resource is formatted with 3. That text and
                    // " · " go to ComposeAndTextHelpers.n, and secondary's String is appended to
                    // its result.
                    val systemPrompt = ComposeAndTextHelpers.n(
                          StringResources.stringResourceFormatted(R.string.project_members_count, arrayOf<Any>((primary as List<*>).size), composer),
                          message
                          ).append(secondary as String).toString()
                    val subtitleStyle = (composer.consume(MaterialTypographyLocal.a_4) as Typography).labelMedium
                    UiText.Text(systemPrompt, null, (composer.consume(ColorSchemeLocal.a_4) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null,
                          0L, 2, false, 1, 0, null, subtitleStyle, composer, 0, 3120, 55290)
                    // endNode closes the column only after both Text calls, so both are its
                    // children. A further child belongs before this line.
                    composer.endNode()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-504062206)
                    val articleItem = primary as wX0
                    val isStarringFlow = composer.changedInstance(articleItem)
                    val toggleStar = secondary as KC0
                    val changed = isStarringFlow or composer.changedInstance(toggleStar)
                    var totalStarredFlow = composer.rememberedValue()
                    // Both primary and secondary are identity keys. The tertiary MutableState is
                    // captured only when SC0 is built with 4, so replacing that state object alone
                    // leaves the old one inside the callback.
                    if (changed || totalStarredFlow === MM.a) {
                        totalStarredFlow = SC0(articleItem, toggleStar, tertiary as MutableState<Any?>, 4)
                        composer.updateRememberedValue(totalStarredFlow)
                    }
                    val onClick = totalStarredFlow as Function0<Any?>
                    composer.endReplaceGroup()
                    ButtonCalls.f(onClick, null, false, null, null, null, null, null,
                          null,
                          UK.n, composer, 805306368, 510)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1403215185)
                    val label = primary as jA0
                    val composableLambda = composer.changedInstance(label)
                    var onClickLambda = composer.rememberedValue()
                    // Only the label in primary is a key. Mr0 takes tertiary first, then the
                    // label, then secondary, with 1 last. Both MutableState fields are cast to the
                    // same type, so swapping them changes what the callback holds without any cast
                    // failing.
                    if (composableLambda || onClickLambda === MM.a) {
                        onClickLambda = Mr0(tertiary as MutableState<Any?>, label, secondary as MutableState<Any?>, 1)
                        composer.updateRememberedValue(onClickLambda)
                    }
                    val onClick = onClickLambda as Function0<Any?>
                    composer.endReplaceGroup()
                    ButtonCalls.f(onClick, null, false, null, null, null, null, null,
                          null,
                          LK.a_4, composer, 805306368, 510)
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = primary as String
                    // primary's text is captured twice: by the a4 lambda with 16 and by the zn
                    // lambda with the Context and 11. Each LambdasAndShapes.d0 call has its own
                    // fixed integer key. The three results fill TopAppBars.c's first, third and
                    // fourth positions, with null second.
                    val viewModel = LambdasAndShapes.d0(449526910, a4(text, 16),
                          composer)
                    val dropdownMenuState = tertiary as Function0<Any?>
                    val success = LambdasAndShapes.d0(1853396096, H1(dropdownMenuState, 22),
                          composer)
                    val context = secondary as Context
                    TopAppBars.c(viewModel, null, success, LambdasAndShapes.d0(-1829479383, zn(context, 11, text), composer),
                          0.0F, null, null, composer, 3462, 242)
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a padded column with 8 spacing. It holds a header row, an optional
                    // description, a QU.e block for tool.e, a usage row and an optional
                    // last-output block, all driven by the we0 in primary.
                    val preparation = ModifierValues.a
                    val paddedModifier = UiCalls.padding(preparation, 14f)
                    val spacing = 8f
                    val valueCapacity = ColumnPolicies.columnMeasurePolicy(ArrangementValues.g(spacing), a1.y, composer, 6)

                    val hashCode6 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val declaredNameForGraph = composer.currentCompositionLocalMap
                    val closeReason = ModifierCalls.D(composer, paddedModifier)

                    // The same node factory and the same four setters serve the column and both
                    // rows. Only the policy, locals, hash and modifier read just before each
                    // startReusableNode differ.
                    val hashCode7 = ComposeUiNodeSetters.b

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(hashCode7)
                    } else composer.useNode()
                    val setMeasurePolicy = ComposeUiNodeSetters.f
                    ComposerAndNavCalls.O(composer, setMeasurePolicy, valueCapacity)
                    val setLocalMap = ComposeUiNodeSetters.e
                    ComposerAndNavCalls.O(composer, setLocalMap, declaredNameForGraph)
                    val hashCode8 = ComposeUiNodeSetters.g
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode6)) {
                        ComposeAndTextHelpers.r(hashCode6, composer, hashCode6, hashCode8)
                    }
                    val setModifier = ComposeUiNodeSetters.d
                    ComposerAndNavCalls.O(composer, setModifier, closeReason)
                    val centerVertically = a1.w
                    val startArrangement = ArrangementValues.a
                    val valueCapacity1 = RowPolicies.a(startArrangement, centerVertically, composer, 48)

                    val hashCode9 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val declaredNameForGraph1 = composer.currentCompositionLocalMap
                    val closeReason1 = ModifierCalls.D(composer, preparation)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(hashCode7)
                    } else composer.useNode()
                    ComposerAndNavCalls.O(composer, setMeasurePolicy, valueCapacity1)
                    ComposerAndNavCalls.O(composer, setLocalMap, declaredNameForGraph1)
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode9)) {
                        ComposeAndTextHelpers.r(hashCode9, composer, hashCode9, hashCode8)
                    }
                    ComposerAndNavCalls.O(composer, setModifier, closeReason1)
                    // tool is cast from primary once. Its fields b, c, e, h, i, j and k feed the
                    // parts below and are read during composition each time this body runs, with
                    // nothing remembered.
                    val tool = primary as we0
                    val failure = tool.b
                    val typography = MaterialTypographyLocal.a_4
                    val selectedTab = (composer.consume(typography) as Typography).titleSmall
                    val loop = Ic0.c
                    val factory = FontWeightValues.g
                    val next = 1.0f
                    // The weight is the constant 1.0f, so this check always passes and PreconditionErrors.a is
                    // never reached here.
                    if (!(next > 0.0f)) {
                        PreconditionErrors.a("invalid weight; must be greater than zero")
                    }
                    val next1 = RangeCoercions.G(next, Float.MAX_VALUE)
                    UiText.Text(failure, LayoutWeights.weight(next1, true), 0L, 0L, null, factory, loop, 0L, null, null, 0L,
                          0, false, 0, 0, null, selectedTab, composer, 196608, 0, 65436)
                    // QU.i receives the whole tool. The spacer of width 8 separates it from the
                    // a_2.a control, which takes tool.h and tertiary's function.
                    QU.i(tool, composer, 0)
                    Spacers.spacer(composer,
                          UiCalls.width(preparation, spacing))
                    // tertiary must be a Function1<Any?, Any?> and secondary a Function0<Any?>. secondary goes straight to IconButtonCalls.h
                    // with no remembered wrapper.
                    androidx.compose.material3.a_2.a(tool.h, tertiary as Function1<Any?, Any?>,
                          null, null,
                          false, null, null, composer, 0, 124)
                    val modifier = qK.d
                    IconButtonCalls.h(secondary as Function0<Any?>, null, false, null, null, modifier, composer,
                          196608, 30)
                    composer.endNode()
                    // The description sits in its own replace group with key 1252716432, so the
                    // group exists whether or not the Text runs. An fm1.Z0 result of true for
                    // tool.c skips only the Text.
                    composer.startReplaceGroup(1252716432)
                    if (!fm1.Z0(tool.c)) {
                        val descriptionStyle = (composer.consume(typography) as Typography).bodyMedium
                        UiText.Text(tool.c, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                              descriptionStyle, composer, 0, 0, 65534)
                    }
                    composer.endReplaceGroup()
                    QU.e(StringResources.stringResource(R.string.gen_tools_command, composer), tool.e,
                          composer, 0)
                    val formatter = RowPolicies.a(startArrangement, centerVertically, composer, 48)

                    val hashCode10 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val declaredNameForPosition = composer.currentCompositionLocalMap
                    val closeReason2 = ModifierCalls.D(composer, preparation)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(hashCode7)
                    } else composer.useNode()
                    ComposerAndNavCalls.O(composer, setMeasurePolicy, formatter)
                    ComposerAndNavCalls.O(composer, setLocalMap, declaredNameForPosition)
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode10)) {
                        ComposeAndTextHelpers.r(hashCode10, composer, hashCode10, hashCode8)
                    }
                    ComposerAndNavCalls.O(composer, setModifier, closeReason2)
                    val startsFinished = StringResources.stringResourceFormatted(R.string.gen_tools_used,
                          arrayOf<Any>(tool.i), composer)
                    val usedStyle = (composer.consume(typography) as Typography).labelSmall
                    val colorScheme = ColorSchemeLocal.a_4
                    UiText.Text(startsFinished, null, (composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null,
                          null, 0L, 0, false, 0, 0, null, usedStyle, composer, 0, 0, 65530)
                    composer.startReplaceGroup(-486229396)
                    val failures = tool.j
                    // Failures appear only when tool.j is above zero. With 0 or less nothing is
                    // emitted. With 2, a spacer of width 12 and gen_tools_failures formatted with
                    // 2 are added in the scheme's error colour.
                    if (failures > 0) {
                        Spacers.spacer(composer,
                              UiCalls.width(preparation, 12.0F))
                        val failuresText = StringResources.stringResourceFormatted(R.string.gen_tools_failures, arrayOf<Any>(failures), composer)
                        val failuresStyle = (composer.consume(typography) as Typography).labelSmall
                        UiText.Text(failuresText, null, (composer.consume(colorScheme) as ColorScheme).error.value.toLong(), 0L, null, null, null, 0L,
                              null, null, 0L, 0, false, 0, 0, null, failuresStyle, composer, 0, 0, 65530)
                    }
                    // ConcatAndGroupHelpers.v runs between the failures block and the last-output
                    // block with key 1252747901, false and true. The branch's final
                    // endReplaceGroup and endNode come after the last-output block, so content
                    // added after them lands outside whatever group and node are still open.
                    ConcatAndGroupHelpers.v(1252747901, composer, false, true)
                    val lastOutput = tool.k
                    // The last-output block appears only when fm1.Z0(tool.k) is false. The text
                    // shown is fm1.x1 applied with 300 to tool.k, not tool.k itself.
                    if (!fm1.Z0(lastOutput)) {
                        QU.e(StringResources.stringResource(R.string.gen_tools_last_output, composer),
                              fm1.x1(300, lastOutput), composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-636528327)
                    val dialogState = primary as Q80
                    val finished = composer.changedInstance(dialogState)
                    val restartText = secondary as X80
                    // restartText is compared with composer.changed, by equality, and dialogState
                    // with changedInstance, by identity. So a new but equal X80 keeps the old Gi
                    // callback built with 21. tertiary is not a key.
                    val changed = finished or composer.changed(restartText)
                    var inputText = composer.rememberedValue()
                    if (changed || inputText === MM.a) {
                        inputText = Gi(dialogState, restartText, tertiary as MutableState<Any?>, 21)
                        composer.updateRememberedValue(inputText)
                    }
                    val onClick = inputText as Function0<Any?>
                    composer.endReplaceGroup()
                    ButtonCalls.f(onClick, null, false, null, null, null, null, null, null,
                          nK.c, composer, 805306368, 510)
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Mirrors kind 7's TopAppBars.c call, but the first slot is the ready value
                    // nK.a_4 rather than a d0 lambda. primary goes to H1 with 18, and secondary
                    // with tertiary goes to zn with 7.
                    val title = nK.a_4
                    val confirmButton = LambdasAndShapes.d0(1714120660,
                          H1(primary as Function0<Any?>, 18), composer)
                    val dialogText = LambdasAndShapes.d0(-93908469,
                          zn(secondary as Q80, 7, tertiary as MutableState<Any?>), composer)
                    TopAppBars.c(title, null, confirmButton, dialogText, 0.0F, null,
                          null,
                          composer, 3462, 242)
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1959551264)
                    val navSession = primary as dA0
                    val endNativeWindowBlurring = composer.changedInstance(navSession)
                    val warmGalleryInfo = secondary as String
                    // The String in secondary is compared by equality, so an equal string rebuilds
                    // nothing. Gi gets navSession, the string, tertiary's state and 17; kind 5
                    // uses the same constructor with 21.
                    val now = endNativeWindowBlurring or composer.changed(warmGalleryInfo)
                    var processingAmount = composer.rememberedValue()
                    if (now || processingAmount === MM.a) {
                        processingAmount = Gi(navSession, warmGalleryInfo,
                              tertiary as MutableState<Any?>, 17)
                        composer.updateRememberedValue(processingAmount)
                    }
                    val recognitionRequest = processingAmount as Function0<Any?>
                    composer.endReplaceGroup()
                    ModifierCalls.j(recognitionRequest, null, false, null, null, null, null, null, null,
                          aK.a_4, composer, 805306368, 510)
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // applicationContext is cast to AetherApp twice, so a Context whose
                    // application is another type throws here before any group starts. The values
                    // from its c through s() and r() become ComposerAndNavCalls.h's first argument
                    // and the last one before the composer.
                    val product = primary as Context
                    val noItemFocusedState = product.applicationContext as AetherApp
                    val repository = noItemFocusedState.c.s()
                    val applicationContext1 = product.applicationContext as AetherApp
                    val dataStore = applicationContext1.c.r()
                    composer.startReplaceGroup(-1578645765)
                    val container = secondary as OH0
                    val valueContent = composer.changedInstance(container)
                    var firstAction = composer.rememberedValue()
                    // Each slot in this chain passes only container to its check. The ri results
                    // are cast to Function0<Any?> and the yi results to Function1<Any?, Any?>, so swapping a tag between ri and
                    // yi breaks the cast.
                    if (valueContent || firstAction === MM.a) {
                        firstAction = ri(container, 8)
                        composer.updateRememberedValue(firstAction)
                    }
                    val container2 = firstAction as Function0<Any?>
                    // After the first slot, each rebuild test uses ComposeAndTextHelpers.A with
                    // the composer, false, a per-slot integer and container. Together with the
                    // MM.a check, its Boolean decides whether that slot's callback is rebuilt, in
                    // the way changedInstance does for the first slot.
                    val changedForSecond = ComposeAndTextHelpers.A(composer, false, -1578643590, container)
                    var size = composer.rememberedValue()
                    if (changedForSecond || size === MM.a) {
                        size = yi(container, 3)
                        composer.updateRememberedValue(size)
                    }
                    val span = size as Function1<Any?, Any?>
                    val window = ComposeAndTextHelpers.A(composer, false, -1578640437, container)
                    var pos = composer.rememberedValue()
                    if (window || pos === MM.a) {
                        pos = ri(container, 11)
                        composer.updateRememberedValue(pos)
                    }
                    val container3 = pos as Function0<Any?>
                    val sync = ComposeAndTextHelpers.A(composer, false, -1578637803, container)
                    var layer = composer.rememberedValue()
                    if (sync || layer === MM.a) {
                        layer = yi(container, 4)
                        composer.updateRememberedValue(layer)
                    }
                    val layer2 = layer as Function1<Any?, Any?>
                    val scope5 = ComposeAndTextHelpers.A(composer, false, -1578618841, container)
                    var locks = composer.rememberedValue()
                    if (scope5 || locks === MM.a) {
                        locks = yi(container, 5)
                        composer.updateRememberedValue(locks)
                    }
                    val all2 = locks as Function1<Any?, Any?>
                    val getHeight = ComposeAndTextHelpers.A(composer, false, -1578631027, container)
                    var getWidth = composer.rememberedValue()
                    if (getHeight || getWidth === MM.a) {
                        getWidth = ri(container, 12)
                        composer.updateRememberedValue(getWidth)
                    }
                    val container4 = getWidth as Function0<Any?>
                    val intrinsicHeight = ComposeAndTextHelpers.A(composer, false, -1578628152, container)
                    var left = composer.rememberedValue()
                    if (intrinsicHeight || left === MM.a) {
                        left = ri(container, 13)
                        composer.updateRememberedValue(left)
                    }
                    val snapshot2 = left as Function0<Any?>
                    val container6 = ComposeAndTextHelpers.A(composer, false, -1578625489, container)
                    var initialPointerTypeFocusNavigation = composer.rememberedValue()
                    if (container6 || initialPointerTypeFocusNavigation === MM.a) {
                        initialPointerTypeFocusNavigation = ri(container, 14)
                        composer.updateRememberedValue(initialPointerTypeFocusNavigation)
                    }
                    val currentScope = initialPointerTypeFocusNavigation as Function0<Any?>
                    val info2 = ComposeAndTextHelpers.A(composer, false, -1578607829, container)
                    var info = composer.rememberedValue()
                    if (info2 || info === MM.a) {
                        info = ri(container, 9)
                        composer.updateRememberedValue(info)
                    }
                    val pos2 = info as Function0<Any?>
                    val modifier4 = ComposeAndTextHelpers.A(composer, false, -1578605065, container)
                    var modifier3 = composer.rememberedValue()
                    if (modifier4 || modifier3 === MM.a) {
                        modifier3 = yi(container, 1)
                        composer.updateRememberedValue(modifier3)
                    }
                    val stub = modifier3 as Function1<Any?, Any?>
                    val scrollToBeVisible = ComposeAndTextHelpers.A(composer, false, -1578600344, container)
                    var sale = composer.rememberedValue()
                    if (scrollToBeVisible || sale === MM.a) {
                        sale = ri(container, 10)
                        composer.updateRememberedValue(sale)
                    }
                    val warmNft = sale as Function0<Any?>
                    val changedForLast = ComposeAndTextHelpers.A(composer, false, -1578597768, container)
                    var contentPadding = composer.rememberedValue()
                    if (changedForLast || contentPadding === MM.a) {
                        contentPadding = yi(container, 2)
                        composer.updateRememberedValue(contentPadding)
                    }
                    val scope2 = contentPadding as Function1<Any?, Any?>
                    // The group opened with -1578645765 closes before ComposerAndNavCalls.h, so
                    // only the remember steps sit inside it. In that call, container2 (ri with 8)
                    // is the third argument and scope2 (yi with 2) the fourteenth. Inserting a
                    // callback shifts every later position.
                    composer.endReplaceGroup()
                    // The twelve callbacks reach ComposerAndNavCalls.h by position, so their order here decides
                    // what each is wired to, not their variable names. The ri and yi tag numbers
                    // are what tell them apart.
                    ComposerAndNavCalls.h(repository, tertiary as wX0, container2, span,
                          container3, layer2, all2, container4, snapshot2, currentScope, pos2, stub,
                          warmNft, scope2, dataStore, composer, 0, 0)
                }
                Unit
            }
            0 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                // Uses composer.shouldExecute instead of the skipping test. Flags 2 give the
                // arguments false and 0, and flags 3 give true and 1. The body runs only when the
                // call returns true; otherwise the group is skipped.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    var remembered = composer.rememberedValue()
                    // The R1 callback has no key. It is built once, while the remembered value is
                    // MM.a, and keeps the first tertiary state it received for as long as this
                    // slot stays in the composition.
                    if (remembered === MM.a) {
                        remembered = R1(tertiary as MutableState<Any?>, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    val onPlaced = remembered as Function1<Any?, Any?>
                    val layoutModifier = (primary as Modifier).onGloballyPositioned(onPlaced as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
                    val measurePolicy = BoxPolicies.d(a1.g, true)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierCalls.D(composer, layoutModifier)
                    val factory = ComposeUiNodeSetters.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else composer.useNode()
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, measurePolicy)
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap)
                    val setHash = ComposeUiNodeSetters.g
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposeAndTextHelpers.r(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized)
                    val dependency = secondary as ComposableLambda
                    // secondary must be a ComposableLambda. It is invoked with this composer and 0 after the
                    // node setup and before composer.p(true).
                    dependency.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for any caseId not listed above, including negative values and 18 and
                // up. It casts primary to hz, tertiary to o8 and secondary to ComposableLambda, so unexpected
                // values fail here rather than at dispatch.
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both provided values are built again on every pass that is not skipped.
                    // secondary's content runs inside them with the composer and 8.
                    Closeables.provideCompositionLocal(arrayOf<ProvidedValue<*>>(Yx.c.a(primary as hz), n8.c.a(tertiary as o8)),
                          secondary as ComposableLambda, composer, 8)
                }
                Unit
            }
        }
}
