/*
 * Gives EventBus a prebuilt table of subscriber methods, so registration can look up handlers by
 * class instead of scanning each class by reflection. The static block fills one shared map once,
 * when the class loads; getSubscriberInfo only reads from it. Each entry gives a method name, an
 * event type and a thread mode, and these must match the subscriber's real method signature for
 * EventBus to find the method.
 */
package com.ralreza.prototype.data.index;

import com.ralreza.prototype.base.HeadlineApp;
import com.ralreza.prototype.base.action.ActionHost;
import com.ralreza.prototype.data.proto.AuthProtos;
import com.ralreza.prototype.data.proto.Protos;
import com.ralreza.prototype.net.HttpResponse;
import com.ralreza.prototype.event.GrantPermissionEvent;
import com.ralreza.prototype.event.JsEvent;
import com.ralreza.prototype.event.ReportShareEvent;
import com.ralreza.prototype.event.UiEvent;
import com.ralreza.prototype.event.UserEvent;
import com.ralreza.prototype.config.AppConfigListener;
import com.ralreza.prototype.config.GlobalConfigListener;
import com.ralreza.prototype.ui.activity.MainActivity;
import com.ralreza.prototype.ui.activity.MorningAwardActivity;
import com.ralreza.prototype.ui.activity.OAuthActivity;
import com.ralreza.prototype.ui.fragment.ArticleFragment;
import com.ralreza.prototype.ui.fragment.MainFragment;
import com.ralreza.prototype.ui.fragment.OAuthFragment;
import com.ralreza.prototype.ui.fragment.SettingFragment;
import com.ralreza.prototype.ui.fragment.SplashFragment;
import com.ralreza.prototype.ui.fragment.UserEventFragment;
import com.ralreza.prototype.ui.fragment.UserInfoFragment;
import com.ralreza.prototype.ui.fragment.mine.MineFragment;
import com.ralreza.prototype.ui.hybrid.HybridFragmentX;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus subscriber index: maps each subscriber class to its event handler methods. */
public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Filled only by the static block below; after that it is only read.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // The true passed to each SimpleSubscriberInfo tells EventBus to also look at the
        // subscriber's superclasses for subscriber methods.
        putIndex(new SimpleSubscriberInfo(OAuthActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        // Every Protos.Envelope posted on the bus is delivered to ActionHost.onActionEvent on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(ActionHost.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onActionEvent", Protos.Envelope.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ArticleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDynamicDataUpdate", AuthProtos.DynamicData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        // In BACKGROUND mode EventBus calls the share report on the posting thread when that is
        // not the main thread, and otherwise on a background thread, so this handler must not
        // touch the UI.
        putIndex(new SimpleSubscriberInfo(HeadlineApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportShareEvent", ReportShareEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onGrantPermission", GrantPermissionEvent.class, ThreadMode.MAIN),
        }));

        // MainActivity and MainFragment both take UiEvent and DynamicData, so a single post
        // reaches both while both are registered.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDynamicData", AuthProtos.DynamicData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUIEvent", UiEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HybridFragmentX.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJSEvent", JsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        // The only subscriber listed here for HttpResponse events.
        putIndex(new SimpleSubscriberInfo(MorningAwardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", UserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResponse", HttpResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OAuthFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        // AuthInfo goes to SplashFragment and MainFragment on the main thread and to the two
        // config listeners in the background, so a single posted AuthInfo may be handled on
        // several threads.
        putIndex(new SimpleSubscriberInfo(SplashFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigEvent", AuthProtos.AuthInfo.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AppConfigListener.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobalConfig", AuthProtos.AuthInfo.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(SettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserEventFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUIEvent", UiEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDynamicData", AuthProtos.DynamicData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConfigEvent", AuthProtos.AuthInfo.class, ThreadMode.MAIN),
        }));

        // Same method and mode as AppConfigListener, but each class needs its own entry because
        // lookup is by exact class.
        putIndex(new SimpleSubscriberInfo(GlobalConfigListener.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobalConfig", AuthProtos.AuthInfo.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDynamicData", AuthProtos.DynamicData.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A second entry for the same class would replace the first, because the map is keyed by
     * class.
     */
    private static void putIndex(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // For a class not listed here this returns null, and EventBus then falls back to scanning
        // that class by reflection.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
