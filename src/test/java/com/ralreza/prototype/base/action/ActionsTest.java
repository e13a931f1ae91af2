package com.ralreza.prototype.base.action;

import static com.ralreza.prototype.AppDriver.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.google.protobuf.ByteString;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.ralreza.backend.BackendServer;
import com.ralreza.library.store.impl.KeyValueStoreImpl;
import com.ralreza.prototype.AppDriver;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.base.HeadlineApp;
import com.ralreza.prototype.data.proto.AuthProtos;
import com.ralreza.prototype.data.proto.Protos.Envelope;
import com.ralreza.prototype.data.proto.Protos.Envelope.PuppetRequest;
import com.ralreza.prototype.data.proto.Protos.Envelope.PuppetRequest.PuppetParams;
import com.ralreza.prototype.event.UiEvent;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Envelopes put on HeadlineApp's bus reach ActionHost, which hands them to AppLauncher and PuppetLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    private static final ComponentName READER = new ComponentName("com.example.reader", "com.example.reader.Main");
    private static final ComponentName PUPPET = new ComponentName("com.ralreza.puppet", "com.ralreza.puppet.PuppetActivity");
    private static final AuthProtos.AuthInfo AUTH = AuthProtos.AuthInfo.newBuilder().setAuthorized(true)
            .setAuthParams(AuthProtos.AuthParams.newBuilder().setPackageName("com.example.auth").setVersion(4)).build();
    private static BackendServer server;

    private HongBaoGroupActivity activity;
    private ShadowActivity shadow;
    private volatile UiEvent uiEvent;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void openScreen() {
        HeadlineApp app = (HeadlineApp) RuntimeEnvironment.getApplication();
        // ActionHost has no @Subscribe: only SubscriberIndex lets the bus register it
        assertTrue(EventBus.getDefault().isRegistered(app.getComponent().actionHost()));
        HongBaoGroupActivity.Companion.start(app, null);
        activity = AppDriver.open(HongBaoGroupActivity.class);
        shadow = shadowOf(activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(READER);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(READER, filter);
    }

    @Subscribe
    public void onUiEvent(UiEvent event) {
        uiEvent = event;
    }

    @Test
    public void launchStartsAnInstalledAppOrDownloadsAMissingOne() throws Exception {
        EventBus.getDefault().post(launch(READER.getPackageName(), ""));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(READER, started.getComponent());
        assertEquals("from=news", started.getStringExtra("__PARAMS__"));

        byte[] apk = "apk bytes".getBytes();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        files.start();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(launch("com.example.missing", "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk"));
        // the host's part: start the download service the app asked for
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        await(() -> uiEvent != null);
        files.stop(0);
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(uiEvent.getPath())));
    }

    @Test
    public void puppetStartsWithTheStoredAuthInfoAndDispatchesTheNextEnvelope() throws Exception {
        install(5);
        storeAuthInfo();
        PuppetParams bind = PuppetParams.newBuilder().setType(PuppetParams.PuppetType.bindWx).setItems(ByteString.copyFromUtf8("item")).build();
        EventBus.getDefault().post(Envelope.newBuilder().setPuppet(puppet(5, PuppetParams.getDefaultInstance())
                .setNotify(true).setNextEnvelope(Envelope.newBuilder().setPuppet(puppet(0, bind))))
                .build());

        // the latest first: the next envelope's puppet, whose items keep its params as they came
        assertArrayEquals(bind.toByteArray(), shadow.getNextStartedActivity().getByteArrayExtra("__PARAMS__"));
        Intent first = shadow.getNextStartedActivity();
        assertEquals(PUPPET, first.getComponent());
        assertEquals(AUTH.getAuthParams().toByteString(), PuppetParams.parseFrom(first.getByteArrayExtra("__PARAMS__")).getAuthInfo());
    }

    @Test
    public void puppetWithoutAuthInfoTakesItsOwnParams() {
        install(5);
        EventBus.getDefault().post(Envelope.newBuilder().setPuppet(puppet(5, PuppetParams.getDefaultInstance())).build());
        assertEquals(0, shadow.getNextStartedActivity().getByteArrayExtra("__PARAMS__").length);
    }

    @Test
    public void belowMinVersionAsksForAnInstallOnceAtATime() throws Exception {
        install(2);
        int before = server.getInstallRequests().size();
        Envelope envelope = Envelope.newBuilder().setPuppet(puppet(3, PuppetParams.getDefaultInstance())).build();
        EventBus.getDefault().post(envelope);
        EventBus.getDefault().post(envelope);
        await(() -> server.getInstallRequests().size() > before);
        Thread.sleep(300);
        assertEquals(before + 1, server.getInstallRequests().size());
        assertEquals("com.ralreza.puppet", server.getInstallRequests().get(before).getPackageName());
        assertEquals(3, server.getInstallRequests().get(before).getMinVersion());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void startInstallNeedsAnAuthorizedAuthInfo() throws Exception {
        ConfigProvider configProvider = new ConfigProvider(new KeyValueStoreImpl(activity, 1));
        ActionListener listener = new ActionListener(EventBus.getDefault());
        int before = server.getInstallRequests().size();
        PuppetLauncher.startInstall(listener, configProvider, PuppetParams.PuppetType.bindWx, null);
        Thread.sleep(300);
        assertEquals(before, server.getInstallRequests().size());

        storeAuthInfo();
        PuppetLauncher.startInstall(listener, configProvider, PuppetParams.PuppetType.bindWx, ByteString.copyFromUtf8("extra"));
        await(() -> server.getInstallRequests().size() > before);
        assertEquals("com.example.auth", server.getInstallRequests().get(before).getPackageName());
    }

    /**
     * Posts the AuthInfo as the server's config, and waits until a new ConfigProvider, as after a restart, reads it.
     */
    private void storeAuthInfo() throws InterruptedException {
        EventBus.getDefault().post(AUTH);
        ConfigProvider restarted = new ConfigProvider(new KeyValueStoreImpl(activity, 1));
        await(() -> AUTH.equals(restarted.getAuthInfo()));
    }

    private static void install(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PUPPET.getPackageName();
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static PuppetRequest.Builder puppet(int minVersion, PuppetParams params) {
        return PuppetRequest.newBuilder().setPackageName(PUPPET.getPackageName()).setMinVersion(minVersion).setParams(params.toByteString());
    }

    private static Envelope launch(String packageName, String downloadUrl) {
        return Envelope.newBuilder().setLaunch(Envelope.LaunchRequest.newBuilder()
                .setPackageName(packageName).setParams("from=news").setDownloadUrl(downloadUrl)).build();
    }
}
