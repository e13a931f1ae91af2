/*
 * Builds the app's Dagger object graph from the single Context passed to the constructor. Storage
 * comes first: a SharedPreferences-backed store feeds AccountManager, LocalCache and AppSession,
 * while a separate KeyValueStore feeds ConfigProvider, which nearly every repository and presenter
 * reads. AccountManager, ActionListener and ConfigProvider in turn feed NetModel, the network
 * entry point shared by every repository and presenter. Infrastructure objects are @Singleton, so
 * one instance lives per component. Presenters, EventRepository and YHandler are unscoped, so
 * every injection point gets a fresh object that still shares those singletons.
 */
package com.ralreza.prototype.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.arch.persistence.room.Room;

import com.ralreza.library.base.DefaultTaskExecutor;
import com.ralreza.library.base.TaskExecutor;
import com.ralreza.library.base.YHandler;
import com.ralreza.library.store.KeyValueStore;
import com.ralreza.library.store.SharedPrefsStore;
import com.ralreza.library.store.impl.KeyValueStoreImpl;
import com.ralreza.library.image.ImageLoader;
import com.ralreza.prototype.AppConfig;
import com.ralreza.prototype.factory.NetModelFactory;
import com.ralreza.prototype.base.AccountManager;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppSession;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.base.LocalCache;
import com.ralreza.prototype.base.LocalRepository;
import com.ralreza.prototype.base.TaskManager;
import com.ralreza.prototype.base.action.ActionHost;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.net.event.EventRepository;
import com.ralreza.prototype.net.event.impl.EventRepositoryImpl;
import com.ralreza.prototype.download.DownloadManager;
import com.ralreza.prototype.download.impl.DownloadManagerImpl;
import com.ralreza.prototype.config.AppConfigListener;
import com.ralreza.prototype.config.GlobalConfigListener;
import com.ralreza.prototype.repository.RepositoryHub;
import com.ralreza.prototype.repository.SyncRepository;
import com.ralreza.prototype.repository.UserRepository;
import com.ralreza.prototype.service.ApiClient;
import com.ralreza.prototype.service.ShareManager;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupContact;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupPresenter;
import com.ralreza.prototype.hongbaolist.HongBaoListContact;
import com.ralreza.prototype.hongbaolist.HongBaoListPresenter;
import com.ralreza.prototype.readdetail.ReadDetailContact;
import com.ralreza.prototype.readdetail.ReadDetailPresenter;
import com.ralreza.prototype.readtask.ReadTaskContact;
import com.ralreza.prototype.readtask.ReadTaskPresenter;
import com.ralreza.prototype.ui.presenter.AboutPresenter;
import com.ralreza.prototype.ui.presenter.AdPresenter;
import com.ralreza.prototype.ui.presenter.ArticleListPresenter;
import com.ralreza.prototype.ui.presenter.BannerPresenter;
import com.ralreza.prototype.ui.presenter.CachePresenter;
import com.ralreza.prototype.ui.presenter.CategoryPresenter;
import com.ralreza.prototype.ui.presenter.DetailPresenter;
import com.ralreza.prototype.ui.presenter.DownloadPresenter;
import com.ralreza.prototype.ui.presenter.FavoritePresenter;
import com.ralreza.prototype.ui.presenter.GuidePresenter;
import com.ralreza.prototype.ui.presenter.HistoryPresenter;
import com.ralreza.prototype.ui.presenter.HongbaoListPresenter;
import com.ralreza.prototype.ui.presenter.HongbaoPresenter;
import com.ralreza.prototype.ui.presenter.LoginPresenter;
import com.ralreza.prototype.ui.presenter.MessagePresenter;
import com.ralreza.prototype.ui.presenter.OfflinePresenter;
import com.ralreza.prototype.ui.presenter.OpinionPresenter;
import com.ralreza.prototype.ui.presenter.ProfilePresenter;
import com.ralreza.prototype.ui.presenter.ReadPresenter;
import com.ralreza.prototype.ui.presenter.SearchPresenter;
import com.ralreza.prototype.ui.presenter.SettingsPresenter;
import com.ralreza.prototype.ui.presenter.ShareListPresenter;
import com.ralreza.prototype.ui.presenter.VideoPresenter;
import com.ralreza.prototype.ui.presenter.WalletPresenter;
import com.ralreza.prototype.ui.presenter.impl.AboutPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.AdPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ArticleListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.BannerPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.CachePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.CategoryPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.DetailPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.DownloadPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FavoritePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.GuidePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HistoryPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HongbaoListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HongbaoPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.LoginPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.MessagePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.OfflinePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.OpinionPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ProfilePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ReadPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SearchPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SettingsPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ShareListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.VideoPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.WalletPresenterImpl;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module providing the application's dependencies.
 */
