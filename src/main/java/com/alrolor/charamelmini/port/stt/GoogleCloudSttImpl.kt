/*
 * Implements SttPort by opening one Cloud Speech streaming call per recognize invocation, sending
 * a config request first and then microphone chunks of about 100 ms. A CompletableDeferred shared
 * between the response observer and the recording loop holds the outcome. The first of these to
 * complete it wins: a final transcript, a stream error, the stream ending without a result, or the
 * 5-second timeout. Later completions are ignored. Interim transcripts go straight to
 * onPartialResult as they arrive. Loopback endpoints get a plaintext channel with no credentials,
 * while other endpoints load a bundled service credential; the recorder, channel and client are
 * released in use/finally blocks on return, failure and cancellation.
 */
package com.alrolor.charamelmini.port.stt

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log

import com.alrolor.charamelmini.R
import com.google.api.gax.core.FixedCredentialsProvider
import com.google.api.gax.core.NoCredentialsProvider
import com.google.api.gax.grpc.GrpcTransportChannel
import com.google.api.gax.rpc.FixedTransportChannelProvider
import com.google.api.gax.rpc.ResponseObserver
import com.google.api.gax.rpc.StreamController
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.speech.v1.RecognitionConfig
import com.google.cloud.speech.v1.SpeechClient
import com.google.cloud.speech.v1.SpeechSettings
import com.google.cloud.speech.v1.StreamingRecognitionConfig
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import com.google.protobuf.ByteString
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder

import java.util.concurrent.CancellationException

import kotlin.math.max

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Streams microphone audio to Cloud Speech and returns the first final transcript of a single
 * utterance. endpoint (host:port) is a setting: by default the JVM property
 * charamel.speech.endpoint, else the local stand-in server on loopback, which is reached in
 * plaintext and without credentials.
 */
