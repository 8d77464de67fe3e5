/*
 * Collects unrelated helpers around one class that is both a default value provider and a JSON
 * value parser that scales each value it reads. The companion object caches reflective handles to
 * hidden View members; each handle is looked up only on first use, and a flag records that the
 * attempt was made so a failed lookup is not repeated. The keyframe builders pass a reader, a
 * scale and a value parser to KeyframesParser and wrap the keyframes in an animatable type;
 * floatParser, an instance of this class, is the parser for float keyframes. Other helpers resume
 * and time out coroutines, walk a linked list of segments, do range and step arithmetic, turn
 * split APK file names into split names, compare or hash values, and build a Graph request that
 * uploads a staging resource.
 */
package app.utils

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View

import animatable.AnimatableFloatValue
import animatable.AnimatableIntegerValue
import animatable.AnimatablePointValue
import animatable.AnimatableScaleValue

import auth.AuthConversions

import com.facebook.internal.g0_2
import com.facebook.internal.m0_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafv
import com.google.android.gms.internal.measurement.zzng
import com.google.common.collect.c0_2
import com.google.common.collect.u_2
import com.ironsource.sdk.mediation.R
import com.dorraro.changing.life.bangla.R as AppR

import composition.Composition

import continuation.ContinuationImpl

import coroutines.CompletedExceptionally
import coroutines.CoroutineContexts
import coroutines.DefaultExecutors
import coroutines.Delay
import coroutines.DispatchedTask
import coroutines.DispatcherExecutor
import coroutines.DisposeOnCompletion
import coroutines.ExecutorCoroutineDispatcherImpl
import coroutines.TimeoutCancellationException
import coroutines.TimeoutCoroutine
import coroutines.UndispatchedCoroutine

import dispatch.ConcurrentLinkedNode
import dispatch.DispatchedContinuation
import dispatch.Segment
import dispatch.ThreadContext

import display.DisplayUtils

import json.JsonReader
import json.JsonUtf8Reader

import measurement.DefaultValueProvider
import measurement.ValueRegistry

import parser.JsonUtils
import parser.KeyframesParser
import parser.ValueParser

import platform.Platforms

import sdk.AccessToken
import sdk.FacebookException
import sdk.GraphRequest
import sdk.HttpMethod

import shared.Symbol

import state.States

import support.SharedParsers

import sync.SemaphoreSegment

import values.ValueParsers

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.SortedSet
import java.util.concurrent.Executor

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Instances are created only through the no-argument constructor in the companion (instanceOne,
 * floatParser, instanceTwo), so every instance shares the same stateless parsing behaviour.
 */
