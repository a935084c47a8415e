package app.core;

/**
 * Which end of a markdown text selection a handle belongs to (ListController.handleBounds and handlePosition switch
 * on its ordinal: 0 the start, 1 the end; SelectionHandlesOther names the two).
 */
public enum HandleAnchor {
    Start,
    End
}
