/*
 * Emits a layout through composer: an outer column holds a title, a spacer, a row with camera and
 * gallery options, and a final spacer. Each column or row starts with composer.f0() and a branch
 * on composer.S. Setter calls for measure policy, locals, hash and modifier follow, and
 * composer.p(true) ends the group. Click handlers are read with composer.P() and replaced through
 * composer.m0 only when their tracked inputs change or the slot holds i1.o_2.a.
 */
package app.ui2

import android.content.Context
import androidx.compose.ui.Modifier
import com.briroza.share.app.R
import app.flow.f8_2
import app.flow.n8_2
import app.flow.o8_2

/**
 * Only the click handlers capture the launchers and the two states. Only the camera handler
 * captures context.
 */
class ImagePickerSheetContent(
  @JvmField val context: Context,
  @JvmField val cameraLauncher: e.o_2,
  @JvmField val permissionLauncher: e.o_2,
  @JvmField val sheetState: i1.e1_2<*>,
  @JvmField val photoState: i1.e1_2<*>,
  @JvmField val galleryLauncher: e.o_2,
) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    p1 as g0.y_2
    val composer = p2 as i1.u_2
    val changed = p3 as Int
    // Content is emitted only when composer.S accepts the low bit and the 0x11 test, which fails
    // for changed = 16. Otherwise composer.V() is the only call.
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
      val baseModifier = w1.n_2.b
      val sheetModifier: Modifier = g0.c_2.v(g0.u1_2.c(baseModifier, 1.0f), 16f)
      val centerAlignment = w1.c_2.A
      val verticalArrangement = g0.i_2.c

      // Outer column node
      val columnPolicy = g0.w_2.a(verticalArrangement, centerAlignment, composer, 48)
      val columnHash = composer.T.hashCode()
      val columnLocals = composer.l()
      val columnModifier: Modifier = w1.a_2.c(sheetModifier, composer)
      val nodeFactory = w2.f_2.b
      // The four f0 calls pair with the four p(true) calls, innermost first: camera column,
      // gallery column, row, then this outer column.
      composer.f0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.p0()
      }
      val setMeasurePolicy = w2.f_2.e
      i1.v_2.F(composer, columnPolicy, setMeasurePolicy)
      val setLocals = w2.f_2.d
      i1.v_2.F(composer, columnLocals, setLocals)
      val setHash = w2.f_2.f
      i1.v_2.w(composer, columnHash, setHash)
      val updateNode = w2.f_2.g
      i1.v_2.B(composer, updateNode)
      val setModifier = w2.f_2.c
      i1.v_2.F(composer, columnModifier, setModifier)

      f8_2.b(
        "Choose option", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
        (composer.j(o8_2.a) as n8_2).h, composer, 6, 0, 131070,
      )
      g0.c_2.e(g0.u1_2.e(baseModifier, 24f), composer)

      // Row holding both options
      val rowModifier: Modifier = g0.u1_2.c(baseModifier, 1.0f)
      val rowPolicy = g0.o1_2.a(g0.i_2.e, w1.c_2.w, composer, 6)
      val rowHash = composer.T.hashCode()
      val rowLocals = composer.l()
      val rowMaterialized: Modifier = w1.a_2.c(rowModifier, composer)
      composer.f0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.p0()
      }
      i1.v_2.F(composer, rowPolicy, setMeasurePolicy)
      i1.v_2.F(composer, rowLocals, setLocals)
      // The row and both option columns pass the hash, setHash and updateNode together to
      // a0.u_2.p. The outer column instead made separate i1.v_2.w and i1.v_2.B calls.
      a0.u_2.p(rowHash, composer, setHash, composer, updateNode)
      i1.v_2.F(composer, rowMaterialized, setModifier)

      // Camera option
      val cameraPolicy = g0.w_2.a(verticalArrangement, centerAlignment, composer, 48)
      val cameraHash = composer.T.hashCode()
      val cameraLocals = composer.l()
      val cameraColumnModifier: Modifier = w1.a_2.c(baseModifier, composer)
      composer.f0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.p0()
      }
      i1.v_2.F(composer, cameraPolicy, setMeasurePolicy)
      i1.v_2.F(composer, cameraLocals, setLocals)
      a0.u_2.p(cameraHash, composer, setHash, composer, updateNode)
      i1.v_2.F(composer, cameraColumnModifier, setModifier)
      val cameraIcon = a.a_2.L(R.drawable.ic_camera_, composer, 0)
      val cameraLabel = pf.b_2.i0(composer, R.string.camera)
      val iconSize = 48f
      val iconPadding = 10f
      val cameraIconModifier: Modifier = g0.c_2.v(g0.u1_2.m(baseModifier, iconSize), iconPadding)
      val context = this.context
      val cameraLauncher = this.cameraLauncher
      val permissionLauncher = this.permissionLauncher
      // Booleans joined with or are all evaluated, so all three composer.h checks run on every
      // pass.
      val cameraInputsChanged =
        composer.h(context) or composer.h(cameraLauncher) or composer.h(permissionLauncher)
      var onCameraClick = composer.P()
      val emptySlot = i1.o_2.a
      // The camera handler gets all five constructor values except galleryLauncher. When none of
      // its three tracked inputs changed and the slot is filled, the earlier handler is reused as
      // is.
      if (cameraInputsChanged || onCameraClick === emptySlot) {
        onCameraClick = f1.m0_2(context, permissionLauncher, sheetState, cameraLauncher, photoState, 4)
        composer.m0(onCameraClick)
      }
      @Suppress("UNCHECKED_CAST")
      val cameraClickModifier: Modifier =
        a0.v_2.m(cameraIconModifier, false, null, onCameraClick as () -> Unit, 15)
      val painterStable = i2.c_2.`$stable`
      a0.v_2.c(cameraIcon, cameraLabel, cameraClickModifier, null, null, 0.0f, null, composer, painterStable, 120)
      f8_2.b(
        pf.b_2.i0(composer, R.string.camera), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
        composer, 0, 0, 262142,
      )
      composer.p(true)

      // Gallery option
      val galleryPolicy = g0.w_2.a(verticalArrangement, centerAlignment, composer, 48)
      val galleryHash = composer.T.hashCode()
      val galleryLocals = composer.l()
      val galleryColumnModifier: Modifier = w1.a_2.c(baseModifier, composer)
      composer.f0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.p0()
      }
      i1.v_2.F(composer, galleryPolicy, setMeasurePolicy)
      i1.v_2.F(composer, galleryLocals, setLocals)
      a0.u_2.p(galleryHash, composer, setHash, composer, updateNode)
      i1.v_2.F(composer, galleryColumnModifier, setModifier)
      val galleryIcon = a.a_2.L(R.drawable.ic_gallery_, composer, 0)
      val galleryLabel = pf.b_2.i0(composer, R.string.gallery)
      val galleryIconModifier: Modifier = g0.c_2.v(g0.u1_2.m(baseModifier, iconSize), iconPadding)
      val galleryLauncher = this.galleryLauncher
      val galleryChanged = composer.h(galleryLauncher)
      var onGalleryClick = composer.P()
      // This follows the same reuse rule as the camera handler, keyed on galleryLauncher alone.
      if (galleryChanged || onGalleryClick === emptySlot) {
        onGalleryClick = a0.w_2(20, galleryLauncher, sheetState)
        composer.m0(onGalleryClick)
      }
      @Suppress("UNCHECKED_CAST")
      a0.v_2.c(
        galleryIcon,
        galleryLabel,
        a0.v_2.m(galleryIconModifier, false, null, onGalleryClick as () -> Unit, 15),
        null,
        null,
        0.0f,
        null,
        composer,
        painterStable,
        120,
      )
      f8_2.b(
        pf.b_2.i0(composer, R.string.gallery), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
        composer, 0, 0, 262142,
      )
      composer.p(true)
      // This ends the row right after the gallery column, so the 32f spacer below falls in the
      // outer column, which the last p(true) ends.
      composer.p(true)
      g0.c_2.e(g0.u1_2.e(baseModifier, 32f), composer)
      composer.p(true)
    } else {
      composer.V()
    }
  }
}
