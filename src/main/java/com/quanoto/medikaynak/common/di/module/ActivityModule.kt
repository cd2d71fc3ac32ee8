/*
 * Declares, for Dagger, how screens get their dependencies, and holds no state of its own. Each
 * fragment entry makes Dagger generate one subcomponent for that fragment class, with
 * FragmentModule and ProviderFragmentModule installed in it. It also registers the subcomponent's
 * factory in the class-keyed map that dagger-android's dispatching injector reads when a fragment
 * asks to be injected. Those subcomponents are children of whichever component installs this
 * module, so fragments also see what that component binds, including the @Binds entries at the
 * end. Those entries alias concrete activities and the Zoom helper implementations to the
 * interfaces consumers request, each marked @ForActivity.
 */
package com.quanoto.medikaynak.common.di.module

import com.quanoto.medikaynak.common.zoom.ZoomAuthorizationHelper
import com.quanoto.medikaynak.common.zoom.ZoomAuthorizationHelperImp
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelperImp
import com.quanoto.medikaynak.view.ContentFragment
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.MainActivityView
import com.quanoto.medikaynak.view.app.AppFragment
import com.quanoto.medikaynak.view.article.ArticleFragment
import com.quanoto.medikaynak.view.calculation.CalculationToolsFragment
import com.quanoto.medikaynak.view.category.CategoryFragment
import com.quanoto.medikaynak.view.clinic.ClinicWorkFragment
import com.quanoto.medikaynak.view.consult.ConsultCaseFragment
import com.quanoto.medikaynak.view.custom.CustomCategoryFragment
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivityView
import com.quanoto.medikaynak.view.detail.article.GalleryActivity
import com.quanoto.medikaynak.view.detail.article.GalleryActivityView
import com.quanoto.medikaynak.view.detail.article.GalleryFragment
import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivity
import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivityView
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivityView
import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivity
import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivityView
import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivity
import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivityView
import com.quanoto.medikaynak.view.detail.digipath.UserNoteActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteActivityView
import com.quanoto.medikaynak.view.detail.digipath.UserNoteAddOrUpdateActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteAddOrUpdateActivityView
import com.quanoto.medikaynak.view.detail.digipath.UserNoteDetailActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteDetailActivityView
import com.quanoto.medikaynak.view.detail.event.EventDetailActivity
import com.quanoto.medikaynak.view.detail.event.EventDetailActivityView
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivityView
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivityView
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivityView
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivityView
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragment
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragment
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivityView
import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivity
import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivityView
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivity
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivityView
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivityView
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivityView
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivityView
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivityView
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragment
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragment
import com.quanoto.medikaynak.view.detail.product.ProductDetailActivity
import com.quanoto.medikaynak.view.detail.product.ProductDetailActivityView
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragment
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragment
import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragment
import com.quanoto.medikaynak.view.detail.product.ProductUrlFragment
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentArticleFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDescriptionFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivity
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivityView
import com.quanoto.medikaynak.view.detail.treatment.TreatmentIllnessFragment
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivityView
import com.quanoto.medikaynak.view.detail.video.VideoDetailInfoFragment
import com.quanoto.medikaynak.view.detail.video.VideoDetailPlaylistFragment
import com.quanoto.medikaynak.view.digipath.DigiPathFragment
import com.quanoto.medikaynak.view.effect.SideEffectFragment
import com.quanoto.medikaynak.view.event.EventFragment
import com.quanoto.medikaynak.view.explore.ExploreFragment
import com.quanoto.medikaynak.view.explore.ExploreSliderFragment
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.filter.FilterActivityView
import com.quanoto.medikaynak.view.learning.LearningFragment
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.view.link.InAppBrowserActivityView
import com.quanoto.medikaynak.view.literature.LiteratureFragment
import com.quanoto.medikaynak.view.live.LiveSupportFragment
import com.quanoto.medikaynak.view.medikal.MedikalFragment
import com.quanoto.medikaynak.view.medipod.MedipodFragment
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragment
import com.quanoto.medikaynak.view.meeting.MeetingsFragment
import com.quanoto.medikaynak.view.pdf.PDFActivity
import com.quanoto.medikaynak.view.pdf.PDFActivityView
import com.quanoto.medikaynak.view.pdf.PDFPageFragment
import com.quanoto.medikaynak.view.pdf.PDFPageThumbnailFragment
import com.quanoto.medikaynak.view.pharma.PharmaFragment
import com.quanoto.medikaynak.view.pickable.PickableFragment
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivity
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivityView
import com.quanoto.medikaynak.view.product.ProductFragment
import com.quanoto.medikaynak.view.profile.MediaActivity
import com.quanoto.medikaynak.view.profile.MediaActivityView
import com.quanoto.medikaynak.view.profile.MediaSelectionActivity
import com.quanoto.medikaynak.view.profile.MediaSelectionActivityView
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.profile.ProfileActivityView
import com.quanoto.medikaynak.view.reset.ResetPasswordActivity
import com.quanoto.medikaynak.view.reset.ResetPasswordActivityView
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.view.search.SearchActivityView
import com.quanoto.medikaynak.view.setting.ChangeContactInfoActivity
import com.quanoto.medikaynak.view.setting.ChangeContactInfoActivityView
import com.quanoto.medikaynak.view.setting.ChangeContentPreferenceActivity
import com.quanoto.medikaynak.view.setting.ChangeContentPreferenceActivityView
import com.quanoto.medikaynak.view.setting.ChangePasswordActivity
import com.quanoto.medikaynak.view.setting.ChangePasswordActivityView
import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivity
import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivityView
import com.quanoto.medikaynak.view.setting.NotificationActivity
import com.quanoto.medikaynak.view.setting.NotificationActivityView
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.view.setting.SettingActivityView
import com.quanoto.medikaynak.view.sign.`in`.CreatePasswordActivity
import com.quanoto.medikaynak.view.sign.`in`.CreatePasswordActivityView
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivity
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivityView
import com.quanoto.medikaynak.view.sign.`in`.SignInActivity
import com.quanoto.medikaynak.view.sign.`in`.SignInActivityView
import com.quanoto.medikaynak.view.sign.`in`.UpdatePersonalInfoActivity
import com.quanoto.medikaynak.view.sign.`in`.UpdatePersonalInfoActivityView
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivity
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivityView
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivity
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivityView
import com.quanoto.medikaynak.view.treatment.TreatmentFragment
import com.quanoto.medikaynak.view.user.UserArticleActivity
import com.quanoto.medikaynak.view.user.UserArticleActivityView
import com.quanoto.medikaynak.view.user.UserDocumentActivity
import com.quanoto.medikaynak.view.user.UserDocumentActivityView
import com.quanoto.medikaynak.view.user.UserEventActivity
import com.quanoto.medikaynak.view.user.UserEventActivityView
import com.quanoto.medikaynak.view.user.UserVideoActivity
import com.quanoto.medikaynak.view.user.UserVideoActivityView
import com.quanoto.medikaynak.view.video.VideoFragment
import com.quanoto.medikaynak.view.video.VideoPlayerActivity
import com.quanoto.medikaynak.view.video.VideoPlayerActivityView
import com.quanoto.medikaynak.view.webinar.WebinarsFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.ForFragment

