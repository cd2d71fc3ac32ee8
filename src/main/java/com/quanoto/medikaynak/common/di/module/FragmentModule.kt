/*
 * Maps each fragment's view interface to that fragment, so a presenter that asks for the view
 * receives the fragment itself. Every method is a @Binds alias: Dagger creates no new object, and
 * the abstract module is never instantiated. The fragment instance must already be bound in
 * whichever graph installs this module. Each fragment class must implement the interface it is
 * bound to, or the module does not compile.
 */
package com.quanoto.medikaynak.common.di.module

import com.quanoto.medikaynak.view.ContentFragment
import com.quanoto.medikaynak.view.ContentFragmentView
import com.quanoto.medikaynak.view.app.AppFragment
import com.quanoto.medikaynak.view.app.AppFragmentView
import com.quanoto.medikaynak.view.article.ArticleFragment
import com.quanoto.medikaynak.view.article.ArticleFragmentView
import com.quanoto.medikaynak.view.calculation.CalculationToolsFragment
import com.quanoto.medikaynak.view.calculation.CalculationToolsFragmentView
import com.quanoto.medikaynak.view.category.CategoryFragment
import com.quanoto.medikaynak.view.category.CategoryFragmentView
import com.quanoto.medikaynak.view.clinic.ClinicWorkFragment
import com.quanoto.medikaynak.view.clinic.ClinicWorkFragmentView
import com.quanoto.medikaynak.view.consult.ConsultCaseFragment
import com.quanoto.medikaynak.view.consult.ConsultCaseFragmentView
import com.quanoto.medikaynak.view.custom.CustomCategoryFragment
import com.quanoto.medikaynak.view.custom.CustomCategoryFragmentView
import com.quanoto.medikaynak.view.detail.article.GalleryFragment
import com.quanoto.medikaynak.view.detail.article.GalleryFragmentView
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragment
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragmentView
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragment
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragment
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragment
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragment
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragment
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragment
import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductUrlFragment
import com.quanoto.medikaynak.view.detail.product.ProductUrlFragmentView
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragment
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragmentView
import com.quanoto.medikaynak.view.detail.treatment.TreatmentArticleFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentArticleFragmentView
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDescriptionFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDescriptionFragmentView
import com.quanoto.medikaynak.view.detail.treatment.TreatmentIllnessFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentIllnessFragmentView
import com.quanoto.medikaynak.view.detail.video.VideoDetailInfoFragment
import com.quanoto.medikaynak.view.detail.video.VideoDetailInfoFragmentView
import com.quanoto.medikaynak.view.detail.video.VideoDetailPlaylistFragment
import com.quanoto.medikaynak.view.detail.video.VideoDetailPlaylistFragmentView
import com.quanoto.medikaynak.view.digipath.DigiPathFragment
import com.quanoto.medikaynak.view.digipath.DigiPathFragmentView
import com.quanoto.medikaynak.view.effect.SideEffectFragment
import com.quanoto.medikaynak.view.effect.SideEffectFragmentView
import com.quanoto.medikaynak.view.event.EventFragment
import com.quanoto.medikaynak.view.event.EventFragmentView
import com.quanoto.medikaynak.view.explore.ExploreFragment
import com.quanoto.medikaynak.view.explore.ExploreFragmentView
import com.quanoto.medikaynak.view.explore.ExploreSliderFragment
import com.quanoto.medikaynak.view.explore.ExploreSliderFragmentView
import com.quanoto.medikaynak.view.learning.LearningFragment
import com.quanoto.medikaynak.view.learning.LearningFragmentView
import com.quanoto.medikaynak.view.literature.LiteratureFragment
import com.quanoto.medikaynak.view.literature.LiteratureFragmentView
import com.quanoto.medikaynak.view.live.LiveSupportFragment
import com.quanoto.medikaynak.view.live.LiveSupportFragmentView
import com.quanoto.medikaynak.view.medikal.MedikalFragment
import com.quanoto.medikaynak.view.medikal.MedikalFragmentView
import com.quanoto.medikaynak.view.medipod.MedipodFragment
import com.quanoto.medikaynak.view.medipod.MedipodFragmentView
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragment
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragmentView
import com.quanoto.medikaynak.view.meeting.MeetingsFragment
import com.quanoto.medikaynak.view.meeting.MeetingsFragmentView
import com.quanoto.medikaynak.view.pdf.PDFPageFragment
import com.quanoto.medikaynak.view.pdf.PDFPageFragmentView
import com.quanoto.medikaynak.view.pdf.PDFPageThumbnailFragment
import com.quanoto.medikaynak.view.pdf.PDFPageThumbnailFragmentView
import com.quanoto.medikaynak.view.pharma.PharmaFragment
import com.quanoto.medikaynak.view.pharma.PharmaFragmentView
import com.quanoto.medikaynak.view.pickable.PickableFragment
import com.quanoto.medikaynak.view.pickable.PickableFragmentView
import com.quanoto.medikaynak.view.product.ProductFragment
import com.quanoto.medikaynak.view.product.ProductFragmentView
import com.quanoto.medikaynak.view.treatment.TreatmentFragment
import com.quanoto.medikaynak.view.treatment.TreatmentFragmentView
import com.quanoto.medikaynak.view.video.VideoFragment
import com.quanoto.medikaynak.view.video.VideoFragmentView
import com.quanoto.medikaynak.view.webinar.WebinarsFragment
import com.quanoto.medikaynak.view.webinar.WebinarsFragmentView

