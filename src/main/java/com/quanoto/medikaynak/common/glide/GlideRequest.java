/*
 * Narrows Glide's RequestBuilder so that the option, listener, thumbnail and load calls listed
 * here return GlideRequest, keeping a chain typed until the four apply* helpers at the end. Each
 * override except getDownloadOnlyRequest forwards to the same superclass method and casts the
 * result back, which relies on the base methods returning an object of this runtime class. The
 * apply* methods pass this request to static helpers in MedikaynakGlideExtensions and cast what
 * comes back in the same way.
 */
package com.quanoto.medikaynak.common.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * An extension of {@link RequestBuilder} whose option methods return {@link GlideRequest},
 * plus the methods of {@link MedikaynakGlideExtensions}.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the
 *                        {@link RequestListener}.
 */


@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Copies another builder's settings under a new result class; getDownloadOnlyRequest uses it
     * to retype any request to File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                 @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty request bound to a Glide instance, request manager, result class and
     * context; package-private, so only code in this package creates one.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Keeps this request's model and options but retypes the result to File, then applies the
     * inherited DOWNLOAD_ONLY_OPTIONS last so they take precedence over matching earlier settings.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Scales the requested size by this factor of the target size; for a 200 by 100 target, 0.5
     * asks for 100 by 50.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    /**
     * These pool flags choose which executor runs the load; they affect threading, not the loaded
     * result.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * With the flag set, a load that misses the memory and disk caches fails instead of fetching
     * from the source.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses what is written to and read from the disk cache for this request.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * Shown while loading; the int overload takes a drawable resource id instead of a ready
     * Drawable.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Shown when the model passed to load is null, instead of the error image.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * Shown when the load fails; the RequestBuilder overload further down runs a whole request
     * instead.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * Theme used when resolving drawable resources for this request.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * Skipping the memory cache leaves the disk cache in use unless diskCacheStrategy changes it
     * too.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Loads at this fixed pixel size instead of the target's measured size.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Same as override(size, size), so 300 asks for 300 by 300.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * The signature becomes part of the cache key, so changing it makes earlier cached results for
     * the same model miss.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * Sets one typed loading option; Y ties the value's type to the option's.
     */
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
                                               @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * Restricts decoding to resources of the given class.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    /**
     * Format and quality govern how a transformed bitmap is encoded for the disk cache; quality
     * runs from 0 to 100.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * Chooses which video frame to decode; the annotation requires a value of 0 or more.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * Preferred bitmap pixel format when decoding.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Keeps decoded bitmaps out of hardware-backed memory, for code that must read their pixels.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Decides how the source is scaled toward the requested size while decoding.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Timeout in milliseconds for network fetches made by this request; must be 0 or more.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    /**
     * Optional forms apply the transformation only to resource types that have a matching one and
     * skip the rest; the plain forms below fail on such types.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * Crops to a circle that fits the requested size.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Applies the bitmap transformations one after another, in argument order.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * Deprecated in the base class; forwards to the same behaviour as the varargs transform above.
     */
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * These forms attach a transformation for one resource class only.
     */
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> resourceClass,
                                                             Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(Class<Y> resourceClass,
                                                     Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Removes every transformation set earlier in the chain.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * Shows the result without a transition animation.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * Merges the given options in; any option they set replaces the one already on this request.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(
            @NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Transition used when the result is shown; it must accept this result type.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    /**
     * Drops any earlier listeners and keeps only this one, whereas addListener below appends.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * Runs this whole request in place of the original when it fails.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    /**
     * Runs a second, usually smaller request alongside this one and shows it until the main result
     * arrives.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @CheckResult
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * Thumbnail from this same request at a fraction of its size; 0.1 gives a tenth.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Sets the model to fetch; the typed overloads below pick the loader by argument type, while
     * this one accepts any object a registered loader handles.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * Resource id of a raw or drawable resource packaged with the app.
     */
    @CheckResult
    @SuppressWarnings("deprecation")
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Encoded image bytes used directly as the model.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Lets one configured request branch into several; the cast relies on the copy keeping this
     * runtime class.
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }


    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyCenterInside() {
        // Passes this request to the static helper and casts its result, so the helper's changes
        // stay in the typed chain.
        return (GlideRequest<TranscodeType>) MedikaynakGlideExtensions.applyCenterInside(this);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyCircularCrop() {
        return (GlideRequest<TranscodeType>) MedikaynakGlideExtensions.applyCircularCrop(this);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyRoundedRectCrop(int rounding) {
        // The rounding value is passed to the helper unchanged; its unit and range are set there.
        return (GlideRequest<TranscodeType>) MedikaynakGlideExtensions.applyRoundedRectCrop(this, rounding);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyCrop() {
        return (GlideRequest<TranscodeType>) MedikaynakGlideExtensions.applyCrop(this);
    }
}
