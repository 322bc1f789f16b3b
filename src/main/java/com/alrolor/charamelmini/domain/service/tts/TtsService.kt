/*
 * Turns text into speech audio files: a file already cached under a hash of the text and options,
 * or an audio file the speech names, completes at once, and anything else is handed to a single
 * worker coroutine that calls the port. start must be called before synthesize can accept work,
 * because the rendezvous channel only takes a request while the worker waits in receive. Each
 * outcome is published twice, first as state through TtsServiceStateWriter and then as a
 * TtsServiceMessage carrying the caller's requestId through MessageSender.
 */
package com.alrolor.charamelmini.domain.service.tts

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.port.tts.TtsOption
import com.alrolor.charamelmini.port.tts.TtsPort
import com.alrolor.charamelmini.port.tts.TtsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest

class TtsService(
    private val context: Context,
    private val ttsConfig: TtsConfig,
    private val ttsPort: TtsPort,
    private val ttsServiceStateWriter: TtsServiceStateWriter,
    private val messageSender: MessageSender
) {
    /**
     * Option is captured when the request is queued, so the worker uses the options that formed
     * the cache key.
     */
    private data class TtsRequest(
        val text: String,
        val option: TtsOption,
        val outputPath: String,
        val requestId: Int = 0,
    )

    // Rendezvous channel: a request is only accepted while the worker is waiting for one.
    private val requestChannel = Channel<TtsRequest>()

    /**
     * Each call launches another consumer loop on the same channel. The loop runs until the scope
     * is cancelled or the channel closes.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            for (request in requestChannel) {
                process(request)
            }
        }
    }

    // Cache file name is the SHA-256 of the text and all voice options.
    private fun createCacheFile(text: String, option: TtsOption): File {
        // Changing any of text, language, voice or volume changes the key, and so the file name.
        val inputKey = "$text|${option.language}|${option.voice}|${option.volume}"
        val digest = MessageDigest.getInstance("SHA-256").digest(inputKey.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, for example a byte of -1
        // becomes "ff", giving a 64-character name.
        val filename = digest.joinToString("") { "%02x".format(it) }
        return File(context.getExternalFilesDir(null), "tts/$filename.mp3")
    }

    /**
     * Resolves a string resource in the app language set through AppCompat, so spoken resource
     * texts follow the displayed language.
     */
    fun getLocalizedString(@StringRes resId: Int): String {
        // An empty list means the app follows the system locale, so the context's own resources
        // already match.
        val locales = AppCompatDelegate.getApplicationLocales()
        if (locales.isEmpty) return context.getString(resId)
        // Works on a copy so the context's live configuration is not changed; only the first
        // preferred locale is applied.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locales[0])
        return context.createConfigurationContext(config).getString(resId)
    }

    /**
     * Callers that do not track requests get requestId 0.
     */
    fun synthesize(text: String): TtsSynthesizeResult = synthesize(text, 0)

    /**
     * Synthesizes the speech's text; the resulting message carries requestId. A speech that names
     * an audio file needs no synthesis: that file, in the contents folder like the content's other
     * media, completes at once as the output, as a cache hit does.
     */
    fun synthesize(speech: Speech, requestId: Int): TtsSynthesizeResult {
        // A blank audio path, whether empty or only whitespace, falls back to synthesizing the
        // text.
        if (speech.audioPath.isBlank()) return synthesize(speech.text, requestId)
        return completed(File(context.getExternalFilesDir(null), "contents/${speech.audioPath}").absolutePath, requestId)
    }

    fun synthesize(text: String, requestId: Int): TtsSynthesizeResult {
        val outputFile = createCacheFile(text, ttsConfig.option)

        // A cache hit skips the port and the worker entirely and returns Completed synchronously.
        if (outputFile.exists()) {
            return completed(outputFile.absolutePath, requestId)
        }

        val path = outputFile.absolutePath
        // trySend never suspends. If the worker is still processing an earlier request or start
        // was never called, the request is dropped and Busy is returned, so the caller must retry.
        return if (requestChannel.trySend(
                TtsRequest(
                    text = text,
                    option = ttsConfig.option,
                    outputPath = path,
                    requestId = requestId,
                )
            ).isSuccess
        ) {
            TtsSynthesizeResult.Accepted
        } else {
            TtsSynthesizeResult.Busy
        }
    }

    /** Writes Ready for the file at [path] and sends its completed event at once. */
    private fun completed(path: String, requestId: Int): TtsSynthesizeResult {
        // Same order as the worker's success path: Ready state first, then the completed message.
        ttsServiceStateWriter.updateTtsServiceState(
            TtsServiceState.Ready(outputPath = path, option = ttsConfig.option)
        )
        messageSender.send(
            TtsServiceMessage(
                event = TtsServiceEvent.SynthesizedCompleted(
                    outputPath = path,
                    option = ttsConfig.option
                ),
                requestId = requestId,
            )
        )
        return TtsSynthesizeResult.Completed
    }

    /**
     * Runs on the worker coroutine, one request at a time. Synthesizing is written before the port
     * call so observers can see the work in progress.
     */
    private suspend fun process(request: TtsRequest) {
        ttsServiceStateWriter.updateTtsServiceState(
            TtsServiceState.Synthesizing(text = request.text, option = request.option)
        )

        when (val result = ttsPort.synthesize(
            text = request.text,
            option = request.option,
            outputPath = request.outputPath,
            timeoutSec = ttsConfig.timeoutSec
        )) {
            // Ready holds the request's own path and option, which match the cache file that later
            // lookups will find.
            TtsResult.Success -> {
                ttsServiceStateWriter.updateTtsServiceState(
                    TtsServiceState.Ready(outputPath = request.outputPath, option = request.option)
                )
                messageSender.send(
                    TtsServiceMessage(
                        event = TtsServiceEvent.SynthesizedCompleted(
                            outputPath = request.outputPath,
                            option = request.option
                        ),
                        requestId = request.requestId,
                    )
                )
            }

            is TtsResult.Error -> {
                // The state and the message carry the same throwable; the message also has the
                // requestId so the caller can match the failure to its request.
                ttsServiceStateWriter.updateTtsServiceState(
                    TtsServiceState.Error(result.throwable)
                )
                messageSender.send(
                    TtsServiceMessage(
                        event = TtsServiceEvent.SynthesizedFailed(
                            throwable = result.throwable
                        ),
                        requestId = request.requestId,
                    )
                )
            }
        }
    }
}