@Module
abstract class ActivityModule {

    /**
     * Dagger reads only the return type of this method, so the name is free. It generates a
     * subcomponent for exactly CategoryFragment with the two listed modules installed, and
     * registers that subcomponent's factory under CategoryFragment in the injector map. A second
     * method returning the same fragment class fails the build with a duplicate map key.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeCategoryFragment(): CategoryFragment

    /**
     * The factory is looked up at runtime by the fragment's exact class. A fragment that calls the
     * dispatching injector without an entry here gets an IllegalArgumentException, and the
     * compiler gives no warning about it.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeEventFragment(): EventFragment

    /**
     * Every entry installs the same two modules, so a binding added to either one becomes visible
     * to every fragment listed here. A binding meant for one fragment alone belongs in a module
     * added only to that entry's module list.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeArticleFragment(): ArticleFragment

    /**
     * The generated factory receives the fragment instance when injection starts and binds it
     * under its concrete type. Code in FragmentModule or ProviderFragmentModule can therefore
     * depend on CalculationToolsFragment directly.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeCalculationToolsFragment(): CalculationToolsFragment

    /**
     * These subcomponents are children of the component that installs this module. A request that
     * neither fragment module satisfies is looked up in that component and its ancestors, and a
     * binding missing from the whole chain is reported at compile time.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeVideoFragment(): VideoFragment

    /**
     * Every injection builds a fresh subcomponent through the factory. Anything that subcomponent
     * caches belongs to one LiteratureFragment instance and is not shared with another instance of
     * the same class.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeLiteratureFragment(): LiteratureFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeWebinarsFragment(): WebinarsFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeMeetingsFragment(): MeetingsFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeCustomCategoryFragment(): CustomCategoryFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeMedikalFragment(): MedikalFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeAppFragment(): AppFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeDigiPathFragment(): DigiPathFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Lookup keys on the exact runtime class, so a subclass of any fragment listed here gets no
     * factory from its parent's entry and needs a line of its own.
     */
    @ForFragment
    abstract fun contributeProductFragment(): ProductFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductAboutFragment(): ProductAboutFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductSubCategoryFragment(): ProductSubCategoryFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductArticleFragment(): ProductArticleFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductDocumentFragment(): ProductDocumentFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductUrlFragment(): ProductUrlFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductVideoFragment(): ProductVideoFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Declaration order means nothing to Dagger, so entries such as the treatment fragments can be
     * grouped or moved freely without changing the generated graph.
     */
    @ForFragment
    abstract fun contributeTreatmentFragment(): TreatmentFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeTreatmentArticleFragment(): TreatmentArticleFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeTreatmentIllnessFragment(): TreatmentIllnessFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeTreatmentDescriptionFragment(): TreatmentDescriptionFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeProductKubKtFragment(): ProductKubKtFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeSideEffectFragment(): SideEffectFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributePickableFragment(): PickableFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeLiveSupportFragment(): LiveSupportFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeExploreFragment(): ExploreFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeExploreSliderFragment(): ExploreSliderFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeMedipodFragment(): MedipodFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Nothing here is keyed by host activity. The same fragment class can be injected inside any
     * activity whose component chain holds the bindings its two modules depend on.
     */
    @ForFragment
    abstract fun contributePodcastPlayerFragment(): PodcastPlayerFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeVideoDetailInfoFragment(): VideoDetailInfoFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeVideoDetailPlaylistFragment(): VideoDetailPlaylistFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeLearningFragment(): LearningFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeLearningDetailInfoFragment(): LearningGroupDetailInfoFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeLearningDetailPlaylistFragment(): LearningGroupDetailPlaylistFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeConsultCaseFragment(): ConsultCaseFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeClinicWorkFragment(): ClinicWorkFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeGalleryFragment(): GalleryFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeContentFragment(): ContentFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributePDFPageFragment(): PDFPageFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributePDFPageThumbnailFragment(): PDFPageThumbnailFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributePharmaFragment(): PharmaFragment

