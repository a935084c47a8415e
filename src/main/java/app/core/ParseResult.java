package app.core;

/** Result of parsing the model's skill proposals: the proposals, or an error; each outcome is its own class. */
public interface ParseResult {
}
