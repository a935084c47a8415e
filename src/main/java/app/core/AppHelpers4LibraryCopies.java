// Members of AppHelpers4 (app/core/AppHelpers4.java, a class R8 merged library functions into), moved unchanged from
// AppHelpers4Other.java. They copy library code, under R8's names (FocusTarget is androidx.compose.ui.focus.FocusTargetNode,
// ModifierNode Modifier.Node, DelegatingModifierNode DelegatingNode; BoundsRect, and the IntRect the rects are typed as,
// the ui geometry Rect with its float edges;
// FocusDirections.matches FocusDirection equality with 3..7 = Left, Right, Up, Down, Enter; ModifierSet AnnotatedString):
// - compose-ui's androidx/compose/ui/focus/TwoDimensionalFocusSearch.kt: twoDimensionalFocusSearch
//   (FocusTargetNode.twoDimensionalFocusSearch), searchFocusInSiblings (findChildCorrespondingToFocusEnter),
//   searchFocusInBranch (generateAndSearchChildren, with searchBeyondBounds), searchFocusInNodes (searchChildren),
//   collectFocusables (collectAccessibleChildren), findFocusCandidate (findBestCandidate), isBetterCandidate with its
//   local isCandidate and weightedDistance (isCandidateInDirection, focusScoreDistance), beamBeats with its local
//   inSourceBeam. Evidence: the library's error texts "This function should only be used for 2-D focus search",
//   "ActiveParent must have a focusedChild", "Searching for active node in inactive hierarchy", "visitChildren called
//   on an unattached node", the FocusTarget node kind bit 0x400 (Nodes.FocusTarget = 1 shl 10), the 16-slot
//   MutableVectors of visitChildren, and the weighted distance 13 * major * major + minor * minor.
// - compose-ui-text's androidx/compose/ui/text/input/TextFieldValue.kt: getSelectedText, getTextBefore and getTextAfter
//   are TextFieldValue.getSelectedText(), getTextBeforeSelection(maxChars) and getTextAfterSelection(maxChars)
//   (annotatedString.subSequence of selection.min/max, clamped to 0 and text.length).
// - foundation-layout's OrientationIndependentConstraints(c: Constraints, orientation) constructor: mirrorPadding
//   (main/cross axis min and max taken from width or height by the orientation).
// - foundation's androidx/compose/foundation/text/selection/SelectionContainer.kt: TextSelectionContainer is the public
//   SelectionContainer(modifier, content) (a remembered mutableStateOf<Selection?>(null) and its setter passed on), and
//   TextSelectionContainerImpl the internal SelectionContainer(modifier, selection, onSelectionChange, children):
//   rememberSaveable(saver = SelectionRegistrarImpl.Saver) { SelectionRegistrarImpl() } (SelectionRegistry), a
//   remembered SelectionManager (ContextMenuState) given LocalHapticFeedback, the copy handler, LocalTextToolbar,
//   onSelectionChange and the selection, SelectionManager.modifier inlined (focusRequester, focusable, onKeyEvent,
//   context-menu gestures in touch mode), SimpleLayout (ComposeSupport.SelectionLayout) and
//   DisposableEffect(manager) (onDispose releases the manager). No file calls either.
// No file in the sources calls them, and the real compose-ui, ui-text and foundation (on the class path) serve what
// they stand for, so this file stays out of the build under "copy of a library class".
package app.core;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.unit.IntRect;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Finds the next focus target in a two-dimensional direction over a tree of modifier nodes, and
 * adds a few Compose helpers for text-field selection text, axis-ordered constraints and a
 * selection container. The search starts at twoDimensionalFocusSearch, which follows the chain of
 * active children down to the focused node and keeps its rect as the reference. It then hands off
 * to the sibling search or the branch search. Both gather focus targets with a depth-first walk
 * over 16-slot MutableVector stacks and pick one with findFocusCandidate. That choice rests on the
 * direction test, the beam test and the weighted distance. The walk allocates its stacks per call
 * and keeps no static state; the chosen node is passed to the caller's callback.
 */
