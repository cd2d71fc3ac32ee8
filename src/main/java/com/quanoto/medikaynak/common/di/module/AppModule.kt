/*
 * Builds the application's Dagger dependency graph. Each @Binds method makes a concrete class the
 * answer to every request for an interface or framework type. Each @ContributesAndroidInjector
 * method makes Dagger generate a child subcomponent that can inject one Activity or Service. The
 * @Singleton bindings belong to whichever component installs this module, so that component must
 * carry the @Singleton scope and must be given App, from which Application and then Context are
 * derived. Activity subcomponents get ActivityModule and ProviderActivityModule under the
 * @ForActivity scope, while the two service subcomponents get no extra modules and use
 * @ForService.
 */
package com.quanoto.medikaynak.common.di.module

import android.animation.TypeEvaluator
import android.app.Application
import android.content.Context

import androidx.work.WorkerFactory

import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.quanoto.medikaynak.App
import com.quanoto.medikaynak.common.ArgbEvaluator
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.DataSenderImp
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxyImp
import com.quanoto.medikaynak.common.di.scope.ForService
import com.quanoto.medikaynak.common.file.DownloadManager
import com.quanoto.medikaynak.common.file.DownloadManagerImp
import com.quanoto.medikaynak.common.job.MedikaynakWorkerFactory
import com.quanoto.medikaynak.common.manager.ActivityLifecycleManager
import com.quanoto.medikaynak.common.manager.ActivityLifecycleManagerImp
import com.quanoto.medikaynak.common.manager.CacheManager
import com.quanoto.medikaynak.common.manager.CacheManagerImp
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.manager.DeviceNotchManagerImp
import com.quanoto.medikaynak.common.manager.MedikaynakNotificationManager
import com.quanoto.medikaynak.common.manager.MedikaynakNotificationManagerImp
import com.quanoto.medikaynak.common.manager.NetworkManager
import com.quanoto.medikaynak.common.manager.NetworkManagerImp
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.manager.PodcastPlayerManagerImp
import com.quanoto.medikaynak.common.net.AuthorizationInterceptor
import com.quanoto.medikaynak.common.podcast.MedikaynakMediaDescriptorAdaptor
import com.quanoto.medikaynak.common.podcast.MedikaynakPodcastService
import com.quanoto.medikaynak.common.push.MedikaynakFirebaseMessagingService
import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.common.repo.AccountRepositoryImp
import com.quanoto.medikaynak.common.repo.AppRepository
import com.quanoto.medikaynak.common.repo.AppRepositoryImp
import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.common.repo.ArticleRepositoryImp
import com.quanoto.medikaynak.common.repo.CalculationToolsRepository
import com.quanoto.medikaynak.common.repo.CalculationToolsRepositoryImp
import com.quanoto.medikaynak.common.repo.ClinicRepository
import com.quanoto.medikaynak.common.repo.ClinicRepositoryImp
import com.quanoto.medikaynak.common.repo.ConfigRepository
import com.quanoto.medikaynak.common.repo.ConfigRepositoryImp
import com.quanoto.medikaynak.common.repo.ConnectivityRepository
import com.quanoto.medikaynak.common.repo.ConnectivityRepositoryImp
import com.quanoto.medikaynak.common.repo.DigiPathRepository
import com.quanoto.medikaynak.common.repo.DigiPathRepositoryImp
import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.common.repo.DocumentRepositoryImp
import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.common.repo.EventRepositoryImp
import com.quanoto.medikaynak.common.repo.ExploreRepository
import com.quanoto.medikaynak.common.repo.ExploreRepositoryImp
import com.quanoto.medikaynak.common.repo.IllnessRepository
import com.quanoto.medikaynak.common.repo.IllnessRepositoryImp
import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.common.repo.LearningRepositoryImp
import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.common.repo.LiteratureRepositoryImp
import com.quanoto.medikaynak.common.repo.LiveSupportRepository
import com.quanoto.medikaynak.common.repo.LiveSupportRepositoryImp
import com.quanoto.medikaynak.common.repo.MediaRepository
import com.quanoto.medikaynak.common.repo.MediaRepositoryImp
import com.quanoto.medikaynak.common.repo.MedikalRepository
import com.quanoto.medikaynak.common.repo.MedikalRepositoryImp
import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.common.repo.MedipodRepositoryImp
import com.quanoto.medikaynak.common.repo.MeetingRepository
import com.quanoto.medikaynak.common.repo.MeetingRepositoryImp
import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.common.repo.NoteRepositoryImp
import com.quanoto.medikaynak.common.repo.PharmaRepository
import com.quanoto.medikaynak.common.repo.PharmaRepositoryImp
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.repo.PreferenceRepositoryImp
import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.common.repo.ProductRepositoryImp
import com.quanoto.medikaynak.common.repo.ProfileRepository
import com.quanoto.medikaynak.common.repo.ProfileRepositoryImp
import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.common.repo.ResolveRepositoryImp
import com.quanoto.medikaynak.common.repo.SearchRepository
import com.quanoto.medikaynak.common.repo.SearchRepositoryImp
import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.common.repo.TreatmentRepositoryImp
import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.common.repo.VideoRepositoryImp
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.CategoryResolverImp
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.common.uri.UriResolverImp
import com.quanoto.medikaynak.common.validator.UserValidator
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.SplashActivity
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.detail.article.GalleryActivity
import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivity
import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteAddOrUpdateActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteDetailActivity
import com.quanoto.medikaynak.view.detail.event.EventDetailActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivity
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivity
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivity
import com.quanoto.medikaynak.view.detail.product.ProductDetailActivity
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivity
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.view.pdf.PDFActivity
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivity
import com.quanoto.medikaynak.view.profile.MediaActivity
import com.quanoto.medikaynak.view.profile.MediaSelectionActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.reset.ResetPasswordActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.view.setting.ChangeContactInfoActivity
import com.quanoto.medikaynak.view.setting.ChangeContentPreferenceActivity
import com.quanoto.medikaynak.view.setting.ChangePasswordActivity
import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivity
import com.quanoto.medikaynak.view.setting.NotificationActivity
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.view.sign.`in`.CreatePasswordActivity
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivity
import com.quanoto.medikaynak.view.sign.`in`.SignInActivity
import com.quanoto.medikaynak.view.sign.`in`.UpdatePersonalInfoActivity
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivity
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivity
import com.quanoto.medikaynak.view.user.UserArticleActivity
import com.quanoto.medikaynak.view.user.UserDocumentActivity
import com.quanoto.medikaynak.view.user.UserEventActivity
import com.quanoto.medikaynak.view.user.UserVideoActivity
import com.quanoto.medikaynak.view.video.VideoPlayerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import javax.inject.Singleton

