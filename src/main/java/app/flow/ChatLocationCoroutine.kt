/*
 * Three coroutine bodies, selected by caseIndex, share one class. Case 0 formats a millisecond
 * value into a text field state, and case 1 launches two jobs in a scope. Case 2 either requests
 * location permissions or asks ChatViewModel for the location, depending on a permission status
 * held in a UI state. The four Any fields carry each case's captured objects and are cast back to
 * that case's types in create and invokeSuspend. invoke always builds a fresh copy through create
 * and runs it. There is no label field, and invokeSuspend runs straight through.
 */
package app.flow

import android.content.Context
import com.briroza.share.app.viewModels.ChatViewModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.location.FusedLocationProviderClient
import java.util.Locale

class ChatLocationCoroutine : ic.i_2, rc.d_2 {
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because, in case 1, create stores its value argument here after the constructor has
     * set it to null.
     */
    @JvmField
    var value: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val target: Any?

    constructor(
        value: Any?,
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        target: i1.e1_2?,
        completion: gc.c_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.value = value
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.target = target
    }

    constructor(
        primary: l0.i_2?,
        secondary: w2.g1_2?,
        tertiary: a2.b_2?,
        target: c0.x_2?,
        completion: gc.c_2?
    ) : super(2, completion) {
        this.caseIndex = 1
        this.value = null
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.target = target
    }

    override fun create(value: Any?, completion: gc.c_2?): gc.c_2 {
        when (caseIndex) {
            0 -> return ChatLocationCoroutine(
                this.value as Long?,
                primary as g1.q?,
                secondary as g1.y_2?,
                tertiary as Locale?,
                target as i1.e1_2?,
                completion,
                0
            )

            1 -> {
                val coroutine = ChatLocationCoroutine(
                    primary as l0.i_2?,
                    secondary as w2.g1_2?,
                    tertiary as a2.b_2?,
                    target as c0.x_2?,
                    completion
                )
                // The value argument passed in from invoke becomes the scope that case 1 launches
                // into.
                coroutine.value = value
                return coroutine
            }

            else -> return ChatLocationCoroutine(
                this.value as e.o_2?,
                primary as ChatViewModel?,
                secondary as Context?,
                tertiary as FusedLocationProviderClient?,
                target as i1.e1_2?,
                completion,
                2
            )
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as dd.a0_2?
        val completion = o1 as gc.c_2?
        when (caseIndex) {
            // Cases 0 and 2 discard the step's result and return Unit, while case 1 returns it.
            0 -> {
                val coroutine = create(scope, completion) as ChatLocationCoroutine
                coroutine.invokeSuspend(Unit)
                return Unit
            }

            1 -> return (create(scope, completion) as ChatLocationCoroutine).invokeSuspend(Unit)

            else -> {
                val coroutine = create(scope, completion) as ChatLocationCoroutine
                coroutine.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                fb.f_2.K(result)
                // When value is null, the text state is left as it is and Unit is returned.
                val millis = this.value as Long?
                if (millis != null) {
                    val formatter = primary as g1.q
                    val dateFormat = secondary as g1.y_2
                    val locale = tertiary as Locale
                    val textState = target as i1.e1_2
                    val text = formatter.a(millis, dateFormat.c, locale)
                    // Cursor placed at the end of the formatted date
                    val fieldValue = m3.x_2(
                        text,
                        if (text.length == 0) h3.m0_2.b else h3.e0_2.b(text.length, text.length),
                        4
                    )
                    val padding: g0.k1_2 = DateFieldDefaults.padding
                    // The stored value carries a collapsed range at the end of the text, for
                    // example (10, 10) for 10 characters, or h3.m0_2.b when the text is empty.
                    textState.setValue(fieldValue)
                }
                return unit
            }

            1 -> {
                fb.f_2.K(result)
                // value holds the scope stored by create. The first launch's result is discarded,
                // and the second launch's result is returned as the step result.
                val scope = this.value as dd.a0_2?
                val state = primary as l0.i_2?
                dd.d0_2.w(scope, null, a0.g_2(state, secondary as w2.g1_2?, tertiary as a2.b_2?, null, 24), 3)
                return dd.d0_2.w(scope, null, l0.h_2(state, target as c0.x_2?, null, 0), 3)
            }

            else -> {
                fb.f_2.K(result)
                val uiState: i1.a3_2 = target as i1.e1_2
                val bannerSize: AdSize = o8.m0_2.a_3
                // permission is read from the current value of the UI state. p leads to a request
                // for both fine and coarse location, q leads to fetchLocation, and any other
                // status does nothing.
                val permission = (uiState.getValue() as r8.i_2).m
                if (permission == r8.u_2.p) {
                    (this.value as e.o_2).a(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ),
                        null
                    )
                } else if (permission == r8.u_2.q) {
                    (primary as ChatViewModel).fetchLocation(secondary as Context, tertiary as FusedLocationProviderClient)
                }
                return unit
            }
        }
    }
}