@Module
public class AppModule {

    /**
     * Fixed at 1 and read only by provideKeyValueStore, which passes it unchanged to
     * KeyValueStoreImpl.
     */
    private final int sdkLevel = 1;
    /**
     * Several providers use this field directly instead of the injected Context parameter,
     * including prefs, AppSession, AccountManager, database, image loader, downloads, sharing and
     * video. Since provideContext returns this same field, both routes refer to one object.
     */
    private final Context context;

    /**
     * The module has no no-arg constructor, so Dagger cannot create it itself. An instance built
     * with this Context must be supplied when the component is built, and every Context in the
     * graph comes from it.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Exposes the constructor's Context to the graph, so providers such as provideApiClient and
     * provideNetworkService can declare it as a parameter.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    ApiClient provideApiClient(Context context, ConfigProvider configProvider) {
        return new ApiClient(context, configProvider);
    }

    /**
     * GlobalConfigListener and AppConfigListener take the same four dependencies but are still
     * separate singletons. Each one's YHandler is a fresh instance because
     * provideSchedulerProvider is unscoped.
     */
    @Provides
    @Singleton
    GlobalConfigListener provideGlobalConfigListener(NetModel netModel, YHandler schedulers, ConfigProvider configProvider, ActionListener actionListener) {
        return new GlobalConfigListener(netModel, schedulers, configProvider, actionListener);
    }

    @Provides
    @Singleton
    AppConfigListener provideAppConfigListener(NetModel netModel, YHandler schedulers, ConfigProvider configProvider, ActionListener actionListener) {
        return new AppConfigListener(netModel, schedulers, configProvider, actionListener);
    }

    /**
     * UserRepository is built on the same NetModel, ConfigProvider and ActionListener singletons
     * as the two config listeners, so all three work against one ConfigProvider instance.
     */
    @Provides
    @Singleton
    UserRepository provideUserRepository(NetModel netModel, YHandler schedulers, ConfigProvider configProvider, ActionListener actionListener) {
        return new UserRepository(netModel, schedulers, configProvider, actionListener);
    }

    /**
     * Unlike its neighbours, SyncRepository is given no ActionListener here.
     */
    @Provides
    @Singleton
    SyncRepository provideSyncRepository(NetModel netModel, YHandler schedulers, ConfigProvider configProvider) {
        return new SyncRepository(netModel, schedulers, configProvider);
    }

    /**
     * Bundles the four repository and listener singletons. Because they are scoped, the hub holds
     * the very instances injected elsewhere rather than separate ones.
     */
    @Provides
    @Singleton
    RepositoryHub provideRepositoryHub(SyncRepository syncRepository, GlobalConfigListener globalConfigListener, UserRepository userRepository, AppConfigListener appConfigListener) {
        return new RepositoryHub(syncRepository, globalConfigListener, userRepository, appConfigListener);
    }

    /**
     * Delegates construction to NetModelFactory. AccountManager, ActionListener and ConfigProvider
     * must resolve first, and AccountManager in turn pulls in SharedPrefsStore.
     */
    @Provides
    @Singleton
    public NetModel provideNetworkService(Context context, AccountManager accountManager, ActionListener actionListener, ConfigProvider configProvider) {
        return NetModelFactory.create(context, accountManager, actionListener, configProvider);
    }

    /**
     * Wraps EventBus.getDefault(), the process-wide default bus, so this singleton and any code
     * calling EventBus.getDefault() directly share one bus instance.
     */
    @Provides
    @Singleton
    public ActionListener provideEventPublisher() {
        return new ActionListener(EventBus.getDefault());
    }

    /**
     * AdPresenter is unscoped, so the AdPresenter built for this singleton ActionHost stays with
     * it for the component's lifetime. It differs from the instance any screen receives when
     * injecting AdPresenter directly.
     */
    @Provides
    @Singleton
    public ActionHost provideActionHost(ImageLoader imageLoader, YHandler schedulers,
                                       ActionListener actionListener, NetModel netModel, TaskManager taskManager,
                                       AdPresenter adManager, ShareManager shareManager, ConfigProvider configProvider) {
        return new ActionHost(imageLoader, schedulers, actionListener, netModel, taskManager, adManager, shareManager, configProvider);
    }

