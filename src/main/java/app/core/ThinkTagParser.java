package app.core;

/**
 * Streaming parser that splits <think>...</think> model reasoning
 * from the visible answer body.
 *
 * Only a literal "<think>" at the start of output (after optional whitespace)
 * enters thinking mode.
 */
public final class ThinkTagParser {

    /**
     * pending carries unconsumed input across feed calls. thinkBuffer holds body whitespace that
     * has not been emitted yet.
     */
    public final StringBuilder pending = new StringBuilder();
    public final StringBuilder thinkBuffer = new StringBuilder();
    public ParseState parseState = ParseState.UNDECIDED;

    /**
     * Feeds a chunk of raw model output into the parser.
     * Returns any visible answer text and any thinking text that has been
     * fully extracted so far.
     */
    public final Output feed(String chunk) {
        // An empty chunk returns empty output and leaves all state untouched.
        if (chunk.length() == 0) {
            return new Output("", "");
        }
        StringBuilder body = new StringBuilder();
        StringBuilder thinking = new StringBuilder();
        pending.append(chunk);

        // Each pass either empties pending, changes parseState or returns, so the loop terminates.
        while (pending.length() > 0) {
            switch (parseState) {
                case UNDECIDED:
                    // Look for optional leading whitespace followed by <think>
                    int start = -1;
                    for (int i = 0; i < pending.length(); i++) {
                        char c = pending.charAt(i);
                        if (!ComposeUtils.isSpaceLike(c)) {
                            start = i;
                            break;
                        }
                    }
                    if (start < 0) {
                        // Haven't seen a non-whitespace character yet
                        return new Output(String.valueOf(body), String.valueOf(thinking));
                    }
                    String afterStart = pending.substring(start);
                    // Need at least 7 characters ("<think>") to make a decision
                    if (StringUtils2.startsWith("<think>", StringUtils.take(7, afterStart), false)
                            && afterStart.length() < 7) {
                        // Buffer is too short to definitively rule it in or out
                        return new Output(String.valueOf(body), String.valueOf(thinking));
                    }
                    if (StringUtils2.startsWith(afterStart, "<think>", false)) {
                        // Confirmed thinking mode
                        parseState = ParseState.THINKING;
                        // The leading whitespace and the tag are removed together.
                        pending.delete(0, start + 7);
                    } else {
                        // Not thinking — emit everything as body
                        parseState = ParseState.BODY;
                    }
                    break;

                case THINKING:
                    int endIdx = pending.indexOf("</think>");
                    if (endIdx < 0) {
                        // Look for partial </think> tag at end of buffer
                        int possible = Math.min(7, pending.length());
                        int keep = pending.length();
                        while (possible > 0) {
                            int seg = pending.length() - possible;
                            boolean match = true;
                            for (int i = 0; i < possible; i++) {
                                if (pending.charAt(seg + i) != "</think>".charAt(i)) {
                                    match = false;
                                    break;
                                }
                            }
                            if (match) {
                                keep = seg;
                                break;
                            }
                            possible--;
                        }
                        if (keep > 0) {
                            thinking.append(pending, 0, keep);
                            pending.delete(0, keep);
                        }
                        return new Output(String.valueOf(body), String.valueOf(thinking));
                    }
                    thinking.append(pending, 0, endIdx);
                    // 8 is the length of "</think>".
                    pending.delete(0, endIdx + 8);
                    parseState = ParseState.BODY;
                    // Only whitespace already in pending is dropped. Leading whitespace in a later
                    // chunk is emitted as body.
                    while (pending.length() > 0 && ComposeUtils.isSpaceLike(pending.charAt(0))) {
                        pending.deleteCharAt(0);
                    }
                    break;

                case BODY:
                    // Trailing whitespace is held back and only emitted once visible text follows it.
                    int trailingStart = pending.length();
                    while (trailingStart > 0 && ComposeUtils.isSpaceLike(pending.charAt(trailingStart - 1))) {
                        trailingStart--;
                    }

                    // Whitespace-only input is added to the held whitespace. For example, "a  "
                    // emits "a"; a following "b" emits "  b".
                    if (trailingStart > 0) {
                        body.append(thinkBuffer);
                        thinkBuffer.setLength(0);
                        body.append(pending, 0, trailingStart);
                    }

                    thinkBuffer.append(pending, trailingStart, pending.length());
                    pending.setLength(0);
                    break;

                default:
                    throw new NoMatchingBranchException(0);
            }
        }
        return new Output(String.valueOf(body), String.valueOf(thinking));
    }

    /**
     * Flushes remaining buffered content.
     * If still undecided, emit as body.
     * If partial tag buffered while thinking, emit as thinking.
     */
    public final Output flush() {
        StringBuilder body = new StringBuilder();
        StringBuilder thinking = new StringBuilder();
        if (pending.length() > 0) {
            switch (parseState) {
                case UNDECIDED:
                case BODY:
                    body.append(pending);
                    break;
                case THINKING:
                    thinking.append(pending);
                    break;
                default:
                    throw new NoMatchingBranchException(0);
            }
            // parseState is not reset, so a later feed continues in the same mode.
            pending.setLength(0);
        }
        // The buffered whitespace in thinkBuffer is trailing whitespace that was never followed by visible text,
        // so it is dropped.
        thinkBuffer.setLength(0);
        return new Output(String.valueOf(body), String.valueOf(thinking));
    }
}
