/*
 * Stand-in for the cloud speech server the app's ports call (its endpoint is a setting that points
 * here). It serves, over plaintext gRPC on 127.0.0.1, the two calls the ports make:
 * google.cloud.texttospeech.v1.TextToSpeech/SynthesizeSpeech, synthesised for real with Debian's
 * espeak-ng (see Synthesizer), and google.cloud.speech.v1.Speech/StreamingRecognize, which answers
 * with the text the tester hands over (see Recognizer): this machine has no microphone.
 *
 * usage: SpeechStandIn [--port 50051] [--text "..."] [--text-file PATH]
 *   --text       text every recognition answers (default: empty, an utterance with no words)
 *   --text-file  file read again at each recognition (UTF-8); when it exists it wins over --text
 */
package stubs.speech;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class SpeechStandIn {
    public static void main(String[] args) throws Exception {
        int port = 50051;
        String text = "";
        Path textFile = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--text": text = args[++i]; break;
                case "--text-file": textFile = Paths.get(args[++i]); break;
                default: throw new IllegalArgumentException("unknown option: " + args[i]);
            }
        }
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port))
                .addService(new Synthesizer().service())
                .addService(new Recognizer(text, textFile).service())
                .build()
                .start();
        System.out.println("speech stand-in listening on 127.0.0.1:" + port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        server.awaitTermination();
    }
}