    @Binds
    @ForActivity
    abstract fun bindZoomJoinHelper(helper: ZoomJoinHelperImp): ZoomJoinHelper

    /**
     * Same pattern as the join helper: the parameter type is what Dagger has to construct, and the
     * return type is what callers inject.
     */
    @Binds
    @ForActivity
    abstract fun bindZoomAuthorizationHelper(helper: ZoomAuthorizationHelperImp): ZoomAuthorizationHelper

    @Binds
    @ForActivity
    abstract fun bindChangeContentPreferenceActivityView(view: ChangeContentPreferenceActivity): ChangeContentPreferenceActivityView

    /**
     * Dagger ignores the parameter names view and activity in these methods. Only the parameter
     * type, which Dagger must already hold, and the return type, which consumers inject, matter.
     */
    @Binds
    @ForActivity
    abstract fun bindCreatePasswordActivityView(view: CreatePasswordActivity): CreatePasswordActivityView

    @Binds
    @ForActivity
    abstract fun bindUserArticleActivityView(activity: UserArticleActivity): UserArticleActivityView

    @Binds
    @ForActivity
    abstract fun bindUserVideoActivityView(activity: UserVideoActivity): UserVideoActivityView

    @Binds
    @ForActivity
    abstract fun bindUserDocumentActivityView(activity: UserDocumentActivity): UserDocumentActivityView

