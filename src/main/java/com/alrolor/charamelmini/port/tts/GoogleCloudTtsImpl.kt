/*
 * Turns text into an MP3 file through the Text-to-Speech gRPC client on the IO dispatcher. Each
 * call picks credentials by endpoint, builds settings that allow one attempt bounded by
 * timeoutSec, maps the option enums to Google codes, and writes the returned audio bytes to
 * outputPath. A failure at any step is logged and returned as TtsResult.Error instead of thrown. A
 * plaintext channel, when one was built, is shut down in finally.
 */
package com.alrolor.charamelmini.port.tts

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.R
import com.google.api.gax.core.FixedCredentialsProvider
import com.google.api.gax.core.NoCredentialsProvider
import com.google.api.gax.grpc.GrpcTransportChannel
import com.google.api.gax.rpc.FixedTransportChannelProvider
import com.google.api.gax.retrying.RetrySettings
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.AudioConfig
import com.google.cloud.texttospeech.v1.AudioEncoding
import com.google.cloud.texttospeech.v1.SynthesisInput
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import com.google.cloud.texttospeech.v1.VoiceSelectionParams
import io.grpc.ManagedChannel
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.time.Duration

/**
 * Synthesizes MP3 audio with Google Cloud Text-to-Speech, using the service-account key bundled as
 * R.raw.credential. Each call builds and closes its own client. endpoint (host:port) is a setting:
 * by default the JVM property charamel.speech.endpoint, else the local stand-in server on
 * loopback, which is reached in plaintext and without credentials.
 */