    /**
     * One SharedPreferences file backs AccountManager, AppSession and LocalCache through this
     * single store.
     */
    @Provides
    @Singleton
    public SharedPrefsStore provideSharedPrefsStore() {
        // The file is named after APPLICATION_ID, e.g. shared_prefs/com.ralreza.news.shuimukx.xml,
        // and MODE_PRIVATE limits access to this app's uid. Changing APPLICATION_ID would open a
        // different, empty file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfig.APPLICATION_ID, Context.MODE_PRIVATE);
        return new SharedPrefsStore(sharedPreferences);
    }

    /**
     * Uses the module's context field directly. ConfigProvider arrives here under the parameter
     * name dataSource.
     */
    @Provides
    @Singleton
    public AppSession provideAppSession(AccountManager accountManager, ConfigProvider dataSource, SharedPrefsStore sharedPrefsStore) {
        return new AppSession(context, accountManager, dataSource, sharedPrefsStore);
    }

    /**
     * NetModel and AppSession both depend on AccountManager, so it is created before either. It
     * shares the same SharedPrefsStore singleton.
     */
    @Provides
    @Singleton
    public AccountManager provideAccountManager(SharedPrefsStore sharedPrefsStore) {
        return new AccountManager(context, sharedPrefsStore);
    }

    /**
     * LocalCache receives the same SharedPrefsStore instance as AccountManager and AppSession, and
     * is itself injected into ShareManager and DetailPresenter.
     */
    @Provides
    @Singleton
    public LocalCache provideLocalCache(SharedPrefsStore sharedPrefsStore) {
        return new LocalCache(sharedPrefsStore);
    }

    /**
     * This store is separate from SharedPrefsStore. Built from context and sdkLevel, it feeds
     * ConfigProvider, FavoritePresenter and EventRepository.
     */
    @Provides
    @Singleton
    public KeyValueStore provideKeyValueStore() {
        return new KeyValueStoreImpl(context, sdkLevel);
    }

    /**
     * One DefaultTaskExecutor is shared for the component, and TaskManager is its only consumer in
     * this module.
     */
    @Provides
    @Singleton
    public TaskExecutor provideDefaultExecutor() {
        return new DefaultTaskExecutor();
    }

    /**
     * Built solely on KeyValueStore. Most repositories and presenters receive it, under the names
     * dataSource or configProvider, and all get the same instance.
     */
    @Provides
    @Singleton
    public ConfigProvider provideDataSource(KeyValueStore keyValueStore) {
        return new ConfigProvider(keyValueStore);
    }

    /**
     * A single ImageLoader bound to the module context; ActionHost is its only consumer in this
     * module.
     */
    @Provides
    @Singleton
    public ImageLoader provideImageLoader() {
        return new ImageLoader(context);
    }

    /**
     * Combines the shared config, executor and event publisher. ActionHost and ShareManager both
     * receive this one TaskManager.
     */
    @Provides
    @Singleton
    public TaskManager provideTaskManager(ConfigProvider configProvider, TaskExecutor taskExecutor, ActionListener actionListener) {
        return new TaskManager(configProvider, taskExecutor, actionListener);
    }

    /**
     * Wraps the singleton HLDatabase; BannerPresenter is its only consumer in this module.
     */
    @Provides
    @Singleton
    public LocalRepository provideLocalRepository(HLDatabase database) {
        return new LocalRepository(database);
    }

    @Provides
    public YHandler provideSchedulerProvider() {
        return new YHandler();
    }

    /**
     * DownloadManagerImpl gets only the module context. No provider in this module takes
     * DownloadManager, so Dagger builds it lazily on the first outside request and reuses it
     * afterwards.
     */
    @Provides
    @Singleton
    public DownloadManager provideDownloadManager() {
        return new DownloadManagerImpl(context);
    }

