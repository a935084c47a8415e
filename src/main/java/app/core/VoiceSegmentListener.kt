package app.core

/** The listener of the voice-activity detector's segments (declared as [VoiceListener]). */
typealias VoiceSegmentListener = VoiceListener
