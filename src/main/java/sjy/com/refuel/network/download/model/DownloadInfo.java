/*
 * Carries one download's url, fixed at construction, and its total length, which FileDownloader
 * copies from the response before the file is written.
 */
package sjy.com.refuel.network.download.model;

/**
 * 一次下载的记录：地址和总长度（字节）。contentLength 为 0 表示还不知道，
 * DownloadFileUtils.writeResponseToFile 这时按回复的长度写。
 */
public class DownloadInfo {

    private String url;
    private long contentLength;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