    /**
     * One Room database for the whole graph, stored under the name database-hl in the app's
     * database directory. LocalRepository and the History, Offline and Download presenters all
     * share this instance.
     */
    @Provides
    @Singleton
    public HLDatabase provideDatabase() {
        // allowMainThreadQueries turns off Room's check that otherwise throws
        // IllegalStateException when a query runs on the main thread. Callers may therefore query
        // synchronously from the UI thread.
        return Room.databaseBuilder(context, HLDatabase.class, "database-hl")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * ShareManager also receives the shared TaskManager and LocalCache, so ConfigProvider,
     * TaskManager and SharedPrefsStore are built before it.
     */
    @Provides
    @Singleton
    public ShareManager provideShareManager(ConfigProvider configProvider, LocalCache localCache, ActionListener actionListener, TaskManager taskManager) {
        return new ShareManager(context, configProvider, localCache, actionListener, taskManager);
    }

    /**
     * Presenters from here down are unscoped: each injection creates a new presenter. The
     * NetModel, ConfigProvider and ActionListener passed in are still the shared singletons.
     */
    @Provides
    public ArticleListPresenter provideArticleListPresenter(NetModel netModel, YHandler scheduler, ConfigProvider dataSource, ActionListener actionListener) {
        return new ArticleListPresenterImpl(netModel, scheduler, dataSource, actionListener);
    }

    @Provides
    public HongbaoPresenter provideHongbaoPresenter(NetModel netModel, YHandler scheduler,
                                                    ConfigProvider dataSource, ActionListener actionListener) {
        return new HongbaoPresenterImpl(netModel, scheduler, dataSource, actionListener);
    }

    @Provides
    public HongbaoListPresenter provideHongbaoListPresenter(NetModel netModel, YHandler scheduler, ConfigProvider dataSource, ActionListener actionListener) {
        return new HongbaoListPresenterImpl(netModel, scheduler, dataSource, actionListener);
    }

    @Provides
    public ReadPresenter provideReadPresenter(NetModel netModel, YHandler scheduler, ConfigProvider dataSource, ActionListener actionListener) {
        return new ReadPresenterImpl(netModel, scheduler, dataSource, actionListener);
    }

    /**
     * The Search, Cache, Message, About, Ad, Opinion and Category presenters take only NetModel
     * and a fresh YHandler.
     */
    @Provides
    public SearchPresenter provideSearchPresenter(NetModel netModel, YHandler scheduler) {
        return new SearchPresenterImpl(netModel, scheduler);
    }

    /**
     * Here ConfigProvider comes before YHandler, matching the ProfilePresenterImpl constructor.
     * Dagger resolves parameters by type, so provider parameter order does not affect the binding.
     */
    @Provides
    public ProfilePresenter provideProfilePresenter(NetModel netModel, ConfigProvider dataSource, YHandler scheduler, ActionListener actionListener) {
        return new ProfilePresenterImpl(netModel, dataSource, scheduler, actionListener);
    }

    @Provides
    public WalletPresenter provideWalletPresenter(NetModel netModel, ConfigProvider dataSource, YHandler scheduler, ActionListener actionListener) {
        return new WalletPresenterImpl(netModel, dataSource, scheduler, actionListener);
    }

    /**
     * LoginPresenterImpl receives no ActionListener, so no event publisher is handed to it here.
     */
    @Provides
    public LoginPresenter provideLoginPresenter(NetModel netModel, ConfigProvider dataSource, YHandler scheduler) {
        return new LoginPresenterImpl(netModel, dataSource, scheduler);
    }

    @Provides
    public SettingsPresenter provideSettingsPresenter(NetModel netModel, YHandler scheduler, ConfigProvider dataSource, ActionListener actionListener) {
        return new SettingsPresenterImpl(netModel, scheduler, dataSource, actionListener);
    }

    /**
     * History, Offline and Download presenters use the HLDatabase singleton directly instead of
     * going through LocalRepository.
     */
    @Provides
    public HistoryPresenter provideHistoryPresenter(NetModel netModel, YHandler scheduler, HLDatabase databaseService) {
        return new HistoryPresenterImpl(netModel, scheduler, databaseService);
    }

    @Provides
    public CachePresenter provideCachePresenter(NetModel netModel, YHandler scheduler) {
        return new CachePresenterImpl(netModel, scheduler);
    }

    /**
     * Takes KeyValueStore alongside ConfigProvider, which itself wraps that same KeyValueStore
     * instance.
     */
    @Provides
    public FavoritePresenter provideFavoritePresenter(NetModel netModel, ActionListener actionListener, YHandler scheduler, ConfigProvider dataSource, KeyValueStore keyValueStore) {
        return new FavoritePresenterImpl(netModel, actionListener, scheduler, dataSource, keyValueStore);
    }

    @Provides
    public GuidePresenter provideGuidePresenter(NetModel netModel, YHandler scheduler, ConfigProvider dataSource) {
        return new GuidePresenterImpl(netModel, scheduler, dataSource);
    }

    /**
     * BannerPresenter is the only presenter given LocalRepository rather than HLDatabase directly.
     */
    @Provides
    public BannerPresenter provideBannerPresenter(NetModel netModel, YHandler scheduler, LocalRepository localRepository) {
        return new BannerPresenterImpl(netModel, scheduler, localRepository);
    }

    @Provides
    public ShareListPresenter provideShareListPresenter(NetModel netModel, YHandler scheduler, ConfigProvider dataSource, ActionListener actionListener) {
        return new ShareListPresenterImpl(netModel, scheduler, dataSource, actionListener);
    }

    @Provides
    public MessagePresenter provideMessagePresenter(NetModel netModel, YHandler scheduler) {
        return new MessagePresenterImpl(netModel, scheduler);
    }

    @Provides
    public AboutPresenter provideAboutPresenter(NetModel netModel, YHandler scheduler) {
        return new AboutPresenterImpl(netModel, scheduler);
    }

    @Provides
    public OfflinePresenter provideOfflinePresenter(NetModel netModel, YHandler scheduler, HLDatabase databaseService) {
        return new OfflinePresenterImpl(netModel, scheduler, databaseService);
    }

    @Provides
    public DownloadPresenter provideDownloadPresenter(NetModel netModel, YHandler scheduler, HLDatabase databaseService) {
        return new DownloadPresenterImpl(netModel, scheduler, databaseService);
    }

    /**
     * DetailPresenter is the only presenter given LocalCache, which sits on the same
     * SharedPrefsStore as AccountManager.
     */
    @Provides
    public DetailPresenter provideDetailPresenter(NetModel netModel, YHandler scheduler, ConfigProvider configProvider, LocalCache localCache) {
        return new DetailPresenterImpl(netModel, scheduler, configProvider, localCache);
    }

    @Provides
    public AdPresenter provideAdPresenter(NetModel netModel, YHandler scheduler) {
        return new AdPresenterImpl(netModel, scheduler);
    }

    @Provides
    public VideoPresenter provideVideoPresenter(NetModel netModel, ConfigProvider dataSource, YHandler scheduler, ActionListener actionListener) {
        // UMShareAPI.get is called with the module context on every injection, and the presenter
        // receives whatever instance that library call returns.
        return new VideoPresenterImpl(netModel, dataSource, scheduler, actionListener, UMShareAPI.get(context));
    }

    /**
     * These providers are package-private. Dagger's generated factories live in the module's
     * package, so they can still call them.
     */
    @Provides
        /*package*/ OpinionPresenter provideOpinionPresenter(NetModel netModel, YHandler scheduler) {
        return new OpinionPresenterImpl(netModel, scheduler);
    }

    /**
     * The Contact.Presenter interfaces are bound to concrete presenters from feature packages.
     * Each presenter is built from NetModel and its own YHandler.
     */
    @Provides
        /*package*/ ReadTaskContact.Presenter provideReadTaskService(NetModel netModel, YHandler scheduler) {
        return new ReadTaskPresenter(netModel, scheduler);
    }

    @Provides
        /*package*/ ReadDetailContact.Presenter provideReadDetailService(NetModel netModel, YHandler scheduler) {
        return new ReadDetailPresenter(netModel, scheduler);
    }

    @Provides
        /*package*/ HongBaoGroupContact.Presenter provideHongbaoGroupService(NetModel netModel, YHandler scheduler) {
        return new HongBaoGroupPresenter(netModel, scheduler);
    }

    /**
     * HongBaoListContact.Presenter and the HongbaoListPresenter interface above are separate
     * bindings with separate implementations, so injecting one never supplies the other.
     */
    @Provides
        /*package*/ HongBaoListContact.Presenter provideHongbaoListService(NetModel netModel, YHandler scheduler) {
        return new HongBaoListPresenter(netModel, scheduler);
    }

    /**
     * Unscoped, so each injection builds a new EventRepositoryImpl over the shared NetModel and
     * KeyValueStore singletons.
     */
    @Provides
        /*package*/ EventRepository provideEventRepository(NetModel netModel, KeyValueStore keyValueStore) {
        return new EventRepositoryImpl(netModel, keyValueStore);
    }

    /**
     * Like the other unscoped presenters, each injection of CategoryPresenter yields a new
     * CategoryPresenterImpl.
     */
    @Provides
        /*package*/ CategoryPresenter provideCategoryPresenter(NetModel netModel, YHandler scheduler) {
        return new CategoryPresenterImpl(netModel, scheduler);
    }

}
