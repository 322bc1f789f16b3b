/*
 * TextToSpeech/SynthesizeSpeech done with espeak-ng: the text is spoken into a WAV in the voice of
 * the requested language, then handed back as MP3 (the encoding the app asks for) through lame.
 */
package stubs.speech;

import com.google.cloud.texttospeech.v1.AudioConfig;
import com.google.cloud.texttospeech.v1.AudioEncoding;
import com.google.cloud.texttospeech.v1.SynthesizeSpeechRequest;
import com.google.cloud.texttospeech.v1.SynthesizeSpeechResponse;
import com.google.protobuf.ByteString;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Synthesizer {
    private static final String SERVICE = "google.cloud.texttospeech.v1.TextToSpeech";
    private static final MethodDescriptor<SynthesizeSpeechRequest, SynthesizeSpeechResponse> SYNTHESIZE =
            MethodDescriptor.<SynthesizeSpeechRequest, SynthesizeSpeechResponse>newBuilder()
                    .setType(MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, "SynthesizeSpeech"))
                    .setRequestMarshaller(ProtoUtils.marshaller(SynthesizeSpeechRequest.getDefaultInstance()))
                    .setResponseMarshaller(ProtoUtils.marshaller(SynthesizeSpeechResponse.getDefaultInstance()))
                    .build();

    private final Set<String> espeakLanguages = espeakLanguages();

    ServerServiceDefinition service() {
        return ServerServiceDefinition.builder(SERVICE)
                .addMethod(SYNTHESIZE, ServerCalls.asyncUnaryCall(this::synthesize))
                .build();
    }

    private void synthesize(SynthesizeSpeechRequest request, StreamObserver<SynthesizeSpeechResponse> response) {
        // Only plain text input is read. An SSML input, which the real service accepts, leaves the
        // text empty here and is refused just below.
        String text = request.getInput().getText();
        if (text.isBlank()) {
            response.onError(Status.INVALID_ARGUMENT.withDescription("input text is empty").asRuntimeException());
            return;
        }
        AudioConfig config = request.getAudioConfig();
        // The real service also serves other encodings, such as LINEAR16 and OGG_OPUS; this stub
        // refuses every encoding but MP3.
        if (config.getAudioEncoding() != AudioEncoding.MP3) {
            response.onError(Status.INVALID_ARGUMENT
                    .withDescription("encoding not served here: " + config.getAudioEncoding())
                    .asRuntimeException());
            return;
        }
        // Only the language code picks the voice, unlike the real service. The requested voice
        // name and gender are ignored, as are the audio config's speaking rate, pitch and volume
        // gain.
        String voice = voiceFor(request.getVoice().getLanguageCode());
        System.out.println("synthesize [" + voice + ", " + config.getAudioEncoding() + "] " + text);
        File dir = null;
        try {
            dir = Files.createTempDirectory("speech-stand-in").toFile();
            File textFile = new File(dir, "text.txt");
            File wav = new File(dir, "speech.wav");
            Files.writeString(textFile.toPath(), text, StandardCharsets.UTF_8);
            run("espeak-ng", "-v", voice, "-f", textFile.getPath(), "-w", wav.getPath());
            File mp3 = new File(dir, "speech.mp3");
            List<String> command = new ArrayList<>(List.of("lame", "--quiet"));
            if (config.getSampleRateHertz() > 0) {
                command.add("--resample");
                command.add(String.valueOf(config.getSampleRateHertz() / 1000.0));
            }
            command.add(wav.getPath());
            command.add(mp3.getPath());
            run(command.toArray(new String[0]));
            byte[] audio = Files.readAllBytes(mp3.toPath());
            response.onNext(SynthesizeSpeechResponse.newBuilder().setAudioContent(ByteString.copyFrom(audio)).build());
            response.onCompleted();
        } catch (Exception e) {
            response.onError(Status.INTERNAL.withDescription(e.getMessage()).withCause(e).asRuntimeException());
        } finally {
            if (dir != null) {
                File[] files = dir.listFiles();
                if (files != null) for (File f : files) f.delete();
                dir.delete();
            }
        }
    }

    // "ko-KR" -> "ko", "en-US" -> "en-us": the full code when espeak-ng has it, else its language part.
    private String voiceFor(String languageCode) {
        String code = languageCode.toLowerCase(Locale.ROOT);
        if (espeakLanguages.contains(code)) return code;
        String language = code.split("-")[0];
        return espeakLanguages.contains(language) ? language : "en";
    }

    private static Set<String> espeakLanguages() {
        Set<String> languages = new HashSet<>();
        try {
            String listing = run("espeak-ng", "--voices");
            for (String line : listing.split("\n")) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length > 1 && !columns[0].equals("Pty")) languages.add(columns[1].toLowerCase(Locale.ROOT));
            }
        } catch (Exception e) {
            System.err.println("espeak-ng not usable: " + e.getMessage());
        }
        return languages;
    }

    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = process.waitFor();
        if (code != 0) throw new IOException(command[0] + " exited " + code + ": " + output.trim());
        return output;
    }
}