    @Binds
    @ForActivity
    abstract fun bindUserEventActivityView(activity: UserEventActivity): UserEventActivityView

    /**
     * A fragment injecting MainActivityView resolves it only if MainActivity is bound in an
     * ancestor of that fragment's subcomponent. Nothing in this module ties a fragment to the
     * activity that hosts it, so the runtime host does not change what Dagger checks.
     */
    @Binds
    @ForActivity
    abstract fun bindMainActivityView(view: MainActivity): MainActivityView

    @Binds
    @ForActivity
    abstract fun bindChangePasswordActivityView(view: ChangePasswordActivity): ChangePasswordActivityView

    @Binds
    @ForActivity
    abstract fun bindClinicDetailActivityView(view: ClinicDetailActivity): ClinicDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindSearchActivityView(activity: SearchActivity): SearchActivityView

    @Binds
    @ForActivity
    abstract fun bindCreateContentTagsActivityView(view: CreateContentTagsActivity): CreateContentTagsActivityView

    @Binds
    @ForActivity
    abstract fun bindCustomCategoryDetailActivityView(view: CustomCategoryDetailActivity): CustomCategoryDetailActivityView

    /**
     * Only one binding per interface may exist in a component. Binding SignInActivityView to a
     * second class in any module installed alongside this one is a duplicate-binding error.
     */
    @Binds
    @ForActivity
    abstract fun bindSignInActivityView(activity: SignInActivity): SignInActivityView

    @Binds
    @ForActivity
    abstract fun bindEmailOtpActivityView(activity: EmailOtpActivity): EmailOtpActivityView

    @Binds
    @ForActivity
    abstract fun bindCreateContentPersonalInfoActivityView(view: CreatePersonalInfoActivity): CreatePersonalInfoActivityView

    @Binds
    @ForActivity
    abstract fun bindChangeContactInfoActivityView(view: ChangeContactInfoActivity): ChangeContactInfoActivityView

    @Binds
    @ForActivity
    abstract fun bindResetPasswordActivityView(view: ResetPasswordActivity): ResetPasswordActivityView

    /**
     * A binding whose interface is never requested costs nothing at runtime and raises no error,
     * even if its activity is unavailable in that component.
     */
    @Binds
    @ForActivity
    abstract fun bindPharmaDetailActivityView(activity: PharmaDetailActivity): PharmaDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindProductDetailActivityView(activity: ProductDetailActivity): ProductDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindDigiPathDetailActivityView(view: DigiPathDetailActivity): DigiPathDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindEventDetailActivityView(activity: EventDetailActivity): EventDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindTreatmentDetailActivityView(activity: TreatmentDetailActivity): TreatmentDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindUpdatePersonalInfoActivityView(activity: UpdatePersonalInfoActivity): UpdatePersonalInfoActivityView

    /**
     * MediaActivity and MediaSelectionActivity are bound to separate interfaces. A consumer
     * wanting both must request each one, and each resolves only where its own activity is bound.
     */
    @Binds
    @ForActivity
    abstract fun bindMediaActivityView(activity: MediaActivity): MediaActivityView

    @Binds
    @ForActivity
    abstract fun bindMediaSelectionActivityView(view: MediaSelectionActivity): MediaSelectionActivityView

    @Binds
    @ForActivity
    abstract fun bindVideoPlayerActivityView(view: VideoPlayerActivity): VideoPlayerActivityView