class GoogleCloudSttImpl(
    private val context: Context,
    private val endpoint: String = System.getProperty(ENDPOINT_PROPERTY) ?: DEFAULT_ENDPOINT,
) : SttPort {
    override suspend fun recognize(
        option: SttOption,
        onPartialResult: (String) -> Unit
    ): SttResult = withContext(Dispatchers.IO) {
        // Declared outside try so the catch and finally blocks can reach them; each stays null if
        // setup fails before it is created.
        var audioRecord: AudioRecord? = null
        var streamController: StreamController? = null
        var transportChannel: GrpcTransportChannel? = null
        try {
            Log.d(TAG, "credential START")
            // Only these two host prefixes count as loopback, so any other host, including an IPv6
            // loopback address, takes the credential path.
            val loopback = endpoint.startsWith("127.0.0.1:") || endpoint.startsWith("localhost:")
            val credentials = if (loopback) null else {
                val stream = context.resources.openRawResource(R.raw.credential)
                // The raw credential resource is opened only for non-loopback endpoints and is
                // scoped to cloud-platform before being handed to the settings.
                GoogleCredentials.fromStream(stream).createScoped(
                    "https://www.googleapis.com/auth/cloud-platform"
                ).also { stream.close() }
            }
            Log.d(TAG, "credential END")

            Log.d(TAG, "settings START")
            val settingsBuilder = SpeechSettings.newBuilder()
                .setEndpoint(endpoint)
                .setCredentialsProvider(
                    credentials?.let { FixedCredentialsProvider.create(it) } ?: NoCredentialsProvider.create()
                )
            // The plaintext channel is built on the shaded Netty transport directly: with Android classes
            // present, gRPC's own transport lookup does not consider it.
            if (loopback) {
                // The channel is built here rather than by SpeechClient, so it is stored in
                // transportChannel for finally to shut down; non-loopback endpoints keep the
                // builder's default channel provider.
                settingsBuilder.setTransportChannelProvider(
                    FixedTransportChannelProvider.create(
                        GrpcTransportChannel.create(
                            NettyChannelBuilder.forTarget(endpoint).usePlaintext().build()
                        ).also { transportChannel = it }
                    )
                )
            }
            val settings = settingsBuilder.build()
            Log.d(TAG, "settings END")

            SpeechClient.create(settings).use { client ->
                val config = RecognitionConfig.newBuilder()
                    .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                    .setSampleRateHertz(SAMPLE_RATE)
                    .setLanguageCode(option.language.toGoogleLanguage())
                    .setMaxAlternatives(5)
                    .build()
                // Interim results feed onPartialResult, and single-utterance mode lets the server
                // end recognition once it detects the speaker has stopped.
                val streamingConfig = StreamingRecognitionConfig.newBuilder()
                    .setConfig(config)
                    .setInterimResults(true)
                    .setSingleUtterance(true)
                    .build()
                // complete() returns false when the deferred is already done, so whichever path
                // completes it first fixes the result.
                val finalResultDeferred = CompletableDeferred<SttResult>()

                // The observer runs on the stream's callback threads rather than in this
                // coroutine, so onPartialResult is invoked from those threads.
                val clientStream = client.streamingRecognizeCallable().splitCall(
                    object : ResponseObserver<StreamingRecognizeResponse> {
                        override fun onStart(controller: StreamController) {
                            Log.d(TAG, "stream START")
                            // Kept so the cancellation branch can cancel the RPC from outside the
                            // observer.
                            streamController = controller
                        }

                        override fun onResponse(response: StreamingRecognizeResponse) {
                            Log.d(TAG, "response results=${response.resultsCount}")
                            response.resultsList.forEach { result ->
                                if (result.alternativesList.isEmpty()) return@forEach

                                // Up to five alternatives are requested, but this list is only
                                // logged; results use the first alternative.
                                val alternatives = result.alternativesList.map {
                                    it.transcript
                                }
                                Log.d(TAG, "alternatives=$alternatives final=${result.isFinal}")

                                // One response may carry several results, so a partial can still
                                // be reported after a final has completed the deferred.
                                if (result.isFinal) {
                                    val finalTranscript = result.alternativesList[0].transcript
                                    finalResultDeferred.complete(SttResult.Success(finalTranscript))
                                } else {
                                    val partialTranscript = result.alternativesList[0].transcript
                                    onPartialResult(partialTranscript)
                                }
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            Log.e(TAG, "stream ERROR", throwable)
                            finalResultDeferred.complete(SttResult.Error(throwable))
                        }

                        override fun onComplete() {
                            Log.d(TAG, "stream COMPLETE")
                            // Covers, for example, the server closing the stream without ever
                            // marking a result final.
                            if (!finalResultDeferred.isCompleted) {
                                finalResultDeferred.complete(
                                    SttResult.Error(IllegalStateException("STT stream completed without result"))
                                )
                            }
                        }
                    }
                )

                // The first request carries only the streaming config; every later request carries
                // audio only.
                clientStream.send(
                    StreamingRecognizeRequest.newBuilder()
                        .setStreamingConfig(streamingConfig)
                        .build()
                )
                Log.d(TAG, "streaming config SENT")

                val minBufferSize = AudioRecord.getMinBufferSize(
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
                )
                // getMinBufferSize returns a negative code on unsupported parameters, which max
                // turns into 3200; a device minimum of 4096 would be used as is.
                val recordBufferSize = max(minBufferSize, BUFFER_SIZE)
                Log.d(TAG, "AudioRecord bufferSize=$recordBufferSize")

                audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    recordBufferSize
                )
                audioRecord.startRecording()
                Log.d(TAG, "recording START")

                val buffer = ByteArray(BUFFER_SIZE)
                val recordingStartedAt = System.currentTimeMillis()
                while (!finalResultDeferred.isCompleted) {
                    // In non-blocking mode a read with no data ready returns 0, and negative error
                    // codes are skipped as well; in both cases only the timeout check runs.
                    val readSize = audioRecord.read(buffer, 0, buffer.size, AudioRecord.READ_NON_BLOCKING)
                    if (readSize > 0) {
                        clientStream.send(
                            StreamingRecognizeRequest.newBuilder()
                                .setAudioContent(ByteString.copyFrom(buffer, 0, readSize))
                                .build()
                        )
                    }
                    // Measured from recording start, not from silence, so any utterance not
                    // finalized within 5 s ends as "No speech detected". Checked on every pass,
                    // whether or not a chunk was read.
                    val elapsedTime = System.currentTimeMillis() - recordingStartedAt
                    if (elapsedTime >= NO_SPEECH_TIMEOUT_MS) {
                        Log.d(TAG, "no speech timeout")
                        finalResultDeferred.complete(
                            SttResult.Error(IllegalStateException("No speech detected"))
                        )
                        break
                    }
                    // Lets cancellation be noticed and yields the thread between non-blocking
                    // reads.
                    yield()
                }
                Log.d(TAG, "recording END")

                clientStream.closeSend()
                // The loop exits only once the deferred is complete, so this await returns
                // immediately, and its value becomes the result of use and of withContext.
                finalResultDeferred.await()
            }
        } catch (cause: CancellationException) {
            Log.d(TAG, "recognize CANCELLED")
            try {
                streamController?.cancel()
            } catch (ignored: Exception) {
            }
            throw cause
        } catch (cause: Exception) {
            Log.e(TAG, "recognize FAILED: ${cause.javaClass.simpleName}", cause)
            // Setup, credential, client and recording failures are returned as a value rather than
            // thrown.
            SttResult.Error(cause)
        } finally {
            Log.d(TAG, "cleanup START")
            try {
                // stop() throws if the recorder never reached an initialized state, so it is
                // guarded; release() still runs afterwards.
                audioRecord?.stop()
            } catch (ignored: Exception) {
            }
            audioRecord?.release()
            transportChannel?.shutdown()
            Log.d(TAG, "cleanup END")
        }
    }

    /**
     * The when is exhaustive over the enum, so adding an SttLanguage constant fails to compile
     * until it gets a tag here.
     */
    private fun SttLanguage.toGoogleLanguage(): String {
        return when (this) {
            SttLanguage.Kor -> "ko-KR"
            SttLanguage.Eng -> "en-US"
        }
    }

    companion object {
        private const val TAG = "GoogleCloudStt"
        const val ENDPOINT_PROPERTY = "charamel.speech.endpoint"
        const val DEFAULT_ENDPOINT = "127.0.0.1:50051"

        // 16kHz PCM16 mono → 3200 bytes ≈ 100ms
        private const val SAMPLE_RATE = 16_000
        private const val BUFFER_SIZE = 3_200
        /**
         * 5000 ms at about 100 ms per 3200-byte chunk is roughly 50 chunks of audio.
         */
        private const val NO_SPEECH_TIMEOUT_MS = 5_000L
    }
}
