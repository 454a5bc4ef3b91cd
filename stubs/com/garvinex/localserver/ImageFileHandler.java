package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in endpoint /wallpaper/images/NAME: the image files of wallpaper/images/. The query
 * (thumbnail and crop options) is not applied: the placeholder is served whole.
 */
class ImageFileHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/wallpaper/images/".length());
        File file = new File(LocalServer.dataDir("wallpaper"), "images/" + name);
        if (name.contains("/") || name.contains("\\") || !file.isFile()) {
            LocalServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        LocalServer.send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg",
                Files.readAllBytes(file.toPath()));
    }
}
