/*
 * Renders one of fifteen screen fragments, or runs a scroll or animation step, depending on the
 * integer `kind` fixed at construction. The three constructor arguments are stored untyped and
 * only cast to concrete types inside `invoke`, so each kind expects its own layout of
 * `arg1`–`arg3` plus the `input` and `extra` values passed at call time. Most kinds forward
 * straight to another composable. Kinds 1, 3, 4, 9 and 12 build their layout inline on the
 * composer from `input`, using the same begin/configure/close sequence for every node. Kinds 5 and
 * 15 are non-UI: one updates an accumulated offset and the other hands a target value to
 * `dd.d0_2.w`.
 */
package unnamed

import app.callbacks.v2_2

import app.ui.g1_2
import app.ui.j_2
import app.ui.s0_2
import app.ui.v0_2
import app.ui.x2_2

import androidx.compose.ui.Modifier
import androidx.fragment.app.d0_2

import app.actions.b3_2
import app.actions.e3_2
import app.actions.g3_2

import app.coroutine.b0_2

import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.viewModels.EditProfileViewModel
import com.briroza.share.app.viewModels.ForgotPasswordViewModel
import com.briroza.share.app.viewModels.ReportsViewModel
import com.briroza.share.app.viewModels.SessionViewModel
import com.briroza.share.app.viewModels.SplashViewModel

import app.flow.f8_2
import app.flow.r5_2

import g0.i0_2
import g0.i1_2
import g0.i_2
import g0.o1_2
import g0.q1_2
import g0.u1_2
import g0.w_2
import g0.x0_2
import g0.x_2

import i1.a3_2
import i1.e1_2
import i1.h_2
import i1.o_2
import i1.p_2
import i1.s1_2
import i1.u_2
import i1.v_2

import kotlin.jvm.internal.t_2

import l3.s_2

import app.ui2.AccountScreens
import screens.ListContents
import screens.NavControllerActions
import screens.SplashScreens

import state.ErrorState
import state.IdleState
import state.LoadingState
import state.SuccessState
import state.UiState

import theme.AppColors
import theme.AppFonts

import u2.a0_2
import u2.t0_2

import w1.n_2

import w2.f_2
import w2.z_2

import w5.y_2

import z0.p0_2

/**
 * The fields keep whatever the caller passed, unchecked until `invoke` casts them, so a value of
 * the wrong type for the chosen kind fails only when invoked, as a ClassCastException. `kind`
 * alone selects the branch; any value outside 0–14 falls into the final `else`.
 */