import okhttp3.Interceptor

import org.fs.architecture.mvi.common.ForActivity

/**
 * Kept abstract because it holds only abstract binding declarations; Dagger reads them at compile
 * time and never creates an instance of this class, so declaration order inside it has no effect
 * on the graph.
 */
@Module
abstract class AppModule {

    /**
     * A Context request goes through two aliases: Context resolves to Application, which resolves
     * to App, so all three keys return the same object. Because Context is bound here without a
     * qualifier, a second unqualified Context binding in the same component would be reported as a
     * duplicate.
     */
    @Binds
    @Singleton
    abstract fun bindContext(app: Application): Context

    /**
     * This only aliases App and never creates it, so App must be supplied to the component from
     * outside this module; otherwise the build fails with a missing binding for App.
     */
    @Binds
    @Singleton
    abstract fun bindApplication(app: App): Application

    @Binds
    @Singleton
    abstract fun bindActivityLifecycleManager(manager: ActivityLifecycleManagerImp): ActivityLifecycleManager

    @Binds
    @Singleton
    abstract fun bindDeviceNotchManager(manager: DeviceNotchManagerImp): DeviceNotchManager

    /**
     * One NetworkManagerImp is shared app-wide; any state it holds is visible to every screen and
     * service that injects NetworkManager.
     */
    @Binds
    @Singleton
    abstract fun bindNetworkManager(manager: NetworkManagerImp): NetworkManager

    @Binds
    @Singleton
    abstract fun bindDataSender(dataSender: DataSenderImp): DataSender

    /**
     * Binding the project's notification manager interface here makes the same instance available
     * to the Firebase messaging service subcomponent as well as to the activities.
     */
    @Binds
    @Singleton
    abstract fun bindMedikaynakNotificationManager(manager: MedikaynakNotificationManagerImp): MedikaynakNotificationManager

