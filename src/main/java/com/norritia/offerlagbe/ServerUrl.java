package com.norritia.offerlagbe;

/**
 * The one place every server URL passes through. With the system property offerlagbe.server set
 * (for example http://127.0.0.1:8080), a URL keeps its path and query and goes to that server;
 * unset, it stays as written.
 */
public final class ServerUrl {

    private ServerUrl() {
    }

    public static String of(String url) {
        String server = System.getProperty("offerlagbe.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
    }
}
