/*
 * Runs one live check of a configured provider and returns a QuickTestResult instead of throwing.
 * It first finds the provider instance and its API key. Speech output and transcription go through
 * a voice provider and return inside that branch. Image and chat tests build a provider client
 * first. Each network call sits in runCatching, so an exception becomes a Failure carrying its
 * message or a fixed fallback text.
 */
package app.core

import android.content.Context
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Context supplies the localized strings used for failures and results.
 */
private class QuickTestCoroutine(
    private val configRepository: SettingsStore,
    private val providerConfig: ModelEntry3,
    private val testType: TestType,
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope): QuickTestResult {
        // A missing instance or a missing key stops the test before any client is built.
        val provider = configRepository.findProviderInstance(providerConfig.id)
            ?: return QuickTestResult.Failure("Provider instance not found.")
        val apiKey = configRepository.getApiKey(provider)
        if (apiKey == null) return QuickTestResult.Failure("No API key configured for this provider.")

        // This branch always returns, so the client creation below is reached only by the other
        // test types.
        if (testType == TestType.SPEECH_OUT || testType == TestType.TRANSCRIPTION) {
            val voiceProvider = VoiceProviderFactory.create(provider, apiKey)
                ?: return QuickTestResult.Failure(context.getString(R.string.quicktest_voice_unsupported))
            return when (testType) {
                TestType.SPEECH_OUT -> {
                    // This voice model is refused for speech output before any request is sent.
                    if (voiceProvider is FakeWhisperTurboModel) {
                        QuickTestResult.Failure(
                            context.getString(R.string.quicktest_voice_unsupported)
                        )
                    } else {
                        // The return inside getOrElse exits run itself, not just the lambda. The
                        // same pattern ends each step below.
                        val audio = runCatching {
                            voiceProvider.speak(
                                SpeechRequest(
                                    text = "Hi! This is PriviRen testing text to speech.",
                                    voice = providerConfig.resolvedModel().id,
                                    modelId = providerConfig.resolvedModel().id
                                )
                            )
                        }.getOrElse {
                            return QuickTestResult.Failure(it.message ?: "Speech request failed.")
                        }
                        // A call that succeeds but returns zero bytes still counts as a failure.
                        if (audio.isEmpty()) {
                            QuickTestResult.Failure(context.getString(R.string.quicktest_no_audio))
                        } else {
                            QuickTestResult.Audio(audio)
                        }
                    }
                }
                else -> {
                    // The isSupported check is applied only on the transcription path.
                    if (!voiceProvider.isSupported) {
                        return QuickTestResult.Failure(context.getString(R.string.quicktest_voice_unsupported))
                    }
                    val phrase = "Hello from PriviRen, testing speech to text."
                    // Builds a clip of a known phrase locally, so the transcript can be compared
                    // with what was said. A null clip ends the test.
                    val clip = SynthesizeClip.synthesize(context, phrase)
                        ?: return QuickTestResult.Failure(context.getString(R.string.quicktest_clip_failed))
                    val transcript = runCatching {
                        voiceProvider.transcribe(
                            VoiceInputRequest(
                                clip,
                                providerConfig.model.id,
                                "en",
                                providerConfig.resolvedModel()
                            )
                        ).text.trim()
                    }.getOrElse {
                        return QuickTestResult.Failure(it.message ?: "Transcription request failed.")
                    }
                    // Shows the expected phrase next to the transcript. An empty transcript is
                    // shown as a placeholder.
                    QuickTestResult.Success(
                        context.getString(
                            R.string.quicktest_transcript_result,
                            phrase,
                            transcript.ifEmpty { "(empty transcription)" }
                        )
                    )
                }
            }
        }

        // Client construction can throw, for example on bad settings, so it is guarded like the
        // requests.
        val client = runCatching {
            ProviderClientFactory.create(
                instance = provider,
                apiKey = apiKey,
                modelId = providerConfig.resolvedModel(),
                context = context
            )
        }.getOrElse { return QuickTestResult.Failure(it.message ?: "Couldn't create provider.") }

        when (testType) {
            TestType.IMAGE -> {
                // Only an OpenAiProvider client can run the image test. Any other client gets the
                // unsupported message.
                val openAi = client as? OpenAiProvider
                    ?: return QuickTestResult.Failure(context.getString(R.string.quicktest_image_unsupported))
                val result = runCatching {
                    // The image request is moved to the IO dispatcher. The chat request below runs
                    // on the caller's context.
                    withContext(Dispatchers.IO) {
                        openAi.generateImages(
                            "A friendly cute mascot logo for an app called PriviRen, " +
                                "minimalist, centered, soft colors",
                            1,
                            "1024x1024",
                            null,
                            null
                        )
                    }
                }.getOrElse {
                    return QuickTestResult.Failure(it.message ?: "Image request failed.")
                }
                // Takes the first artifact of type IMAGE and ignores any others.
                val image = result.images.firstOrNull { it.type == ArtifactType.IMAGE }
                    ?: return QuickTestResult.Failure(context.getString(R.string.quicktest_no_image))
                return QuickTestResult.Image(image.bytes)
            }
            TestType.SPEECH_OUT, TestType.TRANSCRIPTION -> {
                return QuickTestResult.Failure(
                    context.getString(R.string.quicktest_speech_unavailable)
                )
            }
            // CHAT falls through to the chat request after the when.
            TestType.CHAT -> Unit
        }

        val prompt = "Hi! I'm setting you up in PriviRen. Say hello back in one short, friendly sentence."
        // Sends one user message with no tools. maxTokens of 128 keeps the reply short.
        val reply = runCatching {
            client.generateChat(
                messages = listOf(LLMMessage(role = MessageRole.USER, content = prompt)),
                tools = null,
                maxTokens = 128,
                topP = null
            )
        }.getOrElse { return QuickTestResult.Failure(it.message ?: "Request failed.") }
        // A blank reply is replaced by a localized note, so the Success result is never empty.
        return QuickTestResult.Success(
            reply.content.trim().ifEmpty { context.getString(R.string.quicktest_empty_reply) }
        )
    }
}
