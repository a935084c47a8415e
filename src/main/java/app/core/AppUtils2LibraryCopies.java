// Members of AppUtils2 (app/core/AppUtils2.java) that are copies of Compose and navigation-compose library code R8
// merged into the app's class, moved unchanged from AppUtils2Other.java. The real libraries (Compose foundation/ui
// 1.9.4 and navigation-compose 2.9.4, on the class path) serve what they stand for, so this file stays out of the
// build under "copy of a library class":
// - getCharLeft: foundation's TextLayoutHelperKt.getLineHeight(TextLayoutResult, int) (AxisScale is TextLayoutResult,
//   TextLayoutFloats its MultiParagraph): 0 for a negative offset or empty text, line = min(getLineForOffset,
//   min(maxLines - 1, lineCount - 1)), 0 past getLineEnd(line), else MultiParagraph.getLineHeight(line) inlined;
// - searchChildrenReverse, searchChildren, searchFocusCandidates, hasMatchingFocus, anyChildMatches,
//   searchFocusOrAncestors: ui's OneDimensionalFocusSearchKt pickChildForBackwardSearch, pickChildForForwardSearch,
//   searchChildren, backwardFocusSearch, forwardFocusSearch and generateAndSearchChildren (FocusNode is FocusTargetNode,
//   AbstractCollector Modifier.Node, NodeHolder DelegatingNode, NodeStack MutableVector, DepthNode LayoutNode,
//   FocusComparator FocusableChildrenComparator; 0x400 is Nodes.FocusTarget): same error strings ("visitChildren called
//   on an unattached node", "This function should only be used within a parent that has focus.", "This function
//   should only be used for 1-D focus search", "ActiveParent must have a focusedChild") and the same branch per
//   FocusStateImpl ordinal;
// - createRuleEngine: navigation-compose's createNavController(Context) (StableState is NavHostController; the three
//   features are ComposeNavGraphNavigator(navigatorProvider), ComposeNavigator and DialogNavigator, added in that order).
// - toRectInt, toRectF, fromRect, fromRectF: ui-graphics RectHelper_androidKt.toAndroidRect(Rect), toAndroidRectF(Rect),
//   toComposeRect(android.graphics.Rect) and toComposeRect(RectF) (the same truncating float-to-int casts, edges in the
//   same order); their callers are library copies too (CursorAnchorController: foundation's cursor anchor info
//   builder; ViewTreeOwnersLibraryCopies: window's folding-feature bounds).
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntRange;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class AppUtils2LibraryCopies {
    /**
     * Returns 0 for a negative offset or empty source text; otherwise clamps the offset's line
     * and, when the offset is not past that line's offsetLeft value, returns the lineTop minus
     * lineBottom difference of the paragraph entry holding that line.
     */
    public static final float getCharLeft(AxisScale scale, int offset) {
        if (offset < 0 || scale.layout.source.text.length() == 0) {
            return 0.0f;
        }
        TextLayoutFloats floats = scale.layoutFloats;
        // The line is clamped twice: for example lineForOffset = 7, lines = 4 and paragraphs = 10
        // give min(7, min(3, 9)) = 3, so the index never exceeds either count minus one.
        int line = Math.min(floats.lineForOffset(offset), Math.min(floats.lines - 1, floats.paragraphs - 1));
        // An offset beyond the value offsetLeft(line, false) returns for the clamped line falls
        // through to the 0 at the end.
        if (offset <= floats.offsetLeft(line, false)) {
            // Runs before paragraphsList is read and indexed; keep this call ahead of the list
            // access.
            floats.ensureLine(line);
            ArrayList paragraphs = floats.paragraphsList;
            TextLine textLine = (TextLine) paragraphs.get(AppUtils4.indexOfParagraphAt(line, paragraphs));
            ParagraphLayout paragraph = textLine.paragraph;
            int localLine = line - textLine.startOffset;
            LineMetrics metrics = paragraph.metrics;
            return metrics.lineTop(localLine) - metrics.lineBottom(localLine);
        }
        return 0.0f;
    }

    /**
     * Collects the nearest focus nodes below focusNode and sorts them with FocusComparator. It
     * then walks them from last to first and returns true at the first one that is focusable and
     * for which hasMatchingFocus succeeds. This recurses through hasMatchingFocus, so the depth
     * grows with the nesting of focus nodes.
     */
    public static final boolean searchChildrenReverse(FocusNode focusNode, FocusPredicate predicate) {
        // Typed as Object[] because growth replaces it with plain Object arrays; elements are cast
        // back to FocusNode when read.
        Object[] found = new FocusNode[16];
        // Reading children of a detached node is rejected up front, before any traversal state is
        // built.
        if (!focusNode.node.isAttached) {
            ThrowHelpers.throwIllegalState("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new AbstractCollector[16]);
        AbstractCollector self = focusNode.node;
        AbstractCollector child = self.child;
        // A node with no child chain has its children gathered through collectNodesInto; otherwise
        // the chain's first child seeds the stack.
        if (child == null) {
            AppHelpers2.collectNodesInto(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            // Pops from the end, so the traversal is depth-first and the stack order is not the
            // final order; the sort after the loop fixes the order.
            AbstractCollector current = (AbstractCollector) stack.removeAt(size);
            // 0x400 marks focus target nodes
            if ((current.kindMask & 0x400) == 0) {
                // Nodes lacking the focus bit in kindMask are not candidates, but their children
                // are pushed so the search continues below them.
                AppHelpers2.collectNodesInto(stack, current);
                continue;
            }
            // Only the first chain node whose aggregateMask carries the bit starts the inner walk;
            // the break after it ends the chain, and deeper nodes are reached through delegates
            // and pending.
            for (; current != null; current = current.child) {
                if ((current.aggregateMask & 0x400) != 0) {
                    NodeStack pending = null;
                    while (current != null) {
                        // A FocusNode is recorded and not descended into, so only the nearest
                        // focus nodes on each path are collected.
                        if (current instanceof FocusNode) {
                            FocusNode candidate = (FocusNode) current;
                            int next = count + 1;
                            // Grows to the larger of the needed size and double the old length:
                            // adding the 17th node to a 16-slot array gives 32 slots.
                            if (found.length < next) {
                                int length = found.length;
                                Object[] grown = new Object[Math.max(next, length * 2)];
                                System.arraycopy(found, 0, grown, 0, length);
                                found = grown;
                            }
                            found[count] = candidate;
                            count = next;
                        } else if ((current.aggregateMask & 0x400) != 0 && current instanceof NodeHolder) {
                            AbstractCollector delegate = ((NodeHolder) current).head;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.aggregateMask & 0x400) != 0) {
                                    // The first matching delegate replaces current directly; the
                                    // second and later ones move current and themselves onto
                                    // pending, so branching delegates are walked one at a time.
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeStack(new AbstractCollector[16]);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(delegate);
                                    }
                                }
                            }
                            // With exactly one match the walk continues into that delegate without
                            // touching pending.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // Otherwise the next node comes from pending; this also runs after a
                        // FocusNode is recorded, so sibling delegates left on pending are still
                        // visited.
                        current = AppHelpers2.lastNode(pending);
                    }
                    break;
                }
            }
        }
        // Only the first count slots are sorted; later slots may be null or stale after growth.
        ArraySorts.sortRange(found, FocusComparator.INSTANCE, 0, count);
        // Starting at count - 1 walks the sorted candidates backwards; with nothing collected the
        // index is -1, the loop is skipped and the method returns false.
        int index = count - 1;
        if (index < found.length) {
            for (; index >= 0; index--) {
                FocusNode candidate = (FocusNode) found[index];
                // A candidate counts only if FeatureFlags.isFocusableNode accepts it and its own
                // subtree search through hasMatchingFocus succeeds; the first hit ends the search.
                if (FeatureFlags.isFocusableNode(candidate) && hasMatchingFocus(candidate, predicate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same collection and sort as searchChildrenReverse, but the sorted nodes are tried from first
     * to last, and each one is checked with anyChildMatches. It returns false when there are no
     * candidates.
     */
    public static final boolean searchChildren(FocusNode focusNode, FocusPredicate predicate) {
        Object[] found = new FocusNode[16];
        if (!focusNode.node.isAttached) {
            ThrowHelpers.throwIllegalState("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new AbstractCollector[16]);
        AbstractCollector self = focusNode.node;
        AbstractCollector child = self.child;
        boolean result = false;
        if (child == null) {
            AppHelpers2.collectNodesInto(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            AbstractCollector current = (AbstractCollector) stack.removeAt(size);
            if ((current.kindMask & 0x400) == 0) {
                AppHelpers2.collectNodesInto(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.aggregateMask & 0x400) != 0) {
                    NodeStack pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode candidate = (FocusNode) current;
                            int next = count + 1;
                            if (found.length < next) {
                                int length = found.length;
                                Object[] grown = new Object[Math.max(next, length * 2)];
                                System.arraycopy(found, 0, grown, 0, length);
                                found = grown;
                            }
                            found[count] = candidate;
                            count = next;
                        } else if ((current.aggregateMask & 0x400) != 0 && current instanceof NodeHolder) {
                            AbstractCollector delegate = ((NodeHolder) current).head;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.aggregateMask & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeStack(new AbstractCollector[16]);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = AppHelpers2.lastNode(pending);
                    }
                    break;
                }
            }
        }
        ArraySorts.sortRange(found, FocusComparator.INSTANCE, 0, count);
        // Forward order: the earliest sorted candidate that is focusable and whose anyChildMatches
        // succeeds decides the result.
        for (int index = 0; index < count; index++) {
            FocusNode candidate = (FocusNode) found[index];
            if (FeatureFlags.isFocusableNode(candidate) && anyChildMatches(candidate, predicate)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Looks for a match among the siblings of focused under parent, in sort order. Direction 1
     * searches the nodes after focused and direction 2 the nodes before it; any other value
     * throws. When nothing matches and the direction is not 1, parent itself can still match,
     * provided it can take focus and an enclosing focus node exists. Parent must be ActiveParent.
     */
    public static final boolean searchFocusCandidates(FocusNode parent, FocusNode focused, int direction, FocusPredicate predicate) {
        // Enforced first, so callers must only pass a parent in the ActiveParent state;
        // hasMatchingFocus and anyChildMatches reach here only from that state.
        if (parent.focusState() != FocusStateKind.ActiveParent) {
            throw new IllegalStateException("This function should only be used within a parent that has focus.");
        }
        Object[] found = new FocusNode[16];
        if (!parent.node.isAttached) {
            ThrowHelpers.throwIllegalState("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new AbstractCollector[16]);
        AbstractCollector self = parent.node;
        AbstractCollector child = self.child;
        if (child == null) {
            AppHelpers2.collectNodesInto(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        AbstractCollector ancestorFocus = null;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            AbstractCollector current = (AbstractCollector) stack.removeAt(size);
            if ((current.kindMask & 0x400) == 0) {
                AppHelpers2.collectNodesInto(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.aggregateMask & 0x400) != 0) {
                    NodeStack pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode candidate = (FocusNode) current;
                            int next = count + 1;
                            if (found.length < next) {
                                int length = found.length;
                                Object[] grown = new Object[Math.max(next, length * 2)];
                                System.arraycopy(found, 0, grown, 0, length);
                                found = grown;
                            }
                            found[count] = candidate;
                            count = next;
                        } else if ((current.aggregateMask & 0x400) != 0 && current instanceof NodeHolder) {
                            AbstractCollector delegate = ((NodeHolder) current).head;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.aggregateMask & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeStack(new AbstractCollector[16]);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = AppHelpers2.lastNode(pending);
                    }
                    break;
                }
            }
        }
        ArraySorts.sortRange(found, FocusComparator.INSTANCE, 0, count);
        // Direction 1 scans the sorted nodes upward from range.start to range.end inclusive; the
        // first <= last guard skips an empty range.
        if (FocusDirections.hasDirection(direction, 1)) {
            IntRange range = AetherUiKt.rangeUntil(0, count);
            int first = range.start;
            int last = range.end;
            if (first <= last) {
                // Only the nodes after the focused one are candidates
                boolean passed = false;
                // The passed flag is set only after a node is checked, so focused itself is never
                // tried. For sorted nodes [A, F, B] with F focused, A is skipped, F sets the flag,
                // and B is the first one tested.
                while (true) {
                    if (passed) {
                        FocusNode candidate = (FocusNode) found[first];
                        if (FeatureFlags.isFocusableNode(candidate) && anyChildMatches(candidate, predicate)) {
                            return true;
                        }
                    }
                    if (KotlinChecks.areEqual(found[first], focused)) {
                        passed = true;
                    }
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
        } else {
            // Only directions 1 and 2 are accepted; anything else fails here before scanning.
            if (!FocusDirections.hasDirection(direction, 2)) {
                throw new IllegalStateException("This function should only be used for 1-D focus search");
            }
            IntRange range = AetherUiKt.rangeUntil(0, count);
            int first = range.start;
            int last = range.end;
            // Mirror of the forward scan: it walks down from range.end, so with [A, F, B] and F
            // focused, only A is tested, through hasMatchingFocus.
            if (first <= last) {
                boolean passed = false;
                while (true) {
                    if (passed) {
                        FocusNode candidate = (FocusNode) found[last];
                        if (FeatureFlags.isFocusableNode(candidate) && hasMatchingFocus(candidate, predicate)) {
                            return true;
                        }
                    }
                    if (KotlinChecks.areEqual(found[last], focused)) {
                        passed = true;
                    }
                    if (last == first) {
                        break;
                    }
                    last--;
                }
            }
        }
        // After the sibling scans, the non-forward direction lets parent itself match, but only if
        // its focusProperties allow focus; the forward direction and non-focusable parents return
        // false.
        if (!FocusDirections.hasDirection(direction, 1) && parent.focusProperties().canFocus) {
            if (!parent.node.isAttached) {
                ThrowHelpers.throwIllegalState("visitAncestors called on an unattached node");
            }
            // The walk starts at parent's parent node and climbs layout nodes from parent's
            // coordinator upward, so it finds the nearest enclosing focus node.
            AbstractCollector ancestor = parent.node.parent;
            DepthNode layoutNode = AppHelpers2.getNodeCoordinator(parent);
            search:
            while (layoutNode != null) {
                // A layout node is searched only when its head's kindMask carries the focus bit;
                // otherwise the walk moves straight to the parent layout node.
                if ((((AbstractCollector) layoutNode.link.head).kindMask & 0x400) != 0) {
                    for (; ancestor != null; ancestor = ancestor.parent) {
                        if ((ancestor.aggregateMask & 0x400) != 0) {
                            AbstractCollector current = ancestor;
                            NodeStack pending = null;
                            while (current != null) {
                                if (current instanceof FocusNode) {
                                    // The first FocusNode reached, including one found through
                                    // delegates, ends the whole climb through the labelled break.
                                    ancestorFocus = current;
                                    break search;
                                }
                                if ((current.aggregateMask & 0x400) != 0 && current instanceof NodeHolder) {
                                    AbstractCollector delegate = ((NodeHolder) current).head;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.aggregateMask & 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeStack(new AbstractCollector[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = AppHelpers2.lastNode(pending);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.parent();
                if (layoutNode != null) {
                    NodeLink link = layoutNode.link;
                    if (link != null) {
                        // Continues from the tail of the parent layout node's chain; without a
                        // parent layout node or link, ancestor becomes null and the loop ends.
                        ancestor = (TailNode) link.next;
                        continue;
                    }
                }
                ancestor = null;
            }
            // No enclosing focus node means parent is not offered as a candidate.
            if (ancestorFocus == null) {
                return false;
            }
            // Parent is the last candidate in backward order, after all siblings, so the predicate
            // decides the result.
            return (Boolean) predicate.invoke(parent);
        }
        return false;
    }

    /**
     * Builds a StableState for the non-null context and registers three features into its registry
     * in a fixed order. NavigationFeature receives the registry it is being added to, so it is
     * created only after the registry exists.
     */
    public static final StableState createRuleEngine(Context context) {
        // A null context throws here, before any state is created.
        KotlinChecks.checkNotNullParameter(context, "context");
        StableState state = new StableState(context);
        FeatureRegistry features = state.features;
        features.register(new NavigationFeature(features));
        state.features.register(new TrackingFeature());
        state.features.register(new DialogBinding());
        return state;
    }

    /**
     * Backward search from focusNode, branching on its focus-state ordinal. Ordinals 0 and 2
     * search children only; ordinal 3 searches children, then focusNode itself if it can focus.
     * Ordinal 1 (ActiveParent) follows its focusedChild, which must exist. Children are tried
     * before the node itself throughout, so descendants come first when moving backward.
     */
    public static final boolean hasMatchingFocus(FocusNode focusNode, FocusPredicate predicate) {
        int ordinal = focusNode.focusState().ordinal();
        boolean result;
        if (ordinal != 0) {
            result = false;
            if (ordinal == 1) {
                FocusNode focusedChild = FeatureFlags.focusedChildOf(focusNode);
                if (focusedChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild");
                }
                // The focused child's state decides the next step: ordinal 0 or 2 searches its
                // earlier siblings, ordinal 3 throws, and any other ordinal throws
                // NoWhenBranchMatchedException.
                int childOrdinal = focusedChild.focusState().ordinal();
                if (childOrdinal != 0) {
                    if (childOrdinal == 1) {
                        // When the child is itself ActiveParent, three routes are tried in order:
                        // deeper inside the child, then the child's earlier siblings, then the
                        // child itself if it can focus. Only a failure of all three returns false.
                        if (!hasMatchingFocus(focusedChild, predicate) && !searchFocusOrAncestors(focusNode, focusedChild, 2, predicate)
                                && (!focusedChild.focusProperties().canFocus || !((Boolean) predicate.invoke(focusedChild)))) {
                            return result;
                        }
                        return true;
                    }
                    if (childOrdinal != 2) {
                        if (childOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        throw new IllegalStateException("ActiveParent must have a focusedChild");
                    }
                }
                // parent is ActiveParent on this path, so the precondition checked in
                // searchFocusCandidates holds.
                return searchFocusOrAncestors(focusNode, focusedChild, 2, predicate);
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                // Children are searched first; the node itself is tested only if they fail and its
                // focusProperties allow focus. A node that cannot focus yields false.
                if (!searchChildrenReverse(focusNode, predicate)
                        && (focusNode.focusProperties().canFocus ? !((Boolean) predicate.invoke(focusNode)) : true)) {
                    return result;
                }
                return true;
            }
        }
        result = searchChildrenReverse(focusNode, predicate);
        return result;
    }

    /**
     * Forward search from focusNode, branching on its focus-state ordinal. Ordinals 0 and 2 search
     * children. Ordinal 3 returns the predicate on the node itself when it can focus, without
     * searching children, and otherwise searches children. Ordinal 1 follows the focusedChild and
     * then its later siblings. Unknown ordinals throw NoWhenBranchMatchedException.
     */
    public static final boolean anyChildMatches(FocusNode focusNode, FocusPredicate predicate) {
        int ordinal = focusNode.focusState().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (focusNode.focusProperties().canFocus) {
                            return (Boolean) predicate.invoke(focusNode);
                        }
                        return searchChildren(focusNode, predicate);
                    }
                    throw new NoWhenBranchMatchedException();
                }
                return searchChildren(focusNode, predicate);
            }
            FocusNode focusedChild = FeatureFlags.focusedChildOf(focusNode);
            if (focusedChild == null) {
                throw new IllegalStateException("ActiveParent must have a focusedChild");
            }
            // Tries inside the focused child first, then the siblings after it (direction 1); the
            // short-circuit keeps that order.
            if (anyChildMatches(focusedChild, predicate) || searchFocusOrAncestors(focusNode, focusedChild, 1, predicate)) {
                return true;
            }
            return false;
        }
        return searchChildren(focusNode, predicate);
    }

    /**
     * First searches the siblings of child under parent in the given direction. If none match, it
     * hands the search to parent's ancestors through visitAncestorsUntil, carrying the owner's
     * currently focused node, parent, child, direction and predicate in a FocusSearchRequest.
     * Parent must be ActiveParent, because searchFocusCandidates throws otherwise.
     */
    public static final boolean searchFocusOrAncestors(FocusNode parent, FocusNode child, int direction, FocusPredicate predicate) {
        if (searchFocusCandidates(parent, child, direction, predicate)) {
            return true;
        }
        // The currently focused node is read from parent's owner; the casts assume that owner and
        // its focus owner have these types.
        FocusNode focused = ((FocusOwnerHost) ((ComposeOwner) AppHelpers2.getNodeOwner(parent)).getFocusOwner()).focusedNode;
        Boolean found = (Boolean) SkillUiUtils.visitAncestorsUntil(parent, direction, new FocusSearchRequest(focused, parent, child, direction, predicate, 3));
        // A null result from the ancestor visit means no ancestor produced an answer, which counts
        // as false.
        if (found != null) {
            return found.booleanValue();
        }
        return false;
    }

    /**
     * Each float edge is cast to int, which truncates toward zero: (1.9, -0.6, 10.5, 20.99)
     * becomes (1, 0, 10, 20). A rectangle can therefore shrink or shift by under one pixel per
     * edge.
     */
    public static final Rect toRectInt(androidx.compose.ui.geometry.Rect rect) {
        return new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }

    /**
     * Copies the four float edges unchanged, in left, top, right, bottom order.
     */
    public static final RectF toRectF(androidx.compose.ui.geometry.Rect rect) {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Int edges widen to float; values beyond 2^24 in magnitude may lose precision.
     */
    public static final androidx.compose.ui.geometry.Rect fromRect(Rect rect) {
        return new androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Float edges carry over unchanged, in left, top, right, bottom order.
     */
    public static final androidx.compose.ui.geometry.Rect fromRectF(RectF rect) {
        return new androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