import dagger.Binds
import dagger.Module

import org.fs.architecture.mvi.common.ForFragment

/**
 * Fragment-level wiring: each fragment's view interface resolves to the fragment being injected.
 * As in ActivityModule, a binding only resolves in the graph of its own fragment.
 */
@Module
abstract class FragmentModule {

    /**
     * A view type can be bound only once with the same annotations in a graph; a second binding of
     * AppFragmentView here would be a duplicate-binding error.
     */
    @Binds
    @ForFragment
    abstract fun bindAppFragmentView(fragment: AppFragment): AppFragmentView

    @Binds
    @ForFragment
    abstract fun bindArticleFragmentView(fragment: ArticleFragment): ArticleFragmentView

    @Binds
    @ForFragment
    abstract fun bindCalculationToolsFragmentView(fragment: CalculationToolsFragment): CalculationToolsFragmentView

    @Binds
    @ForFragment
    abstract fun bindCategoryFragmentView(fragment: CategoryFragment): CategoryFragmentView

    @Binds
    @ForFragment
    abstract fun bindClinicWorkFragmentView(fragment: ClinicWorkFragment): ClinicWorkFragmentView

    @Binds
    @ForFragment
    abstract fun bindConsultCaseFragmentView(fragment: ConsultCaseFragment): ConsultCaseFragmentView

    /**
     * The methods are ordered by fragment name, not by package, and that order has no effect on
     * Dagger.
     */
    @Binds
    @ForFragment
    abstract fun bindContentFragmentView(fragment: ContentFragment): ContentFragmentView

    @Binds
    @ForFragment
    abstract fun bindCustomCategoryFragmentView(fragment: CustomCategoryFragment): CustomCategoryFragmentView

    @Binds
    @ForFragment
    abstract fun bindDigiPathFragmentView(fragment: DigiPathFragment): DigiPathFragmentView

    @Binds
    @ForFragment
    abstract fun bindEventFragmentView(fragment: EventFragment): EventFragmentView

    @Binds
    @ForFragment
    abstract fun bindExploreFragmentView(fragment: ExploreFragment): ExploreFragmentView

    @Binds
    @ForFragment
    abstract fun bindExploreSliderFragmentView(fragment: ExploreSliderFragment): ExploreSliderFragmentView

    @Binds
    @ForFragment
    abstract fun bindGalleryFragmentView(fragment: GalleryFragment): GalleryFragmentView

    @Binds
    @ForFragment
    abstract fun bindLearningFragmentView(fragment: LearningFragment): LearningFragmentView

    @Binds
    @ForFragment
    abstract fun bindLearningGroupDetailInfoFragmentView(fragment: LearningGroupDetailInfoFragment): LearningGroupDetailInfoFragmentView