class GoogleCloudTtsImpl(
    private val context: Context,
    private val endpoint: String = System.getProperty(ENDPOINT_PROPERTY) ?: DEFAULT_ENDPOINT,
) : TtsPort {

    /**
     * Returns Success only after the audio is written. The client, and for loopback endpoints the
     * channel, are created and released within this one call, so calls share no state.
     */
    override suspend fun synthesize(
        text: String,
        option: TtsOption,
        outputPath: String,
        timeoutSec: Int
    ): TtsResult = withContext(Dispatchers.IO) {

        // A channel given to the client is not closed with it.
        var channel: ManagedChannel? = null
        try {
            // ================= CREDENTIAL =================
            Log.d(TAG, "credential START")

            val loopback = endpoint.startsWith("127.0.0.1:") || endpoint.startsWith("localhost:")
            val credentials: GoogleCredentials? = if (loopback) null else {
                val inputStream: InputStream =
                    context.resources.openRawResource(R.raw.credential)

                // Scopes the key to cloud-platform; the stream is closed once the credentials are
                // parsed.
                GoogleCredentials.fromStream(inputStream)
                    .createScoped("https://www.googleapis.com/auth/cloud-platform")
                    .also { inputStream.close() }
            }

            Log.d(TAG, "credential END")

            // ================= SETTINGS =================
            Log.d(TAG, "settings START")

            // One duration serves as both the per-attempt and the total deadline below; timeoutSec
            // = 10 gives PT10S.
            val timeout = Duration.ofSeconds(timeoutSec.toLong())

            // NoCredentialsProvider replaces the settings' default provider, so the loopback path
            // attaches no Google credentials.
            val settingsBuilder =
                TextToSpeechSettings.newBuilder()
                    .setEndpoint(endpoint)
                    .setCredentialsProvider(
                        credentials?.let { FixedCredentialsProvider.create(it) }
                            ?: NoCredentialsProvider.create()
                    )
            // The plaintext channel is built on the shaded Netty transport directly: with Android classes
            // present, gRPC's own transport lookup does not consider it.
            if (loopback) {
                // The channel is also stored in channel so that finally can shut it down; the
                // fixed provider makes the client use it instead of creating its own.
                settingsBuilder.setTransportChannelProvider(
                    FixedTransportChannelProvider.create(
                        GrpcTransportChannel.create(
                            NettyChannelBuilder.forTarget(endpoint).usePlaintext().build().also { channel = it }
                        )
                    )
                )
            }

            // With MaxAttempts 1 there are no retries, so the zero delays never apply. The
            // initial, maximum and total RPC timeouts all equal timeout, so timeoutSec = 10 caps
            // the single synthesizeSpeech call at 10 seconds.
            settingsBuilder.synthesizeSpeechSettings()
                .setRetrySettings(
                    RetrySettings.newBuilder()
                        .setInitialRetryDelayDuration(Duration.ZERO)
                        .setRetryDelayMultiplier(1.0)
                        .setMaxRetryDelayDuration(Duration.ZERO)
                        .setInitialRpcTimeoutDuration(timeout)
                        .setRpcTimeoutMultiplier(1.0)
                        .setMaxRpcTimeoutDuration(timeout)
                        .setTotalTimeoutDuration(timeout)
                        .setMaxAttempts(1)
                        .build()
                )

            val settings = settingsBuilder.build()

            Log.d(TAG, "settings END")

            // ================= CREATE CLIENT =================
            Log.d(TAG, "client.create START")

            // use closes the client when the block ends, whether the request succeeds or throws.
            TextToSpeechClient.create(settings).use { client ->

                Log.d(TAG, "client.create END")

                // ================= REQUEST BUILD =================
                val input =
                    SynthesisInput.newBuilder()
                        .setText(text)
                        .build()

                // Language and voice are mapped separately, e.g. Kor with KoreanStandardA gives
                // ko-KR and ko-KR-Standard-A.
                val voice =
                    VoiceSelectionParams.newBuilder()
                        .setLanguageCode(option.language.toGoogleLanguage())
                        .setName(option.voice.toGoogleVoice())
                        .build()

                // Requests MP3 at 44.1 kHz, so the file holds MP3 data whatever extension
                // outputPath has.
                val audioConfig =
                    AudioConfig.newBuilder()
                        .setAudioEncoding(AudioEncoding.MP3)
                        .setSampleRateHertz(44_100)
                        .build()

                Log.d(TAG, "request READY")

                // ================= NETWORK CALL =================
                Log.d(TAG, "synthesizeSpeech START")

                val startTime = System.currentTimeMillis()

                val response =
                    client.synthesizeSpeech(
                        input,
                        voice,
                        audioConfig
                    )

                val elapsed = System.currentTimeMillis() - startTime

                Log.d(TAG, "synthesizeSpeech END (${elapsed} ms)")

                // ================= FILE WRITE =================
                Log.d(TAG, "audio bytes = ${response.audioContent.size()}")

                val file = File(outputPath)
                // If the directories cannot be created, the FileOutputStream below throws and the
                // call ends in Error. A bare file name has no parent directory to create.
                file.parentFile?.mkdirs()

                Log.d(TAG, "file write START")

                // FileOutputStream truncates an existing file, so a repeated outputPath is
                // overwritten rather than appended to.
                FileOutputStream(file).use { fos ->
                    fos.write(response.audioContent.toByteArray())
                }

                Log.d(TAG, "file write END")
            }

            Log.d(TAG, "synthesize SUCCESS")

            TtsResult.Success

        } catch (e: Exception) {

            Log.e(TAG, "synthesize FAILED: ${e::class.java.simpleName}", e)

            TtsResult.Error(e)
        } finally {
            channel?.shutdownNow()
        }
    }

    /**
     * The when is exhaustive, so adding a TtsLanguage constant fails compilation until a code is
     * added here.
     */
    private fun TtsLanguage.toGoogleLanguage(): String =
        when (this) {
            TtsLanguage.Kor -> "ko-KR"
            TtsLanguage.Eng -> "en-US"
        }

    private fun TtsVoice.toGoogleVoice(): String =
        when (this) {
            TtsVoice.KoreanStandardA -> "ko-KR-Standard-A"
        }

    companion object {
        private const val TAG = "GoogleCloudTts"
        /**
         * Public so callers can set the JVM property that selects the endpoint; it is read only
         * when an instance is built with the default argument.
         */
        const val ENDPOINT_PROPERTY = "charamel.speech.endpoint"
        const val DEFAULT_ENDPOINT = "127.0.0.1:50051"
    }
}