open class   AppUtils:DefaultValueProvider,ValueParser{
    override fun getDefaultValue():Any {
        val registered = ValueRegistry.values
        return zzng.zzn()
    }
    /**
     * Reads one number with JsonUtils.valueFromObject and multiplies it by scale; a JSON 12 read
     * with scale 1.5 gives 18.0, and with scale 1.0 the value is unchanged.
     */
    override fun scaleValue(reader:JsonReader, scale:Float):Any {
        val value=JsonUtils.valueFromObject(reader)
        return scale * value
    }
    /**
     * Moves a view by calling View.setFrame through reflection; if that method cannot be found,
     * every call silently does nothing.
     */
    fun setFrameSafely(view:View?, left:Int, top:Int, right:Int, bottom:Int) {
        // The lookup runs once per process: setFrameLookedUp is set even when the lookup fails, so
        // a missing method is not searched for on every call.
        if (!setFrameLookedUp) {
            try {
                setFrameMethod=View::class.java.getDeclaredMethod("setFrame",Int.javaPrimitiveType,Int.javaPrimitiveType,Int.javaPrimitiveType,Int.javaPrimitiveType)
                // A non-public declared method can only be invoked after its access checks are
                // turned off.
                setFrameMethod!!.isAccessible=true
            }
            catch (e:NoSuchMethodException) {
                Log.i("ViewUtilsBase","Failed to retrieve setFrame method",e)
            }
            setFrameLookedUp=true
        }
        val method=setFrameMethod
        if (method != null) {
            try {
                method.invoke(view,left,top,right,bottom)
            }
            catch (e:IllegalAccessException) {
            }
            catch (e:InvocationTargetException) {
                // InvocationTargetException wraps whatever setFrame itself threw, so its cause is
                // rethrown to surface that original error to the caller.
                throw RuntimeException(e.cause)
            }
        }
    }
    /**
     * Writes the requested bits straight into the private mViewFlags field instead of calling any
     * View method.
     */
    fun setViewVisibility(view:View?, visibility:Int) {
        // Uses the same once-only lookup as setFrameSafely, with its own field cache and flag.
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField=View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible=true
            }
            catch (e:NoSuchFieldException) {
                Log.i("ViewUtilsBase","fetchViewFlagsField: ")
            }
            viewFlagsLookedUp=true
        }
        val field=viewFlagsField
        if (field != null) {
            try {
                val flags=field.getInt(view)
                // Clears the bits of mask 12 and then ORs in visibility; flags 13 (binary 1101)
                // with visibility 8 become 1 and then 9. Bits of visibility outside mask 12 are
                // ORed in as well, so callers must pass values inside that mask.
                field.setInt(view,flags and 12.inv() or visibility)
            }
            catch (e:IllegalAccessException) {
            }
        }
    }
    constructor(){

    }
    /**
     * Reads a zzafv, maps its operation to a code and validates the fields that code requires;
     * Preconditions throws on a failed check, so invalid input aborts construction.
     */
    constructor(sessionInfo: zzafv){
        if(sessionInfo.zzg()){
            sessionInfo.zzc()
        }else{
            sessionInfo.zzb()
        }
        val email = sessionInfo.zzb()
        // The operation is examined only when zzh() is true; otherwise the constructor ends after
        // the reads above.
        if (sessionInfo.zzh()) {
            val operation: String = sessionInfo.zzd()

            // Maps each known operation name to a fixed code, for example "EMAIL_SIGNIN" to 4; any
            // other string, including an unexpected spelling, falls through to 3.
            val actionCodeSettings = when(operation) {
                "VERIFY_EMAIL" -> {

                    1
                }
                "RECOVER_EMAIL" -> {

                    2
                }
                "PASSWORD_RESET" -> {

                    0
                }
                "EMAIL_SIGNIN" -> {
                    4
                }
                "VERIFY_AND_CHANGE_EMAIL" -> {
                    5
                }
                "REVERT_SECOND_FACTOR_ADDITION" -> {
                    6
                }
                else -> {
                // fallback
                    3
                }
            }



            // Codes 4 and 3 skip validation; for every other code at most one branch runs, tested
            // in the order zzf, zzg, zze, and the first true one wins.
            when (actionCodeSettings) {
                4,3 -> {

                }
                else -> {

                    if (sessionInfo.zzf()) {
                        val factorEmail = sessionInfo.zzb()
                        val factorInfo = AuthConversions.toMultiFactorInfo(sessionInfo.zza())
                        // checkNotEmpty throws IllegalArgumentException for a null or empty
                        // string, and checkNotNull throws NullPointerException for null.
                        Preconditions.checkNotEmpty(factorEmail)
                        Preconditions.checkNotNull(factorInfo)
                    } else if (sessionInfo.zzg()) {
                        val newEmail = sessionInfo.zzc()
                        val previousEmail = sessionInfo.zzb()
                        Preconditions.checkNotEmpty(newEmail)
                        Preconditions.checkNotEmpty(previousEmail)
                    } else if (sessionInfo.zze()) {
                        Preconditions.checkNotEmpty(sessionInfo.zzb())
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Null both before the lookup and after a failed one; setFrameLookedUp is what tells these
         * two cases apart.
         */
        @JvmField
        var setFrameMethod:Method?=null
        @JvmField
        var setFrameLookedUp=false
        /**
         * Same pattern as setFrameMethod: null until found, with viewFlagsLookedUp marking that
         * the lookup was tried.
         */
        @JvmField
        var viewFlagsField:Field?=null
        @JvmField
        var viewFlagsLookedUp=false
        @JvmStatic
        fun checkParallelism(parallelism:Int):Unit {
            if (parallelism < 1) {
                throw IllegalArgumentException(("Expected positive parallelism level, but got $parallelism").toString())
            }
        }
        @JvmStatic
        fun buildScaledDrawable(reader:JsonUtf8Reader, composition:Composition):AnimatableIntegerValue {
            val keyframes = KeyframesParser.parse(reader,composition,1.0f,ValueParsers.integerParser,false)
            return AnimatableIntegerValue(keyframes,0)
        }
        @JvmStatic
        fun buildDrawable(reader:JsonReader, composition:Composition, isDp:Boolean):AnimatableFloatValue {
            var scale:Float
            if (isDp) {
                scale=DisplayUtils.dpScale()
            }
            else {
                scale=1.0f
            }
            val keyframes = KeyframesParser.parse(reader,composition,scale,floatParser,false)
            return AnimatableFloatValue(keyframes)
        }
        @JvmStatic
        fun buildFlatDrawable(reader:JsonUtf8Reader, composition:Composition):AnimatableScaleValue {
            val keyframes = KeyframesParser.parse(reader,composition,1.0f,SharedParsers.scaleParser,false)
            return AnimatableScaleValue(keyframes,0)
        }
        @JvmStatic
        fun buildSecondDrawable(reader:JsonUtf8Reader, composition:Composition):AnimatablePointValue {
            val keyframes = KeyframesParser.parse(reader,composition,DisplayUtils.dpScale(),States.pointParser,true)
            return AnimatablePointValue(keyframes)
        }
        @JvmStatic
        fun addSuppressedException(throwable:Throwable, exception:Throwable):Unit {
            if (throwable !== exception) {
                Platforms.implementations.addSuppressed(throwable,exception)
            }
        }

        @JvmStatic
        fun dispatchResume(task: DispatchedTask<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
            val undispatchedCoroutine: UndispatchedCoroutine?
            val result: Result<Any?>
            // The state is taken once and used for both the exception check and the success value.
            val state: Any? = task.takeState()
            val exception: Throwable? = task.getExceptionalResult(state)
            if (exception == null) {
                result = Result.success(task.getSuccessfulResult(state))
            } else {
                result = Result.failure(exception)
            }
            if (!undispatched) {
                delegate.resumeWith(result)
                return
            }
            // In undispatched mode the delegate must be a DispatchedContinuation; any other type
            // makes this cast throw ClassCastException.
            val dispatched: DispatchedContinuation<Any?> = delegate as DispatchedContinuation<Any?>
            val continuation: Continuation<Any?> = dispatched.continuation
            val context = continuation.context
            // Installs the coroutine's thread-local context elements and keeps the previous values
            // so they can be put back after the resume.
            val oldValue: Any? = ThreadContext.updateThreadContext(context, dispatched.countOrElement)
            if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                // NO_THREAD_ELEMENTS means nothing was installed; otherwise an
                // UndispatchedCoroutine may be returned that becomes responsible for restoring the
                // context.
                undispatchedCoroutine = CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                undispatchedCoroutine = null
            }
            try {
                dispatched.continuation.resumeWith(result)
            }
            finally {
                // Runs in finally so the context is restored even if resumeWith throws; restoring
                // is skipped only when an UndispatchedCoroutine exists and clearThreadContext
                // returns false.
                if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                    ThreadContext.restoreThreadContext(context, oldValue)
                }
            }
        }

        @JvmStatic
        fun findMappedValue(value:String?, keys:Array<String?>, values:Array<String?>):String? {
            val count = kotlin.math.min(keys.size, values.size)
            var index = 0
            while (index < count) {
                val key = keys[index]
                val matches = if (value == null) {
                    key == null
                } else {
                    value == key
                }
                if (matches) {
                    return values[index]
                }
                index++
            }
            return null
        }

        @JvmField
        val FLOATING_ACTION_BUTTON_ATTRS=intArrayOf(android.R.attr.enabled,R.attr.backgroundTint,R.attr.backgroundTintMode,AppR.attr.borderWidth,R.attr.elevation,AppR.attr.ensureMinTouchTargetSize,AppR.attr.fabCustomSize,AppR.attr.fabSize,AppR.attr.fab_colorDisabled,AppR.attr.fab_colorNormal,AppR.attr.fab_colorPressed,AppR.attr.fab_colorRipple,AppR.attr.fab_elevationCompat,AppR.attr.fab_hideAnimation,AppR.attr.fab_label,AppR.attr.fab_progress,AppR.attr.fab_progress_backgroundColor,AppR.attr.fab_progress_color,AppR.attr.fab_progress_indeterminate,AppR.attr.fab_progress_max,AppR.attr.fab_progress_showBackground,AppR.attr.fab_shadowColor,AppR.attr.fab_shadowRadius,AppR.attr.fab_shadowXOffset,AppR.attr.fab_shadowYOffset,AppR.attr.fab_showAnimation,AppR.attr.fab_showShadow,AppR.attr.fab_size,AppR.attr.hideMotionSpec,AppR.attr.hoveredFocusedTranslationZ,AppR.attr.maxImageSize,AppR.attr.pressedTranslationZ,AppR.attr.rippleColor,AppR.attr.shapeAppearance,AppR.attr.shapeAppearanceOverlay,AppR.attr.showMotionSpec,AppR.attr.useCompatPadding)
        @JvmField
        val FLOATING_ACTION_MENU_ATTRS=intArrayOf(AppR.attr.menu_animationDelayPerItem,AppR.attr.menu_backgroundColor,AppR.attr.menu_buttonSpacing,AppR.attr.menu_buttonToggleAnimation,AppR.attr.menu_colorNormal,AppR.attr.menu_colorPressed,AppR.attr.menu_colorRipple,AppR.attr.menu_fab_hide_animation,AppR.attr.menu_fab_label,AppR.attr.menu_fab_show_animation,AppR.attr.menu_fab_size,AppR.attr.menu_icon,AppR.attr.menu_labels_colorNormal,AppR.attr.menu_labels_colorPressed,AppR.attr.menu_labels_colorRipple,AppR.attr.menu_labels_cornerRadius,AppR.attr.menu_labels_customFont,AppR.attr.menu_labels_ellipsize,AppR.attr.menu_labels_hideAnimation,AppR.attr.menu_labels_margin,AppR.attr.menu_labels_maxLines,AppR.attr.menu_labels_padding,AppR.attr.menu_labels_paddingBottom,AppR.attr.menu_labels_paddingLeft,AppR.attr.menu_labels_paddingRight,AppR.attr.menu_labels_paddingTop,AppR.attr.menu_labels_position,AppR.attr.menu_labels_showAnimation,AppR.attr.menu_labels_showShadow,AppR.attr.menu_labels_singleLine,AppR.attr.menu_labels_style,AppR.attr.menu_labels_textColor,AppR.attr.menu_labels_textSize,AppR.attr.menu_openDirection,AppR.attr.menu_shadowColor,AppR.attr.menu_shadowRadius,AppR.attr.menu_shadowXOffset,AppR.attr.menu_shadowYOffset,AppR.attr.menu_showShadow)
        @JvmField
        val CIRCLE_PROGRESS_ATTRS=intArrayOf(AppR.attr.cpbStyle,AppR.attr.cpb_color,AppR.attr.cpb_colors,AppR.attr.cpb_max_sweep_angle,AppR.attr.cpb_min_sweep_angle,AppR.attr.cpb_rotation_speed,AppR.attr.cpb_stroke_width,AppR.attr.cpb_sweep_speed)
        @JvmField
        val CLOSED_SENTINEL:Symbol = Symbol("CLOSED", 2)
        @JvmField
        val CARD_VIEW_ATTRS=intArrayOf(android.R.attr.minWidth,android.R.attr.minHeight,R.attr.cardBackgroundColor,R.attr.cardCornerRadius,R.attr.cardElevation,R.attr.cardMaxElevation,R.attr.cardPreventCornerOverlap,R.attr.cardUseCompatPadding,R.attr.contentPadding,R.attr.contentPaddingBottom,R.attr.contentPaddingLeft,R.attr.contentPaddingRight,R.attr.contentPaddingTop)
        @JvmField
        val instanceOne= AppUtils()
        // Used as the value parser for float keyframes
        @JvmField
        val floatParser= AppUtils()
        @JvmField
        val instanceTwo= AppUtils()
        @JvmField
        val NO_OWNER_SENTINEL:Symbol = Symbol("NO_OWNER", 2)

        // Walks the segment list until a segment with at least the given id that is not removed,
        // appending new segments as needed; returns CLOSED_SENTINEL if the list was closed.
        @JvmStatic
        fun findSegment(startSegment:SemaphoreSegment, id:Long, createNewSegment:(Any?, Any?) -> Any?):Any{
            var current:Segment=startSegment
            while(current.id<id||current.isRemoved()){
                // Stops at the first segment whose id is at least the target and that is not
                // removed; a removed segment is skipped even when its id matches.
                val next:Any?=ConcurrentLinkedNode.nextUpdater.get(current)
                if(next===CLOSED_SENTINEL){

                    return CLOSED_SENTINEL
                }
                var nextSegment:Segment?= next as Segment?
                if(nextSegment==null){
                    // A new segment gets the next id, with current as its predecessor; starting at
                    // id 4 while seeking id 6 creates segments 5 and 6 in turn.
                    nextSegment=createNewSegment(current.id+1L,current) as Segment
                    var linked:Boolean=false
                    while(true){
                        // Links the new segment only if no other thread has linked one first; the
                        // loop ends once either this segment is linked or some next segment
                        // exists.
                        if (ConcurrentLinkedNode.nextUpdater.compareAndSet(current,null,nextSegment)){
                            linked=true
                            break
                        }
                        if(ConcurrentLinkedNode.nextUpdater.get(current)!=null){
                            break
                        }
                    }
                    if(linked){
                        // A removed segment that has just been given a successor is unlinked
                        // through remove().
                        if(current.isRemoved()){
                            current.remove()
                        }
                    }else{
                        // Another thread linked its own segment first, so this one is dropped and
                        // the loop re-reads current's next link.
                        continue
                    }
                }
                current =nextSegment
            }
            return current
        }

        // Last element reached when stepping from start towards end by step.
        @JvmStatic
        fun alignLastToStep(start:Int, end:Int, step:Int):Int {
            // For an empty direction (start at or past end) end is returned unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    // Kotlin's % keeps the sign of the dividend, so negative remainders are
                    // shifted into 0 until step; end -7 with step 3 gives -1 and then 2.
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    // With start 0, end 10 and step 3 the difference is 1, so the last element is
                    // 9 (0, 3, 6, 9); with start 1 it is 0 and the last element is 10.
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) {
                    // A zero step is rejected only here, because positive steps take the first
                    // branch.
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val positiveStep = -step
                    val startMod = start % positiveStep
                    val startPositive = if (startMod < 0) startMod + positiveStep else startMod
                    val endMod = end % positiveStep
                    val difference = (startPositive - (if (endMod < 0) endMod + positiveStep else endMod)) % positiveStep
                    // With start 10, end 0 and step -3 the difference is 1, so the last element is
                    // 1 (10, 7, 4, 1).
                    last += if (difference < 0) difference + positiveStep else difference
                }
            }
            return last
        }

        @JvmStatic
        fun withTimeout(timeMillis:Long, block:(Any?, Any?) -> Any?, continuation: ContinuationImpl):Any? {
            // A non-positive timeout throws before the block runs at all.
            if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately",null)
            val coroutine = TimeoutCoroutine(timeMillis, continuation)
            val delay = coroutine.uCont.context[ContinuationInterceptor] as? Delay
            // The timeout is scheduled on the interceptor's Delay when it provides one, otherwise
            // on DefaultExecutors.defaultDelay.
            val handle = (delay ?: DefaultExecutors.defaultDelay).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
            // Disposes the scheduled timeout once the coroutine completes, so the timer does not
            // outlive it.
            coroutine.invokeOnCompletion(DisposeOnCompletion(handle))
            var state: Any? = try {
                // The block gets the timeout coroutine as both its receiver and its continuation;
                // an exception it throws becomes a CompletedExceptionally state instead of
                // propagating here.
                block(coroutine, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(false, e)
            }
            var result: Any? = COROUTINE_SUSPENDED
            // If the block suspended, COROUTINE_SUSPENDED is returned and the result arrives later
            // through the continuation.
            if (state !== COROUTINE_SUSPENDED) {
                val finalState: Any? = coroutine.makeCompletingOnce(state)
                // COMPLETING_WAITING_CHILDREN means child coroutines are still running, so the
                // call also returns suspended.
                if (finalState !== States.COMPLETING_WAITING_CHILDREN) {
                    if (finalState is CompletedExceptionally) {
                        val cause = finalState.cause
                        // Any failure other than this coroutine's own timeout is rethrown; on its
                        // own timeout, an exception thrown by the block takes precedence, and
                        // otherwise the block's value is returned.
                        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                            throw cause
                        }
                        if (state is CompletedExceptionally) {
                            throw state.cause
                        }
                    } else {
                        // A normal completion is unboxed before being returned.
                        state = States.unboxState(finalState)
                    }
                    result = state
                }
            }

            return result
        }

        @JvmStatic
        fun extractSplitName(file:File):String {
            // Only names ending in .apk are accepted; any other file throws.
            if (!file.getName()!!.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }
            // Strips .apk together with an optional underscore-and-digits suffix, so
            // "base-master_2.apk" becomes "base-master".
            var splitName = file.getName()!!.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
            // The base module's own APK maps to the empty split name.
            if (splitName == "base-master" || splitName == "base-main") {
                return ""
            }
            if (splitName.startsWith("base-")) {
                // "base-xxhdpi" becomes "config.xxhdpi"; every occurrence of "base-" is replaced,
                // not just the prefix.
                splitName = splitName.replace("base-","config.")
                return splitName
            }
            // "feature-en" becomes "feature.config.en", and "feature-master" becomes "feature"
            // once the master suffix is removed below.
            splitName = splitName.replace("-",".config.")
            splitName = splitName.replace(".config.master","")
            splitName = splitName.replace(".config.main","")
            return splitName
        }
        @JvmStatic
        fun compareNullable(comparable: Comparable<Any>?, comparable2: Comparable<Any>?): Int {
            if (comparable === comparable2) {
                return 0
            }
            if (comparable == null) {
                return -1
            }
            return if (comparable2 == null) {
                1
            } else comparable.compareTo(comparable2 as Any)
        }
        @JvmStatic
        fun readUnsignedShortLE(offset:Int, bytes:ByteArray):Int {
            return (bytes[offset].toInt() and 255) or ((bytes[offset + 1].toInt() and 255) shl 8)
        }
        @JvmStatic
        fun hasSameOrdering(iterable:Iterable<*>, comparator:Comparator<*>):Boolean {
            val comparator1:Comparator<*>
            if (iterable is SortedSet<*>) {
                comparator1=(iterable as SortedSet<*>).comparator() ?: u_2.a
            }
            else if (iterable !is c0_2<*>) {
                return false
            }
            else {
                comparator1=(iterable as c0_2<*>).comparator()
            }
            return comparator == comparator1
        }
        // Sum of the element hash codes, null elements counting as 0.
        @JvmStatic
        fun setHashCode(set:Set<*>):Int {
            // Int addition wraps on overflow, so large sets can produce a negative sum; an empty
            // set gives 0.
            return set.fold(0) { hash, element ->
                if (element != null) {

                    hash.plus(element.hashCode())
                } else {
                    hash
                }
            }
        }
        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): ExecutorCoroutineDispatcherImpl {
            if (executor is DispatcherExecutor)
            {
                val dispatcherExecutor = executor
            }

            return ExecutorCoroutineDispatcherImpl(executor)
        }
        @JvmStatic
        fun newStagingResourceRequest(accessToken:AccessToken, uri:Uri, callback:m0_2):GraphRequest {
            val path=uri.getPath()
            val utility=g0_2.a
            if ("file".equals(uri.getScheme(), ignoreCase = true)&&path!=null){
                // A file URI is opened read-only and sent as a descriptor, so a missing file fails
                // here with FileNotFoundException.
                val descriptor=ParcelFileDescriptor.open(File(path),ParcelFileDescriptor.MODE_READ_ONLY)
                val resource=GraphRequest.ParcelableResourceWithMimeType(descriptor)
                val bundle=Bundle(1)
                bundle.putParcelable("file",resource)
                return GraphRequest(accessToken,"me/staging_resources",bundle,HttpMethod.POST,callback,32)
            }
            else if ("content".equals(uri.getScheme(), ignoreCase = true)) {
                // A content URI is sent as the URI itself rather than as an opened descriptor.
                val uriResource = GraphRequest.ParcelableResourceWithMimeType(uri)
                val bundle2 = Bundle(1)
                bundle2.putParcelable("file", uriResource)
                return GraphRequest(accessToken, "me/staging_resources", bundle2, HttpMethod.POST, callback, 32)
            } else {
                // Any other scheme, and a file URI without a path, ends here.
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }

        }
        @JvmStatic
        fun stepBy(range:IntRange, step:Int):IntProgression {
            val isPositive = step > 0
            if (isPositive) {
                return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
            }
            throw IllegalArgumentException("Step must be positive, was: " + step + '.')
        }
        @JvmStatic
        fun untilExclusive(start:Int, end:Int):IntRange {
            return if (end <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else IntRange(start, end - 1)
        }
    }
}
