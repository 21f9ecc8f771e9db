/*
 * Wraps one target object together with an integer kind tag, and its methods cover unrelated jobs:
 * ASN.1-style tag, length and content encoding onto a byte stream, fling-decay math, image
 * memory-cache keys and lookups, pointer down/up tracking, task completion and window insets. Each
 * constructor builds a particular target and picks its kind. Each method casts target to the one
 * type it needs, so calling a method on a wrapper built for a different kind fails with a
 * ClassCastException. Interface methods shared by several kinds, such as applyWindowInsets, get
 * and toString, branch on kind to pick the cast.
 */
package app.compat.wrapper

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.autofill.AutofillManager
import androidx.fragment.app.d0_2
import anim.AnimVector
import anim.AnimationsByIndex
import anim.FloatAnim
import anim.FloatDecaySpec
import anim.SpringAnim
import asn1.Encodable
import asn1.EncodableElement
import asn1.FormattedOutputStream
import asn1.Primitive
import bitmaps.BitmapConfigs
import bounds.BoundsErrors
import cacheservice.MemoryCacheService
import checks.Requirements
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import composition.CompositionErrors
import config.LoaderConfig
import content.ContentInfoHelper
import coroutine.PendingContinuation
import fling.FlingDefaults
import fling.FlingSpline
import fling.WatchAdsMapper
import fs.FilePath
import geometry.PackedFloats
import holder.ValueHolder
import imaging.DefaultLoader
import imaging.LoadListener
import imaging.LoadedBitmap
import imaging.LoadedImage
import imaging.LoaderUtils
import imaging.ResourceUri
import input.RawPointerEvent
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Enumeration
import keys.KeyMaker
import layout.DepthComparator
import layout.NodeTreeSet
import layout.TreeNode
import memory.CacheKey
import memory.CachedValue
import memory.LruStore
import memory.StrongEntry
import memory.WeakEntry
import owner.Owner
import painting.PainterLoader
import pairs.ValuePair
import paths.PathFactory
import physics.SplineCalculator
import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerState
import pointer.ProcessedPointerEvent
import positioning.PositionCalculator
import primitive.LongArrayList
import primitive.LongObjectMap
import reference.ReferenceSource
import reflection.TypeRef
import request.BitmapKeys
import request.CacheMode
import request.LoadRequest
import request.RequestKeys
import request.RequestOptions
import results.ResultFactory
import seq.ArrayCopies
import seq.ListHelpers
import seq.MapHelpers
import sheet.SheetDialog
import sheet.SheetInsetsCallback
import sizing.PixelExtent
import sizing.ScaleMode
import sizing.SizePrecision
import sizing.TargetSize
import unit.Density
import unit.VelocityBits
import v4.ContentBuilder
import v4.ContentPayload
import v4.InsetsListener
import v4.InsetsSnapshot
import v4.ViewHandle
import velocity.AxisVelocityTracker
import velocity.PointerVelocityTracker

/**
 * Implements several callback and service interfaces at once, so one instance stands in for
 * whichever of them its kind needs. Only the methods that match the kind set by the constructor
 * are usable.
 */
