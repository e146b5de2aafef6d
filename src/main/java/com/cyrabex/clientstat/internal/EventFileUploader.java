/*
 * Posts each given event file to the server URL from the shared config as a multipart part named
 * 'stat', one request per file. A file is deleted once the response body reports success. The
 * result is true only when no file failed. A null or missing file, or a call that returns a null
 * response wrapper, is skipped without counting as a failure.
 */
package com.cyrabex.clientstat.internal;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.clientstat.StatProxy;
import com.cyrabex.clientstat.utils.FileUtils;
import com.cyrabex.clientstat.utils.Logger;

import in.joye.urlconnection.UrlConnectionWrapper;
import in.joye.urlconnection.client.Call;
import in.joye.urlconnection.client.RequestBuilder;
import in.joye.urlconnection.client.RequestType;
import in.joye.urlconnection.client.ResponseWrapper;
import in.joye.urlconnection.mime.TypedFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.UploadResponse;

/**
 * 用于上传 event 日志文件
 */
public final class EventFileUploader {

    private static final String TAG = "EventFileUploader";

    public static boolean upload(List<File> files) {
        if (files == null) {
            return false;
        }
        UrlConnectionWrapper urlConnectionWrapper = UrlConnectionWrapper.getInstance();
        RequestBuilder requestBuilder = new RequestBuilder(StatProxy.getInstance().getConfig().getServerUrl(),
                "POST",
                RequestType.MULTIPART);
        boolean allSuccess = true;

        for (File file : files) {
            if (file != null && file.exists()) {
                // A fresh builder for each file keeps earlier files' parts out of each request.
                requestBuilder = new RequestBuilder(StatProxy.getInstance().getConfig().getServerUrl(),
                        "POST",
                        RequestType.MULTIPART);
                requestBuilder.addMultiPart("stat", new TypedFile("file", file));
                // The anonymous TypeToken subclass keeps the generic type, so the body can be
                // parsed into UploadResponse.
                Call<UploadResponse> call = urlConnectionWrapper.create(requestBuilder.build(), new TypeToken<UploadResponse>() {
                }.getType());
                try {
                    ResponseWrapper<UploadResponse> responseWrapper = call.execute();
                    if (responseWrapper != null) {
                        UploadResponse response = responseWrapper.getResponseBody();
                        // A null body, or one that does not report success, counts as failure and
                        // leaves the file on disk for a later upload.
                        if (response != null && response.isSuccess()) {
                            Logger.d(TAG, "upload file {'%s'} success, the result is %s.",
                                    file.getAbsoluteFile(), response);
                            FileUtils.deleteFile(file);
                        } else {
                            allSuccess = false;
                        }
                    }
                } catch (IOException e) {
                    // An IOException is handled per file, so the remaining files are still tried.
                    allSuccess = false;
                    e.printStackTrace();
                }
            }
        }
        return allSuccess;
    }
}
