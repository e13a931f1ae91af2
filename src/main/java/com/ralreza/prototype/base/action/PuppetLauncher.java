/*
 * Launches a fixed activity in a companion package for a puppet request, or asks the server to
 * install that package when it is missing or older than the requested minimum version. Before
 * starting the activity it builds the "__PARAMS__" extra, substituting stored auth info for wxAuth
 * and bindWx requests that carry no items. It also adds a token read from a content provider. The
 * `request` field holds the pending install call, and further requests are ignored until the
 * server answers. startInstall builds a puppet envelope from the stored auth settings and hands it
 * to a listener.
 */
package com.ralreza.prototype.base.action;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.data.proto.AuthProtos;
import com.ralreza.prototype.data.proto.Protos;
import com.ralreza.prototype.net.NetCallback;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.net.Cancelable;
import com.ralreza.prototype.error.ExceptionMessages;
import com.ralreza.prototype.error.ResponseException;

import java.io.IOException;

public class PuppetLauncher implements ActionHandler<Protos.Envelope.PuppetRequest> {

    private final NetModel client;
    private final ActionHost host;
    private final ConfigProvider configProvider;
    /**
     * Non-null while an install request is in flight. Both network callbacks clear it, and until
     * then handle returns at once.
     */
    private Cancelable request;


    PuppetLauncher(NetModel client, ActionHost host, ConfigProvider configProvider) {
        this.client = client;
        this.host = host;
        this.configProvider = configProvider;
    }

    @Override
    public void handle(@NonNull Activity activity, @NonNull Protos.Envelope.PuppetRequest puppetRequest) {
        if (request != null) {
            return;
        }
        String packageName = puppetRequest.getPackageName();
        int minVersion = puppetRequest.getMinVersion();

        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            // A minVersion of zero or less turns the version check off. For example, minVersion 5
            // with an installed versionCode of 3 fails the check and is treated like a missing
            // package.
            if (minVersion <= 0 || minVersion <= packageInfo.versionCode) {
                Intent intent = new Intent("ralreza.intent.action.puppet");
                intent.setComponent(new ComponentName(packageName, "com.ralreza.puppet.PuppetActivity"));

                ByteString params = puppetRequest.getParams();
                //解析参数
                Protos.Envelope.PuppetRequest.PuppetParams puppetParams = Protos.Envelope.PuppetRequest.PuppetParams.parseFrom(params);

                Protos.Envelope.PuppetRequest.PuppetParams.PuppetType type = puppetParams.getType();
                if (type == Protos.Envelope.PuppetRequest.PuppetParams.PuppetType.wxAuth
                        || type == Protos.Envelope.PuppetRequest.PuppetParams.PuppetType.bindWx) {
                    // Stored auth info is injected only when the request carries no items. A
                    // wxAuth request with two items keeps its original params.
                    if(puppetParams.getItems()==null||puppetParams.getItems().size()<=0){
                        //从配置里面获取是否有配置
                        AuthProtos.AuthInfo authInfo = configProvider.getAuthInfo();
                        if (authInfo != null && authInfo.getAuthorized()) {
                            puppetParams = puppetParams.toBuilder()
                                    .setAuthInfo(authInfo.getAuthParams().toByteString())
                                    .build();

                            //需要传递一个参数
                            intent.putExtra("__PARAMS__",puppetParams.toByteArray());
                        }
                    }

                }


                // Covers every other case: other types, requests with items, and missing or
                // unauthorized auth info. The activity therefore always receives params in some
                // form.
                if(!intent.hasExtra("__PARAMS__")){
                    //传递参数过去
                    intent.putExtra("__PARAMS__", params.toByteArray());
                }

                //尝试获取token
                Uri uri = Uri.parse("content://com.market.jubaoke.puppet.provider/wxAuth");
                // Try-with-resources closes the cursor. A null cursor or an empty result only
                // leaves out the token extra; otherwise the first column of the first row is used
                // as the token.
                try (Cursor query = activity.getContentResolver().query(uri, null, null, null, null)) {
                    if(query!=null&&query.moveToNext()){
                        intent.putExtra("__TOKEN__",query.getString(0));
                    }
                }


                activity.startActivity(intent);

                // When notify is set, the next envelope is dispatched right after the activity is
                // started, without waiting for any result from it.
                if (puppetRequest.getNotify()) {
                    host.dispatch(puppetRequest.getNextEnvelope());
                }
            } else {
                // Sends an outdated installation into the same install-request path as an absent
                // package.
                throw new PackageManager.NameNotFoundException();
            }
        } catch (PackageManager.NameNotFoundException e) {

            Protos.InstallRequest installRequest = Protos.InstallRequest.newBuilder()
                    .setPackageName(packageName)
                    .setMinVersion(minVersion)
                    .build();
            //抛出一个异常, 需要安装
            request = client.request("global/installRequest", installRequest.toByteArray(), new NetCallback() {
                @Override
                public void onSuccess(int code, String message, byte[] body, String cacheKey) {
                    request = null;
                }

                @Override
                public void onFailure(Exception e) {
                    // Only server response errors are forwarded to the host, as an error envelope
                    // carrying the server's code; other failures only clear the pending request.
                    if (e instanceof ResponseException) {
                        ResponseException exception = (ResponseException) e;
                        Protos.Envelope.ErrorPayload payload = Protos.Envelope.ErrorPayload.newBuilder()
                                .setCode(exception.getCode())
                                .build();
                        Protos.Envelope error = Protos.Envelope.newBuilder().setError(payload).build();
                        host.dispatch(error);
                    }
                    request = null;
                }
            });
        } catch (Exception e) {
            ExceptionMessages.show(activity, e);
        }
    }


    /**
     * Does nothing unless stored auth info exists and is authorized. A non-null params replaces
     * the extra field of the auth params, and the puppet request takes its package name and
     * version from those auth params. The finished envelope goes to the callback, not straight to
     * a handler.
     */
    public static void startInstall(ActionListener callback,ConfigProvider configProvider,Protos.Envelope.PuppetRequest.PuppetParams.PuppetType type, ByteString params) {
        AuthProtos.AuthInfo authInfo = configProvider.getAuthInfo();
        if (authInfo == null ||authInfo.getAuthorized()==false) {
            return;
        }

        try {
            AuthProtos.AuthParams authParams = authInfo.getAuthParams();
            if(params!=null){
                authParams=authParams.toBuilder().setExtra(params).build();
            }

            Protos.Envelope.PuppetRequest.PuppetParams puppetParams = Protos.Envelope.PuppetRequest.PuppetParams.newBuilder()
                    .setType(type)
                    .setAuthInfo(authParams.toByteString())
                    .build();

            Protos.Envelope.PuppetRequest puppetRequest = Protos.Envelope.PuppetRequest.newBuilder()
                    .setParams(puppetParams.toByteString())
                    .setPackageName(authParams.getPackageName())
                    .setVersion(authParams.getVersion())
                    .build();

            Protos.Envelope envelope = Protos.Envelope.newBuilder()
                    .setPuppet(puppetRequest)
                    .build();
            callback.onAction(envelope);
        } catch (Exception e) {
        }
    }
}
