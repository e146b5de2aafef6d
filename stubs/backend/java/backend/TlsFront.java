/*
 * Stand-in of the push host's TLS side (wss:// and https:// on port 443, whose certificate can't be
 * had here), for the push channel runs: a TLS server on port 443 of a loopback address of its own,
 * with a self-signed certificate for that address made once per JVM by the JDK's keytool and
 * trusted by this JVM (javax.net.ssl.trustStore). It ends TLS and forwards each connection by its
 * request head: a websocket upgrade to the push server stand-in, other HTTP (the token bind) to the
 * backend stand-in.
 */
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TlsFront {

    private static final String PASSWORD = "stand-in";
    /** The address the certificate names, and the server side of TLS with its key: once per JVM. */
    private static String host;
    private static SSLSocketFactory tls;

    private final ServerSocket server = new ServerSocket();
    private final InetSocketAddress websocket;
    private final InetSocketAddress http;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    private TlsFront(InetSocketAddress websocket, InetSocketAddress http) throws IOException {
        this.websocket = websocket;
        this.http = http;
    }

    /** Starts forwarding websocket upgrades to websocket and other requests to http. */
    public static synchronized TlsFront start(InetSocketAddress websocket, InetSocketAddress http) throws Exception {
        TlsFront front = new TlsFront(websocket, http);
        front.server.setReuseAddress(true);
        Random random = new Random();
        for (int i = 0; !front.server.isBound(); i++) {
            String candidate = host != null ? host : "127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (2 + random.nextInt(250));
            try {
                front.server.bind(new InetSocketAddress(candidate, 443));
                host = candidate;
            } catch (IOException e) {
                if (tls != null || i == 20) {
                    throw e;
                }
            }
        }
        if (tls == null) {
            tls = makeKey();
        }
        Thread accept = new Thread(front::accept);
        accept.setDaemon(true);
        accept.start();
        return front;
    }

    /** The bare host, as the app's "pushURL" setting takes it. */
    public String host() {
        return host;
    }

    public void stop() throws IOException {
        server.close();
        for (Socket socket : open) {
            socket.close();
        }
    }

    private static SSLSocketFactory makeKey() throws Exception {
        File dir = Files.createTempDirectory("push-tls").toFile();
        File keyFile = new File(dir, "key.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "push", "-keyalg", "EC", "-dname", "CN=" + host, "-ext", "san=ip:" + host, "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keyFile.getPath(), "-storepass", PASSWORD)
                .redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            key.load(in, PASSWORD.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("push", key.getCertificate("push"));
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The JVM keeps the HTTPS default it made at the first https URL; made again from the
        // default trust as it now stands.
        TrustManagerFactory platformTrust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        platformTrust.init((KeyStore) null);
        SSLContext platform = SSLContext.getInstance("TLS");
        platform.init(null, platformTrust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(platform.getSocketFactory());
        // The first provider's TLS, as the app's side uses it (the JDK's own TLS fails to start
        // while Robolectric has Conscrypt first).
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(key, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context.getSocketFactory();
    }

    private void accept() {
        try {
            while (true) {
                Socket plain = server.accept();
                Thread connection = new Thread(() -> forward(plain));
                connection.setDaemon(true);
                connection.start();
            }
        } catch (IOException e) {
            // closed by stop()
        }
    }

    private void forward(Socket plain) {
        try {
            SSLSocket client = (SSLSocket) tls.createSocket(plain, null, plain.getPort(), true);
            client.setUseClientMode(false);
            open.add(client);
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                head.append((char) b);
            }
            Socket target = new Socket();
            open.add(target);
            target.connect(head.toString().toLowerCase().contains("upgrade: websocket") ? websocket : http);
            target.getOutputStream().write(head.toString().getBytes("ISO-8859-1"));
            Thread back = new Thread(() -> pipe(target, client));
            back.setDaemon(true);
            back.start();
            pipe(client, target);
        } catch (IOException e) {
            // the peer went away
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // closed
        }
        try {
            from.close();
            to.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
