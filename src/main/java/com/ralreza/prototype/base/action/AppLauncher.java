/*
 * Opens an installed app named by a launch request, passing the request's params in the
 * "__PARAMS__" extra, or starts a download of it when the package is not found. A missing package
 * is routed through NameNotFoundException, so the download is the one fallback path. When a
 * download completes, the listener given to the constructor receives a UiEvent carrying the
 * downloaded file's path. Other errors are shown to the user through ExceptionMessages.
 */
package com.ralreza.prototype.base.action;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.ralreza.library.util.ToastUtils;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.Protos;
import com.ralreza.prototype.error.ExceptionMessages;
import com.ralreza.prototype.event.UiEvent;
import com.ralreza.prototype.helper.DownloadHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

public class AppLauncher implements ActionHandler<Protos.Envelope.LaunchRequest>{


    /**
     * Receives the UiEvent built from a finished download's path; it is called from the download
     * status listener, not from handle itself.
     */
    private final ActionListener callback;

    public AppLauncher(ActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void handle(@NonNull Activity activity, @NonNull Protos.Envelope.LaunchRequest request) {
        PackageManager packageManager = activity.getPackageManager();

        try {
            //如果有安装
            Intent intent = packageManager.getLaunchIntentForPackage(request.getPackageName());
            if (intent != null) {
                //添加参数
                intent.putExtra("__PARAMS__", request.getParams());
                activity.startActivity(intent);
                return;
            }
            // Reached only when no launch intent exists. If the package is installed anyway, the
            // request ends here with no message; if it is not, getPackageInfo throws
            // NameNotFoundException, which leads to the download.
            PackageInfo packageInfo = packageManager.getPackageInfo(request.getPackageName(), PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                return;
            }

            //自己抛个异常
            throw new PackageManager.NameNotFoundException("Fuck");
        } catch (PackageManager.NameNotFoundException e) {
            try {
                // A failure while starting the download shows a download-failed toast rather than
                // the generic exception message.
                downloadApp(activity, request);
            } catch (Exception e1) {
                ToastUtils.show(activity,"下载失败");
            }
        } catch (Exception e) {
            ExceptionMessages.show(activity, e);
        }
    }



    /**
     * 下载应用
     */
    private void downloadApp(Activity activity, Protos.Envelope.LaunchRequest request) {
        DownloadHelper.download(activity,request.getDownloadUrl(),new DownloadHelper.DownloadListener(){
            @Override
            public void onStatus(BaseDownloadTask task) {
                // Intermediate statuses are ignored; only a completed task reaches the callback.
                if(task.getStatus()==FileDownloadStatus.completed){
                    callback.onAction(UiEvent.create(task.getPath()));
                }
            }
        });
        // This toast is shown as soon as the download is handed off, before any status arrives.
        ToastUtils.show(activity,"正在下载");
    }

}
