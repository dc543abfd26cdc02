/*
 * Queues an APK download through the system DownloadManager and can cancel it again by the id that
 * enqueue returned. The constructor stores a Context, which both methods use to reach the download
 * service and the app's external files directory.
 */
package com.talnora.jiangbei.function.main.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class DownloadManagerUtil {

    private  Context mContext;

    public  DownloadManagerUtil(Context context){

        this.mContext=context;
    }

    /**
     * Downloads only over Wi-Fi into the app's external Downloads folder, using appName as both
     * file name and title. The returned id is what clearCurrentTask expects.
     */
    public   long download( String url, String appName,String desc) {
        Uri url2=Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(
                url2);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);//指定允许系统下载的网络类型
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, appName);
        request.setTitle(appName);
        request.setDescription(desc);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
       return downloadManager.enqueue(request);

    }

    public void clearCurrentTask(long downloadAppId) {
        DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            downloadManager.remove(downloadAppId);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
}
