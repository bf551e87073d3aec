/*
 * Downloads a file with OkHttp to a fixed path. A network interceptor wraps each response body so
 * that reading it reports progress. download checks the url and builds a client for the call. On a
 * successful response it records the length, deletes the old file and hands the body to
 * DownloadFileUtils, and then posts onComplete to the main thread. One shared instance serves all
 * callers, and its single listener receives every event.
 */
package sjy.com.refuel.network.file.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import sjy.com.refuel.network.download.model.DownloadInfo;
import sjy.com.refuel.util.DownloadFileUtils;

/**
 * 下载新版安装包到 DownloadFileUtils.refuelDirPath/refuel.apk（MainActivity.installApk 从那里安装）。
 * 进度和完成都在主线程回调给 DownloadListener。
 */
public class FileDownloader {

    private static final String TAG = "FileDownloader";
    private static final String APK_NAME = "refuel.apk";

    private static FileDownloader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when each posted event runs on the main thread, so whichever listener is set at that
     * moment receives it, even for a download started earlier; null drops the event.
     */
    private DownloadListener downloadListener;

    public interface DownloadListener {
        void onComplete();

        void onProgress(long progress, long total, boolean done);
    }

    private FileDownloader() {
    }

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void download(String url) {
        // HttpUrl.parse returns null for text it cannot parse, so null and malformed urls both end
        // here with only a log line.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            Log.e(TAG, "bad url: " + url);
            return;
        }
        final DownloadInfo info = new DownloadInfo(url);
        final File file = new File(DownloadFileUtils.refuelDirPath, APK_NAME);
        // Each download builds its own client that carries the progress interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // Wrapping at the network layer counts bytes as the body's source is read,
                        // which happens while DownloadFileUtils writes the file.
                        return response.newBuilder().body(new ProgressBody(response.body())).build();
                    }
                })
                .build();
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged; the listener gets no callback.
                Log.e(TAG, "download failed: " + info.getUrl(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and logged, and no file is written.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "download failed: HTTP " + response.code() + " " + info.getUrl());
                    response.close();
                    return;
                }
                ResponseBody body = response.body();
                // The length is copied into info before writing because writeResponseToFile
                // receives info along with the body.
                info.setContentLength(body.contentLength());
                // 旧文件比新包长时映射写入不会截短它，先删掉
                file.delete();
                // Runs on OkHttp's callback thread, so the write happens off the main thread, and
                // onComplete is posted only after it returns.
                DownloadFileUtils.writeResponseToFile(body, file, info);
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onComplete();
                        }
                    }
                });
            }
        });
    }

    private void postProgress(final long progress, final long total, final boolean done) {
        // Each report posts its own Runnable, so progress reaches the main thread in read order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.onProgress(progress, total, done);
                }
            }
        });
    }

    /** 读取时累计已读字节并报告进度 */
    private class ProgressBody extends ResponseBody {

        private final ResponseBody body;
        /**
         * Built on the first source() call and then reused, so the running count continues across
         * later calls.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // Running total for this body, kept by the forwarding source.
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // A count of -1 marks end of stream. It adds nothing to the total and sets
                        // done on the final report. Example: reads of 8192 and 1808 and then -1
                        // report 8192, 10000, and 10000 with done true.
                        read += count != -1 ? count : 0;
                        // The total is asked of the wrapped body on every read, so it is whatever
                        // length that body reports.
                        postProgress(read, body.contentLength(), count == -1);
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
