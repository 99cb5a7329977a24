// Stands in for NoHttp 1.0's DownloadRequest: a URL and the file it is saved to.
package com.yolanda.nohttp.download;

public class DownloadRequest {
    private String mUrl;
    final String mFileFolder;
    final String mFileName;
    final boolean mRange;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange) {
        mUrl = url;
        mFileFolder = fileFolder;
        mFileName = fileName;
        mRange = isRange;
    }

    public String url() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
