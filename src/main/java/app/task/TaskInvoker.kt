/*
 * Runs one zero-argument action chosen by an integer kind. The constructor captures a single
 * target object, and each call casts that target to the type its branch expects, so pairing a kind
 * with the wrong target type fails with ClassCastException. Most branches forward to one call. The
 * larger branches decode an image using a bounds-first sampling pass and EXIF-driven flip and
 * rotation, run pending change sets under a lock, and gather classpath roots from directories and
 * jar manifests. Kinds outside 0 to 26 return the target unchanged, and nothing is stored between
 * calls except the two constructor values.
 */
package app.task

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.d0_2
import c8.n_2
import d2.u_2
import dd.a0_2
import i1.n1_2
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Enumeration
import kotlin.jvm.internal.w_2
import l3.y_2
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import app.image.decoder.p_2
import sd.k0_2
import sd.y0_2
import u1.r_2
import u1.s_2
import v.i0_2
import x0.q
import xd.h0_2
import xd.l0_2
import xd.m_2
import xd.t_2
import xd.v0_2
import y.r1_2
import y.x0_2

/** Zero-argument function that runs one of several captured actions, chosen by [kind]. */
class TaskInvoker(val target: Any?, val kind: Int) : rc.a_2<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The target must be an ArrayList whose first element is a k0_2, so an empty list throws
        // IndexOutOfBoundsException before c() runs.
        0 -> ((target as ArrayList<*>)[0] as k0_2).c()
        1 -> ConnectPlan.b(target as Handshake)
        2 -> Http2Connection.K(target as Http2Connection)
        3 -> RealWebSocket.b(target as RealWebSocket)
        4 -> RealWebSocket.a(target as WebSocketWriter)
        5 -> RealWebSocket.c(target as w_2)
        6 -> { t8.b_2.a(target as t8.b_2, u_2.i, true); Unit }
        // The same cast target supplies both arguments: the owner itself and its own k.
        7 -> { val owner = target as qd.g_2; y0_2.g(owner, owner.k) }
        8 -> {
            val painter = target as r3.b_2
            val sizeState: n1_2 = painter.p
            // 9205357640488583168L is the packed "unspecified" size
            if ((sizeState.value as c2.e_2).a_3 == 9205357640488583168L || c2.e_2.e((sizeState.value as c2.e_2).a_3)) null else painter.n.b((sizeState.value as c2.e_2).a_3)
        }
        // The stream is read in three passes: a bounds-only pass, an EXIF read for the listed
        // formats, and the full decode. The first two read through buffered.peek(), while the
        // final decode at 186 reads buffered directly.
        9 -> {
            val decoder = target as r7.e_2
            val options = BitmapFactory.Options()
            val request: n_2 = decoder.b
            val source: m_2 = (decoder.d as p_2).source()
            val trackingSource = r7.b_2(source)
            val buffered: l0_2 = xd.b_2.c(trackingSource)
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(xd.j_2(buffered.peek(), 1), null, options)
            // Any non-null n held by the wrapping source is thrown here. The same check repeats
            // after the EXIF read and after the full decode.
            trackingSource.n?.let { throw it }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            // Only JPEG, WebP, HEIC and HEIF are checked for EXIF. Every other type, including a
            // null outMimeType, takes the r7.k.c value with no flip and no rotation.
            val exifData = if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")) {
                val exif = m5.g_2(r7.l(xd.j_2(buffered.peek(), 1)))
                val flipAttribute = exif.c("Orientation")
                val flipOrientation = if (flipAttribute != null) {
                    try {
                        flipAttribute.e(exif.e)
                    } catch (e: NumberFormatException) {
                        // An orientation that cannot be parsed counts as 1, which is neither
                        // flipped nor rotated.
                        1
                    }
                } else {
                    1
                }
                // Orientations 2, 4, 5 and 7 are the mirrored ones. The same tag is read again
                // below to get the rotation.
                val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                val rotationAttribute = exif.c("Orientation")
                val rotationOrientation = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.e(exif.e)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Example: orientation 7 is flipped here and also gives 90 degrees, and
                // orientation 4 is flipped and gives 180 degrees.
                val rotationDegrees = when (rotationOrientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                r7.k(isFlipped, rotationDegrees)
            } else {
                r7.k.c
            }
            val rotation = exifData.b
            val flipped = exifData.a
            trackingSource.n?.let { throw it }
            options.inMutable = false
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 26) {
                val colorSpaceKey = c8.i_2.c
                // A color space is applied only on API 26 and later, and only when the request
                // supplies a non-null value.
                if (o7.m_2.e(request, colorSpaceKey) as ColorSpace? != null) {
                    l3.b0_2.y(options, o7.m_2.e(request, colorSpaceKey) as ColorSpace)
                }
            }
            val premultiplied = o7.m_2.e(request, c8.i_2.d) as Boolean
            val context: Context = request.a
            options.inPremultiplied = premultiplied
            var config = o7.m_2.e(request, c8.i_2.b) as Bitmap.Config?
            if ((flipped || rotation > 0) && (config == null || a.a_2.E(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG has no alpha channel, so when the g option is set, ARGB_8888 is reduced to
            // RGB_565 for JPEG sources only.
            if ((o7.m_2.e(request, c8.i_2.g) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A source that the bounds pass reported as RGBA_F16 keeps that config unless HARDWARE
            // was requested.
            options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            val outWidth = options.outWidth
            // If the bounds pass gave no usable size, the image is decoded at full size without
            // sampling or density scaling.
            if (outWidth <= 0 || (options.outHeight <= 0)) {
                options.inSampleSize = 1
                options.inScaled = false
            } else {
                val outHeight = options.outHeight
                // For 90 and 270 degrees, the width and height are swapped, so the target size is
                // compared against the image as it will appear after rotation.
                val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                val scale = request.c
                val dstSize = la.a_2.k(srcWidth, srcHeight, request.b, scale, o7.m_2.e(request, c8.h_2.b) as d8.h_2)
                // The result of la.a_2.k packs two sizes into one Long: the upper 32 bits hold the
                // width and the lower 32 bits hold the height.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 4294967295L).toInt()
                // Example: a 3000 px source width with a 1000 px target gives 3000/1000 = 3, and
                // highestOneBit turns that into 2.
                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller of the two power-of-two factors and ordinal 1 takes
                // the larger. Any other ordinal throws d0_2.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSampleSize, heightSampleSize)
                    1 -> Math.max(widthSampleSize, heightSampleSize)
                    else -> throw d0_2()
                }
                // When the source is smaller than the target, the integer division gives 0 and
                // highestOneBit keeps 0, so the sample size is raised to 1.
                if (sampleSize < 1) sampleSize = 1
                options.inSampleSize = sampleSize

                val sampleSizeDouble = sampleSize.toDouble()
                // The remaining scale is measured against the already-sampled size. Example: 1000
                // / (3000 / 2.0) ≈ 0.667.
                val widthScale = dstWidth / (srcWidth / sampleSizeDouble)
                val heightScale = dstHeight / (srcHeight / sampleSizeDouble)
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw d0_2()
                }
                // With INEXACT, any factor above 1.0 is capped, so the image is never enlarged.
                if (request.d == d8.d_2.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val unscaled = scaleFactor == 1.0
                options.inScaled = !unscaled
                if (!unscaled) {
                    // BitmapFactory scales by inTargetDensity / inDensity. Int.MAX_VALUE is the
                    // fixed side, and the other side is derived from scaleFactor through t0, so
                    // the ratio carries the factor at high precision.
                    if (scaleFactor > 1.0) {
                        options.inDensity = tc.a_2.t0(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = tc.a_2.t0(scaleFactor * Int.MAX_VALUE)
                    }
                }
            }
            val decoded: Bitmap? = try {
                BitmapFactory.decodeStream(xd.j_2(buffered, 1), null, options)
            } catch (e: Throwable) {
                // buffered and the throwable are passed to la.a_2.i before the throwable is
                // rethrown.
                la.a_2.i(buffered, e)
                throw e
            }
            buffered.close()
            trackingSource.n?.let { throw it }
            // A null bitmap is turned into an IllegalStateException here, after the stream has
            // been closed and n has been checked.
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // The bitmap's density is set to the display's densityDpi so that the drawable built
            // below has display-based intrinsic dimensions.
            decoded.setDensity(context.resources.displayMetrics.densityDpi)
            val bitmap = if (flipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = decoded.width / 2.0f
                val centerY = decoded.height / 2.0f
                // The mirror is applied before the rotation, and both pivot on the bitmap's
                // center.
                if (flipped) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                if (rotation > 0) matrix.postRotate(rotation.toFloat(), centerX, centerY)

                val width = decoded.width.toFloat()
                val height = decoded.height.toFloat()

                val bounds = RectF(0.0f, 0.0f, width, height)
                // mapRect shows where the transformed bounds end up. Example: a 100x50 bitmap
                // rotated 90 degrees about (50,25) maps to left 25, top -25, so a translation of
                // (-25, 25) brings it back to the origin.
                matrix.mapRect(bounds)
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                // For 90 and 270 degrees, the destination bitmap swaps width and height. Example:
                // 100x50 becomes 50x100.
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(decoded.width, decoded.height, decoded.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(decoded.height, decoded.width, decoded.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(decoded, matrix, r7.n_2.a)
                // The decoded bitmap is recycled once it has been drawn, so only the transformed
                // copy is returned.
                decoded.recycle()

                transformed
            } else {
                decoded
            }
            val image = o7.m_2.c(BitmapDrawable(context.resources, bitmap))
            // The image is marked as sampled when either a sample size above 1 or density scaling
            // was used.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            r7.i_2(image, isSampled)
        }
        10 -> { val owner = target as s8.b_2; s8.a_2(owner, 0) }
        11 -> (target as v0.d_2).O()
        12 -> { (target as r0.g_2).close(); Unit }
        // On API 34 and later, the intent is sent with a basic ActivityOptions bundle built by
        // h6.e_2.g, and a CanceledException is logged and swallowed. Below API 34, send() is
        // called without a catch, so that exception reaches the caller.
        13 -> { val actionIntent = (target as RemoteAction).actionIntent; if (Build.VERSION.SDK_INT >= 34) { try { actionIntent.send(h6.e_2.g(ActivityOptions.makeBasic()).toBundle()) } catch (e: PendingIntent.CanceledException) { Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e") } } else { actionIntent.send() }; Unit }
        // An unset q throws IllegalArgumentException instead of passing null to the saver.
        14 -> { val holder = target as t1.b_2; val saver = holder.n; val value = holder.q ?: throw IllegalArgumentException("Value should be initialized"); saver.b(holder, value) }
        // The result is null when p is null or when the filled bundle is empty, so only a
        // non-empty bundle is returned.
        15 -> { val holder = target as t1.i_2; (holder.p?.let { registry -> y_2.j().also { bundle -> registry.b(bundle) }.let { bundle -> if (bundle.isEmpty) null else bundle } }) }
        // Returns r0.c_2.b when the node's A flag is false.
        16 -> { val node = target as u0.j_2; if (node.A) u0.h_2.b(node) else r0.c_2.b }
        17 -> {
            val observer = target as s_2
            while (true) {
                // Everything in the block is guarded by observer.g. When c is already true, the
                // block does nothing, so the pass cannot run twice at once.
                synchronized(observer.g) {
                    if (!observer.c) {
                        observer.c = true
                        var failure: Throwable? = null
                        try {
                            // Only the first p entries of the n array are visited. Each entry is a
                            // scope whose changed set is passed element by element to that scope's
                            // action and then has b() called on it.
                            val scopes = observer.f
                            val content = scopes.n
                            for (index in 0 until scopes.p) {
                                val scope = content[index] as r_2
                                val changed: i0_2 = scope.g
                                val action = scope.a
                                val elements = changed.b
                                val metadata = changed.a
                                val lastGroup = metadata.size - 2
                                // Walk the set's metadata groups and pass every full slot to the action
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                            // The last group covers 7 slots and every earlier
                                            // group covers 8. Example: group < lastGroup gives a
                                            // negative difference, inv() of it is non-negative,
                                            // ushr 31 gives 0, and the count is 8. group ==
                                            // lastGroup gives inv(0) = -1, ushr 31 gives 1, and
                                            // the count is 7.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // Only slots whose low byte has its top bit clear
                                                // pass an element to the action. Shifting by 8 moves
                                                // on to the next slot's byte.
                                                if ((slots and 0xffL) < 128L) {
                                                    action.invoke(elements[(group shl 3) + slot])
                                                }
                                                slots = slots shr 8
                                            }
                                            if (slotCount != 8) break
                                        }
                                        if (group == lastGroup) break
                                        group++
                                    }
                                }
                                changed.b()
                            }
                        } catch (th: Throwable) {
                            // A throwable stops the remaining scopes. It is held until c has been
                            // reset, so the flag is not left stuck before the throwable is
                            // rethrown.
                            failure = th
                        }
                        observer.c = false
                        failure?.let { throw it }
                    }
                }
                // The pass repeats for as long as observer.c() returns true.
                if (!observer.c()) break
            }
            Unit
        }
        18 -> (target as w5.l).u.b()
        19 -> { (target as x0.j_2).b.context.getSystemService("input_method") as InputMethodManager }
        // The second argument is false, so the connection is not a full editor.
        20 -> { val view: View = (target as q).a_3; BaseInputConnection(view, false) }
        21 -> y.d_2.o((target as a0_2).coroutineContext)
        22 -> {
            val state = target as x0_2
            val source: r1_2? = state.e
            // When there is no source, f falls back to 0. Otherwise f takes the source's numeric
            // value converted to Long.
            state.f = if (source != null) (source.l_2.value as Number).toLong() else 0L
            Unit
        }
        // The field Q is cleared before the three w2.k calls, and the branch always returns true.
        // Kind 24 does the same with M on a y0.m_2.
        23 -> { val node = target as y0.i_2; node.Q = null; w2.k.l(node); w2.k.k(node); w2.k.j(node); true }
        24 -> { val node = target as y0.m_2; node.M = null; w2.k.l(node); w2.k.k(node); w2.k.j(node); true }
        25 -> (target as o7.q).a.e.value as s7.g_2
        26 -> {
            val fileSystem = target as yd.j_2
            val classLoader = fileSystem.n
            val system: t_2 = fileSystem.o
            // getResources("") lists the classpath directory roots. Only file-protocol URLs are
            // kept, each converted to a path and passed to cc.k with the target's system. A null
            // result is skipped.
            val directoryUrls: Enumeration<URL> = classLoader.getResources("")
            val fileRoots = ArrayList<Any>()
            for (url in Collections.list(directoryUrls)) {
                val root = if (url.protocol != "file") {
                    null
                } else {
                    val path: h0_2 = p3.k.h(File(url.toURI()))
                    cc.k(system, path)
                }
                if (root != null) {
                    fileRoots.add(root)
                }
            }
            val manifestUrls: Enumeration<URL> = classLoader.getResources("META-INF/MANIFEST.MF")
            val jarRoots = ArrayList<Any>()
            for (url in Collections.list(manifestUrls)) {
                val urlString = url.toString()
                var root: Any? = null
                // Only manifests that start with "jar:file:" are used. Example:
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" with substring(4, bangIndex) gives
                // "file:/a/b.jar". The zip view of that jar is then rooted at yd.j_2.q.
                if (ad.u_2.k0(urlString, "jar:file:", false)) {
                    val bangIndex = ad.n_2.y0(6, urlString, "!")
                    // If the search finds no "!" it returns -1, and that manifest adds no root.
                    if (bangIndex != -1) {
                        val jarUri = URI.create(urlString.substring(4, bangIndex))
                        val zipSystem: v0_2 = yd.b_2.f(p3.k.h(File(jarUri)), system, x5.n_2(27))
                        val rootPath: h0_2 = yd.j_2.q
                        root = cc.k(zipSystem, rootPath)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            // Both lists are passed to h1, with the jar roots first and the directory roots
            // second.
            dc.m_2.h1(jarRoots, fileRoots)
        }
        else -> target
    }
}
