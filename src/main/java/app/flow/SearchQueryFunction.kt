/*
 * Holds two handlers behind one Function1, picked by caseValue, with seven untyped slots whose
 * contents depend on the constructor used rather than on the slot names. Branch 0 accepts only
 * digit text no longer than prefix.c, stores it, keeps the text from format.a in queryLoading, and
 * sends either null or phone.q to onPhoneChanged. The other branch takes a transition pair,
 * updates a score per route key in scoreTable, and returns an x.e0_2 built from the three
 * callbacks, or a fixed x.i_2.c result when the route is not current.
 */
package app.flow

import app.flow.t0_2
import java.util.Locale

class SearchQueryFunction : Function1<Any?, Any?> {

    private val caseValue: Int
    private val source: Any?
    private val loading: Any?
    private val onResult: Any?
    private val errorState: Any?
    private val onStart: Any?
    private val onCleared: Any?
    private val pendingState: Any?

    constructor(
        prefix: g1.y_2,
        mask: i1.e1_2<*>,
        onPhoneChanged: Function1<Any?, Any?>,
        digits: g1.q,
        digitGroups: Locale,
        format: t0_2,
        filtered: i1.e1_2<*>
    ) {
        // Here loading takes filtered and errorState takes mask, which branch 0 reads back as
        // queryState and queryLoading.
        this.caseValue = 0
        this.source = prefix
        this.errorState = mask
        this.onResult = onPhoneChanged
        this.loading = filtered
        this.pendingState = digits
        this.onStart = digitGroups
        this.onCleared = format
    }

    constructor(
        scoreTable: v.a0_2<String>,
        filterState: x5.h_2,
        onSuccess: Function1<Any?, Any?>,
        onError: Function1<Any?, Any?>,
        scoreValueOf: Function1<Any?, Any?>,
        currentRoute: i1.a3_2<*>,
        lastRoute: i1.e1_2<*>
    ) {
        // Here loading takes filterState and pendingState takes onError, which the second branch
        // reads back under those names.
        this.caseValue = 1
        this.source = scoreTable
        this.errorState = lastRoute
        this.onResult = onSuccess
        this.loading = filterState
        this.pendingState = onError
        this.onStart = scoreValueOf
        this.onCleared = currentRoute
    }

    override fun invoke(o: Any?): Any? {

        when (caseValue) {

            0 -> {

                val prefix = source as g1.y_2
                val queryState = loading as i1.e1_2<m3.x_2>
                val onPhoneChanged = onResult as Function1<Any?, Any?>
                val queryLoading = errorState as i1.e1_2<String>
                val digits = pendingState as g1.q
                val digitGroups = onStart as Locale
                val format = onCleared as t0_2

                val changes = o as m3.x_2
                val input = changes.a.o

                // Only digits, up to the pattern length, are accepted
                if (input.length > prefix.c.length) return Unit

                // A rejected change returns before queryState is set, so the field keeps its old
                // value; an empty string passes because all() is true for it.
                if (!input.all(Char::isDigit)) return Unit

                queryState.value = changes

                val query = input.trim()

                // Example: with a 10-character prefix.c, 5 digits clear queryLoading and send
                // null, while exactly 10 digits go through digits.j and format.a.
                if (query.isEmpty() || query.length < prefix.c.length) {
                    queryLoading.value = ""
                    onPhoneChanged.invoke(null)

                } else {

                    val phone = digits.j(
                        query,
                        prefix.c,
                        digitGroups
                    )

                    queryLoading.value =
                        format.a(phone, digitGroups)

                    // phone.q is sent only when format.a gave an empty string and phone is
                    // non-null; otherwise null is sent.
                    onPhoneChanged.invoke(
                        if (queryLoading.value.isEmpty() && phone != null)
                            phone.q
                        else
                            null
                    )
                }

                return Unit
            }


            else -> {

                val scoreTable = source as v.a0_2<String>
                val filterState = loading as x5.h_2
                val onSuccess = onResult as Function1<Any?, Any?>
                val onError = pendingState as Function1<Any?, Any?>
                val scoreValueOf = onStart as Function1<Any?, Any?>
                val currentRoute = onCleared as i1.a3_2<*>
                val lastRoute = errorState as i1.e1_2<*>

                val transition = o as x.n_2
                val pair = transition as x.t_2

                // Only transitions whose pair.a() is in currentRoute are scored.
                return if ((currentRoute.value as List<*>).contains(pair.a())) {

                    val route = (pair.a() as w5.l).s

                    // A non-negative index from b reads the stored score from c; otherwise d
                    // stores 0f for the route and 0 is used.
                    var score = scoreTable.b(route).let { index ->
                        if (index >= 0) scoreTable.c[index]
                        else {
                            scoreTable.d(route, 0f)
                            0f
                        }
                    }

                    // Example: a stored 2 for route A and a move to B give 3 when neither flag is
                    // true, or 1 when either is; staying on A adds 0.
                    score += if (
                        (pair.c() as w5.l).s !=
                        (pair.a() as w5.l).s
                    ) {

                        when {
                            (filterState.c.value as Boolean) || (lastRoute.value as Boolean) -> -1f
                            else -> 1f
                        }

                    } else {
                        0f
                    }

                    // The score is read under pair.a()'s route but written under pair.c()'s.
                    scoreTable.d(
                        (pair.c() as w5.l).s,
                        score
                    )

                    x.e0_2(
                        onSuccess(pair) as x.u0_2,
                        onError(pair) as x.v0_2,
                        score,
                        scoreValueOf(pair) as x.f1_2
                    )

                } else {

                    x.i_2.c(
                        x.u0_2.b,
                        x.v0_2.b
                    )
                }
            }
        }
    }
}