    @Binds
    @ForActivity
    abstract fun bindNotificationActivityView(view: NotificationActivity): NotificationActivityView

    @Binds
    @ForActivity
    abstract fun bindPharmaListActivityView(view: PharmaListActivity): PharmaListActivityView

    @Binds
    @ForActivity
    abstract fun bindLearningDetailActivityView(view: LearningGroupDetailActivity): LearningGroupDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindLearningGroupActivityView(view: LearningGroupActivity): LearningGroupActivityView

    @Binds
    @ForActivity
    abstract fun bindIllnessDetailInfoActivityView(view: IllnessDetailInfoActivity): IllnessDetailInfoActivityView

    @Binds
    @ForActivity
    abstract fun bindIllnessDetailActivityView(view: IllnessDetailActivity): IllnessDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindArticleDetailActivityView(view: ArticleDetailActivity): ArticleDetailActivityView

    /**
     * GalleryActivityView is bound here while GalleryFragment has its own subcomponent above. A
     * GalleryFragment that injects GalleryActivityView gets it only if GalleryActivity is bound in
     * an ancestor of that fragment's subcomponent.
     */
    @Binds
    @ForActivity
    abstract fun bindGalleryActivityView(view: GalleryActivity): GalleryActivityView

    @Binds
    @ForActivity
    abstract fun bindVideoDetailActivityView(view: VideoDetailActivity): VideoDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindPodcastGroupActivityView(view: PodcastGroupActivity): PodcastGroupActivityView

    @Binds
    @ForActivity
    abstract fun bindPodcastCategoryActivityView(view: PodcastCategoryActivity): PodcastCategoryActivityView

    @Binds
    @ForActivity
    abstract fun bindCalculationToolsDetailActivityView(view: CalculationToolsDetailActivity): CalculationToolsDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindPodcastPlaylistActivityView(view: PodcastPlaylistActivity): PodcastPlaylistActivityView

    @Binds
    @ForActivity
    abstract fun bindPolicyBrowserActivityView(view: PolicyBrowserActivity): PolicyBrowserActivityView

    /**
     * Each user-note activity gets its own view interface. Each interface may have only one source
     * per component, so pointing one interface at two of these activities would be a duplicate
     * binding.
     */
    @Binds
    @ForActivity
    abstract fun bindUserNoteActivityView(view: UserNoteActivity): UserNoteActivityView

    @Binds
    @ForActivity
    abstract fun bindUserNoteAddOrUpdateActivityView(view: UserNoteAddOrUpdateActivity): UserNoteAddOrUpdateActivityView

    @Binds
    @ForActivity
    abstract fun bindUserNoteDetailActivityView(view: UserNoteDetailActivity): UserNoteDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindPDFActivityView(view: PDFActivity): PDFActivityView

    @Binds
    @ForActivity
    abstract fun bindInAppBrowserActivityView(view: InAppBrowserActivity): InAppBrowserActivityView

    @Binds
    @ForActivity
    abstract fun bindMeetingEventAgreementActivityView(activity: MeetingEventAgreementActivity): MeetingEventAgreementActivityView

    @Binds
    @ForActivity
    abstract fun bindFilterActivityView(activity: FilterActivity): FilterActivityView

    @Binds
    @ForActivity
    abstract fun bindPodcastFavoriteActivityView(activity: PodcastFavoriteActivity): PodcastFavoriteActivityView

    @Binds
    @ForActivity
    abstract fun bindSettingActivityView(activity: SettingActivity): SettingActivityView

    @Binds
    @ForActivity
    abstract fun bindProfileActivityView(activity: ProfileActivity): ProfileActivityView

    /**
     * This is the last view binding. A new screen needs its interface bound here and, if it is a
     * fragment, its own contribute method above. Without them it fails at compile time for a
     * missing binding once the interface is requested, or at runtime for a missing factory.
     */
    @Binds
    @ForActivity
    abstract fun bindContentLiteratureActivityView(activity: ContentLiteratureActivity): ContentLiteratureActivityView
}
