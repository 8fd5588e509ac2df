/*
 * Fetches a JSON object over HTTP GET on a background thread and reports each stage to the
 * callback. It calls preExecute before the work starts, postExecute with the parsed object or
 * null, and cancel if the task is cancelled. Only the first execute argument is used as the URL.
 * Each failure, from a missing URL to a connection error or an unparseable body, ends as a null
 * result rather than an exception.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy;

import android.os.AsyncTask;

import com.draratro.playmemories.mobile.common.Consts;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONをサーバに取りに行くクラス
 */
public class JsonLoader extends AsyncTask<String, Object, JSONObject> {
    /**
     * Receives all three stage callbacks, which AsyncTask runs on the main thread.
     */
    public JsonLoaderCallback mJsonLoaderCallback;

    /**
     * AsyncTaskのDoInBackgroundでJSONの読み込みを行う
     *
     * @param jsonLoaderCallback コールバック用インターフェース
     */
    public JsonLoader(JsonLoaderCallback jsonLoaderCallback) {
        mJsonLoaderCallback = jsonLoaderCallback;
    }

    @Override
    public JSONObject doInBackground(String... params) {
        // No URL means no request and a null result.
        if (params == null || params.length == 0 || params[0] == null || params[0].length() == 0) {
            return null;
        }

        // 戻り値JSON
        JSONObject jsonObjResult = null;
        try {
            String json = "";

            // Get の場合
            String apiUrl = params[0];

            URL url;
            HttpURLConnection conn;
            InputStream is = null;
            url = new URL(apiUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 30,000 ms; going past either raises an IOException that is caught
            // below.
            conn.setConnectTimeout(30 * 1000); // リクエストのタイムアウト時間は 30S
            conn.setReadTimeout(30 * 1000); // ファイルダウンロードのタイムアウト時間は 30S
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", Consts.USER_AGENT );
            conn.setDoInput(true);
            conn.setUseCaches(false);                   // no use cache
            conn.setDefaultUseCaches(false);          // no use cache
            conn.connect();

            // A read failure is caught here rather than by the outer handler, so the parse below
            // still runs on json's initial value.
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {

                is = conn.getInputStream();
                try (BufferedInputStream bis = new BufferedInputStream(is)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                    // stream.
                    while ((len = bis.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                }

                if (is != null) {
                    is.close();
                }

                // Bytes are decoded as UTF-8, whatever charset the response declares.
                json = new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException ignored) {
                // jsonは空文字"" のまま
            }

            // A body that is not a JSON object throws JSONException, which leaves the result null.
            jsonObjResult = new JSONObject(json);
        } catch (JSONException e) {
            // 正常にJSONを取得できない
        } catch (IOException e) {
            // 接続の例外
        }
        return jsonObjResult;
    }

    @Override
    public void onCancelled () {
        super.onCancelled();
        // AsyncTask does not call onPostExecute after a cancel, so the callback gets either cancel
        // or postExecute, not both.
        mJsonLoaderCallback.cancel();
    }

    @Override
    public void onPostExecute (JSONObject result){
        super.onPostExecute(result);

        mJsonLoaderCallback.postExecute(result);
    }
    @Override
    public void onPreExecute () {
        super.onPreExecute();
        mJsonLoaderCallback.preExecute();
    }

    public interface JsonLoaderCallback {
        /**
         * キャンセルされた時の処理を行う
         */
        void cancel();
        /**
         * 通常終了した時に行う処理を実行する
         */
        void postExecute(JSONObject result);
        /**
         * 処理開始前に行う処理を実行する
         */
        void preExecute();
    }
}
