/*
 * Stand-in for OkGo 3's requests (com.lzy.okgo.request): sends one real HTTP request on a worker
 * thread with HttpURLConnection and hands the outcome to the callback on the main thread.
 * When the system property mall.server is set (for example http://127.0.0.1:8080), every request
 * goes to that scheme, host and port instead, with its own path and query kept.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Request<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String method;
    private final String url;
    private HttpParams params = new HttpParams();
    private String json;

    Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * The tag is ignored, so requests cannot be cancelled by tag as they can in the library.
     */
    public Request<T> tag(Object tag) {
        return this;
    }

    public Request<T> params(HttpParams params) {
        if (params != null) {
            this.params = params;
        }
        return this;
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Only onSuccess or onError and then onFinish are called; there is no start or progress
     * callback.
     */
    public void execute(final StringCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response<String> response = send();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null && response.code() / 100 == 2) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private Response<String> send() {
        HttpURLConnection connection = null;
        try {
            String target = url;
            if ("GET".equals(method) && !params.urlParamsMap.isEmpty()) {
                target += (target.contains("?") ? "&" : "?") + encodeForm();
            }
            connection = (HttpURLConnection) new URL(redirect(target)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                if (json != null) {
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    write(connection.getOutputStream(), json.getBytes(StandardCharsets.UTF_8));
                } else if (!params.fileParamsMap.isEmpty()) {
                    String boundary = UUID.randomUUID().toString();
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    writeMultipart(connection.getOutputStream(), boundary);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    write(connection.getOutputStream(), encodeForm().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            return new Response<>(body, code, connection.getResponseMessage(), null);
        } catch (IOException e) {
            return new Response<>(null, -1, e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String redirect(String url) {
        String server = System.getProperty("mall.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return server.replaceAll("/+$", "") + rest;
    }

    private String encodeForm() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            }
        }
        return sb.toString();
    }

    private void writeMultipart(OutputStream os, String boundary) throws IOException {
        DataOutputStream out = new DataOutputStream(os);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + (value == null ? "" : value) + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper file : entry.getValue()) {
                // Every file part is sent as application/octet-stream; the file name is not used
                // to choose a type.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(Files.readAllBytes(file.file.toPath()));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.close();
    }

    private static void write(OutputStream out, byte[] bytes) throws IOException {
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