    /**
     * Maps the library type WorkerFactory to MedikaynakWorkerFactory, so anything in the graph
     * asking for an unqualified WorkerFactory receives this single scoped instance.
     */
    @Binds
    @Singleton
    abstract fun bindMedikaynakWorkerFactory(factory: MedikaynakWorkerFactory): WorkerFactory

    /**
     * Callers depend on MagazineDaoProxy and get the single MagazineDaoProxyImp, so swapping the
     * implementation only requires changing this parameter type.
     */
    @Binds
    @Singleton
    abstract fun bindMagazineDaoProxy(proxy: MagazineDaoProxyImp): MagazineDaoProxy


    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * Every activity contribution repeats the same two modules; editing the list on one method
     * changes only that activity's subcomponent, while bindings meant for all screens belong in
     * ActivityModule or ProviderActivityModule.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeSignInActivity(): SignInActivity


    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeResetPasswordActivity(): ResetPasswordActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeCreatePasswordActivity(): CreatePasswordActivity

    /**
     * Each subcomponent resolves bindings it lacks by asking its parent, so
     * UpdatePersonalInfoActivity can inject any repository bound below without listing it.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUpdatePersonalInfoActivity(): UpdatePersonalInfoActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeCreatePersonalInfoActivity(): CreatePersonalInfoActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeChangePasswordActivity(): ChangePasswordActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeChangeContactInfoActivity(): ChangeContactInfoActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeChangeContentPreferenceActivity(): ChangeContentPreferenceActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeEmailOtpActivity(): EmailOtpActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeCreateContentTagsActivity(): CreateContentTagsActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeVideoDetailActivity(): VideoDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeArticleDetailActivity(): ArticleDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeLearningGroupActivity(): LearningGroupActivity

    /**
     * Dagger registers this injector under the return type LearningGroupDetailActivity, not under
     * the method name, so the name has no bearing on which activity gets injected.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeLearningDetailActivity(): LearningGroupDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeSettingActivity(): SettingActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeInAppBrowserActivity(): InAppBrowserActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePolicyBrowserActivity(): PolicyBrowserActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeClinicDetailActivity(): ClinicDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeIllnessDetailActivity(): IllnessDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeIllnessDetailInfoActivity(): IllnessDetailInfoActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeSearchActivity(): SearchActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeProductDetailActivity(): ProductDetailActivity

    /**
     * PDFActivity follows the same pattern; the injector map is keyed by class, so two methods
     * returning the same activity type would clash at compile time.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePDFActivity(): PDFActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeGalleryActivity(): GalleryActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeLandingPageActivity(): LandingPageActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserArticleActivity(): UserArticleActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeMeetingEventAgreementActivity(): MeetingEventAgreementActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeEventDetailActivity(): EventDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserEventActivity(): UserEventActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserVideoActivity(): UserVideoActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserDocumentActivity(): UserDocumentActivity


    @ForService
    @ContributesAndroidInjector
    abstract fun contributeMedikaynakFirebaseMessagingService(): MedikaynakFirebaseMessagingService


    /**
     * Placement after the service contribution changes nothing; Dagger treats this exactly like
     * the other activity contributions.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePharmaDetailActivity(): PharmaDetailActivity

    /**
     * Binds AuthorizationInterceptor as the only unqualified okhttp3.Interceptor in the graph; a
     * request for Interceptor gets this singleton, and a second unqualified Interceptor binding
     * would fail as a duplicate unless it used a qualifier or a multibinding.
     */
    @Singleton
    @Binds
    abstract fun bindAuthorizationInterceptor(interceptor: AuthorizationInterceptor): Interceptor

    /**
     * Repository bindings are scoped, so each repository instance lasts as long as the component,
     * and whatever state it keeps is shared by every activity that injects it.
     */
    @Singleton
    @Binds
    abstract fun bindVideoRepository(repo: VideoRepositoryImp): VideoRepository

    @Singleton
    @Binds
    abstract fun bindDigiPathRepository(repo: DigiPathRepositoryImp): DigiPathRepository