open class ObjectWrapper(
    val target: Any?,
    val kind: Int
) : 
    OnCompleteListener<Any?>,
    InsetsListener,
    ContentBuilder,
    AnimationsByIndex,
    ReferenceSource,
    FloatDecaySpec,
    MemoryCacheService
{

    // Kind 17 holds the image loader that computeCacheKey and getFromMemoryCache cast target to.
    // The config argument does not reach the stored state.
    constructor(loader: DefaultLoader, config: LoaderConfig) : this(loader, 17)

    // Kind 20 keeps the owner only through a WeakReference, so this wrapper alone does not keep
    // the owner reachable.
    constructor(owner: Owner) : this(WeakReference(owner), 20)

    // Kind 11 holds a GestureDetector built from the given context and listener, with a null
    // handler.
    constructor(context: Context, listener: androidx.recyclerview.widget.a0_2) : this(
        GestureDetector(context, listener, null),
        11
    )

    // Kind 14 holds a SplineCalculator that the FloatDecaySpec methods below read for fling
    // distance, duration and velocity.
    constructor(density: Density) : this(
        run {
            val friction = FlingDefaults.friction
            val calculator = SplineCalculator()
            calculator.friction = friction
            val scale = density.scale()
            val rate = WatchAdsMapper.decelerationRate
            // The physical coefficient scales linearly with display density. For scale 2 it is 2 ×
            // 386.0878 × 160 × 0.84, about 103780, and getValueAt multiplies it by friction.
            calculator.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
            calculator
        },
        14
    )

    // Kind 12 stores a different holder type depending on the platform level: a ViewHandle that
    // also keeps the view on API 30 and above, and a ValueHolder below that.
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            ViewHandle(view, 8).also { handle ->
                handle.view = view
            }
        } else {
            ValueHolder(view, 8)
        },
        12
    )

    // Kind 18 stores one SpringAnim per element of p, all sharing f and f1, so get(i) can return
    // the animation for index i.
    constructor(f: Float, f1: Float, p: AnimVector) : this(
        Array(p.size()) { i ->
            SpringAnim(f, f1, p.get(i))
        },
        18
    )

    // Kind 10 holds a ContentInfo.Builder made from the clip data and the int, and the
    // ContentBuilder overrides below forward to it.
    constructor(data: ClipData, i: Int) : this(
        ContentInfoHelper.createBuilder(data, i),
        10
    )

    // Kind 9 stores a LongArrayList holding a copy of ls, or an empty list with capacity 16 when
    // ls is null.
    constructor(ls: LongArray?) : this(
        run {
            val list: LongArrayList
            if (ls != null) {
                // Copying first means later writes to the caller's array do not reach the stored
                // list.
                val ls1 = Arrays.copyOf(ls, ls.size)
                list = LongArrayList(ls1.size)
                val start = list.size
                if (start < 0) {
                    BoundsErrors.throwOutOfRange("")
                    throw NullPointerException()
                }
                if (ls1.size != 0) {
                    val required = ls1.size + start
                    val current = list.content
                    if (current.size < required) {
                        // Growth takes the larger of the needed size and 1.5 times the current
                        // capacity. With capacity 4 and 5 needed, the new capacity is max(5, 6) =
                        // 6.
                        val ls2 = Arrays.copyOf(current, Math.max(required, current.size * 3 / 2))
                        list.content = ls2
                    }
                    val content = list.content
                    val currentSize = list.size
                    if (start != currentSize) {
                        ArrayCopies.copyInto(content, content, ls1.size + start, start, currentSize)
                    }
                    // After any needed growth, the copied values go in at index start and the list
                    // size grows by their count.
                    ArrayCopies.copyInto(ls1, content, start, 0, ls1.size)
                    list.size += ls1.size
                }
            } else {
                list = LongArrayList(16)
            }
            list
        },
        9
    )

    // The int passed in becomes the kind. 6 gives a velocity tracker for maxVelocity and 13 gives
    // a depth-ordered node set for addNode and removeNode. Any other value gives a LongObjectMap,
    // which updateTransitions expects.
    constructor(i: Int) : this(
        when (i) {
            6 -> PointerVelocityTracker()
            13 -> NodeTreeSet(DepthComparator.INSTANCE)
            // For 16, the store is set up only when o is false. The composition error is raised
            // when p is already set, and otherwise b() runs and p is marked.
            16 -> androidx.lifecycle.j_2(1).also { obj ->
                if (!obj.o) {
                    if (obj.p) {
                        val message = "ManagedValuesStore tried to enter composition twice. " +
                                "Did you attempt to install the same store multiple times or into two compositions?"
                        CompositionErrors.fail(message)
                    }
                    obj.b()
                    obj.p = true
                }
            }
            else -> LongObjectMap(null)
        },
        i
    )

    companion object {
        // Chooses the encoder by an exact, case-sensitive match on the encoding name. "DER" and
        // "DL" get a FormattedOutputStream in mode 0 or 1, and any other name gets a plain kind-23
        // wrapper over the stream.
        @JvmStatic
        fun createEncoder(
            baos: ByteArrayOutputStream, 
            encoding: String
        ): ObjectWrapper {
            if (encoding == "DER") {
                return FormattedOutputStream(baos, 0)
            }
            if (encoding == "DL") {
                return FormattedOutputStream(baos, 1)
            }
            return ObjectWrapper(baos, 23)
        }
    }

    // Utility/Encoding & I/O Methods

    fun encodeObject(n: Primitive, withTag: Boolean) {
        // The primitive drives its own encoding and calls back into this wrapper's write methods.
        // withTag controls whether it emits its identifier.
        n.encodeTo(this, withTag)
    }
    
    // Writes an identifier octet, or several in high-tag form, and does nothing when withTag is
    // false. tagClass is ORed into the first octet, so it must not overlap the tag-number bits.
    fun writeIdentifier(tagClass: Int, tagNo: Int, withTag: Boolean) {
        if (!withTag) return

        // Tag numbers 0 to 30 fit in the low five bits of a single octet.
        if (tagNo < 31) {
            writeByte(tagClass or tagNo)
            return
        }
        // The value 0x1f in the low bits marks high-tag form, so the number follows in later
        // octets.
        writeByte(tagClass or 0x1f)
        // Numbers from 31 to 127 need only one following octet with the continuation bit clear.
        if (tagNo < 128) {
            writeByte(tagNo)
            return
        }
        // Five slots hold at most five 7-bit digits, enough for any non-negative Int. Digits are
        // filled from the end backward.
        val a = ByteArray(5)
        var b = 4
        var remaining = tagNo
        // The last digit keeps its continuation bit clear so the decoder knows where the number
        // ends.
        a[4] = (remaining and 0x7F).toByte()
        // Base-128 digits, most significant first, with the continuation bit set
        do {
            remaining = remaining shr 7
            b--
            a[b] = (remaining and 0x7F or 0x80).toByte()
        } while (remaining > 127)
        // Example: tagNo 200 gives a[4] = 0x48, and then remaining becomes 1 and a[3] = 0x81. The
        // loop stops, and the octets 0x81 0x48 are written, meaning 1 × 128 + 72.
        writeBytes(a, b, 5 - b)
    }

    // Unlike writeOctets, the identifier goes through writeIdentifier, so tag numbers of 31 and
    // above are encoded in multi-octet form.
    fun writeTaggedOctets(bs: ByteArray, i: Int, i1: Int, withTag: Boolean) {
        writeIdentifier(i, i1, withTag)
        writeLength(bs.size)
        writeBytes(bs, 0, bs.size)
    }

    // Writes the tag as one raw byte when withTag is set, then a definite length and the whole
    // array.
    fun writeOctets(bs: ByteArray, i: Int, withTag: Boolean) {
        if (withTag) {
            writeByte(i)
        }
        writeLength(bs.size)
        writeBytes(bs, 0, bs.size)
    }

    // Emits constructed content in indefinite-length form: the tag, a 0x80 length octet, each
    // element with its own tag, then two zero octets as end-of-contents.
    fun writeSequence(i: Int, withTag: Boolean, cs: Array<Encodable>) {
        if (withTag) {
            writeByte(i)
        }
        writeByte(0x80)
        for (c in cs) {
            encodeObject(c.toPrimitive(), true)
        }
        writeByte(0)
        writeByte(0)
    }

    // Values up to 127 use the short form, a single length octet.
    fun writeLength(i: Int) {
        if (i > 127) {
            var remaining = i
            var length = 1
            // Counts how many octets are needed to hold i by shifting right 8 bits until nothing
            // is left.
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                length++
            }

            // The first octet of the long form is 0x80 ORed with the count of length octets that
            // follow.
            writeByte((length or 0x80).toByte().toInt())

            // Writes the length octets most significant first. Example: 300 gives length 2, so the
            // output is 0x82, 0x01, 0x2C.
            for (shift in (length - 1) * 8 downTo 0 step 8) {
                writeByte((i shr shift).toByte().toInt())
            }
            return
        }
        writeByte(i.toByte().toInt())
    }
    
    // Abstract/Override methods

    override fun applyWindowInsets(view: View, v1: InsetsSnapshot): InsetsSnapshot {
        // Kind 5 targets an AppBarLayout and every other kind is treated as a SheetDialog. Both
        // branches return the incoming insets unchanged.
        when (kind) {
            5 -> {
                val appBar = target as AppBarLayout
                // The insets are kept only when the bar fits system windows, and a null is stored
                // otherwise.
                val inset: InsetsSnapshot?
                if (appBar.fitsSystemWindows) {
                    inset = v1
                } else {
                    inset = null
                }
                // Storing, redrawing and relayout happen only when the value held in t actually
                // changes, which avoids a layout pass on repeated identical insets.
                if (appBar.t != inset) {
                    appBar.t = inset
                    // Drawing stays disabled unless J is non-null and topInset is positive.
                    appBar.setWillNotDraw(!(appBar.J != null && appBar.topInset > 0))
                    appBar.requestLayout()
                }
                return v1
            }
            else -> {
                // Replaces the sheet's insets callback on every insets pass, so the callback
                // always reflects the latest insets.
                val dialog = target as SheetDialog
                val listener = dialog.insetsCallback
                if (listener != null) {
                    // The old callback is unregistered from Y before the new one is made, so stale
                    // callbacks do not pile up.
                    dialog.behavior.Y.remove(listener)
                }
                
                val callback = SheetInsetsCallback(dialog.container, v1)
                dialog.insetsCallback = callback
                // The new callback is applied to the dialog window right away, before it is
                // registered with the behavior.
                callback.applyToWindow(dialog.window)
                
                val sheet = dialog.behavior
                val listener2 = dialog.insetsCallback
                val list2 = sheet.Y
                // The contains check keeps the callback from being added to Y twice.
                if (!list2.contains(listener2)) {
                    list2.add(listener2)
                }
                return v1
            }
        }
    }

    // setUri, setExtras and setFlags all forward to the ContentInfo.Builder held by kind 10.
    override fun setUri(uri: Uri) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }
    
    override fun setFlags(i: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }
    
    // Builds the ContentInfo and wraps it in a ValueHolder inside the returned payload.
    override fun build(): ContentPayload {
        return ContentPayload(ValueHolder((target as ContentInfo.Builder).build()))
    }
    
    // For kind 18 this returns the spring at index i, and an index outside the array throws. Any
    // other kind returns target itself as the single animation, whatever i is.
    override fun get(i: Int): FloatAnim {
        return when (kind) {
            18 -> (target as Array<SpringAnim>)[i]
            else -> target as FloatAnim
        }
    }
    
    // The decay always settles toward zero velocity.
    override fun getZeroValue(): Float {
        return 0.0f
    }
    
    // Gives the position at time l1 in nanoseconds during a fling that starts at f with velocity
    // f1.
    override fun getPosition(f: Float, f1: Float, l1: Long): Float {
        // The time is converted to whole milliseconds to match the fling duration's unit.
        val l2 = l1 / 1000000L
        val x0 = (target as SplineCalculator).flingInfo(f1)
        val c1 = x0.duration
        // The fraction of the fling elapsed is used, and a zero duration counts as finished (1.0).
        // Example: 250,000,000 ns into a 500 ms fling gives 0.5.
        val f2 = if (c1 > 0L) l2.toFloat() / c1 else 1.0f
        val b1 = x0.distance
        // The spline distance coefficient times the total distance, signed by the initial
        // velocity's direction, is added to the start value.
        return Math.signum(x0.initialVelocity) * b1 * FlingSpline.position(f2).distanceCoefficient + f
    }
    
    override fun getDurationNanos(f: Float): Long {
        // The duration is exp(deceleration / (rate − 1)) × 1000. It is truncated to whole
        // milliseconds by toLong before being converted to nanoseconds.
        return (Math.exp((target as SplineCalculator).splineDeceleration(f) / (WatchAdsMapper.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }
    
    // Gives the final resting value of a fling from start f with velocity f1.
    override fun getValueAt(f: Float, f1: Float): Float {
        val o = target as SplineCalculator
        val b1 = o.splineDeceleration(f1)
        val d1 = WatchAdsMapper.decelerationRate.toDouble()
        val d2 = (o.friction * o.physicalCoefficient).toDouble()
        // The travel distance is friction × coefficient × exp(rate / (rate − 1) × deceleration),
        // always non-negative before the sign is applied.
        val f2 = (Math.exp(d1 / (d1 - 1.0) * b1) * d2).toFloat()
        // The sign of f1 sets the direction, and the result is offset from the start value f.
        return Math.signum(f1) * f2 + f
    }
    
    // Gives the velocity at time l1 in nanoseconds for initial velocity f, found from the spline's
    // velocity coefficient.
    override fun getVelocityAt(l1: Long, f: Float): Float {
        val l2 = l1 / 1000000L
        val x0 = (target as SplineCalculator).flingInfo(f)
        val c1 = x0.duration
        val b1 = FlingSpline.position(if (c1 > 0L) l2.toFloat() / c1 else 1.0f).velocityCoefficient
        // Distance divided by the duration in milliseconds is multiplied by 1000, so the result is
        // in units per second.
        return Math.signum(x0.initialVelocity) * b1 * x0.distance / c1 * 1000.0f
    }

    // Returns null when memory caching is disabled or when no keyer yields a key for data.
    fun computeCacheKey(request: LoadRequest, data: Any, options: RequestOptions, listener: LoadListener): CacheKey? {
        val policy = request.memoryCachePolicy
        val extras = request.memoryCacheKeyExtras

        if (policy != CacheMode.DISABLED) {
            // Keyers are tried in registration order. The first one whose type check accepts data
            // and that produces a non-null string wins.
            val keyers = (target as DefaultLoader).components.keyers
            val size = keyers.size
            var i1 = 0
            var str: String?
            while (true) {
                if (i1 >= size) {
                    str = null
                    break
                }
                val entry = keyers.get(i1) as ValuePair
                val keyer = entry.first as KeyMaker
                // A keyer that accepts the type but returns null does not stop the search, and the
                // next keyer is tried.
                if (((entry.second as TypeRef) as kotlin.jvm.internal.e_2).e(data)) {
                    str = when (keyer.kind) {
                        0 -> {
                            val uri = data as ResourceUri
                            // Kind 0 keys only android.resource URIs. It appends the night-mode
                            // bits of uiMode, masked with 0x30, so day and night variants get
                            // separate keys.
                            if (uri.scheme == "android.resource") {
                                val text = uri.toString()
                                val configuration = options.context.resources.configuration
                                val configs = BitmapConfigs.all
                                // Example: a resource URI seen in night mode (bits 0x20) produces
                                // a key ending in ":32".
                                text + ":" + (configuration.uiMode and 0x30)
                            } else {
                                null
                            }
                        }
                        1 -> {
                            val uri = data as ResourceUri
                            val scheme = uri.scheme
                            // Kind 1 handles only URIs that have a path and either have no scheme
                            // or use the "file" scheme.
                            if (scheme != null && scheme != "file" || uri.path == null) {
                                null
                            } else {
                                val configs = BitmapConfigs.all
                                // File URIs whose first path segment is android_asset get no key,
                                // and neither does any URI when the addLastModified option is
                                // false.
                                if (uri.scheme == "file"
                                        && ListHelpers.firstOrNull(LoaderUtils.pathSegments(uri)) == "android_asset"
                                        || !(LoaderUtils.optionsExtra(options, RequestKeys.addLastModified) as Boolean)) {
                                    null
                                } else {
                                    // The key appends the file's last-modified time in
                                    // milliseconds, such as uri-12345, so editing the file changes
                                    // the key.
                                    val filePath = LoaderUtils.filePath(uri)
                                    if (filePath != null) {
                                        val fileSystem = options.fileSystem
                                        val separator = FilePath.SEPARATOR
                                        val lastModifiedAtMillis = fileSystem.metadata(PathFactory.toPath(filePath)).lastModifiedMillis
                                        "$uri-$lastModifiedAtMillis"
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                        else -> (data as ResourceUri).uriString
                    }
                    if (str != null) {
                        break
                    }
                }
                i1++
            }

            if (str == null) {
                return null
            }
            // When transformations are requested, the extras are copied and the requested size is
            // added under "coil#size". The same source at different sizes then gets distinct keys,
            // and the caller's map is left as it was.
            if (!(LoaderUtils.requestExtra(request, RequestKeys.transformations) as List<*>).isEmpty()) {
                val copy = MapHelpers.toMutableMap(extras)
                copy.put("coil#size", options.size.toString())
                return CacheKey(str, copy)
            }
            return CacheKey(str, extras)
        }
        return null
    }
    
    // Returns a cached image only if reading is enabled, an entry exists, and it suits the
    // requested size, scale, precision and hardware rules.
    fun getFromMemoryCache(request: LoadRequest, key: CacheKey, size: TargetSize, scale: ScaleMode): CachedValue? {
        val policy = request.memoryCachePolicy
        val precision = request.precision
        if (policy.readEnabled) {
            val memoryCache = (target as DefaultLoader).memoryCache()
            var temp: CachedValue?
            if (memoryCache != null) {
                // All cache reads and removals for one lookup happen under the cache's lock, so
                // the strong and weak maps are seen consistently.
                synchronized(memoryCache.lock) {
                    // The strong cache is checked first, and the weak cache is consulted only on a
                    // miss there.
                    val strong = ((memoryCache.strongCache.lru as LruStore).map as LinkedHashMap<Any?, Any?>).get(key) as StrongEntry?
                    temp = if (strong != null) CachedValue(strong.image, strong.extras) else null

                    if (temp == null) {
                        val weakCache = memoryCache.weak
                        val lst = (weakCache.o as LinkedHashMap<Any?, Any?>).get(key) as ArrayList<*>?
                        if (lst != null) {
                            val size2 = lst.size
                            var index = 0
                            // Takes the first weak entry whose image has not been collected.
                            // Collected entries are skipped, and null results when none is alive.
                            while (true) {
                                if (index >= size2) {
                                    temp = null
                                    break
                                }
                                val weakEntry = lst.get(index) as WeakEntry
                                val loaded = weakEntry.imageRef.get() as LoadedImage?
                                temp = if (loaded != null) CachedValue(loaded, weakEntry.extras) else null
                                if (temp != null) {
                                    break
                                }
                                index++
                            }
                            // e() is called on the weak cache after its list for the key has been
                            // scanned.
                            weakCache.e()
                        } else {
                            temp = null
                        }
                    }

                    val found = temp
                    // A found image that is not shareable is removed from both the strong and weak
                    // maps, so a later lookup of the same key misses.
                    if (found != null && !found.image.isShareable()) {
                        // This takes the same lock again inside the outer block, which JVM
                        // monitors allow because they are reentrant.
                        synchronized(memoryCache.lock) {
                            val lru = memoryCache.strongCache.lru as LruStore
                            val removed = (lru.map as LinkedHashMap<Any?, Any?>).remove(key)
                            if (removed != null) {
                                // The LRU's running size is reduced by the removed entry's size
                                // before the removal callback runs.
                                lru.currentSize = lru.size() - lru.sizeOf(key, removed)
                                lru.onEntryRemoved(key, removed, null)
                            }
                            (memoryCache.weak.o as LinkedHashMap<Any?, Any?>).remove(key)
                        }
                    }
                }
            } else {
                temp = null
            }

            val cached = temp
            if (cached != null) {
                val image = cached.image
                val bitmapImage: LoadedBitmap? = if (image is LoadedBitmap) image else null
                val matches: Boolean
                // A hardware bitmap is rejected when the request does not allow hardware bitmaps.
                if (bitmapImage != null
                        && PainterLoader.isHardware(bitmapImage.bitmap.config ?: Bitmap.Config.ARGB_8888)
                        && !(LoaderUtils.requestExtra(request, BitmapKeys.allowHardware) as Boolean)) {
                    matches = false
                } else {
                    // A size stored in the key extras must equal the requested size's string form
                    // exactly. No ratio check is made in that case.
                    val cachedSize = key.extras.get("coil#size") as String?
                    if (cachedSize != null) {
                        matches = cachedSize == size.toString()
                    } else {
                        val sampledValue = cached.extras.get("coil#is_sampled")
                        val sampled: Boolean? = if (sampledValue is Boolean) sampledValue else null
                        // A detailed size check is made when the image was sampled, or when a
                        // definite size is requested with a precision other than INEXACT.
                        // Otherwise the entry matches.
                        if ((sampled ?: false)
                                || size != TargetSize.ORIGINAL && precision != SizePrecision.INEXACT) {
                            val mWidth = image.width
                            val mHeight = image.height
                            // For bitmaps, the request's maximum bitmap size also caps the target
                            // size, while other image types use ORIGINAL, meaning no cap.
                            val maxSize: TargetSize = if (image is LoadedBitmap) {
                                LoaderUtils.requestExtra(request, RequestKeys.maxBitmapSize) as TargetSize
                            } else {
                                TargetSize.ORIGINAL
                            }

                            // An undefined dimension counts as Int.MAX_VALUE, so min() falls back
                            // to whichever limit is defined.
                            val widthA = size.width
                            val i2 = if (widthA is PixelExtent) widthA.px else Int.MAX_VALUE
                            val widthB = maxSize.width
                            val finalWidth = Math.min(i2, if (widthB is PixelExtent) widthB.px else Int.MAX_VALUE)
                            val heightA = size.height
                            val i4 = if (heightA is PixelExtent) heightA.px else Int.MAX_VALUE
                            val heightB = maxSize.height
                            val finalHeight = Math.min(i4, if (heightB is PixelExtent) heightB.px else Int.MAX_VALUE)

                            // Becomes the ratio of the dimension that decides the fit
                            var ratio = finalWidth.toDouble() / mWidth
                            val heightRatio = finalHeight.toDouble() / mHeight
                            // If either target dimension is unbounded, the FIT mode's ordinal is
                            // used in place of the requested scale.
                            val ordinal = (if (finalWidth != Int.MAX_VALUE && finalHeight != Int.MAX_VALUE) scale else ScaleMode.FIT)
                                    .ordinal
                            val difference: Int
                            // Ordinal 0 measures against the larger of the two ratios and ordinal
                            // 1 against the smaller. Any other ordinal throws d0_2.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw d0_2()
                                }
                                // Example: a cached 200×100 image and a 100×100 target give ratios
                                // 0.5 and 1.0. Ordinal 1 picks the width (0.5) with a 100 px
                                // difference.
                                if (ratio < heightRatio) {
                                    difference = Math.abs(finalWidth - mWidth)
                                } else {
                                    difference = Math.abs(finalHeight - mHeight)
                                    ratio = heightRatio
                                }
                            } else if (ratio > heightRatio) {
                                difference = Math.abs(finalWidth - mWidth)
                            } else {
                                difference = Math.abs(finalHeight - mHeight)
                                ratio = heightRatio
                            }

                            // A gap of at most one pixel on the deciding dimension is always
                            // accepted.
                            var fits = true
                            if (difference > 1) {
                                val precisionOrdinal = precision.ordinal
                                // Precision ordinal 0 requires the ratio to be exactly 1.0, and
                                // ordinal 1 accepts any ratio up to 1.0. In the 200×100 example,
                                // 0.5 passes only under ordinal 1.
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw d0_2()
                                    }
                                    if (!(ratio <= 1.0)) {
                                        fits = false
                                    }
                                } else if (ratio != 1.0) {
                                    fits = false
                                }
                            }
                            matches = fits
                        } else {
                            matches = true
                        }
                    }
                }
                // A rejected entry is not removed here, and the caller simply gets null.
                if (matches) {
                    return cached
                }
            }
        }
        return null
    }

    // newDerEncoder and newDlEncoder build encoders in modes 0 and 1 over the same stream that
    // target holds. They mirror createEncoder.
    fun newDerEncoder(): FormattedOutputStream {
        return FormattedOutputStream(target as ByteArrayOutputStream, 0)
    }

    fun newDlEncoder(): ObjectWrapper {
        return FormattedOutputStream(target as ByteArrayOutputStream, 1)
    }

    // Both node methods check attachment with Requirements.fail before touching the depth-ordered
    // set that kind 13 holds.
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Requirements.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeTreeSet).remove(node)
    }

    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            Requirements.fail("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeTreeSet).add(node)
    }

    // l1 packs two floats, the x and y maximum velocities, and each must be strictly positive. NaN
    // also fails, because the check is negated.
    fun maxVelocity(l1: Long): Long {
        val o = target as PointerVelocityTracker

        if (!(VelocityBits.x(l1) > 0.0f) || !(VelocityBits.y(l1) > 0.0f)) {
            Requirements.fail("maximumVelocity should be a positive value. You specified=${VelocityBits.format(l1)}")
        }

        // Each axis tracker computes its velocity with its own maximum, and the two results are
        // packed back into one Long.
        return PackedFloats.pack(
            (o.xTracker as AxisVelocityTracker).calculateVelocity(VelocityBits.x(l1)),
            (o.yTracker as AxisVelocityTracker).calculateVelocity(VelocityBits.y(l1))
        )
    }

    // Elements are always encoded with their identifier.
    fun encodeElement(i: EncodableElement) {
        encodeObject(i.toPrimitive(), true)
    }

    // Encodes the elements in enumeration order, each with its identifier. A non-Encodable element
    // makes the cast throw.
    fun encodeAll(enumeration: Enumeration<*>) {
        while (enumeration.hasMoreElements()) {
            encodeObject((enumeration.nextElement() as Encodable).toPrimitive(), true)
        }
    }

    // Bridges a completed task to the pending continuation that kind target holds.
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as PendingContinuation
        
        // An exception is checked first, so a task with an exception always resumes with a
        // failure.
        val exception = task.exception
        
        if (exception == null) {
            // Cancellation without an exception cancels the continuation with a null cause rather
            // than resuming it.
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        continuation.resumeWith(ResultFactory.failure(exception))
    }

    // Forwards to AutofillManager only on API 27 and above, the first level with this method. On
    // older levels the call does nothing.
    fun notifyVisibilityChanged(view: View, i: Int, z: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager)
                .notifyViewVisibilityChanged(
                    view,
                    i,
                    z
                )
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 13 prints the node set's contents, and every other kind uses the default object
            // string.
            13 -> (target as NodeTreeSet).toString()
            else -> super.toString()
        }
    }

    // Pairs each pointer sample with its previous state, using the per-id map in target to build
    // one change per pointer.
    fun updateTransitions(event: RawPointerEvent, positions: PositionCalculator): ProcessedPointerEvent {
        val states = target as LongObjectMap
        
        val samples = event.pointers as List<*>
        val changes = LongObjectMap(samples.size)
        val count = samples.size
        
        for (i in 0 until count) {
            val sample = samples.get(i) as PointerSample
            val id = sample.id
            // The map holds state only for pointers currently down, keyed by pointer id.
            val previous = states.get(id) as PointerState?
            
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            
            // A pointer with no stored state uses its own current time and position as "previous"
            // and counts as previously up. Its first press therefore reads as an up-to-down
            // change.
            if (previous == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored screen position is turned into local coordinates with the current
                // calculator, so a moved layout gives a previous position in the current frame.
                previousPosition = positions.screenToLocal(previous.screenPosition)
            }
            
            val changeId = sample.id
            // If two samples share an id, the later change overwrites the earlier one in the
            // result.
            changes.set(
                changeId,
                PointerChange(
                    changeId,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    sample.type,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalPosition
                )
            )
            
            val down = sample.down
            if (down) {
                // Stores the state for a pressed pointer, and the next event then sees this as its
                // previous state.
                states.set(id, PointerState(sample.uptime, sample.screenPosition, down))
            } else {
                // Releasing a pointer drops its id, so a later press with the same id is treated
                // as new.
                states.remove(id)
            }
        }
        
        return ProcessedPointerEvent(changes, event)
    }

    // ByteArrayOutputStream.write(int) keeps only the low 8 bits, which is why the encoders can
    // pass Int values.
    fun writeByte(i: Int) {
        (target as ByteArrayOutputStream).write(i)
    }

    // Writes i1 bytes of bs starting at offset i.
    fun writeBytes(bs: ByteArray, i: Int, i1: Int) {
        (target as ByteArrayOutputStream).write(bs, i, i1)
    }
}
