package app.core

import org.json.JSONObject

/**
 * One functionCall part of a Gemini reply (GeminiProvider.parseToolCalls): the tool's name, its
 * arguments, and the thought signature that Gemini 3 sends beside the call (null when absent).
 */
class ClauseOutcome(@JvmField val name: String, @JvmField val args: JSONObject, @JvmField val thoughtSignature: String?)
