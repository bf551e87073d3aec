package sjy.com.refuel.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

import sjy.com.refuel.network.download.model.DownloadInfo;

public class DownloadFileUtils {
    /**
     * Evaluated once at class load, under the external storage root.
     */
    public static final String refuelDirPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Refuel/";

    /**
     * Writes from offset 0, through a memory map when a size is known. The body must fit in the
     * mapped size, or put throws BufferOverflowException.
     */
    public static void writeResponseToFile(ResponseBody response, File file, DownloadInfo downInfo) throws
            IOException {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Mapped size: the known length, or the response's length if none is known yet
        long start = downInfo.getContentLength();
        if (start == 0) {
            start = response.contentLength();
        }
        // "rwd" makes content writes reach the device synchronously.
        RandomAccessFile raf = new RandomAccessFile(file, "rwd");
        FileChannel fc = raf.getChannel();
        MappedByteBuffer mbb = start < 0 ? null : fc.map(FileChannel.MapMode.READ_WRITE, 0, start);

        // 1024 << 9 is 524288 bytes, a 512 KiB read buffer.
        byte[] buffer = new byte[1024 << 9];
        int len;
        while ((len = response.byteStream().read(buffer)) != -1) {
            if (mbb != null) mbb.put(buffer, 0, len);
            else raf.write(buffer, 0, len);
        }
        response.byteStream().close();

        if (fc != null) fc.close();
        if (raf != null) raf.close();
    }
}
