package com.garvinex.sdk.analytics.payload;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;

import org.json.JSONObject;

import java.util.List;

/**
 * The upload format: a JSON array of the cached events followed by the current one. The server
 * answers {"result":1} when it kept them.
 */
public class PayloadFormatter {

    public static String format(List<AnalysisModel> cached, String current) {
        StringBuilder sb = new StringBuilder("[");
        for (AnalysisModel model : cached) {
            sb.append(model.getLogJsonStr()).append(',');
        }
        return sb.append(current).append(']').toString();
    }

    /**
     * True when the server kept the events, false when it refused them, null for an answer that
     * is not the server's JSON.
     */
    public static Boolean parseResult(String response) {
        try {
            return new JSONObject(response).getInt("result") == 1;
        } catch (Exception e) {
            return null;
        }
    }
}
