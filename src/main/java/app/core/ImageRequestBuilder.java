/*
 * Assembles image request configurations (ServiceConfig). One constructor starts empty with
 * ImageDefaultsHolder.DEFAULT, and the other copies an existing request along with the explicit
 * choices saved in its StateSnapshot. build() fills each unset field from the defaults or a
 * computed fallback and records the explicit values in a fresh StateSnapshot. As a result, a
 * request can be rebuilt, edited and built again without its fallbacks turning into explicit
 * settings.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Fallback source in build() for bitmap config, precision, crossfade, low-quality flag, cache
     * policies and the four dispatchers.
     */
    public ImageDefaults defaults;
    public Object data;
    public RequestTarget target;
    public RequestListener listener;
    public String key;
    public PrecisionMode precision;
    public final EmptyOptions options;
    public final HeaderListBuilder headersBuilder;
    public final LinkedHashMap tags;
    public final boolean allowConversion;
    public Boolean allowCrossfade;
    public final boolean allowReuse;
    public final RequestParametersBuilder parametersBuilder;
    public SizeSource sizeResolver;
    public ScaleMode scale;
    public RequestLifecycle lifecycle;
    /**
     * Resolved values carried over from a source request; build() uses them only when sizeResolver
     * or scale was not set explicitly.
     */
    public SizeSource resolvedSizeResolver;
    public ScaleMode resolvedScale;

    public ImageRequestBuilder(ServiceConfig request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.listener = request.listener;
        this.key = request.key;
        StateSnapshot defined = request.defined;
        // Precision, crossfade, size resolver and scale come from the source's StateSnapshot, so
        // only values that were set explicitly come back, not ones filled from defaults.
        this.precision = defined.precision;
        this.options = request.options;
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapUtils.toLinkedMap(request.tags.values);
        this.allowConversion = request.allowConversion;
        this.allowCrossfade = defined.allowCrossfade;
        this.allowReuse = request.allowReuse;
        RequestParameters parameters = request.parameters;
        this.parametersBuilder = new RequestParametersBuilder(parameters);
        this.sizeResolver = defined.sizeResolver;
        this.scale = defined.scale;
        // The lifecycle, size resolver and scale resolved for the source belong to its own Context
        // object. For any other context they are dropped and worked out again in build().
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.resolvedSizeResolver = request.sizeResolver;
            this.resolvedScale = request.scale;
        } else {
            this.lifecycle = null;
            this.resolvedSizeResolver = null;
            this.resolvedScale = null;
        }
    }

    /**
     * Starts with nothing set: null headers, tags and parameters builders make build() use the
     * empty constants, and allowConversion and allowReuse start as true.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = ImageDefaultsHolder.DEFAULT;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.key = null;
        this.precision = null;
        this.options = EmptyOptions.INSTANCE;
        this.headersBuilder = null;
        this.tags = null;
        this.allowConversion = true;
        this.allowCrossfade = null;
        this.allowReuse = true;
        this.parametersBuilder = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.resolvedSizeResolver = null;
        this.resolvedScale = null;
    }

    public final ServiceConfig build() {
        Object data = this.data;
        // Null data is replaced by the NullRequestData marker, so the built request never holds
        // null data.
        Object requestData = data == null ? NullRequestData.INSTANCE : data;
        RequestTarget target = this.target;
        RequestListener listener = this.listener;
        String key = this.key;
        ImageDefaults defaults = this.defaults;
        Bitmap.Config bitmapConfig = defaults.bitmapConfig;
        PrecisionMode precision = this.precision;
        // For example, precision null with defaults.precision P gives P; an explicit value always
        // wins.
        PrecisionMode requestPrecision = precision == null ? defaults.precision : precision;
        IdentityMarker identityMarker = defaults.identityMarker;
        HeaderListBuilder headersBuilder = this.headersBuilder;
        HeaderList headers;
        if (headersBuilder != null) {
            headers = headersBuilder.build();
        } else {
            headers = null;
        }
        // Without a headers builder, or when it builds null, RequestDefaults.EMPTY_HEADERS is
        // used.
        if (headers == null) {
            headers = RequestDefaults.EMPTY_HEADERS;
        } else {
            Bitmap.Config defaultConfig = RequestDefaults.DEFAULT_BITMAP_CONFIG;
        }
        LinkedHashMap tags = this.tags;
        RequestTags tagsValue;
        if (tags != null) {
            Map map = CollectionUtils.copyToMap(tags);
            tagsValue = new RequestTags(map);
        } else {
            tagsValue = null;
        }
        // No tags map gives RequestTags.EMPTY; otherwise the map goes through
        // CollectionUtils.copyToMap into new RequestTags.
        RequestTags requestTags = tagsValue == null ? RequestTags.EMPTY : tagsValue;
        Boolean allowCrossfade = this.allowCrossfade;
        // An explicit Boolean, true or false, wins; null falls back to defaults.allowCrossfade.
        boolean crossfade = allowCrossfade != null ? allowCrossfade.booleanValue() : this.defaults.allowCrossfade;
        ImageDefaults currentDefaults = this.defaults;
        boolean allowLowQuality = currentDefaults.allowLowQuality;
        CacheMode memoryPolicy = currentDefaults.memoryPolicy;
        CacheMode diskPolicy = currentDefaults.diskPolicy;
        CacheMode networkPolicy = currentDefaults.networkPolicy;
        TaskDispatcher fetchDispatcher = currentDefaults.fetchDispatcher;
        TaskDispatcher decodeDispatcher = currentDefaults.decodeDispatcher;
        TaskDispatcher transformDispatcher = currentDefaults.transformDispatcher;
        TaskDispatcher transitionDispatcher = currentDefaults.transitionDispatcher;
        RequestLifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        // A lifecycle kept from the source request skips the search. The walk stops at the first
        // LifecycleProvider or the first context that is not a ContextWrapper. If the provider
        // returns null or none is found, ResumedLifecycle.INSTANCE is used. Example: a wrapper
        // around a provider unwraps once, then the provider's lifecycle is taken.
        if (lifecycle == null) {
            // Walk the ContextWrapper chain looking for a lifecycle provider.
            Context current = context;
            while (true) {
                if (current instanceof LifecycleProvider) {
                    lifecycle = ((LifecycleProvider) current).getRequestLifecycle();
                } else {
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                if (lifecycle == null) {
                    lifecycle = ResumedLifecycle.INSTANCE;
                }
                break;
            }
        }
        SizeSource sizeResolver = this.sizeResolver;
        SizeSource resolver;
        // Order: explicit resolver, then the carried-over one, else a new ContextSizeResolver for
        // this context.
        if (sizeResolver == null) {
            SizeSource resolved = this.resolvedSizeResolver;
            resolver = resolved == null ? new ContextSizeResolver(context) : resolved;
        } else {
            resolver = sizeResolver;
        }
        ScaleMode scale = this.scale;
        // Scale follows the same order; with neither an explicit nor a carried-over scale, the
        // result is FIT whatever type the size resolver has.
        if (scale == null) {
            scale = this.resolvedScale;
            if (scale == null) {
                if (sizeResolver instanceof ViewBoundSizeResolver) {
                    scale = ScaleMode.FIT;
                }
                scale = ScaleMode.FIT;
            }
        }
        RequestParameters parameters = null;
        RequestParametersBuilder parametersBuilder = this.parametersBuilder;
        if (parametersBuilder != null) {
            Map map = CollectionUtils.copyToMap(parametersBuilder.entries);
            parameters = new RequestParameters(map);
        }
        // No parameters builder gives RequestParameters.EMPTY.
        RequestParameters requestParameters = parameters == null ? RequestParameters.EMPTY : parameters;
        // Holds only the explicitly set values, possibly null, which the copying constructor reads
        // back.
        StateSnapshot defined = new StateSnapshot(this.sizeResolver, this.scale, this.precision, this.allowCrossfade);
        // Policies, dispatchers, bitmap config, identity marker and low-quality flag come from the
        // defaults unchanged; the builder has no fields to override them.
        return new ServiceConfig(this.context, requestData, target, listener, key, bitmapConfig, requestPrecision, this.options, identityMarker, headers, requestTags, this.allowConversion, crossfade, allowLowQuality, this.allowReuse, memoryPolicy, diskPolicy, networkPolicy, fetchDispatcher, decodeDispatcher, transformDispatcher, transitionDispatcher, lifecycle, resolver, scale, requestParameters, defined, this.defaults);
    }
}
