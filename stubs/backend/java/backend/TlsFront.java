/*
 * Stand-in of the push host's TLS side (wss:// and https:// on port 443, whose certificate can't be
 * had here): a TLS server on port 443 of the push host, the backend stand-in's own loopback address
 * (the host its login reply names). The addresses come from a pool that nextHost() hands out, one
 * for each backend; one self-signed certificate names every address of a pool, made by the JDK's
 * keytool once for the pool, and is added to this JVM's trust store (javax.net.ssl.trustStore),
 * which the JDK's TLS reads at each SSLContext.init. It ends TLS and forwards each connection by
 * its request head: a websocket upgrade to the push server stand-in, other HTTP (the token bind)
 * to the backend stand-in.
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
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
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
    /** Addresses of 127.0.0.0/8 per certificate: each test takes one, so a keytool run serves many. */
    private static final int POOL = 64;
    /** Addresses not handed out yet, and the server side of TLS (with its key) for each address. */
    private static final Deque<String> free = new ArrayDeque<>();
    private static final Map<String, SSLSocketFactory> keys = new HashMap<>();

    private final ServerSocket server = new ServerSocket();
    private final SSLSocketFactory tls;
    private final String host;
    private final InetSocketAddress websocket;
    private final InetSocketAddress http;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    private TlsFront(String host, InetSocketAddress websocket, InetSocketAddress http) throws IOException {
        this.host = host;
        this.tls = keys.get(host);
        this.websocket = websocket;
        this.http = http;
    }

    /**
     * A loopback address not handed out before in this JVM that the certificate names, for a
     * stand-in to bind (the backend's host, which is the push host too).
     */
    public static synchronized String nextHost() throws IOException {
        if (free.isEmpty()) {
            Set<String> pool = new LinkedHashSet<>();
            Random random = new Random();
            while (pool.size() < POOL) {
                pool.add("127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (2 + random.nextInt(250)));
            }
            SSLSocketFactory tls;
            try {
                tls = makeKey(pool);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
            for (String host : pool) {
                keys.put(host, tls);
            }
            free.addAll(pool);
        }
        return free.poll();
    }

    /**
     * Starts on port 443 of host (from nextHost), forwarding websocket upgrades to websocket and
     * other requests to http.
     */
    public static synchronized TlsFront start(String host, InetSocketAddress websocket, InetSocketAddress http) throws IOException {
        TlsFront front = new TlsFront(host, websocket, http);
        front.server.setReuseAddress(true);
        front.server.bind(new InetSocketAddress(host, 443));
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

    private static SSLSocketFactory makeKey(Set<String> pool) throws Exception {
        File dir = Files.createTempDirectory("push-tls").toFile();
        File keyFile = new File(dir, "key.p12");
        StringBuilder san = new StringBuilder("san=");
        for (String host : pool) {
            san.append(san.length() > 4 ? "," : "").append("ip:").append(host);
        }
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "push", "-keyalg", "EC", "-dname", "CN=push stand-in", "-ext", san.toString(), "-validity", "2",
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
        // Added to the trust store the JVM has (another sandbox's pools stay trusted).
        KeyStore trust = KeyStore.getInstance("PKCS12");
        String current = System.getProperty("javax.net.ssl.trustStore");
        if (current != null && current.contains("push-tls")) {
            try (InputStream in = new FileInputStream(current)) {
                trust.load(in, PASSWORD.toCharArray());
            }
        } else {
            trust.load(null, null);
        }
        trust.setCertificateEntry("push-" + dir.getName(), key.getCertificate("push"));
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
