// Stands in for NoHttp 1.0's NoHttp entry class: only createDownloadRequest.
package com.yolanda.nohttp;

import com.yolanda.nohttp.download.DownloadRequest;

public class NoHttp {
    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, fileFolder, fileName, isRange);
    }
}
