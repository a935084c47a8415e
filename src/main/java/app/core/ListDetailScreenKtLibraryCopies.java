/*
 * Turns the current window's size class and posture into a pane scaffold directive, then remembers
 * a list-detail navigator built from it. The width breakpoint picks the horizontal partitions,
 * spacer and pane width. The posture and height breakpoint pick the vertical split. Only vertical,
 * separating hinges are kept as bounds. The directive and three hide strategies key a remembered
 * state holder, which rememberSaveable restores or creates. The navigator's mutable states are
 * then set again on every pass.
 */
package app.core;

// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): the lines below
// were moved unchanged out of ListDetailScreenKt.listDetailPane and isExpandedLayout, where R8 had inlined them. They are
// material3-adaptive's calculatePaneScaffoldDirective (window size class and posture to a PaneScaffoldDirective, hinges
// kept when vertical and separating), PaneScaffoldDirective's constructor, the body of
// rememberListDetailPaneScaffoldNavigator (its default adapt strategies, the destination-history savers and the
// remembered DefaultThreePaneScaffoldNavigator with its directive, strategies and history-aware flag pushed on every
// composition), and window-core's WindowSizeClass breakpoint class-init reads. ListDetailScreenKt now calls the real
// library: AdaptiveCalls.calculatePaneScaffoldDirective / copy and
// ThreePaneScaffoldNavigatorKt.rememberListDetailPaneScaffoldNavigator.
abstract class ListDetailScreenKtLibraryCopies {
    static void listDetailPane() {
                float threshold = WindowSizeClasses.THRESHOLD;
            AdaptiveInfo adaptiveInfo = AdaptiveWindow.currentWindowAdaptiveInfo(composer);
            WindowSize windowSize = adaptiveInfo.windowSize;
            float minWidth = windowSize.minWidthDp;
            List breakpoints = WindowSize.BREAKPOINTS;
            float horizontalSpacer;
            float preferredWidth;
            int horizontalPartitions;
            // Compact and medium widths give one pane of PANE_WIDTH with no spacer. Expanded gives
            // two panes with a 24 dp spacer. Any other width gives three LARGE_PANE_WIDTH panes
            // with a 24 dp spacer.
            if (DpValue.areEqual(minWidth, WidthBreakpoints.COMPACT)) {
                preferredWidth = ScaffoldDirective.PANE_WIDTH;
                horizontalSpacer = 0;
                horizontalPartitions = 1;
            } else if (!DpValue.areEqual(minWidth, WidthBreakpoints.MEDIUM)) {
                if (DpValue.areEqual(minWidth, WidthBreakpoints.EXPANDED)) {
                    preferredWidth = ScaffoldDirective.PANE_WIDTH;
                    horizontalSpacer = 24;
                    horizontalPartitions = 2;
                } else {
                    preferredWidth = ScaffoldDirective.LARGE_PANE_WIDTH;
                    horizontalPartitions = 3;
                    horizontalSpacer = 24;
                }
            } else {
                preferredWidth = ScaffoldDirective.PANE_WIDTH;
                horizontalSpacer = 0;
                horizontalPartitions = 1;
            }
            Posture posture = adaptiveInfo.posture;
            float verticalSpacer;
            int verticalPartitions;
            // Tabletop, or a single horizontal partition at compact height, splits the window into
            // two rows. For example, a compact-width, compact-height window gives
            // horizontalPartitions 1, so it takes two vertical partitions and a 24 dp spacer.
            if (!posture.isTabletop && (horizontalPartitions != 1
                    || !DpValue.areEqual(windowSize.minHeightDp, HeightBreakpoints.COMPACT))) {
                verticalSpacer = 0;
                verticalPartitions = 1;
            } else {
                verticalSpacer = 24;
                verticalPartitions = 2;
            }
            float preferredHeight = ScaffoldDirective.PANE_HEIGHT;
            ArrayList hinges = posture.hingeList;
            ArrayList list = new ArrayList<>();
            for (HingeInfo hinge : (ArrayList<HingeInfo>) hinges) {
                IntRect bounds;
                // Horizontal or non-separating hinges map to null and are skipped, so the list
                // holds only the bounds of vertical, separating hinges.
                if (hinge.isVertical && hinge.isSeparating) {
                    bounds = hinge.bounds;
                } else {
                    bounds = null;
                }
                if (bounds != null) {
                    list.add(bounds);
                }
            }
            // The built directive goes through ScaffoldDirective.copy with animatedWidthDp, and
            // the navigator gets that copy rather than the plain constructor result.
            ScaffoldDirective directive = ScaffoldDirective.copy(new ScaffoldDirective(horizontalPartitions,
                    horizontalSpacer, verticalPartitions, verticalSpacer, preferredWidth, preferredHeight, list), 0, 0,
                    animatedWidthDp, 109);
            int adaptStrategy = ScaffoldDefaults.ADAPT_STRATEGY;
            PaneMotion paneMotion = PaneMotions.DEFAULT;
            AdaptStrategy hide = AdaptStrategyDefaults.HIDE;
            // All three panes share the same HIDE strategy.
            ThreePaneAdaptStrategies strategies = new ThreePaneAdaptStrategies(hide, hide, hide);
            Object[] navigatorInputs = new Object[0];
            // historySaver is passed to both halves of navigatorSaver, so saving and restoring use
            // the same history format.
            StateSaver historySaver = Savers.of(new MultiFunctionDispatcher(12), new Producer(15));
            StateSaver navigatorSaver = Savers.of(new NavigatorSaverAdapter(historySaver, 0),
                    new NavigatorRestorer(directive, strategies, true, historySaver));
            // The bitwise OR runs every changed call, so each input is recorded in the slot table
            // even after an earlier one has already reported a change.
            boolean navigatorChanged = composer.changedInstance(initialHistory) | composer.changed(directive)
                    | composer.changedInstance(strategies) | composer.changed(true);
            Object navigatorValue = composer.rememberedValue();
            // The holder is rebuilt when any keyed input changed or when nothing has been
            // remembered yet.
            if (navigatorChanged || navigatorValue == empty) {
                navigatorValue = new PaneStateHolder(initialHistory, directive, strategies, true);
                composer.updateRememberedValue(navigatorValue);
            }
            // With no inputs, rememberSaveable keys on nothing. It restores through navigatorSaver
            // when saved state exists and otherwise calls the holder.
            PaneNavigator navigator = (PaneNavigator) ComposeSupport.rememberSaveableWithSaver(navigatorInputs,
                    navigatorSaver, (Thunk) navigatorValue, composer, 0);
            // These writes run on every composition, so a restored navigator still takes the
            // current directive, strategies and history-aware flag.
            navigator.scaffoldDirective.setValue(directive);
            navigator.adaptStrategies.setValue(strategies);
            Boolean historyAware = Boolean.TRUE;
            navigator.historyAware.setValue(historyAware);
    }

    /**
     * Only reads the breakpoint threshold.
     */
    static void isExpandedLayout() {
        float threshold = WindowSizeClasses.THRESHOLD;
    }
}