class DecodeTask(
   @JvmField val arg1: Any?,
   @JvmField val arg2: Any?,
   @JvmField val arg3: Any?,
   @JvmField val kind: Int
) : rc.d_2 {
   /**
    * `input` is the composer for every kind except 5 and the `else` branch, where it is a Float.
    * `extra` is read as the changed-flags Int only by kinds 1, 3, 4, 9 and 12. Every branch ends
    * by returning the same `b0_2.a` object, unless a cast fails or kind 9 throws.
    */
   override fun invoke(input: Any?, extra: Any?): Any? {
      // Kinds 9 and 12 compare values read back from the composer against this object to decide
      // whether a callback must be built and stored again.
      val emptySlot: h_2 = o_2.a
      val unit: b0_2 = b0_2.a
      val value4: Any? = this.arg3
      val value3: Any? = this.arg2
      val value2: Any? = this.arg1
      // Each branch reads value2, value3 and value4 in its own order, so the meaning of arg1–arg3
      // depends entirely on the kind.
      when (this.kind) {
         0 -> {
            // Kind 0 forwards a `ChatUser`, a callback and content to `ChatUserItems.ChatUserItem`
            // with the fixed flag value `v_2.I(385)`; `extra` is ignored.
            val user: ChatUser = value2 as ChatUser
            val callback: Function1<*, *> = value3 as Function1<*, *>
            ChatUserItems.ChatUserItem(user, callback, value4 as q1.d_2, input as p_2, v_2.I(385))
         }

         1 -> {
            // The nullable casts let kind 1 accept a missing leading or trailing slot; null is
            // handled further down rather than failing here.
            val leading: rc.d_2? = value2 as rc.d_2?
            val trailing: rc.d_2? = value3 as rc.d_2?
            val content: q1.d_2 = value4 as q1.d_2
            val composerParam: p_2 = input as p_2
            val changed: Int = extra as Int
            // Only the low two bits of `changed` matter here: for example changed = 2 gives 2 and
            // 3 = 2, so the flag is false; changed = 3 or 6 gives 3 or 2 respectively, so only the
            // latter is false.
            val shouldCompose: Boolean = (changed and 3) != 2
            val composer: u_2 = composerParam as u_2
            // When this check returns false, the whole layout is skipped and the `else` branch
            // calls `composer.V()` instead.
            if (composer.S(changed and 1, shouldCompose)) {
               val columnPolicy: x_2 = w_2.a(i_2.c, w1.c_2.z, composer, 0)
               val keyHash: Int = composer.T.hashCode()
               val locals: s1_2 = composer.l()
               val modifier: Modifier = w1.a_2.c(n_2.b, composer)
               val constructor: z_2 = f_2.b
               composer.f0()
               // This branch and the `p0` branch are mutually exclusive, so a node is either built
               // with `constructor` or the existing one is reused, never both.
               if (composer.S) {
                  composer.k(constructor)
               } else {
                  composer.p0()
               }

               // Measure policy, then locals, then the hash check, then the modifier: kinds 1, 4,
               // 9 and 12 all apply node properties in this same order.
               v_2.F(composer, columnPolicy, f_2.e)
               v_2.F(composer, locals, f_2.d)
               val setHash: w2.e_2 = f_2.f
               // `a0.u_2.o` runs only when `S` is set or the value from `P()` differs from the
               // current key hash, so an unchanged node skips the update.
               if (composer.S || composer.P() != keyHash) {
                  a0.u_2.o(keyHash, composer, keyHash, setHash)
               }

               v_2.F(composer, modifier, f_2.c)
               val leadingContent: q1.d_2?
               if (leading == null) {
                  composer.b0(-97968969)
                  composer.p(false)
                  leadingContent = null
               } else {
                  composer.b0(-97968968)
                  // The non-null leading slot is wrapped in `a1.c_2` with index 0; the trailing
                  // slot below uses index 1 with a different number, so the two wrappers stay
                  // distinct.
                  leadingContent = q1.e_2.d(1737550099, a1.c_2(leading, 0, 0.toByte()), composer)
                  composer.p(false)
               }

               val trailingContent: q1.d_2?
               if (trailing == null) {
                  composer.b0(-97547524)
                  composer.p(false)
                  trailingContent = null
               } else {
                  composer.b0(-97547523)
                  trailingContent = q1.e_2.d(1265552690, a1.c_2(trailing, 1, 0.toByte()), composer)
                  composer.p(false)
               }

               // Either argument may be null here when its slot was not supplied.
               j_2.a(leadingContent, trailingContent, composer, 6)
               // The caller's `content` is emitted after the leading/trailing part, inside the
               // column opened above.
               d4.i_2.w(0, content, composer, true)
            } else {
               composer.V()
            }
         }

         2 -> {
            // Arguments are passed back in content, modifier, trailing order; the four-argument
            // constructor stores them rotated so that this branch restores the caller's original
            // order.
            s0_2.a(value4 as q1.d_2, value2 as Modifier, value3 as q1.d_2, input as p_2, v_2.I(391))
         }

         3 -> {
            // `value2` must be an `e1_2` even though only its `a3_2` view is used; the color is
            // read from its current `value`, so it must hold a `d2.u_2`.
            val colorState: a3_2 = value2 as e1_2
            val padding: i1_2 = value3 as i1_2
            val content: rc.e_2 = value4 as rc.e_2
            val composerParam: p_2 = input as p_2
            val changed: Int = extra as Int
            val shouldCompose: Boolean = (changed and 3) != 2
            val composer: u_2 = composerParam as u_2
            if (composer.S(changed and 1, shouldCompose)) {
               // `padding` and `content` are captured in a `v0_2` wrapper built with index 0 and
               // passed as the inner content together with a value derived from the color.
               v_2.a(
                  g1_2.a.a(d2.u_2.d((colorState.value as d2.u_2).a)),
                  q1.e_2.d(-869936862, v0_2(padding, content, 0), composer),
                  composer,
                  56
               )
            } else {
               composer.V()
            }
         }

         4 -> {
            val modifier: Modifier = value2 as Modifier
            val scrollState: v2_2 = value3 as v2_2
            val content: q1.d_2 = value4 as q1.d_2
            val composerParam: p_2 = input as p_2
            val changed: Int = extra as Int
            val shouldCompose: Boolean = (changed and 3) != 2
            val composer: u_2 = composerParam as u_2
            if (composer.S(changed and 1, shouldCompose)) {
               // The modifier chain is built in order: the caller's modifier, then `g0.c_2.x` with
               // `x2_2.c`, then `g0.c_2.C`, then `a0.v_2.v` with `scrollState`; changing the order
               // changes which step wraps which.
               val paddedModifier: Modifier = g0.c_2.x(modifier, 0.0F, x2_2.c, 1)
               val minSize: x0_2 = x0_2.Min
               val scrollModifier: Modifier = a0.v_2.v(g0.c_2.C(paddedModifier), scrollState)
               val columnPolicy: x_2 = w_2.a(i_2.c, w1.c_2.z, composer, 0)
               val keyHash: Int = composer.T.hashCode()
               val locals: s1_2 = composer.l()
               val materialized: Modifier = w1.a_2.c(scrollModifier, composer)
               val constructor: z_2 = f_2.b
               composer.f0()
               if (composer.S) {
                  composer.k(constructor)
               } else {
                  composer.p0()
               }

               v_2.F(composer, columnPolicy, f_2.e)
               v_2.F(composer, locals, f_2.d)
               val setHash: w2.e_2 = f_2.f
               if (composer.S || composer.P() != keyHash) {
                  a0.u_2.o(keyHash, composer, keyHash, setHash)
               }

               v_2.F(composer, materialized, f_2.c)
               // Content is invoked with the scope object `g0.z_2.a` and fixed flags 6, after the
               // column node is fully configured.
               content.invoke(g0.z_2.a, composer, 6)
               composer.p(true)
            } else {
               composer.V()
            }
         }

         5 -> {
            val offset: t_2 = value2 as t_2
            val scrollingLogic: g3_2 = value3 as g3_2
            val scope: e3_2 = value4 as e3_2
            val delta: Float = input as Float
            // The amount passed on is the new delta minus what was already consumed: with
            // `offset.n` = 0 and delta 10, 10 goes on; if 10 comes back as consumed, the next call
            // with delta 15 passes only 5.
            val scrollDelta: Long = scrollingLogic.h(scrollingLogic.d(delta - offset.n))
            val logic: g3_2 = scope.a
            val consumed: Float = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k_2, scrollDelta, 1)))
            // `offset` persists across calls through the shared `t_2` object, so the accumulated
            // total is what keeps successive deltas relative.
            offset.n += consumed
         }

         6 -> {
            // Kind 6 forwards a modifier, a `p0_2` value and content unchanged, with flags
            // `v_2.I(385)`.
            o0.u_2.h(
               value2 as Modifier,
               value3 as p0_2,
               value4 as q1.d_2,
               input as p_2,
               v_2.I(385)
            )
         }

         7 -> {
            // Kinds 7 and 8 forward navigation and view-model arguments to account screens, always
            // with flags `v_2.I(1)`.
            AccountScreens.EditProfileScreen(
               value2 as y_2,
               value3 as SessionViewModel,
               value4 as EditProfileViewModel,
               input as p_2,
               v_2.I(1)
            )
         }

         8 -> {
            AccountScreens.ForgotPasswordScreen(
               value2 as rc.a_2,
               value3 as Function1<*, *>,
               value4 as ForgotPasswordViewModel,
               input as p_2,
               v_2.I(1)
            )
         }

         9 -> {
            val navController: y_2 = value2 as y_2
            val reportsState: a3_2 = value3 as a3_2
            val model: ReportsViewModel = value4 as ReportsViewModel
            val composerParam: p_2 = input as p_2
            val changed: Int = extra as Int
            // This value is shared by the loading box and the empty-list box below.
            val center: w1.h_2 = w1.c_2.r
            val shouldCompose: Boolean = (changed and 3) != 2
            val skipBit: Int = changed and 1
            val composer: u_2 = composerParam as u_2
            if (composer.S(skipBit, shouldCompose)) {
               val fillMaxSize: i0_2 = u1_2.c
               // 16 is reused for the outer modifier, the spacer under the header and the list
               // arrangement, so changing it changes all three.
               val spacing = 16.0F
               val screenModifier: Modifier = g0.c_2.y(fillMaxSize, spacing, 45.0F, spacing, 10.0F)
               val columnPolicy: x_2 = w_2.a(i_2.c, w1.c_2.z, composer, 0)
               val columnHash: Int = composer.T.hashCode()
               val columnLocals: s1_2 = composer.l()
               val columnModifier: Modifier = w1.a_2.c(screenModifier, composer)
               val constructor: z_2 = f_2.b
               composer.f0()
               if (composer.S) {
                  composer.k(constructor)
               } else {
                  composer.p0()
               }

               val setMeasurePolicy: w2.e_2 = f_2.e
               v_2.F(composer, columnPolicy, setMeasurePolicy)
               val setLocals: w2.e_2 = f_2.d
               v_2.F(composer, columnLocals, setLocals)
               val setHash: w2.e_2 = f_2.f
               // Unlike kinds 1 and 4, this column calls `v_2.w` and `v_2.B` without first
               // comparing the hash from `P()`.
               v_2.w(composer, columnHash, setHash)
               val applyHash: w2.d_2 = f_2.g
               v_2.B(composer, applyHash)
               val setModifier: w2.e_2 = f_2.c
               v_2.F(composer, columnModifier, setModifier)

               // Header row: back icon and title
               val rowPolicy: q1_2 = o1_2.a(i_2.a, w1.c_2.w, composer, 0)
               val rowHash: Int = composer.T.hashCode()
               val rowLocals: s1_2 = composer.l()
               val baseModifier: n_2 = n_2.b
               val rowModifier: Modifier = w1.a_2.c(baseModifier, composer)
               composer.f0()
               if (composer.S) {
                  composer.k(constructor)
               } else {
                  composer.p0()
               }

               v_2.F(composer, rowPolicy, setMeasurePolicy)
               v_2.F(composer, rowLocals, setLocals)
               // The header row and the state boxes below reuse the setters fetched for the outer
               // column instead of reading them again.
               a0.u_2.p(rowHash, composer, setHash, composer, applyHash)
               v_2.F(composer, rowModifier, setModifier)
               val backIcon: i2.c_2 = a.a_2.L(R.drawable.ic_back, composer, 0)
               val iconSize: Modifier = u1_2.m(baseModifier, 35.0F)
               val iconPadding = 3.0F
               val iconModifier: Modifier = g0.c_2.z(iconSize, 0.0F, 0.0F, 0.0F, iconPadding, 7)
               // The back callback is rebuilt only when `navController` differs from the
               // remembered one or nothing has been stored yet; otherwise the stored
               // `NavControllerActions` is reused.
               val navChanged: Boolean = composer.h(navController)
               var onBack: Any? = composer.P()
               if (navChanged || onBack === emptySlot) {
                  onBack = NavControllerActions(navController, 3)
                  composer.m0(onBack)
               }

               a0.v_2.c(
                  backIcon,
                  "back",
                  a0.v_2.m(iconModifier, true, null, onBack as rc.a_2, 14),
                  null,
                  null,
                  0.0F,
                  null,
                  composer,
                  i2.c_2.`$stable` or 0x30,
                  120
               )
               val titleWeight: s_2 = s_2.A
               val titleFont: l3.l = AppFonts.title
               val titleSize: Long = l5.g_2.x(21)
               val titleColor: Long = d2.u_2.b
               // The title is offset from the icon using the same 3.0 value as the icon's padding.
               f8_2.b(
                  "Your Reports",
                  g0.c_2.z(baseModifier, 8.0F, iconPadding, 0.0F, 0.0F, 12),
                  titleColor,
                  titleSize,
                  titleWeight,
                  titleFont,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  1597878,
                  0,
                  261928
               )
               // This closes the header row; everything after it is added to the outer column.
               composer.p(true)
               g0.c_2.e(u1_2.e(baseModifier, spacing), composer)
               // `reportsState.value` must hold a `UiState`; exactly one of the four branches
               // below runs for each state.
               val uiState: UiState = reportsState.value as UiState
               // Loading shows only a progress indicator centered in a full-size box.
               if (uiState is LoadingState) {
                  composer.b0(1268899497)
                  val boxPolicy: t0_2 = g0.p_2.d(center, false)
                  val boxHash: Int = composer.T.hashCode()
                  val boxLocals: s1_2 = composer.l()
                  val boxModifier: Modifier = w1.a_2.c(fillMaxSize, composer)
                  composer.f0()
                  if (composer.S) {
                     composer.k(constructor)
                  } else {
                     composer.p0()
                  }

                  v_2.F(composer, boxPolicy, setMeasurePolicy)
                  v_2.F(composer, boxLocals, setLocals)
                  a0.u_2.p(boxHash, composer, setHash, composer, applyHash)
                  v_2.F(composer, boxModifier, setModifier)
                  r5_2.a(null, AppColors.indicator, 0.0F, 0L, 0, 0.0F, composer, 0, 61)
                  composer.p(true)
                  composer.p(false)
               } else if (uiState is ErrorState) {
                  composer.b0(1269151310)
                  // The error column uses different arrangement and alignment values from the
                  // outer column and its own flags (54).
                  val errorPolicy: x_2 = w_2.a(i_2.d, w1.c_2.A, composer, 54)
                  val errorHash: Int = composer.T.hashCode()
                  val errorLocals: s1_2 = composer.l()
                  val errorModifier: Modifier = w1.a_2.c(fillMaxSize, composer)
                  composer.f0()
                  if (composer.S) {
                     composer.k(constructor)
                  } else {
                     composer.p0()
                  }

                  v_2.F(composer, errorPolicy, setMeasurePolicy)
                  v_2.F(composer, errorLocals, setLocals)
                  a0.u_2.p(errorHash, composer, setHash, composer, applyHash)
                  v_2.F(composer, errorModifier, setModifier)
                  f8_2.b(
                     "Failed to load reports",
                     null,
                     d2.u_2.g,
                     0L,
                     null,
                     null,
                     0L,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     null,
                     composer,
                     390,
                     0,
                     262138
                  )
                  // Like the back callback, the retry callback `a0.x2_2(model, 27)` is rebuilt
                  // only when `model` changes or the slot holds `emptySlot`.
                  val modelChanged: Boolean = composer.h(model)
                  var onRetry: Any? = composer.P()
                  if (modelChanged || onRetry === emptySlot) {
                     onRetry = a0.x2_2(model, 27)
                     composer.m0(onRetry)
                  }

                  f1.j_2.b(
                     onRetry as rc.a_2,
                     null,
                     false,
                     null,
                     null,
                     null,
                     null,
                     null,
                     AccountScreens.retryButtonContent,
                     composer,
                     805306368,
                     510
                  )
                  composer.p(true)
                  composer.p(false)
               } else if (uiState is SuccessState) {
                  composer.b0(1269652146)
                  // The success payload must be a `List`; element types are not checked here.
                  val reports: List<*> = uiState.data as List<*>
                  // An empty list shows a centered "No reports found" text instead of an empty
                  // list.
                  if (reports.isEmpty()) {
                     composer.b0(1269726360)
                     val boxPolicy: t0_2 = g0.p_2.d(center, false)
                     val boxHash: Int = composer.T.hashCode()
                     val boxLocals: s1_2 = composer.l()
                     val boxModifier: Modifier = w1.a_2.c(fillMaxSize, composer)
                     composer.f0()
                     if (composer.S) {
                        composer.k(constructor)
                     } else {
                        composer.p0()
                     }

                     v_2.F(composer, boxPolicy, setMeasurePolicy)
                     v_2.F(composer, boxLocals, setLocals)
                     a0.u_2.p(boxHash, composer, setHash, composer, applyHash)
                     v_2.F(composer, boxModifier, setModifier)
                     f8_2.b(
                        "No reports found",
                        null,
                        d2.u_2.d,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        262138
                     )
                     composer.p(true)
                     composer.p(false)
                  } else {
                     composer.b0(1269959108)
                     val arrangement: g0.g_2 = i_2.g(spacing)
                     // The list content `ListContents(reports, 2)` is rebuilt when the `reports`
                     // instance changes, not when its elements change in place.
                     val listChanged: Boolean = composer.h(reports)
                     var listContent: Any? = composer.P()
                     if (listChanged || listContent === emptySlot) {
                        listContent = ListContents(reports, 2)
                        composer.m0(listContent)
                     }

                     y7.g_2.G(
                        null,
                        null,
                        null,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<*, *>,
                        composer,
                        24576,
                        495
                     )
                     composer.p(false)
                  }

                  composer.p(false)
               } else {
                  // Any state that is not one of the four known kinds closes its group and then
                  // throws `d0_2`; `IdleState` renders nothing below the header.
                  if (uiState !is IdleState) {
                     composer.b0(-790352529)
                     composer.p(false)
                     throw d0_2()
                  }

                  composer.b0(1270371222)
                  composer.p(false)
               }

               // Closes the outer column opened at the top of this kind.
               composer.p(true)
            } else {
               composer.V()
            }
         }

         10 -> {
            SplashScreens.SplashScreen(
               value2 as rc.a_2,
               value3 as rc.a_2,
               value4 as SplashViewModel,
               input as p_2,
               v_2.I(1)
            )
         }

         11 -> {
            SplashScreens.StartScreen(
               value2 as rc.a_2,
               value3 as rc.a_2,
               value4 as rc.a_2,
               input as p_2,
               v_2.I(1)
            )
         }

         12 -> {
            val modifier: Modifier = value2 as Modifier
            val sizeState: e1_2 = value3 as e1_2
            val content: q1.d_2 = value4 as q1.d_2
            val composerParam: p_2 = input as p_2
            val changed: Int = extra as Int
            val shouldCompose: Boolean = (changed and 3) != 2
            val skipBit: Int = changed and 1
            val composer: u_2 = composerParam as u_2
            if (composer.S(skipBit, shouldCompose)) {
               // Only an `emptySlot` value leads to building and storing `b3_2` around
               // `sizeState`; otherwise the stored value is reused as is.
               var onPlaced: Any? = composer.P()
               if (onPlaced === emptySlot) {
                  onPlaced = b3_2(sizeState, 29)
                  composer.m0(onPlaced)
               }

               // The stored callback is attached to the caller's modifier before the box is
               // materialized, so it applies to the whole box.
               val observedModifier: Modifier = a0_2.n(modifier, onPlaced as Function1<*, *>)
               val boxPolicy: t0_2 = g0.p_2.d(w1.c_2.n, true)
               val keyHash: Int = composer.T.hashCode()
               val locals: s1_2 = composer.l()
               val materialized: Modifier = w1.a_2.c(observedModifier, composer)
               val constructor: z_2 = f_2.b
               composer.f0()
               if (composer.S) {
                  composer.k(constructor)
               } else {
                  composer.p0()
               }

               v_2.F(composer, boxPolicy, f_2.e)
               v_2.F(composer, locals, f_2.d)
               v_2.w(composer, keyHash, f_2.f)
               v_2.B(composer, f_2.g)
               v_2.F(composer, materialized, f_2.c)
               // Content is emitted inside the box built with `w1.c_2.n` and `true`.
               d4.i_2.w(0, content, composer, true)
            } else {
               composer.V()
            }
         }

         13 -> {
            // Arguments go out as content, modifier, callback; the matching constructor stores
            // them as content, callback, modifier, and this branch reverses that.
            w3.j_2.c(
               value2 as rc.e_2,
               value4 as Modifier,
               value3 as Function1<*, *>,
               input as p_2,
               v_2.I(1)
            )
         }

         14 -> {
            // Kind 14 forwards a `w5.l` entry, a `t1.c_2` value and content with flags
            // `v_2.I(385)`.
            w4.e_2.a(
               value2 as w5.l,
               value3 as t1.c_2,
               value4 as q1.d_2,
               input as p_2,
               v_2.I(385)
            )
         }

         else -> {
            // Every kind not listed above ends here, so an unexpected kind value is still cast as
            // scope, animatable and entry.
            val scope: dd.a0_2 = value2 as dd.a0_2
            val animatable: y.x0_2 = value3 as y.x0_2
            val entry: w5.l = value4 as w5.l
            val target: Float = input as Float
            // `target` comes from `input`; the call returns immediately and this branch does not
            // wait for any result.
            dd.d0_2.w(scope, null, e1.n_2(target, animatable, entry, null), 3)
         }
      }

      // The result never depends on the kind; every path that completes yields this same object.
      return unit
   }

   /**
    * The fourth argument is discarded; only the three values and `kind` are kept.
    */
   constructor(arg1: Any?, arg2: Any?, arg3: Any?, ignored: Int, kind: Int) : this(arg1, arg2, arg3, kind)

   /**
    * Stores modifier, trailing, content in that order with kind 2; `changed` is not kept.
    */
   constructor(content: q1.d_2, modifier: Modifier, trailing: q1.d_2, changed: Int) : this(modifier, trailing, content, 2)

   /**
    * Stores content, callback, modifier with kind 13; `changed` is not kept.
    */
   constructor(content: rc.e_2, modifier: Modifier, callback: Function1<*, *>, changed: Int) : this(content, callback, modifier, 13)
}
