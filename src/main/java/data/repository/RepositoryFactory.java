/*
 * Builds the ContextConfig that ContextCache shares. An r0_2 builder receives the application
 * context, the base options c8.e_2.o and a new EntryMap seeded with BaseDefaults.emptyDefault. A
 * new c8.e_2 is then built from the thirteen base fields plus a ProfileFlowKeys made from the
 * entries as its last argument. Three lazy values and a FeedState of empty-source lists complete
 * the RepositoryOptions handed to ContextConfig.
 */
package data.repository;

import android.content.Context;

import androidx.appcompat.app.r0_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class RepositoryFactory {
    public static ContextConfig create(Context context) {
        r0_2 builder = new r0_2();
        builder.n = context.getApplicationContext();
        builder.o = c8.e_2.o;
        builder.p = new EntryMap();
        // Casting p back to EntryMap relies on the assignment just above; getClass only
        // null-checks it.
        EntryMap entryMap = (EntryMap) builder.p;
        entryMap.getClass();
        Map entries = entryMap.entries;
        // At this point entries holds exactly one pair, emptyDefault mapped to cc.b0_2.a, when
        // fb.f_2.M receives it.
        entries.put(BaseDefaults.emptyDefault, cc.b0_2.a);
        Context appContext = (Context) builder.n;
        c8.e_2 baseOptions = (c8.e_2) builder.o;
        ProfileFlowKeys profileFlowKey = new ProfileFlowKeys(fb.f_2.M(entries));
        xd.t_2 baseSource = baseOptions.a;
        gc.h_2 coroutineFrame = baseOptions.b;
        gc.h_2 coroutineFrame2 = baseOptions.c;
        gc.h_2 coroutineFrame3 = baseOptions.d;
        c8.b_2 policy = baseOptions.e;
        c8.b_2 policy2 = baseOptions.f;
        c8.b_2 policy3 = baseOptions.g;
        Function1 function1 = baseOptions.h;
        Function1 function12 = baseOptions.i;
        Function1 function13 = baseOptions.j;
        d8.i_2 option = baseOptions.k;
        d8.g_2 option2 = baseOptions.l_2;
        d8.d_2 option3 = baseOptions.m;
        // Fields a through m are carried over unchanged, in order, and only the trailing
        // ProfileFlowKeys is new.
        c8.e_2 options = new c8.e_2(baseSource, coroutineFrame, coroutineFrame2, coroutineFrame3, policy, policy2, policy3, function1, function12, function13, option, option2, option3, profileFlowKey);
        cc.p_2 firstLazy = a.a_2.G(new LoadResult(0));
        // Only the second lazy value captures the builder; the first and third are LoadResult with
        // modes 0 and 1.
        cc.p_2 secondLazy = a.a_2.G(new a0.x2_2(builder, 24));
        cc.p_2 thirdLazy = a.a_2.G(new LoadResult(1));
        dc.r_2 empty = dc.r_2.n;
        // The same dc.r_2.n instance is passed for all five lists; PendingListLoader writes this
        // value back after flattening.
        FeedState feedState = new FeedState(empty, empty, empty, empty, empty);
        return new ContextConfig(new RepositoryOptions(appContext, options, firstLazy, secondLazy, thirdLazy, feedState));
    }
}
