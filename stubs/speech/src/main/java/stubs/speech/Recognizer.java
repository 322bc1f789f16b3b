/*
 * Speech/StreamingRecognize stand-in. This machine has no microphone, so nothing real is heard:
 * the audio the app streams is only counted, and once half a second of it has come in (or the app
 * closes its side) the call answers with the text the tester handed over, as growing interim
 * results (when asked for) and one final result. An empty text gives a final result with an empty
 * transcript. With single-utterance on, the server then ends the stream, as the real one does.
 */
package stubs.speech;

import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.StreamingRecognitionConfig;
import com.google.cloud.speech.v1.StreamingRecognitionResult;
import com.google.cloud.speech.v1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1.StreamingRecognizeResponse;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class Recognizer {
    private static final String SERVICE = "google.cloud.speech.v1.Speech";
    private static final MethodDescriptor<StreamingRecognizeRequest, StreamingRecognizeResponse> STREAMING_RECOGNIZE =
            MethodDescriptor.<StreamingRecognizeRequest, StreamingRecognizeResponse>newBuilder()
                    .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, "StreamingRecognize"))
                    .setRequestMarshaller(ProtoUtils.marshaller(StreamingRecognizeRequest.getDefaultInstance()))
                    .setResponseMarshaller(ProtoUtils.marshaller(StreamingRecognizeResponse.getDefaultInstance()))
                    .build();

    private final String text;
    private final Path textFile;

    Recognizer(String text, Path textFile) {
        this.text = text;
        this.textFile = textFile;
    }

    ServerServiceDefinition service() {
        return ServerServiceDefinition.builder(SERVICE)
                .addMethod(STREAMING_RECOGNIZE, ServerCalls.asyncBidiStreamingCall(Call::new))
                .build();
    }

    private String heardText() {
        if (textFile != null && Files.exists(textFile)) {
            try {
                return Files.readString(textFile, StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                System.err.println("cannot read " + textFile + ": " + e.getMessage());
            }
        }
        return text;
    }

    private final class Call implements StreamObserver<StreamingRecognizeRequest> {
        private final StreamObserver<StreamingRecognizeResponse> response;
        private StreamingRecognitionConfig config = StreamingRecognitionConfig.getDefaultInstance();
        private long audioBytes;
        private boolean answered;
        private boolean closed;

        Call(StreamObserver<StreamingRecognizeResponse> response) {
            this.response = response;
        }

        @Override
        public void onNext(StreamingRecognizeRequest request) {
            if (closed) return;
            // The real service takes the streaming config only in the first request. This stub
            // accepts one at any point and, until one comes, goes on with the default config.
            if (request.hasStreamingConfig()) {
                config = request.getStreamingConfig();
                return;
            }
            // Unlike the real service, the audio is only counted and never recognized. What is
            // answered comes from heardText, whatever was streamed.
            audioBytes += request.getAudioContent().size();
            int sampleRate = config.getConfig().getSampleRateHertz() > 0 ? config.getConfig().getSampleRateHertz() : 16000;
            // 16-bit samples: half a second is sampleRate bytes.
            if (!answered && audioBytes >= sampleRate) answer();
        }

        @Override
        public void onError(Throwable t) {
            closed = true;
        }

        @Override
        public void onCompleted() {
            if (closed) return;
            if (!answered) answer();
            if (!closed) close();
        }

        private void answer() {
            answered = true;
            String heard = heardText();
            System.out.println("recognize [" + config.getConfig().getLanguageCode() + "] -> \"" + heard + "\"");
            if (config.getInterimResults()) {
                String[] words = heard.isEmpty() ? new String[0] : heard.split("\\s+");
                StringBuilder partial = new StringBuilder();
                for (int i = 0; i < words.length - 1; i++) {
                    if (i > 0) partial.append(' ');
                    partial.append(words[i]);
                    response.onNext(result(partial.toString(), false));
                }
            }
            if (config.getSingleUtterance()) {
                response.onNext(StreamingRecognizeResponse.newBuilder()
                        .setSpeechEventType(StreamingRecognizeResponse.SpeechEventType.END_OF_SINGLE_UTTERANCE)
                        .build());
            }
            response.onNext(result(heard, true));
            if (config.getSingleUtterance()) close();
        }

        private StreamingRecognizeResponse result(String transcript, boolean isFinal) {
            return StreamingRecognizeResponse.newBuilder()
                    .addResults(StreamingRecognitionResult.newBuilder()
                            .addAlternatives(SpeechRecognitionAlternative.newBuilder()
                                    .setTranscript(transcript)
                                    .setConfidence(isFinal ? 0.9f : 0f))
                            .setIsFinal(isFinal)
                            .setStability(isFinal ? 0f : 0.5f)
                            .setLanguageCode(config.getConfig().getLanguageCode()))
                    .build();
        }

        private void close() {
            closed = true;
            response.onCompleted();
        }
    }
}