    @Singleton
    @Binds
    abstract fun bindTreatmentRepository(repo: TreatmentRepositoryImp): TreatmentRepository

    /**
     * CategoryResolverImp becomes the single CategoryResolver for the whole graph.
     */
    @Singleton
    @Binds
    abstract fun bindCategoryResolver(resolver: CategoryResolverImp): CategoryResolver

    /**
     * MediaActivity and the next entries add further screens under the same activity subcomponent
     * pattern.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeMediaActivity(): MediaActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeMediaSelectionActivity(): MediaSelectionActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeProfileActivity(): ProfileActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeNotificationActivity(): NotificationActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeContentLiteratureActivity(): ContentLiteratureActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeFilterActivity(): FilterActivity


    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeCalculationToolsDetailActivity(): CalculationToolsDetailActivity


    /**
     * The injector is keyed by TreatmentDetailActivity, the return type; the method's spelling
     * plays no part in the lookup.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contriubteTreatmentDetailActivity(): TreatmentDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeVideoPlayerActivity(): VideoPlayerActivity

    @Singleton
    @Binds
    abstract fun bindProductRepository(repo: ProductRepositoryImp): ProductRepository

    @Singleton
    @Binds
    abstract fun bindLiteratureRepository(repo: LiteratureRepositoryImp): LiteratureRepository

    /**
     * One CacheManagerImp serves the whole app, so cache contents written by one screen are
     * visible to the others through the same instance.
     */
    @Singleton
    @Binds
    abstract fun bindCacheManager(manager: CacheManagerImp): CacheManager

    /**
     * PreferenceRepository resolves to a single PreferenceRepositoryImp for the component's
     * lifetime.
     */
    @Singleton
    @Binds
    abstract fun bindPreferenceRepository(repo: PreferenceRepositoryImp): PreferenceRepository

    @Singleton
    @Binds
    abstract fun bindResolveRepository(repo: ResolveRepositoryImp): ResolveRepository

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeCustomCategoryDetailActivity(): CustomCategoryDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeDigiPathDetailActivity(): DigiPathDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserNoteActivity(): UserNoteActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserNoteDetailActivity(): UserNoteDetailActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributeUserNoteAddOrUpdateActivity(): UserNoteAddOrUpdateActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePharmaListActivity(): PharmaListActivity

    /**
     * The binding key includes the type argument: a request for Validator<UserEntity> resolves to
     * UserValidator, but a request for a Validator of any other element type does not match this
     * binding.
     */
    @Singleton
    @Binds
    abstract fun bindUserValidator(validator: UserValidator) : Validator<UserEntity>

    @Singleton
    @Binds
    abstract fun bindCalculationsToolsRepository(repo: CalculationToolsRepositoryImp): CalculationToolsRepository

    @Singleton
    @Binds
    abstract fun bindSearchRepository(repo: SearchRepositoryImp): SearchRepository

    /**
     * The key is TypeEvaluator<Int>, so a request for TypeEvaluator<Float> or a raw TypeEvaluator
     * finds nothing here. The instance is the project's own common.ArgbEvaluator, not
     * android.animation.ArgbEvaluator.
     */
    @Singleton
    @Binds
    abstract fun bindArgbEvabluator(evaluator: ArgbEvaluator): TypeEvaluator<Int>

    @Singleton
    @Binds
    abstract fun bindUriResolver(resolver: UriResolverImp): UriResolver

    /**
     * DownloadManager here is the project's common.file interface, not
     * android.app.DownloadManager, so injecting the platform class will not resolve to this
     * binding.
     */
    @Singleton
    @Binds
    abstract fun bindDownloadManager(manager: DownloadManagerImp): DownloadManager


    // Medipod START
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePodcastPlaylistActivity(): PodcastPlaylistActivity

