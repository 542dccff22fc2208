// Stand-in for the app's server ("WelmeZaService"): a loopback HTTP server that answers every call
// the app makes under /WelmeZaService/rest/services/ (get?requestParam=<JSON>, post, put, login,
// logout) from an in-memory store seeded with a small data set (ServiceStore, SeedData), and serves
// the charity images at /images/<n>.png. It reads the request line itself, because the app puts raw
// JSON into the URL, and percent-decodes only %XX sequences. Every call is answered HTTP 200 with a
// JSON object; refusals carry an ErrorCode in status, errorCode and errorMessage. Start it with
// start(), point the app's "URL" setting at getBaseUrl(), stop it with stop().
package com.tordevan.welmeza.service;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WelmeZaServiceStub {

    private static final String SERVICES = "/WelmeZaService/rest/services/";
    private static final String PARAM = "requestParam=";
    private static final Pattern IMAGE = Pattern.compile("/images/(\\d{1,4})\\.png");

    private final ServerSocket server;
    private final ServiceStore store;
    private final Thread acceptor;
    private final ExecutorService workers = Executors.newFixedThreadPool(4, task -> {
        Thread t = new Thread(task, "WelmeZaServiceStub");
        t.setDaemon(true);
        return t;
    });

    private WelmeZaServiceStub() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        store = new ServiceStore(getBaseUrl());
        acceptor = new Thread(this::acceptLoop, "WelmeZaServiceStub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the stand-in on a free loopback port. */
    public static WelmeZaServiceStub start() throws IOException {
        return new WelmeZaServiceStub();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** What the app stores as its "URL" setting, e.g. http://127.0.0.1:40123/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Closes the port; it returns once the accept loop has ended, since only then is the port shut. */
    public void stop() {
        try {
            server.close();
            acceptor.join(5000);
        } catch (IOException e) {
            // closing anyway
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        workers.shutdownNow();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                workers.execute(() -> serve(client));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            client.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(client.getInputStream());
            String line = readLine(in);
            int first = line.indexOf(' '), last = line.lastIndexOf(' ');
            if (first < 0) {
                return;
            }
            // JSON in the URL may hold spaces, so the target runs from the first to the last space.
            String target = last > first ? line.substring(first + 1, last) : line.substring(first + 1);
            int length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            byte[] body = in.readNBytes(length);
            int q = target.indexOf('?');
            String path = decode(q < 0 ? target : target.substring(0, q));
            String query = q < 0 ? "" : target.substring(q + 1);
            OutputStream out = client.getOutputStream();
            Matcher image = IMAGE.matcher(path);
            if (path.startsWith(SERVICES)) {
                String json;
                switch (path.substring(SERVICES.length())) {
                    case "get":
                        int p = query.indexOf(PARAM);
                        json = p < 0 ? null : decode(query.substring(p + PARAM.length()));
                        break;
                    case "post":
                    case "put":
                    case "login":
                    case "logout":
                        json = new String(body, StandardCharsets.UTF_8);
                        break;
                    default:
                        json = null;
                }
                reply(out, "200 OK", "application/json; charset=utf-8", store.answer(json).getBytes(StandardCharsets.UTF_8));
            } else if (image.matches() && store.image(Integer.parseInt(image.group(1))) != null) {
                reply(out, "200 OK", "image/png", store.image(Integer.parseInt(image.group(1))));
            } else {
                reply(out, "404 Not Found", "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent no HTTP; nothing to answer
        }
    }

    private static void reply(OutputStream out, String status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** One header line, its bytes kept one char each so that decode can rebuild UTF-8. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }

    /** Turns %XX into its byte and leaves everything else (also '+') as it is; reads UTF-8. */
    private static String decode(String raw) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '%' && i + 2 < raw.length() && Character.digit(raw.charAt(i + 1), 16) >= 0
                    && Character.digit(raw.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(raw.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.write(c);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
