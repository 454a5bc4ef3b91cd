package com.garvinex.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in endpoint /common/app/update/: the update check of com.garvinex.library (UpdateApi).
 * Request: package_name and appVersionCode. Rows: sdk1/update.txt, the newest release of each
 * package. When it is newer than appVersionCode the answer offers it (last_ver_code, update_type,
 * apk_url, update_desc); otherwise last_ver_code is the caller's own version.
 */
class UpdateHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = LocalServer.params(ex);
        int versionCode;
        try {
            versionCode = Integer.parseInt(params.get("appVersionCode"));
        } catch (NumberFormatException e) {
            LocalServer.sendError(ex, "appVersionCode must be a number");
            return;
        }
        for (String[] row : LocalServer.table("sdk1", "update.txt")) {
            if (row[0].equals(params.get("package_name"))) {
                int latest = Integer.parseInt(row[1]);
                String json = "{\"result\":1,\"reason\":\"\",\"last_ver_code\":" + Math.max(latest, versionCode);
                if (latest > versionCode) {
                    json += ",\"update_type\":" + Integer.parseInt(row[2]) + ",\"apk_url\":" + LocalServer.quote(row[3])
                            + ",\"update_desc\":" + LocalServer.quote(row[4]);
                }
                LocalServer.send(ex, 200, "application/json; charset=utf-8", (json + "}").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        LocalServer.sendError(ex, "unknown package_name: " + params.get("package_name"));
    }
}