    @Binds
    @ForFragment
    abstract fun bindLearningGroupDetailPlaylistFragmentView(fragment: LearningGroupDetailPlaylistFragment): LearningGroupDetailPlaylistFragmentView

    @Binds
    @ForFragment
    abstract fun bindLiteratureFragmentView(fragment: LiteratureFragment): LiteratureFragmentView

    @Binds
    @ForFragment
    abstract fun bindLiveSupportFragmentView(fragment: LiveSupportFragment): LiveSupportFragmentView

    @Binds
    @ForFragment
    abstract fun bindMedikalFragmentView(fragment: MedikalFragment): MedikalFragmentView

    @Binds
    @ForFragment
    abstract fun bindMedipodFragmentView(fragment: MedipodFragment): MedipodFragmentView

    @Binds
    @ForFragment
    abstract fun bindMeetingsFragmentView(fragment: MeetingsFragment): MeetingsFragmentView

    /**
     * PDFPageFragment and PDFPageThumbnailFragment each have their own view type, so a presenter
     * written against one cannot be handed the other.
     */
    @Binds
    @ForFragment
    abstract fun bindPDFPageFragmentView(fragment: PDFPageFragment): PDFPageFragmentView

    @Binds
    @ForFragment
    abstract fun bindPDFPageThumbnailFragmentView(fragment: PDFPageThumbnailFragment): PDFPageThumbnailFragmentView

    @Binds
    @ForFragment
    abstract fun bindPharmaFragmentView(fragment: PharmaFragment): PharmaFragmentView

    @Binds
    @ForFragment
    abstract fun bindPickableFragmentView(fragment: PickableFragment): PickableFragmentView

    @Binds
    @ForFragment
    abstract fun bindPodcastPlayerFragmentView(fragment: PodcastPlayerFragment): PodcastPlayerFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductAboutFragmentView(fragment: ProductAboutFragment): ProductAboutFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductArticleFragmentView(fragment: ProductArticleFragment): ProductArticleFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductDocumentFragmentView(fragment: ProductDocumentFragment): ProductDocumentFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductFragmentView(fragment: ProductFragment): ProductFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductKubKtFragmentView(fragment: ProductKubKtFragment): ProductKubKtFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductSubCategoryFragmentView(fragment: ProductSubCategoryFragment): ProductSubCategoryFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductUrlFragmentView(fragment: ProductUrlFragment): ProductUrlFragmentView

    @Binds
    @ForFragment
    abstract fun bindProductVideoFragmentView(fragment: ProductVideoFragment): ProductVideoFragmentView

    @Binds
    @ForFragment
    abstract fun bindSideEffectFragmentView(fragment: SideEffectFragment): SideEffectFragmentView

    @Binds
    @ForFragment
    abstract fun bindTreatmentArticleFragmentView(fragment: TreatmentArticleFragment): TreatmentArticleFragmentView

    @Binds
    @ForFragment
    abstract fun bindTreatmentDescriptionFragmentView(fragment: TreatmentDescriptionFragment): TreatmentDescriptionFragmentView

    @Binds
    @ForFragment
    abstract fun bindTreatmentFragmentView(fragment: TreatmentFragment): TreatmentFragmentView

    @Binds
    @ForFragment
    abstract fun bindTreatmentIllnessFragmentView(fragment: TreatmentIllnessFragment): TreatmentIllnessFragmentView

    @Binds
    @ForFragment
    abstract fun bindVideoDetailInfoFragmentView(fragment: VideoDetailInfoFragment): VideoDetailInfoFragmentView

    @Binds
    @ForFragment
    abstract fun bindVideoDetailPlaylistFragmentView(fragment: VideoDetailPlaylistFragment): VideoDetailPlaylistFragmentView

    @Binds
    @ForFragment
    abstract fun bindVideoFragmentView(fragment: VideoFragment): VideoFragmentView

    @Binds
    @ForFragment
    abstract fun bindWebinarsFragmentView(fragment: WebinarsFragment): WebinarsFragmentView
}