public abstract class AppHelpers4LibraryCopies {
    /**
     * Returns the callback's Boolean, FALSE when nothing fits, or a null handed up from a deeper
     * level or from the beyond-bounds search. The previous rect is the reference for the search;
     * when it is null it is taken from the focused descendant or from the node itself. The search
     * recurses down the active chain first, so the deepest focused level is searched before its
     * ancestors.
     */
    public static final Boolean twoDimensionalFocusSearch(int direction, FocusCallback onFound, FocusTarget node, IntRect previousRect) {
        // The ordinal picks the case. Ordinal 1 needs an active child. Ordinal 3 offers the node
        // itself. Ordinals 0 and 2 fall through to the sibling search at the end. Any other value
        // throws NoWhenBranchMatchedException.
        int state = node.getFocusState().ordinal();
        if (state != 0) {
            if (state == 1) {
                FocusTarget activeChild = FocusNodeUtils.activeChild(node);
                if (activeChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild");
                }
                // The child's ordinal decides what follows. Ordinal 1 recurses one level deeper.
                // Ordinals 0 and 2 search this node's branch around the child's rect. Ordinal 3 is
                // an error, because an active parent cannot have an inactive focused child.
                int childState = activeChild.getFocusState().ordinal();
                if (childState != 0) {
                    if (childState == 1) {
                        Boolean result = twoDimensionalFocusSearch(direction, onFound, activeChild, previousRect);
                        // Only an explicit FALSE lets this level go on searching. TRUE, or null,
                        // which is not equal to FALSE, is returned unchanged so the decision made
                        // deeper down is kept.
                        if (!KotlinChecks.areEqual(result, Boolean.FALSE)) {
                            return result;
                        }
                        // Without a caller-supplied rect, the reference becomes the rect of the
                        // deepest focused node under the active child. Later levels reuse that
                        // same rect instead of the rect of an intermediate parent.
                        if (previousRect == null) {
                            if (activeChild.getFocusState() != FocusStateKind.ActiveParent) {
                                throw new IllegalStateException("Searching for active node in inactive hierarchy");
                            }
                            FocusTarget focused = FocusNodeUtils.findActiveFocusNode(activeChild);
                            if (focused == null) {
                                throw new IllegalStateException("ActiveParent must have a focusedChild");
                            }
                            previousRect = FocusNodeUtils.focusRect(focused);
                        }
                        return searchFocusInBranch(direction, onFound, node, previousRect);
                    }
                    if (childState != 2) {
                        if (childState != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        throw new IllegalStateException("ActiveParent must have a focusedChild");
                    }
                }
                // Here the active child is itself the focused node, so its own rect serves as the
                // reference when none was passed in.
                return searchFocusInBranch(direction, onFound, node, previousRect == null ? FocusNodeUtils.focusRect(activeChild) : previousRect);
            }
            if (state != 2) {
                if (state != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                // Ordinal 3: a focusable node is offered to the callback directly. A non-focusable
                // one searches its own children, among siblings when no rect is known, or around
                // the rect when one is.
                return node.fetchFocusProperties().canFocus ? (Boolean) onFound.invoke(node)
                        : previousRect == null ? Boolean.valueOf(searchFocusInSiblings(node, direction, onFound))
                        : Boolean.valueOf(searchFocusInNodes(direction, onFound, node, previousRect));
            }
        }
        return searchFocusInSiblings(node, direction, onFound);
    }

    /**
     * Picks among the focusable descendants of the node when there is no previous focus rect. With
     * zero of them it returns false. With exactly one it hands that one over without looking at
     * the direction. Otherwise it picks the best candidate as seen from one corner of the node.
     */
    public static final boolean searchFocusInSiblings(FocusTarget node, int direction, UnaryFunction onFound) {
        FocusTarget[] buffer = new FocusTarget[16];
        MutableVector focusables = new MutableVector(buffer);
        collectFocusables(node, focusables);
        int size = focusables.size;
        if (size <= 1) {
            FocusTarget only = (FocusTarget) (size == 0 ? null : focusables.content[0]);
            return only != null ? ((Boolean) onFound.invoke(only)).booleanValue() : false;
        }
        // entering a node searches as if moving right
        if (FocusDirections.matches(direction, 7)) {
            direction = 4;
        }
        // The reference is a zero-size rect at one corner of the node. For bounds (10,20,110,70),
        // moving right or down starts from (10,20,10,20), and moving left or up starts from
        // (110,70,110,70). Every descendant therefore lies ahead of the start point.
        IntRect start;
        // Only directions 3 to 6 are accepted here, after Enter has been mapped. Any other value
        // throws, but only when more than one focusable was found.
        if (!FocusDirections.matches(direction, 4) && !FocusDirections.matches(direction, 6)) {
            if (!FocusDirections.matches(direction, 3) && !FocusDirections.matches(direction, 5)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            IntRect bounds = FocusNodeUtils.focusRect(node);
            float bottom = bounds.bottom;
            float right = bounds.right;
            start = new BoundsRect(right, bottom, right, bottom);
        } else {
            IntRect bounds = FocusNodeUtils.focusRect(node);
            float top = bounds.top;
            float left = bounds.left;
            start = new BoundsRect(left, top, left, top);
        }
        FocusTarget candidate = findFocusCandidate(focusables, start, direction);
        return candidate != null ? ((Boolean) onFound.invoke(candidate)).booleanValue() : false;
    }

    /**
     * First searches the focus targets below the node. If none takes focus, it asks
     * searchBeyondBounds to bring in content outside the current bounds. The owner's active focus
     * target, the node, the rect, the direction and the callback go into the lambda that retries
     * the search there.
     */
    public static final boolean searchFocusInBranch(int direction, FocusCallback onFound, FocusTarget node, IntRect focusedRect) {
        if (searchFocusInNodes(direction, onFound, node, focusedRect)) {
            return true;
        }
        // The owner is cast to ComposeOwnerView and its focus owner to FocusOwnerImpl. Any other
        // owner type fails here with a ClassCastException.
        FocusTarget active = ((FocusOwnerImpl) ((ComposeOwnerView) NodeUtils.requireOwner(node)).getFocusOwner()).activeFocusTargetNode;
        Boolean result = (Boolean) BeyondBoundsUtils.searchBeyondBounds(node, direction,
                new FocusSearchLambda(active, node, focusedRect, direction, onFound, 4));
        // A null from the beyond-bounds search counts as not found.
        return result != null ? result.booleanValue() : false;
    }

    /**
     * Collects the nearest focus targets under the node, whether or not they can take focus. It
     * then tries them best-first. A focusable candidate is handed to the callback, and its result
     * is returned as is. A non-focusable one is searched recursively as a branch. A candidate
     * whose branch fails is dropped, and the next best is tried until none is left.
     */
    public static final boolean searchFocusInNodes(int direction, FocusCallback onFound, FocusTarget node, IntRect focusedRect) {
        MutableVector focusables = new MutableVector(new FocusTarget[16]);
        // The walk reads the node's chain and children, which it requires to be attached.
        if (!node.node.isAttached) {
            Preconditions.throwIllegalState("visitChildren called on an unattached node");
        }
        // The walk is seeded with the node's next chain node, or, at the end of its chain, with
        // what NodeUtils.addChildNodes pushes for it.
        MutableVector pending = new MutableVector(new ModifierNode[16]);
        ModifierNode self = node.node;
        ModifierNode firstChild = self.child;
        if (firstChild == null) {
            NodeUtils.addChildNodes(pending, self);
        } else {
            pending.add(firstChild);
        }
        while (true) {
            // The last entry is popped each time, so the walk is depth-first.
            int last = pending.size;
            if (last == 0) {
                break;
            }
            last--;
            ModifierNode current = (ModifierNode) pending.removeAt(last);
            // 0x400 marks focus target nodes
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                // When the focus-target bit is not in this node's aggregate set, this node is
                // skipped and the walk goes on from what NodeUtils.addChildNodes pushes for it.
                NodeUtils.addChildNodes(pending, current);
                continue;
            }
            // Walks down the chain to the first node that carries the bit itself. The break after
            // it means targets lying deeper below a found node are not collected here; they are
            // reached only by the recursive branch search if that node is chosen. If the chain
            // ends without a match, nothing more is pushed for it.
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    MutableVector stack = null;
                    while (current != null) {
                        if (current instanceof FocusTarget) {
                            FocusTarget target = (FocusTarget) current;
                            // Only attached targets are collected. Unlike collectFocusables, a
                            // target that cannot take focus is kept here as a candidate.
                            if (target.isAttached) {
                                focusables.add(target);
                            }
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                            // Counts the delegates that carry the focus-target bit. With exactly
                            // one, it becomes the current node and is examined again. With two or
                            // more, all of them go onto the stack, including the first, which had
                            // already been moved into current, and they are popped last-first.
                            // With none, the next stacked node is taken.
                            ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.popOrNull(stack);
                    }
                    break;
                }
            }
        }
        // Each pass either returns or removes a candidate, so the loop ends. A null candidate
        // means none of the remaining ones lies in the direction or is eligible.
        while (focusables.size != 0) {
            FocusTarget candidate = findFocusCandidate(focusables, focusedRect, direction);
            if (candidate == null) {
                return false;
            }
            if (candidate.fetchFocusProperties().canFocus) {
                return (Boolean) onFound.invoke(candidate);
            }
            // A non-focusable candidate is searched for targets under it with the same reference
            // rect, and if that finds nothing the walk may go beyond bounds.
            if (searchFocusInBranch(direction, onFound, candidate, focusedRect)) {
                return true;
            }
            focusables.remove(candidate);
        }
        return false;
    }

    /**
     * Adds to the vector every attached, non-deactivated, focusable target reached by the same
     * walk as in searchFocusInNodes. A target that cannot take focus is not added itself; instead
     * a fresh walk starts below it, so the result is flattened to focusable nodes only. Entries
     * are appended and never removed, and duplicates are not checked.
     */
    public static final void collectFocusables(FocusTarget node, MutableVector focusables) {
        if (!node.node.isAttached) {
            Preconditions.throwIllegalState("visitChildren called on an unattached node");
        }
        MutableVector pending = new MutableVector(new ModifierNode[16]);
        ModifierNode self = node.node;
        ModifierNode firstChild = self.child;
        if (firstChild == null) {
            NodeUtils.addChildNodes(pending, self);
        } else {
            pending.add(firstChild);
        }
        while (true) {
            int last = pending.size;
            if (last == 0) {
                return;
            }
            last--;
            ModifierNode current = (ModifierNode) pending.removeAt(last);
            // 0x400 marks focus target nodes
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                NodeUtils.addChildNodes(pending, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    MutableVector stack = null;
                    while (current != null) {
                        if (current instanceof FocusTarget) {
                            FocusTarget target = (FocusTarget) current;
                            // A target whose layout node is deactivated is left out together with
                            // everything under it.
                            if (target.isAttached && !NodeUtils.requireLayoutNode(target).isDeactivated) {
                                if (target.fetchFocusProperties().canFocus) {
                                    focusables.add(target);
                                } else {
                                    collectFocusables(target, focusables);
                                }
                            }
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.popOrNull(stack);
                    }
                    break;
                }
            }
        }
    }

    public static final FocusTarget findFocusCandidate(MutableVector focusables, IntRect focusedRect, int direction) {
        IntRect bestRect;
        // start with a rect just outside the focused one, on the side the search moves away from
        if (FocusDirections.matches(direction, 3)) {
            // Width plus one pushes the start rect fully off the focused rect on the side opposite
            // the movement. For example, moving left from (0,0,100,50) starts with (101,0,201,50).
            // That rect is never in the direction, so the first eligible candidate that is in the
            // direction always replaces it.
            bestRect = focusedRect.translate(focusedRect.right - focusedRect.left + 1, 0.0F);
        } else if (FocusDirections.matches(direction, 4)) {
            bestRect = focusedRect.translate(-(focusedRect.right - focusedRect.left + 1), 0.0F);
        } else if (FocusDirections.matches(direction, 5)) {
            bestRect = focusedRect.translate(0.0F, focusedRect.bottom - focusedRect.top + 1);
        } else {
            if (!FocusDirections.matches(direction, 6)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            bestRect = focusedRect.translate(0.0F, -(focusedRect.bottom - focusedRect.top + 1));
        }
        Object[] content = focusables.content;
        int size = focusables.size;
        FocusTarget best = null;
        // The best rect is replaced only on a strict improvement, so of two equally good
        // candidates the one earlier in the vector wins. An empty vector, or one with no eligible
        // candidate in the direction, gives null.
        for (int index = 0; index < size; index++) {
            FocusTarget candidate = (FocusTarget) content[index];
            if (FocusNodeUtils.isEligibleForFocusSearch(candidate)) {
                IntRect candidateRect = FocusNodeUtils.focusRect(candidate);
                if (isBetterCandidate(candidateRect, bestRect, focusedRect, direction)) {
                    best = candidate;
                    bestRect = candidateRect;
                }
            }
        }
        return best;
    }

    /**
     * The proposed rect must lie in the direction. It wins when the current best does not lie in
     * the direction, or when it beam-beats the best. Failing that, it wins when the best does not
     * beam-beat it and it has a strictly smaller weighted distance.
     */
    public static final boolean isBetterCandidate(IntRect proposed, IntRect currentBest, IntRect focused, int direction) {
        return isCandidateInDirection(direction, proposed, focused)
                && (!isCandidateInDirection(direction, currentBest, focused) || beamBeats(focused, proposed, currentBest, direction)
                || !beamBeats(focused, currentBest, proposed, direction)
                && focusScoreDistance(direction, focused, proposed) < focusScoreDistance(direction, focused, currentBest));
    }

    /**
     * The boolean expression reads as false when the rect neither ends before the focused far edge
     * nor lies wholly past the near edge, or when it does not start beyond the focused near edge.
     * For example, moving left from focused (100,0,200,50), the rect (0,0,150,50) qualifies,
     * because 200 > 150 and 100 > 0. The rect (50,0,250,50) does not, because 200 is not greater
     * than 250 and 100 is not at least 250.
     */
    public static final boolean isCandidateInDirection(int direction, IntRect rect, IntRect focused) {
        boolean left = FocusDirections.matches(direction, 3);
        float rectLeft = rect.left;
        float rectRight = rect.right;
        if (left) {
            float focusedRight = focused.right;
            float focusedLeft = focused.left;
            if (!(focusedRight > rectRight) && !(focusedLeft >= rectRight) || !(focusedLeft > rectLeft)) {
                return false;
            }
        } else if (FocusDirections.matches(direction, 4)) {
            float focusedLeft = focused.left;
            float focusedRight = focused.right;
            if (!(focusedLeft < rectLeft) && !(focusedRight <= rectLeft) || !(focusedRight < rectRight)) {
                return false;
            }
        } else {
            boolean up = FocusDirections.matches(direction, 5);
            float rectTop = rect.top;
            float rectBottom = rect.bottom;
            if (up) {
                float focusedBottom = focused.bottom;
                float focusedTop = focused.top;
                if (!(focusedBottom > rectBottom) && !(focusedTop >= rectBottom) || !(focusedTop > rectTop)) {
                    return false;
                }
            } else {
                if (!FocusDirections.matches(direction, 6)) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search");
                }
                float focusedTop = focused.top;
                float focusedBottom = focused.bottom;
                if (!(focusedTop < rectTop) && !(focusedBottom <= rectTop) || !(focusedBottom < rectBottom)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Major is the gap from the focused edge to the candidate's near edge along the direction. It
     * is clamped at 0 for overlapping rects and truncated to a long. Minor is the offset between
     * the two centres on the other axis; it may be negative before it is squared. For example,
     * moving right from (0,0,100,100) to (150,40,250,80) gives major 50 and minor 50 − 60 = −10,
     * so the score is 100 + 13·2500 = 32600.
     */
    public static final long focusScoreDistance(int direction, IntRect focused, IntRect candidate) {
        boolean left = FocusDirections.matches(direction, 3);
        float top = candidate.top;
        float bottom = candidate.bottom;
        float candidateLeft = candidate.left;
        float right = candidate.right;
        float majorDistance;
        if (left) {
            majorDistance = focused.left - right;
        } else if (FocusDirections.matches(direction, 4)) {
            majorDistance = candidateLeft - focused.right;
        } else if (FocusDirections.matches(direction, 5)) {
            majorDistance = focused.top - bottom;
        } else {
            if (!FocusDirections.matches(direction, 6)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            majorDistance = top - focused.bottom;
        }
        long major = (long) (majorDistance < 0.0F ? 0.0F : majorDistance);
        float minorDistance;
        if (!FocusDirections.matches(direction, 3) && !FocusDirections.matches(direction, 4)) {
            if (!FocusDirections.matches(direction, 5) && !FocusDirections.matches(direction, 6)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            float focusedRight = focused.right;
            float focusedLeft = focused.left;
            float two = 2;
            minorDistance = (focusedRight - focusedLeft) / two + focusedLeft - ((right - candidateLeft) / two + candidateLeft);
        } else {
            float focusedBottom = focused.bottom;
            float focusedTop = focused.top;
            float two = 2;
            minorDistance = (focusedBottom - focusedTop) / two + focusedTop - ((bottom - top) / two + top);
        }
        // The cast truncates toward zero, so a centre offset of −10.5 counts as −10.
        long minor = (long) minorDistance;
        // the major axis weighs 13 times as much as the minor one
        return minor * minor + 13 * major * major;
    }

    /**
     * Tells whether rect1 beats rect2 as seen from source only because of the beam. This needs
     * rect1 to overlap the source's beam and rect2 not to; otherwise it returns false.
     */
    public static final boolean beamBeats(IntRect source, IntRect rect1, IntRect rect2, int direction) {
        if (!inSourceBeam(direction, rect2, source) && inSourceBeam(direction, rect1, source)) {
            boolean left = FocusDirections.matches(direction, 3);
            float rect2Top = rect2.top;
            float rect2Bottom = rect2.bottom;
            float rect2Left = rect2.left;
            float rect2Right = rect2.right;
            float sourceBottom = source.bottom;
            float sourceTop = source.top;
            float sourceRight = source.right;
            float sourceLeft = source.left;
            if (left) {
                // If rect2 is not wholly beyond the source's leading edge, rect1 wins at once. The
                // same holds in each direction.
                if (!(sourceLeft >= rect2Right)) {
                    return true;
                }
            } else if (FocusDirections.matches(direction, 4)) {
                if (!(sourceRight <= rect2Left)) {
                    return true;
                }
            } else if (FocusDirections.matches(direction, 5)) {
                if (!(sourceTop >= rect2Bottom)) {
                    return true;
                }
            } else {
                if (!FocusDirections.matches(direction, 6)) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search");
                }
                if (!(sourceBottom <= rect2Top)) {
                    return true;
                }
            }
            // Left and right skip this test, so for them overlapping the beam is enough. For up
            // and down, rect1 wins only if the gap to its near edge is strictly less than the
            // distance to rect2's far edge, taken as at least 1. For example, moving up with
            // source top 100, rect1 bottom 90 and rect2 top 40 gives 10 < 60, so rect1 wins.
            if (!FocusDirections.matches(direction, 3) && !FocusDirections.matches(direction, 4)) {
                float toRect1;
                if (FocusDirections.matches(direction, 3)) {
                    toRect1 = sourceLeft - rect1.right;
                } else if (FocusDirections.matches(direction, 4)) {
                    toRect1 = rect1.left - sourceRight;
                } else if (FocusDirections.matches(direction, 5)) {
                    toRect1 = sourceTop - rect1.bottom;
                } else {
                    if (!FocusDirections.matches(direction, 6)) {
                        throw new IllegalStateException("This function should only be used for 2-D focus search");
                    }
                    toRect1 = rect1.top - sourceBottom;
                }
                if (toRect1 < 0.0F) {
                    toRect1 = 0.0F;
                }
                float toRect2FarEdge;
                if (FocusDirections.matches(direction, 3)) {
                    toRect2FarEdge = sourceLeft - rect2Left;
                } else if (FocusDirections.matches(direction, 4)) {
                    toRect2FarEdge = rect2Right - sourceRight;
                } else if (FocusDirections.matches(direction, 5)) {
                    toRect2FarEdge = sourceTop - rect2Top;
                } else {
                    if (!FocusDirections.matches(direction, 6)) {
                        throw new IllegalStateException("This function should only be used for 2-D focus search");
                    }
                    toRect2FarEdge = rect2Bottom - sourceBottom;
                }
                if (!(toRect1 < (toRect2FarEdge < 1.0F ? 1.0F : toRect2FarEdge))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Left and right need vertical overlap with the source, and up and down need horizontal
     * overlap. Both comparisons are strict, so rects that only touch at an edge are outside the
     * beam. Other directions throw.
     */
    public static final boolean inSourceBeam(int direction, IntRect rect, IntRect source) {
        boolean left = FocusDirections.matches(direction, 3);
        if (!left && !FocusDirections.matches(direction, 4)) {
            if (!FocusDirections.matches(direction, 5) && !FocusDirections.matches(direction, 6)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            float sourceLeft = source.left;
            if (!(rect.right > sourceLeft) || !(rect.left < source.right)) {
                return false;
            }
        } else {
            float sourceTop = source.top;
            if (!(rect.bottom > sourceTop) || !(rect.top < source.bottom)) {
                return false;
            }
        }
        return true;
    }

    public static final ModifierSet getSelectedText(TextFieldValue value) {
        ModifierSet text = value.annotatedString;
        // getClass throws NullPointerException here if the text is null.
        text.getClass();
        long selection = value.selection;
        // Min and max make a reversed selection, where the end comes before the start, give the
        // same text as a forward one.
        return text.subSequence(TextRange.getMin(selection), TextRange.getMax(selection));
    }

    /**
     * Returns up to count characters ending at the selection start. The start index is clamped at
     * 0, so a selection from 5 to 8 with count 10 gives the range 0 to 5.
     */
    public static final ModifierSet getTextBefore(TextFieldValue value, int count) {
        ModifierSet text = value.annotatedString;
        long selection = value.selection;
        return text.subSequence(Math.max(0, TextRange.getMin(selection) - count), TextRange.getMin(selection));
    }

    /**
     * Returns up to count characters starting at the selection end. The end index is clamped to
     * the text length, so with length 12, selection 5 to 8 and count 10 the range is 8 to 12.
     */
    public static final ModifierSet getTextAfter(TextFieldValue value, int count) {
        ModifierSet text = value.annotatedString;
        long selection = value.selection;
        return text.subSequence(TextRange.getMax(selection), Math.min(TextRange.getMax(selection) + count, value.annotatedString.text.length()));
    }

    /**
     * Reorders packed constraints into main-axis min and max followed by cross-axis min and max.
     * Horizontal passes the widths first; any other orientation passes the heights first.
     */
    public static long mirrorPadding(long constraints, Orientation orientation) {
        Orientation horizontal = Orientation.Horizontal;
        return ConstraintsFactory.create(orientation == horizontal ? ConstraintsHelper.minWidth(constraints) : ConstraintsHelper.minHeight(constraints),
                orientation == horizontal ? ConstraintsHelper.maxWidth(constraints) : ConstraintsHelper.maxHeight(constraints),
                orientation == horizontal ? ConstraintsHelper.minHeight(constraints) : ConstraintsHelper.minWidth(constraints),
                orientation == horizontal ? ConstraintsHelper.maxHeight(constraints) : ConstraintsHelper.maxWidth(constraints));
    }

    /**
     * Composable that keeps the current selection in remembered state and forwards it, with a
     * remembered setter, to TextSelectionContainerImpl. Bit 1 of defaults marks the modifier as
     * omitted. Each parameter has a 3-bit slot in changed, starting at bit 1.
     */
    public static final void TextSelectionContainer(Modifier modifier, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1949207773);
        int modifierDefault = defaults & 1;
        int dirty;
        // An omitted modifier gets the slot pattern 6, so it is never compared. A slot of 0 means
        // the caller gave no information, and the composer is asked: 4 means changed, 2 means
        // unchanged.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        Modifier actualModifier;
        // Skipping is allowed only when bit 0 is clear and both slots report unchanged or static.
        // That is the masked value 18, for example modifier 2 plus content 16.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.Modifier.Companion;
            } else {
                actualModifier = modifier;
            }
            // The state is created once, with a null selection, and kept across recompositions.
            // Reading its value here makes later selection updates recompose this scope.
            Object stateSlot = composer.rememberedValue();
            SentinelValue emptySlot = CompositionSentinels.empty;
            if (stateSlot == emptySlot) {
                stateSlot = ComposeSupport.createState(null);
                composer.updateRememberedValue(stateSlot);
            }
            MutableState selectionState = (MutableState) stateSlot;
            TextFieldState selection = (TextFieldState) selectionState.getValue();
            Object setterSlot = composer.rememberedValue();
            if (setterSlot == emptySlot) {
                // The setter is remembered, so the same instance is passed on every time.
                setterSlot = new StateSetter(selectionState, 2);
                composer.updateRememberedValue(setterSlot);
            }
            // The modifier's slot bits stay in place. The selection slot is left 0, so the callee
            // compares it itself. The setter's slot is marked 0x180, meaning no comparison.
            // Content's bits are shifted from its slot here into the fourth slot.
            TextSelectionContainerImpl(actualModifier, selection, (UnaryFunction) setterSlot, content, composer, dirty & 0xe | 0x180 | dirty << 6 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope calls back with the original changed and defaults.
            // actualModifier is passed along with them; it is Modifier.Companion when the caller
            // omitted the modifier.
            scope.updateScope(new SelectionContainerUpdate(actualModifier, content, changed, defaults, 4));
        }
    }

    /**
     * Builds the selection machinery. It creates a saveable registry and a manager bound to that
     * registry once, and refreshes the manager's callbacks and selection on every composition. It
     * then lays out the content under a modifier chain that adds gestures, focus, key handling and
     * a context menu. A disposable effect keyed on the manager releases it.
     */
    public static final void TextSelectionContainerImpl(Modifier modifier, TextFieldState selection, UnaryFunction onSelectionChange, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-917932944);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selection) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelectionChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Skipping needs bit 0 clear and all four slots reporting unchanged. That is the masked
        // value 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] noKeys = new Object[0];
            StateSaver saver = SelectionRegistry.saver;
            Object factorySlot = composer.rememberedValue();
            SentinelValue emptySlot = CompositionSentinels.empty;
            if (factorySlot == emptySlot) {
                factorySlot = new RegistryFactory(5);
                composer.updateRememberedValue(factorySlot);
            }
            // The registry is restored through the saver when state is restored. Otherwise it
            // comes from the remembered factory. Because there are no keys, it is kept for the
            // life of this composition.
            SelectionRegistry registry = (SelectionRegistry) ComposeSupport.rememberSaveableWithSaver(noKeys, saver, (Thunk) factorySlot, composer, 384);
            Object managerSlot = composer.rememberedValue();
            if (managerSlot == emptySlot) {
                // The manager is created once, with the first registry, and kept across
                // recompositions.
                managerSlot = new ContextMenuState(registry);
                composer.updateRememberedValue(managerSlot);
            }
            ContextMenuState manager = (ContextMenuState) managerSlot;
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == emptySlot) {
                scopeSlot = CoroutineLauncher.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            manager.hapticFeedback = (IntValueListener) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // The copy handler is rebuilt only when the coroutine scope or the focus manager
            // instance changes. Both are evaluated with |, so both change checks are always
            // recorded.
            boolean invalid = composer.changed(scope) | composer.changed(focusManager);
            Object copySlot = composer.rememberedValue();
            if (invalid || copySlot == emptySlot) {
                copySlot = new BranchLambda(scope, 5, focusManager);
                composer.updateRememberedValue(copySlot);
            }
            manager.onCopyHandler = (UnaryFunction) copySlot;
            TextToolbar textToolbar = (TextToolbar) composer.consume(CompositionLocalsKt.getLocalTextToolbar());
            // The wrapper around the caller's callback is rebuilt on every composition, so the
            // manager always holds the latest callback. The selection is pushed into the manager
            // on each pass too.
            manager.onSelectionChange = new BranchLambda(manager, 6, onSelectionChange);
            manager.setSelection(selection);
            composer.startReplaceableGroup(-82306500);
            // The toolbar state is created inside its own replaceable group, and the manager's
            // coroutine scope is set within the same group.
            manager.toolbarState = ClassifierConfig.create(AppRepository.StaticText, null, composer, 54);
            manager.coroutineScope = scope;
            composer.endReplaceGroup();
            Modifier gestureModifier = Modifier.Companion;
            FocusLambda focusCallback = new FocusLambda(manager, 2);
            // focusRequester binds the manager's own requester, and focusable(true) makes the
            // container able to take focus. The first pointerInput is keyed on Unit.INSTANCE, so
            // its gesture block is not restarted by a key change.
            Modifier focusable = androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.focus.a_2.c(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.layout.a_2.d(PointerInputs.pointerInput(gestureModifier,
                    Unit.INSTANCE, new ComposeLayoutLambda(manager, 5, focusCallback)), new ContextMenuLambda(manager, 4)), manager.focusRequester), new ContextMenuLambda(manager, 5)), true, null);
            ContextMenuLambda keyHandler = new ContextMenuLambda(manager, 6);
            // The second pointer-input block uses a fixed constant key, so it too is not restarted
            // by a key change. The key-event handler is attached after it.
            Modifier withKeys = androidx.compose.ui.input.key.a_2.a(PointerInputs.pointerInput(focusable, 8675309, new KeyHandlerWrapper(4, keyHandler)), new KeyEventLambda(10, manager));
            // The context gesture is added only when the manager has layout coordinates, holds
            // focus, has a non-empty selection (start and end differ) and the input mode is touch.
            // Since these are checked during composition, the gesture appears or goes away on the
            // next composition after they change.
            if (manager.containerLayoutCoordinates() != null && manager.hasFocus()) {
                TextFieldState current = manager.getSelection();
                if ((current != null ? !KotlinChecks.areEqual(current.start, current.end) : false) && InputModes.isTouchMode()) {
                    gestureModifier = ModifierOps.withContextGesture(gestureModifier, new SelectionGestureLambda(18, manager));
                }
            }
            // The content lambda is built with a fixed key and receives the manager and the
            // registry. The context-menu builder is applied after the key and gesture modifiers.
            ComposeSupport.SelectionLayout(modifier.then(androidx.compose.foundation.text.contextmenu.modifier.a_2.a(withKeys.then(gestureModifier), new ContextMenuBuilderLambda(17, manager))),
                    ActionParser.composableLambda(-1799563674, new ContextMenuContentLambda(manager, registry, content), composer), composer, 48);
            boolean managerChanged = composer.changedInstance(manager);
            Object disposeSlot = composer.rememberedValue();
            // The dispose callback is rebuilt when a different manager instance arrives. Because
            // the effect is keyed on the manager, the old one is released before the new effect
            // starts.
            if (managerChanged || disposeSlot == emptySlot) {
                disposeSlot = new ContextMenuLambda(manager, 0);
                composer.updateRememberedValue(disposeSlot);
            }
            CoroutineLauncher.DisposableEffect(manager, (UnaryFunction) disposeSlot, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures all four arguments together with the original changed
            // flags, so a restart repeats this call unchanged.
            restartScope.updateScope(new SelectionImplUpdate(changed, 19, modifier, selection, onSelectionChange, content));
        }
    }
}