    /**
     * Podcast screens use the same two activity modules, so they see the podcast singletons below
     * through the parent component.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePodcastCategoryActivity(): PodcastCategoryActivity

    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePodcastGroupActivity(): PodcastGroupActivity


    @ForService
    @ContributesAndroidInjector
    abstract fun contributeMedikaynakPodcastService(): MedikaynakPodcastService

    /**
     * PodcastFavoriteActivity shares nothing at activity scope with the other podcast screens;
     * anything common to them comes from the parent.
     */
    @ForActivity
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProviderActivityModule::class])
    abstract fun contributePodcastFavoriteActivity(): PodcastFavoriteActivity


    /**
     * Because this is scoped in the parent component, the podcast activities and
     * MedikaynakPodcastService receive the same PodcastPlayerManagerImp instance whenever they
     * inject PodcastPlayerManager.
     */
    @Singleton
    @Binds
    abstract fun bindPodcastPlayerManager(manager: PodcastPlayerManagerImp): PodcastPlayerManager

    /**
     * Satisfies requests for ExoPlayer's nested PlayerNotificationManager.MediaDescriptionAdapter
     * interface with a single MedikaynakMediaDescriptorAdaptor, so any code building a player
     * notification in this graph gets the same adapter.
     */
    @Singleton
    @Binds
    abstract fun bindPlayerMediaDescriptiorAdaptor(adaptor: MedikaynakMediaDescriptorAdaptor): PlayerNotificationManager.MediaDescriptionAdapter
    // Medipod END


    @Singleton
    @Binds
    abstract fun bindAppRepository(repo: AppRepositoryImp): AppRepository

    /**
     * ConfigRepository is scoped like the other repositories, so one instance holds configuration
     * for every consumer in the component.
     */
    @Singleton
    @Binds
    abstract fun bindConfigRepository(repo: ConfigRepositoryImp): ConfigRepository

    /**
     * One ConnectivityRepositoryImp is shared by all injection sites.
     */
    @Singleton
    @Binds
    abstract fun bindConnectivityRepository(repo: ConnectivityRepositoryImp): ConnectivityRepository

    /**
     * AccountRepository resolves to a single AccountRepositoryImp for the whole graph.
     */
    @Singleton
    @Binds
    abstract fun bindAccountRepository(repo: AccountRepositoryImp): AccountRepository

    @Singleton
    @Binds
    abstract fun bindMediaRepository(repo: MediaRepositoryImp): MediaRepository

    @Singleton
    @Binds
    abstract fun bindExploreRepository(repo: ExploreRepositoryImp): ExploreRepository

    @Singleton
    @Binds
    abstract fun bindArticleRepository(repo: ArticleRepositoryImp): ArticleRepository

    @Singleton
    @Binds
    abstract fun bindLearningRepository(repo: LearningRepositoryImp): LearningRepository

    @Singleton
    @Binds
    abstract fun bindLiveSupportRepository(repo: LiveSupportRepositoryImp): LiveSupportRepository

    /**
     * Profile data access goes through one shared ProfileRepositoryImp.
     */
    @Singleton
    @Binds
    abstract fun bindProfileRepository(repo: ProfileRepositoryImp): ProfileRepository

    @Singleton
    @Binds
    abstract fun bindClinicRepository(repo: ClinicRepositoryImp): ClinicRepository

    @Singleton
    @Binds
    abstract fun bindEventRepository(repo: EventRepositoryImp): EventRepository

    @Singleton
    @Binds
    abstract fun bindNoteRepository(repo: NoteRepositoryImp): NoteRepository

    @Singleton
    @Binds
    abstract fun bindDocumentRepository(repo: DocumentRepositoryImp): DocumentRepository

    @Singleton
    @Binds
    abstract fun bindPharmaRepository(repo: PharmaRepositoryImp): PharmaRepository

    /**
     * MedikalRepository and MedipodRepository below are distinct keys with separate
     * implementations; requesting one never yields the other.
     */
    @Singleton
    @Binds
    abstract fun bindMedikalRepository(repo: MedikalRepositoryImp): MedikalRepository

    /**
     * The scoped MedipodRepositoryImp is also reachable from the podcast service subcomponent,
     * since children inherit parent bindings.
     */
    @Singleton
    @Binds
    abstract fun bindMedipodRepository(repo: MedipodRepositoryImp): MedipodRepository

    @Singleton
    @Binds
    abstract fun bindIllnessRepository(repo: IllnessRepositoryImp): IllnessRepository

    /**
     * Like every repository here, MeetingRepositoryImp must be constructible by Dagger, or
     * compilation fails with a missing binding.
     */
    @Singleton
    @Binds
    abstract fun bindMeetingRepository(repo: MeetingRepositoryImp): MeetingRepository
}
